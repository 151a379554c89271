package unnamed

/** A row of the save-workspace dialog: the [item] it would save; the dialog's map keyed by the item's key says whether it is picked. */
class SelectableEntry(@JvmField val item: WorkspaceItem)
