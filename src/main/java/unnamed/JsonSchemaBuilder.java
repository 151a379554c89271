package unnamed;

/** The tool input-schema builder under the name some tool definitions use; it is a {@link SchemaBuilder}. */
public class JsonSchemaBuilder extends SchemaBuilder {
}
