package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

/** The composer's modifier materialization ({@link Broadcast#withModifier}) under the name the terminal colour scheme choices call. */
public final class TextFieldGroup {
    private TextFieldGroup() {
    }

    public static Modifier applyModifier(Composer composer, Modifier modifier) {
        return Broadcast.withModifier(composer, modifier);
    }
}
