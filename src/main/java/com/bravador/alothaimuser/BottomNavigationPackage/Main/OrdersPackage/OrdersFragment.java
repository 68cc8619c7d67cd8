/*
 * Shows the user's orders under four status tabs, loads them page by page through OrdersPresenter,
 * and opens dialogs for an order's details, its invoice and a delivery rating. setupUI builds the
 * list and adapter, then picks a tab through switchTap, which resets paging and asks for page 1.
 * onGetResponse appends each page and advances the page counter, and the scroll listener asks for
 * the next page once the last row is visible. The fields page, totalPage, mLoading, isGetPageOne
 * and publicStatus hold the paging state that these callbacks share. Tapping a row records its
 * position and asks the presenter for that order's details, which openDialogDetails turns into a
 * dialog.
 */
package com.bravador.alothaimuser.BottomNavigationPackage.Main.OrdersPackage;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.res.Configuration;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bravador.alothaimuser.BottomNavigationPackage.Main.OrdersPackage.Adapter.OrdersAdapter;
import com.bravador.alothaimuser.BottomNavigationPackage.Main.OrdersPackage.Adapter.ProductsAdapter;
import com.bravador.alothaimuser.HomePackage.HomeActivity;
import com.bravador.alothaimuser.Models.OrderDetailsResponse.OrderDetailsResponse;
import com.bravador.alothaimuser.Models.OrdersResponse.OrdersItem;
import com.bravador.alothaimuser.Models.OrdersResponse.OrdersResponse;
import com.bravador.alothaimuser.R;
import com.bravador.alothaimuser.Utils.IInternetUtility;
import com.bravador.alothaimuser.Utils.LanguageType;
import com.bravador.alothaimuser.Utils.MaxHeightRecyclerView;
import com.bravador.alothaimuser.Utils.ParentClass;
import com.bravador.alothaimuser.Utils.ParentFragment;

import hari.bounceview.BounceView;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Objects;

/**
 * Implements OrdersView so the presenter built in onCreateView can call back into this fragment;
 * getFragment hands the instance out.
 */
public class OrdersFragment extends ParentFragment implements OrdersView {

    @BindView(R.id.txtOnDelivery)
    TextView txtOnDelivery;
    @BindView(R.id.txtPending)
    TextView txtPending;
    @BindView(R.id.txtCancelled)
    TextView txtCancelled;
    @BindView(R.id.txtFinished)
    TextView txtFinished;
    @BindView(R.id.recOrders)
    RecyclerView recOrders;


    /**
     * A staggered grid with one vertical span, so findLastVisibleItemPositions returns a one-entry
     * array in the scroll listener.
     */
    private StaggeredGridLayoutManager layoutManager;
    private OrdersAdapter mOrdersAdapter;
    /**
     * Handed to OrdersAdapter when the adapter is built; the fragment clears or appends to it and
     * then calls the matching notify method on the adapter.
     */
    private List<OrdersItem> orderList;
    /**
     * Next page number to request: switchTap resets it to 1 and each response adds one, so it is 2
     * once the first page has arrived.
     */
    private int page = 1;
    private OrdersPresenter mOrdersPresenter;
    /**
     * Set when the scroll listener triggers a load and cleared in onGetResponse, so the scroll
     * listener cannot start a second load until a response arrives.
     */
    private boolean mLoading = false;
    private String publicStatus;
    /**
     * Refreshed from the pagination total in every response; the scroll listener only loads more
     * while page is at most this value.
     */
    private int totalPage;
    /**
     * True from switchTap until page 1's response arrives; the scroll listener requests nothing
     * while it is set, so a tab switch is not followed by a duplicate page request.
     */
    private boolean isGetPageOne = false;
    /**
     * dialog is the loading dialog; each field stays null until its open method runs, and the
     * dismiss methods call dismiss on it without a null check.
     */
    private AlertDialog dialog, detailsDialog, invoiceDialog;
    private Button btn_confirmRate;
    /**
     * Index of the row last tapped in the list; removeItemFromList removes the adapter row at this
     * index.
     */
    private int currentPosition;
    private RatingBar rb_deliveryRate;
    /**
     * Rebuilt by initRateDeliveryDialog every time showRateDeliveryDialog runs.
     */
    private Dialog mRateDeliveryDialog;
//ملف الاينيشل الافعال للبروديكت وجميع الافعال للربط ما بين البرزنتل واللاين وتفاصيل الطلبات واكشن الاكلك ع اللست واكشن الاكلك ع الدلفيري

