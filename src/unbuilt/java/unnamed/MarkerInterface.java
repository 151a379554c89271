/*
 * Declares no members; implementors simply become AnimationBuilder types.
 */
package unnamed;

public interface MarkerInterface extends AnimationBuilder {}
