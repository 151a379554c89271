/*
 * Plain mutable holder of a row, a column range, a line, a row start and left and right float
 * positions, with a toString that lists every field.
 */
package unnamed;

public final class TextDisplayPosition {
   public int row;
   public int startColumn;
   public int endColumn;
   public int line;
   public int rowStart;
   public float left;
   public float right;

   @Override
   public final String toString() {
      return "TextDisplayPosition{row=" + this.row + ", startColumn=" + this.startColumn + ", endColumn=" + this.endColumn + ", line=" + this.line + ", rowStart=" + this.rowStart + ", left=" + this.left + ", right=" + this.right + '}';
   }
}
