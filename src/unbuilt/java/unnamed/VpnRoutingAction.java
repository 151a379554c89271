/*
 * Runs one routing action for routeName on viewModel. Action 0 stores the route as the error
 * message and sets errorVisible to false. Action 1 clears the route's routing config synchronously
 * through the proot manager. Actions 2 to 8 launch a RoutingTask of kind actionId − 1, and any
 * other byte launches kind 8. Actions 2, 3, 6 and 7 launch in vm.scope, while the rest launch in
 * ScopeUtils.scopeOf(vm).
 */
package unnamed;

public final class VpnRoutingAction implements ValueProducer {

    public final byte actionId;
    public final DesktopViewModel viewModel;
    public final String routeName;

    public VpnRoutingAction(DesktopViewModel viewModel, String routeName, byte actionId) {
        this.actionId = actionId;
        this.viewModel = viewModel;
        this.routeName = routeName;
    }

    @Override
    public final Object produce() {
        byte action = this.actionId;
        UnitHolder unit = UnitHolder.INSTANCE;
        String route = this.routeName;
        DesktopViewModel vm = this.viewModel;

        switch (action) {
            case 0: {
                // A null route fails here, before either state flow is touched.
                route.getClass();
                ValueStateFlow msgFlow = vm.errorMessage;
                msgFlow.getClass();
                msgFlow.updateState(null, route);
                ValueStateFlow showFlow = vm.errorVisible;
                Boolean hidden = Boolean.FALSE;
                showFlow.getClass();
                showFlow.updateState(null, hidden);
                return unit;
            }
            case 1: {
                route.getClass();
                // Runs on the calling thread, unlike the other actions, which launch a task.
                vm.sessionManager.getProotManager().clearRoutingConfig(route);
                return unit;
            }
            case 2: {
                RoutingTask task = new RoutingTask(vm, route, null, (byte) 1);
                CoroutineLauncher.launch(vm.scope, null, null, task, 3);
                return unit;
            }
            case 3: {
                RoutingTask task = new RoutingTask(vm, route, null, (byte) 2);
                CoroutineLauncher.launch(vm.scope, null, null, task, 3);
                return unit;
            }
            case 4: {
                CoroutineScopeProvider scope = ScopeUtils.scopeOf(vm);
                RoutingTask task = new RoutingTask(vm, route, null, (byte) 3);
                CoroutineLauncher.launch(scope, null, null, task, 3);
                return unit;
            }
            case 5: {
                CoroutineScopeProvider scope = ScopeUtils.scopeOf(vm);
                RoutingTask task = new RoutingTask(vm, route, null, (byte) 4);
                CoroutineLauncher.launch(scope, null, null, task, 3);
                return unit;
            }
            case 6: {
                RoutingTask task = new RoutingTask(vm, route, null, (byte) 5);
                CoroutineLauncher.launch(vm.scope, null, null, task, 3);
                return unit;
            }
            case 7: {
                RoutingTask task = new RoutingTask(vm, route, null, (byte) 6);
                CoroutineLauncher.launch(vm.scope, null, null, task, 3);
                return unit;
            }
            case 8: {
                CoroutineScopeProvider scope = ScopeUtils.scopeOf(vm);
                RoutingTask task = new RoutingTask(vm, route, null, (byte) 7);
                CoroutineLauncher.launch(scope, null, null, task, 3);
                return unit;
            }
            // Any byte not matched above, including values above 8 or negative ones, launches kind
            // 8.
            default: {
                CoroutineScopeProvider scope = ScopeUtils.scopeOf(vm);
                RoutingTask task = new RoutingTask(vm, route, null, (byte) 8);
                CoroutineLauncher.launch(scope, null, null, task, 3);
                return unit;
            }
        }
    }
}
