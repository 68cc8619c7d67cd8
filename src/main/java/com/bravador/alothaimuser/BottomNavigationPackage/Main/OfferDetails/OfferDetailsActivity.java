/*
 * Shows one offer, identified by the "id" intent extra. It asks OfferDetailsPrsenter for the
 * details and fills the screen in the setData callback: name, price, rating, image, included
 * products and the first comments. The comment list is paged. A drag arms a one-shot flag, and
 * reaching the end then asks for the next page with isComment true. setData handles that reply by
 * redrawing the comments and the rating only. The basket badge follows the presenter's cart-count
 * LiveData, which is requested at start and again after each add-to-cart result. Commenting and
 * adding to the basket both check the login status in SharedPrefManager first.
 */
package com.bravador.alothaimuser.BottomNavigationPackage.Main.OfferDetails;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bravador.alothaimuser.AuthPackage.Login.LoginActivity;
import com.bravador.alothaimuser.BottomNavigationPackage.Cart.AddOfferToBasketDialog.AddOfferToBasketDialogFragment;
import com.bravador.alothaimuser.BottomNavigationPackage.Cart.AddOfferToBasketDialog.AddOfferToCartResultInterface;
import com.bravador.alothaimuser.BottomNavigationPackage.Cart.CartDetails.CartDetailsActivity;
import com.bravador.alothaimuser.BottomNavigationPackage.Main.ProductDetails.ProductsDetailsCommentslistAdapter;
import com.bravador.alothaimuser.BottomNavigationPackage.Main.ProductDetails.productsImagesListAdapter;
import com.bravador.alothaimuser.Models.ProductListResponse.Product;
import com.bravador.alothaimuser.Models.offerDetailsResponse.Data;
import com.bravador.alothaimuser.R;
import com.bravador.alothaimuser.Utils.IInternetUtility;
import com.bravador.alothaimuser.Utils.ParentActivity;
import com.bravador.alothaimuser.Utils.ParentClass;
import com.bravador.alothaimuser.Utils.SharedPrefManager;

import java.util.ArrayList;
import java.util.List;

import ru.tinkoff.scrollingpagerindicator.ScrollingPagerIndicator;

public class OfferDetailsActivity extends ParentActivity implements OffersDetailsView, AddOfferToCartResultInterface {
    @BindView(R.id.iv_basket)
    ImageView iv_basket;
    @BindView(R.id.tv_basketProductsCount)
    TextView tv_basketProductsCount;
    @BindView(R.id.lin)
    LinearLayout lin;
    @BindView(R.id.relative)
    LinearLayout relative;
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
    @BindView(R.id.rate_bar)
    RatingBar rate_bar;
    @BindView(R.id.tv_product_status)
    TextView tv_product_status;
    @BindView(R.id.tv_product_qty)
    TextView tv_product_qty;
    @BindView(R.id.tv_before_sale)
    TextView tv_before_sale;
    @BindView(R.id.tv_after_sale)
    TextView tv_after_sale;
    @BindView(R.id.indicator)
    ScrollingPagerIndicator indicator;
    @BindView(R.id.rvProducts)
    RecyclerView rvProducts;

     /**
      * Both adapters start with empty lists in setupUI and get their content only from setData.
      */
     productsImagesListAdapter productsImagesListAdapter;
     ProductsDetailsCommentslistAdapter productsDetailsCommentslistAdapter;
    /**
     * Created in setupUI with this activity as its view, and every network request on this screen
     * goes through it.
     */
    OfferDetailsPrsenter offerDetailsPrsenter;

    @BindView(R.id.li_no_comments)
    LinearLayout li_no_comments;
     OffersProductslistAdapter offersProductslistAdapter;

    @BindView(R.id.btn_increase)
    Button btn_increase;
    @BindView(R.id.btn_decrease)
    Button btn_decrease;

