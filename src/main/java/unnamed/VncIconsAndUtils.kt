/*
 * Gathers static helpers in the companion of an abstract class whose instance side is three
 * abstract members: lazily cached vector icons, the client side of the RFB (VNC) security
 * handshake, JSON, JWT and bookmark parsing, duration and float bit packing, first-value flow
 * collectors and a Compose sheet for connection requests. performHandshake drives the handshake.
 * It reads the server greeting, stores the negotiated version in conn.transport, picks a security
 * type and hands off to negotiateVeNCrypt, performDesAuthentication and readSecurityResult. Those
 * helpers read conn.transport with !!, so they must run after it is set. negotiateVeNCrypt can
 * swap conn.input and conn.output for TLS streams, so each later step wraps those fields afresh
 * instead of reusing earlier wrappers. The icon builders share the nullable cache fields of the
 * companion; the other helpers keep no companion state.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE")
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class, io.ktor.utils.io.InternalAPI::class)

package unnamed

import androidx.compose.ui.Modifier
import androidx.compose.runtime.Composer
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import android.content.res.Configuration
import android.text.InputFilter
import android.util.Log
import android.view.View
import org.json.JSONArray
import org.json.JSONObject
import java.io.BufferedInputStream
import java.io.DataInputStream
import java.io.DataOutputStream
import java.io.IOException
import java.math.BigInteger
import java.net.Socket
import java.security.InvalidKeyException
import java.security.KeyManagementException
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import java.security.SecureRandom
import java.security.cert.Certificate
import java.security.cert.X509Certificate
import java.util.Arrays
import java.util.Base64
import java.util.Locale
import java.util.Objects
import java.util.concurrent.Executor
import java.util.concurrent.TimeUnit
import javax.crypto.BadPaddingException
import javax.crypto.Cipher
import javax.crypto.IllegalBlockSizeException
import javax.crypto.NoSuchPaddingException
import javax.crypto.spec.SecretKeySpec
import javax.net.ssl.SSLContext
import javax.net.ssl.SSLSocket
import javax.net.ssl.TrustManager
import kotlin.coroutines.coroutineContext
import kotlin.text.Charsets
import unnamed.VncConnection as FrameConnection
import kotlinx.coroutines.resume
import io.ktor.utils.io.flushIfNeeded
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineDispatcher
import kotlin.time.DurationUnit
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.DispatchedTask
import io.ktor.utils.io.ByteWriteChannel
import androidx.compose.runtime.ProvidedValue
import kotlin.coroutines.Continuation
import kotlin.jvm.internal.Reflection
import androidx.compose.runtime.MutableState

/**
 * The partial of the first commit's merged class: the waiting src/unbuilt copy's text but for the
 * composables that still wait on names defined nowhere (the security-key dialogs, the interaction
 * layers) and its library copy `Card` (README says which and why).
 */
abstract class VncIconsAndUtils {

