/*
 * One callback class whose kind field chooses its behavior. Kinds 0 to 2 turn a byte count into
 * SFTP transfer progress on the view model. The brush constructor sets kind 3, which draws the
 * content and then an oval. The fields base, target, payload and extent mean different things for
 * each kind.
 */
package unnamed;

import androidx.compose.ui.graphics.drawscope.DrawStyle;

public final class DispatchFunction implements ResultCallback3 {
  public final byte kind;
  public final long base;
  public final Object target;
  public final Object payload;
  public final long extent;

  public DispatchFunction(SolidColorBrush brush, long base, long extent, DrawStyle style) {
    this.kind = 3;
    this.target = brush;
    this.base = base;
    this.extent = extent;
    this.payload = style;
  }

  @Override
  public final Object invoke(Object value) {
    byte kind = this.kind;
    long base = this.base;
    UnitHolder unit = UnitHolder.INSTANCE;
    Object payload = this.payload;
    Object target = this.target;

    switch (kind) {
      case 0: {
         SftpViewModel viewModel = (SftpViewModel) target;
         String transferId = (String) payload;
         // value is the count reported for this part, and it is offset by base. Example: base 4096
         // and value 1024 give 5120. That total is published with extent and the flag false, then
         // passed to recordProgress.
         long transferred = (Long) value + base;
         ValueStateFlow state = viewModel.transferState;
         TransferProgress progress = new TransferProgress(transferId, extent, transferred, false);
         state.updateState((Object) null, progress);
         viewModel.recordProgress(transferred);
         return unit;
      }
      case 1: {
         SftpViewModel viewModel = (SftpViewModel) target;
         String transferId = (String) payload;
         long transferred = (Long) value + base;
         ValueStateFlow state = viewModel.transferState;
         TransferProgress progress = new TransferProgress(transferId, extent, transferred, false);
         state.updateState((Object) null, progress);
         viewModel.recordProgress(transferred);
         return unit;
      }
      case 2: {
         SftpViewModel viewModel = (SftpViewModel) target;
         String transferId = (String) payload;
         long transferred = (Long) value + base;
         ValueStateFlow state = viewModel.transferState;
         TransferProgress progress = new TransferProgress(transferId, extent, transferred, false);
         state.updateState((Object) null, progress);
         viewModel.recordProgress(transferred);
         return unit;
      }
      default: {
         BrushSpec brush = (BrushSpec) target;
         DrawStyle style = (DrawStyle) payload;
         ContentDrawScopeWrapper scope = (ContentDrawScopeWrapper) value;
         // Draws the wrapped content first, so the oval is painted over it.
         scope.drawContent2();
         DrawHelpers.drawOvalWithDefaults(scope, brush, this.base, extent, 0.0F, style, 104);
         return unit;
      }
    }
  }

  /**
   * Progress constructor; kind is stored as given and should be 0 to 2, because any other value
   * selects the drawing branch.
   */
  public DispatchFunction(long base, SftpViewModel viewModel, String transferId, long extent, byte kind) {
    this.kind = kind;
    this.base = base;
    this.target = viewModel;
    this.payload = transferId;
    this.extent = extent;
  }

}
