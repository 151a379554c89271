/*
 * Draws one of four header rows through KeyScreensKt.KeyInfoRow, picked by caseIndex. Every case
 * follows the same steps: skip the body when Compose reports nothing to do, and format a string
 * resource with the current size of the shared item list. It then marks the row disabled when the
 * shared name set contains that case's key, and remembers a KeyManagerAction built from
 * onItemClick with a case-specific variant byte. All cases share the three fields; only the
 * resource, the set key and the variant byte differ.
 */
package unnamed;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.Composer;
import java.util.List;
import java.util.Set;
import kotlin.jvm.functions.Function2;

public final class VaultSectionContent implements TriFunction {
   public final KeyManagerViewModel onItemClick;
   public final ValueHolder5 itemsState;
   public final MutableState enabledState;
   /**
    * Values 0, 1 and 2 pick the first three rows; any other value, including negative bytes, falls
    * to the default row.
    */
   public final byte caseIndex;

   public VaultSectionContent(KeyManagerViewModel onItemClick, ValueHolder5 itemsState, MutableState enabledState, byte caseIndex) {
      this.caseIndex = caseIndex;

      this.onItemClick = onItemClick;
      this.itemsState = itemsState;
      this.enabledState = enabledState;
   }

   @Override
   public final Object invoke(Object scope, Object composer, Object changed) {
      UnitHolder unit = UnitHolder.INSTANCE;
      Object emptySlot = ComposerEmptySlot.EMPTY;
      switch (this.caseIndex) {
         case 0: {
            int flags = (Integer)changed;
            // Masking with 17 keeps bits 0 and 4. For example, flags 16 gives 16, so the body may
            // be skipped, while 17 or 0 runs it.
            boolean shouldRun = (flags & 17) != 16;
            int skipBit = flags & 1;
            Composer impl = (Composer)composer;
            if (impl.shouldExecute(shouldRun, skipBit)) {
               // The item count is read from itemsState at the time of this pass and boxed as the
               // only format argument.
               String text = NetworkUtils.formatString(2131821714, new Object[]{((List)this.itemsState.getValue()).size()}, impl);
               // The set lists disabled keys. For example, a set holding "totp" disables only case
               // 2 and leaves this row enabled.
               boolean enabled = !((Set)this.enabledState.getValue()).contains("identities");
               boolean actionChanged = impl.changed(this.onItemClick);
               Object action = impl.rememberedValue();
               // The action is rebuilt only when onItemClick changed or no value was remembered
               // yet, so recompositions otherwise reuse the same KeyManagerAction instance.
               if (actionChanged || action == emptySlot) {
                  action = new KeyManagerAction(this.onItemClick, (byte)9);
                  impl.updateRememberedValue(action);
               }

               // No icon is passed, with changed 0 and default mask 8.
               KeyScreensKt.KeyInfoRow(text, enabled, (ValueProducer)action, (Function2)null, impl, 0, 8);
            } else {
               // When the body is skipped, skipToGroupEnd keeps the composer's group position
               // aligned.
               impl.skipToGroupEnd();
            }

            return unit;
         }
         case 1: {
            int flags = (Integer)changed;
            boolean shouldRun = (flags & 17) != 16;
            int skipBit = flags & 1;
            Composer impl = (Composer)composer;
            if (impl.shouldExecute(shouldRun, skipBit)) {
               String text = NetworkUtils.formatString(2131821748, new Object[]{((List)this.itemsState.getValue()).size()}, impl);
               // Same steps as case 0, keyed on "passwords" with action variant 10.
               boolean enabled = !((Set)this.enabledState.getValue()).contains("passwords");
               boolean actionChanged = impl.changed(this.onItemClick);
               Object action = impl.rememberedValue();
               if (actionChanged || action == emptySlot) {
                  action = new KeyManagerAction(this.onItemClick, (byte)10);
                  impl.updateRememberedValue(action);
               }

               KeyScreensKt.KeyInfoRow(text, enabled, (ValueProducer)action, (Function2)null, impl, 0, 8);
            } else {
               impl.skipToGroupEnd();
            }

            return unit;
         }
         case 2: {
            int flags = (Integer)changed;
            boolean shouldRun = (flags & 17) != 16;
            int skipBit = flags & 1;
            Composer impl = (Composer)composer;
            if (impl.shouldExecute(shouldRun, skipBit)) {
               String text = NetworkUtils.formatString(2131821783, new Object[]{((List)this.itemsState.getValue()).size()}, impl);
               // Same steps as case 0, keyed on "totp" with action variant 6.
               boolean enabled = !((Set)this.enabledState.getValue()).contains("totp");
               boolean actionChanged = impl.changed(this.onItemClick);
               Object action = impl.rememberedValue();
               if (actionChanged || action == emptySlot) {
                  action = new KeyManagerAction(this.onItemClick, (byte)6);
                  impl.updateRememberedValue(action);
               }

               KeyScreensKt.KeyInfoRow(text, enabled, (ValueProducer)action, (Function2)null, impl, 0, 8);
            } else {
               impl.skipToGroupEnd();
            }

            return unit;
         }
         default: {
            int flags = (Integer)changed;
            boolean shouldRun = (flags & 17) != 16;
            int skipBit = flags & 1;
            Composer impl = (Composer)composer;
            if (impl.shouldExecute(shouldRun, skipBit)) {
               String text = NetworkUtils.formatString(2131821643, new Object[]{((List)this.itemsState.getValue()).size()}, impl);
               // Same steps as case 0, keyed on "age" with action variant 8; every unmatched
               // caseIndex ends here.
               boolean enabled = !((Set)this.enabledState.getValue()).contains("age");
               boolean actionChanged = impl.changed(this.onItemClick);
               Object action = impl.rememberedValue();
               if (actionChanged || action == emptySlot) {
                  action = new KeyManagerAction(this.onItemClick, (byte)8);
                  impl.updateRememberedValue(action);
               }

               KeyScreensKt.KeyInfoRow(text, enabled, (ValueProducer)action, (Function2)null, impl, 0, 8);
            } else {
               impl.skipToGroupEnd();
            }

            return unit;
         }
      }
   }
}
