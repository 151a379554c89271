/*
 * Takes a picked Uri and, when it is not null, launches a KeyImportTask in the view model's
 * coroutine scope with the stored context and that Uri. A null Uri does nothing and still returns
 * Unit. The variant byte is passed on inverted: variant 0 starts the task with mode 1, and any
 * other variant starts it with mode 0.
 */
package unnamed;

import android.content.Context;
import android.net.Uri;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;

public final class UriImportHandler implements Function1, ResultCallback3 {
    public final byte variant;
    public final KeyManagerViewModel viewModel;
    public final Context context;

    public UriImportHandler(KeyManagerViewModel keyManagerViewModel, Context context, byte b) {
        this.variant = b;
        this.viewModel = keyManagerViewModel;
        this.context = context;
    }

    @Override
    public final Object invoke(Object obj) {
        int i = this.variant;
        Unit unit = Unit.INSTANCE;
        switch (i) {
            case 0:
                Uri uri = (Uri) obj;
                if (uri != null) {
                    Context context = this.context;
                    // getClass acts as a null check, so a missing context throws
                    // NullPointerException before any task is launched.
                    context.getClass();
                    KeyManagerViewModel keyManagerViewModel = this.viewModel;
                    DiffKt.launch(ViewModelScope.scopeOf(keyManagerViewModel), null, null, new KeyImportTask(keyManagerViewModel, context, uri, null, (byte) 1), 3);
                }
                break;
            default:
                Uri uri2 = (Uri) obj;
                if (uri2 != null) {
                    Context context2 = this.context;
                    context2.getClass();
                    KeyManagerViewModel keyManagerViewModel2 = this.viewModel;
                    DiffKt.launch(ViewModelScope.scopeOf(keyManagerViewModel2), null, null, new KeyImportTask(keyManagerViewModel2, context2, uri2, null, (byte) 0), 3);
                }
                break;
        }
        return unit;
    }
}
