/*
 * A Runnable that the waterfall posts to the UI thread to show the unit it has chosen.
 */
package com.belladex.ads;

final class ShowTask implements Runnable {

    private final AdUnit target;

    ShowTask(AdWaterfall waterfall, AdUnit target) {
        this.target = target;
    }

    @Override
    public final void run() {
        target.show();
    }
}
