package com.solrilor.ksafe.ui;

import java.awt.Color;
import java.util.Vector;

import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.ListSelectionModel;
import javax.swing.event.ListSelectionListener;
import javax.swing.table.AbstractTableModel;

/**
 * A read-only table of objects, one a row, in a scroll pane. The selection is one range of rows.
 */
public class MultiTable extends JScrollPane {

	/**
	 * A row of a MultiTable: it gives the value shown in each column.
	 */
	public interface Row {
		Object getColumnValue(int column);
	}

	private final String[] mColumnTitles;
	/**
	 * The caller's vector itself, not a copy: deleting rows also removes them from it.
	 */
	private final Vector mRows;
	private final JTable mTable;

	private final AbstractTableModel mModel = new AbstractTableModel() {
		public int getRowCount() {
			return mRows.size();
		}

		public int getColumnCount() {
			return mColumnTitles.length;
		}

		public String getColumnName(int column) {
			return mColumnTitles[column];
		}

		public Object getValueAt(int row, int column) {
			// Every element must be a Row; the row is asked for each column index below the title
			// count.
			return ((Row) mRows.elementAt(row)).getColumnValue(column);
		}
	};

	/**
	 * @param columnTitles the column headings; the table has this many columns.
	 * @param columnWidths the preferred width of each column.
	 * @param rows the Row objects, in the order shown.
	 */
	public MultiTable(String[] columnTitles, int[] columnWidths, Vector rows) {
		mColumnTitles = columnTitles;
		mRows = rows;
		mTable = new JTable(mModel);
		// A single range, so {min, max} describes the whole selection.
		mTable.setSelectionMode(ListSelectionModel.SINGLE_INTERVAL_SELECTION);
		// Column order is fixed, so column i of the column model stays the column of title i.
		mTable.getTableHeader().setReorderingAllowed(false);
		mTable.setBackground(Color.white);
		// Widths past the last title are ignored; columns without a width keep the default.
		for (int i = 0; i < columnWidths.length && i < columnTitles.length; i++) {
			mTable.getColumnModel().getColumn(i).setPreferredWidth(columnWidths[i]);
		}
		getViewport().setBackground(Color.white);
		setViewportView(mTable);
	}

	public void addSelectionListener(ListSelectionListener listener) {
		mTable.getSelectionModel().addListSelectionListener(listener);
	}

	public int getRowCount() {
		return mRows.size();
	}

	/**
	 * @return {first, last} of the selected range, or an empty array when nothing is selected.
	 */
	public int[] getSelectedRows() {
		ListSelectionModel selection = mTable.getSelectionModel();
		if (selection.isSelectionEmpty()) {
			return new int[0];
		}
		// Rows 2 to 4 selected gives {2, 4}.
		return new int[] { selection.getMinSelectionIndex(), selection.getMaxSelectionIndex() };
	}

	/**
	 * Selects the range {first, last}.
	 */
	public void setSelectedRows(int[] range) {
		// range must hold at least two indexes.
		mTable.getSelectionModel().setSelectionInterval(range[0], range[1]);
	}

	/**
	 * @return the objects of the selected rows.
	 * @throws IllegalArgumentException if no row is selected.
	 */
	public Object[] getSelectedObjects() {
		int[] range = getSelectedRows();
		if (range.length != 2) {
			throw new IllegalArgumentException("No row is selected");
		}
		// subList excludes its end, hence the +1: {2, 4} gives rows 2, 3 and 4.
		return mRows.subList(range[0], range[1] + 1).toArray();
	}

	/**
	 * Removes the selected rows from the table.
	 *
	 * @return the objects of the rows removed.
	 * @throws IllegalArgumentException if no row is selected.
	 */
	public Object[] deleteSelectedObjects() {
		// A one-element array lets the Runnable hand its result out, since it can only reach final
		// locals.
		final Object[][] selected = new Object[1][];
		// Callers erase from worker threads: the rows change on the event thread, which paints them.
		Utilities.runOnEventThread(new Runnable() {
			public void run() {
				// Read before the selection is cleared; throws here if nothing is selected.
				selected[0] = getSelectedObjects();
				int[] range = getSelectedRows();
				// Cleared before the rows go, so the selection never points at removed rows.
				mTable.clearSelection();
				mRows.subList(range[0], range[1] + 1).clear();
				// Sent after the removal, so the table redraws with the new row count.
				mModel.fireTableRowsDeleted(range[0], range[1]);
			}
		});
		return selected[0];
	}
}
