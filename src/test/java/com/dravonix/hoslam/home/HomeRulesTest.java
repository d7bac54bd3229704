/*
 * Checks rules the home screens depend on. It tests which screen a robot's card opens for a given
 * product, how member roles are labelled and ordered in the pickers, and that deleting an
 * account's only owned home asks for nothing. Robot opening goes through RobotScreens.open, which
 * replaces the inherited activity, so nav() and screen() then read the new one.
 */
package com.dravonix.hoslam.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SPStaticUtils;
import com.dravonix.hoslam.R;
import com.dravonix.hoslam.databinding.HomeInfoBinding;
import com.dravonix.hoslam.databinding.HomeManagementBinding;
import com.dravonix.hoslam.sweeper.RobotScreens;
import com.dravonix.hoslam.ty.api.TuyaHome;
import com.thingclips.smart.home.sdk.CloudSeed;

import org.junit.After;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

/** Rules the home screens rest on: robot screen by product type, role labels, who may delete a home. */
public class HomeRulesTest extends HomeScreens {

    /** Opens the only robot of a fresh home of the given product from its card, on the robot screens themselves. */
    private int open(String productId) {
        activity = RobotScreens.open(productId).activity;
        return nav().getCurrentDestination().getId();
    }

    /** The P2P channel is a process-wide singleton bound to the first robot it served. */
    @After
    public void releaseP2P() {
        // Each test must release the channel, or the next test's robot would find it still bound
        // to an earlier one.
        com.dravonix.hoslam.ty.TuyaP2PChannel.release();
    }

    private static boolean p2pStarted() throws InterruptedException {
        // Polls the running flag up to 50 times, each with 100 ms of real sleep plus a looper
        // idle, about five seconds in all. Real time is needed because idling the looper alone may
        // not let the channel start. The result is the flag's final value.
        for (int i = 0; i < 50 && !SPStaticUtils.getBoolean("p2p_is_running"); i++) {
            Thread.sleep(100);
            ShadowLooper.idleMainLooper();
        }
        return SPStaticUtils.getBoolean("p2p_is_running");
    }

    @Test
    public void cloudMapRobotOpensTheMapScreenWithoutP2P() throws Exception {
        // The map screen opens and the channel stays off for the whole wait.
        assertEquals(R.id.sweeperFragment, open("fnm5sxou6ugcfvx2"));        // type 3
        assertFalse(p2pStarted());
    }

    @Test
    public void otherProductsAreReportedNotConnected() {
        // Navigation stays on the home screen, and a dialog titled with the not-connected string
        // is showing.
        assertEquals(R.id.homeFragment, open("c4vbtn9ug7z68me8"));           // type 1
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals(activity.getString(R.string.device_noconnect), text(dialog.getWindow().getDecorView(), R.id.dialog_utils_title));
    }

    @Test
    public void rolesAreOfferedAndShownByTheirLabels() {
        signIn();
        CloudSeed.home("Flat", "");
        HomeInfoBinding ib = (HomeInfoBinding) homeInfo().binding;
        // A fresh home's single member row is its owner, labelled with role 2.
        String owner = text(item(ib.recyclerView, 0), R.id.tv_lower_item_value);
        assertEquals(TuyaHome.getSourceLabel(activity, 2), owner);
        assertEquals(View.VISIBLE, ib.alphaButtonSecondary.getVisibility());

        ib.containerLayoutOne.performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.text_view_one).performClick();
        AddHomeMemberFragment add = (AddHomeMemberFragment) screen();
        // New members default to role 0's label, and the role picker offers two roles: role 1
        // first, role 0 second.
        assertEquals(TuyaHome.getSourceLabel(activity, 0),
                ((com.dravonix.hoslam.databinding.AddHomeMemberBinding) add.binding).tvRole.getText().toString());
        ((com.dravonix.hoslam.databinding.AddHomeMemberBinding) add.binding).layoutRole.performClick();
        RecyclerView roles = ShadowDialog.getLatestDialog().findViewById(R.id.rv_items);
        assertEquals(2, roles.getAdapter().getItemCount());
        assertEquals(TuyaHome.getSourceLabel(activity, 1), text(item(roles, 0), R.id.title_view_item_selector));
        assertEquals(TuyaHome.getSourceLabel(activity, 0), text(item(roles, 1), R.id.title_view_item_selector));
    }

    @Test
    public void theOnlyOwnedHomeIsNotDeleted() {
        signIn();
        CloudSeed.home("Flat", "");
        HomeManagementFragment homes = homes();
        RecyclerView list = ((HomeManagementBinding) homes.binding).recyclerView;
        // Pressing delete on the only home shows no confirmation, or none that is showing, and the
        // list keeps its one home.
        item(list, 0).findViewById(R.id.image_button).performClick();
        ShadowLooper.idleMainLooper();
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertTrue(confirm == null || !confirm.isShowing());
        assertEquals(1, list.getAdapter().getItemCount());
    }
}
