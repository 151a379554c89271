/*
 * Adapts okhttp WebSocket callbacks to one TunnelWebSocket, whose pipe, latch and error slot it
 * shares with the code that opened the tunnel. Binary frames are copied into pipeOut; a successful
 * open stores the socket in tag and releases openLatch. A text frame or a failure records an
 * IOException in openError, releases the latch if that error was the first one, and closes the
 * pipe, as do the two remaining callbacks.
 */
package unnamed;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;
import java.util.regex.Pattern;

public final class TunnelWebSocketListener extends NetworkUtils {
    public final TunnelWebSocket tunnel;

    public TunnelWebSocketListener(TunnelWebSocket tunnelWebSocket) {
        this.tunnel = tunnelWebSocket;
    }

    // okhttp's callbacks (HttpClient.openWebSocket hands them to NetworkUtils' v, w, s, t, u and
    // x), each handed on to this listener's own name with the app's types.
    @Override
    public void v(okhttp3.WebSocket webSocket, okio.ByteString bytes) {
        onStart(new WebSocket(webSocket), new ByteString2(bytes.toByteArray()));
    }

    @Override
    public void w(okhttp3.WebSocket webSocket, String text) {
        onStatus(new WebSocket(webSocket), text);
    }

    @Override
    public void s(okhttp3.WebSocket webSocket, String text) {
        logMessage(new WebSocket(webSocket), text);
    }

    @Override
    public void t(okhttp3.WebSocket webSocket, int code, String reason) {
        logAt(new WebSocket(webSocket), code, reason);
    }

    @Override
    public void u(okhttp3.WebSocket webSocket, Throwable error, okhttp3.Response response) {
        // okhttp may report a failure without a response; null is passed on and logError then
        // builds the message from the exception alone.
        logError(new WebSocket(webSocket), error, response != null ? new HttpResponse(response) : null);
    }

    @Override
    public void x(okhttp3.WebSocket webSocket, okhttp3.Response response) {
        logEvent(new WebSocket(webSocket), new HttpResponse(response));
    }

    @Override // unnamed.NetworkUtils
    public final void logMessage(WebSocket webSocket, String str) {
        // Both arguments are null-checked by dereference before the pipe is closed; failures from
        // close are swallowed.
        webSocket.getClass();
        str.getClass();
        TunnelWebSocket tunnelWebSocket = this.tunnel;
        try {
            tunnelWebSocket.pipeOut.close();
        } catch (Throwable unused) {
        }
    }

    @Override // unnamed.NetworkUtils
    public final void logAt(WebSocket webSocket, int i, String str) {
        TunnelWebSocket tunnelWebSocket = this.tunnel;
        try {
            tunnelWebSocket.pipeOut.close();
        } catch (Throwable unused) {
        }
    }

