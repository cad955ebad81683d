/*
 * Detects shakes from accelerometer readings. The constructor registers this object with the
 * sensor service, and each reading's total acceleration minus gravity is compared with LIMIT
 * before the listener is called.
 */
package com.pelronor;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.SystemClock;

/** Watches the accelerometer from construction on and reports a shake (at most one a second). */
public class ShakeManager implements SensorEventListener {
    public interface OnShakeListener {
        void onShake();
    }

    /** acceleration beyond gravity (m/s²) that counts as a shake */
    private static final float LIMIT = 12f;
    private OnShakeListener listener;
    private long last;

    public ShakeManager(Context context) {
        SensorManager sm = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
        Sensor sensor = sm == null ? null : sm.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
        // On a device without an accelerometer nothing is registered, so no shake is ever
        // reported.
        if (sensor != null) sm.registerListener(this, sensor, SensorManager.SENSOR_DELAY_UI);
    }

    public void setOnShakeListener(OnShakeListener listener) {
        this.listener = listener;
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        float x = event.values[0], y = event.values[1], z = event.values[2];
        // Example: a phone at rest reads about 9.81 in total, giving a of about 0; a total of 25
        // gives a of about 15.2, which is above LIMIT.
        double a = Math.sqrt(x * x + y * y + z * z) - SensorManager.GRAVITY_EARTH;
        long now = SystemClock.elapsedRealtime();
        // last starts at 0 and elapsedRealtime counts from boot, so the first strong reading
        // passes the one-second gap check; readings taken while no listener is set are dropped.
        if (Math.abs(a) > LIMIT && now - last > 1000 && listener != null) {
            // last changes only when a shake is reported, so readings during the quiet second do
            // not extend it.
            last = now;
            listener.onShake();
        }
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }
}
