package unnamed

import android.util.Log
import androidx.compose.runtime.Composer
import androidx.compose.runtime.CompositionLocal
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.PathBuilder
import androidx.compose.ui.graphics.vector.PathNode
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.unit.dp
import java.io.IOException
import java.math.BigInteger
import java.security.cert.X509Certificate
import javax.net.ssl.X509TrustManager
import kotlinx.coroutines.asCoroutineDispatcher
import kotlinx.coroutines.ensureActive
import kotlin.time.toTimeUnit

/** Composer.consume under the composer's shrunk member name. */
@OptIn(androidx.compose.runtime.InternalComposeApi::class)
fun <T> Composer.j(local: CompositionLocal<T>): T = consume(local)

/** The Android composition locals the code reads: the configuration (a) and the view (f). */
object jh {
    @JvmField val a = LocalConfiguration
    @JvmField val f = LocalView
}

/** Compose's Color.copy(alpha) as the code calls it. */
object ComposeColors {
    @JvmStatic
    fun withAlpha(color: Color, alpha: Float): Color = color.copy(alpha = alpha)
}

/**
 * ImageVector.Builder as built through its defaults constructor: the mask's bit 32 leaves the tint
 * unspecified, bit 64 the blend mode at SrcIn (the icon callers pass both).
 */
class IconVectorBuilder(
    name: String,
    defaultWidth: Float,
    defaultHeight: Float,
    viewportWidth: Float,
    viewportHeight: Float,
    tintColor: Long,
    @Suppress("UNUSED_PARAMETER") tintBlendMode: Int,
    autoMirror: Boolean,
    mask: Int,
) {
    val builder = ImageVector.Builder(
        name, defaultWidth.dp, defaultHeight.dp, viewportWidth, viewportHeight,
        if ((mask and 32) != 0) Color.Unspecified else Color(tintColor.toULong()), BlendMode.SrcIn, autoMirror,
    )

    /** The finished vector. */
    fun b(): ImageVector = builder.build()

    companion object {
        /** Adds a path of the given nodes filled with the brush. */
        @JvmStatic
        fun addPath(builder: IconVectorBuilder, nodes: List<PathNode>, fill: Brush?) {
            builder.builder.addPath(nodes, fill = fill)
        }
    }
}

/** Compose's PathBuilder under the icon code's shrunk member names. */
class uu(val kind: Byte) {
    val builder = PathBuilder()

    /** The nodes built so far. */
    val b: List<PathNode> get() = builder.nodes

    fun r(x: Float, y: Float) { builder.moveTo(x, y) }
    fun p(x: Float, y: Float) { builder.lineTo(x, y) }
    fun q(dx: Float, dy: Float) { builder.lineToRelative(dx, dy) }
    fun o(dx: Float) { builder.horizontalLineToRelative(dx) }
    fun z(dy: Float) { builder.verticalLineToRelative(dy) }
    fun j(x1: Float, y1: Float, x2: Float, y2: Float, x3: Float, y3: Float) { builder.curveTo(x1, y1, x2, y2, x3, y3) }
    fun k(dx1: Float, dy1: Float, dx2: Float, dy2: Float, dx3: Float, dy3: Float) {
        builder.curveToRelative(dx1, dy1, dx2, dy2, dx3, dy3)
    }
    fun w(dx1: Float, dy1: Float, dx2: Float, dy2: Float) { builder.reflectiveCurveToRelative(dx1, dy1, dx2, dy2) }
    fun i() { builder.close() }
}

/** Path steps the icon code shares, and a composable's missing when branch. */
object IconCodeSteps {
    /**
     * The exhaustive when's missing branch in a composable: an empty replace group under the
     * branch's key (a node's when isNode), then the exception to throw.
     */
    @JvmStatic
    fun missingBranch(composer: Composer, key: Int, isNode: Boolean): NoWhenBranchMatchedException {
        composer.startReplaceGroup(key)
        if (isNode) composer.endNode() else composer.endReplaceGroup()
        return NoWhenBranchMatchedException()
    }

