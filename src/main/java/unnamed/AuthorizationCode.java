/*
 * Wraps one authorization code string as an AuthorizationResult; equality and hashing depend only
 * on that string, and toString prints it as Code(code=…).
 */
package unnamed;

public final class AuthorizationCode implements AuthorizationResult {
  public final String code;

  public AuthorizationCode(String str) {
    this.code = str;
  }

  public final boolean equals(Object obj) {
    if (this != obj) {
      return (obj instanceof AuthorizationCode) && this.code.equals(((AuthorizationCode) obj).code);
    }
    return true;
  }

  public final int hashCode() {
    return this.code.hashCode();
  }

  public final String toString() {
    return Strings.A("Code(code=", this.code, ")");
  }
}
