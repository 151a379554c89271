/*
 * Slider callback whose behaviour is fixed by kind. Kind 0 splits a packed size into thumb widths.
 * Kind 1 passes a float through Floats.run with the range bounds and snaps it to a tick when steps
 * is positive. If the result differs from rawValue, it reports the change and returns true;
 * otherwise it returns false. Every other kind moves to 0 and cancels the drag.
 */
package unnamed;

public final class SliderStateUpdater implements ResultCallback3 {
    public final byte kind;
    public final SliderState state;

    public SliderStateUpdater(SliderState state, byte kind) {
        this.kind = kind;
        this.state = state;
    }

    @Override
    public final Object invoke(Object p1) {
        switch (kind) {
            case 0:
                ColorState size = (ColorState) p1;
                // The high 32 bits give the horizontal width and the low 32 bits the vertical one,
                // so packed 0x0000002800000010 gives 40 and 16.
                int width = (int) (size.packed >> 32);
                this.state.horizontalThumbWidth.update(width);

                this.state.verticalThumbWidth.update((int) (size.packed & 0xFFFFFFFFL));
                break;
            case 1:
                FloatRange range = this.state.valueRange;
                float end = range.endInclusive;
                float value = Floats.run(((Float) p1).floatValue(), range.start, end);
                int steps = this.state.steps;
                if (steps > 0) {
                    // Ticks 0 through tickCount inclusive are tried, so range 0..10 with steps 4
                    // gives ticks at 0, 2, 4, 6, 8 and 10.
                    int tickCount = steps + 1;
                    // This is false only when steps + 1 overflows, for example steps =
                    // Integer.MAX_VALUE, and then the value stays unsnapped.
                    if (tickCount >= 0) {
                        // Snap to the nearest tick.
                        float minDistance = Float.MAX_VALUE;
                        float closest = value;
                        int tick = 0;
                        while (true) {
                            float tickValue = AppUtils2.lerp(range.start, end, (float) tick / tickCount);
                            float diff = tickValue - value;
                            // Using <= lets a later tick win a tie: with the ticks above, value 5
                            // snaps to 6 rather than 4.
                            if (Math.abs(diff) <= minDistance) {
                                minDistance = Math.abs(diff);
                                closest = tickValue;
                            }

                            if (tick == tickCount) {
                                value = closest;
                                break;
                            }

                            tick++;
                        }
                    }
                }

                if (value != this.state.rawValue.getValue()) {
                    if (value != this.state.rawValue.getValue()) {
                        // When an onValueChange callback is set, it receives the value instead of
                        // the state being updated directly.
                        ResultCallback3 onValueChange = this.state.onValueChange;
                        if (onValueChange != null) {
                            onValueChange.invoke(value);
                        } else {
                            this.state.updateValue(value);
                        }
                    }

                    // onDone runs only when the value changed, after the change has been reported.
                    ValueProducer onDone = this.state.onDone;
                    if (onDone != null) {
                        onDone.produce();
                    }

                    return true;
                }

                return false;
            default:
                this.state.moveTo(0.0f);
                this.state.dragGesture.cancel();
                break;
        }

        return UnitHolder.INSTANCE;
    }
}
