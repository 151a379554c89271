/*
 * Six-argument function whose behavior is set by the kind byte. Kind 0 updates a text selection on
 * a Session2, and every other kind may start an image crop on an SftpViewModel. The arguments
 * arrive untyped and are cast inside each branch, so callers must pass exactly the boxed types
 * that branch expects.
 */
package unnamed;

import java.util.Objects;

public final class SwitchableFunction implements SixArgFunction {
    public final byte kind;
    public final Object target;

    public SwitchableFunction(Object target, byte kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object apply(Object arg1, Object arg2, Object arg3, Object arg4, Object arg5, Object arg6) {
        byte kind = this.kind;
        Object target = this.target;
        switch (kind) {
            case 0:
                Session2 session2 = (Session2) target;
                // Both points are converted against the same LayoutPosition before touch mode is
                // set. The result of updateSelection is returned to the caller as it is.
                long startPosition = session2.convertPosition((LayoutPosition) arg2, ((PointValue) arg3).packed);
                long endPosition = session2.convertPosition((LayoutPosition) arg2, ((PointValue) arg4).packed);
                session2.setTouchMode(((Boolean) arg1).booleanValue());
                return session2.updateSelection(startPosition, endPosition, ((Boolean) arg5).booleanValue(), (SelectionMode) arg6);
            default:
                SftpViewModel sftpViewModel = (SftpViewModel) target;
                // The four floats and two ints reach CropImageJob in this order: first float,
                // first int, second float, second int, third float, fourth float.
                float firstValue = ((Float) arg1).floatValue();
                float secondValue = ((Float) arg2).floatValue();
                float thirdValue = ((Float) arg3).floatValue();
                float fourthValue = ((Float) arg4).floatValue();
                int firstInt = ((Integer) arg5).intValue();
                int secondInt = ((Integer) arg6).intValue();
                StateHolder imageState = sftpViewModel.imageState;
                ImageEditState cropState = (ImageEditState) imageState.getValue();
                // A crop starts only when the current image state is an EditingState; in any other
                // state nothing happens and Unit is still returned.
                if (cropState instanceof EditingState) {
                    String string = Objects.requireNonNull(sftpViewModel.context.getString(2131822912));
                    imageState.compareAndSet(null, new MessageState(string));
                    CoroutineLauncher.launch(CoroutineScopeProvider.scopeOf(sftpViewModel), null, null, new CropImageJob(firstValue, firstInt, secondValue, secondInt, thirdValue, fourthValue, sftpViewModel, (EditingState) cropState, null), 3);
                }
                return UnitHolder.INSTANCE;
        }
    }
}
