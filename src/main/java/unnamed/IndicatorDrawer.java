/*
 * Contract for drawing a whole progress indicator at a given fraction, and for painting one
 * coloured stroke segment from start to end.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.google.android.material.progressindicator.ProgressIndicator;

public interface IndicatorDrawer
{

	void drawIndicator(
			final Canvas canvas, final ProgressIndicator spec, final float fraction);

	void drawStrokeSegment(final Canvas canvas,
			final Paint paint,
			final int color,
			final float start,
			final float end,
			final float trackThickness);
}
