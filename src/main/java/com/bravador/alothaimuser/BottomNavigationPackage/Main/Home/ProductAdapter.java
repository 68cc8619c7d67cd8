/*
 * Shows product rows in a RecyclerView using the same row layout as the offers list, with each
 * product's data bound by its holder and images loaded through Picasso. Unlike the offers adapter,
 * it joins all unit names, hides the old price when there is no discount and shows the plain price
 * in the new-price field instead, resizes images, and forwards the increase and decrease buttons
 * to the listener. The adapter keeps the caller's list itself: addProductList and clearData edit
 * that list and notify the view. The listener from setOnClickListener is read at tap time and must
 * be set before rows are tapped.
 */
package com.bravador.alothaimuser.BottomNavigationPackage.Main.Home;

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

public class ProductAdapter extends RecyclerView.Adapter<ProductAdapter.ProductsListViewHolder> {

    /**
     * The caller's own list, not a copy, so the adapter and the caller see the same contents.
     */
    List<Product> mProductsList;
    ProductListClickListener  mClickListener;

    public ProductAdapter(List<Product> productList)
    {
          this.mProductsList=productList;
    }




    public void setOnClickListener(ProductListClickListener clickListener)
    {
        this.mClickListener=clickListener;
    }


    @NonNull
    @Override
    public ProductsListViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The same layout as the offers adapter, so both binding classes look up their ids in
        // offers_row_horezental.
        View view= LayoutInflater.from(parent.getContext()).inflate(R.layout.offers_row_horezental,parent,false);
        return new ProductsListViewHolder(view);

    }

    @Override
    public void onBindViewHolder(@NonNull ProductAdapter.ProductsListViewHolder holder, int position) {
        holder.bind(mProductsList.get(position));
    }

    @Override
    public int getItemCount() {
          return mProductsList.size();
    }


    /**
     * From an empty list, adding 20 gives notifyDataSetChanged. With 20 already shown, adding 20
     * more gives notifyItemRangeInserted(20, 20), and the shown rows stay in place.
     */
    public void addProductList(List<Product> productsList)
    {

        // Read before addAll because it becomes the first inserted index.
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
     * Clears the shared list, so the next addProductList refreshes the whole view.
     */
    public  void clearData(){
        mProductsList.clear();
        notifyDataSetChanged();

    }




    /**
     * An inner class so its click handlers can use the adapter's list and listener.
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

            // Gives the listener this row's quantity text view, so the shown count can be updated
            // in place.
            btn_decreaseQuantity.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    mClickListener.OnDecreaseClick(getAdapterPosition(), tv_product_qty);
                }
            });

            // Also passes the product image view along with the quantity view.
            btn_increaseQuantity.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    mClickListener.OnIncreaseClick(getAdapterPosition(), tv_product_qty,iv_productImage);
                }
            });
            btn_addToBasket.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    // Ignored while the position is NO_POSITION during removal.
                    if (getAdapterPosition() != RecyclerView.NO_POSITION)
                        mClickListener.OnAddToCartClick(mProductsList.get(getAdapterPosition()), iv_productImage);
                }
            });
        }

        /**
         * Resets visibility in every path because rows are reused. The rating value must parse as
         * a float, or parseFloat throws NumberFormatException. Prices are taken from the first
         * unit only.
         */
        public void bind(Product  product)
        {
            tv_ProductName.setText(product.getName());
            rb_productRate.setRating(Float.parseFloat(product.getRatesValue()));
            tv_ratingCount.setText(product.getRatesCount()+" "+tv_ratingCount.getContext().getString(R.string.rate));
            // Kept in a variable because the price step after the image load checks it again.
            boolean hasUnits = product.getUnits()!=null&&product.getUnits().size()>0;
            if (hasUnits) {
                String units="";
                // Joins every unit name with commas and no spaces: units "kg" and "box" give
                // "(kg,box)", and a single unit gives "(kg)".
                for (int i=0;i<product.getUnits().size();i++)
                {
                    units+=product.getUnits().get(i).getUnit();
                    if (i!=product.getUnits().size()-1)
                        units+=",";
                }
                tv_productUnit.setText("("+units+")");
                tv_productUnit.setVisibility(View.VISIBLE);
                Log.e("discount",product.getDiscount()+"ooooss");
                // Only an exact zero discount takes this branch. Any other value shows the offer
                // views.
                if (product.getDiscount() == 0.0) {
                    tv_oldPrice.setBackground(null);
                    tv_newPrice.setVisibility(View.GONE);
                    ivIsOffer.setVisibility(View.GONE);
                    tvIsOffer.setVisibility(View.GONE);
                    tv_oldPrice.setVisibility(View.GONE);
                } else {
                    // Shown again explicitly because a zero-discount bind may have hidden them on
                    // this recycled row.
                    tv_newPrice.setVisibility(View.VISIBLE);
                    ivIsOffer.setVisibility(View.VISIBLE);
                    tvIsOffer.setVisibility(View.VISIBLE);
                    tv_oldPrice.setVisibility(View.VISIBLE);
                    // The discount is an amount taken off the first unit's price. For example,
                    // "12.75" minus 2.25 is 10.5, which is rounded by getRoundedDecimal and
                    // followed by a space and the currency text.
                    String discountPrice = ParentClass.getRoundedDecimal(Double.parseDouble(product.getUnits().get(0).getPrice()) - (product.getDiscount()));
                    tv_newPrice.setText(discountPrice+" "+ tv_newPrice.getContext().getString(R.string.sar));
                    tv_oldPrice.setBackground(tv_oldPrice.getContext().getResources().getDrawable(R.drawable.through_line));
                }

                // Set in both branches. With a zero discount the field is hidden, so this text is
                // seen only when there is an offer.
                String price=ParentClass.getRoundedDecimal(Double.parseDouble(product.getUnits().get(0).getPrice()));
                tv_oldPrice.setText(price+" "+tv_oldPrice.getContext().getString(R.string.sar));
            }
            else
            {
                // Only the unavailable text shows, with no unit, old price or offer mark.
                tv_productUnit.setVisibility(View.GONE);
                tv_newPrice.setVisibility(View.VISIBLE);
                tv_newPrice.setText(tv_newPrice.getContext().getString(R.string.un_available));
                tv_oldPrice.setVisibility(View.GONE);
                ivIsOffer.setVisibility(View.GONE);
                tvIsOffer.setVisibility(View.GONE);
            }

            // Picasso rejects an empty path, so a dummy one is used to fall through to the error image
            if (product.getImage().equals(""))
                product.setImage("544454");
            // The image is resized to getPxValue(100, …) on both sides. The placeholder shows
            // while it loads, and no_image shows if the load fails.
            Picasso.get().load(product.getImage())
                    .placeholder(R.drawable.image_loading)
                    .resize(ParentClass.getPxValue(100, iv_productImage.getContext()), ParentClass.getPxValue(100, iv_productImage.getContext()))
                    .error(R.drawable.no_image).into(iv_productImage);
            // Without a discount the plain price is shown in the new-price field
            if(hasUnits && product.getDiscount() == 0.0){
                // Makes visible again the new-price field that the zero-discount branch hid. For
                // example, a price of "8" with no discount shows the rounded 8 and the currency
                // text there, while the old price stays hidden.
                tv_oldPrice.setVisibility(View.GONE);
                tv_newPrice.setVisibility(View.VISIBLE);

                tv_newPrice.setText(ParentClass.getRoundedDecimal(Double.parseDouble(product.getUnits().get(0).getPrice())) + " "
                        + tv_oldPrice.getContext().getString(R.string.sar));
            }
        }


    }
    /**
     * Callbacks for taps. This adapter's holder calls all four of them, each with the position
     * from getAdapterPosition or with the product itself.
     */
    public interface ProductListClickListener
    {

        void OnIncreaseClick(int position,TextView tvQuantity,ImageView ivImage);
        void OnDecreaseClick(int position,TextView tvQuantity);
        void OnAddToCartClick(Product product, ImageView ivImage);
        void OnItemClick(int position);


    }

}
