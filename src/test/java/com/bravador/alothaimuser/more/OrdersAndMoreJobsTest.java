/*
 * Robolectric tests for the orders tab, the order details dialog, notifications, the More tab and
 * its screens, and push messages, each run against a fresh local backend server. The order helpers
 * put product 1 in the cart through the API and submit it for the user with the fixed PHONE
 * number, which stores that user's bearer token in a shared field. Because of this, signIn must
 * run before any order is placed. Each test changes order states directly on the backend, such as
 * accept, courier assignment and delivery, and then checks what the app screens show and what the
 * server recorded after taps in the UI.
 */
package com.bravador.alothaimuser.more;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bravador.alothaimuser.BottomNavigationPackage.Main.OrdersPackage.Adapter.OrdersAdapter;
import com.bravador.alothaimuser.BottomNavigationPackage.More.AboutUs.AboutUsActivity;
import com.bravador.alothaimuser.BottomNavigationPackage.More.ContactUs.ContactUsActivity;
import com.bravador.alothaimuser.BottomNavigationPackage.More.EditProfile.EditProfileActivity;
import com.bravador.alothaimuser.BottomNavigationPackage.More.MoreFragment;
import com.bravador.alothaimuser.BottomNavigationPackage.More.Notification.NotificationsActivity;
import com.bravador.alothaimuser.BottomNavigationPackage.More.Notification.NotificationsFragment;
import com.bravador.alothaimuser.BottomNavigationPackage.More.Profile.UserProfileActivity;
import com.bravador.alothaimuser.BottomNavigationPackage.More.TermsAndConditions.TermsAndConditionsActivity;
import com.bravador.alothaimuser.HomePackage.HomeActivity;
import com.bravador.alothaimuser.Models.OrdersResponse.OrdersItem;
import com.bravador.alothaimuser.Phone;
import com.bravador.alothaimuser.R;
import com.bravador.alothaimuser.Remote.ApiUtils;
import com.bravador.alothaimuser.Shared.Main.MainActivity;
import com.bravador.alothaimuser.Utils.MyFcmPushReceiver;
import com.bravador.alothaimuser.Utils.NotificationUtility;
import com.bravador.alothaimuser.Utils.SharedPrefManager;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.firebase.messaging.RemoteMessage;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.List;

import backend.BackendServer;

/** Orders, notifications, the More tab and its screens, and push messages. */
@RunWith(RobolectricTestRunner.class)
public class OrdersAndMoreJobsTest {

    /**
     * The same number is used to sign in, to submit orders and to look up the push token on the
     * backend.
     */
    private static final String PHONE = "0540000001";
    private BackendServer backend;
    /**
     * Set by signIn() and used by every direct API call; it stays null until signIn runs.
     */
    private String token;
    private final Context app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() throws Exception {
        backend = Phone.startBackend();
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    private void signIn() throws Exception {
        token = "Bearer " + Phone.signIn(backend, PHONE).getToken();
    }

    private int order() throws Exception {
        return order(10);
    }

    /**
     * The quantity of product 1 in the cart is set by the argument, so orders placed in a loop
     * differ in their contents. Returns the id of the created order taken from the submit
     * response; a failed submit ends the test with an exception.
     */
    private int order(int tomatoes) throws Exception {
        ApiUtils.getCartNetwork().addToCart(token, "ar", 1, 1, tomatoes).execute();
        return ApiUtils.getCartNetwork().submitOrder(token, "ar", 15, 24.7, 46.7, "حي العليا", "Test User", PHONE, "1", 1, null, "cash")
                .execute().body().getData().getId();
    }

    /**
     * Switching the bottom navigation replaces the shown fragment, so the view is read only after
     * the new fragment's view exists.
     */
    private static View ordersScreen(HomeActivity home) {
        ((BottomNavigationView) home.findViewById(R.id.bottom_nav)).setSelectedItemId(R.id.ordersFragment);
        Phone.waitFor(() -> Phone.shown(home).getView() != null);
        return Phone.shown(home).getView();
    }

    /**
     * Waits for a showing dialog that contains the go-home button. This picks out the order
     * details dialog from other dialogs, such as a waiting dialog that may have been shown last.
     */
    private static Dialog details() {
        Phone.waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(R.id.btnGoHome) != null);
        return ShadowDialog.getLatestDialog();
    }

