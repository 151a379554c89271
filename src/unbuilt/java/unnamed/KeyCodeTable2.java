/*
 * Builds two static tables, when the class loads, that map numeric key codes to key name strings.
 * codeNames covers base codes 1 through 88, with gaps, and is assembled through CharKeyMap and
 * MapPuts.putPair. extendedCodes gives second names for many of the same codes, plus 91 to 93. A
 * code found in both tables names a numpad key in codeNames and a navigation or right-hand
 * modifier key in extendedCodes, so the table that is read decides the name.
 */
package unnamed;

import java.util.Map;

public abstract class KeyCodeTable2 {
    public static final CharKeyMap codeNames;
    public static final Map extendedCodes;

    static {
        // Scan codes shared by the base table and the extended table
        Integer deleteCode = 83;
        Integer insertCode = 82;
        Integer pageDownCode = 81;
        Integer arrowDownCode = 80;
        Integer endCode = 79;
        Integer arrowRightCode = 77;
        Integer arrowLeftCode = 75;
        Integer pageUpCode = 73;
        Integer arrowUpCode = 72;
        Integer homeCode = 71;
        Integer altCode = 56;
        Integer slashCode = 53;
        Integer controlCode = 29;
        Integer enterCode = 28;

        CharKeyMap codes = new CharKeyMap();
        codes.put(1, "Escape");
        // i is incremented before the name is built. Codes 2 through 10 become Digit1 through
        // Digit9, and code 11, where i equals 10, becomes Digit0 through the modulo.
        int i = 0;
        while (i < 10) {
            Integer code = i + 2;
            i++;
            codes.put(code, "Digit" + i % 10);
        }
        MapPuts.putPair(12, codes, "Minus", 13, "Equal");
        MapPuts.putPair(14, codes, "Backspace", 15, "Tab");
        MapPuts.putPair(16, codes, "KeyQ", 17, "KeyW");
        MapPuts.putPair(18, codes, "KeyE", 19, "KeyR");
        MapPuts.putPair(20, codes, "KeyT", 21, "KeyY");
        MapPuts.putPair(22, codes, "KeyU", 23, "KeyI");
        MapPuts.putPair(24, codes, "KeyO", 25, "KeyP");
        MapPuts.putPair(26, codes, "BracketLeft", 27, "BracketRight");
        codes.put(enterCode, "Enter");
        codes.put(controlCode, "ControlLeft");
        codes.put(30, "KeyA");
        MapPuts.putPair(31, codes, "KeyS", 32, "KeyD");
        MapPuts.putPair(33, codes, "KeyF", 34, "KeyG");
        MapPuts.putPair(35, codes, "KeyH", 36, "KeyJ");
        MapPuts.putPair(37, codes, "KeyK", 38, "KeyL");
        MapPuts.putPair(39, codes, "Semicolon", 40, "Quote");
        MapPuts.putPair(41, codes, "Backquote", 42, "ShiftLeft");
        MapPuts.putPair(43, codes, "Backslash", 44, "KeyZ");
        MapPuts.putPair(45, codes, "KeyX", 46, "KeyC");
        MapPuts.putPair(47, codes, "KeyV", 48, "KeyB");
        MapPuts.putPair(49, codes, "KeyN", 50, "KeyM");
        MapPuts.putPair(51, codes, "Comma", 52, "Period");
        codes.put(slashCode, "Slash");
        codes.put(54, "ShiftRight");
        codes.put(55, "NumpadMultiply");
        codes.put(altCode, "AltLeft");
        MapPuts.putPair(57, codes, "Space", 58, "CapsLock");
        // Codes 59 to 68 map to F1 to F10, because f is incremented before the name is built. F11
        // and F12 sit apart at 87 and 88.
        int f = 0;
        while (f < 10) {
            Integer code = f + 59;
            f++;
            codes.put(code, "F" + f);
        }
        MapPuts.putPair(69, codes, "NumLock", 70, "ScrollLock");
        MapPuts.putPair(87, codes, "F11", 88, "F12");
        // Codes 84, 85, 89 and 90 are left without a base name.
        codes.put(86, "IntlBackslash");
        // Codes 71 to 83 get numpad names here. Those held in the shared variables reappear in
        // extendedCodes under navigation names: for example, 72 is Numpad8 here and ArrowUp there.
        // Codes 74, 76 and 78 exist only in this table.
        codes.put(homeCode, "Numpad7");
        codes.put(arrowUpCode, "Numpad8");
        codes.put(pageUpCode, "Numpad9");
        codes.put(74, "NumpadSubtract");
        codes.put(arrowLeftCode, "Numpad4");
        codes.put(76, "Numpad5");
        codes.put(arrowRightCode, "Numpad6");
        codes.put(78, "NumpadAdd");
        codes.put(endCode, "Numpad1");
        codes.put(arrowDownCode, "Numpad2");
        codes.put(pageDownCode, "Numpad3");
        codes.put(insertCode, "Numpad0");
        codes.put(deleteCode, "NumpadDecimal");
        codeNames = codes.build();

        // Codes 91 to 93 exist only in the extended table.
        Integer metaLeftCode = 91;
        Integer metaRightCode = 92;
        Integer contextMenuCode = 93;
        KeyValuePair[] extended = new KeyValuePair[]{
                new KeyValuePair(controlCode, "ControlRight"),
                new KeyValuePair(slashCode, "NumpadDivide"),
                new KeyValuePair(altCode, "AltRight"),
                new KeyValuePair(homeCode, "Home"),
                new KeyValuePair(arrowUpCode, "ArrowUp"),
                new KeyValuePair(pageUpCode, "PageUp"),
                new KeyValuePair(arrowLeftCode, "ArrowLeft"),
                new KeyValuePair(arrowRightCode, "ArrowRight"),
                new KeyValuePair(endCode, "End"),
                new KeyValuePair(arrowDownCode, "ArrowDown"),
                new KeyValuePair(pageDownCode, "PageDown"),
                new KeyValuePair(insertCode, "Insert"),
                new KeyValuePair(deleteCode, "Delete"),
                new KeyValuePair(metaLeftCode, "MetaLeft"),
                new KeyValuePair(metaRightCode, "MetaRight"),
                new KeyValuePair(contextMenuCode, "ContextMenu"),
                new KeyValuePair(enterCode, "NumpadEnter")
        };
        // The 17 pairs have distinct codes, so each one gives its own entry.
        extendedCodes = MapUtils.mapOf(extended);
    }
}
