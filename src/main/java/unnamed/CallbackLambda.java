package unnamed;

/**
 * Partial: kind 25, the preset menu's read-only field's value-change callback (ScreenContent2):
 * the field is not edited, so the new text is dropped. The waiting CallbackLambda.java (a
 * connection row's restart lambda, and RuleRowContent's and ComposeLambda16's kinds) joins this
 * one when it comes in.
 */
public final class CallbackLambda implements ResultCallback3 {
    public final byte kind;

    public CallbackLambda(byte kind) {
        if (kind != 25) {
            throw new IllegalStateException("CallbackLambda kind " + kind + " is not in the build");
        }
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object text) {
        return UnitHolder.INSTANCE;
    }
}
