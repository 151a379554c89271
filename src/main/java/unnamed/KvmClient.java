/*
 * Wraps a remote KVM's HTTP API: it logs in to get one of three kinds of auth, builds
 * authenticated requests, and sends mouse, wheel, key and text input. It also reads HID and
 * streamer state, uploads an EDID, fetches snapshots and manages a stream WebSocket. Most calls go
 * through requestText or fetchSnapshot, which take the cached token from login(false), attach it
 * in buildRequest, and on a 401 or a ForbiddenError 403 force a fresh login and retry once.
 * authLock serializes logins, and streamLock guards webSocket and streamOpen. A forced login
 * closes the stream and clears glParamsSent, and close() sets closed, which stops later reconnects
 * and snapshot recovery.
 */
package unnamed;

import java.io.InterruptedIOException;
import java.net.SocketTimeoutException;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

import okhttp3.FormBody;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Minimal KVM client: login, HID input over the HTTP API, streamer state, snapshots and the
 * stream WebSocket.
 */
public final class KvmClient implements AutoCloseable {
    /**
     * Used for login, the auth check, requestText and the EDID upload; close() shuts down only
     * this client's dispatcher.
     */
    public final HttpClient httpClient;
    /**
     * Used only by fetchSnapshot.
     */
    public final HttpClient snapshotClient;
    /**
     * Used only to open the stream WebSocket in connectStream.
     */
    public final HttpClient streamClient;
    public final HttpUrl baseUrl;
    public final String username;
    public final String password;

    /**
     * Remote screen size that sendMouseMove uses to scale coordinates into the HID range; a height
     * below 1 is treated as 1 there.
     */
    public volatile int screenWidth = 2560, screenHeight = 1440;
    /**
     * Width of the horizontal span that maps onto the full HID X range; a value outside
     * 1..screenWidth makes sendMouseMove use screenWidth instead.
     */
    public volatile int targetWidth = 2560;
    /**
     * Horizontal offset subtracted from the X coordinate before scaling; sendMouseMove clamps it
     * to 0..screenWidth-targetWidth.
     */
    public volatile int cursorX;

    /**
     * Current stream socket or null; connectStream, closeStream and sendPing replace it under
     * streamLock.
     */
    public volatile WebSocket webSocket;
    /**
     * Cleared under streamLock by connectStream, closeStream and a failed ping; connectStream
     * returns its value after waiting for the open latch.
     */
    public volatile boolean streamOpen;
    /**
     * While true, connectStream and ensureStream never open a new socket.
     */
    public volatile boolean streamDisabled;
    
    /**
     * Time of the last ping sent, which limits pings to one every 15 s.
     */
    public volatile long lastPingMillis;
    /**
     * Set by close(); once set, connectStream returns false, ensureStream does nothing, and
     * snapshot recovery gives up.
     */
    public volatile boolean closed;
    
    /**
     * Starts unprefixed; fetchSnapshot overwrites it with "api/streamer/snapshot" after a fallback
     * fetch succeeds, and getSnapshotPath derives the prefix from it.
     */
    public volatile String snapshotPath = "streamer/snapshot";

    public KvmClient(HttpClient httpClient, HttpClient snapshotClient, HttpClient streamClient, HttpUrl baseUrl, String username, String password) {
        this.httpClient = httpClient;
        this.snapshotClient = snapshotClient;
        this.streamClient = streamClient;
        this.baseUrl = baseUrl;
        this.username = username;
        this.password = password;
    }

    /**
     * Cached credentials, null until the first login; login sets it to a GlToken, a CookieToken or
     * NoAuth.INSTANCE, the three kinds buildRequest accepts.
     */
    public volatile AuthToken authToken;
    /**
     * Held for the whole of login, so concurrent callers wait and then receive the token set by
     * the first caller.
     */
    public final Object authLock = new Object();

    /**
     * Makes disableGlWebrtc send its request at most once between forced logins.
     */
    public volatile boolean glParamsSent;

    /** Returns the value of the first auth_token cookie the response sets, or null. */
    public static String extractAuthToken(HttpResponse response) {
        // Each cookie header is cut at its first ';', so only the name=value pair is inspected; an
        // empty value is skipped so a later cookie can still match.
        for (String header : (List<String>) response.headers.cookies()) {
            String cookie = StringUtils.trim(StringUtils.substringBefore(header, ';')).toString();
            if (StringChecks.startsWith(cookie, "auth_token=", false)) {
                String value = StringUtils.trim(StringUtils.substringAfter(cookie, "auth_token=")).toString();
                if (value.length() > 0) {
                    return value;
                }
            }
        }
        return null;
    }

