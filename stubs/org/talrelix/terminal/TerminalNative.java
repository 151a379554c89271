package org.talrelix.terminal;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

/**
 * Stand-in for the terminal library's JNI core (a native VT engine in the original build): a VT
 * state machine and screen in plain Java. It decodes UTF-8, runs C0 controls, ESC, CSI, OSC and
 * APC sequences, keeps the main and alternate screens with their cells' colours and attributes,
 * a bounded scrollback, the scroll region and the terminal modes. Strings it does not run itself
 * (OSC other than titles, APC such as kitty graphics) are handed to the {@link Callbacks}.
 */
public final class TerminalNative {

    /** Attribute bits of a cell. */
    public static final int ATTR_BOLD = 1;
    public static final int ATTR_DIM = 2;
    public static final int ATTR_ITALIC = 4;
    public static final int ATTR_UNDERLINE = 8;
    public static final int ATTR_BLINK = 16;
    public static final int ATTR_INVERSE = 32;
    public static final int ATTR_INVISIBLE = 64;
    public static final int ATTR_STRIKETHROUGH = 128;

    /** A colour of -1 is the default colour; 0..255 a palette index; RGB_FLAG|rgb a direct colour. */
    public static final int COLOR_DEFAULT = -1;
    public static final int RGB_FLAG = 0x1000000;

    /**
     * Shell-integration zones (OSC 133) a cell was written in: the zone is the low two bits of a
     * cell's semantic value, the prompt number the bits above.
     */
    public static final int ZONE_NONE = 0;
    public static final int ZONE_PROMPT = 1;
    public static final int ZONE_COMMAND_INPUT = 2;
    public static final int ZONE_COMMAND_OUTPUT = 3;

    /** Code point stored in the right half of a wide character. */
    public static final int WIDE_TAIL = -1;

    /** Mouse tracking modes. */
    public static final int MOUSE_NONE = 0;
    public static final int MOUSE_CLICK = 1000;
    public static final int MOUSE_DRAG = 1002;
    public static final int MOUSE_ANY = 1003;

    /** What the engine reports back to its owner. */
    public interface Callbacks {
        void onBell();

        /** Bytes the terminal answers with (device status, attributes), to go to the host. */
        void onResponse(byte[] bytes);

        /** An OSC string other than a title, for example 52 (clipboard) or 1337 (iTerm2 file). */
        void onOsc(int command, String payload);

        /** An APC string, for example a kitty graphics command starting with 'G'. */
        void onApc(String payload);
    }

    /** One row of cells. */
    public static final class Line {
        public int[] codepoints;
        public int[] fg;
        public int[] bg;
        public int[] attrs;
        /** Per cell: zone | promptNumber << 2, 0 outside any zone. */
        public int[] semantic;
        /** True when the text goes on in the next line (the line was filled and wrapped). */
        public boolean wrapped;

        Line(int cols, int fgColor, int bgColor) {
            codepoints = new int[cols];
            fg = new int[cols];
            bg = new int[cols];
            attrs = new int[cols];
            semantic = new int[cols];
            Arrays.fill(fg, COLOR_DEFAULT);
            Arrays.fill(this.bg, bgColor);
            if (fgColor != COLOR_DEFAULT) {
                Arrays.fill(fg, fgColor);
            }
        }

        public int length() {
            return codepoints.length;
        }

        void clear(int from, int to, int bgColor) {
            for (int i = Math.max(0, from); i < Math.min(to, codepoints.length); i++) {
                codepoints[i] = 0;
                fg[i] = COLOR_DEFAULT;
                bg[i] = bgColor;
                attrs[i] = 0;
                semantic[i] = 0;
            }
        }

        Line resized(int cols) {
            Line line = new Line(cols, COLOR_DEFAULT, COLOR_DEFAULT);
            int n = Math.min(cols, codepoints.length);
            System.arraycopy(codepoints, 0, line.codepoints, 0, n);
            System.arraycopy(fg, 0, line.fg, 0, n);
            System.arraycopy(bg, 0, line.bg, 0, n);
            System.arraycopy(attrs, 0, line.attrs, 0, n);
            System.arraycopy(semantic, 0, line.semantic, 0, n);
            line.wrapped = wrapped && cols >= codepoints.length;
            return line;
        }

        /** The row's text, one character per used cell, without trailing blanks. */
        public String text() {
            StringBuilder sb = new StringBuilder(codepoints.length);
            int end = codepoints.length;
            while (end > 0 && (codepoints[end - 1] == 0 || codepoints[end - 1] == ' ')) {
                end--;
            }
            for (int i = 0; i < end; i++) {
                int cp = codepoints[i];
                if (cp == WIDE_TAIL) {
                    continue;
                }
                sb.appendCodePoint(cp == 0 ? ' ' : cp);
            }
            return sb.toString();
        }
    }

