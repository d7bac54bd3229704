/*
 * Defines a doodle item that stores a start point, an end point and a derived control point, and
 * turns them into an android Path. The path can be an arrow, a circle, a straight or split line, a
 * hand-write segment, or one of the area and forbid rectangles. The create factories copy the
 * doodle's current pen, shape, size and colour, then call setPoints. setPoints clamps the length,
 * builds the path and sets bounds3, the pivot and the item bounds. dragEnd reshapes the item the
 * same way from a drag offset, and onDraw paints it per shape, adding a metre label while
 * selected.
 */
package com.dravonix.amicrosweeper.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.ComposePathEffect;
import android.graphics.CornerPathEffect;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Paint.Align;
import android.graphics.Paint.Style;
import android.graphics.Path;
import android.graphics.Path.Direction;
import android.graphics.PointF;
import android.graphics.Rect;
import android.graphics.RectF;

import com.dravonix.amicrosweeper.logic.base.AmSwPathView;
import com.dravonix.amicrosweeper.ui.core.IDoodle;
import com.dravonix.amicrosweeper.ui.util.DrawUtil;

public class DoodlePath extends DoodleRotatableItemBase {
	/**
	 * Set only by the factories, and only when the pen is DoodlePen.COPY and the doodle is a
	 * DoodleView; otherwise it stays null.
	 */
	private CopyLocation copyLocation;
	private Context context;
	/**
	 * 线
	 */
	private Path path, arrowHeadPath;
	private int tag;
	/**
	 * Starts as a default instance so dragEnd can query isRouteHidden() even when no view is
	 * passed in.
	 */
	private AmSwPathView view = new AmSwPathView();
	/**
	 * start and end are stored rounded to whole pixels. For line shapes, control sits just beyond
	 * end and is the handle that dragEnd moves.
	 */
	private PointF start = new PointF(), end = new PointF(), anchor = new PointF(), control = new PointF();
	/**
	 * Filled in place by computeBounds for most shapes, but replaced with a new RectF for line
	 * shapes. It drives the pivot, updateBounds and the rectangle size label.
	 */
	private RectF bounds3;
	/**
	 * Dash pattern of 4 px drawn then 12 px gap, repeated.
	 */
	private DashPathEffect dashEffect2;
	private CornerPathEffect cornerEffect;
	/**
	 * Pixels per metre at size 1. drawMeasure sets it to 20 on every call before dividing by it.
	 */
	private float metersScale;
	private Paint paint;
	/**
	 * Copied once from AmSwPathView's static fields. They are the along-line and sideways offsets
	 * of the control point from the line's end, in units later multiplied by unit size and item
	 * size.
	 */
	private float innerRadius, outerRadius;
	private boolean locked;

	/**
	 * 创建线
	 */
	public DoodlePath(IDoodle d) {
		super(d, 0, 0, 0);
		paint = new Paint();
		innerRadius = AmSwPathView.routeDotSize;
		outerRadius = AmSwPathView.routeBorderWidth;
		dashEffect2 = new DashPathEffect(new float[]{4, 12, 4, 12}, 0);
		cornerEffect = new CornerPathEffect(300);
		bounds3 = new RectF();
	}

	/**
	 * A null view keeps the default AmSwPathView created with the field.
	 */
	public DoodlePath(IDoodle d, Context context, AmSwPathView view) {
		super(d, 0, 0, 0);
		paint = new Paint();
		innerRadius = AmSwPathView.routeDotSize;
		outerRadius = AmSwPathView.routeBorderWidth;
		dashEffect2 = new DashPathEffect(new float[]{4, 12, 4, 12}, 0);
		cornerEffect = new CornerPathEffect(300);
		bounds3 = new RectF();
		this.context = context;
		if (view != null) {
			this.view = view;
		}
	}

	/**
	 * Rotates the canvas about the text anchor, draws, then rotates back by the same angle, so
	 * later drawing on this canvas is not tilted. A skew of 0 skips both rotations.
	 */
	private void drawRotatedText(Canvas canvas, String text, float x, float y, Paint tPaint, float skew) {
		if (skew != 0) {
			canvas.rotate(skew, x, y);
		}
		canvas.drawText(text, x, y, tPaint);
		if (skew != 0) {
			canvas.rotate(-skew, x, y);
		}
	}

