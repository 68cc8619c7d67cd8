/*
 * Shows an offer's products in the shared grid item layout. It reuses the categories adapter's
 * CategoryViewHolder, so the name goes into tv_name and the quantity goes into the price slot. The
 * list passed to the constructor is held, not copied, and addmore appends to it in place. The
 * caller's list therefore grows too and has to be mutable.
 */
package com.bravador.alothaimuser.BottomNavigationPackage.Main.OfferDetails;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bravador.alothaimuser.BottomNavigationPackage.Main.Departments.DepartmentsListAdapter.CategoryViewHolder;
import com.bravador.alothaimuser.Models.offerDetailsResponse.OfferProduct;
import com.bravador.alothaimuser.R;
import com.squareup.picasso.Picasso;

import java.util.List;

/**
 * The products an offer holds: image, name and how many of each.
 */
public class OffersProductslistAdapter extends RecyclerView.Adapter<CategoryViewHolder> {

    List<OfferProduct> products;

    public OffersProductslistAdapter(List<OfferProduct> products) {
        this.products = products;
    }

    public void addmore(List<OfferProduct> more) {
        products.addAll(more);
        // The appended range isn't reported, so every row is rebound.
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public CategoryViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new CategoryViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.view_grid_item, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull CategoryViewHolder holder, int position) {
        OfferProduct product = products.get(position);
        holder.tv_name.setText(product.getName());
        // The price view gets the localized quantity label, a space, then the count; a product
        // with quantity 3 shows the label followed by " 3".
        holder.tv_price.setText(holder.tv_price.getContext().getString(R.string.quantity) + " " + product.getQty());
        Picasso.get().load(product.getImage()).placeholder(R.drawable.image_loading).error(R.drawable.no_image).into(holder.iv_image);
    }

    @Override
    public int getItemCount() {
        return products.size();
    }
}
