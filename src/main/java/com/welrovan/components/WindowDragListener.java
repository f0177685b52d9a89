package com.welrovan.components;

import java.awt.event.MouseEvent;
import java.awt.event.MouseMotionAdapter;

/**
 * Mouse motion listener that moves the frame while dragging.  The frame only moves
 * when the drag started within the frame's top 25 pixels.
 * @see com.welrovan.components.LauncherFrame
 *
 */
final class WindowDragListener extends MouseMotionAdapter {

	private LauncherFrame frame;

	WindowDragListener(final LauncherFrame frame) {
		this.frame = frame;
	}

	@Override
	public final void mouseDragged(final MouseEvent e) {
		int x = LauncherFrame.dragStart.x, y = LauncherFrame.dragStart.y;
		// Only drags that began in the top 25 px strip move the window.
		if (x >= 0 && x <= frame.getPreferredSize().getWidth() && y >= 0 && y <= 25) {
			int deltaX, deltaY, newX, newY, curX = frame.getLocation().x, curY = frame.getLocation().y;
			// curX cancels out, leaving e.getX() - dragStart.x. Pressed at x 100 and dragged to
			// 130, the window moves 30 px right.
			deltaX = curX + e.getX() - (curX + LauncherFrame.dragStart.x);
			deltaY = curY + e.getY() - (curY + LauncherFrame.dragStart.y);
			newX = curX + deltaX;
			newY = curY + deltaY;
			frame.setLocation(newX, newY);
		}
	}

}
