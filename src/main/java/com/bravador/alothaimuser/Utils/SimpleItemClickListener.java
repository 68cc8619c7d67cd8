/*
 * Callback that reports a click on a list item view together with its position.
 */
package com.bravador.alothaimuser.Utils;

import android.view.View;

public interface SimpleItemClickListener {
    void onItemClick(View view, int position);
}