    private static final int STATE_GROUND = 0;
    private static final int STATE_ESCAPE = 1;
    private static final int STATE_ESCAPE_INTERMEDIATE = 2;
    private static final int STATE_CSI = 3;
    private static final int STATE_OSC = 4;
    private static final int STATE_STRING = 5;
    private static final int STATE_STRING_ESCAPE = 6;
    private static final int STATE_OSC_ESCAPE = 7;

    private static final int MAX_STRING = 16 * 1024 * 1024;

    private final Callbacks callbacks;
    private int rows;
    private int cols;
    private int scrollbackLimit;
    private final ArrayDeque<Line> scrollback = new ArrayDeque<>();
    private long scrollbackEvicted;
    private Line[] mainScreen;
    private Line[] altScreen;
    private boolean altActive;

    private int cursorRow;
    private int cursorCol;
    private boolean pendingWrap;
    private int curFg = COLOR_DEFAULT;
    private int curBg = COLOR_DEFAULT;
    private int curAttrs;
    private int savedRow;
    private int savedCol;
    private int savedFg = COLOR_DEFAULT;
    private int savedBg = COLOR_DEFAULT;
    private int savedAttrs;
    private int scrollTop;
    private int scrollBottom;
    private boolean[] tabStops;

    private boolean autoWrap = true;
    private boolean originMode;
    private boolean insertMode;
    private boolean cursorVisible = true;
    private boolean cursorKeysApplication;
    private boolean keypadApplication;
    private boolean bracketedPaste;
    private boolean mouseSgr;
    private int mouseMode = MOUSE_NONE;
    private boolean ambiguousWide;
    private String title = "";
    private int zone = ZONE_NONE;
    private int promptNumber = -1;

    private int state = STATE_GROUND;
    private final StringBuilder params = new StringBuilder();
    private char privateMarker;
    private char intermediate;
    private final ByteArrayOutputStream stringBytes = new ByteArrayOutputStream();
    private boolean stringIsApc;
    private int utf8Remaining;
    private int utf8Codepoint;
    private int lastPrinted = -1;

    public TerminalNative(int rows, int cols, int scrollbackLines, Callbacks callbacks) {
        this.rows = Math.max(1, rows);
        this.cols = Math.max(1, cols);
        this.scrollbackLimit = Math.max(0, scrollbackLines);
        this.callbacks = callbacks;
        this.mainScreen = newScreen(this.rows, this.cols);
        this.altScreen = newScreen(this.rows, this.cols);
        this.scrollBottom = this.rows - 1;
        resetTabStops();
    }

    private static Line[] newScreen(int rows, int cols) {
        Line[] screen = new Line[rows];
        for (int i = 0; i < rows; i++) {
            screen[i] = new Line(cols, COLOR_DEFAULT, COLOR_DEFAULT);
        }
        return screen;
    }

    private void resetTabStops() {
        tabStops = new boolean[cols];
        for (int i = 8; i < cols; i += 8) {
            tabStops[i] = true;
        }
    }

    private Line[] screen() {
        return altActive ? altScreen : mainScreen;
    }

    // ---- state read by the emulator ----

    public int getRows() {
        return rows;
    }

    public int getCols() {
        return cols;
    }

    public int getCursorRow() {
        return cursorRow;
    }

    public int getCursorCol() {
        return Math.min(cursorCol, cols - 1);
    }

    public boolean isCursorVisible() {
        return cursorVisible;
    }

    public String getTitle() {
        return title;
    }

    public int getScrollbackSize() {
        return scrollback.size();
    }

    public long getScrollbackEvicted() {
        return scrollbackEvicted;
    }

    public boolean isAltScreenActive() {
        return altActive;
    }

    public boolean isCursorKeysApplication() {
        return cursorKeysApplication;
    }

    public boolean isKeypadApplication() {
        return keypadApplication;
    }

    public boolean isBracketedPaste() {
        return bracketedPaste;
    }

    public int getMouseMode() {
        return mouseMode;
    }

    public boolean isMouseSgr() {
        return mouseSgr;
    }

    public void setAmbiguousWide(boolean wide) {
        this.ambiguousWide = wide;
    }

    public void setScrollbackLimit(int lines) {
        this.scrollbackLimit = Math.max(0, lines);
        trimScrollback();
    }

    /**
     * A screen row counted from the first line the terminal ever showed, so it stays the same
     * while lines scroll into the scrollback.
     */
    public long getAbsoluteRow(int row) {
        return scrollbackEvicted + scrollback.size() + row;
    }

    /** Moves the cursor past an image of rows x columns cells drawn at the cursor. */
    public void moveCursorPastImage(int imageRows, int imageColumns) {
        for (int i = 1; i < imageRows; i++) {
            lineFeed();
        }
        cursorCol = Math.min(cols - 1, cursorCol + imageColumns);
        pendingWrap = false;
    }

