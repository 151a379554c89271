/*
 * Measures a line of editor text, or a slice of it, and finds how many characters fit in a given
 * width. Rows are pooled: obtain hands out a pooled or new row, init binds it to a line with its
 * spans, paint and layout holder, and recycle clears those references and pools the row again.
 * Widths come from the layout holder's per-line width cache when useCache is set and the line is
 * cached. Otherwise they are measured run by run with the paint, where bold and italic styles
 * switch fake bold and skew and tabs get a fixed advance.
 */
package unnamed;

import android.util.Log;

import java.util.List;

public final class GraphicTextRow {
   // Small pool of reusable rows, see obtain and recycle.
   public static final GraphicTextRow[] sPool = new GraphicTextRow[5];
   public TextPaint2 paint;
   public TextLine layout;
   public LayoutHolder layoutHolder;
   /**
    * Direction runs for a line that has spans; when this is null, measureRange computes the runs
    * or falls back to defaultTabStops.
    */
   public PackedRuns tabStops;
   public int lineIndex;
   public int start;
   public int end;
   public int tabWidth;
   public List spans;
   public List ranges;
   public boolean isRtl;
   public boolean useCache = true;
   public final PackedRuns defaultTabStops;

   public GraphicTextRow() {
      // defaultTabStops is a single run built from packInts(0, 0), used for lines without spans;
      // init moves its lastEnd to the line start.
      long[] packed = {Broadcast.packInts(0, 0)};
      defaultTabStops = new PackedRuns(packed, 0);
   }

   public static GraphicTextRow obtain(boolean isRtl) {
      synchronized (GraphicTextRow.sPool) {
         // Searches from the last slot down and takes the first row it finds; isRtl is set on
         // every hand-out because recycle leaves it as it was.
         int i = 5;
         while (--i >= 0) {
            GraphicTextRow[] pool = GraphicTextRow.sPool;
            GraphicTextRow row = pool[i];
            if (row != null) {
               pool[i] = null;
               row.isRtl = isRtl;
               return row;
            }
         }
      }
      GraphicTextRow row = new GraphicTextRow();
      row.isRtl = isRtl;
      return row;
   }

   public static void recycle(GraphicTextRow row) {
      // References are dropped before pooling, so an idle row keeps no paint, layout or spans
      // reachable.
      row.layout = null;
      row.spans = null;
      row.paint = null;
      int i = 0;
      row.lineIndex = 0;
      row.tabWidth = 0;
      row.end = 0;
      row.start = 0;
      row.useCache = true;
      row.ranges = null;
      row.tabStops = null;
      row.layoutHolder = null;
      synchronized (GraphicTextRow.sPool) {
         GraphicTextRow[] pool;
         // Puts the row in the first empty slot from the front; when all five slots are full, the
         // row is not kept.
         while (true) {
            pool = GraphicTextRow.sPool;
            if (i >= 5) {
               return;
            }
            if (pool[i] == null) {
               break;
            }
            i++;
         }
         pool[i] = row;
         return;
      }
   }

