/*
 * A named byte constant whose name and byte are passed to EnumBase.
 */
package unnamed;

public final class StatusCode
extends EnumBase {
    public StatusCode(String string, byte by) {
        super(string, by);
    }
}
