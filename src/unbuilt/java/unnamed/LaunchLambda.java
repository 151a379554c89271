/*
 * Turns a four-argument call into a background job on a view model's scope. apply casts its
 * arguments to a name, an int and two strings, then launches a ConnectionsTaskContinuation on
 * IoDispatcher2.DISPATCHER.
 */
package unnamed;

public final class LaunchLambda implements FourArgFunction {
    public final byte classId;
    public final ConnectionsViewModel viewModel;

    public LaunchLambda(ConnectionsViewModel connectionsViewModel, byte b) {
        this.classId = b;
        this.viewModel = connectionsViewModel;
    }

    @Override
    public final Object apply(Object obj, Object obj2, Object obj3, Object obj4) {
        byte b = this.classId;
        UnitHolder unitHolder = UnitHolder.INSTANCE;
        // classId 0 and every other value take the same steps here.
        switch (b) {
            case 0: {
                String str = (String) obj;
                int intValue = ((Integer) obj2).intValue();
                String str2 = (String) obj3;
                String str3 = (String) obj4;
                // A null first argument fails here, before any job is launched. obj2 must be an
                // Integer, so a null or a Long fails the unboxing or the cast.
                str.getClass();
                ConnectionsViewModel connectionsViewModel = this.viewModel;
                // launch returns without waiting, so apply returns the unit value while the task
                // may still be running.
                CoroutineLauncher.launch(CoroutineScopeProvider.viewModelScope(connectionsViewModel), IoDispatcher2.DISPATCHER, null, new ConnectionsTaskContinuation(connectionsViewModel, str, intValue, str2, str3, null), 2);
                return unitHolder;
            }
            default: {
                String str4 = (String) obj;
                int intValue2 = ((Integer) obj2).intValue();
                String str5 = (String) obj3;
                String str6 = (String) obj4;
                str4.getClass();
                ConnectionsViewModel connectionsViewModel2 = this.viewModel;
                CoroutineLauncher.launch(CoroutineScopeProvider.viewModelScope(connectionsViewModel2), IoDispatcher2.DISPATCHER, null, new ConnectionsTaskContinuation(connectionsViewModel2, str4, intValue2, str5, str6, null), 2);
                return unitHolder;
            }
        }
    }
}
