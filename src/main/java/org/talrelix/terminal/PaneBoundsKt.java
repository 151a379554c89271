/*
 * Finds the pane rectangle that holds a cell by reading glyphs through a charAt(x, y) callback,
 * which may return null. detectPane first walks up and down the cell's column to the nearest rows
 * where that column is a pane edge inside a long enough horizontal run of pane edges. Between
 * those rows it walks left and right to the nearest columns made of horizontal box glyphs that
 * also meet a found border row with a box glyph outside VERTICALS. Missing bounds fall back to the
 * grid edges, but at least one row bound is needed. The glyph-class helpers build on isBoxDrawing
 * and the three glyph strings.
 */
package org.talrelix.terminal;

import java.util.ArrayList;
import java.util.Iterator;

import unnamed.ByteArrays;
import kotlin.jvm.functions.Function2;
import unnamed.MathUtils;
import unnamed.StringUtils;

public final class PaneBoundsKt
{
    /**
     * HORIZONTALS is excluded by isBoxVertical and VERTICALS by isBoxHorizontal, so a box-drawing
     * glyph in neither string passes both tests.
     */
    private static final String HORIZONTALS = "\u2500\u2501\u2550\u254c\u254d\u2504\u2505\u2508\u2509\u2574\u2576\u2578\u257a\u257c\u257e";

    private static final String VERTICALS   = "\u2502\u2503\u2551\u254e\u254f\u2506\u2507\u250a\u250b\u2575\u2577\u2579\u257b\u257d\u257f";

    private static final String SCROLLBAR_STROKES = "\u258f\u2595\u2590\u258c";

    private static final int MIN_BORDER_FRACTION = 3;   // a border run must also reach cellWidth / MIN_BORDER_FRACTION

    private static final int MIN_BORDER_RUN = 3;    // Minimum qualifying border run

    /**
     * Finds the pane around [cellX], [cellY] from the box-drawing borders read through [charAt],
     * or `null` when the cell is itself a pane edge, lies outside the grid or no border is found.
     */
    public static final PaneRect detectPane(final int cellWidth, final int cellHeight, int cellX, int cellY, Function2 charAt)
    {
        charAt.getClass();
        // Zero or negative grid sizes and cells outside the grid fall through to the null at the
        // end.
        if (cellWidth > 0 && cellHeight > 0 && cellX >= 0 && cellX < cellWidth && cellY >= 0 && cellY < cellHeight) {
            Character ch = (Character)charAt.invoke(cellX, cellY);
            if (!PaneBoundsKt.isPaneEdge(ch)) {
                // Example: cellWidth 80 gives max(3, 26) = 26 cells, while cellWidth 6 gives the
                // floor of 3.
                final int minBorderRun = Math.max(MIN_BORDER_RUN, cellWidth / MIN_BORDER_FRACTION);

                // nearest qualifying border on each side of cellY
                Integer top = null;
                // Rows are tried nearest first and the loop stops at the first match, so top is
                // the closest qualifying row above cellY; bottom is found below in the same way.
                Iterator topIter = MathUtils.downTo(cellY - 1, 0).iterator();
                while (true) {
                    if (!topIter.hasNext()) {
                        break;
                    } else {
                        Object element = topIter.next();
                        if (PaneBoundsKt.isBorderColumn(charAt, cellX, cellWidth, minBorderRun, ((Number) element).intValue()))
                            {top = (Integer)element; break;}
                    }
                }

                Integer bottom = null;
                Iterator btmIter = MathUtils.until(cellY + 1, cellHeight).iterator();
                while (true) {
                    if (!btmIter.hasNext()) {
                        break;
                    } else {
                        Object element = btmIter.next();
                        if (PaneBoundsKt.isBorderColumn(charAt, cellX, cellWidth, minBorderRun, ((Number) element).intValue()))
                            {bottom = (Integer)element; break;}
                    }
                }

                // With both row bounds null, isSplitRow could never return true, so null is
                // returned.
                if (top != null || bottom != null) {
                    int l, r;

                    // A missing bound falls back to the grid edge. Example: top 2, bottom null and
                    // cellHeight 24 give rows 3 to 23.
                    l = top != null ? (int)top + 1 : 0;
                    r = bottom != null ? (int)bottom - 1 : cellHeight - 1;
                    // Adjacent border rows, such as top 4 and bottom 5, leave no row between them.
                    if (l > r)
                        return null;

                    final int L_top = l;
                    final int L_bottom = r;

                    // Columns are tried nearest first against the inner rows L_top to L_bottom and
                    // the raw border rows; the right-side search mirrors this.
                    Integer left = null;
                    Iterator lIter = MathUtils.downTo(cellX - 1, 0).iterator();
                    while (true) {
                        if (!lIter.hasNext()) {
                            break;
                        } else {
                            Object element = lIter.next();
                            if (PaneBoundsKt.isSplitRow(L_top, L_bottom, charAt, top, bottom, ((Number) element).intValue()))
                                {left = (Integer)element; break;}
                        }
                    }

                    Integer right = null;
                    Iterator rIter = MathUtils.until(cellX + 1, cellWidth).iterator();
                    while (true) {
                        if (!rIter.hasNext()) {
                            break;
                        } else {
                            Object element = rIter.next();
                            if (PaneBoundsKt.isSplitRow(L_top, L_bottom, charAt, top, bottom, ((Number) element).intValue()))
                                {right = (Integer)element; break;}
                        }
                    }

                    // Unmatched sides default to column 0 and cellWidth - 1.
                    l = left != null ? (int)left + 1 : 0;
                    r = right != null ? (int)right - 1 : cellWidth - 1;
                    // Column bounds are passed first, then row bounds.
                    return new PaneRect(l, r, L_top, L_bottom);
                } else {
                    return null;
                }
            }
        }
        return null;
    }

