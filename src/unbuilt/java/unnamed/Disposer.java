/*
 * A single Disposable whose dispose action is chosen by a kind byte fixed at construction; target
 * is the object to tear down and is cast to the type that kind expects. Kinds 0 to 18 each handle
 * a different owner, for example dismissing dialogs, finishing an action mode, stopping network
 * service discovery and clearing its caches, tearing down an editor, releasing a MediaPlayer,
 * stopping a session or clearing a shared reference. Any other kind turns off keep-screen-on for a
 * View. The MediaPlayer constructor always selects kind 16.
 */
package unnamed;

import androidx.compose.runtime.MutableState;
import android.app.Activity;
import android.media.MediaPlayer;
import android.net.nsd.NsdManager;
import android.view.ActionMode;
import android.view.View;
import kotlinx.coroutines.CancellableContinuation;

public final class Disposer implements Disposable {
    public final byte kind;
    public final Object target;

    public Disposer(Object target, byte kind) {
        // kind must match the runtime type of target; a mismatch shows up only when dispose runs,
        // as a ClassCastException.
        this.kind = kind;
        this.target = target;
    }

    public Disposer(g52 scope, MediaPlayer mediaPlayer) {
        this.kind = 16;
        this.target = mediaPlayer;
    }

    @Override
    public final void dispose() {
        switch (this.kind) {
            case 0: {
                u5 controller = ((s5) this.target).a;
                // A null controller is passed to Preconditions.logError with a message instead of
                // being dereferenced.
                if (controller != null) {
                    controller.R();
                    return;
                } else {
                    Preconditions.logError("Launcher has not been initialized");
                    return;
                }
            }
            case 1: {
                w32 dialog = (w32) this.target;
                dialog.dismiss();
                dialog.h.e();
                return;
            }
            case 2: {
                AttachedView view = (AttachedView) this.target;
                // The saveable-id tag is cleared before the view is removed; removeViewImmediate
                // detaches it synchronously rather than on a later frame.
                view.e();
                view.setTag(R.id.compose_view_saveable_id_tag, null);
                view.q.removeViewImmediate(view);
                return;
            }
            case 3: {
                ActionModeHolder holder = (ActionModeHolder) this.target;
                ze7 state = holder.e;
                ik6 monitor = state.h;
                // The monitor may be null; the state is reset either way, and the action mode is
                // finished and its reference dropped, so a second dispose does not finish it
                // again.
                if (monitor != null) {
                    monitor.b();
                }
                state.a();
                ActionMode mode = holder.h;
                if (mode != null) {
                    mode.finish();
                }
                holder.h = null;
                return;
            }
            case 4: {
                o20 managerReference = (o20) ((p20) this.target).c.getValue();
                // A null value is skipped, so there is nothing to close.
                if (managerReference != null) {
                    managerReference.close();
                    return;
                }
                return;
            }
            case 5: {
                CancellableContinuation continuation = ((tn8) this.target).c;
                // A null continuation is skipped and nothing is resumed.
                if (continuation != null) {
                    continuation.r(null);
                    return;
                }
                return;
            }
            case 6: {
                ConnectionsViewModel connectionsListViewModel = (ConnectionsViewModel) this.target;
                // Cancels the view model's pending connection and the discovery manager's active
                // one, nulling each so a repeat dispose finds nothing to cancel.
                Connectable connectable = connectionsListViewModel.pendingConnection;
                if (connectable != null) {
                    connectable.cancel(null);
                }
                connectionsListViewModel.pendingConnection = null;
                ServiceDiscovery discoveryManager = ((ConnectionsViewModel) this.target).serviceDiscovery;
                Connectable currentCallback = discoveryManager.activeConnection;
                if (currentCallback != null) {
                    currentCallback.cancel(null);
                }
                discoveryManager.activeConnection = null;
                // NsdManager.stopServiceDiscovery throws when the listener is not registered; any
                // exception is swallowed so the cleanup below always runs.
                try {
                    ServiceDiscoveryListener listener = discoveryManager.discoveryListener;
                    if (listener != null) {
                        NsdManager manager = discoveryManager.nsdManager;
                        if (manager != null) {
                            manager.stopServiceDiscovery(listener);
                        }
                    }
                } catch (Exception ignored) {}
                discoveryManager.discoveryListener = null;
                discoveryManager.nsdManager = null;
                discoveryManager.services.clear();
                discoveryManager.resolvedServices.clear();
                // resolveQueue is cleared while holding its own monitor, unlike the other
                // collections here.
                synchronized (discoveryManager.resolveQueue) {
                    discoveryManager.resolveQueue.clear();
                }
                discoveryManager.hosts.clear();
                discoveryManager.addresses.clear();
                ValueStateFlow eventsFlow = discoveryManager.servicesFlow;
                EmptyList emptyList = EmptyList.a;
                // Empty lists and a fresh DiscoveryState are pushed to the three flows so
                // collectors see an idle, empty discovery.
                eventsFlow.updateState(null, emptyList);
                discoveryManager.resolvedFlow.updateState(null, emptyList);
                discoveryManager.stateFlow.updateState(null, new DiscoveryState());
                return;
            }
            case 7: {
                ((MapState) this.target).release();
                return;
            }
            case 8: {
                Activity activity = (Activity) this.target;
                if (activity != null) {
                    // -1 is Android's unspecified orientation, which hands the orientation choice
                    // back to the platform; a null activity is skipped.
                    activity.setRequestedOrientation(-1);
                    return;
                }
                return;
            }
            case 9: {
                // The editor comes from the state and may be null; the inner teardown runs only
                // while its flag is false and sets it to true, so repeated dispose calls skip that
                // part.
                EditorView editor = (EditorView) ((MutableState) this.target).getValue();
                if (editor != null) {
                    editor.D0.e();
                    editor.D0.f();
                    editor.c.b();
                    editor.E0.d.a();
                    if (!editor.S) {
                        fc2 callback = new fc2(editor);
                        editor.h.a(callback);
                        editor.S = true;
                        n24 service = editor.A0;
                        if (service != null) {
                            service.getAnalyzeManager().destroy();
                            editor.A0.getFormatter().getClass();
                            editor.A0.destroy();
                            // After the current service is destroyed, a new cf2 instance takes its
                            // place so the field is never left null.
                            editor.A0 = new cf2();
                        }
                        editor.S0 = null;
                        ReplaceWithLocationBridge bridge = editor.e;
                        bridge.secondary = null;
                        bridge.tertiary = null;
                        EditableText editable = editor.v0;
                        if (editable != null) {
                            editable.b.remove(editor);
                        }
                        editor.x0.detachEditor(editor);
                    }
                    return;
                }
                return;
            }
            case 10: {
                AttachLayoutListener globalListener = (AttachLayoutListener) this.target;
                View view = globalListener.view;
                // The global-layout listener is removed only if it was attached, and the flag is
                // cleared so a repeat does not remove it twice; the attach-state listener is
                // removed every time.
                if (globalListener.attached) {
                    view.getViewTreeObserver().removeOnGlobalLayoutListener(globalListener);
                    globalListener.attached = false;
                }
                view.removeOnAttachStateChangeListener(globalListener);
                return;
            }
            case 11: {
                Prompt prompt = (Prompt) CollectionUtils.firstOrNull(((KeyboardInteractiveChallenge) this.target).prompts);
                // Only logs the first prompt's text, or null when the challenge has no prompts.
                StringFormatter.logWithTag("Dialog: LEAVE challenge first='", prompt != null ? prompt.text : null, "'", "HavenKI");
                return;
            }
            case 12: {
                ((TaggedValue2) this.target).lastSpec = null;
                return;
            }
            case 13: {
                ChannelClient client = (ChannelClient) this.target;
                ChannelRegistry manager = client.registry;
                if (manager != null) {
                    // Sets the registry's shutdown flag to false when a registry is present, then
                    // drops the client's reference to it.
                    manager.shutdown = false;
                }
                client.registry = null;
                return;
            }
            case 14: {
                PinnedItem pinnedItem = (PinnedItem) this.target;
                // The item is marked disposed with zero pins and taken out of its pool, its parent
                // is released, and the parent link is cleared so this item releases that parent at
                // most once.
                pinnedItem.disposed = true;
                pinnedItem.pinCount = 0;
                pinnedItem.pool.items.remove(pinnedItem);
                PinnedItem parent = pinnedItem.pinParent;
                if (parent != null) {
                    parent.release();
                }
                pinnedItem.pinParent = null;
                return;
            }
            case 15: {
                hy4 dialog = (hy4) this.target;
                dialog.dismiss();
                dialog.i.e();
                return;
            }
            case 16: {
                // Any Throwable from release is swallowed, so dispose never throws for this kind.
                try {
                    ((MediaPlayer) this.target).release();
                    return;
                } catch (Throwable ignored) {
                    return;
                }
            }
            case 17: {
                Session2 session = (Session2) this.target;
                // The session is stopped before running is set to false, so observers see the flag
                // fall only after the stop.
                session.stop();
                session.running.setValue(Boolean.FALSE);
                return;
            }
            case 18: {
                StateActionLambda current = AndroidHelpers.sharedState;
                StateActionLambda key = (StateActionLambda) this.target;
                // Clears the shared reference only if it still points to this target, so disposing
                // an older holder does not clear a newer one.
                if (current == key) {
                    AndroidHelpers.sharedState = null;
                    return;
                }
                return;
            }
            // Every kind not handled above, including negative bytes, lands here and expects a
            // View target.
            default: {
                ((View) this.target).setKeepScreenOn(false);
            }
        }
    }
}
