package unnamed;

import kotlin.jvm.functions.Function1;

/** A key selector chosen by kind. Kind 5: the element itself (what Sequence.distinct() keys on). */
public final class ElementSelector implements Function1 {
    public final byte kind;

    public ElementSelector(byte kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke(Object element) {
        switch (kind) {
            case 5:
                return element;
            default:
                throw new IllegalStateException("ElementSelector kind " + kind + " is not in the build");
        }
    }
}
