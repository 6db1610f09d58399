/*
 * Collects security-world setup for one uninitialised module: share counts, cipher suite, FIPS
 * mode and remote share creation, plus buttons that open SEE and advanced sub-panels editing the
 * same SWInitialiseParams. Every button except Back first checks the share counts, so the
 * sub-panels open only when those values are valid. On Initialize the module is refreshed and
 * checked to be in init mode, and the chosen settings are written into the two parameter objects.
 * A worker thread then erases and initialises the world while a wait panel is shown, and it
 * returns to the Swing thread to pop that panel and report the outcome.
 */
package com.solrilor.ksafe.ui;

import com.solrilor.km.marshall.NFKM_CipherSuite;
import com.solrilor.km.nfkm.MInitialiseParams;
import com.solrilor.km.nfkm.Module;
import com.solrilor.km.nfkm.SWInitialiseParams;
import com.solrilor.km.nfkm.SecurityWorld;
import com.solrilor.nfast.NFException;

import java.awt.GridBagConstraints;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.ButtonGroup;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.SwingUtilities;

/**
 * The <code>MainPanelInitWorld</code> is shown if the user has selected 
 * one or more nShield modules that are not yet initialised.
 * @see ParentPanel
 */
public class MainPanelInitWorld extends ParentPanel {
  /**
   * One parameter object is shared with the SEE and advanced sub-panels, which hold a reference to
   * it, so values they set are still there when Initialize runs.
   */
  private final SWInitialiseParams initParams = new SWInitialiseParams();
  /**
   * Module-level parameters; only the remote-share flag is set from this form.
   */
  private final MInitialiseParams mInitParams = new MInitialiseParams();
  private ParentPanelInterface mPriorScreen = null;
  /**
   * Lets the inner listener and worker classes refer to this panel, since inside them this means
   * the inner object.
   */
  private ParentPanel mThisPanel = this;

  private JButton mInitButton;
  private JButton mBackButton;
  private String title;
  private String intro;
  private JLabel nLabel;
  private NumberField nTextField;
  private JLabel kLabel;
  private NumberField kTextField;
  private JLabel fipsLabel;
  private JRadioButton fipsYesButton;
  private JRadioButton fipsNoButton;
  private JPanel fipsRadioPanel;
  // ----- Remote share creation label -----
  private JLabel mRemoteLabel;
  // ----- Remote share creation radio buttons -----
  private JRadioButton mYesRemoteButt;
  private JRadioButton mNoRemoteButt;
  // ----- Remote share creation buttons panel -----
  private JPanel mButtRemotePanel;
  private JLabel recoverLabel;
  private JButton advancedButton;
  private JLabel seeLabel;
  private JButton seeButton;
  private Module module;
  private ButtonGroup ciphersuiteButtons;
  private JRadioButton ciphersuite1;
  private JRadioButton ciphersuite2;

