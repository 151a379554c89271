/*
 * Immutable value for a blocked state, holding a title resource, a body resource and whether
 * settings can be opened, with equality, hashing and a text form over all three.
 */
package unnamed;

public final class BlockedState extends VncIconsAndUtils {
    public final int bodyRes;
    public final boolean canOpenSettings;
    public final int titleRes;

    public BlockedState(int i, int i2, boolean z) {
        this.titleRes = i;
        this.bodyRes = i2;
        this.canOpenSettings = z;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof BlockedState)) {
            return false;
        }
        BlockedState blockedState = (BlockedState) obj;
        // Two states are equal only when all three fields match.
        if (this.titleRes != blockedState.titleRes || this.bodyRes != blockedState.bodyRes || this.canOpenSettings != blockedState.canOpenSettings) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // The hash starts from the title hash times 31, mixes in the body with hashStep and then
        // adds the boolean's hash, so equal states hash equally.
        return Boolean.hashCode(this.canOpenSettings) + StringFormatter.hashStep(this.bodyRes, Integer.hashCode(this.titleRes) * 31, 31);
    }

    @Override
    public final String toString() {
        // The text has the form Blocked(titleRes=…, bodyRes=…, canOpenSettings=…), with the fields
        // in declaration order.
        return Strings.finishWithBoolean(Strings.startBuilder("Blocked(titleRes=", this.titleRes, ", bodyRes=", ", canOpenSettings=", this.bodyRes), this.canOpenSettings, ")");
    }
}
