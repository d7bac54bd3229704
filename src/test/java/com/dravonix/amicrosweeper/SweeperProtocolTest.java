/*
 * Checks the sweeper protocol codec in both directions: encoders run on beans and their output is
 * compared byte for byte, and parsers get frames built with the Frames helpers and their beans are
 * inspected. Map and route cases push whole records through parseMap and parseRoute. Tests share
 * no state, except that the time sync case changes the default time zone and restores it before
 * returning.
 */
package com.dravonix.amicrosweeper;

import static com.dravonix.amicrosweeper.Frames.*;
import static com.dravonix.amicrosweeper.logic.hoslam.AmSwSweeperProtocol.*;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static robot.Frames.bytes;
import static robot.Frames.i32;
import static robot.Frames.longFrame;
import static robot.Frames.shortFrame;
import static robot.Frames.u16;

import android.graphics.PointF;

import com.dravonix.amicrosweeper.logic.bean.AmSwMapBean;
import com.dravonix.amicrosweeper.logic.bean.AmSwRestrictedAreaBean;
import com.dravonix.amicrosweeper.logic.bean.AmSwRoomBean;
import com.dravonix.amicrosweeper.logic.bean.AmSwRoomCleanBean;
import com.dravonix.amicrosweeper.logic.bean.AmSwRouteBean;
import com.dravonix.amicrosweeper.logic.bean.AmSwVoicePackBean;
import com.dravonix.amicrosweeper.logic.bean.AmSwVoicePackStatusBean;
import com.dravonix.amicrosweeper.logic.hoslam.bean.AmSwTimer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.TimeZone;

