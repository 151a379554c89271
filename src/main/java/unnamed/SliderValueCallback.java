package unnamed;

import kotlin.Unit;

/**
 * A settings dialog's slider move (ErrorMessageContent2, kinds 4 to 6): puts the moved value in the
 * dialog's float state. (ErrorMessageContent2 names it SliderCallback, the name of another class,
 * the one over SliderState.)
 */
public final class SliderValueCallback implements ResultCallback3 {
    public final byte kind;
    public final CountHolder count;

    public SliderValueCallback(CountHolder count, byte kind) {
        this.kind = kind;
        this.count = count;
    }

    @Override
    public final Object invoke(Object obj) {
        this.count.setValue((Float) obj);
        return Unit.INSTANCE;
    }
}
