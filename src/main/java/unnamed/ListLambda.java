package unnamed;

import java.util.Collections;
import kotlin.Unit;

/**
 * The keys screen's dialog results over its view model (KeyScreensKt.MainScreen): kind 1 the
 * confirmation dialog's confirm (closes it, G), kind 2 the comment editor's save (closes the
 * editor, E; its PublicKeyInfo names no key, so the comment goes nowhere else), kind 3 the item
 * picker's pick (closes the picker, L).
 */
public final class ListLambda implements ResultCallback3 {
    public final KeyManagerViewModel viewModel;
    public final byte kind;

    public ListLambda(KeyManagerViewModel viewModel, byte kind) {
        this.viewModel = viewModel;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object result) {
        switch (kind) {
            case 1:
                viewModel.G.setValue(Boolean.FALSE);
                break;
            case 2:
                viewModel.E.setValue(null);
                break;
            default:
                viewModel.L.setValue(Collections.emptyList());
                break;
        }
        return Unit.INSTANCE;
    }
}
