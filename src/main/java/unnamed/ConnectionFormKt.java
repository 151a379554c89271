package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

import kotlin.jvm.functions.Function1;

/** Members of the connection form's file class that the built code calls. */
public final class ConnectionFormKt {
    private ConnectionFormKt() {
    }

    /**
     * The form's serial port settings ({@link SerialPortForm}): the title, a content slot and five
     * fields with their change callbacks.
     */
    public static void serialPortSettings(String title, String device, String path, String program, String args, String timeout,
            kotlin.jvm.functions.Function2 content, Function1 onDeviceChange, Function1 onPathChange, Function1 onProgramChange,
            Function1 onArgsChange, Function1 onTimeoutChange, Composer composer, int changed) {
        SerialPortForm.render(title, device, path, program, args, timeout, content, onDeviceChange, onPathChange, onProgramChange,
                onArgsChange, onTimeoutChange, composer, changed, 0);
    }

    /**
     * Hands the form the profile's auth methods as their stored text: one method a line, in the
     * list's order (as AuthMethodResolver reads it back).
     */
    public static void sendJoinedText(Function1 callback, List methods) {
        List<String> lines = new ArrayList<>();
        for (Object method : methods) {
            lines.add(((ValueHolder2) method).describe());
        }
        callback.invoke(String.join("\n", lines));
    }

    /** A delegated Boolean state's setter under the first commit's name: sets the holder to the given value. */
    public static void setLocationEnabled(MutableState state, boolean enabled) {
        state.setValue(Boolean.valueOf(enabled));
    }

    /** The importing flag's setter under the first commit's name: sets the holder to the given value. */
    public static void setBluetoothEnabled(MutableState state, boolean enabled) {
        state.setValue(Boolean.valueOf(enabled));
    }

    /** A delegated Boolean form state's getter under the first commit's name: the holder's value. */
    public static boolean isEnabled(MutableState state) {
        return ((Boolean) state.getValue()).booleanValue();
    }

    /** A form switch's state read as a boolean (the RDP, VNC and key switches the form's rules read). */
    public static boolean getBooleanValue(MutableState state) {
        return (Boolean) state.getValue();
    }

    public static boolean unwrapFlag(MutableState state) {
        return getBooleanValue(state);
    }

    public static boolean readFlag(MutableState state) {
        return getBooleanValue(state);
    }

    /**
     * The ssh_config text with the lines whose directive is the given key (case-insensitive)
     * taken out; blanks and comments stay.
     */
    public static String filterSshConfigLines(String config, String key) {
        return SshConfigFilters.filterOptionLines(config, key, Collections.singleton(key.toLowerCase(Locale.ROOT)), false);
    }

    /**
     * The profile the connection form's buttons save or connect ({@link ConnectionTask}, {@link
     * PrimaryActionHandler}): the form's states as the button area ({@link ConnectionFormLambda})
     * hands them on, in its order. The written editor ({@link ProfileEditorPage}) fills the states
     * named here by what they hold (its label, host, port text, username, SSH sign-in, mosh flag, the
     * remote desktop's or share's password, domain and share, the proxy route, the mail account, the AI
     * profile's path prefix and API key, the rclone remote), and
     * the profile is built from those as its Save builds it (ProfileEditorPage.formProfile); the
     * states the written editor does not offer hold their empty defaults and are not read.
     */
    public static ConnectionProfile buildProfile(String type, ConnectionProfile profile, boolean ephemeralFlag, boolean autoReconnect, MutableState label,
            MutableState sessionTab, MutableState port, MutableState tunnelId, MutableState proxyPort, MutableState proxyUser,
            MutableState tunnelHost, MutableState proxyPassword, MutableState reconnectField, IntProperty extraState, MutableState jumpHost,
            MutableState jumpPort, MutableState btAddress, MutableState bleAddress, MutableState jumpUser, MutableState sshKeyId,
            MutableState password, MutableState sshTunnel, MutableState usbPort, MutableState usbBaud, MutableState sshOptions,
            MutableState host, MutableState localShell, MutableState localDir, MutableState vncFlag, MutableState vncSecret,
            MutableState localCmd, MutableState hostInput, MutableState portInput, MutableState useMosh, MutableState etCommand,
            MutableState share, MutableState domain, MutableState secret, MutableState smbPath, MutableState spiceSsh,
            MutableState spicePort2, MutableState proxyType, MutableState proxyHost, MutableState spiceHost, MutableState vncHost,
            MutableState vncPort2, MutableState vncUser, MutableState username, MutableState vncSsh, MutableState rdpHost,
            MutableState rdpFlag, MutableState rdpPassword, MutableState rdpPort2, MutableState glkvmHost, MutableState glkvmPort,
            MutableState glkvmUser, MutableState glkvmKey, MutableState glkvmSsh, MutableState usbSerialPath, MutableState btName,
            MutableState bleName, MutableState usbDevice, MutableState spiceFlag, MutableState spicePassword, MutableState btDevice,
            MutableState bleDevice, MutableState serialPort, MutableState glkvmFlag, MutableState glkvmPassword, MutableState rcloneRemote,
            MutableState serialBaud, String serialMode, MutableState emailPassword, MutableState emailProvider, MutableState emailUsername,
            MutableState serialFlow, MutableState emailServer, MutableState serialParity, MutableState serialStop, MutableState serialData,
            MutableState aiPathPrefix, MutableState authType, MutableState sshBindAddr, MutableState sshJump, MutableState authMethod,
            MutableState openaiKey, MutableState smbUsername, MutableState emailSmtpServer, MutableState emailPort, MutableState smbFlag,
            MutableState smbPassword, MutableState enabledFlag, MutableState emailSmtpPort, MutableState emailTls, MutableState vpnProfile,
            MutableState vpnUser, MutableState vpnKey, MutableState dnsServer, MutableState dnsFlag, MutableState mtuValue,
            MutableState mtuFlag, MutableState routeTable, MutableState routeFlag, MutableState routeGateway, MutableState fwRules,
            MutableState fwFlag, MutableState spaFlag, MutableState spaKey, MutableState spaSecret, MutableState spaPort,
            MutableState spaFlag2, MutableState spaHost, MutableState spaKeyHolder, MutableState spaTimeout, MutableState knockSeq,
            MutableState knockFlag, MutableState knockPort, MutableState knockDelay, MutableState knockHost, MutableState knockMode,
            MutableState keyboardLayout, MutableState clipboardSync, MutableState keyPath, MutableState keyPassphrase, MutableState audioSync,
            MutableState keyId, MutableState videoMode, MutableState imageCache) {
        return ProfileEditorPage.formProfile(profile, type, (String) label.getValue(), (String) host.getValue(),
                (String) port.getValue(), (String) username.getValue(), (AuthType) authType.getValue(),
                (String) password.getValue(), (String) sshKeyId.getValue(), (Boolean) useMosh.getValue(),
                (String) secret.getValue(), (String) domain.getValue(), (String) share.getValue(),
                (String) proxyType.getValue(), (String) proxyHost.getValue(), (String) proxyPort.getValue(),
                (String) proxyUser.getValue(), (String) proxyPassword.getValue(), (String) tunnelId.getValue(),
                (String) emailProvider.getValue(), (String) emailServer.getValue(), (String) emailPort.getValue(),
                (String) emailSmtpServer.getValue(), (String) emailSmtpPort.getValue(), (Boolean) emailTls.getValue(),
                (String) emailUsername.getValue(), (String) emailPassword.getValue(), (String) aiPathPrefix.getValue(),
                (String) openaiKey.getValue(), (String) rcloneRemote.getValue());
    }
}
