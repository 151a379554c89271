/*
 * Markdown helpers. They build a default parser configuration once from five extensions, hold a
 * pattern that finds a YAML front-matter block at the very start of a document, turn text into
 * slugs, and dump a node's text through a visitor.
 */
package unnamed;

import java.util.EnumSet;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public abstract class YamlFrontMatter {
    public static final ParserContext DEFAULT_OPTIONS;
    public static final RegexPattern FRONT_MATTER_PATTERN;

    static {
        ParserContext options = new ParserContext();
        CoreExtension firstExtension = new CoreExtension((byte) 1);
        CoreExtension secondExtension = new CoreExtension((byte) 0);
        Map defaults = ConfiguredExtension.DEFAULTS;
        ExtensionConfig config = new ExtensionConfig();
        // ConfiguredExtension gets its own HashMap copy of the shared DEFAULTS, so changes made
        // through this config leave DEFAULTS as they are.
        config.values = new HashMap<>(ConfiguredExtension.DEFAULTS);
        ConfiguredExtension configuredExtension = new ConfiguredExtension(config);
        CoreExtension thirdExtension = new CoreExtension((byte) 2);
        FeatureOptions featureOptions = new FeatureOptions();
        // Every ExtensionFeature is turned on.
        featureOptions.features = EnumSet.allOf(ExtensionFeature.class);
        for (Extension extension : (List<Extension>) AndroidHelpers.listOf(new Extension[]{firstExtension, secondExtension, configuredExtension, thirdExtension, new FeatureExtension(featureOptions)})) {
            // only extensions that contribute parser options are applied
            if (extension instanceof ParserConfigurer) {
                ((ParserConfigurer) extension).configure(options);
            }
        }
        // DEFAULT_OPTIONS is a new ParserContext built from the configured options after every
        // extension has run.
        DEFAULT_OPTIONS = new ParserContext(options);
        // Group 1 captures the lines between an opening --- at the very start of the input and a
        // closing --- or ..., and the lazy match stops at the first closer it finds. Example:
        // "---\ntitle: x\n---\nbody" captures "title: x".
        FRONT_MATTER_PATTERN = new RegexPattern("\\A---[ \\t]*\\n([\\s\\S]*?)\\n(?:---|\\.\\.\\.)[ \\t]*(?:\\n|\\z)");
    }

    public static String slugify(String str) {
        StringBuilder builder = Concat.builderFor(str);
        String lowerCase = StringUtils.trimmed(str).toString().toLowerCase(Locale.ROOT);
        int length = lowerCase.length();
        for (int i = 0; i < length; i++) {
            char c = lowerCase.charAt(i);
            // After trimming and lowercasing, letters, digits, hyphens and underscores are kept,
            // each space becomes a hyphen, non-spacing marks (character type 6) stay, and
            // everything else is dropped. "Hello World!" appends "hello-world", and two spaces in
            // a row give two hyphens.
            if (Character.isLetterOrDigit(c) || c == '-' || c == '_') {
                builder.append(c);
            } else if (c == ' ') {
                builder.append('-');
            } else if (Character.getType(c) == 6) {
                builder.append(c);
            }
        }
        return builder.toString();
    }

    public static String toYamlString(MarkdownNode node) {
        StringBuilder sb = new StringBuilder();
        // The visitor writes the node's text into the builder, and the collected text is returned
        // as a string.
        node.accept(new NodeTextVisitor(sb));
        return sb.toString();
    }
}
