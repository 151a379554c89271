/*
 * Adapts a Reticulum Link to a one-argument callback: invoke casts its argument to Resource and
 * passes link and resource to one of two static Link methods chosen by kind, returning that call's
 * result unchanged.
 */
package unnamed;

import network.reticulum.link.Link;
import network.reticulum.resource.Resource;

public final class LinkResourceCallback implements ResultCallback3 {
    /**
     * Zero selects Link.e; any other value selects Link.a.
     */
    public final byte kind;
    public final Link link;

    public LinkResourceCallback(Link link, byte kind) {
        this.kind = kind;
        this.link = link;
    }

    @Override // unnamed.ResultCallback3
    public final Object invoke(Object obj) {
        byte kind = this.kind;
        Link link = this.link;
        // An argument that is not a Resource throws ClassCastException before either Link method
        // runs.
        Resource resource = (Resource) obj;
        switch (kind) {
            case 0:
                return Link.e(link, resource);
            default:
                return Link.a(link, resource);
        }
    }
}
