/*
 * Builds a lookup from ToolGroup ordinals to case numbers, so a switch over ToolGroup can run on
 * plain ints. Ordinal 1 maps to case 1, ordinal 2 to case 2 and ordinal 0 to case 3, and any
 * further constants map to 0.
 */
package unnamed;

public abstract class ToolSwitchMap {

    /**
     * Indexed by ToolGroup ordinal. A 0 entry matches no case.
     */
    public static final int[] $EnumSwitchMapping$0;

    static {
        // This tab mapping is filled in but not kept; only the tool-group mapping is stored.
        int[] tabMap = new int[AppTab.values().length];
        // Each AppTab store goes through a named constant, so a constant missing from AppTab
        // raises NoSuchFieldError, which is caught and leaves that slot at 0.
        try {
            tabMap[AppTab.Connections.ordinal()] = 1;
        } catch (NoSuchFieldError unused) {
        }
        try {
            tabMap[AppTab.Terminal.ordinal()] = 2;
        } catch (NoSuchFieldError unused) {
        }
        try {
            tabMap[AppTab.Desktop.ordinal()] = 3;
        } catch (NoSuchFieldError unused) {
        }
        try {
            tabMap[AppTab.Sftp.ordinal()] = 4;
        } catch (NoSuchFieldError unused) {
        }
        try {
            tabMap[AppTab.Mail.ordinal()] = 5;
        } catch (NoSuchFieldError unused) {
        }
        try {
            tabMap[AppTab.Chat.ordinal()] = 6;
        } catch (NoSuchFieldError unused) {
        }
        try {
            tabMap[AppTab.Keys.ordinal()] = 7;
        } catch (NoSuchFieldError unused) {
        }
        try {
            tabMap[AppTab.Settings.ordinal()] = 8;
        } catch (NoSuchFieldError unused) {
        }
        // The indices below are fixed, so ToolGroup needs at least three constants. An
        // out-of-range store is not among the caught errors.
        int[] iArr = new int[ToolGroup.values().length];
        try {
            iArr[1] = 1;
        } catch (NoSuchFieldError unused) {
        }
        try {
            iArr[2] = 2;
        } catch (NoSuchFieldError unused2) {
        }
        try {
            iArr[0] = 3;
        } catch (NoSuchFieldError unused3) {
        }
        $EnumSwitchMapping$0 = iArr;
    }
}
