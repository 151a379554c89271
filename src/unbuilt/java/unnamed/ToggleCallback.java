/*
 * Flips a shared boolean state and reports a fixed integer code to one of two callbacks, depending
 * on the new value. The selector picks which code is sent, so one class serves eight toggles.
 */
package unnamed;

import androidx.compose.runtime.MutableState;

public final class ToggleCallback implements ValueProducer {
    /**
     * Values 0 to 6 select their own code; any other value uses the default branch's code.
     */
    public final byte selector;
    public final ValueCallback onFalse;
    public final ValueCallback onTrue;
    /**
     * Must hold a non-null Boolean: every branch unboxes it twice, so a null value throws on the
     * first toggle.
     */
    public final MutableState state;

    public ToggleCallback(ValueCallback onFalse, ValueCallback onTrue, MutableState state, byte selector) {
        this.selector = selector;
        this.onFalse = onFalse;
        this.onTrue = onTrue;
        this.state = state;
    }

    /**
     * Every branch writes the negated value and then reads the state back, so the callback chosen
     * matches what was just stored.
     */
    @Override
    public final Object produce() {
        switch (this.selector) {
            case 0 -> {
                // Example: with the state true, the flip stores false and onFalse receives 42; on
                // the next call the state turns true and onTrue receives 42.
                Integer code = 42;
                this.state.setValue(!(Boolean) this.state.getValue());
                if (!(Boolean) this.state.getValue()) {
                    this.onFalse.invoke(code);
                } else {
                    // onTrue gets the same code as onFalse would; only the target callback
                    // reflects the new state.
                    this.onTrue.invoke(code);
                }
                return UnitHolder.INSTANCE;
            }
            case 1 -> {
                // The branches differ only in this code value; the flip and the choice of callback
                // are identical.
                Integer code = 57435;
                this.state.setValue(!(Boolean) this.state.getValue());
                if (!(Boolean) this.state.getValue()) {
                    this.onFalse.invoke(code);
                } else {
                    this.onTrue.invoke(code);
                }
                return UnitHolder.INSTANCE;
            }
            case 2 -> {
                Integer code = 29;
                this.state.setValue(!(Boolean) this.state.getValue());
                if (!(Boolean) this.state.getValue()) {
                    this.onFalse.invoke(code);
                } else {
                    this.onTrue.invoke(code);
                }
                return UnitHolder.INSTANCE;
            }
            case 3 -> {
                Integer code = 56;
                this.state.setValue(!(Boolean) this.state.getValue());
                if (!(Boolean) this.state.getValue()) {
                    this.onFalse.invoke(code);
                } else {
                    this.onTrue.invoke(code);
                }
                return UnitHolder.INSTANCE;
            }
            case 4 -> {
                Integer code = 65505;
                this.state.setValue(!(Boolean) this.state.getValue());
                if (!(Boolean) this.state.getValue()) {
                    this.onFalse.invoke(code);
                } else {
                    this.onTrue.invoke(code);
                }
                return UnitHolder.INSTANCE;
            }
            case 5 -> {
                Integer code = 65515;
                this.state.setValue(!(Boolean) this.state.getValue());
                if (!(Boolean) this.state.getValue()) {
                    this.onFalse.invoke(code);
                } else {
                    this.onTrue.invoke(code);
                }
                return UnitHolder.INSTANCE;
            }
            case 6 -> {
                Integer code = 65507;
                this.state.setValue(!(Boolean) this.state.getValue());
                if (!(Boolean) this.state.getValue()) {
                    this.onFalse.invoke(code);
                } else {
                    this.onTrue.invoke(code);
                }
                return UnitHolder.INSTANCE;
            }
            // Selectors 7 and above, and negative bytes, all land here.
            default -> {
                Integer code = 65513;
                this.state.setValue(!(Boolean) this.state.getValue());
                if (!(Boolean) this.state.getValue()) {
                    this.onFalse.invoke(code);
                } else {
                    this.onTrue.invoke(code);
                }
                return UnitHolder.INSTANCE;
            }
        }
    }
}
