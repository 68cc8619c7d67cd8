package com.bravador.alothaimuser.Utils;

import android.content.Context;
import android.content.ContextWrapper;

import androidx.annotation.IdRes;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * Puts a screen into the home container with one back-stack entry and one title each, so the back
 * stack and the title list stay in step for HomeActivity.onBackPressed.
 */
public class ReplaceFragment {

    private static ReplaceFragment instance;

    private final FragmentActivity activity;
    private final List<String> fragments = new ArrayList<>();

    private ReplaceFragment(FragmentActivity activity) {
        this.activity = activity;
    }

    /** The switcher of the activity that the context belongs to; a new activity starts a new one. */
    public static ReplaceFragment getInstance(Context context) {
        while (!(context instanceof FragmentActivity) && context instanceof ContextWrapper) {
            context = ((ContextWrapper) context).getBaseContext();
        }
        if (instance == null || instance.activity != context) {
            instance = new ReplaceFragment((FragmentActivity) context);
        }
        return instance;
    }

    public void replaceFragment(Fragment fragment, @IdRes int containerId, String title) {
        activity.getSupportFragmentManager().beginTransaction()
                .replace(containerId, fragment)
                .addToBackStack(title)
                .commit();
        fragments.add(title);
    }

    public List<String> getFragments() {
        return fragments;
    }
}
