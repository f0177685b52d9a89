/*
 * End-to-end tests of the launcher. Before all tests, the setup writes the site's text files under
 * target/site, starts a website process that serves them and runs Main.main once. Every test
 * therefore shares one window and the static LauncherFrame and ButtonListener state, which each
 * test resets or restores. Tests press buttons by their action command through click, observe
 * results through the progress bar, labels, the client jar and client.log, and poll with await
 * because downloads and launches happen on other threads.
 */
package com.welrovan;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.welrovan.components.ButtonListener;
import com.welrovan.components.LauncherFrame;
import com.welrovan.updater.OnlineCountUpdater;

import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Frame;
import java.awt.Point;
import java.awt.event.MouseEvent;
import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Random;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BooleanSupplier;

import javax.swing.AbstractButton;
import javax.swing.JLabel;
import javax.swing.SwingUtilities;
import javax.swing.event.ChangeListener;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/**
 * Runs the launcher as Main starts it, against the stand-in website (stubs/Website.java) serving a
 * folder of this test's own under target/, with the settings that pom.xml gives the test JVM.
 */
class LauncherTest {

    /**
     * Ten lines make five title/text pairs. The launcher keeps only four, so the fifth pair checks
     * the cut-off.
     */
    static final String[] NEWS = {"Newest post", "First text", "Second post", "Second text",
            "Third post", "Third text", "Fourth post", "Fourth text", "Fifth post", "Too old to show"};

    /**
     * The website process. One test stops it and starts it again, so it is reassigned.
     */
    static Process website;
    static Path site = Paths.get("target", "site");
    static Path clientJar = Paths.get(Main.userHomePath, "GameServerClient.jar");
    /**
     * The client writes this file when it starts, so its existence proves a launch happened.
     */
    static Path clientLog = Paths.get(Main.userHomePath, "client.log");
    /**
     * The download jar's bytes as they were after the website last started, used as the reference
     * for downloaded or preinstalled jars.
     */
    static byte[] served;
    /**
     * Kept so that recordProgress can remove the previous test's listener; otherwise old listeners
     * would go on recording and clicking.
     */
    static ChangeListener progressListener;

    @BeforeAll
    static void startLauncher() throws Exception {
        // The site folders must exist before write puts files there, and the user home folder must
        // exist before the launcher saves the jar.
        Files.createDirectories(site.resolve("client"));
        Files.createDirectories(Paths.get(Main.userHomePath));
        write("client/online.txt", "150");
        write("client/announcement.txt", "Test message from the website");
        write("client/news.txt", String.join("\n", NEWS));
        startWebsite();
        // Runs after the website is up so that the launcher's first fetches find the files.
        Main.main(new String[0]);
    }

    static void startWebsite() throws Exception {
        // Runs the website source file directly, passing the site folder as its argument; error
        // output is merged so one reader sees every line.
        website = new ProcessBuilder(System.getProperty("java.home") + "/bin/java", "stubs/Website.java", site.toString())
                .redirectErrorStream(true).start();
        BufferedReader out = new BufferedReader(new InputStreamReader(website.getInputStream()));
        // Blocks until the ready line appears so that no request is sent before the server
        // listens.
        for (String line = ""; !line.startsWith("Website stand-in serving"); line = out.readLine()) {
            assertTrue(line != null, "the website stand-in did not start");
        }
        // Read only after the start because the website packs this jar again each time it starts.
        served = Files.readAllBytes(site.resolve("download/GameServerClient.jar"));
    }

    @AfterAll
    static void stopWebsite() {
        website.destroy();
    }

    @BeforeEach
    void noClient() throws Exception {
        // Cleared so that a test can tell whether its launch created a downloader.
        ButtonListener.downloader = null;
        // Launching an up-to-date client leaves the button without its command, as the launcher does.
        LauncherFrame.launchButton.setActionCommand("launch");
        // Each test starts without a client or log, so it decides for itself whether a jar exists.
        Files.deleteIfExists(clientJar);
        Files.deleteIfExists(clientLog);
    }

    @Test
    void windowShowsWebsiteTextsCountAndClock() throws Exception {
        assertTrue(Main.frame.isShowing());
        assertEquals(900, Main.frame.getWidth());
        List<String> texts = labelTexts(Main.frame.getContentPane());
        assertTrue(texts.contains("Test message from the website"), texts.toString());
        // The first four pairs are shown: titles as labels, texts in newsTexts.
        for (int i = 0; i < 4; i++) {
            assertTrue(texts.contains(NEWS[2 * i]), NEWS[2 * i]);
            assertEquals(NEWS[2 * i + 1], LauncherFrame.newsTexts[i]);
        }
        assertFalse(texts.contains("Fifth post"));
        await(() -> LauncherFrame.playersOnlineLabel.getText().equals("150"), "players online");
        JLabel count = LauncherFrame.playersOnlineLabel;
        // The label must be at least as wide as its preferred size, so "150" is not shortened with
        // an ellipsis.
        assertTrue(count.getPreferredSize().width <= count.getWidth(), "a three-digit count is cut short");
        assertTrue(count.getX() + count.getWidth() <= 900);
        String today = new SimpleDateFormat("dd-MM-yyyy | ").format(new Date());
        // The | is escaped because it means alternation in a regex, and the time part must look
        // like 07:42 PM.
        await(() -> LauncherFrame.dateLabel.getText().matches(today.replace("|", "\\|") + "\\d\\d:\\d\\d [AP]M"), "clock");
    }

