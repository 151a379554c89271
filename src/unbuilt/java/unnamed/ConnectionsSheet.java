package unnamed;

/**
 * The sheet the connections screen shows from its view model's sheet state (null: none): the sheet's
 * model and whether its primary and secondary actions are enabled, as the screen hands them to the
 * sheet. It waits on SheetModel.
 */
public final class ConnectionsSheet {
    public final SheetModel model;
    public final boolean primaryEnabled;
    public final boolean secondaryEnabled;

    public ConnectionsSheet(SheetModel model, boolean primaryEnabled, boolean secondaryEnabled) {
        this.model = model;
        this.primaryEnabled = primaryEnabled;
        this.secondaryEnabled = secondaryEnabled;
    }
}
