/*
 * Adds no members to BodyFactory, so all behaviour is inherited unchanged.
 */
package unnamed;

public final class ExtraFabric extends BodyFactory {
}
