package com.solrilor.km.nfkm;

/**
 * A named property of an application key, such as its size, with its value.
 * @see com.solrilor.km.nfkm.AppKeyGenerator
 */
public class AppKeyGenProperty
{
    private String name;
    private String description;
    private PropValue value;


    AppKeyGenProperty(String name, String description, PropValue value)
    {
        // fn links the end record below to this entry record, around the field assignments.
        int fn = SecurityWorld.getDebug().debugFunc(this, "AppKeyGenProperty", name, description, value);
        this.name = name;
        this.description = description;
        this.value = value;
        SecurityWorld.getDebug().debugFuncEnd(fn, this);
    }


    /**
     *
     * Get the name
     */
    public String getName()
    {
        return name;
    }


    /**
     *
     * Get the description field
     */
    public String getDescription()
    {
        return description;
    }


    /**
     *
     * Get the value; callers change it in place.
     */
    public PropValue getValue()
    {
        // Returns the held object itself, so changes made through it are what reset later undoes.
        return value;
    }


    /**
     * Reset the value to its default.
     */
    public void reset()
    {
        value.reset();
    }
};
