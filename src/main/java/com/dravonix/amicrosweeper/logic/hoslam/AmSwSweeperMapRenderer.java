/*
 * Renders a map bean's per-cell byte array, room polygons and route points into ARGB_8888 bitmaps,
 * plus one helper that turns an object-recognition payload into a bitmap. buildMap checks the size
 * and then picks a pipeline by the bean's version. The smart pipeline either colours cells per
 * room or stacks three layers: bottom, room polygons, then a block/background overlay. The smear
 * pipeline fills room polygons and lays a bottom overlay on top. The wall code finds an effective
 * range, then runs four clip passes in a fixed order to trace a boundary polygon, or fits straight
 * wall lines to edge points. The static thresholds below are shared by the range and clip code,
 * and each method but fitsPixelBuffer holds the class lock.
 */
package com.dravonix.amicrosweeper.logic.hoslam;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Point;
import android.graphics.PointF;
import android.util.Log;

import androidx.annotation.Keep;

import com.dravonix.amicrosweeper.logic.AmSwMapRenderer;
import com.dravonix.amicrosweeper.logic.base.AmSwMapView;
import com.dravonix.amicrosweeper.logic.bean.AmSwMapBean;
import com.dravonix.amicrosweeper.logic.bean.AmSwObjectBean;
import com.dravonix.amicrosweeper.logic.bean.AmSwRoomBean;
import com.dravonix.amicrosweeper.logic.bean.AmSwRouteBean;
import com.dravonix.amicrosweeper.logic.hoslam.bean.AmSwEffectiveRange;
import com.dravonix.amicrosweeper.logic.util.DravonixUtil;
import com.dravonix.amicrosweeper.logic.util.GeometryHelper;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

@Keep
public class AmSwSweeperMapRenderer extends AmSwMapRenderer {

    /**
     * Run-length threshold in grid cells, shared by the range and clip code. A gap counts only
     * after more than 20 free cells in a row (count > 20, so at least 21). The clip passes read
     * their first probe line this many cells in from the range edge. A row or column enters the
     * effective range only with more than 20 counted cells. Because it is static and not final,
     * changing it affects every later call.
     */
    private static int mEffectivePixelLengthOfMap = 20;//定义有效像素长度（网格距离）
    /**
     * 有效范围角落和最近点之间的可容忍间距（既有效范围的容错距离）
     */
    private static int mAlloableRangeBetweenCornerAndCloest = 5;//定义容错距离（网格距离）
    /**
     * Look-ahead distance in cells used by the clip passes. When the widest gap in a scan line
     * shrinks by more than the tolerance, the cell this far ahead in the scan direction, at the
     * middle of the original gap, is read. If that cell is bottom or block the pass stops;
     * otherwise the gap narrows and the scan goes on.
     */
    private static int mJudgePixelLength = 20;//定义判断像素距离（网格距离）

    /**
     * whether a width x height ARGB_8888 pixel buffer can be addressed with int indexes
     */
    private static boolean fitsPixelBuffer(int width, int height) {
        // The product is taken in long, so a huge map cannot wrap the int multiply that later
        // sizes the byte arrays (width * height * 4). For example, 1000 x 1000 gives 4,000,000
        // bytes and passes. 30000 x 20000 gives 2.4e9, above Integer.MAX_VALUE (about 2.147e9),
        // and fails. Zero or negative sides also fail.
        return width > 0 && height > 0 && (long) width * height * 4 <= Integer.MAX_VALUE;
    }

    /**
     * ai object recognition
     * type = 3 buf
     * type = 5 jpg
     */

    public static synchronized Bitmap buildBitmap4AiObjectRecognition(AmSwObjectBean _objectBean) {
        Bitmap bitmap = null;
        // Returns null for a null bean, null pixel data, a non-positive or oversized picture, or
        // any type other than 3 or 5. Only after these checks may width * height * 4 be used as an
        // array size.
        if (_objectBean != null) {
            final int width = _objectBean.getPicWidth();
            final int height = _objectBean.getPicHeight();
            final int type = _objectBean.getType();
            final byte[] pixelData = _objectBean.getPixelData();
            if (pixelData != null && width > 0 && height > 0 && fitsPixelBuffer(width, height)) {

                // Type 3 carries packed 3-byte RGB pixels. Each becomes 4 bytes in r, g, b, a
                // order, the per-pixel byte order that copyPixelsFromBuffer reads for ARGB_8888,
                // with alpha forced to opaque.
                if (type == 3) {//rgb buffer
                    byte[] pixelData_all = null;
                    // Number of whole 3-byte pixels in the source, used as an upper bound on the
                    // pixel index. For example, 30 bytes gives 10.
                    int position_alpha = pixelData.length / 3;
                    final int alpha_ = 255;
                    pixelData_all = new byte[width * height * 4];
                    int red = 0;
                    int green = 0;
                    int blue = 0;
                    for (int i = 0; i < width * height; i++) {
                        // A pixel is copied only when all three of its source bytes exist. The
                        // long cast keeps i * 3 from wrapping. With 10 bytes of data, pixel 2
                        // reads bytes 6..8 and is copied; pixel 3 would need byte 11, so it turns
                        // transparent.
                        if (i <= position_alpha && (long) i * 3 + 2 < pixelData.length) {
                            int rgb = DravonixUtil.readInt24(pixelData, i * 3);
                            // The byte casts below keep only the low 8 bits, so the shifts need no
                            // mask. An rgb of 0x123456 yields red 0x12, green 0x34 and blue 0x56.
                            red = rgb >> 16;
                            green = rgb >> 8;
                            blue = rgb;
                            pixelData_all[i * 4] = (byte) red;//r
                            pixelData_all[i * 4 + 1] = (byte) green;//g
                            pixelData_all[i * 4 + 2] = (byte) blue;//b
                            pixelData_all[i * 4 + 3] = (byte) alpha_;
                        } else {
                            // Pixels with no source data are fully transparent zeros, so short
                            // data leaves the lower part of the picture see-through instead of
                            // failing.
                            pixelData_all[i * 4] = (byte) 0;//r
                            pixelData_all[i * 4 + 1] = (byte) 0;//g
                            pixelData_all[i * 4 + 2] = (byte) 0;//b
                            pixelData_all[i * 4 + 3] = (byte) 0x00;
                        }
                    }
                    // The expanded buffer holds exactly width * height * 4 bytes, matching what
                    // copyPixelsFromBuffer needs for a width x height ARGB_8888 bitmap.
                    bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
                    bitmap.copyPixelsFromBuffer(ByteBuffer.wrap(pixelData_all));
                } else if (type == 5) {//jpg
                    // Type 5 is handed whole to BitmapFactory, so the decoded size comes from the
                    // image data, not from the bean's width and height. decodeByteArray yields
                    // null when the bytes cannot be decoded.
                    bitmap = BitmapFactory.decodeByteArray(pixelData, 0, pixelData.length);
                }
            }
        }
        // Null here means the type was neither 3 nor 5 or a precondition failed; callers must
        // handle it.
        return bitmap;
    }

    /**
     * build map
     *
     */

    public static synchronized Bitmap buildMap(final AmSwMapBean _mapBean, AmSwMapView _mapView) {
        // The guard runs before any pipeline, so every builder below can size width * height * 4
        // arrays without overflow. Null, empty or oversized maps give null.
        if (_mapBean == null || _mapBean.getMapWidth() <= 0 || _mapBean.getMapHeight() <= 0
                || !fitsPixelBuffer(_mapBean.getMapWidth(), _mapBean.getMapHeight())) {
            return null;
        }
        // Version 0x01 selects the smart pipeline and 0x10 the smear pipeline. Any other value,
        // such as 0x02, falls back to the normal per-cell renderer.
        if (_mapBean.getVersion() == 0x01) {
            return buildMap4Smart(_mapBean, _mapView);
        } else if (_mapBean.getVersion() == 0x10) {
            return buildMap4Smear(_mapBean, _mapView);
        } else {
            return buildMap4Normal(_mapBean, _mapView);
        }
    }

    /**
     * Colours each cell from the entries toBitPairs returns. An entry that parses to 0 gets the
     * bottom colour, 1 gets the block colour, and anything else gets the background colour. The
     * result is then scaled by the view's bitmapScale.
     */
    private static synchronized Bitmap buildMap4Normal(final AmSwMapBean _mapBean, AmSwMapView _mapView) {
        final int width = _mapBean.getMapWidth();
        final int height = _mapBean.getMapHeight();
        byte[] pixelData = _mapBean.getPixelData();
        Bitmap bitmap = null;
        // The list is indexed by cell: entry i describes cell i of the row-major grid (index = y *
        // width + x).
        List<String> map = DravonixUtil.toBitPairs(pixelData, 0, pixelData.length);
        // With empty pixel data no bitmap is built, and null is passed on to enlargeBitmap.
        if (pixelData.length > 0) {
            byte[] pixelData_ = null;
            final int width_height = width * height;
            pixelData_ = new byte[width_height * 4];
            for (int i = 0; i < width_height; i++) {
                if (i < width_height) {
                    try {
                        // Cells past the end of the list get the background colour, so a short
                        // payload still fills the whole grid.
                        if (i <= map.size() - 1) {
                            final int result = DravonixUtil.parseHex(map.get(i));
                            switch (result) {
                                case 0: {//bottom
                                    // Colours are packed ARGB ints: >> 16 gives red, >> 8 green,
                                    // the low byte blue, and >> 24 alpha, each narrowed by the
                                    // byte cast. For 0x80FF0000 this writes r 0xFF, g 0x00, b
                                    // 0x00, a 0x80.
                                    pixelData_[i * 4] = (byte) (_mapView.getMapBottomColor() >> 16);//r;
                                    pixelData_[i * 4 + 1] = (byte) (_mapView.getMapBottomColor() >> 8);//g;
                                    pixelData_[i * 4 + 2] = (byte) (_mapView.getMapBottomColor());//b;
                                    pixelData_[i * 4 + 3] = (byte) (_mapView.getMapBottomColor() >> 24);//a;
                                }
                                break;
                                case 1: {//block
                                    pixelData_[i * 4] = (byte) (_mapView.getMapBlockColor() >> 16);//r;
                                    pixelData_[i * 4 + 1] = (byte) (_mapView.getMapBlockColor() >> 8);//g;
                                    pixelData_[i * 4 + 2] = (byte) (_mapView.getMapBlockColor());//b;
                                    pixelData_[i * 4 + 3] = (byte) (_mapView.getMapBlockColor() >> 24);//a;

                                }
                                break;
                                default: {//background
                                    pixelData_[i * 4] = (byte) (_mapView.getMapBackgroundColor() >> 16);//r;
                                    pixelData_[i * 4 + 1] = (byte) (_mapView.getMapBackgroundColor() >> 8);//g;
                                    pixelData_[i * 4 + 2] = (byte) (_mapView.getMapBackgroundColor());//b;
                                    pixelData_[i * 4 + 3] = (byte) (_mapView.getMapBackgroundColor() >> 24);//a;
                                }
                            }
                        } else {//background
                            pixelData_[i * 4] = (byte) (_mapView.getMapBackgroundColor() >> 16);//r
                            pixelData_[i * 4 + 1] = (byte) (_mapView.getMapBackgroundColor() >> 8);//g
                            pixelData_[i * 4 + 2] = (byte) (_mapView.getMapBackgroundColor());//b
                            pixelData_[i * 4 + 3] = (byte) (_mapView.getMapBackgroundColor() >> 24);//a
                        }
                    } catch (Exception ex) {
                        // A failure stops the loop. Cells not yet written keep the zeros Java puts
                        // in a new array, so they appear transparent; the cells done so far are
                        // still drawn.
                        ex.printStackTrace();
                        break;
                    }
                }
            }
            bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            bitmap.copyPixelsFromBuffer(ByteBuffer.wrap(pixelData_));
        }
        // The bitmap holds one pixel per cell; enlargeBitmap applies the view scale so that cell
        // coordinates times bitmapScale match the drawn size.
        return AmSwMapRenderer.enlargeBitmap(bitmap, _mapView.getBitmapScale());
    }

