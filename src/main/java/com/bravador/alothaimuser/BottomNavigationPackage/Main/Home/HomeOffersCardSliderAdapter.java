/*
 * Supplies banner cards to a CardSliderViewPager. Each card loads its Banner image with Picasso,
 * and a tap reports the card's adapter position to the SimpleItemClickListener given at
 * construction. addCardsList refills the list passed to the constructor in place, so a caller
 * holding that same list can look up the tapped banner by position.
 */
package com.bravador.alothaimuser.BottomNavigationPackage.Main.Home;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.github.islamkhsh.CardSliderAdapter;
import com.bravador.alothaimuser.Models.HomeResponse.Banner;
import com.bravador.alothaimuser.R;
import com.bravador.alothaimuser.Utils.ParentClass;
import com.bravador.alothaimuser.Utils.SimpleItemClickListener;
import com.squareup.picasso.Picasso;

import java.util.List;

public class HomeOffersCardSliderAdapter extends CardSliderAdapter<HomeOffersCardSliderAdapter.ItemViewHolder> {

    /**
     * The caller's own list, not a copy; getItemCount and bindVH read it directly.
     */
    List<Banner> mCardsList;

    SimpleItemClickListener mClickListener;

    public HomeOffersCardSliderAdapter(List<Banner> cardsList, SimpleItemClickListener simpleItemClickListener) {
        this.mCardsList = cardsList;
        this.mClickListener = simpleItemClickListener;
    }

    @Override
    public void bindVH(ItemViewHolder cardViewHolder, int pos) {
        cardViewHolder.bind(mCardsList.get(pos));
    }

    @Override
    public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View itemLayoutView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.view_home_card_slider, parent, false);

        return new ItemViewHolder(itemLayoutView);
    }

    @Override
    public int getItemCount() {
        return mCardsList.size();
    }

    /**
     * Replaces the contents rather than appending. After clear and addAll the list holds only
     * cardsList, and then every card is redrawn.
     */
    public void addCardsList(List<Banner> cardsList) {
        mCardsList.clear();
        mCardsList.addAll(cardsList);
        notifyDataSetChanged();
    }

    class ItemViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.ivCardSliderImage)
        ImageView ivCardSliderImage;
        @BindView(R.id.tvBannerText)
        TextView tvBannerText;

        public ItemViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

            // One listener per view holder. It reads the adapter position at tap time, so it
            // reports the right card even after the holder is rebound to another banner.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mClickListener.onItemClick(v, getAdapterPosition());
                }
            });
        }

        public void bind(Banner banner) {
            // The image is resized to the pixel values ParentClass.getPxValue gives for 500 and
            // 200. image_loading shows while it loads, and no_image shows on failure.
            Picasso.get().load(banner.getImage())
                    .resize(ParentClass.getPxValue(500, ivCardSliderImage.getContext()),
                            ParentClass.getPxValue(200, ivCardSliderImage.getContext()))
                    .placeholder(R.drawable.image_loading)
                    .error(R.drawable.no_image)
                    .into(ivCardSliderImage);

        }
    }
}
