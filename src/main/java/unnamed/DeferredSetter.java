/*
 * Produces the action that completes an input step by passing a string to callback, and kind
 * decides which string is passed. The three-argument constructor fixes kind at 4. In that case
 * state holds the entered text, and the callback gets that text or the default value. Every other
 * kind passes value directly and then sets state to false, so for those kinds state holds a
 * Boolean flag.
 */
package unnamed;

import androidx.compose.runtime.State;
import androidx.compose.runtime.MutableState;

public final class DeferredSetter implements ValueProducer {
    public final byte kind;
    public final ResultCallback3 callback;
    public final String value;
    public final MutableState state;

    /**
     * Kind 4 needs state to hold a String, because produce casts its value to String.
     */
    public DeferredSetter(ResultCallback3 resultCallback3, MutableState mutableState2, String str) {
        this.kind = (byte) 4;
        this.callback = resultCallback3;
        this.state = mutableState2;
        this.value = str;
    }

    @Override
    public final Object produce() {
        byte b = this.kind;
        UnitHolder unitHolder = UnitHolder.INSTANCE;
        switch (b) {
            case 0:
            case 5:
                this.callback.invoke(this.value);
                this.state.setValue(Boolean.FALSE);
                return unitHolder;
            case 1:
            case 2:
            case 3:
                this.callback.invoke(this.value);
                this.state.setValue(Boolean.FALSE);
                return unitHolder;
            case 4: {
                // Falls back to the default value when the entered text is blank
                String str = (String) this.state.getValue();
                if (StringUtils.isBlank(str)) {
                    str = this.value;
                }
                // This branch leaves state unchanged, unlike the other branches.
                this.callback.invoke(str);
                return unitHolder;
            }
            default:
                this.callback.invoke(this.value);
                this.state.setValue(Boolean.FALSE);
                return unitHolder;
        }
    }

    public DeferredSetter(ResultCallback3 resultCallback3, String str, MutableState mutableState2, byte b) {
        this.kind = b;
        this.callback = resultCallback3;
        this.value = str;
        this.state = mutableState2;
    }
}
