/*
 * View contract: accept loaded product data, flagged when a comment triggered the reload, and show
 * a comment dialog.
 */
package com.bravador.alothaimuser.BottomNavigationPackage.Main.ProductDetails;

import com.bravador.alothaimuser.Models.ProductDetailsResponse.Data;

public interface ProductDetailsView {

    void setData(Data data, boolean isComment);


    void ShowCommentDialog();
}
