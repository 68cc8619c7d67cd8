/*
 * An ArrayAdapter that takes its count, items and rows from a Region list it holds by reference,
 * not from its superclass storage. Each row shows the region's name in region_spinner_item.
 * addMore replaces that list's contents in place and refreshes.
 */
package com.bravador.alothaimuser.BottomNavigationPackage.Cart.CartOrderNotes;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.bravador.alothaimuser.Models.regionsResponse.Region;
import com.bravador.alothaimuser.R;

import java.util.List;

/**
 * Spinner adapter over regions, cities or areas, showing each name. addMore replaces the rows,
 * as each list can arrive more than once.
 */
public class regionsListAdapter extends ArrayAdapter {
    List<Region> regions;

    public regionsListAdapter(Context context, List<Region> regions) {
        // No items are passed to super because every accessor reads the regions field.
        super(context, 0);
        this.regions = regions;
    }

    public void addMore(List<Region> newRegions) {
        // The list is cleared before the copy, so passing the held list itself to addMore leaves
        // the adapter empty.
        regions.clear();
        regions.addAll(newRegions);
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return regions.size();
    }

    @Override
    public Object getItem(int i) {
        return regions.get(i);
    }

    @Override
    public View getView(int i, View view, ViewGroup parent) {
        // The recycled view is ignored, and every call inflates a fresh row.
        view = LayoutInflater.from(getContext()).inflate(R.layout.region_spinner_item, parent, false);
        TextView tv_region = view.findViewById(R.id.tv_region);
        tv_region.setText(regions.get(i).getName());
        return view;
    }

    @Override
    public View getDropDownView(int position, View view, ViewGroup parent) {
        // Drop-down rows use the same layout as the closed spinner.
        return getView(position, view, parent);
    }
}
