/*
 * Measure policy whose branch is fixed by classId. Id 0 sizes itself from the incoming constraints
 * and hands placement to an ApiRequestFactory; id 1 measures a slider's thumb and track and
 * positions them along the slider axis; other ids measure an optional text child and pad it to a
 * minimum height. Id 1 also writes its computed size into the slider state on every measure pass,
 * so that state changes as a side effect of measuring.
 */
package unnamed;

import java.util.List;

public final class SliderLayoutPolicy implements ScrollState {
    public final byte classId;
    /**
     * Read per branch: a SliderState for id 1, a TextSlot that may be null for the default branch;
     * id 0 does not read it.
     */
    public final Object params;

    public SliderLayoutPolicy(Object params, byte classId) {
        this.classId = classId;
        this.params = params;
    }

    @Override // unnamed.ScrollState
    public final ResizableItem measure(Measure measure, List list, long constraints) {
        byte id = this.classId;
        Object params = this.params;
        EmptyQuery emptyQuery = EmptyQuery.INSTANCE;
        switch (id) {
            case 0:
                // The layout's size comes from the constraints alone, not from any child's
                // measurement.
                return measure.layout(Constraints.widthOf(constraints), Constraints.heightOf(constraints), emptyQuery, new ApiRequestFactory(list, this, (byte) 26));
            case 1: {
                SliderState sliderState = (SliderState) params;
                int steps = sliderState.steps;
                float[] tickFractions = sliderState.tickFractions;
                Orientation orientation = sliderState.orientation;
                int size = list.size();
                for (int i = 0; i < size; i++) {
                    LayoutMeasurable thumbMeasurable = (LayoutMeasurable) list.get(i);
                    // The thumb is measured first because the track's constraints below are offset
                    // by the thumb's size; only the first THUMB child is used.
                    if (MaterialUiKt.getPrimitiveValue(thumbMeasurable) == SliderPart.THUMB) {
                        MeasureSpec thumb = thumbMeasurable.measure(constraints);
                        int size2 = list.size();
                        for (int i2 = 0; i2 < size2; i2++) {
                            LayoutMeasurable trackMeasurable = (LayoutMeasurable) list.get(i2);
                            if (MaterialUiKt.getPrimitiveValue(trackMeasurable) == SliderPart.TRACK) {
                                // Vertical sliders offset the track's constraints by minus the
                                // thumb height, horizontal ones by minus the thumb width, so thumb
                                // and track share the original bounds.
                                MeasureSpec track = trackMeasurable.measure(orientation == Orientation.Vertical ? Constraints.withBounds(ConstraintHelper.withOffset(0, -thumb.height, 1, constraints), 0, 0, 0, 0, 14) : Constraints.withBounds(ConstraintHelper.withOffset(-thumb.width, 0, 2, constraints), 0, 0, 0, 0, 11));
                                ValueBox thumbY = new ValueBox();
                                float fraction = sliderState.fraction();
                                tickFractions.getClass();
                                Float firstTick;
                                // With no ticks both end values compared below are null.
                                if (tickFractions.length == 0) {
                                    firstTick = null;
                                } else {
                                    firstTick = Float.valueOf(tickFractions[0]);
                                }
                                // True when the value sits on neither end tick.
                                boolean betweenEnds = !Objects2.sameValue(fraction, firstTick) && !Objects2.sameValue(fraction, tickFractions.length == 0 ? null : Float.valueOf(tickFractions[tickFractions.length - 1]));
                                int insetValue = track.get(StepSliderLayout.sliderState);
                                int inset;
                                // A MIN_VALUE result is replaced by an inset of zero.
                                if (insetValue == Integer.MIN_VALUE) {
                                    inset = 0;
                                } else {
                                    inset = insetValue;
                                }
                                int width;
                                int height;
                                int trackX;
                                int trackY;
                                int thumbX;
                                if (orientation == Orientation.Vertical) {
                                    width = Math.max(track.width, thumb.width);
                                    int thumbHeight = thumb.height;
                                    int trackHeight = track.height;
                                    height = thumbHeight + trackHeight;
                                    trackX = (width - track.width) / 2;
                                    // The track starts half a thumb down and the height adds the
                                    // whole thumb, so the thumb centre can reach both track ends.
                                    trackY = thumbHeight / 2;
                                    thumbX = (width - thumb.width) / 2;
                                    // Stepped sliders away from the end ticks place the thumb
                                    // within the track shortened by the inset on each side, e.g.
                                    // trackHeight 200, inset 10, fraction 0.5 gives roundToPx(180
                                    // × 0.5) + 10, about 100; otherwise it is trackHeight ×
                                    // fraction, so 0 and 1 hit the edges.
                                    thumbY.value = steps > 0 && betweenEnds ? IconSourceD.roundToPx((trackHeight - inset * 2) * fraction) + inset : IconSourceD.roundToPx(trackHeight * fraction);
                                } else {
                                    // Horizontal mirror of the vertical case: e.g. thumb width 20
                                    // and track width 200 give width 220 and trackX 10.
                                    width = thumb.width + track.width;
                                    height = Math.max(track.height, thumb.height);
                                    trackX = thumb.width / 2;
                                    trackY = (height - track.height) / 2;
                                    // Same inset rule as the vertical thumbY, applied along x.
                                    thumbX = steps > 0 && betweenEnds ? IconSourceD.roundToPx((track.width - inset * 2) * fraction) + inset : IconSourceD.roundToPx(track.width * fraction);
                                    thumbY.value = (height - thumb.height) / 2;
                                }
                                // Stores the overall measured width and height in the state before
                                // the layout is returned.
                                sliderState.horizontalTrackWidth.set(width);
                                sliderState.verticalTrackWidth.set(height);
                                return measure.layout(width, height, emptyQuery, new DrawPairAction(track, trackX, trackY, thumb, thumbX, thumbY));
                            }
                        }
                        // Thrown when a THUMB child exists but no TRACK child does; the outer
                        // throw covers a missing THUMB.
                        throw CodeHelpers.fromName("Collection contains no element matching the predicate.");
                    }
                }
                throw CodeHelpers.fromName("Collection contains no element matching the predicate.");
            }
            default: {
                MeasureSpec measureSpec;
                // A null slot skips measuring, so the size comes from padding alone.
                if ((TextSlot) params != null) {
                    int size3 = list.size();
                    int i3 = 0;
                    while (true) {
                        if (i3 >= size3) {
                            throw CodeHelpers.fromName("Collection contains no element matching the predicate.");
                        }
                        LayoutMeasurable measurable = (LayoutMeasurable) list.get(i3);
                        if (Objects2.valuesEqual(MaterialUiKt.getPrimitiveValue(measurable), "text")) {
                            // Only the first child tagged text is measured; a present slot with no
                            // such child throws above.
                            measureSpec = measurable.measure(Constraints.withBounds(constraints, 0, 0, 0, 0, 11));
                            break;
                        }
                        i3++;
                    }
                } else {
                    measureSpec = null;
                }
                int layoutWidth = Math.max(measureSpec != null ? measureSpec.width : 0, 0);
                int minHeight = measure.dpToRoundedPx(SpacingTokens.startPadding);
                int textHeight = 0 + (measureSpec != null ? measureSpec.height : 0);
                // Height is the larger of the start padding in dp and the bottom padding in sp
                // plus the text height; with no text it is the larger of the two paddings in
                // pixels.
                int layoutHeight = Math.max(minHeight, measure.spToRoundedPx(SpacingTokens.bottomPadding) + textHeight);
                // Both values are null without text; otherwise they are read from the measured
                // text by the two property keys for placement.
                Integer widthValue = measureSpec != null ? Integer.valueOf(measureSpec.get(PropertyKeys.widthKey)) : null;
                Integer heightValue = measureSpec != null ? Integer.valueOf(measureSpec.get(PropertyKeys.heightKey)) : null;
                return measure.layout(layoutWidth, layoutHeight, emptyQuery, new TextPlacement(measureSpec, null, measure, layoutWidth, layoutHeight, widthValue, heightValue));
            }
        }
    }
}
