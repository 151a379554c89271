package unnamed;

/**
 * When enabled, the action goes to ShapeFactory.performAction together with the scope and five
 * states. Otherwise it runs directly. Either way the result is Unit.
 */
public final class ConditionalAction implements ValueProducer
{
    public final boolean enabled;
    public final ValueProducer action;
    public final ItemStateList scope;
    public final MutableState2 first;
    public final MutableState2 second;
    public final MutableState2 third;
    public final MutableState2 fourth;
    public final MutableState2 fifth;
    
    public ConditionalAction(final boolean enabled, final ValueProducer action, final ItemStateList scope, final MutableState2 first, final MutableState2 second, final MutableState2 third, final MutableState2 fourth, final MutableState2 fifth) {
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
            // The action's own result is discarded.
            action.produce();
        }
        return UnitHolder.INSTANCE;
    }
}