    private static synchronized Bitmap buildMap4Smart(final AmSwMapBean _mapBean, AmSwMapView _mapView) {
        // With useNormal, each bottom cell is coloured by its room id in a single pass. Otherwise
        // three layers are stacked: the bottom layer is built first, room polygons are painted
        // onto it, and the block/background overlay is drawn last so blocks sit above polygon
        // edges.
        if (_mapView.useNormal()) {
            return buildMapNormalLayout4Smart(_mapBean, _mapView);
        } else {
            return buildMapOutputLayout4Smart(_mapBean, _mapView, buildMapRoomLayout4Smart(buildMapBottomLayout4Smart(_mapBean, _mapView), _mapBean, _mapView));
        }
    }

    public static synchronized Bitmap buildMap4Smear(final AmSwMapBean _mapBean, AmSwMapView _mapView) {
        // The smear version is rendered entirely by the room layout routine, which also adds the
        // bottom overlay.
        return buildMapRoomLayout4Smear(_mapBean, _mapView);
    }

    /**
     * First smart layer. Cells whose low bits are 0 get the bottom colour; every other cell, and
     * every cell past the end of the data, stays fully transparent so the later layers decide
     * them. The layer is returned already scaled.
     */
    private static synchronized Bitmap buildMapBottomLayout4Smart(final AmSwMapBean _mapBean, AmSwMapView _mapView) {
        final int width = _mapBean.getMapWidth();
        final int height = _mapBean.getMapHeight();
        final byte[] pixelData_ = _mapBean.getPixelData();
        Bitmap bitmap = null;
        if (pixelData_.length > 0) {
            byte[] pixelData = null;
            final int width_height = width * height;
            pixelData = new byte[width_height * 4];
            for (int i = 0; i < width_height; i++) {
                if (i < width_height && i <= pixelData_.length - 1) {
                    try {
                        final String currentValue = DravonixUtil.toBinary8(pixelData_[i]);
                        final int result = DravonixUtil.parseLowBits(currentValue);
                        // A non-zero value leaves the pixel clear. Only bottom cells are painted
                        // in this layer.
                        if (result != 0) {
                            pixelData[i * 4] = (byte) 0x00;//r = 00;
                            pixelData[i * 4 + 1] = (byte) 0x00;//g = 00;
                            pixelData[i * 4 + 2] = (byte) 0x00;//b = 00;
                            pixelData[i * 4 + 3] = (byte) 0x00;//a = 00;
                        } else {//bottom
                            pixelData[i * 4] = (byte) (_mapView.getMapBottomColor() >> 16);//r;
                            pixelData[i * 4 + 1] = (byte) (_mapView.getMapBottomColor() >> 8);//g;
                            pixelData[i * 4 + 2] = (byte) (_mapView.getMapBottomColor());//b;
                            pixelData[i * 4 + 3] = (byte) (_mapView.getMapBottomColor() >> 24);//a;
                        }
                    } catch (Exception ex) {
                        ex.printStackTrace();
                        // On a failure the loop stops, and the remaining cells keep their zero
                        // (transparent) bytes.
                        break;
                    }
                } else {
                    pixelData[i * 4] = (byte) 0x00;//r = 00;
                    pixelData[i * 4 + 1] = (byte) 0x00;//g = 00;
                    pixelData[i * 4 + 2] = (byte) 0x00;//b = 00;
                    pixelData[i * 4 + 3] = (byte) 0x00;//a = 00;
                }
            }
            bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            bitmap.copyPixelsFromBuffer(ByteBuffer.wrap(pixelData));
        }
        return AmSwMapRenderer.enlargeBitmap(bitmap, _mapView.getBitmapScale());
    }

    /**
     * Single-pass smart render. Low bits 1 give block colour. Low bits 0 take the colour of the
     * room whose id equals the cell's high bits, with a separate palette for selected rooms. Any
     * other value, and cells past the data, get the background colour.
     */
    private static synchronized Bitmap buildMapNormalLayout4Smart(final AmSwMapBean _mapBean, AmSwMapView _mapView) {
        final int width = _mapBean.getMapWidth();
        final int height = _mapBean.getMapHeight();
        byte[] pixelData_ = _mapBean.getPixelData();
        Bitmap bitmap = null;
        if (pixelData_.length > 0) {
            byte[] pixelData = null;
            final int width_height = width * height;
            pixelData = new byte[width_height * 4];
            for (int i = 0; i < width_height; i++) {
                if (i < width_height && i <= pixelData_.length - 1) {
                    try {
                        String value = DravonixUtil.toBinary8(pixelData_[i]);

                        final int address_value = DravonixUtil.parseLowBits(value);
                        switch (address_value) {

                            case 1: {//block
                                pixelData[i * 4] = (byte) (_mapView.getMapBlockColor() >> 16);//r;
                                pixelData[i * 4 + 1] = (byte) (_mapView.getMapBlockColor() >> 8);//g;
                                pixelData[i * 4 + 2] = (byte) (_mapView.getMapBlockColor());//b;
                                pixelData[i * 4 + 3] = (byte) (_mapView.getMapBlockColor() >> 24);//a;
                            }
                            break;
                            case 0: {
                                final int _number = DravonixUtil.parseHighBits(value);
                                // Only high-bit values from 0 to 31 (0b11111) are looked up as
                                // room ids; bottom cells with larger values get the plain bottom
                                // colour.
                                if ((_number >= 0 && _number <= 0b11111)) {
                                    int[] colors = _mapView.getAreaColors();
                                    int[] highLightColors = _mapView.getAreaHighlightColors();
                                    List<AmSwRoomBean> roomList = _mapBean.getRoomBeanList();
                                    int color = _mapView.getMapBottomColor();
                                    // The high bits are the cell's room id; a cell whose id
                                    // matches no room keeps the bottom color.
                                    for (AmSwRoomBean area : roomList) {
                                        // The loop does not stop at a match, so when several rooms
                                        // share an id the last one in the list decides the colour.
                                        if (area.getRoomId() != _number) {
                                            continue;
                                        }
                                        int colorNumber = area.getColorNumber();
                                        if (area.isSelected()) {
                                            // Colour numbers past the palette wrap around:
                                            // colorNumber 7 with a 5-entry highlight palette picks
                                            // index 2.
                                            if (colorNumber > (highLightColors.length - 1)) {
                                                colorNumber = colorNumber % highLightColors.length;
                                            }
                                            color = highLightColors[colorNumber];
                                        } else {
                                            if (colorNumber > (colors.length - 1)) {
                                                colorNumber = colorNumber % colors.length;
                                            }
                                            color = colors[colorNumber];
                                        }

                                    }
                                    // The chosen packed ARGB colour is split into r, g, b, a bytes
                                    // the same way as the fixed colours above.
                                    pixelData[i * 4] = (byte) (color >> 16);//r
                                    pixelData[i * 4 + 1] = (byte) (color >> 8);//g
                                    pixelData[i * 4 + 2] = (byte) (color);//b
                                    pixelData[i * 4 + 3] = (byte) (color >> 24);//a

                                } else {//bottom
                                    pixelData[i * 4] = (byte) (_mapView.getMapBottomColor() >> 16);//r;
                                    pixelData[i * 4 + 1] = (byte) (_mapView.getMapBottomColor() >> 8);//g;
                                    pixelData[i * 4 + 2] = (byte) (_mapView.getMapBottomColor());//b;
                                    pixelData[i * 4 + 3] = (byte) (_mapView.getMapBottomColor() >> 24);//a;

                                }
                            }
                            break;
                            default: {//background
                                pixelData[i * 4] = (byte) (_mapView.getMapBackgroundColor() >> 16);//r;
                                pixelData[i * 4 + 1] = (byte) (_mapView.getMapBackgroundColor() >> 8);//g;
                                pixelData[i * 4 + 2] = (byte) (_mapView.getMapBackgroundColor());//b;
                                pixelData[i * 4 + 3] = (byte) (_mapView.getMapBackgroundColor() >> 24);//a;

                            }
                            break;
                        }
                    } catch (Exception ex) {
                        ex.printStackTrace();
                        break;
                    }
                } else {
                    // Cells beyond the end of the pixel data are painted as background, keeping
                    // the bitmap fully covered.
                    pixelData[i * 4] = (byte) (_mapView.getMapBackgroundColor() >> 16);//r
                    pixelData[i * 4 + 1] = (byte) (_mapView.getMapBackgroundColor() >> 8);//g
                    pixelData[i * 4 + 2] = (byte) (_mapView.getMapBackgroundColor());//b
                    pixelData[i * 4 + 3] = (byte) (_mapView.getMapBackgroundColor() >> 24);//a
                }
            }
            bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            bitmap.copyPixelsFromBuffer(ByteBuffer.wrap(pixelData));
        }
        return AmSwMapRenderer.enlargeBitmap(bitmap, _mapView.getBitmapScale());
    }

    /**
     * Third smart layer. Block cells get the block colour; bottom cells stay transparent so the
     * room polygons below show through; all other cells, and cells past the data, get the
     * background colour. The scaled overlay is drawn at the origin onto inputBitmap, which is
     * changed in place and returned.
     */
    private static synchronized Bitmap buildMapOutputLayout4Smart(final AmSwMapBean _mapBean, AmSwMapView _mapView, Bitmap inputBitmap) {
        int bitmapScale = _mapView.getBitmapScale();
        final int width = _mapBean.getMapWidth();
        final int height = _mapBean.getMapHeight();
        byte[] pixelData_ = _mapBean.getPixelData();
        Bitmap bitmap = null;
        // If either the pixel data is empty or the room layer is null, inputBitmap is returned
        // untouched.
        if (pixelData_.length > 0 && inputBitmap != null) {
            byte[] pixelData = null;
            final int width_height = width * height;
            pixelData = new byte[width_height * 4];
            for (int i = 0; i < width_height; i++) {
                if (i < width_height && i <= pixelData_.length - 1) {
                    try {
                        final String currentValue = DravonixUtil.toBinary8(pixelData_[i]);
                        final int result = DravonixUtil.parseLowBits(currentValue);
                        switch (result) {
                            case 1: {//block
                                pixelData[i * 4] = (byte) (_mapView.getMapBlockColor() >> 16);//r;
                                pixelData[i * 4 + 1] = (byte) (_mapView.getMapBlockColor() >> 8);//g;
                                pixelData[i * 4 + 2] = (byte) (_mapView.getMapBlockColor());//b;
                                pixelData[i * 4 + 3] = (byte) (_mapView.getMapBlockColor() >> 24);//a;
                            }
                            break;
                            // Transparent on purpose: the room fills painted in the earlier layer
                            // must stay visible wherever the map has bottom cells.
                            case 0: {//bottom
                                pixelData[i * 4] = (byte) 0x00;//r = 00;
                                pixelData[i * 4 + 1] = (byte) 0x00;//g = 00;
                                pixelData[i * 4 + 2] = (byte) 0x00;//b = 00;
                                pixelData[i * 4 + 3] = (byte) 0x00;//a = 00;
                            }
                            break;
                            default: {//background
                                pixelData[i * 4] = (byte) (_mapView.getMapBackgroundColor() >> 16);//r;
                                pixelData[i * 4 + 1] = (byte) (_mapView.getMapBackgroundColor() >> 8);//g;
                                pixelData[i * 4 + 2] = (byte) (_mapView.getMapBackgroundColor());//b;
                                pixelData[i * 4 + 3] = (byte) (_mapView.getMapBackgroundColor() >> 24);//a;
                            }
                            break;
                        }
                    } catch (Exception ex) {
                        ex.printStackTrace();
                        break;
                    }
                } else {
                    pixelData[i * 4] = (byte) (_mapView.getMapBackgroundColor() >> 16);//r
                    pixelData[i * 4 + 1] = (byte) (_mapView.getMapBackgroundColor() >> 8);//g
                    pixelData[i * 4 + 2] = (byte) (_mapView.getMapBackgroundColor());//b
                    pixelData[i * 4 + 3] = (byte) (_mapView.getMapBackgroundColor() >> 24);//a
                }
            }
            bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            bitmap.copyPixelsFromBuffer(ByteBuffer.wrap(pixelData));
            // new Canvas(inputBitmap) needs a mutable bitmap. The overlay is scaled first, so both
            // bitmaps use the same cell-to-pixel factor and line up at the origin.
            Canvas canvas = new Canvas(inputBitmap);
            canvas.drawBitmap(AmSwMapRenderer.enlargeBitmap(bitmap, bitmapScale), 0, 0, null);
            return inputBitmap;
        }
        return inputBitmap;
    }

