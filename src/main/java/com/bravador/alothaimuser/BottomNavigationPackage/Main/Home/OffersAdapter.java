/*
 * Feeds product rows into a RecyclerView for the offers list, each row showing a name, a rating,
 * the first unit's details, the price and an offer mark, with an image loaded by Picasso. The
 * adapter keeps the caller's list itself: addProductList and clearData change that list and notify
 * the view, and onBindViewHolder passes the item at each position to the holder's bind. The holder
 * forwards row taps and add-to-basket taps to the listener given through setOnClickListener, so
 * that listener must be set before any row can be tapped.
 */
package com.bravador.alothaimuser.BottomNavigationPackage.Main.Home;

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

public class OffersAdapter extends RecyclerView.Adapter<OffersAdapter.ProductsListViewHolder> {

    /**
     * The very list passed to the constructor, not a copy, so adding or clearing through the
     * adapter also changes the caller's list. Changes the caller makes to it directly reach the
     * screen only after a notify call.
     */
    public List<Product> mProductsList;
    /**
     * The holders read this at tap time, so replacing it later also affects rows that were already
     * created.
     */
    OffersAdapter.ProductListClickListener  mClickListener;

    public  OffersAdapter(List<Product> productList)
    {
          this.mProductsList=productList;
    }




    public void setOnClickListener(ProductListClickListener clickListener)
    {
        this.mClickListener=clickListener;
    }