    /**
     * Returns the cached token unless force is true. On a 2xx reply it prefers result.token
     * (GlToken), then an auth_token cookie (CookieToken), then NoAuth if api/auth/check succeeds.
     * A 400, 403 or 404 also yields NoAuth when that check succeeds, and any other outcome throws
     * KvmException.
     */
    public AuthToken login(boolean force) {
        synchronized (authLock) {
            AuthToken current = authToken;
            if (!force && current != null) return current;
            if (force) {
                // A forced login drops the stream, whose URL carried the old token, and re-arms
                // disableGlWebrtc for the new login.
                closeStream();
                glParamsSent = false;
            }
            FormBuilder form = new FormBuilder((byte) 11);
            form.add("user", username);
            form.add("passwd", password);
            RequestBody body = new RequestBody(new FormBody((ArrayList) form.names, (ArrayList) form.values));
            RequestBuilder req = new RequestBuilder();
            HttpUrl url = baseUrl.resolve("api/auth/login");
            if (url == null) {
                throw new KvmException("bad base url", null);
            }
            req.url = url;
            req.method("POST", body);
            try (HttpResponse response = new HttpCall(httpClient, new Request(req), false).execute()) {
                // The body is read before any branch so every error message can quote up to 120 or
                // 200 characters of it; a missing body becomes "".
                String bodyStr = response.body == null ? "" : response.body.string();
                int code = response.code;
                if (response.successful) {
                    JSONObject json;
                    try {
                        json = new JSONObject(bodyStr);
                    } catch (Throwable e) {
                        throw new KvmException("auth/login: non-JSON response: " + StringUtils.truncate(120, bodyStr), null);
                    }
                    if (!json.optBoolean("ok", false)) {
                        String msg = json.optString("message", "");
                        if (msg.length() == 0) msg = StringUtils.truncate(120, bodyStr);
                        throw new KvmException("login failed: " + msg, null);
                    }
                    JSONObject resultObj = json.optJSONObject("result");
                    String gl = resultObj != null ? resultObj.optString("token", "") : "";
                    if (gl.length() > 0) {
                        GlToken token = new GlToken(gl);
                        authToken = token;
                        return token;
                    }
                    String cookie = extractAuthToken(response);
                    if (cookie != null && cookie.length() != 0) {
                        CookieToken token = new CookieToken(cookie);
                        authToken = token;
                        return token;
                    }
                    // A successful reply that carries neither a token nor a cookie is accepted as
                    // NoAuth only if the credential-free auth check succeeds.
                    if (isAuthValid()) {
                        NoAuth auth = NoAuth.INSTANCE;
                        authToken = auth;
                        return auth;
                    }
                    throw new KvmException("login failed: no token in response", null);
                }
                // These error codes are treated as meaning the device needs no login, but only
                // when the auth check confirms it.
                if ((code == 400 || code == 403 || code == 404) && isAuthValid()) {
                    NoAuth auth = NoAuth.INSTANCE;
                    authToken = auth;
                    return auth;
                }
                throw new KvmException("auth/login -> HTTP " + code + ": " + StringUtils.truncate(200, bodyStr), null);
            }
        }
    }

    /**
     * Logs in before taking streamLock, then replaces any stale socket and waits up to 2 s for
     * StreamListener to count down openLatch. The result is streamOpen after that wait, so a slow
     * open returns false rather than throwing. When the listener reports an auth failure on a
     * reconnect, it forces a login and tries exactly once more with isReconnect false, which stops
     * any further recursion.
     */
    public boolean connectStream(boolean isReconnect) {
        AuthToken token = login(false);
        CountDownLatch openLatch = new CountDownLatch(1);
        AtomicBoolean authFailed = new AtomicBoolean(false);
        synchronized (streamLock) {
            if (closed || streamDisabled) return false;
            // An open socket is reused; the login(false) above has still run.
            if (streamOpen && webSocket != null) return true;
            WebSocket existing = webSocket;
            if (existing != null) {
                try {
                    // Cancels the half-open or dead socket's call; errors are ignored because the
                    // socket is being discarded anyway.
                    existing.call.cancel();
                } catch (Throwable ignored) {
                }
            }
            webSocket = null;
            streamOpen = false;
            // The stream=1 query and the token are added by buildRequest; only the builder half of
            // the pair is needed here.
            RequestBuilder req = buildRequest("api/ws", token, Collections.singletonMap("stream", "1")).second;
            req.method("GET", null);
            webSocket = streamClient.newWebSocket(new Request(req), new StreamListener(this, openLatch, authFailed));
        }
        try {
            openLatch.await(2000L, TimeUnit.MILLISECONDS);
        } catch (InterruptedException e) {
            // The interrupt is rethrown unchecked through sneakyThrow; await clears the thread's
            // interrupt flag when it throws.
            throw sneakyThrow(e);
        }
        if (authFailed.get() && isReconnect && !closed) {
            login(true);
            return connectStream(false);
        }
        return streamOpen;
    }
    /**
     * Guards webSocket and streamOpen together so that a check-and-replace on them cannot
     * interleave with another thread.
     */
    public final Object streamLock = new Object();

