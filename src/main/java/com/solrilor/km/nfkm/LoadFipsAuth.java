/*
 * Sends the loadfipsauth command with an optional module, ESN and slot plus a required ic,
 * followed by the client id. It then keeps the two returned ids in fields that callers read after
 * go finishes, and printout dumps both.
 */
package com.solrilor.km.nfkm;

import com.solrilor.nfast.NFException;
import com.solrilor.nfast.marshall.M_ClientID;
import com.solrilor.nfast.marshall.M_KeyID;
import com.solrilor.nfast.marshall.M_ModuleID;
import com.solrilor.nfast.marshall.M_SlotID;
import com.solrilor.nfast.marshall.M_Word;
import com.solrilor.nfast.marshall.PrintoutContext;

import java.net.URLEncoder;

/** Class representing the loadfipsauth command
 * Note - should not be public
 */
class LoadFipsAuth
  extends Command
{
    //out
    M_KeyID fipskeyid = null;
    /**
     * Both ids stay null until go completes, and printout shows "= null" for them until then.
     */
    M_KeyID fipsltid = null;

    public LoadFipsAuth(CmdCallBack cb)
      
    {
        super(cb);
    }

    void printout(PrintoutContext m)
    {
        m.pushIndent(".fipskeyid");
        if (fipskeyid == null)
            m.println("= null");
        else
            fipskeyid.printout(m);
        m.popIndent();

        m.pushIndent(".fipsltid");
        if (fipsltid == null)
            m.println("= null");
        else
            fipsltid.printout(m);
        m.popIndent();

        super.printout(m);
    }

    public void go(M_ModuleID concreteModule,
                   String concreteESN,
                   M_SlotID concreteSlot,
                   M_Word ic,
                   M_ClientID clientid)
      throws NFException
    {
        // ic is always appended, so it must be non-null; for example, module 1, no ESN, slot 0 and
        // ic 5 give "loadfipsauth module=1 slot=0 ic=5".
        String command = "loadfipsauth"
          +(concreteModule==null?"":(" module="+concreteModule.value))
          +(concreteESN==null?"":(" esn="+URLEncoder.encode(concreteESN)))
          +(concreteSlot==null?"":(" slot="+concreteSlot.value))
          +" ic="+ic.value;
        _go(command);

        // The client id goes out as hex after the command and before the reply fields are read.
        sendCommand("CLIENTID clientid=" + bin2Hex(clientid.value));

        // The fipskeyid and fipsltid reply values are read as longs and each is wrapped in an
        // M_KeyID.
        fipskeyid = new M_KeyID(getLong("fipskeyid"));
        fipsltid = new M_KeyID(getLong("fipsltid"));
    }
}
