package com.solrilor.km.nfkm;

/** Additional parameters to be passed to InitModule
 */

public class MInitialiseParams {

    /**
     * Bit 0 holds the remote shares setting; this class changes no other bit.
     */
    int flags;

    public MInitialiseParams() {
        // A new object starts with remote shares off.
        flags &= ~InitModule.NFKM_IMF_SHARETARGET;
    }

    /** Specify whether ACL entries referring to remote shares should be
      * allowed.
      * @see #getRemoteShares
      */
    public void allowRemoteShares(boolean allowRemoteShares)
    {

        if (allowRemoteShares) {
            flags |= InitModule.NFKM_IMF_SHARETARGET;
        } else {
            flags &= ~InitModule.NFKM_IMF_SHARETARGET;
        }
    }

    /**
     * Get the value of the remote shares flag
     */
    public boolean getRemoteShares()
    {
        // Only bit 0 is tested.
        return( (flags & InitModule.NFKM_IMF_SHARETARGET)>0 );
    }

}
