/*
 * Builds one shared CompositionKey, wrapping a ShapeFactory of kind 3, once at class
 * initialization.
 */
package unnamed;

public abstract class DefaultShapeHolder {
    public static final CompositionKey defaultShape;
    
    static {
        ShapeFactory factory = new ShapeFactory((byte) 3);
        defaultShape = new CompositionKey(factory, (byte) 0);
    }
}
