package unnamed;

import android.view.autofill.AutofillValue;
import kotlin.jvm.functions.Function1;

/**
 * checked and onCheckedChange can be reassigned later. The invoker handed to super is built from
 * the constructor values only.
 */
public final class AutofillToggle extends AbstractToggle {
   public boolean checked;
   public Function1 onCheckedChange;
   public final DispatchTask4 clickAction;

   public AutofillToggle(boolean checked, SessionRunner session, StateProvider state, boolean enabled, boolean interactive, ToggleColors colors, Function1 onCheckedChange) {
      super(session, state, enabled, interactive, null, colors, new NegatedInvoker(onCheckedChange, checked, (byte)9));
      this.checked = checked;
      this.onCheckedChange = onCheckedChange;
      this.clickAction = new DispatchTask4(this, (byte)21);
   }

   @Override
   public final void applyAutofill(EntityWriter var1) {
      // The autofill state, kind, value and listener are all taken from checked as it is at the
      // time of this call.
      PropertyWriter.setCheckedState(var1, this.checked ? TriState.On : TriState.Off);
      PropertyWriter.setKind(var1, ColorTokens.twoOffset);
      boolean var2 = this.checked;
      PropertyWriter.setAutofillValue(var1, new AutofillValueWrapper(AutofillValue.forToggle(var2)));
      PropertyWriter.setAutofillListener(var1, new AutofillHandler(var1, (byte)1));
   }
}
