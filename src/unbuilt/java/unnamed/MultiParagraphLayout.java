/*
 * Lays out text that is split into paragraphs by stacking one TextParagraph per paragraph range
 * vertically, then answers positional queries over the whole text. The constructor walks the
 * paragraphs in order, giving each the remaining line budget and height. For each one it records a
 * ParagraphInfo with its global character range, global line range and top and bottom, and it
 * stops once the line limit is hit. The query methods find the ParagraphInfo for a global line,
 * offset or y, convert to paragraph-local coordinates, query that paragraph's layout, and add the
 * paragraph's offsets back. The paint methods draw the paragraphs in order and call scale(0,
 * height) on the canvas after each one.
 */
package unnamed;

import android.graphics.Matrix;
import android.graphics.Shader;
import android.text.Layout;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

public final class MultiParagraphLayout {
    /**
     * The total number of lines across the paragraphs actually laid out; it can be smaller than
     * maxLines.
     */
    public final int lineCount;
    public final int maxLines;
    public final float height;
    /**
     * This is true when layout stopped before the last paragraph or a paragraph exceeded its line
     * budget.
     */
    public final boolean hasOverflow;
    public final BidiLayoutHolder intrinsics;
    public final ArrayList paragraphInfos;
    /**
     * Holds one entry per placeholder in the source, in whole-layout coordinates, with null for
     * placeholders that have no rect.
     */
    public final ArrayList placeholderRects;
    public final float width;

    public MultiParagraphLayout(BidiLayoutHolder bidiLayoutHolder, long constraints, int maxLines, int overflow) {
        this.intrinsics = bidiLayoutHolder;
        this.maxLines = maxLines;
        // Only zero minimum constraints are accepted; any nonzero minimum width or height goes to
        // Check.fail.
        if (Constraints.minWidth(constraints) != 0 || Constraints.minHeight(constraints) != 0) {
            Check.fail("Setting Constraints.minWidth and Constraints.minHeight is not supported, these should be the default zero values instead.");
        }
        ArrayList infos = new ArrayList();
        ArrayList paragraphs = (ArrayList) bidiLayoutHolder.paragraphs;
        int size = paragraphs.size();
        int index = 0;
        int lines = 0;
        float top = 0.0f;
        boolean overflowed = false;
        while (index < size) {
            ParagraphRange range = (ParagraphRange) paragraphs.get(index);
            int maxWidth = Constraints.maxWidth(constraints);
            int maxHeight;
            // With a bounded height, each paragraph gets the space left below the previous ones,
            // floored at 0. For example, a maximum of 100 with top at 40.5 leaves 100 - 41 = 59.
            // An unbounded maximum is passed through.
            if (Constraints.hasBoundedHeight(constraints)) {
                // remaining height below the paragraphs laid out so far
                maxHeight = Constraints.maxHeight(constraints) - (int) (float) Math.ceil(top);
                if (maxHeight < 0) {
                    maxHeight = 0;
                }
            } else {
                maxHeight = Constraints.maxHeight(constraints);
            }
            // Each paragraph may use only the lines not yet consumed; for example, with maxLines 5
            // and 3 lines used, it gets 2.
            TextParagraph paragraph = new TextParagraph(range.intrinsics, this.maxLines - lines, overflow, ConstraintsFactory.ofDefaults(0, maxWidth, 0, maxHeight, 5));
            float bottom = paragraph.height + top;
            // endLine is the exclusive global line index after this paragraph, and it becomes the
            // next paragraph's startLineIndex.
            int endLine = lines + paragraph.layout.lineCount;
            infos.add(new ParagraphInfo(paragraph, range.start, range.end, lines, endLine, top, bottom));
            // Layout stops when the paragraph ran over its budget, or when it used exactly the
            // last allowed line while more paragraphs follow. In both cases text is cut off. If
            // the final paragraph fills maxLines exactly, that does not count as overflow.
            if (paragraph.layout.didExceedMaxLines || (endLine == this.maxLines && index != ListIndices.lastIndex((ArrayList) this.intrinsics.paragraphs))) {
                overflowed = true;
                lines = endLine;
                top = bottom;
                break;
            }
            index++;
            lines = endLine;
            top = bottom;
        }
        // The height is the bottom of the last laid-out paragraph, while the width is always the
        // maximum width constraint, whatever the content.
        this.height = top;
        this.lineCount = lines;
        this.hasOverflow = overflowed;
        this.paragraphInfos = infos;
        this.width = Constraints.maxWidth(constraints);
        ArrayList rects = new ArrayList(paragraphInfos.size());
        int infoCount = paragraphInfos.size();
        for (int i = 0; i < infoCount; i++) {
            ParagraphInfo paragraphInfo = (ParagraphInfo) paragraphInfos.get(i);
            List list = paragraphInfo.paragraph.placeholderRects;
            ArrayList paragraphRects = new ArrayList(list.size());
            int rectCount = list.size();
            for (int j = 0; j < rectCount; j++) {
                FocusRect focusRect = (FocusRect) list.get(j);
                // Each paragraph-local rect is shifted down by the paragraph's top into global
                // coordinates. Null entries are kept so that indexes stay aligned with the
                // placeholders.
                paragraphRects.add(focusRect != null ? paragraphInfo.translateByTop(focusRect) : null);
            }
            ListAppender.appendAll(paragraphRects, rects);
        }
        // Placeholders in paragraphs that were never laid out because of overflow get null
        // entries, so the list size matches the placeholder count.
        if (rects.size() < ((List) this.intrinsics.placeholders).size()) {
            int missing = ((List) this.intrinsics.placeholders).size() - rects.size();
            ArrayList padding = new ArrayList(missing);
            for (int i = 0; i < missing; i++) {
                padding.add(null);
            }
            rects = ListJoiner.concat(rects, padding);
        }
        this.placeholderRects = rects;
    }

