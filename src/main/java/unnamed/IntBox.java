package unnamed;

/** Mutable holder for a single int. */
public final class IntBox {
  /**
   * Public and non-final so callers, including lambdas that capture the box, can change it in
   * place.
   */
  public int value;

  public IntBox(final int value) {
    this.value = value;
  }
}
