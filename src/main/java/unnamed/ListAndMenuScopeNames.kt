package unnamed

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.rememberScrollState
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ExposedDropdownMenuAnchorType
import androidx.compose.material3.ExposedDropdownMenuBoxScope
import androidx.compose.material3.MenuDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.NonRestartableComposable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.dp

/*
 * The vault's lazy list adds its keyed items under this name; its receiver is
 * the library's LazyListScope (the cast names it so), item(key, content) with defaults as
 * ListScope.item$default.
 */
object ComposeDsl {
    @JvmStatic
    fun addItem(scope: LazyListScope, key: Any?, content: Function3<*, *, *, *>, mask: Int) =
        ListScope.`item$default`(scope, key, content, mask)
}

/*
 * The exposed drop-down box's scope as the waiting menu contents call it: menuAnchor with the
 * anchor type's name, and the menu itself, as instance members. The library's scope object is
 * abstract with mangled member names, so this wraps it (`of`) and hands both calls on.
 */
@OptIn(ExperimentalMaterial3Api::class)
class DropdownMenuBoxScope(val scope: ExposedDropdownMenuBoxScope) {
    fun menuAnchor(modifier: Modifier, type: String, enabled: Boolean): Modifier {
        val anchorType = when (type) {
            "PrimaryNotEditable" -> ExposedDropdownMenuAnchorType.PrimaryNotEditable
            "PrimaryEditable" -> ExposedDropdownMenuAnchorType.PrimaryEditable
            "SecondaryEditable" -> ExposedDropdownMenuAnchorType.SecondaryEditable
            else -> throw IllegalArgumentException("anchor type $type")
        }
        return with(scope) { modifier.menuAnchor(anchorType, enabled) }
    }

    /**
     * ExposedDropdownMenu; the callers pass null/0 where they leave the library's default
     * (modifier, scroll state, shape, container color). Compiled as (…, Composer, int, int); the
     * content comes as the runtime's ComposableLambda, a menu column's content.
     */
    @Composable
    @NonRestartableComposable
    fun dropdownMenu(
        expanded: Boolean, onDismissRequest: Function0<*>, modifier: Modifier? = null, scrollState: ScrollState?,
        matchTextFieldWidth: Boolean, shape: Shape?, containerColor: Long, tonalElevation: Float,
        content: Function3<*, *, *, *>,
    ) {
        with(scope) {
            ExposedDropdownMenu(
                expanded = expanded,
                onDismissRequest = { onDismissRequest.invoke() },
                modifier = modifier ?: Modifier,
                scrollState = scrollState ?: rememberScrollState(),
                matchAnchorWidth = matchTextFieldWidth,
                shape = shape ?: MenuDefaults.shape,
                containerColor = if (containerColor == 0L) MenuDefaults.containerColor else Color(containerColor.toULong()),
                tonalElevation = tonalElevation.dp,
            ) {
                // A composable lambda (the menu content as Java builds it) reports arity 2 to
                // Kotlin's function-type cast, so it is called through its own three-argument invoke.
                @Suppress("UNCHECKED_CAST")
                if (content is ComposableLambda) content.invoke(this, currentComposer, 0)
                else (content as Function3<ColumnScope, Composer, Int, Any?>).invoke(this, currentComposer, 0)
            }
        }
    }

    /** menuAnchor under the names the settings rows use. */
    fun modifierFor(modifier: Modifier, type: String, enabled: Boolean) = menuAnchor(modifier, type, enabled)
    fun withTag(modifier: Modifier, type: String, enabled: Boolean) = menuAnchor(modifier, type, enabled)
    fun alignModifier(modifier: Modifier, type: String, enabled: Boolean) = menuAnchor(modifier, type, enabled)

    /** dropdownMenu under the names the settings rows use. */
    @Composable
    @NonRestartableComposable
    fun Switch(
        expanded: Boolean, onDismissRequest: Function0<*>, modifier: Modifier? = null, scrollState: ScrollState?,
        matchTextFieldWidth: Boolean, shape: Shape?, containerColor: Long, tonalElevation: Float,
        content: Function3<*, *, *, *>,
    ) = dropdownMenu(expanded, onDismissRequest, modifier, scrollState, matchTextFieldWidth, shape, containerColor, tonalElevation, content)

    @Composable
    @NonRestartableComposable
    fun AnimatedVisibility(
        expanded: Boolean, onDismissRequest: Function0<*>, modifier: Modifier? = null, scrollState: ScrollState?,
        matchTextFieldWidth: Boolean, shape: Shape?, containerColor: Long, tonalElevation: Float,
        content: Function3<*, *, *, *>,
    ) = dropdownMenu(expanded, onDismissRequest, modifier, scrollState, matchTextFieldWidth, shape, containerColor, tonalElevation, content)

    override fun equals(other: Any?) = other is DropdownMenuBoxScope && other.scope == scope
    override fun hashCode() = scope.hashCode()

    companion object {
        @JvmStatic
        fun of(scope: Any?) = DropdownMenuBoxScope(scope as ExposedDropdownMenuBoxScope)
    }
}
