package unnamed;

import kotlin.Unit;

/**
 * A custom toolbar key's action (ExtraKeys.KeyView): its value with the escapes resolved is sent;
 * a one-character value takes Ctrl/Alt as sendChar does.
 */
public final class CustomKeyLambda implements ValueProducer {
    private final ExtraKeys.KeyEntry entry;
    private final boolean ctrlActive;
    private final boolean altActive;
    private final CompositionLocalsHolder holder;

    public CustomKeyLambda(ExtraKeys.KeyEntry entry, boolean ctrlActive, boolean altActive, CompositionLocalsHolder holder) {
        this.entry = entry;
        this.ctrlActive = ctrlActive;
        this.altActive = altActive;
        this.holder = holder;
    }

    @Override
    public Object invoke() {
        String text = ExtraKeys.unescape(((ComposeContent) entry).value);
        if (text.length() == 1) {
            ExtraKeys.sendChar(text.charAt(0), ctrlActive, altActive, holder.onSendBytes);
        } else {
            holder.onSendBytes.invoke(text.getBytes(TextCharsets.DEFAULT));
        }
        return Unit.INSTANCE;
    }
}
