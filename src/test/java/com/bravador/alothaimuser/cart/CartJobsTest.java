/*
 * Robolectric tests that follow the shopping path from adding goods to a sent order, each against
 * a fresh local backend. Most tests sign in once to get a bearer token. They use the token to seed
 * or inspect the cart directly through the API and compare the server's state with what the
 * screens show. checkoutDetails and confirmation build the path step by step: seeded cart,
 * location fix, cart screen, order notes, then the confirmation screen. The minimum cart value is
 * stored in shared preferences and changed mid-test to force the refusal paths.
 */
package com.bravador.alothaimuser.cart;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.net.Uri;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.bravador.alothaimuser.BottomNavigationPackage.Cart.CartDetails.CartDetailsActivity;
import com.bravador.alothaimuser.BottomNavigationPackage.Cart.CartOrderConfirmation.CartOrderConfirmationActivity;
import com.bravador.alothaimuser.BottomNavigationPackage.Cart.CartOrderNotes.CartOrderNotesActivity;
import com.bravador.alothaimuser.BottomNavigationPackage.Main.OfferDetails.OfferDetailsActivity;
import com.bravador.alothaimuser.BottomNavigationPackage.Main.ProductDetails.ProductDetailsActivity;
import com.bravador.alothaimuser.BottomNavigationPackage.Main.Products.ProductsActivity;
import com.bravador.alothaimuser.Models.CartDetailsResponse.CartData;
import com.bravador.alothaimuser.Models.OrderDetailsResponse.Data;
import com.bravador.alothaimuser.Phone;
import com.bravador.alothaimuser.R;
import com.bravador.alothaimuser.Remote.ApiUtils;
import com.bravador.alothaimuser.Utils.SharedPrefManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Base64;

import backend.BackendServer;

/** Adding to the basket, the cart, checkout details, confirmation and a guest at checkout. */
@RunWith(RobolectricTestRunner.class)
public class CartJobsTest {

