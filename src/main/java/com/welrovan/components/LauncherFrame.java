/*
 * Builds the launcher's main window: an undecorated frame whose content pane is a background-image
 * label. Every label, button, progress bar and news entry is placed on it with hard-coded
 * setBounds coordinates, many derived from frameWidth and frameHeight. Each clickable button gets
 * its own ButtonListener, so the action command string alone picks its behaviour. Widgets that
 * other code updates later are kept in public static fields set during construction. The news
 * column reads newsTitles and newsTexts right after Utils.loadNewsFeed runs, and the two drag
 * listeners work together through the static dragStart point.
 */
package com.welrovan.components;

import com.welrovan.Main;
import com.welrovan.utils.Utils;

import java.awt.Color;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Point;

import javax.swing.BorderFactory;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JProgressBar;
import javax.swing.JTextArea;
import javax.swing.border.LineBorder;
import javax.swing.plaf.basic.BasicProgressBarUI;

/**
 * The main interface of the Client-Side Launcher.
 * 
 * @see com.welrovan.utils for essential launcher functions
 */

public final class LauncherFrame extends JFrame {
	
	/* Mouse-Drag coordinates */
	static Point dragStart;
	
	/* Frame Properties */
	private static int frameWidth = 900;
	/**
	 * Bottom-row widgets are placed as offsets from this height, so changing it moves the progress
	 * bar, status text and media buttons together; it does not resize the window, whose size comes
	 * from Main.windowSize.
	 */
	private static int frameHeight = 650;
	
	/* Launcher override elements */
	public static JProgressBar progressBar;
	/**
	 * These public static fields are assigned only in the constructor and stay null until a
	 * LauncherFrame is built; building a second frame overwrites them, so outside code reaches the
	 * most recently built frame's widgets.
	 */
	public static HoverButton launchButton;
	public static StyledLabel playersOnlineLabel;
	public static StyledLabel completedLabel;
	/**
	 * Private, unlike its neighbours, so its fixed "Online" text can only be changed from inside
	 * this class.
	 */
	private static StyledLabel serverStatusLabel;
	public static StyledLabel dateLabel;
	public static StyledLabel statusLabel;
	
	/**
	 * Four slots, one per news entry; addNewsPanels reads indexes 0 to 3 of both arrays, so each
	 * must keep at least four elements.
	 */
	public static String[] newsTitles = new String[4];
	public static String[] newsTexts = new String[4];
	
