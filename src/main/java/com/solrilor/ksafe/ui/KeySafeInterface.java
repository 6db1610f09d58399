package com.solrilor.ksafe.ui;

import com.solrilor.nfast.NFException;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Cursor;
import java.awt.FlowLayout;
import java.awt.GridBagConstraints;
import java.awt.event.MouseAdapter;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.util.Vector;

import javax.swing.AbstractButton;
import javax.swing.JComponent;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollBar;
import javax.swing.JScrollPane;
import javax.swing.JSplitPane;

/**
 * The main window: the module tree on the left, and on the right the content area, which shows
 * the current screen or, in the home state, the welcome text.
 */
public class KeySafeInterface extends JFrame implements ParentPanelInterface {

	private final String mTreeLabel = Keysafe.getString("KeySafeInterface_ModuleTreeLabel");

	private ModuleTree mModuleTree;
	/**
	 * Whether the world was initialised when the tree was built: its popup menu offers Reprogram
	 * only in an initialised world, and decides that once.
	 */
	private boolean mTreeWorldInitialised;
	private final JScrollPane mTreeScroll = new JScrollPane();

	private final JPanel mContentArea = new JPanel(new BorderLayout());
	private final JScrollPane mHome;
	private ParentPanel mShownPanel = null;

	/** The buttons that disableButtons turned off, for enableButtons to turn on again. */
	private final Vector<AbstractButton> mDisabledButtons = new Vector<AbstractButton>();

	public KeySafeInterface() {
		super(Keysafe.getString("KeySafeInterface_Title"));
		if (Keysafe.getKeySafeIcon() != null) {
			setIconImage(Keysafe.getKeySafeIcon().getImage());
		}
		// Closing the window does not dispose it; windowClosing calls Keysafe.exit(0) instead.
		setDefaultCloseOperation(JFrame.DO_NOTHING_ON_CLOSE);
		addWindowListener(new WindowAdapter() {
			public void windowClosing(WindowEvent e) {
				Keysafe.exit(0);
			}
		});

		mModuleTree = new ModuleTree(mTreeLabel, this);
		// Recorded with the tree, so that activate can tell when the world has been initialised or
		// erased since.
		mTreeWorldInitialised = isWorldInitialised();
		mTreeScroll.setViewportView(mModuleTree);
		mTreeScroll.getViewport().setBackground(Color.white);

		JPanel home = Utilities.createDefaultPanel(Keysafe.getString("KeySafeInterface_HomeTitle"),
												   Keysafe.getString("KeySafeInterface_HomeIntroduction"));
		GridBagConstraints c = new GridBagConstraints();
		c.gridwidth = GridBagConstraints.REMAINDER;
		c.weighty = 1.0;
		c.anchor = GridBagConstraints.NORTH;
		// With no brand icon an empty label is added, so the grid has the same cell either way.
		home.add(Keysafe.getnCipherBrandIcon() == null ? new JLabel() : new JLabel(Keysafe.getnCipherBrandIcon()), c);
		mHome = new JScrollPane(home);
		mHome.setBorder(null);

		JSplitPane split = new JSplitPane(JSplitPane.HORIZONTAL_SPLIT, mTreeScroll, mContentArea);
		// The tree side starts 320 pixels wide.
		split.setDividerLocation(320);
		getContentPane().add(split, BorderLayout.CENTER);
		if (Keysafe.getnCipherIcon() != null) {
			JPanel header = new JPanel(new FlowLayout(FlowLayout.LEFT));
			header.setBackground(Color.white);
			header.add(new JLabel(Keysafe.getnCipherIcon()));
			getContentPane().add(header, BorderLayout.NORTH);
		}

		// While the hourglass shows, the glass pane takes the mouse clicks.
		JComponent glass = (JComponent) getGlassPane();
		glass.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
		// Without a mouse listener the glass pane would let clicks through to the components below
		// it.
		glass.addMouseListener(new MouseAdapter() {});

		setContent(mHome);
		setSize(Constant.DimKeySafeInterface);
		setLocationRelativeTo(null);
	}

