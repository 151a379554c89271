package unnamed;

import androidx.compose.ui.layout.Placeable;
import kotlin.Unit;

public final class DrawPairAction implements ResultCallback3 {
   public final Placeable first;
   public final int firstX;
   public final int firstY;
   public final Placeable second;
   public final int secondX;
   public final ValueBox secondY;

   public DrawPairAction(Placeable first, int firstX, int firstY, Placeable second, int secondX, ValueBox secondY) {
      this.first = first;
      this.firstX = firstX;
      this.firstY = firstY;
      this.second = second;
      this.secondX = secondX;
      this.secondY = secondY;
   }

   @Override
   public final Object invoke(Object scopeObject) {
      // The second position's y is read from secondY when this runs, not when the action was
      // built.
      go5 scope = (go5)scopeObject;
      go5.k(scope, this.first, this.firstX, this.firstY);
      go5.k(scope, this.second, this.secondX, this.secondY.value);
      return Unit.INSTANCE;
   }
}
