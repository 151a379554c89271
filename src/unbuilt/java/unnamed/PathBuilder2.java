package unnamed;

import androidx.compose.ui.graphics.vector.PathNode;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.regex.Pattern;

/**
 * The meaning of commands depends on kind. Each method casts elements to its own type, so a list
 * only works with the methods that match what was put into it.
 */
public final class PathBuilder2 implements CommandSource {
    // Selects which role this shared list holder plays
    public final byte kind;
    public ArrayList commands;

    public PathBuilder2(ArrayList arrayList) {
        this.kind = 1;
        this.commands = arrayList;
    }

    /**
     * Kind 7 leaves commands null. Until a list is assigned, every method except appendMergedRects
     * throws NullPointerException.
     */
    public PathBuilder2(byte b) {
        this.kind = b;
        switch (this.kind) {
            case 3:
                this.commands = new ArrayList(32);
                return;
            case 4:
                this.commands = new ArrayList(256);
                return;
            case 6:
                this.commands = new ArrayList();
                return;
            case 7:
                return;
            default:
                this.commands = new ArrayList(20);
                return;
        }
    }

    /**
     * Every kind gets a list with initial capacity i, so kind only changes behaviour in later
     * calls such as addCommand.
     */
    public PathBuilder2(int i, byte b) {
        this.kind = b;
        switch (this.kind) {
            case 5:
                this.commands = new ArrayList(i);
                return;
            case 8:
                this.commands = new ArrayList(i);
                return;
            default:
                this.commands = new ArrayList(i);
                return;
        }
    }

    @Override
    public final Object sanitizeToolName(Object obj) {
        // Each run of characters outside letters, digits, '_' and '-' becomes one '_', and outer
        // underscores are trimmed. For example, "my tool!" becomes "my_tool_" and then "my_tool".
        // If nothing is left, the name is "tool".
        String str = ((ChatToolSpec) ((Pair2) obj).second).name;
        Pattern compile = Pattern.compile("[^a-zA-Z0-9_-]+");
        String replaceAll = compile.matcher(str).replaceAll("_");
        CharSequence trimmed = StringUtils.trimChar(replaceAll, '_');
        return trimmed.length() == 0 ? "tool" : trimmed;
    }

    @Override
    public final Iterator commandIterator() {
        switch (this.kind) {
            case 6:
                return this.commands.iterator();
            default:
                return this.commands.iterator();
        }
    }

    public final void addCommand(Object obj) {
        switch (this.kind) {
            // Only kind 5 rejects null. Other kinds store null as an element.
            case 5:
                if (obj != null) {
                    this.commands.add(obj);
                } else {
                    TinkKeyFunctions2.throwNullPointer("Set contributions cannot be null");
                }
                return;
            default:
                this.commands.add(obj);
                return;
        }
    }

    /**
     * An empty input leaves commands untouched, even when it is null. Only the last stored range
     * and the first incoming one can merge. Start 10 length 5 followed by start 15 length 3
     * becomes start 10 length 8, keeping the first range's line and column.
     */
    public final void appendMergedRects(List list) {
        if (list.isEmpty()) {
            return;
        }
        if (this.commands == null) {
            this.commands = new ArrayList();
        }
        if (this.commands.isEmpty()) {
            this.commands.addAll(list);
            return;
        }
        TextRange textRange = (TextRange) this.commands.get(this.commands.size() - 1);
        TextRange textRange2 = (TextRange) list.get(0);
        // Adjacent ranges are joined into one instead of being appended separately
        if (textRange.start + textRange.length == textRange2.start) {
            int i = textRange.start;
            int i2 = textRange.length;
            ArrayList arrayList = this.commands;
            TextRange textRange3 = new TextRange(textRange.line, textRange.column, i, i2 + textRange2.length);
            arrayList.set(arrayList.size() - 1, textRange3);
            this.commands.addAll(list.subList(1, list.size()));
        } else {
            this.commands.addAll(list);
        }
    }

    public final void appendAllLayers(List list) {
        Iterator it = list.iterator();
        while (it.hasNext()) {
            appendMergedRects(((RectLayer) it.next()).getRects());
        }
    }

    /**
     * Null adds nothing, and an empty array adds nothing. Collection is tested before Iterable so
     * that it takes the addAll path. Any other type throws.
     */
    public final void addSpread(Object obj) {
        ArrayList arrayList = this.commands;
        if (obj != null) {
            if (obj instanceof Object[]) {
                Object[] objArr = (Object[]) obj;
                if (objArr.length > 0) {
                    arrayList.ensureCapacity(arrayList.size() + objArr.length);
                    Collections.addAll(arrayList, objArr);
                    return;
                }
                return;
            }
            if (obj instanceof Collection) {
                arrayList.addAll((Collection) obj);
            } else if (obj instanceof Iterable) {
                for (Object obj2 : (Iterable) obj) {
                    arrayList.add(obj2);
                }
            } else if (obj instanceof Iterator) {
                Iterator it = (Iterator) obj;
                while (it.hasNext()) {
                    arrayList.add(it.next());
                }
            } else {
                throw new UnsupportedOperationException("Don't know how to spread " + obj.getClass());
            }
        }
    }