    public static void paint(MultiParagraphLayout multiParagraphLayout, DrawingCanvas drawingCanvas, long color, ShadowSpec shadow, ColorScheme colorScheme, PaintStyle style) {
        // reset comes before the per-paragraph loop and startDrawing after it. Each paragraph
        // paints after the scale(0, height) calls made for the paragraphs before it.
        drawingCanvas.reset();
        ArrayList list = multiParagraphLayout.paragraphInfos;
        int size = list.size();
        for (int i = 0; i < size; i++) {
            ParagraphInfo paragraphInfo = (ParagraphInfo) list.get(i);
            paragraphInfo.paragraph.paint(drawingCanvas, color, shadow, colorScheme, style);
            drawingCanvas.scale(0.0f, paragraphInfo.paragraph.height);
        }
        drawingCanvas.startDrawing();
    }

    public static void paintWithBrush(MultiParagraphLayout multiParagraphLayout, DrawingCanvas drawingCanvas, BrushSpec brushSpec, float alpha, ShadowSpec shadow, ColorScheme colorScheme, PaintStyle style) {
        drawingCanvas.reset();
        ArrayList list = multiParagraphLayout.paragraphInfos;
        // A single paragraph or a solid color goes to one MultiParagraphDrawing.drawWithBrush
        // call; a shader brush over several paragraphs is painted paragraph by paragraph below.
        if (list.size() <= 1) {
            MultiParagraphDrawing.drawWithBrush(multiParagraphLayout, drawingCanvas, brushSpec, alpha, shadow, colorScheme, style);
        } else if (brushSpec instanceof SolidColorBrush) {
            MultiParagraphDrawing.drawWithBrush(multiParagraphLayout, drawingCanvas, brushSpec, alpha, shadow, colorScheme, style);
        } else if (brushSpec instanceof ShaderBrushApplier) {
            int size = list.size();
            float totalHeight = 0.0f;
            float maxWidth = 0.0f;
            for (int i = 0; i < size; i++) {
                TextParagraph paragraph = ((ParagraphInfo) list.get(i)).paragraph;
                totalHeight += paragraph.height;
                maxWidth = Math.max(maxWidth, paragraph.width());
            }
            ShaderBrushApplier shaderBrushApplier = (ShaderBrushApplier) brushSpec;
            Float.floatToRawIntBits(maxWidth);
            Float.floatToRawIntBits(totalHeight);
            Shader shader = shaderBrushApplier.shader;
            // The shader's current local matrix is read first. After each paragraph, the matrix is
            // set to a translation of minus that paragraph's height and stored back on the shader
            // before the next paragraph paints.
            Matrix matrix = new Matrix();
            shader.getLocalMatrix(matrix);
            int size2 = list.size();
            for (int i = 0; i < size2; i++) {
                TextParagraph paragraph = ((ParagraphInfo) list.get(i)).paragraph;
                paragraph.paintWithBrush(drawingCanvas, new ShaderBrushApplier(shader), alpha, shadow, colorScheme, style);
                drawingCanvas.scale(0.0f, paragraph.height);
                matrix.setTranslate(0.0f, -paragraph.height);
                shader.setLocalMatrix(matrix);
            }
        } else {
            // Any other brush type goes to Unreachable.report and returns without calling
            // startDrawing.
            Unreachable.report();
            return;
        }
        drawingCanvas.startDrawing();
    }

