/*
 * A borderless, non-focusable button that darkens its background while the mouse is over it and
 * brightens it again when the mouse leaves, giving a hover highlight.
 */
package com.welrovan.components;

import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;

import javax.swing.Icon;
import javax.swing.JButton;

public final class HoverButton extends JButton implements MouseListener {

	public HoverButton(Icon icon)
    {
		super(icon);
		setBorderPainted(false);
		setFocusable(false);
		addMouseListener(this);
	}

	public final void mouseClicked(MouseEvent e) {}

	public final void mouseEntered(MouseEvent e) {
        setBackground(getBackground().darker());
	}

	public final void mouseExited(MouseEvent e) {
        setBackground(getBackground().brighter());
	}

	public final void mousePressed(MouseEvent e) {}

	public final void mouseReleased(MouseEvent e) {}
	
}
