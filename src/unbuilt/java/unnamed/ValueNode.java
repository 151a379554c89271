/*
 * Node holding a value's text, style, an optional modifier and implicit flags on top of three
 * optional slots. toString renders "=VAL", then the primary, then the modifier only when neither
 * implicit flag is set, then a space, the style and the text after its code points are filtered.
 */
package unnamed;

import java.util.Objects;
import java.util.Optional;
import java.util.stream.Collectors;

public final class ValueNode extends OptionalPairBase {
    public final Optional modifier;
    public final ImplicitFlags flags;
    public final String text;
    public final ValueStyle valueType;

    public ValueNode (Optional primary, Optional _modifier, ImplicitFlags _flags, String _text, ValueStyle type, Optional secondary, Optional tertiary) {
        super(primary, secondary, tertiary);
        // modifier and valueType throw NullPointerException when null, while flags and text are
        // stored as given.
        modifier = Objects.requireNonNull(_modifier);
        flags = _flags;
        text = _text;
        valueType = Objects.requireNonNull(type);
    }

    @Override
    public int getCount () {return 7;}

    @Override
    public String toString () {
        var stringBuilder = new StringBuilder("=VAL");

        primary.ifPresent(new TextAppender(stringBuilder, (byte) 2));
        if (!flags.implicit && ! flags.implicitExtra)
            modifier.ifPresent(new TextAppender(stringBuilder, (byte) 3));

        return stringBuilder.append(" ").append(valueType.toString()).append((String) text.codePoints().filter(new CodePointFilter()).mapToObj(new CollectionFactory((byte) 2)).collect(Collectors.joining(""))).toString();
    }
}
