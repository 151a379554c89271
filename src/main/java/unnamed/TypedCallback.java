/*
 * Marker interface: a CallbackType subtype that declares no members of its own.
 */
package unnamed;

public interface TypedCallback extends CallbackType {}
