/*
 * One page of categories, together with the paging state returned with it.
 */
package com.bravador.alothaimuser.Models.categoriesResponse;

import com.bravador.alothaimuser.Models.Paginate;
import java.util.List;

public class Data {

    private Paginate paginate;
    private List<Category> categories;

    public Paginate getPaginate() {
        return paginate;
    }

    public List<Category> getCategories() {
        return categories;
    }
}
