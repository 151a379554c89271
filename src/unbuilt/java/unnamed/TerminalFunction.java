/*
 * A one-argument function whose behaviour kind chooses, and kind is fixed at construction. Kinds 0
 * to 2 pass the argument to terminal library calls. Kinds 3 to 7 and 10 negate an Integer. Kinds
 * 13 to 18 turn cursor moves in a TextEditSession into OffsetRange deltas. Kind 19 rebuilds a
 * ScrollCoordinator from a saved list, and kind 26 splits a styled request in two. Other kinds
 * only check or ignore their argument, write a default key, wrap a text block's lines, or
 * normalize OCR text.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

import org.talrelix.terminal.TerminalDimensions;
import org.talrelix.terminal.TerminalKt;
import org.talrelix.terminal.TerminalLine;
import org.talrelix.terminal.TerminalNative;
import androidx.compose.ui.text.TextLayoutResult;
import androidx.compose.ui.text.TextLinkStyles;

public final class TerminalFunction implements ResultCallback3 {
    /**
     * Values outside 0 to 28 all go to the default branch, which treats the argument as an
     * OcrLine.
     */
    public final byte kind;

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                return TerminalKt.l((String) obj);
            case 1: {
                MirrorSource line = (MirrorSource) obj;
                return TerminalLine.a(line);
            }
            case 2: {
                String version = (String) obj;
                return TerminalNative.Companion.a(version);
            }
            case 3:
            case 4:
            case 5:
            case 6:
            case 7:
            case 10:
                // Plain negation, so 4 becomes -4, while Integer.MIN_VALUE overflows and stays
                // Integer.MIN_VALUE.
                return -((Integer) obj).intValue();
            // Kinds 8, 9 and 11 only dereference the argument: a null throws NullPointerException,
            // and anything else gives Unit.
            case 8:
                ((String) obj).getClass();
                return UnitHolder.INSTANCE;
            case 9:
                ((String) obj).getClass();
                return UnitHolder.INSTANCE;
            case 11:
                ((TerminalDimensions) obj).getClass();
                return UnitHolder.INSTANCE;
            // The argument is unboxed only to fail on null, and JobHelper.INSTANCE is returned
            // whatever the number is.
            case 12:
                ((Integer) obj).intValue();
                return JobHelper.INSTANCE;
            case 13: {
                TextEditSession p = (TextEditSession) obj;
                String str = p.currentLine.text;
                long o = p.selection;
                int empty = SelectionEquality.EMPTY;
                // The low 32 bits of the packed selection serve as the cursor offset.
                int i2 = (int) (o & 4294967295L);
                int i3 = -1;
                // At cursor 0 there is no previous character, so the result stays null. Otherwise
                // the boundary comes from the BoundaryHelper if one is current, and from stepping
                // back one code point if the helper is missing or gives a negative offset.
                if (i2 > 0) {
                    BoundaryHelper locale = FilledIconCache.current();
                    if (locale == null) {
                        if (i2 > 0) {
                            i3 = Character.offsetByCodePoints(str, i2, -1);
                        }
                    } else {
                        i3 = locale.findOffset(i2 - 1, str);
                        if (i3 < 0 && i2 > 0) {
                            i3 = Character.offsetByCodePoints(str, i2, -1);
                        }
                    }
                }
                // Gives how many chars to remove before the cursor. For "ab" followed by one
                // surrogate-pair emoji, cursor 4 with no helper steps back to offset 2, which
                // gives OffsetRange(2, 0).
                OffsetRange offsetRange = i3 != -1 ? new OffsetRange((int) ((p.selection & 4294967295L) - i3), 0) : null;
                return offsetRange;
            }
            case 14: {
                TextEditSession p2 = (TextEditSession) obj;
                String text = p2.currentLine.text;
                long selection = p2.selection;
                int empty = SelectionEquality.EMPTY;
                // The next boundary is searched from the cursor; -1 means none was found and gives
                // null. For example cursor 3 and boundary 5 give OffsetRange(0, 2).
                int findNextBoundary = FilledIconCache.indexOfBoundary((int) (selection & 4294967295L), text);
                OffsetRange offsetRange = null;
                if (findNextBoundary != -1) {
                    offsetRange = new OffsetRange(0, findNextBoundary - ((int) (p2.selection & 4294967295L)));
                }
                return offsetRange;
            }
            case 15: {
                TextEditSession session = (TextEditSession) obj;
                // Kinds 15 to 18 follow one pattern: a null boundary gives null. A previous
                // boundary b gives (cursor - b, 0) and a next boundary gives (0, b - cursor), so
                // cursor 10 and a previous boundary of 4 give (6, 0).
                Number number = session.previousBoundary();
                OffsetRange offsetRange = null;
                if (number != null) {
                    int intValue = number.intValue();
                    long selection = session.selection;
                    int empty = SelectionEquality.EMPTY;
                    offsetRange = new OffsetRange((int) (4294967295L & selection) - intValue, 0);
                }
                return offsetRange;
            }
            case 16: {
                TextEditSession session = (TextEditSession) obj;
                Number number = session.nextBoundary();
                OffsetRange offsetRange = null;
                if (number != null) {
                    int intValue = number.intValue();
                    long selection = session.selection;
                    int empty = SelectionEquality.EMPTY;
                    offsetRange = new OffsetRange(0, intValue - (int) (4294967295L & selection));
                }
                return offsetRange;
            }
            case 17: {
                TextEditSession session = (TextEditSession) obj;
                Number number = session.previousLineBoundary();
                OffsetRange offsetRange = null;
                if (number != null) {
                    int intValue = number.intValue();
                    long selection = session.selection;
                    int empty = SelectionEquality.EMPTY;
                    offsetRange = new OffsetRange((int) (4294967295L & selection) - intValue, 0);
                }
                return offsetRange;
            }
            case 18: {
                TextEditSession session = (TextEditSession) obj;
                Number number = session.nextLineBoundary();
                OffsetRange offsetRange = null;
                if (number != null) {
                    int intValue = number.intValue();
                    long selection = session.selection;
                    int empty = SelectionEquality.EMPTY;
                    offsetRange = new OffsetRange(0, intValue - (int) (4294967295L & selection));
                }
                return offsetRange;
            }
            case 19: {
                // Expects at least two entries: index 0 a Float position and index 1 a Boolean
                // that picks Vertical when true. A shorter list or a null entry throws.
                List restored = (List) obj;
                Object saver = ScrollCoordinator.saver;
                Object vertical = restored.get(1);
                vertical.getClass();
                Orientation orientation = ((Boolean) vertical).booleanValue() ? Orientation.Vertical : Orientation.Horizontal;
                Object position = restored.get(0);
                position.getClass();
                float floatValue = (Float) position;
                return new ScrollCoordinator(orientation, floatValue);
            }
            // Kinds 20 to 25 ignore their argument apart from the cast, which throws
            // ClassCastException for a non-null argument of the wrong type, and they return Unit.
            case 20: {
                LogRecord record = (LogRecord) obj;
                return UnitHolder.INSTANCE;
            }
            case 21: {
                List e = (List) obj;
                return UnitHolder.INSTANCE;
            }
            case 22: {
                EditableText line3 = (EditableText) obj;
                return UnitHolder.INSTANCE;
            }
            case 23: {
                List e2 = (List) obj;
                return UnitHolder.INSTANCE;
            }
            case 24: {
                EditableText line4 = (EditableText) obj;
                return UnitHolder.INSTANCE;
            }
            case 25: {
                TextLayoutResult nullValue = (TextLayoutResult) obj;
                return UnitHolder.INSTANCE;
            }
            case 26: {
                RequestHolder request = (RequestHolder) obj;
                Object payload = request.payload;
                if (payload instanceof SourcePair) {
                    TextLinkStyles secondary = ((SourcePair) payload).getSecondary();
                    // A second request is made only when the payload is a SourcePair whose
                    // secondary styles set at least one of spec, label, hint or extra.
                    if (secondary != null && (secondary.spec != null || secondary.label != null || secondary.hint != null || secondary.extra != null)) {
                        Object payload3 = request.payload;
                        payload3.getClass();
                        TextLinkStyles secondary2 = ((SourcePair) payload3).getSecondary();
                        PartSpec p7;
                        // With no spec the added request carries a PartSpec built from zero and
                        // null arguments.
                        if (secondary2 == null || (p7 = secondary2.spec) == null) {
                            p7 = new PartSpec(0L, 0L, null, null, null, null, null, 0L, null, null, null, 0L, null, null, 65535);
                        }
                        RequestHolder[] requests = new RequestHolder[2];
                        int first = request.first;
                        int second = request.second;
                        requests[0] = request;
                        // The added request covers the same first and second range as the
                        // original, which stays first in the list.
                        requests[1] = new RequestHolder(p7, first, second);
                        return ListUtils.listOf(requests);
                    }
                }
                // Every other payload yields a one-element list holding the request unchanged.
                return ListUtils.listOf(new RequestHolder[]{request});
            }
            case 27: {
                EntityWriter p10 = (EntityWriter) obj;
                // Writes Unit under ArgumentKeys.DEFAULT_KEY.
                p10.write(ArgumentKeys.DEFAULT_KEY, UnitHolder.INSTANCE);
                return UnitHolder.INSTANCE;
            }
            case 28: {
                ArrayList lines = ((TextBlock) obj).lines;
                // Wraps the block's lines list in MultiSourceIterable2 with tag 1.
                return new MultiSourceIterable2(lines, (byte) 1);
            }
            default: {
                OcrLine p12 = (OcrLine) obj;
                // The OCR line text goes through StringUtils.normalizeWhitespace, and its result
                // is turned into a String.
                return StringUtils.normalizeWhitespace(p12.text).toString();
            }
        }
    }

    public TerminalFunction(byte b) {
        this.kind = b;
    }
}
