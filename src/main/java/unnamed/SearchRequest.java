package unnamed;

/**
 * The Cloudflare Access sign-in the proxy section's Sign in asks for (TaskDispatcher3 kind 7, handed
 * to the launcher of {@link LauncherContract} kind 9): the published hostname and the Access team
 * domain, both trimmed; the team domain may be empty.
 */
public final class SearchRequest {
    public final String hostname;
    public final String teamDomain;

    public SearchRequest(String hostname, String teamDomain) {
        this.hostname = hostname;
        this.teamDomain = teamDomain;
    }
}
