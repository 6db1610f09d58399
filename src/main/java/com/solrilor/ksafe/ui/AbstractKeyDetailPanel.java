/*
 * Builds a Swing form for setting the properties of a key generator, checks the values as the user
 * edits them, and runs key generation on a background thread. The constructor resets the
 * generator, lays out one row per property through assembleFields, adds a problem area and Back
 * and Next buttons, then validates once. Each edit listener writes the new value straight into the
 * generator's own property object and calls validateForm, which runs the generator's check, lists
 * any problems and enables Next only when none are reported. Menu changes also call
 * recalibrateMenuOptions, which rebuilds any combo box whose set of valid choices has changed. The
 * mRecalibrating flag makes listeners and validation ignore the combo box events that these
 * rebuilds fire themselves.
 */
package com.solrilor.ksafe.ui;

import com.solrilor.km.nfkm.AppKeyGenProperty;
import com.solrilor.km.nfkm.AppKeyGenerator;
import com.solrilor.km.nfkm.InvalidPropValue;
import com.solrilor.km.nfkm.MenuOption;
import com.solrilor.km.nfkm.Module;
import com.solrilor.km.nfkm.PropValue;
import com.solrilor.km.nfkm.PropValueBoolean;
import com.solrilor.km.nfkm.PropValueFilename;
import com.solrilor.km.nfkm.PropValueMenu;
import com.solrilor.km.nfkm.PropValueString;
import com.solrilor.km.nfkm.SecurityWorld;
import com.solrilor.km.nfkm.Slot;
import com.solrilor.km.nfkm.nfkmCommunicationException;
import com.solrilor.nfast.NFException;

import java.awt.BorderLayout;
import java.awt.CardLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;

import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JFileChooser;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JPasswordField;
import javax.swing.JRadioButton;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.ListSelectionModel;
import javax.swing.SwingConstants;
import javax.swing.SwingUtilities;
import javax.swing.border.LineBorder;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;
import javax.swing.table.AbstractTableModel;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.text.Document;

/**
 * Subclasses supply the generator for a key type, the name shown in the header and every label
 * through getString; the constructor calls all three, so implementations run before any subclass
 * instance field is initialised and must not depend on one.
 */
public abstract class AbstractKeyDetailPanel extends JPanel {

    /**
     * True while menus are being rebuilt or the protect menu is reset; every listener,
     * recalibrateMenuOptions and validateForm return at once while it is set, so selection changes
     * made in code are not written back to the generator.
     */
    private boolean mRecalibrating = false;
    private AppKeyGenerator mAKG = null;
    private ProblemReporting problemReporting = null;
    private JButton mBackButt = null;
    private JButton mNextButt = null;
    private AbstractMainKeyPanel mParent = null;
    /**
     * One entry per generator property, at the same index as in getProperties; it holds the
     * editing widget, or the label when the value type is unknown. recalibrateMenuOptions depends
     * on getProperties keeping the same order and count as when the fields were built.
     */
    private Component[] mComponents = null;
    /**
     * Both this and protectMenu are set only when a menu property is named "protect"; validateForm
     * uses them to reset that menu when the check rejects the cardset property.
     */
    private MyComboBox protectComboBox = null;
    private PropValueMenu protectMenu = null;

    public abstract AppKeyGenerator getGenerator(int type);
    public abstract String getAppName(int type);

    public abstract String getString(String stringName);

