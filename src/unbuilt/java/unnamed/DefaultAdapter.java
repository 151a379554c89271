/*
 * Concrete AdapterBase that passes its component name and intent to the superclass unchanged.
 */
package unnamed;

public final class DefaultAdapter extends AdapterBase {
    public DefaultAdapter(ComponentName serviceClassName, Intent specifyIntentAndroid) {
        super(serviceClassName, specifyIntentAndroid);
    }
}
