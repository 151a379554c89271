package unnamed;

/** kotlinx's flow helpers under their shrunk name: d is asStateFlow. */
public final class n00 {
    private n00() {
    }

    public static a66 d(s25 flow) {
        return new FlowView(flow);
    }
}
