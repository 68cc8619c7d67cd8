/*
 * Robolectric tests that drive the sign-in side of the app through its real screens against a
 * local backend that is started before each test and stopped after it. They cover the splash
 * routing, the intro slides and buttons, login validation and refusal, registration followed by
 * code verification, the attached photo, and the forgotten-password reset. Most tests first create
 * an account with Phone.signIn and then call Logout. That leaves a known account while the screen
 * under test still starts as a guest. Results are read from started intents, field errors, toasts
 * and the stored session in SharedPrefManager.
 */
package com.bravador.alothaimuser.auth;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import androidx.lifecycle.LiveData;

import com.bravador.alothaimuser.AuthPackage.ForgetPasswordPackage.EnterCodePackage.EnterCodeActivity;
import com.bravador.alothaimuser.AuthPackage.ForgetPasswordPackage.EnterPhonePackage.EnterPhoneActivity;
import com.bravador.alothaimuser.AuthPackage.Login.LoginActivity;
import com.bravador.alothaimuser.AuthPackage.Register.RegisterActivity;
import com.bravador.alothaimuser.AuthPackage.ResetPasswordPackage.ResetPasswordActivity;
import com.bravador.alothaimuser.AuthPackage.VerficationCode.VerficationCodeActivity;
import com.bravador.alothaimuser.HomePackage.HomeActivity;
import com.bravador.alothaimuser.Phone;
import com.bravador.alothaimuser.R;
import com.bravador.alothaimuser.Remote.ApiUtils;
import com.bravador.alothaimuser.Shared.Main.MainActivity;
import com.bravador.alothaimuser.Shared.Splash.SplashActivity;
import com.bravador.alothaimuser.Utils.MyFcmPushReceiver;
import com.bravador.alothaimuser.Utils.SharedPrefManager;
import com.google.android.material.textfield.TextInputLayout;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import backend.BackendServer;

/** Launch, intro, log in, register, verification and the forgotten password. */
@RunWith(RobolectricTestRunner.class)
public class AuthJobsTest {

    /**
     * A fresh server for each test, so accounts, codes and carts made by one test never reach the
     * next.
     */
    private BackendServer backend;
    /**
     * The application context that SharedPrefManager and the string lookups both use; the
     * preferences written in one step are read back by the screens built after it.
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
     * Builds a login screen, fills in phone and password, and presses login. It returns the screen
     * without waiting, so callers decide whether to wait for a field error, a toast or the next
     * screen.
     */
    private LoginActivity login(String phone, String password) {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        Phone.type(login.findViewById(R.id.input_reg_phone), phone);
        Phone.type(login.findViewById(R.id.input_reg_password), password);
        Phone.click(login.findViewById(R.id.btnLogin));
        return login;
    }

    /**
     * Reads the error shown under a TextInputLayout; it returns null when the layout shows none,
     * so a missing error fails an equality check instead of throwing.
     */
    private String error(Activity screen, int layout) {
        CharSequence error = ((TextInputLayout) screen.findViewById(layout)).getError();
        return error == null ? null : error.toString();
    }

    @Test
    public void launchRoutesAGuestToTheIntroAndAUserHome() throws Exception {
        // The language is saved before the splash is built, so the splash can apply it; the locale
        // assertion below checks that it did.
        app.getSharedPreferences(app.getPackageName(), 0).edit().putString("language", "ar").apply();
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // With no session the splash routes to the intro, and on the way it stores the minimum
        // cart value that the server reports.
        Phone.next(splash, MainActivity.class);
        assertEquals("50", SharedPrefManager.getInstance(app).getMinCart());
        assertEquals("ar", app.getResources().getConfiguration().locale.getLanguage());

        // Once a session exists, a second splash skips the intro and goes straight to home.
        Phone.signIn(backend, "0511111111");
        splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        Phone.next(splash, HomeActivity.class);

        // A splash closed before it routes opens nothing.
        ActivityController<SplashActivity> closed = Robolectric.buildActivity(SplashActivity.class).setup();
        // The splash is destroyed right after setup, before any delayed routing can run.
        closed.pause().stop().destroy();
        // Five seconds of main-looper time lets any pending delayed routing fire; the assertion
        // then proves that none of it starts a screen.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertNull(shadowOf(closed.get()).getNextStartedActivity());
    }

