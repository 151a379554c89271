/*
 * Detects once, at class load, whether the platform has ChaCha20ParameterSpec and a ChaCha20
 * cipher that accepts it, and builds cipher parameters to match. The static block stores the
 * result in supported and keeps the reflected constructor only when the probe succeeds.
 * parameterSpec then uses that constructor with a nonce and counter, or falls back to an
 * IvParameterSpec that holds only the nonce.
 */
package unnamed;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.security.spec.AlgorithmParameterSpec;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public abstract class ChaCha20Support {
   public static final boolean supported;
   public static final Constructor specConstructor;

   // Probes whether ChaCha20ParameterSpec exists and a ChaCha20 cipher accepts it.
   static {
      Constructor none = null;
      boolean available = false;
      Constructor candidate = null;
      try {
         candidate = Class.forName("javax.crypto.spec.ChaCha20ParameterSpec")
               .getConstructor(byte[].class, int.class);
         Object[] args = new Object[2];
         args[0] = new byte[12];
         byte[] probeKey = new byte[32];
         args[1] = 0;
         Object spec = candidate.newInstance(args);
         SecretKeySpec keySpec = new SecretKeySpec(probeKey, "ChaCha20");
         // Mode 2 is Cipher.DECRYPT_MODE; a successful init is the whole test, and no data is
         // processed.
         Cipher.getInstance("ChaCha20/None/NoPadding").init(2, keySpec, (AlgorithmParameterSpec) spec);
         available = true;
      } catch (Exception e) {
      }

      supported = available;
      // Any exception in the probe leaves supported false and specConstructor null.
      specConstructor = available ? candidate : none;
   }

   public static AlgorithmParameterSpec parameterSpec(int counter, byte[] nonce) throws CloneNotSupportedException,
         IllegalAccessException, InstantiationException, InvocationTargetException {
      if(supported) {
         Constructor constructor = specConstructor;
         if(constructor != null) {
            Object spec = constructor.newInstance(nonce.clone(), counter);
            return (AlgorithmParameterSpec) spec;
         }
      }

      // This fallback drops counter; the nonce is cloned so later changes to the caller's array
      // don't reach the spec.
      return new IvParameterSpec((byte[]) nonce.clone());
   }

   /** The cipher's name for supported. */
   public static final boolean chaCha20Available = supported;

   /** The cipher's name for parameterSpec. */
   public static AlgorithmParameterSpec createParameterSpec(int counter, byte[] nonce) throws CloneNotSupportedException,
         IllegalAccessException, InstantiationException, InvocationTargetException {
      return parameterSpec(counter, nonce);
   }
}
