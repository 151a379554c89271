/*
 * Holds one role's state in three untyped slots (primary, secondary and tertiary) and offers the
 * methods of several roles: a chat HTTP response callback, a location source and an RDP camera
 * source. Each constructor fills the slots for one role, and each method casts the slots to the
 * types that role stores. A method therefore works only on an instance whose slots hold those
 * types; on any other instance it fails with ClassCastException or NullPointerException. The
 * location methods share getEnabledProviders and hasLocationPermission, and startLocationUpdates
 * can replace tertiary with its listener. listCameras reports the modes that openCamera later
 * receives.
 */
package unnamed;

import android.content.Context;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraManager;
import android.hardware.camera2.params.StreamConfigurationMap;
import android.location.Location;
import android.location.LocationManager;
import android.media.ImageReader;
import android.os.Build;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.util.Size;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

import kotlin.jvm.functions.Function2;
import kotlin.ranges.RangesKt;

import sh.haven.rdp.RdpCameraDevice;
import sh.haven.rdp.RdpCameraFormat;
import sh.haven.rdp.RdpCameraMode;

/**
 * One holder class whose kind selects what the three slots hold. Only the members whose names are
 * in the build are here: the location fix of LocationForwarder, the streamed chat answer's
 * callback (primary the StreamCallback, tertiary the provider), the RDP camera source (kind 2:
 * the context, the logger, the CameraManager) and the location source (kinds 3 and 20: the
 * context, the LocationManager, the registered listener); the first commit's whole class, with
 * its other kinds, waits in src/unbuilt.
 */
public final class ReplaceWithLocationBridge implements ResponseCallback {
    /**
     * Set once by each constructor: 20, 3 or 2, or any byte through the four-argument form. No
     * method here reads it, so the slot contents alone decide which methods can run.
     */
    public final byte kind;
    /**
     * A Context for the location and camera constructors. onResponse and onFailure cast it to
     * StreamCallback, so they need an instance built with the four-argument constructor.
     */
    public Object primary;
    /**
     * The LocationManager for kinds 3 and 20, or null when kind 3 finds no such service; the
     * Function2 logger for kind 2.
     */
    public Object secondary;
    /**
     * A ListenerSet for kind 20, the CameraManager or null for kind 2, or the AiProvider read by
     * onResponse. A successful startLocationUpdates overwrites it with its listener.
     */
    public Object tertiary;
    /** The camera source's context (kind 2) under the name the RDP permission check reads. */
    public Object value;

    /**
     * Returns the enabled providers in a fixed candidate order: "fused" first, and only on API 31
     * and above, then "gps", then "network". For example, on API 30 with only network enabled the
     * result is ["network"]. The list is empty when no provider is enabled.
     */
    public static ArrayList getEnabledProviders(LocationManager manager) {
        ArrayList candidates = new ArrayList<>(3);
        if (Build.VERSION.SDK_INT >= 31) {
            candidates.add("fused");
        }
        candidates.add("gps");
        candidates.add("network");
        ArrayList enabled = new ArrayList<>();
        for (Object candidate : candidates) {
            String provider = (String) candidate;
            Object result;
            // Any Throwable from isProviderEnabled is wrapped and then mapped to false, so one
            // failing provider is dropped without ending the loop.
            try {
                result = manager.isProviderEnabled(provider);
            } catch (Throwable e) {
                result = new FailureResult(e);
            }
            if (result instanceof FailureResult) {
                result = Boolean.FALSE;
            }
            if ((Boolean) result) {
                enabled.add(candidate);
            }
        }
        return enabled;
    }

    /**
     * Altitude is used only when present and finite (rounded to whole metres), else 0; the time
     * is the fix's epoch milliseconds.
     */
    public static GeoFix fromLocation(Location location) {
        double altitude = location.getAltitude();
        // Math.abs(NaN) <= MAX_VALUE is false and an infinity exceeds MAX_VALUE, so both give 0.
        // Math.round rounds half up, so 12.5 gives 13 and -12.5 gives -12.
        return new GeoFix(location.getLatitude(), location.getLongitude(),
                location.hasAltitude() && Math.abs(altitude) <= Double.MAX_VALUE ? (int) Math.round(altitude) : 0,
                location.getTime());
    }


