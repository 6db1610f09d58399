/*
 * Card-set loading callback that answers each card request with a slot and each passphrase prompt
 * with the string given at construction. startCallBack empties the record of slots already handed
 * out. reqCardCallBack then gives the first card the slot it asked for and each later card the
 * first module slot not yet recorded, so no slot is handed out twice within one load. The
 * five-argument overload ignores the by-hand count and takes the same path.
 */
package com.solrilor.provider.km;

import com.solrilor.km.nfkm.CardSet;
import com.solrilor.km.nfkm.DefaultCallBack;
import com.solrilor.km.nfkm.Slot;
import com.solrilor.nfast.NFException;
import com.solrilor.nfast.marshall.M_Word;

import java.util.HashSet;

class JCECallBack extends DefaultCallBack {
    JCECallBack( String Passphrase ) {
        this.Passphrase = Passphrase;
    }

    /**
     * Runs before a card set is loaded. Without the clear, slots recorded during an earlier load
     * stay marked and can leave too few free slots.
     */
    public void startCallBack( CardSet OCS, 
                               M_Word tag ) {
        slotsUsed.clear();
    }

    public Slot reqCardCallBack( String ReqCardType,
                                 String ReqCardAction,
                                 int cardsdone,
                                 Slot slot ) 
        throws NFException
    {
        // The first card uses the slot it was asked for. That slot is recorded in slotsUsed,
        // so a later card is given a different slot.
        if( cardsdone == 0 ) {
            slotsUsed.add( slot );
            return slot;
        }
        
        /* Need to use a different slot */
        Slot slots[] = slot.getModule().getSlots();
        Slot toUse = null;
        for( int si=0; si<slots.length; si++ ) {
            if( !slotsUsed.contains( slots[si] ) ) {
                toUse = slots[si];
                break;
            }
        }

        if( toUse == null )
            throw new NFException("Not enough slots available to load the cardset");

        slotsUsed.add( toUse );

        return toUse;
    }

    public Slot reqCardCallBack( String ReqCardType,
                                 String ReqCardAction,
                                 int cardsdone,
                                 int cardstotalbyhand,
                                 Slot slot )
        throws NFException
    {
        return reqCardCallBack( ReqCardType, ReqCardAction, cardsdone, slot );

    }


    /**
     * The same passphrase is returned for every prompt, whatever ReqPPAction asks for.
     */
    public String reqPPCallBack( String ReqPPAction ) throws NFException {
        return Passphrase;
    }

    String Passphrase = "";
    Object pplock = new Object();

    HashSet<Slot> slotsUsed = new HashSet<Slot>();

}
