/*
 * Drives TuyaRobotMapView under Robolectric with native graphics. Each test feeds frames built by
 * Frames (map, route, setting and record frames) into the view. It then waits on the main looper
 * until the results appear, and checks the bitmap, the drawn items, the room lists or the command
 * strings the view builds. Taps and swipes are MotionEvents placed with toTouchX and toTouchY from
 * bitmap pixels, at five pixels per map cell. The callback from setUp records only area
 * selections.
 */
package com.dravonix.amicrosweeper;

import static com.dravonix.amicrosweeper.Frames.*;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static robot.Frames.bytes;
import static robot.Frames.longFrame;
import static robot.Frames.shortFrame;
import static robot.Frames.u16;

import android.app.Application;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.PointF;
import android.graphics.RectF;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;

import com.dravonix.amicrosweeper.business.base.RobotMapViewCallback;
import com.dravonix.amicrosweeper.business.tuya.TuyaRobotMapView;
import com.dravonix.amicrosweeper.logic.bean.AmSwBean;
import com.dravonix.amicrosweeper.logic.bean.AmSwObjectBean;
import com.dravonix.amicrosweeper.logic.bean.AmSwRoomBean;
import com.dravonix.amicrosweeper.logic.hoslam.AmSwSweeperProtocol;
import com.dravonix.amicrosweeper.ui.AmSwCharger;
import com.dravonix.amicrosweeper.ui.AmSwObject;
import com.dravonix.amicrosweeper.ui.AmSwSweeper;
import com.dravonix.amicrosweeper.ui.DoodleBitmap;
import com.dravonix.amicrosweeper.ui.DoodlePath;
import com.dravonix.amicrosweeper.ui.DoodlePen;
import com.dravonix.amicrosweeper.ui.DoodleShape;
import com.dravonix.amicrosweeper.ui.core.IDoodleItem;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.function.BooleanSupplier;

