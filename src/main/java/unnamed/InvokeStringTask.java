/*
 * Deferred action that, when produce is called, hands its stored string to a callback and returns
 * Unit. The kind byte picks the branch. Kind 5 passes the string through Nvram.trim first. Every
 * other kind, including values outside 0 to 8, passes it unchanged.
 */
package unnamed;

import kotlin.Unit;

public final class InvokeStringTask implements ValueProducer {
    public final byte kind;
    public final ResultCallback3 callback;
    public final String argument;

    public InvokeStringTask(byte kind, ResultCallback3 callback, String argument) {
        this.kind = kind;
        this.callback = callback;
        this.argument = argument;
    }

    @Override
    public final Object produce() {
        Unit unit = Unit.INSTANCE;
        String argument = this.argument;
        ResultCallback3 callback = this.callback;
        // Cases 0 to 4 and 6 to 8 behave exactly like the default branch, so only case 5 changes
        // the argument.
        switch (this.kind) {
            case 0:
                callback.invoke(argument);
                break;
            case 1:
                callback.invoke(argument);
                break;
            case 2:
                callback.invoke(argument);
                break;
            case 3:
                callback.invoke(argument);
                break;
            case 4:
                callback.invoke(argument);
                break;
            case 5:
                // ConditionalActionLambda builds this task with kind 5 and its label, so that
                // callback receives the trimmed label.
                callback.invoke(Nvram.trim(argument).toString());
                break;
            case 6:
                callback.invoke(argument);
                break;
            case 7:
                callback.invoke(argument);
                break;
            case 8:
                callback.invoke(argument);
                break;
            default:
                callback.invoke(argument);
                break;
        }
        // Unit is returned for every kind, so callers expecting a Kotlin Unit-returning function
        // get one.
        return unit;
    }
}
