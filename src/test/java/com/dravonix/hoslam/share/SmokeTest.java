package com.dravonix.hoslam.share;

import com.dravonix.hoslam.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SmokeTest {
    @Test
    public void screens() {
        Screens s = Screens.start("13800000020");
        System.out.println("HOME " + s.current());
        for (int d : new int[]{R.id.feedbackManagerFragment, R.id.devShareFragment, R.id.messageCenterFragment, R.id.messagePushSettingFragment}) {
            s.openForRobot(d);
            System.out.println("SCREEN " + s.current() + "\n" + Screens.texts(s.current().requireView()));
            s.nav().navigateUp();
            Screens.idle();
        }
    }
}
