/*
 * Abstract typeface factory with three abstract creation methods and a fallback that only an
 * override can serve. Its companion holds static helpers. The gesture helpers chain: scaleRatio
 * calls meanDistance twice, and meanDistance measures from meanOffset's centroid. Two cached
 * vector icons are built on first use. There are also line-boundary search, view-tree owner
 * lookup, timeout wrappers and SSH certificate checks. parseSshCertificate calls validatePublicKey
 * and checkUniqueOptionNames. Their ChannelException2 failures reach the caller, while any other
 * exception becomes a logged null.
 */
package unnamed

import android.content.Context
import android.content.res.Resources
import android.graphics.Typeface
import android.view.View
import android.view.ViewParent
import androidx.compose.ui.graphics.vector.ImageVector
import java.nio.charset.StandardCharsets
import java.util.concurrent.ConcurrentHashMap
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlin.math.atan2

/**
 * Subclasses must supply the resource-file, family-XML and font-info factories, and each may
 * return null when no typeface can be made.
 */
abstract class TypefaceCompatBase {

    constructor() {
        ConcurrentHashMap<Any, Any>()
    }

    constructor(i: Int)

    open fun createFromFontInfoWithFallback(
        context: Context,
        fonts: List<*>,
        style: Int
    ): Typeface? {
        // The base version always throws, so any caller that uses the fallback path relies on a
        // subclass overriding it.
        throw IllegalStateException("createFromFontInfoWithFallback must only be called on API 29+")
    }

    abstract fun createFromResourceFile(
        context: Context,
        resources: Resources,
        id: Int,
        path: String
    ): Typeface?

    abstract fun createFromFamilyXml(
        context: Context,
        familyXml: FontFilesEntry,
        resources: Resources,
        style: Int
    ): Typeface?

    abstract fun createFromFontInfo(
        context: Context,
        fonts: Array<FontInfoItem>,
        style: Int
    ): Typeface?

