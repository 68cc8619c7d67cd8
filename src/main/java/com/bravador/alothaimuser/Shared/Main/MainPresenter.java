/*
 * Steps the intro screen through its texts on a timer. After each 2-second countdown it checks the
 * text showing: from the first slide it advances to the second and restarts, otherwise it shows
 * the final slide and clears the first-time flag.
 */
package com.bravador.alothaimuser.Shared.Main;

import android.os.CountDownTimer;

import com.bravador.alothaimuser.R;
import com.bravador.alothaimuser.Utils.SharedPrefManager;

class MainPresenter {
    private MainView view;

    MainPresenter(MainView view) {
        this.view = view;
    }


    void loading() {
        // Runs 2000 ms in total; the 900 ms ticks do nothing, and only onFinish matters.
        new CountDownTimer(2000, 900) {
            public void onTick(long millisUntilFinished) {

            }

            public void onFinish() {
                // Worked case: the screen shows the fresh-ingredients text, so the first finish
                // moves to slide 2 and restarts. The second finish sees different text and moves
                // to slide 3, giving two timers in all. Any other starting text goes straight to
                // slide 3.
                if (view.getCurrentTxt().equals(view.getContext().getResources()
                        .getString(R.string.fresh_ingredients_for_delicious_home_cooked_dinner))) {
                    view.switchIntroView(view.getContext().getResources()
                                    .getString(R.string.our_products_connect_you_anywhere_Anytime_you_like)
                            , R.drawable.bg_main_2);
                    loading();
                } else {
                    view.switchIntroView(view.getContext().getResources()
                                    .getString(R.string.our_goal_is_to_have_meal_Healthy_through_our_products)
                            , R.drawable.bg_main_3);
                    // The flag is also cleared here, so watching the intro through to its end
                    // counts the same as leaving it.
                    SharedPrefManager.getInstance(view.getContext()).setFirstTime(false);
                }
            }
        }.start();

    }
}
