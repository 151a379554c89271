/*
 * Holds one OIDC client registration as an immutable value: a name, client id, optional client
 * secret, configuration endpoint and scope list. It provides value-based equality, hashing and a
 * text form over all five fields.
 */
package unnamed;

import java.util.List;

public final class OidcProvisioner {
	public final String clientId;
	public final String clientSecret;
	public final String configurationEndpoint;
	public final String name;
	public final List scopes;

	public OidcProvisioner(String name, String clientId, String clientSecret, String configurationEndpoint,
			List scopes) {
		// Rejects a null scope list at construction by throwing NullPointerException; the other
		// arguments are stored without checks.
		scopes.getClass();
		this.name = name;
		this.clientId = clientId;
		this.clientSecret = clientSecret;
		this.configurationEndpoint = configurationEndpoint;
		this.scopes = scopes;
	}

	@Override
	public final boolean equals(Object obj) {
		if (this != obj) {
			if (obj instanceof OidcProvisioner) {
				OidcProvisioner oidcProvisioner = (OidcProvisioner) obj;
				// The client secret is the only field compared through Objects2.areEqual; the
				// other fields use equals directly.
				if (this.name.equals(oidcProvisioner.name) && this.clientId.equals(oidcProvisioner.clientId)
						&& Objects2.areEqual(this.clientSecret, oidcProvisioner.clientSecret)
						&& this.configurationEndpoint.equals(oidcProvisioner.configurationEndpoint)
						&& this.scopes.equals(oidcProvisioner.scopes)) {
					return true;
				}
			}
			return false;
		}
		return true;
	}

	@Override
	public final int hashCode() {
		int y = HashUtils.combine(this.name.hashCode() * 31, 31, this.clientId);
		String str = this.clientSecret;
		// A null client secret contributes 0 to the hash, and the scope list's hash is added last,
		// after name, id, secret and endpoint are combined.
		return this.scopes.hashCode() + HashUtils.combine((y + (str == null ? 0 : str.hashCode())) * 31, 31, this.configurationEndpoint);
	}

	@Override
	public final String toString() {
		StringBuilder sb = StringConcat.startBuilder("OidcProvisioner(name=", this.name, ", clientId=", this.clientId,
				", clientSecret=");
		StringConcat.appendTwo(sb, this.clientSecret, ", configurationEndpoint=", this.configurationEndpoint,
				", scopes=");
		return HashUtils.appendAndClose(sb, this.scopes, ")");
	}
}
