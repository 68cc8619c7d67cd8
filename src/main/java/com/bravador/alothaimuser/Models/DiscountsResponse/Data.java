/*
 * One page of the discounts list: the offers on it and the paging state that came with that page.
 */
package com.bravador.alothaimuser.Models.DiscountsResponse;

import com.bravador.alothaimuser.Models.Paginate;
import java.util.List;

public class Data {

    private Paginate paginate;
    private List<Order> orders;

    public Paginate getPaginate() {
        return paginate;
    }

    public List<Order> getOrders() {
        return orders;
    }
}
