package unnamed;


import io.github.rosemoe.sora.langs.textmate.registry.GrammarRegistry;
import io.github.rosemoe.sora.langs.textmate.registry.model.GrammarDefinition;

import java.util.function.Function;


import org.eclipse.tm4e.core.internal.theme.ThemeTrieElement;
import kotlin.jvm.functions.Function1;

/**
 * Routes apply to one of several functions chosen by opcode. The types of target and input must
 * match that opcode's casts, or apply throws ClassCastException.
 * Partial: opcodes 1, 2 and 5-8, whose bodies use names the build lacks, wait with the first
 * commit's whole class in src/unbuilt.
 */
public final class FunctionDispatcher implements Function {
   public final byte opcode;
   public final Object target;

   public FunctionDispatcher(Object target, byte opcode) {
      this.opcode = opcode;
      this.target = target;
   }

   @Override
   public final Object apply(Object input) {
      // Opcodes 0 and 1 both call QueryDispatcher.invoke, and 1 also casts the result to
      // EntryValue. Any opcode above 8 falls through to the ThemeTrieElement match, which needs a
      // String input.
      switch (this.opcode) {
         case 0:
            return ((QueryDispatcher)this.target).invoke(input);
         case 3:
            return ((GrammarRegistry)this.target).loadGrammar((GrammarDefinition)input);
         case 4:
            return (LoadingStateHolder)((Function1)this.target).invoke(input);
         case 1:
         case 2:
         case 5:
         case 6:
         case 7:
         case 8:
             throw new IllegalStateException("FunctionDispatcher kind " + this.opcode + " is not in the build");
         default:
            return ((ThemeTrieElement)this.target).match((String)input);
      }
   }
}
