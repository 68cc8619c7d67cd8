/*
 * Shows the last review step of a cart order. It reads the order total, address, coordinates,
 * contact details, delivery time, city, delivery fee and item list from the intent extras, lists
 * the items, and redraws the price labels whenever a coupon or a delivery fee comes back. Coupon
 * and order requests go through CartOrderConfirmationPresenter, which answers through
 * onSubmitCouponResponse, onSubmitOrderResponse and onDeliveryFeesResponse. Those callbacks and
 * drawOrderData share the price fields, copounCategories and paymentType. A transfer payment needs
 * a receipt image from the camera or gallery bottom sheet. A successful order shows a full-screen
 * completion dialog for two seconds, then an order details dialog whose button leads to the home
 * screen.
 */
package com.bravador.alothaimuser.BottomNavigationPackage.Cart.CartOrderConfirmation;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.provider.MediaStore;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bravador.alothaimuser.BottomNavigationPackage.Cart.CartListAdapter;
import com.bravador.alothaimuser.BottomNavigationPackage.Main.OrdersPackage.Adapter.ProductsAdapter;
import com.bravador.alothaimuser.HomePackage.HomeActivity;
import com.bravador.alothaimuser.Models.CartDetailsResponse.CartItem;
import com.bravador.alothaimuser.Models.CopounDiscountResponse.Category;
import com.bravador.alothaimuser.Models.CopounDiscountResponse.Data;
import com.bravador.alothaimuser.R;
import com.bravador.alothaimuser.Utils.BottomSheetDialog.CameraGalleryBottomsheet;
import com.bravador.alothaimuser.Utils.CameraUtility;
import com.bravador.alothaimuser.Utils.FileUtility;
import com.bravador.alothaimuser.Utils.LanguageType;
import com.bravador.alothaimuser.Utils.MaxHeightRecyclerView;
import com.bravador.alothaimuser.Utils.ParentActivity;
import com.bravador.alothaimuser.Utils.ParentClass;
import com.bravador.alothaimuser.Utils.SharedPrefManager;
import com.squareup.picasso.Picasso;

import hari.bounceview.BounceView;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import okhttp3.MultipartBody;

public class CartOrderConfirmationActivity extends ParentActivity implements ICartOrderConfirmationView , CameraGalleryBottomsheet.CameraGalleryInterface {

    /**
     * Request code for the gallery pick, matched in onActivityResult; its branch is tested before
     * the camera branch.
     */
    final int GalleryrequestCode = 0;
    private static final String TAG = "CartOrderConfirmationAc";

    /**
     * Starts as "cash" and changes only in the handlePayments listener; validate compares it with
     * "transfer" to decide whether a receipt image is required.
     */
    String paymentType = "cash";

    @BindView(R.id.rdGroupPaymentsType)
    RadioGroup rdGroupPaymentsType;

    @BindView(R.id.rv_cartList)
    RecyclerView rv_cartList;
    @BindView(R.id.btn_confirmDiscount)
    Button btn_confirmDiscount;
    @BindView(R.id.btn_confirmOrder)
    Button btn_confirmOrder;
    @BindView(R.id.edt_coupon)
    EditText edt_coupon;

    @BindView(R.id.tv_productsPrice)
    TextView tv_productsPrice;
    @BindView(R.id.tv_deliveryPrice)
    TextView tv_deliveryPrice;
    @BindView(R.id.tv_totalPrice)
    TextView tv_totalPrice;

    @BindView(R.id.liTransformation)
    LinearLayout liTransformation;

    @BindView(R.id.ivTransformation)
    ImageView ivTransformation;

    @BindView(R.id.ivBank)
    ImageView ivBank;

    @BindView(R.id.ll_couponSection)
    LinearLayout ll_couponSection;



    CartListAdapter mCartListAdapter;
    List<CartItem> mCartProductList;
    LinearLayoutManager mLinearLayoutManager;
    CartOrderConfirmationPresenter mPresenter;

    /**
     * Stays null until a gallery or camera result arrives; validate will not submit a transfer
     * order while it is null.
     */
    Uri selctedTransformationImageUri = null;

    CameraGalleryBottomsheet cameraGalleryBottomsheet;

    double lat, lng;

