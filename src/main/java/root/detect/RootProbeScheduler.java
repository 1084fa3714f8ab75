/*
 * Builds and starts sensor sampling jobs for the accelerometer, gyroscope and magnetometer, each
 * gated by a per-code ProbeFlags flag and a boolean key in config. The jobs share the handler
 * field and are kept in the three probe fields.
 */
package root.detect;

import android.content.Context;
import android.hardware.Sensor;
import android.os.Handler;

import org.json.JSONArray;
import org.json.JSONObject;

import logging.AppLogger;

public final class RootProbeScheduler extends com.bumptech.glide.d_2 {
    public static RootProbeScheduler instance;

    public String tag;
    public JSONArray results;
    public JSONObject config;
    public ProbeFlags flags;
    public Handler handler;
    public ScanRequest request;

    public ProbeJob acProbe;
    public ProbeJob mgProbe;
    public ProbeJob gyProbe;

    /**
     * Codes 96, 97 and 102 pick the sensor, and other codes do nothing. An enabled flag always
     * builds a job, replacing the field's old one. That job only gets fresh containers and starts
     * when its config key is true, and a missing key counts as false, so code 97 with {"gy":false}
     * leaves an unstarted job in gyProbe.
     */
    public final void scheduleProbe(final int i, final ScanRequest ctx) {
        try {
            Context context = ctx.context;

            switch (i){
                case 96:
                    if (ProbeFlags.enabled.get(i)){
                        acProbe = new ProbeJob(context, handler, Sensor.TYPE_ACCELEROMETER);
                        if (config.optBoolean("ac", false)){
                            acProbe.summary = new JSONObject();
                            acProbe.samples = new JSONArray();
                            acProbe.events = new JSONArray();
                            acProbe.start();
                        }
                    }
                    break;
                case 97:
                    if (ProbeFlags.enabled.get(i)){
                        gyProbe = new ProbeJob(context, handler, Sensor.TYPE_GYROSCOPE);
                        if (config.optBoolean("gy", false)){
                            gyProbe.summary = new JSONObject();
                            gyProbe.samples = new JSONArray();
                            gyProbe.events = new JSONArray();
                            gyProbe.start();
                        }
                    }
                    break;
                case 102:
                    if (ProbeFlags.enabled.get(i)){
                        mgProbe = new ProbeJob(context, handler, Sensor.TYPE_MAGNETIC_FIELD);
                        if (config.optBoolean("mg", false)){
                            mgProbe.summary = new JSONObject();
                            mgProbe.samples = new JSONArray();
                            mgProbe.events = new JSONArray();
                            mgProbe.start();
                        }
                    }
                    break;
                default:
                    break;
            }
        } catch (Exception e) {
            // Exceptions, such as from a null request or config, are logged, not thrown.
            AppLogger.log(RootProbeScheduler.class, e);
        }
    }
}
