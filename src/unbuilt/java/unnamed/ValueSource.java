/*
 * ValueSource returns an owner's layout coordinates. Depending on kind, it gives either the stored
 * coordinates field or a fresh result from the owner's coordinatesProducer.
 */
package unnamed;

public final class ValueSource implements ValueProducer
{
    // selects which value of the owner is produced
    public final byte kind;
    public final LayoutOwner earlierTabModel;

    public ValueSource(LayoutOwner earlierTabModel, byte kind)
    {
        this.kind = kind;
        this.earlierTabModel = earlierTabModel;
    }

    @Override
    public final Object produce()
    {
        byte          action = kind;
        LayoutOwner    view    = earlierTabModel;

        // Kinds 0 and 2 read the field. Kind 1 and every other value call the producer again on
        // each produce.
        return switch (action) {
            case 0 -> view.coordinates;
            case 1 -> (LayoutCoordinates)view.coordinatesProducer.produce();
            case 2 -> view.coordinates;
            default -> (LayoutCoordinates)view.coordinatesProducer.produce();
        };
    }
}
