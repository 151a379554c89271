package unnamed;

/**
 * Wraps an Item array so it can be passed as an ItemSource, keeping the same array reference.
 */
public final class ItemHolder2 implements ItemSource {
    public final Item[] items;

    public ItemHolder2(Item[] itemArr) {
        this.items = itemArr;
    }
}
