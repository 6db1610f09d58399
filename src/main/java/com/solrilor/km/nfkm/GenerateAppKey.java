/*
 * Builds and runs a generateappkey command, either from an application's property list or from the
 * public fields. The property-based generate calls preloadCards when no logical token is given.
 * That step may load a card set, a softcard or the NVRAM admin key through the callback
 * interfaces, after which the command gets preloadocs= or softcard= and each property pair. The
 * field-based generate adds each non-null field as name=value and loads nothing. Both finish in
 * go, which starts the command, sends a CLIENTID line when a logical token or FIPS key is given,
 * and reads ident from the reply.
 */
package com.solrilor.km.nfkm;

import com.solrilor.km.marshall.NFKM_AdminKey;
import com.solrilor.km.marshall.NFKM_CardSetIdent;
import com.solrilor.nfast.NFException;
import com.solrilor.nfast.marshall.M_ClientID;
import com.solrilor.nfast.marshall.M_KeyID;
import com.solrilor.nfast.marshall.M_ModuleID;
import com.solrilor.nfast.marshall.PrintoutContext;

class GenerateAppKey extends Command
{
	/**
	 * Only the M_ModuleID generate overload and printout read these fields; a null field leaves
	 * its argument out, and size and recovery are boxed so they can be null too.
	 */
	public String ident;
	public String plainname;
	public String type;
	public Integer size;
	public Boolean recovery;
	public String protect;
	public String x509country;
	public String x509dnscommon;
	public String x509email;
	public String x509locality;
	public String x509org;
	public String x509orgunit;
	public String x509province;
	public String iis34savefile;
	public String iis34convfile;
	public String iis34oldpin;
	public String nses35savefile;
	public String nses35oldpin;
	public String ssleaysavefile;
	public String ssleayconvfile;
	public String embedsavefile;
	public String embedconvfile;
	public String pemreadfile;
	public String blobsavefile;
	/**
	 * Set only by the three-argument constructor; preloadCards uses it to load the admin key when
	 * nvram is on, so that path needs this constructor.
	 */
	SecurityWorld sw;
		
	public GenerateAppKey(CmdCallBack gcb)
	{
		super(gcb);
	}
	
	public GenerateAppKey(CmdCallBack gcb, Slot slot)
	{
		super(gcb,slot);
	}
	
	public GenerateAppKey(CmdCallBack gcb, Slot slot, SecurityWorld sw)
	{
		this(gcb,slot);
		this.sw = sw;
	}
	
	void printout(PrintoutContext pctx)
	{
		printout(pctx,"ident", ident);
		printout(pctx,"plainname", plainname);
		printout(pctx,"type", type);
		printout(pctx,"size", size);
		printout(pctx,"recovery", recovery);
		printout(pctx,"protect", protect);
		printout(pctx,"x509country", x509country);
		printout(pctx,"x509dnscommon", x509dnscommon);
		printout(pctx,"x509email", x509email);
		printout(pctx,"x509locality", x509locality);
		printout(pctx,"x509org", x509org);
		printout(pctx,"x509orgunit", x509orgunit);
		printout(pctx,"x509province", x509province);
		printout(pctx,"iis34savefile", iis34savefile);
		printout(pctx,"iis34convfile", iis34convfile);
		printout(pctx,"iis34oldpin", iis34oldpin);
		printout(pctx,"nses35savefile", nses35savefile);
		printout(pctx,"nses35oldpin", nses35oldpin);
		printout(pctx,"ssleaysavefile", ssleaysavefile);
		printout(pctx,"ssleayconvfile", ssleayconvfile);
		printout(pctx,"embedsavefile", embedsavefile);
		printout(pctx,"embedconvfile", embedconvfile);
		printout(pctx,"pemreadfile", pemreadfile);
		printout(pctx,"blobsavefile", blobsavefile);
		super.printout(pctx);
	}
	
	/**
	 * Prints one field on its own indented line and writes null for unset values, so every field
	 * always appears.
	 */
	void printout(PrintoutContext pctx, String name, Object value)
	{
		pctx.pushIndent("." + name);
		if (value == null)
			pctx.println("= null");
		else
			pctx.println("= " + value.toString());
		pctx.popIndent();
	}
	
