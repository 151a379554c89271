package unnamed;

/**
 * Permission/setup state the settings screen switches on: ShizukuSucceeded or FailedResult3
 * among the others.
 */
public interface UiState2 {
}
