/*
 * Encodes app commands into hex-text frames and decodes robot byte frames into beans for maps,
 * routes, rooms, no-go areas, walls, zones, timers and status values. Short frames are head 0xaa,
 * a 0x00 byte, a one-byte length covering the command and payload, the command, the payload and a
 * checksum. Long frames put a four-byte length after the head and type bytes, so the command sits
 * at index 6. Dispatchers check the head, type and command bytes, then pass the original start
 * index to a layout-specific parser. parseMapAndRestrictions and parseMapWithRoute chain parseMap,
 * optionally parseRoute, and a scan for embedded frames.
 */
package com.dravonix.amicrosweeper.logic.hoslam;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.PointF;
import android.util.Log;

import com.dravonix.amicrosweeper.logic.base.AmSwMapView;
import com.dravonix.amicrosweeper.logic.bean.AmSwBean;
import com.dravonix.amicrosweeper.logic.bean.AmSwDoNotDisturbBean;
import com.dravonix.amicrosweeper.logic.bean.AmSwMapBean;
import com.dravonix.amicrosweeper.logic.bean.AmSwObjectBean;
import com.dravonix.amicrosweeper.logic.bean.AmSwRestrictedAreaBean;
import com.dravonix.amicrosweeper.logic.bean.AmSwRoomBean;
import com.dravonix.amicrosweeper.logic.bean.AmSwRoomCleanBean;
import com.dravonix.amicrosweeper.logic.bean.AmSwRouteBean;
import com.dravonix.amicrosweeper.logic.bean.AmSwSpotCleanBean;
import com.dravonix.amicrosweeper.logic.bean.AmSwStoppingPointBean;
import com.dravonix.amicrosweeper.logic.bean.AmSwVirtualWallBean;
import com.dravonix.amicrosweeper.logic.bean.AmSwVoicePackBean;
import com.dravonix.amicrosweeper.logic.bean.AmSwVoicePackStatusBean;
import com.dravonix.amicrosweeper.logic.bean.AmSwZoneCleanBean;
import com.dravonix.amicrosweeper.logic.hoslam.bean.AmSwLocalTimingBean;
import com.dravonix.amicrosweeper.logic.hoslam.bean.AmSwTimer;
import com.dravonix.amicrosweeper.logic.util.DravonixUtil;
import com.dravonix.amicrosweeper.logic.util.Lz4Utils;
import com.dravonix.amicrosweeper.logic.util.PolygonAlgorithmUtils;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.TimeZone;

/*
    协议内的长度用字节表示
 */
public class AmSwSweeperProtocol {

    /**
     * Reads the room table that follows the w*h grid bytes of a version-1 map: a 0x01 marker byte,
     * a room count, then variable-length room records. Each record has 47 fixed bytes (name length
     * at +26, vertex count at +46) plus 4 bytes per vertex, so a room with 5 vertices spans 67
     * bytes. Rooms with two or fewer vertices are stepped over without being added. A record that
     * would run past the array ends the loop, and the rooms read so far are kept.
     */
    private static synchronized List<AmSwRoomBean> parseRoomList(byte[] datas, int loop, int w, int h, int moveX, int moveY) {
        List<AmSwRoomBean> roomBeanList = new ArrayList<>();

        // 房间数据位于栅格数据之后
        int offset = w * h;
        // The marker and count bytes must both fit after the grid; if they don't, the map has no
        // room table and an empty list is returned.
        if (offset + 2 > datas.length) return roomBeanList;
        int room2Byte = DravonixUtil.readUnsignedByte(datas, offset);
        int roomCount = DravonixUtil.readUnsignedByte(datas, offset + 1);

        // Only marker 0x01 introduces a room table. Any other marker, or a count of zero, yields
        // an empty list.
        if (room2Byte != 0x01 || roomCount <= 0) return roomBeanList;

        offset += 2;
        for (int j = 0; j < roomCount; j++) {
            // Record layout relative to offset: the name length byte is at +26 with a 19-byte name
            // slot after it, and the vertex count is at +46 (26 + 20), so vertex data begins at
            // +47.
            int nameOffset = offset + 26;
            int vertexOffset = nameOffset + 20;
            // Both bounds checks run before any field is read. A truncated record therefore stops
            // the loop instead of reading past the array.
            if (vertexOffset + 1 > datas.length) break;
            int vertexNumByte = DravonixUtil.readUnsignedByte(datas, vertexOffset);
            // This check covers the whole vertex block, count × 4 bytes after the count byte. For
            // example, 10 vertices need 41 bytes from vertexOffset.
            if (vertexOffset + 1 + vertexNumByte * 4 > datas.length) break;

            // A room polygon needs at least three vertices. Smaller records are skipped using the
            // same 47 + 4 × count stride as the loop end, so the records that follow stay aligned.
            if (vertexNumByte <= 2) {
                offset += vertexNumByte * 4 + 47;
                continue;
            }

            AmSwRoomBean roomBean = new AmSwRoomBean();

            // Fixed fields at +0..+13: two-byte room id, cleaning order, cleaning count and
            // mopping count, then single bytes for colour, the two prohibition flags, suction,
            // water and Y-shaped mopping.
            int roomId = DravonixUtil.readUInt16(datas, offset);

            int cleaningOrder = DravonixUtil.readUInt16(datas, offset + 2);

            int cleaningTimes = DravonixUtil.readUInt16(datas, offset + 4);

            int mopingTimes = DravonixUtil.readUInt16(datas, offset + 6);

            int colorNumber = DravonixUtil.readUnsignedByte(datas, offset + 8);

            int cleaningProhibitedByte = DravonixUtil.readUnsignedByte(datas, offset + 9);

            int mopingProhibitedByte = DravonixUtil.readUnsignedByte(datas, offset + 10);

            // 吸力
            int suction = DravonixUtil.readUnsignedByte(datas, offset + 11);

            // 水量
            int waterTank = DravonixUtil.readUnsignedByte(datas, offset + 12);

            int yShapedMopping = DravonixUtil.readUnsignedByte(datas, offset + 13);

            int roomNameLengthByte = DravonixUtil.readUnsignedByte(datas, nameOffset);
            String roomName;
            // Name lengths 1..19 are decoded as UTF-8 from the name slot. A length of 0 or over 19
            // falls back to a placeholder chosen by roomId modulo the placeholder count. For
            // example, id 12 with 10 placeholders picks index 2.
            if (roomNameLengthByte > 0 && roomNameLengthByte <= 19) {
                roomName = DravonixUtil.hexToUtf8(datas, nameOffset + 1, roomNameLengthByte);
            } else {
                roomName = AmSwMapView.AREA_UNNAMED[roomId % AmSwMapView.AREA_UNNAMED.length];
            }

            // Ids outside 0..31 are stored as -1. The raw id has already been used above to choose
            // the fallback name.
            roomBean.setRoomId(roomId >= 0 && roomId <= 31 ? roomId : -1);
            roomBean.setCleaningOrder(cleaningOrder);
            roomBean.setCleaningTimes(cleaningTimes);
            roomBean.setMoppingTimes(mopingTimes);
            roomBean.setColorNumber(colorNumber);
            roomBean.setCleaningProhibited(cleaningProhibitedByte == 1);
            roomBean.setMoppingProhibited(mopingProhibitedByte == 1);
            roomBean.setSuction(suction);
            roomBean.setWaterTank(waterTank);
            roomBean.setyShapedMopping(yShapedMopping);
            roomBean.setRoomName(roomName);

            List<PointF> vertexList = new ArrayList<>();
            for (int i = 0; i < vertexNumByte; i++) {
                // Each vertex takes 4 bytes with y first and x second. Both are divided by 10 and
                // then shifted by the map origin from the header. For example, raw y 250 and x 100
                // with origin (3, 7) give PointF(13.0, 32.0).
                int pointOffset = vertexOffset + 1 + i * 4;

                float py = DravonixUtil.readFixedPoint(datas, pointOffset) / 10.0f;
                float px = moveX + DravonixUtil.readFixedPoint(datas, pointOffset + 2) / 10.0f;

                vertexList.add(new PointF(px, moveY + py));
            }

            roomBean.setVertexList(vertexList);

            // Version-1 records carry no outer outline, so the outer list is set to an empty list
            // rather than left unset.
            roomBean.setOutsideVertexList(new ArrayList<>());

            // 计算多边形的中心
            PointF center = PolygonAlgorithmUtils.findPoleOfInaccessibility(vertexList);
            // The centre is computed from the same origin-shifted vertices that were stored on the
            // bean.
            roomBean.setCenterPoint(center);

            roomBeanList.add(roomBean);

            // Uses the same stride as the skip branch: 47 fixed bytes plus 4 per vertex. A
            // 6-vertex room moves the offset on by 71.
            offset += vertexNumByte * 4 + 47;
        }
        return roomBeanList;
    }

    /**
     * Reads the version-16 room table. It has the same 47-byte fixed part and marker rule as
     * parseRoomList but two vertex lists. The count at +46 gives the inner polygon, which comes
     * first, and the byte at +25 gives an outer outline stored right after it. A record spans 47 +
     * 4 × (inner + outer) bytes; for example, 6 inner and 4 outer vertices take 87 bytes. Rooms
     * with few vertices are kept, not skipped.
     */
    private static synchronized List<AmSwRoomBean> parseRoomListExtended(byte[] datas, int loop, int w, int h, int moveX, int moveY) {
        List<AmSwRoomBean> roomBeanList = new ArrayList<>();

        // 房间数据位于栅格数据之后
        int offset = w * h;
        // The room table needs its marker and count bytes after the w*h grid; otherwise an empty
        // list is returned.
        if (offset + 2 > datas.length) return roomBeanList;
        int pageNumByte = DravonixUtil.readUnsignedByte(datas, offset);
        int roomCount = DravonixUtil.readUnsignedByte(datas, offset + 1);

        // As in parseRoomList, only marker 0x01 with a non-zero count starts the table.
        if (pageNumByte != 0x01 || roomCount <= 0) return roomBeanList;

        offset += 2;
        for (int j = 0; j < roomCount; j++) {
            int nameOffset = offset + 26;
            int vertexOffset = nameOffset + 20;
            if (vertexOffset + 1 > datas.length) break;
            int vertexNumVert = DravonixUtil.readUnsignedByte(datas, offset + 25);

            int inNumByte = DravonixUtil.readUnsignedByte(datas, vertexOffset);
            // Before any field is read, this checks that the whole record, including both vertex
            // blocks, fits in the array.
            if (vertexOffset + 1 + (inNumByte + vertexNumVert) * 4 > datas.length) break;
            AmSwRoomBean roomBean = new AmSwRoomBean();
            roomBean.setPointCount(vertexNumVert);
            roomBean.setInnerPointCount(inNumByte);

            int roomId = DravonixUtil.readUInt16(datas, offset);
            roomBean.setRoomId(roomId >= 0 && roomId <= 31 ? roomId : -1);

            int cleaningOrder = DravonixUtil.readUInt16(datas, offset + 2);
            roomBean.setCleaningOrder(cleaningOrder);

            int cleaningTimes = DravonixUtil.readUInt16(datas, offset + 4);
            roomBean.setCleaningTimes(cleaningTimes);

            int moppingTimes = DravonixUtil.readUInt16(datas, offset + 6);
            roomBean.setMoppingTimes(moppingTimes);

            int colorNumber = DravonixUtil.readUnsignedByte(datas, offset + 8);
            roomBean.setColorNumber(colorNumber);

            int cleanProhibit = DravonixUtil.readUnsignedByte(datas, offset + 9);
            roomBean.setCleaningProhibited(cleanProhibit == 1);

            int sweeProhibit = DravonixUtil.readUnsignedByte(datas, offset + 10);
            roomBean.setMoppingProhibited(sweeProhibit == 1);

            int suction = DravonixUtil.readUnsignedByte(datas, offset + 11);
            roomBean.setSuction(suction);

            int waterTank = DravonixUtil.readUnsignedByte(datas, offset + 12);
            roomBean.setWaterTank(waterTank);

            int yShapedMopping = DravonixUtil.readUnsignedByte(datas, offset + 13);
            roomBean.setyShapedMopping(yShapedMopping);

            int roomNameLengthByte = DravonixUtil.readUnsignedByte(datas, nameOffset);
            // For a name length outside 1..19, the placeholder index is roomId − 1 for positive
            // ids and roomId itself for 0, taken modulo the placeholder count. For example, id 1
            // gives the first placeholder and id 11 with 10 placeholders gives index 0.
            String roomName = roomNameLengthByte > 0 && roomNameLengthByte <= 19 ? DravonixUtil.hexToUtf8(datas, nameOffset + 1, roomNameLengthByte) : AmSwMapView.AREA_UNNAMED[(roomId > 0 ? roomId - 1 : roomId) % AmSwMapView.AREA_UNNAMED.length];
            roomBean.setRoomName(roomName);

            ArrayList<PointF> vertexList = new ArrayList<>();
            // Inner vertices are read y then x per 4 bytes, scaled by 1/10 and shifted by the map
            // origin, as in parseRoomList.
            for (int i = 0; i < inNumByte; ++i) {
                int pointOffset = vertexOffset + 1 + i * 4;
                float py = DravonixUtil.readFixedPoint(datas, pointOffset) / 10.0f;
                float px = moveX + DravonixUtil.readFixedPoint(datas, pointOffset + 2) / 10.0f;
                vertexList.add(new PointF(px, moveY + py));
            }
            roomBean.setVertexList(vertexList);

            ArrayList<PointF> outsideList = new ArrayList<>();
            for (int i = 0; i < vertexNumVert; ++i) {
                // Outer vertices begin after all the inner ones, hence the inNumByte × 4 skip.
                // They use the same y-then-x order, scaling and origin shift.
                int pointOffset = vertexOffset + 1 + inNumByte * 4 + i * 4;
                float py = DravonixUtil.readFixedPoint(datas, pointOffset) / 10.0f;
                float px = moveX + DravonixUtil.readFixedPoint(datas, pointOffset + 2) / 10.0f;
                outsideList.add(new PointF(px, moveY + py));
            }
            roomBean.setOutsideVertexList(outsideList);

            // The centre comes from the inner polygon only; the outer outline plays no part in it.
            PointF center = PolygonAlgorithmUtils.findPoleOfInaccessibility(vertexList);
            roomBean.setCenterPoint(center);

            roomBeanList.add(roomBean);

            // Advances past both vertex blocks. For example, 6 inner and 4 outer vertices move the
            // offset on by 47 + 24 + 16 = 87.
            offset += vertexNumVert * 4 + 47 + inNumByte * 4;
        }

        return roomBeanList;
    }

