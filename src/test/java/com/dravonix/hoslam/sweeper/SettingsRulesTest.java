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
        // sent: AA 00 08 32 tz sh sm 00 eh em 00 cs, the zone in hours
        TimeZone.setDefault(TimeZone.getTimeZone("Asia/Shanghai"));
        assertEquals("AA00083208161E0007000075", AmSwSweeperProtocol.encodeTimeSync(22, 30, 7, 0).toUpperCase());
        TimeZone.setDefault(TimeZone.getTimeZone("America/New_York"));
        assertEquals("AA000832FB161E0007000068", AmSwSweeperProtocol.encodeTimeSync(22, 30, 7, 0).toUpperCase());
        // reported: AA 00 dlen 33 open sh sm eh em cleaning charging cs
        AmSwDoNotDisturbBean window = AmSwSweeperProtocol.parseDoNotDisturb(
                DravonixUtil.hexToBytes("AA000833011617071E000080"), 0);
        assertEquals(22, window.getStartHour());
        assertEquals(23, window.getStartMinute());
        assertEquals(7, window.getEndHour());
        assertEquals(30, window.getEndMinute());
        // another command leaves the window empty
        AmSwDoNotDisturbBean other = AmSwSweeperProtocol.parseDoNotDisturb(
                DravonixUtil.hexToBytes("AA000831011617071E00007E"), 0);
        assertEquals(0, other.getStartHour());
        assertEquals(0, other.getEndHour());
    }

    @Test
    public void voicePackStatusFrames() {
        // short frame: language, status, progress
        AmSwVoicePackStatusBean downloading = AmSwSweeperProtocol.parseVoicePackStatus(
                DravonixUtil.decodeHexOrBase64("AB000000000735000000020132AC"), 0);
        assertEquals(2, downloading.getLanguageId());
        assertEquals(1, downloading.getStatus());
        assertEquals(50, downloading.getSchedule());
        // long frame: the file version comes before status and progress
        AmSwVoicePackStatusBean inUse = AmSwSweeperProtocol.parseVoicePackStatus(
                DravonixUtil.decodeHexOrBase64("AB010000000B350000000300000005026400"), 0);
        assertEquals(3, inUse.getLanguageId());
        assertEquals(5, inUse.getFileVersion());
        assertEquals(2, inUse.getStatus());
        assertEquals(100, inUse.getSchedule());
        // a frame of another command reports no pack
        AmSwVoicePackStatusBean none = AmSwSweeperProtocol.parseVoicePackStatus(
                DravonixUtil.decodeHexOrBase64("AB000000000734000000020132AB"), 0);
        assertEquals(0, none.getLanguageId());
        assertEquals(0, none.getStatus());
    }
}
