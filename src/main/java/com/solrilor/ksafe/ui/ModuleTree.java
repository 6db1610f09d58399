package com.solrilor.ksafe.ui;

import com.solrilor.km.marshall.NFKM_WorldInfo;
import com.solrilor.km.nfkm.Module;
import com.solrilor.km.nfkm.SecurityWorld;
import com.solrilor.nfast.NFException;
import com.solrilor.nfast.marshall.M_ModuleID;

import java.awt.Color;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.Enumeration;
import java.util.Vector;

import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;
import javax.swing.JTree;
import javax.swing.SwingUtilities;
import javax.swing.Timer;
import javax.swing.ToolTipManager;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.DefaultTreeModel;
import javax.swing.tree.TreePath;

public class ModuleTree extends JTree {

	/* Members */
	private DefaultMutableTreeNode statusTreeDataRoot;
	private DefaultMutableTreeNode inside;
	private DefaultMutableTreeNode outside;
	private DefaultTreeModel statusTreeModel;

	private boolean treeLocked = false;

	/**
	 * The module tree. Below the root are the security world node and the
	 * node for modules outside the security world; modules are their
	 * children.
	 * 
	 * @param panelName
	 *            the label of the root node of the tree.
	 * @param parentPanelInstance
	 *            the parent of this panel.
	 */
	public ModuleTree(String panelName, ParentPanelInterface parentPanelInstance) {
		super();

		/* construct the data-structure for the tree */
		this.statusTreeDataRoot = new ModuleTreeNode(panelName, ModuleTreeNode.ROOT);
		this.statusTreeModel = new DefaultTreeModel(statusTreeDataRoot);

		this.setModel(statusTreeModel);
		this.setBackground(Color.white);
		this.setCellRenderer(new ModuleTreeNodeRenderer());

		(new Timer(750, new TreeTimerListener())).start();
		ToolTipManager.sharedInstance().registerComponent(this);

		this.addMouseListener(new PopupListener(this, parentPanelInstance));
		// Order matters: nodes must exist before repositioning, and rows only appear for expansion
		// and selection once the model is reloaded and top nodes expanded.
		InitializeTreeNodes();
		repositionModules();
		updateTopLevelNodes();
		selectFirstModule();
	}

	/**
	 * Select the first usable module.
	 */
	private void selectFirstModule() {
		boolean success = false;
		// Walks visible rows only, so a module inside a collapsed node is never chosen; once one
		// row is selected, later usable modules are ignored.
		for (int i = 0; i < getRowCount(); i++) {
			Object o = getPathForRow(i).getLastPathComponent();
			// Exact class match, so subclasses of ModuleTreeNode are not considered.
			if (o.getClass().equals(ModuleTreeNode.class)) {
				ModuleTreeNode mTNode = (ModuleTreeNode) o;
				if (mTNode.isModule())
					if (mTNode.getModule().isUsable())
						if (!success) {
							setSelectionRow(i);
							success = true;
						}
			}
		}
	}

	/**
	 * Scans the modules in the secure world and adds them into the module tree.
	 */
	private void InitializeTreeNodes() {
		try {
			/* Add the modules */
			SecurityWorld world = Keysafe.getWorld();

			// The world node is built from the same SecurityWorld object that each module's world
			// is compared against below.
			inside = new ModuleTreeNode(world, statusTreeModel);
			statusTreeDataRoot.add(inside);
			outside = new DefaultMutableTreeNode("Outside Security World");
			statusTreeDataRoot.add(outside);

			Module[] modules = world.getModules();
			for (int i = 0; i < modules.length; i++) {
				ModuleTreeNode newNode = new ModuleTreeNode(modules[i],
						statusTreeModel);

				/* Place this node into the data-structure */
				if (modules[i].getSecurityWorld().equals(world)
						&& modules[i].isUsable())
					inside.add(newNode);
				else
					outside.add(newNode);
			}

			/* reload the tree model */
			statusTreeModel.reload();
		} catch (Exception e) {
			// Any failure while building the tree goes to the exception handler, so the later
			// steps in the constructor assume both group nodes exist.
			ExceptionHandler.die(e);
		}
	}

	/**
	 * Calls refreshTreeNodes to refresh the tree unless it is locked.
	 */
	private class TreeTimerListener implements ActionListener {

		public void actionPerformed(ActionEvent e) {
			if (!treeLocked)
				refreshTreeNodes();
		}

	}

