/*
 * Tracks one session channel: its fixed local channel number, a deferred result, a channel
 * lifecycle, the remote channel number once it is learned, and a confirmation callback. onValue
 * records the remote number that getValue later returns, and that number starts as null. getKind
 * always reports SessionKind.SESSION.
 */
package unnamed;

import kotlin.jvm.functions.Function2;

public final class SessionState13 implements IntegerCallback {
    public final int localChannelNumber;
    public final FailableDeferred deferred;
    public final ShizukuPtyChannel lifecycle;
    /**
     * Null until onValue is called. It takes part in equals and hashCode, so an instance must not
     * be updated while it is stored in a hash-based collection.
     */
    public Integer remoteChannelNumber;
    public final Function2 onConfirmed;

    public SessionState13(int localChannelNumber, FailableDeferred deferred, ShizukuPtyChannel lifecycle, ChannelOpenContinuation channelOpener) {
        this.localChannelNumber = localChannelNumber;
        this.deferred = deferred;
        this.lifecycle = lifecycle;
        this.remoteChannelNumber = null;
        this.onConfirmed = channelOpener;
    }

    @Override
    public final Integer getValue() {
        return this.remoteChannelNumber;
    }

    @Override
    public final void onValue(Integer value) {
        // Overwrites any earlier value, null included.
        this.remoteChannelNumber = value;
    }

    @Override
    public final int getLocalChannelNumber() {
        return this.localChannelNumber;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof SessionState13) {
                SessionState13 other = (SessionState13) obj;
                if (this.localChannelNumber == other.localChannelNumber) {
                    // deferred and lifecycle are compared by reference, so equal-looking but
                    // distinct objects make the sessions unequal.
                    if (this.deferred != other.deferred) {
                        return false;
                    }
                    if (this.lifecycle != other.lifecycle) {
                        return false;
                    }
                    // onConfirmed must be non-null here, since equals is called on it.
                    if (Objects2.areEqual(this.remoteChannelNumber, other.remoteChannelNumber) && this.onConfirmed.equals(other.onConfirmed)) {
                        return true;
                    }
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final SessionKind getKind() {
        return SessionKind.SESSION;
    }

    @Override
    public final int hashCode() {
        // A 31-multiplier chain over local, deferred, lifecycle, remote (0 when null) and then
        // onConfirmed. With local 1 and every other hash 0, the result is 923521, which is 31 to
        // the fourth power.
        int hashCode = (this.deferred.hashCode() + (Integer.hashCode(this.localChannelNumber) * 31)) * 31;
        int lifecycleHash = (this.lifecycle.hashCode() + hashCode) * 31;
        Integer num = this.remoteChannelNumber;
        return this.onConfirmed.hashCode() + ((lifecycleHash + (num == null ? 0 : num.hashCode())) * 31);
    }

    @Override
    public final String toString() {
        int localChannel = this.localChannelNumber;
        FailableDeferred deferred = this.deferred;
        ShizukuPtyChannel lifecycle = this.lifecycle;
        Integer num = this.remoteChannelNumber;
        Function2 onConfirmed = this.onConfirmed;
        StringBuilder sb = new StringBuilder("Session(localChannelNumber=");
        sb.append(localChannel);
        sb.append(", deferred=");
        sb.append(deferred);
        sb.append(", lifecycle=");
        sb.append(lifecycle);
        sb.append(", remoteChannelNumber=");
        sb.append(num);
        sb.append(", onConfirmed=");
        sb.append(onConfirmed);
        sb.append(")");
        return sb.toString();
    }
}
