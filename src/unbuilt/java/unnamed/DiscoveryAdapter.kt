/*
 * One class fills many callback roles. Each constructor stores in target the object that its role
 * works on, such as an arc segment grid, an NsdManager, a task, a counter, a handler or a factory.
 * Most methods cast target to the type they expect, so a method works only on an instance built by
 * the matching constructor; anything else fails the cast. The slot methods share a lock order with
 * each other, and discover expects target to be another adapter that holds the NsdManager.
 */
package unnamed

import android.content.Context
import android.net.nsd.NsdManager
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import android.util.Log
import android.view.MenuItem
import androidx.appcompat.widget.ActionMenuView
import com.google.android.material.bottomsheet.BottomSheetBehavior
import java.io.ByteArrayInputStream
import java.io.IOException
import java.util.ArrayList
import java.util.Objects
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicInteger
import java.util.concurrent.locks.ReentrantLock
import sh.haven.rclone.binding.ocbridge.Conn
import sh.haven.rclone.binding.ocbridge.Listener

open class DiscoveryAdapter :
    ActionModeCallback2, ActionModeCallback, Base64Codec, ClickHandler,
    ServerAuthWrapper, Callback5, ChunkReader, FloatPairHandler {
    @JvmField
    var target: Any? = null

    /**
     * Builds one row of ArcSegment for each interval between consecutive times, with one segment
     * per coordinate pair. For example, 3 times and points of 4 floats give 2 rows of 2 segments.
     */
    constructor(arcModes: IntArray, times: FloatArray, points: Array<FloatArray>) {
        val count = times.size - 1
        val segments = arrayOfNulls<Array<ArcSegment?>>(count)
        var lastMode = 1
        var mode = 1
        for (index in 0 until count) {
            // mode 3 alternates between 1 and 2 starting from the previous segment
            when (arcModes[index]) {
                // Arc modes 0, 4 and 5 set the segment mode to 3, 4 and 5 without touching
                // lastMode. So modes [1, 0, 3] give segment modes 1, 3 and 2.
                0 -> mode = 3
                1 -> {
                    lastMode = 1
                    mode = lastMode
                }
                2 -> {
                    lastMode = 2
                    mode = lastMode
                }
                3 -> {
                    lastMode = if (lastMode != 1) 1 else 2
                    mode = lastMode
                }
                4 -> mode = 4
                5 -> mode = 5
            }
            val start = points[index]
            val end = points[index + 1]
            val startTime = times[index]
            val endTime = times[index + 1]
            // The pair count is size / 2 rounded up; a point of 4 floats gives 2 pairs.
            val pairs = start.size / 2 + start.size % 2
            val row = arrayOfNulls<ArcSegment>(pairs)
            for (pair in 0 until pairs) {
                val k = pair * 2
                row[pair] = ArcSegment(mode, startTime, endTime, start[k], start[k + 1], end[k], end[k + 1])
            }
            segments[index] = row
        }
        // target becomes an array of segment rows, indexed by interval.
        target = segments
    }

    constructor(target: Any?) {
        this.target = target
    }

    constructor(context: Context, flag: Byte) {
        // Flag 5 wraps a second adapter built with flag 4, which holds the NsdManager. This
        // nesting is what discover expects, since it reads target.target.
        if (flag.toInt() == 5) {
            target = DiscoveryAdapter(context, 4.toByte())
        } else {
            // "servicediscovery" is the value of Context.NSD_SERVICE. The !! throws if the service
            // is absent.
            val systemService = context.getSystemService("servicediscovery")
            target = systemService!! as NsdManager
        }
    }

    constructor(importBinders: Int, value: Long, unit: TimeUnit) {
        target = BaseTask(TaskScheduler.INSTANCE, importBinders, value, unit)
    }

    constructor(importBinders: Byte) {
        // Codes 1, 13 and 29 store a dispatcher bound to this, a counter starting at 0, or a
        // handler on the main looper. Every other code builds the composite factory.
        when (importBinders.toInt()) {
            1 -> {
                target = ArgsDispatcher(this)
            }
            13 -> {
                target = AtomicInteger(0)
            }
            29 -> {
                target = CanvasState.mainHandler(Looper.getMainLooper())
            }
            else -> {
                val parserFactory = ParserFactory.INSTANCE
                var factory: Mapper?
                try {
                    // Looks up the protobuf descriptor factory through reflection. Any exception,
                    // such as a missing class, falls back to the shared fallbackFactory. The
                    // composite lists the static factory first and this one second.
                    factory = Class.forName("com.google.protobuf.DescriptorMessageInfoFactory")
                        .getDeclaredMethod("getInstance").invoke(null) as Mapper?
                } catch (e: Exception) {
                    factory = fallbackFactory
                }
                val factories = arrayOf<Mapper?>(StaticInfoFactory.instance, factory)
                val composite = CompositeFactory()
                composite.factories = factories
                val charset = ByteStrings.charset
                target = composite
            }
        }
    }

    constructor(bottomSheetBehavior: BottomSheetBehavior<*>) {
        target = bottomSheetBehavior
        DebuggerMetadata(this, 1.toByte())
    }

    constructor()

    open fun translateBy(x: Float, y: Float) {
        (target as ContextHolder).canvas().translate(x, y)
    }

    @Throws(IOException::class)
    open fun writeGroup(
        n: Int,
        m: Any?,
        s: ProtoMessageSerializer?
    ) {
        // Writes a group with the protobuf group encoding: a start tag (wire type 3), the message
        // body, then an end tag (wire type 4), all under field number n.
        val writer = target as ByteWriter
        val message = m as SerializableMessage?
        writer.writeTag(n, 3)
        s!!.writeTo(message, writer.buffer)
        writer.writeTag(n, 4)
    }

    open fun writeMessage(
        n: Int,
        m: Any?,
        s: MessageSchema?
    ) {
        val message = m as LiteMessage
        val sink = target as Sink2
        // Wire type 2 is length-delimited, so the length from message.source(s) is written before
        // the body.
        sink.writeTag(n, 2)
        sink.writeLength(message.source(s))
        s!!.write(message, this)
    }

    override fun setState(
        mode: MenuModel?,
        isActive: Boolean
    ) {
        // Closing a submenu closes the whole menu tree from its root before the state is forwarded
        // to the presenter's callback, if there is one.
        if (mode is SubMenuModel) {
            mode.parentMenu.rootMenu().close(false)
        }
        val callback = (target as MenuPresenterBase).callback
        callback?.setState(mode, isActive)
    }

    /**
     * Returns true at the first provider whose handleSelection returns true. It returns false when
     * there is no listener or no provider handles the item.
     */
    override fun onActionItemClicked(mode: MenuModel?, item: MenuItem): Boolean {
        val listener = (target as ActionMenuView).B
        if (listener != null) {
            for (entry in (listener as ToolbarMenuCallback).owner.menuHost.providers) {
                if (entry.provider.handleSelection()) return true
            }
        }
        return false
    }

    override fun read(
        p1: ChunkSource,
        p2: Long,
        p4: LayoutDir,
        p5: Long
    ): Long {
        // The packed sizes hold x in the high 32 bits and y in the low 32 bits. x is aligned using
        // the layout direction and y always as if left-to-right. The result packs x high and y low
        // again, so a measured size of (10, 20) offsets left by 10 and top by 20.
        val measuredSize: Long = ((target as ValueProducer).produce() as OffsetValue).packed
        val x = CommonUtils.alignPosition(
            p1.left + (measuredSize shr 32).toInt(), (p5 shr 32).toInt(), (p2 shr 32).toInt(), p4 == LayoutDir.Ltr
        )
        return (CommonUtils.alignPosition(
            p1.top + (measuredSize and 0xFFFFFFFFL).toInt(), (p5 and 0xFFFFFFFFL).toInt(), (p2 and 0xFFFFFFFFL).toInt(), true
        ).toLong() and 0xFFFFFFFFL) or (x.toLong() shl 32)
    }

    override fun close() {
        try {
            (target as Listener).close()
        } catch (e: Throwable) {
            // errors while closing are ignored
        }
    }

    /**
     * Drops only the pending callbacks tokened with this menu.
     */
    override fun cancelPending(mode: MenuModel?, item: MenuItem) {
        (target as CascadingPopup).handler.removeCallbacksAndMessages(mode)
    }

    override fun animateFling(
        scope: FlingScope,
        velocity: Float,
        targetValue: Float,
        onFrame: ValueProvider,
        continuation: FlingContinuation
    ): Any? {
        // Runs a decay animation with target as its fling spec. A suspension marker is returned as
        // is; otherwise the outcome is an AnimationOutcome.
        val outcome = Preconditions.animateDecay(
            scope, velocity, MutableStates.createAnimatable(28, 0.0f, targetValue), target as FlingSpec, onFrame, continuation
        )
        if (outcome === CoroutineSingletons.COROUTINE_SUSPENDED) {
            return outcome
        }
        return outcome as AnimationOutcome
    }

    override fun accept(): Accept? {
        val conn: Conn?
        try {
            conn = (target as Listener).accept()
        } catch (e: Exception) {
            Logger.error("AnyConnect accept failed: ${e.message}", e)
            return null
        }
        // An exception from accept is logged and gives null, while a null connection makes
        // requireNonNull throw.
        return ConnectionSession(Objects.requireNonNull(conn))
    }

    override fun onTabSelected(tab: Int) {
    }

    override fun onDestroyActionMode(mode: MenuModel) {
        val callback = (target as ActionMenuView).w
        callback?.onDestroyActionMode(mode)
    }

    override fun onTabReselected(tab: Int) {
    }

    override fun onTabScrolled(
        position: Int,
        positionOffset: Float
    ) {
    }

    override fun schedulePending(mode: MenuModel?, item: MenuEntry?) {
        // Clears all pending hover callbacks, then finds the menu among those shown. If it is
        // absent, nothing is scheduled. Otherwise a HoverRunnable for the next shown menu, or null
        // if this menu is last, is posted 200 ms later, tokened by the menu. With shown [A, B],
        // hovering A passes B and hovering B passes null.
        val popup = target as CascadingPopup
        val handler: Handler = popup.handler
        handler.removeCallbacksAndMessages(null)
        val shown = popup.shownMenus
        val size = shown.size
        var index = 0
        while (true) {
            if (index >= size) {
                index = -1
                break
            }
            if (mode === (shown[index] as ShownMenu).menu) {
                break
            }
            index++
        }
        if (index == -1) {
            return
        }
        index++
        val next = if (index < shown.size) shown[index] as ShownMenu else null
        handler.postAtTime(HoverRunnable(this, next, item, mode), mode, SystemClock.uptimeMillis() + 200L)
    }

    override fun accepts(mode: MenuModel): Boolean {
        val presenter = target as MenuPresenterBase
        // The root menu is never accepted; submenus are decided by the callback, and with no
        // callback the answer is false.
        if (mode !== presenter.menu) {
            (mode as SubMenuModel).item
            val callback = presenter.callback
            if (callback != null) {
                return callback.accepts(mode)
            }
        }
        return false
    }

    open fun onEvent(
        type: Int,
        userHandle: NodeInfo?,
        entity: String?,
        interval: Bundle?
    ) {
    }

    /**
     * Starts discovery of serviceType and waits up to timeoutMillis for the listener to complete
     * the signal, resuming through a DiscoveryFrame. Discovery is stopped on every exit, and
     * errors from stopping are ignored. An IllegalStateException is logged and returns null, while
     * other throwables are rethrown.
     */
    open fun discover(timeoutMillis: Long, continuation: ContinuationFrame, serviceType: String?): Any? {
        val nsdManager = (target as DiscoveryAdapter).target as NsdManager
        val frame: DiscoveryFrame
        // A sign bit in the label marks the frame as being resumed; it is cleared before dispatch.
        if (continuation is DiscoveryFrame && (continuation.label and Int.MIN_VALUE) != 0) {
            frame = continuation
            frame.label -= Int.MIN_VALUE
        } else {
            frame = DiscoveryFrame(this, continuation)
        }
        var result = frame.result
        var type = serviceType
        var signal: CompletionSignal? = null
        val listener: ServiceDiscoveryListener
        when (frame.label) {
            0 -> {
                Preconditions.throwIfError(result)
                signal = CompletionSignal()
                listener = ServiceDiscoveryListener(this, signal, 0.toByte())
                // Protocol value 1 is NsdManager.PROTOCOL_DNS_SD.
                nsdManager.discoverServices(type!!, 1, listener)
            }
            1 -> {
                listener = frame.listener!!
                type = frame.serviceType
            }
            else -> {
                Errors.throwError("call to 'resume' before 'invoke' with coroutine")
                return null
            }
        }
        val found: DiscoveredService?
        try {
            try {
                if (frame.label == 0) {
                    val waiter = DiscoveryWaiter(signal, null, 0.toByte())
                    // The type and listener are saved in the frame because the locals are gone
                    // after a suspension, and label 1 reads them back.
                    frame.serviceType = type
                    frame.listener = listener
                    frame.label = 1
                    result = Timeouts.awaitWithin(timeoutMillis, waiter, frame)
                    if (result === CoroutineSingletons.COROUTINE_SUSPENDED) {
                        return result
                    }
                } else {
                    Preconditions.throwIfError(result)
                }
                found = result as DiscoveredService?
            } catch (e: IllegalStateException) {
                Log.w("AdbPairingDiscovery", "adb mDNS discovery (" + type + "): " + e.message)
                try {
                    nsdManager.stopServiceDiscovery(listener)
                } catch (ignored: Throwable) {
                }
                return null
            }
        } catch (e: Throwable) {
            try {
                nsdManager.stopServiceDiscovery(listener)
            } catch (ignored: Throwable) {
            }
            throw e
        }
        try {
            nsdManager.stopServiceDiscovery(listener)
        } catch (ignored: Throwable) {
        }
        return found
    }

    open fun createItem(index: Int): NodeInfo? = null

    open fun requestDiscovery() {
        target as RequestToken
    }

    /**
     * Takes the list lock and then the slot's own lock, the same order setSlotContent uses, and
     * removes the slot while holding both. An index out of range throws, and the finally blocks
     * release whatever was locked.
     */
    open fun removeSlot(n: Int) {
        val lockedList = target as LockedList
        val lock = lockedList.lock as ReentrantLock
        val items = lockedList.items as ArrayList<Any?>
        lock.lock()
        try {
            val spanList2 = items[n] as LockedSpanList

            val lock2 = spanList2.lock
            lock2.lock()
            try {
                items.removeAt(n)
            } finally {
                lock2.unlock()
            }
        } finally {
            lock.unlock()
        }
    }

    open fun getSlot(index: Int): NodeInfo? = null

    open fun observeLoadState(): StateValue {
        val loader = AsyncLoader.get()
        // A load state of 1 gives a constant true. Otherwise a false state is returned, and it is
        // handed to the registered LoadCallback.
        if (loader.loadState() == 1) {
            return ConstantState(true)
        }
        val state = StateFactory.create(false)
        loader.registerCallback(LoadCallback(state, this))
        return state
    }

    /**
     * Shrinks the stored size by the insets and moves the origin to (left, top). A size of 100x50
     * with insets 10, 5, 10, 5 becomes 80x40. A negative result is logged but still stored.
     */
    open fun setBounds(left: Float, top: Float, right: Float, bottom: Float) {
        val fx1 = target as ContextHolder
        val canvas1: Canvas = fx1.canvas()
        val width = Float.fromBits((fx1.size() shr 32).toInt()) - (right + left)
        val height = Float.fromBits((fx1.size() and 0xFFFFFFFFL).toInt()) - (bottom + top)
        val bits = width.toRawBits().toLong() shl 32 or (height.toRawBits().toLong() and 0xFFFFFFFFL)
        if (!(Float.fromBits((bits shr 32).toInt()) >= 0f) || !(Float.fromBits((bits and 0xFFFFFFFFL).toInt()) >= 0f))
            DebugLog.log("Width and height must be greater than or equal to zero")
        fx1.setSize(bits)
        canvas1.translate(left, top)
    }

    @Throws(IOException::class)
    open fun parseInput(input: ByteArrayInputStream): MimeMessage {
        try {
            val message = createHeaders()
            val config = target as MimeConfig?
            val effectiveConfig = config ?: MimeConfig.DEFAULT
            val policy = DecodePolicy.DEFAULT
            val fieldBuilder = FieldBuilder(null, FieldRegistry.DEFAULT, policy)
            val bodyFactory = BodyFactory(true)
            val parser = MimeParser(effectiveConfig, policy, fieldBuilder)
            val tokens = parser.tokenizer as TokenStream
            parser.handler = MessageBuilder(message, bodyFactory)
            parser.contentDecoding = true
            tokens.recursionMode = 1
            val current = tokens.currentEntity
            if (current != null) {
                current.setRecursionMode(1)
            }
            parser.parse(input)
            // reset the parser's buffers after reading
            val buffer = tokens.rootStream.bufferState
            buffer.readIndex = 0
            buffer.writeIndex = 0
            buffer.cleared = true
            val chunk = tokens.lineReader.chunk
            (chunk.sink as ChunkSink).reset(0, chunk.bytes as ByteArray)
            return message
        } catch (e: MimeFormatException) {
            throw MessageParseException(e)
        }
    }

    open fun onCommand(
        n: Int,
        m: Int,
        data: Bundle?
    ): Boolean = false

    /**
     * The pivot packs float x in the high 32 bits and y in the low 32 bits. Translating to it,
     * rotating, and translating back turns the canvas about that point.
     */
    open fun rotateAbout(pivot: Long, degrees: Float) {
        val canvas0: Canvas = (target as ContextHolder).canvas()
        val x = Float.fromBits((pivot shr 32).toInt())
        val y = Float.fromBits((pivot and 0xFFFFFFFFL).toInt())

        canvas0.translate(x, y)
        canvas0.rotate(degrees)
        canvas0.translate(-x, -y)
    }

    open fun scaleAbout(scaleX: Float, scaleY: Float, pivot: Long) {
        val canvas0: Canvas = (target as ContextHolder).canvas()
        val x = Float.fromBits((pivot shr 32).toInt())
        val y = Float.fromBits((pivot and 0xFFFFFFFFL).toInt())
        canvas0.translate(x, y)
        canvas0.scale(scaleX, scaleY)
        canvas0.translate(-x, -y)
    }

    /**
     * Grows the list until index n exists, seeding each new slot with a DelayHelper entry; from
     * size 1, n = 3 adds 3 slots. The slot's items are then replaced under the slot lock, which is
     * taken after the list lock.
     */
    open fun setSlotContent(n: Int, m: List<Any?>?) {
        val lockedList = target as LockedList
        val lock = lockedList.lock as ReentrantLock
        val list = lockedList.items as ArrayList<Any?>

        lock.lock()
        try {
            while (list.size <= n) {
                val spanList = ArrayList<Any?>()

                spanList.add(DelayHelper.wrap(0, 5L))
                list.add(LockedSpanList(spanList))
            }
            val spanList2 = list[n] as LockedSpanList

            val lock2 = spanList2.lock

            lock2.lock()
            try {
                spanList2.items = m
            } finally {
                lock2.unlock()
            }
        } finally {
            lock.unlock()
        }
    }

    companion object {
        @JvmField
        val fallbackFactory = StaticInfoFactory(1.toByte())

        /**
         * Builds an empty message whose header holds only the field "MIME-Version: 1.0".
         */
        @JvmStatic
        fun createHeaders(): MimeMessage {
            val message = MimeMessage()
            val header = MimeHeader()
            message.header = header
            val version = RawHeaderField("MIME-Version", "1.0")
            val policy = DecodePolicy.DEFAULT
            header.addField(VersionField(version, policy))
            return message
        }
    }
}