  /**
   * Creates a new panel, given the parameters.
   * @param priorScreen The prior screen.
   * @param module The nShield module to initialise.
   */
  public MainPanelInitWorld(ParentPanelInterface priorScreen, Module module) {
    super(priorScreen);

    mPriorScreen = priorScreen;
    this.module = module;

    // Requests the four keys before any sub-panel can see initParams. The FIPS and remote-share
    // buttons below take their initial selection from the parameter objects' current flags.
    setSWInitDefaults();

    mInitButton = new JButton(Keysafe.getString("MainPanelInitWorld_InitializeButton"));
    mBackButton = new JButton(Keysafe.getString("MainPanelInitWorld_BackButton"));
    title = Keysafe.getString("MainPanelInitWorld_Title");
    intro = Keysafe.getString("MainPanelInitWorld_Introduction");
    nLabel = new JLabel(Keysafe.getString("MainPanelInitWorld_NDescription"));
    // The n and k fields are parsed in the listener and passed on as setSharingParameters(k, n).
    nTextField = new NumberField(2);
    kLabel = new JLabel(Keysafe.getString("MainPanelInitWorld_KDescription"));
    kTextField = new NumberField(2);
    JLabel ciphersuiteLabel = new JLabel(Keysafe.getString("MainPanelInitWorld_CipherSuiteLabel"));
    ciphersuiteButtons = new ButtonGroup();
    ciphersuite1 = new JRadioButton(Keysafe.getString("MainPanelInitWorld_CipherSuite_DLf1024s160mRijndael"));
    // The second cipher suite is selected by default; the button group keeps exactly one selected,
    // so getSelectedCiphersuite returns one of the two suites in practice.
    ciphersuite2 = new JRadioButton(Keysafe.getString("MainPanelInitWorld_CipherSuite_DLf3072s256mRijndael"), true);
    ciphersuiteButtons.add(ciphersuite1);
    ciphersuiteButtons.add(ciphersuite2);
    fipsLabel = new JLabel(Keysafe.getString("MainPanelInitWorld_FipsDescription"));
    fipsYesButton = new JRadioButton(Keysafe.getString("MainPanelInitWorld_FipsYes"), initParams.getFips());
    fipsNoButton = new JRadioButton(Keysafe.getString("MainPanelInitWorld_FipsNo"), !initParams.getFips());


    fipsRadioPanel = Utilities.createButtonPanel(new JRadioButton[]{ fipsYesButton,
                                                                     fipsNoButton
                                                                   });


    // ----- Create the remote share creation label -----
    mRemoteLabel = new JLabel(Keysafe.getString("MainPanelInitWorld_RemoteOCSDescription"));

    // ----- Create the remote share creation radio buttons -----
    mYesRemoteButt = new JRadioButton(Keysafe.getString("MainPanelInitWorld_RemoteOCSYes"), mInitParams.getRemoteShares());
    mNoRemoteButt = new JRadioButton(Keysafe.getString("MainPanelInitWorld_RemoteOCSNo"), !mInitParams.getRemoteShares());

    JRadioButton buttons[] = {mYesRemoteButt, mNoRemoteButt};

    // ----- Create the remote share creation button panel using the radio buttons -----
    mButtRemotePanel = Utilities.createButtonPanel(buttons);

    recoverLabel = new JLabel(Keysafe.getString("MainPanelInitWorld_AdvancedDescription"));
    advancedButton = new JButton(Keysafe.getString("MainPanelInitWorld_AdvancedButton"));
    seeLabel = new JLabel(Keysafe.getString("MainPanelInitWorld_SEEDescription"));
    seeButton = new JButton(Keysafe.getString("MainPanelInitWorld_SEEButton"));
    nTextField.setMinimumSize(nTextField.getPreferredSize());
    kTextField.setMinimumSize(kTextField.getPreferredSize());

    GridBagConstraints panelConstraints = new GridBagConstraints();
    panelConstraints.anchor = GridBagConstraints.WEST;
    panelConstraints.gridx = 0;
    panelConstraints.weighty = 0;
    panelConstraints.weightx = 1.0;
    panelConstraints.gridwidth = GridBagConstraints.REMAINDER;
    panelConstraints.fill = GridBagConstraints.HORIZONTAL;

    GridBagConstraints labelConstraints = new GridBagConstraints();
    labelConstraints.weighty = 0;
    labelConstraints.weightx = 0; // Do not stretch the labels.
    labelConstraints.anchor = GridBagConstraints.WEST;
    labelConstraints.gridwidth = 2;
    labelConstraints.fill = GridBagConstraints.NONE;
    labelConstraints.insets = new Insets(3, 10, 3, 10);

    GridBagConstraints fieldConstraints = new GridBagConstraints();
    fieldConstraints.weighty = 0;
    fieldConstraints.weightx = 0; // Do not stretch the fields or buttons.
    fieldConstraints.anchor = GridBagConstraints.WEST;
    fieldConstraints.gridwidth = GridBagConstraints.REMAINDER;
    fieldConstraints.fill = GridBagConstraints.NONE;
    fieldConstraints.insets = new Insets(3, 10, 3, 10);

    JPanel panel = Utilities.createDefaultPanel(title, intro);
    JLabel blankLabel = new JLabel("");
    // The fixed preferred size lets the scroll pane show scroll bars rather than squeeze the form.
    panel.setPreferredSize(Constant.DimMainPanelInitWorld);
    panel.add(nLabel, labelConstraints);
    panel.add(nTextField, fieldConstraints);
    panel.add(kLabel, labelConstraints);
    panel.add(kTextField, fieldConstraints);
    panel.add(ciphersuiteLabel, labelConstraints);
    panel.add(ciphersuite1,fieldConstraints);
    // An empty label fills the label column so ciphersuite2 lines up under ciphersuite1 in the
    // field column.
    panel.add(new JLabel(""), labelConstraints);
    panel.add(ciphersuite2,fieldConstraints);
    panel.add(fipsLabel, labelConstraints);
    panel.add(fipsRadioPanel, fieldConstraints);
    // ----- Place both remote share creation components into the panel -----
    panel.add(mRemoteLabel, labelConstraints);
    panel.add(mButtRemotePanel, fieldConstraints);
    panel.add(recoverLabel, labelConstraints);
    panel.add(advancedButton, fieldConstraints);
    panel.add(seeLabel, labelConstraints);
    panel.add(seeButton, fieldConstraints);
    labelConstraints.weighty = 1.0; // Push the buttons to the bottom.
    labelConstraints.anchor = GridBagConstraints.SOUTHWEST;
    // GridBagLayout copies constraints on add, so changing weighty and anchor here affects only
    // Back and Initialize, not the rows above.
    panel.add(mBackButton, labelConstraints);
    fieldConstraints.weighty = 1.0; // Push the buttons to the bottom.
    fieldConstraints.anchor = GridBagConstraints.SOUTHEAST;
    panel.add(mInitButton, fieldConstraints);
    // Without share ACL support, the remote-share controls are disabled and keep the selection
    // getRemoteShares gave them, which is still passed to allowRemoteShares on Initialize.
    if (module.hasShareACL()) {
    } else {
      mRemoteLabel.setEnabled(false);
      buttons[0].setEnabled(false);
      buttons[1].setEnabled(false);
    }

    setFirstPanelTabComponent(nTextField);
    setViewportView(panel);
    // Each button gets its own listener instance, and each instance caches its own sub-panel, so
    // only the SEE button's listener ever builds the SEE panel.
    mInitButton.addActionListener(new MyButtonListener());
    seeButton.addActionListener(new MyButtonListener());
    advancedButton.addActionListener(new MyButtonListener());
    mBackButton.addActionListener(new MyButtonListener());
  }

