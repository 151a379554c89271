/*
 * Updates a slider's state from a callback argument chosen by kind. Kind 0 sets the offset from
 * the low 32 bits of a packed value relative to the origin; other kinds push an animation's
 * current progress.
 */
package unnamed;

public final class SliderCallback implements ResultCallback3 {
    public final byte kind;
    public final SliderState slider;

    public SliderCallback(SliderState sliderState, byte b) {
        this.kind = b;
        this.slider = sliderState;
    }

    @Override
    public final Object invoke(Object obj) {
        SliderState sliderState;
        switch (this.kind) {
            case (byte) 0:
                sliderState = this.slider;
                // The offset is the origin minus the low int: origin 50 with a low part of 30
                // gives offset 20.
                sliderState.offset = -(((int) (((ColorState) obj).packedValue & 4294967295L)) - sliderState.origin.getIntValue());
                break;
            default:
                this.slider.update(((Number) ((AnimScope) obj).progress.getValue()).floatValue());
                break;
        }
        return UnitHolder.INSTANCE;
    }
}
