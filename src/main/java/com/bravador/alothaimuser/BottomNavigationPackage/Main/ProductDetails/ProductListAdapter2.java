/*
 * Shows products in view_products_list_item2 rows. Each bind fills name, rating, unit names,
 * prices and image, and each row forwards taps on itself and on its basket and quantity buttons to
 * one ProductListClickListener by adapter position. The list passed to the constructor is the one
 * displayed and mutated; addProductList and clearData change it and send the matching
 * notifications. setOnClickListener must run before any row is tapped, because the handlers call
 * mClickListener with no null check.
 */
package com.bravador.alothaimuser.BottomNavigationPackage.Main.ProductDetails;

import android.graphics.Paint;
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
import com.bravador.alothaimuser.Models.ProductListResponse.Unit;
import com.bravador.alothaimuser.R;
import com.bravador.alothaimuser.Utils.ParentClass;
import com.squareup.picasso.Picasso;

import java.util.List;

public class ProductListAdapter2 extends RecyclerView.Adapter<ProductListAdapter2.ProductsListViewHolder> {


    /**
     * The caller's list itself, not a copy; changes made to it outside this adapter are not
     * announced to the RecyclerView.
     */
    List<Product> mProductsList;
    /**
     * Shared by every holder; null until setOnClickListener is called.
     */
    ProductListClickListener mClickListener;




    public ProductListAdapter2(List<Product> mProductsList) {
        this.mProductsList = mProductsList;
    }

    public void setOnClickListener(ProductListClickListener listener){
        this.mClickListener=listener;
    }

