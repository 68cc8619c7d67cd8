/*
 * Robolectric tests that drive the product, offer and comment screens against a local backend
 * server that is started before and stopped after every test, so each test sees the same seeded
 * data. The private helpers open the products screen and wait for a given row count, flatten a
 * list's rows into text, and fill and send the add-comment dialog. The tests then check what each
 * screen shows after the server answers: filtering, paging, prices, ratings and comments. One test
 * builds product rows directly from hand-written JSON, without the server, to check how the
 * adapters rebind a recycled row.
 */
package com.bravador.alothaimuser.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bravador.alothaimuser.BottomNavigationPackage.Main.Home.OffersAdapter;
import com.bravador.alothaimuser.BottomNavigationPackage.Main.Home.ProductAdapter;
import com.bravador.alothaimuser.BottomNavigationPackage.Main.OfferDetails.OfferDetailsActivity;
import com.bravador.alothaimuser.BottomNavigationPackage.Main.OffersPackage.OffersListAdapter;
import com.bravador.alothaimuser.BottomNavigationPackage.Main.OffersPackage.OffersMainFragment;
import com.bravador.alothaimuser.BottomNavigationPackage.Main.ProductDetails.ProductDetailsActivity;
import com.bravador.alothaimuser.BottomNavigationPackage.Main.ProductDetails.ProductListAdapter2;
import com.bravador.alothaimuser.BottomNavigationPackage.Main.Products.ProductListAdapter;
import com.bravador.alothaimuser.BottomNavigationPackage.Main.Products.ProductsActivity;
import com.bravador.alothaimuser.BottomNavigationPackage.Main.discountsList.DiscountsFragment;
import com.bravador.alothaimuser.HomePackage.HomeActivity;
import com.bravador.alothaimuser.Models.ProductListResponse.Product;
import com.bravador.alothaimuser.Phone;
import com.bravador.alothaimuser.R;
import com.bravador.alothaimuser.Remote.ApiUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import backend.BackendServer;

/** Product lists, product and offer details, comments, the offers list and special products. */
@RunWith(RobolectricTestRunner.class)
public class ProductsJobsTest {

    /**
     * Replaced in every setUp, so no data written by one test reaches the next.
     */
    private BackendServer backend;
    /**
     * Application context used to resolve the string resources the screens are expected to show.
     */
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
     * Builds and starts a ProductsActivity with the given extras, then blocks until its list holds
     * exactly the expected number of rows. If that count is never reached, the test fails inside
     * Phone.waitFor rather than returning a half-loaded list.
     */
    private static RecyclerView products(Intent intent, int expected) {
        ProductsActivity screen = Robolectric.buildActivity(ProductsActivity.class, intent).setup().get();
        RecyclerView list = screen.findViewById(R.id.rv_productsList);
        Phone.waitFor(() -> list.getAdapter().getItemCount() == expected);
        return list;
    }

