package unnamed;

import androidx.compose.ui.unit.IntRect;
import androidx.compose.ui.graphics.Shape;
import androidx.compose.ui.graphics.vector.PathBuilder;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.graphics.vector.ImageVector;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.Composer;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.graphics.Region;
import android.os.Trace;

import androidx.compose.ui.input.pointer.PointerInputEventHandler;
import androidx.compose.ui.semantics.SemanticsOwner;

import java.util.Arrays;
import java.util.List;

import sun.misc.Unsafe;
import kotlin.jvm.functions.Function1;
import androidx.compose.animation.core.RepeatMode;
import androidx.compose.ui.semantics.SemanticsConfiguration;
import androidx.compose.ui.node.NodeCoordinator;
import androidx.compose.material3.tokens.ColorSchemeKeyTokens;
import androidx.compose.material3.tokens.ShapeKeyTokens;
import androidx.compose.material3.tokens.TypographyKeyTokens;

/**
 * Holds shared design tokens, alignments, composable bodies and sentinel objects, plus composables
 * and geometry, scanning and semantics helpers that use them.
 */
public abstract class MaterialUiKt {
    public static ImageVector cachedImageVector;
    public static ImageVector cachedAutoMirroredBackIcon;
    public static final int ZERO;
    public static final HorizontalBiasAlignment startAlignment;
    public static final HorizontalBiasAlignment endAlignment;
    public static final VerticalBias topAlignment;
    public static final VerticalBias bottomAlignment;
    public static final TypographyKeyTokens titleTypography;
    public static final ColorSchemeKeyTokens errorColor;
    public static final ShapeKeyTokens fullShape;
    public static final float smallSize;
    public static final DefaultHolder defaultHolder;
    public static final ComposableLambda lambda1;
    public static final ComposableLambda lambda2;
    public static final ComposableLambda lambda3;
    public static final ComposableLambda lambda4;
    public static final ComposableLambda lambda5;
    public static final ComposableLambda lambda6;
    public static final ComposableLambda lambda7;
    public static final ComposableLambda lambda8;
    public static final ComposableLambda lambda9;
    public static final ComposableLambda lambda10;
    public static final ComposableLambda lambda11;
    public static final ComposableLambda lambda12;
    public static final ComposableLambda lambda13;
    public static final ComposableLambda lambda14;
    public static final ComposableLambda lambda15;
    public static final ComposableLambda lambda16;
    public static final ComposableLambda lambda17;
    public static final ComposableLambda lambda18;
    public static final ComposableLambda lambda19;
    public static final ComposableLambda lambda20;
    public static final ComposableLambda lambda21;
    public static final ComposableLambda lambda22;
    public static final ComposableLambda lambda23;
    public static final ComposableLambda lambda24;
    public static final ComposableLambda lambda25;
    public static final ComposableLambda lambda26;
    public static final ComposableLambda lambda27;
    public static final ComposableLambda lambda28;
    public static final ComposableLambda lambda29;
    public static final ComposableLambda lambda30;
    public static final ComposableLambda lambda31;
    public static final ComposableLambda lambda32;
    public static final ComposableLambda lambda33;
    public static final ComposableLambda lambda34;
    public static final ComposableLambda lambda35;
    public static final ComposableLambda lambda36;
    public static final ComposableLambda lambda37;
    public static final ComposableLambda lambda38;
    public static final ComposableLambda lambda39;
    public static final ComposableLambda lambda40;
    public static final ComposableLambda lambda41;
    public static final ComposableLambda lambda42;
    public static final ComposableLambda lambda43;
    public static final ComposableLambda lambda44;
    public static final ComposableLambda lambda45;
    public static final ComposableLambda lambda46;
    public static final StateTokenLike CLOSED;
    public static final int[] startPatternIndexes;
    public static final int[] stopPatternIndexes;
    public static final int[] startPattern;
    public static final int[] stopPattern;
    public static final int[] rotations;
    public static final StateTokenLike REMOVED_TASK;
    public static final StateTokenLike CLOSED_EMPTY;
    public static final ShapeKeyTokens smallShape;
    public static final ColorSchemeKeyTokens disabledIconColor;
    public static final float disabledIconOpacity;
    public static final float itemSpacing;
    public static final ColorSchemeKeyTokens disabledLabelColor;
    public static final float disabledContainerOpacity;
    public static final ColorSchemeKeyTokens disabledOutlineColor;
    public static final float disabledOutlineOpacity;
    public static final ColorSchemeKeyTokens selectedContainerColor;
    public static final float selectedContainerOpacity;
    public static final ColorSchemeKeyTokens outlineVariantColor;
    public static final float outlineWidth;
    public static final TypographyKeyTokens labelTypography;
    public static final ColorSchemeKeyTokens selectedContentColor;
    public static final ColorSchemeKeyTokens unselectedContentColor;
    public static final ColorSchemeKeyTokens disabledContentColor;
    public static final float disabledContentOpacity;
    public static final ColorSchemeKeyTokens selectedIconColor;
    public static final ColorSchemeKeyTokens primaryColor;
    public static final ColorSchemeKeyTokens disabledSelectedColor;
    public static final float disabledSelectedOpacity;
    public static final ColorSchemeKeyTokens selectedLabelColor;
    public static final ColorSchemeKeyTokens unselectedIconColor;
    public static final Object sentinel;
    public static final ColorSchemeKeyTokens surfaceColor;
    public static final float containerHeight;
    public static final ColorSchemeKeyTokens accentColor;
    public static final ShapeKeyTokens extraSmallShape;
    public static final ColorSchemeKeyTokens disabledTextColor;
    public static final ColorSchemeKeyTokens disabledInputColor;
    public static final ColorSchemeKeyTokens disabledLeadingIconColor;
    public static final ColorSchemeKeyTokens disabledTrailingIconColor;
    public static final ColorSchemeKeyTokens disabledSupportingColor;
    public static final ColorSchemeKeyTokens disabledPlaceholderColor;
    public static final ColorSchemeKeyTokens errorIndicatorColor;
    public static final ColorSchemeKeyTokens disabledIndicatorColor;
    public static final ColorSchemeKeyTokens errorLabelColor;
    public static final ColorSchemeKeyTokens hintColor;
    public static final ColorSchemeKeyTokens errorSupportingColor;
    public static final ColorSchemeKeyTokens errorTrailingIconColor;
    public static final ColorSchemeKeyTokens errorLeadingIconColor;
    public static final ColorSchemeKeyTokens disabledPrefixColor;
    public static final ColorSchemeKeyTokens focusedIndicatorColor;
    public static final ColorSchemeKeyTokens labelColor;
    public static final ColorSchemeKeyTokens focusedLabelColor;
    public static final ColorSchemeKeyTokens leadingIconColor;
    public static final ColorSchemeKeyTokens trailingIconColor;
    public static final ColorSchemeKeyTokens disabledSuffixColor;
    public static final ColorSchemeKeyTokens supportingTextColor;
    public static final ColorSchemeKeyTokens prefixColor;
    public static final ColorSchemeKeyTokens suffixColor;
    public static final ColorSchemeKeyTokens placeholderColor;
    public static final ColorSchemeKeyTokens focusedLeadingIconColor;
    public static final ColorSchemeKeyTokens outlineColor;
    public static final ColorSchemeKeyTokens focusedTrailingIconColor;
    public static final ColorSchemeKeyTokens focusedSupportingColor;
    public static final PointerIconType arrowPointerIcon;
    public static final PointerIconType textPointerIcon;
    public static final PointerIconType handPointerIcon;
    public static final FocusRect fallbackBounds;
    public static final SparseStore emptyStore;
    public static final Object firstSentinel;
    public static final Object secondSentinel;
    public static final Object thirdSentinel;
    public static final Object fourthSentinel;
    public static final Object fifthSentinel;
    public static final CounterState initialCounter;

