/*
 * Builds pretty-printed JSON text into a caller-supplied StringBuilder. obj and arr write the
 * opening bracket and run the caller's block against a fresh ObjScope or ArrScope, then write the
 * closing bracket. Each scope counts its entries to decide where commas go, and writes every entry
 * on its own line at the parent indent plus two. Nested values are written by a new JsonWriter on
 * the same builder at the child indent, so their closing bracket lines up with the key or element
 * that opened them. All string keys and values go through the Companion's escaping routine.
 */
package sh.haven.core.local.proot;

import kotlin.jvm.internal.DefaultConstructorMarker;
import unnamed.StringUtils;
import unnamed.HexParser;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.text.CharsKt;

/**
 * Tiny scope-based JSON emitter. Enforces balanced quotes/braces by
 * routing writes through typed frames; no lower-level push/pop.
 *
 * Output is always pretty-printed (2-space indent).
 */
public final class JsonWriter {
    public static final Companion Companion = new Companion(null);
    /**
     * Shared by this writer and every scope it creates; nested writers append to the same builder
     * rather than returning fragments.
     */
    private final StringBuilder sb;
    /**
     * Column of this writer's closing bracket; entries sit two columns deeper.
     */
    private final int indent;

    public JsonWriter(StringBuilder sb, int indent) {
        this.sb = sb;
        this.indent = indent;
    }

    public JsonWriter(StringBuilder sb) {
        this(sb, 0);
    }

    // Default-argument bridge: bit 2 of mask means indent was omitted (defaults to 0).
    public JsonWriter(StringBuilder sb, int indent, int mask, DefaultConstructorMarker marker) {
        this(sb, (mask & 2) != 0 ? 0 : indent);
    }

    /**
     * The block must write its fields through the given scope only, since the closing brace is
     * appended right after it returns.
     */
    public final void obj(Function1<? super ObjScope, Unit> block) {
        sb.append('{');
        ObjScope frame = new ObjScope(indent + 2);
        block.invoke(frame);
        // An empty block yields "{}" with no line break; with one int field "a" = 1 at indent 0
        // the output is "{", newline, two spaces, "\"a\": 1", newline, "}".
        if (frame.getCount() > 0) {
            sb.append('\n').append(HexParser.repeat(indent, " "));
        }
        sb.append('}');
    }

    public final void arr(Function1<? super ArrScope, Unit> block) {
        sb.append('[');
        ArrScope frame = new ArrScope(indent + 2);
        block.invoke(frame);
        if (frame.getCount() > 0) {
            sb.append('\n').append(HexParser.repeat(indent, " "));
        }
        sb.append(']');
    }

    /**
     * Inner class, so every field call writes to the enclosing writer's builder.
     */
    public final class ObjScope {
        /**
         * Number of entries written so far; the outer writer reads it after the block to choose
         * between "{}" and a multi-line close.
         */
        private int count;
        private final int childIndent;

        public ObjScope(int childIndent) {
            this.childIndent = childIndent;
        }

        public final void field(String key, String value) {
            prefix(key);
            JsonWriter.Companion.writeJsonString(sb, value);
        }

        public final void field(String key, int value) {
            prefix(key);
            sb.append(value);
        }

        public final void field(String key, float value) {
            prefix(key);
            sb.append(String.valueOf(value));
        }

        public final void field(String key, boolean value) {
            prefix(key);
            sb.append(value);
        }

        public final void fieldArray(String key, Function1<? super ArrScope, Unit> block) {
            prefix(key);
            // The nested writer's indent is this scope's child indent, so the array's closing
            // bracket lands under its key.
            new JsonWriter(sb, childIndent).arr(block);
        }

        public final void fieldObj(String key, Function1<? super ObjScope, Unit> block) {
            prefix(key);
            new JsonWriter(sb, childIndent).obj(block);
        }

        private void prefix(String key) {
            // Post-increment: the first entry sees 0 and gets no leading comma, and every later
            // entry is preceded by one.
            if (count++ > 0) {
                sb.append(',');
            }
            sb.append('\n').append(HexParser.repeat(childIndent, " "));
            JsonWriter.Companion.writeJsonString(sb, key);
            sb.append(": ");
        }

        public final int getCount() {
            return count;
        }
    }

    /**
     * Same comma and indent rules as ObjScope, without keys.
     */
    public final class ArrScope {
        private int count;
        private final int childIndent;

        public ArrScope(int childIndent) {
            this.childIndent = childIndent;
        }

        public final void element(String value) {
            prefix();
            JsonWriter.Companion.writeJsonString(sb, value);
        }

        public final void elementObj(Function1<? super ObjScope, Unit> block) {
            prefix();
            new JsonWriter(sb, childIndent).obj(block);
        }

        private void prefix() {
            if (count++ > 0) {
                sb.append(',');
            }
            sb.append('\n').append(HexParser.repeat(childIndent, " "));
        }

        public final int getCount() {
            return count;
        }
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        /**
         * Wraps s in double quotes, escaping quote, backslash and the named control characters
         * with two-character escapes; all other characters pass through unchanged.
         */
        private void writeJsonString(StringBuilder sb, String s) {
            sb.append('"');
            for (int i = 0; i < s.length(); i++) {
                char c = s.charAt(i);
                switch (c) {
                    case '"':
                        sb.append("\\\"");
                        break;
                    case '\\':
                        sb.append("\\\\");
                        break;
                    case '\b':
                        sb.append("\\b");
                        break;
                    case '\f':
                        sb.append("\\f");
                        break;
                    case '\n':
                        sb.append("\\n");
                        break;
                    case '\r':
                        sb.append("\\r");
                        break;
                    case '\t':
                        sb.append("\\t");
                        break;
                    default:
                        if (c < ' ') {
                            sb.append("\\u");
                            CharsKt.checkRadix(16);
                            String hex = Integer.toString(c, 16);
                            sb.append(StringUtils.padStart(4, hex));
                        } else {
                            sb.append(c);
                        }
                        break;
                }
            }
            sb.append('"');
        }
    }
}