	/**
	 * Refresh all entries in the tree.
	 */
	private void refreshTreeNodes() {
		// Only world nodes start a refresh thread; if more than one world node existed, each would
		// start its own thread.
		Enumeration e = statusTreeDataRoot.breadthFirstEnumeration();

		/* Run through all nodes */
		while (e.hasMoreElements()) {
			Object obj = e.nextElement();

			/* Refresh any necessary ModuleTreeNodes */
			if (obj instanceof ModuleTreeNode) {
				ModuleTreeNode node = (ModuleTreeNode) obj;
				if (node.isWorld()) {
					// Set before the worker starts so later timer ticks skip refreshing until the
					// posted Swing task clears the flag; if the update throws before that task is
					// posted, the flag stays set and ticks stop refreshing.
					treeLocked = true;
					RefreshWorldThread refreshWorld = new RefreshWorldThread(
							node);

					/* Start thread */
					try {
						(new Thread(refreshWorld)).start();
					} catch (Exception ex) {
						ExceptionHandler.die(ex);
					}
				}
			}
		}
	}

	/**
	 * The thread to refresh the security world.
	 * 
	 * @see ModuleTree#refreshTreeNodes()
	 */
	private class RefreshWorldThread implements Runnable {
		ModuleTreeNode node;

		RefreshWorldThread(ModuleTreeNode node) {
			this.node = node;
		}

		public void run() {
			try {
				/* Refresh world (long op) */
				node.getWorld().update();

				SwingUtilities.invokeLater(new Runnable() {
					public void run() {

						/* Reposition if nescessary */
						try {
							// Runs on the event thread, as it moves nodes in the tree model; any
							// exception from it is swallowed so the node refresh below still runs.
							repositionModules();
						} catch (Exception rex) {
						}

						/* Refresh the nodes of the tree */
						Enumeration e = statusTreeDataRoot
								.breadthFirstEnumeration();

						/* Run through all nodes */
						while (e.hasMoreElements()) {
							Object obj = e.nextElement();

							/* Refresh any necessary ModuleTreeNodes */
							if (obj instanceof ModuleTreeNode) {
								ModuleTreeNode node = (ModuleTreeNode) obj;
								node.refreshModuleTreeNode();
								statusTreeModel.nodeChanged(node);
							}
						}
						// Cleared only on the event thread after the node refresh, so the next 750
						// ms tick cannot start a second world update while this one is still being
						// applied.
						treeLocked = false;
					} // run
				}); // invokelater
			} catch (NFException nfe) {
				ExceptionHandler.die(nfe);
			} // catch
		}// public void run
	}// class RefreshWorldThread

	/**
	 * Moves the modules in the GUI tree so that usable modules are children of
	 * the inside node and unusable ones are children of the outside node.
	 */
	private void repositionModules() {
		// Nodes are gathered first and moved afterwards because removing children while indexing
		// through getChildCount would skip the next child.
		boolean hasMoved = false;
		Vector toRemove = new Vector();
		for (int i = 0; i < inside.getChildCount(); i++) {
			if (inside.getChildAt(i) instanceof ModuleTreeNode) {
				ModuleTreeNode node = (ModuleTreeNode) inside.getChildAt(i);
				if (node.isModule())
					if (!node.getModule().isUsable()) {
						toRemove.add(node);
						hasMoved = true;
					}
			}
		}

		Vector toAdd = new Vector();
		for (int i = 0; i < outside.getChildCount(); i++) {
			if (outside.getChildAt(i) instanceof ModuleTreeNode) {
				ModuleTreeNode node = (ModuleTreeNode) outside.getChildAt(i);
				if (node.isModule())
					if (node.getModule().isUsable()) {
						toAdd.add(node);
						hasMoved = true;
					}
			}
		}

		for (int i = 0; i < toRemove.size(); i++) {
			ModuleTreeNode node = (ModuleTreeNode) toRemove.elementAt(i);
			inside.remove(node);
			outside.add(node);
		}

		for (int i = 0; i < toAdd.size(); i++) {
			ModuleTreeNode node = (ModuleTreeNode) toAdd.elementAt(i);
			outside.remove(node);
			inside.add(node);
		}

		// Reload collapses expanded rows, so the world and outside nodes are expanded again;
		// nothing is reloaded when no module changed sides.
		if (hasMoved) {
			statusTreeModel.reload();
			updateTopLevelNodes();
		}
	}

	/**
	 * Expand the top level nodes.
	 */
	private void updateTopLevelNodes() {
		for (int i = 0; i < getRowCount(); i++) {
			Object o = getPathForRow(i).getLastPathComponent();
			if (o.getClass().equals(ModuleTreeNode.class)) {
				ModuleTreeNode mTNode = (ModuleTreeNode) o;
				if (mTNode.isWorld())
					expandRow(i);
			}
			if (o.getClass().equals(DefaultMutableTreeNode.class)) {
				DefaultMutableTreeNode mTNode = (DefaultMutableTreeNode) o;
				if (mTNode.equals(outside))
					expandRow(i);
			}
		}
	}

