/*
 * Shows a scrolling list of offer products, one offers_row per Product, and passes row taps to a
 * ProductListClickListener set by the owner. The adapter works directly on the list given to its
 * constructor: addProductList appends pages to it and clearData empties it, each followed by the
 * matching RecyclerView change notice. Each ProductsListViewHolder binds its views through
 * ButterKnife once, and bind then fills them for whichever product the row is showing, computing
 * prices and showing or hiding the offer badge and unit lines.
 */
package com.bravador.alothaimuser.BottomNavigationPackage.Main.OffersPackage;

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

public class OffersListAdapter extends RecyclerView.Adapter<OffersListAdapter.ProductsListViewHolder> {

    /**
     * This is the same list object the caller passed in, so the caller and the adapter see every
     * addition and clear.
     */
    public List<Product> mProductsList;
    /**
     * Must be set through setOnClickListener before any row is tapped, since the holders call it
     * without a null check.
     */
    ProductListClickListener mClickListener;

    public OffersListAdapter(List<Product> productsList) {

        mProductsList = productsList;

    }

    public void setOnClickListener(ProductListClickListener productListClickListener) {
        mClickListener = productListClickListener;
    }

    @NonNull
    @Override
    public ProductsListViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        // Inflating with attachToRoot false lets the RecyclerView attach the row itself.
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.offers_row, parent, false);
        return new ProductsListViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ProductsListViewHolder holder, int position) {
        Product product = mProductsList.get(position);
        holder.bind(product);
    }

    @Override
    public int getItemCount() {
        return mProductsList.size();
    }

    /**
     * Appends a page of products. If the list was empty, a full refresh is sent; otherwise only
     * the new range is reported, starting at the old size. For example, with 10 items and a page
     * of 5, items 10 to 14 are reported as inserted.
     */
    public void addProductList(List<Product> portfolios) {
        int initialLength = mProductsList.size();
        if (mProductsList.size() == 0) {
            mProductsList.addAll(portfolios);
            notifyDataSetChanged();
        } else {
            mProductsList.addAll(portfolios);
            notifyItemRangeInserted(initialLength, portfolios.size());
        }
    }

    public void clearData() {
        mProductsList.clear();
        notifyDataSetChanged();
    }


    /**
     * ProductsListViewHolder triggers only OnItemClick and OnAddToCartClick.
     */
    public interface ProductListClickListener {
        void OnItemClick(int pos);

        void OnAddToCartClick(Product product, ImageView image);

        void OnDecreaseClick(int pos, TextView tv_quantity);

        void OnIncreaseClick(int pos, TextView tv_quantity, ImageView image);
    }

    public class ProductsListViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.btn_addToBasket)
        Button btn_addToBasket;
        @BindView(R.id.btn_decreaseQuantity)
        Button btn_decreaseQuantity;
        @BindView(R.id.btn_increaseQuantity)
        Button btn_increaseQuantity;
        @BindView(R.id.iv_productImage)
        ImageView iv_productImage;
        @BindView(R.id.tv_productUnit)
        TextView tv_productUnit;
        @BindView(R.id.tv_quntaty)
        TextView tv_quntaty;
        @BindView(R.id.ivIsOffer)
        ImageView ivIsOffer;
        @BindView(R.id.tvIsOffer)
        TextView tvIsOffer;
        @BindView(R.id.ll_addToBasketSection)
        LinearLayout ll_addToBasketSection;
        @BindView(R.id.tv_newPrice)
        TextView tv_newPrice;


        @BindView(R.id.tv_oldPrice)
        TextView tv_oldPrice;


        @BindView(R.id.rb_productRate)
        RatingBar rb_productRate;
        @BindView(R.id.tv_ProductName)
        TextView tv_ProductName;
        @BindView(R.id.tv_product_qty)
        TextView tv_product_qty;
        @BindView(R.id.tv_ratingCount)
        TextView tv_ratingCount;

        public ProductsListViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position is read at tap time, so the listener gets the row's current
                    // position rather than the one it had when bound.
                    int pos = getAdapterPosition();
                    mClickListener.OnItemClick(pos);
                }
            });

            btn_addToBasket.setOnClickListener(button -> {
                // A click that arrives while the row has no adapter position, such as while it is
                // being removed, is ignored.
                if (getAdapterPosition() != RecyclerView.NO_POSITION)
                    mClickListener.OnAddToCartClick(mProductsList.get(getAdapterPosition()),iv_productImage);
            });

        }

        /**
         * Fills a recycled row for one product, so every view whose state differs between products
         * is set in both branches. The rating text must parse as a float, and only the first unit
         * supplies the unit label, the available quantity and the price.
         */
        public void bind(Product product) {
            tv_ProductName.setText(product.getName());
            rb_productRate.setRating(Float.parseFloat(product.getRatesValue()));
            tv_ratingCount.setText(product.getRatesCount() + " " + tv_ratingCount.getContext().getString(R.string.rate));
            if (product.getUnits() != null && product.getUnits().size() > 0) {
                tv_productUnit.setText("(" +
                        tv_productUnit.getContext().getString(R.string.by) + " " +
                        product.getUnits().get(0).getUnit() + ")");
                tv_quntaty.setText(tv_productUnit.getContext().getString(R.string.quantity_available) + " " +
                        product.getUnits().get(0).getQty());
                tv_productUnit.setVisibility(View.VISIBLE);
                tv_quntaty.setVisibility(View.VISIBLE);
                // A zero discount hides the new price and offer badge and the strike-through; a
                // discount shows them again on a recycled row.
                if (product.getDiscount() == 0) {
                    tv_newPrice.setVisibility(View.GONE);
                    ivIsOffer.setVisibility(View.GONE);
                    tvIsOffer.setVisibility(View.GONE);
                    tv_oldPrice.setBackground(null);
                } else {
                    tv_newPrice.setVisibility(View.VISIBLE);
                    ivIsOffer.setVisibility(View.VISIBLE);
                    tvIsOffer.setVisibility(View.VISIBLE);
                    // The new price is the first unit's price minus the discount, rounded by
                    // ParentClass.getRoundedDecimal. For a price of "12.50" and a discount of 2.5,
                    // 10.0 is rounded and followed by the currency string.
                    double discount = product.getDiscount();
                    String newPrice = ParentClass.getRoundedDecimal(Double.parseDouble(product.getUnits().get(0).getPrice()) - discount);
                    tv_newPrice.setText(newPrice + tv_newPrice.getContext().getString(R.string.sar));

                    tv_oldPrice.setBackground(tv_oldPrice.getContext().getResources().getDrawable(R.drawable.through_line));


                }
                // The first unit's full price is shown in both branches, and struck through only
                // when a discount applies.
                String oldPrice = ParentClass.getRoundedDecimal( Double.parseDouble(product.getUnits().get(0).getPrice()));

                tv_oldPrice.setText(oldPrice + tv_oldPrice.getContext().getString(R.string.sar));


            } else {
                // With no units there is no price, so the old price is blanked and the new price
                // view shows the unavailable text instead.
                tv_productUnit.setVisibility(View.GONE);
                tv_quntaty.setVisibility(View.GONE);
                tv_oldPrice.setText("");
                tv_oldPrice.setBackground(null);
                ivIsOffer.setVisibility(View.GONE);
                tvIsOffer.setVisibility(View.GONE);
                tv_newPrice.setVisibility(View.VISIBLE);
                tv_newPrice.setText(tv_newPrice.getContext().getString(R.string.un_available));
            }

            // Picasso rejects an empty path, so a dummy one makes it fall back to the error image
            if(product.getImage().equals("")) {
                // The replacement is stored on the Product itself, so the list keeps the dummy
                // path for later binds.
                product.setImage("544454");
            }
            // Shows the loading image until the picture arrives, and the no-image drawable if
            // loading fails.
            Picasso.get()
                    .load(
                            product.getImage()
                    )
                    .placeholder(R.drawable.image_loading)
                    .error(R.drawable.no_image)
                    .into(iv_productImage);


        }
    }
}