	/**
	 * Runs only from onDraw while selected. Text size scales with item size, and lengths are
	 * converted from pixels to metres by dividing by size and then by metersScale.
	 */
	private void drawMeasure(Canvas canvas) {
		metersScale = 20;
		float scale = getSize();
		paint.setStrokeWidth(1);
		paint.setStyle(Style.FILL);
		// onDraw may have left the dash effect on the shared paint; clearing it keeps the label
		// glyphs solid.
		paint.setPathEffect(null);
		paint.setColor(AmSwPathView.routeColor);
		paint.setTextAlign(Align.LEFT);
		paint.setTextSize(AmSwPathView.routeStrokeWidth * scale);
		if (DoodleShape.LINE.equals(getShape()) || DoodleShape.SPLIT_LINE.equals(getShape())) {
			// Example: a 400 px line at size 2 gives 400 / 2 / 20 = 10, shown as "10.0m".
			String text = formatLength(DrawUtil.distance(start, end) / scale / metersScale) + "m";
			float skew = DrawUtil.getAngle(start.x, start.y, end.x, end.y);
			// The angle is folded into [0, 360) first. Example: -120 % 360 is -120, plus 360 gives
			// 240. That falls in [90, 270), so the text is turned a further 180 degrees and
			// right-aligned to stay upright.
			float skew2 = skew % 360;
			if (skew2 < 0) {
				skew2 += 360;
			}
			float radiusOffset = 0;
			if (skew2 >= 90 && skew2 < 270) {
				skew += 180;
				paint.setTextAlign(Align.RIGHT);
				radiusOffset = 5;
			}
			float offsetX = isSelected2() ? (innerRadius * scale) : 3.5f * scale;
			float offsetY = isSelected2() ? (outerRadius + 10 - radiusOffset) * scale : (10 - radiusOffset) * scale;
			float radius = DrawUtil.getVectorLength(offsetX, offsetY);
			// The label anchor is placed at distance radius from start, on the far side of start
			// from end. It is turned off the line by atan(offsetY / offsetX), so the text sits
			// beside the start dot.
			float theta = DrawUtil.getAngle(start.x, start.y, end.x, end.y) + (180 - (float) Math.toDegrees(Math.atan(offsetY / offsetX)));
			drawRotatedText(canvas, text, start.x + (float) Math.cos(Math.toRadians(theta)) * radius, start.y + (float) Math.sin(Math.toRadians(theta)) * radius, paint, skew);
		} else if (DoodleShape.AREA_RECT.equals(getShape()) || DoodleShape.FORBID_RECT.equals(getShape()) || DoodleShape.FORBID_MOP_RECT.equals(getShape()) || DoodleShape.FORBID_SWEEP_RECT.equals(getShape())) {
			// Example: bounds 200 px wide and 100 px high at size 2 give "5.0m*2.5m". The label is
			// drawn under the bottom-left corner.
			float realWidth = bounds3.width() / scale / metersScale;
			float realHeight = bounds3.height() / scale / metersScale;
			String meterWidthText = formatLength(realWidth) + "m*" + formatLength(realHeight) + "m";
			float offsetWidthX = isSelected2() ? scale * 10 : 0;
			float offsetWidthY = scale * (isSelected2() ? 18 : 8);

			canvas.drawText(meterWidthText, bounds3.left - offsetWidthX, bounds3.bottom + offsetWidthY, paint);
		}
	}

	/**
	 * Rounds to one decimal before formatting. For example, 3.14159 becomes 31.4159, rounds to 31,
	 * then 3.1, giving "3.1". String.format uses the default locale, so the decimal mark can be a
	 * comma.
	 */
	private String formatLength(float length){
		return String.format("%.1f", Math.round(length * 10) / 10f);
	}

	/**
	 * Shape and size must be set before setPoints, because setPoints reads both to choose the path
	 * builder and the length limit.
	 */
	public static DoodlePath create(IDoodle d, float startX, float startY, float endX, float endY) {
		DoodlePath li = new DoodlePath(d);
		li.setPen(d.getPen().copy());
		li.setShape(d.getShape().copy());
		li.setSize(d.getSize());
		li.setColor(d.getColor().copy());
		li.setPoints(startX, startY, endX, endY);
		// Only a COPY pen on a DoodleView takes a copy of the COPY pen's current copy location.
		if (li.getPen() == DoodlePen.COPY && d instanceof DoodleView) {
			li.copyLocation = DoodlePen.COPY.getCopyLocation().copy();
		}
		return li;
	}

