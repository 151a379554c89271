/*
 * Records where an inline image sits on the terminal grid: cell position and size, crop rectangle,
 * render size, source offsets and a clip box. The clip box starts at 0, 0 to width, height and
 * changes only through its setters. When iterm is set, coverage keeps one list of absolute column
 * ranges per row, seeded at construction from left and width. erase cuts a column span out of one
 * row, splitting a range when the span falls inside it. fragment turns a span of one row into a
 * new one-row placement. The setters for left, width and height do not rebuild coverage.
 */
package org.talrelix.terminal;

import android.graphics.Rect;

import java.util.ArrayList;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.ranges.IntRange;
import kotlin.ranges.RangesKt;
import unnamed.Pair2;

/**
 * Where an inline image sits on the terminal grid, with its clip and, when [iterm] is set, the
 * columns each row of the placement still covers.
 */
public final class ImagePlacement
{
    public static final int $stable = 8;
    /**
     * clipLeft and clipTop start at 0, and the constructor sets clipRight and clipBottom to width
     * and height, so the clip first spans the whole placement.
     */
    private int clipLeft;
    private int clipTop;
    private final ImageAsset asset;
    private final long id;
    private int top;
    private int left;
    private int width;
    private int height;
    private final Rect crop;
    private final int z;
    private final boolean iterm;
    private final boolean alternate;
    private final boolean virtual;
    private final Pair2 parent;
    private final int offsetX;
    private final int offsetY;
    private final float renderWidth;
    private final float renderHeight;
    private final int sourceRow;
    private final int sourceCol;
    private final boolean naturalSize;
    private int clipBottom;
    private int clipRight;
    /**
     * Indexed by row offset from top, 0 to height - 1, and holding inclusive IntRanges in absolute
     * grid columns; empty when iterm is false, so erase then throws IndexOutOfBoundsException for
     * any row.
     */
    private List<List<IntRange>> coverage;

    public ImagePlacement(ImageAsset asset, long id, int top, int left, int width, int height, Rect crop, int z,
            boolean iterm, boolean alternate, boolean virtual, Pair2 parent, int offsetX, int offsetY,
            float renderWidth, float renderHeight, int sourceRow, int sourceCol, boolean naturalSize)
    {
        // getClass() acts as a null check here: a null asset or crop throws NullPointerException.
        asset.getClass();
        crop.getClass();
        this.asset = asset;
        this.id = id;
        this.top = top;
        this.left = left;
        this.width = width;
        this.height = height;
        this.crop = crop;
        this.z = z;
        this.iterm = iterm;
        this.alternate = alternate;
        this.virtual = virtual;
        this.parent = parent;
        this.offsetX = offsetX;
        this.offsetY = offsetY;
        this.renderWidth = renderWidth;
        this.renderHeight = renderHeight;
        this.sourceRow = sourceRow;
        this.sourceCol = sourceCol;
        this.naturalSize = naturalSize;
        clipBottom = height;
        clipRight = width;
        ArrayList<List<IntRange>> list;
        // Example: left 4, width 3 and height 2 give two rows, each holding the range 4..6; a
        // negative height makes the ArrayList constructor throw.
        if (iterm) {
            // every row starts out covering the full width of the placement
            list = new ArrayList<>(height);
            for (int row = 0; row < height; row++) {
                int start = this.left;
                list.add(CollectionsKt.listOf(RangesKt.until(start, this.width + start)));
            }
        } else {
            list = new ArrayList<>();
        }
        coverage = list;
    }

    /**
     * Uses the defaults for the parameters whose bits are set in [mask].
     */
    public ImagePlacement(ImageAsset asset, long id, int top, int left, int width, int height, Rect crop, int z,
            boolean iterm, boolean alternate, boolean virtual, Pair2 parent, int offsetX, int offsetY,
            float renderWidth, float renderHeight, int sourceRow, int sourceCol, boolean naturalSize, int mask,
            DefaultConstructorMarker marker)
    {
        // Each mask bit from 0x400 to 0x40000 selects a default, in parameter order: virtual
        // false, parent null, offsetX and offsetY 0, renderWidth and renderHeight equal to width
        // and height, sourceRow and sourceCol 0, naturalSize false. The first ten arguments are
        // always taken as given.
        this(asset, id, top, left, width, height, crop, z, iterm, alternate,
                (mask & 0x400) != 0 ? false : virtual, (mask & 0x800) != 0 ? null : parent,
                (mask & 0x1000) != 0 ? 0 : offsetX, (mask & 0x2000) != 0 ? 0 : offsetY,
                (mask & 0x4000) != 0 ? width : renderWidth, (0x8000 & mask) != 0 ? height : renderHeight,
                (0x10000 & mask) != 0 ? 0 : sourceRow, (0x20000 & mask) != 0 ? 0 : sourceCol,
                (mask & 0x40000) != 0 ? false : naturalSize);
    }

