package unnamed;

/**
 * The security section's references to the view model's setters (SettingsViewModel::setX, as
 * Kotlin compiles a bound function reference), kinds 10-13 of FunctionReferenceAdapter:
 * 10 setBiometricEnabled, 11 setScreenSecurity, 12 setRemoteClipboardToLocalEnabled,
 * 13 setSudoPromptDetectionEnabled.
 */
public final class BoundSetterReference extends FunctionReferenceAdapter {
    public BoundSetterReference(int arity, Object receiver, Class owner, String name, String signature, int flags, byte kind) {
        super(arity, receiver, owner, name, signature, flags, kind);
    }
}
