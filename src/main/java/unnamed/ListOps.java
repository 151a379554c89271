package unnamed;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

/** List helpers the consent notifications use. */
public final class ListOps {
    private ListOps() {
    }

    /**
     * Keeps in {@code pending} only the ids of the prompts still listed in {@code prompts}
     * (ConsentPrompt entries) and returns the ids taken out, in their order in {@code pending}.
     */
    public static List retainMatching(Set pending, List prompts) {
        Set<Long> live = new HashSet<>();
        for (Object prompt : prompts) {
            live.add(((ConsentPrompt) prompt).id);
        }
        List<Long> removed = new ArrayList<>();
        for (Iterator it = pending.iterator(); it.hasNext(); ) {
            Long id = (Long) it.next();
            if (!live.contains(id)) {
                removed.add(id);
                it.remove();
            }
        }
        return removed;
    }
}
