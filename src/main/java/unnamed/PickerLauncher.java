package unnamed;

public final class PickerLauncher implements ValueProducer, Callback0 {
    /**
     * Selects the case in produce. Values outside 0 to 11 take the default branch, which accepts
     * any type.
     */
    public final byte kind;
    public final ActionCallbacks permissions;

    public PickerLauncher(ActionCallbacks permissions, byte kind) {
        this.kind = kind;
        this.permissions = permissions;
    }

    @Override
    public final Object produce() {
        byte b = this.kind;
        UnitHolder unitHolder = UnitHolder.INSTANCE;
        ActionCallbacks actionCallbacks = this.permissions;
        switch (b) {
            case 0:
                actionCallbacks.launchPicker("android.permission.BLUETOOTH_CONNECT");
                return unitHolder;
            case 1:
                actionCallbacks.launchPicker(new String[]{"*/*"});
                return unitHolder;
            case 2:
                actionCallbacks.launchPicker(new String[]{"*/*"});
                return unitHolder;
            case 3:
                actionCallbacks.launchPicker(new String[]{"application/json", "text/*"});
                return unitHolder;
            case 4:
                actionCallbacks.launchPicker(new String[]{"*/*"});
                return unitHolder;
            case 5:
                actionCallbacks.launchPicker(new String[]{"*/*"});
                return unitHolder;
            case 6:
                actionCallbacks.launchPicker("haven-local-mcp-ca.crt");
                return unitHolder;
            case 7:
                actionCallbacks.launchPicker(new String[]{"font/ttf", "font/otf", "application/octet-stream", "*/*"});
                return unitHolder;
            case 8:
                actionCallbacks.launchPicker(new String[]{"*/*"});
                return unitHolder;
            case 9:
                actionCallbacks.launchPicker("*/*");
                return unitHolder;
            case 10:
                actionCallbacks.launchPicker("*/*");
                return unitHolder;
            case 11:
                actionCallbacks.launchPicker(new String[]{"*/*"});
                return unitHolder;
            default:
                actionCallbacks.launchPicker(new String[]{"*/*"});
                return unitHolder;
        }
    }
}