	/**
	 * Shows the home state: the screen shown is deactivated and the module tree is enabled. The
	 * tree is built again if the world has been initialised or erased since it was built.
	 */
	public void activate() {
		// All changes to the window are made on the event thread.
		Utilities.runOnEventThread(new Runnable() {
			public void run() {
				if (mShownPanel != null) {
					mShownPanel.deactivate();
					mShownPanel = null;
				}
				// The home state has no current screen, so the screen stack is emptied.
				CurrentPanel.clear();
				if (isWorldInitialised() != mTreeWorldInitialised) {
					mModuleTree = new ModuleTree(mTreeLabel, KeySafeInterface.this);
					// There are only two states, so flipping the flag matches the value just
					// compared.
					mTreeWorldInitialised = !mTreeWorldInitialised;
					mTreeScroll.setViewportView(mModuleTree);
				}
				setContent(mHome);
				mModuleTree.setEnabled(true);
			}
		});
	}

	/**
	 * Shows the screen in the content area, deactivating the one shown before.
	 */
	void showPanel(ParentPanel panel) {
		// Showing the screen already shown does not deactivate it.
		if (mShownPanel != null && mShownPanel != panel) {
			mShownPanel.deactivate();
		}
		mShownPanel = panel;
		setContent(panel);
	}

	/**
	 * The content area holds one component at a time. It must be revalidated and repainted after
	 * its children change while it is shown.
	 */
	private void setContent(JComponent content) {
		mContentArea.removeAll();
		mContentArea.add(content, BorderLayout.CENTER);
		mContentArea.revalidate();
		mContentArea.repaint();
	}

	private boolean isWorldInitialised() {
		try {
			return Keysafe.getNonUpdatedWorld().isInitialised();
		} catch (NFException e) {
			// die ends KeySafe; the returned false is not meant to be used.
			ExceptionHandler.die(e);
			return false;
		}
	}

	public ModuleTree getModuleTree() {
		return mModuleTree;
	}

	public void enableModuleTree() {
		setModuleTreeEnabled(true);
	}

	public void disableModuleTree() {
		setModuleTreeEnabled(false);
	}

	private void setModuleTreeEnabled(final boolean enabled) {
		Utilities.runOnEventThread(new Runnable() {
			public void run() {
				mModuleTree.setEnabled(enabled);
			}
		});
	}

	/**
	 * Turns off every enabled button of the screen shown, while an operation runs.
	 */
	public void disableButtons() {
		Utilities.runOnEventThread(new Runnable() {
			public void run() {
				disableButtons(mContentArea);
			}
		});
	}

	private void disableButtons(Container container) {
		Component[] components = container.getComponents();
		for (int i = 0; i < components.length; i++) {
			// Scroll bars are skipped, together with their arrow buttons, so the screen can still
			// be scrolled during the wait.
			if (components[i] instanceof JScrollBar) continue;
			// Only buttons enabled now are recorded, so enableButtons leaves off those that were
			// already off.
			if (components[i] instanceof AbstractButton && components[i].isEnabled()) {
				components[i].setEnabled(false);
				mDisabledButtons.add((AbstractButton) components[i]);
			}
			// Recurses into every container, buttons included, to reach nested panels.
			if (components[i] instanceof Container) disableButtons((Container) components[i]);
		}
	}

	/**
	 * Turns on again the buttons that disableButtons turned off.
	 */
	public void enableButtons() {
		Utilities.runOnEventThread(new Runnable() {
			public void run() {
				for (int i = 0; i < mDisabledButtons.size(); i++) {
					mDisabledButtons.elementAt(i).setEnabled(true);
				}
				// Emptied after use, so a second enableButtons turns nothing on.
				mDisabledButtons.clear();
			}
		});
	}

	/**
	 * Shows the wait cursor over the window, which then takes no mouse clicks.
	 */
	public void setHourGlass() {
		setGlassPaneVisible(true);
	}

	public void clearHourGlass() {
		setGlassPaneVisible(false);
	}

	private void setGlassPaneVisible(final boolean visible) {
		Utilities.runOnEventThread(new Runnable() {
			public void run() {
				// A visible glass pane shows the wait cursor set in the constructor and takes the
				// clicks.
				getGlassPane().setVisible(visible);
			}
		});
	}

	/**
	 * Starts a wait whose screen changes: the hourglass shows and the buttons of the screen shown
	 * are turned off, until finishWait.
	 */
	public void beginWait() {
		setHourGlass();
		disableButtons();
	}

	public void finishWait() {
		clearHourGlass();
		enableButtons();
	}
}
