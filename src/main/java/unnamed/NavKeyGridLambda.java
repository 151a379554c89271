package unnamed;

import androidx.compose.runtime.Composer;
import java.util.Set;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * The row editor's navigation block (ExtraKeys.KeyRows), one line of it as a NavKeyColumn's content:
 * kind 0 the top line (Home, Up, End, PgUp), 1 the bottom line (Left, Down, Right, PgDn). Each
 * column whose top or bottom key stands in some row is drawn: the key's label (ExtraKeys.NavKeyLabel)
 * when this line's key stands in a row, else a blank cell of the same size, as the split panel's grid
 * leaves it.
 */
public final class NavKeyGridLambda implements Function2 {
    private final Set presentNav;
    private final byte kind;

    public NavKeyGridLambda(Set presentNav, byte kind) {
        this.presentNav = presentNav;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        int changed = (Integer) changedArg;
        if (!composer.shouldExecute((changed & 3) != 2, changed & 1)) {
            composer.skipToGroupEnd();
            return Unit.INSTANCE;
        }
        KeyItem[] line = kind == 0 ? ExtraKeys.homeEndKeys : ExtraKeys.arrowPageKeys;
        KeyItem[] other = kind == 0 ? ExtraKeys.arrowPageKeys : ExtraKeys.homeEndKeys;
        for (int i = 0; i < line.length; i++) {
            KeyItem key = line[i];
            if (presentNav.contains(key)) {
                composer.startReplaceGroup(-1021543 + i);
                ExtraKeys.NavKeyLabel(key, composer, 0);
                composer.endReplaceGroup();
            } else if (presentNav.contains(other[i])) {
                composer.startReplaceGroup(-1021643 + i);
                Spacers.spacer(composer, SizeModifiers.height(SizeModifiers.width(ModifierCompanion.INSTANCE,
                        ExtraKeys.KEY_HEIGHT), 32.0F));
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(-1021743 + i);
                composer.endReplaceGroup();
            }
        }
        return Unit.INSTANCE;
    }
}
