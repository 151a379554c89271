package unnamed;

public final class McpToolResult {
    public final String content;
    public final boolean isError;
    /** The image a tool answered with besides its text (capture_haven_ui), sent as the result's image part; null for text only. */
    public final ImageToolResult image;

    public McpToolResult(String content, boolean isError) {
        this.content = content;
        this.isError = isError;
        this.image = null;
    }

    /** An image result: its text part ([ImageToolResult.toJson]) as [content] and the image. */
    public McpToolResult(ImageToolResult image) {
        this.content = image.toJson().toString();
        this.isError = false;
        this.image = image;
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