    @NonNull
    @Override
    public OffersAdapter.ProductsListViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated with attachToRoot false because RecyclerView attaches the row itself.
        View view= LayoutInflater.from(parent.getContext()).inflate(R.layout.offers_row_horezental,parent,false);
        return new ProductsListViewHolder(view);

    }

    @Override
    public void onBindViewHolder(@NonNull OffersAdapter.ProductsListViewHolder holder, int position) {
        holder.bind(mProductsList.get(position));
    }

    @Override
    public int getItemCount() {
          return mProductsList.size();
    }


    /**
     * Appends a page of products to the shared list. From an empty list the whole view is
     * refreshed; otherwise only the new range is announced. For example, 10 shown plus 5 new gives
     * notifyItemRangeInserted(10, 5), and the existing rows are left as they are.
     */
    public void addProductList(List<Product> productsList)
    {

        // Taken before addAll because it is the start index of the inserted range.
        int currentSize=mProductsList.size();

        if (mProductsList.size()==0)
        {
            mProductsList.addAll(productsList);
            notifyDataSetChanged();
        }
        else
        {
            mProductsList.addAll(productsList);
            notifyItemRangeInserted(currentSize,productsList.size());
        }
    }
    /**
     * Empties the shared list and redraws all rows, so the next addProductList takes the
     * empty-list path.
     */
    public  void clearData(){
        mProductsList.clear();
        notifyDataSetChanged();

    }




    /**
     * An inner, non-static class so its click handlers can reach the adapter's list and listener.
     */
    public class ProductsListViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_productImage)
        ImageView iv_productImage;
        @BindView(R.id.tv_ProductName)
        TextView  tv_ProductName;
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
        @BindView(R.id.tv_quntaty)
        TextView tv_quntaty;
        @BindView(R.id.ivIsOffer)
        ImageView ivIsOffer;
        @BindView(R.id.tvIsOffer)
        TextView tvIsOffer;

        public ProductsListViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    int position=getAdapterPosition();
                    mClickListener.OnItemClick(position);
                }
            });

            // Checks for NO_POSITION before reading the list, then hands the product and its image
            // view to the listener.
            btn_addToBasket.setOnClickListener(view -> {
                if (getAdapterPosition() != RecyclerView.NO_POSITION) mClickListener.OnAddToCartClick(mProductsList.get(getAdapterPosition()), iv_productImage);
            });
        }

        /**
         * Sets text, visibility and background in both branches because a row is reused for other
         * products. The rating value must be a numeric string, or parseFloat throws
         * NumberFormatException. Unit, quantity and price come only from the first unit.
         */
        public void bind(Product  product)
        {
            tv_ProductName.setText(product.getName());
            rb_productRate.setRating(Float.parseFloat(product.getRatesValue()));
            // For example, a count of 12 shows "12", a space, then the rate string.
            tv_ratingCount.setText(product.getRatesCount()+" "+tv_ratingCount.getContext().getString(R.string.rate));
            if (product.getUnits()!=null&&product.getUnits().size()>0) {
                // For example, unit "kg" shows as "(", the by string, a space, "kg", then ")".
                tv_productUnit.setText("(" + tv_productUnit.getContext().getString(R.string.by) + " " + product.getUnits().get(0).getUnit() + ")");
                tv_quntaty.setText(tv_productUnit.getContext().getString(R.string.quantity_available) + " " + product.getUnits().get(0).getQty());
                // A recycled row may have hidden these for a product without units.
                tv_productUnit.setVisibility(View.VISIBLE);
                tv_quntaty.setVisibility(View.VISIBLE);
                // Each branch sets the offer views and the strike-through, as rows are recycled.
                if (product.getDiscount() == 0) {
                    tv_newPrice.setVisibility(View.GONE);
                    ivIsOffer.setVisibility(View.GONE);
                    tvIsOffer.setVisibility(View.GONE);
                    tv_oldPrice.setBackground(null);
                } else {
                    tv_newPrice.setVisibility(View.VISIBLE);
                    ivIsOffer.setVisibility(View.VISIBLE);
                    tvIsOffer.setVisibility(View.VISIBLE);
                    // The discount is subtracted as an amount, not a percentage. A unit price of
                    // "30" with a discount of 5 gives 25.0, which is rounded by getRoundedDecimal
                    // and followed directly by the currency text, with no space.
                    String discountPrice = ParentClass.getRoundedDecimal(Double.parseDouble(product.getUnits().get(0).getPrice()) - (product.getDiscount()));
                    tv_newPrice.setText(discountPrice + tv_newPrice.getContext().getString(R.string.sar));
                    tv_oldPrice.setBackground(tv_oldPrice.getContext().getResources().getDrawable(R.drawable.through_line));
                }

                // In both discount cases this field shows the first unit's full price. With a
                // discount it is struck through, and the reduced price is shown beside it.
                String price=ParentClass.getRoundedDecimal(Double.parseDouble(product.getUnits().get(0).getPrice()));
                tv_oldPrice.setText(price+tv_oldPrice.getContext().getString(R.string.sar));
            }
            else
            {
                // With no units the price field holds the unavailable text, with no old price or
                // offer mark.
                tv_productUnit.setVisibility(View.GONE);
                tv_quntaty.setVisibility(View.GONE);
                tv_newPrice.setVisibility(View.VISIBLE);
                tv_newPrice.setText(tv_newPrice.getContext().getString(R.string.un_available));
                tv_oldPrice.setText("");
                tv_oldPrice.setBackground(null);
                ivIsOffer.setVisibility(View.GONE);
                tvIsOffer.setVisibility(View.GONE);
            }

            // Picasso rejects an empty path, so a dummy one is used to fall through to the error image
            if (product.getImage().equals(""))
                product.setImage("544454");
            // The loading placeholder shows until the image arrives, and no_image shows if the
            // load fails. Calling into on a reused view replaces the request for the product it
            // showed before.
            Picasso.get().load(product.getImage()).placeholder(R.drawable.image_loading).error(R.drawable.no_image).into(iv_productImage);
        }


    }
    /**
     * Callbacks that the holders call on taps. This adapter's holder calls only OnItemClick and
     * OnAddToCartClick.
     */
    public interface ProductListClickListener
    {

        void OnIncreaseClick(int position,TextView tvQuantity,ImageView ivImage);
        void OnDecreaseClick(int position,TextView tvQuantity);
        void OnAddToCartClick(Product product, ImageView ivImage);
        void OnItemClick(int position);


    }

}
