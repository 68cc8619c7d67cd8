/*
 * Contract for loading one page of notifications, chosen by the given Paginate.
 */
package com.bravador.alothaimuser.BottomNavigationPackage.More.Notification;

import com.bravador.alothaimuser.Models.Paginate;

public interface INotificationsPresenter {
     void  getNotificationList(String Token, String Language, Paginate pagenate);
}