    /**
     * Returns the single value byte of a short frame whose command byte (index 3) is 0x1d. Any
     * other command returns 0, which a caller can't tell apart from a reported 0.
     */
    public static int parseCommand29Value(byte[] datas, int offset) {
        int protocol = DravonixUtil.readUnsignedByte(datas, offset + 3);
        int rst = 0;

        if (protocol == 0x1d) {
            rst = DravonixUtil.readUnsignedByte(datas, offset + 4);
        }

        return rst;
    }

    /**
     * Works like parseCommand29Value for command 0x1f, but a mismatch returns -1, so it can be
     * told apart from any reported byte 0..255.
     */
    public static int parseCommand31Value(byte[] datas, int offset) {
        int protocol = DravonixUtil.readUnsignedByte(datas, offset + 3);
        int rst = -1;

        if (protocol == 0x1f) {
            rst = DravonixUtil.readUnsignedByte(datas, offset + 4);
        }

        return rst;
    }

    // 26 设置禁区
    public static String encodeRestrictedAreas(AmSwRestrictedAreaBean bean) {
        // Builds a short 0x1a frame as hex text: a count byte, then for each polygon a mode byte,
        // a vertex count and x/y pairs of four hex characters each. The checksum string starts
        // from the command and count. It then takes in each mode, vertex count and vertex (through
        // encodePosition) in the same order the bytes are appended.
        int num = bean.getPolygonNumber();
        String cs = DravonixUtil.addHexByte(0x1a, num);

        StringBuilder txData = new StringBuilder();
        txData.append(DravonixUtil.toHex2(0xaa)); // head
        txData.append(DravonixUtil.toHex2(0x00)); // watch dog
        // dlen counts the command and count bytes plus 18 bytes per polygon: mode, vertex count
        // and four 4-byte vertices. It therefore assumes every polygon has four vertices; for
        // example, 2 polygons give 38.
        txData.append(DravonixUtil.toHex2(num * 18 + 2)); // dlen
        txData.append(DravonixUtil.toHex2(0x1a)); // cmd

        txData.append(DravonixUtil.toHex2(num)); // num, 长度为1的变量

        // 循环多边形开始
        for (AmSwRestrictedAreaBean.Polygon polygon : bean.getPolygons()) {

            int mode = polygon.getMode();
            txData.append(DravonixUtil.toHex2(mode)); // mode
            // The running checksum is kept as hex text, so it is parsed back to an int before each
            // value is added.
            cs = DravonixUtil.addHexByte(DravonixUtil.parseHex(cs), mode);

            int vertexNumber = polygon.getVertexNumber();
            txData.append(DravonixUtil.toHex2(vertexNumber)); // vertex num
            cs = DravonixUtil.addHexByte(DravonixUtil.parseHex(cs), vertexNumber);

            // 循环顶点开始
            for (PointF vertex : polygon.getVertices()) {
                float x = vertex.x;
                txData.append(DravonixUtil.toHex4(x));
                float y = vertex.y;
                txData.append(DravonixUtil.toHex4(y));
                cs = DravonixUtil.encodePosition(cs, x, y);
            }
            // 循环顶点结束
        }
        // 循环多边形结束

        // 计算校验码
        txData.append(cs);
        return txData.toString();
    }

    /**
     * Dispatches restricted-area frames by head, type and command. Short frames (type 0) use V1
     * for command 0x19, V2 for 0x1b, and V3 for 0x39 with sub byte 0x01. Long frames (type 1) skip
     * the four length bytes to reach the command at index 6 and use V4 for 0x39 with sub byte
     * 0x02. Each sub-parser gets the original frame start and works out its own payload offset.
     * Frames that match none of these return an empty bean.
     */
    public static AmSwRestrictedAreaBean parseRestrictedAreas(byte[] datas, int index) {
        AmSwRestrictedAreaBean restrictedAreaBean = new AmSwRestrictedAreaBean();

        int offset = index;

        int head = DravonixUtil.readUnsignedByte(datas, offset++);
        if (head != 0xaa) return restrictedAreaBean;

        int protocol = DravonixUtil.readUnsignedByte(datas, offset++);
        if (protocol == 0x00) {
            // Skips the one-byte dlen so offset lands on the command.
            DravonixUtil.readUnsignedByte(datas, offset++);
            int cmd = DravonixUtil.readUnsignedByte(datas, offset++);

            if (cmd == 0x19) {
                restrictedAreaBean = parseRestrictedAreasV1(datas, index);
            } else if (cmd == 0x1b) {
                restrictedAreaBean = parseRestrictedAreasV2(datas, index);
            } else if (cmd == 0x39) {
                int subCmd = DravonixUtil.readUnsignedByte(datas, offset);
                if (subCmd == 0x01) {
                    restrictedAreaBean = parseRestrictedAreasV3(datas, index);
                }
            }
        } else if (protocol == 0x01) {
            // Here offset points at the first of the four length bytes. The value read is
            // discarded and the offset jumps past all four.
            DravonixUtil.readUnsignedByte(datas, offset);
            offset += 4;

            int cmd = DravonixUtil.readUnsignedByte(datas, offset++);
            if (cmd == 0x39) {
                int mode = DravonixUtil.readUnsignedByte(datas, offset);
                if (mode == 0x02) {
                    restrictedAreaBean = parseRestrictedAreasV4(datas, index);
                }
            }
        }

        return restrictedAreaBean;
    }

    // 25 上报禁区
    public static AmSwRestrictedAreaBean parseRestrictedAreasV1(byte[] datas, int index) {
        AmSwRestrictedAreaBean restrictedAreaBean = new AmSwRestrictedAreaBean();

        int offset = index;

        offset += 4;

        int num = DravonixUtil.readUnsignedByte(datas, offset++);
        restrictedAreaBean.setPolygonNumber(num);

        List<AmSwRestrictedAreaBean.Polygon> polygons = new ArrayList<>();

        if (num > 0) {
            for (int i = 0; i < num; i++) {
                AmSwRestrictedAreaBean.Polygon polygon = new AmSwRestrictedAreaBean.Polygon();

                int mode = 0;
                polygon.setMode(mode);

                int vertexNumber = 4;
                polygon.setVertexNumber(vertexNumber);

                List<PointF> vertices = new ArrayList<>();

                for (int ii = 0; ii < 4; ii++) {
                    float x = DravonixUtil.readFixedPoint(datas, offset) / 10.0f;
                    offset += 2;

                    float y = DravonixUtil.readFixedPoint(datas, offset) / 10.0f;
                    offset += 2;

                    vertices.add(new PointF(x, y));
                }

                polygon.setVertices(vertices);

                polygons.add(polygon);
            }
        }

        restrictedAreaBean.setPolygons(polygons);

        return restrictedAreaBean;
    }

    // 27 设置禁区返回
    public static AmSwRestrictedAreaBean parseRestrictedAreasV2(byte[] datas, int index) {
        AmSwRestrictedAreaBean restrictedAreaBean = new AmSwRestrictedAreaBean();

        int offset = index;

        offset += 4;

        int num = DravonixUtil.readUnsignedByte(datas, offset++);
        restrictedAreaBean.setPolygonNumber(num);

        List<AmSwRestrictedAreaBean.Polygon> polygons = new ArrayList<>();
        if (num > 0) {
            for (int i = 0; i < num; i++) {
                AmSwRestrictedAreaBean.Polygon polygon = new AmSwRestrictedAreaBean.Polygon();

                int mode = DravonixUtil.readUnsignedByte(datas,offset++);
                polygon.setMode(mode);

                int vertexNumber = DravonixUtil.readUnsignedByte(datas,offset++);
                polygon.setVertexNumber(vertexNumber);

                List<PointF> vertices = new ArrayList<>();

                for (int ii = 0; ii < vertexNumber; ii++) {
                    float x = DravonixUtil.readFixedPoint(datas, offset) / 10.0f;
                    offset += 2;

                    float y = DravonixUtil.readFixedPoint(datas, offset) / 10.0f;
                    offset += 2;

                    vertices.add(new PointF(x, y));
                }

                polygon.setVertices(vertices);

                polygons.add(polygon);
            }
        }

        restrictedAreaBean.setPolygons(polygons);

        return restrictedAreaBean;
    }

    // 0x39 短帧 禁区
    public static AmSwRestrictedAreaBean parseRestrictedAreasV3(byte[] datas, int index) {
        AmSwRestrictedAreaBean restrictedAreaBean = new AmSwRestrictedAreaBean();

        int offset = index;

        offset += 5;

        int num = DravonixUtil.readUnsignedByte(datas, offset++);
        restrictedAreaBean.setPolygonNumber(num);

        List<AmSwRestrictedAreaBean.Polygon> polygons = new ArrayList<>();

        if (num > 0) {
            for (int i = 0; i < num; i++) {
                AmSwRestrictedAreaBean.Polygon polygon = new AmSwRestrictedAreaBean.Polygon();

                int mode = DravonixUtil.readUnsignedByte(datas, offset++);
                polygon.setMode(mode);

                int vertexNumber = DravonixUtil.readUnsignedByte(datas, offset++);
                polygon.setVertexNumber(vertexNumber);

                List<PointF> vertices = new ArrayList<>();

                for (int ii = 0; ii < vertexNumber; ii++) {
                    float x = DravonixUtil.readFixedPoint(datas, offset) / 10.0f;
                    offset += 2;

                    float y = DravonixUtil.readFixedPoint(datas, offset) / 10.0f;
                    offset += 2;

                    vertices.add(new PointF(x, y));
                }

                polygon.setVertices(vertices);

                int nameLength = DravonixUtil.readUnsignedByte(datas, offset++);
                polygon.setNameLength(nameLength);
                String name = "";
                if (nameLength <= 0 && nameLength > 19) {
                    name = "";
                } else {
                    name = DravonixUtil.hexToUtf8(datas, offset, nameLength);
                }
                polygon.setName(name);
                // The name slot has a fixed size, so the offset moves by 19 whatever length was
                // decoded, keeping the next polygon aligned.
                offset += 19;

                polygons.add(polygon);
            }
        }

        restrictedAreaBean.setPolygons(polygons);

        return restrictedAreaBean;
    }

    // 0x39 长帧 禁区详细
    public static AmSwRestrictedAreaBean parseRestrictedAreasV4(byte[] datas, int index) {
        AmSwRestrictedAreaBean restrictedAreaBean = new AmSwRestrictedAreaBean();

        int offset = index;

        offset += 8;

        int num = DravonixUtil.readUnsignedByte(datas, offset++);
        restrictedAreaBean.setPolygonNumber(num);

        List<AmSwRestrictedAreaBean.Polygon> polygons = new ArrayList<>();

        if (num > 0) {
            for (int i = 0; i < num; i++) {
                AmSwRestrictedAreaBean.Polygon polygon = new AmSwRestrictedAreaBean.Polygon();

                int mode = DravonixUtil.readUnsignedByte(datas, offset++);
                polygon.setMode(mode);

                int type = DravonixUtil.readUnsignedByte(datas, offset++);
                polygon.setType(type);

                int vertexNumber = DravonixUtil.readUnsignedByte(datas, offset++);
                polygon.setVertexNumber(vertexNumber);

                List<PointF> vertices = new ArrayList<>();

                for (int ii = 0; ii < vertexNumber; ii++) {
                    float x = DravonixUtil.readFixedPoint(datas, offset) / 10.0f;
                    offset += 2;

                    float y = DravonixUtil.readFixedPoint(datas, offset) / 10.0f;
                    offset += 2;

                    vertices.add(new PointF(x, y));
                }

                polygon.setVertices(vertices);

                int nameLength = DravonixUtil.readUnsignedByte(datas, offset++);
                polygon.setNameLength(nameLength);
                String name = "";
                if (nameLength <= 0 && nameLength > 19) {
                    name = "";
                } else {
                    name = DravonixUtil.hexToUtf8(datas, offset, nameLength);
                }
                polygon.setName(name);
                // The 19-byte name slot is stepped over in full, as in V3.
                offset += 19;

                polygons.add(polygon);
            }
        }

        restrictedAreaBean.setPolygons(polygons);

        return restrictedAreaBean;
    }

    /**
     * Builds a short 0x1c frame with a count byte and a start and end point. dlen 10 is the
     * command, the count and four 2-byte coordinates. The checksum is worked out before the body
     * and takes in the command, the count, then the start and end points in the order they are
     * written.
     */
    public static String encodeLineSegment(int count, PointF start, PointF end) {
        int num = count;
        String cs = DravonixUtil.addHexByte(0x1c, num);
        cs = DravonixUtil.encodePosition(cs, start.x, start.y);
        cs = DravonixUtil.encodePosition(cs, end.x, end.y);

        StringBuilder txData = new StringBuilder();
        txData.append(DravonixUtil.toHex2(0xaa)); // head
        txData.append(DravonixUtil.toHex2(0x00)); // watch dog
        txData.append(DravonixUtil.toHex2(10)); // dlen
        txData.append(DravonixUtil.toHex2(0x1c)); // cmd
        txData.append(DravonixUtil.toHex2(num)); // num, 长度为1的变量

        txData.append(DravonixUtil.toHex4(start.x));
        txData.append(DravonixUtil.toHex4(start.y));
        txData.append(DravonixUtil.toHex4(end.x));
        txData.append(DravonixUtil.toHex4(end.y));

        // 计算校验码
        txData.append(cs);
        return txData.toString();
    }

    // 30 点屏
    public static String encodeCommand30Ids(List<Integer> areaIdList) {
        // Writes a short 0x1e frame with one byte per id and no count byte. dlen 1 + num covers
        // the command and the ids; for example, ids [2, 5] give dlen 3. The checksum starts from
        // the command alone because there is no count to add.
        int num = areaIdList.size();

        StringBuilder txData = new StringBuilder();
        txData.append(DravonixUtil.toHex2(0xaa)); // head
        txData.append(DravonixUtil.toHex2(0x00)); // watch dog
        txData.append(DravonixUtil.toHex2(1 + num)); // dlen
        txData.append(DravonixUtil.toHex2(0x1e)); // cmd
        String cs = DravonixUtil.toHex2(0x1e);

        // 循环id开始
        for (int id : areaIdList) {
            txData.append(DravonixUtil.toHex2(id));
            cs = DravonixUtil.addHexByte(DravonixUtil.parseHex(cs), id);
        }
        // 循环id结束

        // 计算校验码
        txData.append(cs);
        return txData.toString();
    }

    /**
     * Like encodeCommand30Ids, but command 0x26 carries an explicit count byte. dlen is therefore
     * 2 + num, and the checksum starts from the command combined with the count.
     */
    public static String encodeCommand38Ids(List<Integer> areaIdList) {
        int num = areaIdList.size();

        StringBuilder txData = new StringBuilder();
        txData.append(DravonixUtil.toHex2(0xaa)); // head
        txData.append(DravonixUtil.toHex2(0x00)); // watch dog
        txData.append(DravonixUtil.toHex2(2 + num)); // dlen
        txData.append(DravonixUtil.toHex2(0x26)); // cmd
        txData.append(DravonixUtil.toHex2(num)); // num
        String cs = DravonixUtil.addHexByte(0x26, num);

        // 循环id开始
        for (int id : areaIdList) {
            txData.append(DravonixUtil.toHex2(id));
            cs = DravonixUtil.addHexByte(DravonixUtil.parseHex(cs), id);
        }
        // 循环id结束

        // 计算校验码
        txData.append(cs);
        return txData.toString();
    }

