/*
 * Keeps state for many unrelated roles in three untyped slots, with a kind byte set by the
 * constructor that chose the role. Roles include a chat HTTP callback, location and camera
 * sources, three NetworkProbe invalidation queues, a 75-entry cache guarded by a ReentrantLock,
 * per-thread values, work tag storage, buffered stream endpoints and a token collector. Each
 * method casts the slots to the types one constructor stores, so calling it on another kind fails
 * with ClassCastException or NullPointerException. Only source, sink and cancel branch on kind,
 * choosing kind 5's buffered wrappers or kind 9's registry objects.
 */
package unnamed;

import android.content.Context;
import android.database.Cursor;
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
import android.view.View;

import androidx.work.impl.WorkDatabase_Impl;

import java.io.IOException;
import java.lang.ref.WeakReference;
import java.security.Signature;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.Stack;
import java.util.WeakHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;
import java.util.concurrent.locks.ReentrantLock;

import javax.crypto.Cipher;
import javax.crypto.Mac;

import sh.haven.rdp.RdpCameraDevice;
import sh.haven.rdp.RdpCameraFormat;
import sh.haven.rdp.RdpCameraMode;

public final class ReplaceWithLocationBridge implements StreamingCall, ResponseCallback, Cancelable, Closeable2 {
    public static ReplaceWithLocationBridge instance;
    /**
     * A kind-1 instance with all three slots null; copy also builds kind-1 instances.
     */
    public static final ReplaceWithLocationBridge EMPTY = new ReplaceWithLocationBridge(null, null, null, (byte) 1);
    /**
     * Read by source, sink and cancel: 5 selects the buffered wrappers and the wrapped call, and
     * every other value takes the kind-9 layout.
     */
    public final byte kind;
    public Object primary;
    public Object secondary;
    public Object tertiary;

    /**
     * Kinds 17, 19 and 21 get their own slot setup. Any other value, such as 0, fills all three
     * slots with NetworkProbe queues for schedule, isQueued and hasAny.
     */
    public ReplaceWithLocationBridge(byte kindValue) {
        kind = kindValue;
        switch (kindValue) {
            case 17:
                primary = new ReentrantLock();
                // Kind 17: the lock in primary guards the entry list in tertiary for findAndTouch
                // and getOrCreate.
                secondary = new CacheState();
                tertiary = new ArrayList<>();
                return;
            case 19:
                // Kind 19: primary holds the per-thread map and secondary is a plain Object used
                // as the write lock in setThreadValue. tertiary stays null until the main thread
                // stores a value.
                primary = new AtomicReference<>(MaterialUiKt.emptyIntMap);
                secondary = new Object();
                return;
            case 21:
                primary = new WeakHashMap<>();
                secondary = new WeakHashMap<>();
                tertiary = new WeakHashMap<>();
                return;
            default:
                primary = new NetworkProbe((byte) 0);
                secondary = new NetworkProbe((byte) 0);
                tertiary = new NetworkProbe((byte) 0);
                return;
        }
    }

    /**
     * Returns the enabled providers in a fixed order: "fused" only on API 31 and above, then "gps"
     * and "network". A provider whose check throws counts as disabled, so on API 30 with only gps
     * enabled the result is ["gps"].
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
            try {
                result = manager.isProviderEnabled(provider);
            } catch (Throwable e) {
                result = new Failure(e);
            }
            if (result instanceof Failure) {
                result = Boolean.FALSE;
            }
            if ((Boolean) result) {
                enabled.add(candidate);
            }
        }
        return enabled;
    }

    // Bits of mask select which arguments fall back to the source's values.
    public static ReplaceWithLocationBridge copy(ReplaceWithLocationBridge source, LeadingNode leading,
            CenterElement center, TrailingElement trailing, int mask) {
        // For example, mask 5 sets bits 1 and 4, so it keeps the source's primary and tertiary and
        // takes the given center. The copy is always kind 1.
        LeadingElement leading1 = (mask & 1) != 0 ? (LeadingElement) source.primary : leading;
        CenterElement center1 = (mask & 2) != 0 ? (CenterElement) source.secondary : center;
        TrailingElement trailing1 = (mask & 4) != 0 ? (TrailingElement) source.tertiary : trailing;
        return new ReplaceWithLocationBridge(leading1, center1, trailing1, (byte) 1);
    }

    /**
     * Altitude counts only when present and finite, since NaN and infinities fail the bound; it is
     * then converted by SizeConvertKt.toInt. Otherwise the altitude is 0.
     */
    public static GeoFix fromLocation(Location location) {
        return new GeoFix(location.getLatitude(), location.getLongitude(),
                location.hasAltitude() && Math.abs(location.getAltitude()) <= Double.MAX_VALUE
                ? SizeConvertKt.toInt(location.getAltitude()) : 0, location.getTime());
    }

