package unnamed;

import kotlin.Unit;

/**
 * The connections row's default drag callbacks (kind 19 the start, 20 the end), used when the
 * caller passes none: they do nothing. The waiting ComposeLambda3.java is the first commit's
 * merged class under this name (its constructors take the kind with two or three values).
 */
public final class ComposeLambda3 implements ValueProducer {
    public final byte kind;

    public ComposeLambda3(byte kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        return Unit.INSTANCE;
    }
}