    static {
        ZERO = 0;
        startAlignment = new HorizontalBiasAlignment(-1.0F);
        endAlignment = new HorizontalBiasAlignment(1.0F);
        topAlignment = new VerticalBias(-1.0F);
        bottomAlignment = new VerticalBias(1.0F);
        titleTypography = TypographyKeyTokens.TitleLarge;
        errorColor = ColorSchemeKeyTokens.Error;
        fullShape = ShapeKeyTokens.CornerFull;
        smallSize = 6.0F;
        defaultHolder = new DefaultHolder(null);
        ComposableBody body = new ComposableBody();
        lambda1 = new ComposableLambdaImpl(-1571120048, false, body);
        ComposableBlock block0 = new ComposableBlock((byte) 0);
        lambda2 = new ComposableLambdaImpl(-1455401925, false, block0);
        ComposableSlot slot6 = new ComposableSlot((byte) 6);
        lambda3 = new ComposableLambdaImpl(-1073040593, false, slot6);
        ComposableSlot slot7 = new ComposableSlot((byte) 7);
        lambda4 = new ComposableLambdaImpl(-1029472011, false, slot7);
        ComposableSlot slot8 = new ComposableSlot((byte) 8);
        lambda5 = new ComposableLambdaImpl(-1286809044, false, slot8);
        ComposableSlot slot9 = new ComposableSlot((byte) 9);
        lambda6 = new ComposableLambdaImpl(-1239289469, false, slot9);
        ComposableSlot slot10 = new ComposableSlot((byte) 10);
        lambda7 = new ComposableLambdaImpl(-644386374, false, slot10);
        ComposableSlot slot11 = new ComposableSlot((byte) 11);
        lambda8 = new ComposableLambdaImpl(-1638181010, false, slot11);
        ComposableSlot slot12 = new ComposableSlot((byte) 12);
        lambda9 = new ComposableLambdaImpl(1946591831, false, slot12);
        ComposableSection section10 = new ComposableSection((byte) 10);
        lambda10 = new ComposableLambdaImpl(1175797267, false, section10);
        ComposableSection section11 = new ComposableSection((byte) 11);
        lambda11 = new ComposableLambdaImpl(-329410893, false, section11);
        ComposableSection section12 = new ComposableSection((byte) 12);
        lambda12 = new ComposableLambdaImpl(851459252, false, section12);
        ComposableSection section13 = new ComposableSection((byte) 13);
        lambda13 = new ComposableLambdaImpl(-220697784, false, section13);
        ComposableFragment fragment17 = new ComposableFragment((byte) 17);
        lambda14 = new ComposableLambdaImpl(-303097675, false, fragment17);
        ComposablePart part1 = new ComposablePart((byte) 1);
        lambda15 = new ComposableLambdaImpl(-1874175372, false, part1);
        ComposablePart part4 = new ComposablePart((byte) 4);
        lambda16 = new ComposableLambdaImpl(-2143340750, false, part4);
        ComposablePiece piece0 = new ComposablePiece((byte) 0);
        lambda17 = new ComposableLambdaImpl(-1456598804, false, piece0);
        ComposablePiece piece1 = new ComposablePiece((byte) 1);
        lambda18 = new ComposableLambdaImpl(1332530875, false, piece1);
        ComposablePiece piece2 = new ComposablePiece((byte) 2);
        lambda19 = new ComposableLambdaImpl(317260146, false, piece2);
        ComposablePiece piece3 = new ComposablePiece((byte) 3);
        lambda20 = new ComposableLambdaImpl(1555978767, false, piece3);
        ComposablePiece piece4 = new ComposablePiece((byte) 4);
        lambda21 = new ComposableLambdaImpl(-183672613, false, piece4);
        ComposablePiece piece5 = new ComposablePiece((byte) 5);
        lambda22 = new ComposableLambdaImpl(-655670022, false, piece5);
        ComposablePiece piece6 = new ComposablePiece((byte) 6);
        lambda23 = new ComposableLambdaImpl(46983767, false, piece6);
        ComposablePart part2 = new ComposablePart((byte) 2);
        lambda24 = new ComposableLambdaImpl(-1070991208, false, part2);
        ComposablePart part6 = new ComposablePart((byte) 6);
        lambda25 = new ComposableLambdaImpl(-989505903, false, part6);
        ComposablePiece piece7 = new ComposablePiece((byte) 7);
        lambda26 = new ComposableLambdaImpl(-392340928, false, piece7);
        ComposablePiece piece8 = new ComposablePiece((byte) 8);
        lambda27 = new ComposableLambdaImpl(833324865, false, piece8);
        ComposablePiece piece9 = new ComposablePiece((byte) 9);
        lambda28 = new ComposableLambdaImpl(-1163274199, false, piece9);
        ComposablePiece piece10 = new ComposablePiece((byte) 10);
        lambda29 = new ComposableLambdaImpl(-119486230, false, piece10);
        ComposablePart part7 = new ComposablePart((byte) 7);
        lambda30 = new ComposableLambdaImpl(822524989, false, part7);
        ComposablePart part8 = new ComposablePart((byte) 8);
        lambda31 = new ComposableLambdaImpl(-1908232474, false, part8);
        ComposablePiece piece11 = new ComposablePiece((byte) 11);
        lambda32 = new ComposableLambdaImpl(-2083408197, false, piece11);
        ComposableFragment fragment18 = new ComposableFragment((byte) 18);
        lambda33 = new ComposableLambdaImpl(-604122140, false, fragment18);
        ComposableFragment fragment19 = new ComposableFragment((byte) 19);
        lambda34 = new ComposableLambdaImpl(493195749, false, fragment19);
        ComposableFragment fragment20 = new ComposableFragment((byte) 20);
        lambda35 = new ComposableLambdaImpl(1193328323, false, fragment20);
        ComposableFragment fragment21 = new ComposableFragment((byte) 21);
        lambda36 = new ComposableLambdaImpl(-1304188510, false, fragment21);
        ComposableFragment fragment22 = new ComposableFragment((byte) 22);
        lambda37 = new ComposableLambdaImpl(493261953, false, fragment22);
        ComposableFragment fragment23 = new ComposableFragment((byte) 23);
        lambda38 = new ComposableLambdaImpl(-2004254880, false, fragment23);
        ComposableFragment fragment24 = new ComposableFragment((byte) 24);
        lambda39 = new ComposableLambdaImpl(-206804417, false, fragment24);
        ComposableFragment fragment25 = new ComposableFragment((byte) 25);
        lambda40 = new ComposableLambdaImpl(1590646046, false, fragment25);
        ComposableFragment fragment26 = new ComposableFragment((byte) 26);
        lambda41 = new ComposableLambdaImpl(-906870787, false, fragment26);
        ComposableFragment fragment27 = new ComposableFragment((byte) 27);
        lambda42 = new ComposableLambdaImpl(190447102, false, fragment27);
        ComposablePart part3 = new ComposablePart((byte) 3);
        lambda43 = new ComposableLambdaImpl(684785912, false, part3);
        ComposableFragment fragment28 = new ComposableFragment((byte) 28);
        lambda44 = new ComposableLambdaImpl(890579676, false, fragment28);
        ComposableFragment fragment29 = new ComposableFragment((byte) 29);
        lambda45 = new ComposableLambdaImpl(1987897565, false, fragment29);
        ComposablePart part5 = new ComposablePart((byte) 5);
        lambda46 = new ComposableLambdaImpl(2031193556, false, part5);
        // CLOSED, REMOVED_TASK and CLOSED_EMPTY are separate instances matched by identity, so
        // equal names or arguments do not make them interchangeable.
        CLOSED = new StateTokenLike("CLOSED", (byte) 3);
        startPatternIndexes = new int[]{0, 4, 1, 5};
        stopPatternIndexes = new int[]{6, 2, 7, 3};
        startPattern = new int[]{8, 1, 1, 1, 1, 1, 1, 3};
        stopPattern = new int[]{7, 1, 1, 3, 1, 1, 1, 2, 1};
        rotations = new int[]{0, 180, 270, 90};
        REMOVED_TASK = new StateTokenLike("REMOVED_TASK", (byte) 3);
        CLOSED_EMPTY = new StateTokenLike("CLOSED_EMPTY", (byte) 3);
        smallShape = ShapeKeyTokens.CornerSmall;
        // From here on many tokens alias earlier ones, and each alias is assigned after its
        // source. For example, disabledIconColor flows through disabledLabelColor,
        // disabledOutlineColor and disabledContentColor down to disabledSuffixColor, so changing
        // it changes all of them.
        disabledIconColor = ColorSchemeKeyTokens.OnSurface;
        disabledIconOpacity = 0.38F;
        itemSpacing = 8.0F;
        disabledLabelColor = disabledIconColor;
        disabledContainerOpacity = 0.12F;
        disabledOutlineColor = disabledLabelColor;
        disabledOutlineOpacity = 0.12F;
        selectedContainerColor = ColorSchemeKeyTokens.SecondaryContainer;
        selectedContainerOpacity = 1.0F;
        outlineVariantColor = ColorSchemeKeyTokens.OutlineVariant;
        outlineWidth = 1.0F;
        labelTypography = TypographyKeyTokens.LabelLarge;
        selectedContentColor = ColorSchemeKeyTokens.OnSecondaryContainer;
        unselectedContentColor = ColorSchemeKeyTokens.OnSurfaceVariant;
        disabledContentColor = disabledOutlineColor;
        disabledContentOpacity = 0.38F;
        selectedIconColor = selectedContentColor;
        primaryColor = ColorSchemeKeyTokens.Primary;
        disabledSelectedColor = disabledContentColor;
        disabledSelectedOpacity = 0.38F;
        selectedLabelColor = selectedIconColor;
        unselectedIconColor = unselectedContentColor;
        // The sentinel objects here and below carry no data; only their identity is compared.
        sentinel = new Object();
        surfaceColor = ColorSchemeKeyTokens.Surface;
        containerHeight = 80.0F;
        accentColor = primaryColor;
        extraSmallShape = ShapeKeyTokens.CornerExtraSmall;
        disabledTextColor = disabledSelectedColor;
        disabledInputColor = disabledTextColor;
        disabledLeadingIconColor = disabledInputColor;
        disabledTrailingIconColor = disabledLeadingIconColor;
        disabledSupportingColor = disabledTrailingIconColor;
        disabledPlaceholderColor = disabledSupportingColor;
        errorIndicatorColor = errorColor;
        disabledIndicatorColor = disabledPlaceholderColor;
        errorLabelColor = errorIndicatorColor;
        hintColor = unselectedIconColor;
        errorSupportingColor = errorLabelColor;
        errorTrailingIconColor = errorSupportingColor;
        errorLeadingIconColor = errorTrailingIconColor;
        disabledPrefixColor = disabledIndicatorColor;
        focusedIndicatorColor = accentColor;
        labelColor = hintColor;
        focusedLabelColor = focusedIndicatorColor;
        leadingIconColor = labelColor;
        trailingIconColor = leadingIconColor;
        disabledSuffixColor = disabledPrefixColor;
        supportingTextColor = trailingIconColor;
        prefixColor = supportingTextColor;
        suffixColor = prefixColor;
        placeholderColor = suffixColor;
        focusedLeadingIconColor = placeholderColor;
        outlineColor = ColorSchemeKeyTokens.Outline;
        focusedTrailingIconColor = focusedLeadingIconColor;
        focusedSupportingColor = focusedTrailingIconColor;
        arrowPointerIcon = new PointerIconType(1000);
        new PointerIconType(1007);
        textPointerIcon = new PointerIconType(1008);
        handPointerIcon = new PointerIconType(1002);
        // Bounds given to a covered node that has no attached parent.
        fallbackBounds = new FocusRect(0.0F, 0.0F, 10.0F, 10.0F);
        // A shared store with no entries.
        emptyStore = new SparseStore(0, new long[0], new Object[0]);
        firstSentinel = new Object();
        secondSentinel = new Object();
        thirdSentinel = new Object();
        fourthSentinel = new Object();
        fifthSentinel = new Object();
        initialCounter = new CounterState(0);
    }

    public static final Modifier withDataTag(Modifier modifier, Object tag) {
        return modifier.then(new DataTagModifier(tag));
    }

    /**
     * Compares run-length counters against a pattern scaled to the same total width.
     * Returns infinity if any segment deviates more than 80% of a unit width, or if
     * the counters are narrower than the pattern.
     * Returns the normalized total difference otherwise.
     */
    public static float patternDeviation(int[] counters, int[] pattern) {
        // The loop length comes from counters, so pattern must be at least as long.
        int count = counters.length;
        int counterTotal = 0;
        int patternTotal = 0;
        for (int i = 0; i < count; i++) {
            counterTotal += counters[i];
            patternTotal += pattern[i];
        }
        // Fewer pixels than pattern modules would make one module narrower than a pixel.
        if (counterTotal < patternTotal) {
            return Float.POSITIVE_INFINITY;
        }
        // Pixels per pattern module. Example: counters {3,1,4} and pattern {1,1,2} give 8 / 4 = 2,
        // a scaled pattern of {2,2,4} and a limit of 1.6. The diffs are 1, 1 and 0, and the result
        // is 2 / 8 = 0.25.
        float unitsPerModulePixel = (float) counterTotal / patternTotal;
        float maxSingleDeviation = 0.8f * unitsPerModulePixel;
        float totalDeviation = 0.0f;
        for (int i = 0; i < count; i++) {
            int counter = counters[i];
            float scaledPattern = pattern[i] * unitsPerModulePixel;
            float segmentDiff = counter > scaledPattern ? counter - scaledPattern : scaledPattern - counter;
            if (segmentDiff > maxSingleDeviation) {
                return Float.POSITIVE_INFINITY;
            }
            totalDeviation += segmentDiff;
        }
        // Dividing by the pixel total makes the score independent of how wide the pattern appears.
        return totalDeviation / counterTotal;
    }

    /**
     * Returns a level from 0 to 3 for the highest flag group set in either mask.
     */
    public static final int dominantInteractionLevel(int layoutA, int layoutB) {
        // Groups are checked from highest to lowest, so the first group set in either mask wins.
        // Example: layoutA 0x01 and layoutB 0x04 give 2, not 1.
        if ((layoutA & 0x42) != 0 || (layoutB & 0x42) != 0) return 3;
        if ((layoutA & 4) != 0 || (layoutB & 4) != 0) return 2;
        if ((layoutA & 0x21) != 0 || (layoutB & 0x21) != 0) return 1;
        return 0;
    }

    /** Maps a touch position inside a zoomed viewport to the column and row of a grid drawn in it. */
    public static final Pair2 computeContentOffset(long position, long size, int columns, int rows, float scale, float offsetX, float offsetY, boolean fill) {
        Integer zero = 0;
        // size packs the width in the high 32 bits and the height in the low 32 bits as ints, and
        // position packs x and y the same way as float bits. Any non-positive size, count or scale
        // gives (0, 0).
        int width = (int) (size >> 32);
        if (width > 0) {
            int height = (int) (size & 0xFFFFFFFFL);
            if (height > 0 && columns > 0 && rows > 0 && !(scale <= 0.0f)) {
                float cellW = width;
                float cellH = height;
                float halfW = cellW / 2.0f;
                float halfH = cellH / 2.0f;

                // Undoes the zoom around the viewport centre: subtract the centre and the pan
                // offset, divide by scale, then add the centre back. Example: width 1000, scale 2,
                // offset 0 and touch x 750 give (750 - 500) / 2 + 500 = 625.
                float xFromCenter = (Float.intBitsToFloat((int) (position >> 32)) - halfW - offsetX) / scale + halfW;
                float yFromCenter = (Float.intBitsToFloat((int) (position & 0xFFFFFFFFL)) - halfH - offsetY) / scale + halfH;

                float range;
                // fill uses the larger cell edge so the grid covers the viewport; otherwise the
                // smaller edge is used so the grid fits and is centred with margins.
                if (fill) range = Math.max(cellW / columns, cellH / rows);
                else range = Math.min(cellW / columns, cellH / rows);

                // Example: a 1000 x 600 viewport with 4 columns, 2 rows and fill false gives range
                // min(250, 300) = 250 and a top margin of (600 - 500) / 2 = 50. A y of 340 gives
                // row (340 - 50) / 250 = 1.
                float marginTop = (cellH - rows * range) / 2.0f;
                // The cast truncates toward zero, so positions less than one cell before the grid
                // map to index 0. The clamp keeps anything beyond the grid on the first or last
                // cell.
                int column = MathUtils.clamp((int) ((xFromCenter - (cellW - columns * range) / 2.0f) / range), 0, columns - 1);
                int row = MathUtils.clamp((int) ((yFromCenter - marginTop) / range), 0, rows - 1);
                Integer columnValue = column;
                Integer rowValue = row;
                return new Pair2(columnValue, rowValue);
            }
        }
        return new Pair2(zero, zero);
    }

