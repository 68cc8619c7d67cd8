/*
 * Hosts the main screen: a toolbar with product search and a cart button, a bottom navigation bar
 * whose tabs swap fragments through HomePresenter.setFragment, and a notification badge. onCreate
 * forces Arabic and creates the presenter first, because every later step calls it. It then
 * requests counts, builds the toolbar, opens the orders or home fragment depending on the
 * launching intent, and wires tab clicks. Back navigation pops the fragment back stack and the
 * last title in ReplaceFragment's list together, then reselects the tab for the title now on top.
 * The isBack flag keeps that reselection from pushing a new fragment.
 */
package com.bravador.alothaimuser.HomePackage;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.lifecycle.Observer;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.bravador.alothaimuser.AuthPackage.Login.LoginActivity;
import com.bravador.alothaimuser.BottomNavigationPackage.Cart.CartDetails.CartDetailsActivity;
import com.bravador.alothaimuser.BottomNavigationPackage.Main.Departments.departmentsFragment;
import com.bravador.alothaimuser.BottomNavigationPackage.Main.Home.HomeFragment;
import com.bravador.alothaimuser.BottomNavigationPackage.Main.OrdersPackage.OrdersFragment;
import com.bravador.alothaimuser.BottomNavigationPackage.Main.Products.ProductsActivity;
import com.bravador.alothaimuser.BottomNavigationPackage.More.MoreFragment;
import com.bravador.alothaimuser.BottomNavigationPackage.More.Notification.NotificationsFragment;
import com.bravador.alothaimuser.R;
import com.bravador.alothaimuser.Utils.BottomNavigationUtils;
import com.bravador.alothaimuser.Utils.LanguageType;
import com.bravador.alothaimuser.Utils.ParentClass;
import com.bravador.alothaimuser.Utils.ReplaceFragment;
import com.bravador.alothaimuser.Utils.SharedPrefManager;
import com.bravador.alothaimuser.Utils.VersionChecker;

import java.util.Locale;

