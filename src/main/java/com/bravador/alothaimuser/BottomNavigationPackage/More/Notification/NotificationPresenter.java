/*
 * Loads pages of the notification list for an INotificationsView and keeps the caller's Paginate
 * in step with the server. Each call reads the page to request from the Paginate. It shows a full
 * progress dialog for page one or a load-more indicator otherwise, then enqueues the request. On
 * an accepted reply it advances the page, copies the server's total page count and hands the
 * notifications to the view. A refusal, HTTP error or failure becomes an error report, flagged as
 * load-more when the page is not the first.
 */
package com.bravador.alothaimuser.BottomNavigationPackage.More.Notification;

import android.util.Log;

import com.bravador.alothaimuser.Models.NotificationsList.NotificatiosListResponse;
import com.bravador.alothaimuser.Models.Paginate;
import com.bravador.alothaimuser.Remote.ApiUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class NotificationPresenter implements  INotificationsPresenter {
        private static final String TAG = "NotificationPresenter";
        INotificationsView mView;
        public NotificationPresenter(INotificationsView view) {
                this.mView=view;
                Log.v(TAG, "NotificationPresenter Created");
        }

        @Override
        public void getNotificationList(String Token, String Language, Paginate paginate) {

                Log.v(TAG,"Requesting notification list data with page number = "+paginate.getCurrentPage());
                // Page one is the initial load and blocks the screen; any later page only shows
                // the smaller load-more progress.
                if(paginate.getCurrentPage()==1)
                        mView.showProgressDialog();
                else
                        mView.showLoadMoreProgress();
                ApiUtils.getMoreNetwork().getNotificationsList(Token,Language,paginate.getCurrentPage()).enqueue(new Callback<NotificatiosListResponse>() {
                        @Override
                        public void onResponse(Call<NotificatiosListResponse> call, Response<NotificatiosListResponse> response) {
                                if(response.isSuccessful()){
                                        if(response.body().getValue()) {
                                                Log.v(TAG,"notification list data response arrived successfully");
                                                // The page advances only on an accepted reply, so a
                                                // page that failed is requested again next time
                                                // rather than skipped.
                                                paginate.increasePage();
                                                // Each reply refreshes the total, which the scroll
                                                // listeners compare with the current page before
                                                // asking for more.
                                                paginate.setTotal_pages(response.body().getData().getPaginate().getTotal_pages());
                                                mView.onNotificationsListResponse(response.body().getData().getNotifications());
                                        }
                                        else{
                                                // A server-side false value on page one is reported
                                                // as a full-screen error, later pages as load-more.
                                                mView.getErrorMessage(response.body().getMsg(), response.code(), null, paginate.getCurrentPage() != 1);
                                        }
                                }else {
                                        Log.v(TAG,"notification list data response error with message: "+response.message());
                                        Log.v(TAG,"url : "+response.raw().request().url());
                                        // The flag tells the view whether the error belongs to the
                                        // first load or to a load-more attempt.
                                        if (paginate.getCurrentPage() == 1)
                                                mView.getErrorMessage(response.message(), response.code(), null, false);
                                        else
                                                mView.getErrorMessage(response.message(), response.code(), null, true);

                                }
                        }
                        @Override
                        public void onFailure(Call<NotificatiosListResponse> call, Throwable t) {
                                Log.v(TAG,"notification list data response  with exception: "+t.getMessage());
                                if (paginate.getCurrentPage() == 1)
                                        mView.getErrorMessage(null, 0, t, false);
                                else
                                        mView.getErrorMessage(null, 0, t, true);
                        }
                });



        }

}