    /**
     * Builds a smear-style bottom overlay. Bottom cells (low bits 0) get one fixed opaque colour
     * written as r, g, b, a bytes; every other cell, and cells past the data, are transparent. The
     * result is scaled by bitmapScale.
     */
    private static synchronized Bitmap buildMapOutputLayout4Smear(final AmSwMapBean _mapBean, AmSwMapView _mapView) {
        int bitmapScale = _mapView.getBitmapScale();
        final int width = _mapBean.getMapWidth();
        final int height = _mapBean.getMapHeight();
        byte[] pixelData_ = _mapBean.getPixelData();
        Bitmap bitmap = null;
        if (pixelData_.length > 0) {
            byte[] pixelData = null;
            final int width_height = width * height;
            pixelData = new byte[width_height * 4];
            for (int i = 0; i < width_height; i++) {
                if (i < width_height && i <= pixelData_.length - 1) {
                    try {
                        final String currentValue = DravonixUtil.toBinary8(pixelData_[i]);
                        final int result = DravonixUtil.parseLowBits(currentValue);
                        switch (result) {
                            case 0: {//bottom
                                pixelData[i * 4] = (byte) 0xd0;//r;
                                pixelData[i * 4 + 1] = (byte) 0xe3;//g;
                                pixelData[i * 4 + 2] = (byte) 0xfa;//b;
                                pixelData[i * 4 + 3] = (byte) 0xff;//a;
                            }
                            break;
                            default: {
                                pixelData[i * 4] = (byte) 0x00;//r = 00;
                                pixelData[i * 4 + 1] = (byte) 0x00;//g = 00;
                                pixelData[i * 4 + 2] = (byte) 0x00;//b = 00;
                                pixelData[i * 4 + 3] = (byte) 0x00;//a = 00;
                            }
                            break;
                        }
                    } catch (Exception ex) {
                        // On a failure the rest of the overlay stays transparent.
                        ex.printStackTrace();
                        break;
                    }
                } else {
                    pixelData[i * 4] = (byte) 0x00;//r = 00;
                    pixelData[i * 4 + 1] = (byte) 0x00;//g = 00;
                    pixelData[i * 4 + 2] = (byte) 0x00;//b = 00;
                    pixelData[i * 4 + 3] = (byte) 0x00;//a = 00;
                }
            }
            bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            bitmap.copyPixelsFromBuffer(ByteBuffer.wrap(pixelData));
            bitmap.extractAlpha();
        }
        return AmSwMapRenderer.enlargeBitmap(bitmap, bitmapScale);
    }

    /**
     * Paints each room's vertex polygon onto the given bitmap with a filled, anti-aliased paint.
     * Vertices are in cells and are multiplied by bitmapScale to match the scaled bottom layer.
     * The bitmap is modified in place and returned; a null bitmap or an empty or missing room list
     * returns the input unchanged.
     */
    private static synchronized Bitmap buildMapRoomLayout4Smart(Bitmap _bitmap, final AmSwMapBean _mapBean, AmSwMapView _mapView) {
        List<AmSwRoomBean> roomBeanList = _mapBean.getRoomBeanList();
        if (roomBeanList == null || roomBeanList.size() <= 0 || _bitmap == null) {
            return _bitmap;
        }
        int bitmapScale = _mapView.getBitmapScale();
        int[] colors = _mapView.getAreaColors();
        int[] highLightColors = _mapView.getAreaHighlightColors();
        Canvas canvas = new Canvas(_bitmap);
        Paint paint = new Paint();
        paint.setStrokeWidth(bitmapScale / 2.0F);
        paint.setAntiAlias(true);
        paint.setStrokeJoin(Paint.Join.MITER);
        paint.setStyle(Paint.Style.FILL);
        paint.setDither(true);
        Path path = new Path();
        for (AmSwRoomBean area : roomBeanList) {
            // The one Path object is reset for each room so that polygons never merge into one
            // shape.
            path.reset();
            int colorNumber = area.getColorNumber();
            List<PointF> vertexList = area.getVertexList();
            final int count = vertexList.size();
            for (int i = 0; i < count; i++) {
                PointF vertex = vertexList.get(i);
                final float x = vertex.x * bitmapScale;
                final float y = vertex.y * bitmapScale;
                // The first vertex opens the shape and the last one closes it. A room with a
                // single vertex only gets a moveTo, so nothing visible is filled.
                if (i == 0) {
                    path.moveTo(x, y);
                } else {
                    path.lineTo(x, y);
                    if (i == (count - 1)) {
                        path.close();
                    }
                }
            }
            int color = 0x000000;
            if (area.isSelected()) {
                // Selected rooms use the highlight palette and others the normal palette, both
                // indexed by colorNumber wrapped modulo the palette length; for example, 9 with 4
                // colours gives 1.
                if (colorNumber > (highLightColors.length - 1)) {
                    colorNumber = colorNumber % highLightColors.length;
                }
                color = highLightColors[colorNumber];
            } else {
                if (colorNumber > (colors.length - 1)) {
                    colorNumber = colorNumber % colors.length;
                }
                color = colors[colorNumber];
            }
            // Paint is reused across rooms, so the colour must be set again before each drawPath.
            paint.setColor(color);
            canvas.drawPath(path, paint);
        }
        return _bitmap;
    }

    /**
     * Smear rendering in three passes over the rooms, then a bottom overlay. The bitmap is width *
     * bitmapScale by height * bitmapScale. Each room's outside outline is filled with its colour
     * and edged in gray. Its inner outline is painted white, then covered with its colour at
     * partial alpha. Last, unless the route is hidden, bottom cells are covered with one fixed
     * colour.
     */
    public static synchronized Bitmap buildMapRoomLayout4Smear(final AmSwMapBean _mapBean, AmSwMapView _mapView) {
        final int width = _mapBean.getMapWidth();
        final int height = _mapBean.getMapHeight();
        int maxX = 0;
        int maxY = 0;
        int minX = 0;
        int minY = 0;
        int bitmapScale = _mapView.getBitmapScale();
        Bitmap bitmap = null;
        Bitmap _bitmap = null;

        List<AmSwRoomBean> roomBeanList = _mapBean.getRoomBeanList();
        if (roomBeanList != null && roomBeanList.size() > 0) {
            for (AmSwRoomBean area : roomBeanList) {
                List<PointF> vertexList = area.getVertexList();
                final int count = vertexList.size();
                if (count > 2) {
                    for (int i = 0; i < count; i++) {
                        PointF vertex = vertexList.get(i);
                        final float x = vertex.x;
                        final float y = vertex.y;
                        if (x < minX) {
                            minX = (int) x;
                        }
                        if (x > maxX) {
                            maxX = (int) x;
                        }
                        if (y < minY) {
                            minY = (int) y;
                        }
                        if (y > maxY) {
                            maxY = (int) y;
                        }
                    }
                }
            }
            Math.max(maxX - minX, width);
            Math.max(maxY - minY, height);
            // The canvas size follows only the map size and scale: a 200 x 150 map at scale 4
            // gives an 800 x 600 bitmap.
            _bitmap = Bitmap.createBitmap(width * bitmapScale, height * bitmapScale, Bitmap.Config.ARGB_8888);
            bitmap = _bitmap;
            Path path = new Path();
            Canvas canvas = new Canvas(bitmap);
            Paint pathPaint = new Paint();
            pathPaint.setStrokeWidth(1);
            pathPaint.setAntiAlias(true);
            pathPaint.setStrokeJoin(Paint.Join.MITER);
            pathPaint.setDither(true);
            int[] colors = _mapView.getAreaColors();
            int[] highLightColors = _mapView.getAreaHighlightColors();
            for (AmSwRoomBean area : roomBeanList) {
                path.reset();
                // The first pass uses getOutsideVertexList. Rooms with two or fewer vertices are
                // skipped because they enclose no area.
                List<PointF> vertexList = area.getOutsideVertexList();
                final int count = vertexList.size();
                if (count > 2) {
                    for (int i = 0; i < count; i++) {
                        PointF vertex = vertexList.get(i);
                        final float x = vertex.x;
                        final float y = vertex.y;
                        if (i == 0) {
                            path.moveTo(x * bitmapScale, y * bitmapScale);
                        } else {
                            path.lineTo(x * bitmapScale, y * bitmapScale);
                            if (i == (count - 1)) {
                                path.close();
                            }
                        }
                    }

                    // Here the palette index comes from the room id, not from colorNumber.
                    // Negative ids use entry 0, and large ids wrap: id 12 with 5 colours gives 2.
                    int color = 0xffffffff;
                    int roomId = area.getRoomId();
                    if (area.isSelected()) {
                        if (roomId < 0) {
                            color = highLightColors[0];
                        } else {
                            if (roomId > (highLightColors.length - 1)) {
                                roomId = roomId % highLightColors.length;
                            }
                            color = highLightColors[roomId];
                        }

                    } else {
                        if (roomId < 0) {
                            color = colors[0];
                        } else {
                            if (roomId > (colors.length - 1)) {
                                roomId = roomId % colors.length;
                            }
                            color = colors[roomId];
                        }

                    }
                    // The fill is drawn first and then a 1-pixel gray stroke over the same path,
                    // so each outer outline gets a visible edge.
                    pathPaint.setStyle(Paint.Style.FILL);
                    pathPaint.setColor(color);
                    canvas.drawPath(path, pathPaint);

                    pathPaint.setStyle(Paint.Style.STROKE);
                    pathPaint.setColor(0xffb4b4b4);
                    canvas.drawPath(path, pathPaint);
                }
            }
            //bottom inside wall
            for (AmSwRoomBean area : roomBeanList) {
                path.reset();
                List<PointF> vertexList = area.getVertexList();
                final int count = vertexList.size();
                if (count > 2) {
                    for (int i = 0; i < count; i++) {
                        PointF vertex = vertexList.get(i);
                        final float x = vertex.x;
                        final float y = vertex.y;
                        if (i == 0) {
                            path.moveTo(x * bitmapScale, y * bitmapScale);
                        } else {
                            path.lineTo(x * bitmapScale, y * bitmapScale);
                            if (i == (count - 1)) {
                                path.close();
                            }
                        }
                    }

                    // An opaque white base is laid down first, so the translucent room colour
                    // drawn next blends with white instead of with the outer fill under it.
                    pathPaint.setColor(0xffffffff);
                    pathPaint.setStyle(Paint.Style.FILL_AND_STROKE);
                    pathPaint.setStrokeWidth(1);
                    canvas.drawPath(path, pathPaint);

                    int color = 0x000000;
                    int roomId = area.getRoomId();
                    if (area.isSelected()) {

                        if (roomId < 0) {
                            color = highLightColors[0];
                        } else {
                            if (roomId > (highLightColors.length - 1)) {
                                roomId = roomId % highLightColors.length;
                            }
                            color = highLightColors[roomId];
                        }
                    } else {
                        if (roomId < 0) {
                            color = colors[0];
                        } else {
                            if (roomId > (colors.length - 1)) {
                                roomId = roomId % colors.length;
                            }
                            color = colors[roomId];
                        }

                    }
                    // setAlpha must come after setColor, because setColor replaces the alpha as
                    // well. 170 of 255 is about two thirds opaque. The alpha is set back to 255 so
                    // that the next room's white base is opaque again.
                    pathPaint.setColor(color);
                    pathPaint.setStyle(Paint.Style.FILL);
                    pathPaint.setAlpha(170);
                    canvas.drawPath(path, pathPaint);
                    pathPaint.setAlpha(255);
                }
            }
        }
        // With no rooms, an empty bitmap of the same scaled size is made so that the bottom
        // overlay below still has a target.
        if (bitmap == null) {
            bitmap = Bitmap.createBitmap(width * bitmapScale, height * bitmapScale, Bitmap.Config.ARGB_8888);
        }
        byte[] pixelData_ = _mapBean.getPixelData();
        // The overlay is skipped when the view hides the route. Otherwise bottom cells (low bits
        // 0) are painted opaque on top of the room fills, while every other cell stays transparent
        // so the fills show there.
        if (pixelData_.length > 0 && !_mapView.isHideRoute()) {
            byte[] pixelData__ = null;
            final int width_height = width * height;
            pixelData__ = new byte[width_height * 4];
            for (int i = 0; i < width_height; i++) {
                if (i < width_height && i <= pixelData_.length - 1) {
                    try {
                        final String currentValue = DravonixUtil.toBinary8(pixelData_[i]);
                        final int result = DravonixUtil.parseLowBits(currentValue);
                        switch (result) {
                            case 0: {//bottom
                                pixelData__[i * 4] = (byte) 0xd0;//r;
                                pixelData__[i * 4 + 1] = (byte) 0xe3;//g;
                                pixelData__[i * 4 + 2] = (byte) 0xfa;//b;
                                pixelData__[i * 4 + 3] = (byte) 0xff;//a;
                            }
                            break;
                            default: {
                                pixelData__[i * 4] = (byte) 0x00;//r = 00;
                                pixelData__[i * 4 + 1] = (byte) 0x00;//g = 00;
                                pixelData__[i * 4 + 2] = (byte) 0x00;//b = 00;
                                pixelData__[i * 4 + 3] = (byte) 0x00;//a = 00;
                            }
                            break;
                        }
                    } catch (Exception ex) {
                        ex.printStackTrace();
                        break;
                    }
                } else {
                    pixelData__[i * 4] = (byte) 0x00;//r = 00;
                    pixelData__[i * 4 + 1] = (byte) 0x00;//g = 00;
                    pixelData__[i * 4 + 2] = (byte) 0x00;//b = 00;
                    pixelData__[i * 4 + 3] = (byte) 0x00;//a = 00;
                }
            }
            Bitmap bitmap2 = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            bitmap2.copyPixelsFromBuffer(ByteBuffer.wrap(pixelData__));
            Canvas canvas = new Canvas(bitmap);
            // The one-pixel-per-cell overlay is scaled by the same bitmapScale, so it lines up
            // with the polygons drawn in scaled coordinates.
            canvas.drawBitmap(AmSwMapRenderer.enlargeBitmap(bitmap2, bitmapScale), 0, 0, null);
            return bitmap;
        }
        return bitmap;
    }

