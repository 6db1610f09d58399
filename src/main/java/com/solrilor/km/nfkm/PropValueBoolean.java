package com.solrilor.km.nfkm;

/**
  * A boolean value
  */
public class  PropValueBoolean
  extends PropValue
{
    private boolean def;

    /** True if boolean is set */
    public boolean value;

    PropValueBoolean(String text)
    {
      int fn = SecurityWorld.getDebug().debugFunc(this, "PropValueBoolean", text);
        // Only the exact text "1" gives true; any other text, "true" included, gives false. A null
        // text throws NullPointerException.
        def = text.equals("1");
        value = def;
      SecurityWorld.getDebug().debugFuncEnd(fn, this);
    }

    /**
      * Reset the value to the default
      */
    void reset() { value = def; }

    /** The default value */
    public boolean defaultValue() { return def; }

    /**
      * Get a potentially multiline, human readable string representing the value.
      */
    public String toString()
    {
        // Gives 1 or 0, the same form the constructor reads, so internalValue round-trips.
        return value ? "1" : "0";
    }
};
