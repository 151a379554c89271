/*
 * Holds an enabled flag, a strength and a timeout, and turns them into a DeferredAttachNode for a
 * given interaction source. Two specs are equal only when all three values match.
 */
package unnamed;

import androidx.compose.foundation.interaction.InteractionSource;

public final class ScaledEffectSpec implements NodeFactory {
    public final boolean enabled;
    public final float strength;
    public final long timeout;

    public ScaledEffectSpec(boolean enabled, float strength, long timeout) {
        super();
        this.enabled = enabled;
        this.strength = strength;
        this.timeout = timeout;
    }

    @Override
    public final NodeHandle create(InteractionSource interactionSource) {
        // The node receives enabled and strength directly and reads this spec through a
        // SpecValueSource.
        SpecValueSource logic = new SpecValueSource(this);
        return new DeferredAttachNode(interactionSource, this.enabled, this.strength, logic);
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ScaledEffectSpec)) {
            return false;
        }
        ScaledEffectSpec that = (ScaledEffectSpec) other;
        // Strength is compared through DpValues.equalsValue and the timeout through
        // LongComparisons.areEqual, not with ==.
        if (this.enabled == that.enabled && DpValues.equalsValue(this.strength, that.strength)) {
            return LongComparisons.areEqual(this.timeout, that.timeout);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // The boolean hash times 31 is mixed with strength using 961, which is 31 squared, and the
        // timeout hash is added last.
        int result = Boolean.hashCode(this.enabled) * 31;
        result = StringFormatter.mixHash(this.strength, result, 961);
        return Long.hashCode(this.timeout) + result;
    }
}
