package panels;

import javax.swing.JTable;

/**
 * The instances table. Its rows come from an InstancesModel, whose own data
 * stays empty, so no cell is edited.
 */
public class MyTable extends JTable
{
	private static final long serialVersionUID = 2305915326425071530L;

	public MyTable(int numRows, int numColumns)
	{
	    super(numRows, numColumns);
	}

	public boolean isCellEditable(int row, int column)
	{
	    return false;
	}
}