    // ---------------- HID: HTTP input ----------------

    
    public void sendMouseMove(int screenX, int screenY) {
        // Maps screenX from the span [cursorX, cursorX+effW) and screenY from [0, screenHeight)
        // onto -32768..32767. Example with screenWidth 2560, targetWidth 1280, cursorX 640 and
        // screenX 1280: relativeX is 640, and 640*65535/1280 = 32767.5 minus 32768 gives -0.5,
        // which rounds to about 0, the horizontal centre. Screen Y 720 of 1440 likewise gives
        // about 0.
        int effW = targetWidth;
        int actualWidth = screenWidth;
        // A target width outside 1..screenWidth falls back to the whole screen width; if
        // screenWidth is 0, safeEffW below still keeps the divisor at 1.
        if (!(1 <= effW && effW <= actualWidth)) effW = actualWidth;
        int targetX = cursorX;
        
        int maxTargetX = actualWidth - effW;
        if (maxTargetX < 0) maxTargetX = 0;
        int clampedTargetX = MathUtils.clamp(targetX, 0, maxTargetX);
        
        int safeEffW = effW < 1 ? 1 : effW;
        
        // map into the absolute HID range -32768..32767
        double relativeX = (double) screenX - clampedTargetX;
        double scaledX = relativeX * 65535.0 / safeEffW;
        double pikvmX = scaledX - 32768.0;
        // Points outside the span clamp to the edge values instead of overflowing the HID range.
        int toX = MathUtils.clamp(IconSourceD.round(pikvmX), -32768, 32767);
        
        double relativeY = (screenY - 0.0);
        int actualHeight = screenHeight;
        int safeHeight = actualHeight >= 1 ? actualHeight : 1;
        double scaledY = relativeY * 65535.0 / safeHeight;
        double pikvmY = scaledY - 32768.0;
        int toY = MathUtils.clamp(IconSourceD.round(pikvmY), -32768, 32767);
        
        requestOk("/api/hid/events/send_mouse_move", MapUtils.of(
                new Pair2<>("to_x", String.valueOf(toX)),
                new Pair2<>("to_y", String.valueOf(toY))
        ));
    }

    public void sendMouseButton(String button, boolean down) {
        requestOk("/api/hid/events/send_mouse_button", MapUtils.of(
                new Pair2<>("button", button),
                new Pair2<>("state", down ? "1" : "0")
        ));
    }

    public void sendMouseWheel(int clicks) throws InterruptedException {
        // Sends one request per click, with delta_y = -3 for positive clicks and +3 for negative
        // ones, and waits 30 ms between requests but not after the last. Zero clicks send nothing,
        // and Integer.MIN_VALUE also sends nothing because Math.abs leaves it negative.
        int dir = (int) Math.signum(clicks);
        int steps = Math.abs(clicks);
        for (int i = 0; i < steps; i++) {
            int dy = dir * -3;
            requestOk("/api/hid/events/send_mouse_wheel", MapUtils.of(
                    new Pair2<>("delta_x", "0"),
                    new Pair2<>("delta_y", String.valueOf(dy))
            ));
            if (i < steps - 1) Thread.sleep(30);
        }
    }

    public void sendKey(String key, boolean down) {
        requestOk("/api/hid/events/send_key", MapUtils.of(
                new Pair2<>("key", key),
                new Pair2<>("state", down ? "1" : "0")
        ));
    }

