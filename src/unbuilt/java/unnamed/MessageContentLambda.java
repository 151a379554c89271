/*
 * Supplies composable content as a two-argument function of a Composer and an Integer of change
 * flags, with one of thirty branches picked by the variant byte. Most branches show one string
 * resource through MaterialTextCalls.text. Several draw an icon through
 * DividerComponent.drawTextLabel, with or without a string-resource label, and variant 16 shows a
 * fixed example command. Every branch computes the same run test from the flags and returns
 * UnitHolder.INSTANCE whether it draws or skips.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function2;

public final class MessageContentLambda implements Function2 {
    public final byte variant;

    /**
     * The variant is fixed at construction, so an instance always takes the same branch on every
     * call.
     */
    public MessageContentLambda(byte variant) {
        this.variant = variant;
    }

    // Each variant draws its content only when the composer has to run the group, otherwise it skips to the group end.
    @Override
    public final Object invoke(Object obj, Object obj2) {
        // z is used only by variants 0, 1 and 2; the later variants compute the same test inline.
        boolean z = false;
        switch (this.variant) {
            case 0: {
                // obj must be a Composer, since it is cast to Composer; anything else throws
                // ClassCastException.
                Composer composer = (Composer) obj;
                // The flags are unboxed from Integer, so a null throws NullPointerException and
                // any other Number type throws ClassCastException, unlike a plain Number read.
                int flags = (Integer) obj2;
                // For example, flags 2 or 6 give low bits 2 and leave z false, while flags 0, 1 or
                // 3 make z true.
                if ((flags & 3) != 2) {
                    z = true;
                }
                Composer composerImpl = (Composer) composer;
                if (composerImpl.shouldExecute(z, flags & 1)) {
                    // Every MaterialTextCalls.text call in this class passes the same nulls and
                    // zeros and 262142 last; only the string and, in variant 16, the first
                    // trailing int differ.
                    MaterialTextCalls.text(TextLabelViewModel.getStringResource(composerImpl, 2131822812), null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composerImpl, 0, 0, 262142);
                } else {
                    composerImpl.skipToGroupEnd();
                }
                return UnitHolder.INSTANCE;
            }
            // Same shape as variant 0 with a different string resource; the resource is looked up
            // only when the run test passes.
            case 1: {
                Composer composer2 = (Composer) obj;
                int flags = (Integer) obj2;
                if ((flags & 3) != 2) {
                    z = true;
                }
                Composer composerImpl2 = (Composer) composer2;
                if (composerImpl2.shouldExecute(z, flags & 1)) {
                    MaterialTextCalls.text(TextLabelViewModel.getStringResource(composerImpl2, 2131822796), null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composerImpl2, 0, 0, 262142);
                } else {
                    composerImpl2.skipToGroupEnd();
                }
                return UnitHolder.INSTANCE;
            }
            case 2: {
                Composer composer3 = (Composer) obj;
                int flags = (Integer) obj2;
                if ((flags & 3) != 2) {
                    z = true;
                }
                Composer composerImpl3 = (Composer) composer3;
                if (composerImpl3.shouldExecute(z, flags & 1)) {
                    // Draws the ColorFactory icon with no label and passes 48 and 12 as the
                    // trailing ints, while the labelled icon variants 3, 9 and 17 pass 0 and 12.
                    DividerComponent.drawTextLabel(ColorFactory.getIcon(), null, null, 0L, composerImpl3, 48, 12);
                } else {
                    composerImpl3.skipToGroupEnd();
                }
                return UnitHolder.INSTANCE;
            }
            // From here on the run test is written inline instead of through z, with the same
            // result for the same flags.
            case 3: {
                Composer composer = (Composer) obj;
                int flags = (Integer) obj2;
                Composer composerImpl4 = (Composer) composer;
                if (composerImpl4.shouldExecute((flags & 3) != 2, flags & 1)) {
                    // Draws the AnimationDefaults icon together with a string-resource label; the
                    // label is resolved through the same composer before drawing.
                    DividerComponent.drawTextLabel(AnimationDefaults.getIcon(), TextLabelViewModel.getStringResource(composerImpl4, 2131822915), null, 0L, composerImpl4, 0, 12);
                } else {
                    composerImpl4.skipToGroupEnd();
                }
                return UnitHolder.INSTANCE;
            }
            // Plain text variant, built like variant 0 but with its own string resource.
            case 4: {
                Composer composer = (Composer) obj;
                int flags = (Integer) obj2;
                Composer composerImpl5 = (Composer) composer;
                if (composerImpl5.shouldExecute((flags & 3) != 2, flags & 1)) {
                    MaterialTextCalls.text(TextLabelViewModel.getStringResource(composerImpl5, 2131822921), null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composerImpl5, 0, 0, 262142);
                } else {
                    composerImpl5.skipToGroupEnd();
                }
                return UnitHolder.INSTANCE;
            }
            // Plain text variant with its own string resource; when the test fails nothing is
            // looked up and only skipToGroupEnd runs.
            case 5: {
                Composer composer = (Composer) obj;
                int flags = (Integer) obj2;
                Composer composerImpl6 = (Composer) composer;
                if (composerImpl6.shouldExecute((flags & 3) != 2, flags & 1)) {
                    MaterialTextCalls.text(TextLabelViewModel.getStringResource(composerImpl6, 2131822867), null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composerImpl6, 0, 0, 262142);
                } else {
                    composerImpl6.skipToGroupEnd();
                }
                return UnitHolder.INSTANCE;
            }
            case 6: {
                Composer composer = (Composer) obj;
                int flags = (Integer) obj2;
                Composer composerImpl = (Composer) composer;
                if (composerImpl.shouldExecute((flags & 3) != 2, flags & 1)) {
                    // Draws the link-off icon without a label and uses the same trailing 48 and 12
                    // as the other unlabelled icon, variant 2.
                    DividerComponent.drawTextLabel(TerminalUtils.getLinkOffIcon(), null, null, 0L, composerImpl, 48, 12);
                } else {
                    composerImpl.skipToGroupEnd();
                }
                return UnitHolder.INSTANCE;
            }
            // Plain text variant; the argument list matches variant 0 except for the resource id.
            case 7: {
                Composer composer = (Composer) obj;
                int flags = (Integer) obj2;
                Composer composerImpl5 = (Composer) composer;
                if (composerImpl5.shouldExecute((flags & 3) != 2, flags & 1)) {
                    MaterialTextCalls.text(TextLabelViewModel.getStringResource(composerImpl5, 2131822919), null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composerImpl5, 0, 0, 262142);
                } else {
                    composerImpl5.skipToGroupEnd();
                }
                return UnitHolder.INSTANCE;
            }
            // Plain text variant with its own string resource and the shared fixed argument list.
            case 8: {
                Composer composer = (Composer) obj;
                int flags = (Integer) obj2;
                Composer composerImpl5 = (Composer) composer;
                if (composerImpl5.shouldExecute((flags & 3) != 2, flags & 1)) {
                    MaterialTextCalls.text(TextLabelViewModel.getStringResource(composerImpl5, 2131822839), null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composerImpl5, 0, 0, 262142);
                } else {
                    composerImpl5.skipToGroupEnd();
                }
                return UnitHolder.INSTANCE;
            }
            case 9: {
                Composer composer = (Composer) obj;
                int flags = (Integer) obj2;
                Composer composerImpl6 = (Composer) composer;
                if (composerImpl6.shouldExecute((flags & 3) != 2, flags & 1)) {
                    // Draws the Globals icon with a label; variant 17 draws the same icon with a
                    // different label resource.
                    DividerComponent.drawTextLabel(Globals.getIcon(), TextLabelViewModel.getStringResource(composerImpl6, 2131823227), null, 0L, composerImpl6, 0, 12);
                } else {
                    composerImpl6.skipToGroupEnd();
                }
                return UnitHolder.INSTANCE;
            }
            // Plain text variant; like every branch it returns UnitHolder.INSTANCE whether or not
            // it drew.
            case 10: {
                Composer composer = (Composer) obj;
                int flags = (Integer) obj2;
                Composer composerImpl6 = (Composer) composer;
                if (composerImpl6.shouldExecute((flags & 3) != 2, flags & 1)) {
                    MaterialTextCalls.text(TextLabelViewModel.getStringResource(composerImpl6, 2131823235), null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composerImpl6, 0, 0, 262142);
                } else {
                    composerImpl6.skipToGroupEnd();
                }
                return UnitHolder.INSTANCE;
            }
            case 11: {
                Composer composer = (Composer) obj;
                int flags = (Integer) obj2;
                Composer composerImpl = (Composer) composer;
                if (composerImpl.shouldExecute((flags & 3) != 2, flags & 1)) {
                    // The only icon variant that passes a size, 18 from DimensionUtils.withSize,
                    // and also the only one with 384 and 8 as trailing ints instead of 0 and 12.
                    DividerComponent.drawTextLabel(CommonUtils.getDeleteIcon(), TextLabelViewModel.getStringResource(composerImpl, 2131823229), DimensionUtils.withSize(ComposeUnits.INSTANCE, 18.0f), 0L, composerImpl, 384, 8);
                } else {
                    composerImpl.skipToGroupEnd();
                }
                return UnitHolder.INSTANCE;
            }
            // Variants 12 to 15 are plain text branches that differ only in their string resource.
            case 12: {
                Composer composer = (Composer) obj;
                int flags = (Integer) obj2;
                Composer composerImpl5 = (Composer) composer;
                if (composerImpl5.shouldExecute((flags & 3) != 2, flags & 1)) {
                    MaterialTextCalls.text(TextLabelViewModel.getStringResource(composerImpl5, 2131823230), null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composerImpl5, 0, 0, 262142);
                } else {
                    composerImpl5.skipToGroupEnd();
                }
                return UnitHolder.INSTANCE;
            }
            // Plain text variant with its own string resource.
            case 13: {
                Composer composer = (Composer) obj;
                int flags = (Integer) obj2;
                Composer composerImpl5 = (Composer) composer;
                if (composerImpl5.shouldExecute((flags & 3) != 2, flags & 1)) {
                    MaterialTextCalls.text(TextLabelViewModel.getStringResource(composerImpl5, 2131823233), null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composerImpl5, 0, 0, 262142);
                } else {
                    composerImpl5.skipToGroupEnd();
                }
                return UnitHolder.INSTANCE;
            }
            // Plain text variant with its own string resource.
            case 14: {
                Composer composer = (Composer) obj;
                int flags = (Integer) obj2;
                Composer composerImpl5 = (Composer) composer;
                if (composerImpl5.shouldExecute((flags & 3) != 2, flags & 1)) {
                    MaterialTextCalls.text(TextLabelViewModel.getStringResource(composerImpl5, 2131823234), null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composerImpl5, 0, 0, 262142);
                } else {
                    composerImpl5.skipToGroupEnd();
                }
                return UnitHolder.INSTANCE;
            }
            // Plain text variant, the last of the run that starts at variant 12.
            case 15: {
                Composer composer = (Composer) obj;
                int flags = (Integer) obj2;
                Composer composerImpl5 = (Composer) composer;
                if (composerImpl5.shouldExecute((flags & 3) != 2, flags & 1)) {
                    MaterialTextCalls.text(TextLabelViewModel.getStringResource(composerImpl5, 2131823228), null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composerImpl5, 0, 0, 262142);
                } else {
                    composerImpl5.skipToGroupEnd();
                }
                return UnitHolder.INSTANCE;
            }
            case 16: {
                Composer composer = (Composer) obj;
                int flags = (Integer) obj2;
                Composer composerImpl5 = (Composer) composer;
                if (composerImpl5.shouldExecute((flags & 3) != 2, flags & 1)) {
                    // The only branch with a literal string instead of a resource, and the only
                    // text call with 6 rather than 0 as the first trailing int. Because the
                    // backslash is escaped in the source, the string ends in a backslash and the
                    // letter n, not a line break.
                    MaterialTextCalls.text("e.g. docker compose up -d\\n", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composerImpl5, 6, 0, 262142);
                } else {
                    composerImpl5.skipToGroupEnd();
                }
                return UnitHolder.INSTANCE;
            }
            case 17: {
                Composer composer = (Composer) obj;
                int flags = (Integer) obj2;
                Composer composerImpl6 = (Composer) composer;
                if (composerImpl6.shouldExecute((flags & 3) != 2, flags & 1)) {
                    // Same icon as variant 9 with a different label resource and the same trailing
                    // 0 and 12.
                    DividerComponent.drawTextLabel(Globals.getIcon(), TextLabelViewModel.getStringResource(composerImpl6, 2131822994), null, 0L, composerImpl6, 0, 12);
                } else {
                    composerImpl6.skipToGroupEnd();
                }
                return UnitHolder.INSTANCE;
            }
            // Variants 18 to 28 and the default form one run of plain text branches that differ
            // only in their string resource.
            case 18: {
                Composer composer = (Composer) obj;
                int flags = (Integer) obj2;
                Composer composerImpl6 = (Composer) composer;
                if (composerImpl6.shouldExecute((flags & 3) != 2, flags & 1)) {
                    MaterialTextCalls.text(TextLabelViewModel.getStringResource(composerImpl6, 2131823008), null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composerImpl6, 0, 0, 262142);
                } else {
                    composerImpl6.skipToGroupEnd();
                }
                return UnitHolder.INSTANCE;
            }
            // Plain text variant in that run with its own resource.
            case 19: {
                Composer composer = (Composer) obj;
                int flags = (Integer) obj2;
                Composer composerImpl6 = (Composer) composer;
                if (composerImpl6.shouldExecute((flags & 3) != 2, flags & 1)) {
                    MaterialTextCalls.text(TextLabelViewModel.getStringResource(composerImpl6, 2131823009), null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composerImpl6, 0, 0, 262142);
                } else {
                    composerImpl6.skipToGroupEnd();
                }
                return UnitHolder.INSTANCE;
            }
            // Plain text variant in that run with its own resource.
            case 20: {
                Composer composer = (Composer) obj;
                int flags = (Integer) obj2;
                Composer composerImpl6 = (Composer) composer;
                if (composerImpl6.shouldExecute((flags & 3) != 2, flags & 1)) {
                    MaterialTextCalls.text(TextLabelViewModel.getStringResource(composerImpl6, 2131823017), null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composerImpl6, 0, 0, 262142);
                } else {
                    composerImpl6.skipToGroupEnd();
                }
                return UnitHolder.INSTANCE;
            }
            // Plain text variant in that run with its own resource.
            case 21: {
                Composer composer = (Composer) obj;
                int flags = (Integer) obj2;
                Composer composerImpl6 = (Composer) composer;
                if (composerImpl6.shouldExecute((flags & 3) != 2, flags & 1)) {
                    MaterialTextCalls.text(TextLabelViewModel.getStringResource(composerImpl6, 2131823013), null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composerImpl6, 0, 0, 262142);
                } else {
                    composerImpl6.skipToGroupEnd();
                }
                return UnitHolder.INSTANCE;
            }
            // Plain text variant in that run with its own resource.
            case 22: {
                Composer composer = (Composer) obj;
                int flags = (Integer) obj2;
                Composer composerImpl6 = (Composer) composer;
                if (composerImpl6.shouldExecute((flags & 3) != 2, flags & 1)) {
                    MaterialTextCalls.text(TextLabelViewModel.getStringResource(composerImpl6, 2131823018), null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composerImpl6, 0, 0, 262142);
                } else {
                    composerImpl6.skipToGroupEnd();
                }
                return UnitHolder.INSTANCE;
            }
            // Plain text variant in that run with its own resource.
            case 23: {
                Composer composer = (Composer) obj;
                int flags = (Integer) obj2;
                Composer composerImpl6 = (Composer) composer;
                if (composerImpl6.shouldExecute((flags & 3) != 2, flags & 1)) {
                    MaterialTextCalls.text(TextLabelViewModel.getStringResource(composerImpl6, 2131823014), null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composerImpl6, 0, 0, 262142);
                } else {
                    composerImpl6.skipToGroupEnd();
                }
                return UnitHolder.INSTANCE;
            }
            // Plain text variant in that run with its own resource.
            case 24: {
                Composer composer = (Composer) obj;
                int flags = (Integer) obj2;
                Composer composerImpl6 = (Composer) composer;
                if (composerImpl6.shouldExecute((flags & 3) != 2, flags & 1)) {
                    MaterialTextCalls.text(TextLabelViewModel.getStringResource(composerImpl6, 2131823020), null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composerImpl6, 0, 0, 262142);
                } else {
                    composerImpl6.skipToGroupEnd();
                }
                return UnitHolder.INSTANCE;
            }
            // Plain text variant in that run with its own resource.
            case 25: {
                Composer composer = (Composer) obj;
                int flags = (Integer) obj2;
                Composer composerImpl6 = (Composer) composer;
                if (composerImpl6.shouldExecute((flags & 3) != 2, flags & 1)) {
                    MaterialTextCalls.text(TextLabelViewModel.getStringResource(composerImpl6, 2131823019), null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composerImpl6, 0, 0, 262142);
                } else {
                    composerImpl6.skipToGroupEnd();
                }
                return UnitHolder.INSTANCE;
            }
            // Plain text variant in that run with its own resource.
            case 26: {
                Composer composer = (Composer) obj;
                int flags = (Integer) obj2;
                Composer composerImpl6 = (Composer) composer;
                if (composerImpl6.shouldExecute((flags & 3) != 2, flags & 1)) {
                    MaterialTextCalls.text(TextLabelViewModel.getStringResource(composerImpl6, 2131823021), null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composerImpl6, 0, 0, 262142);
                } else {
                    composerImpl6.skipToGroupEnd();
                }
                return UnitHolder.INSTANCE;
            }
            // Plain text variant in that run with its own resource.
            case 27: {
                Composer composer = (Composer) obj;
                int flags = (Integer) obj2;
                Composer composerImpl5 = (Composer) composer;
                if (composerImpl5.shouldExecute((flags & 3) != 2, flags & 1)) {
                    MaterialTextCalls.text(TextLabelViewModel.getStringResource(composerImpl5, 2131823022), null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composerImpl5, 0, 0, 262142);
                } else {
                    composerImpl5.skipToGroupEnd();
                }
                return UnitHolder.INSTANCE;
            }
            // Last numbered variant; every higher value, and every negative one, falls to the
            // default below.
            case 28: {
                Composer composer = (Composer) obj;
                int flags = (Integer) obj2;
                Composer composerImpl5 = (Composer) composer;
                if (composerImpl5.shouldExecute((flags & 3) != 2, flags & 1)) {
                    MaterialTextCalls.text(TextLabelViewModel.getStringResource(composerImpl5, 2131823023), null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composerImpl5, 0, 0, 262142);
                } else {
                    composerImpl5.skipToGroupEnd();
                }
                return UnitHolder.INSTANCE;
            }
            // Catches every variant outside 0 to 28, so an out-of-range byte still shows text here
            // instead of failing.
            default: {
                Composer composer = (Composer) obj;
                int flags = (Integer) obj2;
                Composer composerImpl5 = (Composer) composer;
                if (composerImpl5.shouldExecute((flags & 3) != 2, flags & 1)) {
                    MaterialTextCalls.text(TextLabelViewModel.getStringResource(composerImpl5, 2131823024), null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composerImpl5, 0, 0, 262142);
                } else {
                    composerImpl5.skipToGroupEnd();
                }
                return UnitHolder.INSTANCE;
            }
        }
    }
}