	/**
	 * Reads the protect and nvram properties to decide what must be loaded before the command
	 * runs. The callback must implement CmdCallBack3, plus CmdCallBack2 when it prompts for a card
	 * set and CmdCallBack4 for a softcard, or the casts fail. Returns the card set if one is
	 * needed, else the softcard if protect is softcard, else null. The admin key is only
	 * registered, never returned.
	 */
	private Object preloadCards(String appname, AppKeyGenProperty[] props, Module module) throws NFException
	{
                boolean needAdmin = false;
	        boolean needOCS = false;
	        boolean needSoftCard = false;
		CardSet ocs = null;

		if (appname.equals("seeinteg")) {
			//This application needs a card set from the slot
			needOCS = true;
		}
		for (int i=0; i<props.length; i++) {
			if (props[i].getName().equals("protect")) {
				// The protect menu decides between token and softcard; the seeinteg choice above
				// still holds whatever the protect value.
				needOCS = appname.equals("seeinteg") || ((PropValueMenu)props[i].getValue()).toString().
					equals("token");
			}
			if (props[i].getName().equals("protect")) {
			        needSoftCard = ((PropValueMenu)props[i].getValue()).toString().
			                equals("softcard");
			}
			if (props[i].getName().equals("nvram")) {
				// nvram must hold a boolean value, and that value alone decides whether the admin
				// key is loaded.
				needAdmin = ((PropValueBoolean)props[i].getValue()).value;
			}
		}

                if( needAdmin) {
                        // load the admin key needed for NVRAM
                        ((CmdCallBack3)gcb).startCallBack(null,null);
                        // Loads admin key NV and registers it with the module so the command can
                        // use the existing object.
                        AdminKeys knv = sw.loadAdminKeys(slot, 
                                                         new int[]{NFKM_AdminKey.NV}, 
					                 gcb);
                        sw.saveExistingObject(slot.getModule(), sw.getData().hknv,
                                              knv.KeyIds[0]);
                }
		if (needOCS) {
			//Try to load the card set from the slot
			Slot s = null;
			M_KeyID logtokenid = null;
			// A card set already in the slot is used without a prompt only if it has a logical
			// token on the slot's module; otherwise the user is asked for one.
			if (slot != null && slot.getCardSet() != null) {
				logtokenid = slot.getCardSet().getLogicalTokenID(slot.getModule());
				if (logtokenid != null) {
					ocs = slot.getCardSet();
				}
			}
			if (ocs == null) {
				//The slot did not have an ocs so we cannot
				//predict which card set we can use, we ask
				//the user
				((CmdCallBack3)gcb).startCallBack(null,null);
				s = ((CmdCallBack2)gcb).reqCardCallBack("oper", "load",
				0, 0, slot);
				// The returned slot is refreshed before its card set is read, then the set is
				// loaded and registered with that slot's module.
				s.update();
				ocs = s.getCardSet();
				ocs.load(s,gcb,true);
				ocs.saveExistingObject(s.getModule());
			}
		}
		// A card set wins: for seeinteg with protect set to softcard, both flags are true, but
		// only the card set is loaded and returned.
		if (ocs != null) {
			return ocs;
		}
		if (needSoftCard) {
		        ((CmdCallBack3)gcb).startCallBack(null,null);
		        SoftCard softCard = ((CmdCallBack4)gcb).getSoftCardCallback();
		        softCard.load(module, gcb);
		        softCard.saveExistingObject(module);
		        return softCard;
		}
		return null;
	}
	
	public String go(String cmd, M_ClientID clientid, M_KeyID logtokenid, 
			M_KeyID fipskeyid, M_KeyID fipsltid) throws NFException
	{
		// Without a logical token the program is started with the preloaded objects, where
		// preloadCards saved the card set or softcard. A program that waits for CLIENTID ends
		// its greeting with INIT, so _go returns before the command completes.
		_go(cmd, logtokenid == null ? true : false);

		// The CLIENTID line is sent only when a logical token or FIPS key was given; clientid must
		// then be non-null, and each optional id is appended only when present.
		if (logtokenid != null || fipskeyid != null) {
			cmd = "CLIENTID clientid="+bin2Hex(clientid.value) + 
				(logtokenid == null ? "" : (" logtokenid="+
				 logtokenid.value)) +
				(fipskeyid == null ? "" : (" fipskeyid="+
				 fipskeyid.value)) + 
				(fipsltid == null ? "" : (" fipsltid="+
				 fipsltid.value));
			sendCommand(cmd);
		}
		// Passphrase, set from the properties in generate, is cleared once the command has run.
		Passphrase = null;
		return getString("ident");
		
	}
		
