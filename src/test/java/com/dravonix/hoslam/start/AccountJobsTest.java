package com.dravonix.hoslam.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.os.Process;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.navigation.fragment.NavHostFragment;

import com.blankj.utilcode.util.SPStaticUtils;
import com.dravonix.hoslam.Dravonix;
import com.dravonix.hoslam.R;
import com.dravonix.hoslam.databinding.LoginWithPasswordBinding;
import com.dravonix.hoslam.databinding.LoginWithVerifyCodeBinding;
import com.dravonix.hoslam.databinding.RegisterBinding;
import com.dravonix.hoslam.databinding.WebViewBinding;
import com.dravonix.hoslam.home.MainActivity;
import com.dravonix.hoslam.home.PrivacyPolicyFragment;
import com.dravonix.hoslam.home.WebViewFragment;
import com.dravonix.hoslam.home.WelcomeFragment;
import com.dravonix.hoslam.user.CountryOrAreaFragment;
import com.dravonix.hoslam.user.LoginWithPasswordFragment;
import com.dravonix.hoslam.user.LoginWithVerifyCodeFragment;
import com.dravonix.hoslam.user.RegisterFragment;
import com.thingclips.smart.home.sdk.CloudSeed;
import com.thingclips.smart.home.sdk.ThingHomeSdk;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowProcess;

import java.time.Duration;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/** The account jobs, each from the launcher start on the stand-in cloud. */
@RunWith(RobolectricTestRunner.class)
public class AccountJobsTest {

    private ActivityController<MainActivity> controller;

    @Before
    public void freshPreferences() {
        SPStaticUtils.clear();
    }

    @After
    public void signOut() {
        CloudSeed.signOut();
    }

    // ---- jobs ----

    @Test
    public void firstStartAsksForAgreementRemembersItAndTwoRefusalsCloseTheApp() {
        launch();
        Dialog first = ShadowDialog.getLatestDialog();
        assertTrue(first.isShowing());
        first.findViewById(R.id.btn_left).performClick();
        Dialog second = ShadowDialog.getLatestDialog();
        assertTrue(second != first && second.isShowing());
        assertEquals("Disagree and exit", ((TextView) second.findViewById(R.id.btn_left)).getText().toString());
        second.findViewById(R.id.btn_right).performClick();
        assertTrue(SPStaticUtils.getBoolean("ask_for_agreement"));
        assertFalse(second.isShowing());

        int shown = ShadowDialog.getShownDialogs().size();
        controller.pause().stop().destroy();
        launch();
        assertEquals(shown, ShadowDialog.getShownDialogs().size());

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
        clickSpan(login.tvUserAgreement, 0);
        click(screen(PrivacyPolicyFragment.class).binding.constraintLayout3);
        WebViewBinding web = screen(WebViewFragment.class).binding;
        assertEquals("User Agreement", web.titleTextView.getText().toString());
        assertEquals(Dravonix.getServiceProtocolUrl(activity()), shadowOf(web.webView).getLastLoadedUrl());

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
        reg = screen(RegisterFragment.class).binding;
        assertEquals("Germany", reg.textView2.getText().toString());
        type(reg.editText1, "15112345678");
        type(reg.editText2, "secret123");
        click(reg.roundButton1);
        String code = lastCode("49-15112345678");
        type(reg.editText3, code.equals("000000") ? "111111" : "000000");
        assertTrue(reg.roundButton2.isEnabled());
        click(reg.roundButton2);
        assertEquals("The verification code is wrong", dialogMessage());

        type(reg.editText3, code);
        click(reg.roundButton2);
        screen(LoginWithVerifyCodeFragment.class);
        assertTrue(ThingHomeSdk.getUserInstance().isLogin());
        assertEquals("49-15112345678", ThingHomeSdk.getUserInstance().getUser().getUsername());
    }

    // ---- helpers ----

    private static void agreed() {
        SPStaticUtils.put("ask_for_agreement", true);
    }

    private void launch() {
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        controller = Robolectric.buildActivity(MainActivity.class, launch).setup();
        idle();
    }

    private MainActivity activity() {
        return controller.get();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(900));
    }

    private <F extends Fragment> F screen(Class<F> type) {
        idle();
        NavHostFragment host = (NavHostFragment) activity().getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment);
        Fragment current = host.getChildFragmentManager().getPrimaryNavigationFragment();
        assertNotNull("no screen", current);
        assertEquals(type, current.getClass());
        return type.cast(current);
    }

    private static void click(View view) {
        assertTrue(view.performClick());
        idle();
    }

    private static void type(EditText edit, String text) {
        edit.setText(text);
        idle();
    }

    private static void clickSpan(TextView text, int index) {
        ClickableSpan[] spans = ((Spanned) text.getText()).getSpans(0, text.length(), ClickableSpan.class);
        spans[index].onClick(text);
        idle();
    }

    /** The text of the dialog on top (the cloud's message in an error dialog). */
    private static String dialogMessage() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        return ((TextView) dialog.findViewById(R.id.dialog_utils_message)).getText().toString();
    }

    /** The last verification code the cloud sent to an account, as it logs it. */
    private static String lastCode(String account) {
        Pattern p = Pattern.compile("verification code for " + Pattern.quote(account) + " \\(type \\d\\): (\\d+)");
        String code = null;
        for (ShadowLog.LogItem item : ShadowLog.getLogs()) {
            Matcher m = p.matcher(item.msg);
            if (m.find()) code = m.group(1);
        }
        assertNotNull("no code sent to " + account, code);
        return code;
    }

    /** Taps the region row, declines the location question and picks the region by name. */
    private void pickRegion(View regionRow, String name) {
        click(regionRow);
        Dialog ask = ShadowDialog.getLatestDialog();
        if (ask != null && ask.isShowing() && ask.findViewById(R.id.dialog_utils_negative) != null) {
            click(ask.findViewById(R.id.dialog_utils_negative));
        }
        CountryOrAreaFragment area = screen(CountryOrAreaFragment.class);
        area.binding.countryList.measure(0, 0);
        area.binding.countryList.layout(0, 0, 1000, 100000);
        for (int i = 0; i < area.binding.countryList.getChildCount(); i++) {
            View row = area.binding.countryList.getChildAt(i);
            TextView text = row.findViewById(R.id.country_first_text);
            if (name.contentEquals(text.getText())) {
                click(row.findViewById(R.id.left_layout));
                return;
            }
        }
        throw new AssertionError("no region " + name);
    }
}