    /**
     * Makes a floor bitmap from a rendered map: it takes the width x height region at the top left
     * of inputBitmap, clears every cell that is neither bottom nor block, scales the result, and
     * draws the route over it. A null bean or null input returns null.
     */
    public static synchronized Bitmap buildThreeDMapFloor(final AmSwMapBean _mapBean, AmSwRouteBean _routeBean, Bitmap inputBitmap, AmSwMapView _mapView) {
        Bitmap bitmap = null;
        if (_mapBean == null || inputBitmap == null) {
            return bitmap;
        }
        final int width = _mapBean.getMapWidth();
        final int height = _mapBean.getMapHeight();
        final int originalX = _mapBean.getMapOriginalX();
        final int originalY = _mapBean.getMapOriginalY();
        byte[] pixelData_ = _mapBean.getPixelData();
        // Bitmap.createBitmap with a sub-rectangle throws IllegalArgumentException if width or
        // height exceed the input's size, so inputBitmap must be at least one pixel per cell.
        Bitmap inputBitmap_ = Bitmap.createBitmap(inputBitmap, 0, 0, width, height, null, false);
        for (int i = 0; i < width * height; i++) {
            if (i < pixelData_.length) {
                final String currentValue = DravonixUtil.toBinary8(pixelData_[i]);
                final int result = DravonixUtil.parseLowBits(currentValue);
                // The cell index turns into grid coordinates in row-major order: with width 100,
                // index 250 is x 50, y 2.
                final int x = i % width;
                final int y = i / width;
                switch (result) {
                    case 0://bottom
                    case 1://block
                        break;
                    default: {//background
                        // Only non-bottom, non-block cells are cleared; bottom and block pixels
                        // keep whatever the input drew there.
                        inputBitmap_.setPixel(x, y, 0x00000000);
                    }
                    break;
                }

            } else {
                // The loop stops at the end of the pixel data, so cells past it keep their input
                // pixels.
                break;
            }
        }
        inputBitmap_ = enlargeBitmap(inputBitmap_, _mapView.getBitmapScale());
        bitmap = inputBitmap_;
        Path _path = new Path();
        if (_routeBean != null) {
            List<AmSwRouteBean.PointBean> pointContainer = _routeBean.getPointBeans();
            if (pointContainer != null && pointContainer.size() > 0) {
                for (int j = 0; j < pointContainer.size(); j++) {
                    AmSwRouteBean.PointBean pointBean = pointContainer.get(j);
                    // Route points are shifted by the map origin through makePointAdd and then
                    // scaled, putting them in the same pixel space as the scaled floor.
                    PointF _point = DravonixUtil.makePointAdd(pointBean.getPoint().x, pointBean.getPoint().y, originalX, originalY);
                    final float x = _point.x * _mapView.getBitmapScale();
                    final float y = _point.y * _mapView.getBitmapScale();
                    // The first point, and every hidden point, starts a new subpath with moveTo,
                    // so a hidden point breaks the line. For points A, B (hidden), C the path is
                    // moveTo A, moveTo B, lineTo C, and only B to C is stroked.
                    if (j != 0 && !pointBean.isHide()) {
                        _path.lineTo(x, y);
                    } else {
                        _path.moveTo(x, y);
                    }
                }
            }
        }
        // With no route, or a route of only moveTo calls, the floor bitmap is returned without any
        // drawing.
        if (bitmap == null || _path.isEmpty()) {
            return bitmap;
        }

        Canvas canvas = new Canvas(bitmap);
        canvas.drawPath(_path, _mapView.getRoutePaint());
        return bitmap;
    }

    /**
     * Draws walls over inputBitmap in place. For each column it finds the smallest and largest row
     * holding a bottom or block cell. The smallest-row points are fitted into straight lines by
     * rebuildWall2 and marked with small squares. Zero sizes, missing pixel data or a null bitmap
     * return the input unchanged.
     */
    public static synchronized Bitmap buildWall(Bitmap inputBitmap, AmSwMapBean _mapBean, AmSwMapView _mapView) {
        int bitmapScale = _mapView.getBitmapScale();
        final int width = _mapBean.getMapWidth();
        final int height = _mapBean.getMapHeight();
        byte[] pixelData = _mapBean.getPixelData();
        if (width <= 0 || height <= 0 || pixelData == null || inputBitmap == null) {
            return inputBitmap;
        }
        Canvas canvas = new Canvas(inputBitmap);
        Path path = new Path();
        Paint pathPaint = new Paint();
        pathPaint.setStrokeWidth(10);
        pathPaint.setAntiAlias(true);
        pathPaint.setStrokeJoin(Paint.Join.MITER);
        pathPaint.setStyle(Paint.Style.STROKE);
        pathPaint.setDither(true);
        pathPaint.setColor(0xff2ca5fb);

        try {
            List<Point> mPointOfLeftList = new ArrayList<>();
            List<Point> mPointOfRightList = new ArrayList<>();

            // For each row, the first and last columns whose low bits are 0 or 1 are recorded as
            // left and right points. A row where both indexes stay equal adds no point.
            for (int j = 0; j < height; j++) {
                Point mPointOfLeft = new Point();
                Point mPointOfRight = new Point();
                int mIndexOfLeftPixel = 0;
                int mIndexOfRightPixel = 0;
                for (int i = 0; i < width; i++) {
                    if (j * width + i < pixelData.length) {
                        String value = DravonixUtil.toBinary8(pixelData[j * width + i]);
                        int address_value = DravonixUtil.parseLowBits(value);
                        if (address_value == 1 || address_value == 0) {
                            if (mIndexOfLeftPixel == 0) {
                                mIndexOfLeftPixel = i;
                            }
                            mIndexOfRightPixel = i;
                        }
                    }
                }
                if (mIndexOfLeftPixel != 0 && mIndexOfLeftPixel != mIndexOfRightPixel) {
                    mPointOfLeft.set(mIndexOfLeftPixel, j);
                    mPointOfLeftList.add(mPointOfLeft);
                }
                if (mIndexOfRightPixel != 0 && mIndexOfLeftPixel != mIndexOfRightPixel) {
                    mPointOfRight.set(mIndexOfRightPixel, j);
                    mPointOfRightList.add(mPointOfRight);
                }
            }
            List<Point> mPointOfBottomList = new ArrayList<>();
            List<Point> mPointOfTopList = new ArrayList<>();
            // The same scan runs down each column. mPointOfBottomList ends up holding, per column,
            // the smallest row index with a bottom or block cell, and mPointOfTopList the largest.
            for (int i = 0; i < width; i++) {
                Point mPointOfBottom = new Point();
                Point mPointOfTop = new Point();
                int mIndexOfBottomPixel = 0;
                int mIndexOfTopPixel = 0;
                for (int j = 0; j < height; j++) {
                    if (j * width + i < pixelData.length) {
                        String value = DravonixUtil.toBinary8(pixelData[j * width + i]);
                        int address_value = DravonixUtil.parseLowBits(value);
                        if (address_value == 1 || address_value == 0) {
                            if (mIndexOfBottomPixel == 0) {
                                mIndexOfBottomPixel = j;
                            }
                            mIndexOfTopPixel = j;
                        }
                    }
                }
                if (mIndexOfBottomPixel != 0 && mIndexOfBottomPixel != mIndexOfTopPixel) {
                    mPointOfBottom.set(i, mIndexOfBottomPixel);
                    mPointOfBottomList.add(mPointOfBottom);
                }
                if (mIndexOfTopPixel != 0 && mIndexOfBottomPixel != mIndexOfTopPixel) {
                    mPointOfTop.set(i, mIndexOfTopPixel);
                    mPointOfTopList.add(mPointOfTop);
                }
            }
            int mPaintStrokeWidth = 10;

            //paint for bottom
            pathPaint.setStrokeWidth(mPaintStrokeWidth);
            pathPaint.setStyle(Paint.Style.STROKE);
            pathPaint.setColor(0xff262626);
            // Type 1 makes each fitted run a horizontal line at the smallest y of its points. The
            // stroke width is in bitmap pixels, while the points are scaled by bitmapScale.
            rebuildWall2(mPointOfBottomList, 1, canvas, pathPaint, bitmapScale);

            pathPaint.setStrokeWidth(2);
            pathPaint.setStyle(Paint.Style.FILL_AND_STROKE);
            for (Point point : mPointOfBottomList) {
                pathPaint.setColor(0xfffd9500);
                // Each point gets a filled square one bitmapScale wide, centred on the scaled
                // cell. For point (10, 5) at scale 4, the square runs from (38, 18) to (42, 22).
                canvas.drawRect(point.x * bitmapScale - bitmapScale / (float) 2, point.y * bitmapScale - bitmapScale / (float) 2, point.x * bitmapScale + bitmapScale / (float) 2, point.y * bitmapScale + bitmapScale / (float) 2, pathPaint);
            }

        } catch (Exception ex) {
            // Any failure, for example an index outside the bitmap, stops the drawing; everything
            // drawn up to that point stays on inputBitmap.
            ex.printStackTrace();

        }
        return inputBitmap;
    }

