package com.solrilor.km.nfkm;

/**
  * An abstract class to represent a value of a property.
  */
public abstract class PropValue
{
    /**
      * Reset the value to the default
      */
    abstract void reset();

    /**
      * Check that the value is valid. If ok then return null, otherwise
      * return a message string that explains why it isn't valid.
      */
    String check() { return null; }

    /**
      * Get a single, machine readable, version of the value.
      */
    String internalValue() { return this.toString(); }

    /** Tweak to make sure that property strings look okay */
    String getPP() { return null; }

    /**
      * Get a potentially multiline, human readable string representing the value.
      */
    public abstract String toString();
};
