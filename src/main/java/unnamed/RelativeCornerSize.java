/*
 * Corner size taken as a fraction of the bounds' height; e.g. ratio 0.5 on a rect 40 pixels tall
 * gives 20. Equal ratios make equal instances.
 */
package unnamed;

import android.graphics.RectF;

import java.util.Arrays;

public final class RelativeCornerSize implements CornerSize
{
	public final float ratio;

	public RelativeCornerSize(float ratio) {
		this.ratio = ratio;
	}

	@Override
	public float getCornerSize(RectF bounds) {
		return this.ratio * bounds.height();
	}

	@Override
	public boolean equals(Object other) {
		if (this == other) {
			return true;
		}

		if (!(other instanceof RelativeCornerSize)) {
			return false;
		}

		RelativeCornerSize that = (RelativeCornerSize) other;
		return this.ratio == that.ratio;
	}

	@Override
	public int hashCode() {
		// Hashes only the boxed ratio, the same single field that equals compares.
		return Arrays.hashCode(new Object[] {this.ratio});
	}
}
