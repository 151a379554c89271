package unnamed;

/** An inline span of a user-guide page (text, code, bold, italic, link), as MarkdownParser builds it. */
public interface InlineNode {
}
