/*
 * Runs one of eleven background operations against an SftpViewModel as a coroutine block, chosen
 * by the kind byte and driven by a single string argument. A caller invokes it with a scope and a
 * continuation, and invoke builds a fresh copy through create and runs that copy's invokeSuspend,
 * so the fields of the invoked instance serve only as a template. Depending on kind, the operation
 * publishes a profile id into a state flow, probes media with ffprobe, queries or starts an rclone
 * media server, loads remote capabilities, or attaches an SMB or SFTP session to the view model.
 * Exceptions not handled inside a branch leave invokeSuspend unchanged through rethrow.
 */
package unnamed;

import android.util.Log;

import java.util.Objects;

import org.json.JSONObject;

import sh.haven.rclone.binding.rcbridge.RbResult;
import sh.haven.rclone.binding.rcbridge.Rcbridge;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScope;
import kotlin.jvm.functions.Function2;

public final class MediaSessionTask extends ContinuationImpl3 implements Function2 {
    /**
     * Selects the operation; create maps any value outside 0 to 9 to 10, which the default branch
     * of invokeSuspend handles.
     */
    public final byte kind;
    /**
     * The operation's only argument, read per kind as a profile id (kinds 0, 1, 5, 6 and 9), an
     * ffprobe input (2, 4 and 7) or an rclone remote name (3, 8 and the default).
     */
    public final String profileId;
    /**
     * Supplies the flows, clients and session stores the branches read; kinds 5, 6 and 9 also
     * assign session fields on it.
     */
    public final SftpViewModel viewModel;

    /**
     * Both constructors store the same three fields and differ only in parameter order; create
     * uses this one for kinds 2 and up.
     */
    public MediaSessionTask(SftpViewModel viewModel, String str, Continuation continuation, byte kind) {
        // The 2 passed up equals the number of arguments invoke receives.
        super(2, continuation);
        this.kind = kind;
        this.viewModel = viewModel;
        this.profileId = str;
    }

    /**
     * Used by create for kinds 0 and 1.
     */
    public MediaSessionTask(String str, SftpViewModel viewModel, Continuation continuation, byte kind) {
        super(2, continuation);
        this.kind = kind;
        this.profileId = str;
        this.viewModel = viewModel;
    }

