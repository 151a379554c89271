/*
 * Bundles a variant byte, two payload objects and a MutableState, and acts on them either as a
 * one-argument callback (invoke) or as a no-argument producer (produce). In invoke, variant 0
 * keeps a single selected Integer in the state, and every other variant copies ConnectionInfo
 * values onto a GraphicsLayerScope's scale and translation.
 */
package unnamed;

import androidx.compose.ui.graphics.GraphicsLayerScope;
import androidx.compose.runtime.MutableState;

/**
 * Variant 0 and the graphics-layer variants are one-argument callbacks; the two-argument form
 * (state, variant) makes the no-argument action: variant 5 closes the settings drop-down row's
 * menu (SettingsRowContent kind 2), its Boolean state becomes false.
 */
public final class ToggleStateAction implements ResultCallback3, ValueProducer {

    public final byte variant;
    public final Object first;
    public final Object second;
    public final MutableState handler;

    public ToggleStateAction(byte b9, MutableState mutableState2, Object obj, Object obj2) {
        this.variant = b9;
        this.first = obj;
        this.second = obj2;
        this.handler = mutableState2;
    }

    /**
     * Leaves first and second null, so this form suits produce, which reads only the state.
     */
    public ToggleStateAction(MutableState state, byte variant) {
        this(variant, state, null, null);
    }

    @Override
    public Object produce() {
        switch (this.variant) {
            case 5:
                this.handler.setValue(Boolean.FALSE);
                return UnitHolder.INSTANCE;
            default:
                // Any variant but 5 throws here, since the other variants act on the value that
                // invoke receives.
                throw new IllegalStateException("ToggleStateAction variant " + this.variant + " takes an argument");
        }
    }

    @Override
    public final Object invoke(Object obj) {
        Object valueOf;
        Object valueOf2;
        switch (this.variant) {
            case 0:
                Object obj2 = this.first;
                Object obj3 = this.second;
                MutableState mutableState2 = this.handler;
                ResultCallback3 function1 = (ResultCallback3) obj2;
                ResultCallback3 function12 = (ResultCallback3) obj3;
                int intValue = ((Integer) obj).intValue();
                Integer num = (Integer) mutableState2.getValue();
                // Selecting the value already held, for example state 3 and argument 3, calls
                // first with 3 and clears the state to null.
                if (num != null && num.intValue() == intValue) {
                    function1.invoke(obj);
                    mutableState2.setValue(null);
                } else {
                    // Switching from 3 to 5 calls first with 3, then calls second with 5 and
                    // stores 5. Starting from null, only second runs.
                    if (num != null) {
                        function1.invoke(num);
                    }
                    valueOf2 = obj;
                    function12.invoke(valueOf2);
                    mutableState2.setValue(valueOf2);
                }
                return UnitHolder.INSTANCE;
            default:
                Object obj4 = this.first;
                valueOf = this.second;
                Object obj5 = this.handler;
                GraphicsLayerScope measure2 = (GraphicsLayerScope) obj;
                measure2.getClass();
                // Both scales come from first and translation X from second. Translation Y comes
                // from the handler object itself cast to ConnectionInfo, not from its held value.
                measure2.setScaleX(((ConnectionInfo) obj4).currentValue());
                measure2.setScaleY(((ConnectionInfo) obj4).currentValue());
                measure2.setTranslationX(((ConnectionInfo) valueOf).currentValue());
                measure2.setTranslationY(((ConnectionInfo) obj5).currentValue());
        }
        return UnitHolder.INSTANCE;
    }
}