    /**
     * Parsed to an int in two places, so it has to be a numeric string or those parses throw
     * NumberFormatException.
     */
    String offerId;
    String productQuantity;
    /**
     * Null until the first setData call and unboxed when the add-to-basket bundle is built, so
     * that path needs a response to have arrived.
     */
    Double offerPrice;
    Product selectedProduct;
    int availbleQuntaity;
    int counter =0;
    /**
     * Set by a user drag on the comment list and cleared once a next-page request is sent, so each
     * drag triggers at most one request.
     */
    boolean Loading = false;
    boolean MoreComments = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_offer_details);
        // Binding has to follow setContentView because it looks the views up in that layout, and
        // setupUI already uses the bound fields.
        ButterKnife.bind(this);
        // getStringExtra returns null when the extra is absent.
        offerId=   getIntent().getStringExtra("id");
        setupUI();
    }
    @Override
    public void setupUI() {
        super.setupUI();

         offersProductslistAdapter =new OffersProductslistAdapter(new ArrayList<>());
        rvProducts.setLayoutManager(new LinearLayoutManager(this));
        rvProducts.setAdapter(offersProductslistAdapter);

        selectedProduct=new Product();
        // The presenter must exist before handleCartProductsCount and getCartCount below, since
        // both call it.
        offerDetailsPrsenter = new OfferDetailsPrsenter(this);
        showProgressDialog();
        // First load with needpaginate and isComment false, so setData takes the full-screen
        // branch. token, language and mPaginate are not declared here and come from
        // ParentActivity.
        offerDetailsPrsenter.getOfferDetails(offerId, token,language,false, mPaginate,false);
        LinearLayoutManager manager = new LinearLayoutManager(getApplicationContext(),
                LinearLayoutManager.HORIZONTAL, false);
        rv_product_images.setLayoutManager(manager);
        productsImagesListAdapter=new productsImagesListAdapter(new ArrayList<>());
        rv_product_images.setAdapter(productsImagesListAdapter);
        // The indicator follows the horizontal image list and shows which image is in view.
        indicator.attachToRecyclerView(rv_product_images);
        LinearLayoutManager commentsLayoutManager = new LinearLayoutManager(this);
        productsDetailsCommentslistAdapter=new ProductsDetailsCommentslistAdapter(new ArrayList<>());
        rv_comments.setLayoutManager(commentsLayoutManager);
        rv_comments.setAdapter(productsDetailsCommentslistAdapter);


        rv_comments.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Only a drag by the user arms loading; programmatic scrolls and flings that
                // settle do not.
                if(newState== RecyclerView.SCROLL_STATE_DRAGGING){
                    Loading = true;
                    MoreComments=true;

                }
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Scrolling down (dy > 0) and layout passes (dy 0) are checked; upward scrolls
                // never load more.
                if(dy>=0){
                    int visibleItemCount = commentsLayoutManager.getChildCount();
                    int totalItemCount = commentsLayoutManager.getItemCount();
                    int firstVisibleItemPosition = commentsLayoutManager.findFirstVisibleItemPosition();
                    // Fires once the last item is on screen: for example, 10 items with first
                    // visible position 6 and 4 visible gives 6 + 4 = 10 >= 10.
                    if (Loading&& (visibleItemCount + firstVisibleItemPosition >= totalItemCount))
                    {
                        // Stops asking once the current page passes the total, as read from the
                        // shared mPaginate object.
                        if(mPaginate.getCurrentPage()<=mPaginate.getTotal_pages()){
                            offerDetailsPrsenter.getOfferDetails(offerId, token,language,true, mPaginate,true);

                            // Disarms until the next drag, so the onScrolled calls that follow do
                            // not send duplicate requests.
                            Loading=false;
                        }

                    }

                }

            }
        });
        // The observer is attached before getCartCount so that the count it returns reaches the
        // badge.
        handleCartProductsCount(tv_basketProductsCount);
        getCartCount();



    }
    @Override
    public void showProgressDialog() {
        super.showProgressDialog();
    }

    @Override
    public void hideProgressDialog() {
        super.hideProgressDialog();
    }

    @Override
    public void getErrorMessage(String message, int code, Throwable t, Boolean isToast) {
        super.getErrorMessage(message, code, t, isToast);
    }

    @Override
    public void setRetryClickListener(IInternetUtility retryListener) {
        super.setRetryClickListener(retryListener);
    }
    @OnClick({R.id.btn_addToBasket,R.id.iv_back,R.id.iv_basket,R.id.li_add_comment,R.id.btn_decrease,R.id.btn_increase})
    public void handleClicks(View v){
        switch(v.getId())
        {
            case R.id.li_add_comment:
                // A logged-out user only gets a toast here, whereas the basket button opens a
                // login dialog.
                if (SharedPrefManager.getInstance(this).getLoginStatus())
                    ShowCommentDialog();
                else
                    Toast.makeText(this, getString(R.string.register_first), Toast.LENGTH_SHORT).show();
                break;
            case R.id.iv_back:
                finish();
                break;
                case R.id.iv_basket:
                startActivity(new Intent(OfferDetailsActivity.this,CartDetailsActivity.class));
                break;
                case R.id.btn_addToBasket:
                    if(!SharedPrefManager.getInstance(this).getLoginStatus()){
                        showLoginDialog();
                    }else {
                        Bundle bundle = new Bundle();
                        // The dialog fragment reads these keys. parseInt throws if offerId is not
                        // numeric, and offerPrice must not be null when it is unboxed.
                        bundle.putInt("offerId", Integer.parseInt(offerId));
                        bundle.putDouble("offerPrice",offerPrice);
                        showAddToBasketDialogFragment(bundle);
                    }
                    break;
        }

    }
    @Override
    public void setData(Data data,boolean isMoreComments) {
        // Runs for every reply, including comment pages, so the price and the selected product are
        // refreshed each time.
        offerPrice = data.getPrice();
          setSelectedProductData(data);
        hideProgressDialog();
        hideLoadMoreProgress();
        if(!isMoreComments) {
            tv_product_name.setText(data.getName());
            offersProductslistAdapter.addmore(data.getProducts());
            // Double.toString output, for example 12.5 gives "12.5" and 10 gives "10.0".
            tv_after_sale.setText(data.getPrice().toString());
            tv_rates_num.setText(data.getRates_count() + " " + getString(R.string.rate));
            // For example "3.5" gives 3.5f. A non-numeric string throws NumberFormatException.
            rate_bar.setRating(Float.parseFloat(data.getRates()));
            List<String> list = new ArrayList<>();
            list.add(data.getImage());
            productsImagesListAdapter.addmore(list);
            if (data.getComments().getComments().size() > 0) {
                rv_comments.setVisibility(View.VISIBLE);
                li_no_comments.setVisibility(View.GONE);
                // With exactly one comment the list height is switched to wrap its content. With
                // more comments the height set in the layout is kept.
                if(data.getComments().getComments().size() ==1)
                    rv_comments.getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;

                productsDetailsCommentslistAdapter.addmore(data.getComments().getComments());
            } else {
                li_no_comments.setVisibility(View.VISIBLE);
                rv_comments.setVisibility(View.GONE);
            }
         }else if(isMoreComments ){
            li_no_comments.setVisibility(View.GONE);
            rv_comments.setVisibility(View.VISIBLE);
            // A next comment page is added below; the reload after a new comment comes back as
            // page 1 and replaces the list. The rating is redrawn because the new comment may have
            // changed it.
            if (data.getComments().getPaginate().getCurrentPage() == 1) productsDetailsCommentslistAdapter.delete();

            productsDetailsCommentslistAdapter.addmore(data.getComments().getComments());
            tv_rates_num.setText(data.getRates_count() + " " + getString(R.string.rate));
            rate_bar.setRating(Float.parseFloat(data.getRates()));
        }
    }

    private void setSelectedProductData(Data data) {
        // Integer.valueOf throws NumberFormatException on a non-numeric offerId.
        selectedProduct.setId(Integer.valueOf(offerId));
        selectedProduct.setImage(data.getImage());
        selectedProduct.setName(data.getName());
    }
    @Override
    public void ShowCommentDialog() {
        Dialog commentDialog = new Dialog(this, R.style.NewDialog1);
        commentDialog.setContentView(R.layout.add_comment_dialog_layout);
        commentDialog.setCancelable(true);
        commentDialog.setCanceledOnTouchOutside(true);
        commentDialog.show();
        EditText edt_comment = commentDialog.findViewById(R.id.edt_comment);
        Button button = commentDialog.findViewById(R.id.addcomment_btn);
        // This local rate_bar hides the activity field of the same name, so the rating sent is the
        // one picked in the dialog.
        RatingBar rate_bar = commentDialog.findViewById(R.id.rate_bar);
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
               String comment= edt_comment.getText().toString();
               // An empty comment only shows a toast and leaves the dialog open. A non-empty one
               // closes it before the request is sent.
               if(comment.length()>0){
                   commentDialog.dismiss();
                   showLoadingDialog();
                   // The rating is sent as a float string: 4 stars becomes "4.0" and 3.5 becomes
                   // "3.5".
                   offerDetailsPrsenter.addComment(offerId,token,language,comment,String.valueOf(rate_bar.getRating()), mPaginate);

               }else {
                   Toast.makeText(OfferDetailsActivity.this,getString(R.string.fill_comment),Toast.LENGTH_SHORT).show();
               }
            }
        });
    }
    private void handleCartProductsCount(TextView tv_basketProductsCount) {
        // The observer is tied to this activity's lifecycle, so updates arrive only while the
        // activity is active and stop when it is destroyed.
        offerDetailsPrsenter.getCartCountResponse().observe(this, new Observer<String>() {
            @Override
            public void onChanged(String s) {
                // "0" hides the badge, and any other string is shown as it is.
                if (!s.equals("0")) {
                    tv_basketProductsCount.setVisibility(View.VISIBLE);
                    tv_basketProductsCount.setText(s);
                }
                else {
                    tv_basketProductsCount.setVisibility(View.GONE);
                }
            }
        });
    }

    public void getCartCount() {
        // The result is not returned here. It arrives through the LiveData observed in
        // handleCartProductsCount.
        offerDetailsPrsenter.getCartCount(token);
    }
    private void showAddToBasketDialogFragment(Bundle bundle) {
        FragmentManager fm = getSupportFragmentManager();
        AddOfferToBasketDialogFragment addToBasketDialogFragment = new AddOfferToBasketDialogFragment();
        addToBasketDialogFragment.setArguments(bundle);
        addToBasketDialogFragment.show(fm, "addToBasketDialogFragment");
    }

    @Override
    public void onAddToCartResult() {
        // Plays the add sound, then asks for the count again so the badge shows the new total.
        ParentClass.playAddToBasketSound(this);
        getCartCount();

    }
    private void showLoginDialog(){
        Dialog loginDialog = new Dialog(OfferDetailsActivity.this,R.style.NewDialog1);
        loginDialog.setContentView(R.layout.add_cart_login_dialog_layout);
        // Not cancelable, so back or an outside tap cannot close it. The only exit is the login
        // button, which opens LoginActivity.
        loginDialog.setCancelable(false);
        Button loginBtn = loginDialog.findViewById(R.id.loginBtn);
        loginBtn.setOnClickListener(v ->{
            loginDialog.dismiss();
            startActivity(new Intent(OfferDetailsActivity.this , LoginActivity.class));
        });
        loginDialog.show();
    }
}
