/*
 * Drives the robot's camera screen under Robolectric in landscape and checks what each control
 * does to the CloudCamera, to files and dialogs, and to the robot's data points. open() starts the
 * robot screens for the default product and grants the media and audio permissions. enter() then
 * navigates to the camera destination and waits until the device's camera is previewing. The
 * fields are filled by these two helpers and read by every test, so each test calls open() first
 * and may call leave() and enter() again later.
 */
package com.dravonix.hoslam.sweeper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;

import androidx.core.view.GravityCompat;
import androidx.navigation.fragment.NavHostFragment;

import com.dravonix.hoslam.R;
import com.dravonix.hoslam.databinding.LayoutIpcBinding;
import com.dravonix.hoslam.ipc.IPCFragment;
import com.thingclips.smart.camera.middleware.p2p.CloudCamera;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

import robot.Robot;

/** The robot's camera screen (nothing in the code opens it, so the tests go there from the robot screen by its graph id). */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "land")
public class CameraScreenTest {
    private RobotScreens s;
    /**
     * Reassigned on each enter(), so after leave() and enter() it holds the binding of the camera
     * screen shown at that moment.
     */
    private LayoutIpcBinding b;
    private CloudCamera camera;

    private void open() {
        s = RobotScreens.open(Robot.DEFAULT_PRODUCT);
        // The permissions are granted before enter(), so they are already held when the camera
        // screen comes up.
        shadowOf(s.activity.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO, Manifest.permission.RECORD_AUDIO);
        enter();
    }

    private void enter() {
        // Uses the nav controller of the fragment shown at the moment, so this works both right
        // after open() and after leave().
        NavHostFragment.findNavController(s.current()).navigate(R.id.ipcFragment);
        // Lets the navigation finish before the fragment and its binding are read.
        RobotScreens.idle(1);
        b = ((IPCFragment) s.current()).binding;
        camera = CloudCamera.of(s.device.getDevId());
        // A camera that never reaches preview fails the test here rather than in a later step.
        assertTrue(RobotScreens.waitFor(() -> camera.isPreviewing()));
    }

    private void leave() {
        RobotScreens.click(b.backButton);
        assertFalse(s.current() instanceof IPCFragment);
    }

    private static File[] files(File dir, String suffix) {
        // listFiles gives null for a missing directory, and requireNonNull turns that into an
        // exception; callers test dir.isDirectory() first where the folder may not exist yet.
        return Objects.requireNonNull(dir.listFiles((d, n) -> n.endsWith(suffix)));
    }

    /** Runs the drawer's slide, frame by frame (nothing draws under Robolectric). */
    private static void settle(View drawer) {
        // Sixty steps of 16 ms cover about 960 ms; each step advances the main looper and then
        // lets the drawer move its scroller one frame.
        for (int i = 0; i < 60; i++) {
            ShadowLooper.idleMainLooper(16, TimeUnit.MILLISECONDS);
            drawer.computeScroll();
        }
    }

    // ---- jobs ----

    @Test
    public void cameraConnectsPreviewsReconnectsAndDisconnectsOnLeaving() {
        open();
        assertEquals(View.VISIBLE, b.cameraView.getVisibility());
        // After the session is dropped, the screen is expected to reconnect and preview again
        // without any input.
        camera.dropSession(-3);
        assertTrue(RobotScreens.waitFor(() -> camera.isPreviewing()));
        leave();
        // Once the screen is left, no connection attempt is still running.
        assertFalse(camera.isConnecting());
    }

    @Test
    public void snapshotAndRecordingLandAsFilesKeptOrDropped() {
        open();
        // Captures are written to a folder named after the device id, inside the app's external
        // files directory.
        File dir = new File(s.activity.getExternalFilesDir(null), s.device.getDevId());

        RobotScreens.click(b.zoomLayout); // photo
        assertTrue(RobotScreens.waitFor(() -> dir.isDirectory() && files(dir, ".jpg").length == 1));
        File photo = files(dir, ".jpg")[0];
        assertTrue(photo.length() > 0);
        Dialog preview = ShadowDialog.getLatestDialog();
        assertNotNull(preview.findViewById(R.id.iv_image));
        RobotScreens.click(preview.findViewById(R.id.btn_save)); // kept: copied to the gallery, the private copy removed
        // Waits for the dialog message to show the save confirmation text.
        assertTrue(RobotScreens.waitFor(() -> "保存成功".equals(RobotScreens.dialogMessage())));
        assertTrue(RobotScreens.waitFor(() -> !photo.exists()));

        RobotScreens.click(b.recordLayout); // record, stopped by hand
        assertTrue(RobotScreens.waitFor(() -> files(dir, ".mp4").length == 1));
        File video = files(dir, ".mp4")[0];
        assertEquals(View.VISIBLE, b.menuImageButton.getVisibility());
        RobotScreens.idle(3);
        // Three idle seconds take the ten-minute count to 09:57, so any reading starting with 09:5
        // passes.
        assertTrue(b.timeText.getText().toString().startsWith("09:5")); // counting down from ten minutes
        RobotScreens.click(b.menuImageButton);
        preview = ShadowDialog.getLatestDialog();
        assertNotNull(preview.findViewById(R.id.vv_play));
        assertEquals(View.GONE, b.menuImageButton.getVisibility());
        RobotScreens.click(preview.findViewById(R.id.btn_share)); // dropped
        assertTrue(RobotScreens.waitFor(() -> !video.exists()));
        assertTrue(RobotScreens.waitFor(() -> s.activity.getString(R.string.delete_succeeded).equals(RobotScreens.dialogMessage())));

        RobotScreens.click(b.playbackLayout); // the phone's gallery
        assertTrue(shadowOf(s.activity).getNextStartedActivity().hasCategory(Intent.CATEGORY_APP_GALLERY));
    }

