/*
 * Dialog that lets the user change one cart item's quantity with increase and decrease buttons. On
 * save it reports the item id, the new quantity and a recomputed total price to the host activity.
 * The item arrives as a Serializable argument under "item". onCreate derives a unit price from the
 * item's price and quantity. The click handler then moves counter and the item's qty together, and
 * save multiplies the unit price by counter.
 */
package com.bravador.alothaimuser.BottomNavigationPackage.Cart.PeoductQuntatyDialog;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bravador.alothaimuser.Models.CartDetailsResponse.CartItem;
import com.bravador.alothaimuser.R;

public class ProductQuantityDialogFragment extends DialogFragment {


    @BindView(R.id.btn_increase)
    Button btn_increase;
    @BindView(R.id.btn_decrease)
    Button btn_decrease;
    /**
     * Set in onAttach from the host activity; it stays null when the activity does not implement
     * the interface, because the cast failure is only logged.
     */
    QuantityResultInterface onQuantityResultInterfaceListener;
    @BindView(R.id.tv_product_qty)
    TextView tv_product_qty;
    CartItem cartItem;
    /**
     * Kept equal to cartItem's qty on every change, starting from the item's quantity.
     */
    int counter = 0;
    /**
     * Price of one unit, fixed in onCreate and reused for every save.
     */
    double itemPrice;


    public ProductQuantityDialogFragment() {
        // Required empty public constructor
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_product_quntaty_dialog, container, false);
        ButterKnife.bind(this, view);

        return view;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(DialogFragment.STYLE_NORMAL, R.style.NewDialog1);
        // The dialog must be created with arguments holding a CartItem under the key "item".
        cartItem = (CartItem) getArguments().getSerializable("item");
        counter = cartItem.getQty();
        // The item's price is treated as the line total, so dividing by quantity gives the unit
        // price: "30.0" with qty 3 gives 10.0.
        itemPrice = Double.parseDouble(cartItem.getPrice()) / (counter);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        tv_product_qty.setText(cartItem.getQty().toString());
    }
    @OnClick({R.id.btn_increase, R.id.btn_decrease, R.id.btn_save})
    public void handleClicks(View view) {

            switch (view.getId()) {

                case R.id.btn_increase:
                    Animation animationUp = AnimationUtils.loadAnimation(getContext(), R.anim.bounce_up);
                    btn_increase.startAnimation(animationUp);
                    counter++;
                    tv_product_qty.startAnimation(animationUp);
                    tv_product_qty.setText(String.valueOf(counter));
                    cartItem.setQty(counter);


                    break;
                case R.id.btn_decrease:
                    // The quantity never drops below 1; a tap at 1 does nothing, not even the
                    // animation.
                    if (counter > 1) {
                        Animation animationDown = AnimationUtils.loadAnimation(getContext(), R.anim.bounce_down);
                        btn_decrease.startAnimation(animationDown);
                        counter--;
                        tv_product_qty.startAnimation(animationDown);
                        tv_product_qty.setText(String.valueOf(counter));
                        cartItem.setQty(counter);

                    }
                    break;
                case R.id.btn_save:
                    // With a unit price of 10.0 and counter 5, the reported price is "50.0".
                    double price=itemPrice*counter;

                    // cartItem's qty equals counter here, because both are updated together on
                    // every change.
                    onQuantityResultInterfaceListener.onQuantityResult(cartItem.getId(),cartItem.getQty(), String.valueOf(price));
                    getDialog().dismiss();

                    break;
            }


    }
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        try {
            // The listener is the host activity, not a parent fragment, so only an activity can
            // receive the result.
            onQuantityResultInterfaceListener = (QuantityResultInterface) getActivity();

        } catch (ClassCastException e) {
            Log.e("dialog qty", "onAttach: "+e.getMessage() );
        }
    }
}
