/*
 * A single-method interface that turns one float into another.
 */
package unnamed;

public interface FloatMapper {
   float transform(float value);
}
