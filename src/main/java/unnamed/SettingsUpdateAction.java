/*
 * Performs one fixed reaction between a MutableState and a ResultCallback3 when produce runs,
 * chosen by mode. Most modes read the state and forward it, sometimes converted to a trimmed
 * string, int, Float, IconSourceD or editor text. The rest write a Boolean into the state and
 * report a fixed value. Every branch returns UnitHolder.INSTANCE. The order of setValue and invoke
 * differs, so a callback that reads the same state sees the old value in some modes and the new
 * one in others.
 */
package unnamed;

import androidx.compose.runtime.MutableState;

import kotlin.jvm.functions.Function1;

public final class SettingsUpdateAction implements ValueProducer {
    /**
     * Read or written by produce; its value type depends on mode: Boolean, String, CharSequence,
     * Number, EditorView or EditableText.
     */
    public final MutableState state;
    public final ResultCallback3 callback;
    public final byte mode;

    public SettingsUpdateAction(ResultCallback3 resultCallback3, MutableState mutableState2, byte by) {
        this.mode = by;
        this.callback = resultCallback3;
        this.state = mutableState2;
    }

    /** For a plain one-argument callback (the toolbar content body's key-editor close, mode 10). */
    public SettingsUpdateAction(Function1 callback, MutableState mutableState2, byte by) {
        // The method reference wraps the Function1 in a new ResultCallback3 whose calls go to its
        // invoke.
        this((ResultCallback3) callback::invoke, mutableState2, by);
    }

    /**
     * Fixes mode to 9, where the state holds an EditorView.
     */
    public SettingsUpdateAction(MutableState mutableState2, ResultCallback3 resultCallback3) {
        this.mode = 9;
        this.state = mutableState2;
        this.callback = resultCallback3;
    }