  /**
   * The same true, 0 arguments go to each of the four key requests.
   */
  private void setSWInitDefaults() {
    initParams.createFTOKey(true, 0);
    initParams.createNVRamKey(true, 0);
    initParams.createRTCKey(true, 0);
    initParams.createSeeDebugKey(true, 0);
  }

  /**
   * Returns the selected suite, or -1 when neither button is selected.
   */
  private int getSelectedCiphersuite(){
    if (ciphersuite1.isSelected()){   
      return NFKM_CipherSuite.DLf1024s160mRijndael;
    } 
    if (ciphersuite2.isSelected()){
      return NFKM_CipherSuite.DLf3072s256mRijndael;
    } 
    return -1;
  }
  
  /**
   * Handles all four buttons and tells them apart by the event source.
   */
  class MyButtonListener implements ActionListener {
    private MainPanelInitWorldSEE seePanel;
    private MainPanelInitWorldAdvanced recovPanel;

    public MyButtonListener() {}

    public void actionPerformed(ActionEvent e) {
      JButton butt = (JButton)e.getSource();

      if (butt == mBackButton) {
        mPriorScreen.activate();
        return;
      }

      // Empty or non-numeric text is logged and turned into 0, which the range check below
      // rejects.
      int n;
      try {
        n = Integer.parseInt(nTextField.getText());
      } catch (Exception ex) {
        Keysafe.log(ex);
        n = 0;
      }

      int k;
      try {
        k = Integer.parseInt(kTextField.getText());
      } catch (Exception ex) {
        Keysafe.log(ex);
        k = 0;
      }

      // Both values must be in 1..64, and k must not exceed n. For example, n=5, k=3 passes, while
      // n=5, k=6 stops at the k > n check.
      if (n < 1 || n > 64) {
        Utilities.showErrorMessage(Keysafe.getString("MainPanelInitWorld_Dialog_BadNBody"), Keysafe.getString("MainPanelInitWorld_Dialog_BadNTitle"));
        return;
      }

      if (k < 1 || k > 64) {
        Utilities.showErrorMessage(Keysafe.getString("MainPanelInitWorld_Dialog_BadKBody") + " " + n + ".", Keysafe.getString("MainPanelInitWorld_Dialog_BadKTitle"));
        return;
      }

      if (k > n) {
        Utilities.showErrorMessage(Keysafe.getString("MainPanelInitWorld_Dialog_BadKgreaterNBody") + " " + n + ".", Keysafe.getString("MainPanelInitWorld_Dialog_BadKgreaterNTitle"));
        return;
      }

      // k equal to n asks for confirmation only for Initialize; the SEE and advanced buttons open
      // their panels without it.
      if (n == k && butt == mInitButton) {
        int response = JOptionPane.showConfirmDialog(Keysafe.getGUI(), Keysafe.getString("MainPanelInitWorld_Dialog_ConfKEqualNBody"), Keysafe.getString("MainPanelInitWorld_Dialog_ConfKEqualNTitle"), JOptionPane.YES_NO_OPTION, JOptionPane.QUESTION_MESSAGE);
        if (response != JOptionPane.YES_OPTION) {
          return;
        }
      }
      if (butt == seeButton) {
        if (seePanel == null) {
          // The sub-panel is built on first use and reused after that, so it keeps its state
          // between visits; it gets the k field and this panel as its prior screen.
          seePanel = new MainPanelInitWorldSEE(initParams, kTextField, mThisPanel);
        }
        seePanel.activate();
        return;
      }

      if (butt == advancedButton) {
        if (recovPanel == null) {
          recovPanel = new MainPanelInitWorldAdvanced(initParams, kTextField, mThisPanel);
        }
        recovPanel.activate();
        return;
      }

      try {
        // The module state is refreshed first, so isInInitMode reflects the module now and not as
        // it was when the panel was built.
        module.update();

        if (!module.isInInitMode()) {
          Utilities.showErrorMessage(Keysafe.getString("MainPanelInitWorld_Dialog_BadModuleNotInitBody"), Keysafe.getString("MainPanelInitWorld_Dialog_BadModuleNotInitTitle"));
          return;
        }

        // Widget values are copied into the parameters only here, at click time; initParams
        // already holds anything set through the sub-panels.
        initParams.setFips(fipsYesButton.isSelected());
        initParams.setSharingParameters(k, n);
        initParams.setCiphersuite(getSelectedCiphersuite());
        mInitParams.allowRemoteShares(mYesRemoteButt.isSelected());

        // The worker is started before the wait panel appears. Its invokeLater callbacks cannot
        // run until this handler returns on the Swing thread, so the wait panel is always active
        // by the time the worker pops it.
        InitWorldWorkerThread worker = new InitWorldWorkerThread(Keysafe.getWorld(),
                                                                 module, initParams, mInitParams);
        (new Thread(worker)).start();
        Keysafe.getGUI().beginWait();
        (new MainPanelInitWorldWait(CurrentPanel.getCurrentPanel())).activate();

      } catch (Exception ex) {
        ExceptionHandler.die(ex);
      }
    }
  }

