/*
 * Exercises the device sharing screens under Robolectric, reached from the robot card's settings.
 * openAddShareInChina and pickChina take the screen to a chosen region. share and type fill in the
 * account and read whether confirm is enabled. The tests check sharing and unsharing with a seeded
 * account, the region and account format rules, the cloud's refusal of an unknown account, and
 * that leaving while the region is still being located causes no error.
 */
package com.dravonix.hoslam.share;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.location.LocationManager;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.dravonix.hoslam.R;
import com.dravonix.hoslam.devshare.AddShareFragment;
import com.dravonix.hoslam.devshare.DevShareFragment;
import com.dravonix.hoslam.user.CountryOrAreaFragment;
import com.thingclips.smart.home.sdk.CloudSeed;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ShareTest {

    /** Opens the share screen from the share list and picks China by hand. */
    private static void openAddShareInChina(Screens s) {
        // The schedule_layout row of the robot settings leads to the share list, as the next line
        // asserts.
        s.openFromRobotSettings(R.id.schedule_layout);
        assertTrue(s.current() instanceof DevShareFragment);
        Screens.click(s.view(R.id.btn_confirm));
        assertTrue(s.current() instanceof AddShareFragment);
        pickChina(s);
    }

    private static void pickChina(Screens s) {
        // Tapping the region field either opens the region list straight away or first asks a
        // question, which the branch below declines.
        Screens.click(s.view(R.id.layout_content_add_share));
        if (s.current() instanceof AddShareFragment) { // asked once only: fill it in by hand
            Screens.click(Screens.dialog().findViewById(R.id.dialog_utils_negative));
        }
        assertTrue(s.current() instanceof CountryOrAreaFragment);
        RecyclerView list = s.current().requireView().findViewById(R.id.country_list);
        // Scrolling to row 12 binds the China row, since clickText searches only the child views
        // the list has bound.
        list.scrollToPosition(12);
        Screens.idle();
        Screens.clickText(list, "China");
        assertTrue(s.current() instanceof AddShareFragment);
    }

    /**
     * Types the account, confirms, and accepts the confirm dialog's positive button.
     */
    private static void share(Screens s, String account) {
        type(s, account);
        Screens.click(s.view(R.id.btn_confirm));
        Screens.click(Screens.dialog().findViewById(R.id.dialog_utils_positive));
    }

    /**
     * Returns whether the current text enables confirm, so format rules can be checked without
     * sending.
     */
    private static boolean type(Screens s, String account) {
        ((EditText) s.view(R.id.et_input)).setText(account);
        return s.view(R.id.btn_confirm).isEnabled();
    }

    @Test
    public void shareWithAnAccountListItAndStopSharing() {
        // Seeds the account to share with, so the cloud knows it.
        CloudSeed.account("86", "13900000001", "secret123");
        Screens s = Screens.start("13800000021");
        openAddShareInChina(s);
        assertEquals("China", ((android.widget.TextView) s.view(R.id.tv_region)).getText().toString());
        // With a region but no account typed, confirm is expected to stay disabled.
        assertFalse(s.view(R.id.btn_confirm).isEnabled());
        share(s, "13900000001");

        assertTrue(s.current() instanceof DevShareFragment);
        String shown = Screens.texts(s.current().requireView());
        // The shared account is listed as country code and number joined by a dash; the whole
        // screen text is the failure message.
        assertTrue(shown, shown.contains("86-13900000001"));
        // The row's image_button stops sharing, and the account's number is then expected to
        // vanish from the screen.
        Screens.click(s.current().requireView().findViewById(R.id.image_button));
        assertFalse(Screens.texts(s.current().requireView()).contains("13900000001"));
    }

    @Test
    public void leavingTheShareScreenBeforeTheLocatedRegionArrivesIsQuiet() {
        Screens s = Screens.start("13800000023");
        // Location permissions and GPS are on so that the share screen tries to locate the region
        // when it opens.
        shadowOf(s.activity.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        shadowOf((LocationManager) s.activity.getSystemService(Context.LOCATION_SERVICE)).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        s.openFromRobotSettings(R.id.schedule_layout);
        s.view(R.id.btn_confirm).performClick();
        // This runs only the tasks due now, without moving the clock, so the screen opens but the
        // located region has not yet arrived.
        org.robolectric.shadows.ShadowLooper.idleMainLooper(); // the share screen locates the region
        assertTrue(s.current() instanceof AddShareFragment);
        s.activity.getOnBackPressedDispatcher().onBackPressed();
        Screens.idle(); // no region comes, after the screen is gone
        assertTrue(s.current() instanceof DevShareFragment);
    }

    @Test
    public void shareNeedsARegionAndAnAccountOfSevenLettersDigitsOrAtAndDotAndTheCloudKnowsIt() {
        Screens s = Screens.start("13800000022");
        s.openFromRobotSettings(R.id.schedule_layout);
        Screens.click(s.view(R.id.btn_confirm));
        // A valid number with no region picked yet is expected to keep confirm disabled.
        assertFalse(type(s, "13900000002"));
        pickChina(s);
        assertTrue(type(s, "13900000002"));
        // Six digits is one short of the seven needed; an address with "+" is refused and a plain
        // one is accepted.
        assertFalse(type(s, "123456"));
        assertTrue(type(s, "1234567"));
        assertFalse(type(s, "me+1@example.com"));
        assertTrue(type(s, "me@example.com"));

        Screens.click(s.view(R.id.btn_confirm));
        s.view(R.id.btn_confirm); // the confirm dialog is up; the error shows for 800 ms
        // The click is not followed by the timed idle, so the clock does not move past the error
        // dialog's 800 ms before it is read.
        Screens.dialog().findViewById(R.id.dialog_utils_positive).performClick();
        org.robolectric.shadows.ShadowLooper.idleMainLooper();
        // The cloud refuses an account it does not know, and its message is shown in the dialog.
        assertEquals("No such account", ((android.widget.TextView) Screens.dialog().findViewById(R.id.dialog_utils_message)).getText().toString());
        assertTrue(s.current() instanceof AddShareFragment);
        // After the refusal the user stays on the share screen and can confirm again.
        assertTrue(s.view(R.id.btn_confirm).isEnabled());
    }
}
