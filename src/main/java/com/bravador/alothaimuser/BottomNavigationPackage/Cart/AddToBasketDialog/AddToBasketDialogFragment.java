/*
 * Shows a dialog where the user picks a unit and a quantity for one product and adds it to the
 * cart. The product arrives as a serializable "product" argument. onViewCreated builds the
 * presenter, the bearer token and the language, then fills the unit spinner, whose selection sets
 * selectedUnit and the shown price. Clicking add passes the product id, unit id and counter to
 * AddToBasketDialogPrsenter, which calls showLoading and later onAddResponse. On success the host
 * is told through AddToCartResultInterface, which onAttach takes from the activity or the target
 * fragment, and the dialog closes.
 */
package com.bravador.alothaimuser.BottomNavigationPackage.Cart.AddToBasketDialog;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.DialogFragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bravador.alothaimuser.Models.ProductListResponse.Product;
import com.bravador.alothaimuser.Models.ProductListResponse.Unit;
import com.bravador.alothaimuser.R;
import com.bravador.alothaimuser.Utils.ParentClass;
import com.bravador.alothaimuser.Utils.SharedPrefManager;

public class AddToBasketDialogFragment extends DialogFragment implements AddToBasketView {

    @BindView(R.id.btn_increase)
    Button btn_increase;
    @BindView(R.id.btn_decrease)
    Button btn_decrease;
    @BindView(R.id.btn_addToBasket)
    Button btn_addToBasket;
    @BindView(R.id.progress)
    ProgressBar progress;
    @BindView(R.id.tv_product_qty)
    TextView tv_product_qty;
    @BindView(R.id.sp_units)
    Spinner sp_units;
    @BindView(R.id.tvPrice)
    TextView tvPrice;

    AddToBasketDialogPrsenter prsenter;
    Product product;
    /**
     * Quantity to add; it starts at 1, and handleClicks never lets it drop below 1.
     */
    int counter = 1;
    int availbleQuntaity;

    String token;

    String language;
    AddToCartResultInterface addToCartResultInterface;

    unitsListAdapter unitsListAdapter;
    /**
     * Set only by the spinner's selection listener; the add button reads its price and unit id.
     */
    Unit selectedUnit;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_add_to_basket_dialog, container, false);
        // Fills the @BindView fields from the inflated view, so they can be used from
        // onViewCreated on.
        ButterKnife.bind(this, view);

        return view;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NORMAL, R.style.NewDialog1);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Removes the dialog's title bar so only the inflated layout shows.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        prsenter = new AddToBasketDialogPrsenter(this);
        // The caller must put a Product under the "product" key; its units feed the spinner.
        product = (Product) getArguments().getSerializable("product");
        // The stored user token gets a "Bearer " prefix and is sent with every cart request from
        // this dialog.
        token = "Bearer " + SharedPrefManager.getInstance(getContext()).getUserData().getToken();

        language = ParentClass.getLocalization(getContext());
        setUpUnitSpinner();
    }

    private void setUpUnitSpinner() {
        unitsListAdapter = new unitsListAdapter(getContext(), product.getUnits());

        sp_units.setAdapter(unitsListAdapter);
        sp_units.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Position indexes the same units list given to the adapter, so the chosen unit
                // and the shown price match the spinner row.
                selectedUnit = product.getUnits().get(position);
                tvPrice.setText(product.getUnits().get(position).getPrice().toString() + " " + getString(R.string.sr));

            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
    }

    @Override
    public void showLoading() {
        // While the request runs, back and outside taps are blocked and the progress bar replaces
        // the add button, so the button can't be pressed twice.
        getDialog().setCancelable(false);
        getDialog().setCanceledOnTouchOutside(false);
        btn_addToBasket.setVisibility(View.GONE);
        progress.setVisibility(View.VISIBLE);
    }

    public void hideLoading() {

        getDialog().setCancelable(true);
        getDialog().setCanceledOnTouchOutside(true);
        btn_addToBasket.setVisibility(View.VISIBLE);
        progress.setVisibility(View.GONE);
    }

    @Override
    public void onAddResponse(boolean isSucess, String data, String msg) {
        if (isSucess) {
            Toast.makeText(getContext(), data, Toast.LENGTH_LONG).show();
            // Lets the host refresh its cart before the dialog is dismissed.
            addToCartResultInterface.onAddToCartResult();
            getDialog().dismiss();
        } else {
            getDialog().setCancelable(true);
            getDialog().setCanceledOnTouchOutside(true);
            hideLoading();
            // The presenter's onFailure path sends an empty msg, so a network failure shows the
            // generic connection message instead of a blank toast.
            if (msg.length() == 0) {

                msg = getString(R.string.something_wrong_with_your_n_connection_please_try_n_again);
            }
            Toast.makeText(getContext(), msg, Toast.LENGTH_LONG).show();
        }
    }

    @OnClick({R.id.btn_increase, R.id.btn_decrease, R.id.btn_addToBasket})
    public void handleClicks(View view) {
        switch (view.getId()) {
            // Each press adds one to counter with a bounce-up animation; this code sets no upper
            // limit.
            case R.id.btn_increase:
                Animation btnup = AnimationUtils.loadAnimation(getContext(), R.anim.bounce_up);
                btn_increase.startAnimation(btnup);
                counter++;
                tv_product_qty.startAnimation(btnup);
                tv_product_qty.setText(String.valueOf(counter));
                break;
            case R.id.btn_decrease:
                // At 1 the press does nothing: 2 goes to 1, but 1 stays 1.
                if (counter > 1) {
                    Animation btndown = AnimationUtils.loadAnimation(getContext(), R.anim.bounce_down);
                    btn_decrease.startAnimation(btndown);
                    counter--;
                    tv_product_qty.startAnimation(btndown);
                    tv_product_qty.setText(String.valueOf(counter));
                }

                break;
            case R.id.btn_addToBasket:
                double price = Double.parseDouble(selectedUnit.getPrice());
                if (product.getDiscount() != null && product.getDiscount() != 0) {
                    price = product.getDiscount();
                }
                // Sends the chosen unit id and quantity; the result comes back later through
                // onAddResponse.
                prsenter.addToCart(token, language, product.getId(), selectedUnit.getUnit_id(), counter);
                break;

        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        // Tries the hosting activity first. If it doesn't implement AddToCartResultInterface, the
        // ClassCastException path tries the target fragment, and a second failure is only logged.
        try {
            addToCartResultInterface = (AddToCartResultInterface) getActivity();

        } catch (ClassCastException e) {
            // The hosting activity does not implement listener
            try {
                addToCartResultInterface = (AddToCartResultInterface) getTargetFragment();
            } catch (ClassCastException e1) {
                Log.e("dialog qty", "onAttach: " + e1.getMessage());

            }
            Log.e("dialog qty", "onAttach: " + e.getMessage());
        }


    }
}
