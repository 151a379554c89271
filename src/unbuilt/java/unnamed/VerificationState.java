/*
 * Two states numbered 0 and 1; the number is kept only as the enabled flag, and getNumber maps it
 * back, so each constant returns its own number, while any other nonzero number would come back as
 * 1.
 */
package unnamed;

public enum VerificationState implements NumberedEnum {
  DECLARATION(0),
  UNVERIFIED(1);

  public final boolean enabled;

  private VerificationState(int i) {
    this.enabled = i != 0;
  }

  @Override
  public final int getNumber() {
    return this.enabled ? 1 : 0;
  }
}
