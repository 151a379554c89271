/*
 * Routes one invoke call to one of several small callbacks. Each instance keeps a case id and a
 * target object, and invoke switches on the id and casts the target and the argument to the types
 * that branch needs. A branch either returns a value or does a side effect and returns Unit. The
 * branches read a URI query parameter, write sync status into a JSON object, forward disconnects
 * and data, and match OCR nodes and boxes. Every id without its own body throws
 * IllegalStateException, and any throwable raised inside invoke is rethrown unchanged.
 */
package unnamed;

import androidx.compose.ui.graphics.GraphicsLayerScope;
import android.app.Dialog;
import android.media.MediaPlayer;
import android.net.Uri;
import android.util.Log;
import android.view.MotionEvent;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.CancellationException;

import network.reticulum.interfaces.pipe.PipeInterface;
import network.reticulum.link.Link;

import org.json.JSONArray;
import org.json.JSONObject;

import sh.haven.app.MainActivity;
import sh.haven.core.local.ProotManager;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * One Function1 whose body is chosen by caseId and always works on target; any id not listed
 * below, 29 or higher, runs the default branch, which expects target to be a Recomposer.
 * Partial: ids 1-5, 8, 9, 11, 12, 15, 16, 19, 20, 23-26, 28 and the default, whose bodies use
 * names the build lacks, wait with the first commit's whole class in src/unbuilt.
 */
public final class MultiCaseFunction implements ResultCallback3 {
    /**
     * Set once at construction, caseId alone picks the branch. The target must then have the type
     * that branch casts to, or invoke fails with ClassCastException.
     */
    public final byte caseId;
    public final Object target;

    public MultiCaseFunction(Object obj, byte caseId) {
        this.caseId = caseId;
        this.target = obj;
    }

    @Override
    public final Object invoke(Object obj) {
        // The try covers the whole switch, so the JSONException that put can throw in case 10 also
        // leaves through rethrow, although invoke declares no checked exception.
        try {
            switch (this.caseId) {
                case 0:
                    return this.target;
                case 6: {
                    MailRulesViewModel viewModel = (MailRulesViewModel) this.target;
                    String id = ((MailRulePendingAction) obj).id;
                    // The pending action's id goes to a SuspendTask launched in the view model's
                    // scope, and invoke returns Unit as soon as the launch call returns.
                    Coroutines.launch(ViewModelScope.scopeOf(viewModel), null, null, new SuspendTask(viewModel, id, null, (byte) 1), 3);
                    return Unit.INSTANCE;
                }
                case 7: {
                    Uri uri = (Uri) this.target;
                    WeakReference activityRef = MainActivity.activityRef;
                    // Returns the value of the target URI's query parameter named by the argument,
                    // or null when the URI has no such parameter.
                    return uri.getQueryParameter((String) obj);
                }
                case 10: {
                    SyncStatus syncStatus = (SyncStatus) this.target;
                    JSONObject json = (JSONObject) obj;
                    String busid = syncStatus.busid;
                    String stage = syncStatus.stage;
                    if (busid != null) {
                        json.put("busid", busid);
                    }
                    Object profileId = syncStatus.profileId;
                    // In org.json, putting a null removes the key, so JSONObject.NULL keeps
                    // profileId present as an explicit null, while a null busid is simply left
                    // out.
                    json.put("profileId", profileId == null ? JSONObject.NULL : profileId);
                    JSONArray mounts = new JSONArray();
                    Iterator it = syncStatus.mounts.iterator();
                    while (it.hasNext()) {
                        // Each mount is cast to String, so a non-string element fails the call
                        // after busid and profileId are already written.
                        mounts.put((String) it.next());
                    }
                    json.put("mounts", mounts);
                    if (!StringUtils.isBlank(stage)) {
                        json.put("stage", stage);
                    }
                    return Unit.INSTANCE;
                }
                case 13: {
                    MoshSession moshSession = (MoshSession) this.target;
                    Boolean clean = (Boolean) obj;
                    boolean booleanValue = clean;
                    // Once the session is closed, a disconnect is ignored: nothing is logged and
                    // keyProvider is not called.
                    if (!moshSession.closed) {
                        Log.d("MoshSession", "Transport disconnected for " + moshSession.name + " (clean=" + booleanValue + ")");
                        moshSession.keyProvider.invoke(clean);
                    }
                    return Unit.INSTANCE;
                }
                case 14:
                    ((Mutex2) this.target).unlock(null);
                    return Unit.INSTANCE;
                case 17: {
                    OcrNode ocrNode = (OcrNode) this.target;
                    OcrNode other = (OcrNode) obj;
                    // True only for a different node that is on another line or at the same level.
                    // For example, the same line at a different level gives false, and the node
                    // itself always gives false.
                    return Boolean.valueOf(!other.id.equals(ocrNode.id) && (!other.lineId.equals(ocrNode.lineId) || other.level == ocrNode.level));
                }
                case 18: {
                    TextGranularity granularity = (TextGranularity) this.target;
                    OcrNode node = (OcrNode) obj;
                    // A null granularity accepts every node; otherwise the node's level must be
                    // that exact object.
                    return Boolean.valueOf(granularity == null || node.level == granularity);
                }
                case 21: {
                    OcrBbox ocrBbox = (OcrBbox) this.target;
                    CacheEntry cacheEntry = (CacheEntry) obj;
                    OcrBbox bbox = cacheEntry.bbox;
                    // Boxes count as matching when x and y each differ by at most 4 and width and
                    // height by at most 6; for example, x 100 against 104 passes and against 105
                    // fails.
                    return Boolean.valueOf(Math.abs(bbox.x - ocrBbox.x) <= 4 && Math.abs(bbox.y - ocrBbox.y) <= 4 && Math.abs(bbox.width - ocrBbox.width) <= 6 && Math.abs(bbox.height - ocrBbox.height) <= 6);
                }
                case 22:
                    return PipeInterface.receiveData((PipeInterface) this.target, (byte[]) obj);
                case 27: {
                    RdpMicrophoneCapture rdpMicrophoneCapture = (RdpMicrophoneCapture) this.target;
                    byte[] data = (byte[]) obj;
                    // Data that arrives after closed is set is dropped instead of passed to
                    // openStream.
                    if (!rdpMicrophoneCapture.closed.get()) {
                        rdpMicrophoneCapture.openStream.invoke(data);
                    }
                    return Unit.INSTANCE;
                }
                case 1:
                case 11:
                case 12:
                case 15:
                case 16:
                case 19:
                case 2:
                case 20:
                case 23:
                case 24:
                case 25:
                case 26:
                case 28:
                case 3:
                case 4:
                case 5:
                case 8:
                case 9:
                default:
                    // Reached by every id without a body above, including any id of 29 or more and
                    // any negative byte; the message names the id.
                    throw new IllegalStateException("MultiCaseFunction kind " + this.caseId + " is not in the build");
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    public MultiCaseFunction(Object obj, Object extra, byte caseId) {
        this.caseId = caseId;
        this.target = obj;
    }

    // Lets checked exceptions pass through invoke unchanged.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so the original throwable is thrown as it is. The
        // RuntimeException return type only lets callers write throw, so the compiler sees that
        // path end.
        throw (T) thrown;
    }
}
