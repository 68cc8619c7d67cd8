/*
 * Shows a two-column grid of products that a presenter fetches page by page for a URL segment,
 * which is "special-products" unless the "url" argument overrides it. onCreateView binds the
 * views, lets setupUI build the presenter, list, adapter and scroll pagination, resolves the URL,
 * then requests the first page; the presenter answers through onProductsListResponse, which
 * appends to the adapter. Adding to cart needs a logged-in user and a product with units, and the
 * basket dialog reports back through onAddToCartResult. The host must be a HomeActivity, whose
 * main toolbar is hidden while this fragment lives and restored on destroy.
 */
package com.bravador.alothaimuser.BottomNavigationPackage.Main.OffersPackage;

import android.animation.Animator;
import android.app.Dialog;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bravador.alothaimuser.AuthPackage.Login.LoginActivity;
import com.bravador.alothaimuser.BottomNavigationPackage.Cart.AddToBasketDialog.AddToBasketDialogFragment;
import com.bravador.alothaimuser.BottomNavigationPackage.Cart.AddToBasketDialog.AddToCartResultInterface;
import com.bravador.alothaimuser.BottomNavigationPackage.Cart.CartDetails.CartDetailsActivity;
import com.bravador.alothaimuser.BottomNavigationPackage.Main.ProductDetails.ProductDetailsActivity;
import com.bravador.alothaimuser.HomePackage.HomeActivity;
import com.bravador.alothaimuser.Models.ProductListResponse.Product;
import com.bravador.alothaimuser.R;
import com.bravador.alothaimuser.Utils.CircleAnimationUtil;
import com.bravador.alothaimuser.Utils.IInternetUtility;
import com.bravador.alothaimuser.Utils.LanguageType;
import com.bravador.alothaimuser.Utils.ParentClass;
import com.bravador.alothaimuser.Utils.ParentFragment;
import com.bravador.alothaimuser.Utils.SharedPrefManager;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class OffersMainFragment extends ParentFragment implements IOffersView, AddToCartResultInterface {

    @BindView(R.id.recOffers)
    RecyclerView recOffers;
    @BindView(R.id.lin)
    LinearLayout lin;

    OffersListPresenter mPresenter;
    GridLayoutManager mGridLayoutManager;
    OffersListAdapter offersListAdapter;
    List<Product> mProductList;
    @BindView(R.id.actionBar)
    View actionBar;
    /**
     * Armed by a drag and cleared once a page is requested, so each drag can start at most one
     * request.
     */
    private boolean Loading;
    /**
     * Image tapped in the last add-to-cart, kept so onAddToCartResult can animate it after the
     * dialog finishes.
     */
    ImageView productImage;
    String currentUrl = "special-products";


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_offers_main, container, false);
        ButterKnife.bind(this, view);
        // setupUI must run before the request below because it creates mPresenter, and isThereUrl
        // must run first so the first page already uses any overridden URL.
        setupUI();
        isThereUrl();
        mPresenter.getProductsList(language, mPaginate,currentUrl);
        ((HomeActivity) getActivity()).hideMainToolBar();
        setupActionBar();
        // Sets the app language to Arabic through ParentClass, then setLanguages applies a locale
        // built from the inherited language field to the context resources.
        ParentClass.setLanguage(getContext(), "arabic", "ar");
        setLanguages("arabic");
        return view;
    }

    private void setupActionBar() {
        ImageView iv_back = actionBar.findViewById(R.id.iv_back);
        iv_back.setOnClickListener(view -> getActivity().onBackPressed());
    }

    private void isThereUrl() {
        // A missing bundle or a null "url" string leaves the default segment in place.
        if (getArguments() != null && getArguments().getString("url") != null)
            currentUrl = getArguments().getString("url");
    }

    @Override
    public void setupUI() {
        super.setupUI();
        // The retry callback reads mPresenter only when it runs, by which point the lines below
        // have assigned it.
        onRetryClick();
        mPresenter = new OffersListPresenter(this);
        mProductList = new ArrayList<>();
        mGridLayoutManager = new GridLayoutManager(getActivity(), 2);
        offersListAdapter = new OffersListAdapter(mProductList);
        recOffers.setHasFixedSize(true);
        recOffers.setLayoutManager(mGridLayoutManager);
        recOffers.setAdapter(offersListAdapter);
        recOffers.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // A drag arms the next page only while no page is on its way.
                if (newState == RecyclerView.SCROLL_STATE_DRAGGING && progress_bar.getVisibility() != View.VISIBLE) {
                    Loading = true;
                }
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Upward scrolls (negative dy) never trigger a load.
                if (dy >= 0) {
                    int visibleItemCount = mGridLayoutManager.getChildCount();
                    int totalItemCount = mGridLayoutManager.getItemCount();
                    int pastVisiblesItems = mGridLayoutManager.findFirstVisibleItemPosition();
                    // request the next page once the end of the list is reached
                    if (Loading) {
                        // Example: 10 items, first visible at position 6 and 4 on screen gives 6 +
                        // 4 = 10 >= 10, so the bottom is reached.
                        if ((visibleItemCount + pastVisiblesItems) >= totalItemCount) {
                            // The inherited mPaginate is passed to the presenter with each request
                            // and is not advanced here; the <= lets a request go out while the
                            // current page equals total_pages.
                            if (mPaginate.getCurrentPage() <= mPaginate.getTotal_pages()) {
                                mPresenter.getProductsList(language, mPaginate,currentUrl);
                                // Disarming here stops the further onScrolled calls of the same
                                // gesture from repeating the request.
                                Loading = false;
                            }
                        }
                    }
                }
            }
        });
        handleRvOnItemClicks();
    }

    private void handleRvOnItemClicks() {
        offersListAdapter.setOnClickListener(new OffersListAdapter.ProductListClickListener() {
            @Override
            public void OnItemClick(int position) {
                openProductDetailsActivity(position);
            }

            @Override
            public void OnAddToCartClick(Product product, ImageView imageView) {
                // Guests get the login dialog instead of the basket dialog.
                if (SharedPrefManager.getInstance(getContext()).getLoginStatus()) {
                    // A null or empty units list blocks the dialog and shows a toast instead.
                    if (product.getUnits() != null && product.getUnits().size() > 0) {
                        Bundle bundle = new Bundle();
                        bundle.putSerializable("product", product);
                        productImage = imageView;
                        showAddToBasketDialogFragment(bundle);
                    } else {
                        Toast.makeText(getContext(), R.string.no_units_for_this_products, Toast.LENGTH_LONG).show();
                    }
                } else
                    showLoginDialog();
            }

            @Override
            public void OnIncreaseClick(int position, TextView tv_quantity, ImageView productImage) {

            }

            @Override
            public void OnDecreaseClick(int position, TextView tv_quantity) {

            }

        });
    }

    @Override
    public void onProductsListResponse(List<Product> products) {
        hideProgressDialog();
        hideLoadMoreProgress();
        // Passes the inherited empty-state view to ParentClass.isEmptyArray; products are appended
        // only when that check reports a non-empty page.
        if (!ParentClass.isEmptyArray(products.toArray(), v_empty))
            offersListAdapter.addProductList(products);
    }

    private void openProductDetailsActivity(int position) {
        Intent intent = new Intent(getActivity(), ProductDetailsActivity.class);
        // The product id is sent as a String under "productID", read from mProductList at the
        // tapped position.
        intent.putExtra("productID", String.valueOf(mProductList.get(position).getId()));
        startActivity(intent);
    }

    private void openCartDetailsActivity() {
        Intent intent = new Intent(getActivity(), CartDetailsActivity.class);
        startActivity(intent);
    }

    public void onRetryClick() {
        super.setRetryClickListener(new IInternetUtility() {
            @Override
            public void onRetryClick() {
                mPresenter.getProductsList(language, mPaginate, currentUrl);
            }
        });
    }

    public void makeFlyAnimation(ImageView targetView) {
        ImageView destView = getActivity().findViewById(R.id.img_Cart);
        // Moves a copy of the tapped image toward the activity's img_Cart view over 500 ms; the
        // listener callbacks do nothing.
        new CircleAnimationUtil().attachActivity(getActivity()).setTargetView(targetView).setMoveDuration(500).setDestView(destView).setAnimationListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animator) {

            }

            @Override
            public void onAnimationEnd(Animator animator) {

            }

            @Override
            public void onAnimationCancel(Animator animator) {

            }

            @Override
            public void onAnimationRepeat(Animator animator) {

            }
        }).startAnimation();
    }

    @Override
    public void onAddToCartResult() {
        // Without a stored image, only the add-to-basket sound plays; either way the host then
        // refreshes its cart count.
        if (productImage != null) makeFlyAnimation(productImage);
        else ParentClass.playAddToBasketSound(getContext());

        ((HomeActivity) getActivity()).getCartCount();
    }

    private void showAddToBasketDialogFragment(Bundle bundle) {
        FragmentManager fragmentManager = getFragmentManager();
        AddToBasketDialogFragment addToBasketDialogFragment = new AddToBasketDialogFragment();
        addToBasketDialogFragment.setArguments(bundle);
        // Registering this fragment as target with request code 1 gives the dialog a reference to
        // it, and this fragment implements AddToCartResultInterface for the result.
        addToBasketDialogFragment.setTargetFragment(this, 1);
        addToBasketDialogFragment.show(fragmentManager, "addToBasketDialogFragment");
    }

    private void showLoginDialog() {
        final Dialog dialog = new Dialog(getContext(), R.style.NewDialog1);
        dialog.setContentView(R.layout.add_cart_login_dialog_layout);
        // Back and outside touches cannot close it; the login button dismisses it before opening
        // LoginActivity.
        dialog.setCancelable(false);
        Button loginBtn = dialog.findViewById(R.id.loginBtn);
        loginBtn.setOnClickListener(view -> {
            dialog.dismiss();
            Intent intent = new Intent(getContext(), LoginActivity.class);
            startActivity(intent);
        });
        dialog.show();
    }

    @Override
    public void onDestroy() {
        // After the superclass teardown, the host's main toolbar is shown again, undoing
        // hideMainToolBar from onCreateView.
        super.onDestroy();
        ((HomeActivity) getActivity()).showMainToolBar();
    }

    private void setLanguages(String typeChanged) {
        // The LanguageType object only receives the passed type; the locale applied below comes
        // from the language field, and updating the resources changes the language of views
        // inflated afterwards.
        LanguageType languageType = new LanguageType();
        languageType.languageType =typeChanged;
        Configuration configuration = new Configuration();
        configuration.locale = new Locale(language);
        getContext().getResources().updateConfiguration(configuration, getContext().getResources().getDisplayMetrics());
    }

}
