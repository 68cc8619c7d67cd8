/*
 * Actions the home screen asks of its presenter: switching fragments and fetching badge counts.
 */
package com.bravador.alothaimuser.HomePackage;

import androidx.fragment.app.Fragment;

public interface HomeViewPresenter {
    void setFragment(Fragment fragment, String title);

    void getOffersCount();

    void getNotificationsCount(String token);
}