    /**
     * Handles the reply for a chat request. A 2xx body is turned into ChatEvents sent to the
     * StreamCallback in primary, using the provider in tertiary to pick between the whole-body
     * parse and a line parser. Any other status is read whole and reported through buildError.
     * Throwables that escape are rethrown unchanged through sneakyThrow, checked ones included.
     */
    @Override
    public void onResponse(HttpCall call, HttpResponse response) {
        try {
            int code = response.code;
            String errorBody = "";
            // Only 200 to 299 take the body path. For example, 204 enters it and 304 goes on to
            // the error branch.
            if (200 <= code && code < 300) {
                String contentType = HttpResponse.header(response, "Content-Type");
                try {
                    // A missing header becomes empty, which contains none of the tested
                    // substrings, so such a body goes to the line-parser path.
                    if (contentType == null) {
                        contentType = "";
                    }
                    AiProvider provider = (AiProvider) this.tertiary;
                    StreamCallback callback = (StreamCallback) this.primary;
                    try {
                        BodyReader body = response.body;
                        if (body == null) {
                            callback.complete(null);
                        } else {
                            ResponseSource source = body.source();
                            if (source == null) {
                                callback.complete(null);
                            } else if (Strings.contains(contentType, "json", false)
                                    && !Strings.contains(contentType, "event-stream", false)
                                    && !Strings.contains(contentType, "ndjson", false)
                                    && provider != AiProvider.GEMINI) {
                                // Whole-body path: the content type mentions json but neither
                                // event-stream nor ndjson, and the provider is not the excluded
                                // constant. For example, "application/json" qualifies and
                                // "application/x-ndjson" does not.
                                String text = source.readUtf8();
                                ChatEvent event = ChatClient.parseResponse(text, provider);
                                // A canceled call still reads the whole body but emits nothing.
                                if (!call.canceled) {
                                    callback.emit(event);
                                }
                            } else {
                                // Parser choice by provider: OPENAI (0) uses EventStreamParser(1),
                                // OLLAMA (1) ResponseStreamParser(1), ANTHROPIC (2)
                                // EventStreamParser(0) and GEMINI (3) ResponseStreamParser(0).
                                int ordinal = provider.ordinal();
                                StreamParser parser;
                                if (ordinal != 0) {
                                    if (ordinal != 1) {
                                        if (ordinal != 2) {
                                            if (ordinal != 3) {
                                                throw new UnmatchedBranchException();
                                            }
                                            parser = new ResponseStreamParser((byte) 0);
                                        } else {
                                            parser = new EventStreamParser((byte) 0);
                                        }
                                    } else {
                                        parser = new ResponseStreamParser((byte) 1);
                                    }
                                } else {
                                    parser = new EventStreamParser((byte) 1);
                                }
                                // Each line is fed with a trailing newline added. The loop stops
                                // on cancel, at the end of the source, on a null line, or once the
                                // parser reports done, and any events the parser returns are
                                // emitted in order.
                                while (!call.canceled && !source.exhausted()) {
                                    String line = source.readUtf8Line();
                                    if (line == null) {
                                        break;
                                    }
                                    Iterator iterator = parser.feed(line + "\n", false).iterator();
                                    while (iterator.hasNext()) {
                                        callback.emit((ChatEvent) iterator.next());
                                    }
                                    if (parser.isDone()) {
                                        break;
                                    }
                                }
                                // Flush whatever the parser still buffers.
                                if (!call.canceled && !parser.isDone()) {
                                    Iterator iterator = parser.feed("", true).iterator();
                                    while (iterator.hasNext()) {
                                        callback.emit((ChatEvent) iterator.next());
                                    }
                                }
                            }
                        }
                    } catch (Throwable t) {
                        // On any failure inside the body handling, the response is closed through
                        // CloseUtils.closeAndSuppress with t, and then t itself is rethrown to the
                        // outer handler.
                        CloseUtils.closeAndSuppress(response, t);
                        throw t;
                    }
                    // Closes the response on normal completion; the failure path closes it in the
                    // catch above instead.
                    response.close();
                } catch (Throwable t) {
                    // Only an IOException becomes a "Stream read failed" completion, and none is
                    // sent for a canceled call. Any other throwable propagates.
                    if (!(t instanceof IOException)) {
                        throw t;
                    }
                    if (!call.canceled) {
                        ((StreamCallback) this.primary).complete(
                                new ChainedException2("Stream read failed: " + t.getMessage(), t));
                    }
                } finally {
                    ((StreamCallback) this.primary).complete(null);
                }
                // The finally above calls complete(null) on every exit from the 2xx branch, so
                // that call also follows an error completion and also runs when a non-IO throwable
                // escapes.
                return;
            }
            // For a non-2xx status the body is read whole as the error text. A null body or null
            // string leaves errorBody empty, so a 401 with no body reports buildError(401, "").
            BodyReader body = response.body;
            String text;
            if (body != null) {
                text = body.string();
            } else {
                text = null;
            }
            if (text != null) {
                errorBody = text;
            }
            // The response is closed before the callback runs.
            response.close();
            boolean canceled = call.canceled;
            StreamCallback callback = (StreamCallback) this.primary;
            // A canceled call gets a plain null completion instead of the built error.
            if (!canceled) {
                callback.complete(ChatClient.buildError(code, errorBody));
                return;
            }
            callback.complete(null);
        } catch (Throwable undeclared) {
            throw sneakyThrow(undeclared);
        }
    }

