package com.welrovan.components;

import com.welrovan.Main;
import com.welrovan.utils.Utils;

import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;

import javax.swing.JLabel;

/**
 * Apply various effects to a JLabel, such as change-color on mouse-hover.
 *
 */

public final class StyledLabel extends JLabel implements MouseListener {

	/**
	 * Label constructor
	 * @param text  - The label text
	 * @param size  - The text size
	 */
	public StyledLabel(final String text, final int size) {
		super(text);
		// This is the default color. Callers set their own foreground after construction.
		setForeground(Main.highlightColor);
		Utils.loadFont(this, "OpenSans-Light.ttf", size);
		addMouseListener(this);
	}

	@Override
	public final void mouseClicked(final MouseEvent e) {
	}

	@Override
	public final void mouseEntered(final MouseEvent e) {
		setForeground(getForeground().darker());
	}

	@Override
	public final void mouseExited(final MouseEvent e) {
		setForeground(getForeground().brighter());
	}

	@Override
	public final void mousePressed(final MouseEvent e) {
	}

	@Override
	public final void mouseReleased(final MouseEvent e) {
	}

}
