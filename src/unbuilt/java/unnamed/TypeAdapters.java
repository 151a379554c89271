/*
 * Builds the shared JSON adapters and factories for built-in Java types once, at class load. They
 * cover primitives with their wrappers, atomics, strings and string builders, URL, URI,
 * InetAddress, UUID, Currency, Calendar, Locale, BitSet, Class, big numbers and JSON node trees.
 * TypeMatchFactory binds one class to one adapter, BoxedTypeFactory binds a primitive and its
 * wrapper to a shared adapter, and the enum factory is taken from EnumFactories.DEFAULT.
 */
package unnamed;

import java.net.InetAddress;
import java.net.URI;
import java.net.URL;
import java.util.BitSet;
import java.util.Currency;
import java.util.Locale;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicIntegerArray;

public abstract class TypeAdapters {
    public static final TypeMatchFactory classFactory;
    public static final TypeMatchFactory bitSetFactory;
    public static final BooleanStringAdapter booleanStringAdapter;
    public static final BoxedTypeFactory booleanFactory;
    public static final BoxedTypeFactory byteFactory;
    public static final BoxedTypeFactory shortFactory;
    public static final BoxedTypeFactory integerFactory;
    public static final TypeMatchFactory atomicIntegerFactory;
    public static final TypeMatchFactory atomicBooleanFactory;
    public static final TypeMatchFactory atomicIntegerArrayFactory;
    public static final LongTypeAdapter longAdapter;
    public static final BoxedTypeFactory characterFactory;
    public static final BigDecimalTypeAdapter bigDecimalAdapter;
    public static final BigIntegerTypeAdapter bigIntegerAdapter;
    public static final LazilyParsedNumberTypeAdapter lazilyParsedNumberAdapter;
    public static final TypeMatchFactory stringFactory;
    public static final TypeMatchFactory stringBuilderFactory;
    public static final TypeMatchFactory stringBufferFactory;
    public static final TypeMatchFactory urlAdapter;
    public static final TypeMatchFactory uriFactory;
    public static final TypeMatchFactory inetAddressAdapter;
    public static final TypeMatchFactory uuidFactory;
    public static final TypeMatchFactory currencyFactory;
    public static final PairedTypeFactory calendarAdapter;
    public static final TypeMatchFactory localeFactory;
    public static final JsonNodeTypeAdapter jsonNodeAdapter;
    public static final TypeMatchFactory jsonNodeFactory;
    public static final EnumTypeAdapterFactory enumFactory;

    static {
        // Adapters wrapped with nullSafe get JSON null handled by the wrapper, here and for
        // BitSet, the atomics and Currency; the other adapters are passed in unwrapped.
        classFactory = new TypeMatchFactory(Class.class, new ClassTypeAdapter().nullSafe(), (byte) 0);
        bitSetFactory = new TypeMatchFactory(BitSet.class, new BitSetTypeAdapter().nullSafe(), (byte) 0);
        BooleanTypeAdapter booleanTypeAdapter = new BooleanTypeAdapter();
        booleanStringAdapter = new BooleanStringAdapter();
        // Registering both boolean.class and Boolean.class means a primitive field and a boxed
        // field resolve to the same adapter instance.
        booleanFactory = new BoxedTypeFactory(boolean.class, Boolean.class, booleanTypeAdapter);
        byteFactory = new BoxedTypeFactory(byte.class, Byte.class, new ByteTypeAdapter());
        shortFactory = new BoxedTypeFactory(short.class, Short.class, new ShortTypeAdapter());
        integerFactory = new BoxedTypeFactory(int.class, Integer.class, new IntegerTypeAdapter());
        atomicIntegerFactory = new TypeMatchFactory(AtomicInteger.class, new AtomicIntegerTypeAdapter().nullSafe(), (byte) 0);
        atomicBooleanFactory = new TypeMatchFactory(AtomicBoolean.class, new AtomicBooleanTypeAdapter().nullSafe(), (byte) 0);
        atomicIntegerArrayFactory = new TypeMatchFactory(AtomicIntegerArray.class, new AtomicIntegerArrayTypeAdapter().nullSafe(), (byte) 0);
        longAdapter = new LongTypeAdapter();
        new FloatTypeAdapter();
        new NumberTypeAdapter3();
        CharacterTypeAdapter characterTypeAdapter = new CharacterTypeAdapter();
        characterFactory = new BoxedTypeFactory(char.class, Character.class, characterTypeAdapter);
        StringTypeAdapter stringTypeAdapter = new StringTypeAdapter();
        bigDecimalAdapter = new BigDecimalTypeAdapter();
        bigIntegerAdapter = new BigIntegerTypeAdapter();
        lazilyParsedNumberAdapter = new LazilyParsedNumberTypeAdapter();
        stringFactory = new TypeMatchFactory(String.class, stringTypeAdapter, (byte) 0);
        stringBuilderFactory = new TypeMatchFactory(StringBuilder.class, new StringBuilderTypeAdapter(), (byte) 0);
        stringBufferFactory = new TypeMatchFactory(StringBuffer.class, new StringBufferTypeAdapter(), (byte) 0);
        urlAdapter = new TypeMatchFactory(URL.class, new UrlTypeAdapter(), (byte) 0);
        uriFactory = new TypeMatchFactory(URI.class, new UriTypeAdapter(), (byte) 0);
        // InetAddress is registered with variant byte 1, as is JsonNode further down; every other
        // TypeMatchFactory here uses 0.
        inetAddressAdapter = new TypeMatchFactory(InetAddress.class, new InetAddressTypeAdapter(), (byte) 1);
        uuidFactory = new TypeMatchFactory(UUID.class, new UuidTypeAdapter(), (byte) 0);
        currencyFactory = new TypeMatchFactory(Currency.class, new CurrencyTypeAdapter().nullSafe(), (byte) 0);
        // Calendar is the only entry built through PairedTypeFactory.
        calendarAdapter = new PairedTypeFactory(new CalendarTypeAdapter(), (byte) 1);
        localeFactory = new TypeMatchFactory(Locale.class, new LocaleTypeAdapter(), (byte) 0);
        jsonNodeAdapter = JsonNodeTypeAdapter.INSTANCE;
        // This line must stay after the assignment above it, because static fields are set in
        // textual order and moving it earlier would hand the factory a null adapter.
        jsonNodeFactory = new TypeMatchFactory(JsonNode.class, jsonNodeAdapter, (byte) 1);
        enumFactory = EnumFactories.DEFAULT;
    }
}