    public final void computeRangeRects(float[] array, long range) {
        // The start must satisfy 0 <= start < length, but the end may equal length. For example,
        // with 10 characters the range (3, 10) passes, while a start of 10 fails.
        checkOffset(IntPacker.start(range));
        checkOffsetInclusive(IntPacker.end(range));
        ValueBox valueBox = new ValueBox();
        valueBox.value = 0;
        // The collector receives the output array, a ValueBox counter starting at 0 and a
        // FloatRef, and UiUtils hands it each paragraph that overlaps the range.
        RangeRectCollector collector = new RangeRectCollector(range, array, valueBox, new FloatRef());
        UiUtils.forEachParagraphInRange(this.paragraphInfos, range, collector);
    }

    /**
     * Despite its name, this returns the global top y of line i: the line's top inside its
     * paragraph plus the paragraph's top.
     */
    public final float getLineLeft(int i) {
        checkLineIndex(i);
        ArrayList list = this.paragraphInfos;
        int index = UiUtils.binarySearchLine(i, list);
        ParagraphInfo paragraphInfo = (ParagraphInfo) list.get(index);
        return paragraphInfo.paragraph.layout.getLineTop(i - paragraphInfo.startLineIndex) + paragraphInfo.top;
    }

    public final int getLineEnd(int i, boolean visibleEnd) {
        checkLineIndex(i);
        ArrayList list = this.paragraphInfos;
        ParagraphInfo paragraphInfo = (ParagraphInfo) list.get(UiUtils.binarySearchLine(i, list));
        TextLayoutHolder textLayoutHolder = paragraphInfo.paragraph.layout;
        int localLine = i - paragraphInfo.startLineIndex;
        // For a line ellipsized at the end, the visible end is where the ellipsis starts: the
        // ellipsis start plus the line start plus the paragraph's startIndex. Otherwise the layout
        // helper's toVisibleLineEnd computes it from the line's end and start.
        if (visibleEnd) {
            Layout layout = textLayoutHolder.layout;
            ThreadLocal threadState = TextLayoutSupport.threadState;
            if (layout.getEllipsisCount(localLine) > 0 && textLayoutHolder.ellipsize == TextUtils.TruncateAt.END) {
                return layout.getEllipsisStart(localLine) + layout.getLineStart(localLine) + paragraphInfo.startIndex;
            }
            BidiLayoutHolder layoutHelper = textLayoutHolder.layoutHelper();
            Layout helperLayout = (Layout) layoutHelper.source;
            return paragraphInfo.startIndex + layoutHelper.toVisibleLineEnd(helperLayout.getLineEnd(localLine), helperLayout.getLineStart(localLine));
        }
        // Without visibleEnd, this is the layout's own line end, shifted by the paragraph's global
        // startIndex.
        return textLayoutHolder.getLineEnd(localLine) + paragraphInfo.startIndex;
    }