    /**
     * Characters found in the layout table are sent as separate key press and release events, with
     * ShiftLeft pressed or released to match each entry. All other characters are gathered into
     * buffer and sent as one /api/hid/print request before the next mapped key and at the end.
     * Cancellation is checked before every character and around each flush, and the finally block
     * releases a still-held ShiftLeft, ignoring errors so the original exception propagates.
     */
    public static void typeText(KvmClient client, String text, String kbLayout, ValueProducer isCancelled) throws InterruptedException {
        if (text.length() == 0) return;
        // "us" selects KeyCodeTable.charToShiftedKey; every other layout, including null, selects
        // charToKey.
        LinkedHashMap<Character, KeyDescriptor> mapping = "us".equals(kbLayout) ? KeyCodeTable.charToShiftedKey : KeyCodeTable.charToKey;
        StringBuilder buffer = new StringBuilder();
        // Used here only to remember whether ShiftLeft is currently held.
        AuthState state = new AuthState();

        try {
            int len = text.length();
            for (int i = 0; i < len; i++) {
                char ch = text.charAt(i);
                if (((Boolean) isCancelled.produce()).booleanValue()) return;

                KeyDescriptor desc = mapping.get(ch);
                if (desc != null) {
                    String name = desc.keyName;
                    boolean sn = desc.shift;
                    // Pending unmapped text is printed first so the output keeps the input order.
                    if (!flushTypeBuffer(buffer, isCancelled, client, state)) return;
                    if (state.shiftLeft != sn) {
                        client.sendKey("ShiftLeft", sn);
                        state.shiftLeft = sn;
                    }
                    client.sendKey(name, true);
                    Thread.sleep(2);
                    client.sendKey(name, false);
                    Thread.sleep(4);
                } else {
                    buffer.append(ch);
                }
            }
            if (!flushTypeBuffer(buffer, isCancelled, client, state)) return;
        } finally {
            if (state.shiftLeft) {
                try {
                    client.sendKey("ShiftLeft", false);
                } catch (Throwable ignored) {
                }
            }
        }
    }

    /**
     * An empty buffer returns true without checking cancellation. Otherwise it releases ShiftLeft,
     * so the printed text is not sent while an earlier mapped key's Shift is held, then POSTs the
     * text with delay=0. The buffer is cleared only after the request returns, and the result is
     * false if cancellation was requested meanwhile.
     */
    public static final boolean flushTypeBuffer(StringBuilder buffer, ValueProducer isCancelled, KvmClient client, AuthState state) {
        if (buffer.length() == 0)
            return true;
        if (((Boolean) isCancelled.produce()).booleanValue())
            return false;
        if (state.shiftLeft) {
            client.sendKey("ShiftLeft", false);
            state.shiftLeft = false;
        }
        client.requestText("POST", "/api/hid/print", Collections.<String, String>singletonMap("delay", String.valueOf(0L)), buffer.toString(), true);
        buffer.setLength(0);
        return !((Boolean) isCancelled.produce()).booleanValue();
    }

    // ---------------- Status ----------------

    public JSONObject getJigglerState() {
        // A missing result or jiggler object yields an empty JSONObject; request and JSON errors
        // from requestJson propagate.
        JSONObject body = requestJson("/api/hid", null, EmptyQuery.NONE);
        JSONObject result = body.optJSONObject("result");
        if (result != null) {
            JSONObject jiggler = result.optJSONObject("jiggler");
            if (jiggler != null) return jiggler;
        }
        return new JSONObject();
    }

    /**
     * Accepts either result.streamer or, when that is absent, a result that itself has source,
     * hdmi or stream; any other shape throws.
     */
    public VideoState getStreamerState() {
        JSONObject body = requestJson("/api/streamer", null, EmptyQuery.NONE);
        JSONObject result = body.optJSONObject("result");
        JSONObject streamer = result == null ? null : result.optJSONObject("streamer");
        if (streamer == null) {
            streamer = result != null && (result.has("source") || result.has("hdmi") || result.has("stream")) ? result : null;
            if (streamer == null) throw new KvmException("/api/streamer: unexpected shape", null);
        }
        JSONObject source = streamer.optJSONObject("source");
        if (source == null) source = new JSONObject();
        JSONObject hdmi = streamer.optJSONObject("hdmi");
        boolean signal;
        // hdmi.signal takes precedence; without it, source.online decides.
        if (hdmi != null && hdmi.has("signal")) {
            signal = hdmi.optBoolean("signal", false);
        } else {
            signal = source.optBoolean("online", false);
        }
        // Falls back from real_resolution to resolution, which may be an object or a string. For
        // example {"width":1920,"height":1080} becomes "1920x1080", and a zero or missing
        // dimension gives "".
        String res = source.optString("real_resolution", "");
        if (res.length() == 0) {
            Object resObj = source.opt("resolution");
            if (resObj instanceof JSONObject) {
                JSONObject ro = (JSONObject) resObj;
                int rw = ro.optInt("width", 0), rh = ro.optInt("height", 0);
                res = (rw > 0 && rh > 0) ? rw + "x" + rh : "";
            } else if (resObj instanceof String) {
                res = (String) resObj;
            } else {
                res = "";
            }
        }
        // fps stays null only when captured_fps is absent; a present value that is not a number
        // becomes NaN through optDouble.
        Double fps = null;
        if (source.has("captured_fps")) {
            fps = source.optDouble("captured_fps");
        }
        return new VideoState(signal, res, fps);
    }

