/*
 * Callbacks a notification screen offers its presenter: list delivery, separate progress
 * indicators for the first page and later pages, and error reporting flagged as load-more or not.
 */
package com.bravador.alothaimuser.BottomNavigationPackage.More.Notification;

import com.bravador.alothaimuser.Models.NotificationsList.Notification;

import java.util.List;

public interface INotificationsView {
     void setupUI();
     void onNotificationsListResponse(List<Notification> NotificationList);

     void showLoadMoreProgress();
     void hideLoadMoreProgress();
     void getErrorMessage(String errBody, int responseCode, Throwable t, Boolean isLoadMoreError);
     void showProgressDialog();
     void hideProgressDialog();
}
