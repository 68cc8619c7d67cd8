/*
 * Builds the home screen. It asks HomePrsenter for the home page data and shows a progress dialog;
 * when the presenter calls onResponse, it fills two sliders, three lists and a banner image from
 * one Data object. Taps on categories, banners, offers and products start ProductsActivity,
 * OfferDetailsActivity or ProductDetailsActivity with ids in the intent extras, and the two cards
 * swap other fragments into the activity's homeContainer. Adding to the cart needs a logged-in
 * user and a product with units. The tapped image is kept in a field so onAddToCartResult can fly
 * it to HomeActivity's cart icon. Errors and retries go through the ParentFragment error and retry
 * hooks.
 */
package com.bravador.alothaimuser.BottomNavigationPackage.Main.Home;

import android.animation.Animator;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.cardview.widget.CardView;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.github.islamkhsh.CardSliderViewPager;
import com.bravador.alothaimuser.AuthPackage.Login.LoginActivity;
import com.bravador.alothaimuser.BottomNavigationPackage.Cart.AddToBasketDialog.AddToBasketDialogFragment;
import com.bravador.alothaimuser.BottomNavigationPackage.Cart.AddToBasketDialog.AddToCartResultInterface;
import com.bravador.alothaimuser.BottomNavigationPackage.Main.OfferDetails.OfferDetailsActivity;
import com.bravador.alothaimuser.BottomNavigationPackage.Main.OffersPackage.OffersMainFragment;
import com.bravador.alothaimuser.BottomNavigationPackage.Main.ProductDetails.ProductDetailsActivity;
import com.bravador.alothaimuser.BottomNavigationPackage.Main.Products.ProductsActivity;
import com.bravador.alothaimuser.BottomNavigationPackage.Main.discountsList.DiscountsFragment;
import com.bravador.alothaimuser.HomePackage.HomeActivity;
import com.bravador.alothaimuser.Models.HomeResponse.Banner;
import com.bravador.alothaimuser.Models.HomeResponse.Data;
import com.bravador.alothaimuser.Models.ProductListResponse.Product;
import com.bravador.alothaimuser.R;
import com.bravador.alothaimuser.Utils.CircleAnimationUtil;
import com.bravador.alothaimuser.Utils.IInternetUtility;
import com.bravador.alothaimuser.Utils.ParentClass;
import com.bravador.alothaimuser.Utils.ParentFragment;
import com.bravador.alothaimuser.Utils.ReplaceFragment;
import com.bravador.alothaimuser.Utils.SharedPrefManager;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;
import java.util.TimerTask;

/**
 * Implements AddToCartResultInterface so it can be set as the target fragment of
 * AddToBasketDialogFragment and react once an item is added.
 */
public class HomeFragment extends ParentFragment implements AddToCartResultInterface {

    @BindView(R.id.rv_new_departments)
    RecyclerView rv_new_departments;
    @BindView(R.id.rv_departments)
    RecyclerView rv_departments;
    /**
     * Products of the last home response. Item taps in rv_new_departments index into this list,
     * and it stays null until onResponse runs.
     */
    List<Product> productList;
    HomeDepartmentsListAdapter homeDepartmentsListAdapter;
    ProductAdapter productsAdapter;
    Product dummyProduct;
    @BindView(R.id.cardSliderOffers)
    CardSliderViewPager cardSliderOffers;
    @BindView(R.id.cardSliderMainBanner)
    CardSliderViewPager cardSliderMainBanner;
    @BindView(R.id.rvOffers)
    RecyclerView rvOffers;
    @BindView(R.id.lin)
    LinearLayout lin;
    @BindView(R.id.ivBannerImage)
    ImageView ivBannerImage;
    @BindView(R.id.crdDiscounts)
    CardView crdDiscounts;
    @BindView(R.id.crdOffers)
    CardView crdOffers;
    OffersAdapter offersListAdapter;
    /**
     * Image view of the last product sent to the add-to-basket dialog. onAddToCartResult animates
     * from it, and plays only a sound while it is null.
     */
    ImageView productImage;

    /**
     * Two adapters of the same class, one for the main banner slider and one for the offers
     * slider, each backed by its own list below.
     */
    HomeOffersCardSliderAdapter mainBannerCardSliderAdapter;
    HomeOffersCardSliderAdapter mHomeOffersCardSliderAdapter;
    /**
     * These lists are handed to the slider adapters, which refill them in place, so the click
     * handlers read the tapped banner straight from them by position.
     */
    List<Banner> mainBannerList;
    List<Banner> mOfferList;

