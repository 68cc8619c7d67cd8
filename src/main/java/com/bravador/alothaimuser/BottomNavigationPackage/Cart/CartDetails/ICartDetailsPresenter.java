package com.bravador.alothaimuser.BottomNavigationPackage.Cart.CartDetails;

public interface ICartDetailsPresenter {
    void getCartDetails(String token,String language);
    void updateCartItem(String token,String language,int productVariantID, int quantity,double price);
    /**
     * deleteCartItem passes this value to the request as the item ID.
     */
    void deleteCartItem(String token,String language, int productVariantID);

}