    /**
     * True only when every condition holds: snapMode is not NONE, displayMode is 1, scaleOfHit is
     * null, the drag is shorter than threshold, and all four flags are false. A null snapMode
     * throws first.
     */
    public static final boolean canSnapTo(boolean scaleModeA, int displayMode, boolean menuVisible, boolean enableSoftKeys, float dragDistance, float threshold, boolean snapEnabled, Integer scaleOfHit, SnapMode snapMode) {
        snapMode.getClass();
        return snapMode != SnapMode.NONE && !scaleModeA && displayMode == 1 && !menuVisible && !enableSoftKeys && dragDistance < threshold && !snapEnabled && scaleOfHit == null;
    }

    public static DefaultSpecHolder createDefaultSpec() {
        return new DefaultSpecHolder(0);
    }

    /**
     * Each set bit in mask replaces its argument with a default: bit 1 gives damping 1.0, bit 2
     * gives stiffness 1500 and bit 4 gives a null threshold.
     */
    public static SpringAnimationSpec springSpecDefault(float dampingRatio, float stiffness, Object visibilityThreshold, int mask) {
        float dampingValue = (mask & 1) != 0 ? 1.0f : dampingRatio;
        float stiffnessValue = (mask & 2) != 0 ? 1500.0f : stiffness;
        Object thresholdValue = (mask & 4) != 0 ? null : visibilityThreshold;
        return new SpringAnimationSpec(dampingValue, stiffnessValue, thresholdValue);
    }

    /**
     * Bit 1 uses duration 300 and bit 4 the standard easing. There is no delay argument: the delay
     * is 90 unless bit 2 is set, which makes it 0.
     */
    public static KeyframeSpec keyframeSpecDefault(int durationMillis, int mask, FloatMapper floatMapper) {
        int duration = (mask & 1) != 0 ? 300 : durationMillis;
        int delay = (mask & 2) != 0 ? 0 : 90;
        FloatMapper easing = (mask & 4) != 0 ? MotionTokens.standardEasing : floatMapper;
        return new KeyframeSpec(duration, delay, easing);
    }

    public static final DensityWithConverter obtainDensityAndFontScale(Context context) {
        float scaleFactor = context.getResources().getConfiguration().fontScale;
        float density = context.getResources().getDisplayMetrics().density;
        FontScaleCurve spacingExponent = DensityTable.lookup(scaleFactor);
        // When DensityTable has no curve for this font scale, a linear converter of the same scale
        // is used instead.
        return new DensityWithConverter(density, scaleFactor, spacingExponent != null ? spacingExponent : new LinearFontScaleConverter(scaleFactor));
    }

    public static final void IndicatorContent(GestureOutputs thumb, Pair2 trackBounds, boolean indicatorScale, int cornerSize, int borderSize, boolean hasAnchors, Composer composer, int $changed, int $default) {
        trackBounds.getClass();
        Composer composer2 = (Composer) composer;
        composer2.startRestartGroup(167774296);
        int $dirty;
        // Each parameter has a 3-bit field in $changed, starting at bit 1. When the caller left a
        // field at 0, the composer compares the value and writes 4 for changed or 2 for unchanged.
        // Bit 0 forces execution.
        if (($changed & 6) == 0) {
            $dirty = (composer2.changedInstance(thumb) ? 4 : 2) | $changed;
        } else {
            $dirty = $changed;
        }
        if (($changed & 48) == 0) {
            $dirty |= composer2.changed(trackBounds) ? 32 : 16;
        }
        if (($changed & 384) == 0) {
            $dirty |= composer2.changed(indicatorScale) ? 256 : 128;
        }
        if (($changed & 3072) == 0) {
            $dirty |= composer2.changed(cornerSize) ? 2048 : 1024;
        }
        if (($changed & 24576) == 0) {
            $dirty |= composer2.changed(borderSize) ? 16384 : 8192;
        }
        // Bit 32 of $default marks hasAnchors as omitted. It is given both bits so it counts as
        // unchanged in the skip test, and it takes false below.
        int anchorsDefault = $default & 32;
        if (anchorsDefault != 0) {
            $dirty |= 196608;
        } else if (($changed & 196608) == 0) {
            $dirty |= composer2.changed(hasAnchors) ? 131072 : 65536;
        }
        boolean anchors;
        // The body is skipped only when bit 0 is clear and every field shows the unchanged bit;
        // 74898 is that bit set in all six fields.
        if (composer2.shouldExecute(($dirty & 74899) != 74898, $dirty & 1)) {
            if (anchorsDefault != 0) {
                hasAnchors = false;
            }
            // The effect restarts whenever any of these seven keys changes, including the owner's
            // state and the thumb size.
            Object[] keys = new Object[7];
            keys[0] = trackBounds;
            keys[1] = indicatorScale;
            keys[2] = thumb.owner.getState();
            long size = thumb.getSize();
            keys[3] = new ColorState(size);
            keys[4] = cornerSize;
            keys[5] = borderSize;
            keys[6] = hasAnchors;
            // The effect lambda is rebuilt only when a parameter it captures was reported changed;
            // otherwise the remembered one is passed again.
            boolean invalid$iv$iv = ($dirty & 112) == 32 | (($dirty & 896) == 256 | composer2.changedInstance(thumb)) | ($dirty & 7168) == 2048
                    | ($dirty & 57344) == 16384 | ($dirty & 458752) == 131072;
            Object it$iv$iv = composer2.rememberedValue();
            if (!invalid$iv$iv && it$iv$iv != Composables.emptySlot) {
                anchors = hasAnchors;
            } else {
                ScaleToFitContinuation effect = new ScaleToFitContinuation(indicatorScale, thumb, trackBounds, cornerSize, borderSize, anchors = hasAnchors, null);
                composer2.updateRememberedValue(effect);
                it$iv$iv = effect;
            }
            Effects.launchedEffect(keys, (Function2) it$iv$iv, composer2);
        } else {
            composer2.skipToGroupEnd();
            anchors = hasAnchors;
        }
        ScopeUpdateScope endRestartGroup$iv = composer2.endRestartGroup();
        if (endRestartGroup$iv != null) {
            // The restart lambda gets the original $changed and $default, so omitted parameters
            // are defaulted again when it runs.
            endRestartGroup$iv.block = new ScaleChangeLambda(thumb, trackBounds, indicatorScale, cornerSize, borderSize, anchors, $changed, $default);
        }
    }

    public static final void AnimatedPanelContent(Shape viewModel, Function1 onDismiss, boolean hasOnDismiss, ValueProducer confirmAction, Function1 closeConfirm, Function1 undoRemove, ValueProducer overlayVisible, Function1 dismissConfirm, Composer composer, int $changed) {
        viewModel.getClass();
        onDismiss.getClass();
        confirmAction.getClass();
        closeConfirm.getClass();
        undoRemove.getClass();
        overlayVisible.getClass();
        Composer composer2 = (Composer) composer;
        composer2.startRestartGroup(-1142573323);
        int $dirty;
        if (($changed & 6) == 0) {
            $dirty = (composer2.changed(viewModel) ? 4 : 2) | $changed;
        } else {
            $dirty = $changed;
        }
        if (($changed & 48) == 0) {
            $dirty |= composer2.changedInstance(onDismiss) ? 32 : 16;
        }
        if (($changed & 384) == 0) {
            $dirty |= composer2.changed(hasOnDismiss) ? 256 : 128;
        }
        if (($changed & 3072) == 0) {
            $dirty |= composer2.changedInstance(confirmAction) ? 2048 : 1024;
        }
        if (($changed & 24576) == 0) {
            $dirty |= composer2.changedInstance(closeConfirm) ? 16384 : 8192;
        }
        if (($changed & 196608) == 0) {
            $dirty |= composer2.changedInstance(undoRemove) ? 131072 : 65536;
        }
        if (($changed & 1572864) == 0) {
            $dirty |= composer2.changedInstance(overlayVisible) ? 1048576 : 524288;
        }
        if (($changed & 12582912) == 0) {
            $dirty |= composer2.changedInstance(dismissConfirm) ? 8388608 : 4194304;
        }
        // 4793490 is the unchanged bit set in all eight parameter fields.
        if (composer2.shouldExecute(($dirty & 4793491) != 4793490, $dirty & 1)) {
            Object it$iv = composer2.rememberedValue();
            Object emptyMarker = Composables.emptySlot;
            if (it$iv == emptyMarker) {
                // ReusableState and fullState are created once for this slot and kept across
                // recompositions; their initial values are not computed again.
                it$iv = new ReusableState();
                composer2.updateRememberedValue(it$iv);
            }
            ReusableState rememberedIconState = (ReusableState) it$iv;
            Object it$iv$iv = composer2.rememberedValue();
            if (it$iv$iv == emptyMarker) {
                it$iv$iv = MutableStateFactory.mutableStateOf(new EditableText(4, "", RangeUtils.createTextRange(0, 0)));
                composer2.updateRememberedValue(it$iv$iv);
            }
            MutableState fullState = (MutableState) it$iv$iv;
            // Callbacks and flags go through rememberMutableState, and the key handler and content
            // lambda take these state objects. Those are rebuilt only when composer.changed
            // reports one of the state objects as changed.
            MutableState onCloseState = MutableStateFactory.rememberMutableState(hasOnDismiss, composer2);
            MutableState onActionState = MutableStateFactory.rememberMutableState(confirmAction, composer2);
            MutableState onLeadingIconState = MutableStateFactory.rememberMutableState(closeConfirm, composer2);
            MutableState onTrailingIconState = MutableStateFactory.rememberMutableState(undoRemove, composer2);
            MutableState onExpandedChangeState = MutableStateFactory.rememberMutableState(overlayVisible, composer2);
            MutableState expandedState = MutableStateFactory.rememberMutableState(dismissConfirm, composer2);
            Modifier modifier = SizeConvertKt.clip(SizeModifiers.size(ModifierCompanion.INSTANCE, 1.0f), viewModel);
            // onDismiss is wrapped once and wrapped again only when its field reports a change.
            boolean invalid$iv$iv = ($dirty & 112) == 32;
            Object it$iv$iv2 = composer2.rememberedValue();
            if (invalid$iv$iv || it$iv$iv2 == emptyMarker) {
                it$iv$iv2 = new CallbackForwarder(onDismiss, (byte) 11);
                composer2.updateRememberedValue(it$iv$iv2);
            }
            Modifier modifier2 = CommonHelpers.withHandler(modifier, (Function1) it$iv$iv2);
            boolean invalid$iv$iv2 = composer2.changedInstance(rememberedIconState) | composer2.changed(onCloseState) | composer2.changed(onActionState)
                    | composer2.changed(onLeadingIconState) | composer2.changed(onTrailingIconState) | composer2.changed(onExpandedChangeState)
                    | composer2.changed(expandedState);
            Object it$iv2 = composer2.rememberedValue();
            if (invalid$iv$iv2 || it$iv2 == emptyMarker) {
                it$iv2 = new PanelKeyHandler(rememberedIconState, onCloseState, onActionState, onLeadingIconState, onTrailingIconState, onExpandedChangeState, expandedState, fullState);
                composer2.updateRememberedValue(it$iv2);
            }
            Modifier modifier3 = LayoutModifiers.withKeyHandler(modifier2, (Function1) it$iv2);
            MathUtils.setContent(ComposableLambdas.rememberComposableLambda(1608164086, new PanelContentLambda(rememberedIconState, onCloseState, onActionState, onLeadingIconState, onTrailingIconState, onExpandedChangeState, modifier3, fullState), composer2), composer2, 6);
        } else {
            composer2.skipToGroupEnd();
        }
        ScopeUpdateScope endRestartGroup$iv = composer2.endRestartGroup();
        if (endRestartGroup$iv != null) {
            endRestartGroup$iv.block = new ViewportPanelLambda(viewModel, onDismiss, hasOnDismiss, confirmAction, closeConfirm, undoRemove, overlayVisible, dismissConfirm, $changed);
        }
    }

