package unnamed;

public enum AnsiState {
    GROUND,
    ESC,
    BRACKET,
    QUESTION,
    DIGITS,
    // The prompt detector's states; AnsiEscapeParser switches on the ordinals above.
    CSI,
    OSC,
    OSC_ESC
}
