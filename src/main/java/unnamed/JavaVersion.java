/*
 * Derives the running Java major version once, at class load, from the java.version system
 * property and exposes it as MAJOR; when no number can be read it falls back to 6.
 */
package unnamed;

public abstract class JavaVersion {
    public static final int MAJOR;

    static {
        String property = System.getProperty("java.version");
        int i = -1;
        try {
            String[] split = property.split("[._]", 3);
            int parseInt = Integer.parseInt(split[0]);
            // For "1.8.0_292" the three-part split gives "1", "8" and "0_292", so the leading 1 is
            // skipped and 8 is used.
            if (parseInt == 1 && split.length > 1) {
                parseInt = Integer.parseInt(split[1]);
            }
            i = parseInt;
        } catch (NumberFormatException ignored) {
        }
        if (i == -1) {
            try {
                StringBuilder sb = new StringBuilder();
                // Fallback for a first field such as "9-ea": only its leading digits, here 9, are
                // parsed.
                for (int index = 0; index < property.length(); index++) {
                    char charAt = property.charAt(index);
                    if (!Character.isDigit(charAt)) {
                        break;
                    }
                    sb.append(charAt);
                }
                i = Integer.parseInt(sb.toString());
            } catch (NumberFormatException ignored) {
                i = -1;
            }
        }
        MAJOR = i == -1 ? 6 : i;
    }
}