    companion object {
        @JvmField
        var cachedIcon: ImageVector? = null

        const val defaultMode = 0
        const val defaultFlags = 0

        // Null until warningIcon first runs, then holds the built icon that every later call
        // returns.
        @JvmField
        var warningIconCache: ImageVector? = null

        // Null until uploadIcon first runs, then reused by every later call.
        @JvmField
        var uploadIconCache: ImageVector? = null

        /**
         * Average distance of the pressed pointers from their centroid.
         *
         * @param[wp] pointer event whose changes are measured
         * @param[current] `true` for current positions, `false` for previous positions
         * @return the average distance, or 0 when no pointer is pressed
         */
        @JvmStatic
        fun meanDistance(wp: ItemsState, current: Boolean): Float {
            // The centroid uses only pointers pressed in both the current and the previous event,
            // taken from current or previous positions as requested.
            val centroid = meanOffset(wp, current)
            var total = 0.0f
            // meanOffset returns this sentinel when no pointer qualifies. Returning 0 here also
            // keeps count from being zero in the final division.
            if (PackedOffsets.isEqual(centroid, 9205357640488583168L)) {
                return 0.0f
            }
            val changes = wp.changes
            val size = changes.size
            var count = 0
            for (index in 0 until size) {
                val pointer = changes[index]
                // Same filter as meanOffset, so the pointers averaged here are exactly those that
                // formed the centroid.
                if (pointer.pressed && pointer.previousPressed) {
                    // Adds each pointer's distance from the centroid. For pointers at (0,0) and
                    // (4,0), the centroid is (2,0), both distances are 2, and the result is 4 / 2
                    // = 2.
                    total = PackedOffsets.distance(
                        PackedOffsets.minus(if (current) pointer.position else pointer.previousPosition, centroid)
                    ) + total
                    count++
                }
            }
            return total / count
        }

        @JvmStatic
        fun meanOffset(wp: ItemsState, current: Boolean): Long {
            val changes = wp.changes
            val size = changes.size
            var sum = 0L
            var count = 0
            for (index in 0 until size) {
                val pointer = changes[index]
                if (pointer.pressed && pointer.previousPressed) {
                    // Accumulates the selected position of every qualifying pointer into one
                    // packed sum.
                    sum = PackedOffsets.plus(sum, if (current) pointer.position else pointer.previousPosition)
                    count++
                }
            }
            // No pressed pointers means there's no data to generate the centroid
            if (count == 0) {
                return 9205357640488583168L
            }
            // Averages the packed sum over the qualifying pointers. For example, positions (0,0)
            // and (4,2) sum to (4,2) and average to (2,1).
            return PackedOffsets.div(sum, count)
        }

        @JvmStatic
        fun angleDegrees(l: Long): Float {
            // The upper 32 bits carry the float bits read here as y, and the lower 32 bits carry
            // those read as x.
            val y = Float.fromBits((l shr 32).toInt())
            val x = Float.fromBits((l and 0xFFFFFFFFL).toInt())
            return when {
                // A zero vector has no direction, so it is mapped to 0 explicitly.
                x == 0f && y == 0f -> 0f
                else -> -atan2(y, x) * 180f / Math.PI.toFloat()
            }
        }

        @JvmStatic
        fun scaleRatio(wp: ItemsState): Float {
            // Spread of the pressed pointers now, compared with the spread at their previous
            // positions.
            val currentD = meanDistance(wp, current = true)
            val originalD = meanDistance(wp, current = false)
            return when {
                // If either spread is 0, there is no usable scale, so 1 is returned and no
                // division by zero happens. Spreads of 6 now and 3 before give 2.
                currentD == 0f || originalD == 0f -> 1.0f
                else -> currentD / originalD
            }
        }

        @JvmStatic
        fun warningIcon(): ImageVector {
            // Returns the icon built on an earlier call, so the path below is assembled at most
            // once while the cache holds a value.
            warningIconCache?.let { return it }
            val builder = VectorIconBuilder("Filled.Warning", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96)
            val fillType = VectorDefaults.fillType
            val fill = SolidFill(ColorValues.black)
            val path = IconPathBuilder(3.toByte())
            // The first subpath starts at (1,21), runs 22 units right, and then goes up to the
            // apex at (12,2). The relative segments after it trace two small 2-unit-wide boxes.
            path.moveTo(1.0f, 21.0f)
            path.horizontalLineToRelative(22.0f)
            path.lineTo(12.0f, 2.0f)
            IconPathSteps.lineCloseMove(path, 1.0f, 21.0f, 13.0f, 18.0f)
            path.horizontalLineToRelative(-2.0f)
            path.verticalLineToRelative(-2.0f)
            path.horizontalLineToRelative(2.0f)
            path.verticalLineToRelative(2.0f)
            path.close()
            IconPathShapes.moveLines(path, 13.0f, 14.0f, -2.0f, -4.0f)
            path.horizontalLineToRelative(2.0f)
            path.verticalLineToRelative(4.0f)
            path.close()
            VectorIconBuilder.addPath(builder, path.nodes, fill)
            return builder.build().also { warningIconCache = it }
        }

        @JvmStatic
        fun uploadIcon(): ImageVector {
            // Returns the icon cached by an earlier call instead of rebuilding it.
            uploadIconCache?.let { return it }
            val builder = VectorIconBuilder("Filled.Upload", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96)
            val fillType = VectorDefaults.fillType
            val fill = SolidFill(ColorValues.black)
            val path = IconPathBuilder(3.toByte())
            // Bottom bar: a 14-by-2 rectangle from (5,20) to (19,18).
            path.moveTo(5.0f, 20.0f)
            path.horizontalLineToRelative(14.0f)
            path.verticalLineToRelative(-2.0f)
            path.horizontalLineTo(5.0f)
            path.verticalLineTo(20.0f)
            path.close()
            // Arrow: (5,10) → (9,10) → (9,16) → (15,16) → (15,10) → (19,10), then up to the point
            // at (12,3) and back to (5,10).
            path.moveTo(5.0f, 10.0f)
            path.horizontalLineToRelative(4.0f)
            path.verticalLineToRelative(6.0f)
            path.horizontalLineToRelative(6.0f)
            path.verticalLineToRelative(-6.0f)
            path.horizontalLineToRelative(4.0f)
            path.lineToRelative(-7.0f, -7.0f)
            path.lineTo(5.0f, 10.0f)
            path.close()
            VectorIconBuilder.addPath(builder, path.nodes, fill)
            return builder.build().also { uploadIconCache = it }
        }

        @JvmStatic
        fun indexOfLineEnd(
            startIndex: Int,
            charSequence: CharSequence
        ): Int {
            // Scans forward for '\n' and returns its index, or the length if there is none. For
            // "ab\ncd", start 0 gives 2 and start 3 gives 5. A start at or beyond the length also
            // gives the length.
            val charSeqLength = charSequence.length
            for (index in startIndex until charSeqLength) {
                if (charSequence[index] == '\n') {
                    return index
                }
            }

            return charSequence.length
        }

        @JvmStatic
        fun indexOfLineStart(startIndex: Int, charSequence: CharSequence): Int {
            // Tests the character before each index, so the result is the index just after a
            // newline. For "ab\ncd", start 4 gives 3 and start 2 gives 0. startIndex must not
            // exceed the length, or charSequence[index - 1] goes out of bounds.
            for (index in startIndex downTo 1) {
                if (charSequence[index - 1] == '\n') {
                    return index
                }
            }

            return 0
        }

        @JvmStatic
        fun findParentOwner(view: View): ContentCaptureSession2? {
            // Walks up from the view itself and returns the first tag under
            // viewmodel_provider_owner that is a ContentCaptureSession2. The walk stops with null
            // once a parent is not a View.
            var current: View? = view
            while (current != null) {
                val owner = current.getTag(R.id.viewmodel_provider_owner) as? ContentCaptureSession2
                if (owner != null) return owner
                val parent: ViewParent? = ViewCompatHelper.parentOf(current)
                current = parent as? View
            }
            return null
        }

        @JvmStatic
        fun SessionHandle.addLock(owner: String): SessionState3Lock {
            // Creates an exclusive lock for owner, adds it to the handle and then reports it
            // through onOwnerCleared. The cast throws ClassCastException if the receiver is not a
            // SessionHandleBase.
            val lock = SessionState3Lock(owner, ConcurrencyMode.EXCLUSIVE)
            add(lock)
            (this as SessionHandleBase).onOwnerCleared(lock)
            return lock
        }

        @JvmStatic
        fun withAlpha(l: Long, alpha: Float): Long {
            return when {
                // NaN or an alpha of 1 or more leaves the color unchanged. Otherwise the existing
                // alpha is scaled, so 0.5 applied to a color with alpha 0.8 gives 0.4.
                alpha.isNaN() || alpha >= 1f -> l
                else -> ColorValues.copyWithAlpha(l, ColorValues.alpha(l) * alpha)
            }
        }

        @JvmStatic
        fun extractBits(i: Int, n: Int): Int = (i shr n) and 31

        @JvmStatic
        fun SessionHandle.findLock(owner: String): Lifecycle2? =
            add(SessionState3Lock(owner, ConcurrencyMode.EXCLUSIVE)) as Lifecycle2?

        @JvmStatic
        fun getCursorXForOffset(kj: LayoutLines, i: Int): Float {
            // A negative offset, and any offset into empty text, give x = 0.
            if (i < 0) return 0f
            val layoutInput = kj.layoutInput
            val layoutResult = kj.layoutResult
            if (layoutInput.text.content.isEmpty()) return 0f
            val line = layoutResult.lineForOffset(i)
            val intrinsics = layoutResult.lineCount
            val layoutIntrinsics1 = layoutResult.maxLines
            val lineIndex = minOf(line, minOf(intrinsics - 1, layoutIntrinsics1 - 1))
            val endBoundary = layoutResult.lineEnd(lineIndex, false)
            // Offsets beyond the end of the clamped line fall in text cut off by maxLines, so they
            // report 0.
            if (i > endBoundary) return 0f

            layoutResult.checkLineIndex(lineIndex)
            val lineInfos = layoutResult.paragraphs
            // Finds the paragraph that holds the line, since each paragraph has its own layout.
            val lineInfo = lineInfos[ParagraphLookup.indexForLine(lineIndex, lineInfos)]

            val lineInfoInner = lineInfo.paragraph
            val indexInLine = lineIndex - lineInfo.startLine
            // The result is the left edge of the offset's line, which is the same for every offset
            // on that line.
            return lineInfoInner.layout.lineLeft(indexInLine)
        }

        @JvmStatic
        fun copyInsets(dm: MutableEdges): Edges {
            // Copies the four current values into a new Edges object.
            return Edges(dm.left, dm.top, dm.right, dm.bottom)
        }

        @JvmStatic
        suspend fun launchInScope(iq: SliderCallback, c: OrientationLookup) {
            AndroidHelpers.collectWith(iq, HandlerTask(c, null))
        }

        @JvmStatic
        suspend fun withTimeout(l: Long, a: suspend (Any?) -> Any?): Any? {
            // A non-positive timeout throws at once, without ever starting the block.
            if (l <= 0L) throw TimeoutFailure("Timed out immediately", null)
            return suspendCoroutineUninterceptedOrReturn<Any?> { cont ->
                runWithTimeout(TimeoutState(l, cont), a)
            }
        }

        @JvmStatic
        suspend fun withTimeoutOrNull(l: Long, a: suspend (Any?) -> Any?): Any? {
            // A non-positive timeout returns null at once, without ever starting the block.
            if (l <= 0L) return null
            var state: TimeoutState? = null
            try {
                return suspendCoroutineUninterceptedOrReturn<Any?> { cont ->
                    val timeout = TimeoutState(l, cont)
                    // Kept outside the lambda so the catch below can match the failure's source
                    // against this call's own state.
                    state = timeout
                    runWithTimeout(timeout, a)
                }
            } catch (rl: TimeoutFailure) {
                // Only a timeout raised by this call turns into null
                if (rl.source !== state) throw rl
                return null
            }
        }

        @JvmStatic
        fun runWithTimeout(sl: TimeoutState, a: suspend (Any?) -> Any?): Any? {
            // Asks the delay implementation of the continuation's context to fire the timeout
            // after sl.time.
            val i = DelayHelper.delayOf(sl.continuation.context).scheduleTimeout(sl.time, sl, sl.context)
            // Disposes the scheduled timeout when sl completes, so a block that finishes in time
            // is not interrupted later.
            ContextUtils.invokeOnCompletion(sl, true, Disposable2(i))
            // Starts the block immediately, with sl serving as both receiver and completion.
            return SharedHelpers2.startUndispatched(sl, false, sl, a)
        }

        @JvmStatic
        fun parseSshCertificate(bs: ByteArray): CertificateSource? {
            try {
                // Works on a copy, so later changes to the caller's array do not reach the
                // returned CertificateSource.
                val bs1 = bs.copyOf(bs.size)
                val ab = ByteBufferReader(bs1)
                // Reads the length-prefixed type name. The length is rejected if it exceeds 65535
                // or the bytes that remain.
                val l = ab.readUnsignedInt()
                if (l > 65535L || l > ab.size() - ab.buffer.position()) {
                    throw SshFormatException(l, ab, "/seq/0", 0.toByte())
                }
                val bs2 = ab.readBytes(l)
                val s = String(bs2, StandardCharsets.US_ASCII)
                // Maps the certificate type name to its key algorithm. An unknown name throws
                // instead of returning null.
                val s1 = SshCertTypes.keyAlgorithms[s] as String? ?: throw ChannelException2(
                    "Unsupported certificate algorithm: $s",
                    null
                )
                // Parses again from the start with a fresh reader, because the full decoder reads
                // the type name itself.
                val ab1 = ByteBufferReader(bs1)
                val ii = OpenSshCertificate(ab1)
                ii.root = ii
                ii.decode()
                // The certificate must consume the whole buffer.
                if (!ab1.isAtEnd()) throw ChannelException2(
                    "Trailing bytes after certificate",
                    null
                )
                val n = ii.criticalOptions
                checkUniqueOptionNames(n)
                val q = ii.extensions
                checkUniqueOptionNames(q)
                // Rebuilds a public key blob from the length-prefixed algorithm name followed by
                // the encoded key, limited to 16384, and then checks it.
                val bytes = s1.toByteArray(CharsetHolder.textCharset)
                val bs3 = SshEncoding.lengthPrefixed(bytes)
                val e = ii.publicKey
                val bs4 = ArrayTools.concat(bs3, Bytes.encode(e, 16384L))
                validatePublicKey(s1, bs4)
                val d = ii.signatureKey.data
                val ab2 = ByteBufferReader(d)
                val rt = SshPublicKeyField(ab2, 0.toByte())
                rt.decode()
                // The CA key blob must decode completely and name one of the five listed key
                // types.
                if (!ab2.isAtEnd() || !ArrayTools.toCollection(
                        arrayOf(
                            "ssh-ed25519", "ssh-rsa",
                            "ecdsa-sha2-nistp256",
                            "ecdsa-sha2-nistp384", "ecdsa-sha2-nistp521"
                        )
                    ).contains(rt.keyType as String)
                ) {
                    throw ChannelException2("Unsupported certificate authority key", null)
                }
                val d1 = ii.signatureKey.data
                validatePublicKey(rt.keyType as String, d1)
                val m = CertificateKey(s1, bs4)
                val d2 = ii.signatureKey.data
                // The CA key bytes are copied, so the returned key does not share an array with
                // the parsed certificate.
                val m1 = CertificateKey(rt.keyType as String, d2.copyOf(d2.size))
                return CertificateSource(bs1, ii, m, m1, 20.toByte())
            } catch (e: ChannelException2) {
                // Explicit rejections reach the caller unchanged.
                throw e
            } catch (e: Exception) {
                // Any other exception, such as a read past the end of the data, is logged and
                // gives null.
                SshLog.warn("Malformed SSH certificate", e)
                return null
            }
        }

        @JvmStatic
        fun validatePublicKey(certNameBase: String, publicKey: ByteArray) {
            val ab = ByteBufferReader(publicKey)
            val keyField = SshPublicKeyField(ab, 0.toByte())
            // The key must decode without leftover bytes.
            keyField.decode()
            if (!ab.isAtEnd()) {
                throw ChannelException2("Trailing bytes after certified public key", null)
            }
            val key = keyField.key
            when (key) {
                is Ed25519Key -> {
                    // Ed25519 keys, plain or security-key, must be exactly 32 bytes.
                    if (key.publicKey.data.size == 32) return
                }

                is SkEd25519Key -> {
                    if (key.publicKey.data.size == 32) return
                }

                is EcdsaKey -> {
                    // For example, "ecdsa-sha2-nistp384" becomes "nistp384", which expects 97
                    // bytes. An unknown suffix expects 0, so no point matches.
                    val suffix = StringUtils.removePrefix(certNameBase, "ecdsa-sha2-")
                    val expectedSize = when (suffix) {
                        "nistp256" -> 65
                        "nistp384" -> 97
                        "nistp521" -> 133
                        else -> 0
                    }
                    if (Objects2.areEqual(key.curve.value, suffix)) {
                        val point = key.point.data
                        val checkKeySize = point.size == expectedSize
                        // The point must start with 0x04, the marker for uncompressed points.
                        val verify = point.getOrNull(0)?.toInt() == 4
                        if (checkKeySize && verify) return
                    }
                }

                is EcdsaSkKey -> {
                    // The security-key ECDSA variant accepts only nistp256, with a 65-byte
                    // uncompressed point.
                    val paramArr = key.curveName.contentEquals("nistp256".toByteArray(CharsetHolder.textCharset))
                    if (paramArr) {
                        val size256 = key.point.data.size == 65
                        val is256 = key.point.data.getOrNull(0)?.toInt() == 4
                        if (size256 && is256) return
                    }
                }

                is RsaCertKey -> {
                    val bArr = arrayOf(
                        key.exponent.value as ByteArray,
                        key.modulus.value as ByteArray
                    )
                    val n = AndroidHelpers.asList(bArr)
                    if (!n.isEmpty()) {
                        // Each value must be a positive integer in minimal encoding
                        values@ for (bArr2 in n as List<ByteArray>) {
                            // An empty value, or one whose first byte has the sign bit set,
                            // throws.
                            if (bArr2.size != 0 && bArr2[0] >= 0) {
                                for (b in bArr2) {
                                    if (b.toInt() != 0) {
                                        // An all-zero value throws, and so does a leading 0
                                        // followed by a byte below 0x80. [0x00,0x80] and [0x01]
                                        // pass, while [0x00,0x7F] and [0x00] throw.
                                        if (bArr2.size != 1 && bArr2[0].toInt() == 0 && bArr2[1] >= 0) break
                                        continue@values
                                    }
                                }
                            }
                            throw ChannelException2("Invalid certified public key", null)
                        }
                        // Both the exponent and the modulus passed.
                        return
                    }
                    return
                }
            }
            // Reached by any key type not listed above, or when a size, curve or marker check
            // failed.
            throw ChannelException2("Invalid certified public key", null)
        }

        @JvmStatic
        fun checkUniqueOptionNames(gi: EntryListParser) {
            var last: String? = null
            val list = gi.entries as ArrayList<ConnectionFieldItem>
            for (fi in list) {
                val next = fi.name.value
                // Names must be non-empty and contain only printable ASCII from '!' to '~', so
                // spaces are excluded.
                if (next.isNotEmpty() && next.all { it in '!'..'~' }) {
                    // Each name must be strictly greater than the one before it, which enforces
                    // ascending order and forbids duplicates. An empty list passes.
                    if (last == null || last.compareTo(next) < 0) {
                        last = next
                        continue
                    }
                }
                throw ChannelException2("Certificate options must have unique names in lexical order", null)
            }
        }
    }
}
