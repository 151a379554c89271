/*
 * Answers one question about a GlkvmDesktopSession, picked by mode, and turns request failures
 * into fallback values instead of exceptions. Mode 0 pairs cursorX with targetWidth, 1 reports
 * whether the jiggler is active, 2 reads the HID inactivity figure, 3 returns the jiggler state
 * object, and any other mode reports whether the session is finished.
 */
package unnamed;

import org.json.JSONObject;
import kotlin.Result.Failure;

public final class StateQuery implements ValueProducer {
    public final byte mode;
    public final GlkvmDesktopSession client;

    public StateQuery(final GlkvmDesktopSession client, final byte mode) {
        this.mode = mode;
        this.client = client;
    }

    @Override
    public final Object produce() {
        final byte mode = this.mode;
        final GlkvmDesktopSession client = this.client;
        switch (mode) {
            case 0:
                return new Pair2(client.api.cursorX, client.api.targetWidth);
            case 1: {
                Object res;
                try {
                    res = client.api.getJigglerState().optBoolean("active", false);
                } catch (final Throwable throwable) {
                    res = new Failure(throwable);
                }
                // Any throwable from the request yields FALSE, the same answer as an inactive
                // jiggler or a missing active key.
                return (Boolean) (res instanceof Failure ? Boolean.FALSE : res);
            }
            case 2: {
                Object res2;
                try {
                    KvmClient api = client.api;
                    try {
                        JSONObject response = api.requestJson("/api/hid/inactivity", null, EmptyQuery.INSTANCE);
                        JSONObject resultObj = response.optJSONObject("result");
                        double inactivity;
                        // The figure is taken from a nested result object when there is one,
                        // otherwise from the top level; a missing value reads as -1.
                        if (resultObj != null) {
                            inactivity = resultObj.optDouble("inactivity", -1.0);
                        } else {
                            inactivity = response.optDouble("inactivity", -1.0);
                        }
                        res2 = inactivity;
                        // Negating the comparison also catches NaN, so negative, missing and NaN
                        // figures all become null.
                        if (!(inactivity >= 0.0)) {
                            res2 = null;
                        }
                    } catch (WrappedRuntimeException e) {
                        String msg = e.getMessage();
                        // A message containing 404 gives null; other wrapped errors are rethrown
                        // into the outer catch, which also ends in null.
                        if (msg == null || !StringUtils.contains(msg, "404", false)) {
                            throw e;
                        }
                        res2 = null;
                    }
                } catch (Throwable throwable) {
                    res2 = new Failure(throwable);
                }
                return (Double) (!(res2 instanceof Failure) ? res2 : null);
            }
            case 3: {
                Object res3;
                try {
                    res3 = client.api.getJigglerState();
                } catch (final Throwable throwable) {
                    res3 = new Failure(throwable);
                }
                return (JSONObject) (res3 instanceof Failure ? new JSONObject() : res3);
            }
            default:
                // True when the session is closed or the job of its scope is no longer active.
                return Boolean.valueOf(client.closed || !CommonUtils.isJobActive(client.scope));
        }
    }
}
