package unnamed;

import java.util.AbstractList;
import kotlin.enums.EnumEntries;

/** An enum's entries in declaration order: Kotlin's EnumEntries under the name the callers use. */
public final class EnumEntryList<E extends Enum<E>> extends AbstractList<E> implements EnumEntries<E> {
    private final EnumEntries<E> entries;

    public EnumEntryList(EnumEntries<E> entries) {
        this.entries = entries;
    }

    @Override
    public E get(int index) {
        return entries.get(index);
    }

    @Override
    public int size() {
        return entries.size();
    }
}
