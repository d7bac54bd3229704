// Stand-in robot (the vacuum is a device and is not rebuilt): the floor it has mapped. A grid of
// 5 cm cells holding rooms made of rectangles, read from a plan file or a default plan, encoded as
// the app's map frame (24-byte header, LZ4 block of a room raster followed by room records).
// Rooms can be merged, split, renamed, given settings and an order, as the app asks.
package robot;

import net.jpountz.lz4.LZ4Factory;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.IntPredicate;

final class FloorPlan {
    static final int RESOLUTION_CM = 5;
    static final int NONE = 0xFF;
    static final int WALL = 0xFE;
    static final int DOOR = 10;

    static final class Room {
        int id;
        String name;
        int order;
        int cleanTimes = 1;
        int mopTimes = 1;
        int suction = 1;
        int water = 1;
        int yMop;
        boolean cleanProhibited;
        boolean mopProhibited;

        Room copy() {
            Room r = new Room();
            r.id = id;
            r.name = name;
            r.order = order;
            r.cleanTimes = cleanTimes;
            r.mopTimes = mopTimes;
            r.suction = suction;
            r.water = water;
            r.yMop = yMop;
            r.cleanProhibited = cleanProhibited;
            r.mopProhibited = mopProhibited;
            return r;
        }
    }

    final int w;
    final int h;
    /** The dock's cell; the robot's coordinates (x right, y up, in 0.1 cells) start there. */
    final int dockX;
    final int dockY;
    final int[] cells;
    final List<Room> rooms = new ArrayList<>();
    int mapId = 1;

    private FloorPlan(int w, int h, int dockX, int dockY) {
        this.w = w;
        this.h = h;
        this.dockX = dockX;
        this.dockY = dockY;
        this.cells = new int[w * h];
        Arrays.fill(cells, NONE);
    }

    FloorPlan copy() {
        FloorPlan p = new FloorPlan(w, h, dockX, dockY);
        System.arraycopy(cells, 0, p.cells, 0, cells.length);
        for (Room r : rooms) p.rooms.add(r.copy());
        p.mapId = mapId;
        return p;
    }

    /**
     * A plan file holds lines "size W H", "dock X Y" and "room NAME X Y W H" (cells of 5 cm, y
     * downwards); '#' starts a comment. Without a file the plan is a flat of four rooms.
     */
    static FloorPlan load(String path) {
        List<String> lines;
        if (path != null && !path.isEmpty()) {
            try {
                lines = Files.readAllLines(Paths.get(path), StandardCharsets.UTF_8);
            } catch (IOException e) {
                throw new IllegalArgumentException("robot plan " + path + ": " + e.getMessage(), e);
            }
        } else {
            lines = Arrays.asList("size 120 100", "dock 38 6",
                    "room Living 4 4 70 50", "room Kitchen 74 4 42 50",
                    "room Bedroom 4 54 56 42", "room Study 60 54 56 42");
        }
        int w = 120, h = 100, dx = 10, dy = 10;
        List<String[]> roomLines = new ArrayList<>();
        for (String line : lines) {
            String[] t = line.replaceAll("#.*", "").trim().split("\\s+");
            if (t[0].equals("size")) {
                w = Integer.parseInt(t[1]);
                h = Integer.parseInt(t[2]);
            } else if (t[0].equals("dock")) {
                dx = Integer.parseInt(t[1]);
                dy = Integer.parseInt(t[2]);
            } else if (t[0].equals("room")) {
                roomLines.add(t);
            }
        }
        FloorPlan p = new FloorPlan(w, h, dx, dy);
        for (String[] t : roomLines) {
            Room r = new Room();
            r.id = p.rooms.size() + 1;
            r.name = t[1].replace('_', ' ');
            r.order = r.id;
            int x0 = Integer.parseInt(t[2]), y0 = Integer.parseInt(t[3]);
            int x1 = Math.min(w - 1, x0 + Integer.parseInt(t[4]) - 1), y1 = Math.min(h - 1, y0 + Integer.parseInt(t[5]) - 1);
            for (int y = Math.max(1, y0); y <= Math.min(h - 2, y1); y++)
                for (int x = Math.max(1, x0); x <= Math.min(w - 2, x1); x++) p.cells[y * w + x] = r.id;
            p.rooms.add(r);
        }
        p.wallsBetweenRooms();
        return p;
    }

