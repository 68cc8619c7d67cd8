/*
 * Full-screen notification list. onCreate binds the views, has setupUI build the presenter, list,
 * layout manager and adapter, then requests the first page with the inherited token, language and
 * Paginate. A scroll listener requests the next page when a drag reaches the end of the list. Each
 * delivered page is appended to the list the adapter shares. Tapping a notification that is not
 * rejected opens HomeActivity for its cart and closes this screen.
 */
package com.bravador.alothaimuser.BottomNavigationPackage.More.Notification;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AbsListView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bravador.alothaimuser.HomePackage.HomeActivity;
import com.bravador.alothaimuser.Models.NotificationsList.Notification;
import com.bravador.alothaimuser.R;
import com.bravador.alothaimuser.Utils.IInternetUtility;
import com.bravador.alothaimuser.Utils.ParentActivity;
import com.bravador.alothaimuser.Utils.ParentClass;

import java.util.ArrayList;
import java.util.List;

public class NotificationsActivity extends ParentActivity implements INotificationsView {

    @BindView(R.id.rv_notificationList)
    RecyclerView rv_notificationList;
    NotificationPresenter mPresenter;
    NotificationsListAdapter mNotificationsListAdapter;
    List<Notification> mNotificationList;
    LinearLayoutManager mLinearLayoutManager;
    /**
     * Armed when a finger drag starts and cleared once a page is requested, so a page is requested
     * at most once between drag starts.
     */
    private boolean Loading = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_notifications);
        ButterKnife.bind(this);
        setupUI();
        mPresenter.getNotificationList(token, language, mPaginate);
    }


    @Override
    public void setupUI() {
        super.setupUI();
        // Registers the retry handler before mPresenter is assigned; this works because the
        // handler reads mPresenter only when retry is tapped.
        onRetryClick();
        mPresenter = new NotificationPresenter(this);
        mNotificationList = new ArrayList<>();
        mLinearLayoutManager = new LinearLayoutManager(this);
        mNotificationsListAdapter = new NotificationsListAdapter(mNotificationList);
        rv_notificationList.setHasFixedSize(true);
        rv_notificationList.setLayoutManager(mLinearLayoutManager);
        rv_notificationList.setAdapter(mNotificationsListAdapter);
        rv_notificationList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // AbsListView's touch-scroll constant equals RecyclerView's dragging state, so
                // only a finger drag arms loading; flings alone do not.
                if (newState == AbsListView.OnScrollListener.SCROLL_STATE_TOUCH_SCROLL) {
                    Loading = true;

                }
            }


            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                if (dy >= 0) {
                    int totalItemCount,visibleItemCount,pastVisibleItems;
                    visibleItemCount = mLinearLayoutManager.getChildCount();
                    totalItemCount = mLinearLayoutManager.getItemCount();
                    pastVisibleItems = mLinearLayoutManager.findFirstVisibleItemPosition();

                    // True once the last item is on screen: with 5 rows visible from position 15
                    // in a list of 20, 5 + 15 >= 20 requests the next page.
                    if (Loading && (visibleItemCount + pastVisibleItems >= totalItemCount)) {
                        // Stops requesting once the page to ask for passes the total reported by
                        // the server.
                        if (mPaginate.getCurrentPage() <= mPaginate.getTotal_pages()) {
                            mPresenter.getNotificationList(token, language, mPaginate);
                            Loading = false;
                        }

                    }
                }
            }
        });
        handleRvOnItemClicks();
    }


    private void handleRvOnItemClicks() {
        mNotificationsListAdapter.setOnClickListener(i -> {
            // Rejected notifications do nothing on tap. Others open the home screen with the
            // notification's cart id, and accepted ones also pass the on_delivery type.
            if(!mNotificationList.get(i).getData().getStatus().equals("Reject")) {
                Intent intent = new Intent(this, HomeActivity.class);
                intent.putExtra("order_id",mNotificationList.get(i).getData().getCartId());
                intent.putExtra("isNotification",true);
                if(mNotificationList.get(i).getData().getStatus().equals("Accept"))
                    intent.putExtra("type","on_delivery");
                startActivity(intent);
                finish();
            }
        });
    }

    @Override
    public void onNotificationsListResponse(List<Notification> NotificationList) {
        hideProgressDialog();
        hideLoadMoreProgress();
        // The empty-state view is handed to ParentClass.isEmptyArray, and items are appended only
        // when it reports the page as non-empty.
        if(!ParentClass.isEmptyArray(NotificationList.toArray(), v_empty))
            mNotificationsListAdapter.addNotificationList(NotificationList);

    }

    public void onRetryClick() {
        super.setRetryClickListener(new IInternetUtility() {
            @Override
            public void onRetryClick() {
                // Hides the no-connection view and repeats the request for the current page of the
                // shared Paginate.
                v_noInternet.setVisibility(View.GONE);
                mPresenter.getNotificationList(token, language, mPaginate);

            }
        });

    }

    @OnClick(R.id.img_leftBackBtn)
    public void onViewClicked() {
        finish();
    }

}
