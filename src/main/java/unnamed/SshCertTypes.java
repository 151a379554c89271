/*
 * Translates between OpenSSH certificate algorithm names and the plain key algorithm names they
 * certify, in both directions. The table covers the names with a regular suffix, and the two
 * RSA-SHA2 signature names are handled by explicit checks since they are not in it.
 */
package unnamed;

import java.util.Map;

public abstract class SshCertTypes {
   public static final Map certToKeyType;

   static {
      var pairs = new Pair2[7];
      pairs[0] = new Pair2("ssh-ed25519-cert-v01@openssh.com", "ssh-ed25519");
      pairs[1] = new Pair2("ssh-rsa-cert-v01@openssh.com", "ssh-rsa");
      pairs[2] = new Pair2("ecdsa-sha2-nistp256-cert-v01@openssh.com", "ecdsa-sha2-nistp256");
      pairs[3] = new Pair2("ecdsa-sha2-nistp384-cert-v01@openssh.com", "ecdsa-sha2-nistp384");
      pairs[4] = new Pair2("ecdsa-sha2-nistp521-cert-v01@openssh.com", "ecdsa-sha2-nistp521");
      pairs[5] = new Pair2("sk-ssh-ed25519-cert-v01@openssh.com", "sk-ssh-ed25519@openssh.com");
      pairs[6] = new Pair2("sk-ecdsa-sha2-nistp256-cert-v01@openssh.com", "sk-ecdsa-sha2-nistp256@openssh.com");
      certToKeyType = MapUtils.mapOf(pairs);
   }

   public static final String fromCertificateType(String certType) {
      if (!certType.equals("rsa-sha2-256-cert-v01@openssh.com")) {
         if (certType.equals("rsa-sha2-512-cert-v01@openssh.com")) {
            return "rsa-sha2-512";
         }

         // Unknown names fall through unchanged, so a plain key type passed in comes back as
         // itself.
         String keyType = (String) certToKeyType.get(certType);
         if (keyType != null) {
            certType = keyType;
         }
      } else {
         certType = "rsa-sha2-256";
      }

      return certType;
   }

   public static final String toCertificateType(String keyType) {
      switch (keyType) {
         case "ssh-rsa":
            break;
         case "ssh-ed25519":
            break;
         case "rsa-sha2-256":
            break;
         case "rsa-sha2-512":
            break;
         case "sk-ecdsa-sha2-nistp256@openssh.com":
            // The security-key names already end in @openssh.com, so they get their certificate
            // names explicitly instead of by appending the suffix.
            return "sk-ecdsa-sha2-nistp256-cert-v01@openssh.com";
         case "ecdsa-sha2-nistp256":
            break;
         case "ecdsa-sha2-nistp384":
            break;
         case "ecdsa-sha2-nistp521":
            break;
         case "sk-ssh-ed25519@openssh.com":
            return "sk-ssh-ed25519-cert-v01@openssh.com";
         default:
            return null;
      }

      return keyType.concat("-cert-v01@openssh.com");
   }
}
