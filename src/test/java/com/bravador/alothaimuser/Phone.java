package com.bravador.alothaimuser;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.bravador.alothaimuser.AuthPackage.AuthNetwork.AuthService;
import com.bravador.alothaimuser.HomePackage.HomeActivity;
import com.bravador.alothaimuser.Models.AuthResponses.Data;
import com.bravador.alothaimuser.Remote.ApiUtils;
import com.bravador.alothaimuser.Utils.SharedPrefManager;

import butterknife.internal.DebouncingOnClickListener;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.squareup.picasso.PicassoProvider;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import backend.BackendServer;

/**
 * The host's part for the tests: the backend stand-in in-process, the main looper run until
 * something happens, and the next screen started as the phone would start it.
 */
public final class Phone {

    public static final String PASSWORD = "secret1";

    private Phone() {
    }

    /** Starts the backend stand-in on a free port and points the app at it. */
    public static BackendServer startBackend() throws Exception {
        // ButterKnife ignores taps until a runnable it posts has run; an earlier test may have
        // ended before that.
        Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
        enabled.setAccessible(true);
        enabled.setBoolean(null, true);
        // The phone creates the providers its manifest declares; Robolectric leaves it to the host.
        Robolectric.setupContentProvider(PicassoProvider.class, "com.bravador.alothaimuser.com.squareup.picasso");
        // Screens started directly skip HomeActivity, which initializes Fresco for the whole app.
        Fresco.initialize(RuntimeEnvironment.getApplication());
        BackendServer backend = BackendServer.start(0);
        System.setProperty("api.base.url", backend.baseUrl());
        System.setProperty("store.url", backend.storeUrl(BuildConfig.APPLICATION_ID));
        System.setProperty("invoice.url", backend.invoiceUrl());
        return backend;
    }

    /** Opens the home shell as the splash does, and waits for its first tab. */
    public static HomeActivity home() {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class,
                new Intent().putExtra("isNotification", false)).setup().get();
        waitFor(() -> home.getSupportFragmentManager().findFragmentById(R.id.homeContainer) != null);
        return home;
    }

    /** The screen in the home shell's container. */
    public static Fragment shown(HomeActivity home) {
        home.getSupportFragmentManager().executePendingTransactions();
        return home.getSupportFragmentManager().findFragmentById(R.id.homeContainer);
    }

    /** Runs the main looper, letting its clock and the network move on, until the condition holds. */
    public static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 15000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                fail("timed out");
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
    }

    /** Waits until the activity starts another one and returns the intent it started. */
    public static Intent waitForStart(Activity from) {
        Intent[] started = new Intent[1];
        waitFor(() -> (started[0] = shadowOf(from).getNextStartedActivity()) != null);
        return started[0];
    }

    /** Waits for the activity to start the given screen, then starts that screen. */
    public static <T extends Activity> T next(Activity from, Class<T> screen) {
        Intent intent = waitForStart(from);
        assertNotNull(intent.getComponent());
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /** Registers, activates and signs in a user through the app's own API client, as the app keeps it. */
    public static Data signIn(BackendServer backend, String phone) throws IOException {
        AuthService auth = ApiUtils.getAuthNetwork();
        auth.register("Test User", phone, PASSWORD, "fcm").execute();
        auth.confirmCode(phone, backend.lastCode(phone), "fcm").execute();
        Data user = auth.Login(phone, PASSWORD, "fcm").execute().body().getData();
        SharedPrefManager prefs = SharedPrefManager.getInstance(RuntimeEnvironment.getApplication());
        prefs.setUserData(user);
        prefs.setLoginStatus(true);
        return user;
    }

    /** Taps a view and lets the main looper run what the tap started. */
    public static void click(View view) {
        assertTrue("not shown: " + view, view.isShown());
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The row at a position of a list, once the list has laid it out. */
    public static View item(RecyclerView list, int position) {
        list.scrollToPosition(position);
        waitFor(() -> list.findViewHolderForAdapterPosition(position) != null);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** Drags a finger up across a view, as a person scrolls a list down. */
    public static void drag(View view) {
        long now = SystemClock.uptimeMillis();
        float x = view.getWidth() / 2f, y = view.getHeight() * 0.8f;
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        for (int step = 1; step <= 10; step++) {
            view.dispatchTouchEvent(MotionEvent.obtain(now, now + step * 10, MotionEvent.ACTION_MOVE, x, y - step * view.getHeight() * 0.07f, 0));
        }
        view.dispatchTouchEvent(MotionEvent.obtain(now, now + 120, MotionEvent.ACTION_UP, x, y - view.getHeight() * 0.7f, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The screen that an activity started last. */
    public static String started(Activity from) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        return intent == null ? null : intent.getComponent().getClassName();
    }

    /** Types into a field. */
    public static void type(View field, String text) {
        ((TextView) field).setText(text);
    }

    /** The text of the last toast. */
    public static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /** The texts that a person sees on the screen, in order. */
    public static String texts(View view) {
        StringBuilder out = new StringBuilder();
        collect(view, out);
        return out.toString().trim();
    }

    private static void collect(View view, StringBuilder out) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.append(((TextView) view).getText()).append(" | ");
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }
}
