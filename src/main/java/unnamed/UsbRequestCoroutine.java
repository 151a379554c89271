/*
 * Runs one of five USB request handlers as a coroutine body, with the kind byte choosing which: 0
 * stops the local socket bridge, 1 stops the redirection server, 2 stops the passthrough, 3
 * performs a bulk transfer, and 4 or any other value performs a control transfer. Each handler
 * reads its parameters from the JSON request, acts on the DataStore's managers and returns a JSON
 * response. create copies kind, store and request into a fresh instance for each start, and invoke
 * starts that instance by calling invokeSuspend with unit.
 */
package unnamed;

import android.net.LocalServerSocket;
import android.util.Base64;

import org.json.JSONObject;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScope;
import kotlin.jvm.functions.Function2;

public final class UsbRequestCoroutine extends ContinuationImpl3 implements Function2 {
    public final byte kind;
    public final JSONObject request;
    public final DataStore device;

    /**
     * Both constructors store the same fields and differ only in argument order; kinds 0 to 2 are
     * rebuilt through this one.
     */
    public UsbRequestCoroutine(DataStore dataStore, JSONObject request, Continuation continuation, byte kind) {
        super(2, continuation);
        this.kind = kind;
        this.device = dataStore;
        this.request = request;
    }

    public UsbRequestCoroutine(JSONObject request, DataStore dataStore, Continuation continuation, byte kind) {
        super(2, continuation);
        this.kind = kind;
        this.request = request;
        this.device = dataStore;
    }

