/*
 * Opens the camera's function settings menu directly through navigation and walks each of its
 * pages in Robolectric. It opens a page, checks its fragment class, and goes back with that page's
 * own back button. The live photo and security pages each lead one level deeper before returning.
 * At the end it answers the pet dialog and checks that the menu's row text changes while the menu
 * stays on screen.
 */
package com.dravonix.hoslam.share;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.dravonix.hoslam.R;
import com.dravonix.hoslam.ipc.DigitalVerificationFragment;
import com.dravonix.hoslam.ipc.GestureVerificationFragment;
import com.dravonix.hoslam.ipc.IPCAvoidanceSettingFragment;
import com.dravonix.hoslam.ipc.IPCFunctionSettingFragment;
import com.dravonix.hoslam.ipc.IPCLivePhotoSettingFragment;
import com.dravonix.hoslam.ipc.IPCLiveVideoSettingFragment;
import com.dravonix.hoslam.ipc.IPCSecuritySettingFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The camera's function settings menu (nothing in the code opens it, the camera screen included). */
@RunWith(RobolectricTestRunner.class)
public class CameraSettingsTest {

    @Test
    public void eachSettingsPageOpensFromTheFunctionSettingsMenu() {
        Screens s = Screens.start("13800000051");
        // No button leads to this menu, so the navigation graph is asked for it by destination id.
        s.openFromHome(R.id.ipcFunctionSettingFragment);
        IPCFunctionSettingFragment menu = (IPCFunctionSettingFragment) s.current();

        // The first row opens the avoidance page; its back button returns to the menu, so the
        // later clicks on menu still reach live views.
        Screens.click(menu.binding.firstItemLayout);
        assertTrue(s.current() instanceof IPCAvoidanceSettingFragment);
        Screens.click(((IPCAvoidanceSettingFragment) s.current()).binding.btnBack);

        Screens.click(menu.binding.secondItemLayout);
        assertTrue(s.current() instanceof IPCLivePhotoSettingFragment);
        // The live photo page's second row opens the video page, one level down.
        Screens.click(((IPCLivePhotoSettingFragment) s.current()).binding.secondItemLayout);
        assertTrue(s.current() instanceof IPCLiveVideoSettingFragment);
        Screens.click(((IPCLiveVideoSettingFragment) s.current()).binding.backButton);
        // The video page's back button leaves the photo page on top; this button then returns to
        // the menu.
        Screens.click(((IPCLivePhotoSettingFragment) s.current()).binding.backButton);

        Screens.click(menu.binding.fourthItemLayout);
        assertTrue(s.current() instanceof IPCSecuritySettingFragment);
        // On the security page the second row opens digital verification and the first opens
        // gesture verification; each one's back button returns to the security page.
        Screens.click(((IPCSecuritySettingFragment) s.current()).binding.secondLayout);
        assertTrue(s.current() instanceof DigitalVerificationFragment);
        Screens.click(((DigitalVerificationFragment) s.current()).binding.btnBack);
        Screens.click(((IPCSecuritySettingFragment) s.current()).binding.firstLayout);
        assertTrue(s.current() instanceof GestureVerificationFragment);
        Screens.click(((GestureVerificationFragment) s.current()).binding.backButton);
        Screens.click(((IPCSecuritySettingFragment) s.current()).binding.backButton);

        Screens.click(menu.binding.thirdItemLayout); // the pet question only sets the row's text
        // The dialog's positive button answers the question.
        Screens.click(Screens.dialog().findViewById(R.id.dialog_utils_positive));
        // The test expects the answer to change only the text of eighthText, set to this exact
        // string.
        assertEquals("有宠物", menu.binding.eighthText.getText().toString());
        assertTrue(s.current() instanceof IPCFunctionSettingFragment);
    }
}