  /**
   * Runs the erase and initialise sequence away from the Swing thread, using the parameter objects
   * passed in at click time.
   */
  class InitWorldWorkerThread implements Runnable {
    private Module module;
    private SecurityWorld world;
    private SWInitialiseParams initParams;
    private MInitialiseParams mInitParams;

    InitWorldWorkerThread(SecurityWorld world, Module module, SWInitialiseParams initParams, MInitialiseParams mInitParams) {
      this.world = world;
      this.module = module;
      this.initParams = initParams;
      this.mInitParams = mInitParams;
    }

    public void run() {
      try {
        // Existing world data is erased before initialising with the new parameters; an
        // NFException from either step sends control to the failure branch.
        world.erase();
        world.initialise(module, initParams, mInitParams);

        SwingUtilities.invokeLater(new Runnable() {
          public void run() {
            Keysafe.getGUI().finishWait();
            // Pops the wait panel pushed on click, then shows the result and returns to the main
            // GUI screen.
            CurrentPanel.popCurrentPanel();
            Utilities.showSuccessMessage(Keysafe.getString("MainPanelInitWorld_Dialog_FinishedBody"), Keysafe.getString("MainPanelInitWorld_Dialog_FinishedTitle"));
            Keysafe.getGUI().activate();
          }
        });
      } catch (NFException x) {
        Keysafe.log(x);

        SwingUtilities.invokeLater(new Runnable() {
          public void run() {
            Keysafe.getGUI().finishWait();
            // On failure the wait panel is popped and this panel is activated again with its
            // fields unchanged, so the user can adjust the settings and retry.
            CurrentPanel.popCurrentPanel();

            if (!(x instanceof NFUserException)) { // User exceptions are not reported.
              Utilities.showErrorMessage(Keysafe.getString("MainPanelInitWorld_Dialog_BadInitWorldBody") + x.getMessage(), Keysafe.getString("MainPanelInitWorld_Dialog_BadInitWorldTitle"));
            }
            mThisPanel.activate();
          }
        });
      }
    }
  }
}