   /**
    * Returns an offset together with the raw float bits of the width from startIndex to that
    * offset, combined by Broadcast.packInts. On the cached path the widths array holds running
    * totals, so widths[i] - widths[startIndex] is the width of the characters in between.
    */
   public final long getOffsetForAdvance(float advance, int startIndex) {
      if (useCache) {
         GlyphWidths cached = layoutHolder.cache.getWidths(lineIndex);
         if (cached != null) {
            float[] widths = cached.widths;
            if (widths != null) {
               int end = this.end;
               float base = widths[startIndex];
               int high = end;
               int low = startIndex;
               // Binary search for the last offset whose width fits into the advance.
               while (low <= high) {
                  int mid = (low + high) / 2;
                  if (mid >= startIndex && mid < end) {
                     float width = widths[mid] - base;
                     if (width > advance) {
                        high = mid - 1;
                        continue;
                     }
                     if (width < advance) {
                        low = mid + 1;
                        continue;
                     }
                  }
                  low = mid;
                  break;
               }
               // Clamped to startIndex..end, so the returned index stays inside the slice that was
               // measured.
               int index = Math.max(startIndex, Math.min(end, widths[low] - base > advance ? low - 1 : low));
               return Broadcast.packInts(index, Float.floatToRawIntBits(widths[index] - base));
            }
         }
      }
      // Slow path, where the cursor walks the style runs of the spans up to end; matchCount is the
      // start of a run and rejectPos its end.
      DateParser cursor = new DateParser(this.end, this.spans, ranges);
      int limit = cursor.currentToken;
      char[] chars = this.layout.chars;
      float tabAdvance = this.paint.fontScale * this.tabWidth;
      int offset = startIndex;
      int first = 1;
      float measured = 0.0F;
      long style = 0L;
      runLoop:
      while (cursor.rejectPos < limit && measured < advance) {
         if (first != 0) {
            cursor.skipTo(startIndex);
            first = 0;
         } else {
            cursor.advance();
         }
         int runStart = cursor.matchCount;
         int runLimit = Math.min(cursor.rejectPos, limit);
         int runEnd = Math.min(this.end, runLimit);
         int styleIndex = cursor.computeLength() - 1;
         // A run without a span gets the style from SpanItemFactory.create(0, 5L). The paint is
         // changed only for the bold or italic bits that differ from the previous run.
         long runStyle = (styleIndex < 0 ? SpanItemFactory.create(0, 5L) : (SpanItem) cursor.pendingSets.get(styleIndex)).getStyle();
         if (runStyle != style) {
            if (DividerDefaults.isBold(runStyle) != DividerDefaults.isBold(style)) {
               this.paint.setFakeBoldText(DividerDefaults.isBold(runStyle));
            }
            if (DividerDefaults.isItalic(runStyle) != DividerDefaults.isItalic(style)) {
               this.paint.setTextSkewX(DividerDefaults.isItalic(runStyle) ? -0.2F : 0.0F);
            }
            style = runStyle;
         }
         int pos = runStart;
         int segmentStart = pos;
         while (true) {
            // The text is split at tabs. Each piece before a tab is fitted with findBreakOffset
            // and measured, and then the tab adds tabAdvance if it still fits. A tab that does not
            // fit ends the search just before it.
            if (pos < runEnd) {
               if (chars[pos] != '\t') {
                  pos++;
                  continue;
               }
               float next;
               if (segmentStart != pos) {
                  offset = this.paint.findBreakOffset(this.layout, segmentStart, pos, advance - measured, this.isRtl);
                  measured += this.paint.measureRun(chars, segmentStart, offset - segmentStart, runStart, runEnd - runStart, false, null, 0, this.isRtl);
                  // An offset at or past pos means the whole piece fitted. A smaller offset means
                  // the break fell inside the piece, and control falls through to the exit check.
                  if (offset >= pos) {
                     next = measured + tabAdvance;
                     if (!(next > advance)) {
                        measured = next;
                        segmentStart = pos + 1;
                        pos++;
                        continue;
                     }
                     offset = pos;
                  }
               } else {
                  next = measured + tabAdvance;
                  if (!(next > advance)) {
                     measured = next;
                     segmentStart = pos + 1;
                     pos++;
                     continue;
                  }
                  offset = pos;
               }
            } else {
               // -1 marks a run that ended with no break at a tab, so the rest, from segmentStart
               // to runEnd, is fitted and measured below.
               offset = -1;
            }
            if (offset == -1) {
               offset = this.paint.findBreakOffset(this.layout, segmentStart, runEnd, advance - measured, this.isRtl);
               measured = getWidth(segmentStart, offset) + measured;
            }
            // The search ends when the break fell inside this run or when this is the last run of
            // the slice; otherwise the whole run fitted and the next run is tried.
            if (offset < runEnd || runEnd == this.end) {
               break;
            }
            continue runLoop;
         }
         break;
      }
      // A styled run may have left fake bold or skew set on the shared paint, so both are switched
      // off here.
      if (style != 0L) {
         this.paint.setFakeBoldText(false);
         this.paint.setTextSkewX(0.0F);
      }
      return Broadcast.packInts(offset, Float.floatToRawIntBits(measured));
   }

   /**
    * Gives the width of the characters from..to. A negative from fails through JsonRpcErrors, from
    * equal to to gives 0, and from above to logs a warning with a stack trace and gives 0. The
    * cache is used only when to lies inside its array; otherwise the range is measured.
    */
   public final float getWidth(int from, int to) {
      if (from >= 0) {
         if (from >= to) {
            if (from != to) {
               Log.w("GraphicTextRow", "start > end. if this is caused by editor, please provide feedback",
                     new Throwable());
            }
            return 0.0F;
         }
         if (useCache) {
            GlyphWidths cached = layoutHolder.cache.getWidths(lineIndex);
            if (cached != null) {
               float[] widths = cached.widths;
               if (widths != null && to < widths.length) {
                  return widths[to] - widths[from];
               }
            }
         }
         return measureRange(from, to, null);
      }
      JsonRpcErrors.fail("negative start position");
      return 0.0F;
   }