    /** Where two rooms meet, a wall on the first one's side with a door in the middle. */
    private void wallsBetweenRooms() {
        Map<String, List<Integer>> sides = new LinkedHashMap<>();
        for (int y = 0; y < h; y++) {
            for (int x = 0; x < w; x++) {
                int a = cells[y * w + x];
                if (!isFloor(a)) continue;
                int right = roomAt(x + 1, y), down = roomAt(x, y + 1);
                if (isFloor(right) && right != a) sides.computeIfAbsent(a + "|" + right + "|x" + x, k -> new ArrayList<>()).add(y * w + x);
                if (isFloor(down) && down != a) sides.computeIfAbsent(a + "|" + down + "|y" + y, k -> new ArrayList<>()).add(y * w + x);
            }
        }
        for (List<Integer> side : sides.values()) {
            int doorFrom = (side.size() - DOOR) / 2;
            for (int i = 0; i < side.size(); i++) if (i < doorFrom || i >= doorFrom + DOOR) cells[side.get(i)] = WALL;
        }
    }

    static boolean isFloor(int id) {
        return id != NONE && id != WALL;
    }

    Room room(int id) {
        for (Room r : rooms) if (r.id == id) return r;
        return null;
    }

    int roomAt(int x, int y) {
        if (x < 0 || y < 0 || x >= w || y >= h) return NONE;
        return cells[y * w + x];
    }

    // ---- coordinates: the app's commands and routes use 0.1-cell units from the dock, y upwards ----

    int toCmdX(double cellX) {
        return (int) Math.round((cellX - dockX) * 10);
    }

    int toCmdY(double cellY) {
        return (int) Math.round((dockY - cellY) * 10);
    }

    double cellX(int cmdX) {
        return dockX + cmdX / 10.0;
    }

    double cellY(int cmdY) {
        return dockY - cmdY / 10.0;
    }

    // ---- the map frame ----

    byte[] mapFrame() {
        ByteArrayOutputStream raw = new ByteArrayOutputStream();
        for (int y = 0; y < h; y++) {
            for (int x = 0; x < w; x++) {
                int id = cells[y * w + x];
                if (isFloor(id)) raw.write(id << 2);
                else raw.write(id == WALL || nextToRoom(x, y) ? 1 : 2);
            }
        }
        List<Room> listed = new ArrayList<>();
        for (Room r : rooms) if (bounds(r.id) != null) listed.add(r);
        raw.write(0x01);
        raw.write(listed.size());
        for (int i = 0; i < listed.size(); i++) {
            Room r = listed.get(i);
            int[] b = bounds(r.id);
            Frames.put16(raw, r.id);
            Frames.put16(raw, r.order);
            Frames.put16(raw, r.cleanTimes);
            Frames.put16(raw, r.mopTimes);
            raw.write(i);
            raw.write(r.cleanProhibited ? 1 : 0);
            raw.write(r.mopProhibited ? 1 : 0);
            raw.write(r.suction);
            raw.write(r.water);
            raw.write(r.yMop);
            raw.write(new byte[12], 0, 12);
            byte[] name = nameBytes(r.name);
            raw.write(name.length);
            raw.write(name, 0, name.length);
            raw.write(new byte[19 - name.length], 0, 19 - name.length);
            // vertices: y then x, in 0.1 cells from the origin, y downwards as the raster
            int[][] corners = {{b[0], b[1]}, {b[2] + 1, b[1]}, {b[2] + 1, b[3] + 1}, {b[0], b[3] + 1}};
            raw.write(corners.length);
            for (int[] c : corners) {
                Frames.put16(raw, (c[1] - dockY) * 10);
                Frames.put16(raw, (c[0] - dockX) * 10);
            }
        }
        byte[] data = raw.toByteArray();
        byte[] lz4 = LZ4Factory.fastestInstance().fastCompressor().compress(data);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.write(0x01);
        Frames.put16(out, mapId);
        out.write(0x01);
        Frames.put16(out, w);
        Frames.put16(out, h);
        Frames.put16(out, dockX * 10);
        Frames.put16(out, dockY * 10);
        Frames.put16(out, RESOLUTION_CM);
        Frames.put16(out, dockX * 10);
        Frames.put16(out, dockY * 10);
        Frames.put32(out, data.length);
        Frames.put16(out, lz4.length);
        out.write(lz4, 0, lz4.length);
        return out.toByteArray();
    }

    static byte[] nameBytes(String name) {
        byte[] b = name.getBytes(StandardCharsets.UTF_8);
        return b.length <= 19 ? b : Arrays.copyOf(b, 19);
    }

    private boolean nextToRoom(int x, int y) {
        for (int dy = -1; dy <= 1; dy++)
            for (int dx = -1; dx <= 1; dx++) if (isFloor(roomAt(x + dx, y + dy))) return true;
        return false;
    }

