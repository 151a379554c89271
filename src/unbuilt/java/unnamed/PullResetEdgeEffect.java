/*
 * An EdgeEffect that sets pullDistance to zero on every pull, absorb and release before delegating
 * to the platform effect. It records the context's display density when it is built.
 */
package unnamed;

import android.content.Context;
import android.widget.EdgeEffect;

public final class PullResetEdgeEffect extends EdgeEffect {
	public float pullDistance;
	public final float density;

	public PullResetEdgeEffect(Context context) {
		super(context);
		// Density is read only once here, so later density changes are not picked up.
		this.density = PlatformDensity_androidKt.obtainDensityAndFontScale(context).density * 1.0f;
	}

	@Override
	public void onAbsorb(int velocity) {
		this.pullDistance = 0f;
		super.onAbsorb(velocity);
	}

	@Override
	public void onPull(float deltaDistance, float displacement) {
		this.pullDistance = 0f;
		super.onPull(deltaDistance, displacement);
	}

	@Override
	public void onRelease() {
		this.pullDistance = 0f;
		super.onRelease();
	}

	@Override
	public void onPull(float deltaDistance) {
		this.pullDistance = 0f;
		super.onPull(deltaDistance);
	}
}