    /**
     * Restarted for each test, so every cart and order starts empty.
     */
    private BackendServer backend;
    /**
     * The signed-in user's token with its "Bearer " prefix, ready for the direct API calls; it
     * stays null until signIn runs.
     */
    private String token;
    private final Context app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() throws Exception {
        backend = Phone.startBackend();
        // Sets the minimum cart value that the splash would normally fetch, so checkout rules
        // behave the same in every test.
        SharedPrefManager.getInstance(app).setMinCart("50");
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    /**
     * Only a test that calls this has a token; guest tests leave it null.
     */
    private void signIn() throws Exception {
        token = "Bearer " + Phone.signIn(backend, "0530000001").getToken();
    }

    /**
     * The cart as the server holds it, used to check that a screen's change really reached the
     * backend.
     */
    private CartData cart() throws Exception {
        return ApiUtils.getCartNetwork().getCartDetails(token, "ar").execute().body().getData();
    }

    /**
     * Waits until the fragment manager has a dialog with this tag and until its view is created.
     * Only then are its buttons reachable through getView.
     */
    private static DialogFragment dialog(FragmentActivity screen, String tag) {
        Phone.waitFor(() -> screen.getSupportFragmentManager().findFragmentByTag(tag) != null);
        DialogFragment dialog = (DialogFragment) screen.getSupportFragmentManager().findFragmentByTag(tag);
        // findFragmentByTag can succeed before onCreateView runs, so a separate wait for the view
        // is needed.
        Phone.waitFor(() -> dialog.getView() != null);
        return dialog;
    }

    /**
     * Opens the cart screen and waits until it either has loaded and shows a total, or shows its
     * empty state; both outcomes end the wait.
     */
    private CartDetailsActivity cartScreen() {
        CartDetailsActivity screen = Robolectric.buildActivity(CartDetailsActivity.class).setup().get();
        Phone.waitFor(() -> !screen.findViewById(R.id.v_loading).isShown() && ((TextView) screen.findViewById(R.id.tv_totalCount)).getText().length() > 0
                || screen.findViewById(R.id.v_empty).isShown());
        return screen;
    }

    @Test
    public void aProductGoesIntoTheBasketWithItsUnitAndQuantityAndTheCountFollows() throws Exception {
        signIn();
        // The list opens on category 2 through the same extra that the home screen sends.
        ProductsActivity list = Robolectric.buildActivity(ProductsActivity.class, new Intent().putExtra("category_id", 2)).setup().get();
        RecyclerView rows = list.findViewById(R.id.rv_productsList);
        Phone.click(Phone.item(rows, 0).findViewById(R.id.btn_addToBasket));
        DialogFragment add = dialog(list, "addToBasketDialogFragment");
        Spinner units = add.getView().findViewById(R.id.sp_units);
        // The second unit has a price of 42.0; the wait below confirms that the dialog switched to
        // it.
        units.setSelection(1);
        Phone.waitFor(() -> ((TextView) add.getView().findViewById(R.id.tvPrice)).getText().toString().startsWith("42.0"));
        // One increase raises the quantity from 1 to 2.
        Phone.click(add.getView().findViewById(R.id.btn_increase));
        Phone.click(add.getView().findViewById(R.id.btn_addToBasket));
        TextView count = list.findViewById(R.id.tv_basketProductsCount);
        // The toolbar count follows the total quantity, not the number of lines: one line of 2
        // units shows "2".
        Phone.waitFor(() -> "2".equals(count.getText().toString()));
        // The server stored that line with quantity 2 and a total of 81.0.
        assertEquals(Integer.valueOf(2), cart().getItems().get(0).getQty());
        assertEquals("81.0", cart().getTotalPrice());

        // The product screen reads its id from the "productID" string extra.
        ProductDetailsActivity details = Robolectric.buildActivity(ProductDetailsActivity.class, new Intent().putExtra("productID", "5")).setup().get();
        Phone.waitFor(() -> ((TextView) details.findViewById(R.id.tv_product_name)).getText().length() > 0);
        Phone.click(details.findViewById(R.id.btn_addToBasket));
        Phone.click(dialog(details, "addToBasketDialogFragment").getView().findViewById(R.id.btn_addToBasket));
        TextView detailsCount = details.findViewById(R.id.tv_basketProductsCount);
        // Adding one more unit from the details screen brings the count to 3 (2 + 1), so this
        // screen reads the same shared basket.
        Phone.waitFor(() -> "3".equals(detailsCount.getText().toString()));
    }

    @Test
    public void aGuestAddingToTheBasketGetsTheLoginDialog() {
        ProductsActivity list = Robolectric.buildActivity(ProductsActivity.class, new Intent().putExtra("category_id", 2)).setup().get();
        // Without a session, the add button opens the login dialog instead of the add-to-basket
        // dialog.
        Phone.click(Phone.item(list.findViewById(R.id.rv_productsList), 0).findViewById(R.id.btn_addToBasket));
        Dialog login = ShadowDialog.getLatestDialog();
        assertTrue(login.isShowing());
        Phone.click(login.findViewById(R.id.loginBtn));
        // The dialog's login button leaves the list for the login screen.
        assertTrue(Phone.started(list).endsWith("LoginActivity"));
    }

    @Test
    public void anOfferGoesIntoTheBasketWithAQuantity() throws Exception {
        signIn();
        // The offer screen takes its id as a string extra named "id".
        OfferDetailsActivity offer = Robolectric.buildActivity(OfferDetailsActivity.class, new Intent().putExtra("id", "1")).setup().get();
        Phone.waitFor(() -> ((TextView) offer.findViewById(R.id.tv_after_sale)).getText().length() > 0);
        Phone.click(offer.findViewById(R.id.btn_addToBasket));
        DialogFragment add = dialog(offer, "addToBasketDialogFragment");
        Phone.click(add.getView().findViewById(R.id.btn_increase));
        // After one increase the price line shows 60.00 for two offers, which is 30.00 each.
        assertEquals("60.00 " + app.getString(R.string.sr), ((TextView) add.getView().findViewById(R.id.tvPrice)).getText().toString());
        Phone.click(add.getView().findViewById(R.id.btn_addToBasket));
        Phone.waitFor(() -> "2".equals(((TextView) offer.findViewById(R.id.tv_basketProductsCount)).getText().toString()));
        // The cart line carries the offer rather than a product.
        assertEquals("سلة الفطور", cart().getItems().get(0).getOffer().getName());
    }

    @Test
    public void theCartShowsItsItemsChangesAQuantityAndDeletesToEmpty() throws Exception {
        signIn();
        // The last argument is the quantity: the line holds 2 units for 12.0, so 6.0 each.
        ApiUtils.getCartNetwork().addToCart(token, "ar", 1, 1, 2).execute();
        CartDetailsActivity screen = cartScreen();
        RecyclerView rows = screen.findViewById(R.id.rv_cartProductList);
        assertEquals(1, rows.getAdapter().getItemCount());
        // The single line totals 12.0, which is 2 × 6.0.
        assertTrue(((TextView) screen.findViewById(R.id.tv_totalPrice)).getText().toString().startsWith("12.0"));

        Phone.click(Phone.item(rows, 0).findViewById(R.id.iv_edit));
        DialogFragment quantity = dialog(screen, "edit_quantity");
        Phone.click(quantity.getView().findViewById(R.id.btn_increase));
        Phone.click(quantity.getView().findViewById(R.id.btn_save));
        // Saving the quantity dialog after one increase gives 3 × 6.0 = 18.0 on screen, and the
        // server agrees below.
        Phone.waitFor(() -> ((TextView) screen.findViewById(R.id.tv_totalPrice)).getText().toString().startsWith("18.0"));
        assertEquals(Integer.valueOf(3), cart().getItems().get(0).getQty());

        // Deleting the only line empties both the list and the server's cart, and the screen
        // switches to its empty view.
        Phone.click(Phone.item(rows, 0).findViewById(R.id.iv_delete));
        Phone.waitFor(() -> rows.getAdapter().getItemCount() == 0);
        assertTrue(cart().getItems().isEmpty());
        assertTrue(screen.findViewById(R.id.v_empty).isShown());
        // With nothing left, finishing the order only shows a toast and opens no screen.
        Phone.click(screen.findViewById(R.id.btn_finishOrder));
        assertEquals(app.getString(R.string.select_products_first), Phone.toast());
        assertNull(shadowOf(screen).getNextStartedActivity());
    }

    @Test
    public void aCartBelowTheMinimumCannotCheckOut() throws Exception {
        signIn();
        // This line totals less than the 50 minimum set in setUp.
        ApiUtils.getCartNetwork().addToCart(token, "ar", 5, 7, 2).execute();
        CartDetailsActivity screen = cartScreen();
        Phone.click(screen.findViewById(R.id.btn_finishOrder));
        // The message ends with two spaces and the minimum value, exactly as the screen builds it.
        assertEquals(app.getString(R.string.min_cart_not_vaild) + "  50", Phone.toast());
        assertNull(shadowOf(screen).getNextStartedActivity());
    }

    @Test
    public void aGuestAtCheckoutChoosesToContinueOrToLogIn() throws Exception {
        signIn();
        // This seeded cart totals 81.0.
        ApiUtils.getCartNetwork().addToCart(token, "ar", 3, 5, 2).execute();
        CartDetailsActivity screen = cartScreen();
        // The screen is already loaded; logging out now makes the checkout button treat the user
        // as a guest.
        SharedPrefManager.getInstance(app).Logout();

        // Below the minimum, a guest who continues stays in the cart.
        SharedPrefManager.getInstance(app).setMinCart("100");
        // Raised to 100, the minimum exceeds the 81.0 cart, so continuing as a guest ends with the
        // minimum toast and no new screen.
        Phone.click(screen.findViewById(R.id.btn_finishOrder));
        Phone.click(ShadowDialog.getLatestDialog().findViewById(R.id.continueBtn));
        assertEquals(app.getString(R.string.min_cart_not_vaild) + "  100", Phone.toast());
        assertNull(Phone.started(screen));
        // Back at 50, the same cart passes the check.
        SharedPrefManager.getInstance(app).setMinCart("50");

        Phone.click(screen.findViewById(R.id.btn_finishOrder));
        Dialog choice = ShadowDialog.getLatestDialog();
        Phone.click(choice.findViewById(R.id.continueBtn));
        // Both dialog buttons close the dialog before moving on.
        assertFalse(choice.isShowing());
        assertTrue(Phone.started(screen).endsWith("CartOrderNotesActivity"));

        Phone.click(screen.findViewById(R.id.btn_finishOrder));
        choice = ShadowDialog.getLatestDialog();
        Phone.click(choice.findViewById(R.id.loginBtn));
        assertFalse(choice.isShowing());
        // Choosing login from checkout goes to the intro screen.
        assertTrue(Phone.started(screen).endsWith("MainActivity"));
    }

    /**
     * Seeds the cart, grants location permission, and injects a GPS fix at 24.72, 46.68 before any
     * screen opens. The order notes screen can therefore use that fix. It returns once the city,
     * delivery time and region spinners hold 3, 2 and 3 entries, meaning their lists have loaded.
     */
    private CartOrderNotesActivity checkoutDetails() throws Exception {
        // two cartons of milk: 2 x (42.0 - 1.5) = 81.0
        ApiUtils.getCartNetwork().addToCart(token, "ar", 3, 5, 2).execute();
        // Without these permissions the screen could not read the simulated location.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(24.72);
        here.setLongitude(46.68);
        here.setTime(System.currentTimeMillis());
        // The fix is injected before the cart screen, so it is the last known location when the
        // notes screen starts.
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).simulateLocation(here);
        CartDetailsActivity cartScreen = cartScreen();
        Phone.click(cartScreen.findViewById(R.id.btn_finishOrder));
        CartOrderNotesActivity notes = Phone.next(cartScreen, CartOrderNotesActivity.class);
        Phone.waitFor(() -> ((Spinner) notes.findViewById(R.id.sp_cities)).getAdapter().getCount() == 3
                && ((Spinner) notes.findViewById(R.id.sp_deliver_time)).getAdapter().getCount() == 2
                && ((Spinner) notes.findViewById(R.id.sp_region)).getAdapter().getCount() == 3);
        return notes;
    }

