/*
 * Iterable whose kind byte decides how source is cast and walked: an object array, any Iterable, a
 * Function2 passed to Encoder.buildIterator, a stored Iterator, a sorted copy of another
 * KeyIterator, a LineIterator over a CharSequence, or an ArrayList. The no-argument constructor
 * sets kind 7 with an empty ArrayList that addEntry fills with NamedValue items. addEntry casts
 * source to ArrayList, so it throws ClassCastException when source is anything else.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import kotlin.jvm.functions.Function2;

public final class MultiSourceIterable2 implements KeyIterator {
    public final byte kind;
    public final Object source;

    public final void addEntry(Object obj, String str) {
        NamedValue namedValue = new NamedValue(obj, str);
        ((ArrayList) this.source).add(namedValue);
    }

    @Override
    public final Iterator iterator() {
        Iterator it;
        switch (this.kind) {
            case 0:
                it = new EntryIterator((Object[]) this.source);
                break;
            case 1:
                it = ((Iterable) this.source).iterator();
                break;
            case 2:
                it = new DelegatingIterator(this);
                break;
            case 3:
                it = Encoder.buildIterator((Function2) this.source);
                break;
            case 4:
                // Returns the same stored iterator on each call, so a second call continues where
                // the first stopped.
                it = (Iterator) this.source;
                break;
            case 5:
                // Sorts a new list, so the source is left unchanged; the elements must be mutually
                // comparable, and sorting is skipped for zero or one element.
                ArrayList list = Iterables.toArrayList((KeyIterator) this.source);
                if (list.size() > 1) {
                    Collections.sort(list);
                }
                it = list.iterator();
                break;
            case 6:
                it = new LineIterator((CharSequence) this.source);
                break;
            default:
                it = ((ArrayList) this.source).iterator();
                break;
        }
        return it;
    }

    public MultiSourceIterable2() {
        this.kind = 7;
        this.source = new ArrayList();
    }

    public MultiSourceIterable2(Object obj, byte kind) {
        this.kind = kind;
        this.source = obj;
    }
}