    /** {minX, minY, maxX, maxY} of a room's cells, or null when it has none. */
    int[] bounds(int id) {
        int[] b = null;
        for (int y = 0; y < h; y++) {
            for (int x = 0; x < w; x++) {
                if (cells[y * w + x] != id) continue;
                if (b == null) b = new int[]{x, y, x, y};
                b[0] = Math.min(b[0], x);
                b[1] = Math.min(b[1], y);
                b[2] = Math.max(b[2], x);
                b[3] = Math.max(b[3], y);
            }
        }
        return b;
    }

    // ---- room editing ----

    /** Joins room b into room a; they must touch. */
    boolean merge(int a, int b) {
        if (a == b || room(a) == null || room(b) == null) return false;
        boolean touch = false;
        for (int y = 0; y < h && !touch; y++) {
            for (int x = 0; x < w; x++) {
                if (cells[y * w + x] != a) continue;
                if (roomAt(x + 1, y) == b || roomAt(x - 1, y) == b || roomAt(x, y + 1) == b || roomAt(x, y - 1) == b) {
                    touch = true;
                    break;
                }
            }
        }
        if (!touch) return false;
        for (int i = 0; i < cells.length; i++) if (cells[i] == b) cells[i] = a;
        rooms.remove(room(b));
        mapId++;
        return true;
    }

    /** Gives the cells of the room on the left of the line (app coordinates) a new room. */
    boolean split(int id, int sx, int sy, int ex, int ey) {
        Room old = room(id);
        if (old == null) return false;
        double x0 = cellX(sx), y0 = cellY(sy), x1 = cellX(ex), y1 = cellY(ey);
        List<Integer> side = new ArrayList<>();
        int rest = 0;
        for (int i = 0; i < cells.length; i++) {
            if (cells[i] != id) continue;
            double cx = i % w + 0.5, cy = i / w + 0.5;
            if ((x1 - x0) * (cy - y0) - (y1 - y0) * (cx - x0) > 0) side.add(i);
            else rest++;
        }
        int newId = freeId();
        if (side.isEmpty() || rest == 0 || newId < 0) return false;
        for (int i : side) cells[i] = newId;
        Room r = old.copy();
        r.id = newId;
        r.name = old.name + " " + newId;
        r.order = rooms.size() + 1;
        rooms.add(r);
        mapId++;
        return true;
    }

    private int freeId() {
        for (int id = 1; id <= 31; id++) if (room(id) == null) return id;
        return -1;
    }

    // ---- cleaning paths ----

    /**
     * Lanes (x0, y, x1, y) every 6 cells over the cells that pass the test, room by room in order;
     * each room as many times as passes, or as its own cleaning times when passes is 0.
     */
    List<int[]> lanes(List<Integer> roomIds, IntPredicate cell, int passes) {
        List<int[]> lanes = new ArrayList<>();
        for (int id : roomIds) {
            Room room = room(id);
            List<int[]> once = roomLanes(id, cell);
            int n = passes > 0 ? passes : room == null ? 1 : Math.max(1, room.cleanTimes);
            for (int i = 0; i < n; i++) {
                List<int[]> pass = new ArrayList<>();
                for (int[] l : once) pass.add(i % 2 == 0 ? l : new int[]{l[2], l[3], l[0], l[1]});
                if (i % 2 == 1) java.util.Collections.reverse(pass);
                lanes.addAll(pass);
            }
        }
        return lanes;
    }

    private List<int[]> roomLanes(int id, IntPredicate cell) {
        List<int[]> lanes = new ArrayList<>();
        int[] b = bounds(id);
        if (b == null) return lanes;
        boolean right = true;
        for (int y = b[1] + 2; y <= b[3] - 1; y += 6) {
            int start = -1;
            List<int[]> runs = new ArrayList<>();
            for (int x = b[0]; x <= b[2] + 1; x++) {
                boolean in = x <= b[2] && cells[y * w + x] == id && cell.test(y * w + x);
                if (in && start < 0) start = x;
                if (!in && start >= 0) {
                    if (x - 1 - start >= 2) runs.add(right ? new int[]{start + 1, y, x - 2, y} : new int[]{x - 2, y, start + 1, y});
                    start = -1;
                }
            }
            if (!right) java.util.Collections.reverse(runs);
            lanes.addAll(runs);
            if (!runs.isEmpty()) right = !right;
        }
        return lanes;
    }

    /** Room ids in their cleaning order. */
    List<Integer> roomsInOrder() {
        List<Room> sorted = new ArrayList<>(rooms);
        sorted.sort((p, q) -> Integer.compare(p.order, q.order));
        List<Integer> ids = new ArrayList<>();
        for (Room r : sorted) if (!r.cleanProhibited) ids.add(r.id);
        return ids;
    }
}
