/*
 * Declares one request for a page of products, filtered by category, search text or banner.
 */
package com.bravador.alothaimuser.BottomNavigationPackage.Main.Products;

import com.bravador.alothaimuser.Models.Paginate;

public interface IProductsPresenter {
    void getProductsList(String token, String language, Paginate paginate, Integer categoryId, String query, Integer bannerId);
}
