package unnamed;

/**
 * Partial: kind 3, the click of a row of the Keys screen's add sheet that names an SSH
 * authentication app, hands that app's entry to the sheet's callback. The waiting
 * ActionDispatcher7.java holds the class's kinds 0 to 28 (its EventEntry is this MenuEntry); they
 * join this one when they come in.
 */
public final class ActionDispatcher7 implements ValueProducer {
    public final byte kind;
    public final Object receiver;
    public final Object argument;

    public ActionDispatcher7(Object receiver, Object argument, byte kind) {
        if (kind != 3) {
            throw new IllegalArgumentException("ActionDispatcher7 kind " + kind + " is not in the build");
        }
        this.kind = kind;
        this.receiver = receiver;
        this.argument = argument;
    }

    @Override
    public final Object produce() {
        ((ResultCallback3) receiver).invoke((MenuEntry) argument);
        return UnitHolder.INSTANCE;
    }
}
