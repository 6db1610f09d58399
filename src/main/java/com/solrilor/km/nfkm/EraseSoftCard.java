/*
 * Sends discardsoftcard with the softcard identifier's bytes in hex and reads nothing back from
 * the reply.
 */
package com.solrilor.km.nfkm;

import com.solrilor.km.marshall.NFKM_SoftCardIdent;
import com.solrilor.nfast.NFException;

class EraseSoftCard extends Command
{
    public void go(NFKM_SoftCardIdent softCardIdent) throws NFException
    {
         String cmd = "discardsoftcard softcardid=" + bin2Hex(softCardIdent.value);
         _go(cmd);
    }
}
