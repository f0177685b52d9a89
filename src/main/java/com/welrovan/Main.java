/*
 * Starts the launcher by setting Swing progress-bar and text-antialiasing options, then showing
 * the main window at a fixed 900 by 650 size centred on screen. It then starts two background
 * threads that keep the clock and the online-player count current. The window is held in a static
 * field so other components can reach it.
 */
package com.welrovan;

import com.welrovan.components.LauncherFrame;
import com.welrovan.updater.ClockUpdater;
import com.welrovan.updater.OnlineCountUpdater;

import java.awt.Color;
import java.awt.Dimension;
import java.io.File;

import javax.swing.UIManager;

public class Main {

    private static final Color darkest = new Color(30, 30, 30);
    public static final Color highlightColor = new Color(0xD69E30);
    private static final Color lightest = new Color(0xFFFFFF);

    /**
     * Ends with the separator so a file name can be appended directly.
     */
    public static final String userHomePath = System.getProperty("user.home") + File.separator;
    public static LauncherFrame frame;
    public static final Dimension windowSize = new Dimension(900, 650);

    public static void main(String[] args) {
        UIManager.put("ProgressBarUI", "javax.swing.plaf.basic.BasicProgressBarUI");
        System.setProperty("awt.useSystemAAFontSettings", "on");
        System.setProperty("swing.aatext", "true");
        frame = new LauncherFrame();
        frame.setVisible(true);
        frame.setSize(windowSize);
        frame.setLocationRelativeTo(null);
        new Thread(new ClockUpdater()).start();
        new Thread(new OnlineCountUpdater()).start();
    }


}