    /** A new path started at (x, y). */
    @JvmStatic
    fun startPath(x: Float, y: Float): uu = uu(3.toByte()).also { it.r(x, y) }

    /** Starts a sub-path at (x, y), then a relative horizontal and a relative vertical line. */
    @JvmStatic
    fun moveHorizontalVertical(path: uu, x: Float, y: Float, dx: Float, dy: Float) {
        path.r(x, y)
        path.o(dx)
        path.z(dy)
    }

    /** A line to (x, y), a relative vertical line, and closes the sub-path. */
    @JvmStatic
    fun lineVerticalClose(path: uu, x: Float, y: Float, dy: Float) {
        path.p(x, y)
        path.z(dy)
        path.i()
    }

    /** Lines to (x1, y1) and (x2, y2), and closes the sub-path. */
    @JvmStatic
    fun twoLinesClose(path: uu, x1: Float, y1: Float, x2: Float, y2: Float) {
        path.p(x1, y1)
        path.p(x2, y2)
        path.i()
    }
}

// ── VNC handshake names ─────────────────────────────────────────────────────

typealias ProtocolVersion = RfbVersion

/** The RFB version the connection speaks, once the handshake chose it. */
var VncConnection.transport: RfbVersion?
    get() = version
    set(value) {
        version = value
    }

/** A failure the VNC server reports or a reply the client cannot accept. */
open class VncException(message: String?, cause: Throwable?) : IOException(message, cause)

/** Authentication refused or impossible (no password, the server's security result). */
class ChainedException(message: String?, cause: Throwable?) : VncException(message, cause)

/** The server's greeting is no RFB version line. */
class InvalidProtocolException(message: String?, cause: Throwable?) : VncException(message, cause)

/** The Regex match of a whole input: its group values (a). */
class RegexMatch(private val match: java.util.regex.Matcher) {
    fun a(): List<String> = (0..match.groupCount()).map { match.group(it) ?: "" }
}

/** Regex.find over the app's RegexPattern: its first match in the input (a version greeting ends in a newline). */
object RegexSearch {
    @JvmStatic
    fun find(pattern: RegexPattern, input: CharSequence): RegexMatch? {
        val matcher = pattern.nativePattern.matcher(input)
        return if (matcher.find()) RegexMatch(matcher) else null
    }
}

/** Set and list helpers of the Kotlin collections the handshake calls. */
object CollectionCalls {
    @JvmStatic
    fun <T> setOf(elements: Array<out T>): Set<T> = elements.toCollection(LinkedHashSet())
}

/** Logs a warning made of a prefix and a message. */
object WarningLog {
    @JvmStatic
    fun warn(prefix: String, message: String?, tag: String) {
        Log.w(tag, prefix + message)
    }
}

/** The byte encodings the Apple (type 30) authentication sends. */
object CryptoUtils {
    /** The UTF-8 bytes of a credential, which must leave room for its terminating zero in 64 bytes. */
    @JvmStatic
    fun encodeCredential(value: String, label: String): ByteArray {
        val bytes = value.toByteArray(Charsets.UTF_8)
        if (bytes.size > 63) {
            throw VncException("Apple authentication: $label longer than 63 bytes", null)
        }
        return bytes
    }

    /** The unsigned big-endian bytes of a number, left-padded with zeros to the length. */
    @JvmStatic
    fun toFixedBytes(value: BigInteger, length: Int): ByteArray {
        var bytes = value.toByteArray()
        if (bytes.size > length && bytes[0].toInt() == 0) {
            bytes = bytes.copyOfRange(1, bytes.size)
        }
        if (bytes.size > length) {
            throw VncException("Apple authentication: value longer than $length bytes", null)
        }
        val out = ByteArray(length)
        bytes.copyInto(out, length - bytes.size)
        return out
    }
}

/**
 * The trust the VeNCrypt anonymous TLS sub-types use: the server has no certificate to check, so
 * every chain is accepted (the handshake logs that the server's identity is unverified).
 */
class PermissiveTrustManager(val kind: Byte) : X509TrustManager {
    override fun checkClientTrusted(chain: Array<out X509Certificate>?, authType: String?) {}

