/*
 * One page of orders, together with the paging state returned for that page.
 */
package com.bravador.alothaimuser.Models.OrdersResponse;

import com.bravador.alothaimuser.Models.Paginate;
import java.util.List;

public class Data {

    private Paginate paginate;
    private List<OrdersItem> orders;

    public Paginate getPaginate() {
        return paginate;
    }

    public List<OrdersItem> getOrders() {
        return orders;
    }
}
