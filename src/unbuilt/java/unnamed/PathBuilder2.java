/*
 * Holds one ArrayList chosen by the kind byte and serves it through CommandSource, along with
 * helpers for specific element types. TextRange lists merge a range that touches the previous last
 * range, SlicedText lists read back as joined text or as ranges, and tool-spec names are cleaned
 * up. Each helper casts elements to its own type.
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

public final class PathBuilder2 implements CommandSource {
    // Selects which role this shared list holder plays
    public final byte kind;
    public ArrayList commands;

    public PathBuilder2(ArrayList arrayList) {
        this.kind = 1;
        this.commands = arrayList;
    }

    /**
     * Capacities match the kind: 32, 256, the default for kind 6, or 20 otherwise. Kind 7 leaves
     * commands null, and only appendMergedRects replaces that with a new list.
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
     * Expects obj to be a Pair2 whose second value is a ChatToolSpec. Each run of characters
     * outside letters, digits, '_' and '-' becomes one '_', then StringUtils.trimChar strips '_'
     * from the ends. So 'get weather!' gives get_weather, while '!!' trims to empty and gives
     * tool.
     */
    @Override
    public final Object sanitizeToolName(Object obj) {
        String str = ((ChatToolSpec) ((Pair2) obj).second).name;
        Pattern compile = Pattern.compile("[^a-zA-Z0-9_-]+");
        String replaceAll = compile.matcher(str).replaceAll("_");
        CharSequence trimmed = StringUtils.trimChar(replaceAll, '_');
        return trimmed.length() == 0 ? "tool" : trimmed;
    }

    /**
     * Returns the live list's iterator for every kind. ArrayList iterators are fail-fast, so
     * adding while iterating throws ConcurrentModificationException.
     */
    @Override
    public final Iterator commandIterator() {
        switch (this.kind) {
            case 6:
                return this.commands.iterator();
            default:
                return this.commands.iterator();
        }
    }

    /**
     * Kind 5 hands a null to TinkKeyFunctions2.throwNullPointer instead of storing it; every other
     * kind stores any value, null included.
     */
    public final void addCommand(Object obj) {
        switch (this.kind) {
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
     * Empty input changes nothing, and only the boundary between stored and new ranges is merged.
     * If the stored last range ends where the new first begins, one range with the old line,
     * column and start and the summed length replaces it. Example: last start 10 length 5 and
     * first start 15 length 3 become start 10 length 8, followed by the rest of list.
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

    /**
     * Layers are fed in order, so a range ending one layer can merge with the first range of the
     * next.
     */
    public final void appendAllLayers(List list) {
        Iterator it = list.iterator();
        while (it.hasNext()) {
            appendMergedRects(((RectLayer) it.next()).getRects());
        }
    }

    /**
     * Joins each SlicedText's content with '\n' and no trailing newline; an empty list gives the
     * empty string.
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

    /**
     * Copies the SlicedText ranges in order into a new list, skipping null ranges and merging
     * nothing.
     */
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

    // The names the inlined icons give the kind-3 path steps (Compose's PathBuilder steps).

}
