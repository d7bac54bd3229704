/*
 * Drives the account screens of MainActivity under Robolectric, each test from a fresh launch with
 * cleared preferences, and each ending with dialogs dismissed and the cloud signed out. Accounts
 * are seeded with CloudSeed, and verification codes are read back from the log lines the cloud
 * writes. The helpers advance the main looper 900 ms after each click or typed text, so screen
 * changes and callbacks have run before the next check. screen() both waits and asserts which
 * fragment is on top, so each test reads as a chain of expected screens, with controller holding
 * the activity of the latest launch.
 */
package com.dravonix.hoslam.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.os.Process;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.navigation.NavController;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SPStaticUtils;
import com.dravonix.hoslam.Dravonix;
import com.dravonix.hoslam.R;
import com.dravonix.hoslam.databinding.ConfirmVerifyCodeBinding;
import com.dravonix.hoslam.databinding.CountryOrAreaBinding;
import com.dravonix.hoslam.databinding.HomeBinding;
import com.dravonix.hoslam.databinding.LoginWithPasswordBinding;
import com.dravonix.hoslam.databinding.LoginWithVerifyCodeBinding;
import com.dravonix.hoslam.databinding.PasswordSettingBinding;
import com.dravonix.hoslam.databinding.RegisterBinding;
import com.dravonix.hoslam.databinding.TimeZoneBinding;
import com.dravonix.hoslam.databinding.UserCenterBinding;
import com.dravonix.hoslam.databinding.WebViewBinding;
import com.dravonix.hoslam.home.HomeFragment;
import com.dravonix.hoslam.home.MainActivity;
import com.dravonix.hoslam.home.PrivacyPolicyFragment;
import com.dravonix.hoslam.home.WebViewFragment;
import com.dravonix.hoslam.home.WelcomeFragment;
import com.dravonix.hoslam.sweeper.RobotScreens;
import com.dravonix.hoslam.user.ConfirmVerifyCodeFragment;
import com.dravonix.hoslam.user.CountryOrAreaFragment;
import com.dravonix.hoslam.widget.DialogUtils;
import com.dravonix.hoslam.user.LoginWithPasswordFragment;
import com.dravonix.hoslam.user.LoginWithVerifyCodeFragment;
import com.dravonix.hoslam.user.PasswordSettingFragment;
import com.dravonix.hoslam.user.RegisterFragment;
import com.dravonix.hoslam.user.TimeZoneFragment;
import com.dravonix.hoslam.user.UserCenterFragment;
import com.dravonix.hoslam.ty.api.TuyaRegion;
import com.dravonix.hoslam.util.CommonUtils;
import com.thingclips.smart.android.user.api.ILoginCallback;
import com.thingclips.smart.android.user.bean.User;
import com.thingclips.smart.home.sdk.CloudSeed;
import com.thingclips.smart.home.sdk.ThingHomeSdk;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowProcess;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/** The account jobs, each from the launcher start on the stand-in cloud. */
@RunWith(RobolectricTestRunner.class)
public class AccountJobsTest {

    /**
     * Set by launch and read by activity(); each launch replaces it, so the old activity must be
     * destroyed first where a test relaunches.
     */
    private ActivityController<MainActivity> controller;

    @Before
    public void freshPreferences() {
        // The agreement flag and other stored settings start unset in each test; agreed() sets the
        // flag where a test skips the agreement dialog.
        SPStaticUtils.clear();
    }

    @After
    public void signOut() {
        // Dialogs are dismissed and the looper is run before signing out, so nothing from this
        // test outlives it into the next.
        DialogUtils.dismissDialog();
        idle();
        CloudSeed.signOut();
    }

    // ---- jobs ----

