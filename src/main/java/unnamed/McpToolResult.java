package unnamed;

public final class McpToolResult {
    public final String content;
    public final boolean isError;

    public McpToolResult(String content, boolean isError) {
        this.content = content;
        this.isError = isError;
    }

    /**
     * Equal when content and isError both match. Content must be non-null, because equals and
     * hashCode dereference it.
     */
    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (!(obj instanceof McpToolResult)) {
                return false;
            }
            McpToolResult other = (McpToolResult) obj;
            if (!this.content.equals(other.content) || this.isError != other.isError) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Combines the same two fields that equals compares, keeping the two methods consistent.
        return (this.content.hashCode() * 31) + Boolean.hashCode(this.isError);
    }

    @Override
    public final String toString() {
        return HashCombiner.appendFields("McpToolResult(content=", this.content, ", isError=", ")", this.isError);
    }
}
