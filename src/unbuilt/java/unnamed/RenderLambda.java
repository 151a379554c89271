package unnamed;

import androidx.compose.ui.graphics.Shape;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.Composer;
import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Restart lambda: kind picks which composable is called again with the captured arguments. first
 * through fourth are cast differently for each kind.
 */
public final class RenderLambda implements Function2 {

   public final byte kind;
   public final Modifier modifier;
   public final Object first;
   public final Object second;
   public final Object third;
   public final Object fourth;
   public final int changed;
   public final byte defaultFlags;


   public RenderLambda(Function1 first, Modifier modifier, Function1 second, Function1 third, Function1 fourth, int changed, int defaultFlags) {
      // This constructor always builds kind 0.
      this.kind = 0;
      this.first = first;
      this.modifier = modifier;
      this.second = second;
      this.third = third;
      this.fourth = fourth;
      this.changed = changed;
      // The default flags are narrowed to a byte, so only their low 8 bits survive.
      this.defaultFlags = (byte)defaultFlags;
   }

   @Override
   public final Object invoke(Object composer, Object changedArg) {
      switch(this.kind) {
      case 0:
         ((Integer)changedArg).getClass();
         // The lowest changed bit is set before the flags are rederived, as every restart branch
         // here does.
         DispatcherKey.render((Function1)this.first, this.modifier, (Function1)this.second, (Function1)this.third, (Function1)this.fourth, (Composer)composer, CharUtils.nextChangedFlags(this.changed | 1), this.defaultFlags);
         break;
      case 1:
         ((Integer)changedArg).getClass();
         AppIcons.ProgressSurface(this.modifier, (Shape)this.first, (QuadKey)this.second, (InsetsValue)this.third, (ComposableLambda)this.fourth, (Composer)composer, CharUtils.nextChangedFlags(this.changed | 1), this.defaultFlags);
         break;
      case 2:
         ((Integer)changedArg).getClass();
         MarkdownRendererKt.renderNodeList((List)this.first, (RenderOptions)this.second, (TextStyle)this.third, this.modifier, (Theme)this.fourth, (Composer)composer, CharUtils.nextChangedFlags(this.changed | 1), this.defaultFlags);
         break;
      default:
         ((Integer)changedArg).getClass();
         MarkdownRendererKt.renderNode((MdNode)this.first, (RenderOptions)this.second, (TextStyle)this.third, this.modifier, (Theme)this.fourth, (Composer)composer, CharUtils.nextChangedFlags(this.changed | 1), this.defaultFlags);
      }

      return Unit.INSTANCE;
   }

   public RenderLambda(Modifier modifier, Shape first, QuadKey second, InsetsValue third, ComposableLambda fourth, int changed, int defaultFlags) {
      // This constructor always builds kind 1.
      this.kind = 1;
      this.modifier = modifier;
      this.first = first;
      this.second = second;
      this.third = third;
      this.fourth = fourth;
      this.changed = changed;
      this.defaultFlags = (byte)defaultFlags;
   }

   /**
    * The caller supplies kind. Every kind except 0, 1 and 2 renders a single node.
    */
   public RenderLambda(Object first, RenderOptions second, TextStyle third, Modifier modifier, Theme fourth, int changed, int defaultFlags, byte kind) {
      this.kind = kind;
      this.first = first;
      this.second = second;
      this.third = third;
      this.modifier = modifier;
      this.fourth = fourth;
      this.changed = changed;
      this.defaultFlags = (byte)defaultFlags;
   }
}
