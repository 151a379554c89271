/*
 * Renders a message object as indented text by reflection. printMessage finds the class's own
 * getters, has-methods and setters, decides which fields to show, and hands each one to
 * appendField. appendField writes one name and value per line, recursing into lists, maps, map
 * entries and nested messages with two more spaces of indent. Every field starts with a newline,
 * so the output begins with a line break, and fields appear sorted by getter name.
 */
package unnamed;

import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

public abstract class TextFormat {
    /**
     * An 80-space pool that appendIndent copies from in chunks rather than appending one space at
     * a time.
     */
    public static final char[] SPACES = new char[80];

    static {
        Arrays.fill(SPACES, ' ');
    }

    public static void appendIndent(int indent, StringBuilder sb) {
        // Example: an indent of 170 appends 80, 80 and then 10 spaces, while zero or a negative
        // indent appends nothing.
        while (indent > 0) {
            char[] spaces = SPACES;
            int length = spaces.length;
            if (indent <= length) {
                length = indent;
            }
            sb.append(spaces, 0, length);
            indent -= length;
        }
    }

    public static void appendField(StringBuilder sb, int indent, String name, Object value) {
        // Lists and maps repeat the same field name once per element, and each map entry then
        // prints as a key/value block.
        if (value instanceof List) {
            for (Object item : (List) value) {
                appendField(sb, indent, name, item);
            }
        } else if (value instanceof Map) {
            for (Map.Entry entry : (Set<Map.Entry>) ((Map) value).entrySet()) {
                appendField(sb, indent, name, entry);
            }
        } else {
            sb.append('\n');
            appendIndent(indent, sb);
            // The name goes from camelCase to snake_case, for example "fooBar" to "foo_bar" and
            // "URL" to "u_r_l". An empty name is written as is.
            if (!name.isEmpty()) {
                // camelCase to snake_case
                StringBuilder snakeName = new StringBuilder();
                snakeName.append(Character.toLowerCase(name.charAt(0)));
                for (int i = 1; i < name.length(); i++) {
                    char charAt = name.charAt(i);
                    if (Character.isUpperCase(charAt)) {
                        snakeName.append("_");
                    }
                    snakeName.append(Character.toLowerCase(charAt));
                }
                name = snakeName.toString();
            }
            sb.append(name);
            if (value instanceof String) {
                String text = (String) value;
                sb.append(": \"");
                int index = 0;
                boolean hasBackslash = false;
                boolean hasDoubleQuote = false;
                boolean hasSingleQuote = false;
                while (true) {
                    // Backslashes are doubled before quotes are escaped, so the backslashes added
                    // for quotes are not doubled again: a"b\ becomes a\"b\\.
                    if (index >= text.length()) {
                        if (hasBackslash) {
                            text = text.replace("\\", "\\\\");
                        }
                        if (hasSingleQuote) {
                            text = text.replace("'", "\\'");
                        }
                        if (hasDoubleQuote) {
                            text = text.replace("\"", "\\\"");
                        }
                        break;
                    }
                    char charAt = text.charAt(index);
                    // Any char outside printable ASCII stops the scan and replaces the whole
                    // string. In that case the quote and backslash replacements are not applied.
                    if (charAt < ' ' || charAt > '~') {
                        // non-printable text is written as escaped UTF-8 bytes
                        text = AppUtils.escapeBytes(text.getBytes(StandardCharsets.UTF_8));
                        break;
                    }
                    if (charAt == '\"') {
                        hasDoubleQuote = true;
                    } else if (charAt == '\'') {
                        hasSingleQuote = true;
                    } else if (charAt == '\\') {
                        hasBackslash = true;
                    }
                    index++;
                }
                sb.append(text);
                sb.append('\"');
            } else if (value instanceof ByteString) {
                sb.append(": \"");
                sb.append(AppUtils.escapeBytes(((ByteString) value).toByteArray()));
                sb.append('\"');
            } else if (value instanceof ProtoMessage) {
                sb.append(" {");
                // A nested message prints its fields two spaces deeper inside braces and closes on
                // its own line at the outer indent.
                printMessage((ProtoMessage) value, sb, indent + 2);
                sb.append("\n");
                appendIndent(indent, sb);
                sb.append("}");
            } else if (value instanceof Map.Entry) {
                sb.append(" {");
                Map.Entry entry = (Map.Entry) value;
                int innerIndent = indent + 2;
                appendField(sb, innerIndent, "key", entry.getKey());
                appendField(sb, innerIndent, "value", entry.getValue());
                sb.append("\n");
                appendIndent(indent, sb);
                sb.append("}");
            } else {
                // Anything else, such as numbers, booleans and enums, is written through
                // StringBuilder.append(Object).
                sb.append(": ");
                sb.append(value);
            }
        }
    }

