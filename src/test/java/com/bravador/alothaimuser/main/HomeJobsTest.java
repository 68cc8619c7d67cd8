/*
 * Robolectric tests for the home shell, each against a fresh local backend. They cover bottom-tab
 * navigation and its back behaviour, the guest login prompt, the toolbar cart count and
 * notification badge, toolbar search, the published-version check, and the home and categories
 * lists. Screens are reached through Phone.home and the tab helper, and the fragment currently
 * shown is read with Phone.shown. Counts and ids in the assertions match the data the backend
 * serves, such as seven categories and product and offer ids.
 */
package com.bravador.alothaimuser.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.bravador.alothaimuser.BottomNavigationPackage.Main.Departments.departmentsFragment;
import com.bravador.alothaimuser.BottomNavigationPackage.Main.Home.HomeFragment;
import com.bravador.alothaimuser.BottomNavigationPackage.Main.OfferDetails.OfferDetailsActivity;
import com.bravador.alothaimuser.BottomNavigationPackage.Main.OffersPackage.OffersMainFragment;
import com.bravador.alothaimuser.BottomNavigationPackage.Main.OrdersPackage.OrdersFragment;
import com.bravador.alothaimuser.BottomNavigationPackage.Main.ProductDetails.ProductDetailsActivity;
import com.bravador.alothaimuser.BottomNavigationPackage.Main.Products.ProductsActivity;
import com.bravador.alothaimuser.BottomNavigationPackage.Main.discountsList.DiscountsFragment;
import com.bravador.alothaimuser.BottomNavigationPackage.More.MoreFragment;
import com.bravador.alothaimuser.HomePackage.HomeActivity;
import com.bravador.alothaimuser.Phone;
import com.bravador.alothaimuser.R;
import com.bravador.alothaimuser.Remote.ApiUtils;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import backend.BackendServer;

/** The home shell, its search and version check, the home screen and the categories tab. */
@RunWith(RobolectricTestRunner.class)
public class HomeJobsTest {

