package sh.haven.app.agent;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Intent;
import android.location.LocationManager;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.util.Log;

import java.io.File;
import java.io.IOException;

import unnamed.DispatchRunnable;
import unnamed.GnssBridge;
import unnamed.GnssMeasurementsForwarder;
import unnamed.GnssStatusListener;
import unnamed.GpsLocationListener;
import unnamed.NmeaListener;

/**
 * Foreground service that logs GPS fixes: GpsLocationListener writes each fix the GPS provider
 * reports into GnssBridge's log file (files/gps/, one JSON object a line) until the service stops;
 * the NMEA sentences and GNSS measurement batches go into the same log, and the satellite status
 * into GnssBridge.lastSnapshot.
 */
public final class GpsLogService extends Service {
    public final Handler handler = new Handler(Looper.getMainLooper());
    private final GpsLocationListener listener = new GpsLocationListener();
    private final NmeaListener nmeaListener = new NmeaListener();
    private final GnssMeasurementsForwarder measurements = new GnssMeasurementsForwarder();
    private final GnssStatusListener status = new GnssStatusListener();
    /** Every 10 seconds: the notification's fix count refreshed, or the service stopped once logging has ended. */
    private final DispatchRunnable refresh = new DispatchRunnable(this, (byte) 7);
    private boolean listening;

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        NotificationManager notifications = getSystemService(NotificationManager.class);
        notifications.createNotificationChannel(
                new NotificationChannel("haven_gps_log", "GPS logging", NotificationManager.IMPORTANCE_LOW));
        startForeground(18256, buildNotification());
        if (!listening) {
            try {
                File file = new File(new File(getFilesDir(), "gps"), "gps-" + System.currentTimeMillis() + ".jsonl");
                GnssBridge.start(this, file);
                LocationManager manager = getSystemService(LocationManager.class);
                manager.requestLocationUpdates(LocationManager.GPS_PROVIDER, 1000L, 0f, listener, Looper.getMainLooper());
                manager.addNmeaListener(nmeaListener, handler);
                manager.registerGnssMeasurementsCallback(measurements, handler);
                manager.registerGnssStatusCallback(status, handler);
                listening = true;
                handler.postDelayed(refresh, 10000L);
            } catch (IOException | SecurityException e) {
                Log.w("HavenGps", "GPS logging could not start: " + e.getMessage());
                GnssBridge.stop();
                stopSelf();
            }
        }
        return START_NOT_STICKY;
    }

    public Notification buildNotification() {
        return new Notification.Builder(this, "haven_gps_log")
                .setSmallIcon(android.R.drawable.ic_menu_mylocation)
                .setContentTitle("GPS logging")
                .setContentText(GnssBridge.recordCount + " fixes")
                .setOngoing(true)
                .build();
    }

    @Override
    public void onDestroy() {
        handler.removeCallbacks(refresh);
        if (listening) {
            LocationManager manager = getSystemService(LocationManager.class);
            manager.removeUpdates(listener);
            manager.removeNmeaListener(nmeaListener);
            manager.unregisterGnssMeasurementsCallback(measurements);
            manager.unregisterGnssStatusCallback(status);
            listening = false;
        }
        GnssBridge.stop();
        super.onDestroy();
    }
}