    @Test
    public void firstStartAsksForAgreementRemembersItAndTwoRefusalsCloseTheApp() {
        // Preferences were cleared, so the first launch is expected to show the agreement dialog.
        launch();
        Dialog first = ShadowDialog.getLatestDialog();
        assertTrue(first.isShowing());
        // The left button refuses, which is expected to bring up a second dialog whose left button
        // reads "Disagree and exit".
        first.findViewById(R.id.btn_left).performClick();
        Dialog second = ShadowDialog.getLatestDialog();
        assertTrue(second != first && second.isShowing());
        assertEquals("Disagree and exit", ((TextView) second.findViewById(R.id.btn_left)).getText().toString());
        // Agreeing on the second dialog stores the flag and closes the dialog.
        second.findViewById(R.id.btn_right).performClick();
        assertTrue(SPStaticUtils.getBoolean("ask_for_agreement"));
        assertFalse(second.isShowing());

        // The number of shown dialogs is kept so that a relaunch with the flag stored can be
        // checked to add none.
        int shown = ShadowDialog.getShownDialogs().size();
        controller.pause().stop().destroy();
        launch();
        assertEquals(shown, ShadowDialog.getShownDialogs().size());

        // Removing the flag brings the dialog back; two refusals in a row are expected to kill the
        // app's process.
        SPStaticUtils.remove("ask_for_agreement");
        controller.pause().stop().destroy();
        launch();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_left).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_left).performClick();
        assertTrue(ShadowProcess.wasKilled(Process.myPid()));
    }

    @Test
    public void agreementAndPrivacyPagesOpenWithTheirAddressAndTitle() {
        agreed();
        launch();
        click(screen(WelcomeFragment.class).binding.firstButton);
        LoginWithVerifyCodeBinding login = screen(LoginWithVerifyCodeFragment.class).binding;
        // The first clickable span in the agreement text opens the privacy policy screen.
        clickSpan(login.tvUserAgreement, 0);
        // constraintLayout3 is expected to open the user agreement and constraintLayout2 the
        // privacy policy, each loading its address from Dravonix.
        click(screen(PrivacyPolicyFragment.class).binding.constraintLayout3);
        WebViewBinding web = screen(WebViewFragment.class).binding;
        assertEquals("User Agreement", web.titleTextView.getText().toString());
        assertEquals(Dravonix.getServiceProtocolUrl(activity()), shadowOf(web.webView).getLastLoadedUrl());

        // Back returns from the web page to the privacy policy screen for the second row.
        activity().getOnBackPressedDispatcher().onBackPressed();
        idle();
        click(screen(PrivacyPolicyFragment.class).binding.constraintLayout2);
        web = screen(WebViewFragment.class).binding;
        assertEquals("Privacy Policy", web.titleTextView.getText().toString());
        assertEquals(Dravonix.getPrivacyPolicyUrl(activity()), shadowOf(web.webView).getLastLoadedUrl());
    }

    @Test
    public void registerWithPhoneRefusesAWrongCodeThenRegisters() {
        agreed();
        launch();
        click(screen(WelcomeFragment.class).binding.secondButton);
        RegisterBinding reg = screen(RegisterFragment.class).binding;
        pickRegion(reg.constraintLayout2, "Germany");
        // The binding is read again after returning from the region list, because the screen's
        // view is built anew on return and the earlier binding holds the old views.
        reg = screen(RegisterFragment.class).binding;
        assertEquals("Germany", reg.textView2.getText().toString());
        type(reg.editText1, "15112345678");
        type(reg.editText2, "secret123");
        // roundButton1 asks the cloud to send a code, which appears in the log under the "49-"
        // account.
        click(reg.roundButton1);
        String code = lastCode("49-15112345678");
        // A wrong code is made sure to differ from the real one: if the real code is 000000,
        // 111111 is typed instead.
        type(reg.editText3, code.equals("000000") ? "111111" : "000000");
        assertTrue(reg.roundButton2.isEnabled());
        click(reg.roundButton2);
        assertEquals("The verification code is wrong", dialogMessage());

        type(reg.editText3, code);
        click(reg.roundButton2);
        // After registering the user lands on the code login screen, already signed in as the new
        // account.
        screen(LoginWithVerifyCodeFragment.class);
        assertTrue(ThingHomeSdk.getUserInstance().isLogin());
        assertEquals("49-15112345678", ThingHomeSdk.getUserInstance().getUser().getUsername());
    }


    @Test
    public void logInWithPasswordShowsAWrongPasswordThenEntersHome() {
        CloudSeed.account("44", "anna@example.com", "secret123");
        // Seeding signs the account in, so it is signed out to make the launch stop at the welcome
        // screen.
        CloudSeed.signOut();
        agreed();
        launch();
        click(screen(WelcomeFragment.class).binding.firstButton);
        // The region row asks a question first; declining it is expected to lead to the password
        // login screen.
        click(screen(LoginWithVerifyCodeFragment.class).binding.llRegion);
        click(ShadowDialog.getLatestDialog().findViewById(R.id.dialog_utils_negative));
        LoginWithPasswordBinding login = screen(LoginWithPasswordFragment.class).binding;
        pickRegion(login.layoutPassword, "United Kingdom");
        login = screen(LoginWithPasswordFragment.class).binding;
        type(login.etAccount, "anna@example.com");
        type(login.etPassword, "wrong1234");
        login.cbAgreement.setChecked(true);
        click(login.btnLogin);
        assertEquals("The password is wrong", dialogMessage());
        assertFalse(ThingHomeSdk.getUserInstance().isLogin());

        type(login.etPassword, "secret123");
        click(login.btnLogin);
        assertTrue(ThingHomeSdk.getUserInstance().isLogin());
        // A correct password signs in and lands on the home destination.
        assertEquals(R.id.homeFragment, nav().getCurrentDestination().getId());
    }

    @Test
    @Config(shadows = GermanGeocoder.class)
    public void logInWithAVerificationCodeFromTheLocatedRegionThenSetAPassword() {
        CloudSeed.account("49", "15100000001", "secret123");
        CloudSeed.signOut();
        // GermanGeocoder and a last known position let the code login screen locate the region as
        // Germany.
        allowLocation();
        agreed();
        launch();
        click(screen(WelcomeFragment.class).binding.firstButton);
        LoginWithVerifyCodeBinding login = screen(LoginWithVerifyCodeFragment.class).binding;
        assertEquals("Germany", login.tvRegion.getText().toString());
        type(login.etPhone, "15100000001");
        click(login.btnSendCode);
        // After sending, the send button is expected to be disabled.
        assertFalse(login.btnSendCode.isEnabled());
        String code = lastCode("49-15100000001");
        type(login.etVerifyCode, code.equals("000000") ? "111111" : "000000");
        login.cbAgreement.setChecked(true);
        click(login.btnLogin);
        assertEquals("The verification code is wrong", dialogMessage());
        assertFalse(ThingHomeSdk.getUserInstance().isLogin());

        type(login.etVerifyCode, code);
        click(login.btnLogin);
        assertTrue(ThingHomeSdk.getUserInstance().isLogin());
        // The code login lands on the password setting screen, which the helper completes.
        setPasswordReachHomeAndLogInWithIt("49", "15100000001");
    }

    @Test
    public void leavingTheLoginScreensBeforeTheLocatedRegionArrivesIsQuiet() throws Exception {
        allowLocation(); // the plain geocoder finds no address: each screen gets no region
        agreed();
        launch();
        // The kept region lives in a private static field; clearing it by reflection makes each
        // screen locate again.
        java.lang.reflect.Field kept = TuyaRegion.class.getDeclaredField("instance");
        kept.setAccessible(true);
        kept.set(null, null); // no region kept from another test: each screen locates
        leaveWhileLocating(screen(WelcomeFragment.class).binding.secondButton); // register
        // The code login screen is opened and only the tasks due now are run, so the next screen
        // can be opened while it is still locating.
        screen(WelcomeFragment.class).binding.firstButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The fragment is fetched without screen(), whose 900 ms idle would let the located region
        // arrive before the back press.
        leaveWhileLocating(((LoginWithVerifyCodeFragment) RobotScreens.current(activity())).binding.llRegion); // password login
        screen(LoginWithVerifyCodeFragment.class);
        // Back from the code login returns to the welcome screen for the last case.
        activity().getOnBackPressedDispatcher().onBackPressed();
        leaveWhileLocating(screen(WelcomeFragment.class).binding.firstButton); // code login
    }

    /** Opens a screen that locates the region and goes back before the answer comes. */
    private void leaveWhileLocating(View open) {
        // Runs only the tasks due now, so the screen is up but the located region has not arrived.
        open.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        activity().getOnBackPressedDispatcher().onBackPressed();
        // The timed idle lets any late region answer come after the screen is gone; the test
        // passes if nothing fails then.
        idle();
    }

    @Test
    public void pickTheRegionBySearchAndLetterBar() {
        agreed();
        launch();
        click(screen(WelcomeFragment.class).binding.secondButton);
        click(screen(RegisterFragment.class).binding.constraintLayout2);
        // The location question is declined so the region list opens.
        click(ShadowDialog.getLatestDialog().findViewById(R.id.dialog_utils_negative));
        CountryOrAreaBinding area = screen(CountryOrAreaFragment.class).binding;
        RecyclerView.Adapter<?> list = area.countryList.getAdapter();
        int all = list.getItemCount();
        assertTrue(all > 50);
        // "Jap" is expected to leave one region, and the letter bar hides while a search is
        // active; clearing the search restores both.
        type(area.searchEditText, "Jap");
        assertEquals(1, list.getItemCount());
        assertEquals(View.GONE, area.sideBar.getVisibility());
        type(area.searchEditText, "");
        assertEquals(all, list.getItemCount());
        assertEquals(View.VISIBLE, area.sideBar.getVisibility());
        // The side bar is laid out 40 by 2600 pixels, so a touch at y 2590, near its bottom, falls
        // on the last letters and should start a smooth scroll of the list.
        area.sideBar.layout(0, 0, 40, 2600);
        long t = android.os.SystemClock.uptimeMillis();
        area.sideBar.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t, android.view.MotionEvent.ACTION_DOWN, 20, 2590, 0));
        assertTrue(area.countryList.getLayoutManager().isSmoothScrolling());
        idle();

        // A null row makes pickRegion pick on the region list already open.
        pickRegion(null, "Japan");
        assertEquals("Japan", screen(RegisterFragment.class).binding.textView2.getText().toString());
    }

    @Test
    public void forgottenPasswordCodeCheckNewPasswordThenLogInWithIt() {
        agreed();
        launch();
        click(screen(WelcomeFragment.class).binding.firstButton);
        click(screen(LoginWithVerifyCodeFragment.class).binding.llRegion);
        click(ShadowDialog.getLatestDialog().findViewById(R.id.dialog_utils_negative));
        // The code screen works on the signed-in account (it reads the cloud's current user).
        CloudSeed.account("33", "612345678", "oldpass12");
        // The forgot password link opens the code screen for the account seeded just above.
        click(screen(LoginWithPasswordFragment.class).binding.tvForgotPassword);
        ConfirmVerifyCodeBinding confirm = screen(ConfirmVerifyCodeFragment.class).binding;
        String code = lastCode("33-612345678");
        // typeCode fills the code view's field; a wrong code is made sure to differ from the real
        // one, as in registration.
        typeCode(confirm, code.equals("000000") ? "111111" : "000000");
        assertEquals("The verification code is wrong", dialogMessage());
        typeCode(confirm, code);
        setPasswordReachHomeAndLogInWithIt("33", "612345678");
    }

    @Test
    public void userCentreShowsTheAccountRenamesChangesZoneAndAvatarAndTheLastRowDeletesTheAccount() throws Exception {
        // The seeded account is signed in, so the launch goes straight home.
        CloudSeed.account("86", "13800000000", "secret123");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.CAMERA);
        launch();
        assertEquals(R.id.homeFragment, nav().getCurrentDestination().getId());
        click(((HomeBinding) screen(HomeFragment.class).binding).ivAvatar);
        UserCenterBinding user = screen(UserCenterFragment.class).binding;
        assertEquals(ThingHomeSdk.getUserInstance().getUser().getNickName(), user.labelText11.getText().toString());
        // The contact is expected to show in the form maskContact gives for "86-13800000000"; code
        // 86 also sets the region to China.
        assertEquals(CommonUtils.maskContact("86-13800000000"), user.labelText6.getText().toString());
        assertEquals("China", user.labelText9.getText().toString());
        assertEquals(View.VISIBLE, user.itemLayout9.getVisibility());

        click(user.labelText11);
        Dialog rename = ShadowDialog.getLatestDialog();
        ((EditText) rename.findViewById(R.id.dialog_utils_input)).setText("Mia");
        click(rename.findViewById(R.id.dialog_utils_positive));
        assertEquals("Mia", ThingHomeSdk.getUserInstance().getUser().getNickName());
        assertEquals("Mia", user.labelText11.getText().toString());

        click(user.itemLayout3);
        TimeZoneBinding zones = screen(TimeZoneFragment.class).binding;
        // The list is measured and laid out 1000 by 4000 pixels so that rows exist; the fourth
        // row's zone name is then clicked.
        zones.timeZoneList.measure(0, 0);
        zones.timeZoneList.layout(0, 0, 1000, 4000);
        View row = zones.timeZoneList.getChildAt(3);
        String zone = ((TextView) row.findViewById(R.id.tv_time_zone)).getText().toString();
        click(row);
        screen(UserCenterFragment.class);
        String zoneId = ThingHomeSdk.getUserInstance().getUser().getTimezoneId();
        // The cloud stores a zone id whose name is expected to match the text of the clicked row.
        assertEquals(zone, CommonUtils.getTimezoneName(zoneId));
        assertEquals(zone, user.labelText4.getText().toString());

        click(user.avatarImage5);
        // Taking a photo is expected to start the camera capture intent for a result.
        click(ShadowDialog.getLatestDialog().findViewById(R.id.take_photo_option));
        ShadowActivity.IntentForResult camera = shadowOf(activity()).getNextStartedActivityForResult();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.intent.getAction());
        // The camera result carries an 8 by 8 bitmap in the "data" extra, after which the screen
        // is expected to start a crop intent.
        shadowOf(activity()).receiveResult(camera.intent, Activity.RESULT_OK,
                new Intent().putExtra("data", Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888)));
        idle();
        ShadowActivity.IntentForResult crop = shadowOf(activity()).getNextStartedActivityForResult();
        assertEquals("com.android.camera.action.CROP", crop.intent.getAction());
        // The crop intent names an output file; three bytes are written to it so a file exists
        // when the crop result comes back.
        File cropped = new File(((Uri) crop.intent.getParcelableExtra("output")).getPath());
        Files.write(cropped.toPath(), new byte[]{1, 2, 3});
        shadowOf(activity()).receiveResult(crop.intent, Activity.RESULT_OK, new Intent());
        idle();
        // The cloud user's picture is expected to be the cropped file's path.
        assertEquals(cropped.getAbsolutePath(), ThingHomeSdk.getUserInstance().getUser().getHeadPic());

        // The last row, after its confirmation, deletes the account and returns to the welcome
        // screen signed out.
        click(user.itemLayout1);
        click(ShadowDialog.getLatestDialog().findViewById(R.id.dialog_utils_positive));
        screen(WelcomeFragment.class);
        assertFalse(ThingHomeSdk.getUserInstance().isLogin());
        String[] refusal = {null};
        // Logging in with the deleted account's old credentials is expected to be refused with the
        // USER_NOT_EXISTS code.
        ThingHomeSdk.getUserInstance().loginWithPhonePassword("86", "13800000000", "secret123", new ILoginCallback() {
            @Override
            public void onSuccess(User u) {
            }

            @Override
            public void onError(String code, String error) {
                refusal[0] = code;
            }
        });
        idle();
        assertEquals("USER_NOT_EXISTS", refusal[0]);
    }

    // ---- helpers ----


    private NavController nav() {
        return RobotScreens.nav(activity());
    }

    /** On the password screen: a new password leads home, and after signing out it logs the account in. */
    private void setPasswordReachHomeAndLogInWithIt(String countryCode, String phone) {
        // Sets a new password, expects home, then signs out and checks that the new password logs
        // the same phone in.
        PasswordSettingBinding pwd = screen(PasswordSettingFragment.class).binding;
        type(pwd.etPassword, "newpass12");
        click(pwd.btnSubmit);
        assertEquals(R.id.homeFragment, nav().getCurrentDestination().getId());
        CloudSeed.signOut();
        assertTrue(passwordLogsIn(countryCode, phone, "newpass12"));
    }

    private static boolean passwordLogsIn(String countryCode, String phone, String password) {
        // A one-slot array lets the anonymous callback report success; an error leaves it false.
        boolean[] ok = {false};
        ThingHomeSdk.getUserInstance().loginWithPhonePassword(countryCode, phone, password, new ILoginCallback() {
            @Override
            public void onSuccess(User user) {
                ok[0] = true;
            }

            @Override
            public void onError(String code, String error) {
            }
        });
        // The login callback runs only once the looper is idled, so the result is read after this.
        idle();
        return ok[0];
    }

    private static void typeCode(ConfirmVerifyCodeBinding confirm, String code) {
        // The code view's first child is the field that takes the digits.
        EditText edit = (EditText) confirm.codeView.getChildAt(0);
        edit.setText(code);
        idle();
    }

    /** The device's address lookup places it in Germany by country code, or where a test names a country, by that name only, as some geocoders do. */
    @Implements(Geocoder.class)
    public static class GermanGeocoder {
        /**
         * Null unless a test sets it, in which case the address carries only the country code
         * "DE".
         */
        static String nameOnly;

        /**
         * Reporting the geocoder as present lets the app ask it for an address.
         */
        @Implementation
        protected static boolean isPresent() {
            return true;
        }

        @Implementation
        protected List<Address> getFromLocation(double latitude, double longitude, int max) {
            Address address = new Address(Locale.US);
            if (nameOnly != null) address.setCountryName(nameOnly);
            else address.setCountryCode("DE");
            return Collections.singletonList(address);
        }
    }

    /** Location on, both location permissions granted and a last known position. */
    static void allowLocation() {
        android.app.Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(android.Manifest.permission.ACCESS_FINE_LOCATION, android.Manifest.permission.ACCESS_COARSE_LOCATION);
        LocationManager lm = (LocationManager) app.getSystemService(android.content.Context.LOCATION_SERVICE);
        shadowOf(lm).setLocationEnabled(true);
        shadowOf(lm).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        // A GPS position stamped with the current time becomes the last known location the app can
        // read.
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(52.52);
        here.setLongitude(13.40);
        here.setTime(System.currentTimeMillis());
        shadowOf(lm).setLastKnownLocation(LocationManager.GPS_PROVIDER, here);
    }

    private static void agreed() {
        // A stored true skips the agreement dialog at launch, as the first test shows.
        SPStaticUtils.put("ask_for_agreement", true);
    }

    private void launch() {
        // Starts a new MainActivity as the launcher would and keeps its controller for activity().
        controller = RobotScreens.launch();
        idle();
    }

    private MainActivity activity() {
        return controller.get();
    }

    private static void idle() {
        // Each idle moves the main looper clock 900 ms and runs every task due in that span.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(900));
    }

    /**
     * Waits first, then asserts that the screen on top is of exactly this class, not a subclass,
     * before returning it.
     */
    private <F extends Fragment> F screen(Class<F> type) {
        idle();
        Fragment current = RobotScreens.current(activity());
        assertNotNull("no screen", current);
        assertEquals(type, current.getClass());
        return type.cast(current);
    }

    private static void click(View view) {
        // performClick returns true only when a click listener handled the click, so a view with
        // no listener fails here.
        assertTrue(view.performClick());
        idle();
    }

    private static void type(EditText edit, String text) {
        edit.setText(text);
        idle();
    }

    private static void clickSpan(TextView text, int index) {
        // The spans are taken in text order, and index picks which one to click; an index past the
        // last throws.
        ClickableSpan[] spans = ((Spanned) text.getText()).getSpans(0, text.length(), ClickableSpan.class);
        spans[index].onClick(text);
        idle();
    }

    /** The text of the dialog on top (the cloud's message in an error dialog). */
    private static String dialogMessage() {
        // Reads the message view of the most recently shown dialog.
        Dialog dialog = ShadowDialog.getLatestDialog();
        return ((TextView) dialog.findViewById(R.id.dialog_utils_message)).getText().toString();
    }

    /** The last verification code the cloud sent to an account, as it logs it. */
    private static String lastCode(String account) {
        // Matches lines of the form "verification code for <account> (type <digit>): <digits>";
        // Pattern.quote keeps the dash and digits of the account literal.
        Pattern p = Pattern.compile("verification code for " + Pattern.quote(account) + " \\(type \\d\\): (\\d+)");
        String code = null;
        for (ShadowLog.LogItem item : ShadowLog.getLogs()) {
            Matcher m = p.matcher(item.msg);
            // Later matches overwrite earlier ones, so the code of the last sending is returned.
            if (m.find()) code = m.group(1);
        }
        assertNotNull("no code sent to " + account, code);
        return code;
    }

    /** Taps the region row, declines the location question and picks the region by name. */
    private void pickRegion(View regionRow, String name) {
        // Without a row to tap, the region list must already be on screen.
        if (regionRow != null) {
            click(regionRow);
            Dialog ask = ShadowDialog.getLatestDialog();
            // The question is declined only when a dialog with a negative button is showing;
            // otherwise the list is expected to open directly.
            if (ask != null && ask.isShowing() && ask.findViewById(R.id.dialog_utils_negative) != null) {
                click(ask.findViewById(R.id.dialog_utils_negative));
            }
        }
        CountryOrAreaFragment area = screen(CountryOrAreaFragment.class);
        area.binding.countryList.measure(0, 0);
        // A height of 100000 pixels gives the list room to bind every region as a child, so the
        // loop below can reach any name.
        area.binding.countryList.layout(0, 0, 1000, 100000);
        for (int i = 0; i < area.binding.countryList.getChildCount(); i++) {
            View row = area.binding.countryList.getChildAt(i);
            TextView text = row.findViewById(R.id.country_first_text);
            if (name.contentEquals(text.getText())) {
                // The row's left_layout takes the click that picks the region.
                click(row.findViewById(R.id.left_layout));
                return;
            }
        }
        // Reached only when no row's first text equals the name.
        throw new AssertionError("no region " + name);
    }
}
