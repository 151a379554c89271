package unnamed

import android.os.Looper
import androidx.lifecycle.SavedStateHandle
import dagger.hilt.android.internal.lifecycle.RetainedLifecycleImpl
import javax.inject.Provider
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import sh.haven.app.HavenApp

/**
 * The agent audit screen's view model from the view-model factory: opening it marks the log seen up
 * to its newest event, so no event is left unseen; clearing the log empties it and marks it seen
 * up to now.
 */
@RunWith(RobolectricTestRunner::class)
class AgentAuditViewModelTest {
    private val component = (RuntimeEnvironment.getApplication() as HavenApp).generatedComponent() as HavenAppComponent
    private val settings = component.appSettingsStoreProvider.get() as AppSettingsStore

    @Test
    fun openingMarksTheLogSeenAndClearingEmptiesIt() {
        val audit = component.getAppDao()
        runBlocking {
            // The preferences store is one for the whole run: start from nothing seen.
            settings.setAgentAuditSeenUpTo(0L)
            for (time in longArrayOf(1000L, 5000L)) {
                audit.insert(AuditEvent(0L, time, "agent", "tools/call", "list_connections", "{}", "ok", 5L, AuthResult.OK, null))
            }
        }
        assertEquals(2, unseen(runBlocking { audit.getRecent() }))

        val factory = ViewModelBuilderImpl(component, null)
            .savedStateHandle(SavedStateHandle())
            .viewModelLifecycle(RetainedLifecycleImpl())
            .build() as ViewModelBuilderImpl.Component
        @Suppress("UNCHECKED_CAST")
        val model = (factory.hiltViewModelMap[AgentAuditViewModel::class.java] as Provider<Any>).get() as AgentAuditViewModel
        val watcher = GlobalScope.launch(Dispatchers.IO) { model.auditEvents.collect {} }
        try {
            waitUntil { runBlocking { settings.agentAuditSeenUpTo.first() } == 5000L }
            @Suppress("UNCHECKED_CAST")
            waitUntil { (model.auditEvents.value as List<AuditEvent>).size == 2 }
            @Suppress("UNCHECKED_CAST")
            assertEquals(0, unseen(model.auditEvents.value as List<AuditEvent>))

            val clearedFrom = System.currentTimeMillis()
            // The clear step as the view model's scope runs it (tag 0: delete the log, then mark now).
            @Suppress("UNCHECKED_CAST")
            val clear = DelayLoopCoroutine(model, null, 0) as (Any?, Any?) -> Any?
            CoroutineLauncher.launch(CoroutineScopeProvider.scopeOf(model), null, null, clear, 3)
            @Suppress("UNCHECKED_CAST")
            waitUntil { (model.auditEvents.value as List<AuditEvent>).isEmpty() }
            assertTrue(runBlocking { audit.getRecent() }.isEmpty())
            waitUntil { runBlocking { settings.agentAuditSeenUpTo.first() } >= clearedFrom }
        } finally {
            watcher.cancel()
            runBlocking { settings.setAgentAuditSeenUpTo(0L) }
        }
    }

    /** The events newer than the stored seen-up-to position. */
    private fun unseen(events: List<AuditEvent>): Int {
        val seenUpTo = runBlocking { settings.agentAuditSeenUpTo.first() }
        return events.count { it.timestamp > seenUpTo }
    }

    /** Runs the main looper (the view model's scope) until [done] holds or 10 s pass. */
    private fun waitUntil(done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        assertTrue(done())
    }
}
