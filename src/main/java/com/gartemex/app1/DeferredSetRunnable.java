/*
 * Defers a call to setImage with a stored animate flag; the image and matrix are read from params
 * when run executes, not at construction.
 */
package com.gartemex.app1;

final class DeferredSetRunnable implements Runnable {
	final ImageViewTouchBase view;
	final ZoomParams params;
	final boolean animate;

	DeferredSetRunnable(ImageViewTouchBase v, ZoomParams p, boolean a) {
		view = v;
		params = p;
		animate = a;
	}

	@Override
	public final void run() {
		view.setImage(this.params.image, this.params.getMatrix(), animate);
	}
}
