/*
 * Animates a bitmap copy of one view across the activity's window onto another view, shrinking it
 * to a tenth of its size on the way. Callers configure it through the chained setters.
 * attachActivity and setTargetView must be called before startAnimation, while the destination,
 * the duration (1000 ms by default) and the listener are optional. The copy sits in the window's
 * decor view only while the animation runs.
 */
package com.bravador.alothaimuser.Utils;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

/**
 * The fly-to-cart animation: a copy of the target view shrinks into a circle and moves onto the
 * destination view (the cart), over the activity's window.
 */
public class CircleAnimationUtil {

    private Activity activity;
    private View targetView, destView;
    private int moveDuration = 1000;
    private Animator.AnimatorListener animationListener;

    public CircleAnimationUtil attachActivity(Activity activity) {
        this.activity = activity;
        return this;
    }

    public CircleAnimationUtil setTargetView(View view) {
        this.targetView = view;
        return this;
    }

    public CircleAnimationUtil setDestView(View view) {
        this.destView = view;
        return this;
    }

    public CircleAnimationUtil setMoveDuration(int duration) {
        this.moveDuration = duration;
        return this;
    }

    public CircleAnimationUtil setAnimationListener(Animator.AnimatorListener listener) {
        this.animationListener = listener;
        return this;
    }

    public void startAnimation() {
        // Clamped to at least 1 pixel because Bitmap.createBitmap rejects a zero width or height,
        // which a view that has not been laid out reports.
        int width = Math.max(1, targetView.getWidth()), height = Math.max(1, targetView.getHeight());
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        targetView.draw(new Canvas(bitmap));
        ImageView flyer = new ImageView(activity);
        flyer.setImageBitmap(bitmap);
        ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
        decor.addView(flyer, new FrameLayout.LayoutParams(width, height));

        int[] from = new int[2], to = new int[2];
        targetView.getLocationInWindow(from);
        if (destView != null) {
            destView.getLocationInWindow(to);
            // Offsets the end point so the copy's centre meets the destination's centre. For
            // example, a 200×200 copy and a 60×60 cart at (900, 100) end at (830, 30), and scaling
            // about the centre keeps it there.
            to[0] += destView.getWidth() / 2 - width / 2;
            to[1] += destView.getHeight() / 2 - height / 2;
        } else {
            // Without a destination the copy just shrinks in place.
            to = from.clone();
        }
        flyer.setX(from[0]);
        flyer.setY(from[1]);
        flyer.setClipToOutline(true);

        AnimatorSet set = new AnimatorSet();
        set.playTogether(ObjectAnimator.ofFloat(flyer, View.X, from[0], to[0]),
                ObjectAnimator.ofFloat(flyer, View.Y, from[1], to[1]),
                ObjectAnimator.ofFloat(flyer, View.SCALE_X, 1f, 0.1f),
                ObjectAnimator.ofFloat(flyer, View.SCALE_Y, 1f, 0.1f));
        set.setDuration(moveDuration);
        set.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // Removes the copy when the set ends, so repeated animations do not pile up views
                // on the window.
                decor.removeView(flyer);
            }
        });
        if (animationListener != null) {
            set.addListener(animationListener);
        }
        set.start();
    }
}
