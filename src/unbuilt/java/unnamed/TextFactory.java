/*
 * Declares a single factory method that builds a v94 from a start–end range of a CharSequence.
 */
package unnamed;

public interface TextFactory {
    v94 create(int start, int end, CharSequence text);
}
