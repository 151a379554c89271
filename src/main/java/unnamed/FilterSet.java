package unnamed;

import java.util.List;
import java.util.Objects;

/**
 * A sync profile's filters: the optional size limits and bandwidth limit (rclone's size and
 * rate syntax, e.g. "10M"; null when not set) and the include and exclude patterns, one a line.
 */
public class FilterSet {
    public final String minSize;
    public final String maxSize;
    public final String bandwidthLimit;
    public final List<String> includePatterns;
    public final List<String> excludePatterns;

    public FilterSet(String minSize, String maxSize, String bandwidthLimit, List<String> includePatterns,
            List<String> excludePatterns) {
        this.minSize = minSize;
        this.maxSize = maxSize;
        this.bandwidthLimit = bandwidthLimit;
        this.includePatterns = includePatterns;
        this.excludePatterns = excludePatterns;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof FilterSet)) {
            return false;
        }
        FilterSet other = (FilterSet) obj;
        return Objects.equals(minSize, other.minSize) && Objects.equals(maxSize, other.maxSize)
                && Objects.equals(bandwidthLimit, other.bandwidthLimit)
                && includePatterns.equals(other.includePatterns) && excludePatterns.equals(other.excludePatterns);
    }

    @Override
    public int hashCode() {
        return Objects.hash(minSize, maxSize, bandwidthLimit, includePatterns, excludePatterns);
    }

    @Override
    public String toString() {
        return "FilterSet(minSize=" + minSize + ", maxSize=" + maxSize + ", bandwidthLimit=" + bandwidthLimit
                + ", includePatterns=" + includePatterns + ", excludePatterns=" + excludePatterns + ")";
    }
}
