package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;

/**
 * Partial: a bound reference to one of a view model's setters, chosen by kind (14 to 18: the
 * settings screen's desktop section; 26 to 29: its connection log section). The first commit names this class in many places and
 * defines it nowhere; its other kinds come in with their callers.
 */
public final class FunctionAdapter extends FunctionReferenceImpl implements Function1 {
    public final byte kind;

    public FunctionAdapter(int arity, Object receiver, Class owner, String name, String signature, int flags, byte kind) {
        super(arity, receiver, owner, name, signature, flags);
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object value) {
        SettingsViewModel settings = (SettingsViewModel) this.receiver;
        switch (this.kind) {
            case 14:
                settings.setDesktopThreeFingerTapAction((ClickAction) value);
                break;
            case 15:
                settings.setGpuUseVenus((Boolean) value);
                break;
            case 16:
                settings.setBandwidthAutoSuggest((Boolean) value);
                break;
            case 17:
                settings.setDesktopLongPressAction((ClickAction) value);
                break;
            case 18:
                settings.setDesktopTwoFingerTapAction((ClickAction) value);
                break;
            case 26:
                settings.setConnectionLoggingEnabled((Boolean) value);
                break;
            case 27:
                settings.setRdpProgressiveUpgrade((Boolean) value);
                break;
            case 28:
                settings.setRdpAvcEnabled((Boolean) value);
                break;
            case 29:
                settings.setVerboseLoggingEnabled((Boolean) value);
                break;
            default:
                throw new IllegalArgumentException("no setter for kind " + this.kind);
        }
        return Unit.INSTANCE;
    }
}
