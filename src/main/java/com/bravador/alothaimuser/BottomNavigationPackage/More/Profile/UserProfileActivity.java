/*
 * Shows the signed-in user's email, phone, name and photo, all read from the user data that
 * SharedPrefManager holds, and offers back and edit buttons. onCreate binds the views through
 * ButterKnife and fills them. onResume fills them again, so changes saved on the edit screen
 * appear when the user returns. Only the resume path adds a changing query to the photo URL.
 */
package com.bravador.alothaimuser.BottomNavigationPackage.More.Profile;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bravador.alothaimuser.BottomNavigationPackage.More.EditProfile.EditProfileActivity;
import com.bravador.alothaimuser.R;
import com.bravador.alothaimuser.Utils.SharedPrefManager;
import com.squareup.picasso.Picasso;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.Date;

public class UserProfileActivity extends AppCompatActivity {


    @BindView(R.id.et_email)
    TextView et_email;
    @BindView(R.id.et_phone)
    TextView et_phone;
    @BindView(R.id.IvUser)
    CircleImageView IvUser;
    @BindView(R.id.tv_username)
    TextView tv_username;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_profile);
        ButterKnife.bind(this);
        setData(false);
    }

    @Override
    protected void onResume() {
        super.onResume();
        setData(true);
    }

    public void setData(boolean reloadimage) {
        // Appends the current time in milliseconds, e.g. "?version=123456789", so each call builds
        // a URL not requested before. The reload branch uses it so Picasso fetches the photo again
        // instead of reusing a copy cached under an earlier URL.
        String version = "?version=" + new Date().getTime();
        et_email.setText(SharedPrefManager.getInstance(getApplicationContext()).getUserData().getEmail());
        et_phone.setText(SharedPrefManager.getInstance(getApplicationContext()).getUserData().getPhone());
        tv_username.setText(SharedPrefManager.getInstance(getApplicationContext()).getUserData().getName());

        // The flag is true from onResume and false from onCreate; the two branches differ only in
        // the version suffix.
        if(reloadimage) {
            // An empty image path skips loading and leaves whatever the layout shows in IvUser.
            if(SharedPrefManager.getInstance(this).getUserData().getImage().length()>0
            ) {
                Picasso.get()
                        .load(SharedPrefManager.getInstance(this).getUserData().getImage() + version
                        )
                        .placeholder(R.drawable.image_loading)
                        .error(R.drawable.no_image)
                        .into(IvUser);
            }
        }else{

            if(SharedPrefManager.getInstance(this).getUserData().getImage().length()>0
            ) {
                Picasso.get()
                        .load(SharedPrefManager.getInstance(this).getUserData().getImage()
                        )
                        .placeholder(R.drawable.image_loading)
                        .error(R.drawable.no_image)
                        .into(IvUser);
            }
        }

    }

    @OnClick({R.id.iv_back, R.id.iv_edit})
    public void handleClicks(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                // Hands the press to the inherited back handling.
                super.onBackPressed();
                break;
            case R.id.iv_edit:
                // Opening the editor pauses this screen; onResume then refreshes the fields and
                // photo when the user comes back.
                startActivity(new Intent(this, EditProfileActivity.class));
                break;
        }
    }
}
