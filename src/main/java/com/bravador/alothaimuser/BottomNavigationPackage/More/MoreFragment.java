/*
 * Shows the More screen, whose rows and header depend on the stored login status. setdata reads
 * SharedPrefManager and either fills the header with the user's image, email and name and shows
 * the logout and notifications rows, or hides them and shows the login row. It runs once after
 * binding in onCreateView and again on every onResume. Row clicks reach handleClicks, which opens
 * one activity per row or calls logoutUser. logoutUser sends the stored token to the logout
 * endpoint, and only when the server reports success does it clear the stored login and restart
 * MainActivity as the only screen in the task.
 */
package com.bravador.alothaimuser.BottomNavigationPackage.More;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bravador.alothaimuser.AuthPackage.Login.LoginActivity;
import com.bravador.alothaimuser.BottomNavigationPackage.More.AboutUs.AboutUsActivity;
import com.bravador.alothaimuser.BottomNavigationPackage.More.ContactUs.ContactUsActivity;
import com.bravador.alothaimuser.BottomNavigationPackage.More.Notification.NotificationsActivity;
import com.bravador.alothaimuser.BottomNavigationPackage.More.Profile.UserProfileActivity;
import com.bravador.alothaimuser.BottomNavigationPackage.More.TermsAndConditions.TermsAndConditionsActivity;
import com.bravador.alothaimuser.Models.StringResponses.StringResponse;
import com.bravador.alothaimuser.R;
import com.bravador.alothaimuser.Remote.ApiUtils;
import com.bravador.alothaimuser.Shared.Main.MainActivity;
import com.bravador.alothaimuser.Utils.AppExecutors;
import com.bravador.alothaimuser.Utils.ParentClass;
import com.bravador.alothaimuser.Utils.SharedPrefManager;
import com.squareup.picasso.Picasso;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.Objects;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MoreFragment extends Fragment {


    @BindView(R.id.iv_userimage)
    CircleImageView iv_userimage;
    @BindView(R.id.tv_mail)
    TextView tv_mail;
    @BindView(R.id.tv_name)
    TextView tvName;

    /**
     * These rows are shown or hidden by setdata according to the login status, so only one of
     * login and logout is visible at a time.
     */
    @BindView(R.id.relativeLogOut)
    RelativeLayout relativeLogOut;
    @BindView(R.id.relativeLogin)
    RelativeLayout relativeLogin;

    @BindView(R.id.relativeuser)
    RelativeLayout relativeuser;

    @BindView(R.id.relativeNotifications)
    RelativeLayout relativeNotifications;

    public MoreFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view= inflater.inflate(R.layout.fragment_more, container, false);
        // Binding must come before setdata, because setdata writes to the injected view fields,
        // which are null until bind assigns them.
        ButterKnife.bind(this,view);
        setdata();
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();

        // Runs again on each resume, so the header and rows reflect a login, logout or profile
        // edit made in another activity.
        setdata();
    }

    public void setdata(){

        if (SharedPrefManager.getInstance(getActivity()).getLoginStatus()){

            // The load is skipped for an empty image string, leaving the view's current drawable,
            // because Picasso rejects an empty path.
            if (!SharedPrefManager.getInstance(getActivity()).getUserData().getImage().isEmpty()){
                Picasso.get()
                        .load(SharedPrefManager.getInstance(getActivity()).getUserData().getImage())
                        .placeholder(R.drawable.image_loading)
                        .error(R.drawable.no_image)
                        .into(iv_userimage);
            }
            tv_mail.setText(SharedPrefManager.getInstance(getActivity()).getUserData().getEmail());

            tvName.setText(SharedPrefManager.getInstance(getActivity()).getUserData().getName());
            relativeLogin.setVisibility(View.GONE);
            relativeLogOut.setVisibility(View.VISIBLE);
            relativeNotifications.setVisibility(View.VISIBLE);




        }else {
            relativeNotifications.setVisibility(View.GONE);
            relativeLogin.setVisibility(View.VISIBLE);
            relativeLogOut.setVisibility(View.GONE);
            relativeuser.setVisibility(View.GONE);
            relativeNotifications.setVisibility(View.GONE);

        }

    }

    public void logoutUser(){
        // The waiting dialog is dismissed in both onResponse and onFailure, so it closes on every
        // outcome of the call.
        ParentClass.showWaiting(getActivity());

        // The header value is "Bearer " plus the stored token, for example token abc gives "Bearer
        // abc".
        String Token= "Bearer "+SharedPrefManager.getInstance(getActivity()).getUserData().getToken();
        // The call runs asynchronously and Retrofit on Android delivers the callbacks on the main
        // thread, so they can touch views and show toasts.
        ApiUtils.getMoreNetwork().logout("application/json",Token).enqueue(new Callback<StringResponse>() {
            @Override
            public void onResponse(Call<StringResponse> call, Response<StringResponse> response) {
                ParentClass.dismissDialog();
                if (response.isSuccessful()){
                    // A 2xx response with no body throws a NullPointerException here instead of
                    // reaching getValue.
                    StringResponse body= Objects.requireNonNull(response.body());
                    // getValue is the server's success flag; a false value keeps the user logged
                    // in and shows the server's message.
                    if (body.getValue()){
                        SharedPrefManager.getInstance(getActivity()).Logout();

                        Intent intent=new Intent(getActivity(), MainActivity.class);
                        startActivity(intent);
                        // finishAffinity closes this activity and those below it in the task, so
                        // back cannot return to the logged-in screens.
                        getActivity().finishAffinity();
                        AppExecutors.getInstance().diskIO().execute(new Runnable() {
                            @Override
                            public void run() {

                            }
                        });
                    }else {
                        Toast.makeText(getActivity(), response.body().getMsg(), Toast.LENGTH_SHORT).show();
                    }
                }else {Toast.makeText(getActivity(), response.message(), Toast.LENGTH_SHORT).show();}
            }

            @Override
            public void onFailure(Call<StringResponse> call, Throwable t) {
                ParentClass.dismissDialog();
                // Network and conversion failures are passed to ParentClass.handleException for
                // reporting.
                ParentClass.handleException(getActivity(),t);
            }
        });
    }

    @OnClick({R.id.relativeuser,R.id.relativeNotifications,R.id.relativeContactUsus,R.id.relativeLogOut,R.id.relativeWhoWeAre,R.id.relativeTermsAndCondition})
    public void handleClicks(View v){
        // Each case matches one id in the @OnClick list, and an id without a case does nothing.
        // The login row is bound to onViewClicked instead.
        switch (v.getId()){
            case R.id.relativeLogOut:
                logoutUser();
                break;
            case R.id.relativeContactUsus:
                getActivity().startActivity(new Intent(getActivity(), ContactUsActivity.class));
                break;

            case R.id.relativeTermsAndCondition:
                getActivity().startActivity(new Intent(getActivity(), TermsAndConditionsActivity.class));
                break;



            case R.id.relativeWhoWeAre:
                getActivity().startActivity(new Intent(getActivity(), AboutUsActivity.class));
                break;

            case R.id.relativeuser:
                getActivity().startActivity(new Intent(getActivity(), UserProfileActivity.class));
                break;
            case R.id.relativeNotifications:
                getActivity().startActivity(new Intent(getActivity(), NotificationsActivity.class));
                break;

        }
    }


    @OnClick(R.id.relativeLogin)
    public void onViewClicked() {

        // Opens login and clears the task, so back does not lead to this guest screen.
        startActivity(new Intent(getActivity(), LoginActivity.class));
        getActivity().finishAffinity();
    }
}
