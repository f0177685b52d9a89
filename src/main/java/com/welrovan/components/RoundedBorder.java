/*
 * Paints a black rounded outline for the progress bar, blackens the corners that fall outside that
 * outline, and reports fixed insets.
 */
package com.welrovan.components;

import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Insets;
import java.awt.RenderingHints;
import java.awt.geom.Area;
import java.awt.geom.Rectangle2D;
import java.awt.geom.RoundRectangle2D;

import javax.swing.border.AbstractBorder;

public final class RoundedBorder extends AbstractBorder {

	@Override
	public final void paintBorder(Component c, Graphics g, int x, int y, int width, int height) {

		// A copy of the Graphics is drawn on and then disposed, so the antialiasing hint and
		// colour do not carry over to the caller's Graphics.
		Graphics2D g2d = (Graphics2D) g.create();

		g2d.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);

		// For the 15 px tall bar the arcs are 20 px wide and 35 px high.
		RoundRectangle2D innerRect = new RoundRectangle2D.Float(x, y, width, height, height + 5, height + 20);

		Container parent = c.getParent();
		if (parent != null) {
			g2d.setColor(Color.BLACK);
			Area borderRegion = new Area(new Rectangle2D.Float(x, y, width, height));
			borderRegion.subtract(new Area(innerRect));
			g2d.fill(borderRegion);
		}

		g2d.setColor(Color.BLACK);
		g2d.draw(innerRect);

		g2d.dispose();

	}

	@Override
	public final Insets getBorderInsets(Component c) {

		return new Insets(3, 8, 2, 8);

	}

	/**
	 * This overload must report the same values as the one above: 3 top, 8 on each side, 2 bottom.
	 */
	@Override
	public final Insets getBorderInsets(Component c, Insets insets) {

		insets.right = insets.left = 8;
		insets.top = 3;
		insets.bottom = 2;

		return insets;

	}

}
