package unnamed;

/**
 * Kinds of JSON token; END_DOCUMENT marks the end of input.
 */
public enum JsonToken {
    BEGIN_ARRAY, END_ARRAY, BEGIN_OBJECT, END_OBJECT, NAME, STRING, NUMBER, BOOLEAN, NULL, END_DOCUMENT
}