    public final void addArcTo(float f, float f2, float f3, float f4, boolean z) {
        // The arc's third value is always 0 and its first flag always false. Only the second flag
        // comes from the caller.
        this.commands.add(new ArcToCommand(f, f2, 0.0f, false, z, f3, f4));
    }

    /**
     * The returned set cannot be modified. Duplicates collapse and list order is not kept.
     */
    public final Set snapshotCommands() {
        ArrayList arrayList = this.commands;
        if (arrayList.isEmpty()) {
            return Collections.EMPTY_SET;
        }
        if (arrayList.size() != 1) {
            return Collections.unmodifiableSet(new HashSet(arrayList));
        }
        return Collections.singleton(arrayList.get(0));
    }

    public final void addClose() {
        this.commands.add(CloseCommand.INSTANCE);
    }

    public final void addCubicTo(float f, float f2, float f3, float f4, float f5, float f6) {
        this.commands.add(new CubicToCommand(f, f2, f3, f4, f5, f6));
    }

    public final void addQuadTo(float f, float f2, float f3, float f4, float f5, float f6) {
        this.commands.add(new PathNode.RelativeCurveTo(f, f2, f3, f4, f5, f6));
    }

    /**
     * Elements must be SlicedText. The contents are joined with '\n' and there is no trailing
     * newline.
     */
    public final String toText() {
        ArrayList arrayList = this.commands;
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < arrayList.size(); i++) {
            if (i != 0) {
                sb.append('\n');
            }
            sb.append(((SlicedText) arrayList.get(i)).content);
        }
        return sb.toString();
    }

    public final ArrayList collectRects() {
        ArrayList arrayList = new ArrayList();
        Iterator it = this.commands.iterator();
        while (it.hasNext()) {
            TextRange textRange = ((SlicedText) it.next()).range;
            if (textRange != null) {
                arrayList.add(textRange);
            }
        }
        return arrayList;
    }

    public final void addHorizontalLine(float f) {
        this.commands.add(new HorizontalLineCommand(f));
    }

    public final void addVerticalLine(float f) {
        this.commands.add(new VerticalLineCommand(f));
    }

    public final void addMoveTo(float f, float f2) {
        this.commands.add(new AbsMoveToCommand(f, f2));
    }

    public final void addLineTo(float f, float f2) {
        this.commands.add(new RelLineToCommand(f, f2));
    }

    public final void addRelLineTo(float f, float f2) {
        this.commands.add(new MoveToCommand(f, f2));
    }

    public final Object lastCommand() {
        return Concat.fromEnd(1, this.commands);
    }

    public final void addRaw(Object obj) {
        this.commands.add(obj);
    }

    /**
     * Entries selected by the MultiCaseFunction built from ocrBbox are removed before the new one
     * is added. When 256 entries remain, the oldest at index 0 is evicted.
     */
    public final synchronized void addBoundedEntry(OcrBbox ocrBbox, byte[] bArr, String str, float f) {
        Utf8.removeAll(new MultiCaseFunction(ocrBbox, (byte) 21), this.commands);
        if (this.commands.size() >= 256) {
            this.commands.remove(0);
        }
        this.commands.add(new CacheEntry(ocrBbox, bArr, str, f));
    }

    public final void addRect(float f, float f2, float f3, float f4) {
        this.commands.add(new RectCommand(f, f2, f3, f4));
    }

    public final void addRoundRect(float f, float f2, float f3, float f4) {
        this.commands.add(new PathNode.RelativeReflectiveCurveTo(f, f2, f3, f4));
    }

    // Entries are stored as key/value pairs; removes every pair whose key matches
    public final void removePairsByKey(String str) {
        ArrayList arrayList = this.commands;
        // Keys sit at even indices with their values right after them, so the list must have even
        // length. After removing a pair, i -= 2 makes the loop recheck the same index, which now
        // holds the next key. Keys are compared ignoring case.
        for (int i = 0; i < arrayList.size(); i += 2) {
            if (str.equalsIgnoreCase((String) arrayList.get(i))) {
                arrayList.remove(i);
                arrayList.remove(i);
                i -= 2;
            }
        }
    }

    public final void addHorizontalStep(float f) {
        this.commands.add(new HorizontalStepCommand(f));
    }

    public final void addVerticalStep(float f) {
        this.commands.add(new PathNode.RelativeVerticalTo(f));
    }

    // The names the inlined icons give the kind-3 path steps (Compose's PathBuilder steps).

    public final void moveTo(float x, float y) {
        this.commands.add(new PathNode.MoveTo(x, y));
    }

    public final void lineTo(float x, float y) {
        this.commands.add(new PathNode.LineTo(x, y));
    }

    public final void lineToRelative(float dx, float dy) {
        this.commands.add(new PathNode.RelativeLineTo(dx, dy));
    }

    public final void curveTo(float x1, float y1, float x2, float y2, float x3, float y3) {
        this.commands.add(new PathNode.CurveTo(x1, y1, x2, y2, x3, y3));
    }

    public final void curveToRelative(float dx1, float dy1, float dx2, float dy2, float dx3, float dy3) {
        this.commands.add(new PathNode.RelativeCurveTo(dx1, dy1, dx2, dy2, dx3, dy3));
    }

    public final void close() {
        this.commands.add(PathNode.Close.INSTANCE);
    }
}