    /**
     * Transport failure: unless the call was canceled, completes with a ChainedException2 that
     * wraps e, with its message prefixed by "Request failed: ". A canceled call completes with
     * null.
     */
    @Override
    public void onFailure(HttpCall call, IOException e) {
        boolean canceled = call.canceled;
        StreamCallback callback = (StreamCallback) this.primary;
        if (!canceled) {
            callback.complete(new ChainedException2(StringFormat.concat("Request failed: ", e.getMessage()), e));
            return;
        }
        callback.complete(null);
    }

    /**
     * Returns the newest cached fix among the enabled providers as a GeoFix. It returns null
     * without fine or coarse permission, without a LocationManager, or when no provider has a
     * cached fix. A provider whose getLastKnownLocation throws or returns null adds nothing.
     */
    public GeoFix lastKnownLocation() {
        boolean permitted = hasLocationPermission();
        GeoFix none = null;
        if (permitted) {
            LocationManager locationManager = (LocationManager) this.secondary;
            if (locationManager != null) {
                ArrayList providers = getEnabledProviders(locationManager);
                ArrayList locations = new ArrayList<>();
                for (String provider : (ArrayList<String>) providers) {
                    Object lastKnownLocation;
                    try {
                        lastKnownLocation = locationManager.getLastKnownLocation(provider);
                    } catch (Throwable e) {
                        lastKnownLocation = new FailureResult(e);
                    }
                    if (lastKnownLocation instanceof FailureResult) {
                        lastKnownLocation = null;
                    }
                    Location location = (Location) lastKnownLocation;
                    if (location != null) {
                        locations.add(location);
                    }
                }
                // Pick the most recent fix.
                Iterator iterator = locations.iterator();
                Object newest;
                if (!iterator.hasNext()) {
                    newest = null;
                } else {
                    newest = iterator.next();
                    if (iterator.hasNext()) {
                        long time = ((Location) newest).getTime();
                        do {
                            Object candidate = iterator.next();
                            long candidateTime = ((Location) candidate).getTime();
                            // The strict less-than keeps the earlier provider on ties. For
                            // example, fused at 1000 and gps at 1000 keeps fused; gps at 2000
                            // would replace it.
                            if (time < candidateTime) {
                                newest = candidate;
                                time = candidateTime;
                            }
                        } while (iterator.hasNext());
                    }
                }
                Location location = (Location) newest;
                return location != null ? fromLocation(location) : none;
            }
        }
        return null;
    }

    /**
     * Either grant is enough; 0 is PackageManager.PERMISSION_GRANTED. primary must be a Context,
     * so only the location and camera constructors support this call.
     */
    public boolean hasLocationPermission() {
        Context context = (Context) this.primary;
        boolean fine = context.checkSelfPermission("android.permission.ACCESS_FINE_LOCATION") == 0;
        boolean coarse = context.checkSelfPermission("android.permission.ACCESS_COARSE_LOCATION") == 0;
        return fine || coarse;
    }