    /**
     * Builds the map outline. The effective range comes first; then the four clip passes run in a
     * fixed order, each appending to the same vertex list. Cells outside the resulting polygon get
     * the background colour, and non-bottom cells inside get a fixed colour. Finally the closed
     * polygon is stroked in the block colour.
     */
    public static synchronized Bitmap buildWallLayout(Bitmap _bitmap, final AmSwMapBean _mapBean, AmSwMapView _mapView) {
        AmSwEffectiveRange range = determineEffectiveRangeOfMap(_mapBean);

        /**
         * clip grooves of the effective range on all four sides
         */
        List<Point> points = clipGroovesOfEffectiveRangeFromLeftToRight(_mapBean, range);
        // The order matters. The bottom pass starts from the last vertex of the left pass. The
        // right pass takes its bottom from the bottom pass's last vertex. The top pass reads the
        // first and last x of the list. Each later pass also changes and returns the same list, so
        // the vertices trace the boundary in one direction.
        points = clipGroovesOfEffectiveRangeFromBottomToTop(_mapBean, range, points);
        points = clipGroovesOfEffectiveRangeFromRightToLeft(_mapBean, range, points);
        points = clipGroovesOfEffectiveRangeFromTopToBottom(_mapBean, range, points);

        Canvas canvas = new Canvas(_bitmap);
        List<PointF> vertices = new ArrayList<>();
        // The cell coordinates are copied into PointF form for the point-in-polygon test; they
        // stay unscaled because the test runs on grid cells.
        for (Point pt : points) {
            vertices.add(new PointF(pt.x, pt.y));
        }

        /*遍历像素获取每一个点的位置*/
        int bitmapScale = _mapView.getBitmapScale();

        final int width = _mapBean.getMapWidth();
        final int height = _mapBean.getMapHeight();
        byte[] pixelData_ = _mapBean.getPixelData();
        if (width > 0 && height > 0 && fitsPixelBuffer(width, height) && pixelData_ != null && _bitmap != null) {
            byte[] pixelData = null;
            final int width_height = width * height;
            pixelData = new byte[width_height * 4];
            for (int i = 0; i < width_height; i++) {
                if (i < width_height && i <= pixelData_.length - 1) {
                    try {
                        String value = DravonixUtil.toBinary8(pixelData_[i]);
                        final int address_value = DravonixUtil.parseLowBits(value);
                        final int _number = DravonixUtil.parseHighBits(value);
                        int x = i % width;
                        int y = i / width;
                        // Each cell's integer coordinates are tested against the unscaled polygon.
                        // Cells for which GeometryHelper reports anything other than Containment
                        // get the background colour.
                        GeometryHelper.Intersection intersection = GeometryHelper.isPointInPolygon(new PointF(x, y), vertices);
                        if (intersection != GeometryHelper.Intersection.Containment) {

                            pixelData[i * 4] = (byte) (_mapView.getMapBackgroundColor() >> 16);//r
                            pixelData[i * 4 + 1] = (byte) (_mapView.getMapBackgroundColor() >> 8);//g
                            pixelData[i * 4 + 2] = (byte) (_mapView.getMapBackgroundColor());//b
                            pixelData[i * 4 + 3] = (byte) (_mapView.getMapBackgroundColor() >> 24);//a
                        } else if (intersection == GeometryHelper.Intersection.Containment && address_value != 0) {
                            pixelData[i * 4] = (byte) 0xffffff1a;//r;
                            pixelData[i * 4 + 1] = (byte) 0xffff1a70;//g;
                            pixelData[i * 4 + 2] = (byte) 0xff1a70f5;//b;
                            pixelData[i * 4 + 3] = (byte) 0xff;//a;
                        }
                    } catch (Exception ex) {
                        ex.printStackTrace();
                        break;
                    }
                } else {
                    pixelData[i * 4] = (byte) (_mapView.getMapBackgroundColor() >> 16);//r
                    pixelData[i * 4 + 1] = (byte) (_mapView.getMapBackgroundColor() >> 8);//g
                    pixelData[i * 4 + 2] = (byte) (_mapView.getMapBackgroundColor());//b
                    pixelData[i * 4 + 3] = (byte) (_mapView.getMapBackgroundColor() >> 24);//a
                }
            }
            Bitmap bitmap2 = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            bitmap2.copyPixelsFromBuffer(ByteBuffer.wrap(pixelData));
            // The overlay is drawn scaled at the origin, so it covers _bitmap's cell area from the
            // top left.
            canvas.drawBitmap(AmSwMapRenderer.enlargeBitmap(bitmap2, bitmapScale), 0, 0, null);
        }
        Path _path = new Path();
        Paint _pathPaint = new Paint();
        _pathPaint.setStrokeWidth(20);
        _pathPaint.setAntiAlias(true);
        _pathPaint.setStrokeJoin(Paint.Join.MITER);
        _pathPaint.setStyle(Paint.Style.STROKE);
        _pathPaint.setDither(true);
        _pathPaint.setColor(_mapView.getMapBlockColor());
        // The outline uses the same vertices scaled by bitmapScale. close() joins the last vertex
        // back to the first, which finishes the edge the top pass leaves open. With no vertices
        // the path is empty and nothing is stroked.
        for (int i = 0; i < points.size(); i++) {
            Point point = points.get(i);
            if (i == 0) {
                _path.moveTo(point.x * bitmapScale, point.y * bitmapScale);
            } else {
                _path.lineTo(point.x * bitmapScale, point.y * bitmapScale);
            }
        }
        _path.close();
        canvas.drawPath(_path, _pathPaint);
        return _bitmap;
    }

    /**
     * 自地图边缘，裁剪有效范围的四周边缘的凹槽，直至扫描到障碍物或者效平点等效障碍物的点才停下。
     * 该步骤后，有效范围的矩形将会和真实地图边界更加接近，可以经得起从左上角到右下角对角线水平裁剪
     *
     * @param mapBean
     */
    public static synchronized List<Point> clipGroovesOfEffectiveRangeFromBottomToTop(final AmSwMapBean mapBean, AmSwEffectiveRange range, List<Point> vertices_) {
        // Second clip pass, along the bottom edge from left to right. It finds free gaps wider
        // than the threshold on the probe row 20 cells above the bottom, then pushes each gap
        // upward until the column is blocked, and adds notch vertices for each gap. The incoming
        // list is changed in place, new vertices are appended, and the same list is returned.
        List<Point> vertices = new ArrayList<>();
        final int width = mapBean.getMapWidth();
        final int height = mapBean.getMapHeight();
        byte[] pixelData = mapBean.getPixelData();
        if (width > 0 && height > 0 && pixelData != null) {
            Point lastPoint;
            // The pass continues from where the left pass ended, so its left bound is the last
            // vertex's x, not the range's left.
            if (vertices_.size() > 0) {
                lastPoint = vertices_.get(vertices_.size() - 1);
            } else {//初次裁剪
                lastPoint = new Point(range.getLeft(), range.getBottom());
            }
            int left = lastPoint.x;
            int right = range.getRight();
            int top = range.getTop();
            int bottom = range.getBottom();
            // All four bounds are -1 when determineEffectiveRangeOfMap found nothing; the pass
            // then returns an empty list without touching the input.
            if (left == -1 || right == -1 || top == -1 || bottom == -1) {
                Log.e("DravonixSweeper", "determineEffectiveRangeOfMap failed");
                return vertices;
            }
            /**
             * clip effective range from bottom to top
             */
            List<AmSwEffectiveRange> ranges = new ArrayList<>();
            int XMin = left;
            int count = 0;
            // Runs of cells whose low bits are neither 0 nor 1 are counted. A run ends at the next
            // bottom or block cell, and is kept when longer than 20. XMin is reset to the
            // obstacle's column, so a kept gap starts at that obstacle and spans count cells.
            for (int x = left; x <= right; x++) {
                int index = (bottom - mEffectivePixelLengthOfMap) * width + x;
                String value = DravonixUtil.toBinary8(pixelData[index]);
                final int address_value = DravonixUtil.parseLowBits(value);
                final int _number = DravonixUtil.parseHighBits(value);
                if (address_value == 1 || address_value == 0) {
                    if (count > mEffectivePixelLengthOfMap) {
                        ranges.add(new AmSwEffectiveRange(XMin, XMin + count, top, bottom));
                    }
                    XMin = x;
                    count = 0;
                } else {
                    count++;
                }
            }
            if (count > mEffectivePixelLengthOfMap) {
                ranges.add(new AmSwEffectiveRange(XMin, XMin + count, top, bottom));
            }
            // For each gap the rows are scanned from the bottom up. Each row is split into free
            // runs, the widest run is chosen, and top is set to the first row with no qualifying
            // run. The gap's left and right only shrink after the look-ahead cell turns out to be
            // free.
            if (ranges.size() > 0) {
                int width_ = 0;
                for (AmSwEffectiveRange range1 : ranges) {
                    int XMin_ = range1.getLeft();
                    int XMax_ = range1.getRight();
                    for (int i = bottom; i >= top; i--) {
                        List<AmSwEffectiveRange> ranges_ = new ArrayList<>();
                        int _XMin = XMin_;
                        int count_ = 0;
                        for (int j = XMin_; j <= XMax_; j++) {
                            int _index = i * width + j;
                            String value = DravonixUtil.toBinary8(pixelData[_index]);
                            final int address_value = DravonixUtil.parseLowBits(value);
                            final int _number = DravonixUtil.parseHighBits(value);
                            if (address_value == 1 || address_value == 0) {
                                if (count_ > mEffectivePixelLengthOfMap) {
                                    ranges_.add(new AmSwEffectiveRange(_XMin, _XMin + count_, range1.getTop(), range1.getBottom()));
                                }
                                _XMin = j;
                                count_ = 0;
                            } else {
                                count_++;
                            }
                        }
                        if (count_ > mEffectivePixelLengthOfMap) {
                            ranges_.add(new AmSwEffectiveRange(_XMin, _XMin + count_, range1.getTop(), range1.getBottom()));
                        }
                        // A row with no free run longer than the threshold ends the groove: that
                        // row becomes the gap's top and the upward scan stops.
                        if (ranges_.size() == 0) {
                            range1.setTop(i);
                            break;
                        }
                        AmSwEffectiveRange range_ = ranges_.get(0);
                        if (ranges_.size() > 1) {
                            for (int k = 1; k < ranges_.size(); k++) {
                                if (Math.abs(range_.getRight() - range_.getLeft()) < Math.abs(ranges_.get(k).getRight() - ranges_.get(k).getLeft())) {
                                    range_ = ranges_.get(k);
                                }
                            }
                        }

                        // narrowed by more than the tolerance: stop if the probe pixel is an obstacle, else shrink to the widest gap
                        if ((Math.abs(range_.getRight() - range_.getLeft()) - width_) < -mAlloableRangeBetweenCornerAndCloest) {
                            // Math.max keeps the probe row at 0 or below, so a gap near the top
                            // edge reads row 0 rather than a negative row.
                            int index = Math.max(i - mJudgePixelLength, 0) * width + (XMin_ + XMax_) / 2;
                            String value = DravonixUtil.toBinary8(pixelData[index]);
                            final int address_value = DravonixUtil.parseLowBits(value);
                            final int _number = DravonixUtil.parseHighBits(value);
                            if (address_value == 1 || address_value == 0) {
                                range1.setTop(i);
                                break;
                            } else {
                                range1.setLeft(range_.getLeft());
                                range1.setRight(range_.getRight());
                            }
                        }
                        width_ = range1.getRight() - range1.getLeft();
                    }
                }
            }
            // Gaps become vertices from left to right: up the gap's left side, across its top,
            // down its right side. A gap within 5 cells of the start corner moves the previous
            // pass's last vertex instead of adding a step.
            if (ranges.size() > 0) {
                for (int i = 0; i < ranges.size(); i++) {
                    AmSwEffectiveRange range1 = ranges.get(i);
                    if (i == 0) {
                        if (Math.abs(range1.getLeft() - left) < mAlloableRangeBetweenCornerAndCloest) {
                            vertices_.set(vertices_.size() - 1, new Point(left, range1.getTop()));
                        } else {
                            vertices.add(new Point(range1.getLeft(), lastPoint.y));
                            vertices.add(new Point(range1.getLeft(), range1.getTop()));
                        }
                    } else {
                        Point point = vertices.get(vertices.size() - 1);
                        // When this gap starts at the x where the last vertex sits, that vertex is
                        // moved up to the new top instead of adding a second step.
                        if (range1.getLeft() == point.x) {
                            vertices.set(vertices.size() - 1, new Point(range1.getLeft(), range1.getTop()));
                        } else {
                            vertices.add(new Point(range1.getLeft(), range1.getBottom()));
                            vertices.add(new Point(range1.getLeft(), range1.getTop()));
                        }
                    }
                    vertices.add(new Point(range1.getRight(), range1.getTop()));
                    if (i == (ranges.size() - 1)) {
                        // After the last gap, the outline goes back down and across to the
                        // bottom-right corner, unless the gap already ends within 5 cells of the
                        // right bound.
                        if (Math.abs(range1.getRight() - right) > mAlloableRangeBetweenCornerAndCloest) {
                            vertices.add(new Point(range1.getRight(), range1.getBottom()));
                            vertices.add(new Point(right, bottom));
                        }
                    } else {
                        vertices.add(new Point(range1.getRight(), range1.getBottom()));
                    }
                }
            } else {
                // With no gaps the bottom edge is a straight run to the bottom-right corner.
                vertices.add(new Point(right, bottom));
            }
        } else {
            Log.e("DravonixSweeper", "determineEffectiveRangeOfMap pixelData null");
            return vertices;
        }
        vertices_.addAll(vertices);
        return vertices_;
    }

