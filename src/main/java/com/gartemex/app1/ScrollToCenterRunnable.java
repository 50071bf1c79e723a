/*
 * Animates a pan by targetX, targetY over 500 ms with ease-out, reposting itself on the view's
 * handler each step, then corrects any remaining offset reported by getCenter.
 */
package com.gartemex.app1;

import android.graphics.RectF;

final class ScrollToCenterRunnable implements Runnable {

	final ImageViewTouchBase view;
	final float duration;
	final long startTime;
	final float targetX;
	final float targetY;
	float lastX;
	float lastY;

	ScrollToCenterRunnable(ImageViewTouchBase v, long startTime, float targetX, float targetY) {
		this.view = v;
		this.duration = 500;
		this.startTime = startTime;
		this.targetX = targetX;
		this.targetY = targetY;
		this.lastX = 0;
		this.lastY = 0;
	}

	@Override
	public final void run() {
		long now = System.currentTimeMillis();
		// Elapsed time is capped at the duration, so the last step lands exactly on the eased
		// target.
		float currentMS = Math.min(this.duration, now - this.startTime);
		float newX = Interpolator.easeOut(currentMS, this.targetX, this.duration);
		float newY = Interpolator.easeOut(currentMS, this.targetY, this.duration);
		// Only the change since the previous step is panned, because panBy is relative; lastX and
		// lastY hold the total moved so far.
		this.view.panBy((newX - this.lastX), (newY - this.lastY));
		this.lastX = newX;
		this.lastY = newY;
		if (currentMS < this.duration) {
			this.view.handler.post(this);
		} else {
			RectF centered = this.view.getCenter();
			// After the animation, a nonzero left or top offset from getCenter is scrolled away to
			// finish centering.
			if (centered.left != 0 || centered.top != 0) {
				this.view.scrollBy(centered.left, centered.top);
			}
		}
	}
}
