/*
 * Runs several unrelated roles on one object. The constructor that runs decides what `lock`,
 * `channels` and `remoteChannels` hold, and each method casts them to its own role's types, so
 * calling a method from another role fails with a cast error. In the channel role, one monitor
 * guards a local-id map and a remote-to-local index. Registration, binding, promotion and removal
 * keep these two in step, and `shutdown` blocks new registrations. In the HTTP role the slots hold
 * the call, spec provider and transport connection, and `shutdown` records that the connection
 * failed. In the grid roles, format and version bits are read and cached in the slots, or
 * finder-pattern centres found by cross-checking accumulate in a list.
 */
package unnamed

import java.io.IOException
import java.net.SocketException
import java.util.concurrent.locks.ReentrantLock

/**
 * Shared holder whose three slots and flag are used differently depending on the constructor:
 * a channel registry, an HTTP exchange, a QR bit-matrix parser or a finder pattern search.
 */
class ChannelRegistry {
    /**
     * Holds the monitor for the channel maps in the registry role, the HttpCall in the exchange
     * role, the BitGrid in both grid roles and a ReentrantLock in the sized role. It is final, so
     * the constructor fixes it.
     */
    @JvmField
    val lock: Any

    /**
     * Holds the local-id to channel map, the spec provider, the cached SymbolVersion (null until
     * readVersion succeeds) or the list of pattern centres, depending on the constructor.
     */
    @JvmField
    var channels: Any? = null

    /**
     * Holds the remote-id to local-id index, the transport connection, the cached FormatInfo or
     * the five-entry run counter that detectAlignment refills for each pass.
     */
    @JvmField
    var remoteChannels: Any? = null

    /**
     * Set by closeAllChannels to refuse later registrations and by failConnection to record an I/O
     * failure. appendBit reads it to swap the two coordinates when reading the grid.
     */
    @JvmField
    var shutdown: Boolean = false

    /**
     * Kind 6 builds the channel registry; every other kind gets two lists and starts with the flag
     * set.
     */
    constructor(kind: Byte) {
        when (kind.toInt()) {
            6 -> {
                lock = Any()
                channels = HashMap<Int, RegisteredChannel>()
                remoteChannels = HashMap<Int, Int>()
            }

            else -> {
                lock = Any()
                channels = ArrayList<Any?>()
                remoteChannels = ArrayList<Any?>()
                shutdown = true
            }
        }
    }

    /**
     * In the exchange role the flag starts clear, and failConnection is the only shown path that
     * sets it.
     */
    constructor(call: HttpCall, specProvider: SpecProvider, exchangeCodec: TransportConnection) {
        this.lock = call
        this.channels = specProvider
        this.remoteChannels = exchangeCodec
    }

    /**
     * A kState of 1 builds the format and version reader; any other value builds the
     * finder-pattern search.
     */
    constructor(bitMatrix: BitGrid, kState: Byte) {
        when (kState.toInt()) {
            1 -> {
                val dimension = bitMatrix.height
                // Only dimensions 21, 25, 29 and so on pass: at least 21 and one more than a
                // multiple of 4, matching number * 4 + 17 in readVersion for number 1 and up. So
                // 20 or 23 are rejected.
                if (dimension < 21 || (dimension and 0x03) != 1) {
                    throw xw2.a()
                }
                this.lock = bitMatrix
            }

            else -> {
                this.lock = bitMatrix
                this.channels = ArrayList<PatternCenter>()
                this.remoteChannels = IntArray(5)
            }
        }
    }

    /**
     * In the three-component role the flag starts set.
     */
    constructor(source: SourceComponent, mapping: MappingComponent, sink: SinkComponent) {
        this.lock = source
        this.channels = mapping
        this.remoteChannels = sink
        this.shutdown = true
    }

    /**
     * The sized role keeps one long and one boolean per index, both arrays of length size, guarded
     * by a ReentrantLock rather than a plain monitor.
     */
    constructor(size: Int) {
        this.lock = ReentrantLock()
        this.channels = LongArray(size)
        this.remoteChannels = BooleanArray(size)
    }

