/*
 * Abstract modifier node that also provides values, with one orientation lookup shared by every
 * instance.
 */
package unnamed;

public abstract class ComposeBaseHost extends ModifierNode implements ValueProvider2 {
    public static final OrientationLookup orientationLookup = new OrientationLookup();
}
