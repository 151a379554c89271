/*
 * Turns list items whose first paragraph text matches the task pattern into task items. A
 * BooleanValue holding the checked state is placed in front as the item's first child, and the
 * text keeps only the rest.
 */
package unnamed;

import java.util.Objects;
import java.util.regex.Matcher;

/**
 * Task List Item {@link MarkdownNode} parser.
 */
public final class TaskListItemParser extends Objects2 {
    @Override
    public final void visit(ListItemNode State) {
        if (State.firstChild instanceof ParagraphNode && State.firstChild.firstChild instanceof TextNode) {
            TextNode node = (TextNode) State.firstChild.firstChild;
            Matcher matcher = TaskListPatterns.PATTERN.matcher(node.literal);

            if (matcher.matches()) {
                String m = matcher.group(1);
                // Only X or x marks the item as checked; any other captured text counts as
                // unchecked.
                boolean isActive = Objects.equals(m, "X") || Objects.equals(m, "x");

                MarkdownNode node1 = new BooleanValue(isActive);
                // inserts the marker as the first child of the list item
                node1.unlink();
                node1.parent = State;
                MarkdownNode first = State.firstChild;
                if (first != null) {
                    first.prev = node1;
                    node1.next = first;
                    State.firstChild = node1;
                } else {
                    State.firstChild = node1;
                    State.lastChild = node1;
                }

                node.literal = matcher.group(2);
            }
        }
        // Children are visited whether or not a marker was found, so nested list items are handled
        // too.
        visitChildren(State);
    }
}
