/*
 * Lays out a form for naming a new software card and choosing passphrase recovery. On Create it
 * checks the name and the module, then starts a background thread. If the world is in strict FIPS
 * mode and the module has no FIPS authorisation, the Create click runs a different thread instead:
 * it loads a FIPS card from the module's first slot and then shows this panel again, so a second
 * click is needed to create the card. Both threads report back on the Swing event thread through
 * invokeLater, which restores the cursor and buttons before showing a dialog and switching
 * screens.
 */
package com.solrilor.ksafe.ui;

import com.solrilor.km.nfkm.CreateSoftCard;
import com.solrilor.km.nfkm.Module;
import com.solrilor.km.nfkm.SecurityWorld;
import com.solrilor.km.nfkm.Slot;

import java.awt.GridBagConstraints;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.SwingUtilities;

/**
 * Shown when the user intends to create a software smart card.
 * @see ParentPanel
 */
public class MainPanelInitSoftCard extends ParentPanel {
  private String mTitle = Keysafe.getString("MainPanelInitSoftCard_Title");
  private String mInfo = Keysafe.getString("MainPanelInitSoftCard_Introduction");
  private JLabel mNameLabel = new JLabel(Keysafe.getString("MainPanelInitSoftCard_NameDescription"));
  private PopupTextField mNameField = new PopupTextField(25);
  private JLabel mRecoveryLabel = new JLabel(Keysafe.getString("MainPanelInitSoftCard_RecoveryDescription"));
  private JRadioButton mYesRecoveryButt = new JRadioButton(Keysafe.getString("MainPanelInitSoftCard_RecoveryYes"), true);
  private JRadioButton mNoRecoveryButt = new JRadioButton(Keysafe.getString("MainPanelInitSoftCard_RecoveryNo"), false);
  /**
   * The two recovery choices go to the panel builder together; the constructor overwrites their
   * initial true/false selection from the world's recovery setting.
   */
  private JRadioButton mButtRecoveryArray[] = {
        mYesRecoveryButt,
        mNoRecoveryButt
  };
  private JPanel mButtRecoveryPanel = Utilities.createButtonPanel(mButtRecoveryArray);
  private JButton mNextButt = new JButton(Keysafe.getString("MainPanelInitSoftCard_CreateButton"));
  private JButton mBackButt = new JButton(Keysafe.getString("MainPanelInitSoftCard_BackButton"));
  /**
   * Screen to return to after Back, after a finished creation and after a failed one; it is set
   * once in the constructor.
   */
  private ParentPanelInterface mPriorScreen = null;
  private Module module;

  /**
   * Creates the panel for creating a software smart card.
   * Any error during construction is passed to <code>ExceptionHandler.die</code>.
   * @param priorScreen The prior screen.
   * @param module The nShield module for creating a software smart card.
   */