    /**
     * Registers one LocationForwarder with every enabled provider, with a 5000 ms minimum interval
     * and a 5 m minimum distance, and callbacks on the main looper. It returns true if at least
     * one registration succeeded, and only then stores the listener in tertiary, which replaces
     * the ListenerSet of kind 20. It returns false without permission, without a manager, or
     * without an enabled provider.
     */
    public boolean startLocationUpdates(ActionDispatcher11 callback) {
        boolean permitted = hasLocationPermission();
        boolean registered = false;
        if (permitted) {
            LocationManager locationManager = (LocationManager) this.secondary;
            if (locationManager != null) {
                ArrayList providers = getEnabledProviders(locationManager);
                if (!providers.isEmpty()) {
                    LocationForwarder listener = new LocationForwarder(callback, this);
                    Looper mainLooper = Looper.getMainLooper();
                    for (String provider : (ArrayList<String>) providers) {
                        Object result;
                        try {
                            locationManager.requestLocationUpdates(provider, 5000L, 5.0F, listener, mainLooper);
                            result = Boolean.TRUE;
                        } catch (Throwable e) {
                            result = new FailureResult(e);
                        }
                        if (result instanceof FailureResult) {
                            result = Boolean.FALSE;
                        }
                        // A provider that throws does not undo the others. For example, if gps
                        // registers and network throws, the result is still true.
                        if ((Boolean) result) {
                            registered = true;
                        }
                    }
                    if (registered) {
                        tertiary = listener;
                    }
                    return registered;
                }
            }
        }
        return false;
    }

