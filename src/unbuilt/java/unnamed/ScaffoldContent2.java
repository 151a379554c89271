package unnamed;

import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;

public final class ScaffoldContent2 implements Function2 {
   public final Function2 leading;
   public final Function2 center;
   public final Function2 trailing;
   public final ScrollState3 shape;
   public final long backgroundColor;
   public final long contentColor;
   public final long borderColor;
   public final long shadowColor;
   public final Function2 mode;
   public final Function2 header;

   public ScaffoldContent2(Function2 leading, Function2 center, Function2 trailing, ScrollState3 shape, long backgroundColor, long contentColor, long borderColor, long shadowColor, Function2 mode, Function2 header) {
      super();
      this.leading = leading;
      this.center = center;
      this.trailing = trailing;
      this.shape = shape;
      this.backgroundColor = backgroundColor;
      this.contentColor = contentColor;
      this.borderColor = borderColor;
      this.shadowColor = shadowColor;
      this.mode = mode;
      this.header = header;
   }

   @Override
   public final Object invoke(Object composerObject, Object changedObject) {
      Composer composer = (Composer)composerObject;
      int changed = ((Number)changedObject).intValue();
      boolean shouldRender = (changed & 3) != 2;
      int forceFlag = changed & 1;
      Composer composerImpl = (Composer)composer;
      if (composerImpl.shouldExecute(shouldRender, forceFlag)) {
         // The content slot wraps mode and header under a fixed lambda key. The frame receives
         // both the given background color and a theme default color read from the composer.
         ir0 content = CoroutineLauncher.composableLambda(1367541877, new ComposeSlotLambda(this.mode, this.header, (byte)2), composerImpl);
         long defaultColor = zo0.e(ArrayUtils.COLOR_DEFAULT, composerImpl);
         ComposeHelpers.DrawFrame(content, null, this.leading, this.center, this.trailing, this.shape, this.backgroundColor, defaultColor, this.contentColor, this.borderColor, this.shadowColor, composerImpl, 6);
      } else {
         composerImpl.skipToGroupEnd();
      }

      return Unit.INSTANCE;
   }
}
