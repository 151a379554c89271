package unnamed

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationSpec
import androidx.compose.animation.core.AnimationVector1D
import kotlin.Function2
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.withContext
import kotlin.coroutines.CoroutineContext

// The names SyncContinuation's variants use. Variants 0 (the backup auto-sync collector), 2 (a
// desktop's custom command) and 7 (a scale animation) have callers; variants 1, 3, 4, 5 and 6 are
// built only by SyncContinuation.create from another instance of the same variant, which nothing
// in the tree constructs: their types are written from the calls those bodies make, as interfaces
// that nothing in the build implements yet.

/** A Float held by Compose's Animatable, animated from coroutine frames (SyncContinuation variant 7). */
class FloatReceiver(@JvmField val animatable: Animatable<Float, AnimationVector1D>) {
    companion object {
        /**
         * Animatable.animateTo(target, spec) run with the caller's frame: COROUTINE_SUSPENDED or its
         * result. [mask] is the defaults mask of the call: the initial velocity and the end block
         * are always the defaults here.
         */
        @JvmStatic
        fun animateTo(receiver: FloatReceiver, target: Float, spec: AnimationSpec<Float>, continuation: Continuation<Any?>, mask: Int): Any? {
            val run: suspend () -> Any? = { receiver.animatable.animateTo(target, spec) }
            return run.startCoroutineUninterceptedOrReturn(continuation)
        }
    }
}

/** Variant 1: what its block runs against. */
interface ClusterScope {
    suspend fun run(flag: Boolean, block: suspend (Any?) -> Any?): Any?
}

/** Variant 1's producer (passed as null). */
interface ProducerHandle

/** Variant 1's body: [block] run on [scope] with [flag], inside its own coroutine scope (ClusterTasks.launchScope). */
class ClusterTask(
    @JvmField val flag: Boolean,
    @JvmField val scope: ClusterScope,
    @JvmField val block: Function2<Any?, Any?, Any?>,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<Any?>?,
) : suspend (CoroutineScope) -> Any? {
    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(p1: CoroutineScope): Any? = scope.run(flag, block as suspend (Any?) -> Any?)
}

object ClusterTasks {
    /** kotlinx.coroutines' coroutineScope(task) run with the caller's frame. */
    @JvmStatic
    fun launchScope(task: ClusterTask, continuation: Continuation<Any?>): Any? {
        val run: suspend () -> Any? = { coroutineScope { task(this) } }
        return run.startCoroutineUninterceptedOrReturn(continuation)
    }
}

/** kotlinx.coroutines' withContext run with the caller's frame. */
object ContextSwitcher {
    @JvmStatic
    fun withContext(context: CoroutineContext, block: suspend (CoroutineScope) -> Any?, continuation: Continuation<Any?>): Any? {
        val run: suspend () -> Any? = { withContext(context) { block(this) } }
        return run.startCoroutineUninterceptedOrReturn(continuation)
    }
}

/** Variant 3: an import of [entry]'s bytes through [service] under [label]. */
interface ImportJob {
    val service: ImportService
    val entry: ImportEntry
    val label: String
    val enabled: Boolean
}

interface ImportEntry {
    val name: String
    val data: Any?
}

interface ImportService {
    suspend fun import(label: String, name: String, bytes: ByteArray, data: Any?, flag: Boolean, enabled: Boolean): Any?
}

/** Variant 3's body, run on the IO dispatcher: the import handed to [service]. */
class ImportBlock(
    @JvmField val service: ImportService,
    @JvmField val label: String,
    @JvmField val name: String,
    @JvmField val bytes: ByteArray,
    @JvmField val data: Any?,
    @JvmField val flag: Boolean,
    @JvmField val enabled: Boolean,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<Any?>?,
) : suspend (CoroutineScope) -> Any? {
    override suspend fun invoke(p1: CoroutineScope): Any? = service.import(label, name, bytes, data, flag, enabled)
}

/** Variant 4: a value state read and written by the effect. */
interface MutableValue {
    fun getValue(): Any?
    fun setValue(value: Any?)
}

/** Variant 5: a list's owner, whose store saves the whole list. */
interface ListOwner {
    val store: ListStore
}

interface ListStore {
    /** Saves [list] with [flag], run with the caller's frame: COROUTINE_SUSPENDED or its result. */
    fun save(list: ArrayList<*>, flag: Boolean, continuation: Continuation<Any?>): Any?
}

/** Variant 6: an item of [ItemStore], by id. */
interface ItemRef {
    val id: String
}

interface ItemStore {
    suspend fun update(id: String, flag: Boolean)
}

/** Variant 6: the store an [ItemUpdater] writes to. */
class StoreAdapter(@JvmField val store: ItemStore, @JvmField val kind: Int)

/** Variant 6's update of one item through [adapter]'s store. */
class ItemUpdater(@JvmField val adapter: StoreAdapter, @Suppress("UNUSED_PARAMETER") completion: Continuation<Any?>?) {
    /** The store's update of item [id] with [flag], run with the caller's frame. */
    fun apply(continuation: Continuation<Any?>, id: String, flag: Boolean): Any? {
        val run: suspend () -> Any? = { adapter.store.update(id, flag) }
        return run.startCoroutineUninterceptedOrReturn(continuation)
    }
}

/** [AppSettingsStore.saveCommand] (variant 2: the desktop screen's custom command) run with the caller's frame: COROUTINE_SUSPENDED or Unit. */
fun AppSettingsStore.saveCommand(command: String, continuation: Continuation<Any?>): Any? {
    val run: suspend () -> Any? = { saveCommand(command) }
    return run.startCoroutineUninterceptedOrReturn(continuation)
}

/**
 * Variant 2: the desktop the screen launches. This version's desktop screen has one desktop, the
 * custom X11 session, which is therefore always the selected one: nothing more is stored.
 */
fun DesktopViewModel.selectDesktop(entry: DesktopEntry) {
    check(entry == DesktopEntry.CUSTOM_X11) { "Desktop $entry is not in the build" }
}
