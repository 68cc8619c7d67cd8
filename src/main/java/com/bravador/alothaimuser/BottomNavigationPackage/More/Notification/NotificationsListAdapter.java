/*
 * RecyclerView adapter that draws notification rows from a list it shares with its owner and
 * forwards row taps, by position, to a single listener. Each row shows the notification body and
 * its creation time. addNotificationList appends a new page and sends either a full change or an
 * inserted range.
 */
package com.bravador.alothaimuser.BottomNavigationPackage.More.Notification;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bravador.alothaimuser.Models.NotificationsList.Notification;
import com.bravador.alothaimuser.R;

import java.util.List;

public class NotificationsListAdapter extends RecyclerView.Adapter<NotificationsListAdapter.NotificationsListViewHolder> {

    List<Notification> mNotificationList;
    NotificationsListClickListener mClickListener;

    public NotificationsListAdapter(List<Notification> notificationList) {
        // Keeps the caller's own list, so appends made here are visible to the owner, which reads
        // items by tapped position.
        this.mNotificationList = notificationList;
    }
    public void setOnClickListener(NotificationsListClickListener onClickListener) {
        this.mClickListener=onClickListener;
    }

    @Override
    public NotificationsListViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View rootView = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_notification_list_item, parent, false);
        return new NotificationsListViewHolder(rootView);
    }

    @Override
    public void onBindViewHolder(NotificationsListViewHolder holder, int position) {
        // Rows show the nested data body as the message and the notification's createdAt as the
        // date.
        holder.bind(mNotificationList.get(position));
    }

    @Override
    public int getItemCount() {
        return mNotificationList.size();
    }


    public class NotificationsListViewHolder extends RecyclerView.ViewHolder{

        @BindView(R.id.tv_notificationMessage)
        TextView tv_notificationMessage;
        @BindView(R.id.tv_notificationDate)
        TextView tv_notificationDate;


        public NotificationsListViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

            // The listener is read at tap time, so setOnClickListener must be called before any
            // row is tapped.
            this.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Position is read at tap time rather than bind time, so it reflects rows
                    // inserted since binding.
                    int position = getAdapterPosition();
                    mClickListener.OnItemClick(position);
                }
            });
        }
        public void bind(Notification mNotification) {
            tv_notificationMessage.setText(mNotification.getData().getBody());
            tv_notificationDate.setText(mNotification.getCreatedAt());
        }
    }
    public interface NotificationsListClickListener {
        void OnItemClick(int position);
    }
    public void addNotificationList(List<Notification> notificationList) {
        int currentSize = mNotificationList.size();
        // An empty list gets a full refresh; otherwise only the new range is announced, so 10
        // existing items plus 10 new ones notify positions 10 to 19.
        if(mNotificationList.size()==0) {
            mNotificationList.addAll(notificationList);
            notifyDataSetChanged();
        }
        else {
            mNotificationList.addAll(notificationList);
            notifyItemRangeInserted(currentSize, notificationList.size());
        }
    }

}
