/*
 * In the pixel role, the constructors record the full data size and a crop offset. getRow,
 * getPixels and toString then copy bytes out of the backing array starting at (y + top) *
 * dataWidth + left. In the detector role, the constructors place a small box around a centre
 * point. detectCorners pushes the box's four sides outward until every border is clear of black
 * cells, then walks diagonally inward from each corner with findBlackPoint and returns four
 * points. Each role's methods cast bits to that role's type, so they fail on an object of the
 * other role.
 */
package unnamed;

// Serves two roles selected by state: 0 is a cropped luminance buffer over byte[] pixels,
// 1 is a white-rectangle detector over a BitGrid.
public class CroppedBitMatrix {
	public Cloneable bits;
	public final int width;
	public final int height;
	public byte state;
	// In state 0 leftInit/rightInit hold the data width/height and bottomInit/topInit the crop offset.
	public int leftInit;
	public int rightInit;
	public int bottomInit;
	public int topInit;

	/**
	 * Uncropped view: the data size equals the view size and the offset is 0,0, which lets
	 * getPixels return the array itself.
	 */
	public CroppedBitMatrix(int width, int height, byte[] bits) {
		this(width, height);
		this.state = 0;
		this.bits = bits;
		leftInit = width;
		rightInit = height;
		bottomInit = 0;
		topInit = 0;
	}

	/**
	 * Rejects a crop that overruns the data to the right or below. For example, data 100 wide with
	 * left 60 and width 50 reaches 110 and is rejected.
	 */
	public CroppedBitMatrix(int imageWidth, int imageHeight, int left, int top, int width, int height, byte[] bits) {
		this(width, height);
		this.state = 0;
		if (width + left > imageWidth || height + top > imageHeight) {
			Preconditions.throwIllegalArgumentMessage("Crop rectangle does not fit within image data.");
		}
		this.bits = bits;
		leftInit = imageWidth;
		rightInit = imageHeight;
		bottomInit = left;
		topInit = top;
	}

	/**
	 * Shared by both pixel constructors, which fill bits and the crop fields after calling it.
	 */
	public CroppedBitMatrix(int width, int height) {
		this.state = 0;
		this.width = width;
		this.height = height;
	}

	/**
	 * Builds a box around the grid centre with halfModuleSize 10. For example, a 100 by 80 grid
	 * gives a box from x 45 to 55 and y 35 to 45.
	 */
	public CroppedBitMatrix(BitGrid image) throws PreallocatedThrowable {
		this(image, 10, image.width / 2, image.height / 2);
		this.state = 1;
	}

	public CroppedBitMatrix(BitGrid image, int halfModuleSize, int x, int y) throws PreallocatedThrowable {
		this.state = 1;
		this.bits = image;
		// In state 1 width holds the grid height and height holds the grid width.
		this.width = image.height;
		this.height = image.width;

		// The passed value is halved, so 10 gives a box reaching 5 cells each way from (x, y).
		halfModuleSize = halfModuleSize / 2;
		this.leftInit = x - halfModuleSize;
		this.rightInit = x + halfModuleSize;
		this.topInit = y - halfModuleSize;
		this.bottomInit = y + halfModuleSize;
		// Throws when the starting box falls outside the grid. bottomInit is checked against
		// width, which holds the grid height, and rightInit against height, which holds the grid
		// width.
		if (topInit < 0 || leftInit < 0 || bottomInit >= width || rightInit >= height) {
			throw PreallocatedThrowable.getInstance();
		}
	}

	/**
	 * With leftEdge true, the first argument of get runs over start to end inclusive while axis is
	 * the second; with false, axis is the first argument. The scan returns true at the first black
	 * cell.
	 */
	public boolean hasBlackRun(int start, int end, int axis, boolean leftEdge) {
		BitGrid image = (BitGrid)bits;
		if (leftEdge) {
			for (int i = start; i <= end; i++) {
				if (image.get(i, axis)) return true;
				}
		}
		else {
			for (int i = start; i <= end; i++) {
				if (image.get(axis, i)) return true;
				}
		}
		return false;
	}

