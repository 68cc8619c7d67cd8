/*
 * Finds the shared loading, progress, empty, offline, server-error and retry views of a
 * ParentActivity and stores them in its fields, then nulls them on unbind. Every lookup here is
 * optional, so an activity layout may leave out any of these views and the matching field stays
 * null.
 */
package com.bravador.alothaimuser.Utils;

import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bravador.alothaimuser.R;

public class ParentActivity_ViewBinding implements Unbinder {
    private ParentActivity target;

    public ParentActivity_ViewBinding(ParentActivity target) {
        // With no source view given, the lookups search the activity window's whole decor view.
        this(target, target.getWindow().getDecorView());
    }

    public ParentActivity_ViewBinding(ParentActivity target, View source) {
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
        ParentActivity target = this.target;
        // A second unbind throws because the first one cleared target.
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
