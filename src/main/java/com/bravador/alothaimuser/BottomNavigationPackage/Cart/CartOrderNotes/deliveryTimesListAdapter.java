/*
 * Spinner adapter that shows each DeliveryTime as a localized from-to line. It reads items from
 * the list it was given instead of ArrayAdapter's own storage.
 */
package com.bravador.alothaimuser.BottomNavigationPackage.Cart.CartOrderNotes;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.bravador.alothaimuser.Models.DeliveyTimesResponse.DeliveryTime;
import com.bravador.alothaimuser.R;

import java.util.List;

public class deliveryTimesListAdapter extends ArrayAdapter {
    /**
     * Held by reference, not copied, so it is the caller's list that supplies count and items.
     */
    List<DeliveryTime> timesList;

    public deliveryTimesListAdapter(Context context, List<DeliveryTime> timesList) {
        // Passes resource 0 and no items to the parent; count and items come from timesList
        // through the overrides below.
        super(context, 0);
        this.timesList = timesList;
    }

    @Override
    public int getCount() {
        return timesList.size();
    }

    @Override
    public Object getItem(int i) {
        return timesList.get(i);
    }

    @Override
    public long getItemId(int i) {
        // Every row reports id 0.
        return 0;
    }

    @Override
    public View getView(int i, View view, ViewGroup parent) {
        // A new row is inflated on every call and the recycled view passed in is ignored.
        view = LayoutInflater.from(getContext()).inflate(R.layout.delivery_time_listitem,null);
        TextView tv_time=view.findViewById(R.id.tv_time);
        String from = tv_time.getContext().getString(R.string.from) + " ";
        String to = tv_time.getContext().getString(R.string.to) + " ";

        // The from label already ends in a space, so with labels F and T and times 9 and 12 the
        // closed spinner reads "F  : 9 T  : 12".
        tv_time.setText(from + " : " + timesList.get(i).getFrom().toString() + " "+ to+" : " + timesList.get(i).getTo().toString());
        return view;
    }

    @Override
    public View getDropDownView(int position, View view, ViewGroup parent) {

        view = LayoutInflater.from(getContext()).inflate(R.layout.delivery_time_listitem,null);
        TextView tv_time=view.findViewById(R.id.tv_time);
        String from = tv_time.getContext().getString(R.string.from);
        String to = tv_time.getContext().getString(R.string.to);

        // The labels here have no trailing space, so the same item reads "F : 9 T : 12" in the
        // drop-down list.
        tv_time.setText(from + " : " + timesList.get(position).getFrom().toString() + " "+ to+" : " + timesList.get(position).getTo().toString());
        return view;
    }
}
