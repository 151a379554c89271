/*
 * Marker subtype of FunctionMarker that declares no members of its own.
 */
package unnamed;

public interface ExtendedFunction extends FunctionMarker {}
