package org.talrelix.terminal;

/** Handle on a terminal view's scroll position, kept with the session's tab. */
public interface ScrollController {
}
