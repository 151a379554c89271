package unnamed;

import android.graphics.Insets;

public final class WindowInsetsValue {
   /**
    * Every all-zero value built through of is this one instance. Equality still compares by value.
    */
   public static final WindowInsetsValue NONE = new WindowInsetsValue(0, 0, 0, 0);
   public final int left;
   public final int top;
   public final int right;
   public final int bottom;

   public WindowInsetsValue(int left, int top, int right, int bottom) {
      this.left = left;
      this.top = top;
      this.right = right;
      this.bottom = bottom;
   }

   /**
    * Takes the larger value on each side. For example, (10, 0, 0, 5) and (0, 20, 0, 3) give (10,
    * 20, 0, 5).
    */
   public static WindowInsetsValue union(WindowInsetsValue var0, WindowInsetsValue var1) {
      return of(Math.max(var0.left, var1.left), Math.max(var0.top, var1.top), Math.max(var0.right, var1.right), Math.max(var0.bottom, var1.bottom));
   }

   public static WindowInsetsValue of(int var0, int var1, int var2, int var3) {
      // All-zero insets reuse NONE instead of allocating a new object.
      if(var0 == 0 && var1 == 0 && var2 == 0 && var3 == 0) {
         return NONE;
      } else {
         return new WindowInsetsValue(var0, var1, var2, var3);
      }
   }

   /**
    * android.graphics.Insets exists only from API 29.
    */
   public static WindowInsetsValue fromInsets(Insets var0) {
      return of(var0.left, var0.top, var0.right, var0.bottom);
   }

   public final Insets toInsets() {
      return InsetsFactory.of(this.left, this.top, this.right, this.bottom);
   }

   @Override
   public final boolean equals(Object var1) {
      if(this == var1) {
         return true;
      } else if(var1 != null && this.getClass() == var1.getClass()) {
         WindowInsetsValue var2 = (WindowInsetsValue)var1;
         if(this.bottom != var2.bottom) {
            return false;
         } else if(this.left != var2.left) {
            return false;
         } else if(this.right != var2.right) {
            return false;
         } else {
            return this.top == var2.top;
         }
      } else {
         return false;
      }
   }

   @Override
   public final int hashCode() {
      // Combines the sides in the same order as the constructor. The result agrees with equals,
      // which compares the same four fields.
      return ((this.left * 31 + this.top) * 31 + this.right) * 31 + this.bottom;
   }

   @Override
   public final String toString() {
      StringBuilder var2 = (new StringBuilder("Insets{left=")).append(this.left).append(", top=").append(this.top).append(", right=").append(this.right).append(", bottom=");
      return ColumnMapHelper.appendValueAndClose(var2, this.bottom, '}');
   }
}