    // 32 请求
    public static String encodeCommand32Request() {
        // A request with no payload. dlen 1 covers only the command, and the trailing checksum
        // byte repeats 0x20.
        StringBuilder txData = new StringBuilder();
        txData.append(DravonixUtil.toHex2(0xaa)); // head
        txData.append(DravonixUtil.toHex2(0x00)); // watch dog
        txData.append(DravonixUtil.toHex2(1)); // dlen
        txData.append(DravonixUtil.toHex2(0x20)); // cmd
        txData.append(DravonixUtil.toHex2(0x20)); // checksum
        return txData.toString();
    }

    // 33 上报
    public static int parseCommand33Value(byte[] datas, int offset) {
        // Returns the value byte of a 0x21 short frame, or 0 for any other command.
        int protocol = DravonixUtil.readUnsignedByte(datas, offset + 3);
        int rst = 0;

        if (protocol == 0x21) {
            rst = DravonixUtil.readUnsignedByte(datas, offset + 4);
        }

        return rst;
    }

    // 42 回充赛
    public static String encodeCommand42(int value) {
        // Builds a long 0xab frame. The length is written as eight hex characters (four bytes) and
        // is 2: the command plus one value byte. The value therefore has to fit in one byte.
        int cmd = value;
        String cs = DravonixUtil.addHexByte(0x2a, cmd);

        StringBuilder txData = new StringBuilder();
        txData.append(DravonixUtil.toHex2(0xab)); // head
        txData.append(DravonixUtil.toHex2(0x00)); // watch dog
        // Long frames carry a four-byte length where short frames carry one byte, so "%08x" pads
        // it to eight hex characters.
        txData.append(String.format("%08x", 0x02).toUpperCase()); // dlen
        txData.append(DravonixUtil.toHex2(0x2a)); // cmd
        txData.append(DravonixUtil.toHex2(cmd));
        txData.append(cs);
        return txData.toString();
    }

    // 43 上报回充赛
    public static int parseCommand43Value(byte[] datas, int offset) {
        // Reads a long frame. The four-byte length moves the command to index 6 and the value to
        // index 7. Any other command returns 0.
        int protocol = DravonixUtil.readUnsignedByte(datas, offset + 6);
        int rst = 0;

        if (protocol == 0x2b) {
            rst = DravonixUtil.readUnsignedByte(datas, offset + 7);
        }

        return rst;
    }

    // 44 强制回充
    public static String encodeCommand44(int force) {
        // Sends a four-byte int payload from intToBytes. dlen 5 is the command plus those four
        // bytes. Each byte is masked to 0..255 before it is written and added to the checksum,
        // which starts from the command alone.
        StringBuilder txData = new StringBuilder();
        txData.append(DravonixUtil.toHex2(0xab)); // head
        txData.append(DravonixUtil.toHex2(0x00)); // watch dog
        txData.append(String.format("%08x", 0x05).toUpperCase()); // dlen
        txData.append(DravonixUtil.toHex2(0x2c)); // cmd

        byte[] forceInt = DravonixUtil.intToBytes(force);
        String cs = DravonixUtil.toHex2(0x2c);
        for (byte b : forceInt) {
            int c = (b & 0xff);
            txData.append(DravonixUtil.toHex2(c));
            cs = DravonixUtil.addHexByte(DravonixUtil.parseHex(cs), c);
        }
        txData.append(cs);
        return txData.toString();
    }

    // 45 上报强制回充
    public static int parseCommand45Value(byte[] datas, int offset) {
        // Reads the long-frame value for command 0x2d, as in parseCommand43Value; other commands
        // return 0.
        int protocol = DravonixUtil.readUnsignedByte(datas, offset + 6);
        int rst = 0;

        if (protocol == 0x2d) {
            rst = DravonixUtil.readUnsignedByte(datas, offset + 7);
        }

        return rst;
    }

    // 46 数值与文本
    public static String encodeCommand46(int value, String text) {
        // The payload is a four-byte value, a four-byte text length and the text bytes. The length
        // field is text length + 9: the command plus 4 + 4.
        byte[] valueBytes = DravonixUtil.intToBytes(value);
        int textLength = text.length();
        byte[] textLengthBytes = DravonixUtil.intToBytes(textLength);
        byte[] textBytes = text.getBytes();

        StringBuilder txData = new StringBuilder();
        txData.append(DravonixUtil.toHex2(0xab)); // head
        txData.append(DravonixUtil.toHex2(0x00)); // watch dog
        txData.append(String.format("%08x", textLength + 9).toUpperCase()); // dlen
        txData.append(DravonixUtil.toHex2(0x2e)); // cmd
        txData.append(DravonixUtil.toHexString(valueBytes));
        txData.append(DravonixUtil.toHexString(textLengthBytes));
        txData.append(DravonixUtil.toHexChars(text));

        // The checksum starts from the command combined with 0. It then takes in the value bytes,
        // the length bytes and the text bytes, in the same order they are appended.
        String cs = DravonixUtil.addHexByte(0x2e, 0);
        for (int i = 0; i < valueBytes.length; i++) {
            cs = DravonixUtil.addHexByte(DravonixUtil.parseHex(cs), DravonixUtil.readUnsignedByte(valueBytes, i));
        }
        for (int i = 0; i < textLengthBytes.length; i++) {
            cs = DravonixUtil.addHexByte(DravonixUtil.parseHex(cs), DravonixUtil.readUnsignedByte(textLengthBytes, i));
        }
        for (int i = 0; i < textBytes.length; i++) {
            cs = DravonixUtil.addHexByte(DravonixUtil.parseHex(cs), DravonixUtil.readUnsignedByte(textBytes, i));
        }

        txData.append(cs);
        return txData.toString();
    }

    // 房间清扫 选中房间指令
    public static String encodeRoomClean(AmSwRoomCleanBean bean) {
        // Builds a short 0x14 frame: cleaning times, room count, then one id byte per room. num
        // comes from getRoomCount while the loop walks getAreaIdList, so the two must agree for
        // dlen to match the bytes written.
        int times = bean.getCleaningTimes();
        int num = bean.getRoomCount();
        String cs = DravonixUtil.addHexByte(0x14, times);
        cs = DravonixUtil.addHexByte(DravonixUtil.parseHex(cs), num);

        StringBuilder txData = new StringBuilder();
        txData.append(DravonixUtil.toHex2(0xaa));
        txData.append(DravonixUtil.toHex2(0x00));
        // dlen = num + 3 for the command, times and count. For example, 4 rooms give 7.
        txData.append(DravonixUtil.toHex2(num + 3));
        txData.append(DravonixUtil.toHex2(0x14));
        txData.append(DravonixUtil.toHex2(times));
        txData.append(DravonixUtil.toHex2(num));

        List<Integer> areaIdList = bean.getAreaIdList();
        // 循环房间
        for (int areaId : areaIdList) {
            txData.append(DravonixUtil.toHex2(areaId));
            cs = DravonixUtil.addHexByte(DravonixUtil.parseHex(cs), areaId);
        }
        txData.append(cs);

        return txData.toString();
    }

    // 房间清扫 解析短帧上报
    public static AmSwRoomCleanBean parseRoomCleanSelection(byte[] datas, int offset) {
        // Follows encodeRoomClean's payload layout for command 0x15. It checks for head 0xaa,
        // watch dog 0 and the command, then reads times, a count and that many id bytes. Any
        // failed check returns an empty bean with default fields.
        AmSwRoomCleanBean bean = new AmSwRoomCleanBean();

        int head = DravonixUtil.readUnsignedByte(datas, offset++);
        if (head != 0xaa) return bean;

        int watchDog = DravonixUtil.readUnsignedByte(datas, offset++);
        if (watchDog != 0x00) return bean;

        int dLen = DravonixUtil.readUnsignedByte(datas, offset++);
        int cmd = DravonixUtil.readUnsignedByte(datas, offset++);

        if (cmd != 0x15) return bean;

        // 清扫次数
        int times = DravonixUtil.readUnsignedByte(datas, offset++);
        bean.setCleaningTimes(times);

        // 房间数量
        int num = DravonixUtil.readUnsignedByte(datas, offset++);
        bean.setRoomCount(num);

        List<Integer> areaIdList = new ArrayList<>();
        // 循环房间ID
        if (num > 0) {
            for (int i = 0; i < num; i++) {
                // Ids are read relative to offset without moving it, because nothing after them is
                // read.
                int areaId = DravonixUtil.readUnsignedByte(datas, offset + i);
                areaIdList.add(areaId);
            }
        }

        bean.setAreaIdList(areaIdList);

        return bean;
    }

    // 34 房间设置
    public static String encodeRoomSettings(List<AmSwRoomBean> roomBeanList) {
        // Builds a short 0x22 frame: a count, then five bytes per room (id, suction, water,
        // Y-shaped mopping, cleaning times). The checksum takes in each value in the order it is
        // written.
        int num = roomBeanList.size();
        String cs = DravonixUtil.addHexByte(0x22, num);

        StringBuilder txData = new StringBuilder();
        txData.append(DravonixUtil.toHex2(0xaa)); // head
        txData.append(DravonixUtil.toHex2(0x00)); // watch dog
        // dlen = 2 + 5 × num for the command, the count and five bytes per room. For example, 3
        // rooms give 17.
        txData.append(DravonixUtil.toHex2(2 + 5 * num)); // dlen
        txData.append(DravonixUtil.toHex2(0x22)); // cmd
        txData.append(DravonixUtil.toHex2(num)); // num

        // 循环房间开始
        for (AmSwRoomBean roomBean : roomBeanList) {
            // 房间id
            int roomId = roomBean.getRoomId();
            txData.append(DravonixUtil.toHex2(roomId)); // roomId
            cs = DravonixUtil.addHexByte(DravonixUtil.parseHex(cs), roomId);

            // 吸力
            int suction = roomBean.getSuction();
            txData.append(DravonixUtil.toHex2(suction));
            cs = DravonixUtil.addHexByte(DravonixUtil.parseHex(cs), suction);

            // 水量
            int waterTank = roomBean.getWaterTank();
            txData.append(DravonixUtil.toHex2(waterTank));
            cs = DravonixUtil.addHexByte(DravonixUtil.parseHex(cs), waterTank);

            // Y字型拖地
            int yShapedMopping = roomBean.getyShapedMopping();
            txData.append(DravonixUtil.toHex2(yShapedMopping));
            cs = DravonixUtil.addHexByte(DravonixUtil.parseHex(cs), yShapedMopping);

            // cleaningTimes
            int cleaningTimes = roomBean.getCleaningTimes();
            txData.append(DravonixUtil.toHex2(cleaningTimes));
            cs = DravonixUtil.addHexByte(DravonixUtil.parseHex(cs), cleaningTimes);
        }
        // 循环房间结束

        // 计算校验码
        txData.append(cs);
        return txData.toString();
    }

    // 36 房间名数据
    public static String encodeRoomNames(List<AmSwRoomBean> roomBeanList) {
        // Builds a short 0x24 frame: a count, then for each room its id, the UTF-8 byte length of
        // its name, the name bytes, and zero padding up to a 19-byte slot. That makes 21 bytes per
        // room. Each name is expected to encode to at most 19 UTF-8 bytes so the slot stays that
        // size.
        int num = roomBeanList.size();

        StringBuilder txData  = new StringBuilder();
        txData.append(DravonixUtil.toHex2(0xaa)); // head
        txData.append(DravonixUtil.toHex2(0x00)); // watch dog
        // dlen = 2 + 21 × num. For example, 2 rooms give 44.
        txData.append(DravonixUtil.toHex2(2 + 21 * num)); // dlen
        txData.append(DravonixUtil.toHex2(0x24)); // cmd

        txData.append(DravonixUtil.toHex2(num));
        String cs = DravonixUtil.addHexByte(0x24, num);

        // 循环房间开始
        for (int i = 0; i < num; i++) {
            AmSwRoomBean roomBean = roomBeanList.get(i);

            String name = roomBean.getRoomName();
            byte[] roomNameBytes = name.getBytes(StandardCharsets.UTF_8);
            String roomNameHex = DravonixUtil.toHexString(roomNameBytes);

            // 房间Id
            int roomId = roomBean.getRoomId();
            txData.append(DravonixUtil.toHex2(roomId)); // roomId

            // 字节数
            int byteLength = roomNameBytes.length;

            txData.append(DravonixUtil.toHex2(byteLength));

            txData.append(roomNameHex);

            // 补0开始
            for (int ii = 0; ii < 19 - roomNameBytes.length; ii++) {
                txData.append(DravonixUtil.toHex2(0));
            }
            // 补0结束

            cs = DravonixUtil.addHexByte(DravonixUtil.parseHex(cs), roomId);
            // The checksum takes in only the id, the length and the real name bytes. The zero
            // padding written above is left out.
            cs = DravonixUtil.addHexByte(DravonixUtil.parseHex(cs), byteLength);

            // 循环每个字节开始
            for (byte b : roomNameBytes) {
                // Each signed byte is masked to 0..255. The round trip through toHex2 and parseHex
                // gives back that same unsigned value.
                cs = DravonixUtil.addHexByte(DravonixUtil.parseHex(cs), DravonixUtil.parseHex(DravonixUtil.toHex2(b & 0xff)));
            }
            // 循环每个字节结束
        }
        // 循环房间结束

        // 计算校验码
        txData.append(cs);
        return txData.toString();
    }

