package unnamed;

import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;

/**
 * The file list's parent row (kind 2, the one the code builds), an item's content: the lazy item
 * scope, the composer and the changed flags.
 */
public final class ParentItemLambda implements Function3 {
    public final SftpViewModel viewModel;
    public final byte kind;

    public ParentItemLambda(SftpViewModel viewModel, byte kind) {
        this.viewModel = viewModel;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object itemScope, Object composer, Object changed) {
        FileListRows.parentRow(viewModel, (Composer) composer, 0);
        return Unit.INSTANCE;
    }
}