    /**
     * Takes over the exchange's connection for direct socket use and returns a bridge bound to
     * this exchange. Only the first call gets past the guard.
     */
    @Throws(SocketException::class)
    fun takeOverSocket(): ReplaceWithLocationBridge? {
        val call = lock as HttpCall
        // timeoutEarlyExit is a one-shot guard; on a later call it is already set and control
        // falls through to the "Check failed." report.
        if (!call.timeoutEarlyExit) {
            call.timeoutEarlyExit = true
            call.timeout.exit()
            // The checks and flag changes run under the call's monitor so they see one consistent
            // state: an exchange present, neither body open, not canceled, and more exchanges
            // still expected.
            synchronized(call) {
                check(call.exchange != null)
                check(!call.requestBodyOpen && !call.responseBodyOpen)
                check(!call.canceled)
                check(call.expectMoreExchanges)
                call.expectMoreExchanges = false
                // Marking both bodies open leaves the call treating this exchange as in use, and
                // clearing expectMoreExchanges keeps further exchanges off the call.
                call.requestBodyOpen = true
                call.responseBodyOpen = true
            }
            val route = (remoteChannels as TransportConnection).getRoute()
            val connection = route as SocketConnection
            // A read timeout of zero makes blocking reads wait without limit, because the socket
            // no longer runs under the exchange's timeout.
            connection.socket.setSoTimeout(0)
            // Marks the connection so it is not handed out for new exchanges.
            connection.noNewExchanges()
            return ReplaceWithLocationBridge(this)
        }
        Preconditions.throwIllegalStateMessage("Check failed.")
        return null
    }

    /**
     * Attaches a remote number to a registered channel that has none yet. The identity check
     * rejects a stale object even if another channel now holds the same local id.
     */
    fun bindRemoteChannel(pendingChannel: IntegerCallback, remoteNumber: Int) {
        synchronized(lock) {
            check(!shutdown) { "Channel registry is disconnected" }
            val get = (channels as HashMap<Int, RegisteredChannel>).get(pendingChannel.localId)
            if (get !== pendingChannel) {
                throw IllegalStateException("Pending local channel ${pendingChannel.localId} is no longer registered")
            }
            if (pendingChannel.remoteId != null) {
                throw IllegalStateException("Pending local channel ${pendingChannel.localId} already has a remote channel")
            }
            // A remote number may map to only one local channel. The index is checked before any
            // state changes, so a failure leaves the channel unbound.
            if ((remoteChannels as HashMap<Int, Int>).get(remoteNumber) != null) {
                throw IllegalStateException("Remote channel $remoteNumber is already registered")
            }
            // Binding and indexing both happen under the lock, so other threads never see one
            // without the other.
            pendingChannel.bindRemote(remoteNumber)
            (remoteChannels as HashMap<Int, Int>).put(remoteNumber, pendingChannel.localId)
        }
    }

    /** Shifts one matrix bit into [b]; the coordinates are swapped when the matrix is read mirrored. */
    fun appendBit(i: Int, i2: Int, b: Int): Int {
        // When shutdown is set the two arguments are passed to the grid in swapped order, reading
        // it transposed.
        val z = if (shutdown) {
            (lock as BitGrid).get(i2, i)
        } else {
            (lock as BitGrid).get(i, i2)
        }
        // Example: b = 5 (binary 101) with a set bit gives 11 (binary 1011); with a clear bit it
        // gives 10.
        return if (z) (b shl 1) or 1 else b shl 1
    }

    suspend fun closeAllChannels(cause: Throwable) {
        // The maps are copied and cleared under the lock, but the sends below run after it is
        // released, since send can suspend.
        val snapshot = synchronized(lock) {
            this.shutdown = true
            val values = (channels as HashMap<Int, RegisteredChannel>).values
            val list = CollectionUtils.toList(values)
            (channels as HashMap<Int, RegisteredChannel>).clear()
            (remoteChannels as HashMap<Int, Int>).clear()
            list
        } as Iterable<Any?>
        for (channel in snapshot) {
            try {
                // Session and request channels are told through their command queues, with codes 3
                // and 4; active channels are closed directly.
                if (channel is SessionState13) {
                    channel.commands.send(RunCommand(SuspendTask(channel, cause, null, 3)))
                } else if (channel is RequestChannel) {
                    channel.commands.send(RunCommand(SuspendTask(channel, cause, null, 4)))
                } else if (channel is ActiveChannel) {
                    channel.close()
                } else {
                    // Any other type counts as an error. Like every failure in this loop, it is
                    // added to cause as suppressed, so one bad channel does not stop the others
                    // from being handled.
                    throw IllegalDirection()
                }
            } catch (th2: Throwable) {
                CommonUtils.addSuppressedSafely(cause, th2)
            }
        }
    }

