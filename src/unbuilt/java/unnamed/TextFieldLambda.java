/*
 * Captures text field settings at construction. When invoked with a Composer, it passes them
 * unchanged to Globals.textField together with the composer and a recomputed flags value, then
 * returns UnitHolder.INSTANCE.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function2;

public final class TextFieldLambda implements Function2 {
    public final byte imeAction;
    public final byte keyboardType;
    public final int minWidth;
    public final int maxWidth;
    public final int maxLines;
    public final boolean singleLine;
    public final ResultCallback3 leadingIcon;
    public final ResultCallback3 trailingIcon;

    public TextFieldLambda(int minWidth, int maxWidth, int maxLines, boolean singleLine, ResultCallback3 leadingIcon, ResultCallback3 trailingIcon, int imeAction, int keyboardType, int mask) {
        this.minWidth = minWidth;
        this.maxWidth = maxWidth;
        this.maxLines = maxLines;
        this.singleLine = singleLine;
        this.leadingIcon = leadingIcon;
        this.trailingIcon = trailingIcon;
        // Narrowing to byte keeps only the low 8 bits: 5 stays 5, while 200 would become -56.
        this.imeAction = (byte)imeAction;
        this.keyboardType = (byte)keyboardType;
    }

    @Override
    public final Object invoke(Object composerObject, Object flagsObject) {
        Composer composer = (Composer)composerObject;
        ((Integer)flagsObject).getClass();
        // The incoming flags only pass a type and null check. The changed value sent to textField
        // comes from a fixed constant through updateChangedFlags, not from them.
        int changedFlags = AnimationDefaults.updateChangedFlags(14180352 | 1);
        Globals.textField(
                this.minWidth,
                this.maxWidth,
                this.maxLines,
                this.singleLine,
                this.leadingIcon,
                this.trailingIcon,
                this.imeAction,
                this.keyboardType,
                composer,
                changedFlags);
        return UnitHolder.INSTANCE;
    }
}
