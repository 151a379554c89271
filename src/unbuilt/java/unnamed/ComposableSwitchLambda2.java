/*
 * Renders one of thirty fixed text items in Compose, chosen by the byte id given at construction.
 * invoke receives the composer and the change mask as untyped arguments and casts them. The mask
 * then decides whether the item is emitted or the composer skips to the end of the group. Most ids
 * show a string resource looked up through the composer and the rest show literal text. A few also
 * pass a colour, a typography style or an icon. Every call returns the shared unit instance.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function2;

public final class ComposableSwitchLambda2 implements Function2 {
    /**
     * Fixed for the life of the instance. Values 0 to 28 each pick their own case, and every other
     * byte value, negatives included, falls to the default case.
     */
    public final byte id;

    public ComposableSwitchLambda2(byte id) {
        this.id = id;
    }

    /**
     * Expects a Composer and an Integer change mask; any other argument type fails with
     * ClassCastException at the casts below. Every branch returns the same unit instance, so the
     * result only signals completion.
     */
    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        byte id = this.id;
        UnitHolder unit = UnitHolder.INSTANCE;
        // Unboxed once here and reused by every case. A null changedArg throws
        // NullPointerException at this unboxing.
        int changed = ((Integer) changedArg).intValue();
        Composer composer = (Composer) ((Composer) composerArg);
        // Each id renders one fixed text; skipped composition jumps to the group end.
        switch (id) {
            case 0:
                // The first argument is false only when the low two bits of changed equal 2. For
                // changed = 2, 2 & 3 = 2, so it passes false and 0 and the composer may skip. For
                // changed = 3, 3 & 3 = 3, so it passes true and 1 and the text is emitted. Every
                // case below uses the same guard.
                if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                    // Ids 8, 18 and 22 use this same resource id, so those four branches show
                    // identical text.
                    TextComposables.text(NetworkUtils.getStringResource(composer, 2131821172), null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
                } else {
                    // When the composer declines to execute, skipToGroupEnd moves it past the
                    // group's existing content. The composer's slot position depends on this call,
                    // so the else branch is needed whenever the text call is skipped.
                    composer.skipToGroupEnd();
                }
                return unit;
            case 1:
                if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                    // Literal text, repeated unchanged at id 19. Like most literal cases, this
                    // call passes 6 in the first int slot after the composer, where the resource
                    // cases pass 0.
                    TextComposables.text("5900", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 262142);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            case 2:
                if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                    // Resource id 2131821207 appears only in this branch.
                    TextComposables.text(NetworkUtils.getStringResource(composer, 2131821207), null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            case 3:
                if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                    // Shares its resource id with id 12.
                    TextComposables.text(NetworkUtils.getStringResource(composer, 2131821140), null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            case 4:
                if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                    // The only branch that passes a text style, read from the typography
                    // composition local. Its last mask is 131070 instead of 262142, differing by
                    // the single bit 131072 along with that extra argument.
                    TextComposables.text(NetworkUtils.getStringResource(composer, 2131821264), null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, TextStyleHolder.of(composer, TypographyLocals.localTypography).style, composer, 0, 0, 131070);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            case 5:
                if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                    // Shares its resource id with id 24.
                    TextComposables.text(NetworkUtils.getStringResource(composer, 2131821206), null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            case 6:
                if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                    // Literal text that passes 6 after the composer, like id 1.
                    TextComposables.text("user", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 262142);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            case 7:
                if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                    // Unlike the other literal-text cases, this one passes 0 rather than 6 after
                    // the composer.
                    TextComposables.text("15", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            case 8:
                if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                    TextComposables.text(NetworkUtils.getStringResource(composer, 2131821172), null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            case 9:
                if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                    // Resource id 2131821142 appears only in this branch.
                    TextComposables.text(NetworkUtils.getStringResource(composer, 2131821142), null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            case 10:
                if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                    // The colour is read from the content-colour composition local and passed
                    // explicitly, together with a mask of 262138, which is 4 below the usual
                    // 262142. Id 21 follows the same pattern with different text.
                    TextComposables.text("+ New NetBird tunnel", null, ColorValue.of(composer, ContentColorLocals.localContentColor).value, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 262138);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            case 11:
                if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                    TextComposables.text("WORKGROUP", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 262142);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            case 12:
                if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                    TextComposables.text(NetworkUtils.getStringResource(composer, 2131821140), null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            case 13:
                if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                    // Ids 13 and 15 use neighbouring but different resource ids, so they show
                    // separate texts.
                    TextComposables.text(NetworkUtils.getStringResource(composer, 2131821180), null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            case 14:
                if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                    // Not a text call: it draws a labelled item through DividerComponent using the
                    // default icon and a resource string, with its own trailing arguments 0 and
                    // 12.
                    DividerComponent.drawTextLabel(IconProvider.defaultIcon(), NetworkUtils.getStringResource(composer, 2131821428), null, 0L, composer, 0, 12);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            case 15:
                if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                    TextComposables.text(NetworkUtils.getStringResource(composer, 2131821182), null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            case 16:
                if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                    // Shares its resource id with id 20.
                    TextComposables.text(NetworkUtils.getStringResource(composer, 2131820985), null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            case 17:
                if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                    // Resource id 2131821278 appears only in this branch.
                    TextComposables.text(NetworkUtils.getStringResource(composer, 2131821278), null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            case 18:
                if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                    TextComposables.text(NetworkUtils.getStringResource(composer, 2131821172), null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            case 19:
                if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                    // Same literal and same arguments as id 1.
                    TextComposables.text("5900", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 262142);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            case 20:
                if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                    TextComposables.text(NetworkUtils.getStringResource(composer, 2131820985), null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            case 21:
                if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                    // Mirrors id 10 with a different literal, reading the same content-colour
                    // local and using the same 262138 mask.
                    TextComposables.text("+ New OpenVPN tunnel", null, ColorValue.of(composer, ContentColorLocals.localContentColor).value, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 262138);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            case 22:
                if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                    TextComposables.text(NetworkUtils.getStringResource(composer, 2131821172), null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            case 23:
                if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                    // Literal text that passes 6 after the composer, like the other literal cases
                    // except id 7.
                    TextComposables.text("443", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 262142);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            case 24:
                if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                    TextComposables.text(NetworkUtils.getStringResource(composer, 2131821206), null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            case 25:
                if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                    // Literal text with the same argument pattern as id 6.
                    TextComposables.text("admin", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 262142);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            case 26:
                if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                    // Ids 26, 27 and 28 each use a resource id that appears in no other branch.
                    TextComposables.text(NetworkUtils.getStringResource(composer, 2131821148), null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            case 27:
                if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                    TextComposables.text(NetworkUtils.getStringResource(composer, 2131821150), null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            case 28:
                if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                    TextComposables.text(NetworkUtils.getStringResource(composer, 2131821202), null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            // Reached by every id outside 0 to 28, so an out-of-range id still renders this
            // literal instead of failing.
            default:
                if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                    TextComposables.text("192.168.1.100", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 262142);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
        }
    }
}
