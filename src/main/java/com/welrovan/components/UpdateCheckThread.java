/*
 * Decides on a launch press whether the client jar in the user's home folder can be run as is or
 * must be downloaded first. It compares the local file's modification time and size with the
 * server's response headers and launches on a match. Otherwise it creates and starts the
 * downloader shared through ButtonListener. If the request throws but a local copy exists, that
 * copy is launched instead.
 */
package com.welrovan.components;

import com.welrovan.Main;
import com.welrovan.download.ClientDownloader;
import com.welrovan.utils.Utils;

import java.io.File;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLConnection;

final class UpdateCheckThread extends Thread {


    private ButtonListener owner;

    UpdateCheckThread(final ButtonListener owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        // A completed downloader is cleared and the press ends, so the next press runs a fresh
        // check; a cancelled one is cleared and the check goes on.
        if (ButtonListener.downloader != null) {
            if (ButtonListener.downloader.getState() == 2) {
                ButtonListener.downloader = null;
                return;
            }
            if (ButtonListener.downloader.getState() == 3) {
                ButtonListener.downloader = null;
            }
        }
        // While blank, further presses fall to the listener's default branch until a download sets
        // it back to "launch".
        LauncherFrame.launchButton.setActionCommand("");
        LauncherFrame.statusLabel.setText("Checking for Client Updates...");
        final File client = new File(Main.userHomePath + "GameServerClient.jar");
        URL url = null;
        try {
            url = new URL("https://www.game-server.example/download/GameServerClient.jar");
        } catch (MalformedURLException e) {
            e.printStackTrace();
        }
        try {
            if (client.exists()) {
                final URLConnection urlConnection = url.openConnection();
                // Opening the input stream sends the request, so the header values read below are
                // available.
                urlConnection.getInputStream();
                final long remoteLastModified = urlConnection.getLastModified();
                // The local copy is current only if the server's is not newer and the sizes match;
                // for example, 5,000,000 local bytes against a length of 5,000,001 leads to a
                // download.
                if (remoteLastModified <= client.lastModified() && client.length() == urlConnection.getContentLength()) {
                    Utils.launchClient();
                    LauncherFrame.statusLabel.setText("Now Launching Game Server!");
                    return;
                }
                if (ButtonListener.downloader == null) {
                    ButtonListener.downloader = new ClientDownloader("https://www.game-server.example/download/GameServerClient.jar");
                    ButtonListener.downloader.start();
                    return;
                }
                if (ButtonListener.downloader.getState() == 2) {
                    return;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            if (client.exists()) {
                Utils.launchClient();
                LauncherFrame.statusLabel.setText("Now Launching Game Server!");
                return;
            }
        }
        // Reached when no local jar exists; a running or paused downloader is left as is.
        if (ButtonListener.downloader == null) {
            ButtonListener.downloader = new ClientDownloader("https://www.game-server.example/download/GameServerClient.jar");
            ButtonListener.downloader.start();
        }
    }
}
