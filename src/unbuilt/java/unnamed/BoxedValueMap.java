/*
 * Stores key-value pairs in a HashMap, accepting null, boxed Boolean, Byte, Integer, Long, Float,
 * Double and String values, arrays of those boxed types, and boolean, byte, int, long, float and
 * double arrays. Primitive arrays are copied into new boxed arrays before storing, so the map only
 * ever holds boxed forms. Any other type is passed to ErrorReporter.fail and nothing is stored.
 * putAll sends each entry through putValue.
 */
package unnamed;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public final class BoxedValueMap {
    public HashMap values;

    /**
     * Starts with an empty map, unlike the no-argument constructor.
     */
    public BoxedValueMap(byte b) {
        this.values = new HashMap();
    }

    /**
     * values must already be assigned, or the put calls throw NullPointerException.
     */
    public void putValue(String key, Object value) {
        Map map = this.values;
        // A null value is stored as an explicit null entry, so the key is still present.
        if (value == null) {
            map.put(key, null);
            return;
        }
        int i = 0;
        Class type = value.getClass();
        // Classes are compared exactly, so an Object[] holding Strings is not accepted here and
        // ends in the failure branch.
        if (type == Boolean.class || type == Byte.class || type == Integer.class || type == Long.class
                || type == Float.class || type == Double.class || type == String.class || type == Boolean[].class
                || type == Byte[].class || type == Integer[].class || type == Long[].class || type == Float[].class
                || type == Double[].class || type == String[].class) {
            map.put(key, value);
            return;
        }
        // Each primitive branch copies element by element with the shared index i from 0; new
        // int[]{1, 2} is stored as Integer[]{1, 2}.
        if (type == new boolean[0].getClass()) {
            boolean[] source = (boolean[]) value;
            String str = ArrayConversions.tag;
            Boolean[] boolArr = new Boolean[source.length];
            while (i < source.length) {
                boolArr[i] = Boolean.valueOf(source[i]);
                i++;
            }
            map.put(key, boolArr);
            return;
        }
        if (type == new byte[0].getClass()) {
            byte[] source = (byte[]) value;
            String str2 = ArrayConversions.tag;
            Byte[] bArr = new Byte[source.length];
            while (i < source.length) {
                bArr[i] = Byte.valueOf(source[i]);
                i++;
            }
            map.put(key, bArr);
            return;
        }
        if (type == new int[0].getClass()) {
            int[] source = (int[]) value;
            String str3 = ArrayConversions.tag;
            Integer[] numArr = new Integer[source.length];
            while (i < source.length) {
                numArr[i] = Integer.valueOf(source[i]);
                i++;
            }
            map.put(key, numArr);
            return;
        }
        if (type == new long[0].getClass()) {
            long[] source = (long[]) value;
            String str4 = ArrayConversions.tag;
            Long[] lArr = new Long[source.length];
            while (i < source.length) {
                lArr[i] = Long.valueOf(source[i]);
                i++;
            }
            map.put(key, lArr);
            return;
        }
        if (type == new float[0].getClass()) {
            float[] source = (float[]) value;
            String str5 = ArrayConversions.tag;
            Float[] fArr = new Float[source.length];
            while (i < source.length) {
                fArr[i] = Float.valueOf(source[i]);
                i++;
            }
            map.put(key, fArr);
            return;
        }
        // Anything else, such as a char[] or a List, is reported and this call stores nothing for
        // the key.
        if (type != new double[0].getClass()) {
            ErrorReporter.fail("Key ", key, " has invalid type ", type);
            return;
        }
        double[] source = (double[]) value;
        String str6 = ArrayConversions.tag;
        Double[] dArr = new Double[source.length];
        while (i < source.length) {
            dArr[i] = Double.valueOf(source[i]);
            i++;
        }
        map.put(key, dArr);
    }

    /**
     * Entries are applied in HashMap iteration order; a key already present is overwritten, and a
     * non-String key throws ClassCastException at the cast.
     */
    public void putAll(HashMap hashMap) {
        for (Map.Entry entry : (Set<Map.Entry>) hashMap.entrySet()) {
            putValue((String) entry.getKey(), entry.getValue());
        }
    }

    // values stays null until assigned
    public BoxedValueMap() {
    }
}