    /**
     * Restarted for each test, so sessions, carts, orders and the published version start from the
     * server's defaults.
     */
    private BackendServer backend;
    private final Context app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() throws Exception {
        backend = Phone.startBackend();
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    /**
     * Selects a bottom-navigation item as a tap would, then settles pending work.
     */
    private static void tab(HomeActivity home, int item) {
        ((BottomNavigationView) home.findViewById(R.id.bottom_nav)).setSelectedItemId(item);
        // A wait whose condition is already true, used as a settling step after the tab change.
        Phone.waitFor(() -> true);
    }

    @Test
    public void tabsOpenTheirScreensAndBackReturnsWithoutPushing() throws Exception {
        Phone.signIn(backend, "0510000001");
        HomeActivity home = Phone.home();
        // The shell opens on the home fragment, and each tab then replaces the shown fragment.
        assertTrue(Phone.shown(home) instanceof HomeFragment);
        tab(home, R.id.catgoriesFragment);
        assertTrue(Phone.shown(home) instanceof departmentsFragment);
        tab(home, R.id.ordersFragment);
        assertTrue(Phone.shown(home) instanceof OrdersFragment);
        tab(home, R.id.moreFragment);
        assertTrue(Phone.shown(home) instanceof MoreFragment);

        // Back from the more tab returns to orders and also moves the selected tab back to orders.
        home.onBackPressed();
        Phone.waitFor(() -> true);
        assertTrue(Phone.shown(home) instanceof OrdersFragment);
        assertEquals(R.id.ordersFragment, ((BottomNavigationView) home.findViewById(R.id.bottom_nav)).getSelectedItemId());
        home.onBackPressed();
        Phone.waitFor(() -> true);
        assertTrue(Phone.shown(home) instanceof departmentsFragment);
        // After two backs the stack holds two entries, so going back popped entries instead of
        // pushing new ones.
        assertEquals(2, home.getSupportFragmentManager().getBackStackEntryCount());

        // A launch with no extras opens the home screen.
        HomeActivity plain = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // With no intent extras the shell falls back to the home fragment.
        assertTrue(Phone.shown(plain) instanceof HomeFragment);
    }

    @Test
    public void aGuestOnTheNotificationsTabGetsTheLoginDialog() {
        // No signIn here, so the shell runs as a guest.
        HomeActivity home = Phone.home();
        tab(home, R.id.notificationsFragment);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        Phone.click(dialog.findViewById(R.id.loginBtn));
        assertFalse(dialog.isShowing());
        assertTrue(Phone.started(home).endsWith("LoginActivity"));
    }

    @Test
    public void theBadgeCountsNotificationsAndTheToolbarCountsTheCart() throws Exception {
        String token = "Bearer " + Phone.signIn(backend, "0510000002").getToken();
        // Ten units go into the cart, but the order below takes them.
        ApiUtils.getCartNetwork().addToCart(token, "ar", 1, 1, 10).execute();
        // Places the order directly through the API with cash payment.
        ApiUtils.getCartNetwork().submitOrder(token, "ar", 15, 24.7, 46.7, "a", "b", "0510000002", "1", 1, null, "cash").execute();
        // Accepting the order on the server side creates the one notification the badge should
        // count.
        backend.acceptOrder(ApiUtils.getMainNetwork().getOrders(token, "ar", "orders/pending", null, 1).execute().body().getData().getOrders().get(0).getId());
        // Only these two units remain in the cart, so the toolbar shows "2" and not the 10 ordered
        // earlier.
        ApiUtils.getCartNetwork().addToCart(token, "ar", 2, 3, 2).execute();

        HomeActivity home = Phone.home();
        TextView cartCount = home.findViewById(R.id.tv_basketProductsCount);
        Phone.waitFor(() -> "2".equals(cartCount.getText().toString()));
        Phone.waitFor(() -> home.findViewById(R.id.tvNotificationsBadge) != null);
        // The badge view may appear only after the count loads, so the test waits for it to exist
        // before reading it.
        assertEquals("1", ((TextView) home.findViewById(R.id.tvNotificationsBadge)).getText().toString());
    }

    @Test
    public void theToolbarSearchOpensTheProductsFound() {
        HomeActivity home = Phone.home();
        ((SearchView) home.findViewById(R.id.searchViewProducts)).setQuery("حليب", true);
        // Submitting the query opens the products screen for that search; exactly one product
        // matches.
        ProductsActivity products = Phone.next(home, ProductsActivity.class);
        RecyclerView list = products.findViewById(R.id.rv_productsList);
        Phone.waitFor(() -> list.getAdapter().getItemCount() == 1);
        // Checks the result row's texts for the matching product name.
        assertTrue(Phone.texts(Phone.item(list, 0)).contains("حليب طازج"));
    }

    @Test
    public void aNewerPublishedVersionOffersTheUpdateAndAnEqualOneDoesNot() {
        // With the server's default published version, no update dialog appears.
        Phone.home();
        Phone.waitFor(() -> true);
        assertNull(ShadowDialog.getLatestDialog());

        // A higher published version makes the next home screen offer the update.
        backend.setPublishedVersion("5.1");
        Phone.home();
        // The version check is asynchronous, so the test waits for a showing dialog before reading
        // its text.
        Phone.waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        assertTrue(Phone.texts(ShadowDialog.getLatestDialog().getWindow().getDecorView())
                .contains(app.getString(R.string.new_version_available)));
    }

    @Test
    public void theHomeScreenShowsItsListsAndEachTapOpensItsScreen() {
        HomeActivity home = Phone.home();
        View screen = Phone.shown(home).getView();
        RecyclerView categories = screen.findViewById(R.id.rv_departments);
        RecyclerView banners = screen.findViewById(R.id.cardSliderMainBanner);
        RecyclerView slider = screen.findViewById(R.id.cardSliderOffers);
        RecyclerView newProducts = screen.findViewById(R.id.rv_new_departments);
        RecyclerView offersRow = screen.findViewById(R.id.rvOffers);
        // Waiting for the seven categories guarantees the home data has loaded; the other lists
        // come from the same load.
        Phone.waitFor(() -> categories.getAdapter().getItemCount() == 7);
        assertEquals(2, banners.getAdapter().getItemCount());
        assertEquals(2, slider.getAdapter().getItemCount());
        assertEquals(4, newProducts.getAdapter().getItemCount());
        assertEquals(3, offersRow.getAdapter().getItemCount());

        // The second category row has id 2, sent as the int extra "category_id".
        Phone.click(Phone.item(categories, 1));
        Intent intent = shadowOf(home).getNextStartedActivity();
        assertEquals(ProductsActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(2, intent.getIntExtra("category_id", 0));
        Phone.click(Phone.item(banners, 0));
        // The first banner opens with banner id 10 as an int extra.
        assertEquals(10, shadowOf(home).getNextStartedActivity().getIntExtra("banner_id", 0));
        Phone.click(Phone.item(slider, 0));
        intent = shadowOf(home).getNextStartedActivity();
        assertEquals(OfferDetailsActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("1", intent.getStringExtra("id"));
        // The third new-product row opens product "3"; product ids travel as string extras.
        Phone.click(Phone.item(newProducts, 2));
        assertEquals("3", shadowOf(home).getNextStartedActivity().getStringExtra("productID"));
        Phone.click(Phone.item(offersRow, 0));
        assertEquals("2", shadowOf(home).getNextStartedActivity().getStringExtra("productID"));

        // crdOffers opens DiscountsFragment, and after going back, crdDiscounts opens
        // OffersMainFragment.
        Phone.click(screen.findViewById(R.id.crdOffers));
        assertTrue(Phone.shown(home) instanceof DiscountsFragment);
        home.onBackPressed();
        Phone.click(Phone.shown(home).getView().findViewById(R.id.crdDiscounts));
        assertTrue(Phone.shown(home) instanceof OffersMainFragment);
    }

    @Test
    public void theCategoriesTabPagesSearchesAndOpensACategory() {
        HomeActivity home = Phone.home();
        tab(home, R.id.catgoriesFragment);
        View screen = Phone.shown(home).getView();
        RecyclerView list = screen.findViewById(R.id.rv_departments);
        // The first page holds six categories.
        Phone.waitFor(() -> list.getAdapter().getItemCount() == 6);
        // A drag reaches the end of the list and loads the next page, bringing the total to seven.
        Phone.drag(list);
        Phone.waitFor(() -> list.getAdapter().getItemCount() == 7);
        // A second drag loads nothing more, so paging stops at seven.
        Phone.drag(list);
        Phone.waitFor(() -> true);
        assertEquals(7, list.getAdapter().getItemCount());

        TextView search = screen.findViewById(R.id.et_search);
        search.setText("منظفات");
        // The search runs on the keyboard's search action, not on each typed letter, and narrows
        // the list to one category.
        search.onEditorAction(android.view.inputmethod.EditorInfo.IME_ACTION_SEARCH);
        Phone.waitFor(() -> list.getAdapter().getItemCount() == 1);
        Phone.click(Phone.item(list, 0));
        Intent intent = shadowOf(home).getNextStartedActivity();
        assertEquals(4, intent.getIntExtra("category_id", 0));
        // Opening a category passes both its id and its name to the products screen.
        assertEquals("منظفات", intent.getStringExtra("category_name"));
    }
}
