/*
 * Lists comments in rows inflated from view_comment_item. Each CommentViewHolder caches its four
 * views once. The constructor's list is held, not copied. addmore appends to it and delete empties
 * it, so both change the caller's list as well, and both rebind every row afterwards.
 */
package com.bravador.alothaimuser.BottomNavigationPackage.Main.ProductDetails;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bravador.alothaimuser.Models.ProductDetailsResponse.Comment;
import com.bravador.alothaimuser.R;

import java.util.List;

/**
 * Comments on a product or an offer: who wrote it, the stars, the text and the date.
 */
public class ProductsDetailsCommentslistAdapter extends RecyclerView.Adapter<ProductsDetailsCommentslistAdapter.CommentViewHolder> {

    List<Comment> comments;

    public ProductsDetailsCommentslistAdapter(List<Comment> comments) {
        this.comments = comments;
    }

    public void addmore(List<Comment> more) {
        comments.addAll(more);
        notifyDataSetChanged();
    }

    public void delete() {
        // Clears the caller's own list, so any other holder of that list sees it empty too.
        comments.clear();
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public CommentViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new CommentViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.view_comment_item, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull CommentViewHolder holder, int position) {
        Comment comment = comments.get(position);
        holder.tv_commentName.setText(comment.getName());
        // getRate is compared with null, so it returns a boxed value; a missing rate shows as 0
        // stars instead of failing on unboxing.
        holder.rb_commentRate.setRating(comment.getRate() == null ? 0 : comment.getRate());
        holder.tv_comment.setText(comment.getComment());
        // The date is shown exactly as the server string, with no formatting.
        holder.tv_commentDate.setText(comment.getCreatedAt());
    }

    @Override
    public int getItemCount() {
        return comments.size();
    }

    /**
     * findViewById runs once per inflated row, not on every bind.
     */
    static class CommentViewHolder extends RecyclerView.ViewHolder {
        TextView tv_commentName, tv_comment, tv_commentDate;
        RatingBar rb_commentRate;

        CommentViewHolder(View itemView) {
            super(itemView);
            tv_commentName = itemView.findViewById(R.id.tv_commentName);
            tv_comment = itemView.findViewById(R.id.tv_comment);
            tv_commentDate = itemView.findViewById(R.id.tv_commentDate);
            rb_commentRate = itemView.findViewById(R.id.rb_commentRate);
        }
    }
}
