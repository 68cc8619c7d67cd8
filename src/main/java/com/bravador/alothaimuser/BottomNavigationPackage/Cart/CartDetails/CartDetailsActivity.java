/*
 * Shows the user's cart, lets them delete items or change a quantity, and starts checkout.
 * onCreate binds the views and runs setupUI, which builds CartDetailsPresenter and the list
 * adapter, then requests the cart. Every presenter reply (load, update or delete) replaces
 * currentData and redraws the totals and items. Quantity edits go through
 * ProductQuantityDialogFragment, whose result returns through onQuantityResult. Finishing the
 * order checks for items, login and a minimum total, then opens CartOrderNotesActivity with the
 * cart values.
 */
package com.bravador.alothaimuser.BottomNavigationPackage.Cart.CartDetails;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bravador.alothaimuser.BottomNavigationPackage.Cart.CartListAdapter;
import com.bravador.alothaimuser.BottomNavigationPackage.Cart.CartOrderNotes.CartOrderNotesActivity;
import com.bravador.alothaimuser.BottomNavigationPackage.Cart.PeoductQuntatyDialog.ProductQuantityDialogFragment;
import com.bravador.alothaimuser.BottomNavigationPackage.Cart.PeoductQuntatyDialog.QuantityResultInterface;
import com.bravador.alothaimuser.Models.CartDetailsResponse.CartData;
import com.bravador.alothaimuser.Models.CartDetailsResponse.CartItem;
import com.bravador.alothaimuser.R;
import com.bravador.alothaimuser.Shared.Main.MainActivity;
import com.bravador.alothaimuser.Utils.ParentActivity;
import com.bravador.alothaimuser.Utils.ParentClass;
import com.bravador.alothaimuser.Utils.SharedPrefManager;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class CartDetailsActivity extends ParentActivity implements ICartDetailsView, QuantityResultInterface {


    private static final String TAG = CartDetailsActivity.class.getSimpleName();

    CartDetailsPresenter mPresenter;

    @BindView(R.id.rv_cartProductList)
    RecyclerView rv_cartProductList;

    @BindView(R.id.tv_totalCount)
    TextView tv_totalCount;

    @BindView(R.id.tv_discount)
    TextView tv_discount;


    @BindView(R.id.tv_totalPrice)
    TextView tv_totalPrice;

    /**
     * The list given to the adapter; finishOrderClick and the delete and edit callbacks read items
     * from it by position.
     */
    private List<CartItem> mCartItemList;
    private CartListAdapter mCartListAdapter;


    /**
     * The latest cart from the presenter; totals and checkout extras are read from it.
     */
    private CartData currentData;


    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cart_details);

        ButterKnife.bind(this);

        // setupUI must run first because it creates mPresenter; token and language are inherited
        // fields.
        setupUI();
        mPresenter.getCartDetails(token, language);
    }


    @Override
    public void setupUI() {

        super.setupUI();
        mPresenter = new CartDetailsPresenter(this);

        setupCartItemsRv();
        // The adapter must exist before handleRvOnItemClicks attaches its listener, hence this
        // order.
        handleRvOnItemClicks();

        initDeleteConfirmingDialog();
    }


    private void setupCartItemsRv() {

        mCartItemList = new ArrayList<>();
        mCartListAdapter = new CartListAdapter(mCartItemList, true);
        rv_cartProductList.setHasFixedSize(true);
        rv_cartProductList.setLayoutManager(new LinearLayoutManager(this));
        rv_cartProductList.setAdapter(mCartListAdapter);
    }

    @Override
    public void handleRvOnItemClicks() {
        mCartListAdapter.setOnClickListener(new CartListAdapter.CartListClickListener() {
            @Override
            public void OnItemClick(int position) {

            }

            @Override
            public void OnDeleteClick(int position) {
                // Deletes by the cart item's id, not its position; the reply comes back in
                // onDeleteItemResponse.
                mPresenter.deleteCartItem(token, language, mCartItemList.get(position).getId());

            }

            @Override
            public void OnEditClick(int position) {

                Bundle bundle = new Bundle();
                // The dialog reads the CartItem under "item", and its quantity result comes back
                // through onQuantityResult.
                bundle.putSerializable("item",mCartItemList.get(position));

                ProductQuantityDialogFragment fragment=new ProductQuantityDialogFragment();
                fragment.setArguments(bundle);
                fragment.show(getSupportFragmentManager(), "edit_quantity");

            }
        });
    }

    @Override
    public void onCartDetailsResponse(CartData cartData) {
        hideLoadingDialog();

        currentData = cartData;
        // Totals and items are redrawn only when ParentClass.isEmptyObject reports the cart as
        // non-empty.
        if (!ParentClass.isEmptyObject(cartData, v_empty)) {
            setCartDetailsData();
        }
    }

    @Override
    public void onUpdateItemResponse(CartData cartData) {
        hideLoadingDialog();

        currentData = cartData;
        if (!ParentClass.isEmptyObject(cartData, v_empty)) {
            setCartDetailsData();
        }
    }

    @Override
    public void onDeleteItemResponse(CartData cartData) {
        hideLoadingDialog();
        currentData = cartData;
        if (!ParentClass.isEmptyObject(cartData, v_empty)) {
            setCartDetailsData();
        }
    }

    private void setCartDetailsData() {
        // Each value is joined to its unit string with no space added.
        tv_totalCount.setText(currentData.getTotalCount() + getString(R.string.item));
        tv_discount.setText(currentData.getTotalDiscount() + getString(R.string.sar));
        tv_totalPrice.setText(currentData.getTotalPrice() + getString(R.string.sar));

        // The adapter gets the list even when empty, so a deleted last item leaves no row behind.
        ParentClass.isEmptyList(currentData.getItems(), v_empty);
        mCartListAdapter.addCartList(currentData.getItems());
    }


    @OnClick(R.id.btn_finishOrder)
    void finishOrderClick() {
        if (mCartItemList != null && mCartItemList.size() > 0) {
            if (SharedPrefManager.getInstance(this).getLoginStatus()) {
                openCartOrderNotesAboveMinCart();
            } else {
                // Guests get a choice of logging in or continuing rather than being stopped.
                showLoginDialog();
            }


        } else {
            Toast.makeText(this, getString(R.string.select_products_first), Toast.LENGTH_SHORT).show();
        }
    }

    private void openCartOrderNotesAboveMinCart() {
        // minCart is stored as a string and parsed as a whole number, and the total must
        // be strictly above it. With minCart 50, a total of 50.0 is refused with a toast.
        int minCart=Integer.parseInt(SharedPrefManager.getInstance(getApplicationContext()).getMinCart());
        if(Double.parseDouble(currentData.getTotalPrice())>minCart){

            openCartOrderNotes();
        }else {
            Toast.makeText(this, getString(R.string.min_cart_not_vaild)+"  "+minCart, Toast.LENGTH_SHORT).show();

        }
    }

    private void openCartOrderNotes() {
        Intent intent = new Intent(CartDetailsActivity.this, CartOrderNotesActivity.class);
        // The totals arrive as strings and are parsed here; CartOrderNotesActivity reads them
        // under these keys.
        intent.putExtra("total", Double.parseDouble(currentData.getTotalPrice()));
        intent.putExtra("discount", Double.parseDouble(currentData.getTotalDiscount()));
        intent.putExtra("count", Integer.parseInt(currentData.getTotalCount()));
        intent.putExtra("itemsList", (Serializable) currentData.getItems());
        intent.putExtra("isDeliveryFree", currentData.isFree_shipping()); /* pass is free shipping boolean */
        startActivity(intent);
    }


    private void showLoginDialog() {

        Dialog dialog = new Dialog(this, R.style.NewDialog1);
        dialog.setContentView(R.layout.login_dialog_layout);
        // Not cancelable, so the user has to choose continue or log in.
        dialog.setCancelable(false);
        Button continueBtn = dialog.findViewById(R.id.continueBtn);
        Button loginBtn = dialog.findViewById(R.id.loginBtn);

        continueBtn.setOnClickListener(view -> {
            // Continue goes to checkout without logging in, under the same minimum as a user.
            dialog.dismiss();
            openCartOrderNotesAboveMinCart();

        });
        loginBtn.setOnClickListener(view -> {
            dialog.dismiss();
            openMainActivity();

        });

        dialog.show();
    }


    public void openMainActivity() {
        Intent mainIntent = new Intent(CartDetailsActivity.this, MainActivity.class);
        startActivity(mainIntent);
    }

    @OnClick(R.id.iv_back)
    void handleBackClick() {
        finish();
    }


    @Override
    public void onQuantityResult(int itemId, int quantity, String price) {

        // The dialog sends the price as a string, which is parsed before the update call; the
        // reply comes back in onUpdateItemResponse.
        mPresenter.updateCartItem(token,language,itemId,quantity,Double.parseDouble(price));

    }
}