    public final int getLineForOffset(int i) {
        int length = ((AnnotatedText) this.intrinsics.source).text.length();
        ArrayList list = this.paragraphInfos;
        // Offsets at or past the text length map to the last paragraph and negative offsets to the
        // first; other offsets are found by findParagraphIndex. The offset is converted by
        // mapLineIndex before the paragraph's layout is asked for its line.
        ParagraphInfo paragraphInfo = (ParagraphInfo) list.get(i >= length ? list.size() - 1 : i < 0 ? 0 : UiUtils.findParagraphIndex(i, list));
        return paragraphInfo.paragraph.layout.getLineForOffset(paragraphInfo.mapLineIndex(i)) + paragraphInfo.startLineIndex;
    }

    public final int getLineForVertical(float f) {
        ArrayList list = this.paragraphInfos;
        ParagraphInfo paragraphInfo = (ParagraphInfo) list.get(UiUtils.findIndexByPosition(list, f));
        // An empty paragraph answers with its first global line without querying its layout.
        if (paragraphInfo.endIndex - paragraphInfo.startIndex == 0) {
            return paragraphInfo.startLineIndex;
        }
        TextParagraph paragraph = paragraphInfo.paragraph;
        TextLayoutHolder holder = paragraph.layout;
        // The local y is f minus the paragraph's top, truncated toward zero and then reduced by
        // topPadding. The resulting line is clamped to the last line, and a layout with no lines
        // gives 0.
        int y = (int) ((f - paragraphInfo.top) - 0.0f);
        int count = holder.lineCount;
        int line;
        if (count <= 0) {
            line = 0;
        } else {
            line = holder.layout.getLineForVertical(y - holder.topPadding);
            if (line > count - 1) {
                line = count - 1;
            }
        }
        return line + paragraphInfo.startLineIndex;
    }

    public final float getLineRight(int i) {
        checkLineIndex(i);
        ArrayList list = this.paragraphInfos;
        ParagraphInfo paragraphInfo = (ParagraphInfo) list.get(UiUtils.binarySearchLine(i, list));
        return paragraphInfo.paragraph.layout.getLineBottom(i - paragraphInfo.startLineIndex) + paragraphInfo.top;
    }

    public final int getOffsetForPosition(long position) {
        // x is packed in the high 32 bits, y in the low 32 bits
        int yBits = (int) (position & 4294967295L);
        float y = Float.intBitsToFloat(yBits);
        ArrayList list = this.paragraphInfos;
        // The paragraph is chosen by y alone; an empty paragraph returns its startIndex.
        ParagraphInfo paragraphInfo = (ParagraphInfo) list.get(UiUtils.findIndexByPosition(list, y));
        int startIndex = paragraphInfo.startIndex;
        if (paragraphInfo.endIndex - startIndex == 0) {
            return startIndex;
        }
        TextParagraph paragraph = paragraphInfo.paragraph;
        float x = Float.intBitsToFloat((int) (position >> 32));
        float localY = Float.intBitsToFloat(yBits) - paragraphInfo.top;
        // x and the paragraph-local y are packed into one long and unpacked again below, so the
        // values used are exactly x and localY.
        long local = ((long) Float.floatToRawIntBits(x)) << 32 | (Float.floatToRawIntBits(localY) & 4294967295L);
        TextLayoutHolder holder = paragraph.layout;
        int lineY = (int) (Float.intBitsToFloat((int) (4294967295L & local)) - 0.0f);
        Layout layout = holder.layout;
        int line = layout.getLineForVertical(lineY - holder.topPadding);
        int offset;
        // A y below the paragraph's last line maps to the end of its text. Otherwise the
        // horizontal offset is found after x is shifted left by the line's horizontalPadding.
        if (line >= holder.lineCount) {
            offset = layout.getText().length();
        } else {
            float localX = Float.intBitsToFloat((int) (local >> 32));
            offset = layout.getOffsetForHorizontal(line, holder.horizontalPadding(line) * -1.0f + localX);
        }
        return offset + startIndex;
    }