    /** A screen row (0 until rows) or a scrollback row (-scrollbackSize until 0). */
    public Line getLine(int row) {
        if (row >= 0) {
            return screen()[row];
        }
        int index = scrollback.size() + row;
        if (index < 0) {
            throw new IndexOutOfBoundsException("row " + row);
        }
        Iterator<Line> it = scrollback.iterator();
        for (int i = 0; i < index; i++) {
            it.next();
        }
        return it.next();
    }

    /** The scrollback lines, oldest first. */
    public List<Line> getScrollbackLines() {
        return new ArrayList<>(scrollback);
    }

    // ---- input ----

    public void write(byte[] data, int offset, int length) {
        for (int i = offset; i < offset + length; i++) {
            int b = data[i] & 0xff;
            if (state == STATE_STRING || state == STATE_OSC) {
                // Strings are collected as raw bytes and decoded once terminated (by BEL for OSC,
                // or ST, ESC \); a raw 0x9c is UTF-8 continuation here, not ST.
                if (b == 0x1b) {
                    state = state == STATE_OSC ? STATE_OSC_ESCAPE : STATE_STRING_ESCAPE;
                } else if (b == 0x07 && state == STATE_OSC) {
                    finishOsc();
                } else if (stringBytes.size() < MAX_STRING) {
                    stringBytes.write(b);
                }
                continue;
            }
            if (state == STATE_OSC_ESCAPE || state == STATE_STRING_ESCAPE) {
                boolean osc = state == STATE_OSC_ESCAPE;
                if (b == '\\') {
                    finishString(osc);
                    continue;
                }
                // ESC inside a string that is not ST: the string ends and the ESC starts anew.
                finishString(osc);
                state = STATE_ESCAPE;
                processByte(b);
                continue;
            }
            if (utf8Remaining > 0) {
                if ((b & 0xc0) == 0x80) {
                    utf8Codepoint = (utf8Codepoint << 6) | (b & 0x3f);
                    if (--utf8Remaining == 0) {
                        processCodepoint(utf8Codepoint);
                    }
                    continue;
                }
                utf8Remaining = 0;
                processCodepoint(0xfffd);
            }
            if (b < 0x80) {
                processByte(b);
            } else if ((b & 0xe0) == 0xc0) {
                utf8Remaining = 1;
                utf8Codepoint = b & 0x1f;
            } else if ((b & 0xf0) == 0xe0) {
                utf8Remaining = 2;
                utf8Codepoint = b & 0x0f;
            } else if ((b & 0xf8) == 0xf0) {
                utf8Remaining = 3;
                utf8Codepoint = b & 0x07;
            } else {
                processCodepoint(0xfffd);
            }
        }
    }

    private void finishString(boolean osc) {
        if (osc) {
            finishOsc();
            return;
        }
        String payload = new String(stringBytes.toByteArray(), StandardCharsets.UTF_8);
        stringBytes.reset();
        state = STATE_GROUND;
        if (stringIsApc) {
            callbacks.onApc(payload);
        }
    }

    private void finishOsc() {
        String text = new String(stringBytes.toByteArray(), StandardCharsets.UTF_8);
        stringBytes.reset();
        state = STATE_GROUND;
        int semi = text.indexOf(';');
        String number = semi < 0 ? text : text.substring(0, semi);
        String payload = semi < 0 ? "" : text.substring(semi + 1);
        int command;
        try {
            command = Integer.parseInt(number);
        } catch (NumberFormatException e) {
            return;
        }
        if (command == 0 || command == 2) {
            title = payload;
        } else if (command == 133 && !payload.isEmpty()) {
            switch (payload.charAt(0)) {
                case 'A':
                    promptNumber++;
                    zone = ZONE_PROMPT;
                    break;
                case 'B':
                    zone = ZONE_COMMAND_INPUT;
                    break;
                case 'C':
                    zone = ZONE_COMMAND_OUTPUT;
                    break;
                case 'D':
                    zone = ZONE_NONE;
                    break;
                default:
                    break;
            }
        } else {
            callbacks.onOsc(command, payload);
        }
    }

    private void processCodepoint(int cp) {
        if (state == STATE_GROUND) {
            print(cp);
        } else {
            // A non-ASCII character inside a sequence cancels it.
            state = STATE_GROUND;
            print(cp);
        }
    }

    private void processByte(int b) {
        if (b < 0x20 || b == 0x7f) {
            if (b == 0x1b) {
                state = STATE_ESCAPE;
                intermediate = 0;
                return;
            }
            if (b == 0x18 || b == 0x1a) {
                state = STATE_GROUND;
                return;
            }
            if (b != 0x7f) {
                control(b);
            }
            return;
        }
        switch (state) {
            case STATE_GROUND:
                print(b);
                break;
            case STATE_ESCAPE:
                escape(b);
                break;
            case STATE_ESCAPE_INTERMEDIATE:
                escapeIntermediate(b);
                break;
            case STATE_CSI:
                csiByte(b);
                break;
            default:
                state = STATE_GROUND;
                break;
        }
    }

