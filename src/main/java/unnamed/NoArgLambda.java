package unnamed;

import kotlin.Unit;

/**
 * ExtraKeys' no-argument defaults: kind 0, LocalModifierState's value where no bar provides one
 * (neither Ctrl nor Alt highlighted); kinds 1 to 8, ExtraKeysBar's default callbacks for the
 * extra-row, swipe, raw, IME, settings, cut and sudo keys and for the end of editing, which do
 * nothing where the caller gives none.
 */
public final class NoArgLambda implements ValueProducer {
    public final byte kind;

    public NoArgLambda(byte kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        if (kind == 0) {
            return new ModifierPair(false, false);
        }
        return Unit.INSTANCE;
    }
}
