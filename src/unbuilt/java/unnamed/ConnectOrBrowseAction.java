/*
 * Zero-argument action whose mode byte picks what happens, and both branches first clear the view
 * model's dialog state.
 */
package unnamed;

public final class ConnectOrBrowseAction implements ValueProducer {
    public final DesktopViewModel viewModel;
    public final StorageTarget target;
    public final byte mode;

    public ConnectOrBrowseAction(DesktopViewModel desktopViewModel, StorageTarget storageTarget, byte b) {
        this.mode = b;
        this.viewModel = desktopViewModel;
        this.target = storageTarget;
    }

    @Override
    public final Object invoke() {
        byte b = this.mode;
        UnitHolder unit = UnitHolder.INSTANCE;
        StorageTarget storageTarget = this.target;
        switch (b) {
            // Mode 0 launches a UsbDriveOpener in the view model's coroutine scope, using the
            // target's key and enabled flag.
            case 0:
                DesktopViewModel desktopViewModel = this.viewModel;
                desktopViewModel.dialogState.setValue(null);
                CoroutineLauncher.launch(ViewModelScope.scopeOf(desktopViewModel), null, null, new UsbDriveOpener(desktopViewModel, storageTarget.key, storageTarget.enabled, null, (byte) 2), 3);
                return unit;
            // Every other mode sends a local BrowseTarget for the mount path and shows a status
            // message naming the mount label. When the label is null the path is used instead, so
            // a null label with path /mnt/x gives "Browsing /mnt/x directly — no VM needed."
            default:
                DesktopViewModel desktopViewModel2 = this.viewModel;
                desktopViewModel2.dialogState.setValue(null);
                MountEntry mountEntry = storageTarget.source.mount;
                desktopViewModel2.browseRequests.send(new BrowseTarget("local", mountEntry.path));
                String str = mountEntry.label;
                if (str == null) {
                    str = mountEntry.path;
                }
                desktopViewModel2.statusMessages.showMessage("Browsing " + str + " directly — no VM needed.");
                return unit;
        }
    }
}
