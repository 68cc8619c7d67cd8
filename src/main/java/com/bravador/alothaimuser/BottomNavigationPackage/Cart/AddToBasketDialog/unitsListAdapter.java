/*
 * An ArrayAdapter that bypasses the storage of its superclass and takes the count, items and rows
 * from the units list it was given. Both the closed spinner and its drop-down inflate
 * unit_spinner_item and show each unit's name.
 */
package com.bravador.alothaimuser.BottomNavigationPackage.Cart.AddToBasketDialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.bravador.alothaimuser.Models.ProductListResponse.Unit;
import com.bravador.alothaimuser.R;

import java.util.List;

/**
 * Spinner adapter over a product's units, in their order, showing each unit's name.
 */
public class unitsListAdapter extends ArrayAdapter {
    List<Unit> units;

    public unitsListAdapter(Context context, List<Unit> units) {
        // Resource 0 and no items are passed to super because getCount, getItem and getView are
        // all overridden.
        super(context, 0);
        this.units = units;
    }

    @Override
    public int getCount() {
        return units.size();
    }

    @Override
    public Object getItem(int i) {
        return units.get(i);
    }

    @Override
    public View getView(int i, View view, ViewGroup parent) {
        // The recycled view is ignored, so every call inflates a fresh row.
        view = LayoutInflater.from(getContext()).inflate(R.layout.unit_spinner_item, parent, false);
        TextView tv_unit = view.findViewById(R.id.tv_unit);
        tv_unit.setText(units.get(i).getUnit());
        return view;
    }

    @Override
    public View getDropDownView(int position, View view, ViewGroup parent) {
        // Drop-down rows reuse the closed row's layout and text.
        return getView(position, view, parent);
    }
}
