/*
 * A RecyclerView whose measured height is capped at 300dp, converted to pixels for the current
 * screen.
 */
package com.bravador.alothaimuser.Utils;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

/**
 * A list whose height stops growing at 300dp, so a dialog holding it stays on the screen.
 */
public class MaxHeightRecyclerView extends RecyclerView {

    private static final int MAX_HEIGHT_DP = 300;

    public MaxHeightRecyclerView(Context context) {
        super(context);
    }

    public MaxHeightRecyclerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public MaxHeightRecyclerView(Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        int max = ParentClass.getPxValue(MAX_HEIGHT_DP, getContext());
        // The parent's height spec is replaced, not combined. The list takes its content height up
        // to the cap, for example 600 px at density 2.0, whatever height the parent offers.
        super.onMeasure(widthSpec, View.MeasureSpec.makeMeasureSpec(max, View.MeasureSpec.AT_MOST));
    }
}
