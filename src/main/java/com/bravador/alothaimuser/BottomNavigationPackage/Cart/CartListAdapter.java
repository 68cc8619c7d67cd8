/*
 * RecyclerView adapter over a list of cart items that it holds by reference and refills in place
 * through addCartList. Each holder takes the name and image from the item's product, or from its
 * offer when the product is null. It takes the quantity and price from the item itself. Row, edit
 * and delete taps go to the listener given to setOnClickListener, so that listener must be set
 * before rows can be tapped.
 */
package com.bravador.alothaimuser.BottomNavigationPackage.Cart;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bravador.alothaimuser.Models.CartDetailsResponse.CartItem;
import com.bravador.alothaimuser.Models.CartDetailsResponse.CartProduct;
import com.bravador.alothaimuser.R;
import com.squareup.picasso.Picasso;

import java.util.List;

/**
 * Rows of the cart: a product or an offer, its quantity and line price. The list is the caller's
 * own; edit and delete show only when the list is editable.
 */
public class CartListAdapter extends RecyclerView.Adapter<CartListAdapter.CartItemViewHolder> {

    public interface CartListClickListener {
        void OnItemClick(int position);

        void OnDeleteClick(int position);

        void OnEditClick(int position);
    }

    List<CartItem> mCartItems;
    /**
     * editable is fixed at construction; bind hides edit and delete on every row when it is false.
     */
    boolean editable;
    CartListClickListener mClickListener;

    public CartListAdapter(List<CartItem> cartItems, boolean editable) {
        this.mCartItems = cartItems;
        this.editable = editable;
    }

    public void setOnClickListener(CartListClickListener clickListener) {
        this.mClickListener = clickListener;
    }

    /** Replaces the rows with the whole cart, in the caller's list. */
    public void addCartList(List<CartItem> items) {
        // The list is cleared before the copy. If items is the same list object as mCartItems, it
        // is already empty when copied, and the adapter ends up with no rows.
        mCartItems.clear();
        mCartItems.addAll(items);
        // A full refresh is used because the new cart may differ from the old one in any row.
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public CartItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new CartItemViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.view_cart_list_item, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull CartItemViewHolder holder, int position) {
        holder.bind(mCartItems.get(position));
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows.
        return mCartItems == null ? 0 : mCartItems.size();
    }

    class CartItemViewHolder extends RecyclerView.ViewHolder {
        ImageView iv_productImage, iv_edit, iv_delete;
        TextView tv_productName, tv_productPrice, tv_productQty;

        CartItemViewHolder(View itemView) {
            super(itemView);
            iv_productImage = itemView.findViewById(R.id.iv_productImage);
            iv_edit = itemView.findViewById(R.id.iv_edit);
            iv_delete = itemView.findViewById(R.id.iv_delete);
            tv_productName = itemView.findViewById(R.id.tv_productName);
            tv_productPrice = itemView.findViewById(R.id.tv_productPrice);
            tv_productQty = itemView.findViewById(R.id.tv_productQty);
            // Each listener is set once per holder and reads getAdapterPosition at tap time, so
            // the position stays correct after rows move. It can be -1 while a change is pending.
            itemView.setOnClickListener(v -> mClickListener.OnItemClick(getAdapterPosition()));
            iv_edit.setOnClickListener(v -> mClickListener.OnEditClick(getAdapterPosition()));
            iv_delete.setOnClickListener(v -> mClickListener.OnDeleteClick(getAdapterPosition()));
        }

        void bind(CartItem item) {
            // The offer is read through the same CartProduct type, so offer rows use the same name
            // and image fields as product rows.
            CartProduct goods = item.getProduct() != null ? item.getProduct() : item.getOffer();
            tv_productName.setText(goods.getName());
            tv_productQty.setText(String.valueOf(item.getQty()));
            // item.getPrice is shown as it is and is not multiplied by the quantity here.
            tv_productPrice.setText(item.getPrice() + " " + tv_productPrice.getContext().getString(R.string.sar));
            // Picasso shows image_loading while the image loads and no_image if loading fails.
            Picasso.get().load(goods.getImage()).placeholder(R.drawable.image_loading).error(R.drawable.no_image).into(iv_productImage);
            iv_edit.setVisibility(editable ? View.VISIBLE : View.GONE);
            iv_delete.setVisibility(editable ? View.VISIBLE : View.GONE);
        }
    }
}
