package unnamed

import androidx.lifecycle.SavedStateHandle
import dagger.hilt.android.internal.lifecycle.RetainedLifecycleImpl
import javax.inject.Provider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.talrelix.terminal.TerminalEmulatorFactory

/**
 * The terminal's split panes ([SplitH]): a tab split beside the current one opens in the right pane, a
 * tap on it gives it the keys (its tab becomes the current one), and the split shows only 600dp wide.
 */
@RunWith(RobolectricTestRunner::class)
class SplitPanesTest {
    private val component = (RuntimeEnvironment.getApplication() as HavenBaseApplication).generatedComponent() as HavenAppComponent

    private fun model(): TerminalViewModel {
        val factory = ViewModelBuilderImpl(component, null)
            .savedStateHandle(SavedStateHandle())
            .viewModelLifecycle(RetainedLifecycleImpl())
            .build() as ViewModelBuilderImpl.Component
        @Suppress("UNCHECKED_CAST")
        return (factory.hiltViewModelMap[TerminalViewModel::class.java] as Provider<Any>).get() as TerminalViewModel
    }

    private fun tab(id: String) =
        CommandSession(id, "session-$id", "profile", id, TerminalEmulatorFactory.create(24, 80, { _: ByteArray -> }))

    @Test
    fun aSplitTabTakesTheKeysWhenTapped() {
        val model = model()
        model.sessionsFlow.value = listOf(tab("a"), tab("b"))
        model.splitWith("b")
        val split = model.layoutState.value as SplitH
        assertEquals("SplitH(leftSessionId=a, rightSessionId=b, focusedSide=LEFT, splitFraction=0.5)", split.toString())

        model.focusPane(SplitSide.RIGHT)
        assertEquals("b", (model.layoutState.value as SplitH).focusedSessionId())
        assertEquals(1, model.currentIndex.value)
        assertSame(PaneLayout.Single, resolveLayoutMode(model.layoutState.value, 599))
        assertSame(model.layoutState.value, resolveLayoutMode(model.layoutState.value, 600))
    }
}
