package com.gartemex.app1;

/**
 * Zooms the view linearly around a fixed point, reposting itself on the view's handler until
 * duration milliseconds have passed.
 */
final class ZoomAnimationRunnable implements Runnable {

	final ImageViewTouchBase view;
	final float duration;
	final long startTime;
	final float startScale;
	final float deltaScale;
	final float centerX;
	final float centerY;

	ZoomAnimationRunnable(ImageViewTouchBase v, float duration, long startTime, float startScale, float deltaScale, float centerX,
						  float centerY) {
		super();
		this.view = v;
		this.duration = duration;
		this.startTime = startTime;
		this.startScale = startScale;
		this.deltaScale = deltaScale;
		this.centerX = centerX;
		this.centerY = centerY;
	}

	@Override
	public final void run() {
		long now = System.currentTimeMillis();
		float currentMs = Math.min(this.duration, now - this.startTime);
		// deltaScale is the change per millisecond: for example, start 1.0, delta 0.005 and
		// duration 200 give scale 2.0 at the end.
		float target = this.startScale + (this.deltaScale * currentMs);
		this.view.zoomTo(target, this.centerX, this.centerY);
		if (currentMs < this.duration) {
			this.view.handler.post(this);
		}
	}
}
