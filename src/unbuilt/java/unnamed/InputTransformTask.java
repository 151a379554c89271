/*
 * Turns the text in one state into the argument of a RemoteOperationCoroutine launched in the
 * settings view model's scope, then sets the second state to false. The kind byte picks how the
 * text is cleaned and which operation kind, 7, 4, 6 or 9, the coroutine is given. Any throwable
 * from this work is rethrown unchecked, so produce declares no exceptions.
 */
package unnamed;

import androidx.compose.runtime.MutableState;

public final class InputTransformTask implements ValueProducer {

    public final byte kind;
    public final SettingsViewModel scope;
    /**
     * Must hold a non-null String; every case casts its value and reads from it.
     */
    public final MutableState input;
    /**
     * Set to Boolean.FALSE after each launch call returns.
     */
    public final MutableState output;

    public InputTransformTask(SettingsViewModel scope, MutableState input, MutableState output, byte kind) {
        this.kind = kind;
        this.scope = scope;
        this.input = input;
        this.output = output;
    }

    @Override
    public final Object produce() {
        try {
            byte mode = kind;
            UnitHolder unitHolder = UnitHolder.INSTANCE;
            MutableState output = this.output;
            ValueHolder5 input = this.input;
            SettingsViewModel scope = this.scope;
            switch (mode) {
                case 0: {
                    String value;
                    String text = (String) input.getValue();
                    StringBuilder builder = new StringBuilder();
                    // Drops every character that DelayKt2.isWhitespace accepts, including inner
                    // ones, so "ab c\t1" becomes "abc1"; an empty input gives an empty string.
                    for (int i = 0; i < text.length(); i++) {
                        char ch = text.charAt(i);
                        if (!DelayKt2.isWhitespace(ch)) {
                            ((Appendable) builder).append(ch);
                        }
                    }
                    value = builder.toString();
                    CoroutineLauncher.launch(CoroutineScopeProvider.scopeOf(scope), null, null, new RemoteOperationCoroutine(scope, value, null, (byte) 7), 3);
                    output.setValue(Boolean.FALSE);
                    return unitHolder;
                }
                case 1: {
                    // Kinds 1 and 2 only trim the ends, so " a b " becomes "a b"; the default kind
                    // passes the text unchanged.
                    String value2 = StringUtils.trim((String) input.getValue()).toString();
                    CoroutineLauncher.launch(CoroutineScopeProvider.scopeOf(scope), null, null, new RemoteOperationCoroutine(scope, value2, null, (byte) 4), 3);
                    output.setValue(Boolean.FALSE);
                    return unitHolder;
                }
                case 2: {
                    String value3 = StringUtils.trim((String) input.getValue()).toString();
                    CoroutineLauncher.launch(CoroutineScopeProvider.scopeOf(scope), null, null, new RemoteOperationCoroutine(scope, value3, null, (byte) 6), 3);
                    output.setValue(Boolean.FALSE);
                    return unitHolder;
                }
                default: {
                    String value = (String) input.getValue();
                    CoroutineLauncher.launch(CoroutineScopeProvider.scopeOf(scope), null, null, new RemoteOperationCoroutine(scope, value, null, (byte) 9), 3);
                    output.setValue(Boolean.FALSE);
                    return unitHolder;
                }
            }
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }

    /**
     * The generic cast is unchecked, so the throwable passes through as it is, checked or not, and
     * the declared RuntimeException return type lets callers write "throw sneakyThrow(e)".
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable ex) throws T {
        throw (T) ex;
    }
}