    /**
     * Builds the RDP device list from the CameraManager in tertiary. It keeps backward-compatible
     * cameras, at most one front and one back, that can offer at least one size. Each kept camera
     * gets MJPG and NV12 modes. The devices are sorted with DeviceSortKey and named by facing.
     * Returns the empty list when the manager is null or the id list throws. A camera whose
     * characteristics throw or lack the needed keys is skipped.
     */
    public List listCameras() {
        CameraManager cameraManager = (CameraManager) this.tertiary;
        List empty = EmptyListValue.INSTANCE;
        if (cameraManager != null) {
            Object idResult;
            try {
                idResult = cameraManager.getCameraIdList();
            } catch (Throwable e) {
                idResult = new FailureResult(e);
            }
            String[] cameraIds = (String[]) (idResult instanceof FailureResult ? null : idResult);
            if (cameraIds != null) {
                ArrayList cameras = new ArrayList<>();
                boolean frontSeen = false;
                boolean backSeen = false;
                for (String cameraId : cameraIds) {
                    Object characteristicsResult;
                    try {
                        characteristicsResult = cameraManager.getCameraCharacteristics(cameraId);
                    } catch (Throwable e) {
                        characteristicsResult = new FailureResult(e);
                    }
                    if (characteristicsResult instanceof FailureResult) {
                        characteristicsResult = null;
                    }
                    CameraCharacteristics characteristics = (CameraCharacteristics) characteristicsResult;
                    if (characteristics == null) {
                        continue;
                    }
                    int[] capabilities = characteristics.get(CameraCharacteristics.REQUEST_AVAILABLE_CAPABILITIES);
                    if (capabilities == null) {
                        continue;
                    }
                    // Only cameras that report the backward-compatible capability (0).
                    int index = 0;
                    // Scans for capability 0. For example, [1, 0, 3] stops at index 1 and is kept,
                    // while [1, 3] runs off the end and the camera is skipped.
                    while (index < capabilities.length && capabilities[index] != 0) {
                        index++;
                    }
                    if (index >= capabilities.length) {
                        continue;
                    }
                    Integer lensFacing = characteristics.get(CameraCharacteristics.LENS_FACING);
                    int facing;
                    // A missing LENS_FACING counts as 1, back, and is held to the one-back limit.
                    // Values other than 0 and 1, such as 2 for external, have no limit.
                    if (lensFacing != null) {
                        facing = lensFacing;
                    } else {
                        facing = 1;
                    }
                    // Keep only the first front and the first back camera.
                    if (facing != 0) {
                        if (facing == 1) {
                            if (backSeen) {
                                continue;
                            }
                            backSeen = true;
                        }
                    } else {
                        if (frontSeen) {
                            continue;
                        }
                        frontSeen = true;
                    }
                    StreamConfigurationMap map = characteristics.get(CameraCharacteristics.SCALER_STREAM_CONFIGURATION_MAP);
                    if (map == null) {
                        continue;
                    }
                    // 35 is ImageFormat.YUV_420_888.
                    Size[] outputSizes = map.getOutputSizes(35);
                    Set sizes;
                    // The reported sizes become a set of (width, height) Pair2. A null array gives
                    // the empty set, so neither a preset nor the fallback can match and the camera
                    // ends with no modes.
                    if (outputSizes != null) {
                        ArrayList pairs = new ArrayList<>(outputSizes.length);
                        for (Size size : outputSizes) {
                            Integer width = size.getWidth();
                            Integer height = size.getHeight();
                            pairs.add(new Pair2(width, height));
                        }
                        sizes = CollectionOps.toSet(pairs);
                    } else {
                        sizes = null;
                    }
                    if (sizes == null) {
                        sizes = EmptySetValue.INSTANCE;
                    }
                    Iterable preferredSizes = RdpCameraManager.PRESET_SIZES;
                    ArrayList preferred = new ArrayList<>();
                    List chosen = preferred;
                    // Preferred sizes keep the order of the preset sizes, not the order the
                    // camera reports them.
                    for (Object candidate : preferredSizes) {
                        if (sizes.contains((Pair2) candidate)) {
                            preferred.add(candidate);
                        }
                    }
                    if (preferred.isEmpty()) {
                        // No preferred size available: take the two best even-sized ones within 160x120..1920x1080.
                        Iterable available = (Iterable) sizes;
                        ArrayList fallback = new ArrayList<>();
                        for (Object candidate : available) {
                            Pair2 pair = (Pair2) candidate;
                            int width = ((Number) pair.first).intValue();
                            int height = ((Number) pair.second).intValue();
                            // Bounds are inclusive: 160 to 1920 wide and 120 to 1080 high, both
                            // even. For example, 1920x1080 passes, 2560x1440 is too large and
                            // 175x144 has an odd width.
                            if (160 <= width && width < 1921 && 120 <= height
                                    && height < 1081 && width % 2 == 0 && height % 2 == 0) {
                                fallback.add(candidate);
                            }
                        }
                        // The fallback is sorted by SortKeySelector and cut to at most two sizes;
                        // it is empty if no size passed the filter.
                        chosen = CollectionOps.take(CollectionOps.sortedWith(fallback, new SortKeySelector((byte) 29)), 2);
                    }
                    List modes;
                    if (chosen.isEmpty()) {
                        modes = empty;
                    } else {
                        // For each chosen size, MJPG modes come first at 30 and 15 fps. NV12 modes
                        // follow only for sizes within 640x480.
                        ArrayList modeList = new ArrayList<>(chosen.size() * 4);
                        modes = modeList;
                        for (Pair2 pair : (List<Pair2>) chosen) {
                            int width = ((Number) pair.first).intValue();
                            int height = ((Number) pair.second).intValue();
                            RdpCameraFormat format;
                            modeList.add(new RdpCameraMode(format = RdpCameraFormat.MJPG, width,
                                    height, 30, null));
                            modeList.add(new RdpCameraMode(format, width, height, 15, null));
                        }
                        for (Pair2 pair : (List<Pair2>) chosen) {
                            int width = ((Number) pair.first).intValue();
                            int height = ((Number) pair.second).intValue();
                            if (width <= 640 && height <= 480) {
                                RdpCameraFormat format;
                                modeList.add(new RdpCameraMode(format = RdpCameraFormat.NV12,
                                        width, height, 30, null));
                                modeList.add(new RdpCameraMode(format, width, height, 15, null));
                            }
                        }
                    }
                    // A camera with no modes is left out. Its front or back flag was already set,
                    // so a later camera with the same facing is still skipped.
                    if (!modes.isEmpty()) {
                        cameras.add(new CameraInfo(cameraId, facing, modes));
                    }
                }
                Iterable sorted = CollectionOps.sortedWith(cameras, new DeviceSortKey((byte) 6));
                ArrayList devices = new ArrayList<>(CollectionSizes.sizeOrDefault(sorted, 10));
                int externalCount = 0;
                for (CameraInfo info : (Iterable<CameraInfo>) sorted) {
                    int facing = info.facing;
                    // Names follow the sorted order. The first external camera gets the bare
                    // external label and later ones get the label plus their count, so two
                    // external cameras give the bare label and then "External Camera 2".
                    String name = facing != 0
                            ? facing != 1 ? ++externalCount == 1 ? "External Camera" : StringFormat.append("External Camera ", externalCount)
                            : "Back Camera" : "Front Camera";
                    devices.add(new RdpCameraDevice(info.id, name, info.modes));
                }
                return devices;
            }
        }
        return empty;
    }

