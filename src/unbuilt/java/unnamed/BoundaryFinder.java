/*
 * Finds the text range that follows or precedes an offset, at a granularity chosen by kind. Kind 0
 * returns the segment between consecutive boundaries of impl used as a BreakIterator. Kind 1 adds
 * letter-or-digit checks so that only word-like segments are returned. Any other kind uses impl as
 * a TextLayoutResult and returns whole lines. impl must be assigned before any query, or the
 * uninitialized-property exception is thrown. Results come from range, or are null when no unit
 * lies in that direction.
 */
package unnamed;

import java.text.BreakIterator;
import kotlin.jvm.internal.Intrinsics;
import androidx.compose.ui.text.TextLayoutResult;

public final class BoundaryFinder extends TextSelector {
	public static BoundaryFinder characterInstance;
	/**
	 * The two directions are read once into statics, and layoutBoundary uses them to choose
	 * between a line's start and its end.
	 */
	public static final TextDirection ltrDirection;
	public static BoundaryFinder wordInstance;
	public static BoundaryFinder layoutInstance;
	public Object impl;
	public final byte kind;
	public static final TextDirection rtlDirection;

	static {
		final TextDirection rtl = TextDirection.Rtl;
		rtlDirection = rtl;
		TextDirection ltr = TextDirection.Ltr;
		ltrDirection = ltr;
	}

	public BoundaryFinder(byte kind) {
		super();
		this.kind = kind;
	}

	@Override
	public final int[] rangeAfter(int startIndex) {
		byte kind = this.kind;
		int[] result = null;
		switch (kind) {
			case 0: {
				int textLength = this.getText().length();
				// Starts at or past the end give null. A negative start is clamped to 0, which
				// keeps isBoundary and following within the text.
				if (textLength > 0 && startIndex < textLength) {
					if (startIndex < 0) {
						startIndex = 0;
					}
					do {
						BreakIterator impl = (BreakIterator) this.impl;
						if (impl == null) {
							Intrinsics.throwUninitializedPropertyAccessException("impl");
							throw null;
						}
						boolean boundary = impl.isBoundary(startIndex);
						BreakIterator iterator = (BreakIterator) this.impl;
						if (boundary) {
							if (iterator == null) {
								Intrinsics.throwUninitializedPropertyAccessException("impl");
								throw null;
							}
							// following returns -1 (BreakIterator.DONE) past the last boundary,
							// which ends the search with null.
							int following = iterator.following(startIndex);
							if (following == -1) {
								return result;
							}
							return this.range(startIndex, following);
						}
						if (iterator == null) {
							Intrinsics.throwUninitializedPropertyAccessException("impl");
							throw null;
						}
						// A start inside a segment advances to the next boundary and is tested
						// again.
						startIndex = iterator.following(startIndex);
					} while (startIndex != -1);
				}
				return result;
			}
			case 1: {
				int textLength = this.getText().length();
				if (textLength > 0 && startIndex < this.getText().length()) {
					if (startIndex < 0) {
						startIndex = 0;
					}
					do {
						// In "hi there", starting at 0, following gives 2 and 2 is a word end, so
						// the result is range(0, 2). Starting at 2, the space is skipped to 3,
						// following then gives 8, and the result is range(3, 8).
						if (this.isWordChar(startIndex) || this.isWordChar(startIndex) && (startIndex == 0 || !this.isWordChar(startIndex - 1))) {
							BreakIterator impl = (BreakIterator) this.impl;
							if (impl == null) {
								Intrinsics.throwUninitializedPropertyAccessException("impl");
								throw null;
							}
							int following = impl.following(startIndex);
							// If the segment's end is not a word end, null is returned rather than
							// searching further.
							if (following != -1 && this.isWordEnd(following)) {
								result = this.range(startIndex, following);
							}
							return result;
						}
						BreakIterator impl = (BreakIterator) this.impl;
						if (impl == null) {
							Intrinsics.throwUninitializedPropertyAccessException("impl");
							throw null;
						}
						startIndex = impl.following(startIndex);
					} while (startIndex != -1);
				}
				return result;
			}
			default: {
				int textLength = this.getText().length();
				if (textLength > 0 && startIndex < this.getText().length()) {
					TextLayoutResult layout = (TextLayoutResult) this.impl;
					TextDirection rtl = BoundaryFinder.rtlDirection;
					int line;
					if (startIndex < 0) {
						if (layout == null) {
							Intrinsics.throwUninitializedPropertyAccessException("layoutResult");
							throw null;
						}
						line = layout.multiParagraph.getLineForOffset(0);
					} else {
						if (layout == null) {
							Intrinsics.throwUninitializedPropertyAccessException("layoutResult");
							throw null;
						}
						line = layout.multiParagraph.getLineForOffset(startIndex);
						// An offset that is not the first offset of its line moves to the next
						// line. With lines [0,2) and [2,4) in left-to-right text, start 0 returns
						// range(0, 2) and start 1 returns range(2, 4).
						if (this.layoutBoundary(line, rtl) != startIndex) {
							line++;
						}
					}
					TextLayoutResult current = (TextLayoutResult) this.impl;
					if (current == null) {
						Intrinsics.throwUninitializedPropertyAccessException("layoutResult");
						throw null;
					}
					if (line < current.multiParagraph.lineCount) {
						int layoutStart = this.layoutBoundary(line, rtl);
						// The line's last offset plus 1 is its exclusive end.
						int layoutEnd = this.layoutBoundary(line, BoundaryFinder.ltrDirection) + 1;
						result = this.range(layoutStart, layoutEnd);
					}
				}
				return result;
			}
		}
	}

