/*
 * Renders a captured string as one of several composable elements, chosen by kind on every invoke
 * call. Kinds 0, 1 and 3 to 6 hand the text and composer to a helper and never read the second
 * argument. Every other kind reads the Integer flags and asks the composer whether to run, then
 * emits a text, a styled text or an icon label, or skips the group. Kind and text are fixed at
 * construction, so an instance always renders the same element. Bytes not listed, including
 * negatives, reach the default branch, which renders the same plain text as kind 2.
 */
package unnamed;

import androidx.compose.ui.Modifier;
import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function2;
import androidx.compose.ui.graphics.vector.ImageVector;
import androidx.compose.ui.text.TextStyle;

/**
 * Composable content for a captured text; {@code kind} selects which element is rendered.
 */
public final class ComposableTextLambda implements Function2 {
    /**
     * Selects the switch branch in invoke; as a byte it ranges from -128 to 127, and any value
     * outside 0..28 ends in the default branch.
     */
    public final byte kind;
    public final String text;

    /**
     * The int argument is never stored, so this overload builds the same instance as the
     * two-argument constructor for the same text and kind.
     */
    public ComposableTextLambda(String text, int unused, byte kind) {
        this.kind = kind;
        this.text = text;
    }

    public ComposableTextLambda(String text, byte kind) {
        this.kind = kind;
        this.text = text;
    }

