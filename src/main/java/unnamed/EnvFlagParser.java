/*
 * Reads a cookie header and reports whether a cookie whose trimmed, lower-cased name is one of
 * NETBIRD_VALUES carries a truthy value. The header is split into a name-to-value map, and the map
 * is scanned for a matching name. That entry's value is then trimmed and lower-cased and checked
 * against TRUTHY_VALUES and FALSEY_VALUES.
 */
package unnamed;

import java.util.Locale;
import java.util.Map;
import java.util.Set;

/**
 * Looks up the NetBird SSH JWT entry and reports whether its value is truthy.
 */
public abstract class EnvFlagParser {
  /**
   * Names are compared only after trimming and lower-casing, so the match ignores case and
   * surrounding whitespace.
   */
  public static final Set<String> NETBIRD_VALUES = ByteArrays.setOf(new String[]{"havennetbirdsshjwt", "netbirdsshjwt"});

  public static final Set<String> FALSEY_VALUES = ByteArrays.setOf(new String[]{"no", "false", "off", "0"});
  public static final Set<String> TRUTHY_VALUES = ByteArrays.setOf(new String[]{"yes", "true", "on", "1"});

  /**
   * Returns false when no cookie name matches or when the matching value is null. It also returns
   * false for any value other than the four TRUTHY_VALUES: " Yes " passes as "yes", while "2" or
   * "enabled" gives false.
   */
  public static boolean isFlagEnabled(String cookie) {
    RegexPattern regex = Constants.regex;
    final Map<String, String> javaMap = AndroidHelpers.parseCookieHeader(cookie);

    Map.Entry<String, String> value = null;
    for (Map.Entry<String, String> it : javaMap.entrySet()) {
      final Map.Entry<String, String> element = it;
      final Map.Entry<String, String> cookie1 = element;
      final String cookiesName = StringUtils.trim(cookie1.getKey()).toString();
      final String cookiesName2 = cookiesName.toLowerCase(Locale.ROOT);

      // The loop has no break, so if both names are present, the entry seen last in the map's
      // iteration order decides the result.
      if (NETBIRD_VALUES.contains(cookiesName2)) {
        value = cookie1;
      }
    }

    final Map.Entry<String, String> pair = value;
    if (pair == null) {
      return false;
    }
    String raw = pair.getValue();
    if (raw == null) {
      return false;
    }

    final String cleanedString = StringUtils.trim(raw).toString();
    if (cleanedString == null) {
      return false;
    }
    final String cleanedString2 = cleanedString.toLowerCase(Locale.ROOT);

    if (TRUTHY_VALUES.contains(cleanedString2) && !FALSEY_VALUES.contains(cleanedString2)) {
      return true;
    }

    return false;
  }
}
