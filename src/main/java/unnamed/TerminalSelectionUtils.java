package unnamed;

import android.util.Patterns;

import java.util.regex.Matcher;

/**
 * The terminal's selection helpers (partial: the first commit's whole class waits in src/unbuilt).
 * findUrl, the web address in a selected text, is here for McpServerLambda's open-URL action (kind 7).
 */
public abstract class TerminalSelectionUtils {

    public static final String findUrl(String text) {
        if (text != null && !StringUtils.isBlank(text)) {
            // Takes only the first web-address match in the text.
            Matcher matcher = Patterns.WEB_URL.matcher(text);
            if (matcher.find()) {
                String group = matcher.group();
                if (StringUtils.contains(group, "://", false)) {
                    return group;
                }
                return "https://".concat(group);
            }
        }
        return null;
    }
}
