/*
 * Bookkeeping for prefetching over a fixed list of states owned by a ViewState3: one list slot per
 * state, plus an index, a count and a flag, all public and mutable and left at their defaults
 * here.
 */
package unnamed;

import java.util.List;

public final class NestedPrefetchController {
  public boolean isPrefetching;
  public final ViewState3 owner;
  public int prefetchCount;
  public final List[] prefetchLists;
  public final List states;
  public int stateIndex;

  public NestedPrefetchController(ViewState3 viewState3, List list) {
    this.owner = viewState3;
    this.states = list;
    // The slots start as nulls, one per state; an empty state list is reported through
    // StateChecks.a only after the zero-length array is made.
    this.prefetchLists = new List[list.size()];
    if (list.isEmpty()) {
      StateChecks.a("NestedPrefetchController shouldn't be created with no states");
    }
  }
}
