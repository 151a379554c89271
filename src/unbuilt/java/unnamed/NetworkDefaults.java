/*
 * Holds process-wide static network defaults: the loopback host names, a shared default config and
 * the currently active Reticulum interface.
 */
package unnamed;

import java.util.Set;

import network.reticulum.interfaces.Interface;

public abstract class NetworkDefaults {

    /**
     * Holds the IPv4, hostname and IPv6 forms, so a host string can be tested for loopback by set
     * membership.
     */
    public static final Set<String> localHosts = ByteArrays.toSet(
            new String[]{
                    "127.0.0.1",  // Loopback
                    "localhost",  // Hostname for loopback
                    "::1"        // IPv6 loopback
            }
    );

    public static final ActionDispatcher5 defaultConfig = new ActionDispatcher5(
            (byte) 28
    );

    /**
     * Being volatile, a write from one thread is seen by readers on other threads without locking.
     */
    public static volatile Interface activeInterface;


}