    /**
     * Returns a new list of only the active channels; pending ones are skipped, and later map
     * changes do not affect the copy.
     */
    fun collectRemoteChannels(): ArrayList<Any?> {
        val arrayList = ArrayList<Any?>()
        synchronized(lock) {
            val values = (channels as HashMap<Int, RegisteredChannel>).values
            for (value in values) {
                if (value is ActiveChannel) {
                    arrayList.add(value)
                }
            }
        }
        return arrayList
    }

    /**
     * Uses the argument as a key of the local-id map and returns null when it is absent or of
     * another type. findViChannel and findWiChannel do the same for their own types.
     */
    fun findUiChannel(remoteNumber: Int): ActiveChannel? {
        var activeChannel: ActiveChannel?
        synchronized(lock) {
            val get = (channels as HashMap<Int, RegisteredChannel>).get(remoteNumber)
            activeChannel = if (get is ActiveChannel) get else null
        }
        return activeChannel
    }

    fun findViChannel(remoteNumber: Int): RequestChannel? {
        var requestChannel: RequestChannel?
        synchronized(lock) {
            val get = (channels as HashMap<Int, RegisteredChannel>).get(remoteNumber)
            requestChannel = if (get is RequestChannel) get else null
        }
        return requestChannel
    }

    fun findWiChannel(remoteNumber: Int): SessionState13? {
        var sessionState: SessionState13?
        synchronized(lock) {
            val get = (channels as HashMap<Int, RegisteredChannel>).get(remoteNumber)
            sessionState = if (get is SessionState13) get else null
        }
        return sessionState
    }

    /**
     * Returns the route when it is a SocketConnection; otherwise it reports "no connection for
     * CONNECT tunnels".
     */
    fun getTunnelConnection(): SocketConnection? {
        val route = (remoteChannels as TransportConnection).getRoute()
        val connection = if (route is SocketConnection) route else null
        return connection ?: run {
            Preconditions.throwIllegalStateMessage("no connection for CONNECT tunnels")
            null
        }
    }