    /**
     * 自地图边缘，裁剪有效范围的四周边缘的凹槽，直至扫描到障碍物或者效平点等效障碍物的点才停下。
     * 该步骤后，有效范围的矩形将会和真实地图边界更加接近，可以经得起从左上角到右下角对角线水平裁剪
     *
     * @param mapBean
     */
    public static synchronized List<Point> clipGroovesOfEffectiveRangeFromLeftToRight(final AmSwMapBean mapBean, AmSwEffectiveRange range) {
        // First clip pass, along the left edge from top to bottom. It finds tall free gaps in the
        // probe column 20 cells right of the range's left, then pushes each gap rightward column
        // by column until it is blocked. It returns a new vertex list that starts near the
        // top-left corner and ends near the bottom-left.
        List<Point> vertices = new ArrayList<>();
        final int width = mapBean.getMapWidth();
        final int height = mapBean.getMapHeight();
        byte[] pixelData = mapBean.getPixelData();
        if (width > 0 && height > 0 && pixelData != null) {
            int left = range.getLeft();
            int right = range.getRight();
            int top = range.getTop();
            int bottom = range.getBottom();
            if (left == -1 || right == -1 || top == -1 || bottom == -1) {
                Log.e("DravonixSweeper", "determineEffectiveRangeOfMap failed");
                return vertices;
            }
            /**
             * clip effective range from left to right
             */
            List<AmSwEffectiveRange> ranges = new ArrayList<>();
            int YMin = top;
            int count = 0;
            for (int y = top; y <= bottom; y++) {
                // The probe column is left + 20. A worked gap: an obstacle at y 10, 25 free cells
                // at y 11 to 35, and an obstacle at y 36 give count 25 > 20, so a gap with top 10
                // and bottom 35 is recorded.
                int index = y * width + left + mEffectivePixelLengthOfMap;
                String value = DravonixUtil.toBinary8(pixelData[index]);
                final int address_value = DravonixUtil.parseLowBits(value);
                final int _number = DravonixUtil.parseHighBits(value);
                if (address_value == 1 || address_value == 0) {
                    if (count > mEffectivePixelLengthOfMap) {
                        ranges.add(new AmSwEffectiveRange(left, right, YMin, YMin + count));
                    }
                    YMin = y;
                    count = 0;
                } else {
                    count++;
                }
            }
            if (count > mEffectivePixelLengthOfMap) {
                ranges.add(new AmSwEffectiveRange(left, right, YMin, YMin + count));
            }

            // For each gap the columns are walked rightward from left. In each column the tallest
            // free run inside the gap's rows is chosen, and the gap's right is set to the first
            // column with no run longer than 20.
            if (ranges.size() > 0) {
                int width_ = 0;
                for (AmSwEffectiveRange range1 : ranges) {
                    int YMin_ = range1.getTop();
                    int YMax_ = range1.getBottom();
                    for (int i = left; i <= right; i++) {
                        List<AmSwEffectiveRange> ranges_ = new ArrayList<>();
                        int _XMin = YMin_;
                        int count_ = 0;
                        for (int j = YMin_; j <= YMax_; j++) {
                            int _index = j * width + i;
                            String value = DravonixUtil.toBinary8(pixelData[_index]);
                            final int address_value = DravonixUtil.parseLowBits(value);
                            final int _number = DravonixUtil.parseHighBits(value);
                            if (address_value == 1 || address_value == 0) {
                                if (count_ > mEffectivePixelLengthOfMap) {
                                    ranges_.add(new AmSwEffectiveRange(range1.getLeft(), range1.getRight(), _XMin, _XMin + count_));
                                }
                                _XMin = j;
                                count_ = 0;
                            } else {
                                count_++;
                            }
                        }
                        if (count_ > mEffectivePixelLengthOfMap) {
                            ranges_.add(new AmSwEffectiveRange(range1.getLeft(), range1.getRight(), _XMin, _XMin + count_));
                        }
                        if (ranges_.size() == 0) {
                            range1.setRight(i);
                            break;
                        }
                        AmSwEffectiveRange range_ = ranges_.get(0);
                        if (ranges_.size() > 1) {
                            for (int k = 1; k < ranges_.size(); k++) {
                                if (Math.abs(range_.getTop() - range_.getBottom()) < Math.abs(ranges_.get(k).getTop() - ranges_.get(k).getBottom())) {
                                    range_ = ranges_.get(k);
                                }
                            }
                        }

                        // narrowed by more than the tolerance: stop if the probe pixel is an obstacle, else shrink to the widest gap
                        if ((Math.abs(range_.getTop() - range_.getBottom()) - width_) < -mAlloableRangeBetweenCornerAndCloest) {
                            // The look-ahead cell lies mJudgePixelLength columns further right, on
                            // the middle row of the gap as first found.
                            int index = (YMin_ + YMax_) / 2 * width + i + mJudgePixelLength;
                            String value = DravonixUtil.toBinary8(pixelData[index]);
                            int address_value = DravonixUtil.parseLowBits(value);
                            int number = DravonixUtil.parseHighBits(value);
                            if (address_value == 1 || address_value == 0) {
                                range1.setRight(i);
                                break;
                            } else {
                                range1.setTop(range_.getTop());
                                range1.setBottom(range_.getBottom());
                            }
                        }
                        width_ = range1.getBottom() - range1.getTop();
                    }
                }
            }

            // Vertices run down the left edge. For each gap the outline steps right along its top,
            // down its right side, and back left along its bottom, so grooves become rectangular
            // notches.
            if (ranges.size() > 0) {
                for (int i = 0; i < ranges.size(); i++) {
                    AmSwEffectiveRange range1 = ranges.get(i);
                    if (i == 0) {
                        // If the first gap starts within 5 rows of the top, the outline begins at
                        // the gap's right end on the top row, skipping the corner.
                        if (Math.abs(range1.getTop() - top) < mAlloableRangeBetweenCornerAndCloest) {
                            vertices.add(new Point(range1.getRight(), top));
                        } else {
                            vertices.add(new Point(left, top));
                            vertices.add(new Point(range1.getLeft(), range1.getTop()));
                            vertices.add(new Point(range1.getRight(), range1.getTop()));
                        }
                    } else {
                        Point point = vertices.get(vertices.size() - 1);
                        if (range1.getTop() == point.y) {
                            vertices.set(vertices.size() - 1, new Point(range1.getRight(), range1.getTop()));
                        } else {
                            vertices.add(new Point(range1.getLeft(), range1.getTop()));
                            vertices.add(new Point(range1.getRight(), range1.getTop()));
                        }

                    }
                    vertices.add(new Point(range1.getRight(), range1.getBottom()));
                    if (i == (ranges.size() - 1)) {
                        if (Math.abs(range1.getBottom() - bottom) > mAlloableRangeBetweenCornerAndCloest) {
                            vertices.add(new Point(range1.getLeft(), range1.getBottom()));
                            vertices.add(new Point(left, bottom));
                        }
                    } else {
                        vertices.add(new Point(range1.getLeft(), range1.getBottom()));
                    }
                }
            } else {
                // With no gaps the left edge is the straight segment from the top-left to the
                // bottom-left corner.
                vertices.add(new Point(left, top));
                vertices.add(new Point(left, bottom));
            }
        } else {
            Log.e("DravonixSweeper", "determineEffectiveRangeOfMap pixelData null");
        }
        return vertices;
    }

    /**
     * 自地图边缘，裁剪有效范围的四周边缘的凹槽，直至扫描到障碍物或者效平点等效障碍物的点才停下。
     * 该步骤后，有效范围的矩形将会和真实地图边界更加接近，可以经得起从左上角到右下角对角线水平裁剪
     *
     * @param mapBean
     */
    public static synchronized List<Point> clipGroovesOfEffectiveRangeFromRightToLeft(final AmSwMapBean mapBean, AmSwEffectiveRange range, List<Point> vertices_) {
        // Third clip pass, along the right edge from bottom to top. It is the mirror of the left
        // pass: gaps come from the probe column 20 cells left of right, columns are walked
        // leftward, and the vertices climb from the bottom-right to the top-right. It changes the
        // incoming list and appends to it.
        List<Point> vertices = new ArrayList<>();
        final int width = mapBean.getMapWidth();
        final int height = mapBean.getMapHeight();
        byte[] pixelData = mapBean.getPixelData();
        if (width > 0 && height > 0 && pixelData != null) {
            int left = range.getLeft();
            int right = range.getRight();
            int top = range.getTop();
            int bottom;
            // The bottom bound is the last vertex's y, so the right edge starts at the height
            // where the bottom pass ended.
            if (vertices_.size() > 0) {
                bottom = vertices_.get(vertices_.size() - 1).y;
            } else {//初次裁剪
                bottom = range.getBottom();
            }
            if (left == -1 || right == -1 || top == -1 || bottom == -1) {
                Log.e("DravonixSweeper", "determineEffectiveRangeOfMap failed");
                return vertices;
            }
            /**
             * clip effective range from right to left
             */
            List<AmSwEffectiveRange> ranges = new ArrayList<>();
            // The scan runs upward, so a gap is stored as (YMin - count, YMin): YMin is the
            // obstacle row below the run, and its top lies count rows above it.
            int YMin = bottom;
            int count = 0;
            for (int y = bottom; y >= top; y--) {
                int index = y * width + right - mEffectivePixelLengthOfMap;
                String value = DravonixUtil.toBinary8(pixelData[index]);
                final int address_value = DravonixUtil.parseLowBits(value);
                if (address_value == 1 || address_value == 0) {
                    if (count > mEffectivePixelLengthOfMap) {
                        ranges.add(new AmSwEffectiveRange(left, right, YMin - count, YMin));
                    }
                    YMin = y;
                    count = 0;
                } else {
                    count++;
                }
            }
            if (count > mEffectivePixelLengthOfMap) {
                ranges.add(new AmSwEffectiveRange(left, right, YMin - count, YMin));
            }
            if (ranges.size() > 0) {
                int width_ = 0;
                for (AmSwEffectiveRange range1 : ranges) {
                    int YMin_ = range1.getTop();
                    int YMax_ = range1.getBottom();
                    // Columns are walked from right to left. The gap's left is set to the first
                    // column with no free run longer than the threshold, or to the column where
                    // the look-ahead cell is blocked.
                    for (int i = right; i >= left; i--) {
                        List<AmSwEffectiveRange> ranges_ = new ArrayList<>();
                        int _XMin = YMax_;
                        int count_ = 0;
                        for (int j = YMax_; j >= YMin_; j--) {
                            int _index = j * width + i;
                            String value = DravonixUtil.toBinary8(pixelData[_index]);
                            final int address_value = DravonixUtil.parseLowBits(value);
                            if (address_value == 1 || address_value == 0) {
                                if (count_ > mEffectivePixelLengthOfMap) {
                                    ranges_.add(new AmSwEffectiveRange(range1.getLeft(), range1.getRight(), _XMin - count_, _XMin));
                                }
                                _XMin = j;
                                count_ = 0;
                            } else {
                                count_++;
                            }
                        }
                        if (count_ > mEffectivePixelLengthOfMap) {
                            ranges_.add(new AmSwEffectiveRange(range1.getLeft(), range1.getRight(), _XMin - count_, _XMin));
                        }
                        if (ranges_.size() == 0) {
                            range1.setLeft(i);
                            break;
                        }
                        AmSwEffectiveRange range_ = ranges_.get(0);
                        if (ranges_.size() > 1) {
                            for (int k = 1; k < ranges_.size(); k++) {
                                if (Math.abs(range_.getTop() - range_.getBottom()) < Math.abs(ranges_.get(k).getTop() - ranges_.get(k).getBottom())) {
                                    range_ = ranges_.get(k);
                                }
                            }
                        }

                        // narrowed by more than the tolerance: stop if the probe pixel is an obstacle, else shrink to the widest gap
                        if ((Math.abs(range_.getTop() - range_.getBottom()) - width_) < -mAlloableRangeBetweenCornerAndCloest) {
                            // The look-ahead cell lies mJudgePixelLength columns further left, on
                            // the middle row of the gap as first found.
                            int index = (YMin_ + YMax_) / 2 * width + i - mJudgePixelLength;
                            String value = DravonixUtil.toBinary8(pixelData[index]);
                            final int address_value = DravonixUtil.parseLowBits(value);
                            if (address_value == 1 || address_value == 0) {
                                range1.setLeft(i);
                                break;
                            } else {
                                range1.setTop(range_.getTop());
                                range1.setBottom(range_.getBottom());
                            }
                        }
                        width_ = range1.getBottom() - range1.getTop();
                    }
                }
            }
            if (ranges.size() > 0) {
                for (int i = 0; i < ranges.size(); i++) {
                    AmSwEffectiveRange range1 = ranges.get(i);
                    if (i == 0) {
                        // A first gap within 5 rows of the start replaces the previous pass's last
                        // vertex with one at the gap's left, so the corner becomes the start of
                        // the notch.
                        if (Math.abs(range1.getBottom() - bottom) < mAlloableRangeBetweenCornerAndCloest) {
                            vertices_.set(vertices_.size() - 1, new Point(range1.getLeft(), bottom));
                        } else {
                            vertices.add(new Point(range1.getRight(), range1.getBottom()));
                            vertices.add(new Point(range1.getLeft(), range1.getBottom()));
                        }
                    } else {
                        Point point = vertices.get(vertices.size() - 1);
                        if (range1.getBottom() == point.y) {
                            vertices.set(vertices.size() - 1, new Point(range1.getLeft(), range1.getBottom()));
                        } else {
                            vertices.add(new Point(range1.getRight(), range1.getBottom()));
                            vertices.add(new Point(range1.getLeft(), range1.getBottom()));
                        }
                    }
                    vertices.add(new Point(range1.getLeft(), range1.getTop()));
                    if (i == (ranges.size() - 1)) {
                        if (Math.abs(range1.getTop() - top) > mAlloableRangeBetweenCornerAndCloest) {
                            vertices.add(new Point(range1.getRight(), range1.getTop()));
                            vertices.add(new Point(right, top));
                        }
                    } else {
                        vertices.add(new Point(range1.getRight(), range1.getTop()));
                    }
                }
            } else {
                // With no gaps the right edge is a straight run up to the top-right corner.
                vertices.add(new Point(right, top));
            }
        } else {
            Log.e("DravonixSweeper", "determineEffectiveRangeOfMap pixelData null");
            return vertices;
        }
        vertices_.addAll(vertices);
        return vertices_;
    }

