package com.bravador.alothaimuser.BottomNavigationPackage.Main.OrdersPackage;

import com.bravador.alothaimuser.Models.OrderDetailsResponse.OrderDetailsResponse;
import com.bravador.alothaimuser.Models.OrdersResponse.OrdersResponse;

/**
 * Contract the orders fragment fulfils for OrdersPresenter. getFragment supplies the fragment that
 * the presenter uses for contexts and toasts.
 */
public interface OrdersView
{
    void listViewScroll();
    int getLastVisibleItem(int[] lastVisibleItemPositions);
    void getDataAfterInternetCheck(String ordersType, int pageNumber);
    void switchTap(String ordersType);
    void checkUserComingFrom();
    OrdersFragment getFragment();

    // general interfaces
    void openLoadingDialog();
    void dismissLoadingDialog();
    void showProgressDialog();
    void hideProgressDialog();
    void showLoadMoreProgress();
    void hideLoadMoreProgress();

    // Adapter interfaces
    void removeItemFromList();

    // Dialog details interfaces
    void openDialogDetails(OrderDetailsResponse result);
    void dismissDetailsDialog();
    void initRateDeliveryDialog();
    void showRateDeliveryDialog(int deliveryId);
    void hideRateDeliveryDialog();
    void showLoadingDialog();
    void hideLoadingDialog();

    void onGetResponse(OrdersResponse body);
    void onRateDeliveryResponse(boolean isSuccessRate, String msg, double rate);
}