    @Test
    public void checkoutDetailsTakeTheLocationCityAndTimeAndRefuseAPointOutsideTheCity() throws Exception {
        signIn();
        CartOrderNotesActivity notes = checkoutDetails();
        // Name and phone are filled in from the signed-in user's profile.
        assertEquals("Test User", ((EditText) notes.findViewById(R.id.edt_clientName)).getText().toString());
        assertEquals("0530000001", ((EditText) notes.findViewById(R.id.edt_phoneNumber)).getText().toString());
        // Coming back to the screen keeps what was typed.
        ((EditText) notes.findViewById(R.id.edt_clientName)).setText("Sara");
        // A resume must not refill the fields over what the user typed.
        notes.onResume();
        assertEquals("Sara", ((EditText) notes.findViewById(R.id.edt_clientName)).getText().toString());

        Spinner cities = notes.findViewById(R.id.sp_cities);
        // City 2 loads its own two areas, but the injected point lies outside it, so finishing is
        // refused with a toast.
        cities.setSelection(2);
        Phone.waitFor(() -> ((Spinner) notes.findViewById(R.id.sp_area)).getAdapter().getCount() == 2);
        Phone.click(notes.findViewById(R.id.btn_finishOrder));
        Phone.waitFor(() -> app.getString(R.string.cityNotInRangeInLocation).equals(Phone.toast()));
        assertNull(shadowOf(notes).getNextStartedActivity());

        // City 1 contains the point; its area list reloads to three entries.
        cities.setSelection(1);
        Phone.waitFor(() -> ((Spinner) notes.findViewById(R.id.sp_area)).getAdapter().getCount() == 3);
        View map = notes.findViewById(R.id.mv_userLocation);
        long now = SystemClock.uptimeMillis();
        // A tap 10 pixels right of the map's centre sets the delivery point; the move is small
        // enough that the longitude stays within 0.01 of 46.68.
        map.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, map.getWidth() / 2f + 10, map.getHeight() / 2f, 0));
        map.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, map.getWidth() / 2f + 10, map.getHeight() / 2f, 0));
        Phone.click(notes.findViewById(R.id.btn_finishOrder));
        // The order screen starts only after asynchronous checks, so the test waits for the intent
        // instead of reading it at once.
        Intent next = Phone.waitForStart(notes);
        assertEquals(CartOrderConfirmationActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(1, next.getIntExtra("cityId", 0));
        // City 1's delivery price is 15.0; with the 81.0 cart this gives the 96.00 total that the
        // confirmation tests expect.
        assertEquals(15.0, next.getDoubleExtra("deliveryPrice", 0), 0.001);
        assertEquals(46.68, next.getDoubleExtra("lng", 0), 0.01);
    }

    /**
     * Goes through the notes screen with city 1, so the confirmation screen shows 81.0 of goods
     * plus 15.0 delivery.
     */
    private CartOrderConfirmationActivity confirmation() throws Exception {
        CartOrderNotesActivity notes = checkoutDetails();
        ((Spinner) notes.findViewById(R.id.sp_cities)).setSelection(1);
        // A wait whose condition is already true, used as a settling step after the city change
        // and before the click.
        Phone.waitFor(() -> true);
        Phone.click(notes.findViewById(R.id.btn_finishOrder));
        return Phone.next(notes, CartOrderConfirmationActivity.class);
    }

    /** Confirms the order and waits for its details dialog. */
    private static void sendOrder(CartOrderConfirmationActivity confirm) {
        Phone.click(confirm.findViewById(R.id.btn_confirmOrder));
        // The order is only known to be sent when the result dialog with its go-home button
        // appears.
        Phone.waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.btnGoHome) != null);
    }

    /** The details of the newest pending order, as the server holds them. */
    private Data newestOrder() throws Exception {
        // Takes the first order on the first page of pending orders, then fetches its full details
        // by id.
        int id = ApiUtils.getMainNetwork().getOrders(token, "ar", "orders/pending", null, 1).execute().body().getData().getOrders().get(0).getId();
        return ApiUtils.getMainNetwork().getOrder(token, "ar", id).execute().body().getData();
    }

    /**
     * The total text includes a currency suffix, so callers compare only its start.
     */
    private static String total(Activity screen) {
        return ((TextView) screen.findViewById(R.id.tv_totalPrice)).getText().toString();
    }

    @Test
    public void aCouponIsAppliedOnceAnUnknownOneRefusedAndTheOrderSentCash() throws Exception {
        signIn();
        CartOrderConfirmationActivity confirm = confirmation();
        // 81.0 goods + 15.0 delivery = 96.00.
        assertTrue(total(confirm).startsWith("96.00"));
        EditText coupon = confirm.findViewById(R.id.edt_coupon);
        coupon.setText("BAD");
        // An unknown code shows the server's error toast and leaves the total unchanged.
        Phone.click(confirm.findViewById(R.id.btn_confirmDiscount));
        Phone.waitFor(() -> "كود الخصم غير صحيح".equals(Phone.toast()));
        coupon.setText("SAVE10");
        Phone.click(confirm.findViewById(R.id.btn_confirmDiscount));
        // 96.00 − 8.10 = 87.90, matching the 8.1 discount checked on the sent order.
        Phone.waitFor(() -> total(confirm).startsWith("87.90"));
        // Once a coupon is accepted, the coupon section is hidden.
        assertFalse(confirm.findViewById(R.id.ll_couponSection).isShown());

        sendOrder(confirm);
        // The discount reaches the server with the order, not only the screen.
        assertEquals(8.1, newestOrder().getDiscount(), 0.001);
    }

    @Test
    public void aCouponForTheWholeCartAppliedAgainDoesNotCompound() throws Exception {
        signIn();
        CartOrderConfirmationActivity confirm = confirmation();
        ((EditText) confirm.findViewById(R.id.edt_coupon)).setText("ALL5");
        Phone.click(confirm.findViewById(R.id.btn_confirmDiscount));
        // The coupon takes 4.05 off: 96.00 − 4.05 = 91.95.
        Phone.waitFor(() -> total(confirm).startsWith("91.95"));
        // Pressing apply a second time only shows the already-applied toast.
        Phone.click(confirm.findViewById(R.id.btn_confirmDiscount));
        Phone.waitFor(() -> app.getString(R.string.coupon_applied).equals(Phone.toast()));
        Phone.waitFor(() -> true);
        // The total is unchanged after the second press; the message shows the actual total if it
        // moved.
        assertTrue(total(confirm), total(confirm).startsWith("91.95"));

        sendOrder(confirm);
        // The server's stored total matches the single discount.
        assertEquals(91.95, newestOrder().getTotalPrice(), 0.001);
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void anOrderIsRefusedBelowTheMinimumAndSentByTransferWithItsReceipt() throws Exception {
        // This test shows the receipt preview, so it runs with native graphics.
        signIn();
        CartOrderConfirmationActivity confirm = confirmation();
        // A minimum above the 96.00 total blocks sending with the minimum toast.
        SharedPrefManager.getInstance(app).setMinCart("1000");
        Phone.click(confirm.findViewById(R.id.btn_confirmOrder));
        assertEquals(app.getString(R.string.min_cart_not_vaild) + "  1000", Phone.toast());
        SharedPrefManager.getInstance(app).setMinCart("50");

        ((RadioButton) confirm.findViewById(R.id.rdTransformation)).setChecked(true);
        // Choosing bank transfer reveals the bank details.
        assertTrue(confirm.findViewById(R.id.ivBank).isShown());
        Phone.click(confirm.findViewById(R.id.btn_confirmOrder));
        // Transfer requires a receipt image; without one the order is held back with this toast.
        assertEquals(app.getString(R.string.transformation_image), Phone.toast());

        File receipt = new File(app.getCacheDir(), "receipt.png");
        try (FileOutputStream out = new FileOutputStream(receipt)) {
            out.write(Base64.getDecoder().decode("iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAIAAACQd1PeAAAADElEQVR4nGP4z8AAAAMBAQDJ/pLvAAAAAElFTkSuQmCC"));
        }
        // Tapping the receipt opens the camera-or-gallery sheet; the test waits for it before
        // feeding back the picked file.
        Phone.click(confirm.findViewById(R.id.ivTransformation));
        Phone.waitFor(() -> confirm.getSupportFragmentManager().findFragmentByTag("cameraGalleryBottomsheet") != null);
        // The picked receipt comes back as an activity result for the file written above.
        shadowOf(confirm).callOnActivityResult(0, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(receipt)));
        sendOrder(confirm);
        // A sent order empties the cart and appears as exactly one pending order.
        assertTrue(cart().getItems().isEmpty());
        assertEquals(1, ApiUtils.getMainNetwork().getOrders(token, "ar", "orders/pending", null, 1).execute().body().getData().getOrders().size());
        // the loading dialog is gone: only the order's details are up
        assertEquals(1, ShadowDialog.getShownDialogs().stream().filter(Dialog::isShowing).count());
    }

    @Test
    public void anOrderPaidByNetworkIsSent() throws Exception {
        signIn();
        // Selects the network payment option before sending.
        CartOrderConfirmationActivity confirm = confirmation();
        ((RadioButton) confirm.findViewById(R.id.rdshbka)).setChecked(true);
        sendOrder(confirm);
        assertTrue(cart().getItems().isEmpty());
    }
}
