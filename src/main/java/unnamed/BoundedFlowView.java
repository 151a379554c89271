/*
 * Key iterator that can also hand out iterators through take() or takeFirstN(int).
 */
package unnamed;

public interface BoundedFlowView extends KeyIterator {
    KeyIterator take();

    KeyIterator takeFirstN(int i);
}
