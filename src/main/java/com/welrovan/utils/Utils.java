/*
 * Static helpers that the launcher calls to load images and fonts from its own classpath, read the
 * announcement and news text files over HTTPS, open links in a browser and start the downloaded
 * client jar. The network readers never throw: on any failure they print the stack trace and leave
 * defaults in place. loadNewsFeed writes straight into LauncherFrame's static news arrays, so
 * those arrays must exist before it runs.
 */
package com.welrovan.utils;

import com.welrovan.Main;
import com.welrovan.components.LauncherFrame;

import java.awt.Desktop;
import java.awt.Font;
import java.io.File;
import java.net.URI;
import java.net.URL;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.Scanner;

import javax.swing.ImageIcon;
import javax.swing.JLabel;

/**
 * Essential launcher functions: resources, the website's texts, the browser and the client.
 */
public final class Utils {

    /* Each font file is read once; every label derives its own size from it. */
    private static final Map<String, Font> fonts = new HashMap<String, Font>();

    public static ImageIcon loadImageIcon(String name) {
        return new ImageIcon(Utils.class.getResource("/data/img/" + name));
    }

    /**
     * Reads the font file from /data/font/ on first use and caches it by name, so later calls only
     * derive a new size. If anything fails, the stack trace is printed and the label keeps its
     * current font.
     */
    public static void loadFont(JLabel label, String name, int size) {
        try {
            Font font = fonts.get(name);
            if (font == null) {
                font = Font.createFont(Font.TRUETYPE_FONT, Utils.class.getResourceAsStream("/data/font/" + name));
                fonts.put(name, font);
            }
            label.setFont(font.deriveFont((float) size));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /* The form the date label starts with: DD-MM-YYYY | 00:00 AM */
    public static String getTimestamp() {
        // The pattern uses a 12-hour clock, and the English locale keeps the AM/PM marker fixed
        // whatever the default locale is, so 14:05 prints as 02:05 PM.
        return new SimpleDateFormat("dd-MM-yyyy | hh:mm a", Locale.ENGLISH).format(new Date());
    }

    /* The server message, a plain text file beside client/online.txt */
    public static String fetchAnnouncement() {
        try {
            Scanner urlScan = new Scanner(new URL("https://game-server.example/client/announcement.txt").openStream(), "UTF-8");
            // The \A delimiter makes the whole stream a single token. An empty body has no token
            // and gives "", and any failure also gives "".
            String announcement = urlScan.useDelimiter("\\A").hasNext() ? urlScan.next().trim() : "";
            urlScan.close();
            return announcement;
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    /* The four newest posts, newest first: a title line, then a text line, for each post */
    public static void loadNewsFeed() {
        try {
            Scanner urlScan = new Scanner(new URL("https://game-server.example/client/news.txt").openStream(), "UTF-8");
            // Lines are read in pairs until the arrays are full or the file runs out. A ten-line
            // file fills four slots and drops the fifth pair. A title with no line after it gets
            // an empty text, and slots the file does not reach keep their old values.
            for (int i = 0; i < LauncherFrame.newsTitles.length && urlScan.hasNextLine(); i++) {
                LauncherFrame.newsTitles[i] = urlScan.nextLine();
                LauncherFrame.newsTexts[i] = urlScan.hasNextLine() ? urlScan.nextLine() : "";
            }
            urlScan.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void openBrowser(String url) {
        try {
            // Falls back to xdg-open when the desktop API cannot browse.
            if (Desktop.isDesktopSupported() && Desktop.getDesktop().isSupported(Desktop.Action.BROWSE)) {
                Desktop.getDesktop().browse(new URI(url));
            } else {
                new ProcessBuilder("xdg-open", url).inheritIO().start();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void launchClient() {
        try {
            // Uses the java binary of the JVM running the launcher. The jar path is joined
            // straight onto Main.userHomePath, so that path must end with a separator. The
            // launcher does not wait for the client process.
            String java = System.getProperty("java.home") + File.separator + "bin" + File.separator + "java";
            new ProcessBuilder(java, "-jar", Main.userHomePath + "GameServerClient.jar").inheritIO().start();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
