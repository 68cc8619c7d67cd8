/*
 * Notification list hosted as a fragment, following the same flow as NotificationsActivity.
 * onCreateView inflates and binds the layout, has setupUI build the presenter, list, layout
 * manager and adapter, and requests the first page before returning the root view. Dragging to the
 * end of the list requests further pages until the server's total is passed. Each delivered page
 * is appended to the list the adapter shares. A tap on a notification that is not rejected starts
 * HomeActivity and leaves the host activity running.
 */
package com.bravador.alothaimuser.BottomNavigationPackage.More.Notification;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bravador.alothaimuser.HomePackage.HomeActivity;
import com.bravador.alothaimuser.Models.NotificationsList.Notification;
import com.bravador.alothaimuser.R;
import com.bravador.alothaimuser.Utils.IInternetUtility;
import com.bravador.alothaimuser.Utils.ParentClass;
import com.bravador.alothaimuser.Utils.ParentFragment;

import java.util.ArrayList;
import java.util.List;

public class NotificationsFragment extends ParentFragment implements INotificationsView{


    @BindView(R.id.rv_notificationList)
    RecyclerView rv_notificationList;
    NotificationPresenter mPresenter;
    NotificationsListAdapter mNotificationsListAdapter;
    List<Notification> mNotificationList;
    LinearLayoutManager mLinearLayoutManager;
    /**
     * Set when a finger drag begins and cleared after a page is requested, so each drag can start
     * at most one request.
     */
    private boolean Loading = false;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView=inflater.inflate(R.layout.fragment_notifications, container, false);
        // Views must be bound before setupUI, which uses rv_notificationList right away.
        ButterKnife.bind(this,rootView);
        setupUI();
        mPresenter.getNotificationList(token, language, mPaginate);
        return rootView;
    }

    @Override
    public void setupUI() {
        super.setupUI();
        // The retry handler reads mPresenter only when tapped, so registering it before mPresenter
        // is assigned works.
        onRetryClick();
        mPresenter = new NotificationPresenter(this);
        mNotificationList = new ArrayList<>();
        // The fragment's Context is used here, since the fragment is not a Context itself.
        mLinearLayoutManager = new LinearLayoutManager(getContext());
        mNotificationsListAdapter = new NotificationsListAdapter(mNotificationList);
        rv_notificationList.setHasFixedSize(true);
        rv_notificationList.setLayoutManager(mLinearLayoutManager);
        rv_notificationList.setAdapter(mNotificationsListAdapter);
        rv_notificationList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Matches RecyclerView's dragging state, which has the same value, so flings and
                // programmatic scrolls do not arm loading.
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

                    // Fires once the end of the list is visible: 4 visible rows starting at
                    // position 16 out of 20 gives 4 + 16 >= 20.
                    if (Loading && (visibleItemCount + pastVisibleItems >= totalItemCount)) {
                        // No request is made once the page to fetch is beyond the total pages from
                        // the last accepted reply.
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
            // Rejected notifications ignore taps; accepted ones also send type on_delivery along
            // with the cart id and the isNotification flag.
            if(!mNotificationList.get(i).getData().getStatus().equals("Reject")) {
                Intent intent = new Intent(getActivity(), HomeActivity.class);
                intent.putExtra("order_id",mNotificationList.get(i).getData().getCartId());
                intent.putExtra("isNotification",true);
                if(mNotificationList.get(i).getData().getStatus().equals("Accept"))
                    intent.putExtra("type","on_delivery");
                startActivity(intent);
            }
        });
    }

    @Override
    public void onNotificationsListResponse(List<Notification> NotificationList) {
        hideProgressDialog();
        hideLoadMoreProgress();
        // ParentClass.isEmptyArray also receives the empty-state view, and only a non-empty page
        // is appended.
        if(!ParentClass.isEmptyArray(NotificationList.toArray(), v_empty))
            mNotificationsListAdapter.addNotificationList(NotificationList);


    }
    public void onRetryClick() {
        super.setRetryClickListener(new IInternetUtility() {
            @Override
            public void onRetryClick() {
                // Retry clears the no-connection view and asks again for the page the shared
                // Paginate currently points at.
                v_noInternet.setVisibility(View.GONE);
                mPresenter.getNotificationList(token, language, mPaginate);
            }
        });

    }


}
