/*
 * Payload of the notification count, an int that reads 0 when absent.
 */
package com.bravador.alothaimuser.Models.NotificationCountResponse;

public class Data {

    private int count;

    public int getCount() {
        return count;
    }
}