	/**
	 * Same as create, but the item also keeps a Context and the given AmSwPathView for later route
	 * checks.
	 */
	public static DoodlePath createWithView(IDoodle d, Context context, AmSwPathView view, float startX, float startY, float endX, float endY) {
		DoodlePath li = new DoodlePath(d, context, view);
		li.setPen(d.getPen().copy());
		li.setShape(d.getShape().copy());
		li.setSize(d.getSize());
		li.setColor(d.getColor().copy());
		li.setPoints(startX, startY, endX, endY);
		if (li.getPen() == DoodlePen.COPY && d instanceof DoodleView) {
			li.copyLocation = DoodlePen.COPY.getCopyLocation().copy();
		}
		return li;
	}

	/**
	 * Adds two triangles to path. The first is a shaft running from start to two points near end.
	 * The second is a head with its tip at end. Both sets of points come from
	 * DrawUtil.rotateOffset, applied to the start-to-end vector with a given angle and length.
	 */
	private void drawArrow(Path path, float startX, float startY, float endX, float endY, float thickness) {
		// 箭头的长度
		double l = thickness;
		// 箭头的宽度
		double w = (thickness / 2.0f);
		// 锐角
		double a = Math.atan((w / 2.0f) / l);
		// Example with thickness 20: l = 20 and w = 10. The shaft angle is a = atan(5 / 20), about
		// 14.04 degrees, and its offset length is sqrt(400 + 25) - 5, about 15.62.
		double Ol2 = Math.sqrt((l * l) + ((w * w) / 4.0)) - 5;
		float vx = endX - startX;
		float vy = endY - startY;
		double[] r1 = DrawUtil.rotateOffset(vx, vy, a, true, Ol2);
		double[] r2 = DrawUtil.rotateOffset(vx, vy, -a, true, Ol2);

		float left_x = (float) (endX - r1[0]);
		float left_y = (float) (endY - r1[1]);
		float right_x = (float) (endX - r2[0]);
		float right_y = (float) (endY - r2[1]);

		path.moveTo(startX, startY);
		path.lineTo(left_x, left_y);
		path.lineTo(right_x, right_y);
		path.close();

		// The head uses a wider angle and a longer offset. With thickness 20, a2 = atan(0.5),
		// about 26.57 degrees, and the length is sqrt(500), about 22.36.
		double a2 = Math.atan(w / l);
		double Ol2_2 = Math.sqrt((l * l) + (w * w));
		double[] r1_2 = DrawUtil.rotateOffset(vx, vy, a2, true, Ol2_2);
		double[] r2_2 = DrawUtil.rotateOffset(vx, vy, -a2, true, Ol2_2);

		left_x = (float) (endX - r1_2[0]);
		left_y = (float) (endY - r1_2[1]);
		right_x = (float) (endX - r2_2[0]);
		right_y = (float) (endY - r2_2[1]);

		// The head path is kept between calls and reset before reuse, so an earlier head is not
		// appended again.
		if (arrowHeadPath == null) {
			arrowHeadPath = new Path();
		}
		arrowHeadPath.reset();
		arrowHeadPath.moveTo(endX, endY);
		arrowHeadPath.lineTo(right_x, right_y);
		arrowHeadPath.lineTo(left_x, left_y);
		arrowHeadPath.close();
		path.addPath(arrowHeadPath);
	}

	/**
	 * start is the centre and the radius is the distance to end. Dragging end in any direction
	 * gives the same circle for the same distance.
	 */
	private void drawCircleShape(Path path, float startX, float startY, float endX, float endY, float thickness) {
		float rx = startX - endX;
		float ry = startY - endY;
		float radius = (float) Math.sqrt(rx * rx + ry * ry);
		path.addCircle(startX, startY, radius, Direction.CCW);
	}

	private void drawLineShape(Path path, float startX, float startY, float endX, float endY, float thickness) {
		path.moveTo(startX, startY);
		path.lineTo(endX, endY);
	}

