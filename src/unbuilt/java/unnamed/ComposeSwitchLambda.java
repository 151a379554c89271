/*
 * Runs one of many unrelated three-argument behaviours, chosen by a byte fixed at construction.
 * Variants 0 to 2 measure a single child and return a layout result built through the measure
 * scope. Variants 3 to 10 wrap byte arrays and a Boolean into a ByteState or ByteFilterState.
 * Variant 11 and above, plus any negative value, emit composable content through the composer in
 * p1, using the Integer change flags in p2. Each branch casts its arguments to the types it
 * expects, so a caller must pass values that match the variant it built.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import kotlin.Unit;

import androidx.compose.ui.Modifier;
// Three-argument lambdas selected by variant: measure policies, cipher state factories and text row contents
public final class ComposeSwitchLambda implements TriFunction {
    /**
     * Read on every invoke; values outside 0 to 28 land in the default text row.
     */
    public final byte variant;

    public ComposeSwitchLambda(byte variant) {
        this.variant = variant;
    }

    @Override
    public final Object invoke(Object p0, Object p1, Object p2) {
        // Passed as layout's third argument by the layout branches; the text branches return Unit
        // instead of a layout result.
        EmptyQuery emptyMap = EmptyQuery.INSTANCE;
        Unit unit = Unit.INSTANCE;
        switch (this.variant) {
            case 0: {
                Measure measureScope = (Measure) p0;
                LayoutMeasurable measurable = (LayoutMeasurable) p1;
                Constraints constraints = (Constraints) p2;
                // The margin is whatever roundToPx gives for 10.0F. If it returns 20, doubleMargin
                // is 40 and the child is measured through ConstraintHelper.offset(40, 0, ...); a
                // child 340 wide then yields a reported width of 300 with the child's own height.
                int shapeMargin = measureScope.roundToPx(10.0F);
                long constraintsValue = constraints.value;
                int doubleMargin = shapeMargin * 2;
                MeasureSpec placeable = measurable.measure(ConstraintHelper.offset(doubleMargin, 0, constraintsValue));
                int height = placeable.height;
                // ComposeSwitch with mode 1 receives the placeable and the single margin for
                // placement; case 1 uses mode 0.
                return measureScope.layout(placeable.width - doubleMargin, height, emptyMap, new ComposeSwitch(placeable, shapeMargin, (byte) 1));
            }
            case 1: {
                Measure measureScope = (Measure) p0;
                LayoutMeasurable measurable = (LayoutMeasurable) p1;
                Constraints constraints = (Constraints) p2;
                int shapeMargin = measureScope.roundToPx(10.0F);
                long constraintsValue = constraints.value;
                int doubleMargin = shapeMargin * 2;
                // Case 1 mirrors case 0 on the other axis: 2 × margin goes in offset's second
                // argument and is taken off the height. With margin 20, a child 500 tall reports
                // height 460 and keeps its width.
                MeasureSpec placeable = measurable.measure(ConstraintHelper.offset(0, doubleMargin, constraintsValue));
                int height = placeable.height - doubleMargin;
                return measureScope.layout(placeable.width, height, emptyMap, new ComposeSwitch(placeable, shapeMargin, (byte) 0));
            }
            case 2: {
                Measure measureScope = (Measure) p0;
                // Measures with the incoming constraints unchanged and reports the child's own
                // size.
                MeasureSpec placeable = ((LayoutMeasurable) p1).measure(((Constraints) p2).value);
                int width = placeable.width;
                int height = placeable.height;
                // Uses layoutWithRulers rather than layout, passing a LayoutLambda of mode 8 for
                // the rulers and a ButtonContent of mode 2 for placement.
                LayoutLambda rulers = new LayoutLambda((byte) 8);
                ButtonContent placement = new ButtonContent(placeable, (byte) 2);
                return measureScope.layoutWithRulers(width, height, EmptyQuery.INSTANCE, rulers, placement);
            }
            case 3: {
                // Case 3 builds the cipher from p0 alone. p2 must still be a non-null Boolean,
                // because it is unboxed before the ChaCha20Poly1305Cipher is made.
                final byte[] key = (byte[]) p0;
                ((Boolean) p2).booleanValue();
                return new ByteState(new ChaCha20Poly1305Cipher(key));
            }
            case 4: {
                // Cases 4 and 5 build the same object: a ByteSourcePair over p0 and p1 inside a
                // ByteState, with p2 only checked for null by unboxing.
                final byte[] key2 = (byte[]) p0;
                final byte[] iv = (byte[]) p1;
                ((Boolean) p2).booleanValue();
                return new ByteState(new ByteSourcePair(key2, iv));
            }
            case 5: {
                final byte[] key3 = (byte[]) p0;
                final byte[] iv2 = (byte[]) p1;
                ((Boolean) p2).booleanValue();
                return new ByteState(new ByteSourcePair(key3, iv2));
            }
            case 6: {
                final byte[] encrypted = (byte[]) p0;
                final byte[] tag = (byte[]) p1;
                // Cases 6 to 10 pass all three arguments to BlockCipher, whose last byte selects
                // its mode: 1 for cases 6 and 7, 0 for 8 and 9, and 2 for case 10. The result is
                // wrapped in ByteFilterState instead of ByteState.
                final boolean b = ((Boolean) p2).booleanValue();
                return new ByteFilterState(new BlockCipher(encrypted, tag, b, (byte) 1));
            }
            case 7: {
                final byte[] encrypted2 = (byte[]) p0;
                final byte[] tag2 = (byte[]) p1;
                final boolean b2 = ((Boolean) p2).booleanValue();
                return new ByteFilterState(new BlockCipher(encrypted2, tag2, b2, (byte) 1));
            }
            case 8: {
                final byte[] encrypted3 = (byte[]) p0;
                final byte[] data = (byte[]) p1;
                final boolean b3 = ((Boolean) p2).booleanValue();
                return new ByteFilterState(new BlockCipher(encrypted3, data, b3, (byte) 0));
            }
            case 9: {
                final byte[] encrypted4 = (byte[]) p0;
                final byte[] data2 = (byte[]) p1;
                final boolean b4 = ((Boolean) p2).booleanValue();
                return new ByteFilterState(new BlockCipher(encrypted4, data2, b4, (byte) 0));
            }
            case 10: {
                final byte[] encrypted5 = (byte[]) p0;
                final byte[] data3 = (byte[]) p1;
                final boolean b5 = ((Boolean) p2).booleanValue();
                return new ByteFilterState(new BlockCipher(encrypted5, data3, b5, (byte) 2));
            }
            case 11: {
                Composer composer = (Composer) p1;
                int changed = (Integer) p2;
                // With changed = 16, 16 & 0x11 is 16, so the body may be skipped when the composer
                // allows. With 17 or 0 the test is true and the text is emitted. Bit 0 (changed &
                // 1) is passed along so the composer can force execution.
                if (composer.shouldExecute((changed & 0x11) != 16, changed & 1)) {
                    // Reads the string resource with this id through the composer and shows it,
                    // passing null or zero for the other text options. Cases 12 to 17, 22 to 27
                    // and the default branch differ only in the id.
                    TextComposable.text(NetworkUtils.getStringResource(composer, 2131822212), null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 12: {
                Composer composer = (Composer) p1;
                int changed = (Integer) p2;
                if (composer.shouldExecute((changed & 0x11) != 16, changed & 1)) {
                    TextComposable.text(NetworkUtils.getStringResource(composer, 2131820974), null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 13: {
                Composer composer = (Composer) p1;
                int changed = (Integer) p2;
                if (composer.shouldExecute((changed & 0x11) != 16, changed & 1)) {
                    TextComposable.text(NetworkUtils.getStringResource(composer, 2131822633), null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 14: {
                Composer composer = (Composer) p1;
                int changed = (Integer) p2;
                if (composer.shouldExecute((changed & 0x11) != 16, changed & 1)) {
                    TextComposable.text(NetworkUtils.getStringResource(composer, 2131822500), null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 15: {
                Composer composer = (Composer) p1;
                int changed = (Integer) p2;
                if (composer.shouldExecute((changed & 0x11) != 16, changed & 1)) {
                    TextComposable.text(NetworkUtils.getStringResource(composer, 2131822501), null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 16: {
                Composer composer = (Composer) p1;
                int changed = (Integer) p2;
                if (composer.shouldExecute((changed & 0x11) != 16, changed & 1)) {
                    // Case 16 shows the same resource as case 11, and cases 17 and 27 show the
                    // same resource as case 12.
                    TextComposable.text(NetworkUtils.getStringResource(composer, 2131822212), null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 17: {
                Composer composer = (Composer) p1;
                int changed = (Integer) p2;
                if (composer.shouldExecute((changed & 0x11) != 16, changed & 1)) {
                    TextComposable.text(NetworkUtils.getStringResource(composer, 2131820974), null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 18: {
                ComposableContent content = (ComposableContent) p0;
                Composer composer = (Composer) p1;
                int changed = (Integer) p2;
                // When the caller left the content's change bits unset (changed & 6 is 0), they
                // are filled in: 4 if the composer sees a different content than last time, 2 if
                // it sees the same.
                if ((changed & 6) == 0) {
                    changed |= !composer.changed(content) ? 2 : 4;
                }
                // Skipping needs both bits of 18. Changed 16 with unchanged content becomes 18,
                // and 18 & 0x13 is 18, so the content may be skipped. With changed content it
                // becomes 20, and 20 & 0x13 is 16, so the content runs.
                if (composer.shouldExecute((changed & 0x13) != 18, changed & 1)) {
                    // Passes on only the content's own change bits (changed & 0xe), so the content
                    // sees whether it changed; case 19 does the same.
                    content.invoke(composer, changed & 0xe);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 19: {
                ComposableContent content = (ComposableContent) p0;
                Composer composer = (Composer) p1;
                int changed = (Integer) p2;
                if ((changed & 6) == 0) {
                    changed |= !composer.changed(content) ? 2 : 4;
                }
                if (composer.shouldExecute((changed & 0x13) != 18, changed & 1)) {
                    content.invoke(composer, changed & 0xe);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 20: {
                Composer composer = (Composer) p1;
                int changed = (Integer) p2;
                if (composer.shouldExecute((changed & 0x11) != 16, changed & 1)) {
                    // Cases 20, 21 and 28 draw an icon from PermissionGuard.imageVector before the
                    // label.
                    TextLabelComponents.icon(PermissionGuard.imageVector(), null, null, 0L, composer, 48, 12);
                    TextComposable.text(NetworkUtils.getStringResource(composer, 2131820955), null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 21: {
                Composer composer = (Composer) p1;
                int changed = (Integer) p2;
                if (composer.shouldExecute((changed & 0x11) != 16, changed & 1)) {
                    TextLabelComponents.icon(PermissionGuard.imageVector(), null, null, 0L, composer, 48, 12);
                    TextComposable.text(NetworkUtils.getStringResource(composer, 2131820945), null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 22: {
                Composer composer = (Composer) p1;
                int changed = (Integer) p2;
                if (composer.shouldExecute((changed & 0x11) != 16, changed & 1)) {
                    TextComposable.text(NetworkUtils.getStringResource(composer, 2131821068), null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 23: {
                Composer composer = (Composer) p1;
                int changed = (Integer) p2;
                if (composer.shouldExecute((changed & 0x11) != 16, changed & 1)) {
                    TextComposable.text(NetworkUtils.getStringResource(composer, 2131822144), null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 24: {
                Composer composer = (Composer) p1;
                int changed = (Integer) p2;
                if (composer.shouldExecute((changed & 0x11) != 16, changed & 1)) {
                    TextComposable.text(NetworkUtils.getStringResource(composer, 2131821061), null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 25: {
                Composer composer = (Composer) p1;
                int changed = (Integer) p2;
                if (composer.shouldExecute((changed & 0x11) != 16, changed & 1)) {
                    TextComposable.text(NetworkUtils.getStringResource(composer, 2131821012), null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 26: {
                Composer composer = (Composer) p1;
                int changed = (Integer) p2;
                if (composer.shouldExecute((changed & 0x11) != 16, changed & 1)) {
                    TextComposable.text(NetworkUtils.getStringResource(composer, 2131821302), null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 27: {
                Composer composer = (Composer) p1;
                int changed = (Integer) p2;
                if (composer.shouldExecute((changed & 0x11) != 16, changed & 1)) {
                    TextComposable.text(NetworkUtils.getStringResource(composer, 2131820974), null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 28: {
                Composer composer = (Composer) p1;
                int changed = (Integer) p2;
                if (composer.shouldExecute((changed & 0x11) != 16, changed & 1)) {
                    TextLabelComponents.icon(PermissionGuard.imageVector(), null, null, 0L, composer, 48, 12);
                    // Case 28 gets its label from JsonBuilder.stringAfterSpacer, called with 4.0F
                    // and a resource id, instead of reading the string directly.
                    TextComposable.text(JsonBuilder.stringAfterSpacer(4.0F, 2131821025, composer, composer, Modifier.Companion), null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            // Reached for variants 29 and above and for negative variants.
            default: {
                Composer composer = (Composer) p1;
                int changed = (Integer) p2;
                if (composer.shouldExecute((changed & 0x11) != 16, changed & 1)) {
                    TextComposable.text(NetworkUtils.getStringResource(composer, 2131821060), null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
        }
    }
}