    /**
     * Joins the text of every row, one row per line, so a test can look for a product name with a
     * single contains check.
     */
    private static String texts(RecyclerView list) {
        StringBuilder out = new StringBuilder();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            out.append(Phone.texts(Phone.item(list, i))).append('\n');
        }
        return out.toString();
    }

    /**
     * Opens the add-comment dialog, fills in the text with a fixed rating of 4, and presses send.
     * It returns right after the click, so callers wait for the outcome themselves.
     */
    private static void comment(android.app.Activity screen, String text) {
        Phone.click(screen.findViewById(R.id.li_add_comment));
        // Taken right after the click, so the latest dialog is the comment dialog that click just
        // opened.
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.edt_comment)).setText(text);
        ((RatingBar) dialog.findViewById(R.id.rate_bar)).setRating(4);
        Phone.click(dialog.findViewById(R.id.addcomment_btn));
    }

    /** A comment of spaces, which the server refuses: its message shows and the waiting dialog closes. */
    private static void refusedComment(android.app.Activity screen) {
        comment(screen, "  ");
        // The spaces get past the screen's own empty check, so this toast text comes back from the
        // server.
        Phone.waitFor(() -> "اكتب تعليقك".equals(Phone.toast()));
        // The latest dialog at this point is the waiting dialog shown during the request, and it
        // must have been dismissed.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        // Cleared so the next toast check in the same test cannot match this message.
        ShadowToast.reset();
    }

    @Test
    public void productsByCategoryBannerAndSearchPageOnScroll() {
        // Each source of products gets a fresh screen with its own extras: a category id gives 2
        // rows, a banner id gives 3, and a query gives 1.
        assertTrue(texts(products(new Intent().putExtra("category_id", 1).putExtra("category_name", "خضار"), 2)).contains("تفاح"));
        assertTrue(texts(products(new Intent().putExtra("banner_id", 10), 3)).contains("حليب طازج"));
        assertTrue(texts(products(new Intent().putExtra("query", "خبز"), 1)).contains("خبز بر"));

        // With no extras, the first page holds 6 rows, and scrolling to the last row loads the
        // next page, which brings the total to 7.
        RecyclerView all = products(new Intent(), 6);
        all.scrollToPosition(5);
        Phone.waitFor(() -> all.getAdapter().getItemCount() == 7);

        // The list's context is the activity that products() built, so the search field can be
        // found on that same screen.
        ProductsActivity screen = (ProductsActivity) all.getContext();
        EditText search = screen.findViewById(R.id.edt_productsSearch);
        search.setText("ب");
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        Phone.waitFor(() -> all.getAdapter().getItemCount() == 3);
        // After the 3 search results appear, the test waits one more second and checks the count
        // again. This shows that no later response, such as a page load from the earlier scroll,
        // replaces the filtered rows.
        long settled = System.currentTimeMillis() + 1000;
        Phone.waitFor(() -> System.currentTimeMillis() > settled);
        assertEquals(3, all.getAdapter().getItemCount());
        // Tapping the second filtered row must start product details with that row's product id as
        // a string extra.
        Phone.click(Phone.item(all, 1));
        assertEquals("4", shadowOf(screen).getNextStartedActivity().getStringExtra("productID"));

        // An empty search drops the filter and shows the whole list again.
        search.setText("");
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        Phone.waitFor(() -> all.getAdapter().getItemCount() == 6);
    }

    /**
     * Either a strike-through paint flag or a background drawable counts as the old price being
     * crossed out.
     */
    private static boolean struck(TextView price) {
        return (price.getPaintFlags() & Paint.STRIKE_THRU_TEXT_FLAG) != 0 || price.getBackground() != null;
    }

    /**
     * A view that is missing from the row's layout counts as GONE, so layouts without the offer
     * badge still satisfy the GONE checks.
     */
    private static int shown(View row, int id) {
        View view = row.findViewById(id);
        return view == null ? View.GONE : view.getVisibility();
    }

    @Test
    @SuppressWarnings({"unchecked", "rawtypes"})
    public void aRecycledProductRowShowsOnlyItsOwnProductsPriceUnitAndOfferMark() {
        // One shared unit, priced "10" for qty 5. The three products are a plain one (discount 0),
        // an offer (discount 2), and one with no units and a rating of "0".
        String unit = "[{\"unit_id\":1,\"unit\":\"kg\",\"qty\":5,\"price\":\"10\"}]";
        List<Product> list = new Gson().fromJson("[{\"name\":\"plain\",\"image\":\"\",\"rates_value\":\"4\",\"discount\":0,\"units\":" + unit + "},"
                + "{\"name\":\"offer\",\"image\":\"\",\"rates_value\":\"4\",\"discount\":2,\"units\":" + unit + "},"
                + "{\"name\":\"none\",\"image\":\"\",\"rates_value\":\"0\",\"discount\":0,\"units\":[]}]", new TypeToken<List<Product>>() { }.getType());
        // Raw adapter types let every adapter be created and bound through the same calls, which
        // is why the unchecked warnings are suppressed.
        for (RecyclerView.Adapter adapter : new RecyclerView.Adapter[]{new OffersAdapter(list), new ProductAdapter(list),
                new OffersListAdapter(list), new ProductListAdapter(list), new ProductListAdapter2(list)}) {
            // A single holder is created once and then bound to different positions, which mimics
            // RecyclerView reusing a row that has scrolled off screen.
            RecyclerView.ViewHolder row = adapter.onCreateViewHolder(new FrameLayout(app), 0);
            View item = row.itemView;
            TextView newPrice = item.findViewById(R.id.tv_newPrice), oldPrice = item.findViewById(R.id.tv_oldPrice);
            String name = adapter.getClass().getSimpleName();
            // Binding position 0 and then 1 leaves the row showing the offer product, with both
            // prices visible and the old price struck through.
            adapter.onBindViewHolder(row, 0);
            adapter.onBindViewHolder(row, 1);
            assertEquals(name, View.VISIBLE, newPrice.getVisibility());
            assertTrue(name, oldPrice.getVisibility() == View.VISIBLE && struck(oldPrice));
            // A layout without an offer badge passes; a layout that has one must show both the
            // image and the text for the offer.
            assertTrue(name, item.findViewById(R.id.ivIsOffer) == null || shown(item, R.id.ivIsOffer) == View.VISIBLE && shown(item, R.id.tvIsOffer) == View.VISIBLE);
            // Binding the plain product back onto the same row must clear the old price and the
            // offer badge left over from the offer product.
            adapter.onBindViewHolder(row, 0);
            assertFalse(name, oldPrice.getVisibility() == View.VISIBLE && struck(oldPrice));
            assertTrue(name, shown(item, R.id.ivIsOffer) == View.GONE && shown(item, R.id.tvIsOffer) == View.GONE);
            adapter.onBindViewHolder(row, 1);
            // Binding position 1 first puts offer state on the row. Then position 2, which has an
            // empty unit list, must show the unavailable text in place of a price and must show no
            // old price or badge.
            adapter.onBindViewHolder(row, 2);
            assertEquals(name, View.VISIBLE, newPrice.getVisibility());
            assertEquals(name, app.getString(R.string.un_available), newPrice.getText().toString());
            assertTrue(name, oldPrice.getVisibility() != View.VISIBLE || oldPrice.getText().length() == 0);
            assertTrue(name, shown(item, R.id.ivIsOffer) == View.GONE && shown(item, R.id.tvIsOffer) == View.GONE);
            // Rebinding a product that has units must make the unit label visible again after the
            // unit-less product hid it.
            adapter.onBindViewHolder(row, 0);
            assertEquals(name, View.VISIBLE, shown(item, R.id.tv_productUnit));
        }
    }

    @Test
    public void productDetailsShowUnitsStatusRatingSimilarProductsAndComments() throws Exception {
        // Comments need a signed-in user, so the test signs in first and posts seven rating-5
        // comments on product "3" straight through the API.
        String token = "Bearer " + Phone.signIn(backend, "0520000001").getToken();
        for (int i = 0; i < 7; i++) {
            ApiUtils.getMainNetwork().addComment(token, "ar", "3", "طازج", "5", "product").execute();
        }
        ProductDetailsActivity details = Robolectric.buildActivity(ProductDetailsActivity.class,
                new Intent().putExtra("productID", "3")).setup().get();
        TextView name = details.findViewById(R.id.tv_product_name);
        // The name is filled in only when the details response arrives, so a non-empty name means
        // the screen has loaded.
        Phone.waitFor(() -> name.getText().length() > 0);
        assertEquals("حليب طازج", name.getText().toString());
        assertEquals(app.getString(R.string.special), ((TextView) details.findViewById(R.id.tv_product_status)).getText().toString());
        // All seven comments have rating 5, so the rating bar must show 5.
        assertEquals(5f, ((RatingBar) details.findViewById(R.id.rate_bar)).getRating(), 0.01);
        RecyclerView units = details.findViewById(R.id.rvUnits);
        assertEquals(2, units.getAdapter().getItemCount());
        // The first unit row must show the price 7.5 from the seeded unit data.
        assertTrue(Phone.texts(Phone.item(units, 0)).contains("7.5"));
        assertEquals(1, ((RecyclerView) details.findViewById(R.id.rv_product_images)).getAdapter().getItemCount());
        assertEquals(1, ((RecyclerView) details.findViewById(R.id.rv_productsList)).getAdapter().getItemCount());
        RecyclerView comments = details.findViewById(R.id.rv_comments);
        assertTrue(comments.isShown());
        assertTrue(Phone.texts(Phone.item(comments, 0)).contains("طازج"));
        // Each poll drags the comment list again until the second page is appended and all 7
        // comments are shown.
        Phone.waitFor(() -> {
            Phone.drag(comments);
            return comments.getAdapter().getItemCount() == 7;
        });
        // Loading the next comment page must leave the units, images and similar-product lists at
        // their earlier sizes.
        assertEquals(2, units.getAdapter().getItemCount());
        assertEquals(1, ((RecyclerView) details.findViewById(R.id.rv_product_images)).getAdapter().getItemCount());
        assertEquals(1, ((RecyclerView) details.findViewById(R.id.rv_productsList)).getAdapter().getItemCount());
    }

    @Test
    public void commentsAreAddedWithARatingAndRefusedWhenEmptyOrForAGuest() throws Exception {
        // This activity starts before anyone signs in, so the add-comment row must show the
        // register-first toast and open no dialog.
        ProductDetailsActivity asGuest = Robolectric.buildActivity(ProductDetailsActivity.class,
                new Intent().putExtra("productID", "1")).setup().get();
        Phone.waitFor(() -> asGuest.findViewById(R.id.li_no_comments).isShown());
        Phone.click(asGuest.findViewById(R.id.li_add_comment));
        assertEquals(app.getString(R.string.register_first), Phone.toast());

        // A second screen is created after signing in, so the new screen picks up the signed-in
        // user.
        String token = "Bearer " + Phone.signIn(backend, "0520000002").getToken();
        ProductDetailsActivity product = Robolectric.buildActivity(ProductDetailsActivity.class,
                new Intent().putExtra("productID", "1")).setup().get();
        Phone.waitFor(() -> product.findViewById(R.id.li_no_comments).isShown());
        // An empty comment is stopped on the screen itself with the fill-comment toast, without a
        // request being sent.
        comment(product, "");
        assertEquals(app.getString(R.string.fill_comment), Phone.toast());
        refusedComment(product);
        comment(product, "ممتاز");
        RecyclerView comments = product.findViewById(R.id.rv_comments);
        Phone.waitFor(() -> comments.getAdapter().getItemCount() == 1);
        assertTrue(Phone.texts(Phone.item(comments, 0)).contains("ممتاز"));

        // Six rating-4 comments on offer "2" make the first page full, so the offer screen starts
        // with 6 comments.
        for (int i = 0; i < 6; i++) {
            ApiUtils.getMainNetwork().addComment(token, "ar", "2", "جيد", "4", "offer").execute();
        }
        OfferDetailsActivity offer = Robolectric.buildActivity(OfferDetailsActivity.class,
                new Intent().putExtra("id", "2")).setup().get();
        RecyclerView offerComments = offer.findViewById(R.id.rv_comments);
        Phone.waitFor(() -> offerComments.getAdapter().getItemCount() == 6);
        refusedComment(offer);
        // The new comment appears at the top, while the count stays at 6 because only the first
        // page is shown again.
        comment(offer, "عرض جيد");
        Phone.waitFor(() -> Phone.texts(Phone.item(offerComments, 0)).contains("عرض جيد"));
        assertEquals(6, offerComments.getAdapter().getItemCount());
        // The six posted comments and the new one all have rating 4, so the average shown stays at
        // 4.
        assertEquals(4f, ((RatingBar) offer.findViewById(R.id.rate_bar)).getRating(), 0.01);
        // Dragging loads the second page, which must bring the count to the 7 comments now on the
        // server.
        Phone.waitFor(() -> {
            Phone.drag(offerComments);
            return offerComments.getAdapter().getItemCount() == 7;
        });
    }

    @Test
    public void theOffersListSearchesAndOpensAnOfferWithItsProductsAndPrice() {
        HomeActivity home = Phone.home();
        // The offers card on the home fragment replaces the shown fragment with a
        // DiscountsFragment, which the next line casts to.
        Phone.click(Phone.shown(home).getView().findViewById(R.id.crdOffers));
        DiscountsFragment offers = (DiscountsFragment) Phone.shown(home);
        RecyclerView list = offers.getView().findViewById(R.id.rv_departments);
        Phone.waitFor(() -> list.getAdapter().getItemCount() == 2);
        EditText search = offers.getView().findViewById(R.id.et_search);
        // Searching narrows the two listed offers down to the one whose name matches.
        search.setText("الخضار");
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        Phone.waitFor(() -> list.getAdapter().getItemCount() == 1);
        Phone.click(Phone.item(list, 0));
        OfferDetailsActivity details = Phone.next(home, OfferDetailsActivity.class);
        TextView price = details.findViewById(R.id.tv_after_sale);
        Phone.waitFor(() -> price.getText().length() > 0);
        // The offer's price after the discount is shown exactly as "45.0", and its two products
        // are listed under it.
        assertEquals("45.0", price.getText().toString());
        assertEquals("سلة الخضار", ((TextView) details.findViewById(R.id.tv_product_name)).getText().toString());
        RecyclerView products = details.findViewById(R.id.rvProducts);
        assertEquals(2, products.getAdapter().getItemCount());
        assertTrue(Phone.texts(Phone.item(products, 0)).contains("طماطم"));
    }

    @Test
    public void specialProductsArePaged() {
        HomeActivity home = Phone.home();
        // The discounts card opens an OffersMainFragment, whose list is expected to hold all three
        // special products.
        Phone.click(Phone.shown(home).getView().findViewById(R.id.crdDiscounts));
        OffersMainFragment special = (OffersMainFragment) Phone.shown(home);
        RecyclerView list = special.getView().findViewById(R.id.recOffers);
        Phone.waitFor(() -> list.getAdapter().getItemCount() == 3);
        String shown = texts(list);
        assertTrue(shown.contains("تفاح") && shown.contains("حليب طازج") && shown.contains("منظف أرضيات"));
    }
}
