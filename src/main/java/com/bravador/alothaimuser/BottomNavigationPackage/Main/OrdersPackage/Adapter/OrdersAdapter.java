/*
 * Shows a list of orders in a RecyclerView, one orders_row per order, and passes row taps to an
 * optional listener. Binding a row resets its four thumbnails, then loads up to four image URLs
 * with Picasso. It also fills in the date, the price, the item count and the status. The adapter
 * keeps a reference to the caller's list rather than a copy, so removeItemFromList changes that
 * same list.
 */
package com.bravador.alothaimuser.BottomNavigationPackage.Main.OrdersPackage.Adapter;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bravador.alothaimuser.Models.OrdersResponse.OrdersItem;
import com.bravador.alothaimuser.R;
import com.squareup.picasso.Picasso;

import java.util.List;
import java.util.Locale;

public class OrdersAdapter extends RecyclerView.Adapter<OrdersAdapter.ViewHolder>
{
    /**
     * The caller's own list: removals here are seen by the caller, and outside changes must be
     * followed by a notify call.
     */
    private List<OrdersItem> orderList;
    /**
     * Taken from the parent in onCreateViewHolder, which runs before any binding, so it is set by
     * the time onBindViewHolder formats the text.
     */
    private Context context;

    public OrdersAdapter(List<OrdersItem> orderList)
    {
        this.orderList = orderList;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType)
    {
        context=parent.getContext();
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.orders_row, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position)
    {
        // A recycled holder's images are cleared first, so an order shows no picture of another.
        for (ImageView image : new ImageView[]{holder.image1, holder.image2, holder.image3, holder.image4}) {
            Picasso.get().cancelRequest(image);
            image.setImageResource(R.drawable.no_image);
        }
        // An empty image list loads nothing, so all four views keep the no-image picture set
        // above.
        if (orderList.get(position).getImages().size() > 0)
        {
            // With one image, only image1 is loaded, and the second card and its container are
            // hidden.
            if (orderList.get(position).getImages().size() == 1)
            {
                holder.cdImage2.setVisibility(View.GONE);
                holder.imageContainer2.setVisibility(View.GONE);

                // Empty URLs are skipped, so the view keeps the no-image picture.
                if (!orderList.get(position).getImages().get(0).isEmpty())
                {
                    Picasso.get().load(orderList.get(position).getImages().get(0))
                            .placeholder(R.drawable.shape_border_dots)
                            .error(R.drawable.no_image)
                            .into(holder.image1);
                }
            }
            else
            {
                // a recycled holder may have hidden these for a single-image order
                holder.cdImage2.setVisibility(View.VISIBLE);
                holder.imageContainer2.setVisibility(View.VISIBLE);

                // Only indexes 0 to 3 have a view, so images past the fourth are not shown; for
                // example, six URLs fill image1 to image4.
                for (int i=0; i<orderList.get(position).getImages().size(); i++)
                {
                    if (i == 0)
                    {
                        if (!orderList.get(position).getImages().get(i).isEmpty())
                        {
                            Picasso.get().load(orderList.get(position).getImages().get(i))
                                    .placeholder(R.drawable.shape_border_dots)
                                    .error(R.drawable.no_image)
                                    .into(holder.image1);
                        }
                    }
                    else if (i == 1)
                    {
                        if (!orderList.get(position).getImages().get(i).isEmpty())
                        {
                            Picasso.get().load(orderList.get(position).getImages().get(i))
                                    .placeholder(R.drawable.shape_border_dots)
                                    .error(R.drawable.no_image)
                                    .into(holder.image2);
                        }
                    }
                    else if (i == 2)
                    {
                        if (!orderList.get(position).getImages().get(i).isEmpty())
                        {
                            Picasso.get().load(orderList.get(position).getImages().get(i))
                                    .placeholder(R.drawable.shape_border_dots)
                                    .error(R.drawable.no_image)
                                    .into(holder.image3);
                        }
                    }
                    else if (i == 3)
                    {
                        if (!orderList.get(position).getImages().get(i).isEmpty())
                        {
                            Picasso.get().load(orderList.get(position).getImages().get(i))
                                    .placeholder(R.drawable.shape_border_dots)
                                    .error(R.drawable.no_image)
                                    .into(holder.image4);
                        }
                    }
                }
            }
        }

        holder.orderDate.setText(orderList.get(position).getCreatedAt());
        // %.1f needs getTotalPrice to return a float or double, otherwise String.format throws.
        // Locale.US keeps a dot as the decimal mark, so 12.34 shows as "12.3" followed by the
        // currency string.
        holder.orderPrice.setText(String.format(Locale.US, "%.1f %s", orderList.get(position).getTotalPrice(), context.getResources().getString(R.string.sar)));
        // %d needs an integer count. For example, 3 becomes the "number" string, then 3, then the
        // "products" string.
        holder.productsNumber.setText(String.format(Locale.US, "%s %d %s", context.getResources().getString(R.string.number), orderList.get(position).getNoItmes(), context.getResources().getString(R.string.products)));
        holder.productStatus.setText(orderList.get(position).getStatus());
    }

    /**
     * Removes the row and shifts the rows after it. An out-of-range position makes List.remove
     * throw before any notify call.
     */
    public void removeItemFromList(int position)
    {
        orderList.remove(position);
        notifyItemRemoved(position);
        // Rebinds the rows after the removed one so they show their new positions. For example,
        // with 5 items and position 1 removed, the size drops to 4 and the range (1, 3) covers
        // positions 1 to 3.
        notifyItemRangeChanged(position, orderList.size() - position);
    }

    @Override
    public int getItemCount()
    {
        return orderList.size();
    }

    /**
     * Read when a tap happens, so it can be set or replaced after the holders already exist; if it
     * is null, taps are ignored.
     */
    private OnItemClickListener listener;

    public void setOnItemClickListener(OnItemClickListener listener)
    {
        this.listener = listener;
    }

    public interface OnItemClickListener
    {
        void onItemClick(int position);
    }

    class ViewHolder extends RecyclerView.ViewHolder
    {
        @BindView(R.id.image1)
        ImageView image1;
        @BindView(R.id.cd_image1)
        CardView cdImage1;
        @BindView(R.id.image2)
        ImageView image2;
        @BindView(R.id.cd_image2)
        CardView cdImage2;
        @BindView(R.id.image3)
        ImageView image3;
        @BindView(R.id.cd_image3)
        CardView cdImage3;
        @BindView(R.id.image4)
        ImageView image4;
        @BindView(R.id.cd_image4)
        CardView cdImage4;
        @BindView(R.id.orderDate)
        TextView orderDate;
        @BindView(R.id.productsNumber)
        TextView productsNumber;
        @BindView(R.id.orderPrice)
        TextView orderPrice;
        @BindView(R.id.productStatus)
        TextView productStatus;
        @BindView(R.id.imageContainer2)
        LinearLayout imageContainer2;
        @BindView(R.id.linear)
        LinearLayout linear;

        ViewHolder(View itemView)
        {
            super(itemView);
            ButterKnife.bind(this,itemView);

            itemView.setOnClickListener(view ->
            {
                Log.e("position",getAdapterPosition()+"ks");
                int position = getAdapterPosition();
                // getAdapterPosition returns NO_POSITION while the item is being removed or a
                // layout is pending, and such taps are dropped.
                if (listener != null && position != RecyclerView.NO_POSITION)
                {
                    listener.onItemClick(position);
                }
            });
        }
    }
}