    /**
     * Uploads the device's EDID (or a 2560x1440 default when it has none) and then waits up to
     * 12 s for the streamer to report a signal.
     */
    public static boolean applyEdid(KvmClient client) throws InterruptedException, JSONException {
        JSONObject body = client.requestJson("/api/upgrade/get_edid", null, EmptyQuery.NONE);
        JSONObject result = body.optJSONObject("result");
        // The edid field is read from result when present, otherwise from the top-level body.
        String edid = (result != null ? result : body).optString("edid", "");
        if (edid.length() == 0) {
            edid = "E2560x1440";
        }
        HttpClient httpClient = client.httpClient;
        AuthToken token = client.login(false);
        // A random boundary string separates the multipart parts.
        ByteString boundary = ByteString.encodeUtf8(Uuids.randomString());
        ArrayList<MultipartPart> parts = new ArrayList<>();
        MediaType form = MultipartBody.FORM;
        if (!form.type.equals("multipart")) {
            Failures.unexpectedValue(form, "multipart != ");
            return false;
        }
        RequestBody edidBody = RequestBodies.create(edid, null);
        // form-data field name with line breaks and quotes escaped
        String name = "edid";
        StringBuilder disposition = new StringBuilder("form-data; name=\"");
        for (int i = 0; i < name.length(); i++) {
            char ch = name.charAt(i);
            if (ch == '\n') {
                disposition.append("%0A");
            } else if (ch == '\r') {
                disposition.append("%0D");
            } else if (ch == '"') {
                disposition.append("%22");
            } else {
                disposition.append(ch);
            }
        }
        String dispositionValue = disposition.append('"').toString();
        ArrayList<String> namesAndValues = new ArrayList<>(20);
        HeaderNames.check("Content-Disposition");
        namesAndValues.add("Content-Disposition");
        namesAndValues.add(StringUtils.trim(dispositionValue).toString());
        HeaderSet headers = new HeaderSet(namesAndValues.toArray(new String[0]));
        // A part must not set its own Content-Type or Content-Length headers; these guards stop
        // the upload.
        if (headers.get("Content-Type") != null) {
            Checks.failArgument("Unexpected header: Content-Type");
            return false;
        }
        if (headers.get("Content-Length") != null) {
            Checks.failArgument("Unexpected header: Content-Length");
            return false;
        }
        parts.add(new MultipartPart(headers, edidBody));
        if (parts.isEmpty()) {
            Checks.failState("Multipart body must have at least one part.");
            return false;
        }
        MultipartBody multipart = new MultipartBody(boundary, form, ImmutableLists.copyOf(parts));
        RequestBuilder req = client.buildRequest("api/upgrade/edid", token, EmptyQuery.NONE).second;
        req.method("POST", multipart);
        try (HttpResponse response = new HttpCall(httpClient, new Request(req), false).execute()) {
            int code = response.code;
            String text = response.body != null ? response.body.string() : null;
            if (text == null) text = "";
            // A 401, or a 403 whose body mentions ForbiddenError, gets one retry after a forced
            // login, reusing the same multipart body; a second failure throws. Any other 403 goes
            // to the else branch and throws there.
            if (code == 401 || (code == 403 && StringUtils.contains(text, "ForbiddenError", false))) {
                RequestBuilder retry = client.buildRequest("api/upgrade/edid", client.login(true), EmptyQuery.NONE).second;
                retry.method("POST", multipart);
                try (HttpResponse retried = new HttpCall(httpClient, new Request(retry), false).execute()) {
                    String retryText = retried.body != null ? retried.body.string() : null;
                    if (retryText == null) retryText = "";
                    if (!retried.successful) {
                        throw new KvmException("POST /api/upgrade/edid -> HTTP " + retried.code + ": " + StringUtils.truncate(200, retryText), null);
                    }
                    JSONObject reply;
                    try {
                        reply = new JSONObject(retryText);
                    } catch (Throwable e) {
                        // a non-JSON reply still counts as success
                        reply = new JSONObject().put("ok", true);
                    }
                }
            } else {
                if (!response.successful) {
                    throw new KvmException("POST /api/upgrade/edid -> HTTP " + code + ": " + StringUtils.truncate(200, text), null);
                }
                JSONObject reply;
                try {
                    reply = new JSONObject(text);
                } catch (Throwable e) {
                    // a non-JSON reply still counts as success
                    reply = new JSONObject().put("ok", true);
                }
            }
        }
        // Reads the state at once, then every 2 s, until a signal appears or 12 s have passed, and
        // returns the last reading. With no signal that is about seven reads.
        VideoState state = client.getStreamerState();
        long deadline = System.currentTimeMillis() + 12000L;
        while (true) {
            boolean signal = state.signal;
            if (signal || System.currentTimeMillis() >= deadline) {
                return signal;
            }
            Thread.sleep(2000L);
            state = client.getStreamerState();
        }
    }

