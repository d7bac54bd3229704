package com.dravonix.hoslam.share;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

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
        s.openForRobot(R.id.devShareFragment);
        Screens.click(s.view(R.id.btn_confirm));
        assertTrue(s.current() instanceof AddShareFragment);
        Screens.click(s.view(R.id.layout_content_add_share));
        Screens.click(Screens.dialog().findViewById(R.id.dialog_utils_negative)); // fill it in by hand
        assertTrue(s.current() instanceof CountryOrAreaFragment);
        RecyclerView list = s.current().requireView().findViewById(R.id.country_list);
        list.scrollToPosition(12);
        Screens.idle();
        Screens.clickText(list, "China");
        assertTrue(s.current() instanceof AddShareFragment);
    }

    private static void share(Screens s, String account) {
        EditText input = s.view(R.id.et_input);
        input.setText(account);
        Screens.click(s.view(R.id.btn_confirm));
        Screens.click(Screens.dialog().findViewById(R.id.dialog_utils_positive));
    }

    @Test
    public void shareWithAnAccountListItAndStopSharing() {
        CloudSeed.account("86", "13900000001", "secret123");
        Screens s = Screens.start("13800000021");
        openAddShareInChina(s);
        assertEquals("China", ((android.widget.TextView) s.view(R.id.tv_region)).getText().toString());
        assertFalse(s.view(R.id.btn_confirm).isEnabled());
        share(s, "13900000001");

        assertTrue(s.current() instanceof DevShareFragment);
        String shown = Screens.texts(s.current().requireView());
        assertTrue(shown, shown.contains("86-13900000001"));
        Screens.click(s.current().requireView().findViewById(R.id.image_button));
        assertFalse(Screens.texts(s.current().requireView()).contains("13900000001"));
    }
}