	/**
	 * Sorts the corners so left is at most right and top is at most bottom, whichever way the user
	 * dragged. Both branches add the rectangle counter-clockwise.
	 */
	private void drawRectShape(Path path, float startX, float startY, float endX, float endY, float thickness) {
		float left, top, right, bottom;
		Direction dir;
		if (startX < endX) {
			dir = Direction.CCW;
			left = startX;
			right = endX;
			if (startY < endY) {
				top = startY;
				bottom = endY;
			} else {
				top = endY;
				bottom = startY;
			}
		} else {
			dir = Direction.CCW;
			left = endX;
			right = startX;
			if (startY < endY) {
				top = startY;
				bottom = endY;
			} else {
				top = endY;
				bottom = startY;
			}
		}
		path.addRect(left, top, right, bottom, dir);
	}

	/**
	 * Arrow geometry depends on thickness, so only an arrow rebuilds its path when the size
	 * changes. Other shapes keep their current path.
	 */
	@Override public void setSize(float size) {
		super.setSize(size);
		if (DoodleShape.ARROW.equals(getShape())) {
			if (path == null) {
				path = new Path();
			}
			path.reset();
			drawArrow(path, start.x, start.y, end.x, end.y, getSize());
		}
		refresh();
	}

	/**
	 * With no path yet, updateRect is left as it was.
	 */
	@Override protected void updateBounds(Rect updateRect) {
		if (path != null) {
			path.computeBounds(bounds3, false);
			// Pad the path bounds by the doodle's unit size
			int strokeWidthSafe = (int) getDoodle().getUnitSize();
			// The int casts truncate toward zero, and the unit-size padding on every side keeps
			// the item bounds a little larger than the path.
			updateRect.set((int) (bounds3.left - strokeWidthSafe),
					(int) (bounds3.top - strokeWidthSafe),
					(int) (bounds3.right + strokeWidthSafe),
					(int) (bounds3.bottom + strokeWidthSafe));
		}
	}

