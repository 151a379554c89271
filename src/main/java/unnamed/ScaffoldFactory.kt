package unnamed

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.Modifier

/**
 * material3's TopAppBar under the name the mail tab's top bar (RenderLambda3 kind 22) calls it by: its
 * title, navigation icon and actions as the composable lambdas the caller builds; a null modifier is
 * none, and the height, insets, colours and scroll behaviour the caller leaves null are the defaults.
 */
object ScaffoldFactory {
    @Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
    @OptIn(ExperimentalMaterial3Api::class)
    @JvmStatic
    @Composable
    fun Scaffold(
        title: Any?, modifier: Modifier?, navigationIcon: Any?, actions: Any?, expandedHeight: Float = 0f,
        windowInsets: Any? = null, colors: Any? = null, scrollBehavior: Any? = null,
    ) {
        TopAppBar(
            title = { (title as? (Composer, Int) -> Any?)?.invoke(currentComposer, 0) },
            modifier = modifier ?: Modifier,
            navigationIcon = { (navigationIcon as? (Composer, Int) -> Any?)?.invoke(currentComposer, 0) },
            // A composable lambda (as Java builds it) reports arity 2 to Kotlin's function-type cast, so the
            // actions are called through its own three-argument invoke.
            actions = { if (actions is ComposableLambda) actions.invoke(this, currentComposer, 0) },
        )
    }
}
