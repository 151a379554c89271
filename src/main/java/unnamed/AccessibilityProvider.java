package unnamed;

/**
 * Common type of accessibility holders; AccessibilityManagerHolder holds the system AccessibilityManager.
 */
public interface AccessibilityProvider {
}