	/**
	 * 结束拖动
	 *
	 * @param relativeX 水平偏移量
	 * @param relativeY 垂直偏移量
	 */
	public void dragEnd(float relativeX, float relativeY) {
		// Lengths are limited in units of unit size multiplied by item size.
		float realScale = getDoodle().getUnitSize();
		float scale = getSize();
		float tmpStartX = 0;
		float tmpStartY = 0;
		float tmpEndX = 0;
		float tmpEndY = 0;
		// Shapes other than lines are rebuilt from their top-left corner. Each side is clamped to
		// [routeMinSegments, routeCapacity] times unit size times item size, whichever corner was
		// dragged. An arrow or a circle then keeps its start (tail or centre) and the end keeps its
		// side of it, so only the sides change.
		if (!DoodleShape.LINE.equals(getShape()) && !DoodleShape.SPLIT_LINE.equals(getShape())) {
			tmpStartX = Math.min(start.x, end.x);
			tmpStartY = Math.min(start.y, end.y);
			float maxX = Math.max(start.x, end.x);
			float maxY = Math.max(start.y, end.y);
			float min = AmSwPathView.routeMinSegments * realScale * scale;
			float max = AmSwPathView.routeCapacity * realScale * scale;
			float offsetX = maxX - tmpStartX;
			float offsetY = maxY - tmpStartY;
			float endXOffset = offsetX + relativeX;
			// Example: if min were 40 and the box is 200 wide, a drag of -180 leaves 20. That is
			// below min, so the new right edge becomes left + 40.
			if (endXOffset < min) {
				tmpEndX = tmpStartX + min;
			} else if (endXOffset > max) {
				tmpEndX = tmpStartX + max;
			} else {
				tmpEndX = maxX + relativeX;
			}
			float endYOffset = offsetY + relativeY;
			if (endYOffset < min) {
				tmpEndY = tmpStartY + min;
			} else if (endYOffset > max) {
				tmpEndY = tmpStartY + max;
			} else {
				tmpEndY = maxY + relativeY;
			}
			if (DoodleShape.ARROW.equals(getShape()) || DoodleShape.FILL_CIRCLE.equals(getShape()) || DoodleShape.HOLLOW_CIRCLE.equals(getShape())) {
				// Example: with start at (300, 100), end at (100, 200) and a new width of 250,
				// end.x is left of start.x. The new end x is therefore 300 - 250 = 50, keeping end
				// on the same side of start.
				tmpEndX = start.x + (end.x < start.x ? tmpStartX - tmpEndX : tmpEndX - tmpStartX);
				tmpEndY = start.y + (end.y < start.y ? tmpStartY - tmpEndY : tmpEndY - tmpStartY);
				tmpStartX = start.x;
				tmpStartY = start.y;
			}
		} else {
			// With the route hidden, a split line snaps to horizontal or vertical from start. The
			// control point is then placed past end by the inner offset and beside it by the outer
			// offset.
			if (view != null && view.isRouteHidden() && DoodleShape.SPLIT_LINE.equals(getShape())) {
				if (DoodleShape.SPLIT_LINE.equals(getShape())) {
					tmpStartX = start.x;
					tmpStartY = start.y;
					float innerRadiusSize = AmSwPathView.routeDotSize * realScale * scale;
					float outerRadiusSize = AmSwPathView.routeBorderWidth * realScale * scale;
					// The axis with the larger drag wins. For example, a drag of (30, -10) moves
					// end 30 px in x and pins y to start.y.
					if (Math.abs(relativeX) > Math.abs(relativeY)) {
						tmpEndX = end.x + relativeX;
						tmpEndY = tmpStartY;
						if (tmpStartX < tmpEndX) {
							control.set(tmpEndX + innerRadiusSize, tmpStartY + outerRadiusSize);
						} else {
							control.set(tmpEndX - innerRadiusSize, tmpStartY - outerRadiusSize);
						}
					} else {
						tmpEndY = end.y + relativeY;
						tmpEndX = tmpStartX;
						if (tmpStartY < tmpEndY) {
							control.set(tmpStartX - outerRadiusSize, tmpEndY + innerRadiusSize);
						} else {
							control.set(tmpStartX + outerRadiusSize, tmpEndY - innerRadiusSize);
						}
					}
				}
			} else {
				// Here the drag moves the control point while start stays fixed. end is then
				// worked back from the new control position.
				tmpStartX = start.x;
				tmpStartY = start.y;
				float ofsx = control.x + relativeX;
				float ofsy = control.y + relativeY;
				float r2_1 = DrawUtil.getVectorLength((AmSwPathView.routeMaxSegments + innerRadius) * realScale * scale,
						outerRadius * realScale * scale);
				float r2_2 = DrawUtil.getVectorLength((AmSwPathView.routeLimit + innerRadius) * realScale * scale,
						outerRadius * realScale * scale);
				//控制点距离起点的真实距离
				float r2 = DrawUtil.distance(new PointF(tmpStartX, tmpStartY), new PointF(ofsx, ofsy));
				// If the control point would be closer than r2_1 or farther than r2_2 from start,
				// the drag is ignored: control, start, end and path all stay unchanged.
				if (r2 < r2_1 || r2 > r2_2) {
					return;
				}
				// This reverses the placement made in setPoints. Start-to-control has an
				// along-line part of length + inner and a sideways part of outer. Subtracting
				// asin(outer / r2) from its angle recovers the line direction, and the Pythagorean
				// step minus the inner offset recovers the line length.
				float theta2 = (float) Math.toDegrees(Math.asin(outerRadius * realScale * scale / r2));
				float skew2 = DrawUtil.getAngle(tmpStartX, tmpStartY, ofsx, ofsy) - theta2;
				float r2_g = (float) Math.sqrt(Math.pow(r2, 2)
						- Math.pow(outerRadius * realScale * scale, 2))
						- innerRadius * realScale * scale;
				control.set(control.x + relativeX, control.y + relativeY);
				tmpEndX = tmpStartX + (float) Math.cos(Math.toRadians(skew2)) * r2_g;
				tmpEndY = tmpStartY + (float) Math.sin(Math.toRadians(skew2)) * r2_g;
			}
		}
		// Points are stored rounded, as in setPoints, so the path is rebuilt from whole-pixel
		// coordinates.
		start.set(Math.round(tmpStartX), Math.round(tmpStartY));
		end.set(Math.round(tmpEndX), Math.round(tmpEndY));
		if (path == null) {
			path = new Path();
		}
		path.reset();
		if (DoodleShape.ARROW.equals(getShape())) {
			drawArrow(path, start.x, start.y, end.x, end.y, getSize());
		} else if (DoodleShape.LINE.equals(getShape()) || DoodleShape.SPLIT_LINE.equals(getShape())) {
			drawLineShape(path, start.x, start.y, end.x, end.y, getSize());
		} else if (DoodleShape.FILL_CIRCLE.equals(getShape()) || DoodleShape.HOLLOW_CIRCLE.equals(getShape())) {
			drawCircleShape(path, start.x, start.y, end.x, end.y, getSize());
		} else if (DoodleShape.FORBID_RECT.equals(getShape()) || DoodleShape.AREA_RECT.equals(getShape()) || DoodleShape.FORBID_MOP_RECT.equals(getShape()) || DoodleShape.FORBID_SWEEP_RECT.equals(getShape())) {
			drawRectShape(path, start.x, start.y, end.x, end.y, getSize());
		}
		if (!DoodleShape.LINE.equals(getShape()) && !DoodleShape.SPLIT_LINE.equals(getShape())) {
			path.computeBounds(bounds3, false);
		} else {
			// A line with 5 px or less of extent on either axis would have near-zero-area bounds.
			// It is padded by 5 px on every side instead.
			if (Math.abs(tmpStartX - tmpEndX) > 5 && Math.abs(tmpStartY - tmpEndY) > 5) {
				bounds3 = new RectF(tmpStartX, tmpStartY, tmpEndX, tmpEndY);
			} else {
				bounds3 = new RectF(tmpStartX - 5, tmpStartY - 5, tmpEndX + 5, tmpEndY + 5);
			}
		}
		setPivotX(bounds3.centerX());
		setPivotY(bounds3.centerY());
		// Pivot and item bounds follow the new geometry, so rotation and invalidation use the
		// reshaped item.
		updateBounds(getBounds());
		outline = null;
	}