    @Test
    public void introSlidesChangeAndItsButtonsOpenTheirScreens() {
        MainActivity intro = Robolectric.buildActivity(MainActivity.class).setup().get();
        TextView text = intro.findViewById(R.id.txtIntro);
        // Each 2.1-second idle moves the slider on by one slide, and the text is checked after
        // each step.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2100));
        assertEquals(app.getString(R.string.our_products_connect_you_anywhere_Anytime_you_like), text.getText().toString());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2100));
        assertEquals(app.getString(R.string.our_goal_is_to_have_meal_Healthy_through_our_products), text.getText().toString());

        Phone.click(intro.findViewById(R.id.btnLogin));
        assertEquals(LoginActivity.class.getName(), shadowOf(intro).getNextStartedActivity().getComponent().getClassName());
        Phone.click(intro.findViewById(R.id.btnRegister));
        assertEquals(RegisterActivity.class.getName(), shadowOf(intro).getNextStartedActivity().getComponent().getClassName());
        Phone.click(intro.findViewById(R.id.btnSkip));
        assertEquals(HomeActivity.class.getName(), shadowOf(intro).getNextStartedActivity().getComponent().getClassName());
        // Skip also finishes the intro, so going back from home cannot return to it.
        assertTrue(intro.isFinishing());
    }

    @Test
    public void logInByPhoneAndPassword() throws Exception {
        Phone.signIn(backend, "0522222222");
        // Logout drops the session that signIn stored, so only the login screen below can mark the
        // user as logged in again.
        SharedPrefManager.getInstance(app).Logout();
        LoginActivity login = login("0522222222", Phone.PASSWORD);
        Phone.next(login, HomeActivity.class);
        assertTrue(SharedPrefManager.getInstance(app).getLoginStatus());
        assertEquals("0522222222", SharedPrefManager.getInstance(app).getUserData().getPhone());
    }

    @Test
    public void logInChecksItsFieldsAndRefusesAWrongPassword() throws Exception {
        // One check per rule: an empty phone, a phone with the wrong prefix, a phone one digit
        // short (nine digits), and an empty password, each shown on its own layout.
        assertEquals(app.getString(R.string.required_field), error(login("", "x"), R.id.input_layout_reg_phone));
        assertEquals(app.getString(R.string.phoneStartWith), error(login("0612345678", "x"), R.id.input_layout_reg_phone));
        assertEquals(app.getString(R.string.phoneeLenght), error(login("051234567", "x"), R.id.input_layout_reg_phone));
        assertEquals(app.getString(R.string.required_field), error(login("0512345678", ""), R.id.input_layout_reg_password));

        Phone.signIn(backend, "0533333333");
        SharedPrefManager.getInstance(app).Logout();
        // The account exists but the password does not match, so the server refuses the login.
        LoginActivity refused = login("0533333333", "wrong-password");
        // The refusal arrives asynchronously, so the test waits for the toast before comparing its
        // exact text.
        Phone.waitFor(() -> Phone.toast() != null);
        assertEquals("رقم الجوال أو كلمة المرور غير صحيحة", Phone.toast());
        assertNull(shadowOf(refused).getNextStartedActivity());
        assertFalse(SharedPrefManager.getInstance(app).getLoginStatus());
        // The password goes in the request's body, not in its address.
        assertNull(ApiUtils.getAuthNetwork().Login("0533333333", "secret", "fcm").request().url().queryParameter("password"));
        assertNull(ApiUtils.getAuthNetwork().register("N", "0533333333", "secret", "fcm").request().url().queryParameter("password"));

        // Every token lookup gets its token, even while another is pending.
        LiveData<String> first = MyFcmPushReceiver.getFcmToken(), second = MyFcmPushReceiver.getFcmToken();
        // Both LiveData objects must receive a value; the wait fails if the second lookup is lost
        // while the first is still pending.
        Phone.waitFor(() -> first.getValue() != null && second.getValue() != null);
    }

    @Test
    public void anInactiveAccountLogsInToVerification() throws Exception {
        // An account registered through the API and never verified is inactive, so logging in
        // sends the user to verification instead of home and stores no session.
        ApiUtils.getAuthNetwork().register("New", "0544444444", Phone.PASSWORD, "fcm").execute();
        Phone.next(login("0544444444", Phone.PASSWORD), VerficationCodeActivity.class);
        assertFalse(SharedPrefManager.getInstance(app).getLoginStatus());
    }

    @Test
    public void registerThenVerifyTheAccountWithTheCodeSent() {
        RegisterActivity register = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        Phone.type(register.findViewById(R.id.input_name), "Sara");
        Phone.type(register.findViewById(R.id.input_reg_phone), "0555555555");
        Phone.type(register.findViewById(R.id.input_reg_password), "pass1");
        Phone.type(register.findViewById(R.id.input_reg_confirim_password), "pass2");
        Phone.click(register.findViewById(R.id.btnRegister));
        // Mismatched passwords stop registration with an error under the confirm field, and no
        // request is sent.
        assertEquals(app.getString(R.string.not_match), error(register, R.id.input_layout_reg_confirm_password));

        Phone.type(register.findViewById(R.id.input_reg_confirim_password), "pass1");
        Phone.click(register.findViewById(R.id.btnRegister));
        VerficationCodeActivity verify = Phone.next(register, VerficationCodeActivity.class);

        TextView timer = verify.findViewById(R.id.tvTimer);
        // After two seconds of looper time the countdown has written its first value.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertFalse(timer.getText().toString().isEmpty());

        Phone.click(verify.findViewById(R.id.tvResend));
        // Resend asks the server for a new code; success is reported only by this toast.
        Phone.waitFor(() -> app.getString(R.string.codeSentSuccefully).equals(Phone.toast()));

        ((EditText) verify.findViewById(R.id.input_code)).setText(backend.lastCode("0555555555"));
        // The code typed just above is the one the backend last issued for this phone, so
        // activation succeeds.
        Phone.click(verify.findViewById(R.id.btnConfirm));
        Phone.next(verify, HomeActivity.class);
        assertEquals(app.getString(R.string.successfully_activated), Phone.toast());
        // Verification also serves other flows, so this checks that the activation path did not
        // show the password-change message.
        assertFalse(ShadowToast.showedToast(app.getString(R.string.password_changed_successfully)));
        assertTrue(SharedPrefManager.getInstance(app).getLoginStatus());
        // The name entered at registration is the one saved with the session.
        assertEquals("Sara", SharedPrefManager.getInstance(app).getUserData().getName());
    }

    @Test
    public void registerShowsTheAttachedPhotoAndItsLoginLinkOpensLogin() throws Exception {
        File picture = new File(app.getCacheDir(), "me.png");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            // Writes the embedded bytes to a cache file, which is then handed back as the picked
            // photo.
            out.write(java.util.Base64.getDecoder().decode(
                    "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAIAAACQd1PeAAAADElEQVR4nGP4z8AAAAMBAQDJ/pLvAAAAAElFTkSuQmCC"));
        }
        RegisterActivity register = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        // Simulates the picker returning this file with request code 0 and RESULT_OK; the screen
        // then shows the preview and the attached label.
        shadowOf(register).callOnActivityResult(0, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
        assertTrue(register.findViewById(R.id.relImage).isShown());
        assertEquals(app.getString(R.string.photo_attached), ((TextView) register.findViewById(R.id.input_image)).getText().toString());

        // The login link on the register screen opens the login screen.
        Phone.click(register.findViewById(R.id.btnLogin));
        assertEquals(LoginActivity.class.getName(), shadowOf(register).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aForgottenPasswordIsResetThroughTheCodeAndThenLogsIn() throws Exception {
        // Creates the account and logs out, so the reset starts from a guest with a known phone.
        Phone.signIn(backend, "0566666666");
        SharedPrefManager.getInstance(app).Logout();
        EnterPhoneActivity enterPhone = Robolectric.buildActivity(EnterPhoneActivity.class).setup().get();
        Phone.type(enterPhone.findViewById(R.id.input_reg_phone), "0566666666");
        Phone.click(enterPhone.findViewById(R.id.btnConfirm));
        EnterCodeActivity enterCode = Phone.next(enterPhone, EnterCodeActivity.class);
        // The issued code must not be revealed in a toast.
        assertFalse(ShadowToast.showedToast(backend.lastCode("0566666666")));

        Phone.click(enterCode.findViewById(R.id.btnConfirm));
        assertEquals(app.getString(R.string.required_field), error(enterCode, R.id.input_layout_code));
        // A wrong code is refused by the server directly; the real code still works afterwards.
        assertFalse(ApiUtils.getAuthNetwork().resetPassword("0566666666", "0", "other").execute().body().getValue());
        Phone.type(enterCode.findViewById(R.id.input_code), backend.lastCode("0566666666"));
        Phone.click(enterCode.findViewById(R.id.btnConfirm));
        ResetPasswordActivity reset = Phone.next(enterCode, ResetPasswordActivity.class);

        Phone.type(reset.findViewById(R.id.input_new_password), "newpass");
        Phone.type(reset.findViewById(R.id.input_layout_confirm_password), "newpass");
        Phone.click(reset.findViewById(R.id.btnConfirm));
        // On success the reset screen closes itself; the login below proves the new password was
        // stored.
        Phone.waitFor(reset::isFinishing);

        Phone.next(login("0566666666", "newpass"), HomeActivity.class);
    }
}