    /**
     * GET api/auth/check with no token attached; only a 2xx counts as valid, and an unresolvable
     * URL or any thrown error counts as invalid.
     */
    public boolean isAuthValid() {
        HttpUrl url = baseUrl.resolve("api/auth/check");
        if (url == null) {
            return false;
        }
        try {
            RequestBuilder req = new RequestBuilder();
            req.url = url;
            req.method("GET", null);
            try (HttpResponse response = new HttpCall(httpClient, new Request(req), false).execute()) {
                return response.successful;
            }
        } catch (Throwable e) {
            return false;
        }
    }

    /**
     * Passing "" as the body makes requestJson POST; a reply with no ok field counts as success,
     * and ok=false throws with the message or a truncated reply.
     */
    public void requestOk(String path, Map<String, String> query) {
        JSONObject body = requestJson(path, "", query);
        if (!body.optBoolean("ok", true)) {
            String msg = body.optString("message", "");
            if (msg.length() == 0) msg = StringUtils.truncate(120, body.toString());
            throw new KvmException(path + ": " + msg, null);
        }
    }

    public Pair2<HttpUrl, RequestBuilder> buildRequest(String pathAndQuery, AuthToken auth, Map<String, String> extraQuery) {
        // Leading slashes are stripped so the path resolves under baseUrl's path rather than at
        // the host root.
        String path = StringUtils.trimStart(pathAndQuery, '/');
        HttpUrl url = baseUrl.resolve(path);
        if (url == null) throw new KvmException("bad path: " + pathAndQuery, null);
        UrlBuilder ub = url.newBuilder();
        // Extra query parameters are added first, and a GlToken's auth_token parameter follows
        // them.
        for (Map.Entry<String, String> e : extraQuery.entrySet()) ub.addQueryParameter(e.getKey(), e.getValue());
        
        if (auth instanceof GlToken) ub.addQueryParameter("auth_token", ((GlToken) auth).token);
        HttpUrl full = ub.build();
        
        RequestBuilder rb = new RequestBuilder();
        rb.url = full;
        // A GlToken goes in both the query and a token header, a CookieToken goes in a Cookie
        // header, and NoAuth adds nothing. auth must not be null, or auth.equals throws
        // NullPointerException.
        if (auth instanceof GlToken) rb.addHeader("token", ((GlToken) auth).token);
        else if (auth instanceof CookieToken) rb.addHeader("Cookie", "auth_token=" + ((CookieToken) auth).token);
        else if (!auth.equals(NoAuth.INSTANCE)) {
            Unreachable.unreachable();
            return null;
        }
        // The method is left unset; callers choose it.
        return new Pair2<>(full, rb);
    }

    private static final long PING_INTERVAL_MS = 15_000;
    public static void sendPing(KvmClient client) {
        long now = System.currentTimeMillis();
        WebSocket socket = client.webSocket;
        if (socket == null) return;
        // Pings only an open stream, and at most once per 15 s; lastPingMillis is updated before
        // sending, so a failed send is also throttled.
        if (client.streamOpen && now - client.lastPingMillis >= PING_INTERVAL_MS) {
            client.lastPingMillis = now;
            // opcode 1: text frame
            boolean sent = socket.send(1, ByteString.encodeUtf8("{\"event_type\":\"ping\",\"event\":{}}"));
            if (!sent) {
                // The state is cleared only if the socket is still the current one, so a socket
                // opened meanwhile by connectStream is left alone.
                synchronized (client.streamLock) {
                    if (client.webSocket == socket) {
                        client.webSocket = null;
                        client.streamOpen = false;
                    }
                }
            }
        }
    }