    /**
     * 自地图边缘，裁剪有效范围的四周边缘的凹槽，直至扫描到障碍物或者效平点等效障碍物的点才停下。
     * 该步骤后，有效范围的矩形将会和真实地图边界更加接近，可以经得起从左上角到右下角对角线水平裁剪
     *
     * @param mapBean
     */
    public static synchronized List<Point> clipGroovesOfEffectiveRangeFromTopToBottom(final AmSwMapBean mapBean, AmSwEffectiveRange range, List<Point> _vertices) {
        // Last clip pass, along the top edge from right to left, mirroring the bottom pass. Its
        // bounds come from the list: left from the first vertex's x, right from the last vertex's
        // x. It may replace the list's first or last vertex so the outline meets its start.
        List<Point> vertices = new ArrayList<>();
        final int width = mapBean.getMapWidth();
        final int height = mapBean.getMapHeight();
        byte[] pixelData = mapBean.getPixelData();
        if (width > 0 && height > 0 && pixelData != null) {
            int left;
            int right;
            int top = range.getTop();
            int bottom = range.getBottom();
            if (_vertices.size() > 0) {
                left = _vertices.get(0).x;
            } else {//初次裁剪
                left = range.getLeft();
            }
            if (_vertices.size() > 0) {
                right = _vertices.get(_vertices.size() - 1).x;
            } else {
                right = range.getRight();
            }

            if (left == -1 || right == -1 || top == -1 || bottom == -1) {
                Log.e("DravonixSweeper", "determineEffectiveRangeOfMap failed");
                return vertices;
            }
            /**
             * clip effective range from top to bottom
             */
            List<AmSwEffectiveRange> ranges = new ArrayList<>();
            int XMin = right;
            int count = 0;
            // The probe row is top + 20, scanned from right to left. A gap is stored as (XMin -
            // count, XMin), ending at the obstacle column on its right.
            for (int x = right; x >= left; x--) {
                int index = (top + mEffectivePixelLengthOfMap) * width + x;
                String value = DravonixUtil.toBinary8(pixelData[index]);
                final int address_value = DravonixUtil.parseLowBits(value);
                final int _number = DravonixUtil.parseHighBits(value);
                if (address_value == 1 || address_value == 0) {
                    if (count > mEffectivePixelLengthOfMap) {
                        ranges.add(new AmSwEffectiveRange(XMin - count, XMin, top, bottom));
                    }
                    XMin = x;
                    count = 0;
                } else {
                    count++;
                }
            }
            if (count > mEffectivePixelLengthOfMap) {
                ranges.add(new AmSwEffectiveRange(XMin - count, XMin, top, bottom));
            }
            if (ranges.size() > 0) {
                int width_ = 0;
                for (AmSwEffectiveRange range1 : ranges) {
                    int XMin_ = range1.getLeft();
                    int XMax_ = range1.getRight();
                    // Rows are walked downward from top. A gap's bottom is set to the first row
                    // with no free run longer than the threshold, or to the row where the
                    // look-ahead cell is blocked.
                    for (int i = top; i <= bottom; i++) {
                        List<AmSwEffectiveRange> ranges_ = new ArrayList<>();
                        int _XMin = XMax_;
                        int count_ = 0;
                        for (int j = XMax_; j >= XMin_; j--) {
                            int _index = i * width + j;
                            String value = DravonixUtil.toBinary8(pixelData[_index]);
                            final int address_value = DravonixUtil.parseLowBits(value);
                            if (address_value == 1 || address_value == 0) {
                                if (count_ > mEffectivePixelLengthOfMap) {
                                    ranges_.add(new AmSwEffectiveRange(_XMin - count_, _XMin, range1.getTop(), range1.getBottom()));
                                }
                                _XMin = j;
                                count_ = 0;
                            } else {
                                count_++;
                            }
                        }
                        if (count_ > mEffectivePixelLengthOfMap) {
                            ranges_.add(new AmSwEffectiveRange(_XMin - count_, _XMin, range1.getTop(), range1.getBottom()));
                        }
                        if (ranges_.size() == 0) {
                            range1.setBottom(i);
                            break;
                        }
                        AmSwEffectiveRange range_ = ranges_.get(0);
                        if (ranges_.size() > 1) {
                            for (int k = 1; k < ranges_.size(); k++) {
                                if (Math.abs(range_.getRight() - range_.getLeft()) < Math.abs(ranges_.get(k).getRight() - ranges_.get(k).getLeft())) {
                                    range_ = ranges_.get(k);
                                }
                            }
                        }

                        // narrowed by more than the tolerance: stop if the probe pixel is an obstacle, else shrink to the widest gap
                        if ((Math.abs(range_.getRight() - range_.getLeft()) - width_) < -mAlloableRangeBetweenCornerAndCloest) {
                            // Math.min keeps the probe row at height - 1 or above, so a gap near
                            // the bottom edge reads the last row rather than one past the grid.
                            int index = Math.min(i + mJudgePixelLength, height - 1) * width + (XMin_ + XMax_) / 2;
                            String value = DravonixUtil.toBinary8(pixelData[index]);
                            final int address_value = DravonixUtil.parseLowBits(value);
                            if (address_value == 1 || address_value == 0) {
                                range1.setBottom(i);
                                break;
                            } else {
                                range1.setLeft(range_.getLeft());
                                range1.setRight(range_.getRight());
                            }
                        }
                        width_ = range1.getRight() - range1.getLeft();
                    }
                }
            }
/*最后的拼合算法*/
            if (ranges.size() > 0) {
                for (int i = 0; i < ranges.size(); i++) {
                    AmSwEffectiveRange range1 = ranges.get(i);
                    if (i == 0) {
                        // A first gap within 5 cells of the right bound moves the list's last
                        // vertex down to the gap's bottom instead of adding a step.
                        if (Math.abs(range1.getRight() - right) < mAlloableRangeBetweenCornerAndCloest) {
                            _vertices.set(_vertices.size() - 1, new Point(right, range1.getBottom()));
                        } else {
                            vertices.add(new Point(range1.getRight(), range1.getTop()));
                            vertices.add(new Point(range1.getRight(), range1.getBottom()));
                        }
                    } else {
                        Point point = vertices.get(vertices.size() - 1);
                        if (range1.getRight() == point.x) {
                            vertices.set(vertices.size() - 1, new Point(range1.getRight(), range1.getBottom()));
                        } else {
                            vertices.add(new Point(range1.getRight(), range1.getTop()));
                            vertices.add(new Point(range1.getRight(), range1.getBottom()));
                        }
                    }
                    vertices.add(new Point(range1.getLeft(), range1.getBottom()));
                    if (i == (ranges.size() - 1)) {
                        // If the last gap reaches within 5 cells of left, the list's first vertex
                        // moves to the gap's bottom row, closing the loop there. Otherwise the
                        // outline stops at the gap's top-left and close() finishes it. With no
                        // gaps at all, nothing is appended here.
                        if (Math.abs(range1.getLeft() - left) > mAlloableRangeBetweenCornerAndCloest) {
                            vertices.add(new Point(range1.getLeft(), range1.getTop()));
                        } else {
                            _vertices.set(0, new Point(left, range1.getBottom()));
                        }
                    } else {
                        vertices.add(new Point(range1.getLeft(), range1.getTop()));
                    }
                }
            }
        } else {
            Log.e("DravonixSweeper", "determineEffectiveRangeOfMap pixelData null");
            return vertices;
        }
        _vertices.addAll(vertices);
        return _vertices;
    }

