package unnamed

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.material3.FabPosition
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.ScaffoldDefaults
import androidx.compose.material3.contentColorFor
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

/**
 * material3's Scaffold under the name the first commit's connections screen calls it by
 * (ConnectionScreenKt.connectionsScreen: its top bar, snackbar host, floating button and the list
 * as content; the slots are the Java composable lambdas, Function2s of composer and flags, the
 * content a Function3 of the padding, composer and flags); colours as Color's packed values, the floating button's position as FabPosition's (0 Start,
 * 1 Center, 2 End, 3 EndOverlay).
 */
object ScreenScaffold {
    @JvmStatic
    @Composable
    fun show(
        modifier: Modifier? = Modifier,
        topBar: Any? = null,
        bottomBar: Any? = null,
        snackbarHost: Any? = null,
        floatingActionButton: Any? = null,
        floatingActionButtonPosition: Int = 2,
        containerColor: Long = MaterialTheme.colorScheme.background.value.toLong(),
        contentColor: Long = contentColorFor(Color(containerColor.toULong())).value.toLong(),
        contentWindowInsets: WindowInsets? = null,
        content: Any,
    ) {
        Scaffold(
            modifier = modifier ?: Modifier,
            topBar = { topBar?.let { UiUtilsSlots.slot(it) } },
            bottomBar = { bottomBar?.let { UiUtilsSlots.slot(it) } },
            snackbarHost = { snackbarHost?.let { UiUtilsSlots.slot(it) } },
            floatingActionButton = { floatingActionButton?.let { UiUtilsSlots.slot(it) } },
            floatingActionButtonPosition = when (floatingActionButtonPosition) {
                0 -> FabPosition.Start
                1 -> FabPosition.Center
                3 -> FabPosition.EndOverlay
                else -> FabPosition.End
            },
            containerColor = Color(containerColor.toULong()),
            contentColor = Color(contentColor.toULong()),
            contentWindowInsets = contentWindowInsets ?: ScaffoldDefaults.contentWindowInsets,
            content = { padding ->
                // A composable lambda reports arity 2, which Kotlin's cast to a three-argument function refuses.
                @Suppress("UNCHECKED_CAST")
                if (content is ComposableLambda) content.invoke(padding, currentComposer, 0)
                else (content as Function3<PaddingValues, Composer, Int, Any?>).invoke(padding, currentComposer, 0)
            },
        )
    }

    /**
     * [show] in material3's Scaffold call shape, the one the first commit's connections screen
     * compiles against (ten parameters: one changed int and the default mask, no object receiver):
     * the parameters whose bit is set in [defaults] take Scaffold's defaults, as the compiled
     * default mask does (bit 0 modifier, 1 top bar, 2 bottom bar, 3 snackbar host, 4 floating
     * button, 5 its position, 6 container colour, 7 content colour, 8 insets).
     */
    @JvmStatic
    fun show(
        modifier: Modifier?, topBar: Any?, bottomBar: Any?, snackbarHost: Any?, floatingActionButton: Any?,
        floatingActionButtonPosition: Int, containerColor: Long, contentColor: Long, contentWindowInsets: WindowInsets?,
        content: Any, composer: Composer, changed: Int, defaults: Int,
    ) {
        fun set(bit: Int) = defaults and (1 shl bit) != 0
        val body: @Composable () -> Unit = {
            val container = if (set(6)) MaterialTheme.colorScheme.background.value.toLong() else containerColor
            show(
                modifier = if (set(0)) Modifier else modifier,
                topBar = if (set(1)) null else topBar,
                bottomBar = if (set(2)) null else bottomBar,
                snackbarHost = if (set(3)) null else snackbarHost,
                floatingActionButton = if (set(4)) null else floatingActionButton,
                floatingActionButtonPosition = if (set(5)) 2 else floatingActionButtonPosition,
                containerColor = container,
                contentColor = if (set(7)) contentColorFor(Color(container.toULong())).value.toLong() else contentColor,
                contentWindowInsets = if (set(8)) null else contentWindowInsets,
                content = content,
            )
        }
        @Suppress("UNCHECKED_CAST")
        (body as kotlin.Function2<Composer, Int, Any?>).invoke(composer, 0)
    }
}
