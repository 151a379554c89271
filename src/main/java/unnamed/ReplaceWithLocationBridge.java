package unnamed;

import android.location.Location;

import java.io.IOException;
import java.util.Iterator;

/**
 * One holder class whose kind selects what the three slots hold. Only the members whose names are
 * in the build are here: the location fix of LocationForwarder and the streamed chat answer's
 * callback (primary the StreamCallback, tertiary the provider); the first commit's whole class,
 * with its other kinds, waits in src/unbuilt.
 */
public final class ReplaceWithLocationBridge implements ResponseCallback {
    public final byte kind;
    public Object primary;
    public Object secondary;
    public Object tertiary;

    /**
     * Altitude is used only when present and finite (rounded to whole metres), else 0; the time
     * is the fix's epoch milliseconds.
     */
    public static GeoFix fromLocation(Location location) {
        double altitude = location.getAltitude();
        return new GeoFix(location.getLatitude(), location.getLongitude(),
                location.hasAltitude() && Math.abs(altitude) <= Double.MAX_VALUE ? (int) Math.round(altitude) : 0,
                location.getTime());
    }


    /**
     * Only 2xx responses are streamed. Any other code reads the whole body, closes the response
     * and reports an error built from the code and body text. A canceled call completes with null
     * instead of an error.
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
                                String text = source.readUtf8();
                                ChatEvent event = ChatClient.parseResponse(text, provider);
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
                                while (!call.canceled && !source.exhausted()) {
                                    String line = source.readUtf8Line();
                                    if (line == null) {
                                        break;
                                    }
                                    // readUtf8Line strips the line break, so it is added back
                                    // before feeding. The parser sees the same line framing as on
                                    // the wire.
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

    public ReplaceWithLocationBridge(Object first, Object second, Object third, byte kindValue) {
        kind = kindValue;
        primary = first;
        secondary = second;
        tertiary = third;
    }

    /**
     * Generic erasure lets a checked throwable leave a method that does not declare it. The
     * RuntimeException return type lets callers write "throw sneakyThrow(e)" so the compiler sees
     * the branch end; the method never actually returns.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