    private void control(int b) {
        switch (b) {
            case 0x07:
                callbacks.onBell();
                break;
            case 0x08:
                cursorCol = Math.max(0, Math.min(cursorCol, cols - 1) - 1);
                pendingWrap = false;
                break;
            case 0x09:
                tab(1);
                break;
            case 0x0a:
            case 0x0b:
            case 0x0c:
                lineFeed();
                break;
            case 0x0d:
                cursorCol = 0;
                pendingWrap = false;
                break;
            default:
                break;
        }
    }

    private void escape(int b) {
        state = STATE_GROUND;
        switch (b) {
            case '[':
                state = STATE_CSI;
                params.setLength(0);
                privateMarker = 0;
                intermediate = 0;
                break;
            case ']':
                state = STATE_OSC;
                stringBytes.reset();
                break;
            case '_':
            case 'P':
            case '^':
            case 'X':
                state = STATE_STRING;
                stringIsApc = b == '_';
                stringBytes.reset();
                break;
            case '7':
                saveCursor();
                break;
            case '8':
                restoreCursor();
                break;
            case 'D':
                lineFeed();
                break;
            case 'E':
                lineFeed();
                cursorCol = 0;
                break;
            case 'H':
                if (cursorCol < cols) {
                    tabStops[cursorCol] = true;
                }
                break;
            case 'M':
                reverseIndex();
                break;
            case 'c':
                reset();
                break;
            case '=':
                keypadApplication = true;
                break;
            case '>':
                keypadApplication = false;
                break;
            case '(':
            case ')':
            case '*':
            case '+':
            case '#':
            case ' ':
                intermediate = (char) b;
                state = STATE_ESCAPE_INTERMEDIATE;
                break;
            default:
                break;
        }
    }

    private void escapeIntermediate(int b) {
        state = STATE_GROUND;
        if (intermediate == '#' && b == '8') {
            // DECALN: fill the screen with E.
            for (Line line : screen()) {
                line.clear(0, cols, COLOR_DEFAULT);
                Arrays.fill(line.codepoints, 'E');
            }
        }
    }

    private void csiByte(int b) {
        if (b >= 0x30 && b <= 0x3f) {
            if ((b == '?' || b == '>' || b == '<' || b == '=') && params.length() == 0 && privateMarker == 0) {
                privateMarker = (char) b;
            } else {
                params.append((char) b);
            }
        } else if (b >= 0x20 && b <= 0x2f) {
            intermediate = (char) b;
        } else if (b >= 0x40 && b <= 0x7e) {
            state = STATE_GROUND;
            csiDispatch((char) b);
        } else {
            state = STATE_GROUND;
        }
    }

    private int[] parseParams() {
        if (params.length() == 0) {
            return new int[0];
        }
        String[] parts = params.toString().split(";", -1);
        int[] values = new int[parts.length];
        for (int i = 0; i < parts.length; i++) {
            String part = parts[i];
            int colon = part.indexOf(':');
            if (colon >= 0) {
                part = part.substring(0, colon);
            }
            try {
                values[i] = part.isEmpty() ? 0 : Math.min(Integer.parseInt(part), 65535);
            } catch (NumberFormatException e) {
                values[i] = 0;
            }
        }
        return values;
    }

    private static int arg(int[] args, int index, int fallback) {
        return index < args.length && args[index] != 0 ? args[index] : fallback;
    }

