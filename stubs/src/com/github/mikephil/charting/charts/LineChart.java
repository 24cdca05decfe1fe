/*
 * Small working replacement for com.github.mikephil.charting.charts.LineChart of MPAndroidChart
 * (published on JitPack only, which no registry here serves). A View that holds its LineData, axes,
 * legend, description and marker and draws them simply with Canvas: the lines (filled when asked),
 * grid and labels, limit lines, legend, description, and the marker at the highlighted value.
 * Touch highlights the nearest value; it neither drags nor scales (the drag and auto-scale flags
 * are only kept).
 */
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.IMarker;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.LimitLine;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.github.mikephil.charting.utils.MPPointF;

/**
 * Keeps LineData and the axis, legend, description and marker objects. On each draw it computes
 * the value ranges and a content rectangle, then paints the grid, labels, limit lines, data sets,
 * borders, highlight, description and legend in that order. Touches are mapped back to values
 * through the rectangle and ranges that the last draw stored, so touch highlights nothing until
 * data has been drawn once. Unlike the library's chart, which is a ViewGroup, it extends View and
 * offers no pinch zoom or panning.
 */
public class LineChart extends View {
    private final XAxis xAxis = new XAxis();
    private final YAxis axisLeft = new YAxis();
    private final YAxis axisRight = new YAxis();
    private final Legend legend = new Legend();
    private final Description description = new Description();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private LineData data;
    private IMarker marker;
    private Highlight highlight;
    private boolean touchEnabled = true;
    private boolean dragEnabled = true;
    private boolean autoScaleMinMax;
    private boolean drawBorders;
    private boolean drawGridBackground;

    // Mapping of the last drawing, for touch.
    private final RectF content = new RectF();
    private float xMin;
    private float xMax;
    private float yMin;
    private float yMax;

    /**
     * Only this two-argument constructor exists here; the library's LineChart also has
     * constructors taking just a Context, or a Context, attributes and a default style.
     */
    public LineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    // region settings

    public LineData getData() {
        return data;
    }

    /** New data drops the highlight. */
    public void setData(LineData data) {
        this.data = data;
        this.highlight = null;
        invalidate();
    }

    public XAxis getXAxis() {
        return xAxis;
    }

    public YAxis getAxisLeft() {
        return axisLeft;
    }

    public YAxis getAxisRight() {
        return axisRight;
    }

    public Legend getLegend() {
        return legend;
    }

    public Description getDescription() {
        return description;
    }

    public IMarker getMarker() {
        return marker;
    }

    public void setMarker(IMarker marker) {
        this.marker = marker;
    }

    public boolean isTouchEnabled() {
        return touchEnabled;
    }

    public void setTouchEnabled(boolean enabled) {
        this.touchEnabled = enabled;
    }

    public boolean isDragEnabled() {
        return dragEnabled;
    }

    public void setDragEnabled(boolean enabled) {
        this.dragEnabled = enabled;
    }

    /**
     * The flag is ignored in this stub, while the library's setScaleEnabled turns pinch and
     * double-tap scaling of both axes on or off.
     */
    public void setScaleEnabled(boolean enabled) {
    }

    public boolean isAutoScaleMinMaxEnabled() {
        return autoScaleMinMax;
    }

    /**
     * Only stored: the library rescales the y-axis to the visible entries when this is on, while
     * here the y-range covers every entry unless the left axis sets a custom minimum or maximum.
     */
    public void setAutoScaleMinMaxEnabled(boolean enabled) {
        this.autoScaleMinMax = enabled;
    }

    public void setDrawBorders(boolean enabled) {
        this.drawBorders = enabled;
    }

    public void setDrawGridBackground(boolean enabled) {
        this.drawGridBackground = enabled;
    }

    // endregion

    // region highlight

    /**
     * Highlights the value of the data set nearest to x; an index outside the data sets, or a
     * data set with no value, clears the highlight.
     */
    public void highlightValue(float x, float y, int dataSetIndex) {
        ILineDataSet set = data == null ? null : data.getDataSetByIndex(dataSetIndex);
        highlight = set != null && nearestIndex(set, x) >= 0 ? new Highlight(x, y, dataSetIndex) : null;
        invalidate();
    }

