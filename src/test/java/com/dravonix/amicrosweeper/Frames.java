package com.dravonix.amicrosweeper;

import static org.junit.Assert.assertEquals;
import static robot.Frames.bytes;
import static robot.Frames.checksum;
import static robot.Frames.i32;
import static robot.Frames.s16;
import static robot.Frames.u16;
import static robot.Frames.unhex;

import net.jpountz.lz4.LZ4Factory;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;

/**
 * Builds the test map's frames and checks the frames the app sends; the frame wrapping itself
 * (short and long frames, checksum, hex) and the byte builders are the robot stand-in's, robot.Frames.
 * <p>
 * The test map is 20 x 16 cells with its origin at cell (4, 12): a background border, a ring of
 * wall and floor inside it, split between room 1 "Hall" (cells x 2..10, colour 0) and room 2
 * "Bed" (cells x 10..18, colour 1). The charger is at cell (14, 10). Coordinates in frames are
 * tenths of a cell from the origin, y up (room vertices: y down).
 */
final class Frames {
    static final int W = 20, H = 16, ORIGIN_X = 4, ORIGIN_Y = 12;

    private Frames() {
    }

    static byte[] concat(byte[]... parts) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        for (byte[] p : parts) out.write(p, 0, p.length);
        return out.toByteArray();
    }

    static byte[] lz4(byte[] data) {
        return LZ4Factory.fastestInstance().fastCompressor().compress(data);
    }

    /** A point in tenths of a cell, x then y. */
    static byte[] point(int x, int y) {
        return concat(u16(x), u16(y));
    }

    static byte[] grid() {
        byte[] g = new byte[W * H];
        for (int y = 0; y < H; y++) {
            for (int x = 0; x < W; x++) {
                boolean border = x == 0 || y == 0 || x == W - 1 || y == H - 1;
                boolean wall = x == 1 || y == 1 || x == W - 2 || y == H - 2;
                g[y * W + x] = (byte) (border ? 0x03 : wall ? 0x01 : 0x00);
            }
        }
        return g;
    }

    /** A version 1 room record; vertices are grid cells. */
    static byte[] room(int id, int order, int color, String name, int... cells) {
        byte[] r = new byte[47 + cells.length * 2];
        byte[] head = concat(u16(id), u16(order), u16(1), u16(1), bytes(color, 0, 0, 2, 1, 0));
        System.arraycopy(head, 0, r, 0, head.length);
        byte[] n = name.getBytes(StandardCharsets.UTF_8);
        r[26] = (byte) n.length;
        System.arraycopy(n, 0, r, 27, n.length);
        r[46] = (byte) (cells.length / 2);
        for (int i = 0; i < cells.length / 2; i++) {
            byte[] v = concat(u16((cells[i * 2 + 1] - ORIGIN_Y) * 10), u16((cells[i * 2] - ORIGIN_X) * 10));
            System.arraycopy(v, 0, r, 47 + i * 4, 4);
        }
        return r;
    }

    static byte[] rooms() {
        return concat(bytes(0x01, 2),
                room(1, 2, 0, "Hall", 2, 2, 10, 2, 10, 14, 2, 14),
                room(2, 1, 1, "Bed", 10, 2, 18, 2, 18, 14, 10, 14));
    }

    static byte[] map(int version, byte[] data) {
        byte[] packed = lz4(data);
        return concat(bytes(version), u16(7), bytes(1), u16(W), u16(H), u16(ORIGIN_X * 10), u16(ORIGIN_Y * 10),
                u16(10), u16(140), u16(100), i32(data.length), u16(packed.length), packed);
    }

    static byte[] map() {
        return map(1, concat(grid(), rooms()));
    }

    /** Route frame; points are x, y in tenths, and an odd value marks a point reached pen-up. */
    static byte[] route(int... tenths) {
        byte[] points = new byte[tenths.length * 2];
        for (int i = 0; i < tenths.length; i++) System.arraycopy(u16(tenths[i]), 0, points, i * 2, 2);
        return concat(bytes(1), u16(3), bytes(0, 0), i32(tenths.length / 2), u16(90), u16(0), points);
    }

    /**
     * Checks head, length and checksum of a command and returns its payload after the command
     * byte.
     */
    static byte[] payload(String command, int cmd) {
        byte[] b = unhex(command);
        boolean isShort = (b[0] & 0xFF) == 0xAA;
        int start = isShort ? 3 : 6;
        int len = isShort ? b[2] & 0xFF : i32(b, 2);
        assertEquals("head and length of " + command, start + len + 1, b.length);
        byte[] p = Arrays.copyOfRange(b, start + 1, start + len);
        assertEquals("checksum of " + command, checksum(b[start] & 0xFF, p), b[b.length - 1] & 0xFF);
        assertEquals("command of " + command, cmd, b[start] & 0xFF);
        return p;
    }

    /** Signed 16-bit value at offset, in cells. */
    static float cells(byte[] b, int offset) {
        return s16(b, offset) / 10f;
    }
}
