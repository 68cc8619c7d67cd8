/*
 * Lists a product's units, with each row showing the unit name and its price, under one discount
 * shared by every row. When discount is non-zero the original price appears struck through and the
 * discount is subtracted from it as a flat amount. Otherwise only the plain price shows. The list
 * is the caller's own and is grown or cleared with change notifications.
 */
package com.bravador.alothaimuser.BottomNavigationPackage.Main.ProductDetails;

import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bravador.alothaimuser.Models.ProductListResponse.Unit;
import com.bravador.alothaimuser.R;

import java.util.List;

public class UnitsListAdapter extends RecyclerView.Adapter<UnitsListAdapter.UnitsListViewHolder> {

    List<Unit> mUnitsList;
    /**
     * Defaults to 0.0, which selects the undiscounted layout for every row.
     */
    double  discount;




    public UnitsListAdapter(List<Unit> mUnitsList) {
        this.mUnitsList = mUnitsList;
    }

    /**
     * Sends no change notification, so rows already bound keep their old prices until they are
     * rebound.
     */
    public void setDiscount(double discount) {
           this.discount=discount;
    }


    @NonNull
    @Override
    public UnitsListViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_unit_listitem, parent, false);
        return new UnitsListViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull UnitsListViewHolder holder, int position) {
        holder.bind(mUnitsList.get(position));
    }

    @Override
    public int getItemCount() {
        return mUnitsList.size();
    }

    public class UnitsListViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tvUnitName)
        TextView tvUnitName;
        @BindView(R.id.tvUnitPrice)
        TextView tvUnitPrice;
        @BindView(R.id.tvUnitAfterDiscount)
        TextView tvUnitAfterDiscount;

        public UnitsListViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }


        public void bind(Unit unit) {

            tvUnitName.setText(unit.getUnit());
            String currency=tvUnitName.getContext().getString(R.string.SR);
            if (discount != 0.0) {
                // The other branch hides the price and clears the strike-through; both are set
                // again here.
                tvUnitPrice.setVisibility(View.VISIBLE);
                tvUnitPrice.setPaintFlags(tvUnitPrice.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                tvUnitPrice.setText(unit.getPrice()+currency);
                // A flat amount, not a percentage: price "12.5" with discount 2 gives 10.5. The
                // raw double is printed, so a result of 10 shows as "10.0". A non-numeric price
                // throws NumberFormatException.
                double price=Double.parseDouble(unit.getPrice())- discount;

                tvUnitAfterDiscount.setText(price + " "+currency);

            } else {
                tvUnitPrice.setVisibility(View.GONE);
                tvUnitPrice.setPaintFlags(tvUnitPrice.getPaintFlags() & ~Paint.STRIKE_THRU_TEXT_FLAG);
                // Undiscounted rows show the plain price in the after-discount field, with a space
                // before the currency.
                tvUnitAfterDiscount.setText(unit.getPrice() + " "+currency);

            }


        }
    }


    public interface ProductListClickListener {
        void OnItemClick(int adapterPosition);
        void OnIncreaseClick(int adapterPosition, TextView textView, ImageView imageView);
        void OnDecreaseClick(int adapterPosition, TextView textView);
        void OnAddToCartClick(int adapterPosition, ImageView imageView);

    }
    /**
     * Same rule as ProductListAdapter2.addProductList: a full refresh into an empty list,
     * otherwise a range insert starting at the old size.
     */
    public void addMore(List<Unit> list){
        int start=mUnitsList.size();
        if(mUnitsList.size()==0) {
            mUnitsList.addAll(list);
            notifyDataSetChanged();
        }else {
            mUnitsList.addAll(list);
            notifyItemRangeInserted(start, list.size());
        }

    }
    /**
     * Clears the caller's list itself, then redraws every row.
     */
    public void clearData(){
        mUnitsList.clear();
        notifyDataSetChanged();
    }
}
