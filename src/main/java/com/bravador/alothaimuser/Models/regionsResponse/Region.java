package com.bravador.alothaimuser.Models.regionsResponse;

/**
 * A region, city or area; a city's price is its delivery fee.
 */
public class Region {

    private int id;
    private String name;
    private double price;

    public Region() {
    }

    public Region(int id, String name, double price) {
        this.id = id;
        this.name = name;
        this.price = price;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public double getPrice() {
        return price;
    }
}