    companion object {
        /**
         * Each builder fills one of these fields on its first call and returns the stored vector
         * from then on. bugReportIcon, createNewFolderIcon, fingerprintIcon and fullscreenIcon use
         * bugReportCache, createNewFolderCache, fingerprintCache and fullscreenCache. Access is
         * unsynchronised, so two threads making the first call together may each build an icon,
         * and the later write is the one kept.
         */
        @JvmField var bugReportCache: ImageVector? = null
        @JvmField var miscIconCache: ImageVector? = null
        @JvmField var spareIconCache: ImageVector? = null
        @JvmField var createNewFolderCache: ImageVector? = null
        @JvmField var fingerprintCache: ImageVector? = null
        @JvmField var fullscreenCache: ImageVector? = null
        @JvmField var extraIconCache: ImageVector? = null
        @JvmField var reserveIconCache: ImageVector? = null

        @JvmStatic
        fun executorDispatcher(executor: Executor): CoroutineDispatcher = qi2(executor)

        // ── Cached vector icons ──────────────────────────────────────────────────

        @JvmStatic
        fun bugReportIcon(): ImageVector {
            // A stored icon is returned before any building work, so the outline below is normally
            // built once per process while the field stays set.
            val cached = bugReportCache
            if (cached != null) return cached
            // The path coordinates below all fall inside the 24-unit box given by the sizes here.
            val builder = IconVectorBuilder("Filled.BugReport", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96)
            val fill = SolidColor(Color.Black)
            // The calls from here to addPath are fixed outline data. Changing any argument changes
            // only the drawn shape.
            val path = uu(3.toByte())
            path.r(20.0f, 8.0f)
            path.o(-2.81f)
            path.k(-0.45f, -0.78f, -1.07f, -1.45f, -1.82f, -1.96f)
            path.p(17.0f, 4.41f)
            path.p(15.59f, 3.0f)
            path.q(-2.17f, 2.17f)
            path.j(12.96f, 5.06f, 12.49f, 5.0f, 12.0f, 5.0f)
            path.k(-0.49f, 0.0f, -0.96f, 0.06f, -1.41f, 0.17f)
            path.p(8.41f, 3.0f)
            path.p(7.0f, 4.41f)
            path.q(1.62f, 1.63f)
            path.j(7.88f, 6.55f, 7.26f, 7.22f, 6.81f, 8.0f)
            path.p(4.0f, 8.0f)
            path.z(2.0f)
            path.o(2.09f)
            path.k(-0.05f, 0.33f, -0.09f, 0.66f, -0.09f, 1.0f)
            path.z(1.0f)
            path.p(4.0f, 12.0f)
            path.z(2.0f)
            path.o(2.0f)
            path.z(1.0f)
            path.k(0.0f, 0.34f, 0.04f, 0.67f, 0.09f, 1.0f)
            path.p(4.0f, 16.0f)
            path.z(2.0f)
            path.o(2.81f)
            path.k(1.04f, 1.79f, 2.97f, 3.0f, 5.19f, 3.0f)
            path.w(4.15f, -1.21f, 5.19f, -3.0f)
            path.p(20.0f, 18.0f)
            path.z(-2.0f)
            path.o(-2.09f)
            path.k(0.05f, -0.33f, 0.09f, -0.66f, 0.09f, -1.0f)
            path.z(-1.0f)
            path.o(2.0f)
            path.z(-2.0f)
            path.o(-2.0f)
            path.z(-1.0f)
            path.k(0.0f, -0.34f, -0.04f, -0.67f, -0.09f, -1.0f)
            IconCodeSteps.twoLinesClose(path, 20.0f, 10.0f, 20.0f, 8.0f)
            IconCodeSteps.moveHorizontalVertical(path, 14.0f, 16.0f, -4.0f, -2.0f)
            path.o(4.0f)
            path.z(2.0f)
            path.i()
            path.r(14.0f, 12.0f)
            path.o(-4.0f)
            path.z(-2.0f)
            path.o(4.0f)
            path.z(2.0f)
            path.i()
            // The single path uses a solid black fill. The built vector is stored in
            // bugReportCache before returning, so the next call takes the early return above.
            IconVectorBuilder.addPath(builder, path.b, fill)
            val icon = builder.b()
            bugReportCache = icon
            return icon
        }

        @JvmStatic
        fun createNewFolderIcon(): ImageVector {
            // Returns the vector already held in createNewFolderCache when set; otherwise builds
            // the one-path outline below and stores it there.
            val cached = createNewFolderCache
            if (cached != null) return cached
            val builder = IconVectorBuilder("Filled.CreateNewFolder", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96)
            val fill = SolidColor(Color.Black)
            val path = uu(3.toByte())
            path.r(20.0f, 6.0f)
            path.o(-8.0f)
            path.q(-2.0f, -2.0f)
            path.p(4.0f, 4.0f)
            path.k(-1.11f, 0.0f, -1.99f, 0.89f, -1.99f, 2.0f)
            path.p(2.0f, 18.0f)
            path.k(0.0f, 1.11f, 0.89f, 2.0f, 2.0f, 2.0f)
            path.o(16.0f)
            path.k(1.11f, 0.0f, 2.0f, -0.89f, 2.0f, -2.0f)
            path.p(22.0f, 8.0f)
            path.k(0.0f, -1.11f, -0.89f, -2.0f, -2.0f, -2.0f)
            path.i()
            path.r(19.0f, 14.0f)
            path.o(-3.0f)
            path.z(3.0f)
            path.o(-2.0f)
            path.z(-3.0f)
            path.o(-3.0f)
            path.z(-2.0f)
            path.o(3.0f)
            path.p(14.0f, 9.0f)
            path.o(2.0f)
            path.z(3.0f)
            path.o(3.0f)
            path.z(2.0f)
            path.i()
            IconVectorBuilder.addPath(builder, path.b, fill)
            val icon = builder.b()
            createNewFolderCache = icon
            return icon
        }

        @JvmStatic
        fun fingerprintIcon(): ImageVector {
            // Returns the vector in fingerprintCache when set; the long outline below is built
            // only on a call that finds the field null.
            val cached = fingerprintCache
            if (cached != null) return cached
            val builder = IconVectorBuilder("Filled.Fingerprint", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96)
            val fill = SolidColor(Color.Black)
            // This outline starts at (17.81, 4.47) through IconCodeSteps.startPath instead of from
            // uu(3) as the other icons do.
            val path = IconCodeSteps.startPath(17.81f, 4.47f)
            path.k(-0.08f, 0.0f, -0.16f, -0.02f, -0.23f, -0.06f)
            path.j(15.66f, 3.42f, 14.0f, 3.0f, 12.01f, 3.0f)
            path.k(-1.98f, 0.0f, -3.86f, 0.47f, -5.57f, 1.41f)
            path.k(-0.24f, 0.13f, -0.54f, 0.04f, -0.68f, -0.2f)
            path.k(-0.13f, -0.24f, -0.04f, -0.55f, 0.2f, -0.68f)
            path.j(7.82f, 2.52f, 9.86f, 2.0f, 12.01f, 2.0f)
            path.k(2.13f, 0.0f, 3.99f, 0.47f, 6.03f, 1.52f)
            path.k(0.25f, 0.13f, 0.34f, 0.43f, 0.21f, 0.67f)
            path.k(-0.09f, 0.18f, -0.26f, 0.28f, -0.44f, 0.28f)
            path.i()
            path.r(3.5f, 9.72f)
            path.k(-0.1f, 0.0f, -0.2f, -0.03f, -0.29f, -0.09f)
            path.k(-0.23f, -0.16f, -0.28f, -0.47f, -0.12f, -0.7f)
            path.k(0.99f, -1.4f, 2.25f, -2.5f, 3.75f, -3.27f)
            path.j(9.98f, 4.04f, 14.0f, 4.03f, 17.15f, 5.65f)
            path.k(1.5f, 0.77f, 2.76f, 1.86f, 3.75f, 3.25f)
            path.k(0.16f, 0.22f, 0.11f, 0.54f, -0.12f, 0.7f)
            path.k(-0.23f, 0.16f, -0.54f, 0.11f, -0.7f, -0.12f)
            path.k(-0.9f, -1.26f, -2.04f, -2.25f, -3.39f, -2.94f)
            path.k(-2.87f, -1.47f, -6.54f, -1.47f, -9.4f, 0.01f)
            path.k(-1.36f, 0.7f, -2.5f, 1.7f, -3.4f, 2.96f)
            path.k(-0.08f, 0.14f, -0.23f, 0.21f, -0.39f, 0.21f)
            path.i()
            path.r(9.75f, 21.79f)
            path.k(-0.13f, 0.0f, -0.26f, -0.05f, -0.35f, -0.15f)
            path.k(-0.87f, -0.87f, -1.34f, -1.43f, -2.01f, -2.64f)
            path.k(-0.69f, -1.23f, -1.05f, -2.73f, -1.05f, -4.34f)
            path.k(0.0f, -2.97f, 2.54f, -5.39f, 5.66f, -5.39f)
            path.w(5.66f, 2.42f, 5.66f, 5.39f)
            path.k(0.0f, 0.28f, -0.22f, 0.5f, -0.5f, 0.5f)
            path.w(-0.5f, -0.22f, -0.5f, -0.5f)
            path.k(0.0f, -2.42f, -2.09f, -4.39f, -4.66f, -4.39f)
            path.k(-2.57f, 0.0f, -4.66f, 1.97f, -4.66f, 4.39f)
            path.k(0.0f, 1.44f, 0.32f, 2.77f, 0.93f, 3.85f)
            path.k(0.64f, 1.15f, 1.08f, 1.64f, 1.85f, 2.42f)
            path.k(0.19f, 0.2f, 0.19f, 0.51f, 0.0f, 0.71f)
            path.k(-0.11f, 0.1f, -0.24f, 0.15f, -0.37f, 0.15f)
            path.i()
            path.r(16.92f, 19.94f)
            path.k(-1.19f, 0.0f, -2.24f, -0.3f, -3.1f, -0.89f)
            path.k(-1.49f, -1.01f, -2.38f, -2.65f, -2.38f, -4.39f)
            path.k(0.0f, -0.28f, 0.22f, -0.5f, 0.5f, -0.5f)
            path.w(0.5f, 0.22f, 0.5f, 0.5f)
            path.k(0.0f, 1.41f, 0.72f, 2.74f, 1.94f, 3.56f)
            path.k(0.71f, 0.48f, 1.54f, 0.71f, 2.54f, 0.71f)
            path.k(0.24f, 0.0f, 0.64f, -0.03f, 1.04f, -0.1f)
            path.k(0.27f, -0.05f, 0.53f, 0.13f, 0.58f, 0.41f)
            path.k(0.05f, 0.27f, -0.13f, 0.53f, -0.41f, 0.58f)
            path.k(-0.57f, 0.11f, -1.07f, 0.12f, -1.21f, 0.12f)
            path.i()
            path.r(14.91f, 22.0f)
            path.k(-0.04f, 0.0f, -0.09f, -0.01f, -0.13f, -0.02f)
            path.k(-1.59f, -0.44f, -2.63f, -1.03f, -3.72f, -2.1f)
            path.k(-1.4f, -1.39f, -2.17f, -3.24f, -2.17f, -5.22f)
            path.k(0.0f, -1.62f, 1.38f, -2.94f, 3.08f, -2.94f)
            path.k(1.7f, 0.0f, 3.08f, 1.32f, 3.08f, 2.94f)
            path.k(0.0f, 1.07f, 0.93f, 1.94f, 2.08f, 1.94f)
            path.w(2.08f, -0.87f, 2.08f, -1.94f)
            path.k(0.0f, -3.77f, -3.25f, -6.83f, -7.25f, -6.83f)
            path.k(-2.84f, 0.0f, -5.44f, 1.58f, -6.61f, 4.03f)
            path.k(-0.39f, 0.81f, -0.59f, 1.76f, -0.59f, 2.8f)
            path.k(0.0f, 0.78f, 0.07f, 2.01f, 0.67f, 3.61f)
            path.k(0.1f, 0.26f, -0.03f, 0.55f, -0.29f, 0.64f)
            path.k(-0.26f, 0.1f, -0.55f, -0.04f, -0.64f, -0.29f)
            path.k(-0.49f, -1.31f, -0.73f, -2.61f, -0.73f, -3.96f)
            path.k(0.0f, -1.2f, 0.23f, -2.29f, 0.68f, -3.24f)
            path.k(1.33f, -2.79f, 4.28f, -4.6f, 7.51f, -4.6f)
            path.k(4.55f, 0.0f, 8.25f, 3.51f, 8.25f, 7.83f)
            path.k(0.0f, 1.62f, -1.38f, 2.94f, -3.08f, 2.94f)
            path.w(-3.08f, -1.32f, -3.08f, -2.94f)
            path.k(0.0f, -1.07f, -0.93f, -1.94f, -2.08f, -1.94f)
            path.w(-2.08f, 0.87f, -2.08f, 1.94f)
            path.k(0.0f, 1.71f, 0.66f, 3.31f, 1.87f, 4.51f)
            path.k(0.95f, 0.94f, 1.86f, 1.46f, 3.27f, 1.85f)
            path.k(0.27f, 0.07f, 0.42f, 0.35f, 0.35f, 0.61f)
            path.k(-0.05f, 0.23f, -0.26f, 0.38f, -0.47f, 0.38f)
            path.i()
            IconVectorBuilder.addPath(builder, path.b, fill)
            val icon = builder.b()
            fingerprintCache = icon
            return icon
        }

        @JvmStatic
        fun fullscreenIcon(): ImageVector {
            // Returns the vector in fullscreenCache when set, otherwise builds it and stores it
            // before returning.
            val cached = fullscreenCache
            if (cached != null) return cached
            val builder = IconVectorBuilder("Filled.Fullscreen", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96)
            val fill = SolidColor(Color.Black)
            val path = uu(3.toByte())
            path.r(7.0f, 14.0f)
            path.p(5.0f, 14.0f)
            path.z(5.0f)
            path.o(5.0f)
            path.z(-2.0f)
            path.p(7.0f, 17.0f)
            path.z(-3.0f)
            path.i()
            path.r(5.0f, 10.0f)
            path.o(2.0f)
            path.p(7.0f, 7.0f)
            path.o(3.0f)
            path.p(10.0f, 5.0f)
            IconCodeSteps.lineVerticalClose(path, 5.0f, 5.0f, 5.0f)
            IconCodeSteps.moveHorizontalVertical(path, 17.0f, 17.0f, -3.0f, 2.0f)
            path.o(5.0f)
            path.z(-5.0f)
            path.o(-2.0f)
            path.z(3.0f)
            path.i()
            path.r(14.0f, 5.0f)
            path.z(2.0f)
            path.o(3.0f)
            path.z(3.0f)
            path.o(2.0f)
            path.p(19.0f, 5.0f)
            path.o(-5.0f)
            path.i()
            IconVectorBuilder.addPath(builder, path.b, fill)
            val icon = builder.b()
            fullscreenCache = icon
            return icon
        }

        // ── VNC handshake ────────────────────────────────────────────────────────

        @JvmStatic
        @Throws(
            IOException::class, InvalidKeyException::class, KeyManagementException::class,
            NoSuchAlgorithmException::class, BadPaddingException::class, IllegalBlockSizeException::class,
            NoSuchPaddingException::class, InvalidProtocolException::class,
        )
        /**
         * Runs on a freshly connected stream before any framebuffer traffic. Each read and write
         * here follows the RFB handshake order, so moving a read past a write desynchronises the
         * two sides. Failures surface as InvalidProtocolException, VncException or
         * ChainedException. The socket is never closed here; that is left to the caller.
         */
        fun performHandshake(conn: FrameConnection, socket: Socket, host: String) {
            // The server opens with exactly 12 bytes, such as "RFB 003.008" plus a newline.
            // readFully blocks until all 12 arrive, or throws EOFException if the stream ends
            // first.
            val versionBytes = ByteArray(12)
            DataInputStream(conn.input).readFully(versionBytes)
            val charset = Charsets.US_ASCII
            val versionText = String(versionBytes, charset)
            // Items 1 and 2 of the match are parsed as major and minor. A greeting that
            // ProtocolVersion.PATTERN does not match throws InvalidProtocolException carrying the
            // raw 12 characters.
            val match = RegexSearch.find(ProtocolVersion.PATTERN, versionText)
                ?: throw InvalidProtocolException("Invalid protocol: $versionText", null)
            val major = ((match.a() as List<*>).get(1) as String).toInt()
            val minor = ((match.a() as List<*>).get(2) as String).toInt()
            val serverVersion = ProtocolVersion(major, minor)
            // Anything below 3.3 is refused: 2.9 and 3.2 throw, while 3.3 and 4.0 pass.
            if (major < 3 || major == 3 && minor < 3) {
                throw VncException("Server version too old: $serverVersion", null)
            }
            // The reply is the highest version both sides allow. Any major above 3 becomes 3.8,
            // and within major 3 the minor is capped at 8. Examples: server 3.889 gives 3.8,
            // server 3.7 gives 3.7, server 5.0 gives 3.8.
            val negotiated = if (major > 3) ProtocolVersion(3, 8) else ProtocolVersion(3, Math.min(minor, 8))
            negotiated.encode(conn.output)
            // conn.transport is set before any security step. performDesAuthentication and
            // readSecurityResult read it with !! to decide whether a result word and a reason
            // string follow.
            conn.transport = negotiated
            val version = conn.transport!!
            val credentials = conn.credentials
            val stream = DataInputStream(conn.input)
            // From this version on, the server lists the types it offers and the client picks one.
            // Connections that fail isAtLeast(7) skip to the single server-chosen type at the
            // bottom.
            if (version.isAtLeast(7)) {
                val typeCount = stream.readUnsignedByte()
                // A count of zero is the server's refusal. A 32-bit length and that many reason
                // bytes follow, and the decoded text becomes the VncException message.
                if (typeCount == 0) {
                    val reason = ByteArray(stream.readInt())
                    stream.readFully(reason)
                    throw VncException(String(reason, charset), null)
                }
                val securityTypes = (0 until typeCount).map { stream.readUnsignedByte() }
                Log.d("VncHandshaker", "Server security types: $securityTypes")
                val usernameValue = (credentials.username as SecretText?)?.value
                // A username counts only when it is non-null and non-empty. It decides whether
                // types 19 and 30 are preferred over plain VNC authentication.
                val hasUsername = usernameValue != null && usernameValue.length > 0
                // The first matching branch wins, in this order: 19 with a username, 30 with a
                // username, 2, 19 without a username, then 1. Examples: offered [1, 2, 19] with a
                // username picks 19; the same offer without a username picks 2; [1] alone picks 1;
                // [16] throws.
                when {
                    19 in securityTypes && hasUsername -> {
                        // The choice goes out as one byte and is flushed before the
                        // sub-negotiation, because the server's next bytes depend on it.
                        conn.output.write(19)
                        conn.output.flush()
                        negotiateVeNCrypt(conn, socket, host)
                    }
                    30 in securityTypes && hasUsername -> {
                        // Apple authentication: Diffie-Hellman key agreement, credentials sent AES-encrypted
                        conn.output.write(30)
                        // The server's reply to type 30 is read as a 2-byte generator, a 2-byte
                        // key length n, an n-byte prime and an n-byte server public key, all
                        // unsigned big-endian. A missing password throws before any of these are
                        // read.
                        conn.output.flush()
                        val user = (credentials.username as SecretText?)?.value ?: ""
                        val password = (credentials.password as SecretText?)?.value
                            ?: throw ChainedException("Password required", null)
                        val authInput = DataInputStream(conn.input)
                        val generatorBytes = ByteArray(2)
                        authInput.readFully(generatorBytes)
                        val generator = BigInteger(1, generatorBytes)
                        val keyLength = authInput.readUnsignedShort()
                        // n must lie in 1..1024. This bounds the prime and key arrays below to at
                        // most 1024 bytes each before they are allocated.
                        if (keyLength == 0 || keyLength > 1024) {
                            throw VncException("Apple authentication: invalid key length $keyLength", null)
                        }
                        val primeBytes = ByteArray(keyLength)
                        authInput.readFully(primeBytes)
                        val prime = BigInteger(1, primeBytes)
                        val serverKeyBytes = ByteArray(keyLength)
                        authInput.readFully(serverKeyBytes)
                        val serverKey = BigInteger(1, serverKeyBytes)
                        val out = conn.output
                        val random = SecureRandom()
                        // Degenerate parameters are rejected before a key is made. The prime needs
                        // at least 2 bits, the generator must be positive, and the server key must
                        // lie strictly between 1 and p − 1. With p = 23, only server keys 2..21
                        // pass.
                        if (!(prime.bitLength() >= 2 && generator.signum() > 0 &&
                                serverKey > BigInteger.ONE && serverKey < prime.subtract(BigInteger.ONE))
                        ) {
                            throw VncException("Apple authentication: invalid Diffie-Hellman parameters", null)
                        }
                        val userBytes = CryptoUtils.encodeCredential(user, "Username")
                        val passwordBytes = CryptoUtils.encodeCredential(password, "Password")
                        // The private key is drawn by rejection. Random values with the prime's
                        // bit length are redrawn until they fall below p − 3, then 2 is added,
                        // giving a key in 2..p − 2. With p = 23 (5 bits), draws run 0..31,
                        // anything of 20 or more is redrawn, and keys end up in 2..21.
                        val upperBound = prime.subtract(BigInteger.valueOf(3L))
                        var secret: BigInteger
                        do {
                            secret = BigInteger(prime.bitLength(), random)
                        } while (secret >= upperBound)
                        val privateKey = secret.add(BigInteger.valueOf(2L))
                        val publicKey = generator.modPow(privateKey, prime)
                        // The shared secret is made into an n-byte array by
                        // CryptoUtils.toFixedBytes. Its MD5 digest is 16 bytes, so the cipher
                        // below runs as AES-128. The secret bytes are zeroed straight after
                        // hashing.
                        val sharedBytes = CryptoUtils.toFixedBytes(serverKey.modPow(privateKey, prime), keyLength)
                        val aesKey = MessageDigest.getInstance("MD5").digest(sharedBytes)
                        Arrays.fill(sharedBytes, 0, sharedBytes.size, 0.toByte())
                        // The 128-byte block starts as random bytes. The username goes at offset 0
                        // and the password at 64, each followed by one zero byte, and random
                        // filler remains in the rest of each 64-byte half.
                        val credentialBlock = ByteArray(128)
                        random.nextBytes(credentialBlock)
                        userBytes.copyInto(credentialBlock, 0)
                        // These terminator writes assume each encoded value is under 64 bytes. A
                        // 64-byte password puts its terminator at index 128 and throws
                        // ArrayIndexOutOfBoundsException.
                        credentialBlock[userBytes.size] = 0
                        passwordBytes.copyInto(credentialBlock, 64)
                        credentialBlock[passwordBytes.size + 64] = 0
                        Arrays.fill(userBytes, 0, userBytes.size, 0.toByte())
                        Arrays.fill(passwordBytes, 0, passwordBytes.size, 0.toByte())
                        // ECB without padding fits the block exactly: 128 bytes are eight 16-byte
                        // AES blocks, so doFinal returns 128 bytes.
                        val cipher = Cipher.getInstance("AES/ECB/NoPadding")
                        cipher.init(Cipher.ENCRYPT_MODE, SecretKeySpec(aesKey, "AES"))
                        // aesKey can be zeroed right after init because SecretKeySpec keeps its
                        // own copy of the key bytes.
                        Arrays.fill(aesKey, 0, aesKey.size, 0.toByte())
                        val encrypted = cipher.doFinal(credentialBlock)
                        Arrays.fill(credentialBlock, 0, 128, 0.toByte())
                        // One write sends the 128-byte ciphertext followed by the client public
                        // key as n bytes, the same width the server used. For n = 256 that is 384
                        // bytes.
                        out.write(encrypted + CryptoUtils.toFixedBytes(publicKey, keyLength))
                        conn.output.flush()
                    }
                    // For type 2, the 16-byte challenge exchange happens inside
                    // performDesAuthentication, after the choice byte is flushed.
                    2 in securityTypes -> {
                        conn.output.write(2)
                        conn.output.flush()
                        performDesAuthentication(conn)
                    }
                    // Reached only when 2 is not offered; with a username set, the first branch
                    // would already have taken 19.
                    19 in securityTypes -> {
                        conn.output.write(19)
                        conn.output.flush()
                        negotiateVeNCrypt(conn, socket, host)
                    }
                    else -> {
                        // Type 1 is the last resort, chosen only when the server offers it and
                        // nothing above matched. A list without 1 throws with the offered types in
                        // the message.
                        if (1 !in securityTypes) {
                            throw VncException("No supported security types: $securityTypes", null)
                        }
                        conn.output.write(1)
                        conn.output.flush()
                        Log.w("VncHandshaker", "VNC security type None: connection is unencrypted and unauthenticated")
                    }
                }
                // From this version on, a security result follows every type, including 1. Below
                // it, only the DES-based paths read one, inside performDesAuthentication.
                if (version.isAtLeast(8)) {
                    readSecurityResult(conn)
                }
                // The early return keeps the server-chosen-type branch below from running on a
                // connection that passed isAtLeast(7).
                return
            }
            // Without a list, the server dictates the type as a 32-bit value: 0 means failure
            // followed by a reason, 1 none, 2 VNC authentication. Any other value throws.
            val securityType = stream.readInt()
            if (securityType == 0) {
                val reason = ByteArray(stream.readInt())
                stream.readFully(reason)
                throw VncException(String(reason, charset), null)
            }
            if (securityType != 1) {
                if (securityType != 2) {
                    throw VncException("Unsupported security type: $securityType", null)
                }
                // performDesAuthentication reads the result word itself here, because isAtLeast(8)
                // is false on this path.
                performDesAuthentication(conn)
                return
            }
            // Type 1 needs no further bytes on this path, so the method ends after the warning.
            Log.w("VncHandshaker", "VNC security type None: connection is unencrypted and unauthenticated")
        }

        @JvmStatic
        fun isNightMode(composer: Composer): Boolean {
            val local = jh.a
            // The night bits of uiMode (mask 0x30, UI_MODE_NIGHT_MASK) equal 32,
            // UI_MODE_NIGHT_YES, only in night mode. UI_MODE_NIGHT_NO (16) and
            // UI_MODE_NIGHT_UNDEFINED (0) both give false.
            return ((composer.j(local) as Configuration).uiMode and 0x30) == 32
        }

        @JvmStatic
        @Throws(
            IOException::class, InvalidKeyException::class, KeyManagementException::class,
            NoSuchAlgorithmException::class, BadPaddingException::class, IllegalBlockSizeException::class,
            NoSuchPaddingException::class, ChainedException::class, VncException::class,
        )
        /**
         * Entered right after type 19 has been sent. It agrees on VeNCrypt 0.2, chooses a
         * sub-type, upgrades the socket to TLS when the sub-type calls for it, then runs that
         * sub-type's authentication. The caller reads the final security result where the protocol
         * version requires it.
         */
        fun negotiateVeNCrypt(conn: FrameConnection, socket: Socket, host: String) {
            val credentials = conn.credentials
            // input and output wrap the streams from before the upgrade. They are used only until
            // the TLS swap below; everything after it wraps conn.input and conn.output anew.
            val input = DataInputStream(conn.input)
            val output = DataOutputStream(conn.output)
            val major = input.readUnsignedByte()
            var minor = input.readUnsignedByte()
            Log.d("VncHandshaker", "Server VeNCrypt version: $major.$minor")
            // Only 0.2 is spoken. Any server version other than 0.0 or 0.1 is answered with 0.2:
            // server 0.3 or 1.0 gets 0.2, while server 0.1 gets 0.1 echoed back.
            if (major != 0 || minor >= 2) {
                minor = 2
            }
            output.writeByte(0)
            output.writeByte(minor)
            output.flush()
            // The echoed 0.0 or 0.1 is written and flushed before the throw, so the server has the
            // reply before the attempt is abandoned.
            if (minor < 2) {
                throw VncException("VeNCrypt version too old: 0.$minor", null)
            }
            // The server confirms the version with a zero byte; any other byte counts as a
            // refusal.
            if (input.readUnsignedByte() != 0) {
                throw VncException("VeNCrypt version negotiation refused", null)
            }
            val subTypeCount = input.readUnsignedByte()
            if (subTypeCount == 0) {
                throw VncException("VeNCrypt server offered no sub-types", null)
            }
            // Sub-types arrive as 32-bit values. A count of zero has already thrown, so this list
            // is never empty.
            val subTypes = (0 until subTypeCount).map { input.readInt() }
            Log.d("VncHandshaker", "VeNCrypt sub-types: $subTypes")
            // The highest number wins. In VeNCrypt numbering this prefers X509 over anonymous TLS
            // over no TLS, and within each group Plain over VNC over none: 262 X509Plain, 261
            // X509Vnc, 260 X509None, 259 TLSPlain, 258 TLSVnc, 257 TLSNone, 256 Plain. Example:
            // offered [256, 258, 260] picks 260.
            val subType = when {
                262 in subTypes -> 262
                261 in subTypes -> 261
                260 in subTypes -> 260
                259 in subTypes -> 259
                258 in subTypes -> 258
                257 in subTypes -> 257
                256 in subTypes -> 256
                else -> throw VncException("No supported VeNCrypt sub-type (offered: $subTypes)", null)
            }
            Log.d("VncHandshaker", "Chose VeNCrypt sub-type $subType")
            output.writeInt(subType)
            output.flush()
            // 260 to 262 require a verified certificate and 257 to 259 use TLS without one. For
            // 256 neither flag is set, so the TLS block is skipped and traffic stays on the plain
            // socket.
            val requireCert = CollectionCalls.setOf(arrayOf(260, 261, 262)).contains(subType)
            val anonymousTls = CollectionCalls.setOf(arrayOf(257, 258, 259)).contains(subType)
            if (requireCert || anonymousTls) {
                // For TLS sub-types the server sends one byte, and only the value 1 lets the
                // upgrade start.
                val ack = input.readUnsignedByte()
                if (ack != 1) {
                    throw VncException("VeNCrypt sub-type refused: ack=$ack", null)
                }
                Log.d("VncHandshaker", "Upgrading socket to TLS (requireCert=$requireCert)")
                val context = SSLContext.getInstance("TLS")
                // A null array makes SSLContext.init fall back to the platform's default trust
                // managers. The non-certificate sub-types install a PermissiveTrustManager
                // instead.
                val trustManagers: Array<TrustManager>? =
                    if (requireCert) null else arrayOf<TrustManager>(PermissiveTrustManager(2.toByte()))
                context.init(null, trustManagers, SecureRandom())
                // The TLS socket is layered over the connected one with autoClose true, so closing
                // it also closes the underlying socket. The port is taken from that socket, and
                // host is the name the certificate check below compares against.
                val tlsSocket = context.socketFactory.createSocket(socket, host, socket.port, true) as SSLSocket
                tlsSocket.useClientMode = true
                if (requireCert) {
                    // With endpointIdentificationAlgorithm set to "HTTPS", the handshake also
                    // matches host against the certificate's names, not only the chain.
                    val params = tlsSocket.sslParameters
                    params.endpointIdentificationAlgorithm = "HTTPS"
                    tlsSocket.sslParameters = params
                }
                // Anonymous suites are added only for sub-types that do not require a certificate.
                // Any failure while adding them is logged as a warning, and the handshake then
                // runs with the suites already enabled.
                if (!requireCert) {
                    try {
                        val anonSuites = ArrayList<String>()
                        for (suite in tlsSocket.supportedCipherSuites) {
                            if (suite.contains("anon", ignoreCase = true)) {
                                anonSuites.add(suite)
                            }
                        }
                        // The enabled suites and the anonymous ones are merged and deduplicated
                        // through a set. The array is installed only when non-empty, since an
                        // empty enabled list would leave nothing to negotiate.
                        val suites = xu.w0(tlsSocket.enabledCipherSuites).plus(anonSuites).toMutableSet().toList()
                            .toTypedArray()
                        if (suites.isNotEmpty()) {
                            tlsSocket.enabledCipherSuites = suites
                        }
                    } catch (e: Exception) {
                        WarningLog.warn("Failed to enable anon cipher suites: ", e.message, "VncHandshaker")
                    }
                }
                // startHandshake runs the TLS handshake now, so trust, hostname or suite problems
                // throw here as SSL exceptions rather than on the first authentication read.
                tlsSocket.startHandshake()
                Log.d(
                    "VncHandshaker",
                    "TLS handshake complete: " + tlsSocket.session.protocol + " " + tlsSocket.session.cipherSuite,
                )
                if (requireCert) {
                    // The default trust manager has already accepted the chain during the
                    // handshake. This check only insists that a first peer certificate exists and
                    // is X.509.
                    val peerCertificates = tlsSocket.session.peerCertificates
                    val certificate: Certificate? = if (peerCertificates.isEmpty()) null else peerCertificates[0]
                    if ((certificate as? X509Certificate) == null) {
                        throw VncException("VeNCrypt X509: server presented no certificate", null)
                    }
                    Log.d("VncHandshaker", "X509 certificate verified against the platform trust store")
                }
                // From here on, all traffic goes through TLS. conn.input and conn.output are
                // replaced, and the earlier input and output wrappers must not be used again.
                conn.input = BufferedInputStream(tlsSocket.inputStream)
                conn.output = tlsSocket.outputStream
                if (anonymousTls) {
                    Log.w("VncHandshaker", "VeNCrypt anonymous-DH TLS: encrypted but server identity is unverified")
                }
            }
            // Authentication after the optional upgrade: Plain for 256, 259 and 262, VNC DES for
            // 258 and 261, and nothing further for 257 and 260.
            when (subType) {
                256, 259, 262 -> {
                    val user = (credentials.username as SecretText?)?.value ?: ""
                    val password = (credentials.password as SecretText?)?.value ?: ""
                    val charset = Charsets.UTF_8
                    val userBytes = user.toByteArray(charset)
                    val passwordBytes = password.toByteArray(charset)
                    val plainOutput = DataOutputStream(conn.output)
                    // Plain sends two 32-bit big-endian lengths, then the UTF-8 username and
                    // password bytes. Example: user "ab" and password "xyz" send 00000002,
                    // 00000003, then a, b, x, y, z. Missing values are sent as empty strings with
                    // length 0.
                    plainOutput.writeInt(userBytes.size)
                    plainOutput.writeInt(passwordBytes.size)
                    plainOutput.write(userBytes)
                    plainOutput.write(passwordBytes)
                    plainOutput.flush()
                    Arrays.fill(passwordBytes, 0, passwordBytes.size, 0.toByte())
                }
                // For 258 and 261 the DES challenge is read over TLS, because conn.input was
                // swapped above.
                258, 261 -> performDesAuthentication(conn)
                else -> {}
            }
        }

        // ── JSONObject null/absent safety ────────────────────────────────────────

        @JvmStatic
        fun getOptionalLong(key: String, json: JSONObject): Long? =
            if (json.isNull(key)) null else json.optLong(key)

        /**
         * org.json's isNull is true both for a missing key and for an explicit JSON null, so
         * either gives null here. Otherwise optString returns the value as text; for example, a
         * number 5 becomes "5".
         */
        @JvmStatic
        fun getOptionalString(key: String, json: JSONObject): String? =
            if (json.isNull(key)) null else json.optString(key)

        // ── JWT claims parsing ───────────────────────────────────────────────────

        @JvmStatic
        fun parseJwtClaims(jwt: String): JwtClaims? {
            // Only the second dot-separated part is read, and the signature part is not examined.
            // Input with fewer than two parts gives null.
            val parts = jwt.split('.')
            if (parts.size < 2) return null
            // Java's URL-safe decoder accepts unpadded base64url. StringUtils.trimEnd with '=' is
            // applied first. Malformed input throws IllegalArgumentException, which turns into
            // null.
            val bytes = try {
                Base64.getUrlDecoder().decode(StringUtils.trimEnd(parts[1], '='))
            } catch (e: IllegalArgumentException) {
                return null
            }
            // A payload that is not a JSON object, such as an array or plain text, makes the
            // constructor throw, and runCatching turns that into null.
            val payload = runCatching { JSONObject(String(Objects.requireNonNull(bytes), Charsets.UTF_8)) }.getOrNull()
                ?: return null
            // A missing exp, or one that cannot be read as a number, becomes 0. An email that is
            // missing, empty or whitespace becomes null. Example: {"exp":100,"email":" "} gives
            // exp 100 and a null email.
            return JwtClaims(
                payload.optLong("exp", 0L),
                payload.optString("email").takeIf { !it.isBlank() },
            )
        }

        // ── Name filter helpers ──────────────────────────────────────────────────

        @JvmStatic
        fun normalizeLowercase(name: String): String =
            StringUtils.substringAfterLast(name, '/', name).lowercase(Locale.ROOT)

        /**
         * Blocked entries are matched as substrings of the lowercased name, so an entry containing
         * capital letters never matches. An empty list lets every name through, and an empty
         * string in the list blocks every name.
         */
        @JvmStatic
        fun isNotBlocked(name: String, blocked: List<String>): Boolean =
            !blocked.any { normalizeLowercase(name).contains(it) }

        /**
         * Only names whose normalised form contains "regular" can pass, and only if no excluded
         * substring appears. With excluded ["italic"]: "Inter-Regular.ttf" passes,
         * "Inter-RegularItalic.ttf" fails, and "Inter-Bold.ttf" fails whatever the list holds.
         */
        @JvmStatic
        fun isRegularAllowed(name: String, excluded: List<String>): Boolean {
            val normalized = normalizeLowercase(name)
            return if (!normalized.contains("regular")) false
            else if (excluded.isEmpty()) true
            else !excluded.any { normalized.contains(it) }
        }

        @JvmStatic
        @Throws(IOException::class, ChainedException::class)
        fun readSecurityResult(conn: FrameConnection) {
            // Reads the 32-bit security result: 0 returns silently and any other value throws
            // ChainedException. Only connections passing isAtLeast(8) follow a failure with a
            // length-prefixed ASCII reason; the others get the fixed "Authentication failed" text.
            val resultInput = DataInputStream(conn.input)
            if (resultInput.readInt() != 0) {
                val message = if (conn.transport!!.isAtLeast(8)) {
                    String(
                        ByteArray(resultInput.readInt()).also { resultInput.readFully(it) },
                        Charsets.US_ASCII,
                    )
                } else {
                    "Authentication failed"
                }
                throw ChainedException(message, null)
            }
        }

        @JvmStatic
        fun resumeCancellableWith(task: DispatchedTask<Any?>, delegate: Continuation<Any?>, undispatched: Boolean) {
            task.resume(delegate, undispatched)
        }

        // ── Duration encoding: value shifted left by one, low bit set for milliseconds ──

        @JvmStatic
        fun secondsToDuration(seconds: Int): Long {
            // The result is a Duration raw value in nanosecond form: nanoseconds shifted left one
            // bit, with the low bit 0. SECONDS compared with itself always passes, so every call
            // takes this branch. All Int inputs fit: 2147483647 s is about 2.15e18 ns, below the
            // 4611686018426999999 ns ceiling toDuration uses. Example: 3 s gives 3000000000 shl 1
            // = 6000000000.
            val unit = DurationUnit.SECONDS
            if (unit.compareTo(unit) <= 0) {
                val nanos = TimeUnit.NANOSECONDS.convert(seconds.toLong(), TimeUnit.SECONDS)
                return nanos shl 1
            }
            return toDuration(seconds.toLong(), unit)
        }

        /**
         * Encodes value in unit as a Duration raw value. It stores nanoseconds when they fit
         * within ±4611686018426999999; otherwise it stores saturated milliseconds tagged by
         * encodeDurationMillis.
         */
        @JvmStatic
        fun toDuration(value: Long, unit: DurationUnit): Long {
            val sourceUnit = unit.a
            val nanoUnit = TimeUnit.NANOSECONDS
            // The nanosecond ceiling, converted into the source unit with truncation: 4611686018
            // for SECONDS and 53375 for DAYS.
            val maxInUnit = sourceUnit.convert(4611686018426999999L, nanoUnit)
            // Example: 5 SECONDS is within 4611686018, so it becomes 5000000000 ns and the raw
            // value 10000000000.
            if (-maxInUnit <= value && value <= maxInUnit) {
                val nanos = nanoUnit.convert(value, sourceUnit)
                return nanos shl 1
            }
            // Units of milliseconds or coarser are multiplied into milliseconds with saturation.
            // Finer units fall through to the conversion at the end.
            if (unit.compareTo(DurationUnit.MILLISECONDS) >= 0) {
                val sign = java.lang.Long.signum(value).toLong()
                // Long.MIN_VALUE has no positive counterpart, so it is moved to −Long.MAX_VALUE
                // before abs. The sign is kept separately and put back when the value is tagged.
                var magnitude = Math.abs(if (value < -9223372036854775807L) -9223372036854775807L else value)
                // Ordinals follow DurationUnit's declaration order, NANOSECONDS 0 through DAYS 6.
                // Only 2 to 6 can reach this branch, so the else guards against any other ordinal.
                val multiplier: Long = when (unit.ordinal) {
                    2 -> 1L
                    3 -> 1000L
                    4 -> 60000L
                    5 -> 3600000L
                    6 -> 86400000L
                    else -> {
                        UnexpectedValueErrors.fail(unit, "Wrong unit for millisMultiplier: ")
                        return 0L
                    }
                }
                // Saturating multiplication of the magnitude by the unit's millisecond factor
                magnitude = if (magnitude == 0L) {
                    0L
                } else if (magnitude == 1L) {
                    if (multiplier <= 4611686018427387903L) multiplier else 4611686018427387903L
                } else if (multiplier == 1L) {
                    if (magnitude > 4611686018427387903L) 4611686018427387903L else magnitude
                } else {
                    // bits is the sum of the two bit lengths, an upper bound on the product's
                    // length. Under 63, the product is below 2^62 and needs no check. At exactly
                    // 63, it may exceed the ceiling but cannot overflow a Long, so it is clamped.
                    // Above 63, it saturates. Example: 100000 DAYS gives 17 + 27 = 44 bits, so the
                    // product is 8640000000000 ms.
                    val bits = 128 - java.lang.Long.numberOfLeadingZeros(magnitude) -
                        java.lang.Long.numberOfLeadingZeros(multiplier)
                    if (bits < 63) {
                        magnitude * multiplier
                    } else if (bits <= 63) {
                        val product = magnitude * multiplier
                        if (product > 4611686018427387903L) 4611686018427387903L else product
                    } else {
                        4611686018427387903L
                    }
                }
                // The capped millisecond magnitude gets its sign back before tagging. For example,
                // −100000 DAYS becomes (−8640000000000 shl 1) + 1.
                return encodeDurationMillis(sign * magnitude)
            }
            // NANOSECONDS or MICROSECONDS values too large for the nanosecond form are divided
            // down to milliseconds, truncating toward zero, then clamped to ±4611686018427387903
            // before tagging.
            return encodeDurationMillis(
                TimeUnit.MILLISECONDS.convert(value, sourceUnit)
                    .coerceIn(-4611686018427387903L, 4611686018427387903L),
            )
        }

        @JvmStatic
        fun intPairToFloatBits(packed: Long): Long {
            // Turns a packed pair of ints (high and low 32 bits) into a packed pair of floats by
            // value, not by bits. Example: high 3 and low 4 give 0x40400000 in the high half and
            // 0x40800000 in the low half. Ints above 2^24 may round, so 16777217 becomes
            // 16777216.0. The low float bits are masked to 32 so their sign extension cannot spill
            // into the high half.
            val high = (packed shr 32).toInt().toFloat().toRawBits().toLong()
            return ((packed and 0xffffffffL).toInt().toFloat().toRawBits().toLong() and 0xffffffffL) or (high shl 32)
        }

        // ── Composables ──────────────────────────────────────────────────────────

        @JvmStatic
        fun provideCompositionLocal(value: ProvidedValue<*>, content: (Any?, Any?) -> Any?, composer: Composer, changed: Int) {
            val w = composer
            w.e0(-149765515)
            // value is visible only to what is composed between startProvider and endProvider.
            // Each parameter owns three bits of changed above bit 0, so content's flags sit at
            // bits 4 to 6. Shifting right by 3 and masking 0xe moves them to bits 1 to 3, which
            // are passed on as the lambda's own flags.
            w.startProvider(value)
            content.invoke(w, (changed shr 3) and 0xe)
            w.endProvider()
            // A non-null scope gets, through updateScope, a uo lambda holding value, content and
            // changed. The runtime invokes that lambda when the scope recomposes, so the restart
            // reuses the original arguments.
            val scope = w.u()
            if (scope != null) {
                scope.updateScope(uo(2.toByte(), changed, value, content))
            }
        }

        @JvmStatic
        fun provideCompositionLocals(values: Array<ProvidedValue<*>>, content: (Any?, Any?) -> Any?, composer: Composer, changed: Int) {
            val w = composer
            w.e0(415205898)
            // Same scheme as provideCompositionLocal, but every value in the array is installed at
            // once, visible to content, and removed together at endProviders.
            w.startProviders(values)
            content.invoke(w, (changed shr 3) and 0xe)
            w.endProviders()
            val scope = w.u()
            if (scope != null) {
                scope.updateScope(uo(3.toByte(), changed, values, content))
            }
        }

        @JvmStatic
        fun ConnectionRequestSheet(viewModel: ConnectionRequestViewModel?, composer: Composer, changed: Int) {
            val w = composer
            w.e0(1437637927)
            val dirty = changed or 2
            var showDetails = false
            val model: ConnectionRequestViewModel?
            if (w.U(dirty and 1, (dirty and 3) != 2)) {
                w.Z()
                // The passed viewModel is used only on this branch. On every other pass that is
                // not skipped, the default is looked up from the ViewModelStoreOwner below, and
                // the argument is not consulted.
                if ((changed and 1) != 0 && !w.B()) {
                    w.X()
                    model = viewModel
                } else {
                    val owner = LocalStoreOwner.current(w)
                    // Without a ViewModelStoreOwner, the message goes to mf.o and the function
                    // returns at once, with no restart registered through updateScope.
                    if (owner == null) {
                        mf.o("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
                        return
                    }
                    val factory = TerminalScreenCalls.rememberViewModelFactory(ViewModelDefaults.factory(owner), w)
                    val extras = ViewModelDefaults.extras(owner)
                    // The view model is resolved by its class from owner, with a factory
                    // remembered across recompositions and the owner's default creation extras.
                    model = ViewModelLookup.viewModel(Reflection.getOrCreateKotlinClass(ConnectionRequestViewModel::class.java), owner, factory, extras, w)
                        as ConnectionRequestViewModel
                }
                w.r()
                val requestsState = CollectionCalls.collectAsState(model!!.requests, w)
                // Only the head of the requests list is considered; an empty list gives null, and
                // later entries are not looked at here.
                val current = (requestsState.value as List<*>).firstOrNull() as ConnectionRequest?
                val sheetState = ModalBottomSheetCalls.rememberModalBottomSheetState(true, w, 6, 2)
                val empty = Composer.Empty
                // shownRequest is created once, as null, when the slot holds Composer.Empty, the
                // runtime's marker for a slot with nothing stored yet. It is handed to both effect
                // lambdas, and the sheet renders from it rather than from current.
                var shownSlot = w.P()
                if (shownSlot === empty) {
                    shownSlot = SnapshotStates.mutableStateOf(null)
                    w.m0(shownSlot)
                }
                val shownRequest = shownSlot as MutableState<Any?>
                // The z5 lambda is rebuilt when current or sheetState changes, then passed to
                // g0a.n with current as its key argument.
                val showChanged = w.h(current) or w.f(sheetState)
                var showEffect = w.P()
                if (showChanged || showEffect === empty) {
                    showEffect = z5(current, shownRequest, sheetState, null, 14.toByte())
                    w.m0(showEffect)
                }
                g0a.n(w, showEffect as (Any?, Any?) -> Any?, current)
                val shown = shownRequest.value as ConnectionRequest?
                val sheetChanged = w.f(sheetState)
                var hideEffect = w.P()
                if (sheetChanged || hideEffect === empty) {
                    hideEffect = d0(sheetState, shownRequest, null, 20.toByte())
                    w.m0(hideEffect)
                }
                // The d0 lambda, built over sheetState and shownRequest, goes to g0a.n with the
                // currently shown request as its key argument.
                g0a.n(w, hideEffect as (Any?, Any?) -> Any?, shown)
                val request = shownRequest.value as ConnectionRequest?
                if (request == null) {
                    // With nothing to show, the function still registers a restart (xb1 with tag
                    // 0) and returns before any sheet is composed.
                    val scope = w.u()
                    if (scope != null) {
                        scope.updateScope(xb1(model, changed, 0.toByte()))
                    }
                    return
                }
                // A request counts as pairing only when kind is exactly "_pairing". A blank label
                // is treated the same as no label.
                val isPairing = request.kind == "_pairing"
                val pairing = request.pairing
                var label = request.label
                if (label == null || label.isBlank()) {
                    label = null
                }
                // Details are shown only for a non-pairing request with no pairing data and a
                // non-blank label. Example: another kind, pairing null and label "Laptop" give
                // true; the same request with label " " gives false.
                if (!isPairing && pairing == null && label != null) {
                    showDetails = true
                }
                // rememberChoice is recreated as false whenever the check on request.id reports a
                // change, so a ticked box never carries over to the next request.
                val idChanged = w.e(request.id)
                var rememberSlot = w.P()
                if (idChanged || rememberSlot === empty) {
                    rememberSlot = SnapshotStates.mutableStateOf(java.lang.Boolean.FALSE)
                    w.m0(rememberSlot)
                }
                val rememberChoice = rememberSlot as MutableState<Any?>
                // pendingId starts as null and, unlike rememberChoice, is not reset when the
                // request changes. respondToRequest writes the id of the answered request into it.
                var pendingSlot = w.P()
                if (pendingSlot === empty) {
                    pendingSlot = SnapshotStates.mutableStateOf(null)
                    w.m0(pendingSlot)
                }
                val pendingId = pendingSlot as MutableState<Any?>
                // The coroutine scope from g0a.S is stored once in its slot and reused on every
                // later pass, so onDismiss keeps seeing the same scope.
                var scopeSlot = w.P()
                if (scopeSlot === empty) {
                    scopeSlot = g0a.S(w)
                    w.m0(scopeSlot)
                }
                val coroutineScope = scopeSlot as CoroutineScope
                // onDismiss is rebuilt when request, requestsState, coroutineScope or sheetState
                // changes, so it always closes over the request currently shown.
                val dismissChanged = w.h(request) or w.f(requestsState) or w.h(coroutineScope) or w.f(sheetState)
                var onDismiss = w.P()
                if (dismissChanged || onDismiss === empty) {
                    onDismiss = zj(request, coroutineScope, requestsState, pendingId, sheetState, 6.toByte())
                    w.m0(onDismiss)
                }
                // The sheet gets onDismiss, sheetState and a black scrim at 50% alpha. Its body is
                // ConsentSheetContentLambda, which captures the model, the request and its derived
                // fields, rememberChoice, requestsState and pendingId.
                ModalBottomSheetCalls.modalBottomSheet(
                    onDismiss as () -> Any?, null, sheetState, 0.0f, false, null, 0L, 0L, ComposeColors.withAlpha(Color.Black, 0.5f), null, null, null,
                    a30.O(
                        1619918857,
                        ConsentSheetContentLambda(model, pairing, isPairing, label, request, showDetails, rememberChoice, requestsState, pendingId),
                        w,
                    ),
                    w, 805306368, 3072, 7674,
                )
            } else {
                // On the skipping path, the passed viewModel goes into the restart lambda
                // unchanged.
                w.X()
                model = viewModel
            }
            // This restart uses tag 1, while the early return for a missing request uses tag 0.
            val scope = w.u()
            if (scope != null) {
                scope.updateScope(xb1(model, changed, 1.toByte()))
            }
        }

        @JvmStatic
        fun respondToRequest(
            remember: Boolean,
            request: ConnectionRequest,
            viewModel: ConnectionRequestViewModel,
            rememberChoice: MutableState<Any?>,
            pendingId: MutableState<Any?>,
            decision: Decision,
            option: Int?,
        ) {
            // A decision is persisted only when the caller asks for it, the remember box is
            // ticked, and the decision is ALLOW. A DENY with the box ticked is sent with persist
            // false. rememberChoice.value must hold a Boolean, or the cast throws.
            val persist = remember && (rememberChoice.value as Boolean) && decision == Decision.ALLOW
            // pendingId is written before respond is called, so it already holds request.id while
            // respond runs.
            pendingId.value = request.id
            viewModel.respond(request.id, decision, persist, option)
        }

        /**
         * Puts the raw float bits in the high 32 bits and the flags in bits 0 and 1. Examples:
         * 1.0f, true, true gives 0x3F80000000000003; 1.0f, false, true gives 0x3F80000000000002.
         */
        @JvmStatic
        fun packFloatWithFlags(value: Float, first: Boolean, second: Boolean): Long =
            (((if (first) 1L else 0L) or (if (second) 2L else 0L)) and 0xffffffffL) or
                (value.toRawBits().toLong() shl 32)

        @JvmStatic
        fun addDurations(first: Long, second: Long): Long {
            // ±4611686018427387903 are treated as saturated values. Two operands that both lie
            // within that range cannot overflow a Long when added, and the sum is clamped to it.
            // Example: 4611686018427387900 + 10 gives 4611686018427387903.
            if (first != 4611686018427387903L && first != -4611686018427387903L) {
                if (second != 4611686018427387903L && second != -4611686018427387903L) {
                    return (first + second).coerceIn(-4611686018427387903L, 4611686018427387903L)
                }
                // A saturated second operand wins over a finite first one.
                return second
            }
            // A saturated first operand wins over a finite second one.
            if (-4611686018427387903L < second && second < 4611686018427387903L) {
                return first
            }
            // The xor of two values is non-negative exactly when their signs match. Two saturated
            // operands of the same sign give that value; opposite signs fall through to the fixed
            // constant below.
            if ((second xor first) >= 0L) {
                return first
            }
            return 9223372036854759646L
        }

        /**
         * Derive the VNC DES key from the password with the legacy per-byte bit-reversal, encrypt
         * the challenge, and zero the key and password bytes once they are no longer needed.
         */
        @JvmStatic
        @Throws(
            IOException::class, InvalidKeyException::class, NoSuchAlgorithmException::class,
            BadPaddingException::class, IllegalBlockSizeException::class, NoSuchPaddingException::class,
            ChainedException::class,
        )
        fun performDesAuthentication(conn: FrameConnection) {
            val challenge = ByteArray(16)
            // The challenge is always 16 bytes, two 8-byte DES blocks, which lets ECB without
            // padding work on it directly.
            DataInputStream(conn.input).readFully(challenge)

            // A missing password throws ChainedException only after the challenge has been read.
            val password = (conn.credentials.password as SecretText?)?.value
                ?: throw ChainedException("Password required", null)
            val keyBytes = ByteArray(8)
            val passBytes = password.toByteArray(Charsets.US_ASCII)
            // Only the first 8 password bytes count, and shorter passwords are padded with zero
            // bytes, so "secret123" and "secret12" give the same key. Characters outside ASCII
            // encode as '?' under US_ASCII.
            System.arraycopy(passBytes, 0, keyBytes, 0, minOf(passBytes.size, 8))
            Arrays.fill(passBytes, 0, passBytes.size, 0.toByte())

            // Example of the reversal: 'a' is 0x61, 01100001, and becomes 10000110, 0x86.
            for (i in 0 until 8) {
                var b = keyBytes[i].toInt() and 0xFF
                var r = 0
                repeat(8) { r = r shl 1 or (b and 1); b = b shr 1 }
                keyBytes[i] = r.toByte()
            }

            val cipher = Cipher.getInstance("DES/ECB/NoPadding")
            cipher.init(Cipher.ENCRYPT_MODE, SecretKeySpec(keyBytes, "DES"))
            // keyBytes can be cleared right after init because SecretKeySpec copied them when it
            // was built.
            Arrays.fill(keyBytes, 0, keyBytes.size, 0.toByte())
            val encrypted = cipher.doFinal(challenge)

            // The 16-byte response goes to the current conn.output, which is the TLS stream when
            // this runs after a VeNCrypt upgrade.
            conn.output.write(encrypted)
            conn.output.flush()

            // Below 3.8 the result word is read here. Otherwise performHandshake reads it after
            // this returns, so it is read once either way.
            if (!conn.transport!!.isAtLeast(8)) readSecurityResult(conn)
        }

        /**
         * Compares the first expected.size bytes after truncating each expected value to a byte,
         * so 0xFF and −1 both match the byte −1. Expected longer than bytes throws
         * ArrayIndexOutOfBoundsException, and no expected values gives true.
         */
        @JvmStatic
        fun matchesBytes(bytes: ByteArray, vararg expected: Int): Boolean =
            expected.withIndex().all { (index, value) -> bytes[index] == value.toByte() }

        @JvmStatic
        fun matchesChars(bytes: ByteArray, vararg expected: Char): Boolean =
            expected.withIndex().all { (index, value) -> bytes[index] == value.code.toByte() }

        // ── Bookmark persistence helpers ─────────────────────────────────────────

        @JvmStatic
        fun parseBookmarkList(decrypt: (Any?) -> Any?, json: String?): List<Bookmark> {
            // Null, empty or whitespace-only input gives an empty list. Any exception inside the
            // block, from malformed JSON, from decrypt, or from the cast of its result, discards
            // every entry and yields an empty list.
            if (json.isNullOrBlank()) return emptyList()
            return runCatching {
                val arr = JSONArray(json)
                buildList {
                    for (i in 0 until arr.length()) {
                        // Array items that are not JSON objects are skipped, as are objects whose
                        // trimmed id or url is empty.
                        val obj = arr.optJSONObject(i) ?: continue
                        val id = obj.optString("id").trim()
                        val url = obj.optString("url").trim()
                        if (id.isEmpty() || url.isEmpty()) continue
                        // A blank name falls back to the url: {"id":"1","url":"host","name":" "}
                        // is named "host".
                        val name = obj.optString("name").trim().ifEmpty { url }
                        // An absent, JSON-null or blank bearerToken stays null. Only a non-blank
                        // token is passed to decrypt, whose result must be a String or null.
                        val rawToken = if (obj.isNull("bearerToken")) null else obj.optString("bearerToken").trim()
                        val token = rawToken?.takeIf { it.length > 0 }?.let { decrypt.invoke(it) as String? }
                        // enabled defaults to true when the key is absent.
                        val enabled = obj.optBoolean("enabled", true)
                        add(Bookmark(id, name, url, token, enabled))
                    }
                }
            }.getOrElse { emptyList() }
        }

        /**
         * Builds the millisecond form of a raw Duration value: shift left one bit and set the low
         * bit. Example: 1500 ms gives 3001. toDuration passes values within ±4611686018427387903,
         * so the shift cannot overflow.
         */
        @JvmStatic
        fun encodeDurationMillis(millis: Long): Long = (millis shl 1) + 1L

        /**
         * Writes one object per bookmark with a non-blank url, trimming url, name and token. A
         * blank name is written as the url, which parseBookmarkList would produce anyway.
         */
        @JvmStatic
        fun serializeBookmarks(encrypt: (Any?) -> Any?, bookmarks: List<Bookmark>): String {
            val arr = JSONArray()
            for (b in bookmarks) {
                val url = b.url.trim()
                // id is written as given. On reading, parseBookmarkList trims it and drops the
                // entry if the result is empty.
                if (url.isEmpty()) continue
                val name = b.name.trim().ifEmpty { url }
                val token = b.bearerToken?.trim()?.takeIf { it.length > 0 }
                arr.put(JSONObject().apply {
                    put("id", b.id)
                    put("name", name)
                    put("url", url)
                    // A null or blank token is written as JSON null, so the key is always present.
                    // A non-blank one is replaced by encrypt's result, and a null result is also
                    // written as JSON null.
                    put("bearerToken", token?.let { encrypt.invoke(it) as String? } ?: JSONObject.NULL)
                    put("enabled", b.enabled)
                })
            }
            return arr.toString()
        }

        // ── Flow helpers ─────────────────────────────────────────────────────────

        @JvmStatic
        suspend fun awaitFirst(flow: Flow<*>): Any? {
            // Collects flow up to its first value and returns it. An empty flow reaches
            // LookupErrors.fail with the message below. The box starts at FlowFirstValue.NO_VALUE,
            // so a real null element is still told apart from no element at all.
            val noValue = FlowFirstValue.NO_VALUE
            val result = ObjectBox()
            result.a = noValue
            val collector = FirstValueCollector(result, 0.toByte())
            try {
                flow.a(collector)
            } catch (e: u) {
                // Only an exception of type u whose a field is this very collector is absorbed,
                // after which ensureActive runs on the coroutine context. Any other exception
                // propagates, including one raised for a different collector.
                if (e.a !== collector) throw e
                ButtonJobStateCalls.ensureActive(coroutineContext)
            }
            val value = result.a
            if (value !== noValue) return value
            LookupErrors.fail("Expected at least one element")
            return null
        }

        /**
         * Same sentinel scheme as awaitFirst, but FirstMatchCollector with predicate decides which
         * element is stored. A flow with no matching element reaches LookupErrors.fail.
         */
        @JvmStatic
        suspend fun awaitFirstMatching(flow: Flow<*>, predicate: (Any?, Any?) -> Any?): Any? {
            val noValue = FlowFirstValue.NO_VALUE
            val result = ObjectBox()
            result.a = noValue
            val collector = FirstMatchCollector(predicate, result, 7.toByte())
            try {
                flow.a(collector)
            } catch (e: u) {
                if (e.a !== collector) throw e
                ButtonJobStateCalls.ensureActive(coroutineContext)
            }
            val value = result.a
            if (value !== noValue) return value
            LookupErrors.fail("Expected at least one element matching the predicate")
            return null
        }

        /**
         * Unlike the two helpers above, the box is not seeded with NO_VALUE and the result is
         * returned unchecked. An empty flow therefore yields whatever a fresh ObjectBox holds.
         */
        @JvmStatic
        suspend fun awaitFirstOrNull(flow: Flow<Any?>): Any? {
            val result = ObjectBox()
            val collector = FirstValueCollector(result, 1.toByte())
            try {
                flow.a(collector)
            } catch (e: u) {
                if (e.a !== collector) throw e
                ButtonJobStateCalls.ensureActive(coroutineContext)
            }
            return result.a
        }

        // Flushes the channel unless it is still open and holds less than 1 MiB.
        @JvmStatic
        suspend fun flushIfLarge(channel: ByteWriteChannel) {
            channel.flushIfNeeded()
        }

        // ── The names the Java callers use for members above ─────────────────────

        @JvmStatic
        fun getBugReportIcon(): ImageVector = bugReportIcon()

        @JvmStatic
        fun getFingerprintIcon(): ImageVector = fingerprintIcon()

        @JvmStatic
        fun getCreateNewFolderIcon(): ImageVector = createNewFolderIcon()

        @JvmStatic
        fun isSystemDark(composer: Composer): Boolean = isNightMode(composer)

        /** The consent sheet under the name its restart lambda (ComposeSlotLambda2) calls. */
        @JvmStatic
        fun ConsentSheetHost(viewModel: ConnectionRequestViewModel?, composer: Composer, changed: Int) =
            ConnectionRequestSheet(viewModel, composer, changed)

        /** IntSize to Size: the packed int pair as packed floats. */
        @JvmStatic
        fun flipFloatBits(packed: Long): Long = intPairToFloatBits(packed)

        /** Composes content with one composition local provided. */
        @JvmStatic
        @androidx.compose.runtime.Composable
        fun ProvideCompositionValue(
            value: androidx.compose.runtime.ProvidedValue<*>,
            content: @androidx.compose.runtime.Composable () -> Unit,
        ) = androidx.compose.runtime.CompositionLocalProvider(value, content)

        /** Composes content with the composition locals provided. */
        @JvmStatic
        @androidx.compose.runtime.Composable
        fun ProvideCompositionValues(
            values: Array<androidx.compose.runtime.ProvidedValue<*>>,
            content: @androidx.compose.runtime.Composable () -> Unit,
        ) = androidx.compose.runtime.CompositionLocalProvider(*values, content = content)
    }

    /**
     * Subclasses supply these three members; nothing in the companion calls them.
     */
    abstract fun getFilters(filters: Array<InputFilter>): Array<InputFilter>

    abstract fun setAllCaps(allCaps: Boolean)

    abstract fun setEnabled(enabled: Boolean)
}
