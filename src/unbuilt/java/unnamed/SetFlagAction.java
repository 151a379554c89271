/*
 * One-argument callback that sets the flag on a GraphicsLayerScope. With invert true the flag is
 * false and provider is not called; otherwise the flag takes the provider's Boolean.
 */
package unnamed;

import androidx.compose.ui.graphics.GraphicsLayerScope;

public final class SetFlagAction extends ArityLambda implements ResultCallback3 {
    public final boolean invert;
    public final ValueProducer provider;

    public SetFlagAction(ValueProducer provider, boolean invert) {
        super(1);
        this.invert = invert;
        this.provider = provider;
    }

    @Override
    public Object invoke(Object value) {
        ((GraphicsLayerScope) value).setFlag(!this.invert && (Boolean) provider.produce());
        return UnitHolder.INSTANCE;
    }
}