    @Override
    public final Object produce() {
        switch (this.mode) {
            // Modes 11 to 14 report true before setting the flag, so the callback runs while the
            // state still holds its previous value.
            case 12: {
                this.callback.invoke(true);
                this.state.setValue((Object)Boolean.TRUE);
                return UnitHolder.INSTANCE;
            }
            case 11: {
                this.callback.invoke(true);
                this.state.setValue((Object)Boolean.TRUE);
                return UnitHolder.INSTANCE;
            }
            // Modes 10 and 15 clear the flag first and then report false.
            case 10: {
                this.state.setValue((Object)Boolean.FALSE);
                this.callback.invoke(false);
                return UnitHolder.INSTANCE;
            }
            case 9: {
                // A null editor makes this a no-op; otherwise the editor's text is forwarded as a
                // String.
                EditorView editorView = (EditorView)this.state.getValue();
                if (editorView == null) {
                    return UnitHolder.INSTANCE;
                }
                this.callback.invoke(editorView.getText().toString());
                return UnitHolder.INSTANCE;
            }
            case 8: {
                this.callback.invoke(this.state.getValue());
                return UnitHolder.INSTANCE;
            }
            case 7: {
                ResultCallback3 resultCallback3 = this.callback;
                CharSequence charSequence = (CharSequence)this.state.getValue();
                // Empty text is not reported, and a null value throws NullPointerException at
                // length(); otherwise the state is read again for the call.
                if (charSequence.length() <= 0) return UnitHolder.INSTANCE;
                resultCallback3.invoke(this.state.getValue());
                return UnitHolder.INSTANCE;
            }
            case 6: {
                this.callback.invoke(this.state.getValue());
                return UnitHolder.INSTANCE;
            }
            case 5: {
                this.callback.invoke(this.state.getValue());
                return UnitHolder.INSTANCE;
            }
            case 4: {
                // Modes 0 to 4 close the flag and then report a choice. Mode 1 reports null rather
                // than a VpnProtocol constant.
                this.state.setValue((Object)Boolean.FALSE);
                this.callback.invoke(VpnProtocol.OPENVPN);
                return UnitHolder.INSTANCE;
            }
            case 3: {
                this.state.setValue((Object)Boolean.FALSE);
                this.callback.invoke(VpnProtocol.NETBIRD);
                return UnitHolder.INSTANCE;
            }
            case 2: {
                this.state.setValue((Object)Boolean.FALSE);
                this.callback.invoke(VpnProtocol.WIREGUARD);
                return UnitHolder.INSTANCE;
            }
            case 1: {
                this.state.setValue((Object)Boolean.FALSE);
                this.callback.invoke(null);
                return UnitHolder.INSTANCE;
            }
            case 0: {
                this.state.setValue((Object)Boolean.FALSE);
                this.callback.invoke(VpnProtocol.ANYCONNECT);
                return UnitHolder.INSTANCE;
            }
            case 28: {
                this.callback.invoke(this.state.getValue());
                return UnitHolder.INSTANCE;
            }
            case 27: {
                // The String is trimmed through StringUtils.trim and then forwarded as a String.
                this.callback.invoke(StringUtils.trim((String)this.state.getValue()).toString());
                return UnitHolder.INSTANCE;
            }
            case 26: {
                // Narrowed with intValue, so a Float 2.7 is reported as 2.
                this.callback.invoke(((Number)this.state.getValue()).intValue());
                return UnitHolder.INSTANCE;
            }
            case 25: {
                this.callback.invoke(this.state.getValue());
                return UnitHolder.INSTANCE;
            }
            case 24: {
                String string = (String)this.state.getValue();
                ResultCallback3 resultCallback3 = this.callback;
                // A string that StringUtils.isBlank accepts is replaced with null before the call.
                string = StringUtils.isBlank((String)string) ? null : string;
                resultCallback3.invoke(string);
                return UnitHolder.INSTANCE;
            }
            case 23: {
                // Modes 20 and 23 box the number as a Float, so an Integer 3 arrives as 3.0f.
                this.callback.invoke(Float.valueOf(((Number)this.state.getValue()).floatValue()));
                return UnitHolder.INSTANCE;
            }
            case 22: {
                // The float goes through IconSourceD.fromFloat before it is reported.
                this.callback.invoke(IconSourceD.fromFloat(((Number)this.state.getValue()).floatValue()));
                return UnitHolder.INSTANCE;
            }
            case 21: {
                // Only the plain text of the annotated content is forwarded.
                this.callback.invoke(((EditableText)this.state.getValue()).annotated.text);
                return UnitHolder.INSTANCE;
            }
            case 20: {
                this.callback.invoke(Float.valueOf(((Number)this.state.getValue()).floatValue()));
                return UnitHolder.INSTANCE;
            }
            case 19: {
                // Acts only while the flag is true: it reports a fixed Integer and then clears the
                // flag, so a later call with the flag false does nothing.
                if (!((Boolean)this.state.getValue()).booleanValue()) return UnitHolder.INSTANCE;
                this.callback.invoke(42);
                this.state.setValue((Object)Boolean.FALSE);
                return UnitHolder.INSTANCE;
            }
            case 18: {
                // Reports null and then clears the flag, whatever the flag held.
                this.callback.invoke(null);
                this.state.setValue((Object)Boolean.FALSE);
                return UnitHolder.INSTANCE;
            }
            case 17: {
                this.callback.invoke(this.state.getValue());
                return UnitHolder.INSTANCE;
            }
            case 16: {
                this.callback.invoke(this.state.getValue());
                return UnitHolder.INSTANCE;
            }
            case 15: {
                this.state.setValue((Object)Boolean.FALSE);
                this.callback.invoke(false);
                return UnitHolder.INSTANCE;
            }
            case 14: {
                this.callback.invoke(true);
                this.state.setValue((Object)Boolean.TRUE);
                return UnitHolder.INSTANCE;
            }
            case 13: {
                this.callback.invoke(true);
                this.state.setValue((Object)Boolean.TRUE);
                return UnitHolder.INSTANCE;
            }
        }
        // Reached by any mode outside 0 to 28, including negative bytes; it behaves like mode 5.
        this.callback.invoke(this.state.getValue());
        return UnitHolder.INSTANCE;
    }
}