    private void csiDispatch(char command) {
        int[] args = parseParams();
        if (privateMarker == '?') {
            if (command == 'h' || command == 'l') {
                for (int mode : args) {
                    setPrivateMode(mode, command == 'h');
                }
            }
            return;
        }
        if (privateMarker != 0) {
            if (privateMarker == '>' && command == 'c') {
                respond("\u001b[>1;10;0c");
            }
            return;
        }
        if (intermediate != 0) {
            if (intermediate == '!' && command == 'p') {
                softReset();
            }
            return;
        }
        int n = arg(args, 0, 1);
        switch (command) {
            case '@':
                insertChars(n);
                break;
            case 'A':
                moveCursor(cursorRow - n, cursorCol, true);
                break;
            case 'B':
            case 'e':
                moveCursor(cursorRow + n, cursorCol, true);
                break;
            case 'C':
            case 'a':
                moveCursor(cursorRow, cursorCol + n, true);
                break;
            case 'D':
                moveCursor(cursorRow, Math.min(cursorCol, cols - 1) - n, true);
                break;
            case 'E':
                moveCursor(cursorRow + n, 0, true);
                break;
            case 'F':
                moveCursor(cursorRow - n, 0, true);
                break;
            case 'G':
            case '`':
                moveCursor(cursorRow, n - 1, true);
                break;
            case 'H':
            case 'f':
                setCursorPosition(arg(args, 0, 1) - 1, arg(args, 1, 1) - 1);
                break;
            case 'I':
                tab(n);
                break;
            case 'J':
                eraseInDisplay(args.length > 0 ? args[0] : 0);
                break;
            case 'K':
                eraseInLine(args.length > 0 ? args[0] : 0);
                break;
            case 'L':
                insertLines(n);
                break;
            case 'M':
                deleteLines(n);
                break;
            case 'P':
                deleteChars(n);
                break;
            case 'S':
                scrollUp(scrollTop, scrollBottom, n);
                break;
            case 'T':
                scrollDown(scrollTop, scrollBottom, n);
                break;
            case 'X':
                screen()[cursorRow].clear(cursorCol, cursorCol + n, curBg);
                pendingWrap = false;
                break;
            case 'Z':
                backTab(n);
                break;
            case 'b':
                if (lastPrinted >= 0) {
                    for (int i = 0; i < Math.min(n, 65535); i++) {
                        print(lastPrinted);
                    }
                }
                break;
            case 'c':
                respond("\u001b[?62;22c");
                break;
            case 'd':
                moveCursor(n - 1, cursorCol, false);
                if (originMode) {
                    cursorRow = Math.min(scrollBottom, cursorRow + scrollTop);
                }
                break;
            case 'g':
                int which = args.length > 0 ? args[0] : 0;
                if (which == 0 && cursorCol < cols) {
                    tabStops[cursorCol] = false;
                } else if (which == 3) {
                    Arrays.fill(tabStops, false);
                }
                break;
            case 'h':
            case 'l':
                for (int mode : args) {
                    if (mode == 4) {
                        insertMode = command == 'h';
                    }
                }
                break;
            case 'm':
                selectGraphicRendition(args);
                break;
            case 'n':
                if (args.length > 0 && args[0] == 5) {
                    respond("\u001b[0n");
                } else if (args.length > 0 && args[0] == 6) {
                    int row = originMode ? cursorRow - scrollTop : cursorRow;
                    respond("\u001b[" + (row + 1) + ";" + (getCursorCol() + 1) + "R");
                }
                break;
            case 'r':
                int top = arg(args, 0, 1) - 1;
                int bottom = arg(args, 1, rows) - 1;
                if (top < bottom && bottom < rows) {
                    scrollTop = top;
                    scrollBottom = bottom;
                    setCursorPosition(0, 0);
                }
                break;
            case 's':
                saveCursor();
                break;
            case 'u':
                restoreCursor();
                break;
            default:
                break;
        }
    }

    private void setPrivateMode(int mode, boolean on) {
        switch (mode) {
            case 1:
                cursorKeysApplication = on;
                break;
            case 6:
                originMode = on;
                setCursorPosition(0, 0);
                break;
            case 7:
                autoWrap = on;
                break;
            case 25:
                cursorVisible = on;
                break;
            case 47:
            case 1047:
                switchScreen(on, false);
                break;
            case 1048:
                if (on) {
                    saveCursor();
                } else {
                    restoreCursor();
                }
                break;
            case 1049:
                switchScreen(on, true);
                break;
            case 1000:
            case 1002:
            case 1003:
                mouseMode = on ? mode : MOUSE_NONE;
                break;
            case 1006:
                mouseSgr = on;
                break;
            case 2004:
                bracketedPaste = on;
                break;
            default:
                break;
        }
    }

    private void switchScreen(boolean alt, boolean saveAndClear) {
        if (alt == altActive) {
            return;
        }
        if (alt) {
            if (saveAndClear) {
                saveCursor();
            }
            altActive = true;
            for (Line line : altScreen) {
                line.clear(0, cols, COLOR_DEFAULT);
                line.wrapped = false;
            }
        } else {
            altActive = false;
            if (saveAndClear) {
                restoreCursor();
            }
        }
        pendingWrap = false;
    }

    private void selectGraphicRendition(int[] args) {
        if (args.length == 0) {
            args = new int[]{0};
        }
        for (int i = 0; i < args.length; i++) {
            int p = args[i];
            if (p == 0) {
                curFg = COLOR_DEFAULT;
                curBg = COLOR_DEFAULT;
                curAttrs = 0;
            } else if (p == 1) {
                curAttrs |= ATTR_BOLD;
            } else if (p == 2) {
                curAttrs |= ATTR_DIM;
            } else if (p == 3) {
                curAttrs |= ATTR_ITALIC;
            } else if (p == 4) {
                curAttrs |= ATTR_UNDERLINE;
            } else if (p == 5 || p == 6) {
                curAttrs |= ATTR_BLINK;
            } else if (p == 7) {
                curAttrs |= ATTR_INVERSE;
            } else if (p == 8) {
                curAttrs |= ATTR_INVISIBLE;
            } else if (p == 9) {
                curAttrs |= ATTR_STRIKETHROUGH;
            } else if (p == 21) {
                curAttrs |= ATTR_UNDERLINE;
            } else if (p == 22) {
                curAttrs &= ~(ATTR_BOLD | ATTR_DIM);
            } else if (p == 23) {
                curAttrs &= ~ATTR_ITALIC;
            } else if (p == 24) {
                curAttrs &= ~ATTR_UNDERLINE;
            } else if (p == 25) {
                curAttrs &= ~ATTR_BLINK;
            } else if (p == 27) {
                curAttrs &= ~ATTR_INVERSE;
            } else if (p == 28) {
                curAttrs &= ~ATTR_INVISIBLE;
            } else if (p == 29) {
                curAttrs &= ~ATTR_STRIKETHROUGH;
            } else if (p >= 30 && p <= 37) {
                curFg = p - 30;
            } else if (p == 38 || p == 48) {
                int[] color = new int[1];
                i = extendedColor(args, i, color);
                if (color[0] != Integer.MIN_VALUE) {
                    if (p == 38) {
                        curFg = color[0];
                    } else {
                        curBg = color[0];
                    }
                }
            } else if (p == 39) {
                curFg = COLOR_DEFAULT;
            } else if (p >= 40 && p <= 47) {
                curBg = p - 40;
            } else if (p == 49) {
                curBg = COLOR_DEFAULT;
            } else if (p >= 90 && p <= 97) {
                curFg = p - 90 + 8;
            } else if (p >= 100 && p <= 107) {
                curBg = p - 100 + 8;
            }
        }
    }