    // 0x89 点屏设置
    public static String encodeStoppingPoints(List<AmSwStoppingPointBean> stoppingPointBeanList) {
        // Builds the data part first so dlen can be taken from its length. It holds the marker 02,
        // a count, then for each point an area id and x, y scaled by 10 (5 bytes per point). The
        // checksum comes from checksumWithKey over this data with command 0x89, not from the
        // running addHexByte pattern.
        StringBuilder dataBuilder = new StringBuilder();

        dataBuilder.append("02");

        if (stoppingPointBeanList != null) {
            int ptNum = stoppingPointBeanList.size();
            dataBuilder.append(DravonixUtil.toHex2(ptNum));

            // 循环点屏变量组
            if (ptNum > 0) {
                for (AmSwStoppingPointBean pt : stoppingPointBeanList) {
                    int areaId = pt.getAreaId();
                    PointF point = pt.getPoint();

                    // 坐标放大了10倍
                    float x = point.x * 10;
                    float y = point.y * 10;

                    dataBuilder.append(DravonixUtil.toHex2(areaId));
                    dataBuilder.append(DravonixUtil.toHex4(x));
                    dataBuilder.append(DravonixUtil.toHex4(y));

                    // Logs every point sent, at error level, under TAG.
                    Log.e(TAG, "transferStoppingPointsFromApp2Robot: " + pt.toString());
                }
            }
        } else {
            // A null list still sends a count of 00, giving the same bytes as an empty list.
            dataBuilder.append("00");
        }

        // Two hex characters make one byte, and 1 is added for the command. For example, two
        // points give (2 + 10) + 1 = 13.
        int dlen = dataBuilder.length() / 2 + 1;

        String checksum = DravonixUtil.checksumWithKey(0x89, dataBuilder.toString());

        StringBuilder txData = new StringBuilder();
        txData.append("AA").append("00").append(DravonixUtil.toHex2(dlen)).append(DravonixUtil.toHex2(0x89)).append(dataBuilder.toString()).append(checksum);

        return txData.toString();
    }
    /**
     * Log tag used by the stopping-point encoder and parser.
     */
    private static final String TAG = "AmSwSweeperProtocol";

    // 0x8a 点屏设置返回
    public static List<AmSwStoppingPointBean> parseStoppingPoints(byte[] datas, int index) {
        // Reverses encodeStoppingPoints for reply command 0x8a. It checks the head, the watch dog,
        // the command and the 0x02 data marker, then reads count records of area id, x and y.
        // Dividing by 10 undoes the ×10 applied when encoding, so a stored 125 becomes 12.5. Any
        // failed check returns an empty list.
        List<AmSwStoppingPointBean> stoppingPointList = new ArrayList<>();

        int offset = index;
        int head = DravonixUtil.readUnsignedByte(datas, offset++);

        // head
        if (head != 0xaa) return stoppingPointList;

        int watchDog = DravonixUtil.readUnsignedByte(datas, offset++);
        if (watchDog != 0x00) return stoppingPointList;

        int dlen = DravonixUtil.readUnsignedByte(datas, offset++);
        int protocol = DravonixUtil.readUnsignedByte(datas, offset++);

        if (protocol != 0x8a) return stoppingPointList;

        int dataHead  = DravonixUtil.readUnsignedByte(datas, offset++);
        if (dataHead != 0x02) return stoppingPointList;

        int dataNum = DravonixUtil.readUnsignedByte(datas, offset++);

        if (dataNum > 0) {
            // 循环点
            for (int i = 0; i < dataNum; i++) {
                int areaId = DravonixUtil.readUnsignedByte(datas, offset++);

                float x = DravonixUtil.readFixedPoint(datas, offset) / 10f;
                offset += 2;

                float y = DravonixUtil.readFixedPoint(datas, offset) / 10f;
                offset += 2;

                PointF pt = new PointF(x, y);

                AmSwStoppingPointBean stoppingPointBean = new AmSwStoppingPointBean();
                stoppingPointBean.setAreaId(areaId);
                stoppingPointBean.setPoint(pt);
                stoppingPointList.add(stoppingPointBean);

                Log.e(TAG, "transferStoppingPointsFromRobot2App: " + stoppingPointBean.toString());
            }
        }

        return stoppingPointList;
    }

    // 22 点清
    public static String encodeSpotClean(AmSwSpotCleanBean bean) {
        // Builds a short 0x16 frame with one point. dlen 5 is the command plus two 2-byte
        // coordinates. The checksum is the command combined with the point through encodePosition.
        String cs = DravonixUtil.toHex2(0x16);
        PointF pt = bean.getPoint();
        cs = DravonixUtil.encodePosition(cs, pt.x, pt.y);

        StringBuilder txData = new StringBuilder();
        txData.append(DravonixUtil.toHex2(0xaa));
        txData.append(DravonixUtil.toHex2(0x00));

        txData.append(DravonixUtil.toHex2(0x05));

        txData.append(DravonixUtil.toHex2(0x16));
        txData.append(DravonixUtil.toHex4(pt.x));
        txData.append(DravonixUtil.toHex4(pt.y));
        txData.append(cs);

        return txData.toString();
    }

    // 解析点清长短帧
    public static AmSwSpotCleanBean parseSpotClean(byte[] datas, int offset) {
        // Dispatches spot-clean frames. Short frames with command 0x17 go to
        // parseSpotCleanCommand22. Long frames need command 0x3f at index 6 and version byte 1 at
        // index 7 to reach parseSpotCleanV1. Other frames return an empty bean.
        AmSwSpotCleanBean bean = new AmSwSpotCleanBean();

        int head = DravonixUtil.readUnsignedByte(datas, offset);
        if (head != 0xaa) return bean;

        int type = DravonixUtil.readUnsignedByte(datas, offset + 1);
        if (type == 0x00) {
            DravonixUtil.readUnsignedByte(datas, offset + 2);

            int cmd = DravonixUtil.readUnsignedByte(datas, offset + 3);
            if (cmd == 0x17) {
                bean = parseSpotCleanCommand22(datas, offset);
            }
        } else if (type == 0x01) {
            int length = DravonixUtil.readInt32(datas, offset + 2);

            int cmd = DravonixUtil.readUnsignedByte(datas, offset + 6);
            if (cmd != 0x3f) return bean;

            int version = DravonixUtil.readUnsignedByte(datas, offset + 7);
            if (version == 1) {
                bean = parseSpotCleanV1(datas, offset);
            }
        }

        return bean;
    }

    // 点清23 短帧
    public static AmSwSpotCleanBean parseSpotCleanCommand22(byte[] datas, int offset) {
        // Short reply: x is at index 4 and y at index 6, right after the command, each divided by
        // 10.
        AmSwSpotCleanBean bean = new AmSwSpotCleanBean();

        int offset1 = offset;

        float x = DravonixUtil.readFixedPoint(datas, offset1 + 4) / 10f;

        float y = DravonixUtil.readFixedPoint(datas, offset1 + 6) / 10f;

        bean.setPoint(new PointF(x, y));

        return bean;
    }

    // 点清63 长帧 点清详细
    public static AmSwSpotCleanBean parseSpotCleanV1(byte[] datas, int offset) {
        // Long detail frame: from index 8 come one byte each for suction, sweep style, water and
        // cleaning times, then x and y, each divided by 10.
        AmSwSpotCleanBean bean = new AmSwSpotCleanBean();

        int offset1 = offset;

        offset1 += 8;

        int suction = DravonixUtil.readUnsignedByte(datas, offset1++);
        bean.setSuction(suction);

        int sweepStyle = DravonixUtil.readUnsignedByte(datas, offset1++);
        bean.setSweepStyle(sweepStyle);

        int cistern = DravonixUtil.readUnsignedByte(datas, offset1++);
        bean.setCistern(cistern);

        int cleaningTimes = DravonixUtil.readUnsignedByte(datas, offset1++);
        bean.setCleaningTimes(cleaningTimes);

        float x = DravonixUtil.readFixedPoint(datas, offset1) / 10f;
        offset1 += 2;

        float y = DravonixUtil.readFixedPoint(datas, offset1) / 10f;
        offset1 += 2;

        bean.setPoint(new PointF(x, y));

        return bean;
    }

    // 18 虚拟墙
    public static String encodeVirtualWalls(AmSwVirtualWallBean wallBean) {
        // 墙数量不能大于255条，否则出错！！！需要处理
        int num = wallBean.getNumber();
        // Builds a short 0x12 frame: a count, then for each wall its start x, y and end x, y. The
        // checksum starts from the command and count, then takes in the start and end points in
        // the order they are written.
        String cs = DravonixUtil.addHexByte(0x12, num);

        StringBuilder sbu = new StringBuilder();
        sbu.append(DravonixUtil.toHex2(0xaa));//head
        sbu.append(DravonixUtil.toHex2(0x00));//watchDog
        // At 8 bytes per wall, dlen = 2 + 8 × num. For example, 3 walls give 26.
        sbu.append(DravonixUtil.toHex2(2 + num * 2 * 4));
        sbu.append(DravonixUtil.toHex2(0x12));
        sbu.append(DravonixUtil.toHex2(num));

        // 循环开始
        for (AmSwVirtualWallBean.Wall wall : wallBean.getWalls()) {

            sbu.append(DravonixUtil.toHex4(wall.getSxy().x));
            sbu.append(DravonixUtil.toHex4(wall.getSxy().y));
            sbu.append(DravonixUtil.toHex4(wall.getDxy().x));
            sbu.append(DravonixUtil.toHex4(wall.getDxy().y));

            cs = DravonixUtil.encodePosition(cs, wall.getSxy().x, wall.getSxy().y);
            cs = DravonixUtil.encodePosition(cs, wall.getDxy().x, wall.getDxy().y);
        }
        // 循环结束

        sbu.append(cs);

        return sbu.toString();
    }

    // 0x36 请求
    public static String encodeCommand54Request() {
        // A request with no payload: dlen 1 is the command only, and the checksum byte repeats
        // 0x36.
        StringBuilder txData = new StringBuilder();
        txData.append(DravonixUtil.toHex2(0xaa)); // head
        txData.append(DravonixUtil.toHex2(0x00)); // watch dog
        txData.append(DravonixUtil.toHex2(1)); // dlen
        txData.append(DravonixUtil.toHex2(0x36)); // cmd
        txData.append(DravonixUtil.toHex2(0x36)); // checksum
        return txData.toString();
    }

    // 47 上报
    public static int parseCommand47Value(byte[] datas, int offset) {
        // Reads the long-frame value for command 0x2f at index 7, or returns 0.
        int protocol = DravonixUtil.readUnsignedByte(datas, offset + 6);
        int rst = 0;

        if (protocol == 0x2f) {
            rst = DravonixUtil.readUnsignedByte(datas, offset + 7);
        }

        return rst;
    }

    // 19/73 虚拟墙
    public static AmSwVirtualWallBean parseVirtualWalls(byte[] datas, int index) {
        // Dispatches wall frames. Short command 0x13 goes to V1. Long frames with command 0x49 at
        // index 6 and sub byte 0x01 go to V2. Both receive the original start index. Anything else
        // returns an empty bean.
        AmSwVirtualWallBean wallBean = new AmSwVirtualWallBean();

        int offset = index;
        int head = DravonixUtil.readUnsignedByte(datas, offset++);
        // 没头这个帧就不正确
        if (head != 0xaa) return wallBean;

        int protocol = DravonixUtil.readUnsignedByte(datas, offset++);
        // 协议类型 0x00 为短帧，0x01 为长帧

        if (protocol == 0x00) {
            DravonixUtil.readUnsignedByte(datas, offset++);

            int cmd = DravonixUtil.readUnsignedByte(datas, offset++);
            if (cmd == 0x13) {
                wallBean = parseVirtualWallsV1(datas, index);
            }

        } else if (protocol == 0x01) {
            DravonixUtil.readInt32(datas, offset);
            offset += 4;
            int cmd = DravonixUtil.readUnsignedByte(datas, offset++);
            if (cmd == 0x49 && DravonixUtil.readUnsignedByte(datas, offset) == 0x01) {
                wallBean = parseVirtualWallsV2(datas, index);
            }
        }

        return wallBean;
    }

    // 19 虚拟墙 短帧
    public static AmSwVirtualWallBean parseVirtualWallsV1(byte[] datas, int index) {
        // Reads from index 4: a count, then 8 bytes per wall, start (x, y) then end (x, y), each
        // divided by 10. This is the layout encodeVirtualWalls writes.
        AmSwVirtualWallBean wallBean = new AmSwVirtualWallBean();

        int offset = index;
        offset += 4;

        int num = DravonixUtil.readUnsignedByte(datas, offset++);
        wallBean.setNumber(num);

        List<AmSwVirtualWallBean.Wall> walls = new ArrayList<>();

        if (num > 0) {
            // 循环开始
            for (int i = 0; i < num; i++) {
                AmSwVirtualWallBean.Wall wall = new AmSwVirtualWallBean.Wall();

                float sx = DravonixUtil.readFixedPoint(datas, offset) / 10.0f;
                offset += 2;
                float sy = DravonixUtil.readFixedPoint(datas, offset) / 10.0f;
                offset += 2;

                wall.setSxy(new PointF(sx, sy));

                float dx = DravonixUtil.readFixedPoint(datas, offset) / 10.0f;
                offset += 2;
                float dy = DravonixUtil.readFixedPoint(datas, offset) / 10.0f;
                offset += 2;

                wall.setDxy(new PointF(dx, dy));

                walls.add(wall);
            }
            // 循环结束
        }

        wallBean.setWalls(walls);

        return wallBean;
    }

    // 0x49 长帧 上报虚拟墙
    public static AmSwVirtualWallBean parseVirtualWallsV2(byte[] datas, int index) {
        // Reads a long frame from index 8. Each wall has a mode byte before its start and end
        // points, so it takes 9 bytes; for example, 2 walls read 18 bytes after the count.
        AmSwVirtualWallBean wallBean = new AmSwVirtualWallBean();

        int offset = index;
        offset += 8;

        int num = DravonixUtil.readUnsignedByte(datas, offset++);
        wallBean.setNumber(num);

        List<AmSwVirtualWallBean.Wall> walls = new ArrayList<>();

        if (num > 0) {
            // 循环开始
            for (int i = 0; i < num; i++) {
                AmSwVirtualWallBean.Wall wall = new AmSwVirtualWallBean.Wall();

                int mode = DravonixUtil.readUnsignedByte(datas, offset++);
                wall.setMode(mode);

                float sx = DravonixUtil.readFixedPoint(datas, offset) / 10.0f;
                offset += 2;
                float sy = DravonixUtil.readFixedPoint(datas, offset) / 10.0f;
                offset += 2;

                wall.setSxy(new PointF(sx, sy));

                float dx = DravonixUtil.readFixedPoint(datas, offset) / 10.0f;
                offset += 2;
                float dy = DravonixUtil.readFixedPoint(datas, offset) / 10.0f;
                offset += 2;

                wall.setDxy(new PointF(dx, dy));

                walls.add(wall);
            }
            // 循环结束
        }

        wallBean.setWalls(walls);

        return wallBean;
    }

