package unnamed;

public final class RootDescriptor {

    public final String rootId;
    public final String documentId;
    public final String title;
    public final String summary;

    /**
     * Only rootId and title are checked for null here.
     */
    public RootDescriptor(String rootId, String documentId, String title, String summary) {
        rootId.getClass();
        title.getClass();
        this.rootId = rootId;
        this.documentId = documentId;
        this.title = title;
        this.summary = summary;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            // documentId and summary are compared with their own equals, and the other two fields
            // through Objects2.areEqual.
            return (obj instanceof RootDescriptor) && Objects2.areEqual(this.rootId, ((RootDescriptor) obj).rootId) && this.documentId.equals(((RootDescriptor) obj).documentId) && Objects2.areEqual(this.title, ((RootDescriptor) obj).title) && this.summary.equals(((RootDescriptor) obj).summary);
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return this.summary.hashCode() + HashUtils.combine(HashUtils.combine(this.rootId.hashCode() * 31, 31, this.documentId), 31, this.title);
    }

    @Override
    public final String toString() {
        return Concat.finishBuilder(Concat.startBuilder("RootDescriptor(rootId=", this.rootId, ", documentId=", this.documentId, ", title="), this.title, ", summary=", this.summary, ")");
    }
}
