package com.welrovan.components;

import java.awt.Color;

import javax.swing.plaf.basic.BasicProgressBarUI;

class Frame$1 extends BasicProgressBarUI
{
	Frame$1(final LauncherFrame frame) {
	}
	
	@Override
	protected Color getSelectionBackground() {
		return new Color(5517592);
	}
	
	@Override
	protected Color getSelectionForeground() {
		return new Color(14065200);
	}
}