    /**
     * Cross-checks a possible finder pattern vertically, horizontally and diagonally and,
     * when it holds, merges it into a nearby known center or records a new one.
     */
    fun detectAlignment(row: Int, endColumn: Int, patternInfo: IntArray): Boolean {
        // Each pass must succeed for the next to run. The vertical pass yields centerY, the
        // horizontal pass on that row yields centerX, and the diagonal through both must confirm
        // before the centres list is touched.
        val centers = channels as ArrayList<PatternCenter>
        // totalCount is the width of the five horizontal runs that found the candidate; both
        // straight cross-checks compare their own totals against it.
        val totalCount = patternInfo[0] + patternInfo[1] + patternInfo[2] + patternInfo[3] + patternInfo[4]
        // Example: endColumn 20 with runs [1,1,3,1,1] gives 20 - 1 - 1 - 1.5 = 16.5, which is
        // truncated to column 16.
        val centerColumn = centerFromRun(endColumn, patternInfo).toInt()
        // Every outer run in the straight passes is capped at the centre run's width, so a long
        // white or dark stretch ends the scan early.
        val maxCount = patternInfo[2]
        val matrix = lock as BitGrid
        val height = matrix.height
        val refs = remoteChannels as IntArray
        // refs is shared by all three passes, so it is zeroed before each one.
        refs.fill(0)

        // vertical pass
        var y = row
        // Counts the dark centre run upward from row, then the white run above it, then the outer
        // dark run.
        while (y >= 0 && matrix.get(centerColumn, y)) {
            refs[2]++
            y--
        }
        var centerY = Float.NaN
        if (y >= 0) {
            while (y >= 0 && !matrix.get(centerColumn, y)) {
                // Breaking once a count exceeds maxCount leaves it at maxCount + 1, which the test
                // after the loop rejects.
                if (refs[1] > maxCount) {
                    break
                }
                refs[1]++
                y--
            }
            if (y >= 0 && refs[1] <= maxCount) {
                while (y >= 0 && matrix.get(centerColumn, y)) {
                    if (refs[0] > maxCount) {
                        break
                    }
                    refs[0]++
                    y--
                }
                if (refs[0] <= maxCount) {
                    // Starts one row below the scan row so that pixel is not counted twice in
                    // refs[2].
                    var down = row + 1
                    while (down < height && matrix.get(centerColumn, down)) {
                        refs[2]++
                        down++
                    }
                    // If the centre run reaches the bottom edge, there is no room for the lower
                    // white and dark runs, so the candidate fails.
                    if (down != height) {
                        while (down < height && !matrix.get(centerColumn, down)) {
                            if (refs[3] >= maxCount) {
                                break
                            }
                            refs[3]++
                            down++
                        }
                        if (down != height && refs[3] < maxCount) {
                            while (down < height && matrix.get(centerColumn, down)) {
                                if (refs[4] >= maxCount) {
                                    break
                                }
                                refs[4]++
                                down++
                            }
                            // The vertical total must lie within 40% of totalCount: with
                            // totalCount 70, a difference of 27 passes and 28 fails.
                            if (refs[4] < maxCount &&
                                Math.abs(refs[0] + refs[1] + refs[2] + refs[3] + refs[4] - totalCount) * 5 < totalCount * 2 &&
                                isFinderRatio(refs)
                            ) {
                                // down is one past the lower dark run, so centerFromRun steps back
                                // over refs[4], refs[3] and half of refs[2] to reach the centre
                                // row.
                                centerY = centerFromRun(down, refs)
                            }
                        }
                    }
                }
            }
        }
        if (centerY.isNaN()) {
            return false
        }

        // horizontal pass
        val centerRow = centerY.toInt()
        val maxCountH = patternInfo[2]
        val width = matrix.width
        refs.fill(0)
        var centerX = Float.NaN
        var x = centerColumn
        // Repeats the vertical scan along the found centre row, starting from the candidate
        // column.
        while (x >= 0 && matrix.get(x, centerRow)) {
            refs[2]++
            x--
        }
        if (x >= 0) {
            while (x >= 0 && !matrix.get(x, centerRow)) {
                if (refs[1] > maxCountH) {
                    break
                }
                refs[1]++
                x--
            }
            if (x >= 0 && refs[1] <= maxCountH) {
                while (x >= 0 && matrix.get(x, centerRow)) {
                    if (refs[0] > maxCountH) {
                        break
                    }
                    refs[0]++
                    x--
                }
                if (refs[0] <= maxCountH) {
                    var right = centerColumn + 1
                    while (right < width && matrix.get(right, centerRow)) {
                        refs[2]++
                        right++
                    }
                    if (right != width) {
                        while (right < width && !matrix.get(right, centerRow)) {
                            if (refs[3] >= maxCountH) {
                                break
                            }
                            refs[3]++
                            right++
                        }
                        if (right != width && refs[3] < maxCountH) {
                            while (right < width && matrix.get(right, centerRow)) {
                                if (refs[4] >= maxCountH) {
                                    break
                                }
                                refs[4]++
                                right++
                            }
                            // The horizontal tolerance is tighter, within 20%: with totalCount 70,
                            // a difference of 13 passes and 14 fails.
                            if (refs[4] < maxCountH &&
                                Math.abs(refs[0] + refs[1] + refs[2] + refs[3] + refs[4] - totalCount) * 5 < totalCount &&
                                isFinderRatio(refs)
                            ) {
                                centerX = centerFromRun(right, refs)
                            }
                        }
                    }
                }
            }
        }
        if (centerX.isNaN()) {
            return false
        }

        // diagonal pass
        val centerCol = centerX.toInt()
        refs.fill(0)
        var step = 0
        // Walks up and to the left from the centre while both coordinates stay at least step,
        // counting dark centre, then white, then outer dark.
        while (centerRow >= step && centerCol >= step && matrix.get(centerCol - step, centerRow - step)) {
            refs[2]++
            step++
        }
        if (refs[2] == 0) {
            return false
        }
        while (centerRow >= step && centerCol >= step && !matrix.get(centerCol - step, centerRow - step)) {
            refs[1]++
            step++
        }
        if (refs[1] == 0) {
            return false
        }
        while (centerRow >= step && centerCol >= step && matrix.get(centerCol - step, centerRow - step)) {
            refs[0]++
            step++
        }
        if (refs[0] == 0) {
            return false
        }
        val gridHeight = matrix.height
        val gridWidth = matrix.width
        // Starts at 1 because the centre pixel was already counted at step 0.
        var offset = 1
        while (centerRow + offset < gridHeight && centerCol + offset < gridWidth &&
            matrix.get(centerCol + offset, centerRow + offset)
        ) {
            refs[2]++
            offset++
        }
        while (centerRow + offset < gridHeight && centerCol + offset < gridWidth &&
            !matrix.get(centerCol + offset, centerRow + offset)
        ) {
            refs[3]++
            offset++
        }
        if (refs[3] == 0) {
            return false
        }
        while (centerRow + offset < gridHeight && centerCol + offset < gridWidth &&
            matrix.get(centerCol + offset, centerRow + offset)
        ) {
            refs[4]++
            offset++
        }
        if (refs[4] == 0) {
            return false
        }
        // Re-checks all five runs, including refs[2] after the down-right walk extended it.
        var refSum = 0
        for (index in 0 until 5) {
            val ref = refs[index]
            if (ref == 0) {
                return false
            }
            refSum += ref
        }
        if (refSum < 7) {
            return false
        }
        // Example: refs [2,2,6,2,2] sum to 14, giving a module of 2 and a tolerance of about 1.5.
        // Outer runs of 1 to 3 pass, and centre runs of 2 to 10 pass.
        val finderPatternModuleSize = refSum / 7.0f
        // This tolerance, about 75% of a module, is looser than the half-module one in
        // isFinderRatio.
        val maxVariance = finderPatternModuleSize / 1.333f
        if (Math.abs(finderPatternModuleSize - refs[0]) < maxVariance &&
            Math.abs(finderPatternModuleSize - refs[1]) < maxVariance &&
            Math.abs(finderPatternModuleSize * 3.0f - refs[2]) < 3.0f * maxVariance &&
            Math.abs(finderPatternModuleSize - refs[3]) < maxVariance &&
            Math.abs(finderPatternModuleSize - refs[4]) < maxVariance
        ) {
            // The module size used for merging comes from the original horizontal total, not from
            // the diagonal counts.
            val estimatedModuleSize = totalCount / 7.0f
            var index = 0
            while (index < centers.size) {
                val center = centers[index]
                val size = center.moduleSize
                val cx = center.x
                val cy = center.y
                // A known centre counts as the same pattern when it lies within one module on both
                // axes and its module size differs by at most 1 or by at most its own size.
                if (Math.abs(centerY - cy) <= estimatedModuleSize && Math.abs(centerX - cx) <= estimatedModuleSize) {
                    val diff = Math.abs(estimatedModuleSize - size)
                    if (diff <= 1.0f || diff <= size) {
                        val count = center.count
                        val newCount = count + 1
                        val oldWeight = count.toFloat()
                        val newWeight = newCount.toFloat()
                        // Weighted running average: a centre at x 10 with count 1, plus a new hit
                        // at x 12, becomes x 11 with count 2.
                        val combinedSize = (oldWeight * center.moduleSize + estimatedModuleSize) / newWeight
                        centers[index] = PatternCenter(
                            (cx * oldWeight + centerX) / newWeight,
                            (cy * oldWeight + centerY) / newWeight,
                            combinedSize,
                            newCount
                        )
                        // Only the first matching centre is merged, then the search stops.
                        return true
                    }
                }
                index++
            }
            // With no nearby centre, the hit is recorded as a new centre with count 1.
            centers.add(PatternCenter(centerX, centerY, estimatedModuleSize, 1))
            return true
        }
        return false
    }

