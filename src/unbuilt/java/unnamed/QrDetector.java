/*
 * Finds a square target of nested rings of alternating colour in a bit image. It reads the bits
 * around those rings to learn orientation, layer count and size, then resamples the whole symbol
 * into a square grid. detect drives the work: it finds and refines the centre, counts rings with
 * findEdge and computeEdgeSign, and grows their corners with perspectiveCorners. It then reads the
 * four sides with sampleBits, error-corrects the parameter digits and hands a corner mapping to
 * GridSampling. detect writes compact, size, layers, iterations and rotation, and getDimension
 * reads compact and layers, so an instance holds the state of its last detect call.
 */
package unnamed;

public final class QrDetector {
   // Expected orientation marks, one per rotation of the symbol
   public static final int[] FORMAT_BITS = {3808, 476, 2107, 1799};
   public boolean compact;
   public int size;
   public int layers;
   public int iterations;
   public int rotation;
   public final b60 image;

   public QrDetector(b60 bitMatrix) {
      this.image = bitMatrix;
   }

   /**
    * Scales both diagonals about their midpoints by newSide / oldSide, because ratio multiplies
    * the whole diagonal. Corners 0 and 2 come from one diagonal and 1 and 3 from the other, so the
    * points must be in cyclic order. With oldSide 7 and newSide 10, a corner 7 units from the
    * centre moves to 10.
    */
   public static Point2D[] perspectiveCorners(Point2D[] points, int oldSide, int newSide) {
      Point2D[] result = new Point2D[4];
      float ratio = (float) newSide / (2.0f * (float) oldSide);

      Point2D first = points[0];
      float x0 = first.x;
      Point2D third = points[2];
      float x2 = third.x;
      float y0 = first.y;
      float y2 = third.y;
      float centerX = (x0 + x2) / 2.0f;
      float centerY = (y0 + y2) / 2.0f;
      float dx = (x0 - x2) * ratio;
      float dy = (y0 - y2) * ratio;

      result[0] = new Point2D(centerX + dx, centerY + dy);
      result[2] = new Point2D(centerX - dx, centerY - dy);

      Point2D second = points[1];
      float x1 = second.x;
      Point2D fourth = points[3];
      float x3 = fourth.x;
      float y1 = second.y;
      float y3 = fourth.y;
      float centerX2 = (x1 + x3) / 2.0f;
      float centerY2 = (y1 + y3) / 2.0f;
      float dx2 = (x1 - x3) * ratio;
      float dy2 = ratio * (y1 - y3);

      result[1] = new Point2D(centerX2 + dx2, centerY2 + dy2);
      result[3] = new Point2D(centerX2 - dx2, centerY2 - dy2);

      return result;
   }

