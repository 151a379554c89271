/*
 * Constraint rule that reports priority 7, matches work specs whose network type constraint equals
 * 5, and accepts a network state unless it is both connected and metered.
 */
package unnamed;

public abstract class PriorityRule {
   public final ConstraintTracker rule;

   public PriorityRule(ConstraintTracker rule) {
      this.rule = rule;
   }

   public int getPriority() {
      return 7;
   }

   public boolean matches(WorkSpec workSpec) {
      return workSpec.constraints.networkType == 5;
   }

   public boolean accepts(Object value) {
      NetworkState state = (NetworkState)value;
      return !state.isConnected || !state.isMetered;
   }
}
