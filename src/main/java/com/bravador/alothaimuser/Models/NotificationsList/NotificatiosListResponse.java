/*
 * Envelope of the notifications reply: a Boolean flag, a message and one page of notifications.
 */
package com.bravador.alothaimuser.Models.NotificationsList;

public class NotificatiosListResponse {

    private Boolean value;
    private String msg;
    private Data data;

    public Boolean getValue() {
        return value;
    }

    public String getMsg() {
        return msg;
    }

    public Data getData() {
        return data;
    }
}
