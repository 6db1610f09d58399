package com.solrilor.ksafe.ui;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;

/**
 * Colours, fonts and sizes shared by the screens.
 */
public class Constant {

	public static final Color solriLorBlue = new Color(0, 51, 153);

	public static final Font FontPlainText = new Font("Dialog", Font.PLAIN, 12);
	public static final Font FontTitle = new Font("Dialog", Font.BOLD, 16);
	public static final Font FontSubTitle = new Font("Dialog", Font.BOLD, 13);

	/** Width of the wrapped introduction text of a screen, in pixels. */
	public static final int IntroductionWidth = 480;

	public static final Dimension DimListKeysOtherInfo = new Dimension(400, 80);
	public static final Dimension DimMainPanelInitWorld = new Dimension(600, 480);
	/**
	 * The starting size of the main window; the window is centred after this size is set.
	 */
	public static final Dimension DimKeySafeInterface = new Dimension(1000, 700);

	/**
	 * Only constants; no instances.
	 */
	private Constant() {
	}
}
