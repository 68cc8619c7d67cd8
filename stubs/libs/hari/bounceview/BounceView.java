// Stand-in for the bounce view library, which no registry here serves.
package hari.bounceview;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.view.MotionEvent;
import android.view.View;

/**
 * Stand-in for the bounce view library (not served by any registry here): a dialog's window
 * shrinks a little while it is pressed and springs back when released.
 */
public class BounceView {

    @SuppressLint("ClickableViewAccessibility")
    public static void addAnimTo(Dialog dialog) {
        View view = dialog.getWindow().getDecorView();
        view.setOnTouchListener((v, event) -> {
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                v.animate().scaleX(0.95f).scaleY(0.95f).setDuration(100).start();
            } else if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
                v.animate().scaleX(1f).scaleY(1f).setDuration(100).start();
            }
            return false;
        });
    }
}