   /**
    * Locates the central rings and orientation marks of the symbol and samples its grid.
    *
    * @throws PreallocatedThrowable if no symbol can be found
    */
   public final DetectionResult detect(boolean mirrored) throws PreallocatedThrowable {

      final b60 bitMatrix = this.image;
      Point2D point0;
      Point2D point1;
      Point2D point2;
      Point2D point3;
      // A corner search over the whole image comes first. If it throws, the fallback starts 7
      // pixels along each axis from the point at half image.a and half image.b, and walks outwards
      // with colour false in one diagonal direction per corner.
      try {
         Point2D[] found = new CroppedBitMatrix(bitMatrix).detectCorners();

         point0 = found[0];
         point1 = found[1];
         point2 = found[2];
         point3 = found[3];
      } catch (PreallocatedThrowable e) {

         final int centerX = bitMatrix.a / 2;
         final int centerY = bitMatrix.b / 2;

         point0 = findEdge(new TextSpan(centerX + 7, centerY - 7, (byte) 2), false, 1, -1).toPoint();
         point1 = findEdge(new TextSpan(centerX + 7, centerY + 7, (byte) 2), false, 1, 1).toPoint();
         point2 = findEdge(new TextSpan(centerX - 7, centerY + 7, (byte) 2), false, -1, 1).toPoint();
         point3 = findEdge(new TextSpan(centerX - 7, centerY - 7, (byte) 2), false, -1, -1).toPoint();
      }

      // The mean of the four points is only a rough centre; the second search below is built
      // around it to sharpen the estimate.
      final int roughX = SharedHelpers.roundToInt((point0.x + point3.x + point1.x + point2.x) / 4.0f);

      final int roughY = SharedHelpers.roundToInt((point0.y + point3.y + point1.y + point2.y) / 4.0f);

      try {
         Point2D[] found = new CroppedBitMatrix(bitMatrix, 15, roughX, roughY).detectCorners();

         point0 = found[0];
         point1 = found[1];
         point2 = found[2];
         point3 = found[3];
      } catch (PreallocatedThrowable e) {
         point0 = findEdge(new TextSpan(roughX + 7, roughY - 7, (byte) 2), false, 1, -1).toPoint();
         point1 = findEdge(new TextSpan(roughX + 7, roughY + 7, (byte) 2), false, 1, 1).toPoint();
         point2 = findEdge(new TextSpan(roughX - 7, roughY + 7, (byte) 2), false, -1, 1).toPoint();
         point3 = findEdge(new TextSpan(roughX - 7, roughY - 7, (byte) 2), false, -1, -1).toPoint();
      }

      final int centerX = SharedHelpers.roundToInt((point0.x + point3.x + point1.x + point2.x) / 4.0f);

      final int centerY = SharedHelpers.roundToInt((point0.y + point3.y + point1.y + point2.y) / 4.0f);

      TextSpan edgeA = new TextSpan(centerX, centerY, (byte) 2);

      // Walk outwards ring by ring, alternating colour, while the rings stay square and uniform
      this.iterations = 1;
      boolean color = true;
      TextSpan edgeB = edgeA;
      TextSpan edgeC = edgeB;
      TextSpan edgeD = edgeC;
      int edgeDEnd;
      int edgeDStart;
      int edgeAEnd;
      int edgeAStart;
      while (true) {
         // These are captured before edgeA and edgeD are replaced below, so after a break they
         // still hold the last accepted ring for corners A and D.
         edgeDEnd = edgeD.end;
         edgeDStart = edgeD.start;
         edgeAEnd = edgeA.end;
         edgeAStart = edgeA.start;
         // At most eight rings are walked, so iterations ends between 1 and 9; the checks below
         // start only from the third pass.
         if (this.iterations >= 9) {
            break;
         }
         edgeA = findEdge(edgeA, color, 1, -1);
         int nextAEnd = edgeA.end;
         int nextAStart = edgeA.start;
         TextSpan nextB = findEdge(edgeB, color, 1, 1);
         TextSpan nextC = findEdge(edgeC, color, -1, 1);
         edgeD = findEdge(edgeD, color, -1, -1);
         int nextDEnd = edgeD.end;
         int nextDStart = edgeD.start;
         if (this.iterations > 2) {
            // Compares the new D-to-A diagonal with the previous one, scaled by n over n+2 where n
            // is iterations. At n = 3 the new diagonal must be between 1.25 and about 2.08 times
            // the old one.
            double ratio = SharedHelpers.distanceInt(nextDStart, nextDEnd, nextAStart, nextAEnd) * this.iterations
                  / (SharedHelpers.distanceInt(edgeDStart, edgeDEnd, edgeAStart, edgeAEnd) * (this.iterations + 2));
            if (ratio < 0.75 || ratio > 1.25) {
               break;
            }
            // Each new corner is pulled 3 pixels back towards the centre and clamped into the
            // image, so the side checks run just inside the ring.
            TextSpan cornerA = new TextSpan(Math.max(0, nextAStart - 3),
                  Math.min(bitMatrix.b - 1, nextAEnd + 3), (byte) 2);
            TextSpan cornerB = new TextSpan(Math.max(0, nextB.start - 3),
                  Math.max(0, nextB.end - 3), (byte) 2);
            TextSpan cornerC = new TextSpan(Math.min(bitMatrix.a - 1, nextC.start + 3),
                  Math.max(0, Math.min(bitMatrix.b - 1, nextC.end - 3)), (byte) 2);
            TextSpan cornerD = new TextSpan(Math.min(bitMatrix.a - 1, nextDStart + 3),
                  Math.min(bitMatrix.b - 1, nextDEnd + 3), (byte) 2);
            // All four sides must give the same non-zero sign, meaning the ring is one uniform
            // colour; a zero-length side gives 0 and ends the walk.
            int sign = computeEdgeSign(cornerD, cornerA);
            if (sign == 0 || computeEdgeSign(cornerA, cornerB) != sign
                  || computeEdgeSign(cornerB, cornerC) != sign || computeEdgeSign(cornerC, cornerD) != sign) {
               break;
            }
         }
         color ^= true;
         this.iterations++;
         // edgeB and edgeC advance only after the ring passes, which keeps them in step with the
         // captured A and D values.
         edgeC = nextC;
         edgeB = nextB;
      }

      int ringCount = this.iterations;
      // Only 5 or 7 passes count as a symbol, and 5 marks the compact form.
      if (ringCount != 5 && ringCount != 7) {
         throw PreallocatedThrowable.getInstance();
      }
      this.compact = ringCount == 5;

      Point2D[] corners = new Point2D[4];

      // Each corner moves half a pixel further out along its own search direction.
      corners[0] = new Point2D(edgeAStart + 0.5f, edgeAEnd - 0.5f);
      corners[1] = new Point2D(edgeB.start + 0.5f, edgeB.end + 0.5f);
      corners[2] = new Point2D(edgeC.start - 0.5f, edgeC.end + 0.5f);
      corners[3] = new Point2D(edgeDStart - 0.5f, edgeDEnd - 0.5f);

      // The ring square of side 2n - 3 is widened to side 2n, for compact from 7 to 10, and its
      // sides are what gets sampled next.
      int side = ringCount * 2;
      Point2D[] expanded = perspectiveCorners(corners, side - 3, side);

      // Swapping corners 0 and 2 reverses the cyclic order, so each side below is read in the
      // opposite direction.
      if (mirrored) {
         Point2D swapped = expanded[0];
         expanded[0] = expanded[2];
         expanded[2] = swapped;
      }

      if (!isInBounds(expanded[0]) || !isInBounds(expanded[1]) ||
            !isInBounds(expanded[2]) || !isInBounds(expanded[3])) {
         throw PreallocatedThrowable.getInstance();
      }

      final int[] sides = new int[4];
      // Each side is read as 2n bits: 10 for compact, 14 otherwise.
      int bitCount = this.iterations * 2;

      sides[0] = sampleBits(expanded[0], expanded[1], bitCount);
      sides[1] = sampleBits(expanded[1], expanded[2], bitCount);
      sides[2] = sampleBits(expanded[2], expanded[3], bitCount);
      sides[3] = sampleBits(expanded[3], expanded[0], bitCount);

      // Collect the orientation marks found at both ends of every side
      int orientation = 0;
      for (int j = 0; j < 4; j++) {
         int bits = sides[j];
         // Each side gives 3 bits, its top two and its lowest, which are the samples nearest its
         // two end corners; four sides make 12 bits.
         orientation = (orientation << 3) + (((bits >> (bitCount - 2)) << 1) + (bits & 1));
      }

      // Side 3's last sample sits next to corner 0. Moving the lowest bit to bit 11 places it
      // beside side 0's two leading bits, so each corner's three bits stay together.
      int rotated = ((orientation & 1) << 11) + (orientation >> 1);
      int candidate = 0;
      while (true) {
         if (candidate < 4) {
            // The first candidate within 2 differing bits sets rotation; if none matches, the else
            // branch throws.
            if (Integer.bitCount(FORMAT_BITS[candidate] ^ rotated) <= 2) {

               this.rotation = candidate;
               long parameterData = 0;

               for (int j = 0; j < 4; j++) {

                  int sideBits = sides[(this.rotation + j) % 4];
                  if (compact) {
                     // A compact side gives bits 1 to 7 of its 10, dropping the corner bits 0, 8
                     // and 9.
                     parameterData = (parameterData << 7) + ((sideBits >> 1) & 0x7f);
                  } else {
                     // A full side gives bits 1 to 5 and 7 to 11 of its 14, skipping bit 6 and the
                     // corner bits 0, 12 and 13.
                     parameterData = (parameterData << 10) + ((sideBits >> 2) & 0x3e0) + ((sideBits >> 1) & 0x1f);
                  }
               }

               // The 28 or 40 bits split into 7 or 10 four-bit digits, of which the first 2 or 4
               // carry data; the digits are filled from the end, so digits[0] is the most
               // significant.
               int codewordCount = compact ? 7 : 10;
               int dataCount = compact ? 2 : 4;

               int[] digits = new int[codewordCount];

               for (int j = codewordCount - 1; j >= 0; j--) {

                  digits[j] = (int) parameterData & 0xf;
                  parameterData >>= 4;
               }

               int corrected;
               try {
                  // Uses codewordCount - dataCount check digits, 5 for compact and 6 otherwise.
                  // digits is read again below, and the call's result is kept as
                  // result.correction.
                  corrected = new ErrorCorrector(
                        GaloisField.NIBBLE_FIELD, (byte) 7).decodeReedSolomon(codewordCount - dataCount, digits);
               } catch (CorrectionException e) {
                  throw PreallocatedThrowable.getInstance();
               }

               int parameters = 0;

               for (int j = 0; j < dataCount; j++) {

                  parameters = (parameters << 4) + digits[j];
               }

               if (compact) {
                  // Compact uses 2 bits of layers and 6 of size, giving 1 to 4 layers and a size
                  // of 1 to 64.
                  layers = (parameters >> 6) + 1;
                  size = (parameters & 0x3f) + 1;
               } else {
                  // Full uses 5 bits of layers and 11 of size, giving 1 to 32 layers and a size of
                  // 1 to 2048.
                  layers = (parameters >> 11) + 1;
                  size = (parameters & 0x7ff) + 1;
               }

               Point2D cornerA = expanded[this.rotation % 4];
               Point2D cornerB = expanded[(this.rotation + 1) % 4];
               Point2D cornerC = expanded[(this.rotation + 2) % 4];
               Point2D cornerD = expanded[(this.rotation + 3) % 4];

               // getDimension reads compact and layers, so they must be set above before this
               // call.
               final int dimension = getDimension();

               final float half = dimension / 2.0f;
               final int rings = this.iterations;
               // The ring square spans 2n cells centred in the grid; compact with 1 layer gives
               // dimension 15, half 7.5, low 2.5 and high 12.5.
               final float low = half - rings;
               final float high = half + rings;

               final b60 sampled = GridSampling.sample(bitMatrix, dimension, dimension,
                     QuadMapping.quadToQuad(low, low, high, low, high, high, low, high, cornerA.x, cornerA.y,
                           cornerB.x, cornerB.y, cornerC.x, cornerC.y, cornerD.x,
                           cornerD.y));

               // Widens the ring square from side 2n to the full dimension, which gives the
               // symbol's outer corners.
               Point2D[] outerCorners = perspectiveCorners(expanded, iterations * 2, getDimension());

               final DetectionResult result = new DetectionResult();
               result.bits = sampled;
               result.points = outerCorners;
               result.compact = compact;
               result.size = size;
               result.layers = layers;
               result.correction = corrected;

               return result;
            }
            candidate++;
         } else {
            throw PreallocatedThrowable.getInstance();
         }
      }
   }