	/* Constructor */
	public LauncherFrame() {
		
		/* Frame Base Properties */
		setUndecorated(true);
		// The frame is undecorated, so this title is never drawn in a title bar.
		setTitle("Bethlehem 317");
		// JFrame forwards setLayout to its current content pane, which is replaced just below by
		// the background label; the absolute setBounds calls that follow rely on that label having
		// no layout manager.
		setLayout(null);
		
		/* Set border */
		getRootPane().setBorder(new LineBorder(Color.YELLOW.darker()));

		/* Set background */
		setContentPane(new JLabel(Utils.loadImageIcon("background.png")));
		
		/* Add version label */
		StyledLabel versionLabel = new StyledLabel("Version 1.0.0", 10);
		// The top strip at y 3 holds the version, status and date labels and the window controls;
		// it lies inside the 25 px band where WindowDragListener lets a press start a window drag.
		versionLabel.setBounds(120, 3, 65, 8);
		versionLabel.setForeground(Color.GRAY);
		add(versionLabel);
		
		/* Add server status label */
		serverStatusLabel = new StyledLabel("<html>Server Status: <font color='green'>Online</font></html>", 10);
		serverStatusLabel.setBounds(550, 3, 140, 8);
		serverStatusLabel.setForeground(Color.GRAY);
		add(serverStatusLabel);
		
		/* Add date label */
		dateLabel = new StyledLabel("DD-MM-YYYY | 00:00 AM", 10);
		dateLabel.setBounds(670, 3, 140, 8);
		dateLabel.setForeground(Color.GRAY);
		add(dateLabel);

		/* progress */
		completedLabel = new StyledLabel("<html><font color='green'>0%</font> "
				+ "<font color='gray'>COMPLETED</font></html>", 10);
		// Anchored to the bottom edge: 650 - 77 gives y 573, just above the progress bar row at y
		// 600.
		completedLabel.setBounds(569, frameHeight - 77, 105, 35);
		Font font = completedLabel.getFont();
		// ORing Font.BOLD into the current style keeps the label's existing family and size and
		// only adds bold.
		completedLabel.setFont(font.deriveFont(font.getStyle() | Font.BOLD));
		add(completedLabel);

		/* progress bar */
		progressBar = new JProgressBar();
		// Both overrides return the same grey for text drawn over the filled and unfilled parts of
		// the bar; they only take effect if string painting is turned on, and it is off just
		// below.
		progressBar.setUI(new BasicProgressBarUI() {
			@Override
			protected Color getSelectionBackground() { return new Color(0xA2A2A8); }
			@Override
			protected Color getSelectionForeground() { return new Color(0xA2A2A8); }
		});
		// Colour of the unfilled track; the filled portion uses Main.highlightColor, set next.
		progressBar.setBackground(new Color(0x543118));
		progressBar.setForeground(Main.highlightColor);
		progressBar.setStringPainted(false);
		// RoundedBorder insets the fill by 8 px left and right, 3 px top and 2 px bottom, and
		// paints black over the square corners.
		progressBar.setBorder(new RoundedBorder());
		// The bar is 900 - 260 = 640 px wide and runs from x 25 to 665, which leaves room for the
		// launch button at x 690; its top is at 650 - 50 = 600.
		progressBar.setBounds(25, frameHeight - 50, frameWidth - 260, 15);
		add(progressBar);
		
		/* Status label */ 
		statusLabel = new StyledLabel("Click Launch to play...", 10);
		// Top at y 566 and 50 px tall, so the label's vertically centred text lands around y 591,
		// just above the progress bar.
		statusLabel.setBounds(27, frameHeight - 84, 550, 50);
		statusLabel.setForeground(Color.GRAY);
		// Replaces the font set up in the StyledLabel constructor with a fixed 10 pt Verdana.
		statusLabel.setFont(new Font("Verdana", Font.PLAIN, 10));
		add(statusLabel);
		
		
		/* Add client copyright label */
		StyledLabel copyrightLabel = new StyledLabel("Copyright \ufffd 2019 Bethlehem317 RSPS "
				+ "| Terms & Conditions | Privacy Policy", 8);
		// Shares y 600 with the progress bar but is 50 px tall, so its centred text falls around y
		// 625, below the bar's 15 px height.
		copyrightLabel.setBounds(28, frameHeight - 50, 500, 50);
		copyrightLabel.setForeground(Color.GRAY);
		copyrightLabel.setFont(new Font("Verdana", Font.PLAIN, 8));
		add(copyrightLabel);
		
		/* Add continue button */
		HoverButton continueButton = new HoverButton(Utils.loadImageIcon("continueButton.png"));
		// ButtonListener receives this command string; the continue, pause and stop buttons differ
		// only in this string, their icons and their x position.
		continueButton.setActionCommand("continue");
		continueButton.setBorder(BorderFactory.createEmptyBorder());
		continueButton.addActionListener(new ButtonListener());
		continueButton.setContentAreaFilled(false);
		// The media buttons sit at y 613 (650 - 37), spaced 25 px apart at x 585, 610 and 635.
		continueButton.setBounds(585, frameHeight - 37, 34, 34);
		continueButton.setRolloverIcon(Utils.loadImageIcon("continueHover.png"));
		add(continueButton);
		
		
		/* Add pause button */
		HoverButton pauseButton = new HoverButton(Utils.loadImageIcon("pauseButton.png"));
		pauseButton.setActionCommand("pause");
		pauseButton.setBorder(BorderFactory.createEmptyBorder());
		pauseButton.addActionListener(new ButtonListener());
		pauseButton.setContentAreaFilled(false);
		pauseButton.setBounds(610, frameHeight - 37, 34, 34);
		pauseButton.setRolloverIcon(Utils.loadImageIcon("pauseHover.png"));
		add(pauseButton);
		
		
		/* Add stop button */
		HoverButton stopButton = new HoverButton(Utils.loadImageIcon("stopButton.png"));
		stopButton.setActionCommand("stop");
		stopButton.setBorder(BorderFactory.createEmptyBorder());
		stopButton.addActionListener(new ButtonListener());
		stopButton.setContentAreaFilled(false);
		stopButton.setBounds(635, frameHeight - 37, 34, 34);
		stopButton.setRolloverIcon(Utils.loadImageIcon("stopHover.png"));
		add(stopButton);
		
		/* Add launch button */
		launchButton = new HoverButton(Utils.loadImageIcon("launch.png"));
		// Kept in a public static field so code outside the frame can reach this button after
		// construction.
		launchButton.setActionCommand("launch");
		launchButton.setBorder(BorderFactory.createEmptyBorder());
		launchButton.addActionListener(new ButtonListener());
		launchButton.setContentAreaFilled(false);
		// 650 - 75 gives y 575; at 188 px wide the button ends at x 878, inside the 900 px frame.
		launchButton.setBounds(690, frameHeight - 75, 188, 70);
		launchButton.setRolloverIcon(Utils.loadImageIcon("launchHover.png"));
		add(launchButton);
		
		/* Add vote rewards title */
		StyledLabel rewardsTitle = new StyledLabel("VOTING REWARDS", 16);
		// The voting-rewards column keeps its text at x 620 and its item images at x 770, with one
		// reward row around y 150 and another around y 240.
		rewardsTitle.setBounds(655, 93, 250, 21);
		rewardsTitle.setForeground(new Color(0xB67325));
		rewardsTitle.setFont(new Font("", Font.BOLD, 16));
		add(rewardsTitle);
		
		/* Add vote once label */
		StyledLabel voteOnceLabel = new StyledLabel("Vote once for...", 12);
		// Each reward row pairs a 12 pt "Vote ... for" line with a 10 pt item name placed 13 px
		// below it.
		voteOnceLabel.setBounds(620, 150, 220, 40);
		voteOnceLabel.setForeground(new Color(0xDAA64E));
		// This font is reused for the vote-twice label below, and rewardFont is reused the same way.
		Font voteFont = new Font("", Font.BOLD, 12);
		voteOnceLabel.setFont(voteFont);
		add(voteOnceLabel);
		
		StyledLabel ultraBoxLabel = new StyledLabel("Ultra Legendary Mystery Box", 10);
		ultraBoxLabel.setBounds(620, 163, 220, 40);
		ultraBoxLabel.setForeground(new Color(0xA44740));
		Font rewardFont = new Font("", Font.BOLD, 10);
		ultraBoxLabel.setFont(rewardFont);
		add(ultraBoxLabel);
		
		/* Add vote twice label */
		StyledLabel voteTwiceLabel = new StyledLabel("Vote twice for...", 12);
		voteTwiceLabel.setBounds(620, 240, 220, 40);
		voteTwiceLabel.setForeground(new Color(0xDAA64E));
		voteTwiceLabel.setFont(voteFont);
		add(voteTwiceLabel);
		
		StyledLabel box2k19Label = new StyledLabel("2k19 Box", 10);
		box2k19Label.setBounds(620, 253, 220, 40);
		box2k19Label.setForeground(new Color(0xA44740));
		box2k19Label.setFont(rewardFont);
		add(box2k19Label);
		
		/* Add vote item showcases */
		HoverButton ultraBoxButton = new HoverButton(Utils.loadImageIcon("ultraLegBox.png"));
		ultraBoxButton.setBorder(BorderFactory.createEmptyBorder());
		ultraBoxButton.setContentAreaFilled(false);
		ultraBoxButton.setBounds(770, 120, 96, 83);
		add(ultraBoxButton);
		
		HoverButton box2k19Button = new HoverButton(Utils.loadImageIcon("2k19Box.png"));
		box2k19Button.setBorder(BorderFactory.createEmptyBorder());
		box2k19Button.setContentAreaFilled(false);
		box2k19Button.setBounds(770, 230, 96, 83);
		add(box2k19Button);
		
		
		/* Add vote now button */
		HoverButton voteNowButton = new HoverButton(Utils.loadImageIcon("voteNow.png"));
		// Sends the same "vote" command as the vote button in the top navigation row, so both get
		// the same handling in ButtonListener.
		voteNowButton.setActionCommand("vote");
		voteNowButton.setBorder(BorderFactory.createEmptyBorder());
		voteNowButton.addActionListener(new ButtonListener());
		voteNowButton.setContentAreaFilled(false);
		voteNowButton.setBounds(675, 320, 116, 34);
		voteNowButton.setRolloverIcon(Utils.loadImageIcon("voteNowHover.png"));
		add(voteNowButton);
		
		YouTubePanel ytPanel = new YouTubePanel();
		// GridBagLayout with default constraints centres the single play button in the 282 x 155
		// panel, so the layout, not the button's own setBounds, sets its position when the panel
		// is laid out.
		ytPanel.setLayout(new GridBagLayout());
		ytPanel.setBounds(588, 391, 282, 155);
		
		HoverButton ytButton = new HoverButton(Utils.loadImageIcon("playVid.png"));
		ytButton.setActionCommand("ytVid");
		ytButton.setBorder(BorderFactory.createEmptyBorder());
		ytButton.addActionListener(new ButtonListener());
		ytButton.setContentAreaFilled(false);
		ytButton.setBounds(697, 433, 74, 53);
		ytButton.setRolloverIcon(Utils.loadImageIcon("playVidHover.png"));
		ytPanel.add(ytButton, new GridBagConstraints());
		
		// The play button is added to the panel rather than the frame, so it is painted on top of
		// the thumbnail that YouTubePanel.paintComponent draws.
		add(ytPanel);
		
		/* Add home button */
		HoverButton homeButton = new HoverButton(Utils.loadImageIcon("home.png"));
		// The navigation row at y 25 runs left to right from x 95 to 790; the forums and discord
		// buttons send the same commands as the matching quick links further down.
		homeButton.setActionCommand("home");
		homeButton.setBorder(BorderFactory.createEmptyBorder());
		homeButton.addActionListener(new ButtonListener());
		homeButton.setContentAreaFilled(false);
		homeButton.setBounds(95, 25, 69, 38);
		homeButton.setRolloverIcon(Utils.loadImageIcon("homeHover.png"));
		add(homeButton);
		
		/* Add forums button */
		HoverButton forumButton = new HoverButton(Utils.loadImageIcon("forums.png"));
		forumButton.setActionCommand("forums");
		forumButton.setBorder(BorderFactory.createEmptyBorder());
		forumButton.addActionListener(new ButtonListener());
		forumButton.setContentAreaFilled(false);
		forumButton.setBounds(186, 25, 89, 38);
		forumButton.setRolloverIcon(Utils.loadImageIcon("forumsHover.png"));
		add(forumButton);
		
		/* Add vote button */
		HoverButton voteButton = new HoverButton(Utils.loadImageIcon("vote.png"));
		voteButton.setActionCommand("vote");
		voteButton.setBorder(BorderFactory.createEmptyBorder());
		voteButton.addActionListener(new ButtonListener());
		voteButton.setContentAreaFilled(false);
		voteButton.setBounds(303, 25, 63, 38);
		voteButton.setRolloverIcon(Utils.loadImageIcon("voteHover.png"));
		add(voteButton);
		
		/* Add store button */
		HoverButton storeButton = new HoverButton(Utils.loadImageIcon("store.png"));
		storeButton.setActionCommand("store");
		storeButton.setBorder(BorderFactory.createEmptyBorder());
		storeButton.addActionListener(new ButtonListener());
		storeButton.setContentAreaFilled(false);
		storeButton.setBounds(391, 25, 72, 38);
		storeButton.setRolloverIcon(Utils.loadImageIcon("storeHover.png"));
		add(storeButton);
		
		/* Add hiscores button */
		HoverButton hiscoresButton = new HoverButton(Utils.loadImageIcon("hiscores.png"));
		hiscoresButton.setActionCommand("hiscores");
		hiscoresButton.setBorder(BorderFactory.createEmptyBorder());
		hiscoresButton.addActionListener(new ButtonListener());
		hiscoresButton.setContentAreaFilled(false);
		hiscoresButton.setBounds(488, 25, 102, 38);
		hiscoresButton.setRolloverIcon(Utils.loadImageIcon("hiscoresHover.png"));
		add(hiscoresButton);
		
		/* Add discord button */
		HoverButton discordButton = new HoverButton(Utils.loadImageIcon("discord.png"));
		discordButton.setActionCommand("discord");
		discordButton.setBorder(BorderFactory.createEmptyBorder());
		discordButton.addActionListener(new ButtonListener());
		discordButton.setContentAreaFilled(false);
		discordButton.setBounds(615, 25, 96, 38);
		discordButton.setRolloverIcon(Utils.loadImageIcon("discordHover.png"));
		add(discordButton);
		
		/* Add wiki button */
		HoverButton wikiButton = new HoverButton(Utils.loadImageIcon("wiki.png"));
		wikiButton.setActionCommand("wiki");
		wikiButton.setBorder(BorderFactory.createEmptyBorder());
		wikiButton.addActionListener(new ButtonListener());
		wikiButton.setContentAreaFilled(false);
		wikiButton.setBounds(736, 25, 54, 38);
		wikiButton.setRolloverIcon(Utils.loadImageIcon("wikiHover.png"));
		add(wikiButton);
		
		/* Add players online icon */
		HoverButton playersOnlineIcon = new HoverButton(Utils.loadImageIcon("playersOnline.png"));
		// No listener is attached; this button only shows the icon beside the player count.
		playersOnlineIcon.setBorder(BorderFactory.createEmptyBorder());
		playersOnlineIcon.setContentAreaFilled(false);
		// The count label starts right after the 16 px icon (848 + 16 = 864) and is 30 px wide, so
		// a three-digit count shows in full and the label ends at 894, inside the window.
		playersOnlineIcon.setBounds(848, 35, 16, 20);
		add(playersOnlineIcon);
		
		/* Add players online label */
		playersOnlineLabel = new StyledLabel("10", 13);
		playersOnlineLabel.setBounds(864, 35, 30, 20);
		playersOnlineLabel.setForeground(new Color(0x9DD404));
		add(playersOnlineLabel);
		
		/* Add minimize button */
		HoverButton minimizeButton = new HoverButton(Utils.loadImageIcon("minimizeButton.png"));
		minimizeButton.setActionCommand("minimize");
		minimizeButton.setBorder(BorderFactory.createEmptyBorder());
		minimizeButton.addActionListener(new ButtonListener());
		minimizeButton.setContentAreaFilled(false);
		// The window controls sit 15 px apart at x 850, 865 and 880 (900 minus 50, 35 and 20), so
		// the close button ends at x 895, 5 px from the right edge.
		minimizeButton.setBounds(frameWidth - 50, 3, 15, 15);
		minimizeButton.setRolloverIcon(Utils.loadImageIcon("minimizeHover.png"));
		add(minimizeButton);

		/* Add settings button */
		HoverButton settingsButton = new HoverButton(Utils.loadImageIcon("settingsButton.png"));
		settingsButton.setActionCommand("settings");
		settingsButton.setBorder(BorderFactory.createEmptyBorder());
		settingsButton.addActionListener(new ButtonListener());
		settingsButton.setContentAreaFilled(false);
		settingsButton.setBounds(frameWidth - 35, 3, 15, 15);
		settingsButton.setRolloverIcon(Utils.loadImageIcon("settingsHover.png"));
		add(settingsButton);

		/* Add close button */
		HoverButton closeButton = new HoverButton(Utils.loadImageIcon("xButton.png"));
		closeButton.setActionCommand("x");
		closeButton.setBorder(BorderFactory.createEmptyBorder());
		closeButton.addActionListener(new ButtonListener());
		closeButton.setContentAreaFilled(false);
		closeButton.setBounds(frameWidth - 20, 3, 15, 15);
		closeButton.setRolloverIcon(Utils.loadImageIcon("xHover.png"));
		add(closeButton);

		/* Add quick title */
		StyledLabel quickLabel = new StyledLabel("QUICK", 20);
		// QUICK and LINKS are two stacked labels that form one heading; the four quick-link icons
		// are arranged in a square around it at x 50 and about x 160.
		quickLabel.setBounds(85, 99, 80, 21);
		quickLabel.setForeground(new Color(0xB67325));
		Font quickFont = quickLabel.getFont();
		quickLabel.setFont(quickFont.deriveFont(quickFont.getStyle() | Font.BOLD));
		add(quickLabel);

		/* Add links title */
		StyledLabel linksLabel = new StyledLabel("LINKS", 20);
		linksLabel.setBounds(88, 124, 80, 21);
		linksLabel.setForeground(new Color(0xB67325));
		Font linksFont = linksLabel.getFont();
		linksLabel.setFont(linksFont.deriveFont(linksFont.getStyle() | Font.BOLD));
		add(linksLabel);

		/* Add forums quick link */
		HoverButton forumsQuickButton = new HoverButton(Utils.loadImageIcon("forumsQuickLink.png"));
		// Sends the same "forums" command as the forums button in the navigation row, so both act
		// the same in ButtonListener.
		forumsQuickButton.setActionCommand("forums");
		forumsQuickButton.setBorder(BorderFactory.createEmptyBorder());
		forumsQuickButton.addActionListener(new ButtonListener());
		forumsQuickButton.setContentAreaFilled(false);
		forumsQuickButton.setBounds(50, 95, 25, 25);
		forumsQuickButton.setRolloverIcon(Utils.loadImageIcon("forumsQuickLinkHover.png"));
		add(forumsQuickButton);
		
		/* Add youtube quick link */
		HoverButton ytQuickButton = new HoverButton(Utils.loadImageIcon("ytQuickLink.png"));
		ytQuickButton.setActionCommand("yt");
		ytQuickButton.setBorder(BorderFactory.createEmptyBorder());
		ytQuickButton.addActionListener(new ButtonListener());
		ytQuickButton.setContentAreaFilled(false);
		ytQuickButton.setBounds(50, 135, 25, 17);
		ytQuickButton.setRolloverIcon(Utils.loadImageIcon("ytQuickLinkHover.png"));
		add(ytQuickButton);
		
		/* Add discord quick link */
		HoverButton discordQuickButton = new HoverButton(Utils.loadImageIcon("discordQuickLink.png"));
		discordQuickButton.setActionCommand("discord");
		discordQuickButton.setBorder(BorderFactory.createEmptyBorder());
		discordQuickButton.addActionListener(new ButtonListener());
		discordQuickButton.setContentAreaFilled(false);
		discordQuickButton.setBounds(159, 95, 29, 20);
		discordQuickButton.setRolloverIcon(Utils.loadImageIcon("discordQuickLinkHover.png"));
		add(discordQuickButton);
		
		/* Add facebook quick link */
		HoverButton fbQuickButton = new HoverButton(Utils.loadImageIcon("fbQuickLink.png"));
		fbQuickButton.setActionCommand("fb");
		fbQuickButton.setBorder(BorderFactory.createEmptyBorder());
		fbQuickButton.addActionListener(new ButtonListener());
		fbQuickButton.setContentAreaFilled(false);
		fbQuickButton.setBounds(162, 132, 21, 21);
		fbQuickButton.setRolloverIcon(Utils.loadImageIcon("fbQuickLinkHover.png"));
		add(fbQuickButton);

		/* Add title */
		StyledLabel serverMessageLabel = new StyledLabel("SERVER MESSAGE", 11);
		serverMessageLabel.setBounds(273, 96, 250, 16);
		serverMessageLabel.setForeground(new Color(0xDAA64E));
		Font serverTitleFont = serverMessageLabel.getFont();
		serverMessageLabel.setFont(serverTitleFont.deriveFont(serverTitleFont.getStyle() | Font.BOLD));
		add(serverMessageLabel);

		/* Add server message */
		StyledLabel serverMessageTextLabel = new StyledLabel(Utils.fetchAnnouncement(), 9);
		serverMessageTextLabel.setBounds(273, 104, 300, 50);
		serverMessageTextLabel.setForeground(Color.GRAY.brighter());
		Font serverMessageFont = serverMessageTextLabel.getFont();
		serverMessageTextLabel.setFont(serverMessageFont.deriveFont(serverMessageFont.getStyle() | Font.BOLD));
		add(serverMessageTextLabel);
		
		addNewsPanels();

		// Both listeners are registered on the frame and share the static dragStart point: the
		// press handler records it and the drag handler reads it, relying on a press always
		// arriving before any drag in the same gesture.
		addMouseListener(new DragStartListener(this));
		addMouseMotionListener(new WindowDragListener(this));
		
		// pack sizes the window to Main.windowSize; WindowDragListener reads this preferred width
		// as the width of the drag band, and the fixed positions above are laid out for a 900 x
		// 650 area.
		setPreferredSize(Main.windowSize);
		pack();

	}

	
	/* Entire News Layout Section */
	private void addNewsPanels() {

		// Runs first because the widgets below read newsTitles and newsTexts straight away; the
		// labels keep whatever strings the arrays hold at this moment, and later changes to the
		// arrays do not update them.
		Utils.loadNewsFeed();

		// Each news entry takes a 91 px band: titles at y 194, 285, 376 and 467, each with its
		// text area 24 px lower.
		StyledLabel firstPostTitle = new StyledLabel(newsTitles[0], 10);
		firstPostTitle.setBounds(100, 194, 250, 19);
		firstPostTitle.setForeground(new Color(0xA44740));
		// This bold title font is derived once here and reused for the other three titles.
		Font font = firstPostTitle.getFont();
		firstPostTitle.setFont(font.deriveFont(font.getStyle() | Font.BOLD));
		add(firstPostTitle);

		// A JTextArea is used for its word wrapping; it is read-only and non-opaque, so the
		// background image shows through and the black background colour is never filled in.
		JTextArea text0 = new JTextArea(newsTexts[0]);
		// The area is 38 px tall, so any text beyond that height is clipped, with the read-more
		// button placed at its right.
		text0.setBounds(100, 218, 380, 38);
		text0.setLineWrap(true);
		text0.setEditable(false);
		text0.setWrapStyleWord(true);
		text0.setForeground(new Color(0xB18D3C));
		text0.setOpaque(false);
		text0.setBackground(new Color(0, 0, 0));
		Font newsTextFont = new Font("", Font.PLAIN, 9);
		text0.setFont(newsTextFont);
		add(text0);

		StyledLabel secondPostTitle = new StyledLabel(newsTitles[1], 10);
		secondPostTitle.setBounds(100, 285, 250, 19);
		secondPostTitle.setForeground(new Color(0xA44740));
		secondPostTitle.setFont(font.deriveFont(font.getStyle() | Font.BOLD));
		add(secondPostTitle);

		JTextArea text1 = new JTextArea(newsTexts[1]);
		text1.setBounds(100, 309, 380, 38);
		text1.setLineWrap(true);
		text1.setEditable(false);
		text1.setWrapStyleWord(true);
		text1.setForeground(new Color(0xB18D3C));
		text1.setOpaque(false);
		text1.setBackground(new Color(0, 0, 0));
		text1.setFont(newsTextFont);
		add(text1);

		StyledLabel thirdPostTitle = new StyledLabel(newsTitles[2], 10);
		thirdPostTitle.setBounds(100, 376, 250, 19);
		thirdPostTitle.setForeground(new Color(0xA44740));
		thirdPostTitle.setFont(font.deriveFont(font.getStyle() | Font.BOLD));
		add(thirdPostTitle);

		JTextArea text2 = new JTextArea(newsTexts[2]);
		text2.setBounds(100, 400, 380, 38);
		text2.setLineWrap(true);
		text2.setEditable(false);
		text2.setWrapStyleWord(true);
		text2.setForeground(new Color(0xB18D3C));
		text2.setOpaque(false);
		text2.setBackground(new Color(0, 0, 0));
		text2.setFont(newsTextFont);
		add(text2);

		StyledLabel fourthPostTitle = new StyledLabel(newsTitles[3], 10);
		fourthPostTitle.setBounds(100, 467, 250, 19);
		fourthPostTitle.setForeground(new Color(0xA44740));
		fourthPostTitle.setFont(font.deriveFont(font.getStyle() | Font.BOLD));
		add(fourthPostTitle);

		JTextArea text3 = new JTextArea(newsTexts[3]);
		text3.setBounds(100, 491, 380, 38);
		text3.setLineWrap(true);
		text3.setEditable(false);
		text3.setWrapStyleWord(true);
		text3.setForeground(new Color(0xB18D3C));
		text3.setOpaque(false);
		text3.setBackground(new Color(0, 0, 0));
		text3.setFont(newsTextFont);
		add(text3);

		// Four read-more buttons, one per entry, at y 243 + 91i (243, 334, 425 and 516), level
		// with the lower part of each text area; all of them send "readMore", so the command alone
		// does not identify which entry was clicked.
		for (int i = 0; i <= 3; i++) {
			/* Add read more buttons */
			HoverButton readMoreButton = new HoverButton(Utils.loadImageIcon("readMore.png"));
			readMoreButton.setActionCommand("readMore");
			readMoreButton.setBorder(BorderFactory.createEmptyBorder());
			readMoreButton.addActionListener(new ButtonListener());
			readMoreButton.setContentAreaFilled(false);
			readMoreButton.setBounds(480, 243 + (i * 91), 63, 12);
			readMoreButton.setRolloverIcon(Utils.loadImageIcon("readMoreHover.png"));
			add(readMoreButton);
		}
		
		// Four decorative icons, one left of each entry at y 200 + 91i, with no listener attached.
		for (int i = 0; i <= 3; i++) {
			/* Add updates icons */
			HoverButton updatesIcon = new HoverButton(Utils.loadImageIcon("updatesIcon.png"));
			updatesIcon.setBorder(BorderFactory.createEmptyBorder());
			updatesIcon.setContentAreaFilled(false);
			updatesIcon.setBounds(35, 200 + (i * 91), 55, 55);
			add(updatesIcon);
		}
	}

}
