/*
 * Two composables driven through the composer directly. NavigationItem shows a popup while
 * selected, or while its expand state is still visible. AlertDialog fills in the defaults for an
 * item and hands off to AnimationDefaults.alertDialogContent. Each one starts a restart group and
 * builds dirty flags from flags and defaultsFlags, three bits per parameter. It skips when nothing
 * changed, resolves defaults between startDefaults and endDefaults, and registers a restart lambda
 * with its arguments.
 */
package unnamed;

import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function2;
import androidx.compose.animation.core.MutableTransitionState;

public abstract class ComposeWidgets {
    /**
     * One shared default for NavigationItem's state parameter, created once for all calls.
     */
    public static final FontFamilySpec defaultState = new FontFamilySpec(true);

    public static final void NavigationItem(final boolean selected, ValueProducer label,
                                                      Modifier modifier, long l, PlayerController playerController,
                                                      FontFamilySpec state, ScrollState3 scroll, long contentColor,
                                                      float f, ComposableLambda content, Composer composerBase, int flags,
                                                      int defaultsFlags) {
        Composer composer = (Composer) composerBase;
        int i;

        composer.startRestartGroup(1725609375);
        // Parameter 0 uses bits 1 to 3. When the caller left them at 0, composer.changed decides:
        // 4 means changed and 2 means unchanged. Parameter 1 uses the same scheme shifted by three
        // bits (mask 48, values 32 and 16).
        if ((flags & 6) == 0) {
            i = flags | (composer.changed(selected) ? 4 : 2);
        } else {
            i = flags;
        }
        if ((flags & 48) == 0) {
            i |= composer.changedInstance(label) ? 32 : 16;
        }
        // defaultsFlags bit 4 means modifier takes its default. Its slot is then marked 384, both
        // low bits set, so it never counts as changed.
        final boolean isCustomTheme = (defaultsFlags & 4) != 0;
        if (isCustomTheme) {
            i |= 384;
        } else if ((flags & 384) == 0) {
            i |= composer.changed(modifier) ? 256 : 128;
        }
        // 0xc00 marks slot 3 (the offset) fixed. If the caller left slot 4 unknown, 0x2000 marks
        // it unchanged. The next lines do the same for slots 5 to 9.
        int dirty1 = i | 0xc00;
        if ((flags & 0x6000) == 0) {
            dirty1 = i | 0x2c00;
        }
        int dirty2 = 0x30000 | dirty1;
        if ((flags & 0x180000) == 0) {
            dirty2 = 0xb0000 | dirty1;
        }
        int dirty3 = ((flags & 0xc00000) == 0 ? dirty2 | 0x400000 : dirty2) | 0x36000000;
        // 0x12492493 selects bit 0 and the low bit of each slot. The body is skipped only when the
        // result equals 0x12492492, meaning every slot is unchanged or fixed and bit 0 is clear.
        if (!composer.shouldExecute((dirty3 & 0x12492493) != 306783378, dirty3 & 1)) {
            composer.skipToGroupEnd();
        } else {
            composer.startDefaults();
            int resolvedDirty;
            // With bit 1 of flags set and defaults still valid, the defaults group is skipped and
            // the incoming arguments are kept.
            if ((flags & 1) != 0 && !composer.getDefaultsInvalid()) {
                composer.skipToGroupEnd();
                resolvedDirty = dirty3 & 0xfe071fff;
            } else {
                // In this branch only modifier depends on its defaults bit. The offset,
                // controller, scroll, colour, spacing and state are all replaced, whatever the
                // caller passed.
                modifier = isCustomTheme ? ComposeUnits.INSTANCE : modifier;
                // Packs two floats into one long, x in the high 32 bits and y in the low 32. Both
                // are 0.0f, whose raw bits are 0, so l becomes 0.
                l = Float.floatToRawIntBits(0.0F);
                l = (Float.floatToRawIntBits(0.0F) & 4294967295L) | (l << 32);
                playerController = ShapeFactory.rememberController(composer);
                scroll = ScrollStateResolver.resolve(ShapeFactory.defaultScrollKey, composer);
                contentColor = ColorKey.colorOf(ShapeFactory.defaultColorKey, composer);
                // The mask 0xfe071fff clears slots 4, 6 and 7, the values just read from the
                // composition, so later checks treat them as unknown.
                resolvedDirty = dirty3 & 0xfe071fff;
                f = DefaultPaddings.defaultSpacing;
                state = defaultState;
            }

            composer.endDefaults();
            // The transition state is created once with false and remembered across compositions.
            // Only its target is updated to selected each time.
            Object o = composer.rememberedValue();
            final Object empty = ComposerEmptySlot.EMPTY;

            if (o == empty) {
                o = new MutableTransitionState(Boolean.FALSE);
                composer.updateRememberedValue(o);
            }
            MutableTransitionState expandState = (MutableTransitionState) o;
            expandState.targetState.setValue(selected);
            // When both the current and the target state are false, nothing is shown. The empty
            // replace group keeps the group layout stable between the two branches.
            if (!((Boolean) expandState.currentState.getValue()).booleanValue() && !((Boolean) expandState.targetState.getValue()).booleanValue()) {
                composer.startReplaceGroup(1166965571);
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(1165905588);
                Object originState = composer.rememberedValue();
                if (originState == empty) {
                    long b = OriginPoint.DEFAULT;
                    originState = StateFactory.createMutableState(new OriginPoint(b));
                    composer.updateRememberedValue(originState);
                }
                MutableState r = (MutableState) originState;

                DensityConverter ur2 = (DensityConverter) composer.consume(LocalKeys.density);
                // The position provider is rebuilt when it is missing, when the density changes,
                // or when the offset slot (mask 0x1c00) reads 2048, which means changed.
                boolean invalid = ((resolvedDirty & 0x1c00) == 2048) | composer.changed(ur2);
                Object positionProvider = composer.rememberedValue();
                if (invalid || positionProvider == empty) {
                    positionProvider = new DropdownMenuPositionProvider(l, ur2, new StateCallback(r, (byte) 2));
                    composer.updateRememberedValue(positionProvider);
                }
                // The flags for show keep slot 1 (label) in place and shift slot 5 (state) down
                // nine bits into slot 2. The constant 0xc00 marks slot 3, the content lambda, as
                // fixed.
                PopupHost.show((DropdownMenuPositionProvider) positionProvider, label, state,
                        LambdaFactory.composableLambda(-917492520, new CompositeContentFrame(modifier, expandState, r,
                                playerController, scroll, contentColor, f, content), composer),
                        composer, resolvedDirty >> 9 & 0x380 | (resolvedDirty & 0x70 | 0xc00), 0);
                composer.endReplaceGroup();
            }

        }
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {

            // The restart lambda captures the arguments after default resolution, with the
            // original flags and defaultsFlags, so a recomposition calls this function again with
            // them.
            scope.updateScope((kotlin.jvm.functions.Function2) new PaintInvoker(selected, label, modifier, l, playerController, state,
                    scroll, contentColor, f, content, flags, defaultsFlags));
        }
    }
    public static final void AlertDialog(Function2 onDismiss, ValueProducer label, Modifier modifier,
                                                   Function2 titleSlot, Function2 textSlot, boolean enabled,
                                                   ItemColors colors, PaddingValues padding, Composer composerBase, int flags,
                                                   int defaultsFlags) {
        final Composer composer = (Composer) composerBase;
        composer.startRestartGroup(-532959117);

        int dirty;
        // Slot 1 (label) is checked for changes. Slot 0 keeps whatever the caller put in flags.
        if ((flags & 48) == 0) {
            dirty = (composer.changedInstance(label) ? 32 : 16) | flags;
        } else {
            dirty = flags;
        }
        // 384 always marks modifier fixed. Each defaults bit (8 title, 16 text, 32 enabled) marks
        // its slot fixed. Otherwise, when the caller left a slot unknown, the composer decides.
        int dirty1 = dirty | 384;
        final boolean defaultTitle = (defaultsFlags & 8) != 0;
        if (defaultTitle) {
            dirty1 = dirty | 0xd80;
        } else if ((flags & 3072) == 0) {
            dirty1 |= composer.changedInstance(titleSlot) ? 2048 : 1024;
        }
        final boolean defaultText = (defaultsFlags & 16) != 0;
        if (defaultText) {
            dirty1 |= 24576;
        } else if ((flags & 24576) == 0) {
            dirty1 |= composer.changedInstance(textSlot) ? 16384 : 8192;
        }
        final boolean defaultEnabled = (defaultsFlags & 32) != 0;
        if (defaultEnabled) {
            dirty1 |= 0x30000;
        } else if ((flags & 0x30000) == 0) {
            dirty1 |= composer.changed(enabled) ? 131072 : 65536;
        }
        // 0x80000 marks colours unchanged, and 0xc00000 and 0x6000000 mark the two slots above it
        // fixed. The test then skips only when every slot from 0 to 8 is unchanged or fixed and
        // bit 0 is clear.
        int dirty2 = dirty1 | 0x6c80000;
        if (!composer.shouldExecute((dirty2 & 0x2492493) != 38347922, dirty2 & 1)) {
            composer.skipToGroupEnd();
        } else {
            composer.startDefaults();
            int resolvedDirty;
            if ((flags & 1) != 0 && !composer.getDefaultsInvalid()) {
                composer.skipToGroupEnd();
                // Clearing 0x380000 drops the colours slot, because the colours may be replaced
                // from the theme below.
                resolvedDirty = dirty2 & ~0x380000;
            } else {
                // Title, text and enabled are replaced only when their defaults bit is set.
                // Padding, modifier and colours are always replaced in this branch.
                if (defaultTitle) {
                    titleSlot = null;
                }
                if (defaultText) {
                    textSlot = null;
                }
                if (defaultEnabled) {
                    enabled = true;
                }
                // The item colours are built once per colour scheme and cached on it, so later
                // calls reuse them. The disabled variants take the scheme colour with an alpha
                // applied.
                final ColorValue colorValue = ColorValue.of(composer, ColorKey.localColors);
                ItemColors colors2 = colorValue.cachedItemColors;
                if (colors2 == null) {
                    colors2 = new ItemColors(ColorKey.fromScheme(colorValue, CoroutineScopeProvider.itemTextColor),
                            ColorKey.fromScheme(colorValue, CoroutineScopeProvider.itemLeadingIconColor),
                            ColorKey.fromScheme(colorValue, CoroutineScopeProvider.itemTrailingIconColor),
                            ColorValues.withAlpha(ColorKey.fromScheme(colorValue, CoroutineScopeProvider.disabledItemTextColor),
                                    CoroutineScopeProvider.disabledItemTextAlpha),
                            ColorValues.withAlpha(ColorKey.fromScheme(colorValue, CoroutineScopeProvider.disabledLeadingIconColor),
                                    CoroutineScopeProvider.disabledLeadingIconAlpha),
                            ColorValues.withAlpha(ColorKey.fromScheme(colorValue, CoroutineScopeProvider.disabledTrailingIconColor),
                                    CoroutineScopeProvider.disabledTrailingIconAlpha));
                    colorValue.cachedItemColors = colors2;
                }
                resolvedDirty = dirty2 & ~0x380000;
                padding = DefaultPaddings.defaultInsets;
                modifier = ComposeUnits.INSTANCE;
                colors = colors2;
            }

            composer.endDefaults();
            // The mask 0xffffffe clears bit 0 and the top four bits before the flags are passed
            // on.
            AnimationDefaults.alertDialogContent(onDismiss, label, modifier, titleSlot, textSlot, enabled, colors,
                    padding, composer, resolvedDirty & 0xffffffe);
        }
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope((kotlin.jvm.functions.Function2) new DialogRestartLambda(onDismiss, label, modifier, titleSlot, textSlot, enabled, colors, padding, flags, defaultsFlags));
        }
    }

}