/**
 * The map jobs as the app runs them: frames go into TuyaRobotMapView, the map and its items come
 * out, and editing on the map gives the command frames. The view is 400 x 320, so one map cell
 * (5 bitmap pixels) is 20 screen pixels.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(application = Application.class)
public class MapViewJobsTest {
    /**
     * Expected ARGB colours. A test passes one through rgbaBytes when the pixel was written as raw
     * bytes rather than drawn.
     */
    private static final int HALL = 0xFFFDF3BF, BED = 0xFFFDCFCA, WALL = 0xFF2CA5FB, ROUTE = 0xFFFFFFFF;

    /**
     * Each test gets a new view.
     */
    private TuyaRobotMapView view;
    /**
     * Every block list the view reports through areSelectChangedBlock, in order. Tests read the
     * first or the latest entry.
     */
    private final List<int[]> selections = new ArrayList<>();

    @Before
    public void setUp() {
        view = new TuyaRobotMapView(RuntimeEnvironment.getApplication(), null);
        // Gives the view the 400 x 320 size the scale depends on. The 100-pixel-wide map bitmap
        // fitted to 400 pixels makes each 5-pixel cell 20 screen pixels.
        view.layout(0, 0, 400, 320);
        // Only area selections are recorded; the other callbacks are left empty.
        view.setCallback(new RobotMapViewCallback() {
            public void mapRefreshed(AmSwBean bean) { }
            public void forbidAreaSettingRefreshed(int[] settings) { }
            public void areSelectChangedBlock(int[] blockList) {
                selections.add(blockList);
            }
            public void splitAreaLineRefreshed(int index) { }
            public void virtualLineSettingRefreshed(int[] settings) { }
            public void itemCountRefreshed(int type, int count) { }
        });
    }

    private void await(BooleanSupplier done) throws InterruptedException {
        // Polls done, idling the main looper each time so posted results get delivered. It fails
        // with "timed out" after 10 seconds.
        long end = System.currentTimeMillis() + 10000;
        while (!done.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(5);
        }
    }

    private void showMap() throws InterruptedException {
        // The call must return 0; the bitmap comes later, so the helper waits for it.
        assertEquals(0, view.showMap(Frames.map()));
        await(() -> view.getBitmap() != null);
    }

    private <T> List<T> items(Class<T> type) {
        List<T> found = new ArrayList<>();
        // Keeps the view's items of the given class, in the view's order.
        for (IDoodleItem item : view.getAllItem()) if (type.isInstance(item)) found.add(type.cast(item));
        return found;
    }

    private int screen(int x, int y) {
        // Renders the whole view into a new 400 x 320 bitmap, so the pixel read back includes
        // routes and items drawn over the map, in screen coordinates.
        Bitmap out = Bitmap.createBitmap(400, 320, Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(out));
        return out.getPixel(x, y);
    }

    /**
     * The colour a pixel reads as here when its bytes were written in ARGB_8888's memory order
     * (R, G, B, A), as the renderer writes grid cells; the host's native order may differ from a
     * device's.
     */
    private static int rgbaBytes(int argb) {
        Bitmap pixel = Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888);
        // Lays the channels out as R, G, B, A and reads them back through getPixel, so the
        // expected value matches this host's byte order.
        pixel.copyPixelsFromBuffer(java.nio.ByteBuffer.wrap(bytes(argb >> 16, argb >> 8, argb, argb >> 24)));
        return pixel.getPixel(0, 0);
    }

    /** A tap at the corner of map cell (x, y). */
    private void tap(float x, float y) {
        // A map cell times 5 gives the bitmap pixel; toTouchX and toTouchY turn that into view
        // coordinates at the current zoom and pan.
        float sx = view.toTouchX(x * 5), sy = view.toTouchY(y * 5);
        long t = SystemClock.uptimeMillis();
        // Down and up at the same point 10 ms apart, which the view takes as a tap.
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, sx, sy, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_UP, sx, sy, 0));
        // Runs anything the touch handling posted before the caller checks.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void mapFrameIsRenderedWithRoomsWallsChargerAndNames() throws InterruptedException {
        showMap();
        Bitmap map = view.getBitmap();
        // 20 cells at 5 pixels each make the bitmap 100 pixels wide.
        assertEquals(W * 5, map.getWidth());
        // Pixel (27, 27) is inside cell (5, 5), in the Hall's x range 2..10. Pixel (72, 27) is in
        // cell (14, 5), in the Bed's.
        assertEquals(HALL, map.getPixel(5 * 5 + 2, 5 * 5 + 2));
        assertEquals(BED, map.getPixel(14 * 5 + 2, 5 * 5 + 2));
        // Cell (1, 5) is on the wall ring (x == 1), which is written as raw bytes.
        assertEquals(rgbaBytes(WALL), map.getPixel(1 * 5 + 2, 5 * 5 + 2));
        // Pixel (2, 2) is in border cell (0, 0).
        assertEquals(0xFFFFFFFF, map.getPixel(2, 2));

        // The charger at cell (14, 10) sits at bitmap (70, 50).
        assertEquals(new PointF(14 * 5, 10 * 5), items(AmSwCharger.class).get(0).getPosition());
        assertEquals(2, view.getShapeNum(DoodlePen.TAG));
        // Rooms come back in frame order (Hall, then Bed), not by their order field (Hall 2, Bed
        // 1).
        List<AmSwRoomBean> rooms = view.getSweeperAreaList();
        assertEquals("Hall", rooms.get(0).getRoomName());
        assertEquals("Bed", rooms.get(1).getRoomName());
    }

    @Test
    public void normalLayoutColoursEachRoomCellByItsRoom() throws InterruptedException {
        // Set before showMap, so this map colours floor cells by the room id in each grid byte.
        view.useNormal(true);
        byte[] grid = grid();
        // Floor cells carry their room id in the high bits: 1 left of x 10, 2 from there on.
        for (int i = 0; i < grid.length; i++) if (grid[i] == 0) grid[i] = (byte) ((i % W < 10 ? 1 : 2) << 2);
        assertEquals(0, view.showMap(map(1, concat(grid, rooms()))));
        await(() -> view.getBitmap() != null);
        // In this layout the room fills are also raw bytes, hence rgbaBytes for both.
        assertEquals(rgbaBytes(HALL), view.getBitmap().getPixel(5 * 5 + 2, 5 * 5 + 2));
        assertEquals(rgbaBytes(BED), view.getBitmap().getPixel(14 * 5 + 2, 5 * 5 + 2));
    }

    @Test
    public void routeFrameDrawsThePathAndTheRobotAtItsEnd() throws InterruptedException {
        showMap();
        // With the room labels and their suction and water marks hidden, the pixels read below
        // show only the map and the route.
        view.showAreaName(false);
        view.showAreaSuction(false);
        view.showAreaWaterVolume(false);
        // (0,2) -> (4,2) drawn, pen up to (4,6), then (0,6) drawn.
        assertEquals(0, view.showRoute(route(0, 20, 40, 20, 41, 60, 0, 60)));
        // The route is applied later; the robot item's arrival shows it is done.
        await(() -> !items(AmSwSweeper.class).isEmpty());

        // The last point (0, 6) from origin (4, 12), with y up, is cell (4, 6), which is bitmap
        // (20, 30).
        assertEquals(new PointF(4 * 5, 6 * 5), items(AmSwSweeper.class).get(0).getPosition());
        // Screen (120, 200) is cell (6, 10), which is (2, 2) from the origin, on the first drawn
        // segment.
        assertEquals(ROUTE, screen(6 * 20, 10 * 20));
        // Screen (160, 160) is cell (8, 8), which is (4, 4) from the origin. It lies on the pen-up
        // jump from (4, 2) to (4, 6), so only the Hall fill shows there.
        assertEquals(HALL, screen(8 * 20, 8 * 20));
        // Screen (136, 120) is cell (6.8, 6), which is (2.8, 6) from the origin, on the segment
        // drawn back to (0, 6).
        assertEquals(ROUTE, screen((int) (6.8f * 20), 6 * 20));
    }

    @Test
    public void settingFramesAppearOnTheMap() throws InterruptedException {
        showMap();
        byte[] settings = concat(
                shortFrame(0x17, point(20, 60)),
                shortFrame(0x29, concat(bytes(1, 1, 4), point(0, 0), point(0, -20), point(20, -20), point(20, 0))),
                shortFrame(0x1b, concat(bytes(1, 0, 4), point(80, 0), point(80, -20), point(100, -20), point(100, 0))),
                shortFrame(0x13, concat(bytes(1), point(-10, 10), point(-10, 50))),
                shortFrame(0x15, bytes(1, 1, 2)));
        // The spot, zone, no-go zone, wall and room-selection frames go in as one buffer.
        assertEquals(0, view.showSetting(settings));
        // The spot bean appearing is the sign that the settings were applied.
        await(() -> view.getSweeperData().getSpotBean() != null);

        // The spot is kept in cells from the origin: (20, 60) tenths gives (2, 6).
        assertEquals(new PointF(2, 6), view.getSweeperData().getSpotBean().getPoint());
        // Tenths x 0..20 and y 0..-20 are cells x 4..6 and y 12..14 (y up, so -2 lands below the
        // origin), which is bitmap 20..30 by 60..70.
        assertEquals(new RectF(20, 60, 30, 70), view.getDoodlePathAll(DoodleShape.AREA_RECT).get(0).getBoundingRect());
        // Tenths x 80..100 are cells 12..14, which is bitmap 60..70.
        assertEquals(new RectF(60, 60, 70, 70), view.getDoodlePathAll(DoodleShape.FORBID_RECT).get(0).getBoundingRect());
        DoodlePath wall = view.getDoodlePathAll(DoodleShape.LINE).get(0);
        // (-10, 10) tenths is cell (3, 11), which is bitmap (15, 55). (-10, 50) is cell (3, 7),
        // which is (15, 35).
        assertEquals(new PointF(15, 55), wall.getStart());
        assertEquals(new PointF(15, 35), wall.getEnd());
        // The selection frame picks room 2, and the callback reports the same block list.
        assertEquals(1, view.getSweeperAreaSelectedList().size());
        assertEquals(2, view.getSweeperAreaSelectedList().get(0).getRoomId());
        assertArrayEquals(new int[]{2}, selections.get(0));
    }

    @Test
    public void floorMapAndCleaningRecordAreDrawn() throws InterruptedException {
        byte[] forbid = shortFrame(0x19, concat(bytes(1), point(80, 0), point(80, -20), point(100, -20), point(100, 0)));
        byte[] wall = shortFrame(0x13, concat(bytes(1), point(-10, 10), point(-10, 50)));
        // One floor-map buffer carries the map, a no-go zone and a virtual wall.
        assertEquals(0, view.showFloorMap(concat(Frames.map(), forbid, wall)));
        await(() -> view.getVirtualLineCount() == 1);
        assertEquals(1, view.getRestrictedRectCount(1));
        assertNotNull(view.getBitmap());

        // Clears the view first, so the record map starts from an empty view.
        view.clearAll();
        byte[] noMop = longFrame(0xAA, 0x01, 0x39, concat(bytes(0x02, 1, 2, 0, 4),
                point(0, 0), point(0, -20), point(20, -20), point(20, 0), new byte[20]));
        // The route's end, (4, 2) from the origin, is cell (8, 10), which the robot check below
        // reads as bitmap (40, 50).
        assertEquals(0, view.showRecordMap(concat(Frames.map(), route(0, 20, 40, 20), noMop, wall), 1.0f));
        await(() -> view.getRestrictedRectCount(2) == 1);
        assertEquals(new PointF(8 * 5, 10 * 5), items(AmSwSweeper.class).get(0).getPosition());
        assertEquals(1, view.getVirtualLineCount());
    }

    @Test
    public void editingOnTheMapBuildsTheCommands() throws InterruptedException {
        showMap();
        // Zone: a rectangle placed by the view, sent as four corners around its box.
        view.areaRectEditable(true);
        assertEquals(0, view.showRect(1));
        RectF box = view.getDoodlePathAll(DoodleShape.AREA_RECT).get(0).getBoundingRect();
        // transferAreaRectCommand(2) is checked for head, length, checksum and command byte;
        // zone[0] echoes the 2 passed in.
        byte[] zone = payload(view.transferAreaRectCommand(2), 0x28);
        assertEquals(2, zone[0]);
        assertEquals(1, zone[1]);
        assertEquals(4, zone[2]);
        // Bitmap x divided by 5 gives the cell, and minus ORIGIN_X gives cells from the origin.
        // Frame y points up, so y is ORIGIN_Y minus the cell. The 0.1 tolerance allows for tenths.
        assertEquals(box.left / 5 - ORIGIN_X, cells(zone, 3), 0.1f);
        assertEquals(ORIGIN_Y - box.top / 5, cells(zone, 5), 0.1f);
        // Ends zone editing before the next mode is switched on.
        view.resetEditable();

        // No-go zone and virtual wall.
        view.forbidAreaEditable(true);
        assertEquals(0, view.showRect(2));
        byte[] forbid = payload(view.transferForbidAreaCommand(), 0x1a);
        assertArrayEquals(bytes(1, 0, 4), new byte[]{forbid[0], forbid[1], forbid[2]});
        view.resetEditable();
        view.virtualLineEditable(true);
        assertEquals(0, view.showVirtualLine());
        DoodlePath line = view.getDoodlePathAll(DoodleShape.LINE).get(0);
        byte[] wall = payload(view.transferVirtualLineCommand(), 0x12);
        assertEquals(1, wall[0]);
        // The start x is at offset 1 and the end x at offset 5; each is a signed 16-bit count of
        // tenths, read as cells.
        assertEquals(line.getStart().x / 5 - ORIGIN_X, cells(wall, 1), 0.1f);
        assertEquals(line.getEnd().x / 5 - ORIGIN_X, cells(wall, 5), 0.1f);
        view.resetEditable();

        // Spot: a tap at cell (6, 6) is (2, 6) from the origin.
        view.pointEditable(true);
        tap(6, 6);
        // The whole frame is compared, so length and checksum are checked too.
        assertEquals("AA0005160014003C66", view.transferSpotCleanCommand());
        view.resetEditable();

        // Stopping point: a tap in room 2 at cell (14, 6).
        view.pointsEditable(true);
        // Cell (14, 6) is (10, 6) from the origin, inside the Bed's x range 10..18.
        tap(14, 6);
        view.pointsEditable(false);
        assertEquals("AA0008890201020064003C2E",
                AmSwSweeperProtocol.encodeStoppingPoints(view.getSweeperData().getPointBeanList()));

        // Room clean: tapping room 1 selects it.
        view.areaSelectable(true);
        // Cell (5, 5) is inside the Hall, so the latest selection is {1}.
        tap(5, 5);
        assertArrayEquals(new int[]{1}, selections.get(selections.size() - 1));
        assertEquals("AA00041402010118", view.transferSelectAreaCommand(2));
        // A quick swipe from room 1 is not a tap: the selection stays.
        swipe(view.toTouchX(25), view.toTouchY(25), 60, 0);
        shadowOf(Looper.getMainLooper()).idle();
        // The same frame as before the swipe shows the selection did not change.
        assertEquals("AA00041402010118", view.transferSelectAreaCommand(2));
    }

    @Test
    public void draggingFromTheSpotMarkersHandleCornerLeavesIt() throws InterruptedException {
        showMap();
        view.pointEditable(true);
        tap(6, 6);
        DoodleBitmap spot = items(DoodleBitmap.class).get(0);
        // Copies the coordinates, so the check below does not compare the live object with itself.
        PointF at = new PointF(spot.getPosition().x, spot.getPosition().y);
        // The rotate handle's corner: the bounds' bottom-right grown by 10 units.
        float grow = 10 * view.getUnitSize() * spot.getScale();
        float sx = view.toTouchX(at.x + spot.getBounds().right + grow), sy = view.toTouchY(at.y + spot.getBounds().bottom + grow);
        swipe(sx, sy, 60, 0);
        // The marker is where it was before the swipe.
        assertEquals(at, spot.getPosition());
    }

    private void swipe(float sx, float sy, float dx, float dy) {
        // Down, one move halfway, then up at the full distance, 10 ms apart. The looper is not
        // idled here.
        long t = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, sx, sy, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, sx + dx / 2, sy + dy / 2, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_UP, sx + dx, sy + dy, 0));
    }

    @Test
    public void aFinishedStrokeStaysWhereItWasDrawn() throws InterruptedException {
        showMap();
        // With edit mode off, a swipe draws a stroke.
        view.setEditMode(false);
        swipe(100, 100, 60, 0);
        DoodlePath stroke = items(DoodlePath.class).get(0);
        // Copies the end before the second stroke is drawn.
        PointF end = new PointF(stroke.getEnd().x, stroke.getEnd().y);
        swipe(200, 200, 0, 60);
        // The second stroke, drawn elsewhere, leaves the first one's end unchanged.
        assertEquals(end, stroke.getEnd());
    }

    @Test
    public void roomEditingBuildsTheCommands() throws InterruptedException {
        showMap();
        view.areaSelectable(true);
        view.areaMultipleSelectable(true);
        // Selects rooms 2 and 1 in that order; the merge, order and reset frames below are
        // compared whole.
        assertEquals(0, view.selectAreas(new int[]{2, 1}));
        assertEquals("AA00031E010221", view.areaMerge());
        assertEquals("AA0004260202012B", view.areaCustomOrder());
        assertEquals("AA00012020", view.areaReset());

        AmSwRoomBean hall = view.getSweeperAreaList().get(0);
        hall.setRoomName("Den");
        // The rename frame carries the name set on the bean just above.
        assertEquals("AA0017240101034" + "4656E" + "00000000000000000000000000000000" + "40",
                view.areaRename(Collections.singletonList(hall)));
        // Room settings: id, suction, water, Y-shaped mopping, passes.
        assertEquals("AA000722010102010001" + "28", view.areaCustomMode(Collections.singletonList(hall)));

        view.splitLineEditable(true);
        // Places a split line on room 2 (Bed).
        assertEquals(0, view.showSplitAreaLine(2));
        byte[] split = payload(view.areaSplit(), 0x1c);
        assertEquals(2, split[0]);
        // The line runs from x 6 to x 14 cells from the origin, which is the Bed's cells 10..18
        // less ORIGIN_X 4.
        assertEquals(6f, cells(split, 1), 0.01f);
        assertEquals(14f, cells(split, 5), 0.01f);
        // Both ends share one y, so the line is horizontal.
        assertEquals(cells(split, 3), cells(split, 7), 0.01f);
    }

    @Test
    public void floorCommandsAndTheirReplies() throws InterruptedException {
        // The floor commands are compared as whole frames.
        assertEquals("AB00000000018686", view.addFloorMap());
        assertEquals("AB00000000022A012B", view.saveFloorMap());
        assertEquals("AB00000000052C000000032F", view.deleteFloorMap(3));
        assertEquals("AB000000000B2E00000001000000024632A9", view.switchFloorMap(1, "F2"));

        // Each parser reads the value 1 from a long frame carrying its own command.
        assertEquals(1, AmSwSweeperProtocol.parseCommand135Value(longFrame(0xAB, 0, 0x87, bytes(1)), 0));
        assertEquals(1, AmSwSweeperProtocol.parseCommand43Value(longFrame(0xAB, 0, 0x2b, bytes(1)), 0));
        assertEquals(1, AmSwSweeperProtocol.parseCommand45Value(longFrame(0xAB, 0, 0x2d, bytes(1)), 0));
        assertEquals(1, AmSwSweeperProtocol.parseCommand47Value(longFrame(0xAB, 0, 0x2f, bytes(1)), 0));
        // A frame with another command byte gives 0.
        assertEquals(0, AmSwSweeperProtocol.parseCommand47Value(longFrame(0xAB, 0, 0x2d, bytes(1)), 0));
    }

    @Test
    public void recognisedObjectsAreDrawnAndATapShowsThePicture() throws InterruptedException {
        showMap();
        // Version, id, count, then x, y, type, base64 length and four spare bytes per object.
        byte[] frame = concat(bytes(1), u16(5), bytes(1), point(20, 30), bytes(1, 0, 0, 0, 0, 0));
        List<AmSwObjectBean> objects = AmSwSweeperProtocol.parseObjectsWithId(frame, 0);
        assertEquals(1, objects.get(0).getObject());
        assertEquals(231, objects.get(0).getId());
        view.refreshObjectBeans(objects);
        // Point (20, 30) tenths is (2, 3) cells from the origin, which is cell (6, 9) and bitmap
        // (30, 45).
        assertEquals(new PointF(6 * 5, 9 * 5), items(AmSwObject.class).get(0).getPosition());

        // Tapping the object's cell adds one picture item.
        tap(6, 9);
        assertEquals(1, view.getShapeNum(DoodlePen.OBJECT_PIC));
    }

    @Test
    public void draggingPansTheMapAndTurningRefitsIt() throws InterruptedException {
        showMap();
        long t = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 200, 160, 0));
        // Moves from x 200 to x 260 in 10-pixel steps.
        for (int x = 210; x <= 260; x += 10) {
            view.dispatchTouchEvent(MotionEvent.obtain(t, t + x, MotionEvent.ACTION_MOVE, x, 160, 0));
        }
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 300, MotionEvent.ACTION_UP, 260, 160, 0));
        // The 60-pixel drag becomes a 60-pixel pan.
        assertEquals(60, view.getDoodleTranslationX(), 0.01f);
        // The fitted bound of 400 x 320 (the 100 x 80 bitmap at scale 4) is moved 60 to the right.
        assertEquals(new RectF(60, 0, 460, 320), view.getDoodleBound());

        // Refits before turning, so the pan above does not carry over.
        view.setDoodleFitCenter();
        view.setDoodleRotation(450);
        // 450 degrees reads back as 90.
        assertEquals(90, view.getDoodleRotation());
        RectF turned = view.getDoodleBound();
        // Turned, the 100 x 80 bitmap is 80 wide and 100 tall. Fitting it to 320 high is scale
        // 3.2, which makes it 256 wide, centred at left (400 - 256) / 2 = 72.
        assertEquals(72, turned.left, 0.01f);
        assertEquals(256, turned.width(), 0.01f);
        assertEquals(320, turned.height(), 0.01f);
    }
}

