package unnamed;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

/**
 * Variants of sensitive data. copy duplicates every array so that wiping one instance leaves its
 * copy intact. Strings and other fields are passed to the copy as they are.
 */
public interface WipeableData {
    /**
     * Arrays are duplicated with Arrays.copyOf, and nullable arrays stay null. PrivateKeyData
     * keyBytes and passphrase, and every KeyEntry keyBytes, must be non-null here. Any kind not
     * listed reaches Unreachable.fail.
     */
    default WipeableData copy() {
        if (this instanceof CharArrayWrapper) {
            char[] cArr = ((CharArrayWrapper) this).chars;
            return new CharArrayWrapper(Arrays.copyOf(cArr, cArr.length));
        }
        if (this instanceof PrivateKeyData) {
            PrivateKeyData privateKeyData = (PrivateKeyData) this;
            return new PrivateKeyData(Arrays.copyOf(privateKeyData.keyBytes, privateKeyData.keyBytes.length), Arrays.copyOf(privateKeyData.passphrase, privateKeyData.passphrase.length), privateKeyData.certificateBytes != null ? Arrays.copyOf(privateKeyData.certificateBytes, privateKeyData.certificateBytes.length) : null);
        }
        if (this instanceof PrivateKeyList) {
            Iterable<KeyEntry> iterable = ((PrivateKeyList) this).keys;
            // The list is presized from the iterable, with 10 passed as the fallback size.
            ArrayList arrayList = new ArrayList(CollectionExtensions.collectionSizeOrDefault(iterable, 10));
            for (KeyEntry keyEntry : iterable) {
                arrayList.add(new KeyEntry(keyEntry.label, Arrays.copyOf(keyEntry.keyBytes, keyEntry.keyBytes.length), keyEntry.certificateBytes != null ? Arrays.copyOf(keyEntry.certificateBytes, keyEntry.certificateBytes.length) : null, keyEntry.passphrase != null ? Arrays.copyOf(keyEntry.passphrase, keyEntry.passphrase.length) : null));
            }
            return new PrivateKeyList(arrayList);
        }
        if (this instanceof MethodGroup) {
            Iterable<WipeableData> iterable2 = ((MethodGroup) this).methods;
            ArrayList arrayList2 = new ArrayList(CollectionExtensions.collectionSizeOrDefault(iterable2, 10));
            // Recursing makes nested groups deep copies too.
            for (WipeableData method : iterable2) {
                arrayList2.add(method.copy());
            }
            return new MethodGroup(arrayList2);
        }
        if (this instanceof ByteData) {
            ByteData byteData = (ByteData) this;
            return new ByteData(Arrays.copyOf(byteData.bytes, byteData.bytes.length), byteData.tag);
        }
        if (this instanceof FidoKeyData) {
            FidoKeyData fidoKeyData = (FidoKeyData) this;
            byte[] keyData = fidoKeyData.skKeyData;
            byte[] copyOf = Arrays.copyOf(keyData, keyData.length);
            byte[] bArr = fidoKeyData.certBytes;
            return new FidoKeyData(copyOf, bArr != null ? Arrays.copyOf(bArr, bArr.length) : null, fidoKeyData.keyLabel, fidoKeyData.anyOf);
        }
        if (this instanceof KeyReference) {
            KeyReference keyReference = (KeyReference) this;
            String candidateId = keyReference.candidateId;
            String objectId = keyReference.objectId;
            String signatureAlgorithm = keyReference.signatureAlgorithm;
            byte[] bArr2 = keyReference.data;
            return new KeyReference(candidateId, objectId, signatureAlgorithm, keyReference.index, bArr2 != null ? Arrays.copyOf(bArr2, bArr2.length) : null);
        }
        Unreachable.fail();
        return null;
    }

    /**
     * True only for FidoKeyData, either directly or nested at any depth inside MethodGroup. An
     * empty group, and every other kind including PrivateKeyData, gives false.
     */
    default boolean containsKeyMaterial() {
        if (this instanceof FidoKeyData) {
            return true;
        }
        if (this instanceof MethodGroup) {
            List<WipeableData> list = ((MethodGroup) this).methods;
            if (!list.isEmpty()) {
                Iterator<WipeableData> it = list.iterator();
                while (it.hasNext()) {
                    if (it.next().containsKeyMaterial()) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    /**
     * Zeroes arrays in place, so copies made earlier keep their contents. ByteData, FidoKeyData
     * and KeyReference are left untouched. Any other unlisted kind reaches Unreachable.fail.
     */
    default void wipe() {
        if (this instanceof CharArrayWrapper) {
            char[] cArr = ((CharArrayWrapper) this).chars;
            Arrays.fill(cArr, 0, cArr.length, (char) 0);
            return;
        }
        if (this instanceof PrivateKeyData) {
            PrivateKeyData privateKeyData = (PrivateKeyData) this;
            ByteArrays.wipe(privateKeyData.keyBytes);
            char[] cArr2 = privateKeyData.passphrase;
            Arrays.fill(cArr2, 0, cArr2.length, (char) 0);
            return;
        }
        if (this instanceof PrivateKeyList) {
            Iterator it = ((PrivateKeyList) this).keys.iterator();
            while (it.hasNext()) {
                KeyEntry keyEntry = (KeyEntry) it.next();
                ByteArrays.wipe(keyEntry.keyBytes);
                // A KeyEntry passphrase may be null and is then skipped.
                byte[] bArr = keyEntry.passphrase;
                if (bArr != null) {
                    Arrays.fill(bArr, 0, bArr.length, (byte) 0);
                }
            }
            return;
        }
        if (!(this instanceof MethodGroup)) {
            // the remaining known kinds hold nothing to wipe; any other kind is unexpected
            if (!(this instanceof ByteData) && !(this instanceof FidoKeyData) && !(this instanceof KeyReference)) {
                Unreachable.fail();
            }
            return;
        }
        // Each member wipes itself, so groups nested at any depth are cleared.
        Iterator<WipeableData> it2 = ((MethodGroup) this).methods.iterator();
        while (it2.hasNext()) {
            it2.next().wipe();
        }
    }
}
