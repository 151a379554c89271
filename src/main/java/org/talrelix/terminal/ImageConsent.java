package org.talrelix.terminal;

/** The user's answer to showing an image: null while undecided, then true or false. */
public final class ImageConsent {
    private volatile Boolean decision;

    public Boolean getDecision() {
        return decision;
    }

    public void setDecision(Boolean decision) {
        this.decision = decision;
    }
}
