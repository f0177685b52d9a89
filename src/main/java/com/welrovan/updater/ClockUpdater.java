/*
 * Refreshes the launcher's date label with the current timestamp once a minute, on a thread that
 * loops until the program exits.
 */
package com.welrovan.updater;

import com.welrovan.components.LauncherFrame;
import com.welrovan.utils.Utils;

public final class ClockUpdater implements Runnable {

    public final void run() {
        while(true) {
            LauncherFrame.dateLabel.setText(Utils.getTimestamp());
            try {
                Thread.sleep(60000);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }
    }
}
