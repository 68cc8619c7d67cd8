/*
 * One page of products with the paging state of that page; the same Product type also appears in
 * the home and details replies.
 */
package com.bravador.alothaimuser.Models.ProductListResponse;

import com.bravador.alothaimuser.Models.Paginate;
import java.util.List;

public class Data {

    private Paginate paginate;
    private List<Product> products;

    public Paginate getPaginate() {
        return paginate;
    }

    public List<Product> getProducts() {
        return products;
    }
}
