/*
 * Sends loadocs to load an operator card set, optionally from the first card in a given slot. It
 * then sends the client id and returns the M_KeyID built from the "logtokenid" reply. The
 * two-argument go sets firstcardinslot false and takes the ESN from the slot's module.
 */
package com.solrilor.km.nfkm;

import com.solrilor.km.marshall.NFKM_CardSetIdent;
import com.solrilor.nfast.NFException;
import com.solrilor.nfast.marshall.M_ClientID;
import com.solrilor.nfast.marshall.M_KeyID;
import com.solrilor.nfast.marshall.M_ModuleID;
import com.solrilor.nfast.marshall.M_SlotID;
import com.solrilor.nfast.marshall.M_Word;
import com.solrilor.nfast.marshall.PrintoutContext;

import java.net.URLEncoder;

/**
 * Class representing the loadocs command
 * Note - should not be public
 */
class LoadOCS
  extends Command
{
    public LoadOCS(CmdCallBack cb)
      
    {
        super(cb);
    }

    public LoadOCS(CmdCallBack cb, Slot s)
    {
        super(cb, s);
    }

    void printout(PrintoutContext m)
    {
        super.printout(m);
    }

    public M_KeyID go(M_ModuleID concreteModule,
                      M_SlotID concreteSlot,
                      M_Word ic,
                      String concreteESN,
                      NFKM_CardSetIdent ocsident,
                      M_ClientID clientid,
                      boolean firstcardinslot)
      throws NFException
    {
        M_KeyID ret = null;
        // With a null ocsident the whole tail is dropped, so slot, ic and firstcardinslot are
        // ignored. With firstcardinslot true, concreteSlot and ic must be non-null; for example,
        // slot 0 and ic 7 append "ocsid=... slot=0 ic=7 firstcardinslot=1". With false, only
        // "ocsid=... firstcardinslot=0" is appended.
        String command = "loadocs"
          + (concreteModule==null?"":(" module="+concreteModule.value))
          + (concreteESN==null?"":(" esn="+URLEncoder.encode(concreteESN)))
          + (ocsident==null?"":
             (" ocsid="+bin2Hex(ocsident.value))
             +(firstcardinslot?(" slot="+concreteSlot.value):"")
             +(firstcardinslot?(" ic="+ic.value):"")
             +(firstcardinslot?" firstcardinslot=1":" firstcardinslot=0")
             );
        _go(command);

        String cmd = "CLIENTID clientid=" + bin2Hex(clientid.value);
        sendCommand(cmd);

        // The logtokenid reply value is parsed as a long.
        ret = new M_KeyID(getLong("logtokenid"));
        return ret;
    }

    public M_KeyID go(NFKM_CardSetIdent ocsident,
                      M_ClientID clientid)
      throws NFException
    {
        // Because firstcardinslot is false, the null slot and ic are never dereferenced.
        return go(null, null, null, slot.getModule().getESN(), ocsident, clientid, false);
    }
}
