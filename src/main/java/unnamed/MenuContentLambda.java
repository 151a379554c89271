package unnamed;

import androidx.compose.material3.ExposedDropdownMenuBoxScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import java.util.List;
import kotlin.Unit;

/**
 * The content of a menu box, picked by kind. Kind 16 (the only kind the first commit builds, in
 * AppScreenLambda kind 0) is NetworkUtils.ProxyConfigSection's profile menu: the selected profile
 * in a field that opens the menu and a row per profile (ProxyConfigForm.profileMenu).
 */
public final class MenuContentLambda implements TriFunction {
    public final byte kind;
    public final MutableState selected;
    public final MutableState expanded;
    public final List items;

    public MenuContentLambda(MutableState selected, MutableState expanded, List items, byte kind) {
        this.kind = kind;
        this.selected = selected;
        this.expanded = expanded;
        this.items = items;
    }

    /** p1 is the menu box's scope, p2 the composer, p3 the changed flags. */
    @Override
    public final Object invoke(Object p1, Object p2, Object p3) {
        Composer composer = (Composer) p2;
        int changed = (Integer) p3;
        if ((changed & 6) == 0) {
            changed |= composer.changed(p1) ? 4 : 2;
        }
        if (composer.shouldExecute((changed & 0x13) != 0x12, changed & 1)) {
            ProxyConfigForm.profileMenu((ExposedDropdownMenuBoxScope) p1, selected, expanded, items, composer, 0);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