    /**
     * Whether the cell at [borderX], [y] is a pane edge inside a run of at least [minRun]
     * pane-edge cells that runs through [borderX] in both directions.
     */
    private static final boolean isBorderColumn(Function2 charAt, int borderX, int cellWidth, int minRun, int y)
    {
        // Example: pane edges from x 10 to 40 on row y with borderX 20 give a run of 1 + 10 to the
        // left + 20 to the right = 31.
        boolean isBorderColumn = isPaneEdge((Character)charAt.invoke(borderX, y));

        if (!isBorderColumn)
            return false;
        else {
            int borderRun = 1;
            int xx = borderX - 1;

            while (xx >= 0 && PaneBoundsKt.isPaneEdge((Character)charAt.invoke(xx, y))) {    // count the run on both sides of borderX
                borderRun++;
                --xx;
            }

            for (xx = borderX + 1; xx < cellWidth && PaneBoundsKt.isPaneEdge((Character)charAt.invoke(xx, y)); ++xx) {
                borderRun++;
            }

            return borderRun >= minRun;
        }
    }

    /**
     * Whether [x] holds a horizontal box-drawing glyph on every row in `top..bottom` and meets
     * one of the border rows with a box-drawing glyph that is not a plain vertical.
     */
    private static final boolean isSplitRow(int top, int bottom, Function2 charAt, Integer topBorder, Integer bottomBorder, int x)
    {
        // When top > bottom the glyph check is skipped; detectPane never passes that, because it
        // returns null first.
        if (top <= bottom) {
            int y = top;

            while (true) {
                if (!isBoxHorizontal((Character)charAt.invoke(x, y)))
                    return false;
                if (y == bottom)
                    break;

                ++y;
            }
        }

        // Only border rows that were found are tested, and one matching row is enough.
        ArrayList list = ByteArrays.filterNotNull(new Integer[]{topBorder, bottomBorder});

        if (!list.isEmpty()) {
            Iterator<Number> iterator = list.iterator();
            while (iterator.hasNext()) {
                int rowY = ((Number)iterator.next()).intValue();
                Character chc = (Character)charAt.invoke(x, rowY);
                if (chc != null && PaneBoundsKt.isBoxDrawing(chc) && !PaneBoundsKt.isPlainVertical(chc)) {
                    return true;
                }
            }
        }

        return false;
    }

    private static final boolean isBoxDrawing(char ch)
    {
        // This is the Unicode Box Drawing block, U+2500 to U+257F.
        boolean isBox = '\u2500' <= ch && ch < '\u2580';
        return isBox;
    }

    private static final boolean isBoxHorizontal(Character ch)
    {
        // Null, non-box glyphs and glyphs in VERTICALS fail.
        boolean horizontal = ch != null && PaneBoundsKt.isBoxDrawing(((Character)ch).charValue())
                && !PaneBoundsKt.isPlainVertical(((Character)ch).charValue());
        return horizontal;
    }

    private static final boolean isBoxVertical(Character ch)
    {
        boolean vertical = ch != null && PaneBoundsKt.isBoxDrawing(((Character)ch).charValue())
                && !StringUtils.contains(PaneBoundsKt.HORIZONTALS, ((Character)ch).charValue());
        return vertical;
    }

    private static final boolean isPaneEdge(Character ch)
    {
        boolean edge = PaneBoundsKt.isBoxVertical(ch) || ch != null && StringUtils.contains(SCROLLBAR_STROKES, ((Character)ch).charValue());  // vertical box stroke or scrollbar stroke
        return edge;
    }

    private static final boolean isPlainVertical(char ch)
    {
        boolean isVertical = StringUtils.contains(VERTICALS, ch);
        return isVertical;
    }
}
