/*
 * Checks that module, client and soft card are all present, then sends loadsoftcard with the
 * module's URL-encoded ESN and the hex soft card id, followed by the client id. It returns the
 * "logtokenid" reply as an M_KeyID.
 */
package com.solrilor.km.nfkm;

import com.solrilor.km.marshall.NFKM_SoftCardIdent;
import com.solrilor.nfast.NFException;
import com.solrilor.nfast.marshall.M_ClientID;
import com.solrilor.nfast.marshall.M_KeyID;

import java.net.URLEncoder;

/**
 * Class representing the loadsoftcard command
 */
public class LoadSoftCard
  extends Command
{
    public LoadSoftCard(CmdCallBack cb)
      
    {
        super(cb);
    }

    public M_KeyID go(Module module,
                      NFKM_SoftCardIdent concreteId,
                      M_ClientID clientid)
      throws NFException
    {
        String softcardid;

        // All three checks run before anything is sent, so a missing argument never leaves a
        // half-sent exchange.
        if (module==null) {
            throw new IllegalArgumentException("LoadSoftCard must have a 'module'");
        }
        if (clientid==null) {
            throw new IllegalArgumentException("LoadSoftCard must have a 'client'");
        }
        if (concreteId==null) {
            throw new IllegalArgumentException("LoadSoftCard must have a 'soft card'");
        }
        softcardid = bin2Hex(concreteId.value);
        // Unlike the other load commands, the ESN here is mandatory.
        String command = "loadsoftcard esn="+URLEncoder.encode(module.getESN())+" softcardid="+softcardid;
        _go(command);

        sendCommand("CLIENTID clientid=" + bin2Hex(clientid.value));
        return new M_KeyID(getLong("logtokenid"));
    }
}
