// Stand-in for the Baidu map SDK map view (own code written from its callers): a plain FrameLayout that draws the
// markers and the "my location" dot of its BaiduMap on a flat background, with no map tiles. Child 0 is the
// drawing, child 1 a small label (callers may remove it with removeViewAt(1)). A tap picks a marker or a map point;
// a drag moves the camera.
package com.baidu.mapapi.map;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.baidu.mapapi.model.LatLng;

public class MapView extends FrameLayout {
    private final BaiduMap map = new BaiduMap(this);
    private final View surface;
    private float downX, downY;

    public MapView(Context context) {
        this(context, null);
    }

    public MapView(Context context, AttributeSet attrs) {
        super(context, attrs);
        surface = new Surface(context);
        addView(surface, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        TextView label = new TextView(context);
        label.setText("map stand-in");
        addView(label, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.START));
    }

    public BaiduMap getMap() {
        return map;
    }

    /**
     * These three lifecycle calls are empty here, while the Baidu MapView uses them to pause,
     * resume and release its map rendering along with the host.
     */
    public void onResume() {
    }

    public void onPause() {
    }

    public void onDestroy() {
    }

    void invalidateMap() {
        surface.invalidate();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        map.onLoaded();
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        if (e.getAction() == MotionEvent.ACTION_DOWN) {
            downX = e.getX();
            downY = e.getY();
        } else if (e.getAction() == MotionEvent.ACTION_UP) {
            int dx = Math.round(e.getX() - downX), dy = Math.round(e.getY() - downY);
            if (Math.hypot(dx, dy) < ViewConfiguration.get(getContext()).getScaledTouchSlop()) {
                map.onTap(new Point(Math.round(e.getX()), Math.round(e.getY())));
            } else {
                map.onDrag(dx, dy);
            }
        }
        return true;
    }

    private class Surface extends View {
        private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

        Surface(Context context) {
            super(context);
        }

        @Override
        protected void onDraw(Canvas canvas) {
            canvas.drawColor(0xFFE8EEF2);
            Projection pr = map.getProjection();
            float r = 8 * getResources().getDisplayMetrics().density;
            for (Overlay o : map.overlays) {
                Marker m = o instanceof Marker ? (Marker) o : null;
                if (m == null || (m.position == null && m.fixedScreenPosition == null)) continue;
                Point p = m.fixedScreenPosition != null ? m.fixedScreenPosition : pr.toScreenLocation(m.position);
                Drawable d = m.icon == null ? null : getContext().getDrawable(m.icon.resId);
                if (d != null) {
                    int w = d.getIntrinsicWidth() > 0 ? d.getIntrinsicWidth() : (int) (3 * r);
                    int h = d.getIntrinsicHeight() > 0 ? d.getIntrinsicHeight() : (int) (3 * r);
                    d.setBounds(p.x - w / 2, p.y - h, p.x + w / 2, p.y);
                    d.draw(canvas);
                } else {
                    paint.setColor(0xFFD32F2F);
                    canvas.drawCircle(p.x, p.y, r, paint);
                }
            }
            MyLocationData me = map.myLocationData;
            if (map.myLocationEnabled && me != null) {
                Point p = pr.toScreenLocation(new LatLng(me.latitude, me.longitude));
                paint.setColor(0xFF1976D2);
                canvas.drawCircle(p.x, p.y, r, paint);
            }
        }
    }
}