   /**
    * Adds up the widths of the style runs within from..to, clamped to the row's start and end, and
    * fills advances per character when that array is given. The paint's fake bold and skew are
    * saved first and restored at the end, so the caller gets the paint back unchanged.
    */
   public final float measureRange(int from, int to, float[] advances) {
      boolean fakeBoldText = this.paint.isFakeBoldText();
      float textSkewX = this.paint.getTextSkewX();
      int rangeStart = Math.max(from, this.start);
      int rangeEnd = Math.min(to, end);
      DateParser cursor = new DateParser(rangeEnd, this.spans, ranges);
      RunSegment[] segments = (RunSegment[]) cursor.tokenStream;
      int limit = cursor.currentToken;
      long style = 0L;
      int first = 1;
      float total = 0.0F;
      while (cursor.rejectPos < limit) {
         if (first != 0) {
            cursor.skipTo(rangeStart);
            first = 0;
         } else {
            cursor.advance();
         }
         int runStart = cursor.matchCount;
         int runEnd = Math.min(rangeEnd, Math.min(cursor.rejectPos, limit));
         // Stops on a run whose start is past its end, or on an empty run that lies at or beyond
         // the range end.
         if (runStart > runEnd || runStart == runEnd && runEnd >= rangeEnd) {
            break;
         }
         int styleIndex = cursor.computeLength() - 1;
         SpanItem item;
         if (styleIndex < 0) {
            item = SpanItemFactory.create(0, 5L);
         } else {
            item = (SpanItem) cursor.pendingSets.get(styleIndex);
         }
         long runStyle = item.getStyle();
         if (runStyle != style) {
            if (DividerDefaults.isBold(runStyle) != DividerDefaults.isBold(style)) {
               this.paint.setFakeBoldText(DividerDefaults.isBold(runStyle));
            }
            if (DividerDefaults.isItalic(runStyle) != DividerDefaults.isItalic(style)) {
               this.paint.setTextSkewX(DividerDefaults.isItalic(runStyle) ? -0.2F : 0.0F);
            }
         } else {
            runStyle = style;
         }
         int previousIndex = cursor.computeLength() - 1;
         RunSegment segment = segments[0];
         int previousBound;
         if (previousIndex < 0) {
            previousBound = 0;
         } else {
            // contextStart and contextEnd widen the run out to the neighbouring span bounds,
            // capped at limit and end. They are passed to measureRun as the shaping context, while
            // only runStart..runEnd is measured.
            previousBound = previousIndex >= segment.size() ? limit : Math.min(segment.offsetAt(previousIndex), limit);
         }
         int contextStart = Math.min(runStart, previousBound);
         int nextIndex = cursor.computeLength();
         RunSegment nextSegment = segments[0];
         int contextLimit = Math.max(runEnd, nextIndex < 0 ? 0 : nextIndex >= nextSegment.size() ? limit : Math.min(nextSegment.offsetAt(nextIndex), limit));
         int contextEnd = Math.min(end, contextLimit);
         float width;
         if (runStart < runEnd) {
            PackedRuns tabRuns = this.tabStops;
            // For a line with spans, direction runs are computed here when init cached none; other
            // lines use the single default run.
            if (tabRuns == null) {
               TextLine line = this.layout;
               if (line.spanCount > 0) {
                  tabRuns = TextCodec.computeBidiRuns(line);
               } else {
                  tabRuns = defaultTabStops;
               }
            }
            float tabAdvance = this.paint.fontScale * this.tabWidth;
            int tabCount = 0;
            float segmentsWidth = 0.0F;
            // Each direction run is cut down to the style run and measured with its own RTL flag.
            // Tabs inside it are counted, and when advances is given, each tab's position is set
            // to tabAdvance.
            for (int r = 0; r < tabRuns.runs.length; r++) {
               int pos = Math.max(runStart, tabRuns.startOf(r));
               int runLimit = Math.min(runEnd, tabRuns.endOf(r));
               if (runLimit > pos) {
                  int segmentStart = pos;
                  for (; pos < runLimit; pos++) {
                     if (this.layout.charAt(pos) == '\t') {
                        tabCount++;
                        if (advances != null) {
                           advances[pos] = tabAdvance;
                        }
                        if (segmentStart < pos) {
                           segmentsWidth += this.paint.measureRun(this.layout.chars, segmentStart, pos - segmentStart, contextStart, contextEnd - contextStart, tabRuns.isRunRtl(r), advances,
                                 advances == null ? 0 : segmentStart, this.isRtl);
                        }
                        segmentStart = pos + 1;
                     }
                  }
                  if (segmentStart < runLimit) {
                     segmentsWidth += this.paint.measureRun(this.layout.chars, segmentStart, runLimit - segmentStart, contextStart, contextEnd - contextStart, tabRuns.isRunRtl(r), advances, advances == null ? 0 : segmentStart,
                           this.isRtl);
                  }
               }
               if (tabRuns.startOf(r) >= runEnd) {
                  break;
               }
            }
            // Tabs are measured with the configured tab width instead of the glyph width.
            width = tabAdvance * tabCount + segmentsWidth;
         } else {
            width = 0.0F;
         }
         total += width;
         if (runEnd >= rangeEnd) {
            break;
         }
         style = runStyle;
      }
      this.paint.setFakeBoldText(fakeBoldText);
      this.paint.setTextSkewX(textSkewX);
      return total;
   }

   public final void init(EditableText text, int lineIndex, int start, int end, List spans, TextPaint2 paint, LayoutHolder layoutHolder) {
      this.paint = paint;
      // Direction runs are taken from the text only for lines that have spans; for other lines
      // tabStops stays null and measureRange falls back.
      tabStops = (this.layout = text.getLayout(lineIndex)).spanCount > 0 ? text.getTabStops(lineIndex) : null;
      this.start = start;
      this.end = end;
      this.spans = spans;
      // The tab width comes from the layout holder's paint, not from the paint passed in, and it
      // is scaled by the row paint's fontScale when used.
      tabWidth = layoutHolder.textPaint.getTabWidth();
      this.layoutHolder = layoutHolder;
      this.lineIndex = lineIndex;
      int lineStart = this.layout.lineStart;
      defaultTabStops.lastEnd = lineStart;
   }
}
