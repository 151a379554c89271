package unnamed;

import java.util.Map;

/** A profile's sshOptions text read as ssh_config directives (key to value), as AndroidHelpers.parseCookieHeader reads it. */
public final class workbenchPrompt {
    private workbenchPrompt() {
    }

    public static Map<String, String> parseOptions(String sshOptions) {
        return AndroidHelpers.parseCookieHeader(sshOptions);
    }
}