  public MainPanelInitSoftCard(ParentPanelInterface priorScreen, Module module) {
    super(priorScreen);

    // Any exception while building the panel, including one from reading the world's recovery
    // flag, is handed to ExceptionHandler.die.
    try {
      mPriorScreen = priorScreen;
      this.module = module;

      // Pinning the minimum size to the preferred size keeps GridBagLayout from shrinking the
      // 25-column field when space is short.
      mNameField.setMinimumSize(mNameField.getPreferredSize());
      mBackButt.addActionListener(new ActionListener() {
        public void actionPerformed(ActionEvent e) {
          mPriorScreen.activate();
        }
      });
      mNextButt.addActionListener(new CreateButtonActionListener());
      GridBagConstraints lastConstraints = new GridBagConstraints();
      lastConstraints.gridx = 0;
      lastConstraints.weightx = 1.0;
      lastConstraints.gridwidth = GridBagConstraints.REMAINDER;
      lastConstraints.fill = GridBagConstraints.HORIZONTAL;
      // Labels span two columns and controls end the row with REMAINDER, so each label and its
      // control form one row.
      GridBagConstraints labelConstraints = new GridBagConstraints();
      labelConstraints.weightx = 0.0;
      labelConstraints.gridwidth = 2;
      labelConstraints.insets = new Insets(2, 10, 3, 10);
      labelConstraints.anchor = GridBagConstraints.WEST;
      labelConstraints.fill = GridBagConstraints.NONE;
      GridBagConstraints fieldAndButtConstraints = new GridBagConstraints();
      fieldAndButtConstraints.weightx = 0.0;
      fieldAndButtConstraints.gridwidth = GridBagConstraints.REMAINDER;
      fieldAndButtConstraints.insets = new Insets(2, 10, 3, 10);
      fieldAndButtConstraints.anchor = GridBagConstraints.WEST;
      fieldAndButtConstraints.fill = GridBagConstraints.NONE;

      JPanel panel = Utilities.createDefaultPanel(mTitle, mInfo);

      panel.add(mNameLabel, labelConstraints);
      panel.add(mNameField, fieldAndButtConstraints);
      panel.add(mRecoveryLabel, labelConstraints);
      panel.add(mButtRecoveryPanel, fieldAndButtConstraints);

      // The recovery choice follows the security world: when passphrase recovery is off, the
      // controls are greyed out and No is selected, so the worker receives false from
      // mYesRecoveryButt.isSelected().
      boolean ppRecovery = module.getSecurityWorld().isPPRecoveryEnabled();
      if (!ppRecovery) {
        mRecoveryLabel.setEnabled(false);
        mYesRecoveryButt.setEnabled(false);
        mNoRecoveryButt.setEnabled(false);
      }
      mYesRecoveryButt.setSelected(ppRecovery);
      mNoRecoveryButt.setSelected(!ppRecovery);

      setViewportView(panel);
      setFirstPanelTabComponent(mNameField);

      // These constraint objects were already used for earlier rows. GridBagLayout copies
      // constraints on add, so those rows keep weighty 0, while Back and Create get weighty 1 and
      // sit in the bottom corners.
      labelConstraints.weighty = 1.0;
      labelConstraints.anchor = GridBagConstraints.SOUTHWEST;
      panel.add(mBackButt, labelConstraints);
      fieldAndButtConstraints.weighty = 1.0;
      fieldAndButtConstraints.anchor = GridBagConstraints.SOUTHEAST;
      panel.add(mNextButt, fieldAndButtConstraints);


    } catch(Exception e) {
      ExceptionHandler.die(e);
    }
  }


  /**
   * Runs on the Swing event thread for Create. It validates the form, then hands the slow module
   * work to a new thread so the UI stays responsive.
   */
  private class CreateButtonActionListener implements ActionListener {


    public void actionPerformed(ActionEvent e) {
        if (mNameField.getText().trim().equals("")) {
          Utilities.showErrorMessage(Keysafe.getString("MainPanelInitSoftCard_Dialog_BadNameBody"), Keysafe.getString("MainPanelInitSoftCard_Dialog_BadNameTitle"));
          return;
        }

        if (!module.isUsable()) {
          Utilities.showErrorMessage(Keysafe.getString("MainPanelInitSoftCard_Dialog_BadModuleNotUsableBody"), Keysafe.getString("MainPanelInitSoftCard_Dialog_BadModuleNotUsableTitle"));
          return;
        }
        try {
          // Strict FIPS with no authorisation loaded for this module takes the loader branch, and
          // no card is created on this click.
          if (Keysafe.getWorld().isStrictFips140() && Keysafe.getWorld().getFipsAuth(module) == null) {
            FipsAuthLoaderThread fipsLoader = new FipsAuthLoaderThread(Keysafe.getWorld(), module);
            (new Thread(fipsLoader)).start();
          } else {
            InitSoftCardWorkerThread worker = new InitSoftCardWorkerThread(Keysafe.getWorld(), module, mYesRecoveryButt.isSelected(), mNameField.getText());
            // The wait cursor and disabled buttons are set before the thread starts; the worker's
            // invokeLater callbacks undo both on success and on failure.
            Keysafe.getGUI().setHourGlass();
            Keysafe.getGUI().disableButtons();
            (new Thread(worker)).start();
          }
        } catch (Exception ex) {
          ExceptionHandler.die(ex);
        }

    }
    
