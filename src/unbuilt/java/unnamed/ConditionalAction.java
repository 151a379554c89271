/*
 * Runs an action in one of two ways when produced. When enabled, it hands the action, an
 * ItemStateList and five MutableState values to ShapeFactory.performAction; otherwise it calls the
 * action's produce directly. Either way the result is discarded and Unit is returned.
 */
package unnamed;

import androidx.compose.runtime.MutableState;

public final class ConditionalAction implements ValueProducer
{
    public final boolean enabled;
    public final ValueProducer action;
    public final ItemStateList scope;
    public final MutableState first;
    public final MutableState second;
    public final MutableState third;
    public final MutableState fourth;
    public final MutableState fifth;
    
    public ConditionalAction(final boolean enabled, final ValueProducer action, final ItemStateList scope, final MutableState first, final MutableState second, final MutableState third, final MutableState fourth, final MutableState fifth) {
        this.enabled = enabled;
        this.action = action;
        this.scope = scope;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.fifth = fifth;
    }
    
    @Override
    public final Object produce() {
        final boolean enabled = this.enabled;
        final ValueProducer action = this.action;
        if (enabled) {
            ShapeFactory.performAction(this.scope, action, this.first, this.second, this.third, this.fourth, this.fifth);
        }
        else {
            // The disabled path ignores scope and all five states.
            action.produce();
        }
        return UnitHolder.INSTANCE;
    }
}