public class HomeActivity extends AppCompatActivity implements HomeView {


    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.bottom_nav)
    BottomNavigationView bottom_nav;
    LinearLayout More;
    @BindView(R.id.bottomNav)
    RelativeLayout bottomNav;
    public ImageView img_Cart;
    boolean isBack = false;
    public HomePresenter mHomePresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fresco is initialized before setContentView so that any Fresco views in the layout can
        // be created.
        Fresco.initialize(this);
        setContentView(R.layout.activity_home);
        ButterKnife.bind(this);
        // ParentClass.setLanguage receives fixed Arabic values on every launch, and setLanguages
        // below applies the "ar" locale to this activity's resources.
        ParentClass.setLanguage(getContext(),"arabic","ar");
        setLanguages("arabic");

        // The presenter must exist before the calls that follow, since each of them uses
        // mHomePresenter.
        mHomePresenter=new HomePresenter(this);
        mHomePresenter.getOffersCount();

        getNotificationsCount();
        setToolBar();
        checkUserComingFrom();
        VersionChecker.checkForUpdate(this);
        handleBottomNavigationClicks();
    }

    /**
     * Requests the unread notification count only for a logged-in user; the result arrives in
     * onNotificationCountResult. Unlike getCartCount, the token is sent without a "Bearer "
     * prefix.
     */
    private void getNotificationsCount()
    {
        SharedPrefManager sharedPrefManager=SharedPrefManager.getInstance(getContext());
        if (sharedPrefManager.getLoginStatus())
        {
            mHomePresenter.getNotificationsCount(sharedPrefManager.getUserData().getToken());
        }
    }
    public void checkUserComingFrom() {
        // getExtras returns null when the launching intent has no extras; that launch opens home.
        Bundle bundle=getIntent().getExtras() != null ? getIntent().getExtras() : new Bundle();
        Log.d("pushpush",bundle.getBoolean("isNotification",false)+"");
        // A launch from a notification opens the orders fragment directly, passing on order_id (0
        // if absent) and type ("" if absent).
        if (bundle.getBoolean("isNotification",false)){
            OrdersFragment fragment=new OrdersFragment();
            Bundle arguments=new Bundle();
            arguments.putBoolean("isNotification",true);
            arguments.putInt("order_id",bundle.getInt("order_id",0));
            arguments.putString("type",bundle.getString("type",""));
            fragment.setArguments(arguments);
            mHomePresenter.setFragment(fragment,getResources().getString(R.string.order));
        }else {
            mHomePresenter.setFragment(new HomeFragment(), getResources().getString(R.string.home));
        }
    }

    /**
     * Each tab pushes its fragment with its title through setFragment unless isBack is set; during
     * back navigation, reselecting a tab only clears the flag. The category, orders and more tabs
     * also refresh the notification badge. Returning true lets the tab show as selected, and
     * returning false for unknown ids leaves the selection unchanged.
     */
    public void handleBottomNavigationClicks() {

        bottom_nav.setOnNavigationItemSelectedListener(item -> {
            switch (item.getItemId()) {

                case R.id.homeFragment:
                    if (!isBack)
                        mHomePresenter.setFragment(new HomeFragment(), getResources().getString(R.string.home));
                    isBack = false;
                    return true;

                case R.id.catgoriesFragment:
                        // isBack is set by onBackPressed, so reselecting a tab during back
                        // navigation highlights it without pushing a new fragment.
                        if (!isBack) {
                            mHomePresenter.setFragment(new departmentsFragment(), getResources().getString(R.string.category));
                            getNotificationsCount();
                            return true;
                        }
                        isBack = false;
                        return true;

                case R.id.ordersFragment:
                        if (!isBack) {
                            OrdersFragment fragment=new OrdersFragment();
                            Bundle bundle=new Bundle();
                            bundle.putBoolean("isNotification",false);
                            fragment.setArguments(bundle);
                            mHomePresenter.setFragment(fragment, getResources().getString(R.string.order));
                            getNotificationsCount();
                            return true;
                        }
                        isBack = false;
                        return true;

                // Without login, the login dialog opens instead of the fragment. The tab still
                // returns true, and its badge is cleared either way.
                case R.id.notificationsFragment:
                        if (!isBack) {
                            SharedPrefManager sharedPrefManager = SharedPrefManager.getInstance(getContext());
                            if (!sharedPrefManager.getLoginStatus()) {
                                showLoginDialog();
                            } else {
                                mHomePresenter.setFragment(new NotificationsFragment(), getResources().getString(R.string.notifications));
                            }
                            BottomNavigationUtils.removeBadge(bottom_nav, R.id.notificationsFragment);
                            return true;
                        }
                        BottomNavigationUtils.removeBadge(bottom_nav, R.id.notificationsFragment);
                        isBack = false;
                        return true;

                case R.id.moreFragment:
                        if (!isBack) {
                            mHomePresenter.setFragment(new MoreFragment(), getResources().getString(R.string.more));
                            getNotificationsCount();
                            return true;
                        }
                        isBack = false;
                        return true;

            }
            return false;
        });

    }

    /**
     * Builds a custom toolbar view holding the logo, search box, cart icon and cart count. It adds
     * that view to the toolbar only after search, the cart count and the cart click are wired.
     * ivCart and img_Cart are found by the same id, so both refer to one view.
     */
    @Override
    public void setToolBar() {
        setSupportActionBar(toolbar);

        LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        final View customView = inflater.inflate(R.layout.view_home_toolbar, null);
        ImageView ivCart = customView.findViewById(R.id.img_Cart);
        final ImageView ivLogo = customView.findViewById(R.id.ivLogo);
        TextView tv_basketProductsCount = customView.findViewById(R.id.tv_basketProductsCount);
        img_Cart = customView.findViewById(R.id.img_Cart);
        final SearchView searchViewProducts = customView.findViewById(R.id.searchViewProducts);
        handleSearch(searchViewProducts, img_Cart, tv_basketProductsCount, ivCart, ivLogo);

        // The cart count is requested and observed only for a logged-in user; otherwise the count
        // view keeps its layout state.
        if (SharedPrefManager.getInstance(this).getLoginStatus()) {
            getCartCount();
        }
        handleCartProductsCount(tv_basketProductsCount);

        ivCart.setOnClickListener(v -> {
            startActivity(new Intent(this, CartDetailsActivity.class));
        });
        toolbar.addView(customView);
    }

    /**
     * Submitting a non-empty query opens ProductsActivity with it as the "query" extra, and
     * returning true marks the submit as handled. While the box holds text, the logo, cart icon
     * and count are hidden; clearing the box shows them again.
     */
    private void handleSearch(SearchView searchViewProducts, ImageView img_Cart, TextView tv_basketProductsCount, ImageView ivCart, ImageView ivLogo) {
        searchViewProducts.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                if (query != null && query.length() > 0) {
                    Intent intent = new Intent(HomeActivity.this, ProductsActivity.class);
                    intent.putExtra("query", query);
                    startActivity(intent);
                }
                return true;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                if (newText != null && newText.length() > 0) {
                    img_Cart.setVisibility(View.GONE);
                    tv_basketProductsCount.setVisibility(View.GONE);
                    ivCart.setVisibility(View.GONE);
                    ivLogo.setVisibility(View.GONE);
                } else {
                    img_Cart.setVisibility(View.VISIBLE);
                    tv_basketProductsCount.setVisibility(View.VISIBLE);
                    ivCart.setVisibility(View.VISIBLE);
                    ivLogo.setVisibility(View.VISIBLE);
                }
                return true;
            }
        });
    }


    @Override
    public void onBackPressed() {
        // Set first so that the tab selection triggered by switchBottomMenu below does not push a
        // fresh fragment.
        isBack = true;
        Log.d("OOO", getSupportFragmentManager().getBackStackEntryCount() + "   " + getSupportFragmentManager().getFragments().size() + "   " +
                ReplaceFragment.getInstance(this).getFragments().size());

        // With one entry or fewer, back leaves the activity. Otherwise the fragment pop and the
        // removal of the last title keep ReplaceFragment's list parallel to the back stack, and
        // the new last title picks the tab and becomes preTitle. Example: titles [home, category,
        // order] become [home, category], the category tab is selected and preTitle becomes
        // category.
        if (getSupportFragmentManager().getBackStackEntryCount() > 1) {
            getSupportFragmentManager().popBackStackImmediate();
            ReplaceFragment.getInstance(this).getFragments()
                    .remove(ReplaceFragment.getInstance(this).getFragments().size()- 1);

            switchBottomMenu(ReplaceFragment.getInstance(this).getFragments().get(
                    ReplaceFragment.getInstance(this).getFragments().size()- 1));
            mHomePresenter.preTitle = ReplaceFragment.getInstance(this).getFragments().get(
                    ReplaceFragment.getInstance(this).getFragments().size()- 1);

            Log.d("OOO",ReplaceFragment.getInstance(this).getFragments().get(
                    ReplaceFragment.getInstance(this).getFragments().size()- 1));

        } else {
            finish();
        }

    }


    /**
     * Compares the title with the localized tab names; any title that matches none of home,
     * category, order or notifications selects the more tab. Selecting a tab fires the navigation
     * listener.
     */
    @Override
    public void switchBottomMenu(String title) {
        if (title.equals(getResources().getString(R.string.home)))
            bottom_nav.setSelectedItemId(R.id.homeFragment);
        else if (title.equals(getResources().getString(R.string.category)))
            bottom_nav.setSelectedItemId(R.id.catgoriesFragment);
        else if (title.equals(getResources().getString(R.string.order)))
            bottom_nav.setSelectedItemId(R.id.ordersFragment);
        else if (title.equals(getResources().getString(R.string.notifications)))
            bottom_nav.setSelectedItemId(R.id.notificationsFragment);
        else
            bottom_nav.setSelectedItemId(R.id.moreFragment);
    }

    /**
     * setCancelable(false) blocks back-key and outside-touch dismissal, so the dialog closes
     * through its login button, which then opens LoginActivity.
     */
    private void showLoginDialog() {
        final Dialog loginDialog = new Dialog(this, R.style.NewDialog1);
        loginDialog.setContentView(R.layout.add_cart_login_dialog_layout);
        loginDialog.setCancelable(false);

        Button loginBtn = loginDialog.findViewById(R.id.loginBtn);
        loginBtn.setOnClickListener(v -> {
            loginDialog.dismiss();
            startActivity(new Intent(this, LoginActivity.class));
        });
        loginDialog.show();
    }
    /**
     * Sets the badge text from the count: above 9 shows "+9" (e.g. 12 gives "+9"), 0 removes the
     * badge, and any other value shows itself (e.g. 5 gives "5").
     */
    @Override
    public void onNotificationCountResult(int result) {
        if (result> 9)
            BottomNavigationUtils.showBadge(getApplicationContext(), bottom_nav, R.id.notificationsFragment, "+9");
        else if (result== 0)
            BottomNavigationUtils.removeBadge(bottom_nav,R.id.notificationsFragment);
        else
            BottomNavigationUtils.showBadge(getApplicationContext(), bottom_nav, R.id.notificationsFragment, String.valueOf(result));

    }

    @Override
    public void onOfferCountCome(int result) {
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Resets the presenter's preTitle, the title onBackPressed last restored, to empty.
        mHomePresenter.preTitle="";
    }

    /**
     * Observing with this activity as lifecycle owner stops updates once it is destroyed. A count
     * of "0" hides the badge view; any other string is shown as it is.
     */
    private void handleCartProductsCount(TextView tv_basketProductsCount) {
        if (SharedPrefManager.getInstance(this).getLoginStatus()) {
            mHomePresenter.getCartCountResponse().observe(this, new Observer<String>() {
                @Override
                public void onChanged(String count) {

                    if (!count.equals("0")) {
                        tv_basketProductsCount.setVisibility(View.VISIBLE);
                        tv_basketProductsCount.setText(count);
                    } else {
                        tv_basketProductsCount.setVisibility(View.GONE);
                    }
                }
            });
        }
    }

    public void hideMainToolBar() {
        toolbar.setVisibility(View.GONE);
    }

    public void showMainToolBar() {
        toolbar.setVisibility(View.VISIBLE);
    }

    public void getCartCount() {
        // The cart request takes the token with a "Bearer " prefix.
        String token = "Bearer " + SharedPrefManager.getInstance(this).getUserData().getToken();
        mHomePresenter.getCartCount(token);
    }

    /**
     * Selecting the home tab runs the navigation listener, which pushes a new HomeFragment unless
     * isBack is set.
     */
    public void goToHome() {
        bottom_nav.setSelectedItemId(R.id.homeFragment);
    }
    /**
     * Stores the name in LanguageType and applies an "ar" locale whatever the argument is.
     */
    private void setLanguages(String Language) {

        new LanguageType().languageType = Language;

        Configuration config = new Configuration();
        config.locale = new Locale("ar");
        this.getContext().getResources().updateConfiguration(config, this.getContext().getResources().getDisplayMetrics());
    }
    /**
     * Returns this activity typed as HomeActivity, for use where a Context is needed.
     */
    @Override
    public HomeActivity getContext() {
        return this;
    }
}
