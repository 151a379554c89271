package unnamed;

/**
 * Picks minimum or maximum; Min has ordinal 0, Max 1.
 */
public enum MinMax {
   Min,
   Max;
}