	public Point2D[] detectCorners() throws PreallocatedThrowable {
		int left = leftInit;
		int right = rightInit;
		int top = topInit;
		int bottom = bottomInit;
		boolean failed = false;
		boolean foundOnRight = false;
		boolean foundOnBottom = false;
		boolean foundOnLeft = false;
		boolean foundOnTop = false;
		boolean expanded = true;

		// Push each side outward until all four borders are free of black pixels.
		while (expanded) {
			expanded = false;

			boolean rightBorderBlack = true;
			// Until a side first meets black, it keeps moving even across clear borders; after
			// that, it stops at the first clear border. Stepping past the grid edge on any side
			// ends the search as a failure.
			while ((rightBorderBlack || !foundOnRight) && right < height) {
				rightBorderBlack = hasBlackRun(top, bottom, right, false);
				if (rightBorderBlack) {
					right++;
					expanded = true;
					foundOnRight = true;
				} else if (!foundOnRight) {
					right++;
				}
			}
			if (right >= height) {
				failed = true;
				break;
			}

			boolean bottomBorderBlack = true;
			while ((bottomBorderBlack || !foundOnBottom) && bottom < width) {
				bottomBorderBlack = hasBlackRun(left, right, bottom, true);
				if (bottomBorderBlack) {
					bottom++;
					expanded = true;
					foundOnBottom = true;
				} else if (!foundOnBottom) {
					bottom++;
				}
			}
			if (bottom >= width) {
				failed = true;
				break;
			}

			boolean leftBorderBlack = true;
			while ((leftBorderBlack || !foundOnLeft) && left >= 0) {
				leftBorderBlack = hasBlackRun(top, bottom, left, false);
				if (leftBorderBlack) {
					left--;
					expanded = true;
					foundOnLeft = true;
				} else if (!foundOnLeft) {
					left--;
				}
			}
			if (left < 0) {
				failed = true;
				break;
			}

			boolean topBorderBlack = true;
			while ((topBorderBlack || !foundOnTop) && top >= 0) {
				topBorderBlack = hasBlackRun(left, right, top, true);
				if (topBorderBlack) {
					top--;
					expanded = true;
					foundOnTop = true;
				} else if (!foundOnTop) {
					top--;
				}
			}
			if (top < 0) {
				failed = true;
				break;
			}
		}

		// Every failing side throws the same preallocated instance, so a caller cannot tell which
		// side failed.
		if (failed) {
			throw PreallocatedThrowable.getInstance();
		}

		// Walk diagonally inward from each corner of the box until a black pixel is hit.
		int size = right - left;

		Point2D topRight = null;
		int depth = 1;
		// Each try samples a diagonal of length depth from a box corner, for depths 1 up to size -
		// 1. If none of them hits black, detection throws.
		while (topRight == null && depth < size) {
			topRight = findBlackPoint(left, bottom - depth, left + depth, bottom);
			depth++;
		}
		if (topRight == null) {
			throw PreallocatedThrowable.getInstance();
		}

		Point2D bottomRight = null;
		depth = 1;
		while (bottomRight == null && depth < size) {
			bottomRight = findBlackPoint(left, top + depth, left + depth, top);
			depth++;
		}
		if (bottomRight == null) {
			throw PreallocatedThrowable.getInstance();
		}

		Point2D topLeft = null;
		depth = 1;
		while (topLeft == null && depth < size) {
			topLeft = findBlackPoint(right, top + depth, right - depth, top);
			depth++;
		}
		if (topLeft == null) {
			throw PreallocatedThrowable.getInstance();
		}

		Point2D bottomLeft = null;
		depth = 1;
		while (bottomLeft == null && depth < size) {
			bottomLeft = findBlackPoint(right, bottom - depth, right - depth, bottom);
			depth++;
		}
		if (bottomLeft == null) {
			throw PreallocatedThrowable.getInstance();
		}

		float blt = bottomLeft.x;
		float blb = bottomLeft.y;
		float trt = topRight.x;
		float trb = topRight.y;
		float brt = bottomRight.x;
		float brb = bottomRight.y;
		float tlt = topLeft.x;
		float tlb = topLeft.y;

		// Nudge each point one pixel toward the inside of the region.
		if (blt < height / 2.0f) {
			return new Point2D[] {
					new Point2D(
							brt - 1, 
							brb + 1
							),
					new Point2D(
							trt + 1, 
							trb + 1
							),
					new Point2D(
							tlt - 1, 
							tlb - 1
							),
					new Point2D(
							blt + 1, 
							blb - 1
							),
			};
		}
		else {
			return new Point2D[] {
					new Point2D(
							brt + 1, 
							brb + 1
							),
					new Point2D(
							trt + 1, 
							trb - 1
							),
					new Point2D(
							tlt - 1, 
							tlb + 1
							),
					new Point2D(
							blt - 1, 
							blb - 1
							),
			};
		}
	}

