/*
 * Drives the home screens end to end under Robolectric. Each test seeds accounts, homes and robots
 * through CloudSeed and Robot, then starts the app with launch() from HomeScreens. It clicks views
 * and checks both what the bindings show and what Cloud.get() now holds. Asynchronous work only
 * lands after the main looper is idled, so every assertion that follows a click depends on the
 * idle before it. The order of signIn() and seeding calls decides which account owns each home and
 * robot, and CloudSeed.account switches the session between them mid-test.
 */
package com.dravonix.hoslam.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;
import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SPStaticUtils;
import com.dravonix.hoslam.R;
import com.dravonix.hoslam.base.model.RegionBean;
import com.dravonix.hoslam.databinding.AddHomeMemberBinding;
import com.dravonix.hoslam.databinding.CreateHomeBinding;
import com.dravonix.hoslam.databinding.HomeBinding;
import com.dravonix.hoslam.databinding.HomeInfoBinding;
import com.dravonix.hoslam.databinding.HomeManagementBinding;
import com.dravonix.hoslam.databinding.HomeMemberInfoBinding;
import com.dravonix.hoslam.databinding.JoinAHomeBinding;
import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.thingclips.smart.home.sdk.Cloud;
import com.thingclips.smart.home.sdk.CloudSeed;
import com.thingclips.smart.home.sdk.ThingHomeSdk;
import com.thingclips.smart.sdk.bean.DeviceBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.util.Collections;

import robot.Robot;

/** The home screens' jobs, each run from the launcher intent through MainActivity on the stand-in cloud. */
/** The home screens' jobs, each run from the launcher intent through MainActivity on the stand-in cloud. */
public class HomeJobsTest extends HomeScreens {
    @Test
    public void homeShowsItsRobotsWithLiveStatusAndRefreshes() {
        // The first account owns a home whose robots are later shared with the account signed in
        // next, which is the one the app shows.
        String owner = signIn();
        long ownerHome = CloudSeed.home("Owner's", "");
        String me = signIn();
        long homeId = CloudSeed.home("Flat", "Shanghai");
        DeviceBean robot = Robot.seed(homeId);
        // launch() returns the home screen already showing Flat with its single seeded robot.
        HomeFragment home = launch();
        assertEquals("Flat", b(home).tvHomeName.getText().toString());
        View card = item(b(home).rvDevices, 0);
        assertEquals(robot.getName(), text(card, R.id.tv_device_name));
        // The card shows the robot's battery data point as a percentage.
        assertEquals("100%", text(card, R.id.name_text));
        // A robot that has not been started offers the start text on its main action button.
        assertEquals(activity.getString(R.string.panel_bottom_action_bar_start_text), text(card, R.id.button_six));

        for (int n = 2; n <= 3; n++) { // another account shares a robot (no push tells of it): each pull shows it and closes
            // Sharing has to be done as the owner, so the session switches to the owner, seeds a
            // fresh robot in the owner's home, shares it to me by phone code 86, then switches
            // back.
            CloudSeed.account("86", owner, "secret123");
            ThingHomeSdk.getDeviceShareInstance().addShareWithHomeId(ownerHome, "86", me,
                    Collections.singletonList(Robot.seed(ownerHome).getDevId()), null);
            CloudSeed.account("86", me, "secret123");
            // autoRefresh starts a pull-to-refresh; three seconds of looper time let the reload
            // and the closing animation finish, so the layout's state returns to None.
            b(home).refreshLayout.autoRefresh();
            ShadowLooper.idleMainLooper(3, java.util.concurrent.TimeUnit.SECONDS);
            assertEquals(RefreshState.None, b(home).refreshLayout.getState());
            // With n = 2 the list holds my robot plus the first share, and n = 3 adds the second,
            // so each refresh must pick up exactly one more card.
            assertEquals(n, b(home).rvDevices.getAdapter().getItemCount());
        }
    }

