package unnamed;

/**
 * The name the Java files give the user's answer to a consent prompt ({@link ConsentDecision}
 * implements it), as the consent view model ({@link InjectionLauncher}) hands it on.
 */
public interface SessionRequest {
    ConsentDecision ALLOW = ConsentDecision.ALLOW;
}