    /**
     * True only when at least three centres were confirmed twice or more and their module sizes
     * agree closely; an empty list gives false.
     */
    fun isConfident(): Boolean {
        val list = channels as ArrayList<PatternCenter>
        val size = list.size
        var sumModuleSize = 0.0f
        var countConfident = 0
        var sumOfCenters = 0.0f
        for (center in list) {
            val c = center.count
            if (c >= 2) {
                countConfident++
                sumOfCenters += center.moduleSize
            }
        }
        if (countConfident >= 3) {
            val avg = sumOfCenters / size
            for (center in list) {
                sumModuleSize += Math.abs(center.moduleSize - avg)
            }
            // The summed absolute deviation from avg must stay within 5% of sumOfCenters. Example:
            // three confirmed centres of size 2 and no others give avg 2 and deviation 0, which is
            // within 0.3, so the result is true.
            if (sumModuleSize <= sumOfCenters * 0.05f) {
                return true
            }
        }
        return false
    }

    /**
     * Builds the body from the Content-Type header, the codec's content length and its source. An
     * IOException first fails the connection, then propagates unchanged.
     */
    @Throws(IOException::class)
    fun openResponseBody(response: HttpResponse): ParsedTokenEntry {
        try {
            val headerString = HttpResponse.header(response, "Content-Type")
            val contentLength = (remoteChannels as TransportConnection).contentLength(response)
            val source = (remoteChannels as TransportConnection).createSink(response)
            val bodySource = ResponseBodySource(this, source, contentLength, false)
            return ParsedTokenEntry(headerString, contentLength, BufferedBodySource(bodySource))
        } catch (e: IOException) {
            failConnection(e)
            throw e
        }
    }

