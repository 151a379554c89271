package unnamed

import androidx.compose.material3.ExtendedFloatingActionButton
import androidx.compose.material3.FloatingActionButtonDefaults
import androidx.compose.material3.FloatingActionButtonElevation
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import kotlin.jvm.functions.Function2
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.takeOrElse
import androidx.compose.material3.contentColorFor

/**
 * The Files screen's floating action column's parts (SettingsScreenContent3 variant 6): its buttons (a floating
 * action button over [onClick] showing [content], ComposeSupport.actionButton) and their labels
 * (ActionRunner2's *_LABEL).
 */
object FilesFabParts {
    @JvmStatic
    @Composable
    fun actionButton(
        onClick: ValueProducer, modifier: Modifier? = null, shape: Shape? = null,
        containerColor: Long = FloatingActionButtonDefaults.containerColor.value.toLong(),
        contentColor: Long = Color.Unspecified.value.toLong(), elevation: FloatingActionButtonElevation? = null,
        content: Function2<Composer, Int, Any?>,
    ) {
        val container = Color(containerColor.toULong())
        ExtendedFloatingActionButton(
            onClick = { onClick.produce() }, modifier = modifier ?: Modifier,
            shape = shape ?: FloatingActionButtonDefaults.extendedFabShape, containerColor = container,
            contentColor = Color(contentColor.toULong()).takeOrElse { contentColorFor(container) },
            elevation = elevation ?: FloatingActionButtonDefaults.elevation(),
        ) { content.invoke(currentComposer, 0) }
    }

    @JvmField val newFolder: @Composable () -> Unit = { Text("New folder") }
    @JvmField val upload: @Composable () -> Unit = { Text("Upload") }
    @JvmField val uploadFiles: @Composable () -> Unit = { Text("Upload files") }
    @JvmField val uploadFolder: @Composable () -> Unit = { Text("Upload folder") }
    @JvmField val refresh: @Composable () -> Unit = { Text("Refresh") }
    @JvmField val resetStats: @Composable () -> Unit = { Text("Reset stats") }
}
