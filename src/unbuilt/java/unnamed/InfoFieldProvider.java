/*
 * Produces the initial value for one field of a connection-profile form, picking the field by
 * kind. Each case reads one ConnectionProfile property and wraps it in a mutable state. When the
 * profile is null it falls back to a default: an empty string for text, false or true for flags
 * and null for references. Kind 19 returns an IndexHolder instead, and kind 0 joins the profile's
 * auth methods one per line.
 */
package unnamed;

/**
 * Supplies the initial state of one profile field, chosen by {@code kind}.
 */
public final class InfoFieldProvider implements ValueProducer {
    /**
     * Selects the field; negative values and values above 27 fall to the default case, the
     * identity id.
     */
    public final byte kind;
    public final ConnectionProfile info;

    public InfoFieldProvider(ConnectionProfile info, byte kind) {
        this.kind = kind;
        this.info = info;
    }

    @Override
    public final Object produce() {
        byte kind = this.kind;
        ConnectionProfile profile = this.info;
        String value;
        switch (kind) {
            case 0:
                // Without a profile the list holds only PasswordAuthMethod.INSTANCE; entries are
                // joined with newlines and passed through ProfileToolFunction kind 2.
                return MutableStates.mutableStateOf(CollectionUtils.joinToString(profile != null ? profile.resolveAuthMethods() : AndroidHelpers.singletonList(PasswordAuthMethod.INSTANCE), "\n", null, null, new ProfileToolFunction((byte) 2), 30));
            case 1:
                return MutableStates.mutableStateOf(profile != null ? profile.totpConfirmBeforeSend : false);
            case 2:
                return MutableStates.mutableStateOf(profile != null ? profile.ignoreSavedKeys : false);
            case 3:
                return MutableStates.mutableStateOf(profile != null ? profile.tunnelConfigId : null);
            case 4:
                // The assignment inside the condition reads the field once, and a profile whose
                // sshOptions is null also yields an empty string.
                return MutableStates.mutableStateOf((profile == null || (value = profile.sshOptions) == null) ? "" : value);
            case 5:
                return MutableStates.mutableStateOf((profile == null || (value = profile.forwardAgent) == null) ? "" : value);
            case 6:
                return MutableStates.mutableStateOf((profile == null || (value = profile.postLoginCommand) == null) ? "" : value);
            case 7:
                // Unlike most flags, this one defaults to true when there is no profile.
                return MutableStates.mutableStateOf(profile != null ? profile.postLoginBeforeSessionManager : true);
            case 8:
                return MutableStates.mutableStateOf((profile == null || (value = profile.label) == null) ? "" : value);
            case 9:
                return MutableStates.mutableStateOf((profile == null || (value = profile.remoteCommand) == null) ? "" : value);
            case 10:
                // requestPty also defaults to true without a profile.
                return MutableStates.mutableStateOf(profile != null ? profile.requestPty : true);
            case 11:
                return MutableStates.mutableStateOf((profile == null || (value = profile.sessionCommandOverride) == null) ? "" : value);
            case 12:
                return MutableStates.mutableStateOf(profile != null ? profile.usbForwardVidPid : null);
            case 13:
                return MutableStates.mutableStateOf(profile != null ? profile.rcloneRemoteName : false);
            case 14:
                // An enum name is never null, so PROOT applies only when there is no profile.
                return MutableStates.mutableStateOf((profile == null || (value = profile.resolveLocalShellMode().name()) == null) ? "PROOT" : value);
            case 15:
                return MutableStates.mutableStateOf(profile != null ? profile.localWorkingDir : false);
            case 16:
                return MutableStates.mutableStateOf((profile == null || (value = profile.localColorPrompt) == null) ? "" : value);
            case 17:
                return MutableStates.mutableStateOf(profile != null ? profile.localCustomPs1 : false);
            case 18:
                return MutableStates.mutableStateOf((profile == null || (value = profile.localShellCommand) == null) ? "" : value);
            case 19:
                // Returns an IndexHolder rather than a mutable state, starting at 0 without a
                // profile.
                return new IndexHolder(profile != null ? profile.colorTag : 0);
            case 20:
                return MutableStates.mutableStateOf((profile == null || (value = profile.prootDistroId) == null) ? "" : value);
            case 21:
                return MutableStates.mutableStateOf(profile != null ? profile.moshServerCommand : null);
            case 22:
                return MutableStates.mutableStateOf(profile != null ? profile.addressFamilyFlag : false);
            case 23:
                return MutableStates.mutableStateOf((profile == null || (value = profile.bindAddress) == null) ? "" : value);
            case 24:
                return MutableStates.mutableStateOf(profile != null ? profile.sessionManager : null);
            case 25:
                // String.valueOf never returns null, so "2022" is used only without a profile;
                // e.g. an etPort of 3000 yields "3000".
                return MutableStates.mutableStateOf((profile == null || (value = String.valueOf(profile.etPort)) == null) ? "2022" : value);
            case 26:
                boolean isLocalHost;
                if (profile != null) {
                    isLocalHost = (AndroidHelpers.listOfAll(new String[]{"127.0.0.1", "localhost", "::1"}).contains(profile.reticulumHost) && profile.reticulumPort == 37428);
                } else {
                    isLocalHost = false;
                }
                return MutableStates.mutableStateOf(isLocalHost);
            case 27:
                return MutableStates.mutableStateOf((profile == null || (value = profile.reticulumHost) == null) ? "" : value);
            default:
                // Every kind not matched above, including 28, returns the identity id, or null
                // without a profile.
                return MutableStates.mutableStateOf(profile != null ? profile.identityId : null);
        }
    }
}
