/*
 * Operations on one HTTP exchange's connection: connect, send and finish a request, open body
 * streams, read content length, check reuse, and cancel.
 */
package unnamed;

import java.io.IOException;

public interface TransportConnection {
    void cancel();

    ConnectionSocket getSocket();

    RequestBodySink openSource(PreparedRequest request, long contentLength);

    void sendRequest(PreparedRequest request) throws IOException;

    ResponseBodySource createSink(HttpResponse response);

    boolean isReusable();

    long contentLength(HttpResponse response);

    void connect();

    CallHandle getRoute();

    ResponseBuilder newStream(boolean duplex);

    void finishRequest();
}
