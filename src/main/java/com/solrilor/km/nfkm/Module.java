package com.solrilor.km.nfkm;

import com.solrilor.km.marshall.NFKM_ModuleInfo;
import com.solrilor.km.marshall.NFKM_ModuleState;
import com.solrilor.nfast.NFException;
import com.solrilor.nfast.marshall.M_ModuleID;
import com.solrilor.nfast.marshall.M_SlotID;
import com.solrilor.nfast.marshall.PrintoutContext;

import java.util.Vector;

/**
 * Class representing nForce modules.
 */
public class Module
  
{
    // The results of the getmoduleinfo command
    private NFKM_ModuleInfo data = null;
    // A simpler form of reference than M_ModuleID
    private String esn = null;
    /**
     * Every change to data and slots locks on this SecurityWorld.
     */
    private SecurityWorld sw;
    /**
     * Slot objects are kept across updates unless the slot count shrinks.
     */
    private Vector slots = new Vector();
    private static final Slot[] emptySlotArray = new Slot[0];
    // Key.load sets it to the world's HA mode each time it loads a key here
    private boolean haModule = false;

    /** Construct a Module object. */
    Module(NFKM_ModuleInfo data_in, SecurityWorld sw_in)
      
    {
        // setData synchronizes on sw, so sw must be set before it is called or the lock throws
        // NullPointerException.
        sw = sw_in;
        setData( data_in );
      int fn = SecurityWorld.getDebug().debugFunc(this, "Module", data_in, sw_in);
      SecurityWorld.getDebug().debugFuncEnd(fn, null);
    }


    /**
     * Set the Module to contain data. Used when the module is first created
     * and whenever update is called.
     */
    void setData(NFKM_ModuleInfo data_in)
    {            
      int fn = SecurityWorld.getDebug().debugFunc(this, "setData", data_in);
        synchronized(sw) {
            data = data_in;
            // esn is rebuilt on every update; equals and hashCode depend on it.
            esn = new String( data.esn.s );

            // Clear out the slot array if its too long
            if ( data.slots.length < slots.size() ) {
                slots.clear();
            }

            for(int i = 0 ; i < data.slots.length ; i++) {
                if(i < slots.size()) {
                    ((Slot)slots.elementAt(i)).setData( data.slots[i] );
                } else {
                    // A new slot's ID is its index in data.slots.
                    slots.add(new Slot(new M_SlotID(i), data.slots[i], this));
                }
            }
        }
        SecurityWorld.getDebug().debugFuncEnd(fn, this, null);
    }

    public void printout(PrintoutContext m)
    {
        m.pushIndent(".data");
        if (data == null)
            m.println("= null");
        else
            data.printout(m);
        m.popIndent();

        m.pushIndent(".esn");
        if (esn == null)
            m.println("= null");
        else
            m.println("= "+ esn);
        m.popIndent();

        m.pushIndent(".sw");
        if (sw == null)
            m.println("= null");
        else
            m.println("= "+ Integer.toHexString(sw.hashCode()));
        m.popIndent();
    }

    /** A useful representation */
    public String toString()
    { return "Module@"+esn; }

    /** True if o is an equivalent module */
    public boolean equals(Object o)
    {
        // Does not compare sw - fine if only used within SW
      int fn = SecurityWorld.getDebug().debugFunc(this, "equals", o);
        // Equality uses the ESN only; Modules from different SecurityWorld objects with the same
        // ESN are equal.
        if(!(o instanceof Module))
          return false;
        Module m = (Module)o;
        boolean b = esn.equals(m.esn);
      SecurityWorld.getDebug().debugFuncEnd(fn, null, new Boolean(b));
        return b;
    }

    public int hashCode() {
        // Uses the same field as equals, so equal Modules hash alike.
        return esn==null?0:esn.hashCode();
    }

    /** Updates the Module to be in a current state.
     */
    public void update()
      throws NFException
    {
      int fn = SecurityWorld.getDebug().debugFunc(this, "update");
        try {
            synchronized(sw) {
                // Refreshes by module ID with the world's partial card sets. If getModuleInfo
                // throws, setData is not called and the old data stays.
                setData( sw.gi.getModuleInfo(data.module, null,
                                             sw.getPartialCardsets()) );
            }
          SecurityWorld.getDebug().debugFuncEnd(fn, this);
        } catch( NFException e ) {
          SecurityWorld.getDebug().debugFuncException(fn, e);
          throw e;
        }
    }

    /** M_ModuleID for this module */
    public M_ModuleID getID()
    {
      int fn = SecurityWorld.getDebug().debugFunc(this, "getModuleID");
      SecurityWorld.getDebug().debugFuncEnd(fn, null, data.module);
      // Returns the object held in data; data must already be set.
      return data.module;
    }

    /** Electronic Serial Number for this module.
     *
     * This is a text whitespace-free representation of the module
     * that allows the user to identify modules.
     */
    public String getESN()
    {
      int fn = SecurityWorld.getDebug().debugFunc(this, "getESN");
      SecurityWorld.getDebug().debugFuncEnd(fn, null, esn);
      return esn;
    }