	@Override
	public final int[] rangeBefore(int startIndex) {
		byte kind = this.kind;
		int[] result = null;
		switch (kind) {
			case 0: {
				int textLength = this.getText().length();
				if (textLength > 0 && startIndex > 0) {
					// Starts beyond the text are clamped to its length so that preceding can be
					// called on them; starts at or below 0 give null.
					if (startIndex > textLength) {
						startIndex = textLength;
					}
					do {
						BreakIterator impl = (BreakIterator) this.impl;
						if (impl == null) {
							Intrinsics.throwUninitializedPropertyAccessException("impl");
							throw null;
						}
						boolean boundary = impl.isBoundary(startIndex);
						BreakIterator iterator = (BreakIterator) this.impl;
						if (boundary) {
							if (iterator == null) {
								Intrinsics.throwUninitializedPropertyAccessException("impl");
								throw null;
							}
							int preceding = iterator.preceding(startIndex);
							if (preceding == -1) {
								return result;
							}
							return this.range(preceding, startIndex);
						}
						if (iterator == null) {
							Intrinsics.throwUninitializedPropertyAccessException("impl");
							throw null;
						}
						startIndex = iterator.preceding(startIndex);
					} while (startIndex != -1);
				}
				return result;
			}
			case 1: {
				int textLength = this.getText().length();
				if (textLength > 0 && startIndex > 0) {
					if (startIndex > textLength) {
						startIndex = textLength;
					}
					do {
						// From the end of "hi there", start 8 follows the word char at 7,
						// preceding gives 3, and 3 starts a word, so the result is range(3, 8).
						if (startIndex <= 0 || this.isWordChar(startIndex - 1) || this.isWordEnd(startIndex)) {
							BreakIterator impl = (BreakIterator) this.impl;
							if (impl == null) {
								Intrinsics.throwUninitializedPropertyAccessException("impl");
								throw null;
							}
							int preceding = impl.preceding(startIndex);
							// The preceding boundary must begin a word, meaning a word char not
							// preceded by another word char, or null is returned.
							if (preceding != -1 && this.isWordChar(preceding) && (preceding == 0 || !this.isWordChar(preceding - 1))) {
								result = this.range(preceding, startIndex);
							}
							return result;
						}
						BreakIterator impl = (BreakIterator) this.impl;
						if (impl == null) {
							Intrinsics.throwUninitializedPropertyAccessException("impl");
							throw null;
						}
						startIndex = impl.preceding(startIndex);
					} while (startIndex != -1);
				}
				return result;
			}
			default: {
				if (this.getText().length() > 0 && startIndex > 0) {
					int textLength = this.getText().length();
					TextLayoutResult layout = (TextLayoutResult) this.impl;
					TextDirection ltr = BoundaryFinder.ltrDirection;
					int line;
					if (startIndex > textLength) {
						if (layout == null) {
							Intrinsics.throwUninitializedPropertyAccessException("layoutResult");
							throw null;
						}
						// A start beyond the text uses the line that holds the text's end.
						line = layout.multiParagraph.getLineForOffset(this.getText().length());
					} else {
						if (layout == null) {
							Intrinsics.throwUninitializedPropertyAccessException("layoutResult");
							throw null;
						}
						line = layout.multiParagraph.getLineForOffset(startIndex);
						// Unless the start is exactly its line's exclusive end, the previous line
						// is taken. With lines [0,2) and [2,4), start 4 gives range(2, 4) and
						// start 3 gives range(0, 2).
						if (this.layoutBoundary(line, ltr) + 1 != startIndex) {
							line--;
						}
					}
					if (line >= 0) {
						result = this.range(this.layoutBoundary(line, BoundaryFinder.rtlDirection), this.layoutBoundary(line, ltr) + 1);
					}
				}
				return result;
			}
		}
	}

