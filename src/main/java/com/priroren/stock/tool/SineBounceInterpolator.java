package com.priroren.stock.tool;

import android.animation.TimeInterpolator;


/**
 * Maps input in [0,1) to a bounce curve; any input outside that range, including exactly 1,
 * returns 0 rather than 1.
 */
public class SineBounceInterpolator implements TimeInterpolator {
	@Override
	public float getInterpolation(float input) {

		float val = input * 6f;

		// a sine wave over the first third, then a squared sine wave over the rest
		if (val >= 0 && val < (1 - 0.6666666f) * 6) {
			// With period 2, the sine runs from -1 to +1 as val goes from 0 to 2, so the output
			// rises from 0 to 1.
			float period = 6 * 0.33333334f;
			return (float) (Math.sin(3.1416f / period * (val - period / 2.0f)) * 0.5 + 0.5);
		} else if (val >= (1 - 0.6666666f) * 6 && val < 6) {
			return (float) Math.pow(Math.sin(3.1416f / (0.6666666f * 6)
					* (val - 2.6666667f * 6 / 2.0f)) * 0.5 + 0.5, 2.0);
		} else {
			return 0.0f;
		}
	}
}
