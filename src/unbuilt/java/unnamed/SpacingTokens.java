/*
 * Copies DimenValues.spacing into defaultSpacing once, at class initialisation.
 */
package unnamed;

public abstract class SpacingTokens {
    public static final float defaultSpacing = DimenValues.spacing;
}