    public static void printMessage(ProtoMessage protoMessage, StringBuilder sb, int indent) {
        HashSet setters = new HashSet<>();
        HashMap hasMethods = new HashMap<>();
        TreeMap getters = new TreeMap<>();
        // getDeclaredMethods returns only this class's own methods, none inherited. Setter names
        // are collected at any visibility and arity, while has- and get- methods must be public
        // and take no arguments.
        for (Method method : protoMessage.getClass().getDeclaredMethods()) {
            if (!Modifier.isStatic(method.getModifiers()) && method.getName().length() >= 3) {
                if (method.getName().startsWith("set")) {
                    setters.add(method.getName());
                } else if (Modifier.isPublic(method.getModifiers()) && method.getParameterTypes().length == 0) {
                    if (method.getName().startsWith("has")) {
                        hasMethods.put(method.getName(), method);
                    } else if (method.getName().startsWith("get")) {
                        getters.put(method.getName(), method);
                    }
                }
            }
        }
        for (Map.Entry entry : (Set<Map.Entry>) getters.entrySet()) {
            String fieldName = ((String) entry.getKey()).substring(3);
            // A getter named getXList (not getXOrBuilderList, and not plain getList) returning
            // java.util.List prints as a repeated field, with trimEnds(4, 0, …) cutting the List
            // suffix from the name.
            if (fieldName.endsWith("List") && !fieldName.endsWith("OrBuilderList") && !fieldName.equals("List")) {
                Method listGetter = (Method) entry.getValue();
                if (listGetter != null && listGetter.getReturnType().equals(List.class)) {
                    appendField(sb, indent, ColumnMapHelper.trimEnds(4, 0, fieldName), ProtoMessage.invokeMethod(listGetter, protoMessage));
                    continue;
                }
            }
            // A getXMap returning java.util.Map that is public and not @Deprecated prints the same
            // way with the Map suffix cut, each entry becoming a key/value block.
            if (fieldName.endsWith("Map") && !fieldName.equals("Map")) {
                Method mapGetter = (Method) entry.getValue();
                if (mapGetter != null && mapGetter.getReturnType().equals(Map.class) && !mapGetter.isAnnotationPresent(Deprecated.class) && Modifier.isPublic(mapGetter.getModifiers())) {
                    appendField(sb, indent, ColumnMapHelper.trimEnds(3, 0, fieldName), ProtoMessage.invokeMethod(mapGetter, protoMessage));
                    continue;
                }
            }
            // Fields with no matching setter are skipped, as is getXBytes whenever a getX getter
            // also exists.
            if (!setters.contains("set" + fieldName) || fieldName.endsWith("Bytes") && getters.containsKey("get" + fieldName.substring(0, fieldName.length() - 5))) {
                continue;
            }
            Method getter = (Method) entry.getValue();
            Method hasMethod = (Method) hasMethods.get("has" + fieldName);
            if (getter != null) {
                Object fieldValue = ProtoMessage.invokeMethod(getter, protoMessage);
                boolean present;
                if (hasMethod == null) {
                    // without a has-method, only non-default values are printed
                    present = true;
                    boolean isDefault;
                    // Defaults are false, 0, raw-zero float or double bits (so -0.0 still prints),
                    // the empty string, ByteString.EMPTY, a wrapper that is the same instance
                    // dynamicMethod(6) returns, and enum ordinal 0. Other types always count as
                    // present.
                    if (fieldValue instanceof Boolean) {
                        isDefault = !(Boolean) fieldValue;
                    } else if (fieldValue instanceof Integer) {
                        isDefault = ((Integer) fieldValue).intValue() == 0;
                    } else if (fieldValue instanceof Float) {
                        isDefault = Float.floatToRawIntBits(((Float) fieldValue).floatValue()) == 0;
                    } else if (fieldValue instanceof Double) {
                        isDefault = Double.doubleToRawLongBits(((Double) fieldValue).doubleValue()) == 0L;
                    } else if (fieldValue instanceof String) {
                        isDefault = fieldValue.equals("");
                    } else if (fieldValue instanceof ByteString) {
                        isDefault = fieldValue.equals(ByteString.EMPTY);
                    } else if (fieldValue instanceof ProtoWrapper) {
                        isDefault = fieldValue == (ProtoMessage) ((ProtoMessage) (ProtoWrapper) fieldValue).dynamicMethod(6);
                    } else {
                        isDefault = (fieldValue instanceof Enum) && ((Enum) fieldValue).ordinal() == 0;
                    }
                    if (isDefault) {
                        present = false;
                    }
                } else {
                    // With a has-method, its Boolean result alone decides, so an explicitly set
                    // default value is printed.
                    present = (Boolean) ProtoMessage.invokeMethod(hasMethod, protoMessage);
                }
                if (present) {
                    appendField(sb, indent, fieldName, fieldValue);
                }
            }
        }
        UnknownFieldSet unknownFieldSet = protoMessage.unknownFields;
        if (unknownFieldSet != null) {
            for (int i = 0; i < unknownFieldSet.count; i++) {
                // Unknown fields are named by tag >>> 3: tag 26, for example, prints under the
                // name 3.
                appendField(sb, indent, String.valueOf(unknownFieldSet.tags[i] >>> 3), unknownFieldSet.values[i]);
            }
        }
    }
}
