/*
 * Single-method interface that maps a Density2 to a TypedWrapper.
 */
package unnamed;

public interface ValueMapper {
    TypedWrapper map(Density2 density);
}