    /**
     * With 36 parameters, change information spans four words. $changed to $changed3 hold up to
     * ten 3-bit fields each, and $default and $default1 mark omitted parameters.
     */
    public static final void BitmapOverlayContent(Bitmap bitmap, GestureOutputs viewportState, String contentDescription, float contentScale, ImageTransform scaleMode, boolean clipImageBounds, boolean autoSize, boolean showFullImage, float viewportHorizontalPadding, float viewportVerticalPadding, Integer borderIndex, OverlayStyle viewportDimens, boolean isVertical, CursorOverlay paintableRegion, Pair2 isScreenReader, boolean isPassThrough, boolean applyHdrTransform, boolean forceRedraw, Shape viewModel, Function1 showPlatformSoftwareKeyboard, ValueProducer onKeyEvent, ValueProducer onSpanEdit, Function2 onTapCallback, Function2 onLongTapCallback, Function2 onPanCallback, Function2 onScrollCallback, Function2 onPinchCallback, ValueProducer onDragBegin, ValueProducer onDrag, ValueProducer onDragEnd, Function1 onDragCancel, Function1 onZoomChanged, Function1 onDynamicRangeChanged, Object contentKey, FourArgFunction dismissGesture, Modifier modifier, Composer composer, int $changed, int $changed1, int $changed2, int $changed3, int $default, int $default1) {
        viewModel.getClass();
        showPlatformSoftwareKeyboard.getClass();
        onKeyEvent.getClass();
        onTapCallback.getClass();
        onPanCallback.getClass();
        onScrollCallback.getClass();
        onPinchCallback.getClass();
        onDragBegin.getClass();
        onDrag.getClass();
        onDragEnd.getClass();
        Composer composer2 = (Composer) composer;
        composer2.startRestartGroup(648287319);
        int $dirty = ($changed & 6) == 0 ? (composer2.changedInstance(bitmap) ? 4 : 2) | $changed : $changed;
        if (($changed & 48) == 0) {
            $dirty |= composer2.changedInstance(viewportState) ? 32 : 16;
        }
        if (($changed & 384) == 0) {
            $dirty |= composer2.changed(contentDescription) ? 256 : 128;
        }
        if (($changed & 3072) == 0) {
            $dirty |= composer2.changed(contentScale) ? 2048 : 1024;
        }
        if (($changed & 24576) == 0) {
            $dirty |= composer2.changed(scaleMode) ? 16384 : 8192;
        }
        if (($changed & 196608) == 0) {
            $dirty |= composer2.changed(clipImageBounds) ? 131072 : 65536;
        }
        int autoSizeDefault = $default & 64;
        if (autoSizeDefault != 0) {
            $dirty |= 1572864;
        } else if (($changed & 1572864) == 0) {
            $dirty |= composer2.changed(autoSize) ? 1048576 : 524288;
        }
        int showFullImageDefault = $default & 128;
        if (showFullImageDefault != 0) {
            $dirty |= 12582912;
        } else if (($changed & 12582912) == 0) {
            $dirty |= composer2.changed(showFullImage) ? 8388608 : 4194304;
        }
        if (($changed & 100663296) == 0) {
            $dirty |= composer2.changed(viewportHorizontalPadding) ? 67108864 : 33554432;
        }
        if (($changed & 805306368) == 0) {
            $dirty |= composer2.changed(viewportVerticalPadding) ? 536870912 : 268435456;
        }
        int borderIndexDefault = $default & 1024;
        int $dirty1;
        if (borderIndexDefault != 0) {
            $dirty1 = $changed1 | 6;
        } else if (($changed1 & 6) == 0) {
            $dirty1 = $changed1 | (composer2.changed(borderIndex) ? 4 : 2);
        } else {
            $dirty1 = $changed1;
        }
        int viewportDimensDefault = $default & 2048;
        if (viewportDimensDefault != 0) {
            $dirty1 |= 48;
        } else if (($changed1 & 48) == 0) {
            $dirty1 |= composer2.changed(viewportDimens) ? 32 : 16;
        }
        if (($changed1 & 384) == 0) {
            $dirty1 |= composer2.changed(isVertical) ? 256 : 128;
        }
        if (($changed1 & 3072) == 0) {
            // When bit 4096 is set in $changed1, paintableRegion is compared by identity instead
            // of equals. dismissGesture does the same with bit 32768 of $changed3.
            $dirty1 |= (($changed1 & 4096) == 0 ? composer2.changed(paintableRegion) : composer2.changedInstance(paintableRegion)) ? 2048 : 1024;
        }
        if (($changed1 & 24576) == 0) {
            $dirty1 |= composer2.changed(isScreenReader) ? 16384 : 8192;
        }
        int isPassThroughDefault = $default & 32768;
        if (isPassThroughDefault != 0) {
            $dirty1 |= 196608;
        } else if (($changed1 & 196608) == 0) {
            $dirty1 |= composer2.changed(isPassThrough) ? 131072 : 65536;
        }
        int applyHdrDefault = $default & 65536;
        if (applyHdrDefault != 0) {
            $dirty1 |= 1572864;
        } else if (($changed1 & 1572864) == 0) {
            $dirty1 |= composer2.changed(applyHdrTransform) ? 1048576 : 524288;
        }
        int forceRedrawDefault = $default & 131072;
        if (forceRedrawDefault != 0) {
            $dirty1 |= 12582912;
        } else if (($changed1 & 12582912) == 0) {
            $dirty1 |= composer2.changed(forceRedraw) ? 8388608 : 4194304;
        }
        if (($changed1 & 100663296) == 0) {
            $dirty1 |= composer2.changed(viewModel) ? 67108864 : 33554432;
        }
        if (($changed1 & 805306368) == 0) {
            $dirty1 |= composer2.changedInstance(showPlatformSoftwareKeyboard) ? 536870912 : 268435456;
        }
        int $dirty2;
        if (($changed2 & 6) == 0) {
            $dirty2 = $changed2 | (composer2.changedInstance(onKeyEvent) ? 4 : 2);
        } else {
            $dirty2 = $changed2;
        }
        int onSpanEditDefault = $default & 2097152;
        if (onSpanEditDefault != 0) {
            $dirty2 |= 48;
        } else if (($changed2 & 48) == 0) {
            $dirty2 |= composer2.changedInstance(onSpanEdit) ? 32 : 16;
        }
        if (($changed2 & 384) == 0) {
            $dirty2 |= composer2.changedInstance(onTapCallback) ? 256 : 128;
        }
        if (($changed2 & 3072) == 0) {
            $dirty2 |= composer2.changedInstance(onLongTapCallback) ? 2048 : 1024;
        }
        if (($changed2 & 24576) == 0) {
            $dirty2 |= composer2.changedInstance(onPanCallback) ? 16384 : 8192;
        }
        if (($changed2 & 196608) == 0) {
            $dirty2 |= composer2.changedInstance(onScrollCallback) ? 131072 : 65536;
        }
        if (($changed2 & 1572864) == 0) {
            $dirty2 |= composer2.changedInstance(onPinchCallback) ? 1048576 : 524288;
        }
        if (($changed2 & 12582912) == 0) {
            $dirty2 |= composer2.changedInstance(onDragBegin) ? 8388608 : 4194304;
        }
        if (($changed2 & 100663296) == 0) {
            $dirty2 |= composer2.changedInstance(onDrag) ? 67108864 : 33554432;
        }
        if (($changed2 & 805306368) == 0) {
            $dirty2 |= composer2.changedInstance(onDragEnd) ? 536870912 : 268435456;
        }
        int $dirty3;
        if (($changed3 & 6) == 0) {
            $dirty3 = $changed3 | (composer2.changedInstance(onDragCancel) ? 4 : 2);
        } else {
            $dirty3 = $changed3;
        }
        if (($changed3 & 48) == 0) {
            $dirty3 |= composer2.changedInstance(onZoomChanged) ? 32 : 16;
        }
        int dynamicRangeDefault = $default1 & 2;
        if (dynamicRangeDefault != 0) {
            $dirty3 |= 384;
        } else if (($changed3 & 384) == 0) {
            $dirty3 |= composer2.changedInstance(onDynamicRangeChanged) ? 256 : 128;
        }
        int contentKeyDefault = $default1 & 4;
        if (contentKeyDefault != 0) {
            $dirty3 |= 3072;
        } else if (($changed3 & 3072) == 0) {
            $dirty3 |= composer2.changedInstance(contentKey) ? 2048 : 1024;
        }
        int dismissGestureDefault = $default1 & 8;
        if (dismissGestureDefault != 0) {
            $dirty3 |= 24576;
        } else if (($changed3 & 24576) == 0) {
            $dirty3 |= (($changed3 & 32768) == 0 ? composer2.changed(dismissGesture) : composer2.changedInstance(dismissGesture)) ? 16384 : 8192;
        }
        if (($changed3 & 196608) == 0) {
            $dirty3 |= composer2.changed(modifier) ? 131072 : 65536;
        }
        boolean showFullImageValue;
        boolean isPassThroughValue;
        boolean forceRedrawValue;
        boolean applyHdrValue;
        Integer borderIndexValue;
        Object contentKeyValue;
        ValueProducer onSpanEditValue;
        Function1 onDynamicRangeValue;
        FourArgFunction dismissGestureValue;
        OverlayStyle viewportDimensValue;
        // The body is skipped only when every field in all four words shows the unchanged bit and
        // bit 0 of $dirty is clear.
        if (composer2.shouldExecute(($dirty & 306783379) != 306783378 || ($dirty1 & 306783379) != 306783378 || ($dirty2 & 306783379) != 306783378
                || ($dirty3 & 74899) != 74898, $dirty & 1)) {
            // Defaults for omitted parameters: autoSize, showFullImage, applyHdrTransform and
            // forceRedraw become false and isPassThrough becomes true. borderIndex,
            // viewportDimens, onDynamicRangeChanged and dismissGesture become null, and contentKey
            // becomes ContentDefaults.INSTANCE.
            if (autoSizeDefault != 0) {
                autoSize = false;
            }
            if (showFullImageDefault != 0) {
                showFullImage = false;
            }
            if (borderIndexDefault != 0) {
                borderIndexValue = null;
            } else {
                borderIndexValue = borderIndex;
            }
            OverlayStyle dimens;
            if (viewportDimensDefault != 0) {
                dimens = null;
            } else {
                dimens = viewportDimens;
            }
            if (isPassThroughDefault != 0) {
                isPassThrough = true;
            }
            if (applyHdrDefault != 0) {
                applyHdrTransform = false;
            }
            if (forceRedrawDefault != 0) {
                forceRedraw = false;
            }
            Object emptyMarker = Composables.emptySlot;
            // The default span-edit action is remembered, so one instance is kept across
            // recompositions.
            if (onSpanEditDefault != 0) {
                Object spanEditValue = composer2.rememberedValue();
                if (spanEditValue == emptyMarker) {
                    spanEditValue = new DefaultActions((byte) 23);
                    composer2.updateRememberedValue(spanEditValue);
                }
                onSpanEditValue = (ValueProducer) spanEditValue;
            } else {
                onSpanEditValue = onSpanEdit;
            }
            onDynamicRangeValue = dynamicRangeDefault != 0 ? null : onDynamicRangeChanged;
            Object key = contentKeyDefault != 0 ? ContentDefaults.INSTANCE : contentKey;
            dismissGestureValue = dismissGestureDefault != 0 ? null : dismissGesture;
            // The wrapper is rebuilt only when the bitmap compares unequal to the previous one.
            boolean bitmapChanged = composer2.changed(bitmap);
            Object imageValue = composer2.rememberedValue();
            if (bitmapChanged || imageValue == emptyMarker) {
                imageValue = new ImageBitmapWrapper(bitmap);
                composer2.updateRememberedValue(imageValue);
            }
            ImageBitmapWrapper image = (ImageBitmapWrapper) imageValue;
            // This is keyed on the region's bitmap rather than on the region itself. Without a
            // region, null is stored.
            boolean overlayChanged = composer2.changed(paintableRegion != null ? paintableRegion.bitmap : null);
            Object overlayValue = composer2.rememberedValue();
            if (overlayChanged || overlayValue == emptyMarker) {
                if (paintableRegion != null) {
                    Bitmap overlayBitmap = paintableRegion.bitmap;
                    overlayValue = new ImageBitmapWrapper(overlayBitmap);
                } else {
                    overlayValue = null;
                }
                composer2.updateRememberedValue(overlayValue);
            }
            ImageBitmapWrapper overlayImage = (ImageBitmapWrapper) overlayValue;
            Object pressValue = composer2.rememberedValue();
            // pressState starts at 0 and no parameter resets it later.
            if (pressValue == emptyMarker) {
                pressValue = MutableStateFactory.mutableStateOf(0L);
                composer2.updateRememberedValue(pressValue);
            }
            MutableState pressState = (MutableState) pressValue;
            // Flags and callbacks become states so the gesture handlers can read current values
            // while their remembered instances are kept.
            MutableState showFullImageState = MutableStateFactory.rememberMutableState(showFullImage, composer2);
            MutableState horizontalPaddingState = MutableStateFactory.rememberMutableState(viewportHorizontalPadding, composer2);
            MutableState verticalPaddingState = MutableStateFactory.rememberMutableState(viewportVerticalPadding, composer2);
            MutableState scaleModeState = MutableStateFactory.rememberMutableState(scaleMode, composer2);
            MutableState clipState = MutableStateFactory.rememberMutableState(clipImageBounds, composer2);
            MutableState autoSizeState = MutableStateFactory.rememberMutableState(autoSize, composer2);
            MutableState borderIndexState = MutableStateFactory.rememberMutableState(borderIndexValue, composer2);
            MutableState onKeyEventState = MutableStateFactory.rememberMutableState(onKeyEvent, composer2);
            MutableState onSpanEditState = MutableStateFactory.rememberMutableState(onSpanEditValue, composer2);
            MutableState onTapState = MutableStateFactory.rememberMutableState(onTapCallback, composer2);
            MutableState onLongTapState = MutableStateFactory.rememberMutableState(onLongTapCallback, composer2);
            MutableState onPanState = MutableStateFactory.rememberMutableState(onPanCallback, composer2);
            MutableState onScrollState = MutableStateFactory.rememberMutableState(onScrollCallback, composer2);
            MutableState onPinchState = MutableStateFactory.rememberMutableState(onPinchCallback, composer2);
            MutableState onDragBeginState = MutableStateFactory.rememberMutableState(onDragBegin, composer2);
            MutableState onDragState = MutableStateFactory.rememberMutableState(onDrag, composer2);
            MutableState onDragEndState = MutableStateFactory.rememberMutableState(onDragEnd, composer2);
            MutableState onDragCancelState = MutableStateFactory.rememberMutableState(onDragCancel, composer2);
            MutableState onZoomState = MutableStateFactory.rememberMutableState(onZoomChanged, composer2);
            MutableState onDynamicRangeState = MutableStateFactory.rememberMutableState(onDynamicRangeValue, composer2);
            MutableState dismissGestureState = MutableStateFactory.rememberMutableState(dismissGestureValue, composer2);
            Modifier baseModifier = SemanticsModifiers.semantics(
                    SizeConvertKt.clip(DrawModifiers.background(modifier, ColorConstants.BLACK, Shapes.DEFAULT_SHAPE), viewModel), true, null);
            boolean keyboardInvalid = ($dirty1 & 1879048192) == 536870912;
            Object keyboardValue = composer2.rememberedValue();
            if (keyboardInvalid || keyboardValue == emptyMarker) {
                keyboardValue = new CallbackForwarder(showPlatformSoftwareKeyboard, (byte) 12);
                composer2.updateRememberedValue(keyboardValue);
            }
            Modifier focusModifier = CommonHelpers.withHandler(baseModifier, (Function1) keyboardValue);
            boolean stateChanged = composer2.changedInstance(viewportState);
            Object positionValue = composer2.rememberedValue();
            if (stateChanged || positionValue == emptyMarker) {
                positionValue = new SizeUpdateLambda(viewportState, (byte) 0);
                composer2.updateRememberedValue(positionValue);
            }
            Modifier positionedModifier = DrawModifiers.withPositionHandler(focusModifier, (Function1) positionValue);
            // The transform pointer input restarts when the bitmap size, the viewport size or
            // contentDescription changes.
            Object[] transformKeys = new Object[4];
            transformKeys[0] = bitmap.getWidth();
            transformKeys[1] = bitmap.getHeight();
            long size = viewportState.getSize();
            transformKeys[2] = new ColorState(size);
            transformKeys[3] = contentDescription;
            boolean transformInvalid = composer2.changedInstance(viewportState) | composer2.changedInstance(bitmap) | composer2.changed(showFullImageState)
                    | composer2.changed(onSpanEditState) | composer2.changed(onPinchState) | composer2.changed(onDragState)
                    | composer2.changed(onDragEndState);
            Object transformValue = composer2.rememberedValue();
            if (transformInvalid || transformValue == emptyMarker) {
                transformValue = new TransformGestureHandler(viewportState, bitmap, showFullImageState, onSpanEditState, onPinchState, onDragState,
                        onDragEndState, (byte) 0);
                composer2.updateRememberedValue(transformValue);
            }
            PointerInputEventHandler transformHandler = (PointerInputEventHandler) transformValue;
            PointerInputConfig pointerConfig = PointerInputDefaults.DEFAULT;
            // The transform element is added before the tap element, so it sits outside it in the
            // chain.
            Modifier transformModifier = positionedModifier.then(new SuspendPointerInputElement(null, null, transformKeys, transformHandler, 3));
            // Tap keys add contentScale and contentKey to the transform keys, so a new contentKey
            // restarts only the tap handler.
            Object[] tapKeys = new Object[6];
            tapKeys[0] = bitmap.getWidth();
            Integer height = bitmap.getHeight();
            long tapSize = viewportState.getSize();
            tapKeys[1] = height;
            tapKeys[2] = new ColorState(tapSize);
            tapKeys[3] = contentDescription;
            tapKeys[4] = contentScale;
            contentKeyValue = tapKeys[5] = key;
            boolean tapInvalid = composer2.changed(onSpanEditState) | composer2.changed(onKeyEventState) | ($dirty1 & 234881024) == 67108864
                    | composer2.changed(dismissGestureState) | composer2.changedInstance(viewportState) | ($dirty & 896) == 256
                    | composer2.changed(scaleModeState) | composer2.changed(borderIndexState) | composer2.changedInstance(bitmap)
                    | composer2.changed(showFullImageState) | composer2.changed(onTapState) | composer2.changed(onLongTapState)
                    | composer2.changed(onPanState) | composer2.changed(onZoomState) | composer2.changed(onDragBeginState)
                    | composer2.changed(onDynamicRangeState) | composer2.changed(horizontalPaddingState) | composer2.changed(verticalPaddingState)
                    | composer2.changed(clipState) | composer2.changed(autoSizeState) | composer2.changed(onDragEndState)
                    | composer2.changed(onDragState) | composer2.changed(onPinchState) | composer2.changed(onScrollState)
                    | composer2.changed(onDragCancelState) | ($dirty & 7168) == 2048;
            Object tapValue = composer2.rememberedValue();
            if (tapInvalid || tapValue == emptyMarker) {
                TapGestureHandler tapHandler = new TapGestureHandler(viewModel, viewportState, contentDescription, bitmap, contentScale, onSpanEditState,
                        onKeyEventState, dismissGestureState, pressState, scaleModeState, borderIndexState, showFullImageState, onTapState,
                        onLongTapState, onPanState, onZoomState, onDragBeginState, onDynamicRangeState, horizontalPaddingState,
                        verticalPaddingState, clipState, autoSizeState, onDragEndState, onDragState, onPinchState, onScrollState,
                        onDragCancelState);
                composer2.updateRememberedValue(tapHandler);
                tapValue = tapHandler;
            }
            PointerInputEventHandler tapPointerHandler = (PointerInputEventHandler) tapValue;
            Modifier gestureModifier = transformModifier.then(new SuspendPointerInputElement(null, null, tapKeys, tapPointerHandler, 3));
            MeasurePolicy measurePolicy = BoxLayout.measurePolicy(UiConstants.topStart, false);
            int keyHash = Long.hashCode(composer2.getCompositeKeyHashCode());
            CompositionLocalMap localMap = composer2.getCurrentCompositionLocalMap();
            Modifier materializedModifier = ComposedModifiers.materialize(composer2, gestureModifier);
            UiNode.COMPANION.getClass();
            composer2.startReusableNode();
            // A layout node is created on the first composition; later passes reuse the existing
            // one.
            if (composer2.getInserting()) {
                composer2.createNode(LayoutNode.CONSTRUCTOR);
            } else {
                composer2.useNode();
            }
            NodeUpdater.set(composer2, UiConstants.setMeasurePolicy, measurePolicy);
            NodeUpdater.set(composer2, UiConstants.setLocalMap, localMap);
            Integer keyHashValue = keyHash;
            NodeUpdater.set(composer2, UiConstants.setKeyHash, keyHashValue);
            NodeUpdater.applyPending(composer2);
            NodeUpdater.set(composer2, UiConstants.setModifier, materializedModifier);
            Modifier fillModifier = SizeModifiers.fillMaxSize;
            boolean sizeStateChanged = composer2.changedInstance(viewportState);
            Object sizeValue = composer2.rememberedValue();
            if (sizeStateChanged || sizeValue == emptyMarker) {
                sizeValue = new SizeUpdateLambda(viewportState, (byte) 1);
                composer2.updateRememberedValue(sizeValue);
            }
            Modifier canvasModifier = LayoutModifiers.withSizeHandler(fillModifier, (Function1) sizeValue);
            // The drawer is rebuilt when any input it captures changed, as shown either by that
            // parameter's bit field or by the composer's own instance check.
            boolean drawInvalid = ($dirty1 & 3670016) == 1048576 | (($dirty1 & 112) == 32 | ($dirty1 & 896) == 256 | composer2.changedInstance(image)
                    | composer2.changedInstance(bitmap) | ($dirty & 29360128) == 8388608 | ($dirty1 & 458752) == 131072
                    | ($dirty1 & 29360128) == 8388608 | composer2.changedInstance(viewportState) | ($dirty1 & 57344) == 16384
                    | composer2.changedInstance(overlayImage)
                    | (($dirty1 & 7168) == 2048 || ($dirty1 & 4096) != 0 && composer2.changedInstance(paintableRegion)));
            Object drawValue = composer2.rememberedValue();
            // Both branches assign the resolved defaults to the values handed to the restart
            // lambda.
            if (!drawInvalid && drawValue != emptyMarker) {
                showFullImageValue = showFullImage;
                viewportDimensValue = dimens;
                isPassThroughValue = isPassThrough;
                applyHdrValue = applyHdrTransform;
                forceRedrawValue = forceRedraw;
            } else {
                OverlayDrawer drawer = new OverlayDrawer(viewportDimensValue = dimens, isVertical, image, bitmap, showFullImageValue = showFullImage,
                        isPassThroughValue = isPassThrough, forceRedrawValue = forceRedraw, viewportState, isScreenReader, overlayImage,
                        paintableRegion, applyHdrValue = applyHdrTransform);
                composer2.updateRememberedValue(drawer);
                drawValue = drawer;
            }
            DrawCanvas.canvas(canvasModifier, (Function1) drawValue, composer2, 0);
            composer2.endNode();
        } else {
            // On skip, the raw arguments go to the restart lambda, and its $default bits make it
            // apply the defaults again.
            composer2.skipToGroupEnd();
            showFullImageValue = showFullImage;
            borderIndexValue = borderIndex;
            viewportDimensValue = viewportDimens;
            isPassThroughValue = isPassThrough;
            applyHdrValue = applyHdrTransform;
            forceRedrawValue = forceRedraw;
            onSpanEditValue = onSpanEdit;
            onDynamicRangeValue = onDynamicRangeChanged;
            contentKeyValue = contentKey;
            dismissGestureValue = dismissGesture;
        }
        ScopeUpdateScope endRestartGroup$iv = composer2.endRestartGroup();
        if (endRestartGroup$iv != null) {
            endRestartGroup$iv.block = new BitmapOverlayRestarter(bitmap, viewportState, contentDescription, contentScale, scaleMode, clipImageBounds,
                    autoSize, showFullImageValue, viewportHorizontalPadding, viewportVerticalPadding, borderIndexValue, viewportDimensValue,
                    isVertical, paintableRegion, isScreenReader, isPassThroughValue, applyHdrValue, forceRedrawValue, viewModel,
                    showPlatformSoftwareKeyboard, onKeyEvent, onSpanEditValue, onTapCallback, onLongTapCallback, onPanCallback,
                    onScrollCallback, onPinchCallback, onDragBegin, onDrag, onDragEnd, onDragCancel, onZoomChanged, onDynamicRangeValue,
                    contentKeyValue, dismissGestureValue, modifier, $changed, $changed1, $changed2, $changed3, $default, $default1);
        }
    }

