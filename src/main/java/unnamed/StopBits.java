package unnamed;

/**
 * Serial stop bits: one, one and a half, or two.
 */
public enum StopBits {
    ONE,
    ONE_POINT_FIVE,
    TWO
}
