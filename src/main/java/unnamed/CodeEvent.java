package unnamed;

/** What the OIDC redirect hands to the waiting sign-in: the authorization code or an error. */
public interface CodeEvent {
}
