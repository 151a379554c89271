/*
 * Pairs a block parser with a mutable integer count.
 */
package unnamed;

public final class ClassRef {
    public final BlockParserBase parser;
    public int count;

    public ClassRef(BlockParserBase blockParserBase, int i) {
        this.parser = blockParserBase;
        this.count = i;
    }
}
