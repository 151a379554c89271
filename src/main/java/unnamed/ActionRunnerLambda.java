package unnamed;


/**
 * A no-argument action chosen by kind. The keys screen's: kind 9 the protection menu's entries'
 * click (the entries only name a level, so a click does nothing), kinds 11 and 12 the SSH identity
 * editor's saved states (11 the typed password, empty; 12 the clear-password flag, off). The layout
 * node constructor the inlined layouts create their nodes with (UiNodeFactory) is one too.
 */
public class ActionRunnerLambda implements ValueProducer {
    public final byte kind;

    public ActionRunnerLambda(byte kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        switch (this.kind) {
            case 9:
                return UnitHolder.INSTANCE;
            case 11:
                return MutableStates.L("");
            case 12:
                return MutableStates.L(Boolean.FALSE);
            default:
                throw new IllegalStateException("ActionRunnerLambda kind " + this.kind + " is not in the build");
        }
    }
}