    /**
     * Queues a node by invalidation ordinal. Ordinal 0 goes to first and third, and 1 to second
     * and third. Ordinal 2 goes to third for a node with a parent and to first otherwise; ordinal
     * 3 goes to third with a parent and to second otherwise. Any other ordinal reaches
     * WhenBranches.unmatched. For example, ordinal 3 on a root node lands only in second.
     */
    public void schedule(LayoutNode2 node, InvalidationKind invalidation) {
        NetworkProbe first = (NetworkProbe) this.primary;
        NetworkProbe second = (NetworkProbe) this.secondary;
        NetworkProbe third = (NetworkProbe) this.tertiary;
        int ordinal = invalidation.ordinal();
        if (ordinal != 0) {
            if (ordinal != 1) {
                if (ordinal != 2) {
                    if (ordinal == 3) {
                        if (node.parent != null) {
                            third.add(node);
                            return;
                        }
                        second.add(node);
                        return;
                    }
                    WhenBranches.unmatched();
                    return;
                }
                if (node.parent != null) {
                    third.add(node);
                    return;
                }
                first.add(node);
                return;
            }
            second.add(node);
            third.add(node);
            return;
        }
        first.add(node);
        third.add(node);
    }

    /**
     * Kind 5 returns its BufferedSourceWrapper; every other kind casts secondary to SourceWrapper,
     * which only kind 9 stores.
     */
    @Override
    public StreamSource source() {
        switch (kind) {
            case 5:
                return (BufferedSourceWrapper) secondary;
            default:
                return (SourceWrapper) secondary;
        }
    }

    /**
     * Returns the newest cached fix among the enabled providers, keeping the earlier provider on
     * equal times. It returns null without permission, without a LocationManager, or when no
     * provider has a fix; a provider that throws is skipped.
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
                        lastKnownLocation = new Failure(e);
                    }
                    if (lastKnownLocation instanceof Failure) {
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
     * Kind 5 forwards the cancel to the wrapped call. Other kinds cancel the TransportConnection
     * of the registry in tertiary, which only kind 9 holds.
     */
    @Override
    public void cancel() {
        switch (kind) {
            case 5:
                ((StreamingCall) primary).cancel();
                return;
            default:
                ((TransportConnection) ((ChannelRegistry) tertiary).remoteChannels).cancel();
                return;
        }
    }