	/**
	 * Gets the selected module, showing an error if more than one module
	 * exists and not exactly one is selected.
	 * 
	 * @return the module that was selected.
	 */
	Module getActiveModule() {
		Module activeModule = null;
		try {
			Module[] modules = Keysafe.getWorld().getModules();

			// With exactly one module no selection is needed and it is returned directly; with no
			// modules the result stays null.
			if (modules.length > 1) {
				// May change the tree selection as a side effect, because an empty selection is
				// replaced by the first module found.
				M_ModuleID selectedMID[] = getSelectedModules();

				/* Check that one and only one is selected */
				if ((selectedMID == null) || (selectedMID.length != 1)) {
					Utilities.showErrorMessage(Keysafe
							.getString("MainPanelModules_Dialog_BadModuleSelectedBody"),
							Keysafe
									.getString("MainPanelModules_Dialog_BadModuleSelectedTitle"));

					/* Return null */
					return null;
				}

				/* Get the module */
				activeModule = modules[(int) selectedMID[0].value - 1];
			} else if (modules.length == 1)
				activeModule = modules[0];

		} catch (Exception e) {
			ExceptionHandler.die(e);
		}

		return activeModule;
	}

	public M_ModuleID[] getSelectedModules() {
		/* Get all selected nodes */
		TreePath paths[] = getSelectionPaths();

		/* If nothing is selected, select the first module */
		if (paths == null) {
			boolean success = false;
			Enumeration e = statusTreeDataRoot.breadthFirstEnumeration();
			while (e.hasMoreElements()) {
				Object o = e.nextElement();
				if (!(o instanceof ModuleTreeNode))
					continue;
				ModuleTreeNode mTNode = (ModuleTreeNode) o;
				if (mTNode.isModule()) {
					setSelectionPath(new TreePath(mTNode.getPath()));
					success = true;
					break;
				}
			}
			if (success)
				paths = getSelectionPaths();
		}

		if (paths != null) {
			/* Run through all paths and figure out selection */
			Vector v = new Vector();
			for (int i = 0; i < paths.length; i++) {
				Object o = paths[i].getLastPathComponent();
				if (o instanceof ModuleTreeNode) {
					ModuleTreeNode node = (ModuleTreeNode) o;
					if (node.isModule())
						v.add(node.getModule().getID());
				}
			}
			// Returns null rather than an empty array when no selected node is a module, such as
			// when only the world node is selected.
			if (!(v.isEmpty()))
				return (M_ModuleID[]) v.toArray(new M_ModuleID[0]);
		}
		return null;
	}

	/**
	 * The popup listener used by the module tree to pop up dialogs.
	 * 
	 */

	private class PopupListener extends MouseAdapter {
		private JTree tree;
		private JPopupMenu worldPopup;
		private JPopupMenu modulePopup;

		@SuppressWarnings("unused")
		private PopupListener() {
		}

