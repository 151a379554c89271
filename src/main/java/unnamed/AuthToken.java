package unnamed;

/** How a KVM session proves its login: a JSON token, an auth_token cookie, or no auth. */
public interface AuthToken {
}