    /**
     * State of AutoScrollTask: the index it last scrolled to, and whether it is moving back toward
     * the start.
     */
    int position = 0;
    boolean end = false;
    /**
     * Created in setupUI and reused by the retry listener.
     */
    HomePrsenter homePrsenter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_home, container, false);
        // Binding must happen before setupUI, which touches the bound RecyclerViews and sliders.
        ButterKnife.bind(this, view);
        setupUI();
        return view;
    }

    @Override
    public void setupUI() {
        super.setupUI();
        // Created before the first request and before the retry listener is registered, since both
        // use it.
        homePrsenter = new HomePrsenter(this);
        onRetryClick();
        showProgressDialog();
        // The request is sent before the adapters exist. This works because Retrofit delivers the
        // response on the main thread later, after setupUI has returned and the adapters are set;
        // token and language are inherited fields.
        homePrsenter.getHomeDepartments(token, language);

        // Categories show in a two-column grid, and new products in a horizontal row.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(), 2);
        homeDepartmentsListAdapter = new HomeDepartmentsListAdapter(new ArrayList<>());

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity(),
                LinearLayoutManager.HORIZONTAL, false);
        productsAdapter = new ProductAdapter(new ArrayList<>());

        rv_departments.setLayoutManager(gridLayoutManager);
        rv_new_departments.setLayoutManager(linearLayoutManager);

        rv_departments.setAdapter(homeDepartmentsListAdapter);
        rv_new_departments.setAdapter(productsAdapter);

        homeDepartmentsListAdapter.OpenObjectPage(new HomeDepartmentsListAdapter.RecycleDepartmentsClickInterface() {
            @Override
            public void OnDepartmentClickListener(String parentID, String catName) {
                Intent intent = new Intent(getActivity(), ProductsActivity.class);
                // The category id arrives as a string and is sent as an int, so a non-numeric id
                // throws NumberFormatException here.
                intent.putExtra("category_id", Integer.parseInt(parentID));
                intent.putExtra("category_name", catName);
                startActivity(intent);
            }
        });
        productsAdapter.setOnClickListener(new ProductAdapter.ProductListClickListener() {
            @Override
            public void OnItemClick(int pos) {
                Intent intent = new Intent(getActivity(), ProductDetailsActivity.class);
                // The id is looked up in productList, not in the adapter, so productList must hold
                // the same items in the same order that onResponse gave productsAdapter.
                intent.putExtra("productID", String.valueOf(productList.get(pos).getId()));
                startActivity(intent);
            }

            @Override
            public void OnAddToCartClick(Product mProduct, ImageView iv_productImage) {
                boolean LoggedIn = SharedPrefManager.getInstance(getContext()).getLoginStatus();
                if (LoggedIn) {

                    // A product with a null or empty units list cannot go to the basket dialog, so
                    // the user gets a toast instead.
                    if (mProduct.getUnits() != null && mProduct.getUnits().size() > 0) {
                        Bundle data = new Bundle();
                        data.putSerializable("product", mProduct);
                        // Stored before the dialog opens so that onAddToCartResult can animate
                        // from this image.
                        productImage = iv_productImage;
                        showAddToBasketDialogFragment(data);
                    } else {
                        Toast.makeText(getContext(), R.string.no_units_for_this_products, Toast.LENGTH_LONG).show();
                    }

                } else {
                    // Logged-out users on this list get a snackbar on lin, while the offers list
                    // shows a login dialog.
                    ParentClass.snackBar(lin, getResources().getString(R.string.log_in_first_to_add));
                }
            }

            // Quantity buttons do nothing on the home screen.
            @Override
            public void OnDecreaseClick(int pos, TextView tv_quantity) {

            }

            @Override
            public void OnIncreaseClick(int pos, TextView tv_quantity, ImageView iv_productImage) {

            }
        });

        mOfferList = new ArrayList<>();

        // start of Offers slider
        mHomeOffersCardSliderAdapter = new HomeOffersCardSliderAdapter(mOfferList, (v, pos) -> {
            // Open offer details activity as we have 2 kind of data
            if (mOfferList.get(pos).getType().equals(Banner.TYPE_OFFER)) {
                // Offer banners open OfferDetailsActivity with the id as a string. Every other
                // banner type opens ProductsActivity with the raw id under banner_id.
                Intent intent = new Intent(getActivity(), OfferDetailsActivity.class);
                intent.putExtra("id", mOfferList.get(pos).getId().toString());
                startActivity(intent);
            } else {
                Intent intent = new Intent(getActivity(), ProductsActivity.class);
                intent.putExtra("banner_id", mOfferList.get(pos).getId());
                startActivity(intent);
            }
        });
        cardSliderOffers.setAdapter(mHomeOffersCardSliderAdapter);
        // End of Offers slider

        // start of Main Banner slider
        mainBannerList = new ArrayList<>();
        // Main banners have one target: ProductsActivity, filtered by banner_id.
        mainBannerCardSliderAdapter = new HomeOffersCardSliderAdapter(mainBannerList, (v, pos) -> {
            Intent intent = new Intent(getActivity(), ProductsActivity.class);
            intent.putExtra("banner_id", mainBannerList.get(pos).getId());
            startActivity(intent);
        });
        cardSliderMainBanner.setAdapter(mainBannerCardSliderAdapter);
        // End of Main Banner slider

        setupOffersRv();
        handleOffersDiscountClicks();
    }

    private void handleOffersDiscountClicks() {
        // crdOffers opens DiscountsFragment and crdDiscounts opens OffersMainFragment. Each is
        // swapped into R.id.homeContainer, with a string resource passed as the third argument.
        crdOffers.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                DiscountsFragment newFrag = new DiscountsFragment();

                ReplaceFragment.getInstance(v.getContext()).replaceFragment(newFrag, R.id.homeContainer, getString(R.string.offer));
            }
        });
        crdDiscounts.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                OffersMainFragment newFrag = new OffersMainFragment();
                Bundle data = new Bundle();
                newFrag.setArguments(data);
                ReplaceFragment.getInstance(v.getContext()).replaceFragment(newFrag, R.id.homeContainer, getString(R.string.discount));
            }
        });
    }

    /**
     * Builds the horizontal offers row with an empty adapter that onResponse fills later. Its taps
     * open product details or start the add-to-basket flow.
     */
    private void setupOffersRv() {
        offersListAdapter = new OffersAdapter(new ArrayList<>());
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity(),
                LinearLayoutManager.HORIZONTAL, false);
        rvOffers.setAdapter(offersListAdapter);
        rvOffers.setLayoutManager(linearLayoutManager);
        offersListAdapter.setOnClickListener(new OffersAdapter.ProductListClickListener() {
            @Override
            public void OnItemClick(int pos) {
                openProductDetailsActivity(pos);
            }

            @Override
            public void OnAddToCartClick(Product mProduct, ImageView iv_productImage) {
                boolean LoggedIn = SharedPrefManager.getInstance(getContext()).getLoginStatus();
                if (LoggedIn) {

                    if (mProduct.getUnits() != null && mProduct.getUnits().size() > 0) {
                        Bundle data = new Bundle();
                        data.putSerializable("product", mProduct);
                        productImage = iv_productImage;
                        showAddToBasketDialogFragment(data);
                    } else {
                        Toast.makeText(getContext(), R.string.no_units_for_this_products, Toast.LENGTH_LONG).show();
                    }
                } else {
                    // Logged-out users here get a login dialog instead of a snackbar.
                    showLoginDialog();
                }
            }

            @Override
            public void OnDecreaseClick(int pos, TextView tv_quantity) {

            }

            @Override
            public void OnIncreaseClick(int pos, TextView tv_quantity, ImageView iv_productImage) {

            }
        });
    }

    private void openProductDetailsActivity(int pos) {
        Intent productDetailsIntent = new Intent(getActivity(), ProductDetailsActivity.class);
        // The product is read from the adapter's own list, unlike the new-products row, which uses
        // productList.
        productDetailsIntent.putExtra("productID", String.valueOf(offersListAdapter.mProductsList.get(pos).getId()));
        startActivity(productDetailsIntent);
    }

    private void showLoginDialog() {
        // Not cancelable, so back presses and outside taps do not close it. The login button
        // dismisses it before opening LoginActivity.
        final Dialog dialog = new Dialog(getContext(), R.style.NewDialog1);
        dialog.setContentView(R.layout.add_cart_login_dialog_layout);
        dialog.setCancelable(false);

        Button btnLogin = dialog.findViewById(R.id.loginBtn);

        btnLogin.setOnClickListener(v -> {
            dialog.dismiss();
            startActivity(new Intent(getContext(), LoginActivity.class));

        });

        dialog.show();
    }

    @Override
    public void showProgressDialog() {
        super.showProgressDialog();
    }

    @Override
    public void hideProgressDialog() {
        super.hideProgressDialog();
    }

    /**
     * HomePrsenter reports every error path here: a body message, an HTTP status message, or a
     * Throwable with code 0.
     */
    @Override
    public void getErrorMessage(String errorMsg, int code, Throwable t, Boolean isToast) {
        super.getErrorMessage(errorMsg, code, t, isToast);
    }

    /**
     * HomePrsenter calls this when the body's value flag is true. It hides the progress dialog and
     * pushes each part of Data into its adapter or view.
     */
    public void onResponse(Data data) {
        hideProgressDialog();

        // Kept so that taps in rv_new_departments can find product ids.
        productList = data.getProducts();
        productsAdapter.addProductList(productList);
        mHomeOffersCardSliderAdapter.addCardsList(data.getOffersBanner());
        offersListAdapter.addProductList(data.getOffers());

        homeDepartmentsListAdapter.addmore(data.getCategories());
        mainBannerCardSliderAdapter.addCardsList(data.getMainBanner());
        // Picasso rejects an empty path string, so an empty image value is replaced by a non-empty
        // one before loading. A path that fails to load shows no_image.
        String imagePrefix = data.getMain_description().getImage();
        if (imagePrefix.length() == 0)
            imagePrefix = "00";

        Picasso.get()
                .load(imagePrefix)
                .placeholder(R.drawable.image_loading)
                .error(R.drawable.no_image)
                .into(ivBannerImage);
    }

    /**
     * Registers the retry action with ParentFragment without running it. On retry, the action
     * hides the inherited no-internet view, shows the progress dialog and repeats the same home
     * request.
     */
    public void onRetryClick() {
        super.setRetryClickListener(new IInternetUtility() {
            @Override
            public void onRetryClick() {
                v_noInternet.setVisibility(View.GONE);
                showProgressDialog();
                homePrsenter.getHomeDepartments(token, language);
            }
        });
    }

    @Override
    public void onAddToCartResult() {
        // With a remembered image, that image flies to the cart icon; without one, a sound alone
        // marks the add. Either way HomeActivity refreshes its cart count, so this fragment must
        // be hosted by HomeActivity or the cast fails.
        if (productImage != null) {
            makeFlyAnimation(productImage);
        } else {
            ParentClass.playAddToBasketSound(getContext());
        }
        ((HomeActivity) getActivity()).getCartCount();
    }


    private void showAddToBasketDialogFragment(Bundle data) {
        FragmentManager fm = getFragmentManager();
        AddToBasketDialogFragment addToBasketDialogFragment = new AddToBasketDialogFragment();
        addToBasketDialogFragment.setArguments(data);
        // HomeFragment is set as the target fragment with request code 1, which lets the dialog
        // reach this fragment's onAddToCartResult.
        addToBasketDialogFragment.setTargetFragment(HomeFragment.this, 1);
        addToBasketDialogFragment.show(fm, "addToBasketDialogFragment");
    }

    public void makeFlyAnimation(ImageView targetView) {
        // The cart icon of the hosting HomeActivity is where the animation ends.
        ImageView img_Cart = ((HomeActivity) getActivity()).img_Cart;

        // Moves targetView to the cart icon over 500 ms; every animation callback is left empty.
        new CircleAnimationUtil().attachActivity(getActivity()).setTargetView(targetView)
                .setMoveDuration(500).setDestView(img_Cart).setAnimationListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {

            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        }).startAnimation();
    }

    // Scrolls the departments list forward to the end, then back to the start
    private class AutoScrollTask extends TimerTask {
        @Override
        public void run() {
            // Flips direction at both ends. For 3 items, position goes 0, 1, 2, 1, 0, 1, because
            // reaching index 2 sets end and reaching 0 clears it.
            if (position == homeDepartmentsListAdapter.getItemCount() - 1)
                end = true;
            else if (position == 0)
                end = false;

            if (!end)
                position++;
            else
                position--;
            rv_departments.smoothScrollToPosition(position);
        }
    }
}
