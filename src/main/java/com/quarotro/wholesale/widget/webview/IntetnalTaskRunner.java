package com.quarotro.wholesale.widget.webview;

import android.view.View;
import android.widget.ProgressBar;

/**
 * Runs on its own thread while a page loads: the bar, shown at 30 by showLoadingProgress, creeps
 * up by 5 every 100 ms and stops at 90 or as soon as the bar is hidden (hideProgressBar).
 */
class IntetnalTaskRunner implements Runnable {
    final CommonWebViewFragment fragment;

    IntetnalTaskRunner(CommonWebViewFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        ProgressBar bar = fragment.mProgressBar;
        while (bar != null && bar.getVisibility() == View.VISIBLE && bar.getProgress() < 90) {
            try {
                Thread.sleep(100);
            } catch (InterruptedException e) {
                return;
            }
            bar.setProgress(Math.min(90, bar.getProgress() + 5));
        }
    }
}
