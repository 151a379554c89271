/*
 * Picks a function by opcode and applies it to the input, with target as the receiver or first
 * argument; target and input must match that opcode's casts or ClassCastException is thrown.
 * Opcodes 1 and 7 invoke callable targets and cast their results to EntryValue, while opcodes 2, 6
 * and 8 pass target and input unchanged to static helpers of the imported libraries.
 */
package unnamed;

import com.sun.jna.Structure;

import io.github.rosemoe.sora.langs.textmate.registry.GrammarRegistry;
import io.github.rosemoe.sora.langs.textmate.registry.model.GrammarDefinition;

import java.util.function.Function;

import network.reticulum.interfaces.InterfaceAdapter;

import org.eclipse.tm4e.core.internal.grammar.BalancedBracketSelectors;
import org.eclipse.tm4e.core.internal.theme.ThemeTrieElement;
import org.eclipse.tm4e.core.registry.Registry;
import kotlin.jvm.functions.Function1;

public final class FunctionDispatcher implements Function {
   public final byte opcode;
   public final Object target;

   public FunctionDispatcher(Object target, byte opcode) {
      this.opcode = opcode;
      this.target = target;
   }

   @Override
   public final Object apply(Object input) {
      switch (this.opcode) {
         case 1:
            return (EntryValue)((QueryDispatcher)this.target).invoke(input);
         case 2:
            return BalancedBracketSelectors.f((BalancedBracketSelectors)this.target, (String)input);
         case 5:
            return ((InterfaceAdapter.Companion)null).a((AdapterContext)this.target, input);
         case 6:
            return Registry.b((Registry)this.target, (String)input);
         case 7:
            return (EntryValue)((SshDataFunction)this.target).invoke(input);
         case 8:
            return Structure.b((Class)this.target, (Class)input);
      }
   }
}
