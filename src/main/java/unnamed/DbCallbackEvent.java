/*
 * Five database callback stages; declaration order fixes each constant's ordinal.
 */
package unnamed;

public enum DbCallbackEvent {
   ON_CONFIGURE,
   ON_CREATE,
   ON_UPGRADE,
   ON_DOWNGRADE,
   ON_OPEN;
}