		public PopupListener(JTree tree, ParentPanelInterface piParent) {
			super();
			this.tree = tree;
			MainPanelModules modulesPanel = new MainPanelModules(piParent);
			MainPanelListOCS listOCSPanel = new MainPanelListOCS(piParent);
			MainPanelListSoftCards listSoftCardsPanel = new MainPanelListSoftCards(
					piParent);
			MainPanelListKeys listKeys = new MainPanelListKeys(piParent);

			JMenuItem item;
			item = new JMenuItem(Keysafe.getString("Keysafe_ModuleTree_ManageWorld"));
			item.addActionListener(new KeySafeNavigateEventHandler(
					modulesPanel));
			JMenuItem cards = new JMenuItem(Keysafe
					.getString("Keysafe_ModuleTree_ManageCards"));
			cards.addActionListener(new KeySafeNavigateEventHandler(
					listOCSPanel));
			JMenuItem softCards = new JMenuItem(Keysafe
					.getString("Keysafe_ModuleTree_ManageSoftCards"));
			softCards.addActionListener(new KeySafeNavigateEventHandler(
					listSoftCardsPanel));
			JMenuItem viewKeys = new JMenuItem(Keysafe.getString("Keysafe_ModuleTree_ManageKeys"));
			viewKeys
					.addActionListener(new KeySafeNavigateEventHandler(listKeys));
			worldPopup = new JPopupMenu();
			worldPopup.add(item);
			worldPopup.add(cards);
			worldPopup.add(softCards);
			worldPopup.add(viewKeys);
			/* Create the module pop up items */
			MainPanelGenerateKeys mpgk = new MainPanelGenerateKeys(piParent);
			MainPanelImportKeys mpik = new MainPanelImportKeys(piParent);
			JMenuItem generate = new JMenuItem(Keysafe.getString("Keysafe_ModuleTree_GenerateKey"));
			JMenuItem importKeys = new JMenuItem(Keysafe.getString("Keysafe_ModuleTree_ImportKey"));
			JMenuItem reprogram = new JMenuItem(Keysafe.getString("Keysafe_ModuleTree_Reprogram"));
			JMenuItem erase = new JMenuItem(Keysafe.getString("Keysafe_ModuleTree_Erase"));

			generate.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent e) {
					try {
						/* the world must have its usable flag set */
						if ((Keysafe.getWorld().getData().flags & NFKM_WorldInfo.flags_Usable) != NFKM_WorldInfo.flags_Usable) {
							Utilities.showErrorMessage(Keysafe.getString("Keysafe_Dialog_WorldUnusableBody"),
									Keysafe.getString("Keysafe_Dialog_WorldUnusableTitle"));
							return;
						}
					} catch (NFException ex) {
						ExceptionHandler.die(ex);
					}

					Module activeModule = null;
					try {
						// Reads the active module through the GUI's tree rather than this
						// listener's tree, unlike reprogram and erase below.
						activeModule = Keysafe.getGUI().getModuleTree()
								.getActiveModule();
					} catch (Exception ex) {
						ExceptionHandler.die(ex);
					}

					// A null module means getActiveModule already showed an error or the world has
					// no modules.
					if (activeModule == null)
						/* do nothing if no active module */
						return;

					/* disable the module tree at this point */
					Keysafe.getGUI().disableModuleTree();

					/* Load the panel */
					mpgk.activate();
				}
			});

			importKeys
					.addActionListener(new KeySafeNavigateEventHandler(mpik));

			reprogram.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent e) {
					try {
						Module activeModule = getActiveModule();
						if (activeModule == null)
							/* do nothing if no active module */
							return;

						/* disable the module tree at this point */
						Keysafe.getGUI().disableModuleTree();

						/* Initialise the reprogram module panel */
						MainPanelModuleReprogram reprogram = new MainPanelModuleReprogram(
								Keysafe.getGUI(), activeModule);

						/* Run the panel */
						reprogram.activate();
					} catch (Exception rex) {
						ExceptionHandler.die(rex);
					}
				}
			});

			erase.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent e) {
					try {
						Module activeModule = getActiveModule();
						if (activeModule == null)
							/* do nothing if no active module */
							return;

						/* disable the module tree at this point */
						Keysafe.getGUI().disableModuleTree();

						/* Initialise the erase module panel */
						MainPanelModuleErase erase = new MainPanelModuleErase(
								Keysafe.getGUI(), activeModule);

						/* Run the panel */
						erase.activate();
					} catch (Exception rex) {
						ExceptionHandler.die(rex);
					}
				}
			});

			modulePopup = new JPopupMenu();
			modulePopup.add(generate);
			modulePopup.add(importKeys);
			modulePopup.addSeparator();

			/* Reprogram must be disabled if the unupdated world isn't init */
			try {
				// Decided once when the popup is built; the reprogram item is not re-enabled later
				// if the world becomes initialised.
				SecurityWorld ksw = Keysafe.getNonUpdatedWorld();
				if (ksw.isInitialised())
					reprogram.setEnabled(true);
				else
					reprogram.setEnabled(false);
			} catch (Exception e) {
				ExceptionHandler.die(e);
			}

			/* Add reprogram and erase */
			modulePopup.add(reprogram);
			modulePopup.add(erase);
		}

		/**
		 * Listens to a mouse pressed event and checks to see if the popup item
		 * should be displayed
		 * 
		 * @param e
		 *            the mouse event.
		 */
		@Override
		public void mousePressed(MouseEvent e) {
			showPopup(e);
		}

		/**
		 * Listens to a mouse released event and checks to see if the popup item
		 * should be displayed
		 * 
		 * @param e
		 *            the mouse event.
		 */
		@Override
		public void mouseReleased(MouseEvent e) {
			showPopup(e);
		}

		/**
		 * Display the correct popup menu if required.
		 * 
		 * @param e
		 *            The mouse event detected
		 */
		private void showPopup(MouseEvent e) {
			/* Only interested in popup triggers */
			if ((!e.isPopupTrigger()) || (!tree.isEnabled()))
				return;

			/* Get the node under the cursor */
			int selRow = tree.getClosestRowForLocation(e.getX(), e.getY());
			// The closest row can lie beside the click point; clicks outside that row's bounds are
			// ignored so empty space shows no menu.
			if (!tree.getRowBounds(selRow).contains(e.getX(), e.getY()))
				return;

			/* popup at selected row */
			tree.setSelectionRow(selRow);

			Object o = tree.getSelectionPath().getLastPathComponent();
			if (o instanceof ModuleTreeNode) {
				ModuleTreeNode node = (ModuleTreeNode) o;
				if (node.isWorld())
					worldPopup.show(e.getComponent(), e.getX(), e.getY());
				else if (node.isModule())
					modulePopup.show(e.getComponent(), e.getX(), e.getY());
			}
		}
	}
}