	public Context getContext() {
		return context;
	}

	public CopyLocation getCopyLocation() {
		return copyLocation;
	}

	public PointF getEnd() {
		return end;
	}

	public int getTag() {
		return tag;
	}

	public float getInnerRadius() {
		return innerRadius;
	}

	public float getOuterRadius() {
		return outerRadius;
	}

	public Path getPath() {
		return path;
	}

	/**
	 * 获取空间坐标系中的矩形
	 */
	public RectF getBoundingRect() {
		// Shifts the local points by the item position into doodle space. Non-line shapes are
		// normalised to a proper rectangle.
		PointF p = getPosition();
		if (getShape() != DoodleShape.LINE && getShape() != DoodleShape.SPLIT_LINE) {
			float l = start.x < end.x ? start.x : end.x;
			float t = start.y < end.y ? start.y : end.y;
			float r = start.x > end.x ? start.x : end.x;
			float b = start.y > end.y ? start.y : end.y;
			return new RectF(p.x + l, p.y + t, p.x + r, p.y + b);
		} else {
			// For lines the corners keep start/end order, so left can exceed right when end lies
			// left of start.
			return new RectF(p.x + start.x, p.y + start.y, p.x + end.x, p.y + end.y);
		}
	}

	public PointF getStart() {
		return start;
	}

	@Override public boolean isVisible() {
		// Eraser items are never drawn, whatever the base class says.
		if (getPen() == DoodlePen.ERASER)
			return false;
		return super.isVisible();
	}

	public PointF getControl() {
		return control;
	}

	public void setTag(int tag) {
		this.tag = tag;
	}

	public void setLocked(boolean locked) {
		this.locked = locked;
	}

	/**
	 * Takes the given path as-is and re-centres the pivot on its bounds. A null path leaves
	 * bounds3 and the pivot unchanged.
	 */
	public void setPath(Path path) {
		this.path = path;
		if (path != null) {
			path.computeBounds(bounds3, false);
			setPivotX(bounds3.centerX());
			setPivotY(bounds3.centerY());
		}
	}

