package unnamed;

import kotlin.Unit;

/**
 * The toolbar keys' actions that need only the toolbar state (ExtraKeys.ItemKey): kind 0 Esc sends
 * ESC, kind 1 Enter sends CR, kind 2 Paste runs the state's paste action, kind 3 Open opens the
 * text-input dialog, kind 4 a custom key whose value is "PASTE" (ExtraKeys.KeyView) runs the paste action,
 * kind 5 the key row's second trailing button (ExtraKeys.SecondTrailingButton) opens the custom-keys dialog.
 */
public final class HolderActionLambda implements ValueProducer {
    private final CompositionLocalsHolder holder;
    private final byte kind;

    public HolderActionLambda(CompositionLocalsHolder holder, byte kind) {
        this.holder = holder;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        switch (kind) {
            case 0:
                holder.onSendBytes.invoke(ExtraKeys.ESCAPE_KEY);
                break;
            case 1:
                holder.onSendBytes.invoke(ExtraKeys.ENTER_KEY);
                break;
            case 2:
            case 4:
                holder.onPaste.invoke(null);
                break;
            case 5:
                holder.openCustomKeysDialog.invoke();
                break;
            default:
                holder.openTextDialog.invoke();
                break;
        }
        return Unit.INSTANCE;
    }
}
