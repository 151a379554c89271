/*
 * Immutable pair of a value and the ResultHandler2 it came from, exposed as a Bindable.
 */
package unnamed;

public final class Binding implements Bindable {
  public final Object value;

  public final ResultHandler2 source;

  public Binding(Object value, ResultHandler2 source) {
    this.value = value;
    this.source = source;
  }
}
