/*
 * Stores preferences, two default floats and four ConnectionWrapper values, and turns them into a
 * PrefsPositionState when invoked. invoke ignores its argument, and each call builds a fresh state
 * from the same stored values.
 */
package unnamed;

import android.content.SharedPreferences;

public final class PrefsStateFactory implements ResultCallback3 {
    public final SharedPreferences prefs;
    public final float defaultX;
    public final float defaultY;
    public final ConnectionWrapper firstState;
    public final ConnectionWrapper secondState;
    public final ConnectionWrapper thirdState;
    public final ConnectionWrapper fourthState;

    public PrefsStateFactory(final SharedPreferences sharedPreferences, final float defaultX, final float defaultY, final ConnectionWrapper firstState, final ConnectionWrapper secondState, final ConnectionWrapper thirdState, final ConnectionWrapper fourthState) {
        super();
        this.prefs = sharedPreferences;
        this.defaultX = defaultX;
        this.defaultY = defaultY;
        this.firstState = firstState;
        this.secondState = secondState;
        this.thirdState = thirdState;
        this.fourthState = fourthState;
    }

    /**
     * The object argument is not used. The result depends only on the fields set in the
     * constructor, which are passed in the same order they were received.
     */
    @Override
    public final Object invoke(final Object object) {
        return new PrefsPositionState(this.prefs, this.defaultX, this.defaultY, this.firstState, this.secondState, this.thirdState, this.fourthState);
    }
}