    /**
     * Stays null until a coupon succeeds, and is sent with the order as it is, so an order without
     * a coupon sends null.
     */
    String coupon = null;
    /**
     * Set together with discount, but drawOrderData reads discount, not this field.
     */
    double couponValue = 0.0;
    /**
     * Categories the coupon is limited to; while empty, the whole pre-discount total counts as
     * discountable.
     */
    ArrayList<Category> copounCategories = new ArrayList<>();
    ArrayList<CartItem> productsHasDiscount = new ArrayList<>();
    /**
     * Rebuilt by drawOrderData on each call, as the part of the product total the coupon
     * percentage applies to.
     */
    double totalPriceCanMakeDiscount;

    /**
     * Bundle.getInt without a default returns 0 for a missing key, so once extras exist this -1 is
     * replaced even when no city was sent.
     */
    int cityId = -1;
    String address, name, phone, deliverTime;

    /**
     * Total from the extras, never changed after that; every redraw starts from it.
     */
    double priceBeforeDiscount;

    /**
     * Product total after the discount, without delivery; validate adds deliveryPrice to it.
     */
    double totalPrice;
    /**
     * Coupon percentage, 0 until a coupon succeeds, so with no coupon the discounted total equals
     * priceBeforeDiscount.
     */
    double discount;
    double deliveryPrice;


