/*
 * Index and value pair linked to a fixed ResolveResult owner; both index and value stay writable.
 */
package unnamed;

public final class IndexedValue2 {
    public int index;
    public Object value;
    public final ResolveResult owner;
    public IndexedValue2(ResolveResult owner, int index, Object value) {
        this.owner = owner;
        this.index = index;
        this.value = value;
    }
}
