package unnamed;

/**
 * Serial parity: none, or the parity bit kept even, odd, always 1 (mark) or always 0 (space).
 */
public enum Parity {
    NONE,
    EVEN,
    ODD,
    MARK,
    SPACE
}
