/*
 * Reply listing delivery time slots; its data is a list, and the Boolean flag is null when the key
 * is absent.
 */
package com.bravador.alothaimuser.Models.DeliveyTimesResponse;

import java.util.List;

public class deliveryRimesResponse {

    private Boolean value;
    private String msg;
    private List<DeliveryTime> data;

    public Boolean getValue() {
        return value;
    }

    public String getMsg() {
        return msg;
    }

    public List<DeliveryTime> getData() {
        return data;
    }
}
