package unnamed;

import androidx.compose.runtime.MutableState;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import android.view.KeyEvent;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * Translates key events into keysyms: key downs are recorded in the keymap and passed to the press handler,
 * key ups release the recorded keysyms through the send handler.
 */
public final class KeyEventHandler4 implements ResultCallback3 {
    public final RegistryHolder keymap;
    public final ResultCallback3 pressHandler;
    public final ResultCallback3 sendHandler;
    public final ValueProducer fallbackHandler;
    public final MutableState enabled;
    public final MutableState ctrlLatch;
    public final MutableState shiftLatch;
    public final MutableState altLatch;
    public final MutableState metaLatch;
    
    public KeyEventHandler4(RegistryHolder keymap, ResultCallback3 pressHandler,
                            ResultCallback3 sendHandler, ValueProducer fallbackHandler,
                            MutableState enabled, MutableState ctrlLatch,
                            MutableState shiftLatch, MutableState altLatch,
                            MutableState metaLatch) {
        
        this.keymap = keymap;
        this.pressHandler = pressHandler;
        this.sendHandler = sendHandler;
        this.fallbackHandler = fallbackHandler;
        this.enabled = enabled;
        this.ctrlLatch = ctrlLatch;
        this.shiftLatch = shiftLatch;
        this.altLatch = altLatch;
        this.metaLatch = metaLatch;
    }

    /**
     * The desktop screen's key input (MaterialUiKt.AnimatedPanelContent): the key callbacks come as states
     * holding the latest ones and are read at each key. This form has no enabled flag (keys are always
     * translated) and knows only whether any toolbar modifier is latched (modifiersLatched), which stands in
     * the meta latch: while one is latched no dead key composes. The screen hands it a typed character's
     * callback (onKeyDown, its typed-character slot) and a keysym's press-and-release (onKey), so a key's
     * keysym goes out when the key goes down: a printable one as its character, any other as the keysym;
     * the key up sends nothing more. The IME action, the text callback (onKeyUp) and the field's text belong
     * to the key input field.
     */
    public KeyEventHandler4(RegistryHolder keymap, MutableState modifiersLatched, MutableState onAction,
                            MutableState onKeyDown, MutableState onKeyUp, MutableState releaseModifiers,
                            MutableState onKey, MutableState textState) {
        this(keymap, key -> typed((Integer) key) != null ? ((Function1) onKeyDown.getValue()).invoke(typed((Integer) key))
                        : ((Function1) onKey.getValue()).invoke(key),
                key -> Boolean.TRUE,
                new ValueProducer() {
                    @Override
                    public Object produce() {
                        return ((Function0) releaseModifiers.getValue()).invoke();
                    }
                },
                MutableStateFactory.mutableStateOf(Boolean.FALSE), MutableStateFactory.mutableStateOf(Boolean.FALSE),
                MutableStateFactory.mutableStateOf(Boolean.FALSE), MutableStateFactory.mutableStateOf(Boolean.FALSE),
                modifiersLatched);
    }
    
    /** The character a keysym types: Latin-1's printable keysyms and Unicode keysyms (0x1000000 + code point) of the BMP; else null. */
    static Character typed(int keysym) {
        if ((keysym >= 0x20 && keysym <= 0x7e) || (keysym >= 0xa0 && keysym <= 0xff)) {
            return (char) keysym;
        }
        if (keysym >= 0x1000100 && keysym <= 0x100ffff && !Character.isSurrogate((char) (keysym - 0x1000000))) {
            return (char) (keysym - 0x1000000);
        }
        return null;
    }

