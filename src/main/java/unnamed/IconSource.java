package unnamed;

/** A source of an icon to draw (IconDescriptor: a vector icon with its description). */
public interface IconSource {
}
