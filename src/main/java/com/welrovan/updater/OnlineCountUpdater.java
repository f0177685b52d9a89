/*
 * Polls a text file on the game server once a minute and shows its number in the launcher's
 * players-online label. It runs on a background thread that loops until the program exits.
 */
package com.welrovan.updater;

import com.welrovan.components.LauncherFrame;

import java.io.IOException;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.Scanner;

public final class OnlineCountUpdater implements Runnable {

    @Override
    public final void run() {
        int online = 0;
        URL onlineCountURL = null;
        while (true) {
            try {
                onlineCountURL = new URL("https://game-server.example/client/online.txt");
                Scanner urlScan = new Scanner(onlineCountURL.openStream());
                // A reply that does not start with an integer shows 10; a failed request keeps the
                // previous count, which starts at 0.
                online = urlScan.hasNextInt() ? urlScan.nextInt() : 10;
                urlScan.reset();
                urlScan.close();
            } catch (MalformedURLException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            }
            LauncherFrame.playersOnlineLabel.setText(String.valueOf(online));
            try {
                Thread.sleep(60000);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }
    }
}
