package com.solrilor.ksafe.ui;

import com.solrilor.nfast.NFException;
import com.solrilor.nfast.connect.NFConnection;
import com.solrilor.nfast.connect.utils.EasyConnection;
import com.solrilor.nfast.marshall.M_Command;
import com.solrilor.nfast.marshall.M_Reply;

import java.awt.Color;
import java.awt.FlowLayout;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.lang.reflect.InvocationTargetException;

import javax.swing.BorderFactory;
import javax.swing.ButtonGroup;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.SwingUtilities;
import javax.swing.border.Border;
import javax.swing.border.TitledBorder;

/**
 * Helpers shared by the screens: message dialogs, the standard screen layout, radio button rows
 * and borders.
 */
public class Utilities {

	private Utilities() {
	}

	/**
	 * Shows an error dialog over the main window. It may be called from any thread; it returns
	 * when the dialog is closed.
	 */
	public static void showErrorMessage(String body, String title) {
		showMessage(body, title, JOptionPane.ERROR_MESSAGE);
	}

	/**
	 * Shows an information dialog over the main window, like showErrorMessage.
	 */
	public static void showSuccessMessage(String body, String title) {
		showMessage(body, title, JOptionPane.INFORMATION_MESSAGE);
	}

	private static void showMessage(final String body, final String title, final int type) {
		runOnEventThread(new Runnable() {
			public void run() {
				JOptionPane.showMessageDialog(Keysafe.getGUI(), body, title, type);
			}
		});
	}

	/**
	 * Runs the task on the event thread and waits for it; on the event thread itself it runs at
	 * once.
	 */
	public static void runOnEventThread(Runnable task) {
		// On the event thread the task runs directly, because invokeAndWait throws an Error when
		// called from that thread.
		if (SwingUtilities.isEventDispatchThread()) {
			task.run();
			return;
		}
		try {
			SwingUtilities.invokeAndWait(task);
		} catch (InterruptedException e) {
			// If the wait is interrupted, the task may not have run. The flag is restored and the
			// method returns normally, so callers find their result slot still at its initial
			// value.
			Thread.currentThread().interrupt();
		} catch (InvocationTargetException e) {
			// The task's own exception is rethrown unwrapped on the calling thread. Checked causes
			// are wrapped in a RuntimeException.
			Throwable cause = e.getCause();
			if (cause instanceof RuntimeException) throw (RuntimeException) cause;
			if (cause instanceof Error) throw (Error) cause;
			throw new RuntimeException(cause);
		}
	}

	/**
	 * Creates the white panel of a screen, with its title and introduction at the top. Callers add
	 * their rows below with GridBagConstraints.
	 */
	public static JPanel createDefaultPanel(String title, String introduction) {
		JPanel panel = new JPanel();
		createDefaultPanel(panel, title, introduction);
		return panel;
	}

	/**
	 * Gives the panel the layout of a screen (a white GridBagLayout) and adds the title and the
	 * introduction at the top.
	 */
	public static JPanel createDefaultPanel(JPanel panel, String title, String introduction) {
		return createDefaultPanel(panel, title, null, introduction);
	}

	/**
	 * As createDefaultPanel(JPanel, String, String), with a subtitle under the title.
	 */
	public static JPanel createDefaultPanel(JPanel panel, String title, String subtitle,
											String introduction) {
		panel.setLayout(new GridBagLayout());
		panel.setBackground(Color.white);

		GridBagConstraints c = new GridBagConstraints();
		// REMAINDER puts each label on its own row, stacked in the order added.
		c.gridwidth = GridBagConstraints.REMAINDER;
		c.anchor = GridBagConstraints.NORTHWEST;
		c.fill = GridBagConstraints.HORIZONTAL;
		c.weightx = 1.0;
		c.insets = new Insets(10, 10, 5, 10);

		JLabel titleLabel = new JLabel(title);
		titleLabel.setFont(Constant.FontTitle);
		titleLabel.setForeground(Constant.solriLorBlue);
		panel.add(titleLabel, c);

		// Only the title has space above it. Each later row starts flush under the one before.
		c.insets = new Insets(0, 10, 5, 10);
		if (subtitle != null) {
			JLabel subtitleLabel = new JLabel(subtitle);
			subtitleLabel.setFont(Constant.FontSubTitle);
			panel.add(subtitleLabel, c);
		}

		// The wider bottom inset separates the introduction from the caller's rows.
		c.insets = new Insets(0, 10, 10, 10);
		JLabel introductionLabel = new JLabel(wrap(introduction));
		introductionLabel.setFont(Constant.FontPlainText);
		panel.add(introductionLabel, c);
		return panel;
	}

	/**
	 * Turns the text into HTML that wraps at the introduction width.
	 */
	private static String wrap(String text) {
		// "&" is escaped first so the entities from the later replacements are not escaped again:
		// "a<b" becomes "a&lt;b", not "a&amp;lt;b". A null text throws NullPointerException.
		String html = text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;")
				.replace("\n", "<br>");
		// The fixed body width makes the JLabel wrap its text.
		return "<html><body style='width: " + Constant.IntroductionWidth + "px'>" + html
				+ "</body></html>";
	}

	/**
	 * Puts the radio buttons in one button group, so that one at a time is selected, on a white
	 * row.
	 */
	public static JPanel createButtonPanel(JRadioButton[] buttons) {
		JPanel panel = new JPanel(new FlowLayout(FlowLayout.LEFT, 5, 0));
		panel.setBackground(Color.white);
		ButtonGroup group = new ButtonGroup();
		// An empty array gives an empty row with nothing selectable.
		for (int i = 0; i < buttons.length; i++) {
			buttons[i].setBackground(Color.white);
			group.add(buttons[i]);
			panel.add(buttons[i]);
		}
		return panel;
	}

	/**
	 * A titled line border in the screens' colour.
	 */
	public static Border createBorder(String title) {
		// The null font leaves the border's default font.
		return BorderFactory.createTitledBorder(BorderFactory.createLineBorder(Constant.solriLorBlue),
				title, TitledBorder.LEFT, TitledBorder.TOP, null, Constant.solriLorBlue);
	}

	/**
	 * The bytes as lower-case hex, two digits a byte.
	 */
	public static String bin2Hex(byte[] bytes) {
		StringBuilder sb = new StringBuilder(bytes.length * 2);
		for (int i = 0; i < bytes.length; i++) {
			// Bytes are signed, so the shift is masked. For 0xA5 (-91), >> 4 gives -6, & 0xf gives
			// 10 ('a'), and the result is "a5".
			sb.append(Character.forDigit((bytes[i] >> 4) & 0xf, 16));
			sb.append(Character.forDigit(bytes[i] & 0xf, 16));
		}
		return sb.toString();
	}

	/**
	 * Sends the command and returns the reply; a reply whose status is not OK is thrown as an
	 * exception.
	 */
	public static M_Reply transactChecked(M_Command cmd, NFConnection conn) throws NFException {
		return new EasyConnection(conn).transactChecked(cmd);
	}
}