    @Test
    public void firstStartWithoutHomeCreatesTheDefaultHome() {
        signIn();
        HomeFragment home = launch();
        // Idling lets the home screen finish creating a default home for an account that has none.
        ShadowLooper.idleMainLooper();
        String name = activity.getString(R.string.default_home_name);
        assertEquals(name, b(home).tvHomeName.getText().toString());
        // The new home has no robots, so the empty layout is shown.
        assertEquals(View.VISIBLE, b(home).layoutEmpty.getVisibility());
        // Exactly one home owned by the signed-in account must exist after start.
        assertEquals(1, Cloud.get().allHomes().stream().filter(h -> h.ownerUid == Cloud.get().me().uid).count());
    }

    @Test
    public void tappingTheHomeNameSwitchesHomes() {
        signIn();
        CloudSeed.home("Flat", "");
        // The robot lives in the second home, Cottage, so it appears only after switching.
        DeviceBean robot = Robot.seed(CloudSeed.home("Cottage", ""));
        robot.getDps().remove(robot.getProductBean().getSchemaInfo().getDpCodeSchemaMap().get("electricity_left").getId()); // no battery value yet
        HomeFragment home = launch();
        assertEquals(View.VISIBLE, b(home).tvHomeName.getVisibility());
        // The app opens on the first home seeded, Flat.
        assertEquals("Flat", b(home).tvHomeName.getText().toString());
        b(home).tvHomeName.performClick();
        // Tapping the name opens a dialog listing both homes, with Cottage at position 1.
        RecyclerView homes = ShadowDialog.getLatestDialog().findViewById(R.id.rv_list);
        assertEquals(2, homes.getAdapter().getItemCount());
        item(homes, 1).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals("Cottage", b(home).tvHomeName.getText().toString());
        assertEquals(robot.getName(), text(item(b(home).rvDevices, 0), R.id.tv_device_name));
        // With the battery data point removed, the card shows 0%.
        assertEquals("0%", text(item(b(home).rvDevices, 0), R.id.name_text));
    }

    @Test
    public void quickActionsSendTheirDataPointsAndTheCardFollows() {
        signIn();
        DeviceBean robot = Robot.seed(CloudSeed.home("Flat", ""));
        HomeFragment home = launch();
        View card = item(b(home).rvDevices, 0);
        // The status text before any command, compared against each later one.
        String docked = text(card, R.id.tv_device_status);
        // button_six starts cleaning; five seconds of looper time let the command reach the cloud
        // and the report come back to the card.
        card.findViewById(R.id.button_six).performClick();
        ShadowLooper.idleMainLooper(5, java.util.concurrent.TimeUnit.SECONDS);
        // The card is looked up again after each idle, since the adapter may have bound a new view
        // at position 0.
        card = item(b(home).rvDevices, 0);
        String cleaning = text(card, R.id.tv_device_status);
        assertNotEquals(docked, cleaning);
        // While cleaning, the first button offers finish.
        assertEquals(activity.getString(R.string.docker_widget_action_finish), text(card, R.id.button_one));

        // Pressing finish changes the status again, and the same button then offers return.
        card.findViewById(R.id.button_one).performClick();
        ShadowLooper.idleMainLooper(1, java.util.concurrent.TimeUnit.SECONDS);
        card = item(b(home).rvDevices, 0);
        assertNotEquals(cleaning, text(card, R.id.tv_device_status));
        assertEquals(activity.getString(R.string.panel_bottom_action_bar_return_text), text(card, R.id.button_one));
        // The cloud's device log must hold more than two entries, so the commands reached the
        // device and not only the screen.
        assertTrue(Cloud.get().device(robot.getDevId()).log.size() > 2);
    }