    /** Reads "5;n" or "2;r;g;b" after 38/48; returns the index of the last parameter used. */
    private static int extendedColor(int[] args, int i, int[] out) {
        out[0] = Integer.MIN_VALUE;
        if (i + 1 >= args.length) {
            return i;
        }
        if (args[i + 1] == 5 && i + 2 < args.length) {
            out[0] = args[i + 2] & 0xff;
            return i + 2;
        }
        if (args[i + 1] == 2 && i + 4 < args.length) {
            out[0] = RGB_FLAG | ((args[i + 2] & 0xff) << 16) | ((args[i + 3] & 0xff) << 8) | (args[i + 4] & 0xff);
            return i + 4;
        }
        return i + 1;
    }

    private void respond(String text) {
        callbacks.onResponse(text.getBytes(StandardCharsets.US_ASCII));
    }

    // ---- printing and cursor ----

    private void print(int cp) {
        int width = charWidth(cp, ambiguousWide);
        Line[] screen = screen();
        if (width == 0) {
            // Combining marks and other zero-width characters are not given cells.
            return;
        }
        lastPrinted = cp;
        if (pendingWrap) {
            if (autoWrap) {
                screen[cursorRow].wrapped = true;
                cursorCol = 0;
                lineFeed();
            }
            pendingWrap = false;
        }
        if (width == 2 && cursorCol == cols - 1) {
            if (autoWrap) {
                screen[cursorRow].clear(cursorCol, cols, curBg);
                screen[cursorRow].wrapped = true;
                cursorCol = 0;
                lineFeed();
            } else {
                width = 1;
            }
        }
        Line line = screen[cursorRow];
        if (insertMode) {
            shiftRight(line, cursorCol, width);
        }
        putCell(line, cursorCol, cp);
        if (width == 2 && cursorCol + 1 < cols) {
            putCell(line, cursorCol + 1, WIDE_TAIL);
        }
        if (cursorCol + width >= cols) {
            cursorCol = cols - 1;
            pendingWrap = true;
        } else {
            cursorCol += width;
        }
    }

    private void putCell(Line line, int col, int cp) {
        line.codepoints[col] = cp;
        line.fg[col] = curFg;
        line.bg[col] = curBg;
        line.attrs[col] = curAttrs;
        line.semantic[col] = zone == ZONE_NONE || promptNumber < 0 ? 0 : zone | promptNumber << 2;
    }

    private void shiftRight(Line line, int from, int count) {
        for (int i = cols - 1; i >= from + count; i--) {
            line.codepoints[i] = line.codepoints[i - count];
            line.fg[i] = line.fg[i - count];
            line.bg[i] = line.bg[i - count];
            line.attrs[i] = line.attrs[i - count];
            line.semantic[i] = line.semantic[i - count];
        }
        line.clear(from, Math.min(cols, from + count), curBg);
    }

    private void lineFeed() {
        pendingWrap = false;
        if (cursorRow == scrollBottom) {
            scrollUp(scrollTop, scrollBottom, 1);
        } else if (cursorRow < rows - 1) {
            cursorRow++;
        }
    }

    private void reverseIndex() {
        pendingWrap = false;
        if (cursorRow == scrollTop) {
            scrollDown(scrollTop, scrollBottom, 1);
        } else if (cursorRow > 0) {
            cursorRow--;
        }
    }

    private void scrollUp(int top, int bottom, int count) {
        Line[] screen = screen();
        count = Math.min(count, bottom - top + 1);
        for (int k = 0; k < count; k++) {
            Line leaving = screen[top];
            if (top == 0 && !altActive && scrollbackLimit > 0) {
                scrollback.addLast(leaving);
                trimScrollback();
            }
            System.arraycopy(screen, top + 1, screen, top, bottom - top);
            screen[bottom] = new Line(cols, COLOR_DEFAULT, curBg);
        }
    }

