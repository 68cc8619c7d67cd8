/*
 * Finds a ParentFragment's shared state views under its root view, stores them in the fragment's
 * fields and nulls them on unbind. Every lookup is optional, so a missing view leaves its field
 * null; ParentFragment null-checks the progress views and the retry button for this case.
 */
package com.bravador.alothaimuser.Utils;

import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bravador.alothaimuser.R;

public class ParentFragment_ViewBinding implements Unbinder {
    private ParentFragment target;

    /**
     * source should be the fragment's inflated root, since views are searched only beneath it.
     */
    public ParentFragment_ViewBinding(ParentFragment target, View source) {
        this.target = target;

        target.v_loading = source.findViewById(R.id.v_loading);
        target.progress_bar = Utils.findOptionalViewAsType(source, R.id.progress_bar, "field 'progress_bar'", ProgressBar.class);
        target.v_empty = source.findViewById(R.id.v_empty);
        target.v_noInternet = source.findViewById(R.id.v_noInternet);
        target.v_serverError = source.findViewById(R.id.v_serverError);
        target.btn_retry = Utils.findOptionalViewAsType(source, R.id.btn_retry, "field 'btn_retry'", Button.class);
    }

    @Override
    public void unbind() {
        ParentFragment target = this.target;
        // A second unbind throws because target is already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.v_loading = null;
        target.progress_bar = null;
        target.v_empty = null;
        target.v_noInternet = null;
        target.v_serverError = null;
        target.btn_retry = null;
    }
}
