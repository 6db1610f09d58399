package com.solrilor.km.nfkm;

import com.solrilor.km.marshall.NFKM_Key;
import com.solrilor.nfast.marshall.M_Command;

/**
 * Callback class with hooks for adjusting key generation. The default
 * implementation returns its arguments unchanged.
 *
 */

public class KeyGenCallBack {
    
    /**
    * Hook to touch up a filled in GenerateKey command before it is sent.
    *
    * @param cmd The completed Generate Key M_Command.
    * @return M_Command The possibly modified GenerateKey command.
    */
    public M_Command modifyGenerateKeyCmd(M_Command cmd) {
        // Subclasses may return a different command; whatever is returned is what gets used.
        return cmd;
    }
    
    /**
    * Hook to touch up the NFKM_Key describing a key before it is used further.
    *
    * @param key The key details.
    * @return NFKM_Key   The possibly modified key.
    */
    public NFKM_Key modifyKeyDetails(NFKM_Key key) {
        // The returned key replaces the one passed in, so returning null drops it.
        return key;
    }
}/* End of class KeyGenCallBack */