/**
 * The protocol's rules the map jobs rest on, and the commands the app builds without the map.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class SweeperProtocolTest {

    /**
     * Sent and read timer payloads share one layout after their first byte, which is 8 going out
     * and 1 in the reply: week mask 0x7F, 8:30, two rooms with ids 1 and 2, then clean mode,
     * suction, cistern and sweep count in the order set on the bean.
     */
    @Test
    public void localTimersAreSentAndTheRobotsTimersRead() {
        AmSwTimer timer = new AmSwTimer();
        timer.setEffectiveness(true);
        timer.setWeek(0x7F);
        timer.setHour(8);
        timer.setMinute(30);
        timer.setRoomCount(2);
        timer.setRoomIds(Arrays.asList(1, 2));
        timer.setCleanMode(1);
        timer.setSuction(2);
        timer.setCistern(1);
        timer.setSweepCount(1);
        byte[] sent = payload(encodeTimers(Collections.singletonList(timer)), 0x30);
        assertArrayEquals(bytes(8, 1, 1, 0x7F, 8, 30, 2, 1, 2, 1, 2, 1, 1), sent);

        // The parsed timer comes back with id 1, although the sent timer never set one.
        List<AmSwTimer> timers = parseLocalTiming(shortFrame(0x31, bytes(1, 1, 1, 0x7F, 8, 30, 2, 1, 2, 1, 2, 1, 1)), 0).getTimers();
        AmSwTimer read = timers.get(0);
        assertEquals(1, read.getId());
        assertTrue(read.isEffectiveness());
        assertEquals(0x7F, read.getWeek());
        assertEquals(30, read.getMinute());
        assertEquals(Arrays.asList(1, 2), read.getRoomIds());
        assertEquals(2, read.getRoomCount());
        assertEquals(1, read.getCleanMode());
        assertEquals(1, read.getSweepCount());
    }

    @Test
    public void doNotDisturbIsReadAndTimeIsSynced() {
        var dnd = parseDoNotDisturb(shortFrame(0x33, bytes(1, 22, 0, 7, 30, 1, 0)), 0);
        assertEquals(22, dnd.getStartHour());
        assertEquals(7, dnd.getEndHour());
        assertEquals(30, dnd.getEndMinute());

        // Time sync output depends on the default zone: under GMT+2 the payload opens with 2, then
        // 24, 5 and 17, 9 with a 0 after each pair. The zone is pinned here and restored in
        // finally, so later tests in the same JVM keep theirs.
        TimeZone zone = TimeZone.getDefault();
        try {
            TimeZone.setDefault(TimeZone.getTimeZone("GMT+2"));
            assertArrayEquals(bytes(2, 24, 5, 0, 17, 9, 0), payload(encodeTimeSync(24, 5, 17, 9), 0x32));
        } finally {
            TimeZone.setDefault(zone);
        }
    }

    @Test
    public void voicePackIsSentAndItsProgressRead() {
        AmSwVoicePackBean pack = new AmSwVoicePackBean();
        pack.setLanguageId(3);
        pack.setDesc("en");
        pack.setOfficialUrl("http://v/1.zip");
        byte[] sent = payload(encodeVoicePack(pack), 0x34);
        // Layout: an int language id, the description length as one byte and its bytes, then the
        // URL length as a four-byte int (14 here) and its bytes.
        assertArrayEquals(concat(i32(3), bytes(2), "en".getBytes(), i32(14), "http://v/1.zip".getBytes()), sent);

        // With 0x00 as the long frame's second argument, the payload holds language id, status and
        // progress; with 0x01 an int file version comes after the language id, so status and
        // progress are read four bytes later.
        AmSwVoicePackStatusBean status = parseVoicePackStatus(longFrame(0xAB, 0x00, 0x35, concat(i32(3), bytes(1, 40))), 0);
        assertEquals(3, status.getLanguageId());
        assertEquals(1, status.getStatus());
        assertEquals(40, status.getSchedule());
        status = parseVoicePackStatus(longFrame(0xAB, 0x01, 0x35, concat(i32(3), i32(9), bytes(2, 100))), 0);
        assertEquals(9, status.getFileVersion());
        assertEquals(100, status.getSchedule());
    }

    @Test
    public void roomEditingRepliesAndStoppingPointsAreRead() {
        // Each numbered reply parser accepts only the command of its number in hex (0x1d is 29,
        // 0x1f is 31, 0x21 is 33) and returns the payload byte; any other command gives -1.
        assertEquals(1, parseCommand29Value(shortFrame(0x1d, bytes(1)), 0));
        assertEquals(1, parseCommand31Value(shortFrame(0x1f, bytes(1)), 0));
        assertEquals(-1, parseCommand31Value(shortFrame(0x1d, bytes(1)), 0));
        assertEquals(2, parseCommand33Value(shortFrame(0x21, bytes(2)), 0));

        // Frame coordinates are in tenths: point(100, 60) reads as (10, 6). A 0x89 frame with
        // second byte 0 gives an empty list, not null.
        var points = parseStoppingPoints(shortFrame(0x8a, concat(bytes(2, 1, 2), point(100, 60))), 0);
        assertEquals(2, points.get(0).getAreaId());
        assertEquals(new PointF(10, 6), points.get(0).getPoint());
        assertTrue(parseStoppingPoints(shortFrame(0x89, bytes(2, 0)), 0).isEmpty());
    }

    @Test
    public void checksumsKeepTheLowByteAndCoordinatesTheirSign() {
        AmSwRoomCleanBean clean = new AmSwRoomCleanBean();
        clean.setCleaningTimes(1);
        clean.setRoomCount(2);
        clean.setAreaIdList(Arrays.asList(0xF0, 0x20));
        // AA, a two-byte length of 5 for command plus payload, command 0x14, the payload, then a
        // checksum: 0x14+0x01+0x02+0xF0+0x20 is 0x127, of which only 0x27 is kept.
        assertEquals("AA0005140102F02027", encodeRoomClean(clean));

        var spot = new com.dravonix.amicrosweeper.logic.bean.AmSwSpotCleanBean();
        spot.setPoint(new PointF(-20, -1));
        // Negatives go out as 16-bit two's complement, -20 as FFEC and -1 as FFFF, and the
        // checksum 0x3FF keeps FF. Read back through cells, -20 is -2.
        assertEquals("AA000516FFECFFFFFF", encodeSpotClean(spot));
        assertEquals(-2f, cells(payload(encodeSpotClean(spot), 0x16), 0), 0);
    }

    @Test
    public void shortAndLongFramesAreToldApart() {
        // The same spot in a short 0x17 frame and in a long 0x3f frame with five leading bytes
        // must both parse to (2, -6).
        assertEquals(new PointF(2, -6), parseSpotClean(shortFrame(0x17, point(20, -60)), 0).getPoint());
        assertEquals(new PointF(2, -6), parseSpotClean(longFrame(0xAA, 0x01, 0x3f, concat(bytes(1, 2, 0, 1, 1), point(20, -60))), 0).getPoint());

        var walls = parseVirtualWalls(shortFrame(0x13, concat(bytes(1), point(10, 20), point(30, 40))), 0);
        assertEquals(new PointF(3, 4), walls.getWalls().get(0).getDxy());
        walls = parseVirtualWalls(longFrame(0xAA, 0x01, 0x49, concat(bytes(1, 1, 0), point(10, 20), point(30, 40))), 0);
        assertEquals(new PointF(1, 2), walls.getWalls().get(0).getSxy());

        byte[] square = concat(point(0, 0), point(0, -20), point(20, -20), point(20, 0));
        // The 0x19 form has no mode or vertex count and reads as mode 0 with four vertices. The
        // 0x1b form adds mode and count bytes. The 0x39 form has one more byte before mode 2 and
        // 20 trailing bytes, and its vertex (20, -20) reads as (2, -2).
        AmSwRestrictedAreaBean v1 = parseRestrictedAreas(shortFrame(0x19, concat(bytes(1), square)), 0);
        assertEquals(0, v1.getPolygons().get(0).getMode());
        assertEquals(4, v1.getPolygons().get(0).getVertexNumber());
        AmSwRestrictedAreaBean v2 = parseRestrictedAreas(shortFrame(0x1b, concat(bytes(1, 1, 4), square)), 0);
        assertEquals(1, v2.getPolygons().get(0).getMode());
        AmSwRestrictedAreaBean v3 = parseRestrictedAreas(shortFrame(0x39, concat(bytes(1, 1, 2, 4), square, new byte[20])), 0);
        assertEquals(2, v3.getPolygons().get(0).getMode());
        assertEquals(new PointF(2, -2), v3.getPolygons().get(0).getVertices().get(2));

        var zone = parseCleaningArea(shortFrame(0x11, concat(bytes(1), square)), 0);
        assertEquals(1, zone.getCleaningTimes());
        // The long 0x3b zone has seven leading bytes that carry suction 3, two cleaning passes and
        // a vertex count of 4.
        zone = parseCleaningArea(longFrame(0xAA, 0x01, 0x3b, concat(bytes(2, 1, 3, 2, 2, 1, 4), square, new byte[20])), 0);
        assertEquals(3, zone.getSuction());
        assertEquals(2, zone.getCleaningTimes());
        assertEquals(4, zone.getPolygons().get(0).getVertexNumber());
    }

    @Test
    public void roomRecordsOfVersion1And16() {
        // A version 16 record is 47 bytes and then five 4-byte points, matching the three vertices
        // and two outside vertices read back. Bytes 25 and 46 hold 2 and 3.
        byte[] extended = new byte[47 + 5 * 4];
        System.arraycopy(u16(2), 0, extended, 0, 2);
        extended[25] = 2;
        extended[46] = 3;
        byte[] map16 = map(16, concat(grid(), bytes(0x01, 1), extended));
        AmSwRoomBean room16 = parseMap(map16, null).getRoomBeanList().get(0);
        assertEquals("B", room16.getRoomName());
        assertEquals(3, room16.getVertexList().size());
        assertEquals(2, room16.getOutsideVertexList().size());

        // Version 1 skips a room of two vertices and goes on with the next.
        byte[] line = room(5, 1, 0, "Line", 2, 2, 10, 2);
        // The two-vertex record is dropped. The unnamed one comes back named C, with vertices
        // unscaled: (10, 14) as given. The one with first argument 40 is kept, with id -1.
        byte[] unnamed = room(2, 1, 0, "", 2, 2, 10, 2, 10, 14);
        byte[] outOfRange = room(40, 1, 0, "X", 2, 2, 10, 2, 10, 14);
        AmSwMapBean map1 = parseMap(map(1, concat(grid(), bytes(0x01, 3), line, unnamed, outOfRange)), null);
        List<AmSwRoomBean> rooms = map1.getRoomBeanList();
        assertEquals(2, rooms.size());
        assertEquals("C", rooms.get(0).getRoomName());
        assertEquals(new PointF(10, 14), rooms.get(0).getVertexList().get(2));
        assertEquals(-1, rooms.get(1).getRoomId());
    }

    @Test
    public void routePointsWithAnOddCoordinateArePenUp() {
        // A point with an odd coordinate is marked hidden and has its low bit cleared before the
        // divide by ten: 41 becomes 40 and then 4, and -61 becomes -62 and then -6.2. The last
        // point becomes the current point.
        AmSwRouteBean route = parseRoute(route(20, 20, 41, 60, 40, -61), 1f);
        List<AmSwRouteBean.PointBean> points = route.getPointBeans();
        assertFalse(points.get(0).isHide());
        assertTrue(points.get(1).isHide());
        assertTrue(points.get(2).isHide());
        assertEquals(new PointF(4, 6), points.get(1).getPoint());
        assertEquals(new PointF(4, -6.2f), route.getCurrentPoint());
        assertEquals(90, route.getSweeperOrientation());

        byte[] raw = concat(u16(20), u16(20), u16(41), u16(60));
        byte[] packed = lz4(raw);
        // The same first two points, LZ4-packed behind a header, must still give the pen-up flag
        // on the second point.
        byte[] compressed = concat(bytes(1), u16(3), bytes(0, 0), i32(2), u16(0), u16(packed.length), packed);
        assertTrue(parseRoute(compressed, 1f).getPointBeans().get(1).isHide());
        // Below priority 1 points snap to a 1.4-cell grid.
        assertEquals(new PointF(1.4f, 1.4f), parseRoute(route(20, 20), 0.5f).getCurrentPoint());
    }

    @Test
    public void mapFrameThatClaimsTooMuchIsNotUnpacked() {
        byte[] frame = Frames.map();
        // Byte 18 is raised to 0x7F so that the frame claims more data than it holds. The header
        // is still read, as the width W shows, but the pixels stay null and the room list stays
        // empty, and the parse does not fail.
        frame[18] = 0x7F;
        AmSwMapBean bean = parseMap(frame, null);
        assertNull(bean.getPixelData());
        assertTrue(bean.getRoomBeanList().isEmpty());
        assertEquals(W, bean.getMapWidth());
    }
}