    @Test
    void onlineCountIsReadAgainAndFallsBackTo10() throws Exception {
        // A separate updater thread, made a daemon so that it cannot keep the JVM alive after the
        // tests.
        Thread updater = new Thread(new OnlineCountUpdater());
        updater.setDaemon(true);
        // Cleared so the first await can only pass after a read sets the count again.
        LauncherFrame.playersOnlineLabel.setText("");
        updater.start();
        await(() -> LauncherFrame.playersOnlineLabel.getText().equals("150"), "first count");
        // A value that is not a number should make the label fall back to 10.
        write("client/online.txt", "no number");
        try {
            // Cuts the updater's minute of sleep short, so that it reads the file again now.
            updater.interrupt();
            await(() -> LauncherFrame.playersOnlineLabel.getText().equals("10"), "fallback count");
        } finally {
            // Restored so later tests and the launcher's own updater read 150 again.
            write("client/online.txt", "150");
        }
    }

    @Test
    void launchWithoutClientDownloadsAndStartsIt() throws Exception {
        // An empty reference means the listener only records and never clicks.
        List<Integer> values = recordProgress(new AtomicReference<String>());
        click("launch");
        await(() -> Files.exists(clientLog), "client started");
        // These tests expect state 2 after a finished download, 1 when paused and 3 when stopped.
        assertEquals(2, ButtonListener.downloader.getState());
        assertEquals(100, (int) values.stream().max(Integer::compare).get());
        // The label's text carries markup, so the percent sign sits between > and <.
        assertTrue(LauncherFrame.completedLabel.getText().contains(">100%<"));
        assertArrayEquals(served, Files.readAllBytes(clientJar));
    }

    @Test
    void launchWithUpToDateClientStartsItWithoutDownload() throws Exception {
        // Installs exactly the served bytes, so the launcher has nothing to download.
        Files.write(clientJar, served);
        click("launch");
        await(() -> Files.exists(clientLog), "client started");
        await(() -> LauncherFrame.statusLabel.getText().equals("Now Launching Game Server!"), "status");
        assertNull(ButtonListener.downloader);
    }

    @Test
    void launchWithClientWhileWebsiteIsDownStartsIt() throws Exception {
        Files.write(clientJar, served);
        // Waits for the process to end so that the port is closed before the click.
        website.destroy();
        website.waitFor();
        try {
            click("launch");
            await(() -> Files.exists(clientLog), "client started");
            assertArrayEquals(served, Files.readAllBytes(clientJar));
        } finally {
            // Restarting also refreshes served, so later tests compare against the current jar.
            startWebsite();
        }
    }

    @Test
    void pauseContinueAndStopDownload() throws Exception {
        // 2 << 20 is 2,097,152 random bytes, enough that progress passes 2% well before the end so
        // pause can be clicked mid-download. The fixed seed gives the same bytes on every run.
        byte[] big = new byte[2 << 20];
        new Random(1).nextBytes(big);
        Files.write(site.resolve("download/GameServerClient.jar"), big);
        try {
            // When progress first reaches 2%, the listener clicks pause.
            AtomicReference<String> next = new AtomicReference<String>("pause");
            List<Integer> values = recordProgress(next);
            click("launch");
            await(() -> ButtonListener.downloader != null && ButtonListener.downloader.getState() == 1, "paused");
            assertEquals("Paused download...", LauncherFrame.statusLabel.getText());
            // Lets the paused download's thread end before continue starts another.
            Thread.sleep(300);
            // Only values recorded after continue count from here on.
            values.clear();
            // The listener now clicks stop once progress reaches 2% again.
            next.set("stop");
            click("continue");
            await(() -> ButtonListener.downloader.getState() == 3, "stopped");
            assertEquals("Cancelled Download...", LauncherFrame.statusLabel.getText());
            // A first value under 2 means continue started counting again from zero.
            assertTrue(values.get(0) < 2, "the count after continue went on from before the pause: " + values);
            assertFalse(Files.exists(clientJar));
            // Stopping must put the button back to its launch command.
            assertEquals("launch", LauncherFrame.launchButton.getActionCommand());
        } finally {
            // Puts back the normal jar for the tests that follow.
            Files.write(site.resolve("download/GameServerClient.jar"), served);
        }
    }

