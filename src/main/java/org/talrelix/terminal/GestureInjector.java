package org.talrelix.terminal;

/** Handle that feeds gestures into a terminal view, kept with the session's tab. */
public interface GestureInjector {
}
