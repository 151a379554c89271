/*
 * Lazily parses a disposition header value. On the first request for the type or the filename it
 * reads the delegate's value, runs DispositionLexer over it, lowercases the disposition type and
 * copies the lexer's parameter map. The parsed flag keeps later calls from parsing again once a
 * parse has completed.
 */
package unnamed;

import java.io.StringReader;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Locale;
import java.util.Map;

public final class DispositionParser extends DelegatingSpec implements LabeledItem {
    /**
     * Filled once from the lexer; stays empty if no type was found.
     */
    public final HashMap parameters;
    public boolean parsed;
    public static final ParserFactory PARSER_FACTORY = new ParserFactory((byte) 3);
    public String dispositionType;

    public DispositionParser(HttpHeader httpHeader, ComposeKeys composeKeys) {
        super(httpHeader, composeKeys);
        this.parsed = false;
        // Empty until parsed, and stays empty when the lexer yields no type.
        this.dispositionType = "";
        this.parameters = new HashMap<>();
    }

    public final void parseHeader() {
        String value = this.delegate.readValue();
        DispositionLexer dispositionLexer = new DispositionLexer(new StringReader(value));
        try {
            if (false) {
                throw (DispositionException) null;
            }
            dispositionLexer.parse();
        } catch (DispositionException e) {
        } catch (TokenException e2) {
            // parse failures are not reported; whatever was read so far is used
            DispositionException dispositionException = new DispositionException(e2);
            dispositionException.lineSeparator = System.getProperty("line.separator", "\n");
            dispositionException.recoverable = false;
        }
        // Parameters are copied only when a type was read; otherwise both fields keep their
        // defaults.
        String type = dispositionLexer.dispositionType;
        if (type != null) {
            // Locale.US keeps lowercasing independent of the device locale, e.g. "ATTACHMENT"
            // always becomes "attachment".
            this.dispositionType = type.toLowerCase(Locale.US);
            ParameterTable parameterMap = dispositionLexer.parameterMap;
            HashMap cache = parameterMap.cache;
            // A stale cache is rebuilt from the name set by resolving each name through lookup;
            // clearing dirty lets later reads reuse it.
            if (parameterMap.dirty) {
                cache.clear();
                for (String name : (HashSet<String>) parameterMap.names) {
                    cache.put(name, parameterMap.lookup(name));
                }
                parameterMap.dirty = false;
            }
            Map map = Collections.unmodifiableMap(cache);
            // putAll copies the entries, so later lexer changes do not reach this map.
            this.parameters.putAll(map);
        }
        // Set only after parsing, so an exception thrown earlier leaves the parse to be retried on
        // the next call.
        this.parsed = true;
    }

    @Override // unnamed.LabeledItem
    public final String getName2() {
        if (!this.parsed) {
            parseHeader();
        }
        // Returns "" when no type was parsed.
        return this.dispositionType;
    }

    @Override
    public final String getDescription() {
        if (!this.parsed) {
            parseHeader();
        }
        // A missing filename parameter returns null.
        return (String) this.parameters.get("filename".toLowerCase());
    }
}
