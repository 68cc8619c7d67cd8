/*
 * Each item is an image URL that Picasso loads into a row whose root view is itself the ImageView.
 * The constructor's list is held without copying, and addmore appends to it in place and rebinds
 * all rows.
 */
package com.bravador.alothaimuser.BottomNavigationPackage.Main.ProductDetails;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bravador.alothaimuser.R;
import com.squareup.picasso.Picasso;

import java.util.List;

/**
 * A product's or an offer's images, one full-width picture a page.
 */
public class productsImagesListAdapter extends RecyclerView.Adapter<productsImagesListAdapter.ImageViewHolder> {

    List<String> images;

    public productsImagesListAdapter(List<String> images) {
        this.images = images;
    }

    public void addmore(List<String> more) {
        images.addAll(more);
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ImageViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ImageViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.view_product_image_item, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ImageViewHolder holder, int position) {
        // Picasso shows image_loading while fetching and no_image if the load fails. Starting a
        // new load into a recycled row's view replaces any load still pending for it, so an old
        // URL can't land in the row.
        Picasso.get().load(images.get(position)).placeholder(R.drawable.image_loading).error(R.drawable.no_image).into(holder.iv_image);
    }

    @Override
    public int getItemCount() {
        return images.size();
    }

    static class ImageViewHolder extends RecyclerView.ViewHolder {
        ImageView iv_image;

        ImageViewHolder(View itemView) {
            super(itemView);
            // The root of view_product_image_item has to be an ImageView, or this cast throws when
            // a row is created.
            iv_image = (ImageView) itemView;
        }
    }
}
