/*
 * Shares one light-sensor registration across the app. start registers the singleton with the
 * default light sensor, each reading goes to the listener set last, and stop unregisters it.
 */
package app.utils;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

import com.blankj.utilcode.util.Utils;

/**
 * Hands each light reading (lux) to the listener between start and stop.
 */
public class SensorMonitor implements SensorEventListener {
    private static final SensorMonitor INSTANCE = new SensorMonitor();
    private Listener listener;

    public static SensorMonitor getInstance() {
        return INSTANCE;
    }

    /**
     * Replaces any earlier listener, since only one receives readings.
     */
    public void setListener(Listener listener) {
        this.listener = listener;
    }

    public void start() {
        SensorManager manager = (SensorManager) Utils.getApp().getSystemService(Context.SENSOR_SERVICE);
        manager.registerListener(this, manager.getDefaultSensor(Sensor.TYPE_LIGHT), SensorManager.SENSOR_DELAY_UI);
    }

    public void stop() {
        ((SensorManager) Utils.getApp().getSystemService(Context.SENSOR_SERVICE)).unregisterListener(this);
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        // The listener must be set before start, because readings are passed on without a null
        // check. values[0] is the lux reading.
        listener.onValue(event.values[0]);
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }

    /**
     * 光线值回调
     */
    public interface Listener {
        void onValue(float value);
    }
}