   /**
    * Samples the line between two points.
    *
    * @return 1 if the line is mostly set, -1 if mostly unset, 0 if its colour is mixed
    */
   public final int computeEdgeSign(TextSpan from, TextSpan to) {
      final int startX = from.start;
      final int startY = from.end;
      final int endX = to.start;
      final int endY = to.end;

      final float length = SharedHelpers.distanceInt(startX, startY, endX, endY);

      // from.start and from.end serve as x and y. A zero length returns 0, the mixed answer, which
      // detect treats as failure.
      if (length == 0f) return 0;

      final float stepX = (endX - startX) / length;
      final float stepY = (endY - startY) / length;

      float cx = startX;
      float cy = startY;

      final b60 matrix = image;

      final boolean startBit = matrix.b(startX, startY);

      final int steps = (int) Math.floor(length);

      int differing = 0;

      for (int i = 0; i < steps; i++) {

         final int roundedX = SharedHelpers.roundToInt(cx);
         final int roundedY = SharedHelpers.roundToInt(cy);

         final boolean pixel = matrix.b(roundedX, roundedY);
         if (pixel != startBit) {
            differing++;
         }
         cx += stepX;
         cy += stepY;
      }

      // Divides by the full length rather than steps, so 1 differing sample over length 20 gives
      // 0.05.
      final float contrast = differing / length;
      if (contrast > 0.1f && contrast < 0.9f) return 0;

      // Parsed as (contrast <= 0.1f) == startBit, so a line that mostly matches a true start, or
      // mostly differs from a false start, gives 1.
      return contrast <= 0.1f == startBit ? 1 : -1;
   }

