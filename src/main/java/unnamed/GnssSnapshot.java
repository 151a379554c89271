package unnamed;

import java.util.List;
import java.util.Map;

/** The last satellite status: satellites seen and used, the count per constellation, the mean signal of those used and the strongest signals. */
public final class GnssSnapshot {
    public final int satellites;
    public final int usedInFix;
    public final Map constellations;
    public final double meanCn0DbHz;
    public final List strongestCn0DbHz;

    public GnssSnapshot(int satellites, int usedInFix, Map constellations, double meanCn0DbHz, List strongestCn0DbHz) {
        this.satellites = satellites;
        this.usedInFix = usedInFix;
        this.constellations = constellations;
        this.meanCn0DbHz = meanCn0DbHz;
        this.strongestCn0DbHz = strongestCn0DbHz;
    }
}
