package unnamed;

import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.internal.ComposableLambda;
import java.util.List;

/**
 * The open menu of the settings drop-down row (SettingsRowContent kinds 1 and 2 build kinds 1 and
 * 3): one menu row per item, an item being a key/label Pair2 or a String standing for both. Picking
 * a row hands its key to onChange and closes the menu (expanded becomes false). The row's subtitle
 * is kept as given.
 */
public final class OptionsContent implements TriFunction {
    public final ResultCallback3 onChange;
    public final List items;
    public final String subtitle;
    public final MutableState expanded;
    public final byte kind;

    public OptionsContent(ResultCallback3 onChange, List items, String subtitle, MutableState expanded, byte kind) {
        this.onChange = onChange;
        this.items = items;
        this.subtitle = subtitle;
        this.expanded = expanded;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object scopeArg, Object composerArg, Object changedArg) {
        ColumnScope scope = (ColumnScope) scopeArg;
        Composer composer = (Composer) composerArg;
        int flags = ((Integer) changedArg).intValue();
        scope.getClass();
        switch (this.kind) {
            case 1:
            case 3:
                if (!composer.shouldExecute((flags & 17) != 16, flags & 1)) {
                    composer.skipToGroupEnd();
                    return UnitHolder.INSTANCE;
                }
                for (Object item : (List<Object>) this.items) {
                    String key = item instanceof Pair2 ? (String) ((Pair2) item).first : (String) item;
                    String label = item instanceof Pair2 ? (String) ((Pair2) item).second : (String) item;
                    ComposableLambda text = CoroutineLauncher.composableLambda(-1683949196, new LabelComposable(label, (byte) 4), composer);
                    boolean dirty = composer.changed(this.onChange) | composer.changed(key);
                    Object onClick = composer.rememberedValue();
                    if (dirty || onClick == ComposerEmptySlot.EMPTY_SLOT) {
                        onClick = new DeferredSetter(this.onChange, key, this.expanded, (byte) 3);
                        composer.updateRememberedValue(onClick);
                    }
                    ComposeWidgets.AlertDialog(text, (LabeledFunction) onClick, null, null, null, false, null, null, composer, 6, 508);
                }
                return UnitHolder.INSTANCE;
            default:
                throw new IllegalStateException("OptionsContent kind " + this.kind);
        }
    }
}
