package com.dravonix.hoslam.share;

import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.navigation.NavController;

import com.dravonix.hoslam.R;
import com.dravonix.hoslam.databinding.HomeBinding;
import com.dravonix.hoslam.home.HomeFragment;
import com.dravonix.hoslam.sweeper.RobotScreens;
import com.thingclips.smart.sdk.bean.DeviceBean;

import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import robot.Robot;

/** The app started as the launcher starts it (by RobotScreens), signed in, with a home holding a robot. */
final class Screens {
    final FragmentActivity activity;
    final DeviceBean robot;

    private Screens(FragmentActivity activity, DeviceBean robot) {
        this.activity = activity;
        this.robot = robot;
    }

    static Screens start(String phone) {
        RobotScreens.signIn(phone);
        DeviceBean robot = RobotScreens.seedRobot(Robot.DEFAULT_PRODUCT);
        Screens s = new Screens(RobotScreens.launch().get(), robot);
        idle();
        return s;
    }

    NavController nav() {
        return RobotScreens.nav(activity);
    }

    Fragment current() {
        return RobotScreens.current(activity);
    }

    /** Opens a screen of the home graph that no button in the app leads to, from the home screen. */
    void openFromHome(int destination) {
        nav().navigate(destination);
        idle();
    }

    /** The robot card's settings button on the home screen, then a row of the robot's settings. */
    void openFromRobotSettings(int row) {
        click(RobotScreens.item(home().rvDevices, 0).findViewById(R.id.button_five));
        click(view(row));
    }

    /** The help entry of the home screen's drawer. */
    void openHelpFromDrawer() {
        click(home().btnHelp);
    }

    private HomeBinding home() {
        return (HomeBinding) ((HomeFragment) current()).binding;
    }

    <T extends View> T view(int id) {
        return current().requireView().findViewById(id);
    }

    static void idle() {
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
    }

    static void click(View v) {
        v.performClick();
        idle();
    }

    /** Taps the nearest clickable view holding the text (scrolling a list to it first when given). */
    static void clickText(View root, String text) {
        View v = find(root, text);
        if (v == null) throw new AssertionError("no view shows " + text + " in\n" + texts(root));
        while (!v.isClickable()) v = (View) v.getParent();
        click(v);
    }

    static View find(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) return null;
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View f = find(((ViewGroup) view).getChildAt(i), text);
                if (f != null) return f;
            }
        }
        return null;
    }

    /** The dialog DialogUtils shows now. */
    static Dialog dialog() {
        Dialog d = ShadowDialog.getLatestDialog();
        return d != null && d.isShowing() ? d : null;
    }

    static String texts(View view) {
        StringBuilder b = new StringBuilder();
        collect(view, b);
        return b.toString();
    }

    private static void collect(View view, StringBuilder b) {
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) b.append(((TextView) view).getText()).append('\n');
        if (view instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collect(((ViewGroup) view).getChildAt(i), b);
    }
}
