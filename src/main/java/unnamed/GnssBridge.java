package unnamed;

import android.content.Context;
import android.location.Location;
import android.util.Log;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.Writer;
import java.util.ArrayDeque;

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
        }
    }

    /** Closes the log file. */
    public static void stop() {
        synchronized (lock) {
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
