// Stand-in for the card slider library (com.github.islamkhsh), which no registry here serves.
package com.github.islamkhsh;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Stand-in for the card slider library's pager (not served by any registry here): a horizontal
 * strip of cards that snaps one card a page.
 */
public class CardSliderViewPager extends RecyclerView {

    public CardSliderViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        setLayoutManager(new LinearLayoutManager(context, HORIZONTAL, false));
        new PagerSnapHelper().attachToRecyclerView(this);
    }
}
