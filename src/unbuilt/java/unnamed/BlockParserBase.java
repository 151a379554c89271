/*
 * Default behaviour for block parsers: text ranges are forwarded to the block from getBlock, the
 * lifecycle hooks do nothing, and there are no children. Only paragraph parsers may contain blocks
 * or continue, and only container parsers report isContainer. tryStart recognises a block quote
 * marker.
 */
package unnamed;

import java.util.Collections;
import java.util.List;

public abstract class BlockParserBase {
    public abstract BlockNode getBlock();

    public void onEnter(SlicedText text) {
    }

    public void accept(TextRange range) {
        BlockNode block = this.getBlock();
        block.accept(range);
    }

    public boolean canContain(BlockNode block) {
        return this instanceof ParagraphParser;
    }

    public boolean isContainer() {
        return this instanceof ContainerParser;
    }

    public void onClose() {
    }

    public List getChildren() {
        return Collections.emptyList();
    }

    public boolean canContinue() {
        return this instanceof ParagraphParser;
    }

    public void onLine(LineInfo line) {
    }

    public BlockStart tryStart(ClientRequest request) {
        CharSequence text = request.line.text;
        int position = request.position;
        // Block quote marker
        if(request.indent < 4 && position < text.length() && text.charAt(position) == '>') {
            int column = request.column + request.indent;
            position++;
            // The column moves one past the '>', or two when isValidStart holds at the next
            // position. At column 0 with indent 2, the result is 3 or 4.
            int newColumn = BundleFactory.isValidStart(position, text) ? column + 2 : column + 1;
            return new BlockStart(-1, newColumn, false);
        }
        return null;
    }
}
