package unnamed;

/**
 * Three states: Inherit plus explicit on and off. A switch over this type must handle all three.
 */
public enum SecureSetting {
   Inherit,
   SecureOn,
   SecureOff;
}
