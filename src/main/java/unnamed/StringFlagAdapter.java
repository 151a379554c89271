/*
 * Turns an edit of one field into a new ProotRoutingConfig: invoke copies the held config with the
 * incoming value in the slot chosen by kind and passes the copy to the wrapped callback.
 */
package unnamed;

import kotlin.Unit;

public final class StringFlagAdapter implements ResultCallback3 {
    public final byte kind;
    public final ResultCallback3 callback;
    public final ProotRoutingConfig config;

    public StringFlagAdapter(ResultCallback3 callback, ProotRoutingConfig config, byte kind) {
        this.kind = kind;
        this.callback = callback;
        this.config = config;
    }

    @Override
    public final Object invoke(Object obj) {
        Unit unit = Unit.INSTANCE;
        ResultCallback3 flagsCallback = this.callback;
        // Each mask is 63 minus the bit of the slot being set: 59 clears 4, 55 clears 8, 47 clears
        // 16 and 31 clears 32.
        switch (this.kind) {
            case 0:
                flagsCallback.invoke(ProotRoutingConfig.copy(this.config, null, null, (String) obj, null, false, false, 59));
                break;
            case 1:
                flagsCallback.invoke(ProotRoutingConfig.copy(this.config, null, null, null, (String) obj, false, false, 55));
                break;
            case 2:
                flagsCallback.invoke(ProotRoutingConfig.copy(this.config, null, null, null, null, false, (Boolean) obj, 31));
                break;
            case 3:
                flagsCallback.invoke(ProotRoutingConfig.copy(this.config, null, null, null, null, (Boolean) obj, false, 47));
                break;
            // Any kind other than 0 to 3 does exactly what kind 1 does.
            default:
                flagsCallback.invoke(ProotRoutingConfig.copy(this.config, null, null, null, (String) obj, false, false, 55));
                break;
        }
        return unit;
    }
}