    @NonNull
    @Override
    public ProductsListViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_products_list_item2, parent, false);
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
     * Into an empty list the whole set is refreshed; otherwise only the new range is announced.
     * For example, 10 rows plus 5 gives notifyItemRangeInserted(10, 5), which is why start is read
     * before addAll.
     */
    public void addProductList(List<Product> list){
        int start=mProductsList.size();
        if(mProductsList.size()==0) {
            mProductsList.addAll(list);
            notifyDataSetChanged();
        }else {
            mProductsList.addAll(list);
            notifyItemRangeInserted(start, list.size());
        }

    }
    public void clearData(){
        mProductsList.clear();
        notifyDataSetChanged();
    }

    /**
     * Non-static, so the click handlers below can reach the adapter's mClickListener.
     */
    public class ProductsListViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_productImage)
        ImageView iv_productImage;
        @BindView(R.id.tv_ProductName)
        TextView tv_ProductName;
        @BindView(R.id.tv_ratingCount)
        TextView tv_ratingCount;
        @BindView(R.id.tv_oldPrice)
        TextView tv_oldPrice;
        @BindView(R.id.tv_newPrice)
        TextView tv_newPrice;
        @BindView(R.id.rb_productRate)
        RatingBar rb_productRate;
        @BindView(R.id.btn_addToBasket)
        Button btn_addToBasket;
        @BindView(R.id.ll_addToBasketSection)
        LinearLayout ll_addToBasketSection;
        @BindView(R.id.btn_increaseQuantity)
        Button btn_increaseQuantity;
        @BindView(R.id.btn_decreaseQuantity)
        Button btn_decreaseQuantity;
        @BindView(R.id.tv_product_qty)
        TextView tv_product_qty;
        @BindView(R.id.tv_productUnit)
        TextView tv_productUnit;


        public ProductsListViewHolder(@NonNull View itemView) {
            super(itemView);
            // Fills the @BindView fields; this must happen before the button listeners below are
            // attached.
            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // The position is read at tap time because rows shift as items are added. It
                    // can be RecyclerView.NO_POSITION while a row is being removed, and it is
                    // passed on unchanged.
                    int adapterPosition = getAdapterPosition();
                    mClickListener.OnItemClick(adapterPosition);


                }
            });
            btn_decreaseQuantity.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int adapterPosition = getAdapterPosition();
                    // The row's quantity TextView is handed over so the listener can change the
                    // shown count in place.
                    mClickListener.OnDecreaseClick(adapterPosition,tv_product_qty);

                }
            });
            btn_increaseQuantity.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int adapterPosition = getAdapterPosition();
                    mClickListener.OnIncreaseClick(adapterPosition,tv_product_qty,iv_productImage);

                }
            });

            btn_addToBasket.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int adapterPosition = getAdapterPosition();
                    mClickListener.OnAddToCartClick(adapterPosition, iv_productImage);

                }
            });
        }



        public void bind(Product product) {
            tv_ProductName.setText(product.getName());
            // ratesValue is a string; a non-numeric value throws NumberFormatException here.
            rb_productRate.setRating(Float.parseFloat(product.getRatesValue()));
            tv_ratingCount.setText(product.getRatesCount() + " " + tv_ratingCount.getContext().getString(R.string.rate));

            if (product.getUnits() != null && product.getUnits().size() > 0) {
                String units_text = "";
                // Joins unit names with commas, e.g. kg and box give "kg,box", shown as "(" + by +
                // " kg,box)".
                for (int i = 0; i < product.getUnits().size(); i++) {
                    units_text = units_text + product.getUnits().get(i).getUnit();

                    if (i != product.getUnits().size() - 1) {
                        units_text = units_text + ",";
                    }
                }
                tv_productUnit.setText("(" + tv_productUnit.getContext().getString(R.string.by) + " " + units_text + ")");
                tv_productUnit.setVisibility(View.VISIBLE);

                // A zero discount hides the discounted price and shows only the first unit's
                // price, not struck through.
                if (product.getDiscount() == 0.0) {
                    tv_newPrice.setVisibility(View.GONE);
                    // Rows are recycled, so a strike-through left by a discounted product must be
                    // cleared explicitly.
                    tv_oldPrice.setPaintFlags(tv_oldPrice.getPaintFlags() & ~Paint.STRIKE_THRU_TEXT_FLAG);
                } else {
                    // discount is a percentage of the first unit's price
                    double newprice = Double.parseDouble(product.getUnits().get(0).getPrice()) -
                            (Double.parseDouble(product.getUnits().get(0).getPrice()) * (product.getDiscount() / 100));


                    tv_newPrice.setVisibility(View.VISIBLE);
                    // The rounded discounted price gets the sar string appended with no space
                    // between them.
                    String newprice_string = ParentClass.getRoundedDecimal(newprice);
                    tv_newPrice.setText(newprice_string + tv_newPrice.getContext().getString(R.string.sar));
                    tv_oldPrice.setPaintFlags(tv_oldPrice.getPaintFlags()| Paint.STRIKE_THRU_TEXT_FLAG);

                }


                // Set after both branches, so whenever units exist tv_oldPrice holds the first
                // unit's price, struck through only when discounted.
                String oldprice = ParentClass.getRoundedDecimal(Double.parseDouble(product.getUnits().get(0).getPrice()));
                tv_oldPrice.setText(oldprice + tv_oldPrice.getContext().getString(R.string.sar));
            } else {

                // Without units the discounted-price field shows the unavailable text instead of a
                // price, and no old price is shown.
                tv_productUnit.setVisibility(View.GONE);
                tv_newPrice.setVisibility(View.VISIBLE);
                tv_newPrice.setText(tv_newPrice.getContext().getString(R.string.un_available));
                tv_oldPrice.setText("");
            }

            // Picasso rejects an empty path, so a dummy one makes it fall back to the error image
            if(product.getImage().equals("")) {
                // This changes the Product itself, so the replacement path stays on it for later
                // binds.
                product.setImage("544454");
            }
                // Both sides are resized to 100 converted by getPxValue for this row's context;
                // image_loading shows while loading and no_image on error.
                Picasso.get().load(product.getImage()).placeholder(R.drawable.image_loading).resize(ParentClass.getPxValue(100,iv_productImage.getContext()),ParentClass.getPxValue(100,iv_productImage.getContext())).error(R.drawable.no_image).into(iv_productImage);

        }


    }


    /**
     * Each method receives the row's adapter position; the view arguments are that row's own
     * quantity text and product image.
     */
    public interface ProductListClickListener {
        void OnItemClick(int adapterPosition);
        void OnIncreaseClick(int adapterPosition, TextView textView, ImageView imageView);
        void OnDecreaseClick(int adapterPosition, TextView textView);
        void OnAddToCartClick(int adapterPosition, ImageView imageView);

    }
}
