/*
 * Routes one invoke call to one of many small callbacks. Each instance keeps a case id and a
 * target, and invoke casts both the target and the argument to the types the chosen case needs.
 * Cases adjust drag scrolling, test rule conditions against recipients, folder, headers and
 * attachments, set a graphics layer's scale, show a dialog, step a slider, build a rootfs export
 * prompt, and pass values on to other handlers. Any id without its own case, 0 among them, runs
 * the default branch, which shuts down a Recomposer under its state lock. Throwables from any case
 * are rethrown unchanged.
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

import network.reticulum.interfaces.local.LocalClientInterface;
import network.reticulum.interfaces.pipe.PipeInterface;
import network.reticulum.link.Link;
import network.reticulum.link.RequestReceipt;
import network.reticulum.resource.Resource;

import org.json.JSONArray;
import org.json.JSONObject;

import sh.haven.app.MainActivity;
import sh.haven.core.local.ProotManager;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class MultiCaseFunction implements Function1 {
    /**
     * caseId picks the case. The target must have the type that case casts to, or invoke fails
     * with ClassCastException.
     */
    public final byte caseId;
    public final Object target;

    public MultiCaseFunction(Object obj, byte caseId) {
        this.caseId = caseId;
        this.target = obj;
    }

    @Override
    public final Object invoke(Object obj) {
        try {
            switch (this.caseId) {
                case 1: {
                    DragState dragState = (DragState) this.target;
                    // The argument's sign is flipped here and flipped back on return, so the
                    // caller gets the consumed amount in its own sign.
                    float delta = -((Float) obj).floatValue();
                    float consumed = 0.0f;
                    // A drag in a direction the state cannot scroll is refused: consumed stays 0
                    // and nothing is added to pendingScroll.
                    if ((!(delta < 0.0f) || dragState.canScrollBackward()) && (!(delta > 0.0f) || dragState.canScrollForward())) {
                        // An accumulator already past half a pixel on entry is only logged, and
                        // the new delta is added to it anyway.
                        if (!(Math.abs(dragState.pendingScroll) <= 0.5f)) {
                            DebugLog.warn("entered drag with non-zero pending scroll");
                        }
                        dragState.dragging = true;
                        dragState.pendingScroll += delta;
                        // Only move once the accumulated scroll exceeds half a pixel.
                        if (Math.abs(dragState.pendingScroll) > 0.5f) {
                            float pending = dragState.pendingScroll;
                            // For example, pendingScroll 2.6 rounds to 3 and -2.4 rounds to -2.
                            // Math.round rounds halves up, so -2.5 gives -2.
                            int rounded = Math.round(pending);
                            ScrollAnchor candidate = ((ScrollAnchor) dragState.items.getValue()).findNext(rounded, !dragState.reversed);
                            ScrollAnchor committed = null;
                            if (candidate != null) {
                                ScrollAnchor scrollAnchor = dragState.anchor;
                                // With an anchor present, the move commits only when that anchor
                                // also has a next anchor, which then replaces it. With no anchor,
                                // the candidate alone is enough.
                                if (scrollAnchor != null) {
                                    ScrollAnchor nextAnchor = scrollAnchor.findNext(rounded, true);
                                    if (nextAnchor != null) {
                                        dragState.anchor = nextAnchor;
                                        committed = candidate;
                                    }
                                } else {
                                    committed = candidate;
                                }
                            }
                            if (committed != null) {
                                dragState.commit(committed, dragState.reversed, true);
                                dragState.settledState.setValue(Unit.INSTANCE);
                                // pending holds the accumulator from before commit, so the first
                                // argument is how much commit changed pendingScroll, or 0 if it
                                // left the value alone.
                                dragState.applyOffset(pending - dragState.pendingScroll, committed);
                            } else {
                                // With nothing to commit, a remeasure is requested when a layout
                                // node is attached, and the offset is applied against the current
                                // anchor.
                                LayoutNode2 layoutNode2 = dragState.layoutNode;
                                if (layoutNode2 != null) {
                                    layoutNode2.requestRemeasure();
                                }
                                dragState.applyOffset(pending - dragState.pendingScroll, dragState.currentAnchor());
                            }
                        }
                        // A remainder above half a pixel is not consumed: it is taken out of delta
                        // and cleared. For example, argument -3 gives delta 3, a remainder of 1
                        // makes consumed 2, and the call returns -2. A remainder of 0.5 or less
                        // stays for the next call.
                        if (!(Math.abs(dragState.pendingScroll) <= 0.5f)) {
                            delta -= dragState.pendingScroll;
                            dragState.pendingScroll = 0.0f;
                        }
                        consumed = delta;
                    }
                    return Float.valueOf(-consumed);
                }
                case 2: {
                    ItemFilter itemFilter = (ItemFilter) this.target;
                    // A null filter lets every item through.
                    return Boolean.valueOf(itemFilter != null ? itemFilter.matches(obj) : true);
                }
                case 3:
                    return Link.handleResponse((RequestReceipt) this.target, (Resource) obj);
                case 4:
                    return LocalClientInterface.receiveData((LocalClientInterface) this.target, (byte[]) obj);
                case 5: {
                    ConditionSet conditionSet = (ConditionSet) this.target;
                    List attachmentNames = conditionSet.attachmentNames;
                    BodyValue condition = (BodyValue) obj;
                    boolean matched = false;
                    // The first condition type that matches decides the result; a condition of any
                    // other type gives false.
                    if (condition instanceof PrimaryCondition) {
                        PrimaryCondition primary = (PrimaryCondition) condition;
                        // A primary condition matches when either the primary value or the
                        // secondary value satisfies it.
                        if (RuleMatcher.matches(primary.op, conditionSet.primaryValue, primary.value)
                                || RuleMatcher.matches(primary.op, conditionSet.secondaryValue, primary.value)) {
                            matched = true;
                        }
                    } else if (condition instanceof RecipientCondition) {
                        RecipientCondition recipient = (RecipientCondition) condition;
                        Iterator it = conditionSet.recipients.iterator();
                        while (it.hasNext()) {
                            // One recipient that satisfies the operator is enough, and the loop
                            // stops there; the attachment and header loops below work the same
                            // way.
                            if (RuleMatcher.matches(recipient.op, (String) it.next(), recipient.value)) {
                                matched = true;
                                break;
                            }
                        }
                    } else if (condition instanceof FolderCondition) {
                        FolderCondition folder = (FolderCondition) condition;
                        matched = RuleMatcher.matches(folder.op, conditionSet.folder, folder.value);
                    } else if (condition instanceof UnreadCondition) {
                        if (conditionSet.unread == ((UnreadCondition) condition).value) {
                            matched = true;
                        }
                    } else if (condition instanceof BodyTextCondition) {
                        String bodyText = conditionSet.bodyText;
                        // With no body text, the condition fails instead of being tested against
                        // an empty string.
                        if (bodyText != null) {
                            BodyTextCondition body = (BodyTextCondition) condition;
                            matched = RuleMatcher.matches(body.op, bodyText, body.value);
                        }
                    } else if (condition instanceof HasAttachmentsCondition) {
                        // A null name list fails even when no attachments are expected. Otherwise
                        // an empty list matches expected false, and a non-empty list matches
                        // expected true.
                        if (attachmentNames != null && !attachmentNames.isEmpty() == ((HasAttachmentsCondition) condition).expected) {
                            matched = true;
                        }
                    } else if (condition instanceof AttachmentNameCondition) {
                        if (attachmentNames != null) {
                            AttachmentNameCondition name = (AttachmentNameCondition) condition;
                            Iterator it = attachmentNames.iterator();
                            while (it.hasNext()) {
                                if (RuleMatcher.matches(name.op, (String) it.next(), name.value)) {
                                    matched = true;
                                    break;
                                }
                            }
                        }
                    } else if (condition instanceof AttachmentMimeCondition) {
                        List attachmentMimes = conditionSet.attachmentMimes;
                        if (attachmentMimes != null) {
                            AttachmentMimeCondition mime = (AttachmentMimeCondition) condition;
                            Iterator it = attachmentMimes.iterator();
                            while (it.hasNext()) {
                                if (RuleMatcher.matches(mime.op, (String) it.next(), mime.value)) {
                                    matched = true;
                                    break;
                                }
                            }
                        }
                    } else if (condition instanceof HeaderCondition) {
                        Map headers = conditionSet.headers;
                        if (headers != null) {
                            // Locale.ROOT keeps the lower-casing independent of the device
                            // language, so keys in headers must already be stored in lower case to
                            // be found.
                            HeaderCondition header = (HeaderCondition) condition;
                            // Header names are looked up in lower case.
                            List values = (List) headers.get(header.name.toLowerCase(Locale.ROOT));
                            if (values != null) {
                                Iterator it = values.iterator();
                                while (it.hasNext()) {
                                    if (RuleMatcher.matches(header.op, (String) it.next(), header.value)) {
                                        matched = true;
                                        break;
                                    }
                                }
                            }
                        }
                    }
                    return Boolean.valueOf(matched);
                }
                case 8:
                    return ((IndexMapper) this.target).map((Integer) obj);
                case 9:
                    // Every request routed through this case is tagged as a WireGuard tunnel.
                    return ((AgentContext) this.target).route((ParsedHttpRequest) obj, TunnelType.WIREGUARD);
                case 11: {
                    FloatReceiver floatReceiver = (FloatReceiver) this.target;
                    GraphicsLayerScope fit = (GraphicsLayerScope) obj;
                    float value = ((Number) floatReceiver.read()).floatValue();
                    float widthOf = MeasureUtils.widthOf(fit, value);
                    float heightOf = MeasureUtils.heightOf(fit, value);
                    // The scale is width over height, so 200 and 100 give 2.0. A zero height gives
                    // 1.0 instead of dividing by zero.
                    fit.setScale(heightOf == 0.0f ? 1.0f : widthOf / heightOf);
                    fit.setOrigin(MeasureUtils.ORIGIN);
                    return Unit.INSTANCE;
                }
                case 12: {
                    Dialog dialog = (Dialog) this.target;
                    // The dialog is shown as soon as invoke runs, and the returned Disposer holds
                    // it.
                    dialog.show();
                    return new Disposer(dialog, (byte) 15);
                }
                case 15:
                    // Compares by reference: true only when the pair's second element is this
                    // exact queue.
                    return Boolean.valueOf(((EndpointPair) obj).second == (PendingQueue) this.target);
                case 16:
                    ((ComposeViewList) this.target).add((ContextElement3) obj);
                    // Returns true whatever add did.
                    return Boolean.TRUE;
                case 19: {
                    PaddingValues paddingValues = (PaddingValues) this.target;
                    InspectorInfo inspectorInfo = (InspectorInfo) obj;
                    inspectorInfo.name = "padding";
                    inspectorInfo.properties.set(paddingValues, "paddingValues");
                    return Unit.INSTANCE;
                }
                case 20: {
                    SliderHost sliderHost = (SliderHost) this.target;
                    float floatValue = (Float) obj;
                    SliderState sliderState = sliderHost.state;
                    // A step size of 0 gives 0 steps instead of dividing. The anchor's index moves
                    // by the steps and passes through coerceIndex before the listener receives it.
                    int steps = SizeConvertKt.toSteps(sliderState.stepSize() != 0 ? floatValue / sliderState.stepSize() : 0.0f);
                    sliderState.listener.onIndexChanged(sliderState.coerceIndex(sliderState.source.anchor.index() + steps));
                    return Unit.INSTANCE;
                }
                case 23: {
                    TouchHandler touchHandler = (TouchHandler) this.target;
                    MotionEvent event = (MotionEvent) obj;
                    touchHandler.getListener().invoke(event);
                    return Unit.INSTANCE;
                }
                case 24: {
                    MediaPlayer mediaPlayer = (MediaPlayer) this.target;
                    Releasable sink = (Releasable) obj;
                    return new Disposer(sink, mediaPlayer);
                }
                case 25: {
                    SessionHost host = (SessionHost) this.target;
                    JSONObject args = (JSONObject) obj;
                    String distroId = args.optString("distroId");
                    // optString gives an empty string for a missing key, so an absent distroId
                    // falls back to the active distro.
                    if (distroId.length() == 0) {
                        distroId = host.prootHolder.getProotManager().getActiveDistroId();
                    }
                    String destPath = args.optString("destPath");
                    if (destPath.length() == 0) {
                        // The default path uses the distro id settled above; for example, distro
                        // debian with cache dir /data/cache gives
                        // /data/cache/debian-rootfs.tar.gz.
                        destPath = host.context.getCacheDir() + "/" + distroId + "-rootfs.tar.gz";
                    }
                    // Only the confirmation text is built; this call exports nothing.
                    return "Export rootfs of distro \"" + distroId + "\" to " + destPath + "?";
                }
                case 26:
                    return ProotManager.filterEntry((File) this.target, (File) obj);
                case 28:
                    ((ScopeHandler) this.target).handle(obj);
                    return Unit.INSTANCE;
                // Reached by 0, 6, 7, 10, 13, 14, 17, 18, 21, 22, 27, any id of 29 or more and any
                // negative byte. Each of these casts target to Recomposer.
                default: {
                    Recomposer recomposer = (Recomposer) this.target;
                    Throwable cause = (Throwable) obj;
                    // The throwable passed to invoke becomes the cause of the cancellation.
                    CancellationException cancellationException = CoroutineExceptions.cancellationException("Recomposer effect job completed", cause);
                    synchronized (recomposer.stateLock) {
                        Sink sink = recomposer.job;
                        // While a job is present, the state becomes ShuttingDown, the job is
                        // closed with the cancellation, effectJob is cleared, and a listener
                        // holding the recomposer and the original cause is added. Without a job,
                        // the state goes straight to ShutDown and the cancellation is kept as
                        // shutdownCause.
                        if (sink != null) {
                            recomposer.stateFlow.updateState(null, WorkerState.ShuttingDown);
                            sink.close(cancellationException);
                            recomposer.effectJob = null;
                            sink.addListener(new ActionLambda(recomposer, cause, (byte) 27));
                        } else {
                            recomposer.shutdownCause = cancellationException;
                            recomposer.stateFlow.updateState(null, WorkerState.ShutDown);
                        }
                    }
                    return Unit.INSTANCE;
                }
            }
        } catch (Throwable thrown) {
            // Every throwable, checked or not, leaves invoke unchanged through rethrow.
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
        // Erasure makes the cast to T a no-op, so the throwable keeps its own type when thrown.
        throw (T) thrown;
    }
}
