/*
 * Callbacks the offers list presenter calls: page results, full and load-more progress indicators,
 * and errors flagged by whether they hit a later page.
 */
package com.bravador.alothaimuser.BottomNavigationPackage.Main.OffersPackage;

import com.bravador.alothaimuser.Models.ProductListResponse.Product;

import java.util.List;

public interface IOffersView  {

    void onProductsListResponse(List<Product> productsList);

    void showProgressDialog();

    void hideProgressDialog();

    void getErrorMessage(String message, int code, Throwable t, Boolean isNotFirstPage);

    void showLoadMoreProgress();

    void hideLoadMoreProgress();

}
