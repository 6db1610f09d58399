package com.solrilor.km.nfkm;

/**
  * An option of a menu property
  */
public class MenuOption
{
    private String name;
    private String description;

    /**
     * Package-visible so PropValueMenu.disable() can clear it; every new option starts valid.
     */
    boolean valid;


    MenuOption(String name, String desc)
    {
        int fn = SecurityWorld.getDebug().debugFunc(this, "MenuOption", name, desc);
        this.name = name;
        this.description = desc;
        valid = true;
        SecurityWorld.getDebug().debugFuncEnd(fn, this);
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
     * Get the name
     */
    public String getName()
    {
        return name;
    }

    /**
     *
     * Is this menu option valid
     */
    public boolean isValid()
    {
        return valid;
    }


    /**
     * PropValueMenu.toString shows the selected option through this name.
     */
    public String toString()
    {
        return name;
    }
};
