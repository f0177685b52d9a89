package com.welrovan.components;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

/**
 * MouseListener that captures mouse-press coordinates for later window-drag
 * movement. 
 * @see com.welrovan.components.LauncherFrame
 *
 */
final class DragStartListener extends MouseAdapter {

	/* The launcher frame */
	private LauncherFrame frame;

	DragStartListener(final LauncherFrame frame) {
		this.frame = frame;
	}

	@Override
	public final void mousePressed(final MouseEvent e) {
		// The press point, in frame coordinates, is stored statically for WindowDragListener and
		// replaced on every press.
		LauncherFrame.dragStart = e.getPoint();
		frame.getComponentAt(LauncherFrame.dragStart);
		System.out.println(LauncherFrame.dragStart.getX() + ", " + 
				LauncherFrame.dragStart.getY());
	}

}
