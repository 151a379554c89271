/*
 * Runs one sheet action on a Material3 SheetState when produced, with the constructor choosing
 * which action. Variant 0 first asks the sheet's confirmValueChange whether Hidden is allowed. If
 * it is, variant 0 launches ServiceTaskRunner mode 3 in the scope and, when that job completes,
 * runs ConditionalCancelAction with the sheet state and the cleanup callback. Variant 1 looks at
 * the current visibility: ordinal 1 runs the cleanup callback at once, ordinal 2 launches runner
 * mode 4, and any other ordinal launches mode 5.
 */
package unnamed;

import kotlin.Unit;
import kotlinx.coroutines.CoroutineScope;
import androidx.compose.material3.SheetState;

public final class VisibilityWatcher implements ValueProducer {
    public final byte variant;
    public final SheetState sheetState;
    public final ValueProducer sheetClosedCleanupCallback;
    public final CoroutineScope scope;

    /**
     * The two constructors differ only in the order of the producer and scope parameters. This
     * order, with the producer second, gives variant 1.
     */
    public VisibilityWatcher(SheetState sheetState, ValueProducer valueProducer, CoroutineScope coroutineScope) {
        this.variant = 1;
        this.sheetState = sheetState;
        this.sheetClosedCleanupCallback = valueProducer;
        this.scope = coroutineScope;
    }

    @Override
    public final Object produce() {
        switch (this.variant) {
            case 0:
                // If confirmValueChange refuses Hidden, nothing is launched and the callback does
                // not run.
                if (((Boolean) this.sheetState.anchoredDraggableState.confirmValueChange.invoke(SheetVisibility.Hidden)).booleanValue()) {
                    DiffKt.launch(this.scope, null, null, new ServiceTaskRunner(this.sheetState, null, (byte) 3), 3).invokeOnCompletion(new ConditionalCancelAction(this.sheetState, this.sheetClosedCleanupCallback, (byte) 0));
                }
                break;
            default:
                switch (((SheetVisibility) this.sheetState.anchoredDraggableState.currentState.getValue()).ordinal()) {
                    case 1:
                        this.sheetClosedCleanupCallback.produce();
                        break;
                    case 2:
                        DiffKt.launch(this.scope, null, null, new ServiceTaskRunner(this.sheetState, null, (byte) 4), 3);
                        break;
                    default:
                        DiffKt.launch(this.scope, null, null, new ServiceTaskRunner(this.sheetState, null, (byte) 5), 3);
                        break;
                }
                break;
        }
        return Unit.INSTANCE;
    }

    public VisibilityWatcher(SheetState sheetState, CoroutineScope coroutineScope, ValueProducer valueProducer) {
        this.variant = 0;
        this.sheetState = sheetState;
        this.scope = coroutineScope;
        this.sheetClosedCleanupCallback = valueProducer;
    }
}
