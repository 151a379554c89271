/*
 * Records one shared instance reached on a port, together with a set of attached busids and a map
 * from busid to vhci port. Both collections start empty and are public and mutable, so callers
 * fill them after construction. equals, hashCode and toString include the current contents of both
 * collections.
 */
package unnamed;

import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

public final class SharedVm {
    public final Set attachedBusids;
    public final ProcessReader instance;
    public final int port;
    public final Map vhciPortByBusid;

    public SharedVm(ProcessReader instance, int port) {
        // The linked collections keep insertion order, so toString lists busids in the order they
        // were added.
        this.attachedBusids = new LinkedHashSet();
        this.vhciPortByBusid = new LinkedHashMap();
        this.instance = instance;
        this.port = port;
    }

    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof SharedVm)) return false;
        SharedVm o = (SharedVm) other;
        // The instance is compared by reference, not with equals, while hashCode uses
        // instance.hashCode().
        if (this.instance != o.instance || this.port != o.port) return false;
        if (!this.attachedBusids.equals(o.attachedBusids)) return false;
        return this.vhciPortByBusid.equals(o.vhciPortByBusid);
    }

    public final int hashCode() {
        // The hash depends on the mutable set and map, so adding a busid changes it. An object
        // changed while it is a HashMap key or a HashSet member is left in the wrong bucket.
        int result = this.instance.hashCode() * 31;
        result = IntHashing.combine(this.port, result, 31);
        result = (this.attachedBusids.hashCode() + result) * 31;
        return this.vhciPortByBusid.hashCode() + result;
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("SharedVm(instance=");
        sb.append(this.instance);
        sb.append(", port=");
        sb.append(this.port);
        sb.append(", attachedBusids=");
        sb.append(this.attachedBusids);
        sb.append(", vhciPortByBusid=");
        sb.append(this.vhciPortByBusid);
        sb.append(")");
        return sb.toString();
    }
}
