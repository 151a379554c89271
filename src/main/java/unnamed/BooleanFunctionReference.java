package unnamed;

import kotlin.Unit;

/**
 * A bound reference to one of SettingsViewModel's switch setters, chosen by kind (19 to 25: the
 * settings screen's cards and guest-exposure switches).
 */
public final class BooleanFunctionReference extends ReflectFunction implements OneArgFunction {
    public final byte kind;

    public BooleanFunctionReference(int arity, Object receiver, Class owner, String name, String signature, int flags, byte kind) {
        super(arity, receiver, owner, name, signature, flags);
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object value) {
        boolean enabled = (Boolean) value;
        SettingsViewModel settings = (SettingsViewModel) this.receiver;
        switch (this.kind) {
            case 19:
                settings.setShowDesktopsCard(enabled);
                break;
            case 20:
                settings.setShowLinuxVmCard(enabled);
                break;
            case 21:
                settings.setUsbGuestExposureEnabled(enabled);
                break;
            case 22:
                settings.setGpsGuestExposureEnabled(enabled);
                break;
            case 23:
                settings.setNotifyGuestExposureEnabled(enabled);
                break;
            case 24:
                settings.setTailscaleDiscoveryEnabled(enabled);
                break;
            case 25:
                settings.setAudioBridgeEnabled(enabled);
                break;
            default:
                throw new IllegalArgumentException("no setter for kind " + this.kind);
        }
        return Unit.INSTANCE;
    }
}
