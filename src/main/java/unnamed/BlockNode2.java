package unnamed;

/** A block of a user-guide page (heading, paragraph, list item, quote, code, table, rule), as MarkdownParser builds it. */
public interface BlockNode2 {
}
