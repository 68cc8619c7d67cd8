/*
 * Shows a two-column grid of products and loads it page by page through ProductsListPresenter. The
 * grid can be filtered by category, banner or search text, taken from the launching intent or the
 * search box. onCreate binds views, runs setupUI and sends the first request. Later requests come
 * from scrolling to the last row, a search action or a retry tap, and all of them pass the
 * inherited mPaginate. The Loading flag keeps the scroll listener from sending another request
 * until isLoading(false) clears it, and the basket badge follows the presenter's cart count.
 */
package com.bravador.alothaimuser.BottomNavigationPackage.Main.Products;

import android.animation.Animator;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bravador.alothaimuser.AuthPackage.Login.LoginActivity;
import com.bravador.alothaimuser.BottomNavigationPackage.Cart.AddToBasketDialog.AddToBasketDialogFragment;
import com.bravador.alothaimuser.BottomNavigationPackage.Cart.AddToBasketDialog.AddToCartResultInterface;
import com.bravador.alothaimuser.BottomNavigationPackage.Cart.CartDetails.CartDetailsActivity;
import com.bravador.alothaimuser.BottomNavigationPackage.Main.ProductDetails.ProductDetailsActivity;
import com.bravador.alothaimuser.Models.ProductListResponse.Product;
import com.bravador.alothaimuser.R;
import com.bravador.alothaimuser.Utils.CircleAnimationUtil;
import com.bravador.alothaimuser.Utils.ParentActivity;
import com.bravador.alothaimuser.Utils.ParentClass;
import com.bravador.alothaimuser.Utils.SharedPrefManager;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class ProductsActivity extends ParentActivity implements IProductsView, AddToCartResultInterface {

    @BindView(R.id.rv_productsList)         RecyclerView rv_productsList;
    @BindView(R.id.edt_productsSearch)      EditText edt_productsSearch;
    @BindView(R.id.ll_searchHint)           LinearLayout ll_searchHint;
    @BindView(R.id.tv_basketProductsCount)  TextView tv_basketProductsCount;
    @BindView(R.id.iv_basket)                     ImageView iv_basket;
    @BindView(R.id.tv_categoryName)         TextView tv_categoryName;
    @BindView(R.id.lin)         LinearLayout lin;

    /**
     * These filters are passed to every request; null means no filter.
     */
    private String searchQuery = null;
    private Integer categoryId = null;
    private String categoryName = null;
    private Integer bannerId = null;
    /**
     * The image of the row whose add-to-basket tap last opened the dialog; onAddToCartResult
     * animates it.
     */
    ImageView productImage;

    ProductsListPresenter mPresenter;
    ProductListAdapter mProductListAdapter;
    GridLayoutManager mGridLayoutManager;
    /**
     * The same list the adapter holds, so openProductDetailsActivity can read products by adapter
     * position.
     */
    List<Product> mProductList;
    /**
     * True while a page request is pending. It is set here before requests from scrolling and
     * search, and cleared only through isLoading.
     */
    private boolean Loading;

    Product dummyProduct;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_products);
        ButterKnife.bind(this);
        setupUI();
        // setupUI must run first, because it creates mPresenter and reads the category, query and
        // banner filters this request uses.
        mPresenter.getProductsList(token, language, mPaginate, categoryId, searchQuery, bannerId);
    }

    @Override
    public void setupUI() {
        // Order matters: the filters are read before the presenter and adapter are created, and
        // the adapter's click listener is set only after the adapter exists.
        super.setupUI();
        // The retry lambda reads mPresenter when tapped, not when registered, so it works even
        // though the presenter is created a few lines later.
        onRetryClick();
        getDataFromPreviousFragment();
        mPresenter = new ProductsListPresenter(this);
        mProductList = new ArrayList<>();
        // GridLayoutManager extends LinearLayoutManager, which is why the scroll listener can cast
        // to LinearLayoutManager for findLastVisibleItemPosition.
        mGridLayoutManager = new GridLayoutManager(this, 2);
        mProductListAdapter = new ProductListAdapter(mProductList);
        rv_productsList.setHasFixedSize(true);
        rv_productsList.setLayoutManager(mGridLayoutManager);
        rv_productsList.setAdapter(mProductListAdapter);

        rv_productsList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                RecyclerView.LayoutManager mLayoutManager = Objects.requireNonNull(recyclerView.getLayoutManager());
                int totalItemCount = mLayoutManager.getItemCount();
                int lastVisibleItem = ((LinearLayoutManager) recyclerView.getLayoutManager()).findLastVisibleItemPosition();
                // Asks for the next page when no request is pending, the last item is visible and
                // the current page does not exceed the total. For example, with 20 rows a last
                // visible index of 19 meets 19 >= 20-1. Loading is set before the call because
                // onScrolled fires many times during one fling.
                if ( !Loading &&
                        lastVisibleItem >= totalItemCount-1 &&
                        mPaginate.getCurrentPage() <= mPaginate.getTotal_pages()) {
                    Loading = true;
                    mPresenter.getProductsList(token, language, mPaginate, categoryId,searchQuery, bannerId);
                }
                super.onScrolled(recyclerView, dx, dy);
            }
        });
        handleCartProductsCount(tv_basketProductsCount);
        handleRvOnItemClicks();
        handleSearchHint();
        handleSearchAction();
        getCartCount();
    }

    @Override
    public void isLoading(boolean isLoading) {
        Loading = isLoading;
    }

    /**
     * Bundle.getInt returns 0 for a missing key, so 0 is mapped to null, meaning no filter, for
     * both category and banner. For example, an intent with only category_id 5 gives categoryId 5
     * and bannerId null. With no category name, the name label is hidden.
     */
    private void getDataFromPreviousFragment() {
        Bundle bundle = getIntent().getExtras();
        if (bundle == null) return;
        categoryId = bundle.getInt("category_id");
        categoryName = bundle.getString("category_name");
        if (categoryId != null && categoryId == 0) categoryId = null;
        if (categoryName != null && categoryName.length() > 0){
            tv_categoryName.setText(categoryName);
        }else {
            tv_categoryName.setVisibility(View.GONE);
        }
        searchQuery = bundle.getString("query");
        bannerId = bundle.getInt("banner_id");
        if (bannerId != null && bannerId == 0) bannerId = null;
    }

    /**
     * Shows the search hint overlay only while the search box is empty.
     */
    private void handleSearchHint() {
        edt_productsSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                if (charSequence.length() == 0){
                    ll_searchHint.setVisibility(View.VISIBLE);
                }else {
                    ll_searchHint.setVisibility(View.GONE);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
    }

    private void handleSearchAction() {
        edt_productsSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
                // Returning true marks the search action as handled; any other editor action
                // returns false and is left to default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH){
                    searchQuery = edt_productsSearch.getText().toString();
                    // A search resets paging to page 1 and empties the grid before requesting; an
                    // empty query drops the filter and reloads the whole list the same way.
                    if (searchQuery.equals("")) searchQuery = null;
                    mPaginate.setCurrentPage(1);
                    mPaginate.setTotal(0);
                    mProductListAdapter.clearData();
                    // Setting Loading here also blocks the scroll listener while the grid is
                    // empty. With zero rows, findLastVisibleItemPosition returns -1, which meets
                    // -1 >= 0-1 and would otherwise send a second request.
                    Loading = true;
                    mPresenter.getProductsList(token, language, mPaginate, categoryId, searchQuery, bannerId);
                    return true;
                }
                return false;
            }
        });
    }

    /**
     * Shows AddToBasketDialogFragment with the given bundle as its arguments, under the tag
     * addToBasketDialogFragment.
     */
    private void showAddToBasketDialogFragment(Bundle bundle) {
        FragmentManager fm = getSupportFragmentManager();
        AddToBasketDialogFragment addToBasketDialogFragment = new AddToBasketDialogFragment();
        addToBasketDialogFragment.setArguments(bundle);
        addToBasketDialogFragment.show(fm, "addToBasketDialogFragment");
    }

    private void handleRvOnItemClicks() {
        mProductListAdapter.setOnClickListener(new ProductListAdapter.ProductListClickListener() {
            @Override
            public void OnItemClick(int position) {
                openProductDetailsActivity(position);
            }

            @Override
            public void OnDecreaseClick(int position, TextView tv_quantity) {

            }

            @Override
            public void OnIncreaseClick(int position, TextView tv_quantity, ImageView iv_productImage) {

            }

            // Logged-out users get the login prompt. Logged-in users get the dialog only if the
            // product has at least one unit, and a toast otherwise. The tapped image is stored so
            // onAddToCartResult can animate it.
            @Override
            public void OnAddToCartClick(Product productAdded, ImageView iv_productImage) {
                if (SharedPrefManager.getInstance(getApplicationContext()).getLoginStatus()) {
                    if (productAdded.getUnits() != null && productAdded.getUnits().size() > 0) {
                        Bundle bundle = new Bundle();
                        bundle.putSerializable("product", productAdded);
                        productImage = iv_productImage;
                        showAddToBasketDialogFragment(bundle);
                    } else {
                        Toast.makeText(getApplicationContext(), R.string.no_units_for_this_products, Toast.LENGTH_LONG).show();
                    }
                } else {
                    showLoginDialog();
                }
            }
        });
    }

    /**
     * Hides both the first-load and load-more progress, then appends the page only when
     * isEmptyArray, which also receives v_empty, returns false.
     */
    @Override
    public void onProductsListResponse(List<Product> productsList) {
        hideProgressDialog();
        hideLoadMoreProgress();
        if (!ParentClass.isEmptyArray(productsList.toArray(), v_empty)){
            mProductListAdapter.addProductList(productsList);
        }
    }

    @OnClick({R.id.iv_back, R.id.iv_basket})
    void handleActionBarClicks(View view) {
        switch (view.getId()){
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_basket:
                openCartDetailsActivity();
                break;
        }
    }

    private void openProductDetailsActivity(int position) {
        Intent intent = new Intent(this, ProductDetailsActivity.class);
        // The product id is sent as a String extra under the key productID.
        intent.putExtra("productID", String.valueOf(mProductList.get(position).getId()));
        startActivity(intent);
    }

    private void openCartDetailsActivity() {
        Intent intent = new Intent(this, CartDetailsActivity.class);
        startActivity(intent);
    }

    /**
     * Retry hides the no-internet view and repeats the request with the current filters and
     * paging.
     */
    public void onRetryClick() {
        super.setRetryClickListener(() -> {
            v_noInternet.setVisibility(View.GONE);
            mPresenter.getProductsList(token, language, mPaginate, categoryId, searchQuery, bannerId);
        });
    }
    /**
     * The badge follows the presenter's cart-count LiveData while this activity's lifecycle is
     * active. A count of "0" hides it, and any other string is shown as it is.
     */
    private void handleCartProductsCount(TextView tv_basketProductsCount) {
        mPresenter.getCartCountResponse().observe(this, new Observer<String>() {
            @Override
            public void onChanged(String s) {
                if (!s.equals("0")){
                    tv_basketProductsCount.setVisibility(View.VISIBLE);
                    tv_basketProductsCount.setText(s);
                }else {
                    tv_basketProductsCount.setVisibility(View.GONE);
                }
            }
        } );
    }
    /**
     * Asks the presenter for a fresh count; this runs at setup and after every add-to-cart result.
     */
    public void getCartCount(){
        mPresenter.getCartCount(token);
    }

    /**
     * Hands the given image and the basket icon to CircleAnimationUtil as target and destination,
     * with a move duration of 500, then starts it. The listener does nothing in any callback.
     */
    public void makeFlyAnimation(ImageView targetView) {
        ImageView destView = iv_basket;
        new CircleAnimationUtil().attachActivity(this).setTargetView(targetView).setMoveDuration(500).setDestView(destView).setAnimationListener(new Animator.AnimatorListener() {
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

    /**
     * Either animates the stored product image or, when none was stored, plays the add-to-basket
     * sound. The badge count is refreshed in both cases.
     */
    @Override
    public void onAddToCartResult() {
        if (productImage != null) {
            makeFlyAnimation(productImage);
        } else {
            ParentClass.playAddToBasketSound(ProductsActivity.this);
        }
        getCartCount();
    }


    /**
     * The dialog cannot be cancelled, so back presses and outside taps do not close it. Its login
     * button dismisses it and opens LoginActivity.
     */
    private void showLoginDialog(){
        Dialog dialog = new Dialog(ProductsActivity.this, R.style.NewDialog1);
        dialog.setContentView(R.layout.add_cart_login_dialog_layout);
        dialog.setCancelable(false);

        Button login = dialog.findViewById(R.id.loginBtn);
        login.setOnClickListener(view -> {
            dialog.dismiss();
            startActivity(new Intent(ProductsActivity.this, LoginActivity.class));
        });
        dialog.show();
    }
}
