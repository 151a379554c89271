/*
 * Applies a change to part of an SftpViewModel's entries. It gathers the entries whose path is in
 * the selected-path set, passes them to applyToEntries, then clears the selection. Kind 0 passes
 * false as the flag and every other kind passes true. Both branches return the unit value.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

public final class ListFilterTask
implements ValueProducer {
    public final byte kind;
    public final SftpViewModel ledger;
    public final ValueHolder5 itemsSource;
    public final ValueHolder5 filterSource;

    public ListFilterTask(SftpViewModel sftpVM, ValueHolder5 allEntries, ValueHolder5 selectedPaths, byte selectedSubPaths) {
        this.kind = selectedSubPaths;
        this.ledger = sftpVM;
        this.itemsSource = allEntries;
        this.filterSource = selectedPaths;
    }

    @Override
    public final Object produce() {
        byte by = this.kind;
        UnitHolder unitHolder = UnitHolder.INSTANCE;
        switch (by) {
            default: {
                SftpViewModel sftpViewModel = this.ledger;
                Iterable entries = (List)this.itemsSource.getValue();
                ArrayList selected = new ArrayList();
                for (Object element : entries) {
                    SftpEntry entry = (SftpEntry)element;
                    // The set is read again for each entry. Entries [a, b, c] with selected paths
                    // {b} yield [b]. An empty set yields an empty list, which is still applied.
                    if (((Set)this.filterSource.getValue()).contains(entry.path)) {
                        selected.add(element);
                    }
                }
                // The selection is cleared only after the chosen entries have been handed over, so
                // it is still intact while they are gathered and applied.
                sftpViewModel.applyToEntries(selected, true);
                sftpViewModel.clearSelection();
                return unitHolder;
            }
            case 0: {
                SftpViewModel sftpViewModel = this.ledger;
                Iterable entries = (List)this.itemsSource.getValue();
                ArrayList selected = new ArrayList();
                for (Object element : entries) {
                    SftpEntry entry = (SftpEntry)element;
                    if (((Set)this.filterSource.getValue()).contains(entry.path)) {
                        selected.add(element);
                    }
                }
                sftpViewModel.applyToEntries(selected, false);
                sftpViewModel.clearSelection();
                return unitHolder;
            }
        }
    }
}
