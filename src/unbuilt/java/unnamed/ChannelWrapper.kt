/*
 * Adapts one FlowCollector class to many unrelated flows. Each instance holds a target object and
 * a kind byte, and every emitted value is cast and applied to that target in the way the kind
 * selects. Kinds 0 to 25 are handled in emit, with 5 and 8 delegating to produce and handleSignal.
 * Every other byte value falls through to removeEntry, which splits again on kind 26 versus the
 * rest. Casts are unchecked, so a target or value of the wrong type for a kind fails with
 * ClassCastException when a value is emitted.
 */
package unnamed

import android.content.Context
import android.os.Build
import android.view.View
import android.widget.Toast
import androidx.compose.runtime.MutableState
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import sh.haven.app.backup.BackupAutoPullWorker
import sh.haven.app.backup.BackupAutoSyncWorker
import java.io.OutputStream
import java.io.PipedOutputStream
import java.util.concurrent.TimeUnit
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

class ChannelWrapper(@JvmField val target: Any, @JvmField val kind: Byte) : FlowCollector<Any?> {

    // The scope argument is accepted for callers that pass one; it is not used.
    constructor(scope: CoroutineScope, target: Any, kind: Byte) : this(target, kind)

    // kind selects which of the merged collector behaviours emit() runs on target.
    override suspend fun emit(value: Any?) {
        when (kind) {
            0.toByte() -> {
                val binding = target as ControllerViewBinding
                // UPSIDE_DOWN_CAKE is API 34, so on older devices this kind does nothing per
                // emission.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
                    UpsideDownCakeCompat.attach(binding.manager(), binding.view as View)
                }
            }
            1.toByte() -> {
                // The value is a toggle: true starts the bridge and false stops it, each time it
                // is emitted.
                val enabled = value as Boolean
                val bridge = target as WebDavAudioBridge
                if (enabled) {
                    bridge.start()
                } else {
                    bridge.stop()
                }
            }
            // The value pairs an enabled flag with an interval in minutes. Disabling cancels the
            // work by its unique name, and enabling enqueues periodic work under that same name
            // with the worker's constraints.
            2.toByte() -> {
                val pair = value as Pair2
                val context = (target as AppContextHolder).context
                val enabled = pair.first as Boolean
                // Going through toInt truncates a fractional interval, e.g. 15.9 becomes 15
                // minutes.
                val minutes = (pair.second as Number).toInt().toLong()
                if (!enabled) {
                    BackupAutoPullWorker.constraints
                    val workManager = WorkManagerHelper.getInstance(context)
                    val cancelTask = CancelWorkTask(workManager, "backup-auto-pull-periodic", true)
                    workManager.taskExecutor.execute(cancelTask)
                } else {
                    BackupAutoPullWorker.constraints
                    val builder = PeriodicWorkBuilder(BackupAutoPullWorker::class.java, minutes, TimeUnit.MINUTES)
                    val constraints = BackupAutoPullWorker.constraints
                    builder.spec.constraints = constraints
                    val request = builder.build()
                    WorkManagerHelper.getInstance(context).enqueueUniquePeriodic("backup-auto-pull-periodic", 3, request)
                }
            }
            // The value is ignored, and each emission triggers one run with the holder's context.
            3.toByte() -> {
                BackupAutoSyncWorker.constraints
                ActionRunner2.run((target as SyncContext).context)
            }
            4.toByte() -> {
                val list = value as List<*>
                val state = (target as ChatContext).state
                // Retries until compareAndSet wins, so an update racing with another writer is
                // reapplied to the newer state instead of being lost.
                while (true) {
                    val current = state.value
                    if (state.compareAndSet(
                            current,
                            ChatUiState.withChanges(current as ChatUiState, null, null, false, false, null, null, list, null, null, null, 7679)
                        )
                    ) break
                }
            }
            5.toByte() -> produce()
            6.toByte() -> {
                val message = value as String
                // Duration 1 is Toast.LENGTH_LONG.
                Toast.makeText(target as Context, message, 1).show()
            }
            7.toByte() -> {
                val emitter = target as Emitter
                // A null item is swapped for FlowSymbols.NULL before delivery. The sink gets the
                // raw continuation and either returns a value at once or suspends and resumes it
                // later.
                val item = value ?: FlowSymbols.NULL
                // The sink takes the continuation as its first argument.
                suspendCoroutineUninterceptedOrReturn<Any?> { continuation ->
                    emitter.sink.deliver(continuation, item)
                }
            }
            8.toByte() -> handleSignal(value as LogEntry)
            9.toByte() -> {
                val event = value as UiEvent
                // Only TextEvent launches work, and any other event type is dropped.
                if (event is TextEvent) {
                    val viewModel = target as SftpViewModel
                    val text = event.text
                    viewModel.viewModelScope.launch(block = LaunchedAction(viewModel, text, null, 7))
                }
            }
            10.toByte() -> {
                val list = value as List<*>
                val viewModel = target as ViewModel2
                // Any Throwable from update is swallowed, so collection continues after a failed
                // update.
                try {
                    viewModel.update(list)
                } catch (e: Throwable) {
                }
            }
            11.toByte() -> {
                val set = value as Set<*>
                (target as JsonParser).items = set
            }
            12.toByte() -> {
                val number = value as Int
                (target as MoshSession).counter.setValue(number)
            }
            13.toByte() -> {
                val fraction = (value as Number).toFloat()
                (target as ResultCallback3).progress.update(fraction)
            }
            14.toByte() -> {
                val windowKey = value as String
                val closer = target as SessionCloser
                // Reads the current value of the sessions flow as a snapshot, and the cast
                // requires the store to expose a MutableStateFlow.
                val items = (closer.repository.store.sessions as MutableStateFlow<*>).value as Iterable<*>
                val matches = ArrayList<TimestampHolder>()
                for (item in items) {
                    val holder = item as TimestampHolder
                    if (holder.target == SessionTarget.APP_WINDOW && holder.ownerKey == windowKey) {
                        matches.add(holder)
                    }
                }
                // Matches are gathered first and closed afterwards, so no close call runs during
                // the walk over the snapshot.
                for (holder in matches) {
                    closer.close(holder)
                }
            }
            15.toByte() -> {
                val bytes = value as ByteArray
                (target as PipedOutputStream).write(bytes)
            }
            16.toByte() -> {
                val bytes = value as ByteArray
                // Each chunk is flushed immediately, whereas kind 15 only writes.
                val output = target as OutputStream
                output.write(bytes)
                output.flush()
            }
            17.toByte() -> {
                val bytes = value as ByteArray
                val transport = target as Transport3
                // Writes are skipped once the transport is closed and for empty arrays.
                if (!transport.closed && bytes.isNotEmpty()) {
                    transport.output.write(bytes, 0, bytes.size)
                }
            }
            18.toByte() -> {
                val dispatcher = target as Dispatcher
                // The emitted value is ignored, and the list is read fresh from the source.
                val list = (dispatcher.source as ValueEmitter).current() as List<*>
                // The comparison is structural: a new but equal list does not notify. lastList
                // remembers the last list that did.
                if (list != dispatcher.lastList) {
                    dispatcher.lastList = list
                    (dispatcher.listener as TaggedDispatcher).notifyChanged()
                }
            }
            19.toByte() -> {
                val event = value as InteractionEvent
                val property = target as IntProperty
                // Enter and Start increment the count, Exit, Stop and Cancel decrement it, and any
                // other event leaves it unchanged. For example, Enter, Start, Cancel leaves a net
                // +1.
                if (event !is EnterEvent && event !is StartEvent) {
                    if (event is ExitEvent || event is StopEvent || event is CancelEvent) {
                        val holder = property as IndexHolder
                        holder.setIntValue(holder.getIntValue() - 1)
                    }
                } else {
                    val holder = property as IndexHolder
                    holder.setIntValue(holder.getIntValue() + 1)
                }
            }
            20.toByte() -> {
                // The value is ignored, and every emission resets the state to
                // ComposeNetworkUi.DEFAULT.
                val state = target as MutableState<Any?>
                val initial = ComposeNetworkUi.DEFAULT
                DefaultLists.EMPTY
                state.setValue(initial)
            }
            21.toByte() -> {
                val event = value as UiEvent
                // Only CloseEvent emits Unit on the view model's events, and other events are
                // ignored.
                if (event is CloseEvent) {
                    (target as SettingsViewModel).events.emit(Unit)
                }
            }
            22.toByte() -> {
                val event = value as UiEvent
                val viewModel = target as EventViewModel
                val pending = viewModel.pendingEvent
                val ref = pending.ref
                // Clears the pending reference only while it still holds this exact event, so a
                // newer pending event is left in place. The event is handled either way.
                while (!ref.compareAndSet(event, null) && ref.get() === event) {}
                viewModel.handleEvent(event)
            }
            23.toByte() -> {
                val error = value as Throwable
                (target as CloseableDisposable).errorSink.accept(error)
            }
            24.toByte() -> {
                val bytes = value as ByteArray
                (target as StringBuilder).append(HexParser.toText(bytes))
            }
            25.toByte() -> {
                (target as SessionPortForwardManager).refresh()
            }
            else -> removeEntry(value as String)
        }
    }

    /**
     * Selects entry.key only when it differs from the current selection. A null state counts as no
     * key, so any non-null key is then selected.
     */
    suspend fun handleSignal(entry: LogEntry) {
        val selector = target as EntrySelector
        val state = selector.current.value as SelectionState?
        val selectedKey = state?.entry?.key
        if (selectedKey != entry.key) {
            selector.select(entry.key)
        }
    }

    /**
     * Connects only when the status is not ActiveStatus, so emissions while already active do
     * nothing.
     */
    suspend fun produce() {
        val scope = target as ClusterScope
        if (scope.connection.status() !is ActiveStatus) {
            scope.connect(true)
        }
    }

    // Failures while dropping an entry are ignored.
    suspend fun removeEntry(s: String) {
        // Reached for every kind outside 0 to 25, including negative bytes. Kind 26 targets an
        // EntryStore and every other such kind a ResticRepositoryRegistry.
        when (kind) {
            26.toByte() -> {
                val store = target as EntryStore
                try {
                    // Normalization sits inside the try, so a key that fails to normalize is
                    // skipped silently.
                    val normalized = EntryStore.normalize(s)
                    store.delete(normalized)
                } catch (e: Throwable) {
                }
            }
            else -> {
                val registry = target as ResticRepositoryRegistry
                try {
                    // Both caches are cleared with the raw key, while the registry entry is
                    // removed by its normalized form. Separate try blocks let the registry removal
                    // run even if cache clearing throws.
                    val cache = registry.cache
                    cache.primary.remove(s)
                    cache.secondary.remove(s)
                } catch (e: Throwable) {
                }
                try {
                    val normalized = ResticRepositoryRegistry.normalize(s)
                    registry.remove(normalized)
                } catch (e: Throwable) {
                }
            }
        }
    }
}