    private void trimScrollback() {
        while (scrollback.size() > scrollbackLimit) {
            scrollback.removeFirst();
            scrollbackEvicted++;
        }
    }

    private void scrollDown(int top, int bottom, int count) {
        Line[] screen = screen();
        count = Math.min(count, bottom - top + 1);
        for (int k = 0; k < count; k++) {
            System.arraycopy(screen, top, screen, top + 1, bottom - top);
            screen[top] = new Line(cols, COLOR_DEFAULT, curBg);
        }
    }

    private void insertLines(int n) {
        if (cursorRow < scrollTop || cursorRow > scrollBottom) {
            return;
        }
        scrollDown(cursorRow, scrollBottom, n);
        cursorCol = 0;
        pendingWrap = false;
    }

    private void deleteLines(int n) {
        if (cursorRow < scrollTop || cursorRow > scrollBottom) {
            return;
        }
        Line[] screen = screen();
        n = Math.min(n, scrollBottom - cursorRow + 1);
        for (int k = 0; k < n; k++) {
            System.arraycopy(screen, cursorRow + 1, screen, cursorRow, scrollBottom - cursorRow);
            screen[scrollBottom] = new Line(cols, COLOR_DEFAULT, curBg);
        }
        cursorCol = 0;
        pendingWrap = false;
    }

    private void insertChars(int n) {
        Line line = screen()[cursorRow];
        int col = Math.min(cursorCol, cols - 1);
        shiftRight(line, col, Math.min(n, cols - col));
        pendingWrap = false;
    }

    private void deleteChars(int n) {
        Line line = screen()[cursorRow];
        int col = Math.min(cursorCol, cols - 1);
        n = Math.min(n, cols - col);
        for (int i = col; i < cols - n; i++) {
            line.codepoints[i] = line.codepoints[i + n];
            line.fg[i] = line.fg[i + n];
            line.bg[i] = line.bg[i + n];
            line.attrs[i] = line.attrs[i + n];
            line.semantic[i] = line.semantic[i + n];
        }
        line.clear(cols - n, cols, curBg);
        pendingWrap = false;
    }

    private void eraseInDisplay(int mode) {
        Line[] screen = screen();
        int col = Math.min(cursorCol, cols - 1);
        switch (mode) {
            case 0:
                screen[cursorRow].clear(col, cols, curBg);
                screen[cursorRow].wrapped = false;
                for (int r = cursorRow + 1; r < rows; r++) {
                    screen[r].clear(0, cols, curBg);
                    screen[r].wrapped = false;
                }
                break;
            case 1:
                for (int r = 0; r < cursorRow; r++) {
                    screen[r].clear(0, cols, curBg);
                    screen[r].wrapped = false;
                }
                screen[cursorRow].clear(0, col + 1, curBg);
                break;
            case 2:
                for (Line line : screen) {
                    line.clear(0, cols, curBg);
                    line.wrapped = false;
                }
                break;
            case 3:
                scrollbackEvicted += scrollback.size();
                scrollback.clear();
                break;
            default:
                break;
        }
        pendingWrap = false;
    }

    private void eraseInLine(int mode) {
        Line line = screen()[cursorRow];
        int col = Math.min(cursorCol, cols - 1);
        if (mode == 0) {
            line.clear(col, cols, curBg);
            line.wrapped = false;
        } else if (mode == 1) {
            line.clear(0, col + 1, curBg);
        } else if (mode == 2) {
            line.clear(0, cols, curBg);
            line.wrapped = false;
        }
        pendingWrap = false;
    }

    private void moveCursor(int row, int col, boolean clampToRegion) {
        int top = 0;
        int bottom = rows - 1;
        if (clampToRegion && cursorRow >= scrollTop && cursorRow <= scrollBottom) {
            top = scrollTop;
            bottom = scrollBottom;
        }
        cursorRow = Math.max(top, Math.min(bottom, row));
        cursorCol = Math.max(0, Math.min(cols - 1, col));
        pendingWrap = false;
    }

    private void setCursorPosition(int row, int col) {
        if (originMode) {
            cursorRow = Math.max(scrollTop, Math.min(scrollBottom, row + scrollTop));
        } else {
            cursorRow = Math.max(0, Math.min(rows - 1, row));
        }
        cursorCol = Math.max(0, Math.min(cols - 1, col));
        pendingWrap = false;
    }

    private void tab(int count) {
        int col = Math.min(cursorCol, cols - 1);
        for (int k = 0; k < count; k++) {
            col++;
            while (col < cols - 1 && !tabStops[col]) {
                col++;
            }
        }
        cursorCol = Math.min(col, cols - 1);
        pendingWrap = false;
    }