    /** Returns true if the module is useable */
    public boolean isUsable()
    {
      int fn = SecurityWorld.getDebug().debugFunc(this, "isUsable");
      // Only state Usable counts as usable; every other state gives false.
      boolean b = data.state == NFKM_ModuleState.Usable;
      SecurityWorld.getDebug().debugFuncEnd(fn, this, new Boolean(b));
      return b;
    }
    /** Returns true if the module is in an initmode
     * (uninitialised or preinitialised)
     */
    public boolean isInInitMode()
    {
      int fn = SecurityWorld.getDebug().debugFunc(this, "isInInitMode");
      boolean b = data.state == NFKM_ModuleState.InitMode ||
        data.state == NFKM_ModuleState.PreInitMode;
      SecurityWorld.getDebug().debugFuncEnd(fn, this, new Boolean(b));
      return b;
    }

    /** InitModule module and update. */
    public void initialise(CmdCallBack cb)
      throws NFException
    {
      int fn = SecurityWorld.getDebug().debugFunc(this, "initialise");
        try {
            // InitModule gets a fresh slot 0 with no data, not one from slots.
            Slot s = new Slot(new M_SlotID(0), null, this);
            // A null callback falls back to the world's gcb.
            if (cb==null)
              cb = sw.gcb;
            InitModule cmd = new InitModule(cb, s);
            cmd.go();
            // Runs only if InitModule succeeded, so data reflects the new state; on failure the
            // old data stays.
            update();
            SecurityWorld.getDebug().debugFuncEnd(fn, this);
        } catch( NFException e ) {
          SecurityWorld.getDebug().debugFuncException(fn, e);
          throw e;
        }
    }
    /** InitModule module and update. */
    public void initialise()
      throws NFException
    {
      // Same effect as passing null, because of the fallback to gcb.
      initialise(sw.gcb);
    }
    /**
     * InitModule module and update, allowing InitModule parameters
     */
    public void initialise(MInitialiseParams initialiseParams, CmdCallBack cb)
      throws NFException
    {
      int fn = SecurityWorld.getDebug().debugFunc(this, "initialise", initialiseParams);
        try {
            Slot s = new Slot(new M_SlotID(0), null, this);
            if (cb==null)
              cb = sw.gcb;
            InitModule cmd = new InitModule(cb, s);
            cmd.go(initialiseParams);
            update();
            SecurityWorld.getDebug().debugFuncEnd(fn, this);
        } catch( NFException e ) {
          SecurityWorld.getDebug().debugFuncException(fn, e);
          throw e;
        }
    }
    /**
     * InitModule module and update, allowing InitModule parameters
     */
    public void initialise(MInitialiseParams initialiseParams)
      throws NFException
    {
      initialise(initialiseParams, null);
    }
    /**
      * Erase the module - like initialise, but returns module to uninit state
      */
    public void erase(CmdCallBack cb)
      throws NFException
    {
      int fn = SecurityWorld.getDebug().debugFunc(this, "erase");
        try {
            if (cb==null)
              cb = sw.gcb;
            EraseModule cmd = new EraseModule(cb);
            // The module is named by ESN only, with no module ID.
            cmd.go(null, esn);
            update();
            SecurityWorld.getDebug().debugFuncEnd(fn, this);
        } catch( NFException e ) {
          SecurityWorld.getDebug().debugFuncException(fn, e);
          throw e;
        }
    }
    public void erase()
      throws NFException
    {
      erase(null);
    }

    /** Slots for this module. */
    public Slot[] getSlots()
    {
      int fn = SecurityWorld.getDebug().debugFunc(this, "getSlots");
        // Each call returns a new array; changing it leaves the module's list alone, but the Slot
        // objects are shared.
        Slot result[] = (Slot[])slots.toArray(emptySlotArray);
      SecurityWorld.getDebug().debugFuncEnd(fn, this, result);
        return result;
    }

    /**
      * Get the nth slot, or null.
      */
    public Slot getSlot(int i)
      throws NFException
    {
        // Matches on slot ID value, not array position; returns null when no slot has that ID.
        Slot[] slots = getSlots();

        for (int k=0 ; k<slots.length ; k++)
        {
            if (slots[k].getID().value == i)
                return slots[k];
        }

        return null;
    }

    public SecurityWorld getSecurityWorld()
    {
      int fn = SecurityWorld.getDebug().debugFunc(this, "getSecurityWorld");
      SecurityWorld.getDebug().debugFuncEnd(fn, null, sw);
        return sw;
    }

    void setHaModule(boolean b)
    { haModule = b; }

    /** True if the last key loaded on this module was loaded in HA mode */
    public boolean isHaModule()
    { return haModule; }

    /** The module data */
    public NFKM_ModuleInfo getData()
    { return data; }

    /**
      *  Does this security world use remote shares ACLs?
      */
    public boolean hasShareACL()
    {
        // Tests a bit of e4flags, while hasShareTarget tests a bit of flags.
        return (data.e4flags.value & 0x1000L)
          == 0x1000L;
    }

    /**
      *  Is this module flagged as a share target?
      */
    public boolean hasShareTarget()
    {
        return (data.flags & NFKM_ModuleInfo.flags_ShareTarget)
          == NFKM_ModuleInfo.flags_ShareTarget;
    }
}