    @Override // unnamed.NetworkUtils
    public final void logError(WebSocket webSocket, Throwable th, HttpResponse httpResponse) {
        TunnelWebSocket tunnelWebSocket = this.tunnel;
        String url = tunnelWebSocket.url;
        // Without a response, status and Location stay null or empty and details stay empty, which
        // selects the plain exception message below.
        Integer sc = httpResponse != null ? httpResponse.code : null;
        String location = httpResponse != null ? HttpResponse.header(httpResponse, "Location") : null;
        String empty = "";
        if (location == null) {
            location = "";
        }
        String details;
        if (httpResponse == null) {
            details = "";
        } else {
            ArrayList arrayList = new ArrayList();
            for (String headerName : (List<String>) TunnelWebSocket.passthroughHeaders) {
                String value = HttpResponse.header(httpResponse, headerName);
                if (value != null) {
                    // Long dotted values (tokens) are not shown
                    if (value.length() > 40 && StringUtils.containsChar(value, '.')) {
                        // A 41-character value with one dot becomes <redacted 41 chars>, while a
                        // 200-character value without dots is shown whole.
                        value = "<redacted " + value.length() + " chars>";
                    }
                    arrayList.add(headerName + "=" + value);
                }
            }
            String contentType = HttpResponse.header(httpResponse, "Content-Type");
            if (contentType == null) {
                contentType = "";
            }
            boolean booleanValue = true;
            // The body is read only for textual types: text/ prefixes, anything containing html or
            // json, or a missing or empty Content-Type.
            if (!HexParser.startsWith(contentType, "text/", true) && !StringUtils.contains(contentType, "html", true) && !StringUtils.contains(contentType, "json", true) && contentType.length() != 0) {
                booleanValue = false;
            }
            if (booleanValue) {
                try {
                    // The first 256 characters are kept, whitespace runs collapse to one space and
                    // the result is trimmed; an empty result or any read error leaves the body
                    // out.
                    String bodyPrefix = StringUtils.take(256, httpResponse.peekBody().string());
                    Pattern pattern = Pattern.compile("\\s+");
                    pattern.getClass();
                    String collapsed = pattern.matcher(bodyPrefix).replaceAll(" ");
                    collapsed.getClass();
                    String body = StringUtils.trim(collapsed).toString();
                    if (body.length() > 0) {
                        arrayList.add("body=\"" + body + "\"");
                    }
                } catch (Throwable unused) {
                }
            }
            details = CollectionUtils.joinToString(arrayList, "; ", null, null, null, 62);
        }
        // Status picks the message: 302 to a /cdn-cgi/access/login location asks for Access
        // sign-in, 401 or 403 points at the JWT, 500–599 is a gateway error, any other code gives
        // the HTTP status plus exception text, and no status gives the exception message alone. A
        // 403 with a JSON body thus reads as the JWT message, then the details ending in body="…".
        String message = (sc == null || sc.intValue() != 302 || !StringUtils.contains(location, "/cdn-cgi/access/login", false)) ? ((sc == null || sc.intValue() != 401) && (sc == null || sc.intValue() != 403)) ? (sc == null || !(500 <= sc.intValue() && sc.intValue() < 600)) ? sc == null ? "Cloudflare Tunnel WebSocket to '" + url + "' failed: " + th.getMessage() : StringUtils.trim("Cloudflare Tunnel WebSocket to '" + url + "' failed: HTTP " + sc + " " + (th.getMessage() != null ? th.getMessage() : empty)).toString() : "Cloudflare gateway error for '" + url + "' (HTTP " + sc + ")" : "Cloudflare Tunnel '" + url + "' rejected request (HTTP " + sc + ") — JWT may be invalid or expired" : "Cloudflare Tunnel '" + url + "' requires Access auth — sign in to capture a JWT";
        if (details.length() != 0) {
            message = Strings.concat(message, " — ", details);
        }
        IOException iOException = new IOException(message, th);
        AtomicReference atomicReference = tunnelWebSocket.openError;
        // Only the first error is kept: if another thread stored one first, the loop exits without
        // counting down, since that thread already released the latch.
        do {
            if (atomicReference.compareAndSet(null, iOException)) {
                tunnelWebSocket.openLatch.countDown();
                break;
            }
        } while (atomicReference.get() == null);
        try {
            tunnelWebSocket.pipeOut.close();
        } catch (Throwable unused) {
        }
    }

    @Override // unnamed.NetworkUtils
    public final void onStart(WebSocket webSocket, ByteString2 byteString2) {
        TunnelWebSocket tunnelWebSocket = this.tunnel;
        // Frames arriving after the tunnel is marked closed are dropped; write or flush failures
        // are also dropped, not reported.
        if (tunnelWebSocket.closed) {
            return;
        }
        try {
            byteString2.write(tunnelWebSocket.pipeOut);
            tunnelWebSocket.pipeOut.flush();
        } catch (Throwable unused) {
        }
    }

    @Override // unnamed.NetworkUtils
    public final void onStatus(WebSocket webSocket, String str) {
        // Any text frame is treated as a protocol error: it records this error if none is stored
        // yet, releases the latch and closes the pipe, as logError does.
        IOException iOException = new IOException("Cloudflare Tunnel sent unexpected text frame");
        TunnelWebSocket tunnelWebSocket = this.tunnel;
        AtomicReference atomicReference = tunnelWebSocket.openError;
        do {
            if (atomicReference.compareAndSet(null, iOException)) {
                tunnelWebSocket.openLatch.countDown();
                break;
            }
        } while (atomicReference.get() == null);
        try {
            tunnelWebSocket.pipeOut.close();
        } catch (Throwable unused) {
        }
    }

    @Override // unnamed.NetworkUtils
    public final void logEvent(WebSocket webSocket, HttpResponse httpResponse) {
        TunnelWebSocket tunnelWebSocket = this.tunnel;
        // The socket is stored before counting down so a thread released by the latch sees it,
        // since countDown happens-before the release of a waiting thread.
        tunnelWebSocket.tag.set(webSocket);
        tunnelWebSocket.openLatch.countDown();
    }
}
