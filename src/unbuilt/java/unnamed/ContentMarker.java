package unnamed;

/**
 * Adds no members. Implementers carry only the inherited MessageOrBuilder contract.
 */
public interface ContentMarker extends MessageOrBuilder {
}
