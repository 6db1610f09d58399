/*
 * Builds a loadadminkeys command line from an optional module id, an optional URL-encoded ESN and
 * a list of key numbers, and runs it. It then sends the caller's client id and decodes the
 * returned key ids from the binary "data" reply. The call order is fixed: _go, then sendCommand
 * with CLIENTID, and only then reading the reply. The two-argument go takes the ESN from the
 * slot's module. Unmarshalling failures are rethrown as nfkmCommunicationException.
 */
package com.solrilor.km.nfkm;

import com.solrilor.nfast.NFException;
import com.solrilor.nfast.marshall.M_ClientID;
import com.solrilor.nfast.marshall.M_KeyID;
import com.solrilor.nfast.marshall.M_ModuleID;
import com.solrilor.nfast.marshall.MarshallTypeError;
import com.solrilor.nfast.marshall.PrintoutContext;
import com.solrilor.nfast.marshall.UnmarshallContext;
import com.solrilor.nfast.marshall.UnmarshallNoDataLeft;

import java.net.URLEncoder;

/** Class representing the loadadminkeys command
 * This command unmarshalls the response keys itself.
 * Note - should not be public
 */
class LoadAdminKeys
  extends Command
{
    /**
     * Replaced on each call to go; every M_KeyID read advances it through the "data" bytes in
     * order.
     */
    UnmarshallContext UmCtx;
    public LoadAdminKeys(CmdCallBack cb)
      
    {
        super(cb);
        // Both constructors clear StopOnDone, so any change here must be made in both.
        StopOnDone = false;
    }

    public LoadAdminKeys(CmdCallBack cb, Slot s)
    {
        super(cb, s);
        StopOnDone = false;
    }

    void printout(PrintoutContext m)
    {
        super.printout(m);
    }

    public M_KeyID[] go(M_ModuleID concreteModule,
                        String concreteESN,
                        int[] keyEnums,
                        M_ClientID client)
      throws NFException
    {
        String command;
        M_KeyID[] ret;
        int i;

        // Key numbers are joined with '+', e.g. {3,5,9} gives "string=3+5+9". An empty array
        // leaves nothing after "string=".
        command = "loadadminkeys "
          + (concreteModule==null?"":(" module="+concreteModule.value))
          + (concreteESN==null?"":(" esn="+URLEncoder.encode(concreteESN)))
          + " string=";
        for (i=0; i<keyEnums.length; ++i) {
            if (i>0) {
                command += "+";
            }
            command += keyEnums[i];
        }
        _go(command);

        // The client id is sent after the command and before any reply field is read; client must
        // be non-null, and its bytes are sent as hex.
        sendCommand("CLIENTID clientid=" + bin2Hex(client.value));
        UmCtx = new UnmarshallContext(getBinary("data"));

        try {
            // numobjects sets the array length, so 0 yields an empty array; if "data" holds fewer
            // keys than this count, UnmarshallNoDataLeft ends the loop.
            int numobjects = getInt("numobjects");
            ret = new M_KeyID[numobjects];
            for (i=0 ; i<numobjects ; i++)
              ret[i] = new M_KeyID(UmCtx);
        } catch (UnmarshallNoDataLeft e) {
            throw new nfkmCommunicationException("Error Unmarshalling M_KeyID: "+e.getMessage());
        } catch (MarshallTypeError e) {
            throw new nfkmCommunicationException("Error Unmarshalling M_KeyID: "+e.getMessage());
        }

        return ret;
    }

    public M_KeyID[] go(int[] keyEnums,
                        M_ClientID client)
      throws NFException
    {
        // Leaves the module id out and uses the ESN of the slot's module instead.
        return go(null, slot.getModule().getESN(), keyEnums, client);
    }
}
