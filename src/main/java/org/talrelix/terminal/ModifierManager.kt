package org.talrelix.terminal

/** The modifier keys (Ctrl, Alt, Shift) the app keeps for a terminal's typed keys; the terminal screen hands its one to each pane. */
interface ModifierManager