    @Test
    void linkButtonOpensBrowser() throws Exception {
        // The test JVM's settings point this variable at the file where the browser command writes
        // each URL it receives.
        Path log = Paths.get(System.getenv("BROWSER_LOG"));
        Files.deleteIfExists(log);
        click("forums");
        await(() -> Files.exists(log), "browser log");
        // The first click writes exactly one URL line; the second is appended, so only the file's
        // ending is checked.
        await(() -> read(log).equals("https://forums.game-server.example/\n"), "forums URL");
        click("hiscores");
        await(() -> read(log).endsWith("\nhttps://game-server.example/hiscores/\n"), "hiscores URL");
    }

    @Test
    void windowDragsFromRightOfTopStripAndMinimizes() throws Exception {
        // Runs on the event thread so the location is read only after both events are handled.
        SwingUtilities.invokeAndWait(() -> {
            Main.frame.setLocation(100, 100);
            Main.frame.dispatchEvent(new MouseEvent(Main.frame, MouseEvent.MOUSE_PRESSED, 0,
                    MouseEvent.BUTTON1_DOWN_MASK, 750, 20, 1, false, MouseEvent.BUTTON1));
            Main.frame.dispatchEvent(new MouseEvent(Main.frame, MouseEvent.MOUSE_DRAGGED, 0,
                    MouseEvent.BUTTON1_DOWN_MASK, 780, 30, 1, false, MouseEvent.BUTTON1));
        });
        // Pressing at (750, 20) and dragging to (780, 30) moves the window by (30, 10), so 100,100
        // becomes 130,110.
        assertEquals(new Point(130, 110), Main.frame.getLocation());
        click("minimize");
        assertEquals(Frame.ICONIFIED, Main.frame.getState());
        // Restored because later tests use the same window.
        SwingUtilities.invokeAndWait(() -> Main.frame.setState(Frame.NORMAL));
    }

    @Test
    void styledLabelDarkensOnHover() throws Exception {
        JLabel label = LauncherFrame.statusLabel;
        Color before = label.getForeground();
        SwingUtilities.invokeAndWait(() -> label.dispatchEvent(
                new MouseEvent(label, MouseEvent.MOUSE_ENTERED, 0, 0, 5, 5, 0, false)));
        assertEquals(before.darker(), label.getForeground());
    }

    /* Records each value of the progress bar; at 2% or more it clicks the command in next, once. */
    static List<Integer> recordProgress(AtomicReference<String> next) {
        // A copy-on-write list, because the listener adds values on whatever thread changes the
        // bar while the test thread reads them.
        List<Integer> values = new CopyOnWriteArrayList<Integer>();
        LauncherFrame.progressBar.removeChangeListener(progressListener);
        progressListener = event -> {
            values.add(LauncherFrame.progressBar.getValue());
            // getAndSet(null) hands the command out once: with "pause" the first value of 2 or
            // more returns "pause", and every later change returns null.
            String command = LauncherFrame.progressBar.getValue() >= 2 ? next.getAndSet(null) : null;
            if (command != null) {
                click(command);
            }
        };
        LauncherFrame.progressBar.addChangeListener(progressListener);
        return values;
    }

    static void click(String command) {
        // If no button has this command, button returns null and the method reference below throws
        // a NullPointerException.
        AbstractButton button = button(Main.frame.getContentPane(), command);
        try {
            SwingUtilities.invokeAndWait(button::doClick);
        } catch (Exception e) {
            // Wrapping the checked exceptions lets click be called from the listener lambda.
            throw new IllegalStateException(e);
        }
    }

    /**
     * Searches depth first and returns the first match in component order, or null if none
     * matches.
     */
    static AbstractButton button(Container parent, String command) {
        for (Component child : parent.getComponents()) {
            if (child instanceof AbstractButton && command.equals(((AbstractButton) child).getActionCommand())) {
                return (AbstractButton) child;
            }
            AbstractButton inside = child instanceof Container ? button((Container) child, command) : null;
            if (inside != null) {
                return inside;
            }
        }
        return null;
    }

    /**
     * Only direct children are checked, so labels nested inside panels are not listed.
     */
    static List<String> labelTexts(Container parent) {
        List<String> texts = new ArrayList<String>();
        for (Component child : parent.getComponents()) {
            if (child instanceof JLabel) {
                texts.add(((JLabel) child).getText());
            }
        }
        return texts;
    }

    static void await(BooleanSupplier condition, String what) throws InterruptedException {
        // The condition is checked before each 50 ms sleep, so a condition that already holds
        // returns at once; after 30 seconds the assertion fails with the given name.
        for (long end = System.currentTimeMillis() + 30000; !condition.getAsBoolean(); Thread.sleep(50)) {
            assertTrue(System.currentTimeMillis() < end, "timed out waiting for " + what);
        }
    }

    static void write(String name, String text) throws Exception {
        // The website reads from this folder on each request, so the new text is served from the
        // next request on.
        Files.write(site.resolve(name), text.getBytes(StandardCharsets.UTF_8));
    }

    static String read(Path file) {
        try {
            return new String(Files.readAllBytes(file), StandardCharsets.UTF_8);
        } catch (Exception e) {
            // A missing or half-written file reads as "", so await keeps polling instead of
            // failing.
            return "";
        }
    }
}