    // ---------------- HTTP plumbing ----------------

    public JSONObject requestJson(String path, String body, Map<String, String> query) {
        // A null body means GET and any other body means POST; a reply that is not JSON throws
        // with its first 120 characters.
        String text = requestText(body != null ? "POST" : "GET", path, query, body, true);
        try {
            return new JSONObject(text);
        } catch (Throwable e) {
            throw new KvmException(path + ": non-JSON body: " + StringUtils.truncate(120, text), null);
        }
    }

    /** The prefix of the snapshot path in use: "" for streamer/snapshot, "api/" after the fallback. */
    public String getSnapshotPath() {
        String path = snapshotPath;
        // For example, "api/streamer/snapshot" gives "api/"; a path that does not contain
        // streamer/snapshot is returned whole.
        int end = path.indexOf("streamer/snapshot");
        return end < 0 ? path : path.substring(0, end);
    }

    /** Fetches path, which is prefix + streamer/snapshot; only the unprefixed path falls back. */
    public byte[] fetchSnapshot(String prefix, String path) {
        return fetchSnapshot(path, prefix.isEmpty());
    }

    /** applyEdid under the name the KVM desktop session calls. */
    public static boolean uploadEdid(KvmClient client) throws InterruptedException, JSONException {
        return applyEdid(client);
    }

