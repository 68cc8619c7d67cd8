/*
 * Lists the items of one order in a RecyclerView, each inflated from products_dialog. Binding a
 * row loads the image and name of the item's product, or of its offer when there is no product,
 * and then shows the price and quantity.
 */
package com.bravador.alothaimuser.BottomNavigationPackage.Main.OrdersPackage.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.bravador.alothaimuser.Models.OrderDetailsResponse.Item;
import com.bravador.alothaimuser.R;
import com.squareup.picasso.Picasso;

import java.util.List;
import java.util.Locale;

public class ProductsAdapter extends RecyclerView.Adapter<ProductsAdapter.ViewHolder>
{
    private List<Item> itemList;
    private Context context;

    public ProductsAdapter(List<Item> itemList)
    {
        this.itemList = itemList;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType)
    {
        // Kept for the currency string used in onBindViewHolder; it is always set before the first
        // bind.
        context = parent.getContext();
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.products_dialog, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position)
    {
        // An item is taken to carry either a product or an offer, so in the else branch getOffer()
        // must not be null.
        if (itemList.get(position).getProduct() != null)
        {
            Picasso.get().load(itemList.get(position).getProduct().getImage())
                    .placeholder(R.drawable.shape_border_dots)
                    .error(R.drawable.no_image)
                    .into(holder.productImg1);

            holder.productName.setText(itemList.get(position).getProduct().getName());
        }
        else
        {
            Picasso.get().load(itemList.get(position).getOffer().getImage())
                    .placeholder(R.drawable.shape_border_dots)
                    .error(R.drawable.no_image)
                    .into(holder.productImg1);

            holder.productName.setText(itemList.get(position).getOffer().getName());
        }

        // This line has no explicit locale, so the price text follows whatever getPrice() returns
        // and the device's default locale.
        holder.productPrice.setText(String.format("%s %s", itemList.get(position).getPrice(),context.getResources().getString(R.string.sar)));
        // Locale.US gives ASCII digits, and getQty must be an integer type for %d.
        holder.txtQuantity.setText(String.format(Locale.US, "%d", itemList.get(position).getQty()));
    }

    /**
     * Works like OrdersAdapter.removeItemFromList: it removes the item, notifies the removal and
     * rebinds the rows after it, and an out-of-range position throws.
     */
    public void removeItemFromList(int position)
    {
        itemList.remove(position);
        notifyItemRemoved(position);
        notifyItemRangeChanged(position, itemList.size() - position);
    }

    @Override
    public int getItemCount()
    {
        return itemList.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder
    {
        @BindView(R.id.productImg1)
        SimpleDraweeView productImg1;

        @BindView(R.id.productName)
        TextView productName;

        @BindView(R.id.txtQuantity)
        TextView txtQuantity;

        @BindView(R.id.productPrice)
        TextView productPrice;

        ViewHolder(View itemView)
        {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