    @Test
    public void talkAndMute() {
        open();
        RobotScreens.click(b.videoLayout); // talk
        // While the talk is on, the photo control is disabled.
        assertTrue(RobotScreens.waitFor(() -> camera.isTalking() && !b.zoomLayout.isEnabled()));
        RobotScreens.click(b.menuImageButton); // hang up
        assertTrue(RobotScreens.waitFor(() -> !camera.isTalking() && b.zoomLayout.isEnabled()));

        RobotScreens.click(b.topBarLayout); // sound off
        assertTrue(RobotScreens.waitFor(() -> camera.isMuted()));
        RobotScreens.click(b.topBarLayout); // and on again
        assertTrue(RobotScreens.waitFor(() -> !camera.isMuted()));
    }

    @Test
    public void padDrivesCruiseStartsAndPausesMapBesideTheVideo() {
        open();
        assertTrue(RobotScreens.waitFor(() -> b.mapView.getBitmap() != null && b.secondMapView.getBitmap() != null));

        // Nothing lays views out under Robolectric, so the pad gets a 300 by 300 box; a press at
        // (150, 30) sits at the top centre and is read as forward.
        b.remoteControlView.layout(0, 0, 300, 300);
        RobotScreens.touch(b.remoteControlView, MotionEvent.ACTION_DOWN, 150, 30);
        assertTrue(RobotScreens.waitFor(() -> "forward".equals(s.dp("direction_control"))));
        RobotScreens.touch(b.remoteControlView, MotionEvent.ACTION_UP, 150, 30);
        assertTrue(RobotScreens.waitFor(() -> "stop".equals(s.dp("direction_control"))));

        RobotScreens.click(b.motionLayout); // cruise
        // Starting a cruise sets switch_go to true, and the cruise button stays disabled until the
        // pause.
        assertTrue(RobotScreens.waitFor(() -> Boolean.TRUE.equals(s.dp("switch_go"))));
        assertTrue(RobotScreens.waitFor(() -> "全屋巡航中...".contentEquals(b.counterText.getText())));
        assertEquals(View.VISIBLE, b.streamLayout.getVisibility());
        assertFalse(b.motionLayout.isEnabled());
        RobotScreens.click(b.streamLayout); // pause: the robot stands by
        assertTrue(RobotScreens.waitFor(() -> Boolean.FALSE.equals(s.dp("switch_go"))));
        assertTrue(RobotScreens.waitFor(() -> b.streamLayout.getVisibility() == View.GONE && b.motionLayout.isEnabled()));

        RobotScreens.click(b.infoLayout); // the small map opens the map drawer
        settle(b.drawerLayout);
        assertTrue(b.drawerLayout.isDrawerOpen(GravityCompat.START));
        RobotScreens.click(b.scrollLayout); // cancel
        settle(b.drawerLayout);
        assertFalse(b.drawerLayout.isDrawerOpen(GravityCompat.START));
    }

    // ---- rules ----

    @Test
    public void recordingStopsByItselfAtTenMinutes() {
        open();
        RobotScreens.click(b.recordLayout);
        assertTrue(RobotScreens.waitFor(() -> b.menuImageButton.getVisibility() == View.VISIBLE));
        Dialog before = ShadowDialog.getLatestDialog();
        // 590 seconds is 9 min 50 s, still under the limit; 15 more seconds bring it to 605, past
        // the 600 seconds of ten minutes.
        RobotScreens.idle(590);
        assertEquals(View.VISIBLE, b.menuImageButton.getVisibility());
        RobotScreens.idle(15);
        assertEquals(View.GONE, b.menuImageButton.getVisibility());
        Dialog preview = ShadowDialog.getLatestDialog();
        // Compared with the dialog shown before, to prove that the automatic stop opened a new
        // video preview.
        assertTrue(preview != before && preview.findViewById(R.id.vv_play) != null);
    }

    @Test
    public void droppedSessionsReconnectOnTheWatchedCodesOnly() {
        open();
        camera.dropSession(-105); // closed by the device
        // Reconnects without any input.
        assertTrue(RobotScreens.waitFor(() -> camera.isPreviewing()));
        leave();
        // Leaving and entering again gives a fresh previewing session before the second drop.
        enter();
        camera.dropSession(-1); // a code the screen does not watch
        // Five idle seconds with no preview show that this code causes no reconnect.
        RobotScreens.idle(5);
        assertFalse(camera.isPreviewing());
    }
}
