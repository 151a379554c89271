package unnamed;

import java.util.Enumeration;
import java.util.Iterator;

/** Kotlin's Enumeration.iterator(): the enumeration's elements as an Iterator. */
public final class EnumerationIterator implements Iterator {
    public final Enumeration enumeration;

    public EnumerationIterator(Enumeration enumeration) {
        this.enumeration = enumeration;
    }

    @Override
    public boolean hasNext() {
        return enumeration.hasMoreElements();
    }

    @Override
    public Object next() {
        return enumeration.nextElement();
    }
}
