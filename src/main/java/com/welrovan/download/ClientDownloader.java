/*
 * Downloads the client jar into the user's home folder on a worker thread. After each 1 KB read it
 * pushes speed, time remaining and percent complete to the launcher's labels and progress bar.
 * Pause and cancel change an integer state that the read loop checks before every read. Resume
 * starts a new thread that deletes the file and downloads again from the first byte. After a
 * completed download the streams are closed, and the client is launched after one second.
 */
package com.welrovan.download;

import com.welrovan.Main;
import com.welrovan.components.LauncherFrame;
import com.welrovan.utils.Utils;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLConnection;
import java.text.DecimalFormat;
import java.util.Observable;

public final class ClientDownloader extends Observable implements Runnable {

    private URL url;
    private int totalBytes;
    private int bytesDownloaded;
    /**
     * 0 downloading, 1 paused, 2 complete, 3 cancelled, 4 error, in the order of statusNames.
     */
    private int state;
    private static String statusNames[] = {"Downloading", "Paused", "Complete", "Cancelled", "Error"};

    private static DecimalFormat formatter = new DecimalFormat("#.###");

    public ClientDownloader(String url) {
        try {
            this.url = new URL(url);
        } catch (MalformedURLException e) {
            e.printStackTrace();
        }
        // -1 marks the size as unknown; the first run fills it from the content length, and later
        // runs keep that value.
        totalBytes = -1;
        bytesDownloaded = 0;
        state = 0;
    }


    public final int getState() {
        return state;
    }

    public final void pause() {
        state = 1;
        notifyStateChanged();
    }

    public final void resume() {
        state = 0;
        notifyStateChanged();
        start();
    }

    /**
     * The worker thread stops at its next state check because the state is no longer 0.
     */
    public final void cancel() {
        state = 3;
        LauncherFrame.progressBar.setValue(0);
        LauncherFrame.statusLabel.setText("Cancelled Download...");
        LauncherFrame.completedLabel.setText("<html><font color='green'>0%</font> <font color='gray'>COMPLETED</font></html>");
        LauncherFrame.launchButton.setActionCommand("launch");
        final File clientJar = new File(Main.userHomePath + "GameServerClient.jar");
        if (clientJar.exists()) {
            clientJar.delete();
        }
        notifyStateChanged();
    }

    private void fail() {
        state = 4;
        notifyStateChanged();
    }

    public final void start() {
        new Thread(this).start();
    }

    @Override
    public final void run() {


        // Every run writes the whole file from the start, so any old jar is deleted and the byte
        // count reset.
        final File clientJar = new File(Main.userHomePath + "GameServerClient.jar");
        if (clientJar.exists()) {
            clientJar.delete();
        }
        bytesDownloaded = 0;

        LauncherFrame.launchButton.setActionCommand("");
        LauncherFrame.statusLabel.setText("Downloading Latest Client Version...");

        OutputStream out = null;
        InputStream in = null;
        long startTime = System.nanoTime();
        try {
            url = new URL("https://www.game-server.example/download/GameServerClient.jar");
        } catch (MalformedURLException e) {
            e.printStackTrace();
        }
        try {
            out = new BufferedOutputStream(new FileOutputStream(Main.userHomePath + "GameServerClient.jar"));
            URLConnection conn = url.openConnection();
            conn.setRequestProperty("User-Agent", "Mozilla/5.0 (Windows NT 6.1; WOW64) AppleWebKit/537.11 (KHTML, like Gecko) Chrome/23.0.1271.95 Safari/537.11");
            conn.connect();
            in = conn.getInputStream();
            byte[] buffer = new byte[1024];
            int numRead;
            long written = 0;
            final int size = conn.getContentLength();
            // A missing or zero length sets the error state, so the loop below exits before any
            // read.
            if (size <= 0) {
                fail();
            }
            if (totalBytes == -1) {
                totalBytes = size;
                notifyStateChanged();
            }
            while (true) {
                // A pause, cancel or failure ends the loop before the next read. A stream that
                // ends with written different from size is marked as an error, not complete.
                if (state != 0 || (numRead = in.read(buffer)) == -1) {
                    if (state == 0 && written != size) {
                        fail();
                    }
                    if (state == 0) {
                        state = 2;
                        notifyStateChanged();
                        LauncherFrame.progressBar.setValue(0);
                        LauncherFrame.launchButton.setActionCommand("launch");
                        LauncherFrame.statusLabel.setText("Downloading completed successfully" + " | Launching client...");
                    }
                    break;
                }
                out.write(buffer, 0, numRead);
                written += numRead;
                bytesDownloaded += numRead;
                double megabytesDownloaded = bytesDownloaded / 1048576.0;
                double speed = megabytesDownloaded / ((System.nanoTime() - startTime) / 1000000000.0);
                long elapsed = System.nanoTime() - startTime;
                // projected total duration from the average rate so far
                long projected = (long) ((double) elapsed * totalBytes / bytesDownloaded);


                // Example: 2 of 10 MB after 4 s projects 20 s in all, so 16 s remain; negative
                // results are clamped to 0.
                int secondsRemaining = (int) ((projected - elapsed) / 1000000000);
                if (secondsRemaining < 0) {
                    secondsRemaining = 0;
                }

                // Percent of totalBytes, capped at 100; 2 of 10 MB gives 20.
                int part = (int) ((float) bytesDownloaded / totalBytes * 100);
                if (part > 100) {
                    part = 100;
                }
                LauncherFrame.statusLabel.setText("Downloading Latest Client Version" + " | "
                        + "Download Speed - " + formatter.format(speed) + "MBps" + " | "
                        + "Time Remaining: " + formatter.format(secondsRemaining) + "secs");
                LauncherFrame.progressBar.setValue(part);
                LauncherFrame.completedLabel.setText("<html><font color='green'>" + part + "%</font> <font color='gray'>COMPLETED</font></html>");

                notifyStateChanged();
            }
        } catch (Exception e) {
            fail();
        } finally {
            try {
                if (in != null) in.close();
                if (out != null) out.close();
                // Launching follows only a completed download, after both streams have been
                // closed.
                if (state == 2) {
                    Thread.sleep(1000);
                    Utils.launchClient();
                }
            } catch (IOException e) {
            } catch (InterruptedException e) {
            }
        }

    }

    /**
     * Observable only notifies after setChanged, so both calls are needed for each update.
     */
    private void notifyStateChanged() {
        setChanged();
        notifyObservers();
    }


}
