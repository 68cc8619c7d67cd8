/*
 * Shows a dialog where the user picks a quantity of at least 1 for an offer, displays that
 * quantity times the offer price, and posts the offer with that quantity to the cart API. onAttach
 * takes the host activity as the result listener, and onViewCreated reads the arguments and shows
 * the first price. The plus and minus buttons change counter and redraw the price, while the add
 * button locks the dialog during the request. On success the host is told and the dialog closes;
 * on any failure the dialog unlocks and a message is shown.
 */
package com.bravador.alothaimuser.BottomNavigationPackage.Cart.AddOfferToBasketDialog;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.DialogFragment;

import com.bravador.alothaimuser.Models.GeneralResponseNormal;
import com.bravador.alothaimuser.R;
import com.bravador.alothaimuser.Remote.ApiUtils;
import com.bravador.alothaimuser.Utils.ParentClass;
import com.bravador.alothaimuser.Utils.SharedPrefManager;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Adds an offer to the cart with a quantity, like AddToBasketDialogFragment does for a product.
 * Arguments: "offerId" (int) and "offerPrice" (double); the host activity is told of the result.
 */
public class AddOfferToBasketDialogFragment extends DialogFragment {

    TextView tvPrice, tv_product_qty;
    Button btn_addToBasket;
    ProgressBar progress;
    /**
     * counter starts at 1 and changeCounter never lets it fall below 1. It is both the quantity
     * shown and the qty sent.
     */
    int counter = 1;
    int offerId;
    double offerPrice;
    AddOfferToCartResultInterface addToCartResultInterface;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The style has to be set before the dialog is created, which happens after onCreate.
        setStyle(STYLE_NORMAL, R.style.NewDialog1);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_add_offer_to_basket_dialog, container, false);
        tvPrice = view.findViewById(R.id.tvPrice);
        tv_product_qty = view.findViewById(R.id.tv_product_qty);
        btn_addToBasket = view.findViewById(R.id.btn_addToBasket);
        progress = view.findViewById(R.id.progress);
        view.findViewById(R.id.btn_increase).setOnClickListener(v -> changeCounter(v, 1));
        view.findViewById(R.id.btn_decrease).setOnClickListener(v -> changeCounter(v, -1));
        btn_addToBasket.setOnClickListener(v -> addToCart());
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        // A missing argument key reads as 0, so the offer id and price would both be 0.
        offerId = getArguments().getInt("offerId");
        offerPrice = getArguments().getDouble("offerPrice");
        showPrice();
    }

    private void showPrice() {
        tv_product_qty.setText(String.valueOf(counter));
        // For example, an offerPrice of 12.5 with counter 3 shows the rounded form of 37.5,
        // followed by the currency string.
        tvPrice.setText(ParentClass.getRoundedDecimal(offerPrice * counter) + " " + getString(R.string.sr));
    }

    private void changeCounter(View button, int step) {
        // For example, counter 1 with step -1 would give 0, so the tap returns without animating
        // or changing anything.
        if (counter + step < 1) {
            return;
        }
        // The bounce animation plays on the tapped button itself: up for plus, down for minus.
        button.startAnimation(AnimationUtils.loadAnimation(getContext(), step > 0 ? R.anim.bounce_up : R.anim.bounce_down));
        counter += step;
        showPrice();
    }

    private void setLoading(boolean loading) {
        // While loading, Back and outside taps cannot close the dialog, and the add button is
        // replaced by the progress bar so the request cannot be sent twice.
        getDialog().setCancelable(!loading);
        getDialog().setCanceledOnTouchOutside(!loading);
        btn_addToBasket.setVisibility(loading ? View.GONE : View.VISIBLE);
        progress.setVisibility(loading ? View.VISIBLE : View.GONE);
    }

    private void addToCart() {
        setLoading(true);
        // The stored token is sent as a Bearer value in the Authorization header.
        String token = "Bearer " + SharedPrefManager.getInstance(getContext()).getUserData().getToken();
        ApiUtils.getCartNetwork().addOfferToCart(token, ParentClass.getLocalization(getContext()), offerId, counter)
                .enqueue(new Callback<GeneralResponseNormal>() {
                    @Override
                    public void onResponse(Call<GeneralResponseNormal> call, Response<GeneralResponseNormal> response) {
                        // Success needs both an HTTP 2xx status and a true value in the body. The
                        // body's data string becomes the toast text.
                        if (response.isSuccessful() && response.body().getValue()) {
                            Toast.makeText(getContext(), response.body().getData(), Toast.LENGTH_LONG).show();
                            // The host is told before the dialog closes.
                            addToCartResultInterface.onAddToCartResult();
                            dismiss();
                        } else {
                            // A refused request shows the body's msg, and an HTTP error shows the
                            // status message.
                            onFailed(response.isSuccessful() ? response.body().getMsg() : response.message());
                        }
                    }

                    @Override
                    public void onFailure(Call<GeneralResponseNormal> call, Throwable t) {
                        // Passing an empty message makes onFailed fall back to the
                        // connection-error string.
                        onFailed("");
                    }
                });
    }

    private void onFailed(String msg) {
        setLoading(false);
        // A null or empty message is replaced by the generic connection-error text, so the toast
        // is never blank.
        if (msg == null || msg.length() == 0) {
            msg = getString(R.string.something_wrong_with_your_n_connection_please_try_n_again);
        }
        Toast.makeText(getContext(), msg, Toast.LENGTH_LONG).show();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The cast throws ClassCastException when the host activity does not implement
        // AddOfferToCartResultInterface. A parent fragment is never used as the listener.
        addToCartResultInterface = (AddOfferToCartResultInterface) getActivity();
    }
}