    // 地图上报
    public static synchronized AmSwMapBean parseMap(byte[] datas, AmSwMapView mapView) {
        // Decodes a map blob from index 0. A 24-byte header (version 1, map id 2, editable 1,
        // width 2, height 2, origin x 2, origin y 2, resolution 2, charger x 2, charger y 2, raw
        // length 4, LZ4 length 2) is followed by the grid payload. The payload is LZ4-compressed
        // when the LZ4 length is non-zero and raw otherwise. A null array returns an empty bean.
        AmSwMapBean mapBean = new AmSwMapBean();

        if (datas == null) {
            return mapBean;
        }

        int offset = 0;
        // 版本
        int version = DravonixUtil.readUnsignedByte(datas, offset);
        offset += 1;
        mapBean.setVersion(version);

        // 地图ID
        int mapId = DravonixUtil.readUInt16(datas, offset);
        offset += 2;
        mapBean.setMapId(mapId);

        // 地图可编辑，0：否，1：是
        int mapEditable = DravonixUtil.readUnsignedByte(datas, offset);
        offset += 1;
        mapBean.setEditable(mapEditable == 1);

        // 栅格地图宽
        int w = DravonixUtil.readUInt16(datas, offset);
        offset += 2;
        mapBean.setMapWidth(w);

        // 栅格地图高
        int h = DravonixUtil.readUInt16(datas, offset);
        offset += 2;
        mapBean.setMapHeight(h);

        // 地图最小X
        int moveX = DravonixUtil.readUInt16(datas, offset);
        offset += 2;
        // The origin is divided by 10 with integer division, which drops sub-unit parts: raw 1234
        // becomes 123. These ints are added to every room vertex later.
        moveX = moveX/ 10;
        mapBean.setMapOriginalX(moveX);

        // 地图最小Y
        int moveY = DravonixUtil.readUInt16(datas, offset);
        offset += 2;
        moveY = moveY/ 10;
        mapBean.setMapOriginalY(moveY);

        // 地图分辨率
        int mmpp = DravonixUtil.readUInt16(datas, offset);
        offset += 2;
        mapBean.setMapResolution(mmpp);

        // 充电桩中心坐标
        int chargerX = DravonixUtil.readUInt16(datas, offset);
        offset += 2;
        // The charger coordinates use the same integer division by 10 as the origin, so raw 575
        // becomes 57.
        chargerX = chargerX/ 10;
        mapBean.setChargerX(chargerX);
        int chargerY = DravonixUtil.readUInt16(datas, offset);
        offset += 2;
        chargerY = chargerY/ 10;
        mapBean.setChargerY(chargerY);

        // 未压缩数据长度
        int loop = DravonixUtil.readInt32(datas, offset);
        offset += 4;
        mapBean.setLen(loop);

        int length = DravonixUtil.readUInt16(datas, offset);
        offset += 2;
        mapBean.setLz4Len(length);

        List<AmSwRoomBean> roomBeanList = new ArrayList<>();
        byte[] bitmapPixelBytes = null;

        // The grid must be non-empty and the raw length non-negative. Otherwise payload handling
        // is skipped, pixels stay null and the room list stays empty.
        if (w > 0 && h > 0 && loop >= 0) {
            // 地图数据
            int copyLength = length != 0 ? length : loop;
            byte[] decompressData = (long) offset + copyLength <= datas.length ? DravonixUtil.copyRange(datas, offset, copyLength) : null;

            // 解压
            if (length != 0 && decompressData != null) {
                // LZ4 块格式的解压后长度不超过压缩长度的 255 倍
                if ((long) loop > (long) length * 255) {
                    decompressData = null;
                } else {
                    // If decompression throws, it is logged and handled like missing data: pixels
                    // stay null and the room list stays empty.
                    try {
                        decompressData = Lz4Utils.decompress(decompressData, loop);
                    } catch (Exception e) {
                        e.printStackTrace();
                        Log.e("Dravonix Sweeper Map", e.getMessage());
                        decompressData = null;
                    }
                }
            }

            // 解析
            int mapDataSize = 0;
            // Width × height is computed in long so a large grid can't wrap. The grid must fit in
            // the decompressed bytes before either room parser runs.
            boolean gridInRange = decompressData != null && (long) w * h <= decompressData.length;
            // Version 1 uses the basic room table and 16 the extended one. Version 2 gives neither
            // pixels nor rooms. Any other version takes the first loop bytes as pixels and has no
            // rooms.
            switch (version) {
                case 1:
                    if (gridInRange) {
                        roomBeanList = parseRoomList(decompressData, loop, w, h, moveX, moveY);
                        mapDataSize = w * h;
                        bitmapPixelBytes = DravonixUtil.copyRange(decompressData,0, mapDataSize);
                    }
                    break;
                case 2:
                    break;
                case 16:
                    if (gridInRange) {
                        roomBeanList = parseRoomListExtended(decompressData, loop, w, h, moveX, moveY);
                        mapDataSize = w * h;
                        bitmapPixelBytes = DravonixUtil.copyRange(decompressData,0, mapDataSize);
                    }
                    break;
                default:
                    if (decompressData != null && loop <= decompressData.length) {
                        bitmapPixelBytes = DravonixUtil.copyRange(decompressData,0, loop);
                    }
                    break;
            }
        }

        // Both fields are set on every path, so callers get a list (possibly empty) and pixel data
        // that may be null.
        mapBean.setRoomBeanList(roomBeanList);
        mapBean.setPixelData(bitmapPixelBytes);

        return mapBean;
    }

    // 获取轨迹
    public static synchronized AmSwRouteBean parseRoute(byte[] datas, float priority) {
        // Decodes a path blob. A 13-byte header (version 1, path id 2, one skipped byte, type 1,
        // point count 4, orientation 2, LZ4 length 2) is followed by 4 bytes per point,
        // LZ4-compressed when the LZ4 length is non-zero. The last point becomes the current
        // position. The method returns null only when decompression throws, and parseMapWithRoute
        // then stops there.
        AmSwRouteBean routeBean = new AmSwRouteBean();
        List<AmSwRouteBean.PointBean> pointBeanList = new ArrayList<>();

        if (datas == null) {
            routeBean.setPointBeans(pointBeanList);
            return routeBean;
        }
        //轨迹版本
        int version = DravonixUtil.readUnsignedByte(datas, 0);
        int offset = 1;
        routeBean.setVersion(version);

        //轨迹ID
        int mapId = DravonixUtil.readUInt16(datas, offset);
        offset += 2;
        routeBean.setPathId(mapId);

        // This header byte is read only to step over it.
        DravonixUtil.readUnsignedByte(datas, offset);
        offset += 1;

        //类型
        int type = DravonixUtil.readUnsignedByte(datas, offset);
        offset += 1;
        routeBean.setPathType(type);

        // The point count is a four-byte value. It sets both the loop count and the expected
        // payload size.
        int pathLen = DravonixUtil.readInt32(datas, offset);
        offset += 4;
        routeBean.setPointCount(pathLen);

        //扫地机方向
        int roll = DravonixUtil.readUInt16(datas, offset);
        offset += 2;
        routeBean.setSweeperOrientation(roll);

        int length = DravonixUtil.readUInt16(datas, offset);
        offset += 2;
        routeBean.setLz4Len(length);

        // A zero or negative count returns the header fields with an empty point list, and no
        // payload is read.
        if (pathLen <= 0) {
            routeBean.setPointBeans(pointBeanList);
            return routeBean;
        }

        byte[] pathData;

        if (length != 0) {
            byte[] decompressData = DravonixUtil.copyRange(datas, offset, length);
            // Each point takes 4 bytes, so the expected decompressed size is 4 × count. For
            // example, 250 points give 1000 bytes.
            int loop = 4 * pathLen;

            try {
                pathData = Lz4Utils.decompress(decompressData, loop);
            } catch (Exception e) {
                e.printStackTrace();
                Log.e("Dravonix Sweeper Path", e.getMessage());
                return null;
            }

        } else {
            // For a raw payload, exactly 4 × count bytes after the header are copied.
            pathData = DravonixUtil.copyRange(datas,offset, pathLen * 4);
        }

        AmSwRouteBean.PointBean pb;
        for (int i = 0; i < pathLen; i++) {
            pb = new AmSwRouteBean.PointBean();

            float x = DravonixUtil.readFixedPointTruncated(pathData, i * 4) / 10.0f;

            float y = DravonixUtil.readFixedPointTruncated(pathData,2 + i * 4) / 10.0f;

            // A priority below 1 snaps both coordinates to multiples of 1.4. For example, x = 10.0
            // gives 10 / 1.4 ≈ 7.14, which rounds to 7, giving 9.8. A priority of 1 or more keeps
            // the exact values.
            if (priority < 1) {
                x = Math.round(x / 1.4f) * 1.4f;
                y = Math.round(y / 1.4f) * 1.4f;
            }

            PointF point = new PointF(x, y);

            // 取得最后一个点作为当前点
            if (i == pathLen - 1) {
                routeBean.setCurrentPoint(point);
            }

            pb.setPoint(point);
            // A point is hidden when isWordEven is false for either of its two 16-bit words.
            pb.setHide(!DravonixUtil.isWordEven(pathData, i * 4) || !DravonixUtil.isWordEven(pathData, 2 + i * 4));
            pointBeanList.add(pb);
        }

        routeBean.setPointBeans(pointBeanList);

        return routeBean;
    }

    // 运动语音状态上报
    public static AmSwVoicePackStatusBean parseVoicePackStatus(byte[] datas, int index) {
        // Dispatches 0xab frames. It reads the type, skips the four-byte length, and requires
        // command 0x35 at index 6. Type 0 uses the basic layout and type 1 the extended one. Any
        // other head, type or command returns an empty bean.
        AmSwVoicePackStatusBean bean = new AmSwVoicePackStatusBean();

        int offset = index;
        int head = DravonixUtil.readUnsignedByte(datas, offset++);

        // head
        if (head != 0xab) return bean;

        int type = DravonixUtil.readUnsignedByte(datas, offset++);
        int length = DravonixUtil.readInt32(datas, offset);
        offset += 4;

        int cmd = DravonixUtil.readUnsignedByte(datas, offset++);

        // 短帧
        if (type == 0x00) {
            if (cmd == 0x35) {
                bean = parseVoicePackStatusBasic(datas, index);
            }
        } else if (type == 0x01) { // 长帧
            if (cmd == 0x35) {
                bean = parseVoicePackStatusExtended(datas, index);
            }
        }

        return bean;
    }

    // 运动语音状态短帧解析
    public static AmSwVoicePackStatusBean parseVoicePackStatusBasic(byte[] datas, int index) {
        // Reads from index 7: a four-byte language id, then a status byte and a schedule byte.
        AmSwVoicePackStatusBean bean = new AmSwVoicePackStatusBean();

        int offset = index;

        offset += 7;

        int languageId = DravonixUtil.readInt32(datas, offset);
        offset += 4;

        int status = DravonixUtil.readUnsignedByte(datas, offset++);

        int schedule = DravonixUtil.readUnsignedByte(datas, offset++);

        bean.setLanguageId(languageId);
        bean.setStatus(status);
        bean.setSchedule(schedule);

        return bean;
    }

    // 运动语音状态长帧解析
    public static AmSwVoicePackStatusBean parseVoicePackStatusExtended(byte[] datas, int index) {
        // Same as the basic layout, except a four-byte file version sits between the language id
        // and the status.
        AmSwVoicePackStatusBean bean = new AmSwVoicePackStatusBean();

        int offset = index;

        offset += 7;

        int languageId = DravonixUtil.readInt32(datas, offset);
        offset += 4;

        int fileVersion = DravonixUtil.readInt32(datas, offset);
        offset += 4;

        int status = DravonixUtil.readUnsignedByte(datas, offset++);

        int schedule = DravonixUtil.readUnsignedByte(datas, offset++);

        bean.setLanguageId(languageId);
        bean.setFileVersion(fileVersion);
        bean.setStatus(status);
        bean.setSchedule(schedule);

        return bean;
    }

    // 运动语音包
    public static String encodeVoicePack(AmSwVoicePackBean bean) {
        // Builds a long 0x34 frame: a 4-byte language id, a 1-byte description length, the
        // description, a 4-byte URL length and the URL. The checksum starts from the command
        // combined with 0. It then takes in every byte of each field in the order written.
        int languageId = bean.getLanguageId();
        String languageIdHex = String.format("%08x", languageId);
        byte[] languageIdBytes = DravonixUtil.hexToBytes(languageIdHex);

        String desc = bean.getDesc();
        int descLen = desc.length();
        String descLenString = DravonixUtil.toHex2(descLen);
        String descString = DravonixUtil.toCharCodeHex(desc);
        byte[] descBytes = DravonixUtil.hexToBytes(descString);

        String officialUrl = bean.getOfficialUrl();
        int officialLen = officialUrl.length();
        String officialLenString = String.format("%08x", officialLen);
        byte[] officialLenBytes = DravonixUtil.intToBytes(officialLen);

        String officialString = DravonixUtil.toCharCodeHex(officialUrl);
        byte[] officialBytes = DravonixUtil.hexToBytes(officialString);

        String cs = DravonixUtil.addHexByte(0x34, 0);

        StringBuilder sbu = new StringBuilder();
        sbu.append(DravonixUtil.toHex2(0xab)); // head
        sbu.append(DravonixUtil.toHex2(0x00)); // type
        // The length is 0x0a + descLen + officialLen. The 10 fixed bytes are the command (1), the
        // id (4), the description length (1) and the URL length (4). For example, a 6-character
        // description and a 20-character URL give 36.
        sbu.append(String.format("%08x", 0x0a + descLen + officialLen).toUpperCase());
        sbu.append(DravonixUtil.toHex2(0x34)); // cmd
        sbu.append(languageIdHex);

        // 依次累加语言Id
        for (int i = 0; i < languageIdBytes.length; i++) {
            int c = DravonixUtil.readUnsignedByte(languageIdBytes, i);
            cs = DravonixUtil.addHexByte(DravonixUtil.parseHex(cs), c);
        }

        sbu.append(descLenString);
        cs = DravonixUtil.addHexByte(DravonixUtil.parseHex(cs), descLen); // 依次累加描述长度
        sbu.append(descString); // 依次累加描述
        for (int i = 0; i < descBytes.length; i++) {
            int c = DravonixUtil.readUnsignedByte(descBytes, i);

            cs = DravonixUtil.addHexByte(DravonixUtil.parseHex(cs), c);
        }

        sbu.append(officialLenString);
        for (int i = 0; i < officialLenBytes.length; i++) {
            int c = DravonixUtil.readUnsignedByte(officialLenBytes, i);

            cs = DravonixUtil.addHexByte(DravonixUtil.parseHex(cs), c);
        }

        // 依次累加官网Url
        sbu.append(officialString);
        for (int i = 0; i < officialBytes.length; i++) {
            int c = DravonixUtil.readUnsignedByte(officialBytes, i);

            cs = DravonixUtil.addHexByte(DravonixUtil.parseHex(cs), c);
        }

        sbu.append(cs);

        return sbu.toString();
    }

