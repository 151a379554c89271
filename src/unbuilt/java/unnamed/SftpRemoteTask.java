/*
 * Runs one of twenty short coroutine bodies for SftpViewModel, chosen by the stage byte fixed at
 * construction. invoke builds a fresh copy through create, with the same stage and view model and
 * the caller's continuation, then runs invokeSuspend on that copy. The bodies share only the view
 * model's state: its port pool, its rclone client, and the remote and availability states they
 * update. Stage 0 launches a stage 11 task and stage 1 hands a pending request to an
 * SftpActionTask, so some stages exist only to start work elsewhere.
 */
package unnamed;

import android.util.Log;

import java.util.List;

import org.json.JSONObject;
import kotlin.coroutines.Continuation;
import kotlin.Unit;
import kotlinx.coroutines.CoroutineScope;
import kotlin.jvm.functions.Function2;

public final class SftpRemoteTask extends ContinuationImpl3 implements Function2 {
    /**
     * Selects the body in create, invoke and invokeSuspend; 0 to 18 each have their own case, and
     * every other value runs the default body.
     */
    public final byte stage;
    /**
     * Passed on to every copy made by create and to the tasks that stages 0 and 1 launch.
     */
    public final SftpViewModel viewModel;
    public SftpRemoteTask(SftpViewModel viewModel, Continuation continuation, byte stage) {
        super(2, continuation);
        this.stage = stage;
        this.viewModel = viewModel;
    }
    /**
     * Returns a new task with this stage and view model but the given continuation; obj is
     * ignored, so no receiver is kept. Any stage outside 0 to 18, for example 25, comes back as
     * stage 19, which runs the same default body.
     */
    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        byte i = this.stage;
        SftpViewModel viewModel = this.viewModel;
        switch ( i ) {
            case 0:
                return new SftpRemoteTask(viewModel, continuation, (byte) 0);
            case 1:
                return new SftpRemoteTask(viewModel, continuation, (byte) 1);
            case 2:
                return new SftpRemoteTask(viewModel, continuation, (byte) 2);
            case 3:
                return new SftpRemoteTask(viewModel, continuation, (byte) 3);
            case 4:
                return new SftpRemoteTask(viewModel, continuation, (byte) 4);
            case 5:
                return new SftpRemoteTask(viewModel, continuation, (byte) 5);
            case 6:
                return new SftpRemoteTask(viewModel, continuation, (byte) 6);
            case 7:
                return new SftpRemoteTask(viewModel, continuation, (byte) 7);
            case 8:
                return new SftpRemoteTask(viewModel, continuation, (byte) 8);
            case 9:
                return new SftpRemoteTask(viewModel, continuation, (byte) 9);
            case 10:
                return new SftpRemoteTask(viewModel, continuation, (byte) 10);
            case 11:
                return new SftpRemoteTask(viewModel, continuation, (byte) 11);
            case 12:
                return new SftpRemoteTask(viewModel, continuation, (byte) 12);
            case 13:
                return new SftpRemoteTask(viewModel, continuation, (byte) 13);
            case 14:
                return new SftpRemoteTask(viewModel, continuation, (byte) 14);
            case 15:
                return new SftpRemoteTask(viewModel, continuation, (byte) 15);
            case 16:
                return new SftpRemoteTask(viewModel, continuation, (byte) 16);
            case 17:
                return new SftpRemoteTask(viewModel, continuation, (byte) 17);
            case 18:
                return new SftpRemoteTask(viewModel, continuation, (byte) 18);
            default:
                return new SftpRemoteTask(viewModel, continuation, (byte) 19);
        }
    }
    /**
     * Each call runs a fresh copy from create, so this instance's own continuation is not used
     * here. Stages 0, 1, 11, 15, 16 and the default discard the body's result and return Unit. The
     * others return it as is: the boxed port from stages 2 to 10 and 12 to 14, or the status and
     * version values from 17 and 18.
     */
    @Override
    public final Object invoke(Object obj, Object obj2) {
        byte i = this.stage;
        Unit unit = Unit.INSTANCE;
        switch ( i ) {
            case 0:
                ((SftpRemoteTask) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(unit);
                return unit;
            // Stage 1 casts its receiver to ChannelScope rather than CoroutineScope, so a caller
            // must pass that type or the cast throws ClassCastException.
            case 1:
                ((SftpRemoteTask) create((ChannelScope) obj, (Continuation) obj2)).invokeSuspend(unit);
                return unit;
            case 2:
                return ((SftpRemoteTask) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(unit);
            case 3:
                return ((SftpRemoteTask) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(unit);
            case 4:
                return ((SftpRemoteTask) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(unit);
            case 5:
                return ((SftpRemoteTask) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(unit);
            case 6:
                return ((SftpRemoteTask) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(unit);
            case 7:
                return ((SftpRemoteTask) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(unit);
            case 8:
                return ((SftpRemoteTask) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(unit);
            case 9:
                return ((SftpRemoteTask) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(unit);
            case 10:
                return ((SftpRemoteTask) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(unit);
            case 11:
                ((SftpRemoteTask) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(unit);
                return unit;
            case 12:
                return ((SftpRemoteTask) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(unit);
            case 13:
                return ((SftpRemoteTask) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(unit);
            case 14:
                return ((SftpRemoteTask) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(unit);
            case 15:
                ((SftpRemoteTask) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(unit);
                return unit;
            case 16:
                ((SftpRemoteTask) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(unit);
                return unit;
            case 17:
                return ((SftpRemoteTask) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(unit);
            case 18:
                return ((SftpRemoteTask) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(unit);
            default:
                ((SftpRemoteTask) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(unit);
                return unit;
        }
    }
    /**
     * Every body hands the resumed value to AppUtils2.throwIfError before its own work. No body
     * has a suspension point, so each one returns its result on its first pass.
     */
    @Override
    public final Object invokeSuspend(Object obj) {
        switch ( this.stage ) {
            case 0: {
                AppUtils2.throwIfError( obj );
                SftpViewModel viewModel = this.viewModel;
                ViewModelCoroutineScope scope = ViewModelScopes.of( viewModel );
                SchedulerDispatcher dispatcher = DispatcherRegistry.defaultDispatcher;
                // Checks remote availability on the IO dispatcher.
                CoroutineLaunchers.launch( scope, IoDispatcher.shared, null, new SftpRemoteTask( viewModel, null, (byte) 11 ), 2 );
                // Returns at once; the availability answer arrives later, when the launched task
                // writes remotesAvailable.
                return Unit.INSTANCE;
            }
            case 1: {
                AppUtils2.throwIfError( obj );
                SftpViewModel viewModel = this.viewModel;
                // Takes the request and leaves null in its place, so a second stage 1 run finds
                // nothing and launches nothing.
                PendingRequest pending = (PendingRequest) viewModel.pendingRequest.ref.getAndSet( null );
                if (pending != null) {
                    ViewModelCoroutineScope scope = ViewModelScopes.of( viewModel );
                    SchedulerDispatcher dispatcher = DispatcherRegistry.defaultDispatcher;
                    // The taken request goes to an SftpActionTask on the main dispatcher, in the
                    // view model's scope.
                    CoroutineLaunchers.launch( scope, MainDispatcherHolder.dispatcher, null, new SftpActionTask( viewModel, pending, null, (byte) 27 ), 2 );
                }
                return Unit.INSTANCE;
            }
            case 2: {
                AppUtils2.throwIfError( obj );
                // Stages 2 to 10 and 12 to 14 do the same thing: take the next port from the view
                // model's port pool and return it boxed as an Integer.
                int port = PortFinder.nextPort( this.viewModel.portPool );
                return new Integer(port);
            }
            case 3: {
                AppUtils2.throwIfError( obj );
                int port2 = PortFinder.nextPort( this.viewModel.portPool );
                return new Integer(port2);
            }
            case 4: {
                AppUtils2.throwIfError( obj );
                int port3 = PortFinder.nextPort( this.viewModel.portPool );
                return new Integer(port3);
            }
            case 5: {
                AppUtils2.throwIfError( obj );
                int port4 = PortFinder.nextPort( this.viewModel.portPool );
                return new Integer(port4);
            }
            case 6: {
                AppUtils2.throwIfError( obj );
                int port5 = PortFinder.nextPort( this.viewModel.portPool );
                return new Integer(port5);
            }
            case 7: {
                AppUtils2.throwIfError( obj );
                int port6 = PortFinder.nextPort( this.viewModel.portPool );
                return new Integer(port6);
            }
            case 8: {
                AppUtils2.throwIfError( obj );
                int port7 = PortFinder.nextPort( this.viewModel.portPool );
                return new Integer(port7);
            }
            case 9: {
                AppUtils2.throwIfError( obj );
                int port8 = PortFinder.nextPort( this.viewModel.portPool );
                return new Integer(port8);
            }
            case 10: {
                AppUtils2.throwIfError( obj );
                int port9 = PortFinder.nextPort( this.viewModel.portPool );
                return new Integer(port9);
            }
            case 11: {
                AppUtils2.throwIfError( obj );
                SftpViewModel viewModel = this.viewModel;
                RcloneClient rclone = viewModel.rclone;
                FileOpenMode remotesAvailable = viewModel.remotesAvailable;
                boolean available;
                try {
                    // The client is made ready before it is asked for remotes.
                    rclone.ensureReady();
                    // Availability is true only when the client lists at least one remote: two
                    // remotes give true, an empty list gives false.
                    available = !rclone.listRemotes().isEmpty();
                } catch (Exception e) {
                    LogUtils.logWithPrefix( "rclone remotes availability check failed: ", e.getMessage(), "SftpViewModel" );
                    available = false;
                }
                Boolean availableValue = available;
                // The Boolean is written on every run, whether the check succeeded or failed.
                remotesAvailable.updateState( null, availableValue );
                return Unit.INSTANCE;
            }
            case 12: {
                AppUtils2.throwIfError( obj );
                int port10 = PortFinder.nextPort( this.viewModel.portPool );
                return new Integer(port10);
            }
            case 13: {
                AppUtils2.throwIfError( obj );
                int port11 = PortFinder.nextPort( this.viewModel.portPool );
                return new Integer(port11);
            }
            case 14: {
                AppUtils2.throwIfError( obj );
                int port12 = PortFinder.nextPort( this.viewModel.portPool );
                return new Integer(port12);
            }
            case 15: {
                SftpViewModel viewModel = this.viewModel;
                RcloneClient rclone = viewModel.rclone;
                // Here the error check comes after the view model and client are read, unlike the
                // other bodies.
                AppUtils2.throwIfError( obj );
                try {
                    rclone.ensureReady();
                    FileOpenMode remotes = viewModel.remotes;
                    List listRemotes = rclone.listRemotes();
                    // The remotes state receives the client's list exactly as it is returned.
                    remotes.updateState(null, listRemotes);
                } catch (Exception e) {
                    // On failure the exception is logged and remotes keeps its previous value,
                    // unlike stage 11, which writes a result on every run.
                    Log.e("SftpViewModel", "Failed to list remotes", e);
                }
                return Unit.INSTANCE;
            }
            case 16:
                AppUtils2.throwIfError( obj );
                // Shuts the view model's rclone client down and returns Unit.
                this.viewModel.rclone.shutdown();
                return Unit.INSTANCE;
            case 17:
                AppUtils2.throwIfError( obj );
                // Returns the client's status value unchanged; invoke passes it on to the caller.
                return this.viewModel.rclone.status();
            case 18:
                AppUtils2.throwIfError( obj );
                // Returns the client's version value unchanged; invoke passes it on to the caller.
                return this.viewModel.rclone.version();
            // Stage 19 and any other unmatched stage stop the client's current serve, if it has
            // one.
            default: {
                AppUtils2.throwIfError(obj);
                RcloneClient rclone = this.viewModel.rclone;
                String serveId = rclone.serveId;
                // With no serve id there is nothing to stop, and the client is not called.
                if (serveId != null) {
                    try {
                        // The stop request carries the serve id under the key "id".
                        JSONObject put = new JSONObject().put("id", serveId);
                        rclone.runCommand("serve/stop", put);
                    } catch (Exception unused) {
                        // Stopping is best effort; the id is cleared regardless.
                    }
                    // The id is cleared after the attempt, so a later run does not try to stop the
                    // same serve again.
                    rclone.serveId = null;
                }
                return Unit.INSTANCE;
            }
        }
    }

}
