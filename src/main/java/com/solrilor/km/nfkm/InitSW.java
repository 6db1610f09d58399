/*
 * Builds a text 'initsw' request of space-separated key=value pairs and hands it to _go. The
 * seven-argument go is the base form. The five-argument form fills in the ESN from the slot's
 * module and leaves module out. The parameter-object form takes k, n, flags, thresholds and the
 * ciphersuite or protection mode from SWInitialiseParams.
 */
package com.solrilor.km.nfkm;

import com.solrilor.km.marshall.NFKM_CipherSuite;
import com.solrilor.nfast.NFException;
import com.solrilor.nfast.marshall.M_ModuleID;
import com.solrilor.nfast.marshall.PrintoutContext;

class InitSW extends Command {
	/**
	 * Bits that SWInitialiseParams ORs into its flags field; its default of RECOVERY|TOKPARAMS
	 * sends flags=6.
	 */
	static final int NFKM_IWF_FIPS            = 1;
	static final int NFKM_IWF_RECOVERY        = 2;
	static final int NFKM_IWF_TOKPARAMS       = 4;
	static final int NFKM_IWF_PINRECOVERY     = 8;
	static final int NFKM_IWF_RTC             = 16;
	static final int NFKM_IWF_NVRAM           = 32;
	static final int NFKM_IWF_DSEE            = 64;
	static final int NFKM_IWF_DSEEALL         = 128;
	static final int NFKM_IWF_DEFAULTS        = 256;
	static final int NFKM_IWF_FTO             = 512;

	public InitSW(CmdCallBack gcb) {
		super(gcb);
	}

	public InitSW(CmdCallBack gcb, Slot slot) {
		super(gcb, slot);
	}

	void printout(PrintoutContext pctx) {
		super.printout(pctx);
	}

	public void go(M_ModuleID module, 
			String esn,
			int k, int n,
			boolean recovery,
			boolean fips,
			String name) throws NFException {
		// A null module, esn or name drops that key, and booleans become 1 or 0. The ciphersuite
		// is fixed to DLf3072s256mRijndael here. With k=2, n=3, recovery on, fips off and every
		// nullable argument null, the string starts 'initsw k=2 n=3 recovery=1 strictfips140=0
		// ciphersuite='.
		String cmd = "initsw"+
		             (module==null? "" : " module="+module.value)+
		             (esn==null? "" : " esn="+URLEncoder.encode(esn))+
		             " k="         +k+
		             " n="         +n+
		             " recovery="  +(recovery?"1":"0")+
		             " strictfips140=" +(fips?"1":"0")+
		             (name==null? "" : " name="+URLEncoder.encode(name)) +
		             " ciphersuite=" + NFKM_CipherSuite.DLf3072s256mRijndael;
		_go(cmd);
	}

	public void go(int k, int n,
			boolean recovery,
			boolean fips,
			String name) throws NFException {
		// Reads the ESN through slot.getModule() and passes module as null, so no module= key is
		// sent.
		go(null,slot.getModule().getESN(),k,n,recovery,fips,name);
	}

	public void go(SWInitialiseParams swParams, MInitialiseParams mParams) throws NFException {
		// A zero threshold is left out, so, for example, tm appears only when t_m is non-zero.
		String cmd = "initsw" +
		             " esn="         + URLEncoder.encode(slot.getModule().getESN()) +
		             " k="         + swParams.k +
		             " n="         + swParams.n +
		             " flags="     + swParams.flags +
		             (swParams.t_m==0 ? "" : " tm="          + swParams.t_m) +
		             (swParams.t_r==0 ? "" : " tr="          + swParams.t_r) +
		             (swParams.t_p==0 ? "" : " tp="          + swParams.t_p) +
		             (swParams.t_rtc==0 ? "" : " trtc="        + swParams.t_rtc) +
		             (swParams.t_nv==0 ? "" : " tnv="         + swParams.t_nv) +
		             (swParams.t_dsee==0 ? "" : " tdsee="       + swParams.t_dsee) +
		             (swParams.t_fto==0 ? "" : " tfto="       + swParams.t_fto);
		// sharetarget is sent only when module parameters are supplied.
		if (mParams!=null){
			cmd += (mParams.getRemoteShares() ? " sharetarget=1"  : " sharetarget=0");
		}
		// The if/else sends either ciphersuite or kmtype, never both. setProtectionMode sets the
		// ciphersuite to -1, which selects kmtype.
		if (swParams.getCiphersuite()>-1) {
			cmd	+= " ciphersuite=" +Integer.toString(swParams.getCiphersuite());
		} else {
			cmd	+= " kmtype="+swParams.getProtectionMode();
		}
		_go(cmd);
	}

}
