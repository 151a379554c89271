/*
 * matchesRequirement checks whether a handler applies to the text. handleNewline produces the
 * NewlineAction for an offset.
 */
package unnamed;

public interface NewlineHandler {
    NewlineAction handleNewline(EditableText editableText, PendingDiagnostics pendingDiagnostics, IndentSettings settings, int offset);

    boolean matchesRequirement(EditableText editableText, PendingDiagnostics pendingDiagnostics, IndentSettings settings);
}
