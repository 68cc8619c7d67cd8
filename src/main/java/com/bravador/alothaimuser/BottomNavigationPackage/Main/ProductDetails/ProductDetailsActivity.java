/*
 * Shows one product's detail screen. setupUI asks the presenter for the product, and setData fills
 * the units, name, description, status, rating, similar products, comments and image slider from
 * the reply. Further comment pages are requested when the comments list is dragged and scrolled to
 * its end. A new comment from the dialog goes out through the presenter's addComment. The cart
 * badge follows a LiveData held by the presenter and is refreshed after each add-to-basket result,
 * which also plays a fly animation or a sound. Adding to the basket or commenting needs a
 * logged-in user in SharedPrefManager.
 */
package com.bravador.alothaimuser.BottomNavigationPackage.Main.ProductDetails;

import android.animation.Animator;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bravador.alothaimuser.AuthPackage.Login.LoginActivity;
import com.bravador.alothaimuser.BottomNavigationPackage.Cart.AddToBasketDialog.AddToBasketDialogFragment;
import com.bravador.alothaimuser.BottomNavigationPackage.Cart.AddToBasketDialog.AddToCartResultInterface;
import com.bravador.alothaimuser.BottomNavigationPackage.Cart.CartDetails.CartDetailsActivity;
import com.bravador.alothaimuser.Models.ProductDetailsResponse.Data;
import com.bravador.alothaimuser.Models.ProductListResponse.Product;
import com.bravador.alothaimuser.R;
import com.bravador.alothaimuser.Utils.CircleAnimationUtil;
import com.bravador.alothaimuser.Utils.IInternetUtility;
import com.bravador.alothaimuser.Utils.ParentActivity;
import com.bravador.alothaimuser.Utils.ParentClass;
import com.bravador.alothaimuser.Utils.SharedPrefManager;

import java.util.ArrayList;
import java.util.List;

import ru.tinkoff.scrollingpagerindicator.ScrollingPagerIndicator;

/**
 * Implements ProductDetailsView for the presenter's results and AddToCartResultInterface, whose
 * onAddToCartResult is where a finished basket add is handled.
 */