    @Test
    public void removingARobotDropsItAndASharedOneOnlyFromThisAccount() {
        String owner = signIn();
        long ownerHome = CloudSeed.home("Owner's", "");
        DeviceBean shared = Robot.seed(ownerHome);
        // me becomes the signed-in account, and mine is seeded in a home it owns.
        String me = signIn();
        DeviceBean mine = Robot.seed(CloudSeed.home("Mine", ""));
        // The session switches to the owner to share the owner's robot with me, idles so the share
        // completes, then switches back before launching.
        CloudSeed.account("86", owner, "secret123");
        ThingHomeSdk.getDeviceShareInstance().addShareWithHomeId(ownerHome, "86", me,
                Collections.singletonList(shared.getDevId()), null);
        ShadowLooper.idleMainLooper();
        CloudSeed.account("86", me, "secret123");

        HomeFragment home = launch();
        RecyclerView list = b(home).rvDevices;
        // Both my robot and the shared one are listed, with the shared one at position 1.
        assertEquals(2, list.getAdapter().getItemCount());
        // A long press asks for confirmation, and answer(true, null) confirms it.
        item(list, 1).performLongClick();
        answer(true, null);
        assertEquals(1, list.getAdapter().getItemCount());
        // Removing a shared robot only unlinks it from this account; the device still exists in
        // the cloud.
        assertNotNull(Cloud.get().findDevice(shared.getDevId()));
        item(list, 0).performLongClick();
        answer(true, null);
        assertEquals(0, list.getAdapter().getItemCount());
        // Removing an owned robot deletes it from the cloud.
        assertNull(Cloud.get().findDevice(mine.getDevId()));
    }


    @Test
    public void drawerOpensSettingsClearsTheCacheAndLogsOut() throws Exception {
        signIn();
        CloudSeed.home("Flat", "");
        HomeFragment home = launch();
        // The drawer opens by animation, so 60 steps of 16 ms of looper time, about one second,
        // each followed by computeScroll, drive it to fully open.
        b(home).btnMenu.performClick();
        for (int i = 0; i < 60; i++) {
            ShadowLooper.idleMainLooper(16, java.util.concurrent.TimeUnit.MILLISECONDS);
            b(home).drawerLayout.computeScroll();
        }
        assertTrue(b(home).drawerLayout.isDrawerOpen(androidx.core.view.GravityCompat.START));
        // Avatar, home settings and About each navigate to their own destination, and navigateUp
        // returns to the home screen between them.
        b(home).ivAvatar.performClick();
        assertEquals(R.id.userCenterFragment, nav().getCurrentDestination().getId());
        nav().navigateUp();
        screen();
        b(home).btnHomeSettings.performClick();
        assertEquals(R.id.homeManagementFragment, nav().getCurrentDestination().getId());
        nav().navigateUp();
        screen();
        b(home).btnAbout.performClick();
        assertEquals(R.id.homeWebViewFragment, nav().getCurrentDestination().getId());
        nav().navigateUp();
        screen();

        // A 4096-byte file in the cache dir gives a known size; initState re-reads it, so
        // tvCacheSize shows 4096 / 1024 = 4.000KB.
        File junk = new File(activity.getCacheDir(), "junk.bin");
        java.nio.file.Files.write(junk.toPath(), new byte[4096]);
        home.initState();
        assertEquals("4.000KB", b(home).tvCacheSize.getText().toString());
        b(home).btnClearCache.performClick();
        answer(true, null);
        assertFalse(junk.exists());
        // After clearing, the file is gone and the size reads 0.000B.
        assertEquals("0.000B", b(home).tvCacheSize.getText().toString());

        // The agreement flag is set before logout so the test can check that logout keeps it.
        SPStaticUtils.put("ask_for_agreement", true);
        b(home).btnLogout.performClick();
        answer(true, null);
        // Logout lands on the welcome screen and the SDK reports no login.
        assertEquals(R.id.welcomeFragment, nav().getCurrentDestination().getId());
        assertTrue(SPStaticUtils.getBoolean("ask_for_agreement"));
        assertFalse(ThingHomeSdk.getUserInstance().isLogin());
    }


