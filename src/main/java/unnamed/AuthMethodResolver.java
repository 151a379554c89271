package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * Reads a profile's authMethods text: one method a line, in the order they are tried. Blank lines
 * and unknown lines are skipped.
 */
public final class AuthMethodResolver {
    public static final AuthMethodResolver INSTANCE = new AuthMethodResolver();

    private AuthMethodResolver() {
    }

    public final List parse(String text) {
        ArrayList methods = new ArrayList<>();
        if (text == null) {
            return methods;
        }
        for (String line : text.split("\n")) {
            String value = line.trim();
            if (value.length() == 0) {
                continue;
            }
            Object method = parseLine(value);
            if (method != null) {
                methods.add(method);
            }
        }
        return methods;
    }

    /** One stored line to its method; null for a line that names none. */
    public final ValueHolder2 parseLine(String value) {
        if (value.equals("PASSWORD")) {
            return PasswordAuthMethod.INSTANCE;
        }
        if (value.equals("KEYBOARD_INTERACTIVE")) {
            return KeyboardInteractiveAuth.INSTANCE;
        }
        if (value.equals("KEY")) {
            return new KeyIdentifier(null);
        }
        if (value.equals("ANY_HARDWARE_KEY")) {
            return AnyHardwareKey.INSTANCE;
        }
        if (value.startsWith("KEY:")) {
            String keyName = value.substring("KEY:".length());
            return new KeyIdentifier(keyName.length() != 0 ? keyName : null);
        }
        if (value.equals("TOTP")) {
            return new TotpAuthMethod(null);
        }
        if (value.startsWith("TOTP:")) {
            String totpName = value.substring("TOTP:".length());
            return new TotpAuthMethod(totpName.length() != 0 ? totpName : null);
        }
        if (value.equals("PROTON_SRP")) {
            return ProtonSrpAuthMethod.INSTANCE;
        }
        return null;
    }
}