    TextView tvRatingCount;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_orders, container, false);
        // Binding must come before setupUI, which uses recOrders and the four tab views.
        ButterKnife.bind(this, view);
        // The presenter must exist before setupUI, because switchTap and the retry listener
        // request data through it.
        mOrdersPresenter = new OrdersPresenter(this);
        setupUI();
        return view;

    }

    @Override
    public void setupUI() {
        super.setupUI();

        // Registers the retry listener that re-requests the current tab and page.
        onRetryClick();
        // The list and adapter are created before checkUserComingFrom, because switchTap clears
        // the list and notifies the adapter.
        orderList = new ArrayList<>();
        layoutManager = new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL);



        recOrders.setLayoutManager(layoutManager);
        recOrders.setHasFixedSize(false);

        mOrdersAdapter = new OrdersAdapter(orderList);
        recOrders.setAdapter(mOrdersAdapter);

        // Selects the starting tab, which also triggers the first request.
        checkUserComingFrom();

        //listView Scroll
        listViewScroll();


    }

    @Override
    public void checkUserComingFrom() {
        // Requires non-null arguments; isNotification defaults to false when absent.
        if (getArguments().getBoolean("isNotification", false)) {
            String fromNoti = getArguments().getString("type");
            // A null type throws NullPointerException here; a non-null type must match one of
            // switchTap's four status strings for a tab to load.
            Objects.requireNonNull(fromNoti);
            switchTap(fromNoti);
            // Opens the notified order's details alongside the tab load; a missing order_id reads
            // as 0.
            mOrdersPresenter.getOrderDetails(getArguments().getInt("order_id"));
        } else {
            // Without a notification, the on_delivery tab is shown first.
            switchTap("on_delivery");
        }

    }

    @Override
    public void initRateDeliveryDialog(){
        // A new dialog is built on each call, so the rating bar starts fresh every time.
        mRateDeliveryDialog = new Dialog(getActivity(), R.style.NewDialog1);
        mRateDeliveryDialog.setContentView(R.layout.view_dialog_rate_delivery);
        mRateDeliveryDialog.setCancelable(true);
        mRateDeliveryDialog.setCanceledOnTouchOutside(true);
        btn_confirmRate=mRateDeliveryDialog.findViewById(R.id.btn_confirmRate);
         rb_deliveryRate=mRateDeliveryDialog.findViewById(R.id.rb_deliveryRate);
    }

    @Override
    public void showRateDeliveryDialog(final int deliveryID) {
        // Rebuilding first means the listener below attaches to the new dialog's button.
        initRateDeliveryDialog();
        mRateDeliveryDialog.show();
        btn_confirmRate.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Sends the inherited token and language with the delivery id and the
                        // bar's current rating, then closes the dialog without waiting for the
                        // result.
                        mOrdersPresenter.rateDelivery(token,language,deliveryID,rb_deliveryRate.getRating());
                        hideRateDeliveryDialog();
                    }
                });


    }

    @Override
    public void hideRateDeliveryDialog() {
        mRateDeliveryDialog.dismiss();
    }

    @Override
    public void onGetResponse(OrdersResponse ordersResponse) {
        // Page 1 means a fresh tab load, so earlier rows are dropped and the first-page guard is
        // released.
        if (page == 1) {
            orderList.clear();
            isGetPageOne = false;
        }

        //get the total pages
        totalPage = ordersResponse.getData().getPaginate().getTotal();
        // Row count before appending gives the insertion start: with 10 rows and a second page of
        // 10 orders, notifyItemRangeInserted(10, 10) follows.
        int currentCount = orderList.size();
        orderList.addAll(ordersResponse.getData().getOrders());

        //check page
        if (page == 1) {
            mOrdersAdapter.notifyDataSetChanged();
        } else {
            mOrdersAdapter.notifyItemRangeInserted(currentCount, ordersResponse.getData().getOrders().size());
        }
        // Advancing the page and clearing mLoading lets the scroll listener request the following
        // page.
        page++;
        mLoading = false;
        // Passes the list and the inherited empty-state view to ParentClass.isEmptyArray after
        // every response.
        ParentClass.isEmptyArray(orderList.toArray(), v_empty);

        // The click listener is set again on every response. It records the tapped index and
        // requests that order's details by id.
        mOrdersAdapter.setOnItemClickListener(position -> {
            currentPosition = position;
            mOrdersPresenter.getOrderDetails(orderList.get(position).getId());
        });

    }

    @Override
    public void onRateDeliveryResponse(boolean isSuccessful,String message,double value) {

        // Both branches show the server message as a toast; the rating text changes only on
        // success.
        if (isSuccessful){
            Toast.makeText(getContext(), message, Toast.LENGTH_SHORT).show();
                      // tvRatingCount is assigned in openDialogDetails, so a details dialog must
                      // have been opened first. Empty text takes the new value alone: 4 becomes
                      // "4.0". Otherwise the new value is averaged with the shown one: "4.0" and 5
                      // give "4.5".
                      if (tvRatingCount.getText().toString().isEmpty()){
                          tvRatingCount.setText(String.format(Locale.US, "%.1f",value));
            }
            else {
                          // This parses the text the dialog already shows, which was written with
                          // Locale.US and one decimal. It therefore always has a dot decimal
                          // separator that Double.parseDouble can read.
                          tvRatingCount.setText(String.format(Locale.US, "%.1f",(value+Double.parseDouble(tvRatingCount.getText().toString().trim())
                          ) / 2));
                      }

        }
       else{ Toast.makeText(getContext(), message, Toast.LENGTH_SHORT).show();}
    }

    @Override
    public void getDataAfterInternetCheck(String status, int page) {
        // The presenter is asked for orders only when ParentClass.isConnected reports a connection
        // for the inherited no-internet view.
        if (ParentClass.isConnected(getActivity(), v_noInternet)) {
            mOrdersPresenter.getOrders(status, page);
        }

    }

                   //هنا ع\كود اللست مع الباجينيشن
    @Override
    public void listViewScroll() {
        recOrders.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // Holds one last-visible position per span, and getLastVisibleItem takes the
                // largest.
                int[] lastVisibleItems = layoutManager.findLastVisibleItemPositions(null);
                int pastVisiblesItems;
                int visibleItemCount = recyclerView.getChildCount();
                int totalItemCount = layoutManager.getItemCount();
                pastVisiblesItems = getLastVisibleItem(lastVisibleItems);
                if (!mLoading) {
                    // True once the last row is visible: with 10 items, position 9 meets 10 - 1.
                    if (pastVisiblesItems >= totalItemCount - 1) {
                        // Stops requesting once page has passed the total from the last response.
                        if (page <= totalPage) {
                            // mLoading is set even when the guard below skips the request; it is
                            // cleared again when page 1's response arrives.
                            mLoading = true;
                            //the page start 1

                            if (!isGetPageOne)
                                mOrdersPresenter.getOrders(publicStatus, page);


                        }
                    }
                }
                // Passes the scroll event on to the base listener after the paging check.
                super.onScrolled(recyclerView, dx, dy);
            }
        });
    }
