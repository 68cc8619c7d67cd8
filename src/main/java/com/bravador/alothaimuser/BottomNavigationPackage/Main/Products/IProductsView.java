/*
 * Declares the callbacks a products presenter uses to drive the screen: setup, first-load and
 * load-more progress, errors, each page of products and the loading flag.
 */
package com.bravador.alothaimuser.BottomNavigationPackage.Main.Products;

import com.bravador.alothaimuser.Models.ProductListResponse.Product;

import java.util.List;

public interface IProductsView {
    void setupUI();
    void showProgressDialog();
    void hideProgressDialog();
    void showLoadMoreProgress();
    void hideLoadMoreProgress();
    void getErrorMessage(String errorMessage, int code, Throwable t, Boolean isShown);
    void onProductsListResponse(List<Product> productsList);

    void isLoading(boolean isLoading);
}
