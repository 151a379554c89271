/*
 * Finds which entry of a fixed list of colon-prefixed suffixes a model id ends with, ignoring
 * letter case.
 */
package unnamed;

import java.util.Iterator;
import java.util.List;
import java.util.Locale;

public abstract class ModelSuffixStripper {
    /**
     * Entries are checked in this order and the first match wins; they are lowercase so they can
     * match the lowercased id.
     */
    public static final List suffixes = AndroidHelpers.listOfAll(new String[]{":free", ":online", ":nitro", ":floor", ":extended", ":batch"});

    /** Returns the known suffix the model id ends with, or null when there is none. */
    public static String stripSuffix(String modelId) {
        if (modelId != null && !StringUtils.isBlank(modelId)) {
            // Lowercasing first lets "model:Free" match ":free", and the suffix comes back as
            // listed, not in the id's own case.
            String lowerCase = modelId.toLowerCase(Locale.ROOT);
            lowerCase.getClass();
            Object match = null;
            Iterator it = suffixes.iterator();
            while (it.hasNext()) {
                Object suffix = it.next();
                if (HexParser.endsWith(lowerCase, (String) suffix, false)) {
                    match = suffix;
                    break;
                }
            }
            return (String) match;
        }
        return null;
    }
}