    private static int nearestIndex(ILineDataSet set, float x) {
        int best = -1;
        float bestDistance = Float.MAX_VALUE;
        for (int i = 0; i < set.getEntryCount(); i++) {
            float d = Math.abs(set.getEntryForIndex(i).getX() - x);
            if (d < bestDistance) {
                bestDistance = d;
                best = i;
            }
        }
        return best;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!touchEnabled || data == null || content.isEmpty()) return super.onTouchEvent(event);
        int action = event.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN || action == MotionEvent.ACTION_MOVE) {
            highlightNearest(event.getX(), event.getY());
        } else if (action == MotionEvent.ACTION_UP) {
            performClick();
        }
        return true;
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }

    private void highlightNearest(float px, float py) {
        float x = xMin + (px - content.left) / content.width() * (xMax - xMin);
        Highlight best = null;
        float bestDistance = Float.MAX_VALUE;
        for (int s = 0; s < data.getDataSetCount(); s++) {
            ILineDataSet set = data.getDataSetByIndex(s);
            if (!set.isHighlightEnabled()) continue;
            int i = nearestIndex(set, x);
            if (i < 0) continue;
            Entry e = set.getEntryForIndex(i);
            float d = (float) Math.hypot(toPixelX(e.getX()) - px, toPixelY(e.getY()) - py);
            if (d < bestDistance) {
                bestDistance = d;
                best = new Highlight(e.getX(), e.getY(), s);
            }
        }
        highlight = best;
        invalidate();
    }

    // endregion

    // region drawing

    private float dp(float v) {
        return v * getResources().getDisplayMetrics().density;
    }

    private float toPixelX(float x) {
        return content.left + (x - xMin) / (xMax - xMin) * content.width();
    }

    private float toPixelY(float y) {
        return content.bottom - (y - yMin) / (yMax - yMin) * content.height();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (!computeRanges()) {
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(Color.rgb(247, 189, 51));
            paint.setTextSize(dp(12f));
            paint.setTextAlign(Paint.Align.CENTER);
            canvas.drawText("No chart data available.", getWidth() / 2f, getHeight() / 2f, paint);
            return;
        }
        float[] yTicks = ticks(yMin, yMax, 6);
        paint.setTextSize(dp(axisLeft.getTextSize()));
        float leftRoom = 0;
        if (axisLeft.isEnabled()) {
            for (float v : yTicks) leftRoom = Math.max(leftRoom, paint.measureText(label(axisLeft, v)));
        }
        float rightRoom = 0;
        if (axisRight.isEnabled()) {
            for (float v : yTicks) rightRoom = Math.max(rightRoom, paint.measureText(label(axisRight, v)));
        }
        float xLabelHeight = xAxis.isEnabled() ? dp(xAxis.getTextSize()) * 1.6f : 0;
        float legendHeight = legend.isEnabled() ? dp(legend.getTextSize()) * 2f : 0;
        boolean xOnTop = xAxis.getPosition() == XAxis.XAxisPosition.TOP || xAxis.getPosition() == XAxis.XAxisPosition.TOP_INSIDE;
        content.set(dp(8) + leftRoom, dp(8) + (xOnTop ? xLabelHeight : 0),
                getWidth() - dp(8) - rightRoom, getHeight() - dp(8) - legendHeight - (xOnTop ? 0 : xLabelHeight));
        if (content.width() <= 0 || content.height() <= 0) return;

        if (drawGridBackground) {
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(Color.rgb(240, 240, 240));
            canvas.drawRect(content, paint);
        }
        drawYAxis(canvas, yTicks);
        drawXAxis(canvas, xOnTop);
        if (axisLeft.isDrawLimitLinesBehindDataEnabled()) drawLimitLines(canvas);
        for (ILineDataSet set : data.getDataSets()) drawDataSet(canvas, set);
        if (!axisLeft.isDrawLimitLinesBehindDataEnabled()) drawLimitLines(canvas);
        if (drawBorders) {
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(dp(1));
            paint.setPathEffect(null);
            paint.setColor(Color.BLACK);
            canvas.drawRect(content, paint);
        }
        drawHighlight(canvas);
        drawDescription(canvas);
        drawLegend(canvas);
    }

    /** False when there is nothing to draw. */
    private boolean computeRanges() {
        if (data == null) return false;
        float minX = Float.MAX_VALUE, maxX = -Float.MAX_VALUE, minY = Float.MAX_VALUE, maxY = -Float.MAX_VALUE;
        int count = 0;
        for (ILineDataSet set : data.getDataSets()) {
            for (int i = 0; i < set.getEntryCount(); i++) {
                Entry e = set.getEntryForIndex(i);
                minX = Math.min(minX, e.getX());
                maxX = Math.max(maxX, e.getX());
                minY = Math.min(minY, e.getY());
                maxY = Math.max(maxY, e.getY());
                count++;
            }
        }
        if (count == 0) return false;
        // Only the left axis's custom bounds are read, and no top or bottom space is added,
        // whereas the library pads each y-axis by its space percentages (ten percent by default)
        // and gives the right axis its own range.
        if (axisLeft.isAxisMinCustom()) minY = axisLeft.getAxisMinimum();
        if (axisLeft.isAxisMaxCustom()) maxY = axisLeft.getAxisMaximum();
        if (maxX == minX) {
            minX -= 1;
            maxX += 1;
        }
        if (maxY <= minY) maxY = minY + 1;
        xMin = minX;
        xMax = maxX;
        yMin = minY;
        yMax = maxY;
        return true;
    }

    /** Round values between min and max, about count of them. */
    private static float[] ticks(float min, float max, int count) {
        double raw = (max - min) / count;
        double magnitude = Math.pow(10, Math.floor(Math.log10(raw)));
        double step = magnitude;
        for (double m : new double[]{1, 2, 5, 10}) {
            step = m * magnitude;
            if (step >= raw) break;
        }
        double first = Math.ceil(min / step) * step;
        int n = (int) Math.floor((max - first) / step) + 1;
        float[] out = new float[Math.max(0, n)];
        for (int i = 0; i < out.length; i++) out[i] = (float) (first + i * step);
        return out;
    }

    private static String label(AxisBase axis, float value) {
        return axis.getValueFormatter().getAxisLabel(value, axis);
    }

    /**
     * Only horizontal grid lines are drawn, each with the left axis's dash effect and a fixed
     * grey; the library also draws vertical x-axis grid lines and uses each axis's own grid color.
     */
    private void drawYAxis(Canvas canvas, float[] yTicks) {
        for (float v : yTicks) {
            float y = toPixelY(v);
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(dp(0.5f));
            paint.setColor(Color.rgb(210, 210, 210));
            paint.setPathEffect(axisLeft.getGridDashPathEffect());
            Path grid = new Path();
            grid.moveTo(content.left, y);
            grid.lineTo(content.right, y);
            canvas.drawPath(grid, paint);
            paint.setPathEffect(null);
            paint.setStyle(Paint.Style.FILL);
            if (axisLeft.isEnabled()) {
                paint.setColor(axisLeft.getTextColor());
                paint.setTextSize(dp(axisLeft.getTextSize()));
                paint.setTextAlign(Paint.Align.RIGHT);
                canvas.drawText(label(axisLeft, v), content.left - dp(4), y + paint.getTextSize() / 3, paint);
            }
            if (axisRight.isEnabled()) {
                paint.setColor(axisRight.getTextColor());
                paint.setTextSize(dp(axisRight.getTextSize()));
                paint.setTextAlign(Paint.Align.LEFT);
                canvas.drawText(label(axisRight, v), content.right + dp(4), y + paint.getTextSize() / 3, paint);
            }
        }
    }

    private void drawXAxis(Canvas canvas, boolean onTop) {
        if (!xAxis.isEnabled()) return;
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(xAxis.getTextColor());
        paint.setTextSize(dp(xAxis.getTextSize()));
        paint.setTextAlign(Paint.Align.CENTER);
        float y = onTop ? content.top - dp(4) : content.bottom + paint.getTextSize() * 1.3f;
        // Five labels at even steps are drawn whatever the x-axis label count, where the library
        // takes the count from setLabelCount.
        int labels = 4;
        for (int i = 0; i <= labels; i++) {
            float v = xMin + (xMax - xMin) * i / labels;
            canvas.drawText(label(xAxis, v), toPixelX(v), y, paint);
        }
    }

    private void drawLimitLines(Canvas canvas) {
        // Only the left axis's limit lines are drawn; the library also draws those added to the
        // right axis.
        for (LimitLine line : axisLeft.getLimitLines()) {
            if (!line.isEnabled()) continue;
            float y = toPixelY(line.getLimit());
            paint.setStyle(Paint.Style.STROKE);
            paint.setColor(line.getLineColor());
            paint.setStrokeWidth(dp(line.getLineWidth()));
            paint.setPathEffect(line.getDashPathEffect());
            Path path = new Path();
            path.moveTo(content.left, y);
            path.lineTo(content.right, y);
            canvas.drawPath(path, paint);
            paint.setPathEffect(null);
            String text = line.getLabel();
            if (text == null || text.isEmpty()) continue;
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(line.getTextColor());
            paint.setTextSize(dp(line.getTextSize()));
            boolean right = line.getLabelPosition() == LimitLine.LimitLabelPosition.RIGHT_TOP
                    || line.getLabelPosition() == LimitLine.LimitLabelPosition.RIGHT_BOTTOM;
            boolean top = line.getLabelPosition() == LimitLine.LimitLabelPosition.RIGHT_TOP
                    || line.getLabelPosition() == LimitLine.LimitLabelPosition.LEFT_TOP;
            paint.setTextAlign(right ? Paint.Align.RIGHT : Paint.Align.LEFT);
            float tx = right ? content.right - dp(4) : content.left + dp(4);
            float ty = top ? y - dp(4) : y + paint.getTextSize() + dp(2);
            canvas.drawText(text, tx, ty, paint);
        }
    }

    private void drawDataSet(Canvas canvas, ILineDataSet set) {
        int n = set.getEntryCount();
        if (n == 0) return;
        Path line = new Path();
        for (int i = 0; i < n; i++) {
            Entry e = set.getEntryForIndex(i);
            if (i == 0) line.moveTo(toPixelX(e.getX()), toPixelY(e.getY()));
            else line.lineTo(toPixelX(e.getX()), toPixelY(e.getY()));
        }
        if (set.isDrawFilledEnabled()) {
            Path fill = new Path(line);
            fill.lineTo(toPixelX(set.getEntryForIndex(n - 1).getX()), content.bottom);
            fill.lineTo(toPixelX(set.getEntryForIndex(0).getX()), content.bottom);
            fill.close();
            paint.setStyle(Paint.Style.FILL);
            int color = set.getFillColor();
            paint.setColor(Color.argb(set.getFillAlpha(), Color.red(color), Color.green(color), Color.blue(color)));
            canvas.drawPath(fill, paint);
        }
        if (set.getLineWidth() > 0) {
            paint.setStyle(Paint.Style.STROKE);
            paint.setColor(set.getColor());
            paint.setStrokeWidth(dp(set.getLineWidth()));
            paint.setStrokeJoin(Paint.Join.ROUND);
            canvas.drawPath(line, paint);
        }
    }

    private void drawHighlight(Canvas canvas) {
        if (highlight == null || data == null) return;
        ILineDataSet set = data.getDataSetByIndex(highlight.getDataSetIndex());
        if (set == null) return;
        int i = nearestIndex(set, highlight.getX());
        if (i < 0) return;
        Entry e = set.getEntryForIndex(i);
        float px = toPixelX(e.getX());
        float py = toPixelY(e.getY());
        if (set.isHighlightEnabled()) {
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(dp(0.5f));
            paint.setColor(Color.rgb(255, 187, 115));
            canvas.drawLine(px, content.top, px, content.bottom, paint);
            canvas.drawLine(content.left, py, content.right, py, paint);
        }
        if (marker != null) {
            marker.refreshContent(e, highlight);
            marker.draw(canvas, px, py);
        }
    }

    private void drawDescription(Canvas canvas) {
        if (!description.isEnabled() || description.getText() == null || description.getText().isEmpty()) return;
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(description.getTextColor());
        paint.setTextSize(dp(description.getTextSize()));
        paint.setTextAlign(Paint.Align.RIGHT);
        MPPointF at = description.getPosition();
        float x = at != null ? at.x : getWidth() - dp(8);
        float y = at != null ? at.y : getHeight() - dp(8);
        canvas.drawText(description.getText(), x, y, paint);
    }

    private void drawLegend(Canvas canvas) {
        if (!legend.isEnabled() || legend.getForm() == Legend.LegendForm.NONE) return;
        float size = dp(legend.getTextSize());
        paint.setTextSize(size);
        paint.setTextAlign(Paint.Align.LEFT);
        float x = content.left;
        float y = getHeight() - dp(8) - size * 0.5f;
        for (ILineDataSet set : data.getDataSets()) {
            String name = set.getLabel();
            if (name == null || name.isEmpty()) continue;
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(set.getColor());
            if (legend.getForm() == Legend.LegendForm.CIRCLE) {
                canvas.drawCircle(x + size / 2, y - size / 3, size / 2, paint);
            } else if (legend.getForm() == Legend.LegendForm.LINE) {
                canvas.drawRect(x, y - size / 3 - dp(1), x + size, y - size / 3 + dp(1), paint);
            } else if (legend.getForm() != Legend.LegendForm.EMPTY) {
                canvas.drawRect(x, y - size * 0.8f, x + size, y + size * 0.2f, paint);
            }
            x += size + dp(4);
            paint.setColor(legend.getTextColor());
            canvas.drawText(name, x, y, paint);
            x += paint.measureText(name) + dp(12);
        }
    }

    // endregion
}
