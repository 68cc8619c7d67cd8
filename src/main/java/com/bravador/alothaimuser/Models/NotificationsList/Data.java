/*
 * One page of notifications together with the paging state returned for that page.
 */
package com.bravador.alothaimuser.Models.NotificationsList;

import com.bravador.alothaimuser.Models.Paginate;
import java.util.List;

public class Data {

    private Paginate paginate;
    private List<Notification> notifications;

    public Paginate getPaginate() {
        return paginate;
    }

    public List<Notification> getNotifications() {
        return notifications;
    }
}
