package unnamed;

import org.talrelix.terminal.InlineImageProtocol;
import kotlin.jvm.functions.Function1;

/**
 * kind picks the target: 0 passes a Boolean to g, and any other value passes an Integer to c. An
 * argument of another type throws ClassCastException.
 */
public final class InlineImageCallback implements Function1 {
   public final byte kind;
   public final InlineImageProtocol protocol;

   public InlineImageCallback(InlineImageProtocol protocol, byte kind) {
      this.kind = kind;
      this.protocol = protocol;
   }

   @Override
   public final Object invoke(Object var1) {
      byte var2 = this.kind;
      InlineImageProtocol var3 = this.protocol;
      switch(var2) {
      case 0:
         return InlineImageProtocol.g(var3, (Boolean)var1);
      default:
         return InlineImageProtocol.c(var3, (Integer)var1);
      }
   }
}