    /**
     * Renders a single row of option buttons labeled L, M and R where only one can be active at a time.
     *
     * @param selected the currently active value, or null if nothing is chosen
     * @param onSelected callback receiving the newly chosen value
     */
    public static final void SegmentedButtonRow(
        final Integer selected,
        final Function1 onSelected,
        Composer composer, int mask
    ) {
        onSelected.getClass();
        Composer composer2 = (Composer) composer;
        composer2.startRestartGroup(-1421740302);
        int i2 = (composer2.changed(selected) ? 4 : 2) | mask | (composer2.changedInstance(onSelected) ? 32 : 16);
        // Skipped only when both parameter fields show the unchanged bit: 18 is bits 1 and 4.
        if (composer2.shouldExecute((i2 & 19) != 18, i2 & 1)) {
            Pair2[] options = new Pair2[3];
            Integer left = 1;
            options[0] = new Pair2(left, "L");
            Integer middle = 2;
            options[1] = new Pair2(middle, "M");
            Integer right = 3;
            options[2] = new Pair2(right, "R");
            // There are always three options, so the remembered slots inside the loop line up on
            // every composition. A list whose length changed between compositions would shift
            // them.
            for (Pair2 pair3 : (List<Pair2>) ListUtils.listOf(options)) {
                final int n3 = ((Number) pair3.first).intValue();
                String label = (String) pair3.second;
                // A null selected matches no option.
                boolean isChosen = selected != null && selected.intValue() == n3;
                // Each button's click lambda is rebuilt when onSelected changed or when its value
                // differs from the last pass through this slot.
                boolean changedCheck = (i2 & 112) == 32 | composer2.changed(n3);

                Object it = composer2.rememberedValue();
                if (changedCheck || it == Composables.emptySlot) {
                    it = new DispatchLambda(onSelected, n3, (byte) 5);
                    composer2.updateRememberedValue(it);
                }

                ButtonComponents.selectableButton(isChosen, (Function1) it, SizeModifiers.size(ModifierCompanion.INSTANCE, 40.0f), false, null, null,
                    ComposableLambdas.rememberComposableLambda(598350286, new ComposableTextLambda(label, (byte) 14), composer2),
                    composer2, 12583296);
            }
        } else {
            composer2.skipToGroupEnd();
        }
        ScopeUpdateScope scopeIch = composer2.endRestartGroup();
        if (scopeIch != null) {
            scopeIch.updateScope((kotlin.jvm.functions.Function2) new ChipRowUpdater(selected, onSelected, mask, (byte) 1));
        }
    }

