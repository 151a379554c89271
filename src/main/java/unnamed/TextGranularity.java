/*
 * Two granularities of text, whole lines or single words.
 */
package unnamed;

public enum TextGranularity {
    LINE,
    WORD
}
