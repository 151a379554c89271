/*
 * Parser extension that declares one method, onEvent, which takes a ParserContext.
 */
package unnamed;

public interface LinkListener extends ParserExtension {
    void onEvent(ParserContext parserContext);
}