    /**
     * The first argument must be a Composer. The second is cast to Integer only by branches that
     * check shouldExecute, so kinds 0, 1 and 3 to 6 accept any second argument.
     */
    @Override
    public final Object invoke(Object first, Object second) {
        byte kind = this.kind;
        String text = this.text;
        // Never reassigned, so each "? true : fallback" test below has the same result as (flags &
        // 3) != 2, the form case 7 writes out directly.
        boolean fallback = false;
        UnitHolder unit = UnitHolder.INSTANCE;
        switch (kind) {
            case 0: {
                Composer composer = (Composer) first;
                // The caller's flags are not forwarded; the helper gets changedFlags(1) on every
                // call, whatever the second argument held.
                ArrayUtils.renderRow(text, composer, AnimationDefaults.changedFlags(1));
                return unit;
            }
            case 1: {
                Composer composer = (Composer) first;
                ArrayUtils.renderColumn(text, composer, AnimationDefaults.changedFlags(1));
                return unit;
            }
            case 2: {
                Composer composer = (Composer) first;
                int flags = (Integer) second;
                // Worked example: flags 2 gives changed false and force 0, so whether the text is
                // drawn rests on shouldExecute; flags 3 gives changed true and force 1; flags 0
                // gives changed true and force 0.
                boolean changed = (flags & 3) != 2 ? true : fallback;
                int force = flags & 1;
                Composer impl = (Composer) composer;
                if (impl.shouldExecute(changed, force)) {
                    // Only the text and composer carry real values; every style, modifier and
                    // colour slot is null or zero, and the trailing mask is passed unchanged.
                    TextComposable.drawText(this.text, null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, impl, 0, 0,
                            262142);
                } else {
                    // When shouldExecute is false nothing is emitted; the composer is moved past
                    // this lambda's group, so the output from the last run stays in place.
                    impl.skipToGroupEnd();
                }
                return unit;
            }
            case 3: {
                Composer composer = (Composer) first;
                MailScreensKt.SectionTitle(text, composer, AnimationDefaults.changedFlags(1));
                return unit;
            }
            case 4: {
                Composer composer = (Composer) first;
                CommonUtils.subtitle(text, composer, AnimationDefaults.changedFlags(1));
                return unit;
            }
            case 5: {
                Composer composer = (Composer) first;
                CommonUtils.caption(text, composer, AnimationDefaults.changedFlags(1));
                return unit;
            }
            case 6: {
                Composer composer = (Composer) first;
                CommonUtils.label(text, composer, AnimationDefaults.changedFlags(1));
                return unit;
            }
            // Like case 8 it builds its own style and padding, but it also sets the colour and
            // wraps the modifier with the current density.
            case 7: {
                Composer composer = (Composer) first;
                int flags = (Integer) second;
                // Written without the fallback ternary, but for every flags value it gives the
                // same changed as the other branches.
                boolean changed = (flags & 3) != 2;
                int force = flags & 1;
                Composer impl = (Composer) composer;
                if (impl.shouldExecute(changed, force)) {
                    // A new style with a 13sp font, a 20sp line height and the default font
                    // family, instead of a copy of a composition-local style.
                    long fontSize = TextUnits.sp(13);
                    long lineHeight = TextUnits.sp(20);
                    TextStyle style = TextStyleValue.of(0L, fontSize, null, FontFamilies.DEFAULT, 0L, 0, lineHeight, 16646109);
                    // The primary colour is read from LocalContentColor on each run, so the text
                    // follows any change to that local.
                    long color = ColorValue.of(impl, LocalContentColor.localKey).primary;
                    // The companion Modifier is first wrapped with the density from
                    // ShapeFactory.currentDensity, and padding values 12, 0, 12, 12 are then added
                    // with the last argument 2.
                    Modifier modifier = MailScreensKt.paddingEachSideDefault(
                            ShapeFactory.wrap(ComposeUnits.companion, ShapeFactory.currentDensity(impl), false), 12.0F, 0.0F, 12.0F, 12.0F, 2);
                    // Unlike the plain branches, a colour, a style and a modifier are all passed
                    // here, with 3072 in the second flag slot and a different mask.
                    TextComposable.drawText(this.text, modifier, color, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, style, impl, 0, 3072, 122872);
                } else {
                    impl.skipToGroupEnd();
                }
                return unit;
            }
            case 8: {
                Composer composer = (Composer) first;
                int flags = (Integer) second;
                boolean changed = (flags & 3) != 2 ? true : fallback;
                int force = flags & 1;
                Composer impl = (Composer) composer;
                if (impl.shouldExecute(changed, force)) {
                    // Starts from the caption style of the LocalTextStyle holder and copies it
                    // with an 18sp font and the default family, leaving its other properties as
                    // they were.
                    TextStyle captionStyle = TextStyleHolder.of(impl, LocalTextStyle.localKey).captionStyle;
                    long fontSize = TextUnits.sp(18);
                    TextStyle style = TextStyleValue.copy(captionStyle, 0L, 0L, null, FontFamilies.DEFAULT, 0L, fontSize, null, 16646111);
                    // Same padding values as case 7, but on the bare companion Modifier with no
                    // density wrap.
                    Modifier modifier = MailScreensKt.paddingEachSideDefault(ComposeUnits.companion, 12.0F, 0.0F, 12.0F, 12.0F, 2);
                    // Passes 48 in the first flag slot where the plain-text branches pass 0.
                    TextComposable.drawText(this.text, modifier, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, style, impl, 48, 0, 131068);
                } else {
                    impl.skipToGroupEnd();
                }
                return unit;
            }
            case 9: {
                Composer composer = (Composer) first;
                int flags = (Integer) second;
                boolean changed = (flags & 3) != 2 ? true : fallback;
                int force = flags & 1;
                Composer impl = (Composer) composer;
                // Cases 9 to 12 match case 2 exactly: plain text with every optional slot at its
                // zero or null value.
                if (impl.shouldExecute(changed, force)) {
                    TextComposable.drawText(this.text, null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, impl, 0, 0,
                            262142);
                } else {
                    impl.skipToGroupEnd();
                }
                return unit;
            }
            case 10: {
                Composer composer = (Composer) first;
                int flags = (Integer) second;
                boolean changed = (flags & 3) != 2 ? true : fallback;
                int force = flags & 1;
                Composer impl = (Composer) composer;
                if (impl.shouldExecute(changed, force)) {
                    TextComposable.drawText(this.text, null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, impl, 0, 0,
                            262142);
                } else {
                    impl.skipToGroupEnd();
                }
                return unit;
            }
            case 11: {
                Composer composer = (Composer) first;
                int flags = (Integer) second;
                boolean changed = (flags & 3) != 2 ? true : fallback;
                int force = flags & 1;
                Composer impl = (Composer) composer;
                if (impl.shouldExecute(changed, force)) {
                    TextComposable.drawText(this.text, null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, impl, 0, 0,
                            262142);
                } else {
                    impl.skipToGroupEnd();
                }
                return unit;
            }
            case 12: {
                Composer composer = (Composer) first;
                int flags = (Integer) second;
                boolean changed = (flags & 3) != 2 ? true : fallback;
                int force = flags & 1;
                Composer impl = (Composer) composer;
                if (impl.shouldExecute(changed, force)) {
                    TextComposable.drawText(this.text, null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, impl, 0, 0,
                            262142);
                } else {
                    impl.skipToGroupEnd();
                }
                return unit;
            }
            case 13: {
                Composer composer = (Composer) first;
                int flags = (Integer) second;
                boolean changed = (flags & 3) != 2 ? true : fallback;
                int force = flags & 1;
                Composer impl = (Composer) composer;
                if (impl.shouldExecute(changed, force)) {
                    // Draws an icon with the text through DividerComponent, using the speed icon,
                    // colour 0L, flag 0 and 12 as the last argument.
                    DividerComponent.drawTextLabel(IconCatalog.getSpeedIcon(), this.text, null, 0L, impl, 0, 12);
                } else {
                    impl.skipToGroupEnd();
                }
                return unit;
            }
            case 14: {
                Composer composer = (Composer) first;
                int flags = (Integer) second;
                boolean changed = (flags & 3) != 2 ? true : fallback;
                int force = flags & 1;
                Composer impl = (Composer) composer;
                if (impl.shouldExecute(changed, force)) {
                    // Uses the body style of the LocalTextStyle holder as is, with a mask that
                    // differs from the plain branches.
                    TextStyle bodyStyle = TextStyleHolder.of(impl, LocalTextStyle.localKey).bodyStyle;
                    TextComposable.drawText(this.text, null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, bodyStyle, impl, 0, 0, 131070);
                } else {
                    impl.skipToGroupEnd();
                }
                return unit;
            }
            case 15: {
                Composer composer = (Composer) first;
                int flags = (Integer) second;
                boolean changed = (flags & 3) != 2 ? true : fallback;
                int force = flags & 1;
                Composer impl = (Composer) composer;
                if (impl.shouldExecute(changed, force)) {
                    TextComposable.drawText(this.text, null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, impl, 0, 0,
                            262142);
                } else {
                    impl.skipToGroupEnd();
                }
                return unit;
            }
            case 16: {
                Composer composer = (Composer) first;
                int flags = (Integer) second;
                boolean changed = (flags & 3) != 2 ? true : fallback;
                int force = flags & 1;
                Composer impl = (Composer) composer;
                if (impl.shouldExecute(changed, force)) {
                    // Same call shape as case 13, with the rename-outline icon.
                    DividerComponent.drawTextLabel(CommonUtils.getDriveFileRenameOutlineIcon(), this.text, null, 0L, impl, 0, 12);
                } else {
                    impl.skipToGroupEnd();
                }
                return unit;
            }
            case 17: {
                Composer composer = (Composer) first;
                int flags = (Integer) second;
                boolean changed = (flags & 3) != 2 ? true : fallback;
                int force = flags & 1;
                Composer impl = (Composer) composer;
                if (impl.shouldExecute(changed, force)) {
                    // Same call shape as case 13, with the delete icon.
                    DividerComponent.drawTextLabel(ActionIcons.getDeleteIcon(), this.text, null, 0L, impl, 0, 12);
                } else {
                    impl.skipToGroupEnd();
                }
                return unit;
            }
            case 18: {
                Composer composer = (Composer) first;
                int flags = (Integer) second;
                boolean changed = (flags & 3) != 2 ? true : fallback;
                int force = flags & 1;
                Composer impl = (Composer) composer;
                if (impl.shouldExecute(changed, force)) {
                    ImageVector icon = ActionIcons.getSecondaryIcon();
                    // Unlike cases 13, 16 and 17, this passes a real colour, the secondary one
                    // from LocalContentColor, and ends with 4 instead of 12.
                    long color = ColorValue.of(impl, LocalContentColor.localKey).secondary;
                    DividerComponent.drawTextLabel(icon, this.text, null, color, impl, 0, 4);
                } else {
                    impl.skipToGroupEnd();
                }
                return unit;
            }
            case 19: {
                Composer composer = (Composer) first;
                int flags = (Integer) second;
                boolean changed = (flags & 3) != 2 ? true : fallback;
                int force = flags & 1;
                Composer impl = (Composer) composer;
                if (impl.shouldExecute(changed, force)) {
                    TextComposable.drawText(this.text, null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, impl, 0, 0,
                            262142);
                } else {
                    impl.skipToGroupEnd();
                }
                return unit;
            }
            case 20: {
                Composer composer = (Composer) first;
                int flags = (Integer) second;
                boolean changed = (flags & 3) != 2 ? true : fallback;
                int force = flags & 1;
                Composer impl = (Composer) composer;
                if (impl.shouldExecute(changed, force)) {
                    // Only the colour differs from the plain branches: the base colour from
                    // LocalContentColor is read each run and passed with its own mask.
                    long color = ColorValue.of(impl, LocalContentColor.localKey).base;
                    TextComposable.drawText(this.text, null, color, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, impl, 0, 0,
                            262138);
                } else {
                    impl.skipToGroupEnd();
                }
                return unit;
            }
            case 21: {
                Composer composer = (Composer) first;
                int flags = (Integer) second;
                boolean changed = (flags & 3) != 2 ? true : fallback;
                int force = flags & 1;
                Composer impl = (Composer) composer;
                if (impl.shouldExecute(changed, force)) {
                    TextComposable.drawText(this.text, null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, impl, 0, 0,
                            262142);
                } else {
                    impl.skipToGroupEnd();
                }
                return unit;
            }
            case 22: {
                Composer composer = (Composer) first;
                int flags = (Integer) second;
                boolean changed = (flags & 3) != 2 ? true : fallback;
                int force = flags & 1;
                Composer impl = (Composer) composer;
                if (impl.shouldExecute(changed, force)) {
                    TextComposable.drawText(this.text, null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, impl, 0, 0,
                            262142);
                } else {
                    impl.skipToGroupEnd();
                }
                return unit;
            }
            case 23: {
                Composer composer = (Composer) first;
                int flags = (Integer) second;
                boolean changed = (flags & 3) != 2 ? true : fallback;
                int force = flags & 1;
                Composer impl = (Composer) composer;
                if (impl.shouldExecute(changed, force)) {
                    TextComposable.drawText(this.text, null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, impl, 0, 0,
                            262142);
                } else {
                    impl.skipToGroupEnd();
                }
                return unit;
            }
            case 24: {
                Composer composer = (Composer) first;
                int flags = (Integer) second;
                boolean changed = (flags & 3) != 2 ? true : fallback;
                int force = flags & 1;
                Composer impl = (Composer) composer;
                if (impl.shouldExecute(changed, force)) {
                    TextComposable.drawText(this.text, null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, impl, 0, 0,
                            262142);
                } else {
                    impl.skipToGroupEnd();
                }
                return unit;
            }
            case 25: {
                Composer composer = (Composer) first;
                int flags = (Integer) second;
                boolean changed = (flags & 3) != 2 ? true : fallback;
                int force = flags & 1;
                Composer impl = (Composer) composer;
                if (impl.shouldExecute(changed, force)) {
                    // Plain text except that one int slot carries 1 and the second flag slot
                    // 24576, with a matching mask of its own.
                    TextComposable.drawText(this.text, null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 1, 0, null, impl, 0, 24576,
                            245758);
                } else {
                    impl.skipToGroupEnd();
                }
                return unit;
            }
            case 26: {
                Composer composer = (Composer) first;
                int flags = (Integer) second;
                boolean changed = (flags & 3) != 2 ? true : fallback;
                int force = flags & 1;
                Composer impl = (Composer) composer;
                if (impl.shouldExecute(changed, force)) {
                    TextComposable.drawText(this.text, null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, impl, 0, 0,
                            262142);
                } else {
                    impl.skipToGroupEnd();
                }
                return unit;
            }
            case 27: {
                Composer composer = (Composer) first;
                int flags = (Integer) second;
                boolean changed = (flags & 3) != 2 ? true : fallback;
                int force = flags & 1;
                Composer impl = (Composer) composer;
                if (impl.shouldExecute(changed, force)) {
                    TextComposable.drawText(this.text, null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, impl, 0, 0,
                            262142);
                } else {
                    impl.skipToGroupEnd();
                }
                return unit;
            }
            case 28: {
                Composer composer = (Composer) first;
                int flags = (Integer) second;
                boolean changed = (flags & 3) != 2 ? true : fallback;
                int force = flags & 1;
                Composer impl = (Composer) composer;
                if (impl.shouldExecute(changed, force)) {
                    TextComposable.drawText(this.text, null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, impl, 0, 0,
                            262142);
                } else {
                    impl.skipToGroupEnd();
                }
                return unit;
            }
            // Reached by every kind above 28 and every negative byte; it renders the same plain
            // text as case 2.
            default: {
                Composer composer = (Composer) first;
                int flags = (Integer) second;
                boolean changed = (flags & 3) != 2 ? true : fallback;
                int force = flags & 1;
                Composer impl = (Composer) composer;
                if (impl.shouldExecute(changed, force)) {
                    TextComposable.drawText(this.text, null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, impl, 0, 0,
                            262142);
                } else {
                    impl.skipToGroupEnd();
                }
                return unit;
            }
        }
    }
}
