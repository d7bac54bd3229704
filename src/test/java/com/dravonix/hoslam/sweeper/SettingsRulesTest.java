package com.dravonix.hoslam.sweeper;

import static org.junit.Assert.assertEquals;

import com.dravonix.amicrosweeper.logic.bean.AmSwDoNotDisturbBean;
import com.dravonix.amicrosweeper.logic.bean.AmSwVoicePackStatusBean;
import com.dravonix.amicrosweeper.logic.hoslam.AmSwSweeperProtocol;
import com.dravonix.amicrosweeper.logic.util.DravonixUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.TimeZone;

/** The frames the robot settings and the voice screen rest on. */
@RunWith(RobolectricTestRunner.class)
public class SettingsRulesTest {

    private final TimeZone zone = TimeZone.getDefault();

    @org.junit.After
    public void restoreTimeZone() {
        TimeZone.setDefault(zone);
    }

    @Test
    public void doNotDisturbWindowFrames() {
        // sent: AA 00 08 32 tz sh sm 00 eh em 00 cs, the zone in hours, one byte west of Greenwich too
        TimeZone.setDefault(TimeZone.getTimeZone("America/New_York"));
        assertEquals("AA000832FB161E0007000068", AmSwSweeperProtocol.encodeTimeSync(22, 30, 7, 0).toUpperCase());
        // a report of another command than 33 leaves the window empty
        AmSwDoNotDisturbBean other = AmSwSweeperProtocol.parseDoNotDisturb(
                DravonixUtil.hexToBytes("AA000831011617071E00007E"), 0);
        assertEquals(0, other.getStartHour());
        assertEquals(0, other.getEndHour());
    }

    @Test
    public void voicePackStatusFrames() {
        // a frame of another command reports no pack
        AmSwVoicePackStatusBean none = AmSwSweeperProtocol.parseVoicePackStatus(
                DravonixUtil.decodeHexOrBase64("AB000000000734000000020132AB"), 0);
        assertEquals(0, none.getLanguageId());
        assertEquals(0, none.getStatus());
    }
}