    @Test
    public void homesAreListedCreatedJoinedAndDeleted() {
        String owner = signIn();
        long other = CloudSeed.home("Other's", "");
        // Requesting the invitation message makes the cloud create an invite code for the other
        // account's home, which is read right after idling.
        ThingHomeSdk.getMemberInstance().getInvitationMessage(other, null);
        ShadowLooper.idleMainLooper();
        String code = Cloud.get().home(other).inviteCode;
        // A second account signs in and owns only Flat, so the management list starts with one
        // home.
        signIn();
        CloudSeed.home("Flat", "");
        HomeManagementFragment homes = homes();
        HomeManagementBinding hb = (HomeManagementBinding) homes.binding;
        assertEquals(1, hb.recyclerView.getAdapter().getItemCount());

        // roundButtonOne opens home creation, where the name is typed in a dialog before create
        // returns to the list.
        hb.roundButtonOne.performClick();
        CreateHomeFragment create = (CreateHomeFragment) screen();
        ((CreateHomeBinding) create.binding).layoutName.performClick();
        answer(true, "Cottage");
        ((CreateHomeBinding) create.binding).btnCreate.performClick();
        homes = (HomeManagementFragment) screen();
        assertEquals(2, ((HomeManagementBinding) homes.binding).recyclerView.getAdapter().getItemCount());

        ((HomeManagementBinding) homes.binding).roundButtonTwo.performClick();
        // roundButtonTwo opens the join screen; entering the other home's code adds it as a third
        // home.
        JoinAHomeFragment join = (JoinAHomeFragment) screen();
        ((JoinAHomeBinding) join.binding).inputField.setText(code);
        ((JoinAHomeBinding) join.binding).submitButton.performClick();
        homes = (HomeManagementFragment) screen();
        RecyclerView list = ((HomeManagementBinding) homes.binding).recyclerView;
        assertEquals(3, list.getAdapter().getItemCount());

        // The Cottage row is found by its text before its delete button is pressed.
        for (int i = 0; i < 3; i++) {
            if ("Cottage".equals(text(item(list, i), R.id.desc_text))) item(list, i).findViewById(R.id.image_button).performClick();
        }
        // One confirmation deletes Cottage, leaving Flat and the joined home.
        answer(true, null);
        assertEquals(2, list.getAdapter().getItemCount());
        assertNotEquals("Cottage", text(item(list, 0), R.id.desc_text));
        assertNotEquals("Cottage", text(item(list, 1), R.id.desc_text));
    }


