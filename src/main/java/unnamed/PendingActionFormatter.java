/*
 * Turns one pending request into a confirmation prompt or carries it out, with the byte n picking
 * the branch. The upload and delete branches read a JSONObject and build a question naming the
 * remote path and the profile label from JsonParser. The grant and command branches run
 * JsonParser.execute on a package name. The last branch writes the server port and client count
 * into a status object. Any Throwable leaves through rethrow unchanged, so checked exceptions
 * reach the caller undeclared.
 */
package unnamed;

import java.io.File;

import org.json.JSONObject;

public final class PendingActionFormatter implements ResultCallback3 {
    /**
     * Branch selector read on each invoke: 0 and 2 give the upload text, 1 and 3 the delete text,
     * 4 and 5 the grant call, 6 the command call and 7 the download text, and any other value goes
     * to the status branch.
     */
    public final byte n;
    public final JsonParser service;

    public PendingActionFormatter(JsonParser service, byte b) {
        this.n = b;
        this.service = service;
    }

    @Override
    public final Object invoke(Object result) {
        long jLength;
        try {
            // Kept when the local file's length is not positive, which includes a missing file,
            // since File.length returns 0 then.
            String size = "(unknown size)";
            JsonParser service = this.service;
            switch (this.n) {
                case 0: {
                    JSONObject obj = (JSONObject) result;
                    String profileId = obj.optString("profileId");
                    String localPath = obj.optString("localPath", "?");
                    jLength = 0L;
                    try {
                        // Any error while reading the length is ignored and leaves 0, so the
                        // prompt falls back to the unknown-size text.
                        jLength = new File(localPath).length();
                    } catch (Exception ignored) {
                    }
                    if (jLength > 0) {
                        // Integer division truncates: a 5000-byte file gives 5000 / 1024 = 4,
                        // shown as "4 KiB", and a 900-byte file shows "0 KiB".
                        size = (jLength / 1024) + " KiB";
                    }
                    String remote = obj.optString("remotePath");
                    String profileName = service.profileLabel(profileId);
                    return "Upload " + size + " \u2192 " + remote + " on \"" + profileName + "\"?";
                }
                case 1: {
                    JSONObject obj = (JSONObject) result;
                    String remote = obj.optString("path");
                    String profileId = obj.optString("profileId");
                    String profileLabel = service.profileLabel(profileId);
                    return "Delete " + remote + " on \"" + profileLabel + "\"?";
                }
                case 2: {
                    JSONObject obj = (JSONObject) result;
                    String profileId = obj.optString("profileId");
                    String localPath = obj.optString("localPath", "?");
                    jLength = 0L;
                    try {
                        jLength = new File(localPath).length();
                    } catch (Exception ignored) {
                    }
                    if (jLength > 0) {
                        size = (jLength / 1024) + " KiB";
                    }
                    String remote = obj.optString("remotePath");
                    String profileName = service.profileLabel(profileId);
                    return "Upload " + size + " \u2192 " + remote + " on \"" + profileName + "\"?";
                }
                case 3: {
                    JSONObject obj = (JSONObject) result;
                    String remote = obj.optString("path");
                    String profileId = obj.optString("profileId");
                    String profileLabel = service.profileLabel(profileId);
                    return "Delete " + remote + " on \"" + profileLabel + "\"?";
                }
                case 4: {
                    String packageName = (String) result;
                    try {
                        // Returns null when execute raises no RpcException and the exception's
                        // message when it does, so a non-null result carries the failure text.
                        service.execute(packageName, "pm grant", true);
                        return null;
                    } catch (RpcException e) {
                        return e.getMessage();
                    }
                }
                case 5: {
                    String packageName = (String) result;
                    try {
                        service.execute(packageName, "pm grant", true);
                        return null;
                    } catch (RpcException e) {
                        return e.getMessage();
                    }
                }
                case 6: {
                    String packageName = (String) result;
                    CommandResult commandResult = null;
                    try {
                        // An RpcException is swallowed and yields null instead of a CommandResult;
                        // the last argument is false here but true in the grant branches.
                        commandResult = service.execute(packageName, "cmd", false);
                    } catch (RpcException ignored) {
                    }
                    return commandResult;
                }
                case 7: {
                    JSONObject obj = (JSONObject) result;
                    String profileId = obj.optString("profileId");
                    String remote = obj.optString("path");
                    String profileLabel = service.profileLabel(profileId);
                    return "Let the agent download '" + remote + "' from '" + profileLabel + "' to its workstation";
                }
                default: {
                    JSONObject status = (JSONObject) result;
                    int port = service.serverState.port;
                    // A non-positive port is written as JSONObject.NULL rather than a number, so
                    // port 0 or -1 appears as null in the status JSON.
                    Integer portVal = port > 0 ? Integer.valueOf(port) : null;
                    status.put("port", portVal == null ? JSONObject.NULL : portVal);
                    status.put("clients", service.serverState.clientCount.get());
                    return UnitHolder.INSTANCE;
                }
            }
        } catch (Throwable e) {
            // Checked exceptions from the branches pass through rethrow, so invoke needs no throws
            // clause.
            throw rethrow(e);
        }
    }

    // rethrows checked exceptions without declaring them
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
