/*
 * Four connection phases; declaration order fixes each constant's ordinal.
 */
package unnamed;

public enum ConnectionState4 {
   CONNECTING,
   CONNECTED,
   DISCONNECTED,
   ERROR;
}
