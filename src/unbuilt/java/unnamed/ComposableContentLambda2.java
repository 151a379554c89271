/*
 * Composable content function that draws a surface with 16-unit rounded corners and a translucent
 * container colour, then places the screen's body inside it. It captures twenty-five callbacks,
 * state holders, strings and settings. It passes them unchanged, in the same order, to a new
 * ScreenContent, which is remembered as a lambda under a fixed key. When the changed flags allow
 * it, invoke skips instead of redrawing.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.State;
import androidx.compose.foundation.shape.CornerBasedShape;

public final class ComposableContentLambda2 implements ComposeFunction {
   public final ValueProducer onClose;
   public final ValueProducer onBack;
   public final UnaryFn onSelect;
   public final UnaryFn onToggle;
   public final ValueProducer onRefresh;
   public final UnaryFn onRename;
   public final String title;
   public final UnaryFn onInput;
   public final UnaryFn onSubmit;
   public final boolean enabled;
   public final State expandedState;
   public final Config config;
   public final GestureOutputs gestureOutputs;
   public final UnaryFn onDelete;
   public final UnaryFn onEdit;
   public final ValueProducer onConfirm;
   public final State selectionState;
   public final State inputState;
   public final ValueProducer onCancel;
   public final Options options;
   public final String subtitle;
   public final State errorState;
   public final State progressState;
   public final State dialogState;
   public final ConnectionWrapper connection;

   /**
    * Stores every argument as given, with no null checks.
    */
   public ComposableContentLambda2(ValueProducer onClose, ValueProducer onBack, UnaryFn onSelect, UnaryFn onToggle, ValueProducer onRefresh, UnaryFn onRename, String title, UnaryFn onInput, UnaryFn onSubmit, boolean enabled, State expandedState, Config config, GestureOutputs gestureOutputs, UnaryFn onDelete,
         UnaryFn onEdit, ValueProducer onConfirm, State selectionState, State inputState, ValueProducer onCancel, Options options, String subtitle, State errorState, State progressState, State dialogState, ConnectionWrapper connection) {
      this.onClose = onClose;
      this.onBack = onBack;
      this.onSelect = onSelect;
      this.onToggle = onToggle;
      this.onRefresh = onRefresh;
      this.onRename = onRename;
      this.title = title;
      this.onInput = onInput;
      this.onSubmit = onSubmit;
      this.enabled = enabled;
      this.expandedState = expandedState;
      this.config = config;
      this.gestureOutputs = gestureOutputs;
      this.onDelete = onDelete;
      this.onEdit = onEdit;
      this.onConfirm = onConfirm;
      this.selectionState = selectionState;
      this.inputState = inputState;
      this.onCancel = onCancel;
      this.options = options;
      this.subtitle = subtitle;
      this.errorState = errorState;
      this.progressState = progressState;
      this.dialogState = dialogState;
      this.connection = connection;
   }

   @Override
   public final Object invoke(Object scope, Object composer, Object changed) {
      int flags = (Integer)changed;
      // Example: flags 16 gives 16 & 17 = 16, so shouldRun is false and the composer may skip;
      // flags 0 or 17 give true.
      boolean shouldRun = (flags & 0x11) != 16;
      Composer composerImpl = (Composer)composer;
      // Bit 0 of flags is passed along with the decision; a false result takes the skip branch.
      if(composerImpl.shouldExecute(shouldRun, flags & 1)) {
         CornerBasedShape shape = CornerSizes.cornersOf(16.0F);
         LocalKey colorsKey = ThemeLocals.colors;
         // Both colours come from the same theme local; the container colour gets alpha 0.85,
         // while the content colour is used as it is.
         SurfaceBox.draw(null, shape, ColorValues.withAlpha(ColorValue.of(composerImpl, colorsKey).containerColor, 0.85F), ColorValue.of(composerImpl, colorsKey).contentColor, 0.0F, 8.0F, null,
               ComposeLambdas.rememberLambda(-272926607,
               new ScreenContent(this.onClose, this.onBack, this.onSelect, this.onToggle, this.onRefresh, this.onRename, this.title, this.onInput, this.onSubmit, this.enabled, this.expandedState, this.config, this.gestureOutputs, this.onDelete, this.onEdit, this.onConfirm, this.selectionState, this.inputState, this.onCancel, this.options, this.subtitle, this.errorState, this.progressState,
               this.dialogState, this.connection), composerImpl), composerImpl, 12779520, 81);
      } else {
         // Skipping leaves the earlier output of this group in place.
         composerImpl.skipToGroupEnd();
      }

      // Returns the unit value on both paths; the result carries no data.
      return UnitResult.INSTANCE;
   }
}