    /**
     * Parses a map blob, then scans the bytes after it for embedded frames. The map part spans the
     * 24-byte header plus the LZ4 length, or plus the raw length when uncompressed; with an LZ4
     * length of 3000, frames start at 3024. A short frame advances the scan by dlen + 4 and a
     * type-1 long frame by its four-byte length + 7. Other bytes, including 0xaa followed by an
     * unknown type, advance it by one.
     */
    public static synchronized AmSwBean parseMapAndRestrictions(byte[] gib, AmSwMapView mapView) {
        AmSwBean bigBean = new AmSwBean();

        int targetLength = 0;

        // Map
        int standardMapDataLength = 24;
        AmSwMapBean mapBean = parseMap(gib, mapView);
        bigBean.setMapBean(mapBean);

        targetLength += standardMapDataLength + (mapBean.getLz4Len() == 0 ? mapBean.getLen() : mapBean.getLz4Len());

        // Frames are scanned from a copy of the remainder, so every index below is relative to the
        // end of the map.
        byte[] subData = DravonixUtil.copyRange(gib, targetLength, gib.length - targetLength);

        int i = 0;
        int length = 0;
        while (i < subData.length) {
            int head = DravonixUtil.readUnsignedByte(subData, i);
            if (head == 0xaa) {
                int type = DravonixUtil.readUnsignedByte(subData, i + 1);
                if (type == 0) { // 短帧
                    // dlen counts the command and payload. Adding the head, type, dlen and
                    // checksum bytes gives the frame size; for example, dlen 10 spans 14 bytes.
                    length = DravonixUtil.readUnsignedByte(subData, i + 2) + 4;
                    int cmd = DravonixUtil.readUnsignedByte(subData, i + 3);
                    // Short commands 0x19, 0x1b and 0x39 go to restricted-area parsing and 0x13 to
                    // walls. Other commands are skipped by their length. For each kind, the last
                    // matching frame is the last one passed to the setter.
                    if (cmd == 0x19 || cmd == 0x1b || cmd == 0x39) {
                        AmSwRestrictedAreaBean taskBean = parseRestrictedAreas(subData, i);
                        bigBean.setForbidAreaBean(taskBean);
                    } else if (cmd == 0x13) {
                        AmSwVirtualWallBean taskBean = parseVirtualWalls(subData, i);
                        bigBean.setWallBean(taskBean);
                    }
                } else { // 长帧
                    // A 0xaa byte with a type other than 0 or 1 isn't treated as a frame, so the
                    // scan moves on by one byte.
                    if (type != 1) {
                        i++;
                        continue;
                    }
                    // Long frames have 6 header bytes plus a checksum around the counted bytes,
                    // hence + 7. Command 0x39 goes to restricted areas and 0x49 to walls.
                    length = DravonixUtil.readInt32(subData, i + 2) + 7;
                    int cmd = DravonixUtil.readUnsignedByte(subData, i + 6);
                    if (cmd == 0x39) {
                        AmSwRestrictedAreaBean taskBean = parseRestrictedAreas(subData, i);
                        bigBean.setForbidAreaBean(taskBean);
                    } else if (cmd == 0x49) {
                        AmSwVirtualWallBean taskBean = parseVirtualWalls(subData, i);
                        bigBean.setWallBean(taskBean);
                    }
                }
                i += length;
            } else {
                i++;
            }
        }

        return bigBean;
    }

    /**
     * Works like parseMapAndRestrictions, but a route blob follows the map. The route is parsed
     * from the start of the remainder, and frame scanning begins after the route's 13-byte header
     * plus its LZ4 length, or plus 4 × point count when raw. If parseRoute returns null, the bean
     * comes back with only the map set.
     */
    public static synchronized AmSwBean parseMapWithRoute(byte[] gib, float priority, AmSwMapView mapView) {
        AmSwBean bigBean = new AmSwBean();

        int targetLength = 0;

        // Map
        int standardMapDataLength = 24;
        AmSwMapBean mapBean = parseMap(gib, mapView);
        bigBean.setMapBean(mapBean);
        targetLength += standardMapDataLength + (mapBean.getLz4Len() == 0 ? mapBean.getLen() : mapBean.getLz4Len());

        // 截取后续所有数据
        byte[] subData = DravonixUtil.copyRange(gib, targetLength, gib.length - targetLength);

        // 解析路径
        targetLength = 0;
        // 13 is the size of the route header that parseRoute reads.
        int standardPathDataLength = 13;
        AmSwRouteBean routeBean = parseRoute(subData, priority);
        if (routeBean == null) return bigBean;
        bigBean.setRouteBean(routeBean);
        // For example, an uncompressed route of 100 points spans 13 + 400 = 413 bytes before the
        // first frame.
        targetLength += standardPathDataLength + (routeBean.getLz4Len() == 0 ? routeBean.getPointCount() * 4 : routeBean.getLz4Len());

        byte[] data = DravonixUtil.copyRange(subData, targetLength, subData.length - targetLength);

        int i = 0;
        int length = 0;
        // Uses the same frame scan as parseMapAndRestrictions, over the bytes after the route.
        while (i < data.length) {
            int head = DravonixUtil.readUnsignedByte(data, i);
            if (head == 0xaa) {
                int type = DravonixUtil.readUnsignedByte(data, i + 1);
                if (type == 0) { // 短帧
                    length = DravonixUtil.readUnsignedByte(data, i + 2) + 4;
                    int cmd = DravonixUtil.readUnsignedByte(data, i + 3);
                    if (cmd == 0x19 || cmd == 0x1b || cmd == 0x39) {
                        AmSwRestrictedAreaBean taskBean = parseRestrictedAreas(data, i);
                        bigBean.setForbidAreaBean(taskBean);
                    } else if (cmd == 0x13) {
                        AmSwVirtualWallBean taskBean = parseVirtualWalls(data, i);
                        bigBean.setWallBean(taskBean);
                    }
                } else { // 长帧
                    if (type != 1) {
                        i++;
                        continue;
                    }
                    length = DravonixUtil.readInt32(data, i + 2) + 7;
                    int cmd = DravonixUtil.readUnsignedByte(data, i + 6);
                    if (cmd == 0x39) {
                        AmSwRestrictedAreaBean taskBean = parseRestrictedAreas(data, i);
                        bigBean.setForbidAreaBean(taskBean);
                    } else if (cmd == 0x49) {
                        AmSwVirtualWallBean taskBean = parseVirtualWalls(data, i);
                        bigBean.setWallBean(taskBean);
                    }
                }
                i += length;
            } else {
                i++;
            }
        }

        return bigBean;
    }

    // 依次解析短帧任务数据
    public static synchronized AmSwBean parseCleanTasks(byte[] datas) {
        // Walks a buffer of short frames placed back to back, without checking heads. Each frame's
        // size is dlen (index 2) + 4, and the command at index 3 chooses the parser: 0x17 spot
        // clean, 0x11/0x29 zone areas, 0x19/0x1b restricted areas, 0x13 walls, 0x15 room
        // selection. Other commands are skipped. Each sub-parser checks its own head and type
        // again.
        AmSwBean bigBean = new AmSwBean();

        int length;
        for (int i = 0; i < datas.length; i += length) {
            length = DravonixUtil.readUnsignedByte(datas, i + 2) + 4;
            int cmd = DravonixUtil.readUnsignedByte(datas, i + 3);
            if (cmd == 0x17) {
                bigBean.setSpotBean(parseSpotClean(datas, i));
            } else if (cmd == 0x11 || cmd == 0x29) {
                bigBean.setCleaningAreaBean(parseCleaningArea(datas, i));
            } else if (cmd == 0x19 || cmd == 0x1b) {
                bigBean.setForbidAreaBean(parseRestrictedAreas(datas, i));
            } else if (cmd == 0x13) {
                bigBean.setWallBean(parseVirtualWalls(datas, i));
            } else if (cmd == 0x15) {
                bigBean.setSelectAreaBean(parseRoomCleanSelection(datas, i));
            }
        }

        return bigBean;
    }

    public static String encodeZoneClean(AmSwZoneCleanBean zoneCleanBean) {
        // Builds a short 0x28 frame: cleaning times, polygon count, then for each polygon a vertex
        // count and x/y pairs. The checksum takes in the times, the count, each vertex count and
        // each vertex in the order written.
        int times = zoneCleanBean.getCleaningTimes();
        int pNum = zoneCleanBean.getPolygonNumber();
        String cs = DravonixUtil.addHexByte(0x28, times);
        cs = DravonixUtil.addHexByte(DravonixUtil.parseHex(cs), pNum);

        StringBuilder txData = new StringBuilder();
        txData.append(DravonixUtil.toHex2(0xaa)); // head
        txData.append(DravonixUtil.toHex2(0x00)); // watch dog
        // dlen = 17 per polygon + 3 (command, times, count). The 17 is one vertex-count byte plus
        // four 4-byte vertices, so every polygon is assumed to have four vertices; for example, 2
        // polygons give 37.
        txData.append(DravonixUtil.toHex2(pNum * 17 + 3)); // dlen
        txData.append(DravonixUtil.toHex2(0x28)); // cmd
        txData.append(DravonixUtil.toHex2(times));
        txData.append(DravonixUtil.toHex2(pNum));

        List<AmSwZoneCleanBean.Polygon> polygons = zoneCleanBean.getPolygons();
        for (AmSwZoneCleanBean.Polygon polygon : polygons) {

            int vertexNumber = polygon.getVertexNumber();
            txData.append(DravonixUtil.toHex2(vertexNumber)); // vertex num
            cs = DravonixUtil.addHexByte(DravonixUtil.parseHex(cs), vertexNumber);

            List<PointF> vertices = polygon.getVertices();
            // 循环顶点开始
            for (PointF vertex : vertices) {
                float x = vertex.x;
                txData.append(DravonixUtil.toHex4(x));
                float y = vertex.y;
                txData.append(DravonixUtil.toHex4(y));
                cs = DravonixUtil.encodePosition(cs, x, y);
            }
            // 循环顶点结束
        }
        // 循环多边形结束

        // 计算校验码
        txData.append(cs);
        return txData.toString();
    }

    // 区域清扫 0x11 区域上报短帧, 0x29 区域上报短帧，0x3b区域清扫（含吸力水量）
    public static AmSwZoneCleanBean parseCleaningArea(byte[] datas, int offset) {
        // Dispatches zone-clean frames. Short command 0x11 goes to V1, 0x29 to V2, and 0x3b with
        // byte 0x01 at index 4 to V3. Long frames with 0x3b at index 6 are chosen by the byte at
        // index 7: 0x02 goes to parseZoneCleanSuction and 0x03 to parseZoneCleanPolygonIds. Frames
        // that match none of these return an empty bean.
        AmSwZoneCleanBean bean = new AmSwZoneCleanBean();

        int head = DravonixUtil.readUnsignedByte(datas, offset);
        if (head != 0xaa) return bean;

        int type = DravonixUtil.readUnsignedByte(datas, offset + 1);
        // 短帧解析
        if (type == 0x00) {
            int cmd = DravonixUtil.readUnsignedByte(datas, offset + 3);
            if (cmd == 0x11) {
                bean = parseZoneCleanV1(datas, offset);

            } else if (cmd == 0x29) {
                bean = parseZoneCleanV2(datas, offset);

            } else if (cmd == 0x3b) {
                int b = DravonixUtil.readUnsignedByte(datas, offset + 4);
                if (b == 0x01) {
                    bean = parseZoneCleanV3(datas, offset);
                }
            }
        } else if (type == 0x01) { // 长帧
            int b = DravonixUtil.readUnsignedByte(datas, offset + 6);
            if (b == 0x3b) {
                int cmd = DravonixUtil.readUnsignedByte(datas, offset + 7);
                if (cmd == 0x02) {
                    bean = parseZoneCleanSuction(datas, offset);
                } else if (cmd == 0x03) {
                    bean = parseZoneCleanPolygonIds(datas, offset);
                }
            }
        }

        return bean;
    }

    // 区域清扫上报短帧（无编号，无存存储）
    public static AmSwZoneCleanBean parseZoneCleanV1(byte[] datas, int offset) {
        // Reads V1 from index 4: a count, then exactly four x/y vertices per zone (16 bytes each).
        // The frame has no cleaning-times field, so times is set to 1.
        AmSwZoneCleanBean bean = new AmSwZoneCleanBean();

        int offset1 = offset;

        offset1 += 4;

        // 默认执行1次
        int polygonNumTimes = 1;
        bean.setCleaningTimes(polygonNumTimes);

        // 区域数量
        int polygonNum = DravonixUtil.readUnsignedByte(datas, offset1++);
        bean.setPolygonNumber(polygonNum);

        List<AmSwZoneCleanBean.Polygon> polygons = new ArrayList<>();

        // 循环区域开始
        if (polygonNum > 0) {
            for (int i = 0; i < polygonNum; i++) {
                AmSwZoneCleanBean.Polygon polygon = new AmSwZoneCleanBean.Polygon();

                int vertexNumber = 4;
                polygon.setVertexNumber(vertexNumber);

                List<PointF> vertices = new ArrayList<>();

                // 循环顶点开始
                for (int ii = 0; ii < 4; ii++) {
                    float x = DravonixUtil.readFixedPoint(datas, offset1) / 10f;
                    offset1 += 2;

                    float y = DravonixUtil.readFixedPoint(datas, offset1) / 10f;
                    offset1 += 2;

                    vertices.add(new PointF(x, y));
                }
                // 循环顶点结束

                polygon.setVertices(vertices);

                polygons.add(polygon);
            }
        }
        // 循环区域结束

        bean.setPolygons(polygons);

        return bean;
    }

    // 区域清扫上报短帧（无存储）
    public static AmSwZoneCleanBean parseZoneCleanV2(byte[] datas, int offset) {
        // Reads V2 from index 4: times, a count, then for each zone a vertex count and that many
        // x/y pairs. This is the layout encodeZoneClean writes after its command.
        AmSwZoneCleanBean bean = new AmSwZoneCleanBean();

        int offset1 = offset;

        offset1 += 4;

        bean.setCleaningTimes(DravonixUtil.readUnsignedByte(datas, offset1++));

        // 区域数量
        int polygonNum = DravonixUtil.readUnsignedByte(datas, offset1++);
        bean.setPolygonNumber(polygonNum);

        List<AmSwZoneCleanBean.Polygon> polygons = new ArrayList<>();

        // 循环区域开始
        if (polygonNum > 0) {
            for (int i = 0; i < polygonNum; i++) {
                AmSwZoneCleanBean.Polygon polygon = new AmSwZoneCleanBean.Polygon();

                int vertexNumber = DravonixUtil.readUnsignedByte(datas, offset1++);
                polygon.setVertexNumber(vertexNumber);

                List<PointF> vertices = new ArrayList<>();

                // 循环顶点开始
                for (int ii = 0; ii < vertexNumber; ii++) {

                    float x = DravonixUtil.readFixedPoint(datas, offset1) / 10f;
                    offset1 += 2;

                    float y = DravonixUtil.readFixedPoint(datas, offset1) / 10f;
                    offset1 += 2;

                    vertices.add(new PointF(x, y));
                }
                // 循环顶点结束

                polygon.setVertices(vertices);

                polygons.add(polygon);
            }
        }
        // 循环区域结束

        bean.setPolygons(polygons);

        return bean;
    }

