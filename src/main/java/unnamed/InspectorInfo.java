package unnamed;

/**
 * What an element tells the layout inspector, as the elements fill it in (name, value and named
 * properties); ModifierNodeElement hands it on to the library's InspectorInfo.
 */
public final class InspectorInfo {
    public String name;
    public Object value;
    public final InspectorProperties properties = new InspectorProperties();
}
