/*
 * A category that a coupon applies to, known only by its id.
 */
package com.bravador.alothaimuser.Models.CopounDiscountResponse;

public class Category {

    private int id;

    public int getId() {
        return id;
    }
}
