/*
 * Navigation history made of back entries, an optional current entry and forward entries, plus an
 * index. The three parts are joined once into a merged list on first use, and equality, hashing
 * and printing are defined on that merged list and the index alone.
 */
package unnamed;

import java.util.List;

public final class NavigationHistory {
    public final AppUtils2 current;
    public final List back;
    public final List forward;
    public final int currentIndex;

    public CharacterDictionary merged;

    public NavigationHistory() {
        // Empty history: no current entry, empty lists on both sides and index -1.
        this(null, EmptyEntries.INSTANCE, EmptyEntries.INSTANCE, -1);
    }

    public NavigationHistory(AppUtils2 current, List list, List list2, int n) {
        this.current = current;
        back = list;
        forward = list2;
        currentIndex = n;
    }

    public final List mergedHistory() {
        CharacterDictionary characterDictionary = merged;
        // Cached in merged on the first call and reused afterwards; entries are added as back,
        // then current when it is not null, then forward.
        if (characterDictionary == null) {
            characterDictionary = AndroidHelpers.createDefaultPool();
            characterDictionary.addAll(back);
            AppUtils2 current = this.current;
            if (current != null) {
                characterDictionary.add(current);
            }
            characterDictionary.addAll(forward);
            characterDictionary = AndroidHelpers.asNonEmpty(characterDictionary);
            merged = characterDictionary;
        }
        return characterDictionary;
    }

    @Override
    public final boolean equals(Object object) {
        if (this != object) {
            if (object != null && NavigationHistory.class == object.getClass()) {
                NavigationHistory that = (NavigationHistory) object;
                if (currentIndex != that.currentIndex) return false;
                // Histories that split the same entries differently between back, current and
                // forward still compare equal when the index and merged list match.
                if (!mergedHistory().equals(that.mergedHistory())) return false;
            } else return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return mergedHistory().hashCode() + currentIndex * 31;
    }

    @Override
    public final String toString() {
        return "NavigationEventHistory(currentIndex=" + currentIndex + ", mergedHistory=" + mergedHistory() + ")";
    }
}
