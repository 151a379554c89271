package unnamed;

import kotlin.Unit;

/** A toolbar key that sends its character (ExtraKeys.ItemKey), with the Ctrl and Alt of the bar as ExtraKeys.sendChar applies them. */
public final class CharKeyLambda implements ValueProducer {
    private final char character;
    private final boolean ctrlActive;
    private final boolean altActive;
    private final CompositionLocalsHolder holder;

    public CharKeyLambda(char character, boolean ctrlActive, boolean altActive, CompositionLocalsHolder holder) {
        this.character = character;
        this.ctrlActive = ctrlActive;
        this.altActive = altActive;
        this.holder = holder;
    }

    @Override
    public Object invoke() {
        ExtraKeys.sendChar(character, ctrlActive, altActive, holder.onSendBytes);
        return Unit.INSTANCE;
    }
}