	public String generate(Module module, boolean importing, String appname, 
				NFKM_CardSetIdent ocsid, 
				M_ClientID clientid, M_KeyID logtokenid, 
				M_KeyID fipskeyid, M_KeyID fipsltid, 
                                AppKeyGenProperty[] props) throws NFException
	{
		CardSet ocs = null;
		SoftCard softCard = null;

		Object preloaded = null;
                // Preloading happens only without a logical token; with one, the command gets no
                // preloadocs= or softcard= argument.
                if( logtokenid == null ) 
                {
		        preloaded = preloadCards(appname,props, module);
                }
		if (preloaded instanceof SoftCard ) {
			softCard = (SoftCard)preloaded;
		}
		else if( preloaded instanceof CardSet ) {
			ocs = (CardSet)preloaded;
		}

		String esn = module.getESN();
		// Example: no ESN, importing false, no FIPS key, no ocsid, an appname A and a preloaded
		// card set named N give "generateappkey import=0 appname=A preloadocs=N" with A and N
		// encoded, and then the property pairs. A FIPS key would add strictfips140=1.
		String cmd = "generateappkey" + 
			(esn == null ? "" : 
			 (" esn="+ URLEncoder.encode(esn))) + " import=" +
			(importing ? "1" : "0") + 
			(fipskeyid == null ? "" : " strictfips140=1") +
			(ocsid == null ? "" : (" ocsid="+bin2Hex(ocsid.value))) +
			// no ident= for generate
			(appname == null ? "" : (" appname="+URLEncoder.encode(appname))) +
			(ocs == null ? "" : (" preloadocs=" + URLEncoder.encode(ocs.getName()))) +
		        (softCard == null ? "" : (" softcard=" + bin2Hex(softCard.getID().value)));
		// Same passphrase rule as GenKeyProps.check: the first property with a passphrase sets
		// Passphrase, and a second one throws before the command starts.
		for (int n=0; n<props.length; n++) {
		        String  newpp = props[n].getValue().getPP();
			if( Passphrase != null && newpp != null ) {
			throw new nfkmCommunicationException(
				"Passphrase already set when parsing property "+props[n].getName());
			}
			Passphrase = ( Passphrase != null ) ? Passphrase : newpp;
			cmd = cmd + " " + props[n].getName() + "=" +
				URLEncoder.encode(props[n].getValue().internalValue());
		}
		
		return go(cmd,clientid,logtokenid,fipskeyid,fipsltid);
	}
	
     public String generate(M_ModuleID module, String esn, boolean importing, 
			    String appname, 
			    NFKM_CardSetIdent ocsid, 
			    M_ClientID clientid, M_KeyID logtokenid, 
			    M_KeyID fipskeyid, M_KeyID fipsltid) throws NFException
	{
		// Example: module id 1, importing true, size 2048 and recovery TRUE, with every other
		// field null, give "generateappkey module=1 import=1 size=2048 recovery=1". No Passphrase
		// is set here and no cards are preloaded.
		String cmd = "generateappkey" + 
			(module == null ? "" : (" module=" + module.value)) + 
			(esn == null ? "" : (" esn="+ URLEncoder.encode(esn)))+ 
			" import=" + (importing ? "1" : "0") + 
			(fipskeyid == null ? "" : " strictfips140=1") +
			(ocsid == null ? "" : (" ocsid="+bin2Hex(ocsid.value))) +
			(ident == null ? "" : (" ident="+URLEncoder.encode(ident))) + 
			(plainname == null ? "" : (" plainname="+URLEncoder.encode(plainname))) + 
			(appname == null ? "" : (" appname="+URLEncoder.encode(appname))) + 
			(type == null ? "" : (" type="+URLEncoder.encode(type))) + 
			(size == null ? "" : (" size="+size)) + 
			(recovery == null ? "" : (" recovery="+(recovery.booleanValue() ? "1" : "0"))) + 
			(protect == null ? "" : (" protect="+URLEncoder.encode(protect))) + 
			(x509country == null ? "" : (" x509country="+URLEncoder.encode(x509country))) + 
			(x509dnscommon == null ? "" : (" x509dnscommon="+URLEncoder.encode(x509dnscommon))) + 
			(x509email == null ? "" : (" x509email="+URLEncoder.encode(x509email))) + 
			(x509locality == null ? "" : (" x509locality="+URLEncoder.encode(x509locality))) + 
			(x509org == null ? "" : (" x509org="+URLEncoder.encode(x509org))) + 
			(x509orgunit == null ? "" : (" x509orgunit="+URLEncoder.encode(x509orgunit))) + 
			(x509province == null ? "" : (" x509province="+URLEncoder.encode(x509province))) + 
			(iis34savefile == null ? "" : (" iis34savefile="+URLEncoder.encode(iis34savefile))) + 
			(iis34convfile == null ? "" : (" iis34convfile="+URLEncoder.encode(iis34convfile))) + 
			(iis34oldpin == null ? "" : (" iis34oldpin="+URLEncoder.encode(iis34oldpin))) + 
			(nses35savefile == null ? "" : (" nses35savefile="+URLEncoder.encode(nses35savefile))) + 
			(nses35oldpin == null ? "" : (" nses35oldpin="+URLEncoder.encode(nses35oldpin))) + 
			(ssleaysavefile == null ? "" : (" ssleaysavefile="+URLEncoder.encode(ssleaysavefile))) + 
			(ssleayconvfile == null ? "" : (" ssleayconvfile="+URLEncoder.encode(ssleayconvfile))) + 
			(embedsavefile == null ? "" : (" embedsavefile="+URLEncoder.encode(embedsavefile))) + 
			(embedconvfile == null ? "" : (" embedconvfile="+URLEncoder.encode(embedconvfile))) + 
			(pemreadfile == null ? "" : (" pemreadfile="+URLEncoder.encode(pemreadfile))) + 
			(blobsavefile == null ? "" : (" blobsavefile="+URLEncoder.encode(blobsavefile))) + 
			"";
		
		return go(cmd,clientid,logtokenid,fipskeyid,fipsltid);
	}
	
}
