package unnamed;

import java.security.InvalidKeyException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.spec.InvalidKeySpecException;
import java.util.Arrays;
import kotlin.collections.ArraysKt;

public final class SntrupHybridKeyExchange implements KexAlgorithm {
   public final KeyExchange keyAgreement;
   public byte[] localPublicKey;
   public SntrupKeyPair clientKeys;

   public SntrupHybridKeyExchange() {
      KeyExchange value = new X25519KeyAgreement();
      this.keyAgreement = value;
   }

   @Override
   public byte[] generateClientKeys2() throws InvalidKeyException, NoSuchAlgorithmException, InvalidKeySpecException, ChannelException2 {
      KeyExchange keyAgreement = this.keyAgreement;
      this.clearSecrets();

      try {
         SntrupKeyPair keys = this.clientKeys = Sntrup761.generateKeyPair();
         byte[] classicalKey = keyAgreement.derivePublicKey(this.localPublicKey = keyAgreement.getPublicKey());
         byte[] pqData = (byte[]) keys.publicKey;
         if (pqData.length != 1158 || classicalKey.length != 32) {
            throw new ChannelException2("Invalid SNTRUP761/X25519 public key length", (Throwable)null);
         }

         HybridKeyPayload payload = new HybridKeyPayload(1158L, 32L);
         payload.pqData = pqData;
         payload.dirty = true;
         payload.classicalData = classicalKey;
         return Alignment.encode(payload, 16384L);
      } catch (Exception e) {
         this.clearSecrets();
         if (e instanceof ChannelException2) {
            throw e;
         }

         HavenLog.i("SNTRUP hybrid key generation failed", e);
         return null;
      }
   }

   @Override
   public String getHashAlgorithm() {
      return "SHA-512";
   }

   @Override
   public byte[] deriveSharedSecret(byte[] payload) {
      try {
         payload.getClass();
         SntrupKeyPair keys = this.clientKeys;
         if (keys == null) {
            HavenLog.i("Client keys not generated; call generateClientKeys() first", (Throwable)null);
            return null;
         } else {
            byte[] localKey = this.localPublicKey;
            if (localKey == null) {
               HavenLog.i("X25519 private key unavailable", (Throwable)null);
               return null;
            } else if (payload.length != 1071) {
               throw new ChannelException2("Invalid SNTRUP hybrid server key length: " + payload.length + " (expected 1071)", (Throwable)null);
            } else {
               byte[] sntrupSecret = null;
               byte[] x25519Secret = null;
               byte[] combined = null;

               try {
                  BinaryBuffer buffer = new BinaryBuffer(payload);
                  byte[] ciphertext = buffer.readBytes(1039L);
                  byte[] serverKey = buffer.readBytes(32L);
                  sntrupSecret = keys.decapsulate(ciphertext);
                  x25519Secret = this.keyAgreement.computeSharedSecret(localKey, serverKey);
                  if (sntrupSecret.length != 32 || x25519Secret.length != 32) {
                     throw new ChannelException2("Invalid SNTRUP761/X25519 shared secret length", (Throwable)null);
                  }

                  int accumulated = 0;
                  for (int index = 0; index < x25519Secret.length; index++) {
                     accumulated |= x25519Secret[index];
                  }

                  if (accumulated == 0) {
                     throw new ChannelException2("Invalid X25519 shared secret; all zeroes", (Throwable)null);
                  }

                  combined = ArraysKt.plus(sntrupSecret, x25519Secret);
                  MessageDigest digest = MessageDigest.getInstance("SHA-512");
                  byte[] hash = digest.digest(combined);
                  hash.getClass();
                  return TerminalUtils2.toSshString(hash);
               } catch (Exception e) {
                  if (e instanceof ChannelException2) {
                     throw e;
                  }

                  throw new ChannelException2("SNTRUP hybrid key exchange failed", e);
               } finally {
                  if (sntrupSecret != null) {
                     Arrays.fill(sntrupSecret, 0, sntrupSecret.length, (byte)0);
                  }

                  if (x25519Secret != null) {
                     Arrays.fill(x25519Secret, 0, x25519Secret.length, (byte)0);
                  }

                  if (combined != null) {
                     Arrays.fill(combined, 0, combined.length, (byte)0);
                  }
               }
            }
         }
      } catch (Throwable thrown) {
         throw sneakyThrow(thrown);
      }
   }

   @Override
   public void clearSecrets() {
      if (this.clientKeys != null) {
         SntrupPrivateKey privateKey = (SntrupPrivateKey)this.clientKeys.privateKey;
         if (privateKey != null) {
            Arrays.fill(privateKey.first, (byte)0);
            Arrays.fill(privateKey.second, (byte)0);
            Arrays.fill(privateKey.third, (byte)0);
            Arrays.fill(privateKey.fourth, (byte)0);
            Arrays.fill(privateKey.fifth, (byte)0);
         }

         this.clientKeys.privateKey = null;
      }

      this.clientKeys = null;
      if (this.localPublicKey != null) {
         Arrays.fill(this.localPublicKey, 0, this.localPublicKey.length, (byte)0);
      }

      this.localPublicKey = null;
   }

   // Rethrows checked exceptions without declaring them.
   @SuppressWarnings("unchecked")
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
