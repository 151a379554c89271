/*
 * Builds text layout jobs for measuring placeholder text. createJob joins one generated line per
 * index with newlines and wraps it in a measurement job with the given style, density, font
 * resolver and soft-wrap setting. packedValue measures a single unwrapped line and packs its width
 * and height into one long.
 */
package unnamed;

import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.text.font.FontFamily;

public abstract class JobHelper {
    public static final String tag = IntParser.build(10, "H");

    public static final LayoutJob createJob(TextStyle textStyle, Density density, FontFamily.Resolver textLayoutOptions, int lineCount, boolean softWrap) {
        String text;
        EmptyList immutableList;
        text = CollectionsKt.joinToString(MathUtils.range(0, lineCount), "\n", null, null, new JoinTransform((byte) 12), 30);
        immutableList = EmptyList.INSTANCE;
        return new LayoutJob(new TextMeasurementJob(text, textStyle, immutableList, immutableList, textLayoutOptions, density, softWrap), lineCount, 1, ConstraintHelper.create(0, 0, 0, 0, 15));
    }

    public static long packedValue(TextStyle style, Density density, FontFamily.Resolver range) {
        // One line with soft wrap off, so the size reflects a single unwrapped line.
        LayoutJob job = createJob(style, density, range, 1, false);
        // width in the high 32 bits, height in the low 32 bits
        return ((long) ComposeSetter.toInt(job.measurement.width()) << 32) | ((long) ComposeSetter.toInt(job.height) & 4294967295L);
    }
}