    override fun checkServerTrusted(chain: Array<out X509Certificate>?, authType: String?) {}

    override fun getAcceptedIssuers(): Array<X509Certificate> = arrayOf()
}

// ── Data the other helpers return ───────────────────────────────────────────

/** The claims read from a JWT's payload: its expiry (seconds) and e-mail. */
data class JwtClaims(val exp: Long, val email: String?)

/** An MCP server bookmark of the chat settings; its bearer token is stored encrypted. */
data class Bookmark(
    val id: String,
    val name: String,
    val url: String,
    val bearerToken: String?,
    val enabled: Boolean,
)

// ── Coroutine, flow and duration names ──────────────────────────────────────

/** The dispatcher that runs its tasks on the executor. */
fun qi2(executor: java.util.concurrent.Executor): kotlinx.coroutines.CoroutineDispatcher =
    executor.asCoroutineDispatcher()

/** The TimeUnit of a duration unit. */
val kotlin.time.DurationUnit.a: java.util.concurrent.TimeUnit get() = toTimeUnit()

/** Fails with the message followed by the value. */
object UnexpectedValueErrors {
    @JvmStatic
    fun fail(value: Any?, message: String): Nothing = throw IllegalStateException(message + value)
}

/** Job helpers: ensureActive on a context; button is the certificate-authority form's Button;
 * setBoolean sets a Boolean state. */
object ButtonJobStateCalls {
    @JvmStatic
    fun ensureActive(context: kotlin.coroutines.CoroutineContext) {
        context.ensureActive()
    }

    @JvmStatic
    fun setBoolean(state: androidx.compose.runtime.MutableState<Any?>, value: Boolean) {
        state.value = value
    }

    /** material3's Button as the certificate-authority form calls it; shape, colours and elevation stay the theme's. */
    @JvmStatic
    @androidx.compose.runtime.Composable
    fun button(
        onClick: () -> Any?, modifier: androidx.compose.ui.Modifier? = null, enabled: Boolean = true, shape: Any? = null,
        colors: Any? = null, elevation: Any? = null, content: Any,
    ) {
        // The content is a RowScope lambda, given as Compose's ComposableLambda or a Kotlin lambda; a
        // ComposableLambda reports its arity as 2 and fails a cast to the three-argument type, so it is called by hand.
        @Suppress("UNCHECKED_CAST")
        val row: @androidx.compose.runtime.Composable androidx.compose.foundation.layout.RowScope.() -> Unit =
            if (content is androidx.compose.runtime.internal.ComposableLambda) {
                { content.invoke(this, androidx.compose.runtime.currentComposer, 0) }
            } else {
                content as @androidx.compose.runtime.Composable androidx.compose.foundation.layout.RowScope.() -> Unit
            }
        CaFormFields.button(onClick, modifier, enabled, row)
    }
}

/** A box a collector writes its result into. */
class ObjectBox {
    @JvmField var a: Any? = null
}

/** Collects the flow into the collector. */
suspend fun kotlinx.coroutines.flow.Flow<*>.a(collector: kotlinx.coroutines.flow.FlowCollector<Any?>) {
    @Suppress("UNCHECKED_CAST")
    (this as kotlinx.coroutines.flow.Flow<Any?>).collect(collector)
}

/** Ends a collection early once the collector [a] has what it needs. */
class u(@JvmField val a: Any) : java.util.concurrent.CancellationException("Flow was aborted, no more elements needed")

/** Keeps the first value in the box and ends the collection (kind 0: first, 1: first or null). */
class FirstValueCollector(private val result: ObjectBox, val kind: Byte) : kotlinx.coroutines.flow.FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        result.a = value
        throw u(this)
    }
}

/** Keeps the first value the suspending predicate accepts and ends the collection. */
class FirstMatchCollector(private val predicate: (Any?, Any?) -> Any?, private val result: ObjectBox, val kind: Byte) : kotlinx.coroutines.flow.FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        val accepted = kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn<Any?> { predicate(value, it) }
        if (accepted == true) {
            result.a = value
            throw u(this)
        }
    }
}
