/*
 * Holds a filename property: the default text, the current editable value and whether the file is
 * to be opened or saved. Calling reset puts the default back.
 */
package com.solrilor.km.nfkm;

/*
  A filename property
 */
public class PropValueFilename
  extends PropValue
{
    // Types of operation
    public static final int opSave = 0;
    /**
     * operation only ever holds opSave or opOpen, because the constructor rejects every other op.
     */
    public static final int opOpen = 1;

    private int operation;
    private String def;

    /**
     * The filename
     */
    public String value;

    /**
     * op is matched ignoring case, so "Open" gives opOpen; any other word throws
     * nfkmCommunicationException, and a null op throws NullPointerException.
     */
    PropValueFilename(String text, String op)
      throws nfkmCommunicationException
    {
      int fn = SecurityWorld.getDebug().debugFunc(this, "PropValueFilename", text, op);
        def = text;
        value = text;

        if (op.equalsIgnoreCase("open"))
            operation = opOpen;
        else if (op.equalsIgnoreCase("save"))
            operation = opSave;
        else
            throw new nfkmCommunicationException("Bad file operation from nfkm command program "+op);
      SecurityWorld.getDebug().debugFuncEnd(fn, this);
    }

    /**
     * Restores the text given at construction.
     */
    void reset() { value = def; }

    public int getOperation()
    {
        return operation;
    }

    /** The default value */
    public String defaultValue() { return def; }

    /**
      * Get a potentially multiline, human readable string representing the value.
      */
    public String toString()
    {
        return value;
    }
};