	/**
	 * 设置坐标点
	 *
	 * @param startX 起点水平坐标
	 * @param startY 起点垂直坐标
	 * @param endX   终点水平坐标
	 * @param endY   终点垂直坐标
	 */
	public void setPoints(float startX, float startY, float endX, float endY) {
		// Dividing both sides by routeMinSegments leaves distance > routeCapacity * size. For
		// lines the end is pulled back along the line to that length; other shapes become a
		// routeCapacity * size square from the start.
		if (DrawUtil.distance(new PointF(startX, startY), new PointF(endX, endY)) / getSize() / AmSwPathView.routeMinSegments > AmSwPathView.routeCapacity / AmSwPathView.routeMinSegments) {
			if (DoodleShape.LINE.equals(getShape()) || DoodleShape.SPLIT_LINE.equals(getShape())) {
				// Example: if routeCapacity were 100 with size 2, the limit is 200. A line from
				// (0, 0) to (300, 400) is 500 long, so ratio 0.4 moves end to (120, 160).
				float ratio = AmSwPathView.routeCapacity * getSize() / DrawUtil.distance(new PointF(startX, startY), new PointF(endX, endY));
				endX = startX + (endX - startX) * ratio;
				endY = startY + (endY - startY) * ratio;
			} else {
				endX = startX + AmSwPathView.routeCapacity * getSize();
				endY = startY + AmSwPathView.routeCapacity * getSize();
			}
		}
		// Rounding here means the path, control point and measurement all start from whole pixels.
		start.set(Math.round(startX), Math.round(startY));
		end.set(Math.round(endX), Math.round(endY));
		if (path == null) {
			path = new Path();
		}
		path.reset();
		if (DoodleShape.ARROW.equals(getShape())) {
			drawArrow(path, start.x, start.y, end.x, end.y, getSize());
		} else if (DoodleShape.LINE.equals(getShape()) || DoodleShape.SPLIT_LINE.equals(getShape()) || DoodleShape.HAND_WRITE.equals(getShape())) {
			drawLineShape(path, start.x, start.y, end.x, end.y, getSize());
		} else if (DoodleShape.FILL_CIRCLE.equals(getShape()) || DoodleShape.HOLLOW_CIRCLE.equals(getShape())) {
			drawCircleShape(path, start.x, start.y, end.x, end.y, getSize());
		} else if (DoodleShape.FORBID_RECT.equals(getShape()) || DoodleShape.AREA_RECT.equals(getShape()) || DoodleShape.FORBID_MOP_RECT.equals(getShape()) || DoodleShape.FORBID_SWEEP_RECT.equals(getShape())) {
			drawRectShape(path, start.x, start.y, end.x, end.y, getSize());
		}
		if (!DoodleShape.LINE.equals(getShape()) && !DoodleShape.SPLIT_LINE.equals(getShape())) {
			path.computeBounds(bounds3, false);
		} else {
			// Places control outer units sideways of end and inner units past it along the line.
			// The offset is turned off the line by atan(outer / inner), at distance hypot(inner,
			// outer), scaled by unit size and the doodle's size.
			float realScale = getDoodle().getUnitSize();
			float scale = getDoodle().getSize();
			float radius2 = DrawUtil.getVectorLength(innerRadius * realScale * scale, outerRadius * realScale * scale);
			float theta2 = DrawUtil.getAngle(start.x, start.y, end.x, end.y) + (float) Math.toDegrees(Math.atan(outerRadius / innerRadius));
			control.set(end.x + (float) Math.cos(Math.toRadians(theta2)) * radius2, end.y + (float) Math.sin(Math.toRadians(theta2)) * radius2);
			// Uses the clamped, unrounded coordinates. A line thinner than zone on either axis
			// gets zone padding on all sides, so it stays easy to hit.
			float zone = realScale * 10 * scale;
			if (Math.abs(startX - endX) > zone && Math.abs(startY - endY) > zone) {
				bounds3 = new RectF(startX, startY, endX, endY);
			} else {
				bounds3 = new RectF(startX - zone, startY - zone, endX + zone, endY + zone);
			}
		}
		setPivotX(bounds3.centerX());
		setPivotY(bounds3.centerY());
		updateBounds(getBounds());
	}

