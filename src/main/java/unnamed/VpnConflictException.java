package unnamed;

import java.io.IOException;

/**
 * Thrown when the WireGuard tunnel address is already held by an active
 * system VPN.
 */
public final class VpnConflictException extends IOException {
	/**
	 * @param activeVpn    Label of the conflicting VPN.
	 * @param tunnelAddress The contested tunnel IP.
	 */
	public VpnConflictException(final String activeVpn, final String tunnelAddress) {
		// The message also tells the user that the tunnel stays down.
		super("WireGuard tunnel address " + tunnelAddress
				+ " is held by the active system VPN " + activeVpn
				+ " \u2014 the same config is loaded in a VPN app, and two devices sharing that peer key fight over the WG session."
				+ " Haven's tunnel stays down; connections ride the system VPN directly.");
		// Kept as fields so callers can act on the conflict without parsing the message.
		this.activeVpn = activeVpn;
		this.tunnelAddress = tunnelAddress;
	}

	public final String activeVpn;
	public final String tunnelAddress;
}
