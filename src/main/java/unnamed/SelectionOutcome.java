/*
 * Four possible results of a selection attempt, including cancellation and an already-selected
 * case.
 */
package unnamed;

public enum SelectionOutcome {
  SUCCESSFUL,
  REREGISTER,
  CANCELLED,
  ALREADY_SELECTED;
}