    /**
     * Prompts for the FIPS authorisation card and loads it on a background thread, keeping the
     * Swing thread free while the user handles the card.
     */
    private class FipsAuthLoaderThread implements Runnable {
      private SecurityWorld world;
      private Module module;
      
      FipsAuthLoaderThread(SecurityWorld world, Module module) {
        this.world = world;
        this.module = module;
      }
      
      public void run() {
        try {
          // Ask for the FIPS auth card in the first slot and load it
          Slot slot = module.getSlots()[ 0 ];
          
          // The callback asks for the card in slot 0 before loadFipsAuth reads from that same
          // slot.
          Keysafe.getWorldCommandCallback().reqCardCallBack("fips", "load", 0, 1, slot);
          Keysafe.getWorld().loadFipsAuth(slot);

          SwingUtilities.invokeLater(new Runnable() {
            public void run() {
              String bdyStr = Keysafe.getString("MainPanelInitSoftCard_Dialog_FIPSLoadFinishedBody");
              String titStr = Keysafe.getString("MainPanelInitSoftCard_Dialog_FIPSLoadFinishedTitle");
              Keysafe.getGUI().clearHourGlass();
              Keysafe.getGUI().enableButtons();
              // After loading, the module tree is disabled and this panel is activated again, so
              // the next Create click passes the FIPS check and takes the worker branch.
              Keysafe.getGUI().disableModuleTree();
              Utilities.showSuccessMessage(bdyStr, titStr);
              MainPanelInitSoftCard.this.activate();
            }
          });
        } catch (Exception e) {
          // A failure in either the prompt or the load is shown with its message, and the user is
          // sent back to the prior screen.
          SwingUtilities.invokeLater(new Runnable() {
            public void run() {
              Keysafe.getGUI().clearHourGlass();
              Keysafe.getGUI().enableButtons();
              Utilities.showErrorMessage(Keysafe.getString("MainPanelSetSoftCardPassphrase_AbortBody") + " " + e.getMessage(), Keysafe.getString("MainPanelSetSoftCardPassphrase_AbortTitle"));
              mPriorScreen.activate();
            }
          });
        }
      }
    }

    /**
     * Creates the software card off the Swing thread. Recovery and name are captured at click
     * time, so later edits to the form do not affect a running creation.
     */
    private class InitSoftCardWorkerThread implements Runnable {
      private boolean recovery;
      private String name;
      private SecurityWorld world;
      private Module module;

      InitSoftCardWorkerThread(SecurityWorld world, Module module, boolean recovery, String name) {
        this.world = world;
        this.module = module;
        this.recovery = recovery;
        this.name = name;
      }

      public void run() {
        try {
          SoftCardCommandCallback cb = new SoftCardCommandCallback();

          // The success dialog is queued only after go() returns; an exception from it goes
          // straight to the error branch.
          CreateSoftCard createSC = new CreateSoftCard(cb, module, recovery, name);
          createSC.go();

          SwingUtilities.invokeLater(new Runnable() {
            public void run() {
              Keysafe.getGUI().clearHourGlass();
              Keysafe.getGUI().enableButtons();
              Utilities.showSuccessMessage(Keysafe.getString("MainPanelInitSoftCard_Dialog_FinishedBody"), Keysafe.getString("MainPanelInitSoftCard_Dialog_FinishedTitle"));
              mPriorScreen.activate();
            }
          });

        } catch (Exception e) {
          SwingUtilities.invokeLater(new Runnable() {
            public void run() {
              Keysafe.getGUI().clearHourGlass();
              Keysafe.getGUI().enableButtons();
              Utilities.showErrorMessage(Keysafe.getString("MainPanelSetSoftCardPassphrase_AbortBody") + " " + e.getMessage(), Keysafe.getString("MainPanelSetSoftCardPassphrase_AbortTitle"));
              mPriorScreen.activate();
            }
          });
        }
      }
    }
  }
}
