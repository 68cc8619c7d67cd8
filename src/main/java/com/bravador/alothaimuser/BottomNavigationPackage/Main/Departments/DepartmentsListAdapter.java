/*
 * RecyclerView adapter over a category list held by reference, which addmore appends to and
 * deltedata empties, each followed by a full refresh. Binding a cell loads the category's image
 * with Picasso and shows its name. It also sets a click that passes the id, as a string, and the
 * name to the listener stored by OpenDataPage. That listener must be stored before a cell is
 * tapped.
 */
package com.bravador.alothaimuser.BottomNavigationPackage.Main.Departments;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bravador.alothaimuser.Models.categoriesResponse.Category;
import com.bravador.alothaimuser.R;
import com.squareup.picasso.Picasso;

import java.util.List;

/**
 * Grid of categories, each its image and name; a tap hands the category's id and name on.
 */
public class DepartmentsListAdapter extends RecyclerView.Adapter<DepartmentsListAdapter.CategoryViewHolder> {

    public interface RecycleDepartmentsClickInterface {
        void OnDepartmentClickListener(String category_id, String category_name);
    }

    /**
     * The caller shares this list, so addmore and deltedata change the caller's list too.
     */
    List<Category> categories;
    RecycleDepartmentsClickInterface clickInterface;

    public DepartmentsListAdapter(List<Category> categories) {
        this.categories = categories;
    }

    /**
     * This only stores the listener. Cells read it when tapped, so it may be set after binding.
     */
    public void OpenDataPage(RecycleDepartmentsClickInterface clickInterface) {
        this.clickInterface = clickInterface;
    }

    public void addmore(List<Category> more) {
        // New items are appended and nothing is removed, so adding the same page twice shows every
        // category twice.
        categories.addAll(more);
        notifyDataSetChanged();
    }

    public void deltedata() {
        categories.clear();
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public CategoryViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new CategoryViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.view_grid_item, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull CategoryViewHolder holder, int position) {
        Category category = categories.get(position);
        holder.tv_name.setText(category.getName());
        Picasso.get().load(category.getImage()).placeholder(R.drawable.image_loading).error(R.drawable.no_image).into(holder.iv_image);
        // The click captures the category bound at this position. Its id becomes a decimal string,
        // so 7 is passed as "7".
        holder.itemView.setOnClickListener(v ->
                clickInterface.OnDepartmentClickListener(String.valueOf(category.getId()), category.getName()));
    }

    @Override
    public int getItemCount() {
        return categories.size();
    }

    /** A grid cell: an image, a name and an optional line under it. */
    public static class CategoryViewHolder extends RecyclerView.ViewHolder {
        public ImageView iv_image;
        public TextView tv_name, tv_price;

        public CategoryViewHolder(View itemView) {
            super(itemView);
            iv_image = itemView.findViewById(R.id.iv_image);
            tv_name = itemView.findViewById(R.id.tv_name);
            tv_price = itemView.findViewById(R.id.tv_price);
        }
    }
}
