/*
 * Envelope whose data is a plain list of Region entries rather than an object, with a Boolean flag
 * and a message.
 */
package com.bravador.alothaimuser.Models.regionsResponse;

import java.util.List;

/**
 * Reply of regions, cities or areas.
 */
public class RegionsResponse {

    private Boolean value;
    private String msg;
    private List<Region> data;

    public Boolean getValue() {
        return value;
    }

    public String getMsg() {
        return msg;
    }

    public List<Region> getData() {
        return data;
    }
}