    /** Renders a selectable button whose label shows a title and a subtitle. */
    public static final void LabeledToggle(
        final boolean checked,
        final String title,
        final String subtitle,
        final ValueProducer onToggle,
        Composer composer, int mask
    ) {
        title.getClass();
        subtitle.getClass();
        onToggle.getClass();
        Composer composer2 = (Composer) composer;
        composer2.startRestartGroup(-981012122);
        int i2 = (composer2.changed(checked) ? 4 : 2)
                | mask
                | (composer2.changed(title) ? 32 : 16)
                | (composer2.changed(subtitle) ? 256 : 128)
                | (composer2.changedInstance(onToggle) ? 2048 : 1024);
        // 1170 is the unchanged bit set in all four parameter fields.
        if (composer2.shouldExecute((i2 & 1171) != 1170, i2 & 1)) {
            // The toggle wrapper is rebuilt only when onToggle's field (bits 10 to 12) reports a
            // change.
            boolean invalid = (i2 & 7168) == 2048;
            Object it = composer2.rememberedValue();
            if (invalid || it == Composables.emptySlot) {
                it = new ConfirmAction(onToggle, (byte) 17);
                composer2.updateRememberedValue(it);
            }

            ButtonComponents.selectableButton(checked, (Function1) it, SizeModifiers.size(ModifierCompanion.INSTANCE, 40.0f), false, null, null,
                ComposableLambdas.rememberComposableLambda(-2111483663, new SwitchLabelLambda(checked, title, subtitle, (byte) 6), composer2),
                composer2, i2 & 14 | 12583296);
        } else {
            composer2.skipToGroupEnd();
        }
        ScopeUpdateScope scopeIch = composer2.endRestartGroup();
        if (scopeIch != null) {
            scopeIch.updateScope((kotlin.jvm.functions.Function2) new SwitchRowLambda(mask, onToggle, title, subtitle, checked));
        }
    }

    /** Shows a dialog for editing a scale value that starts clamped to 0.2..3.0. */
    public static final void ProgressLabel(
        final float scale,
        final String title,
        final String subtitle,
        final Function1 onScaleChanged,
        final ValueProducer onDone,
        Composer composer, int mask
    ) {
        title.getClass();
        subtitle.getClass();
        onScaleChanged.getClass();
        onDone.getClass();
        Composer composer2 = (Composer) composer;
        composer2.startRestartGroup(990916602);
        int i2;
        if ((mask & 6) == 0) {
            i2 = (composer2.changed(scale) ? 4 : 2) | mask;
        } else {
            i2 = mask;
        }
        if ((mask & 48) == 0) {
            i2 |= composer2.changed(title) ? 32 : 16;
        }
        if ((mask & 384) == 0) {
            i2 |= composer2.changed(subtitle) ? 256 : 128;
        }
        if ((mask & 3072) == 0) {
            i2 |= composer2.changedInstance(onScaleChanged) ? 2048 : 1024;
        }
        if ((mask & 24576) == 0) {
            i2 |= composer2.changedInstance(onDone) ? 16384 : 8192;
        }
        if (composer2.shouldExecute((i2 & 9363) != 9362, i2 & 1)) {
            Object it = composer2.rememberedValue();
            if (it == Composables.emptySlot) {
                // The clamp runs only on the first composition, and later scale arguments do not
                // reset the remembered value. Example: 5.0 starts at 3.0 and 0.1 starts at 0.2.
                it = MutableStateFactory.mutableStateOf(MathUtils.clampFloat(scale, 0.2f, 3.0f));
                composer2.updateRememberedValue(it);
            }

            final MutableState currentScale = (MutableState) it;
            Dialogs.alertDialog(onDone,
                ComposableLambdas.rememberComposableLambda(-358302030, new DialogConfirmLambda(onScaleChanged, onDone, currentScale, subtitle), composer2),
                null, null, DialogContents.dismissButton,
                ComposableLambdas.rememberComposableLambda(2090330414, new ComposableTextLambda(title, (byte) 15), composer2),
                ComposableLambdas.rememberComposableLambda(-518736947, new SwitchableContentLambda(onScaleChanged, currentScale, (byte) 5), composer2),
                null, 0L, 0L, 0L, 0L, null, composer2, i2 >> 12 & 14 | 1794096,
                0, 16268);
        } else {
            composer2.skipToGroupEnd();
        }
        ScopeUpdateScope scopeIch = composer2.endRestartGroup();
        if (scopeIch != null) {
            scopeIch.updateScope((kotlin.jvm.functions.Function2) new ProgressLabelLambda(scale, title, subtitle, onScaleChanged, onDone, mask));
        }
    }

    /** Computes the new transform after applying a pan delta to the offsets at the given scale. */
    public static final ViewportTransform computeFitScaleA(
        float newScale,
        float initialOffsetX,
        float initialOffsetY,
        float offsetDeltaX,
        float offsetDeltaY,
        float viewportWidth,
        float viewportHeight,
        int contentWidth,
        int contentHeight,
        boolean fill
    ) {
        // At or below scale 1, and for empty sizes, the offsets pass through unclamped.
        boolean invalid = newScale <= 1.0f
            || contentWidth <= 0
            || contentHeight <= 0
            || viewportWidth <= 0.0f
            || viewportHeight <= 0.0f;
        if (invalid) {
            return new ViewportTransform(newScale, initialOffsetX, initialOffsetY);
        }
        // This is the scale at which the content fits the viewport, or fills it when fill is set.
        // Example: a 1000 x 500 viewport and 2000 x 2000 content give max(0.5, 0.25) = 0.5 with
        // fill and 0.25 without.
        float fitScale = fill
            ? Math.max(viewportWidth / contentWidth, viewportHeight / contentHeight)
            : Math.min(viewportWidth / contentWidth, viewportHeight / contentHeight);
        float x = ViewportMath.clampOffset(initialOffsetX + offsetDeltaX, contentWidth * fitScale, viewportWidth, newScale);
        float y = ViewportMath.clampOffset(initialOffsetY + offsetDeltaY, contentHeight * fitScale, viewportHeight, newScale);
        return new ViewportTransform(newScale, x, y);
    }

    /** Computes the new transform after a pinch, zooming around the gesture centroid. */
    public static final ViewportTransform computeFitScaleB(
        float scale,
        float offsetX,
        float offsetY,
        float previousSpan,
        float currentSpan,
        long centroid,
        float viewportWidth,
        float viewportHeight,
        int contentWidth,
        int contentHeight,
        boolean fill,
        float minScale,
        float maxScale
    ) {
        boolean invalid = previousSpan <= 0.0f
            || currentSpan <= 0.0f
            || contentWidth <= 0
            || contentHeight <= 0
            || viewportWidth <= 0.0f
            || viewportHeight <= 0.0f;
        if (invalid) {
            return new ViewportTransform(scale, offsetX, offsetY);
        } else {
            // The new scale follows the ratio of the finger spans and is clamped. With fill, the
            // lower bound is at least 1.
            float s1 = MathUtils.clampFloat(currentSpan / previousSpan * scale, fill ? Math.max(1.0f, minScale) : minScale, maxScale);
            // Relative zoom for this step; a non-positive current scale is treated as no change.
            float s0 = scale > 0.0f ? s1 / scale : 1.0f;
            float midX = Float.intBitsToFloat((int) (centroid >> 32)) - viewportWidth / 2.0f;
            float midY = Float.intBitsToFloat((int) (centroid & 4294967295L)) - viewportHeight / 2.0f;
            // Keeps the content point under the centroid in place. Example: viewport width 1000,
            // centroid x 600 (midX 100), offset 0 and scale 1 to 2 give panX = 0 + 100 * (1 - 2) =
            // -100.
            float panX = offsetX * s0 + midX * (1.0f - s0);
            float panY = offsetY * s0 + midY * (1.0f - s0);
            float fitScale = fill
                ? Math.max(viewportWidth / contentWidth, viewportHeight / contentHeight)
                : Math.min(viewportWidth / contentWidth, viewportHeight / contentHeight);
            float x = ViewportMath.clampOffset(panX, contentWidth * fitScale, viewportWidth, s1);
            float y = ViewportMath.clampOffset(panY, contentHeight * fitScale, viewportHeight, s1);
            return new ViewportTransform(s1, x, y);
        }
    }

    /**
     * A range with start equal to end is accepted as empty. An out-of-range start or end throws
     * the index exception before order is checked. Example with size 10: (3,3) passes, (-1,2) and
     * (2,11) are out of bounds, and (5,3) is an illegal argument.
     */
    public static void checkSubRangeStart(int start, int end, int size) {
        if (start < 0 || end > size) {
            Preconditions.throwIndexOutOfBounds(
                size,
                StringFormat.formatRangeWithSize("startIndex: ", start, ", endIndex: ", ", size: ", end)
            );
        } else if (start > end) {
            Preconditions.throwIllegalArgument(StringFormat.formatRange("startIndex: ", start, " > endIndex: ", end));
        }
    }

