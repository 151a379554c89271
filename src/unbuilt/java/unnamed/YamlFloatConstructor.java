/*
 * Turns a YAML scalar into a Double. The exact strings .inf, +.inf, -.inf and .nan map to the
 * special values. Any other string loses one leading sign and is parsed.
 */
package unnamed;

public final class YamlFloatConstructor extends YamlConstruct {
    @Override
    public final Object construct(YamlNode node) {
        double sign;
        String str = ((ScalarNode) node).value;
        if (".inf".equals(str) || "+.inf".equals(str)) {
            return Double.valueOf(Double.POSITIVE_INFINITY);
        }
        if ("-.inf".equals(str)) {
            return Double.valueOf(Double.NEGATIVE_INFINITY);
        }
        if (".nan".equals(str)) {
            return Double.valueOf(Double.NaN);
        }
        // An empty value throws StringIndexOutOfBoundsException here. For example, "-1.5" becomes
        // 1.5 times -1.
        char first = str.charAt(0);
        if (first == '-') {
            sign = -1;
            str = str.substring(1);
        } else if (first == '+') {
            str = str.substring(1);
            sign = 1;
        } else {
            sign = 1;
        }
        return Double.valueOf(Double.valueOf(str).doubleValue() * sign);
    }
}
