/*
 * Renders two pieces of a composable row from one stored count, $text. Kind 7 emits a text line
 * whose string resource depends on whether the count is positive. Kind 8 emits the icon from
 * TextCodec.getVpnKeyIcon, whose tint depends on the same count. Each call takes a Composer and
 * its changed flags, and skips to the group end when the composer reports nothing to redo.
 * Otherwise it reads colors from the composition-local color value before drawing. The kind is
 * fixed at construction and picks the branch in invoke.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.graphics.vector.ImageVector;

/**
 * Partial: kinds 7 and 8, the Keys screen's add-sheet row for the keys offered for import: its
 * supporting text (key_unlocked while $text, the count of importable keys, is positive, else
 * key_locked) and its key icon (onSurface while there are keys to import, else onSurfaceVariant).
 * The waiting ComposeContentLambda9.java holds the class's kinds 0 to 13; they join this one when
 * they come in.
 */
public final class ComposeContentLambda9 implements Function2 {
    /**
     * Selects the branch in invoke; only 7 and 8 get past the constructor check.
     */
    public final byte classId;
    /**
     * Count read by both kinds; positive and non-positive values pick different resources and
     * colors.
     */
    public final int $text;

    public ComposeContentLambda9(int i, byte b) {
        // Any other kind fails here with IllegalArgumentException, so every constructed instance
        // takes case 7 or case 8.
        if (b != 7 && b != 8) {
            throw new IllegalArgumentException("ComposeContentLambda9 kind " + b + " is not in the build");
        }
        this.classId = b;
        this.$text = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        String stringResource;
        long j;
        int i = this.classId;
        UnitHolder unitHolder = UnitHolder.INSTANCE;
        boolean z = false;
        int i2 = this.$text;
        switch (i) {
            case 7:
                Composer composer8 = (Composer) obj;
                int intValue8 = ((Integer) obj2).intValue();
                // z becomes true unless the two low flag bits equal 2; e.g. flags 6 give 6 & 3 =
                // 2, so z stays false and the composer may skip.
                if ((intValue8 & 3) != 2) {
                    z = true;
                }
                int i11 = intValue8 & 1;
                final Composer composerImpl8 = (Composer) composer8;
                if (composerImpl8.shouldExecute(z, i11)) {
                    // The string follows the sign: a count of 3 gives key_unlocked, while 0 or a
                    // negative count gives key_locked.
                    stringResource = NetworkUtils.getStringResource(composerImpl8, i2 > 0 ? R.string.key_unlocked : R.string.key_locked);
                    // Each branch opens a replaceable group with its own key, so the composer
                    // keeps the zero and non-zero paths apart; both paths read color field s.
                    if (i2 == 0) {
                        composerImpl8.startReplaceableGroup(-431548529);
                        j = ColorValue.of(composerImpl8, ColorLocals.key).s;
                        composerImpl8.endReplaceGroup();
                    } else {
                        composerImpl8.startReplaceableGroup(-431546097);
                        j = ColorValue.of(composerImpl8, ColorLocals.key).s;
                        composerImpl8.endReplaceGroup();
                    }
                    TextComposable.text(stringResource, null, j, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composerImpl8, 0, 0, 262138);
                } else {
                    // Leaves the previously emitted content in place when nothing needs
                    // recomposing.
                    composerImpl8.skipToGroupEnd();
                }
                return unitHolder;
            case 8:
                Composer composer9 = (Composer) obj;
                int intValue9 = ((Integer) obj2).intValue();
                if ((intValue9 & 3) != 2) {
                    z = true;
                }
                int i12 = intValue9 & 1;
                final Composer composerImpl9 = (Composer) composer9;
                if (composerImpl9.shouldExecute(z, i12)) {
                    ImageVector vpnKeyIcon = TextCodec.getVpnKeyIcon();
                    long j3;
                    // Tint comes from field q while the count is positive and from field s
                    // otherwise, each read inside its own keyed group.
                    if (i2 > 0) {
                        composerImpl9.startReplaceableGroup(-755561687);
                        j3 = ColorValue.of(composerImpl9, ColorLocals.key).q;
                        composerImpl9.endReplaceGroup();
                    } else {
                        composerImpl9.startReplaceableGroup(-755559472);
                        j3 = ColorValue.of(composerImpl9, ColorLocals.key).s;
                        composerImpl9.endReplaceGroup();
                    }
                    // The icon is drawn with no label argument and the chosen tint.
                    DividerComponent.drawTextLabel(vpnKeyIcon, null, null, j3, composerImpl9, 48, 4);
                } else {
                    composerImpl9.skipToGroupEnd();
                }
                return unitHolder;
            case 9:
                Composer composer10 = (Composer) obj;
                int intValue10 = ((Integer) obj2).intValue();
            default:
                return unitHolder;
        }
    }
}
