/*
 * Immutable value that pairs an execution result with a flag telling whether a live connection was
 * reused, with equality and hashing over both fields.
 */
package unnamed;

public final class ExecOutcome {
   public final ExecResult exec;
   public final boolean reusedLiveConnection;

   public ExecOutcome(ExecResult exec, boolean reusedLiveConnection) {
      this.exec = exec;
      this.reusedLiveConnection = reusedLiveConnection;
   }

   @Override
   public final String toString() {
      return "Outcome(exec=" + this.exec + ", reusedLiveConnection=" + this.reusedLiveConnection + ")";
   }

   @Override
   public final int hashCode() {
      // hashCode dereferences exec directly, so hashing needs a non-null exec or it throws
      // NullPointerException.
      int hash = this.exec.hashCode();
      // Uses the usual 31-multiplier combination, so equal outcomes hash alike as long as
      // ExecResult's hashCode agrees with its equals.
      return hash * 31 + Boolean.hashCode(this.reusedLiveConnection);
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof ExecOutcome)) {
         return false;
      } else {
         ExecOutcome outcome = (ExecOutcome)other;
         if (!ObjectUtils.areEqual(this.exec, outcome.exec)) {
            return false;
         } else {
            return this.reusedLiveConnection == outcome.reusedLiveConnection;
         }
      }
   }
}
