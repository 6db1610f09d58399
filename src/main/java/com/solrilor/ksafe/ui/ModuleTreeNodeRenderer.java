package com.solrilor.ksafe.ui;

import java.awt.Component;

import javax.swing.JTree;
import javax.swing.tree.DefaultTreeCellRenderer;

/**
 * Draws the nodes of the module tree. A module node's tooltip names its product type and
 * interface, once they are known; any other node's tooltip is its text.
 */
public class ModuleTreeNodeRenderer extends DefaultTreeCellRenderer {

	public Component getTreeCellRendererComponent(JTree tree, Object value, boolean selected,
			boolean expanded, boolean leaf, int row, boolean hasFocus) {
		// The same component draws every node, so the tooltip must be set on each call or a
		// previous node's tip would remain.
		super.getTreeCellRendererComponent(tree, value, selected, expanded, leaf, row, hasFocus);
		String tip = value.toString();
		if (value instanceof ModuleTreeNode) {
			ModuleTreeNode node = (ModuleTreeNode) value;
			// Until the module type is known, a module node's tip falls back to its text; the
			// interface is added only when known.
			if (node.isModule() && node.getModuleType() != null) {
				tip = node.getModuleType().toString();
				if (node.getInterfaceType() != null) tip += " " + node.getInterfaceType();
			}
		}
		setToolTipText(tip);
		return this;
	}
}