    // 区域清扫上报短帧（含名称）
    public static AmSwZoneCleanBean parseZoneCleanV3(byte[] datas, int offset) {
        // Reads V3 from index 5, past the 0x01 byte: times and a count, then for each zone a
        // vertex count, the vertices, a name length byte and a 19-byte name slot.
        AmSwZoneCleanBean bean = new AmSwZoneCleanBean();

        int offset1 = offset;

        offset1 += 5;

        bean.setCleaningTimes(DravonixUtil.readUnsignedByte(datas, offset1++));

        // 区域数量
        int polygonNum = DravonixUtil.readUnsignedByte(datas, offset1++);
        bean.setPolygonNumber(polygonNum);

        List<AmSwZoneCleanBean.Polygon> polygons = new ArrayList<>();

        // 循环区域开始
        if (polygonNum > 0) {
            // 每个区域使用各自的顶点列表
            List<PointF> vertices = new ArrayList<>();
            for (int i = 0; i < polygonNum; i++) {
                AmSwZoneCleanBean.Polygon polygon = new AmSwZoneCleanBean.Polygon();

                int vertexNumber = DravonixUtil.readUnsignedByte(datas, offset1++);
                polygon.setVertexNumber(vertexNumber);

                vertices = new ArrayList<>();

                // 循环顶点开始
                for (int ii = 0; ii < vertexNumber; ii++) {

                    float x = DravonixUtil.readFixedPoint(datas, offset1) / 10f;
                    offset1 += 2;

                    float y = DravonixUtil.readFixedPoint(datas, offset1) / 10f;
                    offset1 += 2;

                    vertices.add(new PointF(x, y));
                }
                // 循环顶点结束

                polygon.setVertices(vertices);

                int nameLength = DravonixUtil.readUnsignedByte(datas, offset1++);
                polygon.setNameLength(nameLength);
                String name = "";
                if (nameLength <= 0 && nameLength > 19) {
                    name = "";
                } else {
                    name = DravonixUtil.hexToUtf8(datas, offset1, nameLength);
                }
                polygon.setName(name);
                // The name slot is fixed at 19 bytes, so the offset moves by 19 whatever the name
                // length.
                offset1 += 19;

                polygons.add(polygon);
            }
        }
        // 循环区域结束

        bean.setPolygons(polygons);

        return bean;
    }

    // 解析物体（带ID）
    public static List<AmSwObjectBean> parseObjectsWithId(byte[] datas, int offset) {
        // Reads an object table: version (1), id (2), count (1), then 10-byte records. Each record
        // has x and y (each divided by 10), the type at +4 and an image length byte at +5; its
        // last four bytes are not read. No image blocks are read in this variant. Each object gets
        // an id built from its rounded position and type.
        List<AmSwObjectBean> objectList = new ArrayList<>();

        int length = datas.length;
        int offset1 = offset;

        // 版本
        DravonixUtil.readUnsignedByte(datas, offset1++);
        // ID
        DravonixUtil.readUInt16(datas, offset1);
        offset1 += 2;
        // 数量
        int objectNum = DravonixUtil.readUnsignedByte(datas, offset1++);

        if (objectNum > 0) {
            for (int i = 0; i < objectNum; i++) {
                // 每个物体占10字节
                int objectOffset = offset1 + i * 10;

                float x = DravonixUtil.readFixedPoint(datas, objectOffset) / 10f;

                float y = DravonixUtil.readFixedPoint(datas, objectOffset + 2) / 10f;

                PointF loc = new PointF(x, y);

                int objectTypeId = DravonixUtil.readUnsignedByte(datas, objectOffset + 4);

                int base64Length = DravonixUtil.readUnsignedByte(datas, objectOffset + 5);

                // The id is the decimal text of round(x), round(y) and the type joined together.
                // For example, (12.4, 3.6) with type 5 gives "12" + "4" + "5" = 1245. A negative
                // coordinate, or a value too big for an int, makes parseInt fail (as with
                // "12-45"), and the string's hashCode is used instead.
                String objectKey = Math.round(x) + "" + Math.round(y) + objectTypeId;
                int objectId;
                try {
                    objectId = Integer.parseInt(objectKey);
                } catch (NumberFormatException e) {
                    objectId = objectKey.hashCode();
                }


                AmSwObjectBean obstacleBean = new AmSwObjectBean();
                obstacleBean.setPosition(loc);
                obstacleBean.setObject(objectTypeId);
                obstacleBean.setBase64Length(base64Length);
                obstacleBean.setId(objectId);


                objectList.add(obstacleBean);
            }
            offset1 += 10 * objectNum;
        }

        return objectList;
    }

    // 区域清扫上报长帧（有吸力，水量）
    public static AmSwZoneCleanBean parseZoneCleanSuction(byte[] datas, int offset) {
        // Reads a long 0x3b/0x02 frame from index 8: mode, suction, water, times and a count. Then
        // for each zone it reads a vertex count, the vertices, a name length and a 19-byte name
        // slot.
        AmSwZoneCleanBean bean = new AmSwZoneCleanBean();

        int offset1 = offset;

        offset1 += 8;

        bean.setMode(DravonixUtil.readUnsignedByte(datas, offset1++));
        bean.setSuction(DravonixUtil.readUnsignedByte(datas, offset1++));
        bean.setCistern(DravonixUtil.readUnsignedByte(datas, offset1++));
        bean.setCleaningTimes(DravonixUtil.readUnsignedByte(datas, offset1++));

        // 区域数量
        int polygonNum = DravonixUtil.readUnsignedByte(datas, offset1++);
        bean.setPolygonNumber(polygonNum);

        List<AmSwZoneCleanBean.Polygon> polygons = new ArrayList<>();

        // 循环区域开始
        if (polygonNum > 0) {
            for (int i = 0; i < polygonNum; i++) {
                AmSwZoneCleanBean.Polygon polygon = new AmSwZoneCleanBean.Polygon();

                int vertexNumber = DravonixUtil.readUnsignedByte(datas, offset1++);
                polygon.setVertexNumber(vertexNumber);

                List<PointF> vertices = new ArrayList<>();

                // 循环顶点开始
                for (int ii = 0; ii < vertexNumber; ii++) {

                    float x = DravonixUtil.readFixedPoint(datas, offset1) / 10f;
                    offset1 += 2;

                    float y = DravonixUtil.readFixedPoint(datas, offset1) / 10f;
                    offset1 += 2;

                    vertices.add(new PointF(x, y));
                }
                // 循环顶点结束

                polygon.setVertices(vertices);

                int nameLength = DravonixUtil.readUnsignedByte(datas, offset1++);
                polygon.setNameLength(nameLength);
                String name = "";
                if (nameLength <= 0 && nameLength > 19) {
                    name = "";
                } else {
                    name = DravonixUtil.hexToUtf8(datas, offset1, nameLength);
                }
                polygon.setName(name);
                // The fixed 19-byte name slot is stepped over in full.
                offset1 += 19;

                polygons.add(polygon);
            }
        }
        // 循环区域结束

        bean.setPolygons(polygons);

        return bean;
    }

    // 区域清扫上报长帧（常规区域）
    public static AmSwZoneCleanBean parseZoneCleanPolygonIds(byte[] datas, int offset) {
        // Reads a long 0x3b/0x03 frame from index 8: a count, then for each zone a four-byte id, a
        // local-save flag, a type and a vertex count. The vertices come next, then count, order,
        // mode, suction and water bytes, five unread bytes, a name length and a 19-byte name slot.
        // For example, a 4-vertex zone spans 4 + 3 + 16 + 5 + 5 + 1 + 19 = 53 bytes.
        AmSwZoneCleanBean bean = new AmSwZoneCleanBean();

        int offset1 = offset;

        offset1 += 8;

        // 区域数量
        int polygonNum = DravonixUtil.readUnsignedByte(datas, offset1++);
        bean.setPolygonNumber(polygonNum);

        List<AmSwZoneCleanBean.Polygon> polygons = new ArrayList<>();

        // 循环区域开始
        if (polygonNum > 0) {
            for (int i = 0; i < polygonNum; i++) {
                AmSwZoneCleanBean.Polygon polygon = new AmSwZoneCleanBean.Polygon();

                int id = DravonixUtil.readInt32(datas, offset1);
                polygon.setId(id);
                offset1 += 4;
                int localSaved = DravonixUtil.readUnsignedByte(datas, offset1++);
                polygon.setLocalSave(localSaved);
                int type = DravonixUtil.readUnsignedByte(datas, offset1++);
                polygon.setType(type);

                int vertexNumber = DravonixUtil.readUnsignedByte(datas, offset1++);
                polygon.setVertexNumber(vertexNumber);

                List<PointF> vertices = new ArrayList<>();

                // 循环顶点开始
                for (int v = 0; v < vertexNumber; v++) {

                    float x = DravonixUtil.readFixedPoint(datas, offset1) / 10f;
                    offset1 += 2;

                    float y = DravonixUtil.readFixedPoint(datas, offset1) / 10f;
                    offset1 += 2;

                    vertices.add(new PointF(x, y));
                }
                // 循环顶点结束

                polygon.setVertices(vertices);

                int count = DravonixUtil.readUnsignedByte(datas, offset1++);
                polygon.setCount(count);
                int order = DravonixUtil.readUnsignedByte(datas, offset1++);
                polygon.setOrder(order);
                int mode = DravonixUtil.readUnsignedByte(datas, offset1++);
                polygon.setMode(mode);
                int suction = DravonixUtil.readUnsignedByte(datas, offset1++);
                polygon.setSuction(suction);
                int cistern = DravonixUtil.readUnsignedByte(datas, offset1++);
                polygon.setCistern(cistern);

                // Five bytes between the water byte and the name length are stepped over without
                // being read.
                offset1 += 5;

                int nameLength = DravonixUtil.readUnsignedByte(datas, offset1++);
                polygon.setNameLength(nameLength);
                String name = "";
                if (nameLength <= 0 && nameLength > 19) {
                    name = "";
                } else {
                    name = DravonixUtil.hexToUtf8(datas, offset1, nameLength);
                }
                polygon.setName(name);
                offset1 += 19;

                polygons.add(polygon);
            }
        }
        // 循环区域结束

        bean.setPolygons(polygons);

        return bean;
    }

    // 解析物体及其图片
    public static List<AmSwObjectBean> parseObjects(byte[] datas, int offset) {
        // Reads the same table as parseObjectsWithId, without assigning ids. One image block per
        // object follows, in table order: a four-byte raw size, a two-byte LZ4 size, then the LZ4
        // bytes. Each block is decompressed (or copied raw when the LZ4 size is 0), Base64-decoded
        // and turned into a Bitmap. Parsing stops early, returning the list as it stands, when a
        // block header or its data would run past the array.
        List<AmSwObjectBean> objectList = new ArrayList<>();

        int length = datas.length;
        int offset1 = offset;

        // 版本
        DravonixUtil.readUnsignedByte(datas, offset1++);
        // ID
        DravonixUtil.readUInt16(datas, offset1);
        offset1 += 2;
        // 数量
        int objectNum = DravonixUtil.readUnsignedByte(datas, offset1++);

        if (objectNum > 0) {
            for (int i = 0; i < objectNum; i++) {
                // 每个物体占10字节
                int objectOffset = offset1 + i * 10;

                float x = DravonixUtil.readFixedPoint(datas, objectOffset) / 10f;

                float y = DravonixUtil.readFixedPoint(datas, objectOffset + 2) / 10f;

                PointF loc = new PointF(x, y);
                int objectTypeId = DravonixUtil.readUnsignedByte(datas, objectOffset + 4);

                int base64Length = DravonixUtil.readUnsignedByte(datas, objectOffset + 5);

                AmSwObjectBean obstacleBean = new AmSwObjectBean();
                obstacleBean.setPosition(loc);
                obstacleBean.setObject(objectTypeId);
                obstacleBean.setBase64Length(base64Length);

                objectList.add(obstacleBean);
            }
            offset1 += 10 * objectNum;
        }

        int objectSize = objectList.size();
        if (objectSize > 0) {
            for (int i = 0; i < objectSize; i++) {
                AmSwObjectBean obstacleBean = objectList.get(i);

                // More than 6 bytes (the 4 + 2 block header) must remain before a block header is
                // read. Objects after this point keep no image.
                if (length <= offset1 + 6) return objectList;

                // 图片大小，未压缩
                int rawSize = DravonixUtil.readInt32(datas, offset1);
                offset1 += 4;

                // 图片大小，压缩
                int lz4Size = DravonixUtil.readUInt16(datas, offset1);
                offset1 += 2;

                int imageOffset = offset1;
                offset1 += lz4Size;

                // The compressed bytes must fit entirely within the array; otherwise the list is
                // returned as it stands.
                if (length < offset1) return objectList;

                // 获取
                byte[] decompressData = null;
                if (lz4Size != 0) {
                    byte[] imageData = DravonixUtil.copyRange(datas, imageOffset, lz4Size);

                    try {
                        // If decompression fails, it is logged and this object gets no image. The
                        // offset has already moved past the block, so the next object's block
                        // still lines up.
                        decompressData = Lz4Utils.decompress(imageData, rawSize);
                    } catch (Exception e) {
                        e.printStackTrace();
                        Log.e("AmSw AI", e.getMessage());
                    }
                } else {
                    decompressData = DravonixUtil.copyRange(datas, imageOffset, rawSize);
                }

                if (decompressData != null) {

                    // base64解码
                    byte[] base64Bytes = DravonixUtil.decodeBase64Bytes(decompressData);

                    // If decodeByteArray can't build a Bitmap, the bean gets a null bitmap and a
                    // 0×0 size but keeps the byte count.
                    if (base64Bytes != null) {
                        // 图片大小
                        int byteSize = base64Bytes.length;
                        // Bitmap 创建
                        Bitmap bitmap = BitmapFactory.decodeByteArray(base64Bytes, 0, byteSize);

                        // 宽高
                        int width = bitmap != null ? bitmap.getWidth() : 0;
                        int height = bitmap != null ? bitmap.getHeight() : 0;

                        obstacleBean.setByteSize(byteSize);
                        obstacleBean.setBitmap(bitmap);
                        obstacleBean.setPicWidth(width);
                        obstacleBean.setPicHeight(height);
                    }

                }
            }

        }

        return objectList;
    }

    // 0x86 请求
    public static String encodeCommand134() {
        // A long request with no payload: length 1 is the command only, and the checksum byte
        // repeats 0x86.
        StringBuilder txData = new StringBuilder();
        txData.append(DravonixUtil.toHex2(0xab)); // head
        txData.append(DravonixUtil.toHex2(0x00)); // watch dog
        txData.append(String.format("%08x", 0x01).toUpperCase()); // dlen
        txData.append(DravonixUtil.toHex2(0x86)); // cmd
        txData.append(DravonixUtil.toHex2(0x86)); // checksum

        return txData.toString();
    }