    @Test
    public void homeDetailsRenameInviteAndDismiss() {
        signIn();
        long homeId = CloudSeed.home("Flat", "Shanghai");
        HomeInfoFragment info = homeInfo();
        HomeInfoBinding ib = (HomeInfoBinding) info.binding;
        // textViewFive shows the name and textViewTwo the location; the single member row is the
        // owner.
        assertEquals("Flat", ib.textViewFive.getText().toString());
        assertEquals("Shanghai", ib.textViewTwo.getText().toString());
        assertEquals(1, ib.recyclerView.getAdapter().getItemCount());

        // containerLayoutFour edits the name, and the change is written both to the screen and to
        // the cloud.
        ib.containerLayoutFour.performClick();
        answer(true, "Loft");
        assertEquals("Loft", ib.textViewFive.getText().toString());
        assertEquals("Loft", Cloud.get().home(homeId).name);

        // containerLayoutOne opens the invite sheet. In it, text_view_two sends the invite by SMS
        // and text_view_four by mail, each as a started intent whose text carries the home's
        // invite code.
        ib.containerLayoutOne.performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.text_view_two).performClick();
        ShadowLooper.idleMainLooper();
        Intent sms = org.robolectric.Shadows.shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_SENDTO, sms.getAction());
        assertEquals("smsto", sms.getData().getScheme());
        String code = Cloud.get().home(homeId).inviteCode;
        assertTrue(sms.getStringExtra("sms_body").contains(code));
        ib.containerLayoutOne.performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.text_view_four).performClick();
        ShadowLooper.idleMainLooper();
        Intent mail = org.robolectric.Shadows.shadowOf(activity).getNextStartedActivity();
        assertEquals("mailto", mail.getData().getScheme());
        assertTrue(mail.getStringExtra(Intent.EXTRA_TEXT).contains(Cloud.get().home(homeId).inviteCode));

        // alphaButtonSecondary dismisses the home; after confirming, the app returns to home
        // management and the home no longer exists in the cloud.
        ib.alphaButtonSecondary.performClick();
        answer(true, null);
        assertTrue(screen() instanceof HomeManagementFragment);
        assertNull(Cloud.get().findHome(homeId));
    }

    @Test
    public void membersAreAddedRenamedGivenARoleAndRemoved() {
        // The first account exists only to be added as a member, by the account string signIn
        // returned.
        String friend = signIn();
        signIn();
        long homeId = CloudSeed.home("Flat", "");
        HomeInfoFragment info = homeInfo();
        HomeInfoBinding ib = (HomeInfoBinding) info.binding;
        ib.containerLayoutOne.performClick();
        // text_view_one in the invite sheet opens the add-member form, whose submit button starts
        // disabled and is enabled once name, area, account and role are set.
        ShadowDialog.getLatestDialog().findViewById(R.id.text_view_one).performClick();
        AddHomeMemberFragment add = (AddHomeMemberFragment) screen();
        AddHomeMemberBinding ab = (AddHomeMemberBinding) add.binding;
        assertFalse(ab.btnSubmit.isEnabled());
        ab.layoutName.performClick();
        answer(true, "Friend");
        ab.layoutArea.performClick();
        // The area picker hands its choice back through the previous back stack entry's saved
        // state under area_bean, so the test sets that value instead of tapping a region.
        assertEquals(R.id.homeCountryOrAreaFragment, nav().getCurrentDestination().getId());
        RegionBean china = new RegionBean();
        china.setAreaName("China");
        china.setPhoneCode("86");
        nav().getPreviousBackStackEntry().getSavedStateHandle().set("area_bean", china);
        nav().navigateUp();
        // The form is fetched again from screen() after navigating back, and its area text shows
        // the chosen region.
        add = (AddHomeMemberFragment) screen();
        ab = (AddHomeMemberBinding) add.binding;
        assertEquals("China", ab.tvArea.getText().toString());
        ab.layoutAccount.performClick();
        answer(true, friend);
        ab.layoutRole.performClick();
        // Role dialog position 0 stores role 1 in the cloud, as checked below.
        RecyclerView roles = ShadowDialog.getLatestDialog().findViewById(R.id.rv_items);
        item(roles, 0).performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(ab.btnSubmit.isEnabled());
        ab.btnSubmit.performClick();
        info = (HomeInfoFragment) screen();
        RecyclerView members = ((HomeInfoBinding) info.binding).recyclerView;
        assertEquals(2, members.getAdapter().getItemCount());
        Cloud.Member added = Cloud.get().home(homeId).members.stream().filter(m -> "Friend".equals(m.name)).findFirst().get();
        assertEquals(1, added.role);

        View row = null;
        // The new member's row is found by its displayed name.
        for (int i = 0; i < 2; i++) if ("Friend".equals(text(item(members, i), R.id.tv_upper_item_value))) row = item(members, i);
        row.performClick();
        HomeMemberInfoFragment member = (HomeMemberInfoFragment) screen();
        HomeMemberInfoBinding mb = (HomeMemberInfoBinding) member.binding;
        assertEquals("Friend", mb.hintText.getText().toString());
        // weightLayout renames the member; the Cloud.Member held in added is updated in place, so
        // its name reads Buddy.
        mb.weightLayout.performClick();
        answer(true, "Buddy");
        assertEquals("Buddy", added.name);
        assertEquals("Buddy", mb.hintText.getText().toString());
        mb.roleLayout.performClick();
        roles = ShadowDialog.getLatestDialog().findViewById(R.id.rv_items);
        // Position 1 in the role dialog sets role 0.
        item(roles, 1).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(0, added.role);
        // settingsButton removes the member after confirmation and returns to the home details.
        mb.settingsButton.performClick();
        answer(true, null);
        assertTrue(screen() instanceof HomeInfoFragment);
        assertFalse(Cloud.get().home(homeId).members.contains(added));
    }
}
