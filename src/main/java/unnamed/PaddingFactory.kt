package unnamed

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/**
 * Compose's padding modifiers under the holder name some composables call them by (dp as Float; a
 * trailing int is the default-argument mask, as in [Paddings]).
 */
object PaddingFactory {
    @JvmStatic fun padding(modifier: Modifier, all: Float): Modifier = Paddings.paddingAll(modifier, all)

    /** foundation-layout's Modifier.padding(PaddingValues) (a scaffold body's inner padding). */
    @JvmStatic fun padding(modifier: Modifier, paddingValues: androidx.compose.foundation.layout.PaddingValues): Modifier =
        modifier.padding(paddingValues)

    @JvmStatic fun padding(modifier: Modifier, horizontal: Float, vertical: Float): Modifier =
        Paddings.paddingSymmetric(modifier, horizontal, vertical)

    @JvmStatic fun padding(modifier: Modifier, start: Float, top: Float, end: Float, bottom: Float, defaults: Int): Modifier =
        Paddings.padding(modifier, start, top, end, bottom, defaults)

    @JvmStatic fun paddingAll(modifier: Modifier, all: Float): Modifier = Paddings.paddingAll(modifier, all)

    @JvmStatic fun paddingEach(modifier: Modifier, start: Float, top: Float, end: Float, bottom: Float, defaults: Int): Modifier =
        Paddings.padding(modifier, start, top, end, bottom, defaults)

    @JvmStatic fun paddingEachSideDefault(modifier: Modifier, start: Float, top: Float, end: Float, bottom: Float, defaults: Int): Modifier =
        Paddings.padding(modifier, start, top, end, bottom, defaults)

    @JvmStatic fun paddingSidesDefault(modifier: Modifier, start: Float, top: Float, end: Float, bottom: Float, defaults: Int): Modifier =
        Paddings.padding(modifier, start, top, end, bottom, defaults)

    @JvmStatic fun paddingSymmetric(modifier: Modifier, horizontal: Float, vertical: Float): Modifier =
        Paddings.paddingSymmetric(modifier, horizontal, vertical)

    @JvmStatic fun paddingHorizontalVertical(modifier: Modifier, horizontal: Float, vertical: Float): Modifier =
        Paddings.paddingSymmetric(modifier, horizontal, vertical)

    @JvmStatic fun paddingSymmetricDefault(modifier: Modifier, horizontal: Float, vertical: Float, defaults: Int): Modifier =
        Paddings.paddingSymmetric(modifier, horizontal, vertical, defaults)

    @JvmStatic fun paddingHorizontalVerticalDefault(modifier: Modifier, horizontal: Float, vertical: Float, defaults: Int): Modifier =
        Paddings.paddingSymmetric(modifier, horizontal, vertical, defaults)

    @JvmStatic fun paddingHorizontal(modifier: Modifier, horizontal: Float, vertical: Float, defaults: Int): Modifier =
        Paddings.paddingSymmetric(modifier, horizontal, vertical, defaults)

    /** The mail tab's selection bar (RenderLambda3 kind 22), [MailScreens.selectionBar]. */
    @JvmStatic @Composable fun ConfirmDialog(count: Int, total: Int, onClear: () -> Any?, onSelectAll: () -> Any?, onDelete: () -> Any?) =
        MailScreens.selectionBar(count, total, onClear, onSelectAll, onDelete)

    /** The mail tab's account chips (ComposeBlockLambda2 kind 29), [MailScreens.accountChips]. */
    @JvmStatic @Composable fun folderList(accounts: List<*>, selected: MailSession?, onSelect: (Any?) -> Any?) =
        MailScreens.accountChips(accounts, selected, onSelect)
}
