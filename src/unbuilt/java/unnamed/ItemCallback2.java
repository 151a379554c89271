/*
 * Callbacks for an ItemGroup opening, which returns a boolean, and closing with a flag.
 */
package unnamed;

public interface ItemCallback2 {
    void onClose(ItemGroup group, boolean flag);

    boolean onOpen(ItemGroup group);
}
