package unnamed;

/**
 * Kinds of link found in text. The declaration order fixes each ordinal.
 */
public enum TextLinkType {
   URL, EMAIL, WWW
}