    @Test
    @SuppressWarnings({"unchecked", "rawtypes"})
    public void ordersAreListedByStatusPagedAndAPendingOneIsCancelled() throws Exception {
        signIn();
        // One order is accepted and seven stay pending, so the default tab lists 1 order and the
        // pending tab lists 7 across two pages.
        int onDelivery = order();
        for (int i = 0; i < 7; i++) {
            order(10 + i);
        }
        backend.acceptOrder(onDelivery);
        HomeActivity home = Phone.home();
        View screen = ordersScreen(home);
        RecyclerView list = screen.findViewById(R.id.recOrders);
        Phone.waitFor(() -> list.getAdapter().getItemCount() == 1);

        Phone.click(screen.findViewById(R.id.txtPending));
        // The first page of pending orders holds 6 rows, and one drag loads the seventh.
        Phone.waitFor(() -> list.getAdapter().getItemCount() == 6);
        Phone.drag(list);
        Phone.waitFor(() -> list.getAdapter().getItemCount() == 7);

        // Both row texts are read before cancelling, so the rows that remain can be compared with
        // them afterwards.
        String second = Phone.texts(Phone.item(list, 1));
        String first = Phone.texts(Phone.item(list, 0));
        Phone.click(Phone.item(list, 1));
        Phone.click(details().findViewById(R.id.cancelOrder));
        // Cancelling must remove only the tapped row: the first row is unchanged, the second row
        // now shows another order, and the server lists one cancelled order.
        Phone.waitFor(() -> list.getAdapter().getItemCount() == 6);
        assertEquals(first, Phone.texts(Phone.item(list, 0)));
        assertFalse(second.equals(Phone.texts(Phone.item(list, 1))));
        assertEquals(1, ApiUtils.getMainNetwork().getOrders(token, "ar", "orders/cancelled", null, 1).execute().body().getData().getOrders().size());

        // A recycled row shows no picture of the order it showed before.
        List<OrdersItem> orders = ApiUtils.getMainNetwork().getOrders(token, "ar", "orders/pending", null, 1).execute().body().getData().getOrders();
        // The second pending order is left with no images, so binding it onto a holder that just
        // showed the first order must show the no_image drawable and not the first order's
        // picture.
        orders.get(1).getImages().clear();
        RecyclerView.Adapter adapter = new OrdersAdapter(orders);
        RecyclerView.ViewHolder row = adapter.onCreateViewHolder(list, 0);
        adapter.onBindViewHolder(row, 0);
        adapter.onBindViewHolder(row, 1);
        assertEquals(R.drawable.no_image, shadowOf(((ImageView) row.itemView.findViewById(R.id.image1)).getDrawable()).getCreatedFromResId());
    }

    @Test
    public void aDeliveredOrderShowsItsInvoiceAndItsCourierIsRated() throws Exception {
        signIn();
        int id = order();
        // The order is accepted, given a courier and delivered on the backend, so it is listed
        // under the finished tab with the courier's name.
        backend.acceptOrder(id);
        backend.assignCourier(id, "خالد", "0599999999");
        backend.deliverOrder(id);
        HomeActivity home = Phone.home();
        View screen = ordersScreen(home);
        Phone.click(screen.findViewById(R.id.txtFinished));
        RecyclerView list = screen.findViewById(R.id.recOrders);
        Phone.click(Phone.item(list, 0));
        Dialog details = details();
        assertTrue(Phone.texts(details.getWindow().getDecorView()).contains("خالد"));
        Phone.click(details.findViewById(R.id.btnRateDelivery));
        // The rating dialog opened by the rate-delivery button is now the latest dialog.
        Dialog rate = ShadowDialog.getLatestDialog();
        ((RatingBar) rate.findViewById(R.id.rb_deliveryRate)).setRating(4);
        Phone.click(rate.findViewById(R.id.btn_confirmRate));
        Phone.waitFor(() -> "شكرا لتقييمك".equals(Phone.toast()));
        // The rating of 4 given in the dialog must be stored on the order's delivery record on the
        // server.
        assertEquals(4.0, ApiUtils.getMainNetwork().getOrder(token, "ar", id).execute().body().getData().getDelivery().getRatesValue(), 0.01);

        Phone.click(details.findViewById(R.id.showInvoice));
        WebView invoice = ShadowDialog.getLatestDialog().findViewById(R.id.webview);
        assertTrue(shadowOf(invoice).getLastLoadedUrl().endsWith("/invoice/" + id));
        // The invoice page is fetched from the URL the WebView loaded. It must contain a row of 10
        // units of product 1 costing 60.00 (6.00 each) and must also contain 75.00.
        String page = new String(new URL(shadowOf(invoice).getLastLoadedUrl()).openStream().readAllBytes(), StandardCharsets.UTF_8);
        assertTrue(page.contains("<td>طماطم</td><td>10</td><td>60.00</td>") && page.contains("75.00"));
    }