	@Override protected void onDraw(Canvas canvas) {
		float scale = getSize();
		// The paint is shared with drawMeasure and reused across shapes, so it is reset each frame
		// before defaults are applied.
		paint.reset();
		paint.setStrokeWidth(getSize());
		paint.setStyle(Style.STROKE);
		paint.setStrokeCap(Paint.Cap.ROUND);
		paint.setAntiAlias(true);
		// Pen and shape may adjust the paint, but the shape branches below set their own style,
		// colour and width over it.
		getPen().applyPen(this, paint);
		getShape().applyShape(this, paint);
		// Draws a translucent fill (alpha 0x33), then an opaque one-unit outline of the same hue,
		// then corner dots.
		if (getShape() == DoodleShape.AREA_RECT) {
			paint.setStyle(Style.FILL);
			paint.setColor(0x332CA5FB);
			canvas.drawPath(getPath(), paint);
			paint.setStyle(Style.STROKE);
			paint.setStrokeWidth(1 * scale);
			paint.setColor(0xFF2CA5FB);
			canvas.drawPath(getPath(), paint);
			paint.setStyle(Style.FILL);
			float radius = 2 * scale;
			Rect bound = getBounds();
			// Dots sit at the corners of getBounds(), the rectangle filled by updateBounds, not at
			// the path's own corners.
			canvas.drawCircle(bound.left, bound.top, radius, paint);
			canvas.drawCircle(bound.left, bound.bottom, radius, paint);
			canvas.drawCircle(bound.right, bound.bottom, radius, paint);
			canvas.drawCircle(bound.right, bound.top, radius, paint);
		} else if (DoodleShape.FORBID_RECT.equals(getShape()) || DoodleShape.FORBID_MOP_RECT.equals(getShape()) || DoodleShape.FORBID_SWEEP_RECT.equals(getShape())) {
			paint.setStyle(Style.FILL);
			// FORBID_MOP_RECT is drawn in white; the other forbid rectangles share a second colour
			// for both fill and outline.
			paint.setColor((DoodleShape.FORBID_MOP_RECT.equals(getShape())) ? 0x33FFFFFF : 0x33FD3B31);
			canvas.drawPath(getPath(), paint);
			paint.setStyle(Style.STROKE);
			paint.setStrokeWidth(1 * scale);
			paint.setColor(DoodleShape.FORBID_MOP_RECT.equals(getShape()) ? 0xFFFFFFFF : 0xFFFD3B31);
			canvas.drawPath(getPath(), paint);
			paint.setStyle(Style.FILL);
			float radius = 2 * scale;
			Rect bound = getBounds();
			canvas.drawCircle(bound.left, bound.top, radius, paint);
			canvas.drawCircle(bound.left, bound.bottom, radius, paint);
			canvas.drawCircle(bound.right, bound.bottom, radius, paint);
			canvas.drawCircle(bound.right, bound.top, radius, paint);
		} else if (getShape() == DoodleShape.LINE) {
			// 虚线绘图
			paint.setPathEffect(dashEffect2);
			// LINE and SPLIT_LINE differ only in colour. Each has a dashed one-unit stroke with
			// filled dots of radius 3.5 × size at both ends.
			paint.setColor(0xFFFD3B31);
			paint.setStyle(Style.STROKE);
			paint.setStrokeWidth(1 * scale);
			canvas.drawPath(getPath(), paint);
			float dotSize = 3.5f * scale;
			paint.setStyle(Style.FILL);
			canvas.drawCircle(getStart().x, getStart().y, dotSize, paint);
			canvas.drawCircle(getEnd().x, getEnd().y, dotSize, paint);
		} else if (getShape() == DoodleShape.SPLIT_LINE) {
			// 虚线绘图
			paint.setPathEffect(dashEffect2);
			paint.setColor(0xFF4CD964);
			paint.setStyle(Style.STROKE);
			paint.setStrokeWidth(1 * scale);
			canvas.drawPath(getPath(), paint);
			float dotSize = 3.5f * scale;
			paint.setStyle(Style.FILL);
			canvas.drawCircle(getStart().x, getStart().y, dotSize, paint);
			canvas.drawCircle(getEnd().x, getEnd().y, dotSize, paint);
		} else if (getShape() == DoodleShape.HAND_WRITE) {
			// ComposePathEffect applies the corner rounding first and then the dash to the rounded
			// outline.
			paint.setPathEffect(new ComposePathEffect(dashEffect2, cornerEffect));
			paint.setColor(0xFFE03C31);
			paint.setStyle(Style.STROKE);
			paint.setStrokeWidth(getSize());
			canvas.drawPath(getPath(), paint);
			// The effect is cleared so the end dots, three times the size in radius, are solid
			// circles.
			paint.setPathEffect(null);
			paint.setStyle(Style.FILL);
			canvas.drawCircle(getStart().x, getStart().y, 3 * getSize(), paint);
			canvas.drawCircle(getEnd().x, getEnd().y, 3 * getSize(), paint);
		}

		// The label is drawn last so it sits on top of the shape.
		if (isSelected2()) {
			drawMeasure(canvas);
		}
	}
}