   public final int getDimension() {

      if (this.compact) {

         // For compact, 4 per layer plus 11, so 1 layer gives 15.
         return (this.layers * 4) + 11;
      }

      // For full, 2 more for each 15 in (2 * layers + 6) under integer division, so 1 layer gives
      // 19 and 5 layers give 37.
      return (((this.layers * 2) + 6) / 15) * 2 + (this.layers * 4) + 15;
   }

   /**
    * Moves diagonally from a point while the colour stays the same, then along each axis,
    * and returns the last point of that colour.
    */
   public final TextSpan findEdge(
      TextSpan from, boolean color, int dx, int dy) {

      // The first point checked is one step along each axis from from, because x starts at start +
      // dx and y gains dy inside the loop.
      int x = from.start + dx;
      int y = from.end;

      while (true) {
         y += dy;

         if (!isInImage(x, y) || image.b(x, y) != color) {
            break;
         }

         x += dx;
      }

      // Steps back to the last diagonal point that matched, or to from itself if none did.
      int edgeX = x - dx;
      int edgeY = y - dy;
      while (true) {

         if (!isInImage(edgeX, edgeY) || image.b(edgeX, edgeY) != color) {
            break;
         }

         edgeX += dx;
      }

      int lastX = edgeX - dx;
      while (true) {

         if (!isInImage(lastX, edgeY) || image.b(lastX, edgeY) != color) {
            break;
         }

         edgeY += dy;
      }

      return new TextSpan(lastX, edgeY - dy, (byte) 2);
   }