    /**
     * 确定地图有效范围：取障碍物和房间像素所在的左、右、上、下边界
     *
     * @param mapBean
     */
    public static synchronized AmSwEffectiveRange determineEffectiveRangeOfMap(final AmSwMapBean mapBean) {
        // The -1 values mean not found; every clip pass checks for them and gives up.
        int left = -1;
        int top = -1;
        int bottom = -1;
        int right = -1;
        final int width = mapBean.getMapWidth();
        final int height = mapBean.getMapHeight();
        byte[] pixelData = mapBean.getPixelData();
        // The cell count must fit within the pixel data, so every index y * width + x read below
        // stays in bounds.
        if (width > 0 && height > 0 && pixelData != null && (long) width * height <= pixelData.length) {
            /**
             * extract effective range
             */
            /**
             * step 1: determine top dimension to extract effective range
             */
            for (int y = 0; y < height; y++) {
                int count = 0;
                int count2 = 0;
                for (int x = 0; x < width; x++) {
                    int index = y * width + x;
                    String value = DravonixUtil.toBinary8(pixelData[index]);
                    final int address_value = DravonixUtil.parseLowBits(value);
                    final int _number = DravonixUtil.parseHighBits(value);
                    // A counted cell is either a block (low bits 1) or a bottom cell with a room
                    // id from 0 to 31. Bottom cells with larger high bits only add to count2,
                    // which helps reach the threshold of 20 but not the count > 5 rule.
                    if (address_value == 1 || (address_value == 0 && _number >= 0 && _number <= 0b11111)) {
                        count++;
                        top = y;
                    }
                    if ((address_value == 0 && _number > 0b11111)) {
                        count2++;
                    }
                }
                // top is updated on every row that has any counted cell, and the scan stops at the
                // first row with more than 20 cells in all and more than 5 counted. Example: row
                // 10 with 3 blocks sets top to 10 without stopping; row 12 with 30 blocks sets top
                // to 12 and stops.
                if ((count + count2) > mEffectivePixelLengthOfMap && count > mAlloableRangeBetweenCornerAndCloest) {
                    break;
                }
            }
            // A map with no counted cell at all returns four -1 bounds at once.
            if (top == -1) {
                return new AmSwEffectiveRange(left, right, top, bottom);
            }
            /**
             * step 2: determine bottom dimension to extract effective range
             */
            for (int y = height - 1; y >= top; y--) {
                int count = 0;
                int count2 = 0;
                for (int x = 0; x < width; x++) {
                    int index = y * width + x;
                    String value = DravonixUtil.toBinary8(pixelData[index]);
                    final int address_value = DravonixUtil.parseLowBits(value);
                    final int _number = DravonixUtil.parseHighBits(value);
                    if (address_value == 1 || (address_value == 0 && _number >= 0 && _number <= 0b11111)) {
                        count++;
                        bottom = y;
                    }
                    if ((address_value == 0 && _number > 0b11111)) {
                        count2++;
                    }
                }
                if ((count + count2) > mEffectivePixelLengthOfMap && count > mAlloableRangeBetweenCornerAndCloest) {
                    break;
                }
            }
            /**
             * step 3: determine left dimension to extract effective range
             */
            for (int x = 0; x < width; x++) {
                int count = 0;
                int count2 = 0;
                for (int y = top; y <= bottom; y++) {
                    int index = y * width + x;
                    String value = DravonixUtil.toBinary8(pixelData[index]);
                    final int address_value = DravonixUtil.parseLowBits(value);
                    final int _number = DravonixUtil.parseHighBits(value);
                    if (address_value == 1 || (address_value == 0 && _number >= 0 && _number <= 0b11111)) {
                        count++;
                        left = x;
                    }
                    if ((address_value == 0 && _number > 0b11111)) {
                        count2++;
                    }
                }
                if ((count + count2) > mEffectivePixelLengthOfMap && count > mAlloableRangeBetweenCornerAndCloest) {
                    break;
                }
            }
            /**
             * step 4: determine right dimension to extract effective range
             */
            for (int x = width - 1; x > left; x--) {
                int count = 0;
                int count2 = 0;
                for (int y = top; y <= bottom; y++) {
                    int index = y * width + x;
                    String value = DravonixUtil.toBinary8(pixelData[index]);
                    final int address_value = DravonixUtil.parseLowBits(value);
                    final int _number = DravonixUtil.parseHighBits(value);
                    if (address_value == 1 || (address_value == 0 && _number >= 0 && _number <= 0b11111)) {
                        count++;
                        right = x;
                    }
                    if ((address_value == 0 && _number > 0b11111)) {
                        count2++;
                    }
                }
                if ((count + count2) > mEffectivePixelLengthOfMap && count > mAlloableRangeBetweenCornerAndCloest) {
                    break;
                }
            }
        } else {
            Log.e("DravonixSweeper", "determineEffectiveRangeOfMap pixelData null");
        }
        return new AmSwEffectiveRange(left, right, top, bottom);
    }

    /**
     * Draws one straight wall for a run of points. Types 1 and 3 draw a horizontal line at the
     * smallest (1) or largest (3) y, from the first point's x to the last point's x. Types 0 and 2
     * draw a vertical line at the smallest (0) or largest (2) x. Any other type, or fewer than 2
     * points, draws nothing. Example: points (2,5), (3,4), (6,6), type 1, scale 4 give a line at y
     * 16 from x 8 to 24.
     */
    public static synchronized void drawWall(List<Point> points, int type, Canvas canvas, Paint paint, int bitmapScale) {
        Path path = new Path();
        if (points.size() < 2) return;
        Point start = points.get(0);
        Point end = points.get(points.size() - 1);
        if (type == 1 || type == 3) {//与X平行
            int _y = type == 1 ? Integer.MAX_VALUE : Integer.MIN_VALUE;
            for (Point point : points) {
                _y = type == 1 ? Math.min(_y, point.y) : Math.max(_y, point.y);
            }
            float _yF = _y * bitmapScale;
            float zeroF = start.x * bitmapScale;
            path.moveTo(zeroF, _yF);
            path.lineTo(end.x * bitmapScale, _yF);
        } else if (type == 0 || type == 2) {//左右宽，所以与Y平行
            int _x = type == 0 ? Integer.MAX_VALUE : Integer.MIN_VALUE;
            for (Point point : points) {
                _x = type == 0 ? Math.min(_x, point.x) : Math.max(_x, point.x);
            }
            float _xF = _x * bitmapScale;
            float zeroF = start.y * bitmapScale;
            path.moveTo(_xF, zeroF);
            path.lineTo(_xF, end.y * bitmapScale);
        } else {
            return;
        }
        canvas.drawPath(path, paint);
    }

    /**
     * Groups neighbouring points into runs and draws each finished run as an axis-parallel line,
     * using the same type rules as drawWall. The run still open after the loop is drawn as one
     * more line by its own branch.
     */
    private static synchronized void rebuildWall(List<Point> points, int type, Canvas canvas, Paint paint, int bitmapScale) {
        Path path = new Path();
        List<Point> mPoints = new LinkedList<>();
        List<Point> mPointSets = new ArrayList<>();
        if (points.size() < 2) return;
        int strightLimitation = 5;
        for (int i = 0; i < points.size() - 1; i++) {
            Point start = points.get(i);
            Point end = points.get(i + 1);
            // A pair joins the current run only when both x and y differ by less than 5 cells;
            // (3,4) to (6,6) joins, (3,4) to (9,4) does not.
            if (Math.abs(start.x - end.x) < strightLimitation && Math.abs(start.y - end.y) < strightLimitation) {
                mPointSets.add(start);
                mPointSets.add(end);
            } else {
                // A jump ends the run. A run with at least two points is drawn before mPointSets
                // is cleared for the next one.
                if (mPointSets.size() >= 2) {
                    Point _zeroPoint = mPointSets.get(0);
                    Point _endPoint = mPointSets.get(mPointSets.size() - 1);
                    if (type == 1 || type == 3) {//与X平行
                        int _y = type == 1 ? Integer.MAX_VALUE : Integer.MIN_VALUE;
                        for (Point point : mPointSets) {
                            _y = type == 1 ? Math.min(_y, point.y) : Math.max(_y, point.y);
                        }
                        float _yF = _y * bitmapScale;
                        float zeroF = _zeroPoint.x * bitmapScale;
                        path.reset();
                        path.moveTo(zeroF, _yF);
                        path.lineTo(_endPoint.x * bitmapScale, _yF);
                        canvas.drawPath(path, paint);
                    } else if (type == 0 || type == 2) {//左右宽，所以与Y平行
                        int _x = type == 0 ? Integer.MAX_VALUE : Integer.MIN_VALUE;
                        for (Point point : mPointSets) {
                            _x = type == 0 ? Math.min(_x, point.x) : Math.max(_x, point.x);
                        }
                        float _xF = _x * bitmapScale;
                        float zeroF = _zeroPoint.y * bitmapScale;
                        path.reset();
                        path.moveTo(_xF, zeroF);
                        path.lineTo(_xF, _endPoint.y * bitmapScale);
                        canvas.drawPath(path, paint);
                    }
                }
                mPoints.add(start);
                mPoints.add(end);
                mPointSets.clear();
            }
        }
        if (mPointSets.size() >= 2) {
            Point _zeroPoint = mPointSets.get(0);
            Point _endPoint = mPointSets.get(mPointSets.size() - 1);
            //计算贴合度
            final double angle = Math.toDegrees(Math.atan((float) ((_endPoint.y - _zeroPoint.y) / (_endPoint.x - _endPoint.y))));
            if (angle < 30 || angle > -30) {
                int _y = Integer.MAX_VALUE;
                for (Point point : mPointSets) {
                    _y = Math.min(_y, point.y);
                }
                path.reset();
                float _yF = _y * bitmapScale;
                float zeroF = _zeroPoint.x * bitmapScale;
                path.moveTo(zeroF, _yF);
                path.lineTo(_endPoint.x * bitmapScale, _yF);
            } else {
                path.reset();
                path.moveTo(_zeroPoint.x * bitmapScale, _zeroPoint.y * bitmapScale);
                path.lineTo(_endPoint.x * bitmapScale, _endPoint.y * bitmapScale);
            }
            canvas.drawPath(path, paint);
        }
    }

    /**
     * Splits an ordered point list into nearly straight runs and draws each with drawWall. A run
     * starts at points[start], and its reference angle comes from its first two points. Later
     * points join while their angle from the start stays within 20 degrees of that reference and
     * their cross offset stays within 5 cells.
     */
    private static synchronized void rebuildWall2(List<Point> points, int type, Canvas canvas, Paint paint, int bitmapScale) {
        /*遍历点*/
        double standardAngle = 0;
        Point mZeroPoint = new Point();
        List<Point> mPointSets = new ArrayList<>();
        if (points.size() < 2) return;
        double currentAngle = 0;
        double mAngleOffset = 0;
        // mWallWidth is the largest cross offset in cells (y difference for types 1 and 3, x
        // difference otherwise). mFactor is the largest angle difference in degrees.
        int mWallWidth = 5;
        int mFactor = 20;
        boolean isEnd = false;
        int start = 0;
        do {
            int next = start + 1;
            for (int j = next; j < points.size(); j++) {
                // isEnd is set once the scan reaches the final point, and the do-while stops after
                // this pass unless the last pair is still to be drawn.
                if (j == (points.size() - 1)) {
                    isEnd = true;
                }
                Point mEndPoint = points.get(j);//比较点
                if (j == next) {
                    mZeroPoint = points.get(start);//理论点
                    //计算标准角度
                    standardAngle = Math.toDegrees(Math.atan((double) (mEndPoint.y - mZeroPoint.y) / (mEndPoint.x - mZeroPoint.x)));
                    mPointSets.add(mZeroPoint);
                    mPointSets.add(mEndPoint);
                    if (isEnd) {
                        drawWall(mPointSets, type, canvas, paint, bitmapScale);
                        mPointSets.clear();
                    }
                } else {
                    //计算当前点的角度标准差
                    currentAngle = Math.toDegrees(Math.atan((double) (mEndPoint.y - mZeroPoint.y) / (mEndPoint.x - mZeroPoint.x)));
                    // Example: a run starts at (0,10) with next point (1,10), so the reference is
                    // 0 degrees. Point (5,11) gives about 11.3 degrees with offset 1 and joins.
                    // Point (5,12) gives about 21.8 degrees and splits the run.
                    mAngleOffset = Math.abs(currentAngle - standardAngle);

                    //计算根据标准轴系来的边距宽度
                    int widthOffset;
                    if (type == 1 || type == 3) {//与X平行
                        widthOffset = Math.abs(mEndPoint.y - mZeroPoint.y);
                    } else {
                        widthOffset = Math.abs(mEndPoint.x - mZeroPoint.x);
                    }
                    if (!(mAngleOffset <= mFactor) || widthOffset > mWallWidth) {
                        //角度有明显偏差,我们取中间墙体最小值即可
                        start = j - 1;
                        // A split at the final point leaves the last pair, so one more pass draws it.
                        isEnd = false;
                        /*画这段墙,不应该丢进来点*/
                        drawWall(mPointSets, type, canvas, paint, bitmapScale);
                        mPointSets.clear();
                        break;
                    } else {
                        // The point fits the current run, so it is added and the scan moves on to
                        // the next candidate.
                        mPointSets.add(mEndPoint);
                    }

                    if (isEnd) {
                        // Once the final point has been added, the open run is drawn and the scan
                        // ends.
                        drawWall(mPointSets, type, canvas, paint, bitmapScale);
                        mPointSets.clear();
                        break;
                    }
                }
            }
        } while (!isEnd);
    }
}
