package com.bravador.alothaimuser.Models.ProductListResponse;

import java.io.Serializable;

/**
 * A unit a product is sold in, with its price.
 */
public class Unit implements Serializable {

    private int unit_id;
    private String unit;
    private Integer qty;
    private String price;

    public int getUnit_id() {
        return unit_id;
    }

    public String getUnit() {
        return unit;
    }

    public Integer getQty() {
        return qty;
    }

    public String getPrice() {
        return price;
    }
}
