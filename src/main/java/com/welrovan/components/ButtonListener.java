/*
 * Routes each launcher button press by its action command. Most commands open a web page, and
 * "launch" hands off to a background update check. "stop", "pause" and "continue" drive the shared
 * client download, while "x" and "minimize" act on the application and window. The downloader sits
 * in a static field so the update-check thread can create it and later presses here can control
 * it.
 */
package com.welrovan.components;

import com.welrovan.Main;
import com.welrovan.download.ClientDownloader;
import com.welrovan.utils.Utils;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JFrame;

public final class ButtonListener implements ActionListener {

    /**
     * Shared with UpdateCheckThread and null until that thread starts a download; its states are 0
     * downloading, 1 paused, 2 complete, 3 cancelled, 4 error.
     */
    public static ClientDownloader downloader;

    @Override
        public final void actionPerformed(ActionEvent event) {
            switch (event.getActionCommand()) {
                case "launch":
                    // The check does network I/O, so it runs on its own thread rather than the
                    // event dispatch thread.
                    new UpdateCheckThread(this).start();
                    break;
                case "fb":
                    Utils.openBrowser("https://www.facebook.com/game-server-example/");
                    break;
                case "discord":
                    Utils.openBrowser("https://discord.gg/example");
                    break;
                case "hiscores":
                    Utils.openBrowser("https://game-server.example/hiscores/");
                    break;
                case "forums":
                    Utils.openBrowser("https://forums.game-server.example/");
                    break;
                case "ytVid":
                    Utils.openBrowser("https://www.youtube.com/watch?v=EXAMPLE0001&t=27s");
                    break;
                case "stop":
                    // Cancel is allowed in any state but complete (2), since cancelling deletes
                    // the client jar.
                    if (downloader != null) {
                        if (downloader.getState() != 2) {
                            downloader.cancel();
                        }
                    }
                    break;
                case "pause":
                    if (downloader != null) {
                        if (downloader.getState() != 2) {
                            // Pausing only applies while downloading (0); other states are left
                            // unchanged.
                            if (downloader.getState() == 0) {
                                downloader.pause();
                                LauncherFrame.statusLabel.setText("Paused download...");
                            }
                        }
                    }
                    break;
                case "continue":
                    if (downloader != null) {
                        if (downloader.getState() != 2) {
                            // Resuming only applies to a paused download (1), and resume starts a
                            // new download thread.
                            if (downloader.getState() == 1) {
                                downloader.resume();
                                LauncherFrame.statusLabel.setText("Resuming download...");
                            }
                        }
                    }
                    break;
                case "home":
                    Utils.openBrowser("https://game-server.example");
                    break;
                case "store":
                    Utils.openBrowser("https://game-server.example/store/");
                    break;
                case "wiki":
                    Utils.openBrowser("https://wiki.game-server.example/wiki/Main_Page");
                    break;
                case "readMore":
                    Utils.openBrowser("https://forums.game-server.example/forum/11/");
                    break;
                case "vote":
                    Utils.openBrowser("https://game-server.example/vote/");
                    break;
                case "x":
                    System.exit(0);
                    break;
                case "minimize":
                    Main.frame.setState(JFrame.ICONIFIED);
                    break;
                case "yt":
                    Utils.openBrowser("https://www.youtube.com/watch_popup?v=EXAMPLE0000");
                    break;
                default:
                    // Unmatched commands are printed to standard output, including the empty
                    // command the launch button carries while a check or download runs.
                    System.out.println(event.getActionCommand());
                    break;
            }
        }
}
