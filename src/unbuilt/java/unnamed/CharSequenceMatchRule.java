/*
 * Delimiter rule that wraps the inline nodes lying between an opening and a closing delimiter run
 * in a new node. It returns how many delimiter characters it used, with 0 meaning the pair is
 * rejected. It uses two characters and a StrongNode when both runs hold at least two items, and
 * otherwise one character and an EmphasisNode. The delimiter spans taken from both runs and each
 * moved child's spans are collected in a PathBuilder2 and set on the new node.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class CharSequenceMatchRule implements MatchRule {
    public final char symbol;

    public CharSequenceMatchRule(char symbol) {
        this.symbol = Character.valueOf(symbol).charValue();
    }

    @Override
    public final int applyTo(ElementList opener, ElementList closer) {
        InlineNode node;
        List list;
        ArrayList arrayList = closer.items;
        // When opener.escaped or closer.quoted is set, the pair is rejected if the closer size is
        // not a multiple of 3 but the combined size is. For example, sizes 1 and 2 sum to 3, so 0
        // is returned.
        if (opener.escaped || closer.quoted) {
            int closerSize = closer.size;
            if (closerSize % 3 != 0 && (opener.size + closerSize) % 3 == 0) {
                return 0;
            }
        }
        int count = 2;
        // The choice between 2 and 1 depends on the items list sizes, not on the size fields used
        // above.
        if (opener.items.size() >= 2 && arrayList.size() >= 2) {
            String.valueOf(this.symbol);
            node = new StrongNode();
        } else {
            String.valueOf(this.symbol);
            node = new EmphasisNode();
            count = 1;
        }
        PathBuilder2 spans = new PathBuilder2((byte) 7);
        spans.appendAllLayers(opener.tail(count));
        InlineNode openerNode = opener.second();
        TextNode textNode = (TextNode) arrayList.get(0);
        InlineNode next = openerNode.next;
        // Iteration starts at the node after the opener's node and is bounded by the closer's
        // first text node.
        NodeRangeIterator iterator = new NodeRangeIterator(next, textNode);
        while (iterator.hasNext()) {
            InlineNode child = (InlineNode) iterator.next();
            node.appendChild(child);
            // Spans are gathered in document order: the opener's delimiters, then the children,
            // then the closer's delimiters.
            spans.appendMergedRects(child.getSpans());
        }
        spans.appendAllLayers(closer.head(count));
        List commands = spans.commands;
        // A null command list becomes an empty list, so setSpans is never given null.
        if (commands != null) {
            list = commands;
        } else {
            list = Collections.EMPTY_LIST;
        }
        node.setSpans(list);
        // The new node is placed right after the opener's node, where the moved children used to
        // be.
        openerNode.insertAfter(node);
        return count;
    }

    @Override
    public final int getLength() {
        return 1;
    }

    @Override
    public final char getSymbol() {
        return this.symbol;
    }

    @Override
    public final char getTrailingSymbol() {
        return this.symbol;
    }
}
