/*
 * Callbacks the home screen implements so HomePresenter can push counts and reach its activity.
 */
package com.bravador.alothaimuser.HomePackage;

public interface HomeView {
    void switchBottomMenu(String title);

    void setToolBar();

    void onOfferCountCome(int count);

    void onNotificationCountResult(int count);

    HomeActivity getContext();
}
