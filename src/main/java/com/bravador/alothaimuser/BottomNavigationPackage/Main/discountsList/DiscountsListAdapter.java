/*
 * Shows offers (Order items) in the shared grid item layout through CategoryViewHolder, each with
 * its image, name and price. A tap calls the listener stored by OpenDataPage. That field is read
 * only when the tap happens, so OpenDataPage has to have been called by then. The list is the
 * caller's own: addmore appends to it and deltedata empties it, and each rebinds all rows.
 */
package com.bravador.alothaimuser.BottomNavigationPackage.Main.discountsList;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bravador.alothaimuser.BottomNavigationPackage.Main.Departments.DepartmentsListAdapter.CategoryViewHolder;
import com.bravador.alothaimuser.Models.DiscountsResponse.Order;
import com.bravador.alothaimuser.R;
import com.bravador.alothaimuser.Utils.ParentClass;
import com.squareup.picasso.Picasso;

import java.util.List;

/**
 * Grid of offers, each its image, name and price; a tap hands the offer's id and name on.
 */
public class DiscountsListAdapter extends RecyclerView.Adapter<CategoryViewHolder> {

    /**
     * Receives the tapped offer's numeric id, already turned into a string, and its name.
     */
    public interface RecycleDepartmentsClickInterface {
        void OnDepartmentClickListener(String id, String name);
    }

    List<Order> offers;
    RecycleDepartmentsClickInterface clickInterface;

    public DiscountsListAdapter(List<Order> offers) {
        this.offers = offers;
    }

    public void OpenDataPage(RecycleDepartmentsClickInterface clickInterface) {
        this.clickInterface = clickInterface;
    }

    public void addmore(List<Order> more) {
        offers.addAll(more);
        notifyDataSetChanged();
    }

    public void deltedata() {
        // Clears the caller's list itself, not a copy.
        offers.clear();
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public CategoryViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new CategoryViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.view_grid_item, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull CategoryViewHolder holder, int position) {
        Order offer = offers.get(position);
        holder.tv_name.setText(offer.getName());
        // The text is the price after ParentClass.getRoundedDecimal, a space, then the localized
        // currency string.
        holder.tv_price.setText(ParentClass.getRoundedDecimal(offer.getPrice()) + " " + holder.tv_price.getContext().getString(R.string.sar));
        Picasso.get().load(offer.getImage()).placeholder(R.drawable.image_loading).error(R.drawable.no_image).into(holder.iv_image);
        // The lambda captures this position's offer, so a recycled holder gets a fresh listener on
        // each bind that carries the right id.
        holder.itemView.setOnClickListener(v -> clickInterface.OnDepartmentClickListener(String.valueOf(offer.getId()), offer.getName()));
    }

    @Override
    public int getItemCount() {
        return offers.size();
    }
}
