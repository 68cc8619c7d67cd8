/*
 * Lists the requests that the orders screen asks its presenter to send.
 */
package com.bravador.alothaimuser.BottomNavigationPackage.Main.OrdersPackage;

public interface OrdersViewPresenter
{
    void getOrders(String ordersType, int page);
    void getOrderDetails(int id);
    void cancelOrder(int id);
    void rateDelivery(String token, String lang, int deliveryId, double rate);
}
