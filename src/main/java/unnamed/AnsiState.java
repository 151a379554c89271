package unnamed;

public enum AnsiState {
    GROUND,
    ESC,
    BRACKET,
    QUESTION,
    CSI,
    OSC,
    OSC_ESC,
    DIGITS
}