public class ProductDetailsActivity extends ParentActivity implements ProductDetailsView, AddToCartResultInterface {
    @BindView(R.id.rv_product_images)
    RecyclerView rv_product_images;
    @BindView(R.id.rv_comments)
    RecyclerView rv_comments;
    @BindView(R.id.tv_product_name)
    TextView tv_product_name;
    @BindView(R.id.tv_product_describtions)
    TextView tv_product_describtions;
    @BindView(R.id.tv_rates_num)
    TextView tv_rates_num;
    /**
     * Built in setupUI before anything uses it. The details request and the cart-count observer in
     * handleCartProductsCount both go through it.
     */
    ProductDetailsPrsenter productDetailsPrsenter;
    @BindView(R.id.rate_bar)
    RatingBar rate_bar;
    @BindView(R.id.tv_product_status)
    TextView tv_product_status;
    @BindView(R.id.tv_product_qty)
    TextView tv_product_qty;
    @BindView(R.id.indicator)
    ScrollingPagerIndicator indicator;
    @BindView(R.id.li_no_comments)
    LinearLayout li_no_comments;
    productsImagesListAdapter productsImagesListAdapter;
    ProductsDetailsCommentslistAdapter productsDetailsCommentslistAdapter;
    int counter = 0;
    String productID;
    /**
     * Set true when a drag starts and cleared once a load-more request is sent, so one drag sends
     * at most one request.
     */
    boolean Loading = false;
    boolean MoreComments = false;
    @BindView(R.id.btn_increase)
    Button btn_increase;
    @BindView(R.id.btn_decrease)
    Button btn_decrease;
    @BindView(R.id.tv_basketProductsCount)
    TextView tv_basketProductsCount;
    @BindView(R.id.lin)
    LinearLayout lin;
    @BindView(R.id.li_products)
    LinearLayout li_products;
    @BindView(R.id.rv_productsList)
    RecyclerView rv_productsList;
    List<Product> mProductList;
    LinearLayoutManager mLinearLayoutManager;
    ProductListAdapter2 mProductListAdapter;
    // make fly animation
    @BindView(R.id.iv_basket)
    ImageView iv_basket;
    /**
     * Holds a view only when a similar product's add button opened the basket dialog.
     * onAddToCartResult reads it to pick the animation over the sound.
     */
    ImageView productImage;
    @BindView(R.id.relative)
    LinearLayout relative;
    Product dummyProduct;
    /**
     * The product handed to the basket dialog by the main add button. It stays empty until
     * setSelectedProductData fills it.
     */
    Product selectedProduct;
    String productQuantity;
    UnitsListAdapter unitsListAdapter;
    @BindView(R.id.rvUnits)
    RecyclerView rvUnits;
    int availbleQuntaity;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_product_details);
        // Must run before setupUI, which touches the bound views and adapters.
        ButterKnife.bind(this);
        // The extra may be absent, and setSelectedProductData later parses this value with
        // Integer.valueOf, so a missing or non-numeric id fails there.
        productID = getIntent().getStringExtra("productID");
        setupUI();
        SetSliderScreenWidth();
    }

    /**
     * Reads the default display's metrics for its width in pixels, e.g. a 1080-pixel-wide screen
     * gives the slider a 1080 by 1080 box.
     */
    private void SetSliderScreenWidth() {
        DisplayMetrics dm = new DisplayMetrics();
        //Get the screen width and height
        WindowManager windowmanager = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
        Display display = windowmanager.getDefaultDisplay();
        display.getMetrics(dm);

        // make the slider square, as wide as the screen
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                relative.setLayoutParams(new LinearLayout.LayoutParams(dm.widthPixels, dm.widthPixels));
            }
        });
    }

    @Override
    public void setupUI() {
        super.setupUI();
        // Created empty so the add button can be tapped safely before any data arrives.
        selectedProduct = new Product();
        productDetailsPrsenter = new ProductDetailsPrsenter(ProductDetailsActivity.this);
        // The progress dialog is hidden again in setData when the first response comes back.
        showProgressDialog();
        // First load: more and isComment are both false, so setData treats it as a full load and
        // not a comment page.
        productDetailsPrsenter.getProductDetails(productID, token, language, false, mPaginate,false);
        // The units list starts empty, and setData adds the units only on the first load.
        unitsListAdapter = new UnitsListAdapter(new ArrayList<>());
        rvUnits.setAdapter(unitsListAdapter);
        rvUnits.setLayoutManager(new LinearLayoutManager(ProductDetailsActivity.this));

        LinearLayoutManager manager = new LinearLayoutManager(getApplicationContext(),
                LinearLayoutManager.HORIZONTAL, false);
        rv_product_images.setLayoutManager(manager);

        productsImagesListAdapter = new productsImagesListAdapter(new ArrayList<>());
        rv_product_images.setAdapter(productsImagesListAdapter);
        // The page indicator tracks the horizontal image list, which holds one image once setData
        // runs.
        indicator.attachToRecyclerView(rv_product_images);


        LinearLayoutManager commentsLayoutManager = new LinearLayoutManager(this);

        productsDetailsCommentslistAdapter = new ProductsDetailsCommentslistAdapter(new ArrayList<>());
        rv_comments.setLayoutManager(commentsLayoutManager);
        rv_comments.setAdapter(productsDetailsCommentslistAdapter);
        // Paging for comments: a drag arms Loading, and the next downward scroll that brings the
        // last item into view sends one request. Example: 10 items with 4 visible starting at
        // position 6 gives 4 + 6 = 10 >= 10, so a page is requested.
        rv_comments.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                    Loading = true;
                    MoreComments = true;
                }
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // A dy of zero also counts, so a layout pass that reports no movement can still
                // trigger the check.
                if (dy >= 0) { //check for scroll down
                    int visibleItemCount = commentsLayoutManager.getChildCount();
                    int totalItemCount = commentsLayoutManager.getItemCount();
                    int pastVisiblesItems = commentsLayoutManager.findFirstVisibleItemPosition();
                    if (Loading) {
                        if ((visibleItemCount + pastVisiblesItems) >= totalItemCount) {
                            // A request is sent only while the current page is not above the total
                            // page count in mPaginate.
                            if (mPaginate.getCurrentPage() <= mPaginate.getTotal_pages()) {
                                productDetailsPrsenter.getProductDetails(productID, token, language, true, mPaginate,true);
                                // Clearing the flag keeps later scroll events in the same drag
                                // from sending the request again.
                                Loading = false;
                            }

                        }
                    }
                }
            }
        });

        // Registers the badge observer, then asks for the count, so the reply lands on the badge.
        handleCartProductsCount(tv_basketProductsCount);
        getCartCount();
        setupSimilarProductsPart();

    }

    /**
     * Sets up the horizontal list of similar products. Its click handlers find items by position
     * in mProductList, the list handed to the adapter.
     */
    private void setupSimilarProductsPart() {
        mProductList = new ArrayList<>();
        mLinearLayoutManager = new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false);
        mProductListAdapter = new ProductListAdapter2(mProductList);
        rv_productsList.setHasFixedSize(true);
        rv_productsList.setLayoutManager(mLinearLayoutManager);
        rv_productsList.setAdapter(mProductListAdapter);

        mProductListAdapter.setOnClickListener(new ProductListAdapter2.ProductListClickListener() {
            @Override
            public void OnItemClick(int position) {
                openProductDetailsActivity(position);
            }

            @Override
            public void OnIncreaseClick(int position, TextView tv_quantity, ImageView iv_productImage) {
            }

            @Override
            public void OnDecreaseClick(int position, TextView tv_quantity) {

            }

            @Override
            public void OnAddToCartClick(int position, ImageView iv_productImage) {
                // Logged in with units: remember the image, then open the basket dialog. Logged in
                // with no units: show a toast. Logged out: show a snackbar on lin.
                Product product = mProductList.get(position);
                boolean isLogin = SharedPrefManager.getInstance(getApplicationContext()).getLoginStatus();
                if (isLogin) {
                    if (product.getUnits() != null && product.getUnits().size() > 0) {
                        Bundle bundle = new Bundle();
                        bundle.putSerializable("product", product);
                        // Kept so onAddToCartResult can fly this image to the basket icon after
                        // the add succeeds.
                        productImage = iv_productImage;
                        showAddToBasketDialogFragment(bundle);
                    } else {
                        Toast.makeText(getApplicationContext(), R.string.no_units_for_this_products, Toast.LENGTH_LONG).show();
                    }
                } else {
                    ParentClass.snackBar(lin, getResources().getString(R.string.log_in_first_to_add));
                }
            }
        });
    }

    /**
     * Opens a new instance of this same screen. The id goes in as a string because onCreate reads
     * a string extra and setSelectedProductData parses it back to an int.
     */
    private void openProductDetailsActivity(int position) {
        Intent intent = new Intent(ProductDetailsActivity.this, ProductDetailsActivity.class);
        intent.putExtra("productID", String.valueOf(mProductList.get(position).getId()));
        startActivity(intent);

    }

    /**
     * These four overrides only delegate to ParentActivity.
     */
    @Override
    public void showProgressDialog() {
        super.showProgressDialog();
    }

    @Override
    public void hideProgressDialog() {
        super.hideProgressDialog();
    }

    @Override
    public void getErrorMessage(String message, int statusCode, Throwable t, Boolean isToast) {
        super.getErrorMessage(message, statusCode, t, isToast);
    }

    @Override
    public void setRetryClickListener(IInternetUtility listener) {
        super.setRetryClickListener(listener);
    }


    /**
     * One handler for all bound taps, chosen by view id. Basket add and comment both check the
     * login flag first. The basket icon opens the cart screen.
     */
    @OnClick({R.id.btn_increase, R.id.btn_decrease, R.id.btn_addToBasket, R.id.iv_back, R.id.li_add_comment, R.id.iv_basket})
    public void handleClicks(View view) {
        switch (view.getId()) {
            case R.id.btn_addToBasket:
                if (SharedPrefManager.getInstance(this).getLoginStatus()) {
                    // selectedProduct starts empty and gets its units only in setData, so a tap
                    // before the details arrive shows the no-units toast.
                    if (selectedProduct.getUnits() != null && selectedProduct.getUnits().size() > 0) {
                        //show add to basket dialog
                        Bundle bundle = new Bundle();
                        bundle.putSerializable("product", selectedProduct);
                        showAddToBasketDialogFragment(bundle);
                    } else {
                        Toast.makeText(this, R.string.no_units_for_this_products, Toast.LENGTH_LONG).show();
                    }
                } else {
                    // A logged-out user gets a login dialog that cannot be cancelled, not a toast.
                    showLoginDialog();
                }
                break;
            case R.id.iv_back:
                finish();
                break;
            case R.id.li_add_comment:
                if (SharedPrefManager.getInstance(this).getLoginStatus()) {
                    ShowCommentDialog();
                } else {
                    Toast.makeText(this, getString(R.string.register_first), Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.iv_basket:
                Intent intent = new Intent(this, CartDetailsActivity.class);
                startActivity(intent);
                break;
        }
    }

    /**
     * Runs both for the first load and for comment pages; units, similar products and the image
     * are filled on the first load only.
     */
    @Override
    public void setData(Data product, boolean isLoadMore) {
        // Units are added only on the first load, so comment pages do not add them twice to the
        // list.
        if (!isLoadMore) unitsListAdapter.addMore(product.getUnits());
        // The discount is passed on every response, including comment pages.
        unitsListAdapter.setDiscount(product.getDiscount());
        // selectedProduct is refreshed on every response, so the basket dialog always gets the
        // latest units and price.
        setSelectedProductData(product);
        hideProgressDialog();
        // Both indicators are hidden because the same method ends the first load and each comment
        // page.
        hideLoadMoreProgress();
        tv_product_name.setText(product.getName());
        tv_product_describtions.setText(product.getDescription());

        // Only the exact value "special" gets the special label; any other status shows as normal.
        if (product.getStatus().equals("special")) {
            tv_product_status.setText(getString(R.string.special));
        } else {
            tv_product_status.setText(getString(R.string.normal));
        }

        if (product.getSimilarProducts() != null) {
            if (product.getSimilarProducts().size() > 0) {
                li_products.setVisibility(View.VISIBLE);
                if (!isLoadMore) mProductListAdapter.addProductList(product.getSimilarProducts());
            } else {
                li_products.setVisibility(View.GONE);
            }
        } else {
            li_products.setVisibility(View.GONE);
        }

        tv_rates_num.setText(product.getRatesCount() + " " + getString(R.string.rate));
        // Rates arrive as a string and are parsed as a float, e.g. "3.5" shows three and a half
        // stars. A non-numeric value throws NumberFormatException.
        rate_bar.setRating(Float.parseFloat(product.getRates()));

        availbleQuntaity = product.getQty();

        // A next comment page is added below; the reload after a new comment comes back as page 1
        // and replaces the list.
        if (isLoadMore && product.getComments().getPaginate().getCurrentPage() == 1) productsDetailsCommentslistAdapter.delete();
        // On a comment page the list always stays visible, even if the page is empty. On the first
        // load, zero comments shows li_no_comments instead.
        boolean hasComments = isLoadMore || product.getComments().getComments().size() > 0;
        rv_comments.setVisibility(hasComments ? View.VISIBLE : View.GONE);
        li_no_comments.setVisibility(hasComments ? View.GONE : View.VISIBLE);
        // Appends the page's comments, after the clear above when the reload came back as page 1.
        productsDetailsCommentslistAdapter.addmore(product.getComments().getComments());

        List<String> imgs = new ArrayList<>();
        // The slider gets a one-item list built from the single main image.
        imgs.add(product.getImage());
        // Only the main image goes into the slider.
        if (!isLoadMore) productsImagesListAdapter.addmore(imgs);

    }

    /**
     * Copies what the basket dialog needs into selectedProduct. The id comes from the intent
     * extra, not from data, and the discount field gets the price after discount.
     */
    private void setSelectedProductData(Data data) {
        selectedProduct.setId(Integer.valueOf(productID));
        selectedProduct.setImage(data.getImage());
        selectedProduct.setName(data.getName());
        selectedProduct.setUnits(data.getUnits());
        selectedProduct.setDiscount(data.getPriceAfterDiscount());
    }

    /**
     * An empty comment shows a toast and leaves the dialog open. A non-empty one closes the
     * dialog, shows the loading dialog and sends the rating as a string, e.g. 4 stars becomes
     * "4.0".
     */
    @Override
    public void ShowCommentDialog() {
        Dialog commentDialog = new Dialog(this, R.style.NewDialog1);
        commentDialog.setContentView(R.layout.add_comment_dialog_layout);
        commentDialog.setCancelable(true);
        commentDialog.setCanceledOnTouchOutside(true);
        commentDialog.show();
        EditText edt_comment = commentDialog.findViewById(R.id.edt_comment);
        Button addcomment_btn = commentDialog.findViewById(R.id.addcomment_btn);
        // This local rate_bar is the dialog's own bar and hides the product's rating bar field
        // inside this method.
        RatingBar rate_bar = commentDialog.findViewById(R.id.rate_bar);
        addcomment_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String comment = edt_comment.getText().toString();
                if (comment.length() > 0) {
                    commentDialog.dismiss();
                    showLoadingDialog();
                    productDetailsPrsenter.addComment(productID, token, language, comment, String.valueOf(rate_bar.getRating()), mPaginate);
                } else {
                    Toast.makeText(ProductDetailsActivity.this, getString(R.string.fill_comment), Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    /**
     * The string "0" hides the badge; any other value is shown as it is, e.g. "3".
     */
    private void handleCartProductsCount(TextView tv_basketProductsCount) {
        productDetailsPrsenter.getCartCountResponse().observe(this, s -> {
            if (!s.equals("0")) {
                tv_basketProductsCount.setVisibility(View.VISIBLE);
                tv_basketProductsCount.setText(s);
            } else {
                tv_basketProductsCount.setVisibility(View.GONE);
            }
        });
    }

    /**
     * The reply arrives through the LiveData observed in handleCartProductsCount, not as a return
     * value.
     */
    public void getCartCount() {
        productDetailsPrsenter.getCartCount(token);
    }

    /**
     * The product travels as a Serializable under the key "product", and the dialog is shown with
     * the tag "addToBasketDialogFragment".
     */
    private void showAddToBasketDialogFragment(Bundle args) {
        FragmentManager fragmentManager = getSupportFragmentManager();
        AddToBasketDialogFragment newFragment = new AddToBasketDialogFragment();
        newFragment.setArguments(args);
        newFragment.show(fragmentManager, "addToBasketDialogFragment");
    }

    @Override
    public void onAddToCartResult() {
        // productImage is cleared after each add, so a later add from the main button plays the
        // sound.
        if (productImage != null) makeFlyAnimation(productImage);
        else ParentClass.playAddToBasketSound(this);
        productImage = null;

        // Refreshes the badge after every add, whether it came from the main button or a similar
        // product.
        getCartCount();
    }

    /**
     * Moves a copy of targetView to the basket icon over 500 ms. All four listener callbacks are
     * empty, so nothing runs when it ends.
     */
    public void makeFlyAnimation(ImageView targetView) {
        // get the destination view - the basket icon
        ImageView destView = iv_basket;

        CircleAnimationUtil circleAnimationUtil = new CircleAnimationUtil();
        circleAnimationUtil.attachActivity(this).setTargetView(targetView)
                .setMoveDuration(500)
                .setDestView(destView)
                .setAnimationListener(new Animator.AnimatorListener() {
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
     * With setCancelable(false), back press does not close this dialog. The login button dismisses
     * it and opens LoginActivity on top of this screen.
     */
    private void showLoginDialog() {
        Dialog loginDialog = new Dialog(this, R.style.NewDialog1);
        loginDialog.setContentView(R.layout.add_cart_login_dialog_layout);
        loginDialog.setCancelable(false);
        Button login_btn = loginDialog.findViewById(R.id.loginBtn);
        login_btn.setOnClickListener(v -> {
            loginDialog.dismiss();
            startActivity(new Intent(this, LoginActivity.class));
        });
        loginDialog.show();
    }
}
