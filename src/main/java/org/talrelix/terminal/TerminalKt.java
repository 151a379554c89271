package org.talrelix.terminal;

import androidx.compose.ui.semantics.SemanticsPropertyReceiver;
import kotlin.Unit;
import unnamed.PropertyWriter;

/** The terminal composable's file members; only those the app's files call so far. */
public final class TerminalKt {
    private TerminalKt() {}

    /** The terminal's semantics block: text as its content description. */
    public static Unit n(String text, SemanticsPropertyReceiver receiver) {
        PropertyWriter.write(text, receiver);
        return Unit.INSTANCE;
    }
}