    /**
     * Opens one camera for one mode and returns a running CameraSession. It returns null without
     * the CAMERA grant, with a null manager, when openCamera throws, or when the start is not
     * confirmed in time. Frames arrive through the ImageReader's CameraFrameListener on a
     * dedicated HandlerThread. The caller blocks for up to 3500 ms.
     */
    public CameraSession openCamera(String cameraId, RdpCameraMode mode, FrameCallback frameTarget,
            CloseCallback frameCallback) throws InterruptedException {
        if (((Context) primary).checkSelfPermission("android.permission.CAMERA") == 0) {
            CameraManager cameraManager = (CameraManager) this.tertiary;
            if (cameraManager == null) {
                return null;
            }
            int width = mode.getWidth_pVg5ArA();
            int height = mode.getHeight_pVg5ArA();
            // The fps is clamped to 1..60, so 0 becomes 1 and 120 becomes 60. Width and height are
            // used as the mode gives them.
            int fps = RangesKt.coerceIn(mode.getFps_pVg5ArA(), 1, 60);
            HandlerThread thread = new HandlerThread("rdp-cam-".concat(cameraId));
            thread.start();
            Handler handler = new Handler(thread.getLooper());
            // 35 is ImageFormat.YUV_420_888.
            ImageReader reader = ImageReader.newInstance(width, height, 35, 2);
            // closed, deviceRef, sessionRef, latch and started are shared by the frame listener,
            // the CameraStateCallback and the CameraSession built below.
            AtomicBoolean closed = new AtomicBoolean(false);
            ValueHolder7 deviceRef = new ValueHolder7();
            ValueHolder7 sessionRef = new ValueHolder7();
            CountDownLatch latch = new CountDownLatch(1);
            AtomicBoolean started = new AtomicBoolean(false);
            reader.setOnImageAvailableListener(new CameraFrameListener(this, closed, frameTarget, mode, width, height, frameCallback), handler);
            CameraSession session = new CameraSession(closed, handler, this, sessionRef, deviceRef, reader, thread);
            try {
                cameraManager.openCamera(cameraId, new CameraStateCallback(closed, latch, deviceRef, reader, handler, this, sessionRef, started, fps), handler);
            } catch (Exception e) {
                ((Function2) this.secondary).invoke("E", "RDP camera openCamera threw: " + e.getMessage());
                // Cleanup goes through the session built above, which holds the handler, the
                // reader, the thread and both references.
                session.close();
                return null;
            }
            // Success needs both the latch countdown within 3500 ms and started set true.
            if (latch.await(3500L, TimeUnit.MILLISECONDS) && started.get()) {
                return session;
            }
            // A timeout, or a countdown without started, closes the session and returns null.
            session.close();
            return null;
        }
        return null;
    }

    /**
     * Kind 20 takes the LocationManager as given and starts tertiary with a new ListenerSet.
     */
    public ReplaceWithLocationBridge(Context context, LocationManager locationManager) {
        kind = 20;
        tertiary = new ListenerSet();
        this.primary = context;
        this.secondary = locationManager;
    }

    /**
     * Kind 3 looks up the location service itself. A null service, or one that is not a
     * LocationManager, leaves secondary null, which makes lastKnownLocation return null and
     * startLocationUpdates return false.
     */
    public ReplaceWithLocationBridge(Context context) {
        kind = 3;
        this.primary = context;
        Object systemService = context.getSystemService("location");
        secondary = systemService instanceof LocationManager ? (LocationManager) systemService : null;
    }

    /**
     * Kind 2 stores the context in both primary and value, and the logger in secondary, which
     * openCamera calls with a level tag and a message. tertiary gets the CameraManager or null,
     * and null makes listCameras return empty and openCamera return null.
     */
    public ReplaceWithLocationBridge(Context context, Function2 logger) {
        kind = 2;
        this.primary = context;
        this.value = context;
        this.secondary = logger;
        Object systemService = context.getSystemService("camera");
        tertiary = systemService instanceof CameraManager ? (CameraManager) systemService : null;
    }

    /**
     * The only constructor that can place a StreamCallback in primary and an AiProvider in
     * tertiary, which onResponse and onFailure need.
     */
    public ReplaceWithLocationBridge(Object first, Object second, Object third, byte kindValue) {
        kind = kindValue;
        primary = first;
        secondary = second;
        tertiary = third;
    }

    /**
     * The unchecked cast to T lets a checked Throwable leave a method that does not declare it.
     * The RuntimeException return type only lets callers write throw sneakyThrow(x); the method
     * never returns.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