    AbstractKeyDetailPanel(AbstractMainKeyPanel parent,
                           int keyType) {
        super(new GridBagLayout());
        setBackground(Color.white);
        mParent = parent;
        KeyTypes.reloadWorld();
        mAKG = getGenerator(keyType);
        // The module tree stays disabled while the form is in use; the worker enables it again
        // only after a successful generation.
        Keysafe.getGUI().disableModuleTree();

        // Start with a clean slate
        try {
            // Clears values left from an earlier use of the same generator, so the fields built
            // below start from its defaults; a failure here goes to ExceptionHandler.die.
            mAKG.reset();
        } catch (Exception e) {
            //Shouldn't reach here
            ExceptionHandler.die(e);
        }

        // A single column that fills the width; with REMAINDER each component added with these
        // constraints starts a new row.
        GridBagConstraints gbc = new GridBagConstraints();
        gbc.weightx = 1.0;
        gbc.gridx = 0;
        gbc.insets = new Insets(5, 10, 5, 10);
        gbc.anchor = GridBagConstraints.NORTHWEST;
        gbc.fill = GridBagConstraints.HORIZONTAL;
        gbc.gridwidth = GridBagConstraints.REMAINDER;

        Utilities.createDefaultPanel(this, getString("Title"), getAppName(keyType),
                                     getString("Info"));

        // Add the property fields
        add(assembleFields(), gbc);
        // validateForm uses both problemReporting and mNextButt, so its first call must come after
        // both exist; none of the field listeners fire while the fields are being built.
        problemReporting = new ProblemReporting();
        add(problemReporting, gbc);

        // Add some buttons!
        JPanel pan = new JPanel(new GridBagLayout());
        pan.setBackground(Color.white);
        // Giving the button row all spare height and anchoring it SOUTHWEST keeps the buttons at
        // the bottom of the panel.
        gbc.weighty = 1.0;
        gbc.anchor = GridBagConstraints.SOUTHWEST;
        add(pan, gbc);

        GridBagConstraints gbcbp = new GridBagConstraints();
        gbcbp.fill = GridBagConstraints.NONE;
        //First the "Back" button
        mBackButt = new JButton(getString("Back"));
        gbcbp.anchor = GridBagConstraints.WEST;
        gbcbp.gridwidth = 2;
        pan.add(mBackButt, gbcbp);
        mBackButt.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent ae) {
                mParent.backRequest(AbstractKeyDetailPanel.this);
            }
        });
        //NEXT BUTTON!
        mNextButt = new JButton(getString("Next"));
        // weightx 1 with an EAST anchor and REMAINDER pushes Next to the far right of the row that
        // Back starts.
        gbcbp.weightx = 1.0;
        gbcbp.anchor = GridBagConstraints.EAST;
        gbcbp.gridwidth = GridBagConstraints.REMAINDER;
        pan.add(mNextButt, gbcbp);
        mNextButt.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent ae) {
                // Next does nothing when no module is selected in the tree, because generation
                // needs a module to run on.
                Module module = Keysafe.getGUI().getModuleTree().getActiveModule();
                if (module != null) {
                    MyWorkerThread worker = new MyWorkerThread(mAKG, module);
                    // The hourglass and disabled buttons stay until the worker posts its result
                    // back to the event thread, which clears them on every outcome.
                    Keysafe.getGUI().setHourGlass();
                    Keysafe.getGUI().disableButtons();
                    // Generation runs off the event dispatch thread; the worker hands every UI
                    // change back through SwingUtilities.invokeLater.
                    Thread thread = new Thread(worker);
                    thread.start();
                }
            }
        });
        // The first check sets the Next button and problem list for the default values.
        validateForm();

        // Brings each menu into line with the options that are valid for the current values.
        recalibrateMenuOptions();
        mParent.setFirstPanelTabComponent(mBackButt);
    }

    public JScrollPane getParentScrollpane(JComponent component) {
        while (component != null) {
            component = (JComponent) component.getParent();
            if (component != null && (component instanceof JScrollPane)) {
                return (JScrollPane) component;
            }
        }
        return null;
    }

    /**
     * Column width for a text field: the value length plus min, raised to at least low and capped
     * at high. With 8, 20 and 25, an empty value gives 20, a 15-character value gives 23 and a
     * 40-character value gives 25.
     */
    private int evaluateSize(int size, int min, int low, int high) {
        return Math.min(high, Math.max(size+min, low));
    }

    /**
     * Runs one generation attempt for one module and reports the outcome on the event thread; it
     * keeps its own reference to the generator it was given.
     */
    private class MyWorkerThread implements Runnable {

        private AppKeyGenerator mAKG = null;
        private Module mModule = null;

        public MyWorkerThread(AppKeyGenerator akg, Module module) {
            mAKG = akg;
            mModule = module;
        }

        public void run() {
            try {
                SecurityWorld world = Keysafe.getWorld();
                // In strict FIPS 140 mode with no FIPS authorisation loaded for the module, this
                // pass only requests a card and loads the authorisation. No key is generated:
                // after the loaded message, the parent is told creation failed and the module tree
                // stays disabled.
                if (world.isStrictFips140() && (world.getFipsLT(mModule) == null)) {
                    // Uses the module's first slot, so getSlots must return at least one slot
                    // here.
                    Slot slot = mModule.getSlots() [0];
                    Keysafe.getWorldCommandCallback().reqCardCallBack("fips", "load", 0, 1, slot);
                    world.loadFipsAuth(slot);

                    SwingUtilities.invokeLater( new Runnable() {
                        public void run() {

                            String body  = getString("FIPSLoadedBody");
                            String title = getString("FIPSLoadedTitle");

                            Keysafe.getGUI().clearHourGlass();
                            Keysafe.getGUI().enableButtons();
                            Keysafe.getGUI().disableModuleTree();

                            Utilities.showSuccessMessage(body, title);
                            mParent.keyCreationFailed();
                        }
                    });
                } else {
                    // The problems this check returns are not inspected; Next is enabled only
                    // after validateForm has found none.
                    mAKG.check();
                    mAKG.generate(mModule, null);

                    SwingUtilities.invokeLater( new Runnable() {
                        public void run() {

                            String body  = getString("SuccessBody");
                            String title = getString("SuccessTitle");

                            Keysafe.getGUI().clearHourGlass();
                            Keysafe.getGUI().enableButtons();
                            // Only the success path enables the module tree; the FIPS and failure
                            // paths leave it disabled.
                            Keysafe.getGUI().enableModuleTree();

                            Utilities.showSuccessMessage(body, title);
                            mParent.keyCreationSucceded();
                        }
                    });
                }
            } catch (final Exception e) {
                Keysafe.log(e);
                e.printStackTrace();
                SwingUtilities.invokeLater(new Runnable() {
                    public void run() {
                        Keysafe.getGUI().clearHourGlass();
                        Keysafe.getGUI().enableButtons();
                        Keysafe.getGUI().disableModuleTree();
                        // Check to see if "Subprocess Failed" is somewhere in the string:
                        if (e.getMessage().indexOf("Subprocess failed") != -1) {
                            // A failure whose message contains this text is passed to the parent
                            // as a success, and no error dialog is shown.
                            mParent.keyCreationSucceded();
                        } else {
                            // NFUserException failures show no dialog here, but the parent is
                            // still told creation failed.
                            if (!(e instanceof NFUserException)) {
                                String body  = getString("FailureBody");
                                String title = getString("FailureTitle");
                                String message = e.getMessage();
                                // The default text is the failure body followed by the raw
                                // exception message; the checks below replace it for particular
                                // endings.
                                String messageBody = body+message;
                                if (message.endsWith("IncorrectToken")) {
                                    messageBody = Keysafe.getString("GenerateKeyDetailDynamicPanel_IncorrectToken");
                                }
                                // This chain is separate from the IncorrectToken test above. A
                                // message ending in IncorrectToken keeps its text only because it
                                // cannot also end in DecryptFailed or NFKM_checkpp, and the body
                                // test below can still replace it.
                                if (message.endsWith("DecryptFailed")) {
                                    messageBody = Keysafe.getString("GenerateKeyDetailDynamicPanel_DecryptFailed");
                                } else if (message.endsWith("NFKM_checkpp")) {
                                    messageBody = Keysafe.getString("IncorrectPassphrasePleaseTryAgain");
                                } else if (body.trim().equalsIgnoreCase("UNABLE TO IMPORT KEY:")) {
                                    messageBody = Keysafe.getString("UnableToImportKey");
                                }

                                Utilities.showErrorMessage(messageBody, title);
                            }
                            mParent.keyCreationFailed();
                        }
                    }
                });
            }
        }
    }
    /**
     * Returns true without checking while recalibrating and leaves Next unchanged. Otherwise Next
     * is enabled only when check returns null or an empty array; on an exception the result is
     * false and the problem table keeps its previous contents.
     */
    private boolean validateForm() {
        boolean value = false;
        if (mRecalibrating) {
            return true;
        }
        try {
            InvalidPropValue[] errors = mAKG.check();
            problemReporting.setModel(errors);
            value = errors == null || errors.length == 0;
        } catch (NFException e) {
            if (e instanceof nfkmCommunicationException) {
                System.out.println(e.getMessage());
                // On a bad cardset property, reset the protect menu to its first option.
                if (e.getMessage().equals("Bad property name cardset returned from genkeyprops CHECK.")) {
                    // Setting the flag makes MyMenuListener ignore the action events that
                    // calibrate fires, so the reset is not written back or validated again inside
                    // this call.
                    protectMenu.value = 0;
                    mRecalibrating = true;
                    // calibrate rebuilds the items and selects mMap[0]; if the first option is not
                    // currently valid that index is -1 and the box is left with no selection.
                    protectComboBox.calibrate(false, protectMenu);
                    mRecalibrating = false;
                    value = false;
                }
            }
        } finally {
            // Any other failure is swallowed; the form just stays invalid.
            mNextButt.setEnabled(value);
            return value;
        }
    }

    /**
     * Re-reads each property and refreshes a menu's combo box only when its option names or
     * validity differ from the last build, so options that another choice made invalid drop out.
     * It returns at once when a rebuild is already under way.
     */
    private void recalibrateMenuOptions() {
        if (mRecalibrating) {
            return;
        }
        mRecalibrating = true;

        try {
            AppKeyGenProperty[] properties = mAKG.getProperties();
            for (int i=0; i<properties.length; ++i) {
                PropValue propValue = properties[i].getValue();
                if (propValue instanceof PropValueMenu) {
                    PropValueMenu menuOptions = (PropValueMenu) propValue;
                    // Index i finds the right combo box because assembleFields stored each
                    // property's widget at that property's index.
                    MyComboBox jcb = (MyComboBox) mComponents[i];
                    jcb.recalibrate(false, menuOptions);
                }
            }
        } catch (Exception e) {
            //Shouldn't reach here!
            ExceptionHandler.die(e);
        }

        mRecalibrating = false;
    }

    /**
     * Builds one labelled row per property, choosing the widget by the value's type, and stores
     * each widget in mComponents at the property's index. Each widget starts from the value the
     * generator holds and gets a listener that writes edits back into that same value object.
     */
    private JPanel assembleFields() {

        JPanel fieldPanel = new JPanel(new GridBagLayout());
        GridBagConstraints c = new GridBagConstraints();
        // Cleared so it ends up set only if this build finds a protect menu.
        protectComboBox = null;
        try {

            AppKeyGenProperty[] properties = mAKG.getProperties();

            mComponents = new Component[properties.length];
            fieldPanel.setBackground(Color.white);

            // Now build the panel
            for (int i=0; i<properties.length; ++i) {
                AppKeyGenProperty property = properties[i];
                String description = property.getDescription() + " : ";

                // Only this description, compared ignoring case, gets an optional marker in its
                // label; the property value is unaffected.
                if (property.getDescription().equalsIgnoreCase
                  ("Public exponent for RSA key (in hex)")) {
                    description = property.getDescription() + " (optional) : ";
                }

                JLabel label = new JLabel(description);

                c.gridwidth = 1;
                c.weightx = 0.0;
                c.fill = GridBagConstraints.NONE;
                c.anchor = GridBagConstraints.WEST;
                c.gridx = GridBagConstraints.RELATIVE;
                // The label is stored first and then overwritten by the widget, so it stays in
                // mComponents only when the value type is unknown.
                mComponents[i] = label;
                fieldPanel.add(label, c);

                PropValue propValue = property.getValue();

                if (propValue instanceof PropValueString) {

                    PropValueString valueString = (PropValueString) propValue;
                    String value = valueString.value;
                    // The width comes from the starting value, so the field shows between 20 and
                    // 25 columns whatever is typed later.
                    int length = evaluateSize(value.length(), 8, 20, 25);
                    JTextField jtf;
                    if (valueString.isSecret()) {
                        jtf = new JPasswordField(value, length);
                    } else {
                        jtf = new JTextField(value, length);
                    }
                    // The listener is added after the field already holds its value, so the
                    // starting text does not trigger a write-back or validation.
                    jtf.getDocument().addDocumentListener(new MyStringListener(property));
                    // Pinning the minimum size to the preferred size keeps GridBagLayout from
                    // collapsing the field when space is short.
                    jtf.setMinimumSize(jtf.getPreferredSize());
                    c.gridwidth = GridBagConstraints.REMAINDER;
                    mComponents[i] = jtf;
                    fieldPanel.add(jtf, c);
                } else if (propValue instanceof PropValueFilename) {

                    String value = ((PropValueFilename) propValue).value;

                    // Find the best length of the filename
                    int length = evaluateSize(value.length(), 8, 20, 25);
                    PopupTextField jtf = new PopupTextField(value, length);
                    jtf.getDocument().addDocumentListener(new MyFileNameListener(property));
                    jtf.setMinimumSize(jtf.getPreferredSize());
                    JButton jb = new JButton("Browse ...");
                    jb.addActionListener(new MyFileBrowserListener(jtf, property));

                    // The path field spans three columns and the Browse button takes the rest of
                    // the row.
                    c.gridwidth = 3;
                    mComponents[i] = jtf;
                    fieldPanel.add(jtf, c);
                    c.gridwidth = GridBagConstraints.REMAINDER;
                    fieldPanel.add(jb, c);
                } else if (propValue instanceof PropValueBoolean) {

                    PropValueBoolean valueBool = (PropValueBoolean) propValue;
                    String returnTrue = getString("BooleanTrue");
                    String returnFalse = getString("BooleanFalse");
                    // Each button starts selected according to the stored value; both get a
                    // MyBoolListener that decides the new value from the button's action command.
                    JRadioButton jrbTrue = new JRadioButton(returnTrue, valueBool.value);
                    jrbTrue.addActionListener(new MyBoolListener(property));
                    JRadioButton jrbFalse = new JRadioButton(returnFalse, !valueBool.value);
                    jrbFalse.addActionListener(new MyBoolListener(property));
                    JPanel group = Utilities.createButtonPanel(new JRadioButton[] { jrbTrue, jrbFalse });

                    c.gridwidth = GridBagConstraints.REMAINDER;
                    fieldPanel.add(group, c);
                    mComponents[i] = group;
                } else if (propValue instanceof PropValueMenu) {
                    PropValueMenu menuOptions = (PropValueMenu) propValue;
                    // calibrate runs in the constructor, before the listener is attached, so the
                    // initial selection does not reach MyMenuListener.
                    MyComboBox jcb = new MyComboBox(false, menuOptions);
                    if ("protect".equals(property.getName())) {
                        protectComboBox = jcb;
                        protectMenu = menuOptions;
                    }
                    jcb.addActionListener(new MyMenuListener(property));
                    c.gridwidth = GridBagConstraints.REMAINDER;
                    fieldPanel.add(jcb, c);
                    mComponents[i] = jcb;
                } else {
                    // An unknown value type gets a label but no widget, so it cannot be edited in
                    // this form.
                    System.out.println("OOPS: unknown property value " + propValue);
                }
            }
        } catch (Exception e) {
            //Shouldn't reach here
            ExceptionHandler.die(e);
        }

        return fieldPanel;
    }

    /**
     * Copies the whole document text into the property's string value after each insert or remove,
     * then revalidates; attribute-only changes are ignored.
     */
    private class MyStringListener implements DocumentListener {
        private AppKeyGenProperty mAKGP = null;
        public MyStringListener(AppKeyGenProperty p) {
            mAKGP = p;
        }
        public void insertUpdate(DocumentEvent de) {
            validate(de);
        }
        public void removeUpdate(DocumentEvent de) {
            validate(de);
        }
        public void changedUpdate(DocumentEvent de) {
            //do nothing.
        }

        public void validate(DocumentEvent de) {
            if (mRecalibrating) {
                return;
            }
            Document doc = de.getDocument();
            String value = "";
            try {
                // If the text cannot be read, the property is set to the empty string.
                value = doc.getText(0, doc.getLength());
            } catch (Exception e) {
                Keysafe.log(e);
            }
            ((PropValueString) mAKGP.getValue()).value = value;
            validateForm();
        }
    }

    /**
     * Same as MyStringListener, but writes into a filename value; edits made through the Browse
     * button arrive here too, since that button sets this field's text.
     */
    private class MyFileNameListener implements DocumentListener {
        private AppKeyGenProperty mAKGP = null;
        public MyFileNameListener(AppKeyGenProperty p) {
            mAKGP = p;
        }
        public void insertUpdate(DocumentEvent de) {
            validate(de);
        }
        public void removeUpdate(DocumentEvent de) {
            validate(de);
        }
        public void changedUpdate(DocumentEvent de) {
            //do nothing
        }
        public void validate(DocumentEvent de) {
            if (mRecalibrating) {
                return;
            }
            Document doc = de.getDocument();
            String value = "";
            try {
                value = doc.getText(0, doc.getLength());
            } catch (Exception e) {
                Keysafe.log(e);
            }
            ((PropValueFilename) mAKGP.getValue()).value = value;
            validateForm();
        }
    }

    /**
     * Opens a file chooser at the path in the field and, on approval, writes the chosen path into
     * the field; the field's document listener then copies it into the property and revalidates.
     */
    private class MyFileBrowserListener implements ActionListener {
        private AppKeyGenProperty mAKGP = null;
        private PopupTextField mJTF = null;
        public MyFileBrowserListener(PopupTextField jtf, AppKeyGenProperty property) {
            mJTF = jtf;
            mAKGP = property;
        }
        public void actionPerformed(ActionEvent ae) {
            if (mRecalibrating) {
                return;
            }
            File currentDirectory = new File(mJTF.getText());
            JFileChooser fc = new JFileChooser(currentDirectory);
            fc.setSelectedFile(currentDirectory);
            PropValueFilename pvfn = (PropValueFilename) mAKGP.getValue();

            int operation = JFileChooser.APPROVE_OPTION; //OK
            // opOpen opens an Open dialog; any other value opens a Save dialog.
            if (pvfn.getOperation() == PropValueFilename.opOpen) {
                operation = fc.showOpenDialog((JButton) ae.getSource());
            } else {
                operation = fc.showSaveDialog((JButton) ae.getSource());
            }

            if (operation == JFileChooser.APPROVE_OPTION) { //OK
                File f = fc.getSelectedFile();
                String value = "";
                // An approval with no file selected clears the field.
                if (f != null) {
                    value = f.getParent() + File.separator + f.getName();
                }
                mJTF.setText(value);
            }
        }
    }

    /**
     * The value becomes true only when the clicked button's action command equals the BooleanTrue
     * text, so the true and false labels must differ.
     */
    private class MyBoolListener implements ActionListener {
        private AppKeyGenProperty mAKGP = null;
        public MyBoolListener(AppKeyGenProperty p) {
            mAKGP = p;
        }
        public void actionPerformed(ActionEvent ae) {
            if (mRecalibrating) {
                return;
            }
            PropValueBoolean pvb = (PropValueBoolean) mAKGP.getValue();
            String ac = ae.getActionCommand();
            boolean value = ac.equals(getString("BooleanTrue"));
            pvb.value = value;
            validateForm();
        }
    }

    private class MyMenuListener implements ActionListener {
        private AppKeyGenProperty mAKGP = null;
        public MyMenuListener(AppKeyGenProperty p) {
            mAKGP = p;
        }
        public void actionPerformed(ActionEvent ae) {
            if (mRecalibrating) {
                return;
            }
            PropValueMenu pvm = (PropValueMenu) mAKGP.getValue();
            String index = ae.getActionCommand();
            // The stored value is the option's position in the generator's full option list, not
            // the box index, because invalid options are left out of the box. With options A
            // valid, B invalid, C valid, the box shows A and C, and choosing C (box index 1)
            // stores 2.
            index = ((MyComboBox) ae.getSource()).getSelectedOption()+"";
            pvm.value = Integer.valueOf(index).intValue();
            // Validation runs both before and after the rebuild, so Next and the problem table end
            // up matching the final menus.
            validateForm();       // see if we're in a valid state.
            recalibrateMenuOptions();  // might be changing the set of choices.
            validateForm();       // see if we're in a valid sate.
        }
    }

    /**
     * Shows only the valid options of a menu property. mMap maps each option position to its box
     * index, or INVALID when the option is left out; mAll keeps every option name so equal can
     * tell whether the menu has changed.
     */
    private class MyComboBox extends JComboBox {
        private final int INVALID = -1;
        private int[] mMap = null;
        private String[] mAll = null;

        public MyComboBox(boolean debug, PropValueMenu pvm) {
            if (debug) System.out.println("DEBUG : construct");
            calibrate(debug, pvm);
        }

        /**
         * Maps the box selection back to an option position by searching mMap: with mMap {0, -1,
         * 1}, box index 1 gives position 2. If no position maps to the selected index, it returns
         * the first position that has an entry, else 0.
         */
        private int getSelectedOption() {
            //Selected index could be invalid, if so make sure to return a valid
            //index
            int selIndex = getSelectedIndex();
            for(int i=0; i<mMap.length; i++) {
                if (selIndex == mMap[i]) {
                    return i;
                }
            }
            for(int i=0; i<mMap.length; i++) {
                if (mMap[i] != INVALID) {
                    return i;
                }
            }
            //Nothing valid just return index 0
            return 0;
        }

        /**
         * True only when the menu has the same number of options with the same names in the same
         * order and the same validity as when last built; descriptions and the selected value are
         * not compared.
         */
        private boolean equal(boolean debug, PropValueMenu pvm) {
            boolean value = true;
            MenuOption[] options = pvm.getOptions();

            if (debug) System.out.println("DEBUG : equal("+mAll.length+","+options.length+")");

            if (mAll.length == options.length) {
                for (int i=0; value && i<options.length; ++i) {
                    String a = mAll[i];
                    String b = options[i].getName();
                    boolean c = mMap[i] != INVALID;
                    boolean d = options[i].isValid();
                    if (debug) System.out.println("DEBUG :     "+i+"("+a+","+c+")"+",("+b+","+d+")");
                    if (!a.equals(b)) {
                        value = false;
                    } else if (c && !d) {
                        value = false;
                    } else if (!c && d) {
                        value = false;
                    }
                }
            } else {
                value = false;
            }
            if (debug) System.out.println("DEBUG :     Done " + value);
            return value;
        }

        /**
         * Rebuilds only on a change, so an unchanged menu keeps its current selection and fires no
         * events.
         */
        public void recalibrate(boolean debug, PropValueMenu pvm) {
            if (debug) System.out.println("DEBUG : recalibrate");
            if (!equal(debug, pvm)) {
                calibrate(debug, pvm);
            }
        }

        /**
         * removeAllItems, addItem and setSelectedIndex can fire action events; every caller either
         * has no listener attached yet or has mRecalibrating set, so MyMenuListener ignores them.
         */
        private void calibrate(boolean debug, PropValueMenu pvm) {

            MenuOption[] options = pvm.getOptions();

            mMap = new int[options.length];
            mAll = new String[options.length];

            removeAllItems();

            if (debug) System.out.println("DEBUG : calibrate("+mAll.length+","+options.length+")");

            for (int i=0; i<options.length; ++i) {
                mAll[i] = options[i].getName();
                if (options[i].isValid()) {
                    // The item count before addItem is the index the new entry will take.
                    mMap[i] = getItemCount();
                    addItem(options[i].getDescription());
                } else {
                    mMap[i] = INVALID;
                }
                if (debug) System.out.println("DEBUG :   "+i+"("+mAll[i]+","+mMap[i]+")"+",("+options[i].getName()+","+options[i].isValid()+")");
            }
            // pvm.value must be a valid position in the option list; an option without an entry
            // maps to -1 and leaves no selection.
            setSelectedIndex(mMap[pvm.value]);
            // One entry disables the box; zero or several entries leave it enabled.
            if (getItemCount() == 1) {
                setEnabled(false);
            } else {
                setEnabled(true);
            }
        }
    }

    /**
     * Switches between an empty card and a red-bordered two-column table of problems, with the
     * property description in the first column and the problem text in the second.
     */
    private static class ProblemReporting extends JPanel {
        private static final String NO_PROBLEM = "NO_PROBLEM";
        private static final String HAS_PROBLEM = "HAS_PROBLEM";

        private final CardLayout cardLayout = new CardLayout();
        private ErrorTableModel errorTableModel;

        /**
         * On null or empty input only the card changes; the table keeps its old rows, hidden.
         */
        private void setModel(InvalidPropValue[] problems) {
            if (problems != null && problems.length > 0) {
                errorTableModel.setErrors(problems);
                cardLayout.show(this, HAS_PROBLEM);
            } else {
                cardLayout.show(this, NO_PROBLEM);
            }
        }

        private ProblemReporting() {
            setLayout(cardLayout);
            setOpaque(false);
            //set up the table
            JPanel problemPanel = new JPanel(new BorderLayout());
            errorTableModel = new ErrorTableModel();
            final JTable table = new JTable(errorTableModel);
            table.setAutoResizeMode(JTable.AUTO_RESIZE_ALL_COLUMNS);
            table.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
            table.setDefaultRenderer(Object.class, new ErrorCellRenderer());
            table.setGridColor(table.getBackground());
            table.setCellSelectionEnabled(false);
            problemPanel.add(table);
            problemPanel.setOpaque(false);
            problemPanel.setBorder(new LineBorder(Color.red));
            table.getSelectionModel().addListSelectionListener(new ListSelectionListener() {
                public void valueChanged(ListSelectionEvent e) {
                    // Any selection is cleared as soon as it is made, so rows never appear
                    // selected.
                    table.getSelectionModel().clearSelection();
                }
            });
            // Install the "no problems" panel
            JPanel noProblemPanel = new JPanel();
            noProblemPanel.setOpaque(false);
            // The empty card is added first, so CardLayout shows it until setModel first chooses a
            // card.
            add(noProblemPanel, NO_PROBLEM);
            cardLayout.addLayoutComponent(noProblemPanel, NO_PROBLEM);
            add(problemPanel, HAS_PROBLEM);
            cardLayout.addLayoutComponent(problemPanel, HAS_PROBLEM);
        }


        /**
         * Column 0 is bold and right-aligned so descriptions line up against the problems, column
         * 1 is italic and left-aligned, and the tooltip repeats the text so truncated cells can
         * still be read.
         */
        private class ErrorCellRenderer extends DefaultTableCellRenderer {

            public Component getTableCellRendererComponent(JTable table,
                                                           Object value,
                                                           boolean isSelected,
                                                           boolean hasFocus,
                                                           int row,
                                                           int column) {
                Component component =
                    super.getTableCellRendererComponent(table, value, isSelected,
                                                        hasFocus, row, column);
                if (component instanceof JLabel) {
                    JLabel label = (JLabel) component;
                    label.setFont(label.getFont().deriveFont(column == 0 ? Font.BOLD : Font.ITALIC));
                    label.setHorizontalAlignment(column == 0 ? SwingConstants.RIGHT : SwingConstants.LEFT);
                    label.setToolTipText(label.getText());
                }
                return component;
            }
        }


        private class ErrorTableModel extends AbstractTableModel {
            private InvalidPropValue[] errs;


            public int getColumnCount() {
                return 2;
            }


            public int getRowCount() {
                return errs == null ? 0 : errs.length;
            }


            public Object getValueAt(int rowIndex, int columnIndex) {
                if (columnIndex == 0) {
                    // A problem with no property gets an empty first cell.
                    return errs[rowIndex].property == null ? "" : errs[rowIndex].property.getDescription() + " : ";
                } else {
                    return errs[rowIndex].problem;
                }
            }

            private void setErrors(InvalidPropValue[] errs) {
                this.errs = errs;
                // Tells the table that every row may have changed, so it reads the row count and
                // values again.
                fireTableDataChanged();
            }
        }
    }
}
