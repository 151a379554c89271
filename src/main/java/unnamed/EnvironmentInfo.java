package unnamed;

/**
 * What the settings screen's connection log section asks of its host: whether the RDP client's
 * options (progressive upgrade, AVC) are offered.
 */
public interface EnvironmentInfo {
    boolean isEnabled();
}
