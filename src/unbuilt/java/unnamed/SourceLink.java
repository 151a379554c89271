/*
 * Interface that adds nothing to BaseLink and declares no members of its own.
 */
package unnamed;

public interface SourceLink extends BaseLink {
}