	/**
	 * Takes round(distance) evenly spaced samples starting at (left, bottom) and heading toward
	 * (right, top), stopping one step short of the far end, and returns the first black cell or
	 * null. For example, (0,10) to (3,6) has distance 5, giving steps of (0.6, -0.8). A
	 * zero-length segment samples nothing and returns null.
	 */
	public Point2D findBlackPoint(float left, float bottom, float right, float top) {
		BitGrid image = (BitGrid)bits;

		int hypotenuse = SharedHelpers.roundToInt(SharedHelpers.distance(left, bottom, right, top));
		float gap_x = (right - left) / hypotenuse;
		float gap_y = (top - bottom) / hypotenuse;

		for (int i = 0; i < hypotenuse; i++) {
			int x = SharedHelpers.roundToInt(left + i * gap_x);
			int y = SharedHelpers.roundToInt(bottom + i * gap_y);
			if (image.get(x, y)) {
				return new Point2D(x, y);
			}
		}
		return null;
	}

	public byte[] getPixels() {
		byte[] original = (byte[])bits;
		int width = this.width;
		// No cropping: hand back the backing array itself.
		if (width == leftInit && height == rightInit) {
			return original;
		}

		byte[] result = new byte[width * height];
		// This is the offset of the crop's first pixel: topInit data rows of leftInit bytes each,
		// plus bottomInit. For example, data width 100 with left 10 and top 5 gives 510.
		int lastPixels = topInit * leftInit + bottomInit;
		// Full-width crop is one contiguous block.
		if (width == leftInit) {
			System.arraycopy(original, lastPixels, result, 0, result.length);
		}
		else {
			// Otherwise copy row by row.
			for (int y = 0; y < height; y++) {
				System.arraycopy(original, lastPixels, result, y * width, width);
				// Each crop row starts one data row, leftInit bytes, after the previous one.
				lastPixels += leftInit;
			}
		}
		return result;
	}

	/**
	 * Copies one row of the cropped pixels.
	 * 
	 * @param y index of the row to retrieve
	 * @param row array to reuse when large enough, may be null
	 */
	public byte[] getRow(int y, byte[] row) {
		if (y < 0 || y >= height) {
			Preconditions.throwIllegalArgumentMessage("Requested row is outside the image: " + y);
			return null;
		}
		int width = this.width;
		// A null or too-short row array is replaced, so callers must use the returned array.
		if (row == null || row.length < width) {
			row = new byte[width];
		}

		// Row y of the crop starts at (y + top) * dataWidth + left in the backing array.
		System.arraycopy((byte[])bits, (y + topInit) * leftInit + bottomInit, row, 0, width);
		return row;
	}

	@Override
	public String toString() {
		// Only the pixel role prints pixels; the detector role falls back to Object.toString.
		switch( state ) {
		case 0:
			byte[] row = new byte[this.width];
			int height = this.height;
			StringBuilder result = new StringBuilder((this.width + 1) * height);
			for (int y = 0; y < height; y++) {
				row = getRow(y, row);
				for (int x = 0, width = row.length; x < width; x++) {
					// The mask reads the byte as 0 to 255, and darker values get denser
					// characters: 0-63 '#', 64-127 '+', 128-191 '.', 192-255 a space. For example,
					// 100 prints '+'.
					int pixel = row[x] & 0xff;
					char c;
					if (pixel < 64) {
						c = '#';
					}
					else if (pixel < 128) {
						c = '+';
					}
					else if (pixel < 192) {
						c = '.';
					}
					else {
						c = ' ';
					}
					result.append(c);
				}
				result.append('\n');
			}
			return result.toString();
		default:
			return super.toString();
		}
	}
}
