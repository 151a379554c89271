/*
 * Builds the question text of a USB prompt from a JSON request, with kind choosing the wording:
 * grant access, control transfer, bulk transfer, expose to the Linux guest, export over USB/IP,
 * export over SPICE usbredir, or open a drive. The name comes from optString("deviceName"), which
 * yields an empty string when the key is absent, and is formatted by the DataStore's displayName.
 */
package unnamed;

import org.json.JSONObject;
import kotlin.jvm.functions.Function1;

public final class UsbPromptBuilder implements Function1 {
    public final byte kind;
    public final DataStore formatter;

    public UsbPromptBuilder(DataStore formatter, byte kind) {
        this.kind = kind;
        this.formatter = formatter;
    }

    @Override
    public final Object invoke(Object value) {
        byte kind = this.kind;
        // Fallback name for kinds 3 to 5 when deviceName is blank.
        String device = "the attached USB device";
        DataStore formatter = this.formatter;
        JSONObject object = (JSONObject) value;
        switch (kind) {
            case 0:
                {
                    object.getClass();
                    String deviceName = object.optString("deviceName");
                    // Kinds 0 to 2 hand the raw name, empty or not, to displayName and have no
                    // fallback.
                    deviceName.getClass();
                    return Strings.join("Grant the agent access to USB device ", formatter.displayName(deviceName), "?");
                }
            case 1:
                {
                    object.getClass();
                    String deviceName = object.optString("deviceName");
                    deviceName.getClass();
                    return "USB control transfer to ".concat(formatter.displayName(deviceName));
                }
            case 2:
                {
                    object.getClass();
                    String deviceName = object.optString("deviceName");
                    deviceName.getClass();
                    return "USB bulk transfer to ".concat(formatter.displayName(deviceName));
                }
            case 3:
                {
                    object.getClass();
                    String deviceName = object.optString("deviceName");
                    // A blank name is replaced. A name starting with "/dev" goes through
                    // displayName, and any other text is shown as is. For example, "" gives
                    // "Expose the attached USB device to the Linux guest?".
                    if (!StringChecks.isBlank(deviceName)) {
                        device = deviceName;
                    }
                    return Strings.join("Expose ", HexParser.startsWith(device, "/dev", false) ? formatter.displayName(device) : device, " to the Linux guest?");
                }
            case 4:
                {
                    object.getClass();
                    String deviceName = object.optString("deviceName");
                    if (!StringChecks.isBlank(deviceName)) {
                        device = deviceName;
                    }
                    return Strings.join("Export ", HexParser.startsWith(device, "/dev", false) ? formatter.displayName(device) : device, " over USB/IP to remote hosts?");
                }
            case 5:
                {
                    object.getClass();
                    String deviceName = object.optString("deviceName");
                    if (!StringChecks.isBlank(deviceName)) {
                        device = deviceName;
                    }
                    return Strings.join("Export ", HexParser.startsWith(device, "/dev", false) ? formatter.displayName(device) : device, " over SPICE usbredir (QEMU)?");
                }
            default:
                {
                    object.getClass();
                    String deviceName = object.optString("deviceName");
                    if (StringChecks.isBlank(deviceName)) {
                        deviceName = "the attached USB drive";
                    }
                    String label = HexParser.startsWith(deviceName, "/dev", false) ? formatter.displayName(deviceName) : deviceName;
                    // A blank route counts as "vm". Only "android" takes the direct-open text;
                    // otherwise writable (false when missing) picks the read-write warning or the
                    // mount question. For example, deviceName "Stick" with no route and writable
                    // true gives "Open Stick in a Linux VM READ-WRITE? An interrupted write can
                    // corrupt the drive."
                    String route = object.optString("route");
                    return Strings.join("Open ", label,
                            (StringChecks.isBlank(route) ? "vm" : route).equals("android") ? " directly (Android-mounted, no VM)?"
                            : object.optBoolean("writable", false)
                            ? " in a Linux VM READ-WRITE? An interrupted write can corrupt the drive."
                            : " in a Linux VM and mount its files?");
                }
        }
    }
}
