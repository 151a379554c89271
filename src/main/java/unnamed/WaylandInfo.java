/*
 * Fixed descriptor for a native Wayland entry of the ProtocolType2 kind. It has a constant id and
 * label and three state flows created at construction: connected starts true, while error and
 * state start null. The getters return the id as the name, the label as the description, the
 * connected flow as the icon and the state flow as the state. Equality covers id, label, connected
 * and error and leaves out state.
 */
package unnamed;

public final class WaylandInfo extends ProtocolType2 {

    public final String id = "wayland-native";

    public final String label = "Wayland";

    public final ValueHolderStateFlow connected;

    public final ValueHolderStateFlow error;

    public final ValueHolderMutableStateFlow state;

    public WaylandInfo() {
        ValueHolderMutableStateFlow mutableStateFlowP = MailScreensKt.stateOf(Boolean.TRUE);
        // This one flow object is both the connected field and what getIcon returns.
        this.connected = mutableStateFlowP;
        ValueHolderMutableStateFlow mutableStateFlowP2 = MailScreensKt.stateOf(null);
        this.error = mutableStateFlowP2;
        this.state = MailScreensKt.stateOf(null);
    }

    @Override // unnamed.ProtocolType2
    public final ValueHolderStateFlow getIcon() {
        return this.connected;
    }

    @Override // unnamed.ProtocolType2
    public final ValueHolder6 getState() {
        return this.state;
    }

    @Override // unnamed.ProtocolType2
    public final String getName() {
        return this.id;
    }

    @Override // unnamed.ProtocolType2
    public final String getDescription() {
        return this.label;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof WaylandInfo)) {
            return false;
        }
        WaylandInfo waylandInfo = (WaylandInfo) other;
        return this.id.equals(waylandInfo.id) && this.label.equals(waylandInfo.label) && this.connected.equals(waylandInfo.connected) && this.error.equals(waylandInfo.error);
    }

    @Override
    public final int hashCode() {
        // The hash combines id, label, connected and error, the same fields equals compares, so
        // state never affects it.
        return this.error.hashCode() + Concat.hashObject(this.connected, StringFormatter.hashInt(0, HashUtils.hashString(this.id.hashCode() * 31, 31, this.label), 31), 31);
    }

    @Override
    public final String toString() {
        String str = this.id;
        String str2 = this.label;
        ValueHolderStateFlow stateFlow = this.connected;
        ValueHolderStateFlow stateFlow2 = this.error;
        // The text shows a fixed colorTag=0 and prints the connected and error flows, but not
        // state.
        StringBuilder sbQ = Concat.builderOf("Wayland(id=", str, ", label=", str2, ", colorTag=0, _connected=");
        sbQ.append(stateFlow);
        sbQ.append(", _error=");
        sbQ.append(stateFlow2);
        sbQ.append(")");
        return sbQ.toString();
    }
}
