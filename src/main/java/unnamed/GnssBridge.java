package unnamed;

import android.content.Context;
import android.location.GnssMeasurement;
import android.location.GnssMeasurementsEvent;
import android.location.Location;
import android.util.Log;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.Writer;
import java.util.ArrayDeque;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The GPS state shared by GpsLogService and the location listeners: the last fixes, and the log
 * file (one JSON object a line) that is written while logging is on.
 */
public class GnssBridge {
    public static final Object lock = new Object();
    public static volatile Context context;
    public static volatile Context appContext;
    public static final Recent recent = new Recent();
    public static volatile File outputFile;
    public static long sizeCapBytes = 64L * 1024 * 1024;
    public static int recordCount;
    public static volatile Object subscriber;
    /** The last altitude above sea level an NMEA GGA sentence gave, in metres. */
    public static volatile double altitude;
    /** Whether the raw NMEA sentences and GNSS measurements go into the log besides the fixes. */
    public static volatile boolean recording;
    /** Time fixes from the receiver (NMEA RMC). */
    public static final FixBuffer fixBuffer = new FixBuffer(64);
    /** The guest bridge's NMEA feed, while it runs. */
    public static volatile LocalAbstractSocketTask socket;
    public static volatile GnssSnapshot lastSnapshot;
    private static Writer writer;

    /** Recent fixes, oldest first; size is kept as a field as the listeners read it. */
    public static final class Recent extends ArrayDeque<Location> {
        public int size;

        @Override
        public void addLast(Location location) {
            super.addLast(location);
            size = size();
        }

        @Override
        public Location removeFirst() {
            Location first = super.removeFirst();
            size = size();
            return first;
        }
    }

    /** Opens file for appending; the fixes that follow are written to it. */
    public static void start(Context ctx, File file) throws IOException {
        synchronized (lock) {
            stop();
            context = ctx.getApplicationContext();
            appContext = context;
            File dir = file.getParentFile();
            if (dir != null) {
                dir.mkdirs();
            }
            writer = new FileWriter(file, true);
            outputFile = file;
            recordCount = 0;
            recording = true;
        }
    }

    /** Closes the log file. */
    public static void stop() {
        synchronized (lock) {
            recording = false;
            if (writer != null) {
                try {
                    writer.close();
                } catch (IOException e) {
                    Log.w("HavenGps", "closing the log failed: " + e.getMessage());
                }
                writer = null;
            }
        }
    }

    public static boolean isActive() {
        return writer != null;
    }

    public static boolean isLogging() {
        return isActive();
    }

    public static JSONObject format(Location location, boolean full) {
        JSONObject fix = new JSONObject();
        try {
            fix.put("kind", "fix");
            fix.put("t", location.getTime());
            fix.put("lat", location.getLatitude());
            fix.put("lon", location.getLongitude());
            if (full) {
                fix.put("provider", location.getProvider());
                if (location.hasAltitude()) {
                    fix.put("alt", location.getAltitude());
                }
                if (location.hasAccuracy()) {
                    fix.put("acc", (double) location.getAccuracy());
                }
                if (location.hasSpeed()) {
                    fix.put("speed", (double) location.getSpeed());
                }
                if (location.hasBearing()) {
                    fix.put("bearing", (double) location.getBearing());
                }
            }
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        return fix;
    }

    /** Appends one record as a line; callers hold lock. */
    public static void write(JSONObject record) {
        if (writer == null) {
            return;
        }
        try {
            writer.write(record.toString());
            writer.write('\n');
            writer.flush();
        } catch (IOException e) {
            Log.w("HavenGps", "log write failed: " + e.getMessage());
        }
    }

    /** Writes one raw record (an NMEA sentence, a measurement batch) into the log. */
    public static void record(JSONObject record) {
        synchronized (lock) {
            write(record);
        }
    }

    /** Writes a batch of GNSS measurements into the log while raw records are kept. */
    public static void forward(GnssMeasurementsEvent event) {
        if (!isActive() || !recording) {
            return;
        }
        try {
            JSONArray measurements = new JSONArray();
            for (GnssMeasurement measurement : event.getMeasurements()) {
                measurements.put(new JSONObject()
                        .put("svid", measurement.getSvid())
                        .put("constellation", measurement.getConstellationType())
                        .put("cn0", measurement.getCn0DbHz())
                        .put("prr", measurement.getPseudorangeRateMetersPerSecond()));
            }
            JSONObject record = new JSONObject();
            record.put("kind", "gnss");
            record.put("t", System.currentTimeMillis());
            record.put("clockNanos", event.getClock().getTimeNanos());
            record.put("measurements", measurements);
            record(record);
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Writes a note into the log; callers hold lock. */
    public static void log(String message) {
        JSONObject note = new JSONObject();
        try {
            note.put("kind", "note");
            note.put("t", System.currentTimeMillis());
            note.put("message", message);
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        write(note);
    }
}
