package org.talrelix.terminal

/**
 * An experimental set of IME flags for the terminal's input view ([ImeInputView.setCustomImeFlags]);
 * the view builds its EditorInfo from them in place of its regular configuration.
 */
data class ImeFlagBundle(
    val noPersonalizedLearning: Boolean,
    val noExtractUi: Boolean,
    val visiblePassword: Boolean,
    val noSuggestions: Boolean,
    val autoCorrect: Boolean,
    val fullEditor: Boolean,
)
