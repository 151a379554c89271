package unnamed

import android.os.Handler
import android.os.Looper
import android.os.ParcelFileDescriptor
import java.io.FileInputStream
import java.io.FileOutputStream
import java.util.Collections
import java.util.concurrent.atomic.AtomicInteger
import java.util.concurrent.atomic.AtomicReference
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import rikka.shizuku.Shizuku
import sh.haven.core.local.ShizukuServerStub
import sh.haven.core.local.ShizukuSocketPairShadow

/**
 * ShizukuPtyChannel's three roles: the serial call executor, the message channel with its
 * open/close state, and the PTY opener over the Shizuku service (its stand-in hands the app its
 * binder; the socket pair is made by libc under Robolectric: ShizukuSocketPairShadow).
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShizukuSocketPairShadow::class])
class ShizukuPtyChannelTest {

    private fun <T> withExecutor(body: suspend (ShizukuPtyChannel) -> T): T {
        val scope = CoroutineScope(SupervisorJob())
        try {
            return runBlocking { withTimeout(20_000) { body(ShizukuPtyChannel(scope, Dispatchers.Default)) } }
        } finally {
            scope.cancel()
        }
    }

    @Test
    fun executorRunsQueuedCallsOneAfterAnother() = withExecutor { executor ->
        val running = AtomicInteger()
        val most = AtomicInteger()
        val results = coroutineScopeAsync(5) { i ->
            executor.execute {
                most.accumulateAndGet(running.incrementAndGet(), ::maxOf)
                delay(20)
                running.decrementAndGet()
                i * 10
            }
        }
        assertEquals(listOf(0, 10, 20, 30, 40), results)
        assertEquals(1, most.get())
    }

    private suspend fun <T> coroutineScopeAsync(n: Int, call: suspend (Int) -> T): List<T> =
        kotlinx.coroutines.coroutineScope { (0 until n).map { i -> async(Dispatchers.Default) { call(i) } }.awaitAll() }

    @Test
    fun aCallMadeOnTheWorkerRunsInPlace() = withExecutor { executor ->
        assertEquals(42, executor.execute { executor.execute { 42 } })
    }

    @Test
    fun onlyTheOutermostExclusiveCallRunsTheEffects() = withExecutor { executor ->
        val scope = CoroutineScope(SupervisorJob())
        val other = ShizukuPtyChannel(scope, Dispatchers.Default)
        try {
            val ran = Collections.synchronizedList(ArrayList<String>())
            executor.execute {
                // The nested call on another executor hands its effect to this call.
                other.execute { coroutineContext[PendingEffects.Key]!!.effects.add { ran.add("nested") } }
                assertEquals(emptyList<String>(), ran)
            }
            assertEquals(listOf("nested"), ran)
            // A non-exclusive outermost call leaves its effects unrun.
            executor.execute(exclusive = false) { coroutineContext[PendingEffects.Key]!!.effects.add { ran.add("plain") } }
            assertEquals(listOf("nested"), ran)
        } finally {
            scope.cancel()
        }
    }

    @Test
    fun aMessageChannelTakesMessagesAndKeepsItsState() {
        val closed = AtomicInteger()
        val channel = ShizukuPtyChannel(ShizukuState.OPEN, null) { closed.incrementAndGet() }
        assertTrue(channel.isActive)
        // A state change takes effect when the scheduler runs it.
        channel.scheduleState(Handler(Looper.getMainLooper()), ShizukuState.CLOSE_SENT)
        assertTrue(channel.isActive)
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(channel.isActive)
        // A delivered message's work runs, and the sink writes back the state the channel was made with.
        val delivered = AtomicReference<String>()
        assertTrue(runBlocking { channel.sendPayload(false) { delivered.set("plain") } })
        assertEquals("plain", delivered.get())
        assertTrue(channel.isActive)
        assertEquals(0, closed.get())
    }

    @Test
    fun aMessageSentThroughAnExecutorRunsOnItsWorker() = withExecutor { executor ->
        val channel = ShizukuPtyChannel(ShizukuState.OPENING, executor) {}
        val owner = AtomicReference<Any?>()
        assertTrue(channel.send(FlaggedMessage { owner.set(coroutineContext[ExecutorMarker.Key]?.owner) }))
        assertTrue(owner.get() === executor)
    }

    @Test(expected = IllegalArgumentException::class)
    fun aChannelIsNotMadeClosed() {
        ShizukuPtyChannel(ShizukuState.CLOSED, null) {}
    }

    @Test
    fun thePtyRoleOpensAShellInTheShizukuUserService() {
        val app = RuntimeEnvironment.getApplication()
        Shizuku.onBinderReceived(ShizukuServerStub(app), app.packageName)
        val opened = AtomicReference<Any?>()
        try {
            // The shell starts through env, so it starts whether the service's forkpty takes the
            // argv whole or after the program.
            val channel = ShizukuPtyChannel(ShizukuShellLauncher(app, CommandBuilder(app)), listOf("/bin/sh"), "tab-1")
            // openPty holds its thread until the service is bound, which is answered on the main looper.
            val opener = Thread { opened.set(try { channel.openPty(24, 80) } catch (e: Throwable) { e }) }
            opener.start()
            val deadline = System.currentTimeMillis() + 30_000
            while (opener.isAlive && System.currentTimeMillis() < deadline) {
                shadowOf(Looper.getMainLooper()).idle()
                Thread.sleep(20)
            }
            val pty = opened.get() as ParcelFileDescriptor
            val output = StringBuffer()
            val reader = Thread {
                val input = FileInputStream(pty.fileDescriptor)
                val buffer = ByteArray(4096)
                try {
                    while (true) {
                        val n = input.read(buffer)
                        if (n <= 0) break
                        output.append(String(buffer, 0, n))
                    }
                } catch (e: java.io.IOException) {
                }
            }
            reader.isDaemon = true
            reader.start()
            FileOutputStream(pty.fileDescriptor).write("echo pty-\$((6*7))\n".toByteArray())
            while (!output.contains("pty-42") && System.currentTimeMillis() < deadline) {
                Thread.sleep(50)
            }
            assertTrue(output.toString(), output.contains("pty-42"))
            FileOutputStream(pty.fileDescriptor).write("exit\n".toByteArray())
            pty.close()
        } finally {
            Shizuku.onBinderReceived(null, app.packageName)
        }
        assertNotNull(opened.get())
    }
}