    @Test
    public void notificationsArePagedAndATapOpensTheOrder() throws Exception {
        signIn();
        int id = order();
        backend.acceptOrder(id);
        // Six courier assignments on the accepted order give the notification list more than one
        // page: 6 rows at first and 7 after one drag.
        for (int i = 0; i < 6; i++) {
            backend.assignCourier(id, "مندوب " + i, "0599999999");
        }
        NotificationsActivity screen = Robolectric.buildActivity(NotificationsActivity.class).setup().get();
        RecyclerView list = screen.findViewById(R.id.rv_notificationList);
        Phone.waitFor(() -> list.getAdapter().getItemCount() == 6);
        Phone.drag(list);
        Phone.waitFor(() -> list.getAdapter().getItemCount() == 7);
        // Tapping the last row must open HomeActivity, with the order id passed as an int extra.
        Phone.click(Phone.item(list, 6));
        Intent opened = shadowOf(screen).getNextStartedActivity();
        assertEquals(HomeActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals(id, opened.getIntExtra("order_id", 0));

        // Starting HomeActivity with that intent must open the order details dialog directly,
        // showing the order's delivery address.
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class, opened).setup().get();
        Dialog details = details();
        assertTrue(Phone.texts(details.getWindow().getDecorView()).contains("حي العليا"));
        ((BottomNavigationView) home.findViewById(R.id.bottom_nav)).setSelectedItemId(R.id.notificationsFragment);
        Phone.waitFor(() -> Phone.shown(home) instanceof NotificationsFragment && Phone.shown(home).getView() != null);
        RecyclerView tab = Phone.shown(home).getView().findViewById(R.id.rv_notificationList);
        // The notifications tab inside home shows the same first page of 6 rows.
        Phone.waitFor(() -> tab.getAdapter().getItemCount() == 6);
    }

    @Test
    public void moreShowsAGuestTheLoginAndAUserTheirAccount() throws Exception {
        // Created before signIn, so the More tab shows the guest layout: the login row is visible
        // and the logout row is hidden.
        HomeActivity guestHome = Phone.home();
        ((BottomNavigationView) guestHome.findViewById(R.id.bottom_nav)).setSelectedItemId(R.id.moreFragment);
        Phone.waitFor(() -> Phone.shown(guestHome) instanceof MoreFragment);
        View guest = Phone.shown(guestHome).getView();
        assertTrue(guest.findViewById(R.id.relativeLogin).isShown());
        assertFalse(guest.findViewById(R.id.relativeLogOut).isShown());

        signIn();
        HomeActivity home = Phone.home();
        ((BottomNavigationView) home.findViewById(R.id.bottom_nav)).setSelectedItemId(R.id.moreFragment);
        Phone.waitFor(() -> Phone.shown(home) instanceof MoreFragment);
        View more = Phone.shown(home).getView();
        assertEquals("Test User", ((TextView) more.findViewById(R.id.tv_name)).getText().toString());
        assertFalse(more.findViewById(R.id.relativeLogin).isShown());
        Phone.click(more.findViewById(R.id.relativeuser));
        assertEquals(UserProfileActivity.class.getName(), Phone.started(home));

        Phone.click(more.findViewById(R.id.relativeLogOut));
        // Logging out must return to MainActivity, clear the saved login state and user, and make
        // the server reject the old token with 401.
        Phone.next(home, MainActivity.class);
        assertFalse(SharedPrefManager.getInstance(app).getLoginStatus());
        assertNull(SharedPrefManager.getInstance(app).getUserData());
        assertEquals(401, ApiUtils.getCartNetwork().getCartCount(token).execute().code());
    }

    @Test
    public void termsAboutUsAndContactUsShowAndSend() throws Exception {
        TermsAndConditionsActivity terms = Robolectric.buildActivity(TermsAndConditionsActivity.class).setup().get();
        TextView termsText = terms.findViewById(R.id.tv_termsAndConditions);
        Phone.waitFor(() -> termsText.getText().length() > 0);
        assertTrue(termsText.getText().toString().contains("شروط"));
        AboutUsActivity about = Robolectric.buildActivity(AboutUsActivity.class).setup().get();
        TextView aboutText = about.findViewById(R.id.tv_aboutUs);
        // Only waits for the about text to load, without checking its content.
        Phone.waitFor(() -> aboutText.getText().length() > 0);

        signIn();
        ContactUsActivity contact = Robolectric.buildActivity(ContactUsActivity.class).setup().get();
        // The name is filled in from the signed-in user, but the email is blank, so the first send
        // must set the fill-data error on the email field.
        assertEquals("Test User", ((EditText) contact.findViewById(R.id.et_name)).getText().toString());
        Phone.click(contact.findViewById(R.id.btn_send));
        assertEquals(app.getString(R.string.fill_data), ((EditText) contact.findViewById(R.id.et_email)).getError().toString());
        ((EditText) contact.findViewById(R.id.et_email)).setText("me@example.com");
        ((EditText) contact.findViewById(R.id.et_message)).setText("متى يصل طلبي؟");
        Phone.click(contact.findViewById(R.id.btn_send));
        Phone.waitFor(contact::isFinishing);
        // The backend stores each contact message as an array, and the message text is in its
        // third slot.
        assertEquals("متى يصل طلبي؟", backend.contactMessages().get(0)[2]);
    }