    /**
     * Replaces a pending channel with its running form under the same local id. The remote index
     * is left as is, because it maps to that unchanged local id.
     */
    fun promoteChannel(pendingChannel: IntegerCallback, runningChannel: ActiveChannel) {
        synchronized(lock) {
            check(!shutdown) { "Channel registry is disconnected" }
            val get = (channels as HashMap<Int, RegisteredChannel>).get(pendingChannel.localId)
            if (get !== pendingChannel) {
                throw IllegalStateException("Pending local channel ${pendingChannel.localId} is no longer registered")
            }
            check(runningChannel.localId == pendingChannel.localId)
            check(runningChannel.getKind() == pendingChannel.getKind())
            val runningRemote = runningChannel.remoteId
            val pendingRemote = pendingChannel.remoteId
            // The pending channel must already be bound, and the running one must carry the same
            // remote number, so promotion cannot change the remote side.
            if (pendingRemote == null || runningRemote != pendingRemote) {
                throw IllegalStateException("Remote channel changed while promoting local channel ${pendingChannel.localId}")
            }
            (channels as HashMap<Int, RegisteredChannel>).put(pendingChannel.localId, runningChannel)
        }
    }

    /**
     * Returns the cached FormatInfo when present. Otherwise it reads two 15-bit copies of the
     * format bits, decodes them and caches the result in remoteChannels.
     */
    fun readFormatInformation(): FormatInfo {
        val data = remoteChannels as FormatInfo?
        if (data != null) {
            return data
        }
        var secondFormatInfo = 0
        var formatInfo = 0
        // The first copy is read as (x, y): row 8 at columns 0 to 5, then (7,8), (8,8) and (8,7),
        // then column 8 from row 5 up to 0. That is 6 + 3 + 6 = 15 bits.
        for (j in 0 until 6) {
            formatInfo = appendBit(j, 8, formatInfo)
        }
        formatInfo = appendBit(8, 7, appendBit(8, 8, appendBit(7, 8, formatInfo)))
        for (secondXCoord in 5 downTo 0) {
            formatInfo = appendBit(8, secondXCoord, formatInfo)
        }
        // The second copy is column 8 from the bottom row up through seven rows, then row 8 across
        // the last eight columns: 7 + 8 = 15 bits. For dimension 21 that is rows 20 to 14, then
        // columns 13 to 20.
        val maxXCoord = (lock as BitGrid).height
        val minYCoord = maxXCoord - 7
        for (i in maxXCoord - 1 downTo minYCoord) {
            secondFormatInfo = appendBit(8, i, secondFormatInfo)
        }
        for (j in maxXCoord - 8 until maxXCoord) {
            secondFormatInfo = appendBit(j, 8, secondFormatInfo)
        }
        var newFormatInfo = FormatInfo.decode(formatInfo, secondFormatInfo)
        if (newFormatInfo == null) {
            // retry with the format mask removed
            newFormatInfo = FormatInfo.decode(formatInfo xor 0x5412, secondFormatInfo xor 0x5412)
        }
        // The result is stored even when it is null, so a failed read caches nothing usable and
        // the next call reads the grid again.
        remoteChannels = newFormatInfo
        if (newFormatInfo == null) {
            throw xw2.a()
        }
        return newFormatInfo
    }

    /**
     * Asks the transport for a new stream and ties it to this exchange. A null from the transport
     * is passed through, and an IOException fails the connection before being rethrown.
     */
    @Throws(IOException::class)
    fun openExchange(z: Boolean): ResponseBuilder? {
        try {
            val newStream: ResponseBuilder = (remoteChannels as TransportConnection).newStream(z) ?: return null
            newStream.exchange = this
            return newStream
        } catch (e: IOException) {
            failConnection(e)
            throw e
        }
    }

