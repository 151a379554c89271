package unnamed

import androidx.compose.runtime.Composer
import androidx.compose.runtime.ProvidedValue

/**
 * The restart block of VncIconsAndUtils' composition-local providers: kind 2 composes
 * provideCompositionLocal again with its one value, kind 3 provideCompositionLocals with its values.
 */
class uo(val kind: Byte, val changed: Int, val value: Any?, val content: (Any?, Any?) -> Any?) : (Composer, Int) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: Composer, flags: Int) {
        val changedFlags = AnimationDefaults.updateChangedFlags(changed or 1)
        if (kind.toInt() == 2) {
            VncIconsAndUtils.provideCompositionLocal(value as ProvidedValue<*>, content, composer, changedFlags)
        } else {
            VncIconsAndUtils.provideCompositionLocals(value as Array<ProvidedValue<*>>, content, composer, changedFlags)
        }
    }
}
