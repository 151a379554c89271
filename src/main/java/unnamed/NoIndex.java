/*
 * IndexedEntry that adds nothing; UNSET is a shared instance holding index -1.
 */
package unnamed;

public final class NoIndex extends IndexedEntry {
    public static final NoIndex UNSET = new NoIndex(-1);

    public NoIndex(int idx) {
        super(idx);
    }

}
