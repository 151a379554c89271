/*
 * Keeps a single ArrayList, commands, and every method appends to, reads or trims it. The kind
 * byte, fixed in the constructor, sets the initial capacity and whether the list is also exposed
 * as nodes (kind 3) or entries (kind 4). It also decides whether addCommand rejects null (kind 5).
 * The list constructor wraps a caller's list as kind 1. Step methods each append one node object,
 * so a path is simply the order of calls. snapshotCommands, removePairsByKey and addBoundedEntry
 * treat the same list as a set, as key/value pairs or as a bounded cache.
 */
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
 * Only the members whose names are built are here (the icons' path builder of kind 3 and the
 * list steps that need nothing more); the first commit's whole class waits in src/unbuilt.
 *
 * The meaning of commands depends on kind. Each method casts elements to its own type, so a list
 * only works with the methods that match what was put into it.
 */
public final class PathBuilder2 {
    // Selects which role this shared list holder plays
    public final byte kind;
    /**
     * The one backing list. The list constructor stores the caller's list itself, so adds made
     * here appear in it, and kind 7 leaves this null. nodes and entries are aliases rather than
     * copies, so they see every change.
     */
    public ArrayList commands;
    /** Kind 4 (OcrEngine's result cache): the CacheEntry list, the same list as commands. */
    public ArrayList entries;
    /** Kind 3 (an inlined icon's path): the path's nodes, the same list as commands. */
    public List nodes;

    public PathBuilder2(ArrayList arrayList) {
        this.kind = 1;
        this.commands = arrayList;
    }

    /**
     * Capacities are only starting sizes: 32 for kind 3, 256 for kind 4, the ArrayList default for
     * kind 6 and 20 for other kinds except 7. Kind 7 creates no list, and nodes and entries stay
     * null for every kind except 3 and 4.
     */
    public PathBuilder2(byte b) {
        this.kind = b;
        switch (this.kind) {
            case 3:
                this.commands = new ArrayList(32);
                this.nodes = this.commands;
                return;
            case 4:
                this.commands = new ArrayList(256);
                this.entries = this.commands;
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
     * Every kind gets a list with initial capacity i, and a negative i makes ArrayList throw
     * IllegalArgumentException. Kind matters only later, as in addCommand's null check for kind 5.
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

    /**
     * Appends obj's elements in order when obj is an array, a Collection, a plain Iterable or an
     * Iterator, leaving an Iterator exhausted. A null or an empty array changes nothing. Any other
     * type, including a String or a Map, throws UnsupportedOperationException.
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
        this.commands.add(new ArcToCommand(f, f2, 0.0f, false, z, f3, f4));
    }

    public final void addCommand(Object obj) {
        switch (this.kind) {
            // Only kind 5 rejects null (a set's contribution, as the start's registry adds them).
            // Other kinds store null as an element.
            case 5:
                if (obj == null) {
                    throw new NullPointerException("Set contributions cannot be null");
                }
                this.commands.add(obj);
                return;
            default:
                this.commands.add(obj);
                return;
        }
    }

    /**
     * Returns an unmodifiable set of the current elements: the shared empty set, a singleton, or a
     * HashSet copy for two or more. Duplicates collapse and order is lost, so [a, b, a] gives {a,
     * b}. The result does not follow later changes to the list.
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

    public final void addRect(float f, float f2, float f3, float f4) {
        this.commands.add(new RectCommand(f, f2, f3, f4));
    }

    public final void addRoundRect(float f, float f2, float f3, float f4) {
        this.commands.add(new PathNode.RelativeReflectiveCurveTo(f, f2, f3, f4));
    }

    // Entries are stored as key/value pairs; removes every pair whose key matches
    public final void removePairsByKey(String str) {
        ArrayList arrayList = this.commands;
        // Assumes each even index holds a String key followed by its value. After a match both are
        // removed and the next pair slides into index i, so i -= 2 cancels the loop's step and
        // that index is checked again. Example: removing key a from [A, 1, a, 2, B, 3] drops both
        // first pairs, ignoring case, and leaves [B, 3].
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

    /**
     * Synchronized on this builder, so concurrent calls to this method run one at a time; the
     * other methods here take no lock. It removes the elements that Utf8.removeAll selects with a
     * MultiCaseFunction built from ocrBbox. It then drops the oldest element at index 0 when 256
     * remain, so while only this method adds, the list stays oldest-first and never passes 256.
     */
    public final synchronized void addBoundedEntry(OcrBbox ocrBbox, byte[] bArr, String str, float f) {
        Utf8.removeAll(new MultiCaseFunction(ocrBbox, (byte) 21), this.commands);
        if (this.commands.size() >= 256) {
            this.commands.remove(0);
        }
        this.commands.add(new CacheEntry(ocrBbox, bArr, str, f));
    }

    // The names the inlined icons give the kind-3 path steps (Compose's PathBuilder steps).

    public final void moveTo(float x, float y) {
        // Each step call appends exactly one Compose PathNode and tracks no current point. Node
        // order is therefore call order, and relative nodes keep their deltas as given.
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

    public final void horizontalLineTo(float x) {
        this.commands.add(new PathNode.HorizontalTo(x));
    }

    public final void horizontalLineToRelative(float dx) {
        this.commands.add(new PathNode.RelativeHorizontalTo(dx));
    }

    public final void verticalLineTo(float y) {
        this.commands.add(new PathNode.VerticalTo(y));
    }

    public final void verticalLineToRelative(float dy) {
        this.commands.add(new PathNode.RelativeVerticalTo(dy));
    }

    /**
     * relativeCurveTo, relativeVerticalLineTo and relativeLineTo delegate to the Relative-suffixed
     * methods, so both spellings produce the same node type.
     */
    public final void relativeCurveTo(float dx1, float dy1, float dx2, float dy2, float dx3, float dy3) {
        curveToRelative(dx1, dy1, dx2, dy2, dx3, dy3);
    }

    public final void reflectiveCurveTo(float x1, float y1, float x2, float y2) {
        this.commands.add(new PathNode.ReflectiveCurveTo(x1, y1, x2, y2));
    }

    public final void relativeVerticalLineTo(float dy) {
        verticalLineToRelative(dy);
    }

    public final void relativeLineTo(float dx, float dy) {
        lineToRelative(dx, dy);
    }
}