    /**
     * Binds a new task with the same string and view model to the given continuation; the first
     * argument is ignored. Example: a kind-3 task yields a kind-3 copy, while a task whose kind is
     * 12 yields a copy of kind 10.
     */
    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        byte action = kind;
        String str = profileId;
        SftpViewModel sftp = viewModel;
        switch (action) {
            case 0:
                return new MediaSessionTask(str, sftp, continuation, (byte) 0);
            case 1:
                return new MediaSessionTask(str, sftp, continuation, (byte) 1);
            case 2:
                return new MediaSessionTask(sftp, str, continuation, (byte) 2);
            case 3:
                return new MediaSessionTask(sftp, str, continuation, (byte) 3);
            case 4:
                return new MediaSessionTask(sftp, str, continuation, (byte) 4);
            case 5:
                return new MediaSessionTask(sftp, str, continuation, (byte) 5);
            case 6:
                return new MediaSessionTask(sftp, str, continuation, (byte) 6);
            case 7:
                return new MediaSessionTask(sftp, str, continuation, (byte) 7);
            case 8:
                return new MediaSessionTask(sftp, str, continuation, (byte) 8);
            case 9:
                return new MediaSessionTask(sftp, str, continuation, (byte) 9);
            default:
                return new MediaSessionTask(sftp, str, continuation, (byte) 10);
        }
    }

    /**
     * Every branch runs a fresh copy from create rather than this instance. Kinds 2, 3, 4, 7 and
     * the default return what invokeSuspend returns (a duration, a port or null, an ffprobe
     * result, a duration, a serve id), while the other kinds discard it and return the unit value,
     * so their callers see only completion.
     */
    @Override
    public final Object invoke(Object obj, Object obj2) {
        byte action = kind;
        Object unit = UnitHolder.INSTANCE;
        CoroutineScope coroutineScope = (CoroutineScope) obj;
        Continuation continuation = (Continuation) obj2;
        switch (action) {
            case 0: {
                MediaSessionTask task = (MediaSessionTask) create(coroutineScope, continuation);
                task.invokeSuspend(unit);
                return unit;
            }
            case 1: {
                MediaSessionTask task = (MediaSessionTask) create(coroutineScope, continuation);
                task.invokeSuspend(unit);
                return unit;
            }
            case 2: {
                MediaSessionTask task = (MediaSessionTask) create(coroutineScope, continuation);
                return task.invokeSuspend(unit);
            }
            case 3: {
                MediaSessionTask task = (MediaSessionTask) create(coroutineScope, continuation);
                return task.invokeSuspend(unit);
            }
            case 4: {
                MediaSessionTask task = (MediaSessionTask) create(coroutineScope, continuation);
                return task.invokeSuspend(unit);
            }
            case 5: {
                MediaSessionTask task = (MediaSessionTask) create(coroutineScope, continuation);
                task.invokeSuspend(unit);
                return unit;
            }
            case 6: {
                MediaSessionTask task = (MediaSessionTask) create(coroutineScope, continuation);
                task.invokeSuspend(unit);
                return unit;
            }
            case 7: {
                MediaSessionTask task = (MediaSessionTask) create(coroutineScope, continuation);
                return task.invokeSuspend(unit);
            }
            case 8: {
                MediaSessionTask task = (MediaSessionTask) create(coroutineScope, continuation);
                task.invokeSuspend(unit);
                return unit;
            }
            case 9: {
                MediaSessionTask task = (MediaSessionTask) create(coroutineScope, continuation);
                task.invokeSuspend(unit);
                return unit;
            }
            default: {
                MediaSessionTask task = (MediaSessionTask) create(coroutineScope, continuation);
                return task.invokeSuspend(unit);
            }
        }
    }

    /**
     * Each branch first hands the resume value to AppUtils2.throwIfError, then does its work and
     * returns a value directly from the branch.
     */
    @Override
    public final Object invokeSuspend(Object obj) {
        try {
            // Stays null unless a branch assigns it; kind 3 returns it as null when the client is
            // uninitialized, the status is not 200, the port is 0 or the remote differs.
            Object result = null;
            switch (kind) {
                case 0: {
                    AppUtils2.throwIfError(obj);
                    String p = profileId;
                    // A null id leaves the flow untouched and the branch still completes normally.
                    if (p != null) {
                        ValueStateFlow statefulFlow = viewModel.profileIdFlow;
                        // getClass() only forces a NullPointerException here if the flow field is
                        // null, before updateState runs.
                        statefulFlow.getClass();
                        statefulFlow.updateState(null, p);
                    }
                    return UnitHolder.INSTANCE;
                }
                case 1: {
                    AppUtils2.throwIfError(obj);
                    String p = profileId;
                    if (p != null) {
                        ValueStateFlow statefulFlow = viewModel.secondaryProfileIdFlow;
                        statefulFlow.getClass();
                        statefulFlow.updateState(null, p);
                    }
                    return UnitHolder.INSTANCE;
                }
                case 2: {
                    AppUtils2.throwIfError(obj);
                    SftpViewModel pane = viewModel;
                    // ffprobe is asked only for the container duration, printed as a bare value
                    // with no section wrappers or key. Example: if the text after StringUtils.trim
                    // is "93.480000" it parses to 93.48; text that does not parse gives null and
                    // so a duration of 0.0.
                    Double d = FloatingPointParser.parseDoubleOrNull(StringUtils.trim(FfprobeRunner.run(pane.ffprobe,
                            AndroidHelpers.listOfAll(new String[]{"-v", "error", "-show_entries", "format=duration", "-of",
                            "default=noprint_wrappers=1:nokey=1", profileId})).output).toString());
                    double duration = d != null ? d.doubleValue() : 0.0d;
                    return new Double(duration);
                }
                case 3: {
                    AppUtils2.throwIfError(obj);
                    RcloneClient client = viewModel.rclone;
                    String remoteName = profileId;
                    // With an uninitialized client the branch skips the query and returns null.
                    if (client.initialized) {
                        RcloneResponse response;
                        // When the bridge is absent a 501 response with an error body is built
                        // locally, which the status check below turns into a null result.
                        if (!RcloneBridge.isAvailable()) {
                            response = new RcloneResponse(501, "{\"error\":\"rclone is not included in this build\"}");
                        } else {
                            if (!RcloneBridge.initialized) {
                                Preconditions.throwIllegalStateMessage("RcloneBridge.initialize() must be called first");
                                return result;
                            }
                            // The bridge status is narrowed to int, and its output must be
                            // non-null or requireNonNull throws.
                            RbResult rbResult = Rcbridge.rbMediaServerStatus();
                            response = new RcloneResponse((int) rbResult.getStatus(), Objects.requireNonNull(rbResult.getOutput()));
                        }
                        if (response.status == 200) {
                            JSONObject object = new JSONObject(response.body);
                            // A missing port reads as 0, and 0 is treated as no running server.
                            int portFromRc = object.optInt("port", 0);
                            // Only report the port when the running server serves this remote
                            if (portFromRc != 0 && ObjectUtils.areEqual(object.optString("remote", ""), remoteName)) {
                                // Example: body {"port":8080,"remote":"music"} with remoteName
                                // "music" returns 8080 boxed as an Integer; with remoteName
                                // "video" the result stays null. A body with no "remote" key
                                // compares the empty string against the name.
                                result = portFromRc;
                            }
                        }
                    }
                    return result;
                }
                case 4: {
                    AppUtils2.throwIfError(obj);
                    FfprobeRunner commandRunner = viewModel.ffprobe;
                    String p = profileId;
                    // Requests format, stream and chapter data as JSON with logging silenced, and
                    // returns the runner's result object itself, not its output text as kinds 2
                    // and 7 do.
                    return FfprobeRunner.run(commandRunner, AndroidHelpers.listOfAll(new String[]{"-v", "quiet", "-print_format", "json", "-show_format", "-show_streams", "-show_chapters", p}));
                }
                case 5: {
                    AppUtils2.throwIfError(obj);
                    String profileIdVal = profileId;
                    SftpViewModel pane = viewModel;
                    ValueStateFlow statefulFlow = pane.capabilities;
                    AliasResolver sessions = pane.rcloneSessions;
                    // The session store resolves the profile to a remote name; the connection flag
                    // is only logged and has no effect on the outcome.
                    String remoteName = sessions.getRemoteName(profileIdVal);
                    boolean isConnected = sessions.isConnected(profileIdVal);
                    Log.d("SftpViewModel", "openRcloneAndList: profileId=" + profileIdVal + ", remoteName=" + remoteName + ", isConnected=" + isConnected);
                    if (remoteName != null) {
                        // rcloneRemote is set before the capability fetch, so it is updated
                        // even when the fetch fails.
                        pane.rcloneRemote = remoteName;
                        try {
                            RemoteCapabilities caps = pane.rclone.fetchCapabilities(remoteName);
                            statefulFlow.getClass();
                            statefulFlow.updateState(null, caps);
                        } catch (Exception e) {
                            RemoteCapabilities caps = new RemoteCapabilities();
                            statefulFlow.getClass();
                            statefulFlow.updateState(null, caps);
                        }
                        result = UnitHolder.INSTANCE;
                    } else {
                        // Reached when the profile has no rclone remote; rcloneRemote and the
                        // capabilities flow are then left as they were.
                        Preconditions.throwIllegalStateMessage("Rclone session not connected");
                    }
                    return result;
                }
                case 6: {
                    AppUtils2.throwIfError(obj);
                    SftpViewModel pane = viewModel;
                    KeyStoreEntry smbSession = pane.smbSessions.getSession(profileId);
                    // When no session exists, this throws and pane.smbClient keeps its previous
                    // value.
                    if (smbSession != null) {
                        pane.smbClient = smbSession;
                        result = UnitHolder.INSTANCE;
                    } else {
                        Preconditions.throwIllegalStateMessage("SMB session not connected");
                    }
                    return result;
                }
                case 7: {
                    AppUtils2.throwIfError(obj);
                    FfprobeRunner commandRunner = viewModel.ffprobe;
                    // Same duration probe and 0.0 fallback as kind 2.
                    Double d2 = FloatingPointParser.parseDoubleOrNull(StringUtils.trim(FfprobeRunner.run(commandRunner,
                            AndroidHelpers.listOfAll(new String[]{"-v", "error", "-show_entries", "format=duration", "-of",
                            "default=noprint_wrappers=1:nokey=1", profileId})).output).toString());
                    double duration = d2 != null ? d2.doubleValue() : 0.0d;
                    return new Double(duration);
                }
                case 8: {
                    SftpViewModel pane = viewModel;
                    ValueStateFlow statefulFlow = pane.capabilities;
                    AppUtils2.throwIfError(obj);
                    // Unlike kind 5, the string is used directly as the remote name, with no
                    // session lookup and no change to rcloneRemote; the same fallback to default
                    // capabilities applies.
                    String remoteName = profileId;
                    try {
                        RemoteCapabilities caps = pane.rclone.fetchCapabilities(remoteName);
                        statefulFlow.getClass();
                        statefulFlow.updateState(null, caps);
                    } catch (Exception e2) {
                        RemoteCapabilities caps = new RemoteCapabilities();
                        statefulFlow.getClass();
                        statefulFlow.updateState(null, caps);
                    }
                    return UnitHolder.INSTANCE;
                }
                case 9: {
                    String profile = profileId;
                    AppUtils2.throwIfError(obj);
                    try {
                        SftpViewModel pane = viewModel;
                        // If openSession throws, sftpSession keeps its previous value, the failure
                        // is logged as a warning and the branch still completes normally.
                        pane.sftpSession = pane.sftpSessions.openSession(profile);
                    } catch (Exception e) {
                        Log.w("SftpViewModel", "Failed to pre-warm SFTP session for " + profile, e);
                    }
                    return UnitHolder.INSTANCE;
                }
                default: {
                    AppUtils2.throwIfError(obj);
                    RcloneClient client = viewModel.rclone;
                    String remoteName = profileId;
                    if (client.initialized) {
                        // Builds {"type":"dlna","fs":"<remote>:","opt":{"name":...}}; for remote
                        // "photos" the fs value is "photos:".
                        JSONObject object = JsonBuilders.objectOf("type", "dlna");
                        object.put("fs", remoteName.concat(":"));
                        object.put("opt", new JSONObject().put("name", "Haven"));
                        // getString throws JSONException when the reply has no id; it then escapes
                        // through rethrow and serveId is not updated. On success the id is both
                        // returned and stored on the client, which keeps only the latest one.
                        String serveId = client.callRc("serve/start", object).getString("id");
                        result = serveId;
                        client.serveId = serveId;
                    } else {
                        // Reached when the client is uninitialized; nothing is started.
                        Preconditions.throwIllegalStateMessage("RcloneClient.initialize() must be called first");
                    }
                    return result;
                }
            }
        } catch (Throwable thrown) {
            // Every throwable not handled inside a branch, JSONException included, is thrown as is
            // rather than wrapped.
            throw rethrow(thrown);
        }
    }

    // Rethrows checked exceptions (such as JSONException) without declaring them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast is erased at runtime, so the original throwable is thrown unchanged; the
        // RuntimeException return type exists only so the caller can write throw rethrow(...).
        throw (T) thrown;
    }
}
