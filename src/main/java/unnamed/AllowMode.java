package unnamed;

/** Which source addresses a single-packet-authorization knock allows (parseAllowMode). */
public enum AllowMode {
    SOURCE,
    RESOLVE,
    EXPLICIT
}
