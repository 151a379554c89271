package unnamed;

import androidx.compose.runtime.Composer;
import java.util.List;

/**
 * The Desktop page (PageContentLambda case 2): the first commit's desktop screen,
 * ResultsScreens.ResultItemContextMenu, whose arguments the pager passes in the screen's own order; the
 * pager's setters (ValueProducer there) are the screen's ResultCallback3 slots.
 */
public final class DesktopScreenKt {
    private DesktopScreenKt() {
    }

    public static void desktopPage(DesktopViewModel viewModel, ConfigHolder2 dimensions, CornerPosition profileStore,
            ValueProducer onSelectItem, ListEvent selectedItem, boolean compact, int layoutMode, float scale,
            DetailEvent detailEvent, List selectedItems, ValueProducer onEvent, ValueProducer onDismiss, ValueProducer icon,
            String label, ValueProducer onAction, float spacing, ValueProducer onPrimary, ValueHolder6 valueHolder,
            boolean immersive, boolean overlayMode, ValueProducer onTertiary, ValueProducer onQuaternary,
            ValueProducer onRetry, Composer composer, int changed) {
        ResultsScreens.ResultItemContextMenu(viewModel, dimensions, profileStore, (ResultCallback3) onSelectItem,
                selectedItem, compact, layoutMode, scale, detailEvent, selectedItems, (ResultCallback3) onEvent,
                (ResultCallback3) onDismiss, icon, label, (ResultCallback3) onAction, spacing, (ResultCallback3) onPrimary,
                valueHolder, immersive, overlayMode, (ResultCallback3) onTertiary, (ResultCallback3) onQuaternary, onRetry,
                composer, changed);
    }
}
