/*
 * A stateless shared status whose only behavior is rendering as "Active".
 */
package unnamed;

public final class ActiveStatus implements StatusProvider {
    public static final ActiveStatus INSTANCE = new ActiveStatus();

    @Override
    public final String toString() {
        return "Active";
    }
}
