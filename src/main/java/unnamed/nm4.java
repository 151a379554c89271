package unnamed;

/**
 * activity-compose's ManagedActivityResultLauncher under the shrunk name the certificate-authority
 * form (ServerSettingsContent) takes its file pickers by; the launchers it is given are the
 * code's ActionCallbacks.
 */
public interface nm4 {
    void launchPicker(Object input);
}
