/*
 * Immutable value holding a desktop setup form's password, shell command, port text and add-on
 * set, with value equality over all four fields. Changes go through copy, which builds a new draft
 * and leaves the old one as it was.
 */
package unnamed;

import java.util.LinkedHashSet;
import java.util.Set;
import kotlin.collections.EmptySet;
import kotlin.jvm.internal.Intrinsics;

public final class DesktopSetupDraft {
    public final String password;
    public final String shellCmd;
    public final String portText;
    public final Set addons;

    /**
     * Fills in a fixed default password and shell and an empty add-on set. Bit 4 of mask replaces
     * the given portText with a fixed default, and the other bits are ignored.
     */
    public DesktopSetupDraft(String portText, int mask) {
        this("haven", "/bin/sh", ((mask & 4) == 0 ? portText : ""), EmptySet.INSTANCE);
    }

    public DesktopSetupDraft(String password, String shellCmd, String portText, Set addons) {
        this.password = password;
        this.shellCmd = shellCmd;
        this.portText = portText;
        this.addons = addons;
    }

    /**
     * Each mask bit that is set keeps the draft's field, and each clear bit takes the argument: 1
     * password, 2 shell command, 4 port text, 8 add-ons. For mask 11 (8+2+1) only portText comes
     * from the arguments.
     */
    public static DesktopSetupDraft copy(DesktopSetupDraft draft, String password, String shellCmd, String portText, LinkedHashSet addons, int mask) {
        String newPassword = (mask & 1) == 0 ? password : draft.password;
        if((mask & 2) != 0) {
            shellCmd = draft.shellCmd;
        }
        if((mask & 4) != 0) {
            portText = draft.portText;
        }
        Set newAddons = (mask & 8) == 0 ? addons : draft.addons;
        return new DesktopSetupDraft(newPassword, shellCmd, portText, newAddons);
    }

    @Override
    public final boolean equals(Object other) {
        if(this == other) {
            return true;
        }
        if(!(other instanceof DesktopSetupDraft)) {
            return false;
        }
        if(!Intrinsics.areEqual(this.password, ((DesktopSetupDraft)other).password)) {
            return false;
        }
        if(!Intrinsics.areEqual(this.shellCmd, ((DesktopSetupDraft)other).shellCmd)) {
            return false;
        }
        return Intrinsics.areEqual(this.portText, ((DesktopSetupDraft)other).portText) ? Intrinsics.areEqual(this.addons, ((DesktopSetupDraft)other).addons) : false;
    }

    @Override
    public final int hashCode() {
        // password and addons must be non-null here, because their hashCode is called on them
        // directly.
        return this.addons.hashCode() + HashCombiner.combine(HashCombiner.combine(this.password.hashCode() * 0x1F, 0x1F, this.shellCmd), 0x1F, this.portText);
    }

    @Override
    public final String toString() {
        return "DesktopSetupDraft(password=" + this.password + ", shellCmd=" + this.shellCmd + ", portText=" + this.portText + ", addons=" + this.addons + ")";
    }
}