	/**
	 * offset is used as a line index. When direction differs from the paragraph direction at the
	 * line's start, the line's start offset is returned; otherwise its last offset is returned
	 * (getLineEnd minus 1). In left-to-right text, Rtl therefore gives the start and Ltr the last
	 * offset.
	 */
	public int layoutBoundary(int offset, TextDirection direction) {
		TextLayoutResult layout = (TextLayoutResult) this.impl;
		if (layout == null) {
			Intrinsics.throwUninitializedPropertyAccessException("layoutResult");
			throw null;
		}
		final int lineStart = layout.getLineStart(offset);
		TextLayoutResult directionLayout = (TextLayoutResult) this.impl;
		if (directionLayout == null) {
			Intrinsics.throwUninitializedPropertyAccessException("layoutResult");
			throw null;
		}
		TextDirection lineDirection = directionLayout.getParagraphDirection(lineStart);
		TextLayoutResult boundsLayout = (TextLayoutResult) this.impl;
		if (direction != lineDirection) {
			if (boundsLayout == null) {
				Intrinsics.throwUninitializedPropertyAccessException("layoutResult");
				throw null;
			}
			return boundsLayout.getLineStart(offset);
		}
		if (boundsLayout == null) {
			Intrinsics.throwUninitializedPropertyAccessException("layoutResult");
			throw null;
		}
		return boundsLayout.multiParagraph.getLineEnd(offset, false) - 1;
	}

	public void setText(String text) {
		switch (this.kind) {
			case 0: {
				// Stores the text and rebinds the iterator to it, so later boundary queries see
				// the new text; impl must already be assigned.
				this.text = text;
				BreakIterator impl = (BreakIterator) this.impl;
				if (impl == null) {
					Intrinsics.throwUninitializedPropertyAccessException("impl");
					throw null;
				}
				impl.setText(text);
				return;
			}
			default: {
				this.text = text;
				BreakIterator impl = (BreakIterator) this.impl;
				if (impl == null) {
					Intrinsics.throwUninitializedPropertyAccessException("impl");
					throw null;
				}
				impl.setText(text);
				return;
			}
		}
	}

	public boolean isWordEnd(int offset) {
		// True where a run of word chars ends: offset 2 in "hi there" qualifies, while offset 1
		// does not because 'i' follows it.
		return offset > 0 && this.isWordChar(offset - 1) && (offset == this.getText().length() || !this.isWordChar(offset));
	}

	public boolean isWordChar(int index) {
		if (index < 0 || index >= this.getText().length()) {
			return false;
		}
		// codePointAt reads a whole surrogate pair at a high surrogate, so supplementary letters
		// count as word chars.
		return Character.isLetterOrDigit(this.getText().codePointAt(index));
	}
}
