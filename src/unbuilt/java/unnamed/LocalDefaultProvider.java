/*
 * Supplies the default value for each of a set of Compose-style composition locals, chosen by
 * kind. A few kinds give a real value: the unit value, an IntValueBox of 2, a NoOpTask or a new
 * ZlibHolder. Several kinds give null. Most kinds throw through ProvidedValues.throwNotProvided,
 * naming the local that has no default.
 */
package unnamed;

public final class LocalDefaultProvider implements ValueProducer {
    public final byte kind;

    public LocalDefaultProvider(byte b) {
        this.kind = b;
    }

    @Override // unnamed.ValueProducer
    public final Object produce() {
        // The kind is fixed at construction, so each provider always takes the same branch.
        switch (this.kind) {
            case 0:
                return UnitHolder.INSTANCE;
            case 1:
                return new IntValueBox(2);
            // These seven kinds have a null default rather than an error.
            case 2:
            case 3:
            case 5:
            case 9:
            case 23:
            case 24:
            case 28:
                return null;
            case 4:
                // The throw null after each such call ends the case without a value in case the
                // helper returns.
                ProvidedValues.throwNotProvided("LocalUriHandler");
                throw null;
            case 6:
                ProvidedValues.throwNotProvided("LocalViewConfiguration");
                throw null;
            case 7:
                ProvidedValues.throwNotProvided("LocalWindowInfo");
                throw null;
            case 8:
                return new NoOpTask();
            case 10:
                ProvidedValues.throwNotProvided("LocalAutofillTree");
                throw null;
            case 11:
                ProvidedValues.throwNotProvided("LocalAutofillManager");
                throw null;
            case 12:
                ProvidedValues.throwNotProvided("LocalClipboardManager");
                throw null;
            case 13:
                ProvidedValues.throwNotProvided("LocalClipboard");
                throw null;
            case 14:
                ProvidedValues.throwNotProvided("LocalFontFamilyResolver");
                throw null;
            case 15:
                ProvidedValues.throwNotProvided("LocalGraphicsContext");
                throw null;
            case 16:
                ProvidedValues.throwNotProvided("LocalDensity");
                throw null;
            case 17:
                ProvidedValues.throwNotProvided("LocalFocusManager");
                throw null;
            case 18:
                ProvidedValues.throwNotProvided("LocalFontLoader");
                throw null;
            case 19:
                ProvidedValues.throwNotProvided("LocalHapticFeedback");
                throw null;
            case 20:
                ProvidedValues.throwNotProvided("LocalInputManager");
                throw null;
            case 21:
                ProvidedValues.throwNotProvided("LocalLayoutDirection");
                throw null;
            case 22:
                ProvidedValues.throwNotProvided("LocalProvidableLocaleList");
                throw null;
            case 25:
                ProvidedValues.throwNotProvided("LocalTextToolbar");
                throw null;
            case 26:
                // Kinds 26 and 27 make a new ZlibHolder on every call, so callers never share one.
                return new ZlibHolder();
            case 27:
                return new ZlibHolder();
            default:
                // Any kind not listed, such as 29 or a negative one, reaches here; after the
                // internal error report, IllegalDirection is thrown.
                ComposeInternalsKt.internalErrorValue("Unexpected call to default provider");
                throw new IllegalDirection();
        }
    }
}
