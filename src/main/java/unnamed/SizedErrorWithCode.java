/*
 * Subclass of IndexedEntry that only passes its index to the superclass.
 */
package unnamed;

public final class SizedErrorWithCode extends IndexedEntry {
    public SizedErrorWithCode(int index) {
        super(index);
    }
}
