/*
 * Turns each visited node's text into a slug entry. It keeps per-slug counts in the shared
 * NameCounts map, so repeated names get a numeric suffix. Each SlugEntry records the trimmed text,
 * the node's line, the final id and this collector's index.
 */
package unnamed;

import java.util.ArrayList;
import java.util.LinkedHashMap;

public final class NamedEntryCollector extends Objects2 {
    public final ArrayList entries;
    public final NameCounts nameCounts;
    public final int index;

    public NamedEntryCollector(ArrayList entries, NameCounts nameCounts, int index) {

        this.entries = entries;
        this.nameCounts = nameCounts;
        this.index = index;
    }

    @Override
    public final void visit(ParseNode node) {
        String s2 = YamlFrontMatter.toYamlString(node);

        String text = StringUtils.trim(s2).toString();
        int line = node.lineNumber;
        String id = YamlFrontMatter.slugify(text == null ? (String)null : text);
        LinkedHashMap freq = this.nameCounts.counts;
        Integer n = (Integer)freq.get(id);
        int next = (n != null ? n : 0) + 1;
        freq.put(id, next);
        // The first occurrence keeps the bare id, and later ones get "-n", where n is the count
        // before this visit: three equal ids become id, id-1 and id-2.
        String final_ = n != null ? new StringBuilder(id).append("-").append(n).toString() : id;
        int ep = this.index;
        SlugEntry e = new SlugEntry(text, line, final_, ep);
        this.entries.add(e);
    }
}
