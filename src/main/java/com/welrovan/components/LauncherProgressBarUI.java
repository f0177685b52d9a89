/*
 * Colors the text drawn on a Swing progress bar: the part over the unfilled bar uses a fixed
 * color, and the part over the filled bar uses Main.highlightColor.
 */
package com.welrovan.components;

import com.welrovan.Main;

import java.awt.Color;

import javax.swing.plaf.basic.BasicProgressBarUI;

class LauncherProgressBarUI extends BasicProgressBarUI
{
	LauncherProgressBarUI(final LauncherFrame frame) {
	}
	
	@Override
	protected Color getSelectionBackground() {
		return new Color(5517592);
	}
	
	@Override
	protected Color getSelectionForeground() {
		return Main.highlightColor;
	}
}