    /**
     * Derives the version from the grid size and caches it in channels. Dimension 41 gives (41 -
     * 17) / 4 = 6 and is returned without reading any bits; dimension 45 gives 7, so the version
     * blocks are read.
     */
    fun readVersion(): SymbolVersion {
        val cached = channels as SymbolVersion?
        if (cached != null) {
            return cached
        }
        val dimension = (lock as BitGrid).height
        val provisionalVersion = (dimension - 17) / 4
        if (provisionalVersion <= 6) {
            return SymbolVersion.forNumber(provisionalVersion)
        }
        val minCoord = dimension - 11
        var versionBits = 0
        // The first block is rows 5 to 0, each read across columns dimension-9 down to
        // dimension-11: 6 × 3 = 18 bits.
        for (row in 5 downTo 0) {
            for (column in dimension - 9 downTo minCoord) {
                versionBits = appendBit(column, row, versionBits)
            }
        }
        val topRightVersion = SymbolVersion.decode(versionBits)
        // A decoded version is accepted only if its size formula reproduces the grid dimension;
        // otherwise the second block is tried.
        if (topRightVersion != null && topRightVersion.number * 4 + 17 == dimension) {
            channels = topRightVersion
            return topRightVersion
        }
        var secondVersionBits = 0
        // The second block holds the same 18 bits with rows and columns exchanged.
        for (column in 5 downTo 0) {
            for (row in dimension - 9 downTo minCoord) {
                secondVersionBits = appendBit(column, row, secondVersionBits)
            }
        }
        val bottomLeftVersion = SymbolVersion.decode(secondVersionBits)
        if (bottomLeftVersion == null || bottomLeftVersion.number * 4 + 17 != dimension) {
            throw xw2.a()
        }
        channels = bottomLeftVersion
        return bottomLeftVersion
    }

    /**
     * Adds a channel under its local id and also indexes its remote number if it has one. Returns
     * Unit when the remote index was written and null when the channel has no remote yet.
     */
    fun registerChannel(channel: RegisteredChannel): Unit? {
        return synchronized(lock) {
            check(!shutdown) { "Channel registry is disconnected" }
            // Both duplicate checks run before either map is written, so a rejected channel leaves
            // the registry unchanged.
            check((channels as HashMap<Int, RegisteredChannel>).get(channel.localId) == null) { "Local channel ${channel.localId} is already registered" }
            val remoteId = channel.remoteId
            if (remoteId != null) {
                check((remoteChannels as HashMap<Int, Int>).get(remoteId) == null) { "Remote channel $remoteId is already registered" }
            }
            (channels as HashMap<Int, RegisteredChannel>).put(channel.localId, channel)
            val boundRemoteId = channel.remoteId
            if (boundRemoteId != null) {
                (remoteChannels as HashMap<Int, Int>).put(boundRemoteId, channel.localId)
                Unit
            } else {
                null
            }
        }
    }

    /**
     * Flips every grid bit that the selected mask pattern marks. It does nothing until
     * readFormatInformation has cached a FormatInfo.
     */
    fun unmaskData() {
        if (remoteChannels as FormatInfo? != null) {
            val unmaskingBit = CodeHelpers.copySequencePrefix(8)[(remoteChannels as FormatInfo).dataMask]
            val matrix = lock as BitGrid
            val size = matrix.height
            for (y in 0 until size) {
                for (x in 0 until size) {
                    if (Concat.isMasked(unmaskingBit, y, x)) {
                        matrix.flip(x, y)
                    }
                }
            }
        }
    }

    /** Must be called while holding [lock]. */
    fun removeChannel(channel: RegisteredChannel) {
        // The entry under the id is removed whatever it holds. The remote index is cleaned up only
        // when that entry was this same object; otherwise the failure check is reported.
        if ((channels as HashMap<Int, RegisteredChannel>).remove(channel.localId) === channel) {
            val remoteId = channel.remoteId
            if (remoteId != null) {
                val removed = (remoteChannels as HashMap<Int, Int>).remove(remoteId)
                val localId = channel.localId
                // The remote index must map back to this local id. A missing or different entry is
                // reported, but the removal still stands.
                if (removed == null || removed != localId) {
                    Checks.reportError("Remote channel index is inconsistent for local channel ${channel.localId}")
                }
            }
            return
        }
        Preconditions.throwIllegalStateMessage("Check failed.")
    }

