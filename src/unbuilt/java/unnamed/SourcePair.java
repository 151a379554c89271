package unnamed;

/**
 * Exposes one primary part and one secondary part under a single identifiable value.
 */
public abstract class SourcePair implements Identifiable {
    public abstract PrimaryPart getPrimary();

    public abstract SecondaryPart getSecondary();
}
