/*
 * Editable factory that wraps text in a ch7 built with editableClass once that class is set, and
 * otherwise returns the platform's default Editable.
 */
package unnamed;

import android.text.Editable;

public final class SpannableEditableFactory extends Editable.Factory {
    public static volatile SpannableEditableFactory instance;
    public static final Object LOCK = new Object();
    public static Class editableClass = null;

    @Override
    public final Editable newEditable(CharSequence charSequence) {
        Class cls = editableClass;
        return cls != null ? new ch7(cls, charSequence) : super.newEditable(charSequence);
    }
}