    /**
     * Removes the request channel only while it still carries this exact pendingRequest object, so
     * a reply to an earlier request cannot drop a newer one; otherwise it returns null.
     */
    fun removeViChannel(remoteNumber: Int, pendingRequest: PendingRequest): RequestChannel? {
        var requestChannel: RequestChannel? = null
        synchronized(lock) {
            val get = (channels as HashMap<Int, RegisteredChannel>).get(remoteNumber)
            val candidate = if (get is RequestChannel) get else null
            if (candidate?.pendingRequest === pendingRequest) {
                removeChannel(candidate!!)
                requestChannel = candidate
            }
        }
        return requestChannel
    }

    /**
     * Applies the same identity rule as removeViChannel, for session channels.
     */
    fun removeWiChannel(remoteNumber: Int, pendingRequest: PendingRequest): SessionState13? {
        var sessionState: SessionState13? = null
        synchronized(lock) {
            val get = (channels as HashMap<Int, RegisteredChannel>).get(remoteNumber)
            val session = if (get is SessionState13) get else null
            if (session?.pendingRequest === pendingRequest) {
                removeChannel(session!!)
                sessionState = session
            }
        }
        return sessionState
    }

    /**
     * Records the failure in shutdown and reports it, together with the call, to the connection
     * behind the route.
     */
    fun failConnection(e: IOException) {
        shutdown = true
        (remoteChannels as TransportConnection).getRoute().fail(lock as HttpCall, e)
    }

    /**
     * Removes whatever channel is registered under the id; an unknown id does nothing.
     */
    fun removeChannelById(channelId: Int) {
        synchronized(lock) {
            val channel = (channels as HashMap<Int, RegisteredChannel>).get(channelId)
            if (channel != null) {
                removeChannel(channel)
            }
        }
    }

    companion object {
        /** Bits 4 and 8 of [i] mark the two completion flags that fall back to their defaults. */
        @JvmStatic
        fun finishExchange(exchange: ChannelRegistry, isRequest: Boolean, e: IOException?, i: Int): IOException? {
            // With i = 0 both flags are true. For a response this passes (true, true, false,
            // false, e) and for a request (false, false, true, true, e); i = 4 clears the two
            // response flags.
            val responseDone = (i and 4) == 0
            val requestDone = (i and 8) == 0
            // The connection is failed before the call is told that the messages are done.
            if (e != null) {
                exchange.failConnection(e)
            }
            return (exchange.lock as HttpCall).messageDone(
                exchange,
                requestDone && !isRequest,
                responseDone && !isRequest,
                responseDone && isRequest,
                requestDone && isRequest,
                e
            )
        }

        @JvmStatic
        fun centerFromRun(i: Int, iArr: IntArray): Float {
            // Finds the centre of a five-run pattern that ends just before i by stepping back over
            // the last two runs and half the middle one. Runs [1,1,3,1,1] ending at 20 give 16.5.
            return ((i - iArr[4]) - iArr[3]) - (iArr[2] / 2.0f)
        }

        @JvmStatic
        fun isFinderRatio(patternInfo: IntArray): Boolean {
            // Accepts runs close to 1:1:3:1:1, each within half a module; any zero run or a total
            // under 7 fails. Example: [2,2,6,2,2] gives module 2 and tolerance 1, so each outer
            // run must be exactly 2 and the centre 4 to 8.
            var sum = 0
            for (index in 0 until 5) {
                val c = patternInfo[index]
                if (c == 0) {
                    return false
                }
                sum += c
            }
            if (sum >= 7) {
                val f = sum / 7.0f
                val f2 = f / 2.0f
                if (Math.abs(f - patternInfo[0]) < f2 && Math.abs(f - patternInfo[1]) < f2 && Math.abs((f * 3.0f) - patternInfo[2]) < 3.0f * f2 && Math.abs(f - patternInfo[3]) < f2 && Math.abs(f - patternInfo[4]) < f2) {
                    return true
                }
            }
            return false
        }

        @JvmStatic
        fun squaredDistance(first: PatternCenter, second: PatternCenter): Double {
            val f1 = first.x - second.x
            val f2 = first.y - second.y
            // No square root is taken, so results sort in the same order as true distances.
            return (f2.toDouble() * f2.toDouble()) + (f1.toDouble() * f1.toDouble())
        }
    }
}