//مناداة كود الطلبات
    @Override
    public void switchTap(String status) {
        // Stored so the scroll listener and the retry listener ask for the same status.
        publicStatus = status;
        page = 1;
        // Holds back scroll-triggered loads until page 1 of this tab has arrived.
        isGetPageOne = true;
        // A status outside the four cases leaves the tabs and the list unchanged and sends no
        // request, even though page and isGetPageOne were already reset.
        switch (status) {

            case "on_delivery":
                txtOnDelivery.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
                txtOnDelivery.setTextColor(getResources().getColor(R.color.colorWhite));

                txtPending.setBackgroundColor(getResources().getColor(R.color.colorWhite));
                txtPending.setTextColor(getResources().getColor(R.color.colorBlack));

                txtFinished.setBackgroundColor(getResources().getColor(R.color.colorWhite));
                txtFinished.setTextColor(getResources().getColor(R.color.colorBlack));

                txtCancelled.setBackgroundColor(getResources().getColor(R.color.colorWhite));
                txtCancelled.setTextColor(getResources().getColor(R.color.colorBlack));


                // Clearing before the request removes the previous tab's rows while the new page
                // loads.
                orderList.clear();
                mOrdersAdapter.notifyDataSetChanged();


                getDataAfterInternetCheck(status, page);


                break;

            case "pending":

                txtOnDelivery.setBackgroundColor(getResources().getColor(R.color.colorWhite));
                txtOnDelivery.setTextColor(getResources().getColor(R.color.colorBlack));

                txtPending.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
                txtPending.setTextColor(getResources().getColor(R.color.colorWhite));

                txtFinished.setBackgroundColor(getResources().getColor(R.color.colorWhite));
                txtFinished.setTextColor(getResources().getColor(R.color.colorBlack));

                txtCancelled.setBackgroundColor(getResources().getColor(R.color.colorWhite));
                txtCancelled.setTextColor(getResources().getColor(R.color.colorBlack));


                orderList.clear();
                mOrdersAdapter.notifyDataSetChanged();

                getDataAfterInternetCheck(status, page);


                break;

            case "cancelled":

                txtOnDelivery.setBackgroundColor(getResources().getColor(R.color.colorWhite));
                txtOnDelivery.setTextColor(getResources().getColor(R.color.colorBlack));

                txtPending.setBackgroundColor(getResources().getColor(R.color.colorWhite));
                txtPending.setTextColor(getResources().getColor(R.color.colorBlack));

                txtFinished.setBackgroundColor(getResources().getColor(R.color.colorWhite));
                txtFinished.setTextColor(getResources().getColor(R.color.colorBlack));

                txtCancelled.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
                txtCancelled.setTextColor(getResources().getColor(R.color.colorWhite));

                orderList.clear();
                mOrdersAdapter.notifyDataSetChanged();

                getDataAfterInternetCheck(status, page);


                break;

            case "finished-orders":

                txtOnDelivery.setBackgroundColor(getResources().getColor(R.color.colorWhite));
                txtOnDelivery.setTextColor(getResources().getColor(R.color.colorBlack));

                txtPending.setBackgroundColor(getResources().getColor(R.color.colorWhite));
                txtPending.setTextColor(getResources().getColor(R.color.colorBlack));

                txtFinished.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
                txtFinished.setTextColor(getResources().getColor(R.color.colorWhite));

                txtCancelled.setBackgroundColor(getResources().getColor(R.color.colorWhite));
                txtCancelled.setTextColor(getResources().getColor(R.color.colorBlack));

                orderList.clear();
                mOrdersAdapter.notifyDataSetChanged();

                getDataAfterInternetCheck(status, page);


                break;
        }


    }

