package unnamed

/** The characters typed through the terminal's keyboard field that wait to be sent ([KeyboardInputBuffer.buffer]). */
class InputQueue : ArrayDeque2<Char>()
