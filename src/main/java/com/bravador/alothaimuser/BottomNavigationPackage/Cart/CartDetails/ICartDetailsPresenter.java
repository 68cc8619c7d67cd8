/*
 * Requests a cart screen can trigger: load the cart, change an item's quantity, or remove an item.
 */
package com.bravador.alothaimuser.BottomNavigationPackage.Cart.CartDetails;

public interface ICartDetailsPresenter {
    void getCartDetails(String token,String language);
    void updateCartItem(String token,String language,int itemId, int quantity,double price);
    void deleteCartItem(String token,String language, int itemId);

}
