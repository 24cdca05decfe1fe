/*
 * Stand-in for com.google.android.gms.maps.GoogleMap of the Google Maps SDK (play-services-maps),
 * a renderer that needs Google Play services and is not served by any registry. It keeps what the
 * app sets (markers, circles, polygons, polylines, camera, padding, map type, traffic, listeners)
 * and calls the listeners where the real map does: camera move and idle after each camera change
 * or drag of the map view, marker click (with the SDK's default of centring on the marker and
 * opening its info window when the listener does not consume it), info window click and map click
 * on taps. The map view draws the shapes and markers plainly on a blank background;
 * there are no tiles.
 */
package com.google.android.gms.maps;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Point;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.gms.maps.model.BitmapDescriptor;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.Circle;
import com.google.android.gms.maps.model.CircleOptions;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.MapStyleOptions;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.Polygon;
import com.google.android.gms.maps.model.PolygonOptions;
import com.google.android.gms.maps.model.Polyline;
import com.google.android.gms.maps.model.PolylineOptions;
import com.google.android.gms.maps.model.RoundCap;
import com.google.android.gms.maps.model.ShapeHost;

import org.json.JSONArray;
import org.json.JSONException;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class GoogleMap {
    public static final int MAP_TYPE_NORMAL = 1;
    public static final int MAP_TYPE_SATELLITE = 2;
    public static final int MAP_TYPE_HYBRID = 4;

    public interface OnMarkerClickListener {
        boolean onMarkerClick(Marker marker);
    }

    public interface OnMapClickListener {
        void onMapClick(LatLng point);
    }

    public interface OnCameraMoveListener {
        void onCameraMove();
    }

    public interface OnCameraIdleListener {
        void onCameraIdle();
    }

    public interface OnInfoWindowClickListener {
        void onInfoWindowClick(Marker marker);
    }

    public interface CancelableCallback {
        void onFinish();

        void onCancel();
    }

    public interface InfoWindowAdapter {
        View getInfoWindow(Marker marker);

        View getInfoContents(Marker marker);
    }

    static final float MIN_ZOOM = 2f;
    static final float MAX_ZOOM = 21f;
    private static final double EARTH_RADIUS_METERS = 6378137.0;

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    /** Every marker and shape on the map, in the order added, with the copy of its options it keeps. */
    private final Map<Object, Object> shapes = new LinkedHashMap<>();
    private final UiSettings uiSettings = new UiSettings();
    private final int[] padding = new int[4];
    private MapCanvasView view;
    private CameraPosition camera = new CameraPosition(new LatLng(0, 0), MIN_ZOOM, 0f, 0f);
    private int mapType = MAP_TYPE_NORMAL;
    private boolean trafficEnabled;

    private OnMarkerClickListener markerClickListener;
    private OnMapClickListener mapClickListener;
    private OnCameraMoveListener cameraMoveListener;
    private OnCameraIdleListener cameraIdleListener;
    private OnInfoWindowClickListener infoWindowClickListener;
    private InfoWindowAdapter infoWindowAdapter;

    private Marker infoWindowMarker;
    private Bitmap infoWindowImage;

    /** The camera has come to rest: one move report, then idle, as after the SDK's camera animation. */
    private final Runnable settle = () -> {
        if (cameraMoveListener != null) cameraMoveListener.onCameraMove();
        if (cameraIdleListener != null) cameraIdleListener.onCameraIdle();
    };

    private final ShapeHost host = new ShapeHost() {
        @Override
        public void shapeAdded(Object shape, Object state) {
            shapes.put(shape, state);
            redraw();
        }

        @Override
        public void shapeRemoved(Object shape) {
            shapes.remove(shape);
            if (shape == infoWindowMarker) closeInfoWindow();
            redraw();
        }

        @Override
        public void shapeChanged(Object shape) {
            redraw();
        }

        @Override
        public void infoWindow(Marker marker, boolean show) {
            if (show) {
                openInfoWindow(marker);
            } else if (marker == infoWindowMarker) {
                closeInfoWindow();
            }
            redraw();
        }
    };

    GoogleMap(MapCanvasView view) {
        attach(view);
    }

    void attach(MapCanvasView view) {
        this.view = view;
        view.setMap(this);
    }

    // region shapes

    /** Returns null when options is null. */
    public Marker addMarker(MarkerOptions options) {
        if (options == null) return null;
        return new Marker(options, host);
    }

    public Circle addCircle(CircleOptions options) {
        return new Circle(options, host);
    }

    public Polygon addPolygon(PolygonOptions options) {
        return new Polygon(options, host);
    }

    public Polyline addPolyline(PolylineOptions options) {
        return new Polyline(options, host);
    }

    /** Removes every marker, shape and the open info window. */
    public void clear() {
        shapes.clear();
        closeInfoWindow();
        redraw();
    }

    public void setInfoWindowAdapter(InfoWindowAdapter adapter) {
        this.infoWindowAdapter = adapter;
    }

    // endregion

    // region camera

    public CameraPosition getCameraPosition() {
        return camera;
    }

    public void moveCamera(CameraUpdate update) {
        setCamera(update.step.next(this));
    }

    /** The change is applied at once; the listeners hear of it as at the end of an animation. */
    public void animateCamera(CameraUpdate update) {
        moveCamera(update);
    }

    /** As animateCamera(update); the callback hears at once that the change has finished. */
    public void animateCamera(CameraUpdate update, CancelableCallback callback) {
        moveCamera(update);
        if (callback != null) callback.onFinish();
    }

    /** Camera changes finish at once, so there is never an animation to stop. */
    public void stopAnimation() {
    }

    public float getMinZoomLevel() {
        return MIN_ZOOM;
    }

    /**
     * This is fixed at 21 here; the SDK's maximum zoom depends on the map type and the place in
     * view.
     */
    public float getMaxZoomLevel() {
        return MAX_ZOOM;
    }

    public Projection getProjection() {
        return new Projection(camera, width(), height(), density(), padding.clone());
    }

    public void setPadding(int left, int top, int right, int bottom) {
        padding[0] = left;
        padding[1] = top;
        padding[2] = right;
        padding[3] = bottom;
        redraw();
    }

    public UiSettings getUiSettings() {
        return uiSettings;
    }

    public int getMapType() {
        return mapType;
    }

    public void setMapType(int type) {
        mapType = type;
        redraw();
    }

    public boolean isTrafficEnabled() {
        return trafficEnabled;
    }

    public void setTrafficEnabled(boolean enabled) {
        // The flag is only stored and the map redrawn; nothing here draws the traffic layer that
        // the SDK shows when this is on.
        trafficEnabled = enabled;
        redraw();
    }

    /**
     * Returns false when the JSON does not parse. The plain drawing has no styled features, so a
     * style changes nothing.
     */
    public boolean setMapStyle(MapStyleOptions style) {
        if (style != null) {
            try {
                new JSONArray(style.json());
            } catch (JSONException e) {
                return false;
            }
        }
        return true;
    }

    public void setOnMarkerClickListener(OnMarkerClickListener listener) {
        markerClickListener = listener;
    }

    public void setOnMapClickListener(OnMapClickListener listener) {
        mapClickListener = listener;
    }

    public void setOnCameraMoveListener(OnCameraMoveListener listener) {
        cameraMoveListener = listener;
    }

    public void setOnCameraIdleListener(OnCameraIdleListener listener) {
        cameraIdleListener = listener;
    }

    public void setOnInfoWindowClickListener(OnInfoWindowClickListener listener) {
        infoWindowClickListener = listener;
    }

    private void setCamera(CameraPosition next) {
        float zoom = Math.max(MIN_ZOOM, Math.min(MAX_ZOOM, next.zoom));
        camera = new CameraPosition(next.target, zoom, next.tilt, next.bearing);
        redraw();
        settle();
    }

    /**
     * Reports the camera at rest on the main looper; several changes in a row give one report,
     * which comes after the last of them (and after what was posted in between, such as the
     * overlay views a map screen adds as its map is laid out).
     */
    void settle() {
        mainHandler.removeCallbacks(settle);
        mainHandler.post(settle);
    }

    /** The camera that shows the bounds inside the view less the padding, north up and flat. */
    CameraPosition cameraForBounds(LatLngBounds bounds, int boundsPadding) {
        int w = width();
        int h = height();
        if (w == 0 || h == 0) {
            throw new IllegalStateException("Error using newLatLngBounds(LatLngBounds, int): Map size can't be 0. "
                    + "Most likely, layout has not yet occured for the map view.  Either wait until layout has "
                    + "occurred or use newLatLngBounds(LatLngBounds, int, int, int) which allows you to specify "
                    + "the map's dimensions.");
        }
        double west = Projection.mercatorX(bounds.southwest.longitude);
        double spanX = Projection.mercatorX(bounds.northeast.longitude) - west;
        if (spanX < 0) spanX += 1;
        double north = Projection.mercatorY(bounds.northeast.latitude);
        double spanY = Projection.mercatorY(bounds.southwest.latitude) - north;
        double roomX = Math.max(1, w - padding[0] - padding[2] - 2 * boundsPadding);
        double roomY = Math.max(1, h - padding[1] - padding[3] - 2 * boundsPadding);
        double base = Projection.worldSize(0f, density());
        double zoom = MAX_ZOOM;
        if (spanX > 0) zoom = Math.min(zoom, log2(roomX / (base * spanX)));
        if (spanY > 0) zoom = Math.min(zoom, log2(roomY / (base * spanY)));
        double centerX = west + spanX / 2;
        LatLng center = new LatLng(Projection.latitude(north + spanY / 2),
                Projection.longitude(centerX - Math.floor(centerX)));
        return new CameraPosition(center, (float) zoom, 0f, 0f);
    }

    private static double log2(double v) {
        return Math.log(v) / Math.log(2);
    }

    // endregion

    // region map view: size, drawing and touch

    private int width() {
        return view == null ? 0 : view.getWidth();
    }

    private int height() {
        return view == null ? 0 : view.getHeight();
    }

    private float density() {
        return view == null ? 1f : view.getResources().getDisplayMetrics().density;
    }

    private void redraw() {
        if (view != null) view.invalidate();
    }

    /** Drag of the map view by (dx, dy) pixels: the camera follows the finger. */
    void panBy(float dx, float dy) {
        Projection p = getProjection();
        Point center = p.toScreenLocation(camera.target);
        LatLng target = p.fromScreenLocation(new Point(Math.round(center.x - dx), Math.round(center.y - dy)));
        camera = new CameraPosition(target, camera.zoom, camera.tilt, camera.bearing);
        redraw();
        if (cameraMoveListener != null) cameraMoveListener.onCameraMove();
    }

    void panEnded() {
        settle();
    }

    /** A tap on the map view: info window first, then the top marker under the finger, else the map. */
    void tap(float x, float y) {
        Projection p = getProjection();
        if (infoWindowMarker != null) {
            RectF window = infoWindowRect(p);
            if (window != null && window.contains(x, y)) {
                if (infoWindowClickListener != null) infoWindowClickListener.onInfoWindowClick(infoWindowMarker);
                return;
            }
        }
        List<Map.Entry<Object, Object>> markers = markersInDrawOrder();
        for (int i = markers.size() - 1; i >= 0; i--) {
            Marker marker = (Marker) markers.get(i).getKey();
            MarkerOptions state = (MarkerOptions) markers.get(i).getValue();
            if (!state.isVisible() || !markerRect(state, p).contains(x, y)) continue;
            boolean consumed = markerClickListener != null && markerClickListener.onMarkerClick(marker);
            if (!consumed && shapes.containsKey(marker)) {
                animateCamera(CameraUpdateFactory.newLatLng(marker.getPosition()));
                marker.showInfoWindow();
            }
            return;
        }
        if (infoWindowMarker != null) {
            closeInfoWindow();
            redraw();
        }
        if (mapClickListener != null) {
            mapClickListener.onMapClick(p.fromScreenLocation(new Point(Math.round(x), Math.round(y))));
        }
    }

    void draw(Canvas canvas) {
        // Map types change only the background colour here, dark for satellite and hybrid and
        // light otherwise, where the SDK shows different imagery for each type.
        canvas.drawColor(mapType == MAP_TYPE_SATELLITE || mapType == MAP_TYPE_HYBRID
                ? Color.rgb(0x3c, 0x4a, 0x3a) : Color.rgb(0xe8, 0xe6, 0xe1));
        Projection p = getProjection();
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        List<Map.Entry<Object, Object>> lines = new ArrayList<>();
        // Circles and polygons are drawn in the order added and below every polyline, whatever
        // their z-index, while the SDK orders all these shapes by z-index; markers come last,
        // above every shape, as in the SDK.
        for (Map.Entry<Object, Object> e : shapes.entrySet()) {
            Object state = e.getValue();
            if (state instanceof CircleOptions) drawCircle(canvas, paint, p, (CircleOptions) state);
            else if (state instanceof PolygonOptions) drawPolygon(canvas, paint, p, (PolygonOptions) state);
            else if (state instanceof PolylineOptions) lines.add(e);
        }
        lines.sort((a, b) -> Float.compare(((PolylineOptions) a.getValue()).getZIndex(),
                ((PolylineOptions) b.getValue()).getZIndex()));
        for (Map.Entry<Object, Object> e : lines) drawPolyline(canvas, paint, p, (PolylineOptions) e.getValue());
        for (Map.Entry<Object, Object> e : markersInDrawOrder()) drawMarker(canvas, paint, p, (MarkerOptions) e.getValue());
        if (infoWindowMarker != null && infoWindowImage != null) {
            RectF window = infoWindowRect(p);
            if (window != null) canvas.drawBitmap(infoWindowImage, window.left, window.top, null);
        }
    }

    private List<Map.Entry<Object, Object>> markersInDrawOrder() {
        List<Map.Entry<Object, Object>> markers = new ArrayList<>();
        for (Map.Entry<Object, Object> e : shapes.entrySet()) {
            if (e.getValue() instanceof MarkerOptions) markers.add(e);
        }
        markers.sort((a, b) -> Float.compare(((MarkerOptions) a.getValue()).getZIndex(),
                ((MarkerOptions) b.getValue()).getZIndex()));
        return markers;
    }

    private void drawCircle(Canvas canvas, Paint paint, Projection p, CircleOptions c) {
        if (!c.isVisible()) return;
        Point center = p.toScreenLocation(c.getCenter());
        // The circle is drawn round on screen at the scale of its centre's latitude; the SDK draws
        // the points at that distance on the Earth's surface, which for large circles is no longer
        // round on screen.
        double metersPerPixel = Math.cos(Math.toRadians(c.getCenter().latitude)) * 2 * Math.PI * EARTH_RADIUS_METERS
                / Projection.worldSize(camera.zoom, density());
        float radius = (float) (c.getRadius() / metersPerPixel);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(c.getFillColor());
        canvas.drawCircle(center.x, center.y, radius, paint);
        stroke(paint, c.getStrokeColor(), c.getStrokeWidth(), false);
        canvas.drawCircle(center.x, center.y, radius, paint);
    }

    private void drawPolygon(Canvas canvas, Paint paint, Projection p, PolygonOptions polygon) {
        if (!polygon.isVisible() || polygon.getPoints().isEmpty()) return;
        Path path = path(p, polygon.getPoints());
        path.close();
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(polygon.getFillColor());
        canvas.drawPath(path, paint);
        stroke(paint, polygon.getStrokeColor(), polygon.getStrokeWidth(), false);
        canvas.drawPath(path, paint);
    }

    private void drawPolyline(Canvas canvas, Paint paint, Projection p, PolylineOptions line) {
        if (!line.isVisible() || line.getPoints().isEmpty()) return;
        // Only the start cap is read, and a round one rounds both ends, whereas the SDK draws a
        // polyline's start and end caps each as set.
        stroke(paint, line.getColor(), line.getWidth(), line.getStartCap() instanceof RoundCap);
        canvas.drawPath(path(p, line.getPoints()), paint);
    }

    private void drawMarker(Canvas canvas, Paint paint, Projection p, MarkerOptions m) {
        if (!m.isVisible()) return;
        RectF r = markerRect(m, p);
        Bitmap icon = icon(m);
        if (icon != null) {
            canvas.drawBitmap(icon, r.left, r.top, null);
            return;
        }
        // The default pin: a red head over a point.
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(Color.rgb(0xea, 0x43, 0x35));
        float radius = r.width() / 2;
        Path pin = new Path();
        pin.moveTo(r.centerX(), r.bottom);
        pin.lineTo(r.left + radius * 0.3f, r.top + radius * 1.6f);
        pin.lineTo(r.right - radius * 0.3f, r.top + radius * 1.6f);
        pin.close();
        canvas.drawPath(pin, paint);
        canvas.drawCircle(r.centerX(), r.top + radius, radius, paint);
        paint.setColor(Color.rgb(0xa5, 0x0e, 0x0e));
        canvas.drawCircle(r.centerX(), r.top + radius, radius * 0.35f, paint);
    }

    private static Path path(Projection p, List<LatLng> points) {
        Path path = new Path();
        for (int i = 0; i < points.size(); i++) {
            Point pt = p.toScreenLocation(points.get(i));
            if (i == 0) path.moveTo(pt.x, pt.y);
            else path.lineTo(pt.x, pt.y);
        }
        return path;
    }

    private static void stroke(Paint paint, int color, float width, boolean round) {
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(color);
        paint.setStrokeWidth(width);
        paint.setStrokeCap(round ? Paint.Cap.ROUND : Paint.Cap.BUTT);
        paint.setStrokeJoin(Paint.Join.ROUND);
    }

    private Bitmap icon(MarkerOptions m) {
        BitmapDescriptor descriptor = m.getIcon();
        return descriptor == null || view == null ? null : descriptor.bitmap();
    }

    /** Where the marker's image lies on screen, placed by its anchor. */
    private RectF markerRect(MarkerOptions m, Projection p) {
        Point pt = p.toScreenLocation(m.getPosition());
        Bitmap icon = icon(m);
        float w = icon != null ? icon.getWidth() : 26 * density();
        float h = icon != null ? icon.getHeight() : 40 * density();
        float left = pt.x - m.getAnchorU() * w;
        float top = pt.y - m.getAnchorV() * h;
        return new RectF(left, top, left + w, top + h);
    }

    /** The info window image sits with its bottom centre on the marker's info window anchor. */
    private RectF infoWindowRect(Projection p) {
        Object state = shapes.get(infoWindowMarker);
        if (!(state instanceof MarkerOptions) || infoWindowImage == null) return null;
        MarkerOptions m = (MarkerOptions) state;
        RectF r = markerRect(m, p);
        float x = r.left + m.getInfoWindowAnchorU() * r.width();
        float y = r.top + m.getInfoWindowAnchorV() * r.height();
        float left = x - infoWindowImage.getWidth() / 2f;
        float top = y - infoWindowImage.getHeight();
        return new RectF(left, top, left + infoWindowImage.getWidth(), y);
    }

    // endregion

    // region info window

    /**
     * Renders the window once, as the SDK does: the adapter's whole window, else its contents in
     * the default frame, else the default window with title and snippet (none without a title).
     */
    private void openInfoWindow(Marker marker) {
        Object state = shapes.get(marker);
        if (!(state instanceof MarkerOptions) || view == null) return;
        MarkerOptions m = (MarkerOptions) state;
        Context context = view.getContext();
        View window = null;
        if (infoWindowAdapter != null) {
            window = infoWindowAdapter.getInfoWindow(marker);
            if (window == null) {
                View contents = infoWindowAdapter.getInfoContents(marker);
                if (contents != null) window = frame(context, contents);
            }
        }
        if (window == null) {
            if (m.getTitle() == null) return;
            window = defaultWindow(context, m.getTitle(), m.getSnippet());
        }
        int maxWidth = width() > 0 ? width() : context.getResources().getDisplayMetrics().widthPixels;
        window.measure(View.MeasureSpec.makeMeasureSpec(maxWidth, View.MeasureSpec.AT_MOST),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        int w = window.getMeasuredWidth();
        int h = window.getMeasuredHeight();
        if (w <= 0 || h <= 0) return;
        window.layout(0, 0, w, h);
        Bitmap image = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        window.draw(new Canvas(image));
        infoWindowMarker = marker;
        infoWindowImage = image;
    }

    private void closeInfoWindow() {
        infoWindowMarker = null;
        infoWindowImage = null;
    }

    private View frame(Context context, View contents) {
        FrameLayout frame = new FrameLayout(context);
        int pad = Math.round(8 * density());
        frame.setPadding(pad, pad, pad, pad);
        frame.setBackgroundColor(Color.WHITE);
        frame.addView(contents, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        return frame;
    }

    private View defaultWindow(Context context, String title, String snippet) {
        LinearLayout box = new LinearLayout(context);
        box.setOrientation(LinearLayout.VERTICAL);
        TextView titleView = new TextView(context);
        titleView.setText(title);
        titleView.setTextColor(Color.BLACK);
        titleView.setTypeface(Typeface.DEFAULT_BOLD);
        box.addView(titleView);
        if (snippet != null) {
            TextView snippetView = new TextView(context);
            snippetView.setText(snippet);
            snippetView.setTextColor(Color.DKGRAY);
            box.addView(snippetView);
        }
        return frame(context, box);
    }

    // endregion
}