    /**
     * Events are translated only while enabled holds false. Otherwise nothing is sent and false is
     * returned.
     */
    @Override
    public final Object invoke(Object o) {
        KeyEvent event = ((androidx.compose.ui.input.key.KeyEvent) o).getNativeKeyEvent();
        boolean isEnabled = (Boolean) enabled.getValue();
        boolean handled = false;
        if (!isEnabled) {
            boolean ctrl = ActionRunner2.isCtrlLatched(ctrlLatch) || (event.getMetaState() & KeyEvent.META_CTRL_MASK) != 0;
            // True only when bit 0x20 is set, bit 0x10 is clear, no latch is active, and no Ctrl
            // or Meta bit (0x77000) is set.
            boolean shiftLatchedOnly = (event.getMetaState() & 0x20) != 0 &&
                    (event.getMetaState() & 0x10) == 0 &&
                    !ActionRunner2.isShiftLatched(shiftLatch) &&
                    !ActionRunner2.isAltLatched(altLatch) &&
                    !ActionRunner2.isMetaLatched(metaLatch) &&
                    (event.getMetaState() & 0x77000) == 0;
            
            // The Ctrl and Meta bits are always cleared. The Alt bits (0x32) are cleared too
            // unless shiftLatchedOnly holds, so the mask is 0x77032 or 0x77000.
            int clearedMask = (shiftLatchedOnly ? 0 : 50) | 0x77000;
            int unicodeMetaState = ~clearedMask & event.getMetaState();
            // A set shiftLatch ORs in the Shift bit (1) before the character is looked up.
            unicodeMetaState = (((Boolean) shiftLatch.getValue()).booleanValue() ? 1 : 0) | unicodeMetaState;
            boolean hasExtraModifiers = ActionRunner2.isShiftLatched(shiftLatch) ||
                    ActionRunner2.isAltLatched(altLatch) ||
                    ActionRunner2.isMetaLatched(metaLatch) ||
                    (event.getMetaState() & 0x77000) != 0 ||
                    ((event.getMetaState() & 0x32) != 0 && !shiftLatchedOnly);
            
            int unicodeChar = event.getUnicodeChar(unicodeMetaState);
            
            // Code 2 is handled as a key down and code 1 as a key up. Any other code returns
            // false.
            int eventCode = ColorFactory.classify(event);
            ResultCallback3 sendHandler = this.sendHandler;
            RegistryHolder keymap = this.keymap;
            if (eventCode == 2) {
                // Key down.
                long keyCode = KeyCodes.fromNativeKeyCode(event.getKeyCode());
                DeadKeyState deadKeyHandler = keymap.deadKeyHandler;
                Map entries = keymap.entries;
                ResultCallback3 pressHandler = this.pressHandler;
                Integer androidKeysym = ActionRunner2.keysymFor(keyCode);
                if (androidKeysym != null) {
                    // Lock and modifier keysyms keep the pending dead key.
                    switch (androidKeysym) {
                        // X11 keysyms for Scroll_Lock, Num_Lock, Shift_L, Shift_R, Caps_Lock and
                        // Alt_R.
                        case 65300:
                        case 65407:
                        case 65505:
                        case 65506:
                        case 65509:
                        case 65514:
                            break;
                        default:
                            deadKeyHandler.pendingDeadChar = 0;
                            break;
                    }
                    // The keysyms are recorded per key code so the key up releases exactly what
                    // was pressed, even if the modifiers changed in between.
                    entries.put(new KeyId(keyCode), ListFactory.listOf(androidKeysym));
                    pressHandler.invoke(androidKeysym);
                    handled = true;
                } else {
                    // Dead-key composition runs only without extra modifiers. With them, any
                    // pending dead key is dropped.
                    if (!hasExtraModifiers) {
                        DeadKeyResult keyMapResult = deadKeyHandler.handleDeadKey(unicodeChar);
                        boolean resolved = keyMapResult.resolved;
                        List chars = keyMapResult.chars;
                        if (resolved) {
                            // A resolved empty result means the dead key was taken. An empty list
                            // is recorded so the key up sends nothing.
                            if (chars.isEmpty()) {
                                entries.put(new KeyId(keyCode), EmptyListHolder.INSTANCE);
                                handled = true;
                                return handled;
                            }
                            
                            // Map each resolved codepoint to a keysym; keep only those that have one.
                            ArrayList keysymsList = new ArrayList<>();
                            Iterator iterator = chars.iterator();
                            while (iterator.hasNext()) {
                                Integer keysym = ActionRunner2.keysymFromCodepoint(((Number) iterator.next()).intValue());
                                if (keysym != null) {
                                    keysymsList.add(keysym);
                                }
                            }
                            
                            if (!keysymsList.isEmpty()) {
                                // Every keysym but the last is pressed and sent. For [k1, k2] the
                                // calls are press k1, send k1, then press k2, which stays recorded
                                // until the key up.
                                for (Number number : (List<Number>) CollectionOps.reversed(keysymsList)) {
                                    int k = number.intValue();
                                    pressHandler.invoke(k);
                                    sendHandler.invoke(k);
                                }
                                int displayKeysym = ((Number) CollectionOps.last(keysymsList)).intValue();
                                entries.put(new KeyId(keyCode), ListFactory.listOf(displayKeysym));
                                pressHandler.invoke(displayKeysym);
                                handled = true;
                                return handled;
                            }
                        }
                    } else {
                        deadKeyHandler.pendingDeadChar = 0;
                    }
                    
                    // Also reached when no resolved codepoint has a keysym. Nothing is recorded
                    // when this returns null, and handled stays false.
                    Integer keyAssignment = ActionRunner2.resolveKeysym(unicodeChar, keyCode, ctrl);
                    if (keyAssignment != null) {
                        entries.put(new KeyId(keyCode), ListFactory.listOf(keyAssignment));
                        pressHandler.invoke(keyAssignment);
                        handled = true;
                    }
                }
            } else if (eventCode == 1) {
                // Key up.
                long keyCode = KeyCodes.fromNativeKeyCode(event.getKeyCode());
                ValueProducer fallbackFn = this.fallbackHandler;
                // The entry is removed so each recorded press is released only once; a repeated
                // key up finds nothing and resolves afresh.
                List assignedKeysyms = (List) keymap.entries.remove(new KeyId(keyCode));
                if (assignedKeysyms != null) {
                    if (!assignedKeysyms.isEmpty()) {
                        for (Number number : (List<Number>) assignedKeysyms) {
                            sendHandler.invoke(number.intValue());
                        }
                        
                        // Releasing anything but a lock or modifier keysym runs the fallback once.
                        if (!assignedKeysyms.isEmpty()) {
                            Iterator iterator = assignedKeysyms.iterator();
                            // The release skips a wider set than the key down: Control, Alt_L and
                            // the Super keys are skipped here too. The break makes the fallback
                            // run at most once.
                            search: while (iterator.hasNext()) {
                                int keysym = ((Number) iterator.next()).intValue();
                                if (keysym != 65300 && keysym != 65407) {
                                    switch (keysym) {
                                        case 65505:
                                        case 65506:
                                        case 65507:
                                        case 65508:
                                        case 65509:
                                            continue;
                                        default:
                                            switch (keysym) {
                                                case 65513:
                                                case 65514:
                                                case 65515:
                                                case 65516:
                                                    continue;
                                                default:
                                                    {
                                                        fallbackFn.produce();
                                                        break search;
                                                    }
                                            }
                                    }
                                }
                            }
                        }
                    }
                    handled = true;
                } else {
                    // Reached when no key down was recorded for this code. The key is resolved
                    // now, sent, and the fallback runs by the same rule.
                    Integer resolvedKeysym = ActionRunner2.resolveKeysym(unicodeChar, keyCode, ctrl);
                    if (resolvedKeysym != null) {
                        int keysym = resolvedKeysym;
                        sendHandler.invoke(resolvedKeysym);
                        if (keysym != 65300 && keysym != 65407) {
                            switch (keysym) {
                                case 65505:
                                case 65506:
                                case 65507:
                                case 65508:
                                case 65509:
                                    break;
                                default:
                                    switch (keysym) {
                                        case 65513:
                                        case 65514:
                                        case 65515:
                                        case 65516:
                                            break;
                                        default:
                                            {
                                                fallbackFn.produce();
                                                break;
                                            }
                                    }
                                    break;
                            }
                        }
                        handled = true;
                    }
                }
            }
        }
        return handled;
    }
}