    public final long getRangeForRect(FocusRect focusRect, int granularity, RectInclusionRule rule) {
        float top = focusRect.top;
        ArrayList list = this.paragraphInfos;
        int first = UiUtils.findIndexByPosition(list, top);
        // If the rect ends inside the paragraph holding its top, or that paragraph is the last
        // one, only that paragraph is queried and its range is converted to global offsets.
        if (((ParagraphInfo) list.get(first)).bottom >= focusRect.bottom || first == list.size() - 1) {
            ParagraphInfo paragraphInfo = (ParagraphInfo) list.get(first);
            return paragraphInfo.toGlobalRange(paragraphInfo.paragraph.getRangeForRect(paragraphInfo.translateUpByTop(focusRect), granularity, rule), true);
        }
        int last = UiUtils.findIndexByPosition(list, focusRect.bottom);
        long empty = IntPacker.EMPTY;
        long firstRange = empty;
        // Scans forward for the first paragraph giving a non-empty range. first is incremented
        // after every probe, so the backward scan never re-queries the paragraph that produced
        // firstRange.
        while (IntPacker.same(firstRange, empty) && first <= last) {
            ParagraphInfo paragraphInfo2 = (ParagraphInfo) list.get(first);
            firstRange = paragraphInfo2.toGlobalRange(paragraphInfo2.paragraph.getRangeForRect(paragraphInfo2.translateUpByTop(focusRect), granularity, rule), true);
            first++;
        }
        if (IntPacker.same(firstRange, empty)) {
            return empty;
        }
        long lastRange = empty;
        while (IntPacker.same(lastRange, empty) && first <= last) {
            ParagraphInfo paragraphInfo3 = (ParagraphInfo) list.get(last);
            lastRange = paragraphInfo3.toGlobalRange(paragraphInfo3.paragraph.getRangeForRect(paragraphInfo3.translateUpByTop(focusRect), granularity, rule), true);
            last--;
        }
        // The result joins the start of the first range with the end of the last; for example,
        // (5,9) and (20,27) give (5,27). If no later paragraph matched, firstRange is returned
        // alone.
        return IntPacker.same(lastRange, empty) ? firstRange : RangeUtils.pack((int) (firstRange >> 32), (int) (lastRange & 4294967295L));
    }

    /**
     * This accepts offsets in [0, length); checkOffsetInclusive also accepts length itself.
     */
    public final void checkOffset(int i) {
        AnnotatedText annotatedText = (AnnotatedText) this.intrinsics.source;
        if (i < 0 || i >= annotatedText.text.length()) {
            Check.fail("offset(" + i + ") is out of bounds [0, " + annotatedText.text.length() + ')');
        }
    }

    public final void checkOffsetInclusive(int i) {
        AnnotatedText annotatedText = (AnnotatedText) this.intrinsics.source;
        if (i < 0 || i > annotatedText.text.length()) {
            Check.fail("offset(" + i + ") is out of bounds [0, " + annotatedText.text.length() + ']');
        }
    }

    /**
     * Line indexes must lie in [0, lineCount); lineCount counts only the paragraphs actually laid
     * out.
     */
    public final void checkLineIndex(int i) {
        if (!(i >= 0 && i < this.lineCount)) {
            Check.fail("lineIndex(" + i + ") is out of bounds [0, " + this.lineCount + ')');
        }
    }
}
