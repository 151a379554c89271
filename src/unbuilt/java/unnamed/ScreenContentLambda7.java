/*
 * Selects one of 30 small composable bodies by the byte index and runs it with the Composer and
 * change flags passed to invoke. Each branch unpacks the flags and asks the composer through
 * shouldExecute whether to emit. It then either draws its content and returns, or calls
 * skipToGroupEnd, and both paths return UnitHolder.INSTANCE. Content is either an icon label drawn
 * by DividerComponent.drawTextLabel or text drawn by TextComposable.render, taken from string
 * resources or fixed literals. The logout icon of index 28 is kept in the static
 * UiUtils.cachedIcon1 and shared by every instance.
 */
package unnamed;

import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.graphics.vector.ImageVector;
import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function2;

// Each index renders a different piece of screen content.
public final class ScreenContentLambda7 implements Function2 {
    /**
     * Chooses the branch in invoke and is fixed at construction. As a byte it holds -128 to 127: 0
     * through 28 select their own case, and any other value, including every negative one, runs
     * the default branch.
     */
    public final byte index;

    public ScreenContentLambda7(byte index) {
        this.index = index;
    }

    /**
     * Follows the two-argument shape of a composable lambda. The first argument must be a Composer
     * and the second an Integer of change flags, or the casts throw ClassCastException, and a null
     * flags value throws NullPointerException on unboxing. All output goes through the composer,
     * not the return value.
     */
    @Override
    public final Object invoke(Object composerObject, Object flagsObject) {
        byte index = this.index;
        // Fetched once so every branch, drawn or skipped, returns the same Unit holder.
        UnitHolder unit = UnitHolder.INSTANCE;
        // The branches fall into four groups. Icon labels are 0, 1, 10, 21 and 28. Plain resource
        // text is 2 to 7, 9, 14, 17, 20, 23, 25, 27 and default. Themed resource text is 12, 13,
        // 16 and 19. Monospace literals are 8, 11, 15, 18, 22, 24 and 26.
        switch(index) {
            case 0: {
                Composer composer = (Composer)composerObject;
                // Unboxed to an int whose low bits carry the change information read just below.
                int flags = (Integer)flagsObject;
                boolean changed;
                // Only the two low bits decide changed, and they must equal 2 for the body to
                // count as unchanged. Flags 0 or 1 give true and flags 2 gives false. Flags 6
                // (binary 110) also ends in 10 and gives false, while flags 7 ends in 11 and gives
                // true.
                if ((flags & 3) != 2) {
                    changed = true;
                } else {
                    changed = false;
                }

                // Bit 0 is handed to shouldExecute separately from changed: flags 3 yields 1 and
                // flags 2 yields 0.
                int forceBit = flags & 1;
                Composer composerImpl = (Composer)composer;
                // shouldExecute combines changed and forceBit to decide whether this group runs.
                // When it does, the label is drawn and the method returns at once, so the skip
                // call below runs only on the other path.
                if (composerImpl.shouldExecute(changed, forceBit)) {
                    // Unlike the other icon labels, this one passes null for the description and
                    // DimensionUtils.withSize(ComposeUnits.DEFAULT, 16.0F) in the third slot where
                    // the others pass null. It also passes 432 and 8 as its trailing ints instead
                    // of 0 and 12.
                    DividerComponent.drawTextLabel(IconCatalog.getIcon(), null, DimensionUtils.withSize(ComposeUnits.DEFAULT, 16.0F), 0L, composerImpl, 432, 8);
                    return unit;
                }

                // When shouldExecute declines, skipToGroupEnd lets the composer move past this
                // group's content and keep what it emitted before. Returning without it would
                // leave the group unbalanced.
                composerImpl.skipToGroupEnd();
                return unit;
            }
            // Icon label with a description: the icon comes from Globals.getIcon and the text from
            // a string resource looked up through the composer.
            case 1: {
                Composer composer = (Composer)composerObject;
                int flags = (Integer)flagsObject;
                boolean changed;
                if ((flags & 3) != 2) {
                    changed = true;
                } else {
                    changed = false;
                }

                int forceBit = flags & 1;
                Composer composerImpl = (Composer)composer;
                if (composerImpl.shouldExecute(changed, forceBit)) {
                    ImageVector icon = Globals.getIcon();
                    // Resolved through the composer on each executed pass, then handed with the
                    // icon to drawTextLabel; index 0 passes null in this place.
                    String description = NetworkUtils.getStringResource(composerImpl, 2131823242);
                    // This argument pattern (icon, description, null, 0L, composer, 0, 12) is
                    // shared by indexes 1, 10, 21 and 28; only index 0 differs.
                    DividerComponent.drawTextLabel(icon, description, null, 0L, composerImpl, 0, 12);
                    return unit;
                }

                composerImpl.skipToGroupEnd();
                return unit;
            }
            // First of the plain text branches: a resource string is fetched through the composer
            // and drawn with every other TextComposable.render slot set to null, 0, 0L or false.
            case 2: {
                Composer composer = (Composer)composerObject;
                int flags = (Integer)flagsObject;
                boolean changed;
                if ((flags & 3) != 2) {
                    changed = true;
                } else {
                    changed = false;
                }

                int forceBit = flags & 1;
                Composer composerImpl = (Composer)composer;
                if (composerImpl.shouldExecute(changed, forceBit)) {
                    // Resource ids are int literals written in each branch, so changing which text
                    // a branch shows means editing the id in that branch.
                    String text = NetworkUtils.getStringResource(composerImpl, 2131823290);
                    // Only the text and composer are not literal constants here, and the trailing
                    // 0, 0, 262142 are passed as they stand. The identical call appears in 13
                    // numbered cases plus default, and each copy is separate, so editing one
                    // branch leaves the others unchanged.
                    TextComposable.render(
                            text,
                            null,
                            0L,
                            0L,
                            null,
                            null,
                            0L,
                            null,
                            null,
                            0L,
                            0,
                            false,
                            0,
                            0,
                            null,
                            composerImpl,
                            0,
                            0,
                            262142
                    );
                    return unit;
                }

                // Same skip contract as index 0: every branch ends in exactly one of drawing or
                // skipToGroupEnd, never both.
                composerImpl.skipToGroupEnd();
                return unit;
            }
            // Plain resource text like index 2 with its own id. The flag handling is repeated word
            // for word in every branch rather than shared.
            case 3: {
                Composer composer = (Composer)composerObject;
                int flags = (Integer)flagsObject;
                boolean changed;
                if ((flags & 3) != 2) {
                    changed = true;
                } else {
                    changed = false;
                }

                int forceBit = flags & 1;
                Composer composerImpl = (Composer)composer;
                if (composerImpl.shouldExecute(changed, forceBit)) {
                    String text = NetworkUtils.getStringResource(composerImpl, 2131823261);
                    TextComposable.render(
                            text,
                            null,
                            0L,
                            0L,
                            null,
                            null,
                            0L,
                            null,
                            null,
                            0L,
                            0,
                            false,
                            0,
                            0,
                            null,
                            composerImpl,
                            0,
                            0,
                            262142
                    );
                    return unit;
                }

                composerImpl.skipToGroupEnd();
                return unit;
            }
            // Plain resource text; only the id passed to getStringResource differs from index 2.
            case 4: {
                Composer composer = (Composer)composerObject;
                int flags = (Integer)flagsObject;
                boolean changed;
                // Flags 10 (binary 1010) ends in 10, so changed is false here and the composer may
                // skip. Flags 9 (binary 1001) ends in 01 and gives changed true.
                if ((flags & 3) != 2) {
                    changed = true;
                } else {
                    changed = false;
                }

                int forceBit = flags & 1;
                Composer composerImpl = (Composer)composer;
                if (composerImpl.shouldExecute(changed, forceBit)) {
                    String text = NetworkUtils.getStringResource(composerImpl, 2131823289);
                    TextComposable.render(
                            text,
                            null,
                            0L,
                            0L,
                            null,
                            null,
                            0L,
                            null,
                            null,
                            0L,
                            0,
                            false,
                            0,
                            0,
                            null,
                            composerImpl,
                            0,
                            0,
                            262142
                    );
                    return unit;
                }

                composerImpl.skipToGroupEnd();
                return unit;
            }
            // Plain resource text. The string is fetched only inside the shouldExecute branch, so
            // a skipped pass does no resource lookup.
            case 5: {
                Composer composer = (Composer)composerObject;
                int flags = (Integer)flagsObject;
                boolean changed;
                if ((flags & 3) != 2) {
                    changed = true;
                } else {
                    changed = false;
                }

                int forceBit = flags & 1;
                Composer composerImpl = (Composer)composer;
                if (composerImpl.shouldExecute(changed, forceBit)) {
                    String text = NetworkUtils.getStringResource(composerImpl, 2131823303);
                    TextComposable.render(
                            text,
                            null,
                            0L,
                            0L,
                            null,
                            null,
                            0L,
                            null,
                            null,
                            0L,
                            0,
                            false,
                            0,
                            0,
                            null,
                            composerImpl,
                            0,
                            0,
                            262142
                    );
                    return unit;
                }

                composerImpl.skipToGroupEnd();
                return unit;
            }
            // Plain resource text drawn with the shared call; nothing here depends on the index
            // beyond the resource id.
            case 6: {
                Composer composer = (Composer)composerObject;
                int flags = (Integer)flagsObject;
                boolean changed;
                if ((flags & 3) != 2) {
                    changed = true;
                } else {
                    changed = false;
                }

                int forceBit = flags & 1;
                Composer composerImpl = (Composer)composer;
                if (composerImpl.shouldExecute(changed, forceBit)) {
                    String text = NetworkUtils.getStringResource(composerImpl, 2131823274);
                    TextComposable.render(
                            text,
                            null,
                            0L,
                            0L,
                            null,
                            null,
                            0L,
                            null,
                            null,
                            0L,
                            0,
                            false,
                            0,
                            0,
                            null,
                            composerImpl,
                            0,
                            0,
                            262142
                    );
                    return unit;
                }

                composerImpl.skipToGroupEnd();
                return unit;
            }
            // Plain resource text. Like every branch it reads the flags afresh, since only one
            // case runs per call.
            case 7: {
                Composer composer = (Composer)composerObject;
                int flags = (Integer)flagsObject;
                boolean changed;
                if ((flags & 3) != 2) {
                    changed = true;
                } else {
                    changed = false;
                }

                int forceBit = flags & 1;
                Composer composerImpl = (Composer)composer;
                // With flags 0, changed is true and forceBit is 0; the composer still has the
                // final say through shouldExecute.
                if (composerImpl.shouldExecute(changed, forceBit)) {
                    String text = NetworkUtils.getStringResource(composerImpl, 2131823316);
                    TextComposable.render(
                            text,
                            null,
                            0L,
                            0L,
                            null,
                            null,
                            0L,
                            null,
                            null,
                            0L,
                            0,
                            false,
                            0,
                            0,
                            null,
                            composerImpl,
                            0,
                            0,
                            262142
                    );
                    return unit;
                }

                composerImpl.skipToGroupEnd();
                return unit;
            }
            case 8: {
                Composer composer = (Composer)composerObject;
                int flags = (Integer)flagsObject;
                boolean changed;
                if ((flags & 3) != 2) {
                    changed = true;
                } else {
                    changed = false;
                }

                int forceBit = flags & 1;
                Composer composerImpl = (Composer)composer;
                if (composerImpl.shouldExecute(changed, forceBit)) {
                    // Besides the font, this call passes SharedHelpers2.packInt(12) in the fourth
                    // slot and 24582 and 261998 in place of 0 and 262142. Index 26 uses the same
                    // values for its configuration text.
                    TextComposable.render(
                            "[Interface]\nPrivateKey = \u2026\nAddress = 10.0.0.2/32\n\n[Peer]\nPublicKey = \u2026\nEndpoint = vpn.example.com:51820\nAllowedIPs = 0.0.0.0/0",
                            null,
                            0L,
                            SharedHelpers2.packInt(12),
                            null,
                            FontFamilies.MONOSPACE,
                            0L,
                            null,
                            null,
                            0L,
                            0,
                            false,
                            0,
                            0,
                            null,
                            composerImpl,
                            24582,
                            0,
                            261998
                    );
                    return unit;
                }

                composerImpl.skipToGroupEnd();
                return unit;
            }
            // Plain resource text with the shared call shape.
            case 9: {
                Composer composer = (Composer)composerObject;
                int flags = (Integer)flagsObject;
                boolean changed;
                if ((flags & 3) != 2) {
                    changed = true;
                } else {
                    changed = false;
                }

                int forceBit = flags & 1;
                Composer composerImpl = (Composer)composer;
                if (composerImpl.shouldExecute(changed, forceBit)) {
                    String text = NetworkUtils.getStringResource(composerImpl, 2131823301);
                    TextComposable.render(
                            text,
                            null,
                            0L,
                            0L,
                            null,
                            null,
                            0L,
                            null,
                            null,
                            0L,
                            0,
                            false,
                            0,
                            0,
                            null,
                            composerImpl,
                            0,
                            0,
                            262142
                    );
                    return unit;
                }

                composerImpl.skipToGroupEnd();
                return unit;
            }
            // Icon label whose icon comes from TerminalUtils.getPlayArrowIcon, paired with a
            // resource description.
            case 10: {
                Composer composer = (Composer)composerObject;
                int flags = (Integer)flagsObject;
                boolean changed;
                if ((flags & 3) != 2) {
                    changed = true;
                } else {
                    changed = false;
                }

                int forceBit = flags & 1;
                Composer composerImpl = (Composer)composer;
                if (composerImpl.shouldExecute(changed, forceBit)) {
                    ImageVector icon = TerminalUtils.getPlayArrowIcon();
                    String description = NetworkUtils.getStringResource(composerImpl, 2131823265);
                    // Shares the icon-label call with indexes 1, 21 and 28, so only the icon
                    // source and resource id set it apart.
                    DividerComponent.drawTextLabel(icon, description, null, 0L, composerImpl, 0, 12);
                    return unit;
                }

                composerImpl.skipToGroupEnd();
                return unit;
            }
            // Draws a fixed server URL literal in monospace. Like indexes 15, 18, 22 and 24 it
            // passes 6 and 262014 as trailing ints, not the 24582 and 261998 used with the sized
            // text of 8 and 26.
            case 11: {
                Composer composer = (Composer)composerObject;
                int flags = (Integer)flagsObject;
                boolean changed;
                if ((flags & 3) != 2) {
                    changed = true;
                } else {
                    changed = false;
                }

                int forceBit = flags & 1;
                Composer composerImpl = (Composer)composer;
                if (composerImpl.shouldExecute(changed, forceBit)) {
                    // FontFamilies.MONOSPACE sits in the sixth slot. The literal is drawn as
                    // typed, and since it is not a resource it stays the same in every locale.
                    TextComposable.render(
                            "https://headscale.example.com",
                            null,
                            0L,
                            0L,
                            null,
                            FontFamilies.MONOSPACE,
                            0L,
                            null,
                            null,
                            0L,
                            0,
                            false,
                            0,
                            0,
                            null,
                            composerImpl,
                            6,
                            0,
                            262014
                    );
                    return unit;
                }

                composerImpl.skipToGroupEnd();
                return unit;
            }
            // Themed text: a resource string drawn with the body style read from the composition
            // through TextStyleHolder.of with TextStyleHolderLocal.KEY.
            case 12: {
                Composer composer = (Composer)composerObject;
                int flags = (Integer)flagsObject;
                boolean changed;
                if ((flags & 3) != 2) {
                    changed = true;
                } else {
                    changed = false;
                }

                int forceBit = flags & 1;
                Composer composerImpl = (Composer)composer;
                if (composerImpl.shouldExecute(changed, forceBit)) {
                    String text = NetworkUtils.getStringResource(composerImpl, 2131823300);
                    // The holder is read only on the executed path, just before drawing. Its
                    // bodyStyle fills the style slot that the plain branches leave null, and the
                    // trailing mask is then 131070 rather than 262142.
                    TextStyleHolder textStyleHolder = TextStyleHolder.of(composerImpl, TextStyleHolderLocal.KEY);
                    TextComposable.render(
                            text,
                            null,
                            0L,
                            0L,
                            null,
                            null,
                            0L,
                            null,
                            null,
                            0L,
                            0,
                            false,
                            0,
                            0,
                            textStyleHolder.bodyStyle,
                            composerImpl,
                            0,
                            0,
                            131070
                    );
                    return unit;
                }

                composerImpl.skipToGroupEnd();
                return unit;
            }
            // Themed text like index 12 but also coloured: the colour scheme is read with consume,
            // and its accentColor fills the third slot.
            case 13: {
                Composer composer = (Composer)composerObject;
                int flags = (Integer)flagsObject;
                boolean changed;
                if ((flags & 3) != 2) {
                    changed = true;
                } else {
                    changed = false;
                }

                int forceBit = flags & 1;
                Composer composerImpl = (Composer)composer;
                if (composerImpl.shouldExecute(changed, forceBit)) {
                    String text = NetworkUtils.getStringResource(composerImpl, 2131823260);
                    // The body style is taken straight from the holder here, whereas 12, 16 and 19
                    // keep the holder in a local first; the same field is passed on either way.
                    TextStyle style = TextStyleHolder.of(composerImpl, TextStyleHolderLocal.KEY).bodyStyle;
                    // consume returns Object, so the cast throws ClassCastException if something
                    // other than a ColorSchemeHolder is provided under ColorSchemeLocal.KEY.
                    ColorSchemeHolder colorScheme = (ColorSchemeHolder)composerImpl.consume(ColorSchemeLocal.KEY);
                    // With both colour and style set, the trailing mask becomes 131066, different
                    // from the 131070 used when only the style is set.
                    TextComposable.render(
                            text,
                            null,
                            colorScheme.accentColor,
                            0L,
                            null,
                            null,
                            0L,
                            null,
                            null,
                            0L,
                            0,
                            false,
                            0,
                            0,
                            style,
                            composerImpl,
                            0,
                            0,
                            131066
                    );
                    return unit;
                }

                composerImpl.skipToGroupEnd();
                return unit;
            }
            // Plain resource text; another of the 13 numbered branches with the identical render
            // call.
            case 14: {
                Composer composer = (Composer)composerObject;
                int flags = (Integer)flagsObject;
                boolean changed;
                if ((flags & 3) != 2) {
                    changed = true;
                } else {
                    changed = false;
                }

                int forceBit = flags & 1;
                Composer composerImpl = (Composer)composer;
                if (composerImpl.shouldExecute(changed, forceBit)) {
                    String text = NetworkUtils.getStringResource(composerImpl, 2131823278);
                    TextComposable.render(
                            text,
                            null,
                            0L,
                            0L,
                            null,
                            null,
                            0L,
                            null,
                            null,
                            0L,
                            0,
                            false,
                            0,
                            0,
                            null,
                            composerImpl,
                            0,
                            0,
                            262142
                    );
                    return unit;
                }

                composerImpl.skipToGroupEnd();
                return unit;
            }
            // Monospace literal: another fixed server URL, drawn without any resource lookup.
            case 15: {
                Composer composer = (Composer)composerObject;
                int flags = (Integer)flagsObject;
                boolean changed;
                if ((flags & 3) != 2) {
                    changed = true;
                } else {
                    changed = false;
                }

                int forceBit = flags & 1;
                Composer composerImpl = (Composer)composer;
                if (composerImpl.shouldExecute(changed, forceBit)) {
                    TextComposable.render(
                            "https://netbird.example.com",
                            null,
                            0L,
                            0L,
                            null,
                            FontFamilies.MONOSPACE,
                            0L,
                            null,
                            null,
                            0L,
                            0,
                            false,
                            0,
                            0,
                            null,
                            composerImpl,
                            6,
                            0,
                            262014
                    );
                    return unit;
                }

                composerImpl.skipToGroupEnd();
                return unit;
            }
            // Themed text with the body style, built the same way as index 12.
            case 16: {
                Composer composer = (Composer)composerObject;
                int flags = (Integer)flagsObject;
                boolean changed;
                if ((flags & 3) != 2) {
                    changed = true;
                } else {
                    changed = false;
                }

                int forceBit = flags & 1;
                Composer composerImpl = (Composer)composer;
                if (composerImpl.shouldExecute(changed, forceBit)) {
                    String text = NetworkUtils.getStringResource(composerImpl, 2131823277);
                    // As in index 12, the holder is read inside the executed path, so a skipped
                    // pass does not touch TextStyleHolderLocal.
                    TextStyleHolder textStyleHolder = TextStyleHolder.of(composerImpl, TextStyleHolderLocal.KEY);
                    TextComposable.render(
                            text,
                            null,
                            0L,
                            0L,
                            null,
                            null,
                            0L,
                            null,
                            null,
                            0L,
                            0,
                            false,
                            0,
                            0,
                            textStyleHolder.bodyStyle,
                            composerImpl,
                            0,
                            0,
                            131070
                    );
                    return unit;
                }

                composerImpl.skipToGroupEnd();
                return unit;
            }
            // Plain resource text; its branch body matches index 14 apart from the id.
            case 17: {
                Composer composer = (Composer)composerObject;
                int flags = (Integer)flagsObject;
                boolean changed;
                if ((flags & 3) != 2) {
                    changed = true;
                } else {
                    changed = false;
                }

                int forceBit = flags & 1;
                Composer composerImpl = (Composer)composer;
                if (composerImpl.shouldExecute(changed, forceBit)) {
                    String text = NetworkUtils.getStringResource(composerImpl, 2131823323);
                    TextComposable.render(
                            text,
                            null,
                            0L,
                            0L,
                            null,
                            null,
                            0L,
                            null,
                            null,
                            0L,
                            0,
                            false,
                            0,
                            0,
                            null,
                            composerImpl,
                            0,
                            0,
                            262142
                    );
                    return unit;
                }

                composerImpl.skipToGroupEnd();
                return unit;
            }
            // Monospace literal holding a fixed host and port, drawn as is with no parsing.
            case 18: {
                Composer composer = (Composer)composerObject;
                int flags = (Integer)flagsObject;
                boolean changed;
                if ((flags & 3) != 2) {
                    changed = true;
                } else {
                    changed = false;
                }

                int forceBit = flags & 1;
                Composer composerImpl = (Composer)composer;
                if (composerImpl.shouldExecute(changed, forceBit)) {
                    // The text is a literal passed straight to render, so editing it changes only
                    // what this branch shows.
                    TextComposable.render(
                            "tls://192.168.0.180:9001",
                            null,
                            0L,
                            0L,
                            null,
                            FontFamilies.MONOSPACE,
                            0L,
                            null,
                            null,
                            0L,
                            0,
                            false,
                            0,
                            0,
                            null,
                            composerImpl,
                            6,
                            0,
                            262014
                    );
                    return unit;
                }

                composerImpl.skipToGroupEnd();
                return unit;
            }
            // Themed body-style text, third of its kind after 12 and 16.
            case 19: {
                Composer composer = (Composer)composerObject;
                int flags = (Integer)flagsObject;
                boolean changed;
                if ((flags & 3) != 2) {
                    changed = true;
                } else {
                    changed = false;
                }

                int forceBit = flags & 1;
                Composer composerImpl = (Composer)composer;
                if (composerImpl.shouldExecute(changed, forceBit)) {
                    String text = NetworkUtils.getStringResource(composerImpl, 2131823322);
                    TextStyleHolder textStyleHolder = TextStyleHolder.of(composerImpl, TextStyleHolderLocal.KEY);
                    TextComposable.render(
                            text,
                            null,
                            0L,
                            0L,
                            null,
                            null,
                            0L,
                            null,
                            null,
                            0L,
                            0,
                            false,
                            0,
                            0,
                            textStyleHolder.bodyStyle,
                            composerImpl,
                            0,
                            0,
                            131070
                    );
                    return unit;
                }

                composerImpl.skipToGroupEnd();
                return unit;
            }
            // Plain resource text with the shared render call.
            case 20: {
                Composer composer = (Composer)composerObject;
                int flags = (Integer)flagsObject;
                boolean changed;
                if ((flags & 3) != 2) {
                    changed = true;
                } else {
                    changed = false;
                }

                // Flags 4 gives low bits 00, so changed is true while forceBit is 0.
                int forceBit = flags & 1;
                Composer composerImpl = (Composer)composer;
                if (composerImpl.shouldExecute(changed, forceBit)) {
                    String text = NetworkUtils.getStringResource(composerImpl, 2131823320);
                    TextComposable.render(
                            text,
                            null,
                            0L,
                            0L,
                            null,
                            null,
                            0L,
                            null,
                            null,
                            0L,
                            0,
                            false,
                            0,
                            0,
                            null,
                            composerImpl,
                            0,
                            0,
                            262142
                    );
                    return unit;
                }

                composerImpl.skipToGroupEnd();
                return unit;
            }
            // Icon label with a stop icon from AppUtils.getStopIcon and a resource description,
            // drawn with the same trailing 0 and 12 as index 1.
            case 21: {
                Composer composer = (Composer)composerObject;
                int flags = (Integer)flagsObject;
                boolean changed;
                if ((flags & 3) != 2) {
                    changed = true;
                } else {
                    changed = false;
                }

                int forceBit = flags & 1;
                Composer composerImpl = (Composer)composer;
                if (composerImpl.shouldExecute(changed, forceBit)) {
                    ImageVector icon = AppUtils.getStopIcon();
                    String description = NetworkUtils.getStringResource(composerImpl, 2131823270);
                    DividerComponent.drawTextLabel(icon, description, null, 0L, composerImpl, 0, 12);
                    return unit;
                }

                composerImpl.skipToGroupEnd();
                return unit;
            }
            // Monospace literal of a tls URL, drawn verbatim with the trailing 6 and 262014.
            case 22: {
                Composer composer = (Composer)composerObject;
                int flags = (Integer)flagsObject;
                boolean changed;
                if ((flags & 3) != 2) {
                    changed = true;
                } else {
                    changed = false;
                }

                int forceBit = flags & 1;
                Composer composerImpl = (Composer)composer;
                // Nothing is computed before the draw, so the executed path is a single render
                // call followed by return.
                if (composerImpl.shouldExecute(changed, forceBit)) {
                    TextComposable.render(
                            "tls://0.0.0.0:0",
                            null,
                            0L,
                            0L,
                            null,
                            FontFamilies.MONOSPACE,
                            0L,
                            null,
                            null,
                            0L,
                            0,
                            false,
                            0,
                            0,
                            null,
                            composerImpl,
                            6,
                            0,
                            262014
                    );
                    return unit;
                }

                composerImpl.skipToGroupEnd();
                return unit;
            }
            // Plain resource text with the shared render call; only its id separates it from index
            // 20.
            case 23: {
                Composer composer = (Composer)composerObject;
                int flags = (Integer)flagsObject;
                boolean changed;
                if ((flags & 3) != 2) {
                    changed = true;
                } else {
                    changed = false;
                }

                int forceBit = flags & 1;
                Composer composerImpl = (Composer)composer;
                if (composerImpl.shouldExecute(changed, forceBit)) {
                    String text = NetworkUtils.getStringResource(composerImpl, 2131823321);
                    TextComposable.render(
                            text,
                            null,
                            0L,
                            0L,
                            null,
                            null,
                            0L,
                            null,
                            null,
                            0L,
                            0,
                            false,
                            0,
                            0,
                            null,
                            composerImpl,
                            0,
                            0,
                            262142
                    );
                    return unit;
                }

                composerImpl.skipToGroupEnd();
                return unit;
            }
            // Draws the literal string "65535" in monospace. It is text, not a number, so no
            // formatting or locale applies.
            case 24: {
                Composer composer = (Composer)composerObject;
                int flags = (Integer)flagsObject;
                boolean changed;
                if ((flags & 3) != 2) {
                    changed = true;
                } else {
                    changed = false;
                }

                int forceBit = flags & 1;
                Composer composerImpl = (Composer)composer;
                if (composerImpl.shouldExecute(changed, forceBit)) {
                    TextComposable.render(
                            "65535",
                            null,
                            0L,
                            0L,
                            null,
                            FontFamilies.MONOSPACE,
                            0L,
                            null,
                            null,
                            0L,
                            0,
                            false,
                            0,
                            0,
                            null,
                            composerImpl,
                            6,
                            0,
                            262014
                    );
                    return unit;
                }

                composerImpl.skipToGroupEnd();
                return unit;
            }
            // Plain resource text, drawn on the executed path only.
            case 25: {
                Composer composer = (Composer)composerObject;
                int flags = (Integer)flagsObject;
                boolean changed;
                if ((flags & 3) != 2) {
                    changed = true;
                } else {
                    changed = false;
                }

                // Flags 5 (binary 101) gives forceBit 1 and low bits 01, so changed is true as
                // well.
                int forceBit = flags & 1;
                Composer composerImpl = (Composer)composer;
                if (composerImpl.shouldExecute(changed, forceBit)) {
                    String text = NetworkUtils.getStringResource(composerImpl, 2131823282);
                    TextComposable.render(
                            text,
                            null,
                            0L,
                            0L,
                            null,
                            null,
                            0L,
                            null,
                            null,
                            0L,
                            0,
                            false,
                            0,
                            0,
                            null,
                            composerImpl,
                            0,
                            0,
                            262142
                    );
                    return unit;
                }

                composerImpl.skipToGroupEnd();
                return unit;
            }
            // Second multi-line configuration literal in monospace, drawn with the packInt(12)
            // value and the same trailing ints as index 8.
            case 26: {
                Composer composer = (Composer)composerObject;
                int flags = (Integer)flagsObject;
                boolean changed;
                if ((flags & 3) != 2) {
                    changed = true;
                } else {
                    changed = false;
                }

                int forceBit = flags & 1;
                Composer composerImpl = (Composer)composer;
                if (composerImpl.shouldExecute(changed, forceBit)) {
                    TextComposable.render(
                            "client\ndev tun\nproto udp\nremote vpn.example.com 1194\n<ca>\n\u2026\n</ca>",
                            null,
                            0L,
                            SharedHelpers2.packInt(12),
                            null,
                            FontFamilies.MONOSPACE,
                            0L,
                            null,
                            null,
                            0L,
                            0,
                            false,
                            0,
                            0,
                            null,
                            composerImpl,
                            24582,
                            0,
                            261998
                    );
                    return unit;
                }

                composerImpl.skipToGroupEnd();
                return unit;
            }
            // Plain resource text, the last numbered branch of that kind before the logout label.
            case 27: {
                Composer composer = (Composer)composerObject;
                int flags = (Integer)flagsObject;
                boolean changed;
                if ((flags & 3) != 2) {
                    changed = true;
                } else {
                    changed = false;
                }

                int forceBit = flags & 1;
                Composer composerImpl = (Composer)composer;
                if (composerImpl.shouldExecute(changed, forceBit)) {
                    String text = NetworkUtils.getStringResource(composerImpl, 2131823285);
                    TextComposable.render(
                            text,
                            null,
                            0L,
                            0L,
                            null,
                            null,
                            0L,
                            null,
                            null,
                            0L,
                            0,
                            false,
                            0,
                            0,
                            null,
                            composerImpl,
                            0,
                            0,
                            262142
                    );
                    return unit;
                }

                composerImpl.skipToGroupEnd();
                return unit;
            }
            // Logout label: builds its vector icon on first use, then draws it with a resource
            // description.
            case 28: {
                Composer composer = (Composer)composerObject;
                int flags = (Integer)flagsObject;
                boolean changed;
                if ((flags & 3) != 2) {
                    changed = true;
                } else {
                    changed = false;
                }

                int forceBit = flags & 1;
                Composer composerImpl = (Composer)composer;
                if (composerImpl.shouldExecute(changed, forceBit)) {
                    // The logout icon is built once and then cached.
                    ImageVector icon = UiUtils.cachedIcon1;
                    // A null value means no earlier pass built the icon. After the first build,
                    // every later pass from any instance reuses UiUtils.cachedIcon1 and skips the
                    // path work.
                    if (icon == null) {
                        // The icon is named AutoMirrored.Filled.Logout and given four 24.0F
                        // dimensions; the trailing 0L, 0, true and 96 are passed as they stand.
                        ImageVectorBuilder builder = new ImageVectorBuilder("AutoMirrored.Filled.Logout", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, true, 96);
                        int fillValue = ColorBoxes.defaultValue;
                        // Both subpaths are filled with one solid brush of
                        // ColorValues.defaultColor.
                        SolidColorBrush brush = new SolidColorBrush(ColorValues.defaultColor);
                        PathBuilder2 path = new PathBuilder2((byte)3);
                        // The first subpath is the arrow. From (17,7) it steps to (15.59,8.41),
                        // runs to (18.17,11), back to x 8, down to y 13, out to (18.17,13), then
                        // to (15.59,15.59) and (17,17). It ends at the tip (22,12) before closing.
                        path.moveTo(17.0F, 7.0F);
                        path.lineToRelative(-1.41F, 1.41F);
                        path.lineTo(18.17F, 11.0F);
                        path.horizontalLineTo(8.0F);
                        path.verticalLineToRelative(2.0F);
                        path.horizontalLineToRelative(10.17F);
                        path.lineToRelative(-2.58F, 2.58F);
                        path.lineTo(17.0F, 17.0F);
                        path.lineToRelative(5.0F, -5.0F);
                        path.close();
                        // The second subpath is the open frame on the left. It goes from (4,5) to
                        // (12,5), to (12,3), to (4,3), round a corner to (2,5), then to (2,19). It
                        // rounds to (4,21), then goes to (12,21), (12,19), (4,19) and back to
                        // (4,5).
                        path.moveTo(4.0F, 5.0F);
                        path.horizontalLineToRelative(8.0F);
                        path.verticalLineTo(3.0F);
                        path.horizontalLineTo(4.0F);
                        // Relative curve from (4,3): control points (2.9,3) and (2,3.9), ending at
                        // (2,5).
                        path.curveToRelative(-1.1F, 0.0F, -2.0F, 0.9F, -2.0F, 2.0F);
                        path.verticalLineToRelative(14.0F);
                        path.curveToRelative(0.0F, 1.1F, 0.9F, 2.0F, 2.0F, 2.0F);
                        path.horizontalLineToRelative(8.0F);
                        path.verticalLineToRelative(-2.0F);
                        path.horizontalLineTo(4.0F);
                        path.verticalLineTo(5.0F);
                        path.close();
                        // Adds the accumulated nodes as one path with the brush. This must come
                        // before build so the cached icon contains both subpaths.
                        ImageVectorBuilder.addPath(builder, path.nodes, brush);
                        // build turns the builder state into the ImageVector that is both drawn
                        // now and cached.
                        icon = builder.build();
                        // Stored only after a complete build, so the cache never holds a
                        // half-built icon.
                        UiUtils.cachedIcon1 = icon;
                    }

                    // The description is looked up on every executed pass; only the icon is
                    // cached.
                    String description = NetworkUtils.getStringResource(composerImpl, 2131823296);
                    // Drawn with the same trailing 0 and 12 as indexes 1, 10 and 21 once the icon
                    // is available.
                    DividerComponent.drawTextLabel(icon, description, null, 0L, composerImpl, 0, 12);
                    return unit;
                }

                composerImpl.skipToGroupEnd();
                return unit;
            }
            // Covers every index not listed above, including negatives and 29 to 127, with plain
            // resource text.
            default: {
                Composer composer = (Composer)composerObject;
                int flags = (Integer)flagsObject;
                boolean changed;
                if ((flags & 3) != 2) {
                    changed = true;
                } else {
                    changed = false;
                }

                int forceBit = flags & 1;
                Composer composerImpl = (Composer)composer;
                // Flags are unpacked the same way as in the numbered cases, so out-of-range
                // indexes still honour skipping.
                if (composerImpl.shouldExecute(changed, forceBit)) {
                    // Uses the same plain render call as index 2 with its own resource id.
                    String text = NetworkUtils.getStringResource(composerImpl, 2131823312);
                    TextComposable.render(
                            text,
                            null,
                            0L,
                            0L,
                            null,
                            null,
                            0L,
                            null,
                            null,
                            0L,
                            0,
                            false,
                            0,
                            0,
                            null,
                            composerImpl,
                            0,
                            0,
                            262142
                    );
                    return unit;
                }

                composerImpl.skipToGroupEnd();
                return unit;
            }
        }
    }
}
