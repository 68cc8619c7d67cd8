/*
 * Shows products as rows inflated from the offers_row layout and forwards row taps, quantity
 * buttons and add-to-basket taps to one listener. The adapter stores the list reference it is
 * given, not a copy, so the caller sees each append from addProductList and each clear from
 * clearData. Each bind fills name, rating, units and price from the product and loads its image
 * with Picasso. Because rows are recycled, each bind sets the price and offer views in every
 * branch.
 */
package com.bravador.alothaimuser.BottomNavigationPackage.Main.Products;

import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bravador.alothaimuser.Models.ProductListResponse.Product;
import com.bravador.alothaimuser.R;
import com.bravador.alothaimuser.Utils.ParentClass;
import com.squareup.picasso.Picasso;

import java.util.List;

public class ProductListAdapter extends RecyclerView.Adapter<ProductListAdapter.ProductsListViewHolder>{

    /**
     * The same list object the constructor received; rows read from it by position.
     */
    List<Product> mProductsList;
    /**
     * Null until setOnClickListener is called. Every click handler in the holder calls it without
     * a check, so it must be set before rows can be tapped.
     */
    ProductListClickListener mClickListener;

    public ProductListAdapter(List<Product> productsList) {
        this.mProductsList = productsList;
    }

    @NonNull
    @Override
    public ProductsListViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.offers_row, parent, false);
        return new ProductsListViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ProductsListViewHolder holder, int position) {
        holder.bind(mProductsList.get(position));
    }

    @Override
    public int getItemCount() {
        return mProductsList.size();
    }

    /**
     * Appends one page of products. When the list was empty, the whole data set is reported
     * changed; otherwise only the new range is. For example, 20 existing rows plus 10 new ones
     * notifies an insert of 10 items at position 20, covering rows 20 to 29.
     */
    public void addProductList(List<Product> productList) {
        int previousSize = mProductsList.size();
        if (mProductsList.size() == 0){
            mProductsList.addAll(productList);
            notifyDataSetChanged();
        }else {
            mProductsList.addAll(productList);
            notifyItemRangeInserted(previousSize, productList.size());
        }
    }

    /**
     * Empties the shared list, so the caller's list is emptied too, and redraws all rows.
     */
    public void clearData() {
        mProductsList.clear();
        notifyDataSetChanged();
    }


    /**
     * Holds one row's views. ButterKnife.bind fills the fields in the constructor, before any
     * listener is attached to them.
     */
    public class ProductsListViewHolder extends RecyclerView.ViewHolder{

        @BindView(R.id.iv_productImage)                     ImageView iv_productImage;
        @BindView(R.id.tv_ProductName)                      TextView tv_ProductName;
        @BindView(R.id.tv_ratingCount)                      TextView tv_ratingCount;
        @BindView(R.id.tv_oldPrice)                         TextView tv_oldPrice;
        @BindView(R.id.tv_newPrice)                         TextView tv_newPrice;
        @BindView(R.id.rb_productRate)                      RatingBar rb_productRate;
        @BindView(R.id.btn_addToBasket)                     Button btn_addToBasket;
        @BindView(R.id.ll_addToBasketSection)               LinearLayout ll_addToBasketSection;
        @BindView(R.id.btn_increaseQuantity)                Button btn_increaseQuantity;
        @BindView(R.id.btn_decreaseQuantity)                Button btn_decreaseQuantity;
        @BindView(R.id.tv_product_qty)                      TextView tv_product_qty;
        @BindView(R.id.tv_productUnit)                      TextView tv_productUnit;
        @BindView(R.id.ivIsOffer)                              ImageView ivIsOffer;
        @BindView(R.id.tvIsOffer)                              TextView tvIsOffer;

        public ProductsListViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

            // The row tap reports the adapter position read at tap time, so it follows rows
            // inserted after this one was bound.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mClickListener.OnItemClick(ProductsListViewHolder.this.getAdapterPosition());
                }
            });

            // The quantity buttons pass the row's quantity TextView, and the increase button also
            // passes the product image, so the listener can change or animate those views
            // directly.
            btn_decreaseQuantity.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mClickListener.OnDecreaseClick(ProductsListViewHolder.this.getAdapterPosition(), tv_product_qty);
                }
            });
            btn_increaseQuantity.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mClickListener.OnIncreaseClick(ProductsListViewHolder.this.getAdapterPosition(), tv_product_qty, iv_productImage);
                }
            });
            btn_addToBasket.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Looks the product up by adapter position at tap time; a row with no position
                    // is ignored.
                    if (ProductsListViewHolder.this.getAdapterPosition() != RecyclerView.NO_POSITION)
                        mClickListener.OnAddToCartClick(mProductsList.get(ProductsListViewHolder.this.getAdapterPosition()), iv_productImage);
                }
            });
        }

        /**
         * Fills the row from one product. ratesValue must parse as a float or Float.parseFloat
         * throws, and prices come only from the first unit.
         */
        public void bind(Product product) {
            tv_ProductName.setText(product.getName());
            rb_productRate.setRating(Float.parseFloat(product.getRatesValue()));
            tv_ratingCount.setText(product.getRatesCount() + " " + tv_ratingCount.getContext().getString(R.string.rate));
            // With units, their names are joined by commas in list order and wrapped in
            // parentheses. For example, units kg and box show "(kg,box)", and a single unit kg
            // shows "(kg)".
            if (product.getUnits() != null && product.getUnits().size()>0){
                String units="";
                for (int i=0;i<product.getUnits().size();i++){
                    units+=product.getUnits().get(i).getUnit();
                    if (i!=product.getUnits().size()-1){
                        units+=",";
                    }
                }
                tv_productUnit.setText("("+units+")");
                tv_productUnit.setVisibility(View.VISIBLE);

                Log.e("discount",product.getDiscount()+"ooooss");

                // With no discount, only the old price shows, without strike-through, and the
                // offer icon and label are hidden.
                if (product.getDiscount() ==0){
                    tv_oldPrice.setBackground(null);
                    tv_newPrice.setVisibility(View.GONE);
                    ivIsOffer.setVisibility(View.GONE);
                    tvIsOffer.setVisibility(View.GONE);
                }else {
                    tv_newPrice.setVisibility(View.VISIBLE);
                    ivIsOffer.setVisibility(View.VISIBLE);
                    tvIsOffer.setVisibility(View.VISIBLE);
                   // The new price is the first unit's price minus the discount. For example,
                   // price "12.50" and discount 2.5 give getRoundedDecimal(10.0), and the old
                   // price then gets the through_line background.
                   String newPrice =  ParentClass.getRoundedDecimal(Double.parseDouble(product.getUnits().get(0).getPrice()) - product.getDiscount());
                    tv_newPrice.setText(newPrice+" "+tv_newPrice.getContext().getString(R.string.sar));
                    tv_oldPrice.setBackground(tv_oldPrice.getContext().getResources().getDrawable(R.drawable.through_line));
                }
                // The old price is set in both discount branches, so it always replaces the text
                // left by a recycled row.
                String oldPrice = ParentClass.getRoundedDecimal(Double.parseDouble(product.getUnits().get(0).getPrice()));
                tv_oldPrice.setText(oldPrice + " " + tv_oldPrice.getContext().getString(R.string.sar));

            }else {
                // Views are recycled, so the old price and offer mark of a previous bind are
                // cleared.
                tv_productUnit.setVisibility(View.GONE);
                tv_newPrice.setVisibility(View.VISIBLE);
                tv_newPrice.setText(tv_newPrice.getContext().getString(R.string.un_available));
                tv_oldPrice.setText("");
                tv_oldPrice.setBackground(null);
                ivIsOffer.setVisibility(View.GONE);
                tvIsOffer.setVisibility(View.GONE);
            }
            // Picasso rejects an empty path, so an empty image string is replaced with a fixed
            // non-empty value. This changes the product object itself, so the new value stays in
            // the list.
            if (product.getImage().equals("")) {
                product.setImage("544454");
            }

                // Loads into a 100 by 100 size converted through getPxValue, showing image_loading
                // while loading and no_image if the load fails.
                Picasso.get().load(product.getImage())
                        .placeholder(R.drawable.image_loading)
                        .resize(ParentClass.getPxValue(100, iv_productImage.getContext()),
                                ParentClass.getPxValue(100, iv_productImage.getContext()))
                        .error(R.drawable.no_image)
                        .into(iv_productImage);

        }
    }

    /**
     * Replaces any earlier listener; one listener serves every row.
     */
    public void setOnClickListener(ProductListClickListener clickListener){
        this.mClickListener = clickListener;
    }
    /**
     * Callbacks for row actions. Positions are adapter positions taken at tap time, and
     * OnAddToCartClick gets the product itself, read from the list.
     */
    public interface ProductListClickListener{
        void OnItemClick(int position);
        void OnDecreaseClick(int position, TextView tv_quantity);
        void OnIncreaseClick(int position, TextView tv_quantity, ImageView iv_productImage);
        void OnAddToCartClick(Product productAdded, ImageView iv_productImage);
    }

}
