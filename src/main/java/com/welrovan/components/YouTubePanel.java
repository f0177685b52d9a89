/*
 * Paints a classpath image stretched to the panel's current size underneath its children; if
 * loading the image fails, the exception is swallowed and only the plain panel background is
 * painted.
 */
package com.welrovan.components;

import java.awt.Graphics;
import java.awt.Image;

import javax.imageio.ImageIO;
import javax.swing.JPanel;

public final class YouTubePanel extends JPanel {
	
	private Image image;
	
	public YouTubePanel() {
		try {
			image = ImageIO.read(getClass().getResource("/data/img/ytPic.png"));
		} catch (Exception e) {
		}
	}
	
	@Override
	protected final void paintComponent(final Graphics g) {
		super.paintComponent(g);
		if (this.image != null) {
			g.drawImage(image, 0, 0, getWidth(), getHeight(), this);			
		}
	}
	
}