   public final boolean isInImage(int x, int y) {

      return x >= 0 && x < this.image.a && y >= 0 && y < this.image.b;
   }

   public final boolean isInBounds(Point2D point2D) {

      return isInImage(
         SharedHelpers.roundToInt(point2D.x),
         SharedHelpers.roundToInt(point2D.y));
   }

   /**
    * Reads {@code count} evenly spaced bits along the line from one point towards another,
    * the first one in the highest bit.
    */
   public final int sampleBits(Point2D from, Point2D to, int count) {
      float fromY = from.y;
      float toY = to.y;
      float distance = SharedHelpers.distance(from.x, fromY, to.x, toY);
      // The step reduces to (to - from) / count, so the last sample stops one step short of to; 10
      // bits from (0,0) to (20,0) sample x = 0, 2, ..., 18.
      float moduleSize = distance / count;
      float fromX = from.x;
      float dx = (to.x - fromX) * moduleSize / distance;
      float dy = (toY - fromY) * moduleSize / distance;
      int result = 0;
      for (int i = 0; i < count; i++) {
         float step = i;
         int x = SharedHelpers.roundToInt(step * dx + fromX);
         int y = SharedHelpers.roundToInt(step * dy + fromY);
         if (this.image.b(x, y)) {
            result |= 1 << (count - i - 1);
         }
      }
      return result;
   }
}
