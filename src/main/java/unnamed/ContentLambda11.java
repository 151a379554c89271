package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import kotlin.jvm.functions.Function2;

/**
 * Partial: kind 2, the create-password dialog's content (KeyScreensKt.CreatePasswordDialog):
 * the name, the flag's switch, the password and its confirmation (KeyDialogFieldsKt.CreatePasswordFields).
 * The first commit's whole class, whose other kinds (a settings card, a content section, an SFTP
 * attach row) wait on names defined nowhere, waits in src/unbuilt.
 */
public final class ContentLambda11 implements Function2 {
   public final byte kind;
   public final boolean flag;
   public final boolean enabled;
   public final Object first;
   public final Object second;
   public final Object third;
   public final Object fourth;
   public final Object fifth;

   /**
    * Kind 2. `onSubmit` goes to `first`, then the four states fill `second`..`fifth` in parameter
    * order.
    */
   public ContentLambda11(boolean flag, boolean enabled, TriFunction onSubmit, MutableState textState, MutableState checkedState, MutableState usernameState, MutableState passwordState) {
      this.kind = (byte)2;
      this.flag = flag;
      this.enabled = enabled;
      this.first = onSubmit;
      this.second = textState;
      this.third = checkedState;
      this.fourth = usernameState;
      this.fifth = passwordState;
   }

   @Override
   public final Object invoke(Object rawComposer, Object rawChanged) {
      Composer composer = (Composer) rawComposer;
      int changed = (Integer) rawChanged;
      if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
         KeyDialogFieldsKt.CreatePasswordFields(this.flag, this.enabled, (TriFunction) first, (MutableState) second,
               (MutableState) third, (MutableState) fourth, (MutableState) fifth, composer, 0);
      } else {
         composer.skipToGroupEnd();
      }
      return UnitHolder.INSTANCE;
   }
}
