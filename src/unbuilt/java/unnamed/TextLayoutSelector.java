/*
 * Splits laid-out text into node-sized segments around an offset. getPreviousBoundary returns a
 * range from the offset forward to the end of a later line. getNextBoundary returns a range from
 * the start of an earlier line back to the offset. Both step by the semantics node's width,
 * rounded to whole pixels, and need node and layoutResult set first. An IllegalStateException
 * while reading the node's bounds makes them return null, as does an offset outside their accepted
 * range.
 */
package unnamed;

import androidx.compose.ui.text.TextLayoutResult;

public final class TextLayoutSelector extends TextSelector {
    public static final TextDirection RTL = TextDirection.Rtl;
    public static final TextDirection LTR = TextDirection.Ltr;
    public TextLayoutResult layoutResult;
    public SemanticsNodeRef node;

    public static TextLayoutSelector instance;

    @Override
    public final int[] getPreviousBoundary(int i) {
        // Only offsets inside non-empty text are accepted; an offset at or past the length yields
        // null.
        if (getText().length() > 0 && i < getText().length()) {
            int verticalOffsetOfLineAtIndex;
            try {
                SemanticsNodeRef node = this.node;
                if (node != null) {
                    Event2 startingPosition = node.getBounds();
                    // The node's width, rounded, is the step added to the line position below.
                    verticalOffsetOfLineAtIndex = Math.round(startingPosition.right - startingPosition.left);
                } else {
                    Objects2.throwUninitialized("node");
                    throw null;
                }
            } catch (IllegalStateException unused) {
                return null;
            }
            int offset = i;
            // Negative offsets are clamped to 0.
            if (offset <= 0) {
                offset = 0;
            }
            TextLayoutResult layout = this.layoutResult;
            if (layout == null) {
                Objects2.throwUninitialized("layoutResult");
                throw null;
            }
            int i3 = layout.multiParagraph.getLineForOffset(offset);
            TextLayoutResult layout1 = this.layoutResult;
            if (layout1 == null) {
                Objects2.throwUninitialized("layoutResult");
                throw null;
            }
            // Target: the right edge of the offset's line plus the node width.
            float axisBoxAt = layout1.multiParagraph.getLineRight(i3) + verticalOffsetOfLineAtIndex;
            TextLayoutResult layout2 = this.layoutResult;
            if (layout2 == null) {
                Objects2.throwUninitialized("layoutResult");
                throw null;
            }
            MultiParagraphLayout multiParagraphLayout = layout2.multiParagraph;
            float line2 = multiParagraphLayout.getLineRight(multiParagraphLayout.lineCount - 1);
            TextLayoutResult layout3 = this.layoutResult;
            int lineCount;
            // While the target is below the last line's right edge, the line at that position is
            // looked up; otherwise lineCount is used so that lineCount - 1 names the last line.
            if (axisBoxAt < line2) {
                if (layout3 == null) {
                    Objects2.throwUninitialized("layoutResult");
                    throw null;
                }
                lineCount = layout3.multiParagraph.getLineForVertical(axisBoxAt);
            } else {
                if (layout3 == null) {
                    Objects2.throwUninitialized("layoutResult");
                    throw null;
                }
                lineCount = layout3.multiParagraph.lineCount;
            }
            // findBoundary gives the offset of the line's last character, and the +1 moves one
            // past it; a boundary of 41 ends the range at 42.
            return makeRange(offset, findBoundary(lineCount - 1, TextDirection.Ltr) + 1);
        }
        return null;
    }

    @Override
    public final int[] getNextBoundary(int i) {
        // An offset of 0, or empty text, yields null; offsets beyond the length are clamped to it
        // below.
        if (getText().length() > 0 && i > 0) {
            int verticalOffsetOfLineAtIndex;
            try {
                SemanticsNodeRef node = this.node;
                if (node != null) {
                    Event2 startingPosition = node.getBounds();
                    verticalOffsetOfLineAtIndex = Math.round(startingPosition.right - startingPosition.left);
                } else {
                    Objects2.throwUninitialized("node");
                    throw null;
                }
            } catch (IllegalStateException e) {
                return null;
            }
            int offset = i;
            int length = getText().length();
            if (length <= offset) {
                offset = length;
            }
            TextLayoutResult layout = this.layoutResult;
            if (layout == null) {
                Objects2.throwUninitialized("layoutResult");
                throw null;
            }
            int i3 = layout.multiParagraph.getLineForOffset(offset);
            TextLayoutResult layout1 = this.layoutResult;
            if (layout1 == null) {
                Objects2.throwUninitialized("layoutResult");
                throw null;
            }
            float axisBoxAt = layout1.multiParagraph.getLineRight(i3) - verticalOffsetOfLineAtIndex;
            int lineForOffset;
            if (axisBoxAt > 0) {
                TextLayoutResult layout2 = this.layoutResult;
                if (layout2 == null) {
                    Objects2.throwUninitialized("layoutResult");
                    throw null;
                }
                lineForOffset = layout2.multiParagraph.getLineForVertical(axisBoxAt);
            } else {
                lineForOffset = 0;
            }
            boolean z = false;
            // At the very end of the text, when the found line comes before the offset's line, the
            // start moves one line forward.
            if (offset == getText().length() && lineForOffset < i3) {
                z = true;
            }

            if (z) {
                lineForOffset++;
            }

            // The range runs from the found line's Rtl boundary up to the offset.
            return makeRange(findBoundary(lineForOffset, TextDirection.Rtl), offset);
        }
        return null;
    }

    /**
     * Returns the offset of the line's last character (line end minus one) when the direction at
     * the looked-up position matches the requested one; otherwise it returns lineAt's value for
     * the line. getPreviousBoundary asks for Ltr and getNextBoundary asks for Rtl.
     */
    public final int findBoundary(int i, TextDirection boundaryDirection) {
        TextLayoutResult layout = this.layoutResult;

        if (layout == null) {
            Objects2.throwUninitialized("layoutResult");
            throw null;
        }

        int i2 = layout.lineAt(i);
        TextLayoutResult layout2 = this.layoutResult;
        if (layout2 == null) {
            Objects2.throwUninitialized("layoutResult");
            throw null;
        }
        // layoutResult is read and null-checked again before each use, so every access fails the
        // same way if it was never set.
        boolean z = boundaryDirection == layout2.directionAt(i2);
        TextLayoutResult layout3 = this.layoutResult;

        if (layout3 == null) {
            Objects2.throwUninitialized("layoutResult");
            throw null;
        }

        if (z) {
            return layout3.multiParagraph.getLineEnd(i, false) - 1;
        }
        return layout3.lineAt(i);
    }
}