    private void backTab(int count) {
        int col = Math.min(cursorCol, cols - 1);
        for (int k = 0; k < count && col > 0; k++) {
            col--;
            while (col > 0 && !tabStops[col]) {
                col--;
            }
        }
        cursorCol = col;
        pendingWrap = false;
    }

    private void saveCursor() {
        savedRow = cursorRow;
        savedCol = cursorCol;
        savedFg = curFg;
        savedBg = curBg;
        savedAttrs = curAttrs;
    }

    private void restoreCursor() {
        cursorRow = Math.min(savedRow, rows - 1);
        cursorCol = Math.min(savedCol, cols - 1);
        curFg = savedFg;
        curBg = savedBg;
        curAttrs = savedAttrs;
        pendingWrap = false;
    }

    private void softReset() {
        cursorVisible = true;
        originMode = false;
        autoWrap = true;
        insertMode = false;
        cursorKeysApplication = false;
        keypadApplication = false;
        scrollTop = 0;
        scrollBottom = rows - 1;
        curFg = COLOR_DEFAULT;
        curBg = COLOR_DEFAULT;
        curAttrs = 0;
    }

    private void reset() {
        softReset();
        altActive = false;
        bracketedPaste = false;
        mouseMode = MOUSE_NONE;
        mouseSgr = false;
        for (Line line : mainScreen) {
            line.clear(0, cols, COLOR_DEFAULT);
            line.wrapped = false;
        }
        cursorRow = 0;
        cursorCol = 0;
        pendingWrap = false;
        resetTabStops();
    }

    /**
     * New size. Lines keep their cells from the left; when the screen gets shorter, rows above the
     * cursor go to the scrollback first so the cursor's row stays on the screen.
     */
    public void resize(int newRows, int newCols) {
        newRows = Math.max(1, newRows);
        newCols = Math.max(1, newCols);
        if (newRows == rows && newCols == cols) {
            return;
        }
        int shift = Math.max(0, cursorRow - (newRows - 1));
        for (int i = 0; i < shift; i++) {
            if (scrollbackLimit > 0) {
                scrollback.addLast(mainScreen[i]);
            }
        }
        trimScrollback();
        mainScreen = resizeScreen(mainScreen, shift, newRows, newCols);
        altScreen = resizeScreen(altScreen, altActive ? shift : 0, newRows, newCols);
        cursorRow = Math.max(0, Math.min(newRows - 1, cursorRow - shift));
        cursorCol = Math.min(cursorCol, newCols - 1);
        savedRow = Math.min(savedRow, newRows - 1);
        savedCol = Math.min(savedCol, newCols - 1);
        rows = newRows;
        cols = newCols;
        scrollTop = 0;
        scrollBottom = rows - 1;
        pendingWrap = false;
        resetTabStops();
    }

    private static Line[] resizeScreen(Line[] old, int shift, int newRows, int newCols) {
        Line[] screen = new Line[newRows];
        for (int r = 0; r < newRows; r++) {
            int from = r + shift;
            screen[r] = from < old.length ? old[from].resized(newCols) : new Line(newCols, COLOR_DEFAULT, COLOR_DEFAULT);
        }
        return screen;
    }

    /** Cells a code point takes: 0 for combining marks, 2 for East Asian wide and fullwidth. */
    public static int charWidth(int cp, boolean ambiguousWide) {
        if (cp == 0) {
            return 0;
        }
        int type = Character.getType(cp);
        if (type == Character.NON_SPACING_MARK || type == Character.ENCLOSING_MARK || type == Character.FORMAT
                || cp == 0x200b) {
            return 0;
        }
        if ((cp >= 0x1100 && cp <= 0x115f) || cp == 0x2329 || cp == 0x232a
                || (cp >= 0x2e80 && cp <= 0x303e) || (cp >= 0x3041 && cp <= 0x33ff)
                || (cp >= 0x3400 && cp <= 0x4dbf) || (cp >= 0x4e00 && cp <= 0x9fff)
                || (cp >= 0xa000 && cp <= 0xa4cf) || (cp >= 0xac00 && cp <= 0xd7a3)
                || (cp >= 0xf900 && cp <= 0xfaff) || (cp >= 0xfe30 && cp <= 0xfe4f)
                || (cp >= 0xff00 && cp <= 0xff60) || (cp >= 0xffe0 && cp <= 0xffe6)
                || (cp >= 0x1f300 && cp <= 0x1f64f) || (cp >= 0x1f900 && cp <= 0x1f9ff)
                || (cp >= 0x20000 && cp <= 0x3fffd)) {
            return 2;
        }
        if (ambiguousWide && ((cp >= 0x00a1 && cp <= 0x00ff && cp != 0x00a0) || (cp >= 0x2460 && cp <= 0x24e9)
                || (cp >= 0x2500 && cp <= 0x257f) || (cp >= 0x25a0 && cp <= 0x25ff)
                || (cp >= 0x0391 && cp <= 0x03c9) || (cp >= 0x0401 && cp <= 0x0451))) {
            return 2;
        }
        return 1;
    }
}