//هنا اللست بالحركات وعند الاسفل


    @Override
    public int getLastVisibleItem(int[] lastVisibleItemPositions) {
        // Returns the largest position in the array. An empty array returns 0, and a single span
        // returns its only entry.
        int maxSize = 0;

        for (int i = 0; i < lastVisibleItemPositions.length; i++) {

            if (i == 0) {
                maxSize = lastVisibleItemPositions[i];
            } else if (lastVisibleItemPositions[i] > maxSize) {
                maxSize = lastVisibleItemPositions[i];
            }
        }
        return maxSize;

    }


    /**
     * Maps each tab view to the status string that switchTap expects.
     */
    @OnClick({R.id.txtCancelled, R.id.txtFinished, R.id.txtOnDelivery, R.id.txtPending})
    public void onViewClicked(View view) {
        switch (view.getId()) {


            case R.id.txtOnDelivery:
                switchTap("on_delivery");
                break;
            case R.id.txtPending:
                switchTap("pending");
                break;
            case R.id.txtCancelled:
                switchTap("cancelled");
                break;
            case R.id.txtFinished:
                switchTap("finished-orders");
                break;
        }
    }


//هنا بدأ الديلوج
    @Override
    public void openLoadingDialog() {
        // Builds a non-cancelable loading dialog in the dialog field; only dismissLoadingDialog
        // closes it.
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.view_dialog_loading, null);
        builder.setCancelable(false);
        builder.setView(view);
        dialog = builder.create();
        dialog.getWindow().setLayout(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        BounceView.addAnimTo(dialog);

        dialog.show();
    }

    @Override
    public void dismissLoadingDialog() {
        // Needs openLoadingDialog to have run first, or the field is still null.
        dialog.dismiss();
    }

    @Override
    public void openDialogDetails(OrderDetailsResponse orderDetailsResponse) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.order_dialog, null);
        TextView orderDate = view.findViewById(R.id.orderDate);
        MaxHeightRecyclerView recProducts = view.findViewById(R.id.recProducts);
        TextView total = view.findViewById(R.id.total);
        TextView deliveryPrice = view.findViewById(R.id.deliveryPrice);
        TextView discount = view.findViewById(R.id.discount);
        TextView tvDeliveryConstant = view.findViewById(R.id.tvDeliveryConstant);
        TextView totalOrder = view.findViewById(R.id.totalOrder);
        ImageView rb_productRate = view.findViewById(R.id.rb_productRate);
        TextView txtDeliveryName = view.findViewById(R.id.txtDeliveryName);
        TextView tvLoaction = view.findViewById(R.id.tvLoaction);
        // Kept as a field so onRateDeliveryResponse can update the rating shown in this dialog.
        tvRatingCount = view.findViewById(R.id.tv_ratingCount);
        TextView deliveryPhone = view.findViewById(R.id.deliveryPhone);
        LinearLayout linPhone = view.findViewById(R.id.linPhone);
        Button showInvoice = view.findViewById(R.id.showInvoice);
        Button cancelOrder = view.findViewById(R.id.cancelOrder);
        Button btnGoHome = view.findViewById(R.id.btnGoHome);
        Button btnRateDelivery = view.findViewById(R.id.btnRateDelivery);

        Log.d("OOOPP",orderDetailsResponse.getData().getStatus());


        // The button visibility depends on the status text. For the first status, canCancel equal
        // to 1 shows Cancel and any other value shows the invoice button. The second status shows
        // Cancel. The third shows the invoice and rate buttons. Any other status leaves the layout
        // defaults.
        if (orderDetailsResponse.getData().getStatus().equals("جاري التوصيل")){

            if (orderDetailsResponse.getData().getCanCancel() == 1){
                cancelOrder.setVisibility(View.VISIBLE);
            }
            else {
                cancelOrder.setVisibility(View.GONE);
                showInvoice.setVisibility(View.VISIBLE);
            }

        }else if (orderDetailsResponse.getData().getStatus().equals("مؤقت")){
            cancelOrder.setVisibility(View.VISIBLE);
        }else if (orderDetailsResponse.getData().getStatus().equals("تم التوصيل")){
            cancelOrder.setVisibility(View.GONE);
            showInvoice.setVisibility(View.VISIBLE);
            btnRateDelivery.setVisibility(View.VISIBLE);
        }





        orderDate.setText(orderDetailsResponse.getData().getCreatedAt());

        // The order's items fill the dialog's product list through ProductsAdapter.
        ProductsAdapter productsAdapter = new ProductsAdapter(orderDetailsResponse.getData().getItems());
        recProducts.setAdapter(productsAdapter);
        productsAdapter.notifyDataSetChanged();


        Log.e("deliveryFees",orderDetailsResponse.getData().getDeliveryFees()+"ksj");
        // Each amount is shown with the currency string appended after a space.
        total.setText(orderDetailsResponse.getData().getPrice() + " " + getResources().getString(R.string.sar));
        deliveryPrice.setText(orderDetailsResponse.getData().getDeliveryFees() + " " + getResources().getString(R.string.sar));
        discount.setText(orderDetailsResponse.getData().getDiscount() + " " + getResources().getString(R.string.sar));
        totalOrder.setText(orderDetailsResponse.getData().getTotalPrice() + " " + getResources().getString(R.string.sar));
        tvLoaction.setText(orderDetailsResponse.getData().getCity_name() + " - " + orderDetailsResponse.getData().getAddress().getAddress());
        // With a delivery assigned, the name, the phone and the rating to one decimal in Locale.US
        // are shown. The dot separator keeps the rating parseable in onRateDeliveryResponse.
        // Without one, a placeholder name shows and the rating, its icon and the phone row are
        // hidden.
        if (orderDetailsResponse.getData().getDelivery() != null) {
            tvDeliveryConstant.setVisibility(View.VISIBLE);
            txtDeliveryName.setText(orderDetailsResponse.getData().getDelivery().getName());
            tvRatingCount.setText(String.format(Locale.US, "%.1f",orderDetailsResponse.getData().getDelivery().getRatesValue()));
            deliveryPhone.setText(orderDetailsResponse.getData().getDelivery().getPhone());

        } else {
            txtDeliveryName.setText(getResources().getString(R.string.no_delivery_yet));
            tvDeliveryConstant.setVisibility(View.GONE);
            tvRatingCount.setVisibility(View.GONE);
            rb_productRate.setVisibility(View.GONE);
            linPhone.setVisibility(View.GONE);

        }

        // Closes the dialog, then casts the host activity to HomeActivity, so this fragment must
        // be hosted in HomeActivity.
        btnGoHome.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        detailsDialog.dismiss();
                        ((HomeActivity) getActivity()).goToHome();
                    }
                });

        showInvoice.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        detailsDialog.dismiss();
                        // The details dialog is closed before the invoice opens, so only one
                        // dialog shows at a time. The URL ends with the order id; the
                        // "invoice.url" setting points it at another server.
                        openInvoiceDialog(System.getProperty("invoice.url", "https://beta.store.example/invoice/")+ orderDetailsResponse.getData().getId());

                    }
                }
        );

        builder.setCancelable(true);
        builder.setView(view);
        // The listeners set above read detailsDialog only when clicked, and by then this
        // assignment has run.
        detailsDialog = builder.create();
        detailsDialog.getWindow().setLayout(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);
        detailsDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        detailsDialog.setCancelable(true);
        detailsDialog.setCanceledOnTouchOutside(true);

        cancelOrder.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Asks the presenter to cancel this order by its id; removeItemFromList
                        // later drops the row at currentPosition.
                        mOrdersPresenter.cancelOrder(orderDetailsResponse.getData().getId());
                    }
                }
        );


        btnRateDelivery.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Opens the rating dialog for this order's delivery id, read from the
                        // response when the button is clicked.
                        showRateDeliveryDialog(orderDetailsResponse.getData().getDelivery().getId());

                        }
                    }
        );

        BounceView.addAnimTo(detailsDialog);
        detailsDialog.show();


    }

    @Override
    public void dismissDetailsDialog() {
        detailsDialog.dismiss();
    }

    /**
     * Shows the given URL in a WebView inside a cancelable dialog, with JavaScript enabled for the
     * page.
     */
    void openInvoiceDialog(String url) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.invoice_dialog, null);
        WebView webView = view.findViewById(R.id.webview);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.loadUrl(url);

        builder.setCancelable(true);
        builder.setView(view);
        invoiceDialog = builder.create();
        invoiceDialog.getWindow().setLayout(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);
        invoiceDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        invoiceDialog.setCancelable(true);
        invoiceDialog.setCanceledOnTouchOutside(true);
        BounceView.addAnimTo(invoiceDialog);

        invoiceDialog.show();
        // After the dialog shows, the app language is set to Arabic, first through ParentClass and
        // then through setLanguages.
        ParentClass.setLanguage(getContext(), "arabic", "ar");
        setLanguages("arabic");

    }
    /**
     * The parameter is stored only in a new LanguageType object; the locale applied below comes
     * from the inherited language field.
     */
    private void setLanguages(String languages) {
        LanguageType languageType = new LanguageType();
        languageType.languageType = languages;
        Configuration config = new Configuration();
        // Builds the locale from the inherited language field and applies it to the context's
        // resources.
        config.locale = new Locale(language);
        getContext().getResources().updateConfiguration(config, getContext().getResources().getDisplayMetrics());
    }

    @Override
    public void removeItemFromList() {
        // Removes the adapter row at the index recorded by the last list tap.
        mOrdersAdapter.removeItemFromList(currentPosition);

    }

    public void onRetryClick() {
        super.setRetryClickListener(new IInternetUtility() {
            @Override
            public void onRetryClick() {
                // Re-requests the current status and page directly, without the connectivity check
                // that getDataAfterInternetCheck makes.
                mOrdersPresenter.getOrders(publicStatus, page);
            }
        });
    }

    @Override
    public OrdersFragment getFragment() {
        // Returns this fragment itself.
        return this;
    }
}
