/*
 * One delivery time slot: an id, with its start and end kept as text.
 */
package com.bravador.alothaimuser.Models.DeliveyTimesResponse;

public class DeliveryTime {

    private int id;
    private String from;
    private String to;

    public int getId() {
        return id;
    }

    public String getFrom() {
        return from;
    }

    public String getTo() {
        return to;
    }
}
