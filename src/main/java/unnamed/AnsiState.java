package unnamed;

public enum AnsiState {
    GROUND,
    ESC,
    BRACKET,
    QUESTION,
    DIGITS
}
