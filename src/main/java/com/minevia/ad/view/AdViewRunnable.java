/*
 * Advances a BNormalView to its next item only while started and attached.
 */
package com.minevia.ad.view;

final class AdViewRunnable implements Runnable {
    private BNormalView view;

    AdViewRunnable(BNormalView view) {
        this.view = view;
    }

    @Override
    public final void run() {
        if (this.view.started && this.view.attached) {
            this.view.showNext();
        }
    }
}