    /**
     * Every kind is rebuilt with its own value, and any value outside 0 to 3 is rebuilt as kind 4.
     */
    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        byte b = this.kind;
        DataStore dataStore = this.device;
        JSONObject request = this.request;
        switch (b) {
            case 0:
                return new UsbRequestCoroutine(dataStore, request, continuation, (byte) 0);
            case 1:
                return new UsbRequestCoroutine(dataStore, request, continuation, (byte) 1);
            case 2:
                return new UsbRequestCoroutine(dataStore, request, continuation, (byte) 2);
            case 3:
                return new UsbRequestCoroutine(request, dataStore, continuation, (byte) 3);
            default:
                return new UsbRequestCoroutine(request, dataStore, continuation, (byte) 4);
        }
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        byte b = this.kind;
        UnitHolder unitHolder = UnitHolder.INSTANCE;
        CoroutineScope coroutineScope = (CoroutineScope) obj;
        Continuation continuation = (Continuation) obj2;
        switch (b) {
            case 0:
                return ((UsbRequestCoroutine) create(coroutineScope, continuation)).invokeSuspend(unitHolder);
            case 1:
                return ((UsbRequestCoroutine) create(coroutineScope, continuation)).invokeSuspend(unitHolder);
            case 2:
                return ((UsbRequestCoroutine) create(coroutineScope, continuation)).invokeSuspend(unitHolder);
            case 3:
                return ((UsbRequestCoroutine) create(coroutineScope, continuation)).invokeSuspend(unitHolder);
            default:
                return ((UsbRequestCoroutine) create(coroutineScope, continuation)).invokeSuspend(unitHolder);
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        try {
            switch (this.kind) {
                case 0: {
                    // throwOnFailure rethrows when the resume value carries a failure, so no
                    // handler runs on a failed resume.
                    AppUtils2.throwOnFailure(obj);
                    DataStore dataStore = this.device;
                    // The name is captured before the lock clears it, so the device can still be
                    // released after the bridge is reset.
                    String deviceName = dataStore.socketBridge.deviceName;
                    LocalSocketBridge bridge = dataStore.socketBridge;
                    // Closing the socket and clearing both fields happen under the bridge's lock,
                    // and any close error is ignored so the fields are still cleared.
                    synchronized (bridge) {
                        LocalServerSocket localServerSocket = bridge.serverSocket;
                        if (localServerSocket != null) {
                            try {
                                localServerSocket.close();
                            } catch (Throwable ignored) {
                            }
                        }
                        bridge.serverSocket = null;
                        bridge.deviceName = null;
                    }
                    // keepOpen defaults to false. The response flag uses the same condition as the
                    // release, so it reports exactly whether release was called. Example: keepOpen
                    // true gives deviceReleased false even when a name was set.
                    boolean keepOpen = this.request.optBoolean("keepOpen", false);
                    if (!keepOpen && deviceName != null) {
                        dataStore.usbManager.release(deviceName);
                    }
                    JSONObject response = JsonBuilder.objectWith("stopped", true);
                    response.put("deviceReleased", !keepOpen && deviceName != null);
                    return response;
                }
                case 1: {
                    AppUtils2.throwOnFailure(obj);
                    DataStore dataStore = this.device;
                    // The name is read before stop so the release decision can use it.
                    String deviceName = dataStore.redirServer.deviceName;
                    UsbRedirServer usbRedirServer = dataStore.redirServer;
                    synchronized (usbRedirServer.lock) {
                        usbRedirServer.stop();
                    }
                    boolean keepOpen = this.request.optBoolean("keepOpen", false);
                    // the device stays claimed while the passthrough still uses it
                    boolean inUse = dataStore.passthrough.connection != null && Objects2.areEqual(dataStore.passthrough.currentDeviceName(), deviceName);
                    // Example: with keepOpen false, a name of dev1 and a passthrough connected to
                    // dev1, inUse is true and nothing is released.
                    if (!keepOpen && !inUse && deviceName != null) {
                        dataStore.usbManager.release(deviceName);
                    }
                    JSONObject response = JsonBuilder.objectWith("stopped", true);
                    response.put("deviceReleased", !keepOpen && !inUse && deviceName != null);
                    return response;
                }
                case 2: {
                    AppUtils2.throwOnFailure(obj);
                    DataStore dataStore = this.device;
                    // The name is captured before stopping, so the check and release below still
                    // know which device was in use.
                    String deviceName = dataStore.passthrough.currentDeviceName();
                    dataStore.passthrough.stop();
                    boolean keepOpen = this.request.optBoolean("keepOpen", false);
                    // the device stays claimed while the redirection server still uses it
                    boolean inUse = dataStore.redirServer.isRunning() && Objects2.areEqual(dataStore.redirServer.deviceName, deviceName);
                    if (!keepOpen && !inUse && deviceName != null) {
                        dataStore.usbManager.release(deviceName);
                    }
                    JSONObject response = JsonBuilder.objectWith("stopped", true);
                    response.put("deviceReleased", !keepOpen && !inUse && deviceName != null);
                    return response;
                }
                case 3: {
                    AppUtils2.throwOnFailure(obj);
                    JSONObject params = this.request;
                    String deviceName = params.optString("deviceName");
                    // A blank or absent deviceName is answered with the JSON-RPC invalid params
                    // code, -32602.
                    if (StringUtils.isBlank(deviceName)) {
                        JsonRpcErrors.raise(-32602, "deviceName is required");
                        return null;
                    }
                    // endpoint is required, and getInt throws JSONException when it is missing;
                    // the outer catch rethrows it unchanged. The timeout defaults to 1000.
                    int endpoint = params.getInt("endpoint");
                    int timeoutMs = params.optInt("timeoutMs", 1000);
                    String dataBase64 = params.optString("dataBase64");
                    dataBase64.getClass();
                    // A blank payload becomes null, so the transfer is made with no outgoing
                    // buffer.
                    if (StringUtils.isBlank(dataBase64)) {
                        dataBase64 = null;
                    }
                    // Flag 0 is Base64.DEFAULT. The length defaults to the decoded size, or 0
                    // without data. Example: a 4-byte payload with no length gives length 4.
                    byte[] decoded = dataBase64 != null ? Base64.decode(dataBase64, 0) : null;
                    int length = params.optInt("length", decoded != null ? decoded.length : 0);
                    TransferResult transfer;
                    try {
                        transfer = this.device.usbManager.bulkTransfer(decoded, deviceName, endpoint, length, timeoutMs);
                    } catch (Exception e) {
                        JsonRpcErrors.raise(-32603, Strings.concat("bulkTransfer failed: ", e.getMessage()));
                        return null;
                    }
                    JSONObject response = new JSONObject();
                    response.put("bytesTransferred", transfer.bytesTransferred);
                    byte[] bytes = transfer.data;
                    // dataBase64 is added only when data came back; flag 2 is Base64.NO_WRAP,
                    // which keeps the encoded text on one line.
                    if (bytes.length != 0) {
                        response.put("dataBase64", Base64.encodeToString(bytes, 2));
                    }
                    return response;
                }
                default: {
                    AppUtils2.throwOnFailure(obj);
                    JSONObject params = this.request;
                    String deviceName = params.optString("deviceName");
                    if (StringUtils.isBlank(deviceName)) {
                        JsonRpcErrors.raise(-32602, "deviceName is required");
                        return null;
                    }
                    // requestType, request, value and index are all required, and a missing one
                    // throws JSONException. The timeout defaults to 1000.
                    int requestType = params.getInt("requestType");
                    int requestCode = params.getInt("request");
                    int value = params.getInt("value");
                    int index = params.getInt("index");
                    int timeoutMs = params.optInt("timeoutMs", 1000);
                    String dataBase64 = params.optString("dataBase64");
                    dataBase64.getClass();
                    if (StringUtils.isBlank(dataBase64)) {
                        dataBase64 = null;
                    }
                    byte[] decoded = dataBase64 != null ? Base64.decode(dataBase64, 0) : null;
                    // As for bulk transfers, the length defaults to the decoded payload size, or 0
                    // when there is no payload.
                    int length = params.optInt("length", decoded != null ? decoded.length : 0);
                    TransferResult transfer;
                    try {
                        transfer = this.device.usbManager.controlTransfer(deviceName, requestType, requestCode, value, index, decoded, length, timeoutMs);
                    } catch (Exception e) {
                        JsonRpcErrors.raise(-32603, Strings.concat("controlTransfer failed: ", e.getMessage()));
                        return null;
                    }
                    JSONObject response = new JSONObject();
                    response.put("bytesTransferred", transfer.bytesTransferred);
                    byte[] bytes = transfer.data;
                    if (bytes.length != 0) {
                        response.put("dataBase64", Base64.encodeToString(bytes, 2));
                    }
                    return response;
                }
            }
        } catch (Throwable thrown) {
            // Every throwable, including checked JSON exceptions from put, leaves through here as
            // the same object.
            throw rethrow(thrown);
        }
    }

    // rethrows checked exceptions without declaring them
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
