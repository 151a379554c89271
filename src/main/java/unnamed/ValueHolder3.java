/*
 * Keeps an initial AnnotatedText that never changes and a current one that starts as the same
 * reference and can be reassigned.
 */
package unnamed;

public final class ValueHolder3 {
    public final AnnotatedText initial;
    public AnnotatedText current;

    public ValueHolder3(AnnotatedText initialValue) {
        this.initial = initialValue;
        this.current = initialValue;
    }
}
