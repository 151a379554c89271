/*
 * Builds the parsed node for a link or image from its destination and title. When the opener token
 * text is "!" they go into a NavigationDestinationItem and the result is marked closed; otherwise
 * they go into a LinkTarget. Both record the reader's current position.
 */
package unnamed;

public final class RequestFactory {
    public static MimeStreamParser createRequest(ParserContext context, InlineCursor reader, String text, String title) {
        OpenerToken rule;
        rule = (OpenerToken) context.opener;
        // A null opener falls through to the plain link case.
        if (rule != null) {
            if (rule.text.equals("!")) {
                NavigationDestinationItem info = new NavigationDestinationItem();
                info.destination = text;
                info.title = title;
                IntPair2 requestConstraints = reader.position();
                MimeStreamParser v4 = new MimeStreamParser(info, requestConstraints);
                v4.closed = true;
                return v4;
            }
        }
        LinkTarget policy = new LinkTarget(text, title);
        IntPair2 position = reader.position();
        return new MimeStreamParser(policy, position);
    }
}
