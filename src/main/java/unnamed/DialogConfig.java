/*
 * Immutable holder of a dialog's title and the producers for its parts; only the title is a plain
 * string, the rest are callbacks or producers supplied by the caller.
 */
package unnamed;

public final class DialogConfig {
  public final ValueProducer colors;
  public final ValueProducer confirmLabel;
  public final ValueProducer dismissLabel;
  public final ResultCallback3 icon;
  public final ValueProducer properties;
  public final ValueProducer shape;
  public final ValueProducer tonalElevation;
  public final String title;
  public final ValueProducer text;

  /**
   * Short form for dialogs without icon or styling: icon, colors, shape, tonalElevation and
   * properties stay null, so readers of those fields must accept null.
   */
  public DialogConfig(String str, ValueProducer valueProducer, ValueProducer valueProducer2, ValueProducer valueProducer3) {
    this(str, valueProducer, valueProducer2, valueProducer3, null, null, null, null, null);
  }

  /**
   * The ApiRequestFactory is stored as icon and the four StateQuery values as colors, shape,
   * tonalElevation and properties, in that order.
   */
  public DialogConfig(String str, ValueProducer valueProducer, ValueProducer valueProducer2, ValueProducer valueProducer3, ApiRequestFactory apiRequestFactory, StateQuery stateQuery, StateQuery stateQuery2, StateQuery stateQuery3, StateQuery stateQuery4) {
    this.title = str;
    this.text = valueProducer;
    this.confirmLabel = valueProducer2;
    this.dismissLabel = valueProducer3;
    this.icon = apiRequestFactory;
    this.colors = stateQuery;
    this.shape = stateQuery2;
    this.tonalElevation = stateQuery3;
    this.properties = stateQuery4;
  }
}