    /**
     * Created on first use and reused; only hideCompleteDialog closes it.
     */
    Dialog completeDialog;
    /**
     * Built again by each openDialogDetails call and kept so goToHomePage can dismiss it.
     */
    Dialog detailsDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cart_order_confirmation);
        // Binding must follow setContentView and come before setupUI, because setupUI uses the
        // bound views.
        ButterKnife.bind(CartOrderConfirmationActivity.this);
        setupUI();
    }

    @Override
    public void setupUI() {
        super.setupUI();

        // The token is set only for a logged-in user; otherwise it is left unchanged.
        if(SharedPrefManager.getInstance(this).getLoginStatus()){
            token = "Bearer "+ SharedPrefManager.getInstance(CartOrderConfirmationActivity.this).getUserData().getToken();
        }

        // Must run before the adapter is built, because it fills mCartProductList from the extras.
        getOrderCartDetails();

        mPresenter = new CartOrderConfirmationPresenter(this);

        mLinearLayoutManager = new LinearLayoutManager(this);
        // With no extras, mCartProductList is still null when it is handed to the adapter here.
        mCartListAdapter = new CartListAdapter(mCartProductList, false);

        rv_cartList.setHasFixedSize(true);
        rv_cartList.setLayoutManager(mLinearLayoutManager);
        rv_cartList.setAdapter(mCartListAdapter);

        // A second draw after getOrderCartDetails; when there are no extras this is the first time
        // the labels are drawn.
        drawOrderData();
        handleRvOnItemClicks();

        handlePayments();

    }

    @Override
    public void onSubmitCouponResponse(boolean isSuccess, Data discount, String msg) {

        // The loading dialog is closed on every outcome; on failure nothing else changes.
        hideLoadingDialog();

        if (isSuccess){
            // The coupon code is read from the field when the response arrives, not when the
            // request was sent.
            coupon = edt_coupon.getText().toString();
            // A percentage: drawOrderData divides it by 100, so 10 takes 10% off the discountable
            // amount.
            this.discount = discount.getPercentDiscount();
            couponValue = discount.getPercentDiscount();
            // The returned categories limit which cart items the percentage applies to.
            copounCategories.addAll(discount.getCategories());
            drawOrderData();
            Toast.makeText(CartOrderConfirmationActivity.this, getString(R.string.coupon_applied), Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onSubmitOrderResponse(boolean isSuccess, com.bravador.alothaimuser.Models.OrderDetailsResponse.Data orderData) {
        hideLoadingDialog();
        if(isSuccess){
            showCompleteDialog(orderData);

            Handler handler = new Handler();
            // After 2000 ms the completion dialog closes and the details dialog opens with the
            // same order data; a failed order only closes the loading dialog.
            handler.postDelayed(new Runnable() {
                public void run() {
                    hideCompleteDialog();
                    openDialogDetails(orderData);
                }
            }, 2000);

        }
    }

    private void getOrderCartDetails(){
        // With no extras every order field keeps its default and nothing is drawn here.
        Bundle extras = getIntent().getExtras();

        // check if no extras sent
        if (extras == null)
            return;

        // set product details
        priceBeforeDiscount = totalPrice =  extras.getDouble("total", 0);
        address = extras.getString("address");
        // A missing coordinate falls back to 0.
        lat = extras.getDouble("lat", 0);
        lng = extras.getDouble("lng", 0);

        name = extras.getString("name");
        phone = extras.getString("phone");
        deliverTime = extras.getString("deliverTime");
        cityId = extras.getInt("cityId");

        // No default is given, so a missing fee reads as 0.0 and is shown as free.
        deliveryPrice  = extras.getDouble("deliveryPrice");


        // Get List
        mCartProductList = (List<CartItem>) extras.getSerializable("itemsList");
        // Safe before the adapter exists: copounCategories is still empty, so drawOrderData does
        // not walk mCartProductList yet.
        drawOrderData();
    }

    /**
     * Recomputes the delivery, product and grand total labels from the current fields. Each call
     * starts again from priceBeforeDiscount, so applying a coupon again does not compound.
     */
    private void drawOrderData(){

        // Checked on every draw, so this extra also overrides any fee that onDeliveryFeesResponse
        // sets later.
        if (getIntent().getBooleanExtra("isDeliveryFree", false)){
            deliveryPrice = 0;
        }

        // Only an exact zero shows the free label.
        if (deliveryPrice == 0.0){
            tv_deliveryPrice.setText(getString(R.string.free));
        }else {
            // Uses the default double text rather than two decimals, so 15 shows as "15.0" before
            // the currency.
            tv_deliveryPrice.setText(String.format("%s %s", deliveryPrice, getString(R.string.sar)));
        }


        if (!copounCategories.isEmpty()){

            // reset total price that make discount

            totalPriceCanMakeDiscount = 0;

            // Each item whose product category id matches a coupon category adds its price to the
            // sum. Items with a null product are skipped. getPrice must hold a numeric string, or
            // parseDouble throws.
            for (int i = 0; i < mCartProductList.size() ; i++){
                for (int j = 0; j < copounCategories.size() ; j++){
                    if (mCartProductList.get(i).getProduct() !=null && mCartProductList.get(i).getProduct().getCategory_id() == copounCategories.get(j).getId()){
                        productsHasDiscount.add(mCartProductList.get(i));
                        double itemPrice = Double.parseDouble(mCartProductList.get(i).getPrice());
                        Log.d("itemPrice", String.valueOf(itemPrice));
                        totalPriceCanMakeDiscount += itemPrice;
                    }
                }
            }

            // When at least one item qualifies, the coupon section is hidden so no further code
            // can be entered. When none qualifies, the sum stays 0 and the total is unchanged.
            if (totalPriceCanMakeDiscount != 0)
                ll_couponSection.setVisibility(View.GONE);



        }else {
            // An unrestricted coupon applies to the whole pre-discount total.
            totalPriceCanMakeDiscount = priceBeforeDiscount;
        }

        Log.d("tootlaPRice", String.valueOf(totalPrice));
        Log.d("CanMakeDiscount", String.valueOf(totalPriceCanMakeDiscount));
        Log.d("discount", String.valueOf(discount));

        // reCalc product price after apply discount
         double discountPriceValue = totalPriceCanMakeDiscount * (discount/100);

         // Example: total 200, qualifying items 80, discount 10 gives 8 off, so 192; an
         // unrestricted 10% gives 20 off, so 180.
         totalPrice = priceBeforeDiscount - discountPriceValue;

        // Locale.US keeps the dot as decimal separator; this label leaves delivery out.
        tv_productsPrice.setText(String.format(Locale.US, "%.2f %s", totalPrice, getString(R.string.sar)));

        // The grand total adds delivery, so 192 with a fee of 15 shows "207.00".
        tv_totalPrice.setText(String.format(Locale.US, "%.2f %s", totalPrice + deliveryPrice, getString(R.string.sar)));

    }

    @Override
    public void handleRvOnItemClicks() {

        // All three handlers are empty, so taps on cart rows do nothing on this screen.
        mCartListAdapter.setOnClickListener(new CartListAdapter.CartListClickListener() {
            @Override
            public void OnDeleteClick(int position) {

            }

            @Override
            public void OnItemClick(int position) {

            }

            @Override
            public void OnEditClick(int position) {

            }
        });

    }

    @OnClick({R.id.btn_confirmOrder, R.id.btn_confirmDiscount})
    void handleOrderClicks(View view){
        switch (view.getId()){
            case R.id.btn_confirmOrder:

                validate();

                break;
            case R.id.btn_confirmDiscount:
                // An empty code marks the field with an error and sends no request.
                if (edt_coupon.getText().toString().isEmpty()) {
                    edt_coupon.setError(getString(R.string.fill_data));
                }else {
                    // The answer comes back in onSubmitCouponResponse.
                    mPresenter.submitDiscountCoupon(token, language, edt_coupon.getText().toString());
                }
                break;
        }
    }

    /**
     * The total must be strictly greater than the minimum cart: 99.5 passes against a minimum of
     * 99. getMinCart must hold an integer string, or parseInt throws. The delivery price is
     * rounded to 2 places before it is sent.
     */
    private void validate() {

        // Delivery counts toward the minimum cart check.
        double totalOrder = totalPrice + deliveryPrice;
        int minCart = Integer.parseInt(SharedPrefManager.getInstance(getApplicationContext()).getMinCart());
        if(  totalOrder > minCart ){
            // Only a transfer payment needs the receipt image; cash and network are sent without a
            // file part.
            if (paymentType.equals("transfer")){
                if (selctedTransformationImageUri == null ){
                    Toast.makeText(this, getString(R.string.transformation_image), Toast.LENGTH_SHORT).show();
                }else {
                    // Builds a multipart part from the image URI under the form field
                    // "transfer_image".
                    MultipartBody.Part multipart = FileUtility.getMultiPart(this, selctedTransformationImageUri, "transfer_image", "transfer_image");

                    // The delivery price is sent rounded; coupon is null when none was applied.
                    // The result arrives in onSubmitOrderResponse.
                    mPresenter.submitOrder(token, language, ParentClass.round(deliveryPrice,2), lat, lng, address, name, phone, deliverTime, cityId, coupon, paymentType, multipart);


                }
            }else {
                mPresenter.submitOrder(token, language, ParentClass.round(deliveryPrice,2), lat, lng, address, name, phone, deliverTime, cityId, coupon, paymentType, null);
            }


        } else {
            // The toast appends the required minimum to the message.
            Toast.makeText(this, getString(R.string.min_cart_not_vaild)+"  " +minCart, Toast.LENGTH_SHORT).show();

        }

    }



    @OnClick(R.id.tvBack)
    void handleBackClick(){
        finish();
    }

    @OnClick(R.id.liTransformation)
    void uploadTransformationImage(){
        // A new sheet is made on each tap; the field keeps the newest one so the gallery and
        // camera paths can dismiss it.
        cameraGalleryBottomsheet = new CameraGalleryBottomsheet(CartOrderConfirmationActivity.this);
        cameraGalleryBottomsheet.setStyle(R.style.AppModalStyle, R.style.AppBottomSheetDialogTheme);
        cameraGalleryBottomsheet.show(getSupportFragmentManager(), "cameraGalleryBottomsheet");
    }

    @Override
    public void getErrorMessage(String msg, int code, Throwable t,Boolean isToast) {
        super.getErrorMessage(msg, code, t,isToast);
    }

    @Override
    public void onDeliveryFeesResponse(boolean isSuccess, double deliveryFees) {

        hideLoadingDialog();


        if (isSuccess){
            // The new fee replaces the old one before the redraw, though the isDeliveryFree extra
            // still forces it to 0.
            deliveryPrice = deliveryFees;
            drawOrderData();
        }
    }

    private void handlePayments(){

        rdGroupPaymentsType.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Only the transfer choice shows the receipt picker and bank image. Moving back to
                // cash or network keeps any chosen image, but validate ignores it.
                switch (checkedId){
                    case R.id.rdCash:
                        liTransformation.setVisibility(View.GONE);
                        ivBank.setVisibility(View.GONE);
                        paymentType = "cash";
                        break;
                    case R.id.rdTransformation:
                        liTransformation.setVisibility(View.VISIBLE);
                        ivBank.setVisibility(View.VISIBLE);
                        paymentType = "transfer";
                        break;
                    case R.id.rdshbka:

                        liTransformation.setVisibility(View.GONE);
                        ivBank.setVisibility(View.GONE);
                        paymentType = "network";
                        break;
                }
            }
        });



    }

    @Override
    public void OnCameraClick() {

        // Without permission a request is made and nothing else happens, so the user must tap
        // again after granting it; the sheet stays open.
        if (isCameraPermissionGranted())
            CameraUtility.takePhoto(this);

    }

    @Override
    public void OnGalleryClick() {

        if (isStoargePermissionGranted()){
            Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
            startActivityForResult(intent, GalleryrequestCode);

            // The sheet is dismissed right after the picker starts; the gallery branch of
            // onActivityResult dismisses it again.
            cameraGalleryBottomsheet.dismiss();

        }

    }

    /**
     * GalleryrequestCode is the gallery pick, and CameraUtility.TAKE_PHOTO_REQUEST the camera
     * result. For the camera, the image is taken from CameraUtility.currentPhotoPath, not
     * from the returned intent. An empty path leaves any earlier selection in place.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // The null check on data applies only to the gallery branch; the camera branch does not
        // read data.
        if (resultCode == RESULT_OK && data != null && requestCode == GalleryrequestCode) {
            selctedTransformationImageUri = data.getData();
            cameraGalleryBottomsheet.dismiss();

            // The URI is kept for the multipart upload and also shown as the preview.
            ivTransformation.setImageURI(selctedTransformationImageUri);

        } else if (resultCode == RESULT_OK && requestCode == CameraUtility.TAKE_PHOTO_REQUEST) {
            if (!CameraUtility.currentPhotoPath.equals("")) {
                selctedTransformationImageUri = Uri.fromFile(new File(CameraUtility.currentPhotoPath));
                Picasso.get().load(new File(CameraUtility.currentPhotoPath)).error(R.drawable.no_image).into(ivTransformation);
                cameraGalleryBottomsheet.dismiss();
            } else {
                Toast.makeText(this, "empty path", Toast.LENGTH_SHORT).show();
            }
        }

    }

    public boolean isStoargePermissionGranted() {
        // Runtime permission checks exist only from API 23 on.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (getApplicationContext().checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE)

                    == PackageManager.PERMISSION_GRANTED) {
                Log.v("permisson", "Permission is granted");
                return true;
            } else {

                Log.v("permisson", "Permission is denied");
                // Returns false right away without waiting for the user's answer; both permission
                // checks use request code 1.
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, 1);
                return false;
            }
        } else { //permission is automatically granted on sdk<23 upon installation
            Log.v("permisson", "Permission is granted");
            return true;
        }
    }

    public boolean isCameraPermissionGranted() {

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (getApplicationContext().checkSelfPermission(Manifest.permission.CAMERA)

                    == PackageManager.PERMISSION_GRANTED) {
                Log.v("permisson", "Permission is granted");
                return true;
            } else {
                Log.v("permisson", "Permission is denied");
                // As with storage, the camera request is only started here, so a later tap must
                // check again.
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA}, 1);
                return false;
            }
        } else { //permission is automatically granted on sdk<23 upon installation
            Log.v("permisson", "Permission is granted");
            return true;
        }
    }

    private void setLanguages(String type) {
        new LanguageType().languageType = type;
        Configuration config = new Configuration();
        // The locale comes from ParentClass.getLocalization and is applied to this activity's
        // resources through updateConfiguration.
        config.locale = new Locale(ParentClass.getLocalization(this));
        getResources().updateConfiguration(config, getResources().getDisplayMetrics());
    }

    private void showCompleteDialog(com.bravador.alothaimuser.Models.OrderDetailsResponse.Data orderData){
        if (completeDialog == null){
            completeDialog = new Dialog(this, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
            completeDialog.setContentView(R.layout.view_order_complete);
            // Back presses do not close it; only hideCompleteDialog does.
            completeDialog.setCancelable(false);
        }


        completeDialog.show();
        // The app language is switched to Arabic once the dialog is shown.
        ParentClass.setLanguage(this, "arabic", "ar");
        setLanguages("arabic");
    }

    private void hideCompleteDialog(){
        if (completeDialog != null){
            completeDialog.dismiss();
        }
    }

    public void goToHomePage() {
        Intent intent = new Intent(getApplicationContext(), HomeActivity.class);
        // The home screen is opened with isNotification set to false.
        intent.putExtra("isNotification", false);
        startActivity(intent);
        // The details dialog is closed before finish so it is not left attached to a finished
        // activity.
        if (detailsDialog != null) detailsDialog.dismiss();
        finish();
    }

    public void openDialogDetails(com.bravador.alothaimuser.Models.OrderDetailsResponse.Data orderData) {

        final AlertDialog.Builder builder = new AlertDialog.Builder(CartOrderConfirmationActivity.this);
        LayoutInflater inflater = LayoutInflater.from(CartOrderConfirmationActivity.this);
        // Inflated without a parent; the AlertDialog supplies the container through setView.
        View dialogView = inflater.inflate(R.layout.order_dialog, null);

        TextView orderDate = dialogView.findViewById(R.id.orderDate);

        MaxHeightRecyclerView products = dialogView.findViewById(R.id.recProducts);
        TextView total = dialogView.findViewById(R.id.total);
        TextView deliveryPrice = dialogView.findViewById(R.id.deliveryPrice);
        TextView discount = dialogView.findViewById(R.id.discount);
        TextView totalOrder = dialogView.findViewById(R.id.totalOrder);
        ImageView rb_productRate = dialogView.findViewById(R.id.rb_productRate);
        TextView txtdeliveryName = dialogView.findViewById(R.id.txtDeliveryName);
        TextView tvLoaction = dialogView.findViewById(R.id.tvLoaction);
        TextView tv_ratingCount = dialogView.findViewById(R.id.tv_ratingCount);
        TextView deliveryPhone = dialogView.findViewById(R.id.deliveryPhone);
        LinearLayout linPhone = dialogView.findViewById(R.id.linPhone);
        Button cancelOrder = dialogView.findViewById(R.id.cancelOrder);
        Button btnGoHome = dialogView.findViewById(R.id.btnGoHome);
        Button btnRateDelivery = dialogView.findViewById(R.id.btnRateDelivery);

        // Sets the cancel button from the order status; a status matching no case leaves the
        // button as the layout defines it. That button is relabelled as the home button below, so
        // this choice decides whether the home button appears.
        switch (orderData.getStatus()) {

            case "جاري التوصيل":
                // A canCancel value of 1 shows the button; any other value hides it.
                if (orderData.getCanCancel() == 1){
                    cancelOrder.setVisibility(View.VISIBLE);
                } else {
                    cancelOrder.setVisibility(View.GONE);
                }

                break;

            case "مؤقت":
                cancelOrder.setVisibility(View.VISIBLE);

                break;
            case "تم التوصيل":
                cancelOrder.setVisibility(View.GONE);
                btnRateDelivery.setVisibility(View.VISIBLE);

                break;
        }

        orderDate.setText(orderData.getCreatedAt());
        // The dialog list shows the items returned with the order, not the local cart list.
        ProductsAdapter productsAdapter = new ProductsAdapter(orderData.getItems());
        products.setAdapter(productsAdapter);
        productsAdapter.notifyDataSetChanged();
        Log.e("deliveryFees", orderData.getDeliveryFees() + "ksj");
        // Server values are shown as returned, each followed by the currency string.
        total.setText(orderData.getPrice() + " " + getResources().getString(R.string.sar));
        deliveryPrice.setText(orderData.getDeliveryFees() + " " + getResources().getString(R.string.sar));
        discount.setText(orderData.getDiscount() + " " + getResources().getString(R.string.sar));
        totalOrder.setText(orderData.getTotalPrice() + " " + getResources().getString(R.string.sar));
        // getAddress must not be null here, or this line throws.
        tvLoaction.setText(orderData.getCity_name() + " - " + orderData.getAddress().getAddress());

        // Before a driver is assigned, the rating, rating icon and phone row are hidden and a
        // no-driver text is shown.
        if (orderData.getDelivery() != null) {
            txtdeliveryName.setText(orderData.getDelivery().getName());
            // The driver rating is shown with one decimal and a dot separator.
            tv_ratingCount.setText(String.format(Locale.US, "%.1f",orderData.getDelivery().getRatesValue()));
            deliveryPhone.setText(orderData.getDelivery().getPhone());
        } else {
            txtdeliveryName.setText(getResources().getString(R.string.no_delivery_yet));
            tv_ratingCount.setVisibility(View.GONE);
            rb_productRate.setVisibility(View.GONE);
            linPhone.setVisibility(View.GONE);
        }


        builder.setCancelable(true);
        builder.setView(dialogView);
        detailsDialog = builder.create();
        // Both window calls come before show; the transparent background lets the inflated layout
        // draw its own shape.
        detailsDialog.getWindow().setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        detailsDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);

        detailsDialog.setCancelable(true);
        detailsDialog.setCanceledOnTouchOutside(true);

        // The separate home button is hidden, and the relabelled cancel button takes its place and
        // calls goToHomePage.
        btnGoHome.setVisibility(View.GONE);
        cancelOrder.setText(getString(R.string.go_to_home));

        cancelOrder.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                goToHomePage();
            }
        });

        // Hidden even for delivered orders, overriding the status switch above.
        btnRateDelivery.setVisibility(View.GONE);

        BounceView.addAnimTo(detailsDialog);
        // These calls override the cancelable settings made earlier, so back presses and outside
        // taps do not close the dialog; only the relabelled button leaves it.
        detailsDialog.setCancelable(false);
        detailsDialog.setCanceledOnTouchOutside(false);

        detailsDialog.show();

        // Language is switched to Arabic again after the details dialog is shown.
        ParentClass.setLanguage(this, "arabic", "ar");
        setLanguages("arabic");
    }
}
