/*
 * Immutable value holding a plan, an optional next plan and an optional throwable, with equals,
 * hashCode and toString over all three fields.
 */
package unnamed;

public final class ConnectResult {
    public final ResultHandle plan;
    public final ResultHandle nextPlan;
    public final Throwable throwable;

    /**
     * Treats i as a flag mask: when the bit with value 4 is set, th is dropped, so i = 4 gives a
     * null throwable while i = 0 keeps th. nextPlan is always null here.
     */
    public ConnectResult(ResultHandle resultHandle, Throwable th, int i) {
        this(resultHandle, (NextPlanHandle) null, (i & 4) != 0 ? null : th);
    }

    public ConnectResult(ResultHandle resultHandle, NextPlanHandle nextPlanHandle, Throwable th) {
        this.plan = resultHandle;
        this.nextPlan = nextPlanHandle;
        this.throwable = th;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ConnectResult)) {
            return false;
        }
        ConnectResult connectResult = (ConnectResult) obj;
        if (!ObjectChecks.areEqual(this.plan, connectResult.plan)) {
            return false;
        }
        if (!ObjectChecks.areEqual(this.nextPlan, connectResult.nextPlan)) {
            return false;
        }
        if (!ObjectChecks.areEqual(this.throwable, connectResult.throwable)) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        // Uses the usual 31-multiplier fold over plan, nextPlan and throwable, with null counted
        // as 0; plan is dereferenced directly, so it must be non-null.
        int hashCode = this.plan.hashCode() * 31;
        ResultHandle resultHandle = this.nextPlan;
        int hashCode2;
        int i = 0;
        if (resultHandle == null) {
            hashCode2 = 0;
        } else {
            hashCode2 = resultHandle.hashCode();
        }
        int i2 = (hashCode + hashCode2) * 31;
        Throwable th = this.throwable;
        if (th != null) {
            i = th.hashCode();
        }
        return i2 + i;
    }

    public final String toString() {
        return "ConnectResult(plan=" + this.plan + ", nextPlan=" + this.nextPlan + ", throwable=" + this.throwable + ")";
    }
}
