package unnamed;

/** A queued request to the soft keyboard: start or stop text input, show or hide the keyboard. */
public enum KeyboardEvent {
    StartInput,
    StopInput,
    ShowKeyboard,
    HideKeyboard
}
