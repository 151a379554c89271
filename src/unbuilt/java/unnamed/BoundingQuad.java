/*
 * Holds four corner points on a PixelGrid together with integer bounding limits derived from them,
 * and fills in a missing left or right side along the image border. The main constructor takes its
 * corners in the order top-left, bottom-left, top-right, bottom-right. The copy constructor shares
 * the same grid and point objects.
 */
package unnamed;

public final class BoundingQuad {
    public final PixelGrid bitMatrix;
    public final GridPoint topLeft;
    public final GridPoint topRight;
    public final GridPoint bottomLeft;
    public final GridPoint bottomRight;
    public final int minX;
    public final int maxX;
    public final int minY;
    public final int maxY;

    public BoundingQuad(PixelGrid image, GridPoint topLeft, GridPoint bottomLeft, GridPoint topRight, GridPoint bottomRight) throws DetectionException {
        // A side counts as missing if either of its corners is null; if both sides are missing no
        // box can be formed and DetectionException is thrown.
        boolean leftUnspecified = topLeft == null || bottomLeft == null;
        boolean rightUnspecified = topRight == null || bottomRight == null;
        if (leftUnspecified && rightUnspecified) {
            throw DetectionException.getInstance();
        } else {
            // a missing side is filled in along the image border
            if (leftUnspecified) {
                // For example, right corners at (120, 10) and (118, 90) give left corners (0, 10)
                // and (0, 90).
                topLeft = new GridPoint(0.0F, topRight.y);
                bottomLeft = new GridPoint(0.0F, bottomRight.y);
            } else if (rightUnspecified) {
                // The right edge is the last column, width - 1, at the heights of the left
                // corners.
                topRight = new GridPoint((float) (image.width - 1), topLeft.y);
                bottomRight = new GridPoint((float) (image.width - 1), bottomLeft.y);
            }

            this.bitMatrix = image;
            this.topLeft = topLeft;
            this.topRight = topRight;
            this.bottomLeft = bottomLeft;
            this.bottomRight = bottomRight;
            // Casting truncates toward zero, so corners at x 3.7 and 2.2 give minX 2; minY comes
            // from the top corners and maxY from the bottom ones.
            this.minX = (int) Math.min(topLeft.x, bottomLeft.x);
            this.maxX = (int) Math.max(topRight.x, bottomRight.x);
            this.minY = (int) Math.min(topLeft.y, topRight.y);
            this.maxY = (int) Math.max(bottomLeft.y, bottomRight.y);
        }
    }

    public BoundingQuad(BoundingQuad boundingBox) {
        this.bitMatrix = boundingBox.bitMatrix;
        this.topLeft = boundingBox.topLeft;
        this.topRight = boundingBox.topRight;
        this.bottomLeft = boundingBox.bottomLeft;
        this.bottomRight = boundingBox.bottomRight;
        this.minX = boundingBox.minX;
        this.maxX = boundingBox.maxX;
        this.minY = boundingBox.minY;
        this.maxY = boundingBox.maxY;
    }

}