    /**
     * Same rules as checkSubRangeStart; only the fromIndex and toIndex wording of the messages
     * differs.
     */
    public static void checkRangeBounds(int startIndex, int endIndex, int size) {
        if (startIndex < 0 || endIndex > size) {
            Preconditions.throwIndexOutOfBounds(
                size,
                StringFormat.formatRangeWithSize("fromIndex: ", startIndex, ", toIndex: ", ", size: ", endIndex)
            );
        } else if (startIndex > endIndex) {
            Preconditions.throwIllegalArgument(StringFormat.formatRange("fromIndex: ", startIndex, " > toIndex: ", endIndex));
        }
    }

    public static final void dispatchByMode(
        SnapMode mode,
        int first,
        int second,
        Function2 mergeStyle,
        Function2 onFill,
        Function2 onMerge
    ) {
        mode.getClass();
        mergeStyle.getClass();
        onFill.getClass();
        onMerge.getClass();
        // Dispatch follows the declaration order of SnapMode: 0 calls onMerge, 1 onFill, 2
        // mergeStyle, and 3 does nothing. Reordering the constants changes which callback runs,
        // and any other ordinal fails.
        switch (mode.ordinal()) {
            case 0:  onMerge.invoke(first, second);     break;
            case 1:  onFill.invoke(first, second);      break;
            case 2:  mergeStyle.invoke(first, second);  break;
            case 3:                                     break;
            default: Unreachable.fail();                break;
        }
    }

    /**
     * Scans row startY from startX for runs of alternating pixels whose widths match
     * referencePattern with a deviation below 0.42. Returns the start column and end column of the
     * match, or null. scratchBuffer must be at least as long as referencePattern; it is cleared
     * here, so callers may reuse one buffer across calls.
     */
    public static int[] scanBarcodeEdge(
            BitMatrix matrix, int startX, int startY, int maxWidth, int[] referencePattern, int[] scratchBuffer) {
        Arrays.fill(scratchBuffer, 0, scratchBuffer.length, 0);
        int edgeOffset = 0;
        // Step back over at most three set pixels so the guard starts at its edge.
        while (matrix.get(startX, startY) && startX > 0 && edgeOffset++ < 3) {
            startX--;
        }
        int elementCount = referencePattern.length;
        int edgeStart = startX;
        int segmentIndex = 0;
        // isSet is the opposite of the colour being counted. While it is false, the current
        // segment counts set pixels, so segment 0 always starts on a set pixel.
        boolean isSet = false;
        for (; startX < maxWidth; startX++) {
            if (matrix.get(startX, startY) != isSet) {
                scratchBuffer[segmentIndex]++;
            } else {
                // All segments are filled, so the window is tested before another run starts.
                if (segmentIndex == elementCount - 1) {
                    if (patternDeviation(scratchBuffer, referencePattern) < 0.42f) {
                        return new int[] {edgeStart, startX};
                    }
                    // Slides the window by two runs, one set and one unset, so segment 0 still
                    // counts set pixels. Example with 8 segments: runs 0 and 1 are dropped, runs
                    // 2..7 move to 0..5, slots 6 and 7 are cleared and counting continues in 6.
                    // edgeStart moves right by the two dropped widths.
                    edgeStart += scratchBuffer[0] + scratchBuffer[1];
                    System.arraycopy(scratchBuffer, 2, scratchBuffer, 0, segmentIndex - 1);
                    scratchBuffer[segmentIndex - 1] = 0;
                    scratchBuffer[segmentIndex] = 0;
                    segmentIndex--;
                } else {
                    segmentIndex++;
                }
                // The pixel that ended the previous run is the first pixel of the new one.
                scratchBuffer[segmentIndex] = 1;
                isSet = !isSet;
            }
        }
        // Reaching maxWidth closes the last run, so a full window is tested once more and its end
        // is reported as maxWidth - 1.
        return segmentIndex == elementCount - 1
                && patternDeviation(scratchBuffer, referencePattern) < 0.42f
                ? new int[] {edgeStart, startX - 1}
                : null;
    }

    /** Finds the first and last rows where the pattern appears and returns its four corner points, or nulls if too few rows match. */
    public static Point2D[] scanBarcodeCorners(
            BitMatrix matrix, int height, int width,
            int startRow, int startColumn, int minRowCount,
            int[] referencePattern) {
        // Corners are ordered top-left, top-right, bottom-left, bottom-right. Corners 2 and 3 stay
        // null when no top row matches, and all four are null when the span found is shorter than
        // minRowCount.
        Point2D[] corners = new Point2D[4];
        // The same scratch array serves every row scan below; scanBarcodeEdge clears it on each
        // call.
        int[] scratch = new int[referencePattern.length];
        int top;
        boolean foundTop;
        while (true) {
            if (startRow >= height) {
                top = startRow;
                foundTop = false;
                break;
            }
            int[] result = scanBarcodeEdge(matrix, startColumn, startRow, width, referencePattern, scratch);
            if (result != null) {
                // After a hit, the scan walks upward one row at a time while the pattern still
                // matches, to find the exact top row. It stops at row 0.
                while (true) {
                    top = startRow;
                    if (top <= 0) break;
                    startRow = top - 1;
                    int[] previous = scanBarcodeEdge(matrix, startColumn, startRow, width, referencePattern, scratch);
                    if (previous == null) break;
                    result = previous;
                }
                float topRow = top;
                corners[0] = new Point2D(result[0], topRow);
                corners[1] = new Point2D(result[1], topRow);
                foundTop = true;
                break;
            }
            // The first hit is searched in steps of 5 rows, so a pattern shorter than 5 rows can
            // fall between probed rows.
            startRow += 5;
        }
        int bottom = top + 1;
        if (foundTop) {
            // Later rows are scanned from the last matched left edge rather than from startColumn.
            int[] last = {(int) corners[0].x, (int) corners[1].x};
            int gap = 0;
            for (; bottom < height; bottom++) {
                int[] result = scanBarcodeEdge(matrix, last[0], bottom, width, referencePattern, scratch);
                // A row continues the pattern only if both edges moved less than 5 pixels from the
                // previous match.
                if (result != null && Math.abs(last[0] - result[0]) < 5 && Math.abs(last[1] - result[1]) < 5) {
                    last = result;
                    gap = 0;
                } else {
                    // Up to 26 consecutive non-matching rows are tolerated before the scan stops.
                    if (gap > 25) break;
                    gap++;
                }
            }
            // Backs off to the last matching row. Example: the last match is row 40 and rows
            // 41..66 miss (gap 26); row 67 misses and breaks with bottom 67, and 67 - 27 = 40. The
            // same holds when the loop ends at height: with height 50, last match 47 and gap 2, 50
            // - 3 = 47.
            bottom -= gap + 1;
            float bottomRow = bottom;
            corners[2] = new Point2D(last[0], bottomRow);
            corners[3] = new Point2D(last[1], bottomRow);
        }
        // When no top was found, top is at least height and bottom is top + 1, so this check still
        // runs; the corners are null in that case anyway.
        if (bottom - top < minRowCount) {
            Arrays.fill(corners, null);
        }
        return corners;
    }

    /**
     * Walks a lock-free list from start and returns the first segment whose id is at or above
     * targetId and that is not removed, appending segments with consecutive ids as needed. Once
     * the list is closed it returns the CLOSED token instead of a segment, so callers must check
     * for it before casting.
     */
    public static final Object findOrCreateSegment(
            SegmentNode start,
            long targetId,
            Function2 createSegment) {
        while (true) {
            SegmentNode pred = start;
            while (true) {
                // Removed segments are stepped over, but they are still linked, so their next
                // pointer is still followed.
                if (pred.segmentId >= targetId && !pred.isRemoved()) {
                    return pred;
                }
                Object next = UnsafeAccess.UNSAFE.getObjectVolatile(pred, LinkedListNode.NEXT_OFFSET);
                StateTokenLike stateTokenLike = MaterialUiKt.CLOSED;
                // CLOSED is matched by identity; it is a distinct object created once in the
                // static block.
                if (next == stateTokenLike) {
                    return stateTokenLike;
                }
                start = (SegmentNode) (LinkedListNode) next;
                // A non-null next restarts the inner walk from that node.
                if (start != null) {
                    break;
                }
                // The new segment gets the id right after pred. Another thread may link its own
                // segment first, in which case this one is never linked, so createSegment may run
                // without its result being used.
                SegmentNode addedNode = (SegmentNode) createSegment.invoke(pred.segmentId + 1L, pred);
                Unsafe unsafe;
                long offset;
                do {
                    unsafe = UnsafeAccess.UNSAFE;
                    offset = LinkedListNode.NEXT_OFFSET;
                    // Links the new node only if pred's next is still null.
                    if (unsafe.compareAndSwapObject(pred, offset, null, addedNode)) {
                        // pred may have been marked removed while it was the tail. Now that it has
                        // a successor it can be unlinked.
                        if (pred.isRemoved()) {
                            pred.helpRemove();
                        }
                        pred = addedNode;
                        break;
                    }
                } while (unsafe.getObjectVolatile(pred, offset) == null);
            }
        }
    }

    /**
     * Maps each reachable semantics node id to the part of its touch bounds not already claimed by
     * nodes visited earlier, with the root stored under -1. Children for which mergeDescendants
     * returns true are skipped together with their subtrees.
     */
    public static final SemanticsNodeMap getAllUncoveredSemanticsNodesToIntObjectMap(SemanticsOwner owner, final Function1 mergeDescendants) {
        // The trace section is closed in finally on every path, including the early empty return
        // and any exception.
        Trace.beginSection("getAllUncoveredSemanticsNodesToIntObjectMap");
        try {
            SemanticsNodeRef root = owner.getUnmergedRootSemanticsNode();
            if (!root.layoutNode.isAttached() || !root.layoutNode.isPlaced()) {
                // A shared empty map is returned when the root is not attached or not placed.
                SemanticsNodeMap emptyIntObjectMap = EmptySemanticsMap.EMPTY;
                emptyIntObjectMap.getClass();
                return emptyIntObjectMap;
            }
            FocusRect rootRect = root.getBounds();
            SemanticsNodeMap mutableMap =
                    new SemanticsNodeMap(48);

            // remaining starts as the root bounds and loses each claimed area. The other Helper
            // passed below is scratch space reused for every node.
            Helper remaining = new Helper((byte) 13);
            remaining.setBounds(Collector.toIntRect(rootRect));

            collectUncoveredNodesWithClip(
                mergeDescendants,
                mutableMap,
                new Helper((byte) 13),
                remaining,
                root,
                root
            );
            return mutableMap;
        } finally {
            Trace.endSection();
        }
    }

    /**
     * This is the variant used below a clipped merging node. It has no clip test and does not
     * force a root entry.
     */
    public static final void collectUncoveredNodes(
            Function1 mergeDescendants,
            SemanticsNodeMap map,
            Helper workingArea,
            Helper remaining,
            SemanticsNodeRef root,
            SemanticsNodeRef current) {
        Region workingRegion = (Region) workingArea.target;
        Region remainingRegion = (Region) remaining.target;
        // A detached, unplaced or fully covered node gets an entry only if it is transparent, and
        // then with its parent's bounds.
        if (!current.layoutNode.isAttached()
            || !current.layoutNode.isPlaced()
            || remainingRegion.isEmpty()) {
            if (current.isTransparent()) {
                addCoveredNode(map, root, current);
            }
            return;
        }
        FocusRect bounds = current.getTouchBounds();
        // Empty touch bounds fall back to the bounds in window.
        IntRect intBounds = Collector.toIntRect(bounds.isEmpty() ? current.getBoundsInWindow() : bounds);
        workingArea.setBounds(intBounds);

        // When no visible part is left, the node and its whole subtree are dropped.
        if (!workingRegion.op(remainingRegion, Region.Op.INTERSECT)) {
            return;
        }
        int nodeKey = current.id == root.id ? -1 : current.id;
        Rect regionRect = workingRegion.getBounds();
        IntRect regionBounds = new IntRect(
                regionRect.left,
                regionRect.top,
                regionRect.right,
                regionRect.bottom);
        map.put(nodeKey, new SemanticsNodeEntry(current, regionBounds));

        List children = SemanticsNodeRef.getChildren(4, current);
        // Children are visited last to first, so later children claim area before earlier ones.
        int i = children.size() - 1;
        while (i >= 0) {
            Object propagateAncestors = mergeDescendants.invoke(children.get(i));
            if (!((Boolean) propagateAncestors).booleanValue()) {
                collectUncoveredNodes(mergeDescendants, map, workingArea, remaining, root, (SemanticsNodeRef) children.get(i));
            }
            i--;
        }
        // The node's own area is subtracted only after its children, so children can still claim
        // area inside it.
        if (hasFocusableDescendant(current)) {
            remainingRegion.op(intBounds.left, intBounds.top, intBounds.right, intBounds.bottom, Region.Op.DIFFERENCE);
        }
    }

