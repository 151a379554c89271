/*
 * Dispatches on kind. Kinds 0 to 3 forward a captured label, a content lambda and an extra object,
 * plus margin, to a settings composable, while kind 4 is a drag handler that moves two offset
 * states within bounds set by a measured size. The same three Object fields carry different types
 * per kind, so each constructor must pair its kind with the casts in invoke. In the composable
 * kinds the caller's change mask is only null-checked, and a fixed mask from CharUtils.updateFlags
 * is passed on instead.
 */
package unnamed;

import androidx.compose.ui.input.pointer.PointerInputChange;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.Composer;
import android.graphics.Bitmap;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class DispatchingLambda implements Function2 {
    /**
     * The MutableState constructor sets 4 and the two typed constructors set 1 and 3; the general
     * constructor takes kind as given.
     */
    public final byte kind;
    /**
     * Passed to the composable for kinds 0 to 3; for kind 4 it is the inset subtracted from each
     * dimension of the measured size.
     */
    public final float margin;
    public final Object first;
    public final Object second;
    public final Object third;

    public DispatchingLambda(float margin, MutableState first, MutableState second, MutableState third) {
        this.kind = 4;
        this.margin = margin;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        byte kind = this.kind;
        Unit unit = Unit.INSTANCE;
        Object third = this.third;
        Object second = this.second;
        Object first = this.first;
        switch (kind) {
            case 0: {
                String label = (String)first;
                Function1 content = (Function1)second;
                Function1 trailing = (Function1)third;
                Composer comp = (Composer)composer;
                ((Integer)changed).getClass();
                int bits = CharUtils.updateFlags(1);
                DeviceSettingsScreens.showResolutionOption(label, this.margin, content, trailing, comp, bits);
                return unit;
            }
            case 1: {
                String label = (String)first;
                FloatRange range = (FloatRange)third;
                Function1 content = (Function1)second;
                Composer comp = (Composer)composer;
                ((Integer)changed).getClass();
                int bits = CharUtils.updateFlags(7);
                CommonUtils.SliderRow(label, this.margin, range, content, comp, bits);
                return unit;
            }
            case 2: {
                Bitmap bitmap = (Bitmap)first;
                Function1 content = (Function1)second;
                Modifier modifier = (Modifier)third;
                Composer comp = (Composer)composer;
                ((Integer)changed).getClass();
                int bits = CharUtils.updateFlags(385);
                CoreHelpers.showBitmap(bitmap, this.margin, content, modifier, comp, bits);
                return unit;
            }
            case 3: {
                String label = (String)first;
                ChoiceEnum choice = (ChoiceEnum)third;
                Function1 onSelect = (Function1)second;
                Composer comp = (Composer)composer;
                ((Integer)changed).getClass();
                int bits = CharUtils.updateFlags(1);
                ComposeHelpers.ChoiceRadioGroup(label, choice, onSelect, this.margin, comp, bits);
                return unit;
            }
            // Here the two arguments are a pointer change and a packed Offset, not a composer and
            // a mask, and the change is consumed before the offsets move.
            default: {
                StateHolder2 holder = (MutableState)first;
                MutableState offsetX = (MutableState)second;
                MutableState offsetY = (MutableState)third;
                PointerInputChange pointerInput = (PointerInputChange)composer;
                Offset offset = Offset.from(changed);
                pointerInput.getClass();
                pointerInput.consume();
                // The size's high 32 bits hold an integer width and its low 32 bits an integer
                // height, while the Offset's two halves are float bit patterns.
                float width = (int)(((ColorState)holder.getValue()).packedXY >> 32);
                float inset = this.margin;
                float widthOverflow = width - inset;
                // x may move only between -(width - margin) and 0: width 1200 with margin 1000
                // gives minX -200, so an offsetX of -180 dragged by -50 ends at -200.
                float minX = -(widthOverflow < 0.0F ? 0.0F : widthOverflow);
                float heightOverflow = (int)(((ColorState)holder.getValue()).packedXY & 0xFFFFFFFFL) - inset;
                // y may move only between 0 and height - margin; a height below the margin gives
                // maxY 0 and pins offsetY at 0.
                float maxY = heightOverflow < 0.0F ? 0.0F : heightOverflow;
                float xValue = ((Number)offsetX.getValue()).floatValue();
                offsetX.setValue(MathUtils.clamp(Float.intBitsToFloat((int)(offset.packedXY >> 32)) + xValue, minX, 0.0F));
                float yValue = ((Number)offsetY.getValue()).floatValue();
                offsetY.setValue(MathUtils.clamp(Float.intBitsToFloat((int)(offset.packedXY & 0xFFFFFFFFL)) + yValue, 0.0F, maxY));
                return unit;
            }
        }
    }

    /**
     * The int argument is ignored here and in the two typed constructors.
     */
    public DispatchingLambda(Object first, float margin, Function1 second, Object third, int unused, byte kind) {
        this.kind = kind;
        this.first = first;
        this.margin = margin;
        this.third = third;
        this.second = second;
    }

    public DispatchingLambda(String first, float margin, FloatRange third, Function1 second, int unused) {
        this.kind = 1;
        this.first = first;
        this.margin = margin;
        this.third = third;
        this.second = second;
    }

    public DispatchingLambda(String first, ChoiceEnum third, Function1 second, float margin, int unused) {
        this.kind = 3;
        this.first = first;
        this.third = third;
        this.second = second;
        this.margin = margin;
    }
}