    /**
     * Loops until it returns bytes or throws. reauthed allows one forced login for a 401 or a
     * ForbiddenError 403. recoveryAttempts is shared by socket timeouts and 502-504 replies,
     * allows up to eight recoveries, and each recovery reopens or pings the stream, may disable
     * gl_webrtc and waits 300 ms. When recovery is exhausted, or on a 404, it falls back once to
     * api/streamer/snapshot if allowFallback is true. Every throwable, including
     * InterruptedException from sleep, is rethrown unchecked.
     */
    public byte[] fetchSnapshot(String path, boolean allowFallback) {
        try {
            boolean reauthed = false;
            int recoveryAttempts = 0;
            while (true) {
                
                
                HttpResponse response;
                try {
                    if (false) {
                        // execute() may throw this without declaring it
                        throw (InterruptedIOException) null;
                    }
                    Pair2<HttpUrl, RequestBuilder> r = buildRequest(path, login(false), EmptyQuery.NONE);
                    RequestBuilder built = r.second;
                    built.method("GET", null);
                    Request req = new Request(built);
                    response = new HttpCall(snapshotClient, req, false).execute();
                } catch (InterruptedIOException ioe) {
                    // Only a read or connect timeout on an open, uninterrupted client is retried;
                    // any other interrupted I/O is wrapped with its cause.
                    if (closed || Thread.currentThread().isInterrupted() || !(ioe instanceof SocketTimeoutException)) {
                        throw new KvmException("/" + path + " interrupted: " + ioe.getMessage(), ioe);
                    }
                    if (recoveryAttempts >= 8) {
                        if (!allowFallback) throw new KvmException("/" + path + " timed out waiting for streamer", ioe);
                        byte[] fb = fetchSnapshot("api/streamer/snapshot", false);
                        // The path is remembered only after the fallback fetch returns, because a
                        // throwing fetch skips the assignment.
                        snapshotPath = "api/streamer/snapshot";
                        return fb;
                    }
                    recoveryAttempts++;
                    ensureStream();
                    disableGlWebrtc();
                    Thread.sleep(300L);
                    continue;
                }
                // try-with-resources closes the response on every path, including each continue.
                try (HttpResponse resp = response) {
                    int code = resp.code;
                    if (code == 404 && allowFallback) {
                        byte[] fb = fetchSnapshot("api/streamer/snapshot", false);
                        snapshotPath = "api/streamer/snapshot";
                        return fb;
                    }
                    if (code == 401 || code == 403) {
                        String bd = resp.body == null ? "" : resp.body.string();
                        // A 401 always qualifies for the one re-login; a 403 qualifies only when
                        // its body mentions ForbiddenError.
                        if (!reauthed && (resp.code == 401 || StringUtils.contains(bd, "ForbiddenError", false))) {
                            login(true);
                            reauthed = true;
                            continue;
                        }
                        throw new KvmException("/" + path + " -> HTTP " + resp.code + ": " + StringUtils.truncate(200, bd), null);
                    }
                    if (code == 502 || code == 503 || code == 504) {
                        // closed stops recovery even before eight attempts.
                        boolean givenUp = closed || recoveryAttempts >= 8;
                        if (!givenUp) {
                            recoveryAttempts++;
                            ensureStream();
                            
                            
                            // A 504 disables gl_webrtc on the first attempt; a 502 or 503 does so
                            // from the second attempt. disableGlWebrtc itself sends at most once
                            // per login and only with a GlToken.
                            if (resp.code == 504 || recoveryAttempts >= 2) disableGlWebrtc();
                            Thread.sleep(300L);
                            continue;
                        }
                        if (!allowFallback) {
                            String bd = resp.body == null ? "" : resp.body.string();
                            throw new KvmException("/" + path + " -> HTTP " + resp.code + ": " + StringUtils.truncate(200, bd), null);
                        }
                        byte[] fb = fetchSnapshot("api/streamer/snapshot", false);
                        snapshotPath = "api/streamer/snapshot";
                        return fb;
                    }
                    if (code >= 400) {
                        String bd = resp.body == null ? "" : resp.body.string();
                        throw new KvmException("/" + path + " -> HTTP " + resp.code + ": " + StringUtils.truncate(200, bd), null);
                    }
                    ResponseBody b = resp.body;
                    // A missing body yields an empty array, not null.
                    return b == null ? new byte[0] : b.bytes();
                }
            }
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    /**
     * method appears only in error messages and the retry; the request becomes POST when body is
     * non-null and otherwise keeps the method buildRequest left. A 401, or a 403 whose body
     * mentions ForbiddenError, forces a login and retries once with allowRetry false, so a second
     * failure throws. Any other code of 400 or above throws with up to 200 characters of the body.
     */
    public String requestText(String method, String path, Map<String, String> query, String body, boolean allowRetry) {
        AuthToken auth = login(false);
        Pair2<HttpUrl, RequestBuilder> r = buildRequest(path, auth, query);
        RequestBuilder req = r.second;

        if (body != null) {
            RequestBody requestBody = RequestBodies.create(body, null);
            req.method("POST", requestBody);
        }

        try (HttpResponse response = new HttpCall(httpClient, new Request(req), false).execute()) {
            int code = response.code;
            String respBody = response.body == null ? "" : response.body.string();
            if (code == 401 && allowRetry) {
                login(true);
                return requestText(method, path, query, body, false);
            }
            if (code == 403 && StringUtils.contains(respBody, "ForbiddenError", false) && allowRetry) {
                login(true);
                return requestText(method, path, query, body, false);
            }
            if (code >= 400) throw new KvmException(method + " " + path + " -> HTTP " + code + ": " + StringUtils.truncate(200, respBody), null);
            return respBody;
        }
    }

    public void closeStream() {
        WebSocket ws;
        // The socket is detached under the lock, but it is closed outside the lock with the
        // normal-closure code 1000; a second call finds null and does nothing.
        synchronized (streamLock) {
            ws = webSocket;
            webSocket = null; streamOpen = false;
        }
        if (ws != null) {
            try {
                ws.close(1000, "closed");
            } catch (Throwable ignored) {
            }
        }
    }

    @Override
    public void close() {
        // closed is set before the stream is dropped, so a concurrent connectStream, which checks
        // it under streamLock, does not open a new socket.
        closed = true;
        closeStream();
        // cancel every queued and running call, then stop the dispatcher's threads
        httpClient.dispatcher().cancelAll();
        httpClient.dispatcher().executorService().shutdown();
    }

    /**
     * (Re)opens the stream WebSocket when it is not open, or sends the heartbeat ping when it is.
     */
    public void ensureStream() {
        // The open check comes before streamDisabled, so an already open socket still gets pings;
        // connectStream(true) allows one re-login on an auth failure.
        if (closed) return;
        if (streamOpen && webSocket != null) {
            sendPing(this);
            return;
        }
        if (streamDisabled) return;
        connectStream(true);
    }

    /**
     * Turns off gl_webrtc on the streamer once per login; only done when logged in with a token.
     * Failures are ignored.
     */
    public void disableGlWebrtc() {
        if (glParamsSent || !(authToken instanceof GlToken)) return;
        // The flag is set before the request, so a failed request is not repeated until a forced
        // login clears it.
        glParamsSent = true;
        try {
            requestOk("/api/streamer/set_params", Collections.<String, String>singletonMap("gl_webrtc", "0"));
        } catch (Throwable ignored) {
        }
    }

    /**
     * Erasure lets a checked exception leave as if unchecked; the RuntimeException return type
     * only lets callers write throw sneakyThrow(e), and the method never returns.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
