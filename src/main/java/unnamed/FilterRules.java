package unnamed;

import java.util.List;

/** The sync profile form's name for {@link FilterSet}. */
public final class FilterRules extends FilterSet {
    public FilterRules(String minSize, String maxSize, String bandwidthLimit, List<String> includePatterns,
            List<String> excludePatterns) {
        super(minSize, maxSize, bandwidthLimit, includePatterns, excludePatterns);
    }
}
