/*
 * Produces the starting mutable state for one field of a connection-settings form, and the kind
 * byte given at construction picks which field. Each call to produce reads the matching
 * ConnectionProfile field and substitutes a default when the profile or the field is null. It then
 * wraps the result with MutableStates.of. A null profile is accepted everywhere, so the caller can
 * build the states with or without an existing profile. Some cases, such as the SSH profile ids,
 * the proxy type and host, and keyId, have no default and may hold null.
 */
package unnamed;

public final class ConnectionSettingGetter implements ValueProducer {
    /**
     * Values 0 through 28 have their own case; any other value falls to the default branch, which
     * reads keyId.
     */
    public final byte kind;
    public final ConnectionProfile settings;

    public ConnectionSettingGetter(ConnectionProfile connectionProfile, byte b) {
        this.kind = b;
        this.settings = connectionProfile;
    }

    @Override
    public final Object produce() {
        // value starts as the empty string and is the fallback for every text field; flag starts
        // false and stays false when there is no profile.
        String colorDepth;
        String targetLayout;
        String value = "";
        String keyId = null;
        boolean flag = false;
        switch (this.kind) {
            case 0:
                ConnectionProfile connectionProfile = this.settings;
                // An empty string replaces a missing password, so the state always holds a
                // non-null String.
                String spicePassword = connectionProfile != null ? connectionProfile.spicePassword : null;
                if (spicePassword != null) {
                    value = spicePassword;
                }
                return MutableStates.of(value);
            case 1:
                ConnectionProfile connectionProfile2 = this.settings;
                // The SSH-forward toggle comes from NetworkUtils.equalsWithFlag, applied to the
                // connection type, the literal "SPICE", the SPICE SSH profile id and the stored
                // forward flag.
                if (connectionProfile2 != null) {
                    flag = NetworkUtils.equalsWithFlag(connectionProfile2.connectionType, "SPICE", connectionProfile2.spiceSshProfileId, connectionProfile2.spiceSshForward);
                }
                return MutableStates.of(flag);
            case 2:
                ConnectionProfile connectionProfile3 = this.settings;
                // Unlike the text fields, the SSH profile id gets no default, so this state may
                // hold null.
                return MutableStates.of(connectionProfile3 != null ? connectionProfile3.spiceSshProfileId : null);
            case 3:
                ConnectionProfile connectionProfile4 = this.settings;
                String keyboardLayout = connectionProfile4 != null ? connectionProfile4.keyboardLayout : null;
                if (keyboardLayout != null) {
                    value = keyboardLayout;
                }
                return MutableStates.of(value);
            case 4:
                ConnectionProfile connectionProfile5 = this.settings;
                String glkvmPassword = connectionProfile5 != null ? connectionProfile5.glkvmPassword : null;
                if (glkvmPassword != null) {
                    value = glkvmPassword;
                }
                return MutableStates.of(value);
            case 5:
                ConnectionProfile connectionProfile6 = this.settings;
                // The assignment inside the condition runs only after the profile is known to be
                // non-null; if the profile or its glkvmTargetLayout is null, the layout becomes
                // "uk".
                if (connectionProfile6 == null || (targetLayout = connectionProfile6.glkvmTargetLayout) == null) {
                    targetLayout = "uk";
                }
                return MutableStates.of(targetLayout);
            case 6:
                ConnectionProfile connectionProfile7 = this.settings;
                if (connectionProfile7 != null) {
                    // Same derivation as case 1, but with "GLKVM" and the GLKVM SSH fields.
                    flag = NetworkUtils.equalsWithFlag(connectionProfile7.connectionType, "GLKVM", connectionProfile7.glkvmSshProfileId, connectionProfile7.glkvmSshForward);
                }
                return MutableStates.of(flag);
            case 7:
                ConnectionProfile connectionProfile8 = this.settings;
                return MutableStates.of(connectionProfile8 != null ? connectionProfile8.glkvmSshProfileId : null);
            case 8:
                ConnectionProfile connectionProfile9 = this.settings;
                String smbShare = connectionProfile9 != null ? connectionProfile9.smbShare : null;
                if (smbShare != null) {
                    value = smbShare;
                }
                return MutableStates.of(value);
            case 9:
                ConnectionProfile connectionProfile10 = this.settings;
                String smbPassword = connectionProfile10 != null ? connectionProfile10.smbPassword : null;
                if (smbPassword != null) {
                    value = smbPassword;
                }
                return MutableStates.of(value);
            case 10:
                ConnectionProfile connectionProfile11 = this.settings;
                String smbDomain = connectionProfile11 != null ? connectionProfile11.smbDomain : null;
                if (smbDomain != null) {
                    value = smbDomain;
                }
                return MutableStates.of(value);
            case 11:
                ConnectionProfile connectionProfile12 = this.settings;
                // With no profile the SMB forward flag defaults to false, whereas case 19 defaults
                // the VNC forward flag to true.
                return MutableStates.of(connectionProfile12 != null ? connectionProfile12.smbSshForward : false);
            case 12:
                ConnectionProfile connectionProfile13 = this.settings;
                return MutableStates.of(connectionProfile13 != null ? connectionProfile13.proxyType : null);
            case 13:
                ConnectionProfile connectionProfile14 = this.settings;
                String vncUsername = connectionProfile14 != null ? connectionProfile14.vncUsername : null;
                if (vncUsername != null) {
                    value = vncUsername;
                }
                return MutableStates.of(value);
            case 14:
                ConnectionProfile connectionProfile15 = this.settings;
                String vncPassword = connectionProfile15 != null ? connectionProfile15.vncPassword : null;
                if (vncPassword != null) {
                    value = vncPassword;
                }
                return MutableStates.of(value);
            case 15:
                ConnectionProfile connectionProfile16 = this.settings;
                if (connectionProfile16 != null) {
                    // Same derivation as case 1, but with "VNC" and the VNC SSH fields.
                    flag = NetworkUtils.equalsWithFlag(connectionProfile16.connectionType, "VNC", connectionProfile16.vncSshProfileId, connectionProfile16.vncSshForward);
                }
                return MutableStates.of(flag);
            case 16:
                ConnectionProfile connectionProfile17 = this.settings;
                return MutableStates.of(connectionProfile17 != null ? connectionProfile17.vncSshProfileId : null);
            case 17:
                ConnectionProfile connectionProfile18 = this.settings;
                // If the profile or its vncColorDepth is missing, the color depth falls back to
                // "BPP_24_TRUE".
                if (connectionProfile18 == null || (colorDepth = connectionProfile18.vncColorDepth) == null) {
                    colorDepth = "BPP_24_TRUE";
                }
                return MutableStates.of(colorDepth);
            case 18:
                ConnectionProfile connectionProfile19 = this.settings;
                // The Integer port is turned into decimal text, for example 5901 becomes "5901"; a
                // null port leaves the empty string.
                Integer vncPort = connectionProfile19 != null ? connectionProfile19.vncPort : null;
                if (vncPort != null) {
                    value = String.valueOf(vncPort.intValue());
                }
                return MutableStates.of(value);
            case 19:
                ConnectionProfile connectionProfile20 = this.settings;
                return MutableStates.of(connectionProfile20 != null ? connectionProfile20.vncSshForward : true);
            case 20:
                ConnectionProfile connectionProfile21 = this.settings;
                // This is true only when the connection type equals "SSH" under Objects2.areEqual
                // and vncPort is non-null. For example, an SSH profile with vncPort 5900 gives
                // true, an SSH profile without a port gives false, and a null profile gives false.
                boolean isSsh = Objects2.areEqual(connectionProfile21 != null ? connectionProfile21.connectionType : null, "SSH");
                if (connectionProfile21 != null && connectionProfile21.vncPort != null) {
                    flag = true;
                }
                return MutableStates.of(isSsh && flag);
            case 21:
                ConnectionProfile connectionProfile22 = this.settings;
                String destinationHash = connectionProfile22 != null ? connectionProfile22.destinationHash : null;
                if (destinationHash != null) {
                    value = destinationHash;
                }
                return MutableStates.of(value);
            case 22:
                ConnectionProfile connectionProfile23 = this.settings;
                return MutableStates.of(connectionProfile23 != null ? connectionProfile23.jumpProfileId : null);
            case 23:
                ConnectionProfile connectionProfile24 = this.settings;
                return MutableStates.of(connectionProfile24 != null ? connectionProfile24.proxyHost : null);
            case 24:
                ConnectionProfile connectionProfile25 = this.settings;
                // This case reads proxyUser, whatever the local variable is called, and defaults
                // it to the empty string.
                String proxyPort = connectionProfile25 != null ? connectionProfile25.proxyUser : null;
                if (proxyPort != null) {
                    value = proxyPort;
                }
                return MutableStates.of(value);
            case 25:
                ConnectionProfile connectionProfile26 = this.settings;
                // With no profile the text is "1080". Otherwise the stored proxyPort is rendered
                // with String.valueOf, for example 3128 becomes "3128".
                String proxyUserText = connectionProfile26 == null ? "1080" : String.valueOf(connectionProfile26.proxyPort);
                return MutableStates.of(proxyUserText != null ? proxyUserText : "1080");
            case 26:
                ConnectionProfile connectionProfile27 = this.settings;
                String proxyPassword = connectionProfile27 != null ? connectionProfile27.proxyPassword : null;
                if (proxyPassword != null) {
                    value = proxyPassword;
                }
                return MutableStates.of(value);
            case 27:
                ConnectionProfile connectionProfile28 = this.settings;
                String groupId = connectionProfile28 != null ? connectionProfile28.groupId : null;
                if (groupId != null) {
                    value = groupId;
                }
                return MutableStates.of(value);
            case 28:
                ConnectionProfile connectionProfile29 = this.settings;
                String sshPassword = connectionProfile29 != null ? connectionProfile29.sshPassword : null;
                if (sshPassword != null) {
                    value = sshPassword;
                }
                return MutableStates.of(value);
            // Every kind without its own case returns the profile's keyId, or null when there is
            // no profile.
            default:
                ConnectionProfile connectionProfile30 = this.settings;
                if (connectionProfile30 != null) {
                    keyId = connectionProfile30.keyId;
                }
                return MutableStates.of(keyId);
        }
    }
}