    /**
     * Records the node with its parent's bounds, or with the 10 x 10 fallbackBounds at the origin
     * when there is no attached parent.
     */
    public static final void addCoveredNode(SemanticsNodeMap map, SemanticsNodeRef root, SemanticsNodeRef node) {
        SemanticsNodeRef parent;
        LayoutNode parentLayoutNode;
        FocusRect parentRect;
        if ((parent = node.getParent()) != null
            && (parentLayoutNode = parent.layoutNode) != null
            && parentLayoutNode.isAttached()
        ) {
            parentRect = parent.getBounds();
        } else {
            parentRect = fallbackBounds;
        }
        int nodeKey = node.id == root.id ? -1 : node.id;
        map.put(nodeKey, new SemanticsNodeEntry(node, Collector.toIntRect(parentRect)));
    }

    /**
     * Unlike collectUncoveredNodes, the root is always processed and recorded even when no area
     * remains, and a detached node still continues if it is transparent.
     */
    public static final void collectUncoveredNodesWithClip(
        Function1 mergeDescendants,
        SemanticsNodeMap map,
        Helper workingArea,
        Helper remaining,
        SemanticsNodeRef root,
        SemanticsNodeRef current
    ) {
        int rootId = root.id;
        Region workingRegion = (Region) workingArea.target;
        Region remainingRegion = (Region) remaining.target;
        LayoutNode layoutNode = current.layoutNode;
        int nodeKey = current.id;
        boolean attached = layoutNode.isAttached();
        boolean clipped = false;
        boolean detached = !(attached && current.layoutNode.isPlaced());
        if ((remainingRegion.isEmpty() && nodeKey != rootId) || (detached && !current.isTransparent())) {
            return;
        }
        IntRect intBounds = Collector.toIntRect(current.getTouchBounds());
        workingArea.setBounds(intBounds);
        if (nodeKey == rootId) {
            nodeKey = -1;
        }
        if (workingRegion.op(remainingRegion, Region.Op.INTERSECT)) {
            Rect regionRect = workingRegion.getBounds();
            IntRect regionBounds = new IntRect(regionRect.left, regionRect.top, regionRect.right, regionRect.bottom);
            map.put(nodeKey, new SemanticsNodeEntry(current, regionBounds));
            List children = SemanticsNodeRef.getChildren(4, current);
            collectChildren: {
                // A merging node is tested for clipping against its nearest Focused or Selected
                // ancestor.
                if (current.configuration.mergeDescendants) {
                    // Find the nearest ancestor that has either of the two properties.
                    SemanticsNodeRef ancestor = current.getParent();
                    NodeCoordinator ancestorCoordinator;
                    while (true) {
                        ancestorCoordinator = null;
                        if (ancestor == null) {
                            break;
                        }
                        CacheMap values = ancestor.configuration.values;
                        if (values.contains(ArgumentKeys.Focused) || values.contains(ArgumentKeys.Selected)) {
                            break;
                        }
                        ancestor = ancestor.getParent();
                    }
                    if (ancestor != null) {
                        NodeCoordinator nodeCoordinator = current.getConfigOrNull();
                        // Detached coordinators count as missing, which skips the clip test and
                        // leaves clipped false.
                        if (nodeCoordinator != null && !nodeCoordinator.isAttached()) {
                            nodeCoordinator = null;
                        }
                        NodeCoordinator parentCoordinator = ancestor.getConfigOrNull();
                        if (parentCoordinator != null) {
                            if (!parentCoordinator.isAttached()) {
                                parentCoordinator = null;
                            }
                            if (parentCoordinator != null) {
                                ancestorCoordinator = parentCoordinator;
                            }
                        }
                        if (nodeCoordinator != null && ancestorCoordinator != null) {
                            FocusRect localRect = ancestorCoordinator.localBoundingBoxOf(nodeCoordinator, false);
                            // The node is clipped when its box does not lie fully inside the ancestor.
                            clipped = !localRect.equals(localRect.intersect(UiHelpers.rectOf(0L, SizeHelpers.toSize(ancestorCoordinator.size))));
                        }
                    }
                    // When the node is clipped, its children are collected with the plain variant
                    // against a fresh region of the node's window bounds. They therefore do not
                    // consume the outer remaining region.
                    if (clipped) {
                        Helper remainingHelper = new Helper((byte) 13);
                        remainingHelper.setBounds(Collector.toIntRect(current.getBoundsInWindow()));
                        for (int mi = children.size() - 1; -1 < mi; mi--) {
                            if (!((Boolean) mergeDescendants.invoke(children.get(mi))).booleanValue()) {
                                SemanticsNodeRef child = (SemanticsNodeRef) children.get(mi);
                                collectUncoveredNodes(mergeDescendants, map, new Helper((byte) 13), remainingHelper, root, child);
                            }
                        }
                        break collectChildren;
                    }
                }
                for (int ui = children.size() - 1; -1 < ui; ui--) {
                    if (!((Boolean) mergeDescendants.invoke(children.get(ui))).booleanValue()) {
                        collectUncoveredNodesWithClip(mergeDescendants, map, workingArea, remaining, root, (SemanticsNodeRef) children.get(ui));
                    }
                }
            }
            // As in collectUncoveredNodes, the area is subtracted after the children have been
            // visited.
            if (hasFocusableDescendant(current)) {
                remainingRegion.op(intBounds.left, intBounds.top, intBounds.right, intBounds.bottom, Region.Op.DIFFERENCE);
            }
        } else {
            if (current.isTransparent()) {
                addCoveredNode(map, root, current);
                return;
            }
            // With no visible part, the root is still stored with the empty intersection bounds,
            // so the map always holds key -1.
            if (nodeKey == -1) {
                Rect regionRect = workingRegion.getBounds();
                IntRect regionBounds = new IntRect(regionRect.left, regionRect.top, regionRect.right, regionRect.bottom);
                map.put(nodeKey, new SemanticsNodeEntry(current, regionBounds));
            }
        }
    }

    /**
     * Built once and cached in a static field without locking, so concurrent first calls may each
     * build one and the last assignment stays.
     */
    public static final ImageVector getAutoMirroredArrowBack() {
        ImageVector imageVector = cachedAutoMirroredBackIcon;
        if (imageVector != null) {
            return imageVector;
        }

        // Path coordinates below are in this 24 x 24 viewport.
        ImageVectorBuilder builder = new ImageVectorBuilder("AutoMirrored.Filled.ArrowBack", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, true, 96);
        int defaultAlpha = AlphaDefaults.defaultAlpha;
        SolidColorBrush fill = new SolidColorBrush(ColorConstants.BLACK);
        PathBuilder path = new PathBuilder((byte) 3);
        path.moveTo(20.0f, 11.0f);
        path.horizontalLineTo(7.83f);
        path.lineToRelative(5.59f, -5.59f);
        path.lineTo(12.0f, 4.0f);
        path.lineToRelative(-8.0f, 8.0f);
        path.lineToRelative(8.0f, 8.0f);
        path.lineToRelative(1.41f, -1.41f);
        path.lineTo(7.83f, 13.0f);
        path.horizontalLineTo(20.0f);
        path.verticalLineToRelative(-2.0f);
        path.close();

        ImageVectorBuilder.addPath(builder, path.nodes, fill);

        return cachedAutoMirroredBackIcon = builder.build();
    }

    /**
     * Returns null when the raw value is not a ValueHolder, or when the holder's value is null.
     */
    public static final Object getPrimitiveValue(LayoutMeasurable measurable) {
        Object paddingData = measurable.getRawValue();
        ValueHolder holder;
        if (paddingData instanceof ValueHolder) {
            holder = (ValueHolder) paddingData;
        } else {
            holder = null;
        }
        if (holder != null) {
            return holder.value;
        }
        return null;
    }

    public static Modifier withDragHandler(Modifier modifier, SessionRunner runner) {
        return modifier.then(new DragHandlerElement(runner));
    }

    /**
     * Bit 2 selects Restart; without it the repeat mode is Reverse.
     */
    public static InfiniteRepeatAnimationSpec createRepeatableSpec(BaseAnimationSpec base, int mask) {
        RepeatMode repeat = (mask & 2) != 0 ? RepeatMode.Restart : RepeatMode.Reverse;
        return new InfiniteRepeatAnimationSpec(base, repeat);
    }

    /**
     * Looks only at this node's own configuration, not at its parents. A null config counts as not
     * deactivated.
     */
    public static final boolean hasSelectableAncestor(SemanticsNodeRef node) {
        NodeCoordinator accessibility = node.getConfigOrNull();
        CacheMap values = node.configuration.values;
        return (accessibility != null ? accessibility.isRootDeactivated() : false)
            || values.contains(ArgumentKeys.Selectable)
            || values.contains(ArgumentKeys.Toggleable);
    }

    /**
     * Returns false when the node itself is selectable, toggleable or reports a deactivated root.
     * Otherwise it returns true if the node merges descendants or holds any property whose key is
     * mergeable. The result decides whether a node's area is taken out of the remaining region.
     */
    public static final boolean hasFocusableDescendant(SemanticsNodeRef node) {
        if (!hasSelectableAncestor(node)) {
            SemanticsConfiguration config = node.configuration;
            if (!config.mergeDescendants) {
                CacheMap staticValues = config.values;
                Object[] keys = staticValues.keys;
                Object[] entries = staticValues.values;
                long[] metadata = staticValues.metadata;
                // The final long of metadata is never scanned as a group of its own. With fewer
                // than two longs nothing is scanned and the result is false.
                int lastGroup = metadata.length - 2;
                if (lastGroup >= 0) {
                    int group = 0;
                    while (true) {
                        long slots = metadata[group];
                        // Skip groups whose eight slots are all empty or deleted.
                        if ((~slots << 7 & slots & 0x8080808080808080L) != -9187201950435737472L) {
                            // For every group before the last, group - lastGroup is negative, so
                            // the shift yields 0 and all 8 slots are read. For the last group it
                            // yields 1, so only 7 are read. Example: lastGroup 2, group 0: ~(-2)
                            // is 1, 1 >>> 31 is 0, slotCount 8.
                            int slotCount = 8 - (~(group - lastGroup) >>> 31);
                            for (int slot = 0; slot < slotCount; slot++) {
                                // A low byte below 0x80 marks an occupied slot, and its entry sits
                                // at index group * 8 + slot; for example group 1, slot 3 gives
                                // index 11.
                                if ((0xffL & slots) < 128L) {
                                    int index = (group << 3) + slot;
                                    Object key = keys[index];
                                    Object value = entries[index];
                                    if (((PropertyKey) key).isMergeable) {
                                        return true;
                                    }
                                }
                                // Shifting by one byte brings the next slot's control byte into
                                // the low position.
                                slots >>= 8;
                            }
                            // Only the last group reads fewer than 8 slots, so finishing it ends
                            // the scan with no mergeable key found.
                            if (slotCount != 8) {
                                return false;
                            }
                        }
                        if (group == lastGroup) {
                            return false;
                        }
                        group++;
                    }
                }
                return false;
            }
            return true;
        }
        return false;
    }
}
