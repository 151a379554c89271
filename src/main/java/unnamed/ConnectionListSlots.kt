package unnamed

import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.addPathNodes
import androidx.compose.ui.unit.dp

/** The connection list's icons (material icons' paths). */
internal object ConnectionListIcons {
    private fun icon(name: String, path: String, mirrored: Boolean = false): ImageVector =
        ImageVector.Builder(name, 24.dp, 24.dp, 24f, 24f, autoMirror = mirrored)
            .addPath(addPathNodes(path), fill = SolidColor(Color.Black))
            .build()

    val search: ImageVector by lazy {
        icon("Filled.Search", "M15.5,14h-0.79l-0.28,-0.27C15.41,12.59 16,11.11 16,9.5 16,5.91 13.09,3 9.5,3S3,5.91 3,9.5 " +
            "5.91,16 9.5,16c1.61,0 3.09,-0.59 4.23,-1.57l0.27,0.28v0.79l5,4.99L20.49,19l-4.99,-5zM9.5,14C7.01,14 5,11.99 5,9.5S7.01,5 " +
            "9.5,5 14,7.01 14,9.5 11.99,14 9.5,14z")
    }
    val clear: ImageVector by lazy {
        icon("Filled.Clear", "M19,6.41L17.59,5 12,10.59 6.41,5 5,6.41 10.59,12 5,17.59 6.41,19 12,13.41 17.59,19 19,17.59 13.41,12z")
    }
    val forward: ImageVector by lazy {
        icon("AutoMirrored.Filled.ArrowForward", "M12,4l-1.41,1.41L16.17,11H4v2h12.17l-5.58,5.59L12,20l8,-8z", true)
    }
}

/**
 * foundation's Modifier.background under the code's holder name, and the connection list's field
 * slots (FilteredGroupList): the quick-connect field's placeholder, the filter field's placeholder
 * and leading icon.
 */
object BackgroundKt {
    @JvmStatic
    fun background(modifier: Modifier, color: Long, shape: Shape): Modifier =
        CoroutineScopeProvider.background(modifier, color, shape)

    @JvmField
    val searchFieldDecoration: @Composable () -> Unit = { Text("user@host:port") }

    @JvmField
    val filterFieldDecoration: @Composable () -> Unit = { Text("Filter connections") }

    @JvmField
    val filterFieldTrailingDecoration: @Composable () -> Unit = { Icon(ConnectionListIcons.search, null) }
}

/** The filter field's clear button icon (ComposeContentLambda8 kind 11). */
@JvmField
val clearFilterIcon: @Composable () -> Unit = { Icon(ConnectionListIcons.clear, "Clear") }

/** The quick-connect field's Connect button icon (ProfileSaveAction kind 1). */
@JvmField
val quickConnectIcon: @Composable () -> Unit = { Icon(ConnectionListIcons.forward, "Connect") }

/**
 * foundation's KeyboardActions in the shape the connection list's quick-connect field builds it
 * (FilteredGroupList): onDone, onGo, onNext, onPrevious, onSearch and the default mask.
 */
class TextFieldOptions(
    onDone: Function1<Any?, Any?>?,
    onGo: Function1<Any?, Any?>?,
    onNext: Function1<Any?, Any?>?,
    onPrevious: Function1<Any?, Any?>?,
    onSearch: Function1<Any?, Any?>?,
    defaults: Int,
) : KeyboardActionsSpec(onDone, onGo, onNext, onPrevious, onSearch, defaults)

/** The connection form's button labels: the primary button connects a new connection, the submit button saves it. */
object FormButtonContents {
    @JvmField
    val PRIMARY: @Composable androidx.compose.foundation.layout.RowScope.() -> Unit = { Text("Connect") }

    @JvmField
    val SUBMIT: @Composable androidx.compose.foundation.layout.RowScope.() -> Unit = { Text("Save") }
}