    /**
     * Handles a chat reply. For a 2xx status, a json body that is neither event-stream nor ndjson
     * is parsed whole unless the provider is the excluded constant; any other body is fed line by
     * line to a parser chosen by provider ordinal. Other statuses are reported through buildError
     * with the body text, or "" when there is none. A finally runs complete(null) on every exit
     * from the 2xx branch, and IOExceptions become "Stream read failed" unless the call was
     * canceled.
     */
    @Override
    public void onResponse(HttpCall call, HttpResponse response) {
        try {
            int code = response.code;
            String errorBody = "";
            if (200 <= code && code < 300) {
                String contentType = HttpResponse.header(response, "Content-Type");
                try {
                    if (contentType == null) {
                        contentType = "";
                    }
                    DialResolver provider = (DialResolver) this.tertiary;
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
                                    && provider != DialResolver.GEMINI) {
                                String text = source.readUtf8();
                                ChatEvent event = ChatClient.parseResponse(text, provider);
                                if (!call.canceled) {
                                    callback.emit(event);
                                }
                            } else {
                                int ordinal = provider.ordinal();
                                StreamParser parser;
                                if (ordinal != 0) {
                                    if (ordinal != 1) {
                                        if (ordinal != 2) {
                                            if (ordinal != 3) {
                                                throw new UnmatchedBranchException();
                                            }
                                            parser = new ChunkStreamParser((byte) 0);
                                        } else {
                                            parser = new EventStreamParser((byte) 0);
                                        }
                                    } else {
                                        parser = new ChunkStreamParser((byte) 1);
                                    }
                                } else {
                                    parser = new EventStreamParser((byte) 1);
                                }
                                while (!call.canceled && !source.exhausted()) {
                                    String line = source.readUtf8Line();
                                    if (line == null) {
                                        break;
                                    }
                                    // Each line is fed with a trailing newline added; the loop
                                    // stops on cancel, at the end of input, on a null line, or
                                    // once the parser is done.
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
                        // The response is closed through CloseUtils.closeAndSuppress with t before
                        // t is rethrown to the outer handler.
                        CloseUtils.closeAndSuppress(response, t);
                        throw t;
                    }
                    response.close();
                } catch (Throwable t) {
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
                return;
            }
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
            response.close();
            boolean canceled = call.canceled;
            StreamCallback callback = (StreamCallback) this.primary;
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
     * Kind 5 returns its BufferedSinkWrapper; every other kind casts primary to SinkWrapper, which
     * only kind 9 stores.
     */
    @Override
    public StreamSink sink() {
        switch (kind) {
            case 5:
                return (BufferedSinkWrapper) tertiary;
            default:
                return (SinkWrapper) primary;
        }
    }

    /**
     * Kind 6: moves tokens while the next one has kind 2 and a type listed in the int[] in
     * secondary, wrapping each in a TokenNode added to tertiary. It stops at the first other token
     * or when none is left. For example, types {3, 5} with typed tokens 3, 5, 7 take two tokens
     * and leave 7.
     */
    public void consumeMatching() {
        TraversalState state = (TraversalState) this.primary;
        outer: while (true) {
            Token token = state.tokens.peek();
            if (token == null || token.kind() != 2) {
                return;
            }
            TypedToken typed = (TypedToken) token;
            for (int type : (int[]) secondary) {
                if (typed.type == type) {
                    ((ArrayList) tertiary).add(new TokenNode((TypedToken) state.tokens.next()));
                    continue outer;
                }
            }
            return;
        }
    }

    /**
     * Unless canceled, completes with "Request failed: " plus the message, wrapping e; a canceled
     * call completes with null.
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
     * Returns the current list and installs a fresh one in finally, so the caller owns the
     * returned list and later adds go to the new one. No lock is taken.
     */
    public List takeAll() {
        try {
            return (ArrayList) tertiary;
        } finally {
            tertiary = new ArrayList<>();
        }
    }

    /**
     * True only for an attached node found in the first or second queue; the third queue is not
     * checked.
     */
    public boolean isQueued(LayoutNode2 node) {
        boolean detached = node.parent == null;
        boolean queued = ((SortedComparatorSet) ((NetworkProbe) primary).items).contains(node)
                || ((SortedComparatorSet) ((NetworkProbe) secondary).items).contains(node);
        return !detached && queued;
    }

    /**
     * Kind 16: throws IllegalStateException naming both classes when the top of the stack is not a
     * cls. On an empty Stack, peek throws EmptyStackException first.
     */
    public void checkTop(Class cls) {
        Stack stack = (Stack) this.tertiary;
        if (!cls.isInstance(stack.peek())) {
            throw new IllegalStateException("Internal stack error: Expected '" + cls.getName() + "' found '"
                    + stack.peek().getClass().getName() + "'");
        }
    }

    /**
     * The main thread reads tertiary directly. Other threads read the map in primary without the
     * lock and get null when their id has no entry.
     */
    public Object getThreadValue() {
        long threadId = AppUtils.getCurrentThreadId();
        if (threadId == MainThreadInfo.threadId) {
            return tertiary;
        }
        LongSparseMap map = (LongSparseMap) ((AtomicReference) primary).get();
        int index = map.indexOfKey(threadId);
        if (index >= 0) {
            return map.values[index];
        }
        return null;
    }

    /**
     * An existing entry is found by findAndTouch, which also moves it to the end. On a miss, a new
     * entry with null data and timestamp 0 is appended under the lock, and the oldest entries are
     * trimmed to 75: adding the 76th entry removes index 0.
     */
    public CacheEntry getOrCreate(int value) {
        ArrayList entries = (ArrayList) this.tertiary;
        CacheEntry existing = findAndTouch(value);
        if (existing == null) {
            ReentrantLock lock = (ReentrantLock) this.primary;
            lock.lock();
            CacheEntry created;
            try {
                created = new CacheEntry();
                created.value = value;
                created.data = null;
                created.timestamp = 0L;
                entries.add(created);
                // Drop the oldest entries beyond the cache size.
                while (entries.size() > 75 && !entries.isEmpty()) {
                    entries.remove(0);
                }
            } finally {
                lock.unlock();
            }
            return created;
        }
        return existing;
    }

    /**
     * Kind 0: returns the distinct tags of one work spec; a null id is bound as SQL NULL. The call
     * must be off the main thread, and the cursor and query are released in finally even when
     * reading fails. A NULL column value is kept as a null element.
     */
    public ArrayList getTagsForWorkSpecId(String id) {
        DatabaseBase database = (WorkDatabase_Impl) this.primary;
        SqlQuery query = SqlQuery.acquire(1, "SELECT DISTINCT tag FROM worktag WHERE work_spec_id=?");
        if (id == null) {
            query.bindNull(1);
        } else {
            query.bindString(1, id);
        }
        database.assertNotMainThread();
        Cursor cursor = DbUtils.query(database, query);
        ArrayList tags;
        try {
            tags = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                tags.add(cursor.isNull(0) ? null : cursor.getString(0));
            }
        } finally {
            cursor.close();
            query.release();
        }
        return tags;
    }

    public boolean hasLocationPermission() {
        Context context = (Context) this.primary;
        boolean fine = context.checkSelfPermission("android.permission.ACCESS_FINE_LOCATION") == 0;
        boolean coarse = context.checkSelfPermission("android.permission.ACCESS_COARSE_LOCATION") == 0;
        return fine || coarse;
    }

    /**
     * Each tag gets its own transaction. endTransaction commits only if setTransactionSuccessful
     * ran, so a failing insert rolls back that tag alone after the earlier ones are kept. An empty
     * set writes nothing.
     */
    public void insertTags(String id, Set tags) {
        for (String tag : (Set<String>) tags) {
            WorkTag workTag = new WorkTag(tag, id);
            DatabaseBase database = (WorkDatabase_Impl) this.primary;
            database.assertNotMainThread();
            database.beginTransaction();
            try {
                ((InsertAdapter) this.secondary).insert(workTag);
                database.setTransactionSuccessful();
            } finally {
                database.endTransaction();
            }
        }
    }

    /**
     * True when any of the three queues holds an item.
     */
    public boolean hasAny() {
        return !(((SortedComparatorSet) ((NetworkProbe) primary).items).isEmpty()
                && ((SortedComparatorSet) ((NetworkProbe) tertiary).items).isEmpty()
                && ((SortedComparatorSet) ((NetworkProbe) secondary).items).isEmpty());
    }

    /**
     * Builds the RDP device list from the CameraManager in tertiary. It keeps backward-compatible
     * cameras (capability 0), at most one front and one back, with a missing facing counted as
     * back. The sizes are the YUV presets found, or else up to two even sizes within 160x120 to
     * 1920x1080. Each size gets MJPG modes at 30 and 15 fps, plus NV12 modes at the same rates for
     * sizes within 640x480. A failed lookup skips the camera or, for the id list, returns empty.
     */
    public List listCameras() {
        CameraManager cameraManager = (CameraManager) this.tertiary;
        List empty = EmptyListValue.INSTANCE;
        if (cameraManager != null) {
            Object idResult;
            try {
                idResult = cameraManager.getCameraIdList();
            } catch (Throwable e) {
                idResult = new Failure(e);
            }
            String[] cameraIds = (String[]) (idResult instanceof Failure ? null : idResult);
            if (cameraIds != null) {
                ArrayList cameras = new ArrayList<>();
                boolean frontSeen = false;
                boolean backSeen = false;
                for (String cameraId : cameraIds) {
                    Object characteristicsResult;
                    try {
                        characteristicsResult = cameraManager.getCameraCharacteristics(cameraId);
                    } catch (Throwable e) {
                        characteristicsResult = new Failure(e);
                    }
                    if (characteristicsResult instanceof Failure) {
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
                    while (index < capabilities.length && capabilities[index] != 0) {
                        index++;
                    }
                    if (index >= capabilities.length) {
                        continue;
                    }
                    Integer lensFacing = characteristics.get(CameraCharacteristics.LENS_FACING);
                    int facing;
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
                    Iterable preferredSizes = CameraDefaults.preferredSizes;
                    ArrayList preferred = new ArrayList<>();
                    List chosen = preferred;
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
                            if (160 <= width && width < 1921 && 120 <= height
                                    && height < 1081 && width % 2 == 0 && height % 2 == 0) {
                                fallback.add(candidate);
                            }
                        }
                        chosen = CollectionOps.take(CollectionOps.sortedWith(fallback, new SortKeySelector((byte) 29)), 2);
                    }
                    List modes;
                    if (chosen.isEmpty()) {
                        modes = empty;
                    } else {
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
                    if (!modes.isEmpty()) {
                        cameras.add(new CameraInfo(cameraId, facing, modes));
                    }
                }
                Iterable sorted = CollectionOps.sortedWith(cameras, new DeviceSortKey((byte) 6));
                ArrayList devices = new ArrayList<>(CollectionSizes.sizeOrDefault(sorted, 10));
                int externalCount = 0;
                // Names follow the sorted order. External cameras are counted, so the first gets
                // the bare external label and later ones get the label plus 2, 3 and so on.
                for (CameraInfo info : (Iterable<CameraInfo>) sorted) {
                    int facing = info.facing;
                    String name = facing != 0
                            ? facing != 1 ? ++externalCount == 1 ? "Haven External Camera" : StringFormat.append("Haven External Camera ", externalCount)
                            : "Haven Back Camera" : "Haven Front Camera";
                    devices.add(new RdpCameraDevice(info.id, name, info.modes));
                }
                return devices;
            }
        }
        return empty;
    }

    /**
     * Returns a started CameraSession, or null without the CAMERA grant, without a manager, when
     * openCamera throws, or when the latch does not count down within 3500 ms with started set.
     * The fps is clamped to 1..60. Frames are handled on a new HandlerThread named after the
     * camera id, and every failure closes the session built here.
     */
    public CameraSession openCamera(String cameraId, RdpCameraMode mode, ActionDispatcher frameTarget,
            FrameCallback frameCallback) throws InterruptedException {
        if (((Context) primary).checkSelfPermission("android.permission.CAMERA") == 0) {
            CameraManager cameraManager = (CameraManager) this.tertiary;
            if (cameraManager == null) {
                return null;
            }
            int width = mode.getWidth_pVg5ArA();
            int height = mode.getHeight_pVg5ArA();
            int fps = Ranges.clamp(mode.getFps_pVg5ArA(), 1, 60);
            HandlerThread thread = new HandlerThread("rdp-cam-".concat(cameraId));
            thread.start();
            Handler handler = new Handler(thread.getLooper());
            // 35 is ImageFormat.YUV_420_888.
            ImageReader reader = ImageReader.newInstance(width, height, 35, 2);
            AtomicBoolean closed = new AtomicBoolean(false);
            ObjectHolder deviceRef = new ObjectHolder();
            ObjectHolder sessionRef = new ObjectHolder();
            CountDownLatch latch = new CountDownLatch(1);
            AtomicBoolean started = new AtomicBoolean(false);
            reader.setOnImageAvailableListener(new CameraFrameListener(this, closed, frameTarget, mode, width, height, frameCallback), handler);
            CameraSession session = new CameraSession(closed, handler, this, sessionRef, deviceRef, reader, thread);
            try {
                cameraManager.openCamera(cameraId, new CameraStateCallback(closed, latch, deviceRef, reader, handler, this, sessionRef, started, fps), handler);
            } catch (Exception e) {
                ((Logger) this.secondary).invoke("E", "RDP camera openCamera threw: " + e.getMessage());
                session.close();
                return null;
            }
            if (latch.await(3500L, TimeUnit.MILLISECONDS) && started.get()) {
                return session;
            }
            session.close();
            return null;
        }
        return null;
    }

    /**
     * Linear search under the lock; a miss returns null. A hit is moved to the end so trimming in
     * getOrCreate reaches it last: with values [5, 7, 9], looking up 7 leaves [5, 9, 7].
     */
    public CacheEntry findAndTouch(int value) {
        ArrayList entries = (ArrayList) this.tertiary;
        ReentrantLock lock = (ReentrantLock) this.primary;
        lock.lock();
        try {
            Iterator iterator = entries.iterator();
            Object found;
            do {
                if (!iterator.hasNext()) {
                    found = null;
                    break;
                }
                found = iterator.next();
            } while (((CacheEntry) found).value != value);
            CacheEntry entry = (CacheEntry) found;
            // Move the hit to the end so it is evicted last.
            if (entry != null) {
                entries.remove(entry);
                entries.add(entry);
            }
            return (CacheEntry) found;
        } finally {
            lock.unlock();
        }
    }

    /**
     * Kind 8: the host is held weakly, so once it is collected the runnable is dropped. On the
     * main thread the runnable runs at once; elsewhere it is posted through the host.
     */
    public void runOnMainThread(Runnable runnable) {
        UiHost host = (UiHost) ((WeakReference) primary).get();
        if (host == null) {
            return;
        }
        if (Looper.getMainLooper().getThread() == Thread.currentThread()) {
            runnable.run();
            return;
        }
        host.post(runnable);
    }

    /**
     * The main thread writes tertiary without the lock. Other threads lock on secondary and either
     * update their slot in place or swap in map.plus(value, threadId) through the AtomicReference,
     * so getThreadValue sees the old map or the new one.
     */
    public void setThreadValue(Object value) {
        long threadId = AppUtils.getCurrentThreadId();
        if (threadId == MainThreadInfo.threadId) {
            this.tertiary = value;
            return;
        }
        synchronized (secondary) {
            LongSparseMap map = (LongSparseMap) ((AtomicReference) primary).get();
            int index = map.indexOfKey(threadId);
            if (index >= 0) {
                map.values[index] = value;
                return;
            }
            ((AtomicReference) primary).set(map.plus(value, threadId));
        }
    }

    /**
     * Registers one LocationUpdateListener with every enabled provider (5000 ms and 5 m minimum,
     * main looper). It returns true if any registration succeeded and only then stores the
     * listener in tertiary. A provider that throws is skipped.
     */
    public boolean startLocationUpdates(LocationListenerCallback callback) {
        boolean permitted = hasLocationPermission();
        boolean registered = false;
        if (permitted) {
            LocationManager locationManager = (LocationManager) this.secondary;
            if (locationManager != null) {
                ArrayList providers = getEnabledProviders(locationManager);
                if (!providers.isEmpty()) {
                    LocationUpdateListener listener = new LocationUpdateListener(callback, this);
                    Looper mainLooper = Looper.getMainLooper();
                    for (String provider : (ArrayList<String>) providers) {
                        Object result;
                        try {
                            locationManager.requestLocationUpdates(provider, 5000L, 5.0F, listener, mainLooper);
                            result = Boolean.TRUE;
                        } catch (Throwable e) {
                            result = new Failure(e);
                        }
                        if (result instanceof Failure) {
                            result = Boolean.FALSE;
                        }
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
     * Removes the producer in tertiary from the list stored under the key in secondary. The list
     * is written back only while it still has elements; an emptied list gets no put.
     */
    public void removeListener() {
        SlotMap slotMap = (SlotMap) this.primary;
        String key = (String) this.secondary;
        List list = (List) slotMap.get(key);
        if (list != null) {
            list.remove((ValueProducer) tertiary);
        }
        if (list != null && !list.isEmpty()) {
            slotMap.put(key, list);
        }
    }

    /**
     * Kind 14: a counter starting at 0, a BidiLayoutHolder, and an ActionDispatcher that receives
     * this instance and the map.
     */
    public ReplaceWithLocationBridge(NullableMap map) {
        kind = 14;
        this.primary = new CounterBox(0);
        secondary = new BidiLayoutHolder();
        tertiary = new ActionDispatcher(this, map, (byte) 17);
    }

    /**
     * Kind 0: the database in primary, an InsertAdapter for insertTags in secondary, and a
     * SharedStatement in tertiary.
     */
    public ReplaceWithLocationBridge(WorkDatabase_Impl database) {
        kind = 0;
        this.primary = database;
        secondary = new InsertAdapter(database, (byte) 6);
        tertiary = new SharedStatement(database, (byte) 20);
    }

    /**
     * Kind 5 reads the call's source and sink once and wraps each, then serves them through source
     * and sink, while cancel goes to the call itself.
     */
    public ReplaceWithLocationBridge(StreamingCall call) {
        kind = 5;
        this.primary = call;
        StreamSource source = call.source();
        this.secondary = new BufferedSourceWrapper(source);
        StreamSink sink = call.sink();
        tertiary = new BufferedSinkWrapper(sink);
    }

    /**
     * Kind 6: token state over the source, the accepted types, and the list consumeMatching fills.
     */
    public ReplaceWithLocationBridge(TraversalSource source, int[] types) {
        kind = 6;
        primary = new TraversalState(source);
        this.secondary = types;
        tertiary = new ArrayList<>();
    }

    /**
     * Kind 8 holds the screen only weakly and registers an EventHandler with it for ScreenEvent.
     */
    public ReplaceWithLocationBridge(HostScreen screen) {
        kind = 8;
        primary = new WeakReference<>(screen);
        screen.addHandler(ScreenEvent.class, new EventHandler(this, (byte) 8));
    }

    public ReplaceWithLocationBridge(View view) {
        kind = 11;
        this.primary = view;
        secondary = Lazies.lazyOf(new LazyInitializer(this, (byte) 13));
        tertiary = new ViewTracker(view);
    }

    /**
     * Kind 16: tertiary is the Stack that checkTop inspects.
     */
    public ReplaceWithLocationBridge(TreeBuilder builder, BuilderOptions options) {
        kind = 16;
        this.primary = builder;
        this.secondary = options;
        tertiary = new Stack<>();
    }

    public ReplaceWithLocationBridge(Runnable runnable) {
        kind = 13;
        secondary = new CopyOnWriteArrayList<>();
        tertiary = new HashMap<>();
        this.primary = runnable;
    }

    public ReplaceWithLocationBridge(Context context, LocationManager locationManager) {
        kind = 20;
        tertiary = new ListenerSet();
        this.primary = context;
        this.secondary = locationManager;
    }

    public ReplaceWithLocationBridge(PendingResult result) {
        kind = 4;
        this.tertiary = result;
    }

    public ReplaceWithLocationBridge(Context context) {
        kind = 3;
        this.primary = context;
        Object systemService = context.getSystemService("location");
        secondary = systemService instanceof LocationManager ? (LocationManager) systemService : null;
    }

    public ReplaceWithLocationBridge(Object first, Object second, Object third, byte kindValue) {
        kind = kindValue;
        primary = first;
        secondary = second;
        tertiary = third;
    }

    /**
     * Kind 10 comes from three constructors that each put one object in a different slot and leave
     * the others null: the Signature in primary, the Cipher in secondary, the Mac in tertiary.
     */
    public ReplaceWithLocationBridge(Signature signature) {
        kind = 10;
        this.primary = signature;
        secondary = null;
        tertiary = null;
    }

    public ReplaceWithLocationBridge(Cipher cipher) {
        kind = 10;
        this.secondary = cipher;
        primary = null;
        tertiary = null;
    }

    /**
     * Kind 9: wraps the connection socket's sink in primary and its source in secondary, both tied
     * to the registry kept in tertiary for cancel.
     */
    public ReplaceWithLocationBridge(ChannelRegistry registry) {
        kind = 9;
        this.tertiary = registry;
        TransportConnection connection = (TransportConnection) registry.remoteChannels;
        primary = new SinkWrapper(registry, connection.getSocket().sink(), -1L, true);
        secondary = new SourceWrapper(registry, connection.getSocket().source(), -1L, true);
    }

    public ReplaceWithLocationBridge(Mac mac) {
        kind = 10;
        this.tertiary = mac;
        secondary = null;
        primary = null;
    }

    /**
     * Kind 2: tertiary gets the camera service when it is a CameraManager, else null, and the
     * logger in secondary receives openCamera failures.
     */
    public ReplaceWithLocationBridge(Context context, Logger logger) {
        kind = 2;
        this.primary = context;
        this.secondary = logger;
        Object systemService = context.getSystemService("camera");
        tertiary = systemService instanceof CameraManager ? (CameraManager) systemService : null;
    }

    /**
     * Throws any Throwable unchecked through the cast to T; the RuntimeException return type only
     * supports the throw sneakyThrow(x) form and is never returned.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
