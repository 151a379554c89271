/*
 * Groups eighteen stateless two-argument functions, one shared instance per branch, with n picking
 * the branch. Most branches are composable bodies: several only skip when the composer allows, and
 * others draw a default component, a user-select dialog or a horizontal divider. Branch 15 builds
 * SidedInsets from a remembered helper's insets and returns it. Branch 16 turns a color value into
 * a saveable value, and the last branch merges two LabeledAction objects.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import java.util.WeakHashMap;
import kotlin.jvm.functions.Function2;
import androidx.compose.foundation.layout.WindowInsets;

public final class ScreenLambdas implements Function2 {

    /**
     * Instances hold only n, so one constant per branch serves every caller.
     */
    public static final ScreenLambdas LAMBDA_0 = new ScreenLambdas((byte) 0);
    public static final ScreenLambdas LAMBDA_1 = new ScreenLambdas((byte) 1);
    public static final ScreenLambdas LAMBDA_2 = new ScreenLambdas((byte) 2);
    public static final ScreenLambdas LAMBDA_3 = new ScreenLambdas((byte) 3);
    public static final ScreenLambdas LAMBDA_4 = new ScreenLambdas((byte) 4);
    public static final ScreenLambdas LAMBDA_5 = new ScreenLambdas((byte) 5);
    public static final ScreenLambdas LAMBDA_6 = new ScreenLambdas((byte) 6);
    public static final ScreenLambdas LAMBDA_7 = new ScreenLambdas((byte) 7);
    public static final ScreenLambdas LAMBDA_8 = new ScreenLambdas((byte) 8);
    public static final ScreenLambdas LAMBDA_9 = new ScreenLambdas((byte) 9);
    public static final ScreenLambdas LAMBDA_10 = new ScreenLambdas((byte) 10);
    public static final ScreenLambdas LAMBDA_11 = new ScreenLambdas((byte) 11);
    public static final ScreenLambdas LAMBDA_12 = new ScreenLambdas((byte) 12);
    public static final ScreenLambdas LAMBDA_13 = new ScreenLambdas((byte) 13);
    public static final ScreenLambdas LAMBDA_14 = new ScreenLambdas((byte) 14);
    public static final ScreenLambdas LAMBDA_15 = new ScreenLambdas((byte) 15);
    public static final ScreenLambdas LAMBDA_16 = new ScreenLambdas((byte) 16);
    public static final ScreenLambdas LAMBDA_17 = new ScreenLambdas((byte) 17);
    /**
     * Fixed at construction; any value above 16 reaches the merge branch.
     */
    public final byte n;

    public ScreenLambdas(byte b) {
        this.n = b;
    }

    @Override
    public final Object invoke(Object arg0, Object arg1) {
        // Branches 0 to 15 take a Composer and changed flags, branch 16 takes a SaveScope and a
        // color, and the default branch takes two LabeledAction values.
        return switch (this.n) {
            case 0 -> {
                Composer c = (Composer) arg0;
                // Bit 0 of changed and its low two bits feed shouldExecute; the low two bits equal
                // to 2 is the only case that makes its first argument false.
                int changed = ((Number) arg1).intValue();
                // These bodies draw nothing: when the composer allows skipping they skip the
                // group, and otherwise they fall through and return Unit.
                if (!c.shouldExecute((changed & 3) != 2, changed & 1)) {
                    c.skipToGroupEnd();
                }
                yield UnitHolder.INSTANCE;
            }
            case 1 -> {
                Composer c = (Composer) arg0;
                int changed = ((Number) arg1).intValue();
                if (!c.shouldExecute((changed & 3) != 2, changed & 1)) {
                    c.skipToGroupEnd();
                }
                yield UnitHolder.INSTANCE;
            }
            case 2 -> {
                Composer c = (Composer) arg0;
                int changed = ((Number) arg1).intValue();
                if (!c.shouldExecute((changed & 3) != 2, changed & 1)) {
                    c.skipToGroupEnd();
                }
                yield UnitHolder.INSTANCE;
            }
            case 3 -> {
                Composer c = (Composer) arg0;
                int changed = ((Number) arg1).intValue();
                if (!c.shouldExecute((changed & 3) != 2, changed & 1)) {
                    c.skipToGroupEnd();
                }
                yield UnitHolder.INSTANCE;
            }
            case 4 -> {
                Composer c = (Composer) arg0;
                int changed = ((Number) arg1).intValue();
                if (!c.shouldExecute((changed & 3) != 2, changed & 1)) {
                    c.skipToGroupEnd();
                }
                yield UnitHolder.INSTANCE;
            }
            case 5 -> {
                Composer c = (Composer) arg0;
                int changed = ((Number) arg1).intValue();
                if (c.shouldExecute((changed & 3) != 2, changed & 1)) {
                    // Draws ComponentDefaults with zero sizes and zero color; otherwise the group
                    // is skipped as in the empty branches.
                    ComponentDefaults.INSTANCE.render(0.0F, 0.0F, 196608, 0L, c, null, null);
                } else {
                    c.skipToGroupEnd();
                }
                yield UnitHolder.INSTANCE;
            }
            case 6 -> {
                Composer c = (Composer) arg0;
                int changed = ((Number) arg1).intValue();
                if (c.shouldExecute((changed & 3) != 2, changed & 1)) {
                    ComponentDefaults.INSTANCE.render(0.0F, 0.0F, 196608, 0L, c, null, null);
                } else {
                    c.skipToGroupEnd();
                }
                yield UnitHolder.INSTANCE;
            }
            case 7 -> {
                Composer c = (Composer) arg0;
                int changed = ((Number) arg1).intValue();
                if (!c.shouldExecute((changed & 3) != 2, changed & 1)) {
                    c.skipToGroupEnd();
                }
                yield UnitHolder.INSTANCE;
            }
            case 8 -> {
                Composer c = (Composer) arg0;
                int changed = ((Number) arg1).intValue();
                if (!c.shouldExecute((changed & 3) != 2, changed & 1)) {
                    c.skipToGroupEnd();
                }
                yield UnitHolder.INSTANCE;
            }
            case 9 -> {
                Composer c = (Composer) arg0;
                int changed = ((Number) arg1).intValue();
                if (!c.shouldExecute((changed & 3) != 2, changed & 1)) {
                    c.skipToGroupEnd();
                }
                yield UnitHolder.INSTANCE;
            }
            case 10 -> {
                Composer c = (Composer) arg0;
                int changed = ((Number) arg1).intValue();
                if (!c.shouldExecute((changed & 3) != 2, changed & 1)) {
                    c.skipToGroupEnd();
                }
                yield UnitHolder.INSTANCE;
            }
            case 11 -> {
                Composer c = (Composer) arg0;
                int changed = ((Number) arg1).intValue();
                if (!c.shouldExecute((changed & 3) != 2, changed & 1)) {
                    c.skipToGroupEnd();
                }
                yield UnitHolder.INSTANCE;
            }
            case 12 -> {
                Composer c = (Composer) arg0;
                int changed = ((Number) arg1).intValue();
                if (c.shouldExecute((changed & 3) != 2, changed & 1)) {
                    UserSelectDialog.INSTANCE.invoke(c, 6);
                } else {
                    c.skipToGroupEnd();
                }
                yield UnitHolder.INSTANCE;
            }
            case 13 -> {
                Composer c = (Composer) arg0;
                int changed = ((Number) arg1).intValue();
                if (c.shouldExecute((changed & 3) != 2, changed & 1)) {
                    // Draws a horizontal divider with a null first argument and zero size and
                    // color; branch 14 does the same.
                    DividerComposables.horizontal(null, 0.0F, 0L, c, 0, 7);
                } else {
                    c.skipToGroupEnd();
                }
                yield UnitHolder.INSTANCE;
            }
            case 14 -> {
                Composer c = (Composer) arg0;
                int changed = ((Number) arg1).intValue();
                if (c.shouldExecute((changed & 3) != 2, changed & 1)) {
                    DividerComposables.horizontal(null, 0.0F, 0L, c, 0, 7);
                } else {
                    c.skipToGroupEnd();
                }
                yield UnitHolder.INSTANCE;
            }
            case 15 -> {
                Composer c = (Composer) arg0;
                ((Number) arg1).intValue();
                // The insets are built inside a replace group, which is closed before the
                // SidedInsets value is returned to the caller.
                c.startReplaceGroup(-511854661);
                // read only for their class-initialization side effect
                ComponentDefaults defaults = ComponentDefaults.INSTANCE;
                WeakHashMap viewCache = ViewHelperState.viewCache;
                // Wraps the helper's localResources insets in a new SidedInsets on each call.
                WindowInsets insets = AppUtils.rememberViewHelper(c).localResources;
                SidedInsets sidedInsets = new SidedInsets(insets, 48);
                c.endReplaceGroup();
                yield sidedInsets;
            }
            case 16 -> {
                SaveScope scope = (SaveScope) arg0;
                long value = ((ColorValues) arg1).value;
                // A value of exactly 16 is saved as Boolean.FALSE, and any other value becomes an
                // Integer from ColorFactory.toArgb, so the result type differs by case.
                yield value == 16L ? (Object) Boolean.FALSE : Integer.valueOf(ColorFactory.toArgb(value));
            }
            default -> {
                // Merges two actions field by field, preferring the parent: a parent with a null
                // label and a set action gives the child's label with the parent's action, and a
                // null parent copies the child. The child must be non-null whenever the parent or
                // one of its fields is null.
                LabeledAction parent = (LabeledAction) arg0;
                LabeledAction child = (LabeledAction) arg1;
                String label;
                if (parent == null || (label = parent.label) == null) {
                    label = child.label;
                }
                ActionCallback action;
                if (parent == null || (action = parent.action) == null) {
                    action = child.action;
                }
                // Returns a new LabeledAction on each call, even when every field comes from one
                // side.
                yield new LabeledAction(label, action);
            }
        };
    }
}