    @Test
    public void theProfileIsShownAndEditedWithItsPassword() throws Exception {
        signIn();
        UserProfileActivity profile = Robolectric.buildActivity(UserProfileActivity.class).setup().get();
        assertEquals(PHONE, ((TextView) profile.findViewById(R.id.et_phone)).getText().toString());
        Phone.click(profile.findViewById(R.id.iv_edit));
        EditProfileActivity edit = Phone.next(profile, EditProfileActivity.class);
        assertEquals("Test User", ((EditText) edit.findViewById(R.id.et_username)).getText().toString());

        ((EditText) edit.findViewById(R.id.et_username)).setText("Noura");
        ((EditText) edit.findViewById(R.id.et_oldPassword)).setText(Phone.PASSWORD);
        ((EditText) edit.findViewById(R.id.et_newPassword)).setText("changed1");
        ((EditText) edit.findViewById(R.id.et_confirmPassword)).setText("changed2");
        Phone.click(edit.findViewById(R.id.btn_save));
        // A new password and a confirmation that differ must stop the save and set the not-match
        // error on the confirmation field.
        assertEquals(app.getString(R.string.not_match), ((EditText) edit.findViewById(R.id.et_confirmPassword)).getError().toString());
        ((EditText) edit.findViewById(R.id.et_confirmPassword)).setText("changed1");
        Phone.click(edit.findViewById(R.id.btn_save));
        Phone.waitFor(edit::isFinishing);
        assertEquals("Noura", SharedPrefManager.getInstance(app).getUserData().getName());
        // Once saved, the stored user name is updated and the server accepts the new password for
        // a login.
        assertTrue(ApiUtils.getAuthNetwork().Login(PHONE, "changed1", "fcm").execute().body().getValue());
        // Builds an edit-profile request without executing it and checks that its URL has no
        // old_password query parameter.
        assertNull(ApiUtils.getMoreNetwork().editProfile("t", "ar", "Noura", "", PHONE, "changed2", "changed1").request().url().queryParameter("old_password"));
    }

    @Test
    public void aPushAboutAnAcceptedOrderPostsANotificationThatOpensIt() throws Exception {
        signIn();
        // The push receiver is started as a service, and each message is delivered by calling its
        // handler directly.
        MyFcmPushReceiver receiver = Robolectric.setupService(MyFcmPushReceiver.class);
        receiver.onMessageReceived(new RemoteMessage.Builder("app").addData("type", "order").addData("status", "Accept")
                .addData("cart_id", "42").addData("title", "طلبك").addData("body", "تم قبول طلبك").build());
        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        List<Notification> posted = shadowOf(manager).getAllNotifications();
        // An order-accepted push must post exactly one notification, and that notification must
        // open HomeActivity with cart_id 42 as its order_id.
        assertEquals(1, posted.size());
        Intent opens = shadowOf(posted.get(0).contentIntent).getSavedIntent();
        assertEquals(HomeActivity.class.getName(), opens.getComponent().getClassName());
        assertEquals(42, opens.getIntExtra("order_id", 0));
        receiver.onMessageReceived(new RemoteMessage.Builder("app").addData("type", "order").addData("status", "Accept")
                .addData("cart_id", "43").addData("title", "طلبك").addData("body", "تم قبول طلبك").build());
        // A second push for cart 43 must not change the intent of the notification already posted
        // for 42.
        assertEquals(42, shadowOf(posted.get(0).contentIntent).getSavedIntent().getIntExtra("order_id", 0));

        receiver.onNewToken("new-push-token");
        // A new push token is sent to the server under the signed-in user's phone number.
        Phone.waitFor(() -> "new-push-token".equals(backend.pushToken(PHONE)));

        NotificationUtility.notifyNewOfferAccpted(app, "طلبك", "تم قبول طلبك", "7");
        NotificationUtility.notifyNewOfferAccpted(app, "طلبك", "تم قبول طلبك", "8");
        // Two pushes plus two direct calls give 4 notifications. Each order gets its own id: order
        // "7" gets ORDER_ACCPTED_NOTIFICATION_ID + 7 and "8" gets + 8, so neither replaces the
        // other.
        assertEquals(4, shadowOf(manager).getAllNotifications().size());
        Notification seventh = shadowOf(manager).getNotification(NotificationUtility.ORDER_ACCPTED_NOTIFICATION_ID + 7);
        assertEquals(7, shadowOf(seventh.contentIntent).getSavedIntent().getIntExtra("order_id", 0));
    }
}
