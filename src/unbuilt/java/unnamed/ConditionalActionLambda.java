/*
 * Compose content lambda that draws one of several rows, or a button, from a label, a boolean and
 * an action callback. Kind 0, the only kind the three-argument constructor sets, draws an
 * ActionButton that runs a kind-5 InvokeStringTask with the label. Kinds 1 to 3 and the default
 * branch each pass the three values to a different composable with a fixed flag value. The second
 * argument of invoke is the Compose change mask.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ConditionalActionLambda implements Function2 {
    public final byte kind;
    public final String label;
    public final boolean enabled;
    public final ResultCallback3 action;

    public ConditionalActionLambda(ResultCallback3 action, String label, boolean enabled) {
        this.kind = 0;
        this.action = action;
        this.label = label;
        this.enabled = enabled;
    }

    /**
     * Any kind other than 0 to 3 falls to the default branch and draws StatusMessage.
     */
    public ConditionalActionLambda(String label, boolean enabled, ResultCallback3 action, int flags, byte kind) {
        this.kind = kind;
        this.label = label;
        this.enabled = enabled;
        this.action = action;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Unit unit = Unit.INSTANCE;
        ResultCallback3 action = this.action;
        boolean enabled = this.enabled;
        String label = this.label;
        switch (this.kind) {
            case 0:
                Composer composer = (Composer) obj;
                int intValue = ((Integer) obj2).intValue();
                // When the low two bits of the mask equal 2, the group may be skipped: mask 2
                // gives shouldRun false, and mask 3 gives true.
                boolean shouldRun = (intValue & 3) != 2;
                Composer defaultComposer = (Composer) composer;
                if (defaultComposer.shouldExecute(shouldRun, intValue & 1)) {
                    // The non-short-circuit | makes sure both changed() calls always run.
                    boolean changed = defaultComposer.changed(action) | defaultComposer.changed(label);
                    Object remembered = defaultComposer.rememberedValue();
                    // The task is rebuilt only when the action or label changed or nothing has
                    // been remembered yet. Otherwise recomposition reuses the same instance.
                    if (changed || remembered == Composer3.EMPTY) {
                        remembered = new InvokeStringTask((byte) 5, action, label);
                        defaultComposer.updateRememberedValue(remembered);
                    }
                    // A blank label disables the button. The boolean goes into the button's
                    // content lambda, not into its enabled argument.
                    ContextsKt.ActionButton((ValueProducer) remembered, null, !Nvram.isBlank(label), null, null, null, CoroutineLauncher.rememberLambda(-364226585, new BooleanContentLambda((byte) 9, enabled), defaultComposer), defaultComposer, 805306368, 506);
                } else {
                    defaultComposer.skipToGroupEnd();
                }
                break;
            case 1:
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).intValue();
                // Each branch sends its own constant through AnimationDefaults.updateFlags instead
                // of the incoming mask.
                CommonUtils.SwitchSection(label, enabled, action, composer2, AnimationDefaults.updateFlags(391));
                break;
            case 2:
                Composer composer3 = (Composer) obj;
                ((Integer) obj2).intValue();
                CommonUtils.ToggleRow(label, enabled, action, composer3, AnimationDefaults.updateFlags(7));
                break;
            case 3:
                Composer composer4 = (Composer) obj;
                ((Integer) obj2).intValue();
                ArrayUtils.OptionRow(label, enabled, action, composer4, AnimationDefaults.updateFlags(1));
                break;
            default:
                Composer composer5 = (Composer) obj;
                ((Integer) obj2).intValue();
                NetworkUtils.StatusMessage(label, enabled, action, composer5, AnimationDefaults.updateFlags(385));
                break;
        }
        return unit;
    }
}