    public static int parseCommand135Value(byte[] datas, int offset) {
        // Reads the long-frame value for command 0x87 at index 7, or returns 0.
        int protocol = DravonixUtil.readUnsignedByte(datas, offset + 6);
        int rst = 0;

        if (protocol == 0x87) {
            rst = DravonixUtil.readUnsignedByte(datas, offset + 7);
        }

        return rst;
    }

    // 50 对时
    public static String encodeTimeSync(int year, int month, int day, int hour) {
        // minute second 目前以0代替
        TimeZone tz = TimeZone.getDefault();
        // Whole hours of the default zone's raw offset, which leaves out daylight saving. Integer
        // division truncates toward zero, so UTC+5:30 gives 5 and UTC−3:30 gives −3.
        int IMM = tz.getRawOffset() / 3600000;

        // 时区字节处理 范围拓展
        String cimm = DravonixUtil.toHex2(IMM);
        // For a negative offset, toHex2 may return more than two characters. Keeping only the last
        // two leaves a single byte in the frame.
        if (IMM < 0 && cimm.length() > 2) {
            cimm = cimm.substring(cimm.length() - 2);
        }

        int minute = 0;
        int second = 0;

        // The checksum takes in the zone, year, month, day and hour. Minute and second are written
        // as 0 and are not added to it.
        String cs = DravonixUtil.addHexByte(0x32, IMM);
        cs = DravonixUtil.addHexByte(DravonixUtil.parseHex(cs), year);
        cs = DravonixUtil.addHexByte(DravonixUtil.parseHex(cs), month);
        cs = DravonixUtil.addHexByte(DravonixUtil.parseHex(cs), day);
        cs = DravonixUtil.addHexByte(DravonixUtil.parseHex(cs), hour);

        StringBuilder txData = new StringBuilder();
        txData.append(DravonixUtil.toHex2(0xaa)); // head
        txData.append(DravonixUtil.toHex2(0x00)); // watch dog
        // dlen 8 is the command plus seven one-byte fields.
        txData.append(DravonixUtil.toHex2(8)); // dlen
        txData.append(DravonixUtil.toHex2(0x32)); // cmd
        txData.append(cimm);
        txData.append(DravonixUtil.toHex2(year));
        txData.append(DravonixUtil.toHex2(month));
        txData.append(DravonixUtil.toHex2(minute));
        txData.append(DravonixUtil.toHex2(day));
        txData.append(DravonixUtil.toHex2(hour));
        txData.append(DravonixUtil.toHex2(second));
        txData.append(cs);

        return txData.toString();
    }

    // 51 勿扰模式
    public static AmSwDoNotDisturbBean parseDoNotDisturb(byte[] datas, int index) {
        // Reads a short 0x33 frame. After the head, watch dog 0 and dlen come seven bytes: the
        // enabled flag, start hour, start minute, end hour, end minute, then the cleaning and
        // charging flags. Any failed check returns a default bean.
        AmSwDoNotDisturbBean bean = new AmSwDoNotDisturbBean();

        int offset = index;

        int head = DravonixUtil.readUnsignedByte(datas, offset++);
        if (head != 0xaa) return bean;

        int watchDog = DravonixUtil.readUnsignedByte(datas, offset++);
        if (watchDog != 0x00) return bean;

        DravonixUtil.readUnsignedByte(datas, offset++);
        int cmd = DravonixUtil.readUnsignedByte(datas, offset++);

        if (cmd == 0x33) {
            int open = DravonixUtil.readUnsignedByte(datas, offset++);
            int startH = DravonixUtil.readUnsignedByte(datas, offset++);
            int startM = DravonixUtil.readUnsignedByte(datas, offset++);
            int endH = DravonixUtil.readUnsignedByte(datas, offset++);
            int endM = DravonixUtil.readUnsignedByte(datas, offset++);
            int cleaning = DravonixUtil.readUnsignedByte(datas, offset++);
            int charging = DravonixUtil.readUnsignedByte(datas, offset++);

            bean.setOpen(open);
            bean.setStartHour(startH);
            bean.setStartMinute(startM);
            bean.setEndHour(endH);
            bean.setEndMinute(endM);
            bean.setCleaning(cleaning);
            bean.setCharging(charging);
        }

        return bean;
    }

    // 48 定时
    public static String encodeTimers(List<AmSwTimer> timerList) {
        // Builds a short 0x30 frame. Its dlen depends on the room lists, so it is inserted once
        // the body is built. The payload is the fixed byte 8, a count, then for each timer:
        // enabled, week, hour, minute, room count, room ids, mode, suction, water and sweep count.
        int timerNumber = timerList.size();
        // The checksum starts from the command and the fixed 8, then takes in the count and each
        // timer field in the order written.
        String cs = DravonixUtil.addHexByte(0x30, 8);
        cs = DravonixUtil.addHexByte(DravonixUtil.parseHex(cs), timerNumber);

        StringBuilder txData = new StringBuilder();
        txData.append(DravonixUtil.toHex2(0xaa));
        txData.append(DravonixUtil.toHex2(0x00));
        // cmd，长度在最后插入
        txData.append(DravonixUtil.toHex2(0x30));
        txData.append(DravonixUtil.toHex2(8));
        txData.append(DravonixUtil.toHex2(timerNumber));

        int dlen = 3;

        // 循环定时开始
        for (AmSwTimer timer : timerList) {
            // 房间定时模式追加定时房间
            int roomNumber = timer.getRoomCount();

            txData.append(DravonixUtil.toHex2(timer.isEffectiveness() ? 1 : 0));
            cs = DravonixUtil.addHexByte(DravonixUtil.parseHex(cs), timer.isEffectiveness() ? 1 : 0);

            txData.append(DravonixUtil.toHex2(timer.getWeek()));
            cs = DravonixUtil.addHexByte(DravonixUtil.parseHex(cs), timer.getWeek());

            txData.append(DravonixUtil.toHex2(timer.getHour()));
            cs = DravonixUtil.addHexByte(DravonixUtil.parseHex(cs), timer.getHour());

            txData.append(DravonixUtil.toHex2(timer.getMinute()));
            cs = DravonixUtil.addHexByte(DravonixUtil.parseHex(cs), timer.getMinute());

            txData.append(DravonixUtil.toHex2(roomNumber));
            cs = DravonixUtil.addHexByte(DravonixUtil.parseHex(cs), roomNumber);

            // 房间定时模式时追加房间ID
            if (roomNumber > 0) {
                List<Integer> roomList = timer.getRoomIds();
                // getRoomCount ids are read from getRoomIds, so that list must hold at least that
                // many entries.
                for (int ii = 0; ii < roomNumber; ii++) {
                    int area = roomList.get(ii);
                    txData.append(DravonixUtil.toHex2(area));
                    cs = DravonixUtil.addHexByte(DravonixUtil.parseHex(cs), area);
                }
            }

            txData.append(DravonixUtil.toHex2(timer.getCleanMode()));
            cs = DravonixUtil.addHexByte(DravonixUtil.parseHex(cs), timer.getCleanMode());

            txData.append(DravonixUtil.toHex2(timer.getSuction()));
            cs = DravonixUtil.addHexByte(DravonixUtil.parseHex(cs), timer.getSuction());

            txData.append(DravonixUtil.toHex2(timer.getCistern()));
            cs = DravonixUtil.addHexByte(DravonixUtil.parseHex(cs), timer.getCistern());

            txData.append(DravonixUtil.toHex2(timer.getSweepCount()));
            cs = DravonixUtil.addHexByte(DravonixUtil.parseHex(cs), timer.getSweepCount());

            // Each timer adds five header bytes, its room ids and four setting bytes. Starting
            // from 3 (command, 8, count), one timer with two rooms gives 14.
            dlen = dlen + 5 + roomNumber + 4;
        }
        // 循环定时结束

        txData.insert(4, DravonixUtil.toHex2(dlen));
        txData.append(cs);

        return txData.toString();
    }

    // 49/69 解析定时
    public static AmSwLocalTimingBean parseLocalTiming(byte[] datas, int index) {
        // Dispatches timer frames. Short command 0x31 goes to V1. A long frame with 0x45 at index
        // 6 and mode 0x01 at index 7 goes to V2. Anything else returns an empty bean.
        AmSwLocalTimingBean timerBean = new AmSwLocalTimingBean();

        int head = DravonixUtil.readUnsignedByte(datas, index);
        if (head != 0xaa) return timerBean;

        int type = DravonixUtil.readUnsignedByte(datas, index + 1);

        // 短帧指令
        if (type == 0x00) {
            DravonixUtil.readUnsignedByte(datas, index + 2);
            int cmd = DravonixUtil.readUnsignedByte(datas, index + 3);
            if (cmd == 0x31) {
                timerBean = parseLocalTimingV1(datas, index);
            }
        } else if (type == 0x01) { // 长帧
            DravonixUtil.readUnsignedByte(datas, index + 2);
            int b = DravonixUtil.readUnsignedByte(datas, index + 6);
            if (b == 0x45) {
                int mode = DravonixUtil.readUnsignedByte(datas, index + 7);
                if (mode == 0x01) {
                    timerBean = parseLocalTimingV2(datas, index);
                }
            }
        }

        return timerBean;
    }

    // 解析定时 短帧指令
    public static AmSwLocalTimingBean parseLocalTimingV1(byte[] datas, int index) {
        // Reads from index 4: a byte stored as the version and a timer count. Each timer then
        // follows the layout encodeTimers writes: enabled, week, hour, minute, room count, ids,
        // mode, suction, water and sweep count. Timer ids are 1-based positions in the frame.
        AmSwLocalTimingBean timerBean = new AmSwLocalTimingBean();

        int offset = index;

        offset += 4;

        int open = DravonixUtil.readUnsignedByte(datas, offset++);
        timerBean.setVersion(open);

        int timerNumber = DravonixUtil.readUnsignedByte(datas, offset++);
        timerBean.setCount(timerNumber);

        List<AmSwTimer> timerList = new ArrayList<>();

        for (int i = 0; i < timerNumber; i++) {
            int enabled = DravonixUtil.readUnsignedByte(datas, offset++);
            int weekFlag = DravonixUtil.readUnsignedByte(datas, offset++);
            int hour = DravonixUtil.readUnsignedByte(datas, offset++);
            int minute = DravonixUtil.readUnsignedByte(datas, offset++);
            int roomNumber = DravonixUtil.readUnsignedByte(datas, offset++);

            List<Integer> roomList = new ArrayList<>();

            // 循环房间开始
            for (int ii = 0; ii < roomNumber; ii++) {
                int roomId = DravonixUtil.readUnsignedByte(datas, offset++);
                roomList.add(roomId);
            }
            // 循环房间结束

            int mode = DravonixUtil.readUnsignedByte(datas, offset++);
            int suction = DravonixUtil.readUnsignedByte(datas, offset++);
            int cistern = DravonixUtil.readUnsignedByte(datas, offset++);
            int style = DravonixUtil.readUnsignedByte(datas, offset++);

            AmSwTimer timer = new AmSwTimer();
            timer.setId(i + 1);
            timer.setEffectiveness(enabled == 1);
            timer.setWeek(weekFlag);
            timer.setHour(hour);
            timer.setMinute(minute);
            timer.setRoomCount(roomNumber);
            timer.setRoomIds(roomList);
            timer.setCleanMode(mode);
            timer.setSuction(suction);
            timer.setCistern(cistern);
            timer.setSweepCount(style);

            timerList.add(timer);
        }

        timerBean.setTimers(timerList);

        return timerBean;
    }

    // 解析定时 长帧指令
    public static AmSwLocalTimingBean parseLocalTimingV2(byte[] datas, int index) {
        // Reads from index 8, as in V1, but each timer adds a two-byte map id after the minute,
        // one unread byte after the room ids, and a zone count with four-byte zone ids before the
        // settings. For example, a timer with 1 room and 2 zones spans 4 + 2 + 1 + 1 + 1 + 1 + 8 +
        // 4 = 22 bytes.
        AmSwLocalTimingBean timerBean = new AmSwLocalTimingBean();

        int offset = index;

        offset += 8;

        int open = DravonixUtil.readUnsignedByte(datas, offset++);
        timerBean.setVersion(open);

        int timerNumber = DravonixUtil.readUnsignedByte(datas, offset++);
        timerBean.setCount(timerNumber);

        List<AmSwTimer> timerList = new ArrayList<>();

        for (int i = 0; i < timerNumber; i++) {
            int enabled = DravonixUtil.readUnsignedByte(datas, offset++);
            int weekFlag = DravonixUtil.readUnsignedByte(datas, offset++);
            int hour = DravonixUtil.readUnsignedByte(datas, offset++);
            int minute = DravonixUtil.readUnsignedByte(datas, offset++);

            int mapId = DravonixUtil.readUInt16(datas, offset);
            offset += 2;

            int roomNumber = DravonixUtil.readUnsignedByte(datas, offset++);

            List<Integer> roomList = new ArrayList<>();

            // 循环房间开始
            for (int ii = 0; ii < roomNumber; ii++) {
                int roomId = DravonixUtil.readUnsignedByte(datas, offset++);
                roomList.add(roomId);
            }
            // 循环房间结束

            offset += 1;

            int zoneNumber = DravonixUtil.readUnsignedByte(datas, offset++);

            List<Integer> zoneList = new ArrayList<>();

            // 循环区域开始
            for (int iii = 0; iii < zoneNumber; iii++) {
                // Zone ids are read relative to offset. The offset then moves once, by 4 × count,
                // after the loop.
                int zoneId = DravonixUtil.readInt32(datas, offset + iii * 4);

                zoneList.add(zoneId);
            }
            // 循环区域结束

            offset += zoneNumber * 4;

            int mode = DravonixUtil.readUnsignedByte(datas, offset++);
            int suction = DravonixUtil.readUnsignedByte(datas, offset++);
            int cistern = DravonixUtil.readUnsignedByte(datas, offset++);
            int style = DravonixUtil.readUnsignedByte(datas, offset++);

            AmSwTimer timer = new AmSwTimer();
            timer.setId(i + 1);
            timer.setEffectiveness(enabled == 1);
            timer.setWeek(weekFlag);
            timer.setHour(hour);
            timer.setMinute(minute);
            timer.setMapId(mapId);
            timer.setRoomCount(roomNumber);
            timer.setRoomIds(roomList);
            timer.setZoomNumber(zoneNumber);
            timer.setZoneIds(zoneList);
            timer.setCleanMode(mode);
            timer.setSuction(suction);
            timer.setCistern(cistern);
            timer.setSweepCount(style);

            timerList.add(timer);
        }

        timerBean.setTimers(timerList);

        return timerBean;
    }

}
