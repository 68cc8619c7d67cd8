/*
 * Presenter contract: load a product or its next comment page, and post a rated comment, each with
 * token, language and paging state.
 */
package com.bravador.alothaimuser.BottomNavigationPackage.Main.ProductDetails;

import com.bravador.alothaimuser.Models.Paginate;

public interface IProductDetailsPrsenter {

    public void getProductDetails(String productID, String token, String language, boolean more, Paginate paginate,boolean isComment);
    public void addComment(String productID, String token, String language, String comment, String rate, Paginate paginate);
}