    /**
     * Removes the columns from [eraseStart] up to but not including [eraseEnd] from the coverage of [row].
     */
    public final void erase(int row, int eraseStart, int eraseEnd)
    {
        List<List<IntRange>> coverage = this.coverage;
        ArrayList<IntRange> remaining = new ArrayList<>();
        // Each range is cut against the half-open span eraseStart to eraseEnd. An overlapping
        // range keeps only its parts before eraseStart and from eraseEnd on, a fully covered range
        // disappears, and a range that misses the span passes through whole.
        for (IntRange span : coverage.get(row)) {
            int start = span.getFirst();
            int end = span.getLast();
            List pieces;
            // Example: range 2..9 with eraseStart 4 and eraseEnd 6 leaves 2..3 and 6..9;
            // eraseStart 0 and eraseEnd 20 leave nothing; eraseStart 10 keeps 2..9 whole.
            if (eraseEnd > start && eraseStart <= end) {
                List builder = CollectionsKt.createListBuilder();
                if (eraseStart > start) {
                    builder.add(RangesKt.until(start, eraseStart));
                }
                if (eraseEnd <= end) {
                    builder.add(new IntRange(eraseEnd, end));
                }
                pieces = CollectionsKt.build(builder);
            } else {
                pieces = CollectionsKt.listOf(span);
            }
            CollectionsKt.addAll(remaining, pieces);
        }
        // The row's list is replaced rather than edited, so a list fetched earlier through
        // getCoverage().get(row) keeps the old ranges.
        coverage.set(row, remaining);
    }

    /**
     * Builds a one-row iterm placement covering columns startCol up to endCol on the row rowDelta
     * below top, and carries over asset, id, crop, z, alternate, offsets, render size and
     * naturalSize. Example: top 10, left 5, sourceRow 0 and sourceCol 0 with fragment(2, 7, 12)
     * give top 12, left 7, width 5, sourceRow 2, sourceCol 2 and coverage 7..11.
     */
    public final ImagePlacement fragment(int rowDelta, int startCol, int endCol)
    {
        // 3072 leaves virtual and parent at their defaults
        return new ImagePlacement(asset, id, top + rowDelta, startCol, endCol - startCol, 1, crop, z, true,
                alternate, false, null, offsetX, offsetY, renderWidth, renderHeight, sourceRow + rowDelta,
                sourceCol + startCol - left, naturalSize, 3072, null);
    }

    public final boolean getAlternate()
    {
        return alternate;
    }

    public final ImageAsset getAsset()
    {
        return asset;
    }

    public final int getClipBottom()
    {
        return clipBottom;
    }

    public final int getClipLeft()
    {
        return clipLeft;
    }

    public final int getClipRight()
    {
        return clipRight;
    }

    public final int getClipTop()
    {
        return clipTop;
    }

    /**
     * Returns the live list, so any change made through it alters this placement's coverage.
     */
    public final List<List<IntRange>> getCoverage()
    {
        return coverage;
    }

    public final Rect getCrop()
    {
        return crop;
    }

    public final int getHeight()
    {
        return height;
    }

    public final long getId()
    {
        return id;
    }

    public final boolean getIterm()
    {
        return iterm;
    }

    public final int getLeft()
    {
        return left;
    }

    public final boolean getNaturalSize()
    {
        return naturalSize;
    }

    public final int getOffsetX()
    {
        return offsetX;
    }

    public final int getOffsetY()
    {
        return offsetY;
    }

    public final Pair2 getParent()
    {
        return parent;
    }

    public final float getRenderHeight()
    {
        return renderHeight;
    }

    public final float getRenderWidth()
    {
        return renderWidth;
    }

    public final int getSourceCol()
    {
        return sourceCol;
    }

    public final int getSourceRow()
    {
        return sourceRow;
    }

    public final int getTop()
    {
        return top;
    }

    public final boolean getVirtual()
    {
        return virtual;
    }

    public final int getWidth()
    {
        return width;
    }

    public final int getZ()
    {
        return z;
    }

    public final void setClipBottom(int clipBottom)
    {
        this.clipBottom = clipBottom;
    }

    public final void setClipLeft(int clipLeft)
    {
        this.clipLeft = clipLeft;
    }

    public final void setClipRight(int clipRight)
    {
        this.clipRight = clipRight;
    }

    public final void setClipTop(int clipTop)
    {
        this.clipTop = clipTop;
    }

    /**
     * A null list throws NullPointerException; the new rows are not checked against height.
     */
    public final void setCoverage(List<List<IntRange>> coverage)
    {
        coverage.getClass();
        this.coverage = coverage;
    }

    public final void setHeight(int height)
    {
        this.height = height;
    }

    public final void setLeft(int left)
    {
        this.left = left;
    }

    public final void setTop(int top)
    {
        this.top = top;
    }

    public final void setWidth(int width)
    {
        this.width = width;
    }
}
