package com.solrilor.km.nfkm;

import com.solrilor.km.marshall.M_KeyMgmtFileEntry;
import com.solrilor.km.marshall.NFKM_CardSetIdent;
import com.solrilor.km.marshall.NFKM_Key;
import com.solrilor.km.marshall.NFKM_SoftCardIdent;
import com.solrilor.km.marshall.NFKM_String;
import com.solrilor.km.marshall.NFKM_UTF8String;
import com.solrilor.nfast.NFException;
import com.solrilor.nfast.marshall.M_ACL;
import com.solrilor.nfast.marshall.M_AppData;
import com.solrilor.nfast.marshall.M_ByteBlock;
import com.solrilor.nfast.marshall.M_CertificateList;
import com.solrilor.nfast.marshall.M_Cmd;
import com.solrilor.nfast.marshall.M_Cmd_Args_GenerateKey;
import com.solrilor.nfast.marshall.M_Cmd_Args_GenerateKeyPair;
import com.solrilor.nfast.marshall.M_Cmd_Args_Import;
import com.solrilor.nfast.marshall.M_Cmd_Reply_GenerateKey;
import com.solrilor.nfast.marshall.M_Cmd_Reply_GenerateKeyPair;
import com.solrilor.nfast.marshall.M_Cmd_Reply_Import;
import com.solrilor.nfast.marshall.M_Command;
import com.solrilor.nfast.marshall.M_DSAGenerationHash;
import com.solrilor.nfast.marshall.M_Hash;
import com.solrilor.nfast.marshall.M_KeyData;
import com.solrilor.nfast.marshall.M_KeyGenParams;
import com.solrilor.nfast.marshall.M_KeyID;
import com.solrilor.nfast.marshall.M_KeyType;
import com.solrilor.nfast.marshall.M_KeyType_GenParams_DSAPrivate;
import com.solrilor.nfast.marshall.M_KeyType_GenParams_RSAPrivate;
import com.solrilor.nfast.marshall.M_Mech;
import com.solrilor.nfast.marshall.M_ModuleCert;
import com.solrilor.nfast.marshall.M_Reply;
import com.solrilor.nfast.marshall.M_Word;
import com.solrilor.nfast.marshall.PrintoutContext;

import java.util.Random;

/**
 * A KeyGenerator object provides methods for key generation.
 *
 * <p> This class provides a number of methods for key generation.
 * The app key generation methods are deprecated.
 *
 * <p>Instantiating a KeyGenerator object should be done through a
 * securityWorld object
 *
 * @see SecurityWorld
 *
 **/
public class KeyGenerator {

    private SecurityWorld sw;
    private KeyGenCallBack kgcb = null;
    private static Random randomr=null;

    // No public constructor

    KeyGenerator(SecurityWorld sw) {
        this.sw = sw;
        int df = SecurityWorld.getDebug().debugFunc(this, "KeyGenerator", sw);

        // Default call-back used until setKeyGenCallBack replaces it. _generateKey calls it
        // without a null check, so setting it to null breaks later generation.
        kgcb = new KeyGenCallBack();

        SecurityWorld.getDebug().debugFuncEnd(df, this);
    }

    /** Print out a debugging representation of this object to
    * the specified PrintoutContext
    */
    public void printout(PrintoutContext pctx) {

	pctx.pushIndent(".sw");
	if (sw == null)
	    pctx.println("= null");
	else
	    pctx.println("= " + Integer.toHexString(sw.hashCode()));
	pctx.popIndent();

	pctx.pushIndent(".kgcb");
	if (kgcb == null)
	    pctx.println("= null");
	else
	    pctx.println("= " + Integer.toHexString(kgcb.hashCode()));
	pctx.popIndent();
    }

    /** Set the KeyGenCallBack object to be used for these key generations.
     *
     * <p> The call-back allows custom processing of the commands and
     * key records used at key generation.
     *
     * @see KeyGenCallBack
     */
    public void setKeyGenCallBack(KeyGenCallBack kgcb) {
	int df = SecurityWorld.getDebug().debugFunc(this, "setKeyGenCallBack", kgcb);

        this.kgcb = kgcb;
	SecurityWorld.getDebug().debugFuncEnd(df, null);
    }

    // randomr is shared by all instances and seeded on first use;
    // access to it is guarded by the security world lock
    String getIdent() {
	// randomr is static and created on first use, and the lock is this world's object. Generators
	// belonging to different SecurityWorld objects therefore lock different objects while sharing
	// one Random.
	synchronized(sw) {
	    if (randomr==null)
		randomr = new Random(System.currentTimeMillis());

	    // 20 random bytes become the ident through bin2Hex. If that gives two hex digits per byte,
	    // the ident is 40 characters long.
	    byte data[] = new byte[20];
	    randomr.nextBytes(data);
	    return Command.bin2Hex(data);
	}
    }

    /**
     * @deprecated app key generation is deprecated.
     *
     * @throws NFException This operation was not permitted
     **/
    @Deprecated
    public Key generateIIS34AppKey(String type,Integer size,String outfile,
				   Boolean recovery,Module m,CardSet cardset,
				   String x509dnscommon,String x509org,String x509orgunit,String x509locality,String x509province,String x509country,String x509email)
	throws NFException {
	GenerateAppKey gak = new GenerateAppKey(sw.gcb);
	gak.type = type;
	gak.size = size;
	gak.recovery = recovery;
	// With no card set the key is protected by the module, otherwise by a token. The netscape and
	// pkcs11 variants leave protect unset.
	gak.protect = ((cardset==null)?"module":"token");
	gak.iis34savefile = outfile;
	gak.x509dnscommon = x509dnscommon;
	gak.x509org = x509org;
	gak.x509orgunit = x509orgunit;
	gak.x509country = x509country;
	gak.x509locality = x509locality;
	gak.x509province = x509province;
	gak.x509email = x509email;
	return generateAppKey(gak,false,"iis34",m,cardset);
    }

    /**
     * @deprecated app key generation is deprecated.
     *
     * @throws NFException This operation was not permitted
     **/
    @Deprecated
    public Key importIIS34AppKey(String infile,String outfile,Boolean recovery,Module m,CardSet cardset,
				 String x509dnscommon)
	throws NFException {
	GenerateAppKey gak = new GenerateAppKey(sw.gcb);
	gak.recovery = recovery;
	gak.protect = ((cardset==null)?"module":"token");
	gak.iis34savefile = outfile;
	gak.iis34convfile = infile;
	gak.iis34oldpin = "prompt";
	gak.x509dnscommon = x509dnscommon;
	return generateAppKey(gak,true,"iis34",m,cardset);
    }

    /**
     * @deprecated app key generation is deprecated.
     *
     * @throws NFException This operation was not permitted
     **/
    @Deprecated
    public Key generateNses35AppKey(String type,Integer size,String outfile,
				    Boolean recovery,Module m,CardSet cardset,
				    String x509dnscommon,String x509org,String x509orgunit,String x509locality,String x509province,String x509country,String x509email)
	throws NFException {
	GenerateAppKey gak = new GenerateAppKey(sw.gcb);
	gak.type = type;
	gak.size = size;
	gak.recovery = recovery;
	gak.protect = ((cardset==null)?"module":"token");
	gak.nses35savefile = outfile;
	gak.x509dnscommon = x509dnscommon;
	gak.x509org = x509org;
	gak.x509orgunit = x509orgunit;
	gak.x509country = x509country;
	gak.x509locality = x509locality;
	gak.x509province = x509province;
	gak.x509email = x509email;
	return generateAppKey(gak,false,"nses35",m,cardset);
    }

    /**
     * @deprecated app key generation is deprecated.
     *
     * @throws NFException This operation was not permitted
     **/
    @Deprecated
    public Key importNses35AppKey(String outfile,Boolean recovery,Module m,CardSet cardset,
				  String x509dnscommon)
	throws NFException {
	GenerateAppKey gak = new GenerateAppKey(sw.gcb);
	gak.recovery = recovery;
	gak.protect = ((cardset==null)?"module":"token");
	gak.nses35savefile = outfile;
	gak.nses35oldpin = "prompt";
	gak.x509dnscommon = x509dnscommon;
	return generateAppKey(gak,true,"nses35",m,cardset);
    }

    /**
     * @deprecated app key generation is deprecated.
     *
     * @throws NFException This operation was not permitted
     **/
    @Deprecated
    public Key generateCustomAppKey(String name,String outfile,String type,
				    Integer size,Boolean recovery,
				    Module m,CardSet cardset)
	throws NFException {
	GenerateAppKey gak = new GenerateAppKey(sw.gcb);
	gak.plainname = name;
	gak.blobsavefile = outfile;
	gak.type = type;
	gak.size = size;
	gak.recovery = recovery;
	gak.protect = ((cardset==null)?"module":"token");
	return generateAppKey(gak,false,"custom",m,cardset);
    }

    /**
     * @deprecated app key generation is deprecated.
     *
     * @throws NFException This operation was not permitted
     **/
    @Deprecated
    public Key importCustomAppKey(String name,String infile,String outfile,
				  Boolean recovery,
				  Module m,CardSet cardset)
	throws NFException {
	GenerateAppKey gak = new GenerateAppKey(sw.gcb);
	gak.plainname = name;
	gak.pemreadfile = infile;
	gak.blobsavefile = outfile;
	gak.recovery = recovery;
	gak.protect = ((cardset==null)?"module":"token");
	return generateAppKey(gak,true,"custom",m,cardset);
    }

    /**
     * @deprecated app key generation is deprecated.
     *
     * @throws NFException This operation was not permitted
     **/
    @Deprecated
    public Key generateEmbedAppKey(String name,String outfile,
				   Integer size,Boolean recovery,
				   Module m,CardSet cardset,
				   String x509dnscommon,String x509org,String x509orgunit,String x509locality,String x509province,String x509country,String x509email)
	throws NFException {
	GenerateAppKey gak = new GenerateAppKey(sw.gcb);
	gak.plainname = name;
	gak.size = size;
	gak.embedsavefile = outfile;
	gak.recovery = recovery;
	gak.protect = ((cardset==null)?"module":"token");
	gak.x509dnscommon = x509dnscommon;
	gak.x509org = x509org;
	gak.x509orgunit = x509orgunit;
	gak.x509country = x509country;
	gak.x509locality = x509locality;
	gak.x509province = x509province;
	gak.x509email = x509email;
	return generateAppKey(gak,false,"embed",m,cardset);
    }

    /**
     * @deprecated app key generation is deprecated.
     *
     * @throws NFException This operation was not permitted
     **/
    @Deprecated
    public Key importEmbedAppKey(String name,String infile,
				 Boolean recovery,
				 Module m,CardSet cardset)
	throws NFException {
	GenerateAppKey gak = new GenerateAppKey(sw.gcb);
	gak.plainname = name;
	gak.embedconvfile = infile;
	gak.recovery = recovery;
	gak.protect = ((cardset==null)?"module":"token");
	return generateAppKey(gak,true,"embed",m,cardset);
    }

    /**
     * @deprecated app key generation is deprecated.
     *
     * @throws NFException This operation was not permitted
     **/
    @Deprecated
    public Key generateHwcrhkAppKey(String ident,String type,Integer size,
				    Boolean recovery,
				    Module m,CardSet cardset)
	throws NFException {
	GenerateAppKey gak = new GenerateAppKey(sw.gcb);
	gak.ident = ident;
	gak.type = type;
	gak.size = size;
	gak.recovery = recovery;
	gak.protect = ((cardset==null)?"module":"token");
	return generateAppKey(gak,false,"hwcrhk",m,cardset);
    }

    /**
     * @deprecated app key generation is deprecated.
     *
     * @throws NFException This operation was not permitted
     **/
    @Deprecated
    public Key importHwcrhkAppKey(String ident,String infile,
				  Boolean recovery,
				  Module m,CardSet cardset)
	throws NFException {
	GenerateAppKey gak = new GenerateAppKey(sw.gcb);
	gak.ident = ident;
	gak.pemreadfile = infile;
	gak.recovery = recovery;
	gak.protect = ((cardset==null)?"module":"token");
	return generateAppKey(gak,true,"hwcrhk",m,cardset);
    }

    /**
     * @deprecated app key generation is deprecated.
     *
     * @throws NFException This operation was not permitted
     **/
    @Deprecated
    public Key generateNetscapeAppKey(String name,String type,Integer size,
				      Boolean recovery,
				      Module m,CardSet cardset)
	throws NFException {
	GenerateAppKey gak = new GenerateAppKey(sw.gcb);
	gak.plainname = name;
	gak.type = type;
	gak.size = size;
	gak.recovery = recovery;
	return generateAppKey(gak,false,"netscape",m,cardset);
    }

    /**
     * @deprecated app key generation is deprecated.
     *
     * @throws NFException This operation was not permitted
     **/
    @Deprecated
    public Key generatePKCS11AppKey(String name,String type,Integer size,
				    Boolean recovery,
				    Module m,CardSet cardset)
	throws NFException {
	GenerateAppKey gak = new GenerateAppKey(sw.gcb);
	gak.plainname = name;
	gak.type = type;
	gak.size = size;
	gak.recovery = recovery;
	return generateAppKey(gak,false,"pkcs11",m,cardset);
    }

    /**
     * @deprecated app key generation is deprecated.
     *
     * @throws NFException This operation was not permitted
     **/
    @Deprecated
    public Key generateSimpleAppKey(String name,String ident,String type,Integer size,
				    Boolean recovery,
				    Module m,CardSet cardset)
	throws NFException {
	GenerateAppKey gak = new GenerateAppKey(sw.gcb);
	gak.plainname = name;
	gak.ident = ident;
	gak.type = type;
	gak.size = size;
	gak.recovery = recovery;
	gak.protect = ((cardset==null)?"module":"token");
	return generateAppKey(gak,false,"simple",m,cardset);
    }

    /**
     * @deprecated app key generation is deprecated.
     *
     * @throws NFException This operation was not permitted
     **/
    @Deprecated
    public Key importSimpleAppKey(String name,String ident,String infile,
				  Boolean recovery,
				  Module m,CardSet cardset)
	throws NFException {
	GenerateAppKey gak = new GenerateAppKey(sw.gcb);
	gak.plainname = name;
	gak.ident = ident;
	gak.pemreadfile = infile;
	gak.recovery = recovery;
	gak.protect = ((cardset==null)?"module":"token");
	return generateAppKey(gak,true,"simple",m,cardset);
    }

    /**
     * @deprecated app key generation is deprecated.
     *
     * @throws NFException This operation was not permitted
     **/
    @Deprecated
    public Key generateSSLeayAppKey(String type,Integer size,String outfile,
				    Boolean recovery,
				    Module m,CardSet cardset,
				    String x509dnscommon,String x509org,String x509orgunit,String x509locality,String x509province,String x509country,String x509email)
	throws NFException {
	GenerateAppKey gak = new GenerateAppKey(sw.gcb);
	gak.type = type;
	gak.size = size;
	gak.recovery = recovery;
	gak.protect = ((cardset==null)?"module":"token");
	gak.ssleaysavefile = outfile;
	gak.x509dnscommon = x509dnscommon;
	gak.x509org = x509org;
	gak.x509orgunit = x509orgunit;
	gak.x509country = x509country;
	gak.x509locality = x509locality;
	gak.x509province = x509province;
	gak.x509email = x509email;
	return generateAppKey(gak,false,"ssleay",m,cardset);
    }

    /**
     * @deprecated app key generation is deprecated.
     *
     * @throws NFException This operation was not permitted
     **/
    @Deprecated
    public Key importSSLeayAppKey(String infile,Boolean recovery,
				  String x509dnscommon,
				  Module m,CardSet cardset)
	throws NFException {
	GenerateAppKey gak = new GenerateAppKey(sw.gcb);
	gak.recovery = recovery;
	gak.protect = ((cardset==null)?"module":"token");
	gak.ssleayconvfile = infile;
	gak.x509dnscommon = x509dnscommon;
	return generateAppKey(gak,true,"ssleay",m,cardset);
    }

    /**
     * Shared body of the deprecated app key methods. The app-specific helper creates or imports
     * the key and returns its ident, and the Key is then built from that ident and refreshed. m
     * must be non-null because its ESN is read first.
     */
    private Key generateAppKey(GenerateAppKey gak,boolean importing,String appname,Module m,CardSet cardset)
	throws NFException {
	int df = SecurityWorld.getDebug().debugFunc(this, "generateAppKey",
		gak, Boolean.valueOf(importing), appname, m, cardset);

	try {
	    String ident = gak.generate(null,m.getESN(),importing,appname,sw.getCardsetid(cardset),sw.getCheckedConnection().getClient(),sw.getLogtokenid(cardset,m),sw.getFipsAuth(m),sw.getFipsLT(m));
	    Key ret = new Key(appname,ident,sw);
	    ret.update();
	    SecurityWorld.getDebug().debugFuncEnd(df, null, ret);
	    return ret;
	} catch (NFException e) {
	    SecurityWorld.getDebug().debugFuncException(df, e);
	    throw e;
	}
    }

    /** Generate a RSA key
     *
     * <p> This method is protected by the KeyGenCallBack object.
     *
     * @param lenbits The length of the key modulus, e.g. 1024
     *
     * @param name A name for the key
     *
     * @param m Indicate which module(s) to generate this key on
     *
     * @param cardset Indicate where to protect this key
     *
     * @throws NFException This operation was not permitted
     *
     **/
    public Key generateRSA(int lenbits,String name,
			   Module m,CardSet cardset)
	throws NFException {
	return generateRSA(lenbits,name,null,null,null,m,cardset,null,null);
    }

    /** Generate a RSA key
     *
     * <p> This method is protected by the KeyGenCallBack object.
     *
     * @param lenbits The length of the key modulus, e.g. 1024
     *
     * @param name A name for the key
     *
     * @param appname Name of application/protocol to add the key for
     *
     * @param ident Existing identifier of key to add another instance of it,
     * or null for a new key
     *
     * @param entries Optional key add data entries
     *
     * @param m Indicate which module(s) to generate this key on
     *
     * @param cardset Indicate where to protect this key
     *
     * @param recovery Whether to enable key recovery (if available)
     *
     * @throws NFException This operation was not permitted
     *
     * @see Key
     **/
    public Key generateRSA(int lenbits,String name,
			   String appname,String ident,
			   M_KeyMgmtFileEntry entries[],
			   Module m,CardSet cardset,
			   Boolean recovery)
	throws NFException {
	return generateRSA(lenbits,name,appname,ident,entries,m,cardset,null,recovery);
    }

    /** Generate a RSA key
     * @param lenbits The length of the key modulus, e.g. 1024
     *
     * @param name A name for the key
     *
     * @param appname Name of application/protocol to add the key for
     *
     * @param ident Existing identifier of key to add another instance of it,
     * or null for a new key
     *
     * @param entries Optional key add data entries
     *
     * @param m Indicate which module(s) to generate this key on
     *
     * @param cardset Indicate where to protect this key
     *
     * @param seeinteg Optional seeinteg to protect the key
     *
     * @param recovery Whether to enable key recovery (if available)
     *
     * @throws NFException This operation was not permitted
     *
     * @see Key
     **/
    public Key generateRSA(int lenbits,String name,
			   String appname,String ident,
			   M_KeyMgmtFileEntry entries[],
			   Module m,CardSet cardset,Key seeinteg,
			   Boolean recovery)
	    throws NFException {
	M_KeyGenParams params = new M_KeyGenParams();
	M_KeyType_GenParams_RSAPrivate RSAparams = new M_KeyType_GenParams_RSAPrivate();

	// RSAPrivate is handled by _generateKey as a key pair with both base permissions set.
	params.type = M_KeyType.RSAPrivate;
	params.params = RSAparams;

	RSAparams.flags = 0;
	RSAparams.lenbits = new M_Word(lenbits);

	return generateKey(params,name,appname,ident,entries,m,cardset,seeinteg,recovery);
    }

    /** Generate a DSA key
     * @param lenbits The length of the DSA P parameter, e.g. 2048
     *
     * @param name A name for the key
     *
     * @param m Indicate which module(s) to generate this key on
     *
     * @param cardset Indicate where to protect this key
     *
     * @throws NFException This operation was not permitted
     *
     **/
    public Key generateDSA(int lenbits,String name,
			   Module m,CardSet cardset)
	throws NFException {
	return generateDSA(lenbits,name,null,null,null,m,cardset,null,null);
    }

    /** Generate a DSA key
     *
     * @param lenbits The length of the DSA P parameter, e.g. 2048
     *
     * @param name A name for the key
     *
     * @param appname Name of application/protocol to add the key for
     *
     * @param ident Existing identifier of key to add another instance of it,
     * or null for a new key
     *
     * @param entries Optional key add data entries
     *
     * @param m Indicate which module(s) to generate this key on
     *
     * @param cardset Indicate where to protect this key
     *
     * @param recovery Whether to enable key recovery (if available)
     *
     * @throws NFException This operation was not permitted
     *
     * @see Key
     **/
    public Key generateDSA(int lenbits,String name,
			   String appname,String ident,
			   M_KeyMgmtFileEntry entries[],
			   Module m,CardSet cardset,
			   Boolean recovery)
	throws NFException {
	return generateDSA(lenbits,name,appname,ident,entries,m,cardset,null,recovery);
    }

    /** Generate a DSA key
     * @param lenbits The length of the DSA P parameter, e.g. 2048
     *
     * @param name A name for the key
     *
     * @param appname Name of application/protocol to add the key for
     *
     * @param ident Existing identifier of key to add another instance of it,
     * or null for a new key
     *
     * @param entries Optional key add data entries
     *
     * @param m Indicate which module(s) to generate this key on
     *
     * @param cardset Indicate where to protect this key
     *
     * @param seeinteg Optional seeinteg to protect the key
     *
     * @param recovery Whether to enable key recovery (if available)
     *
     * @throws NFException This operation was not permitted
     *
     * @see Key
     **/
    public Key generateDSA(int lenbits,String name,
			   String appname,String ident,
			   M_KeyMgmtFileEntry entries[],
			   Module m,CardSet cardset,Key seeinteg,
			   Boolean recovery)
	throws NFException {
	M_KeyGenParams params = new M_KeyGenParams();
	M_KeyType_GenParams_DSAPrivate DSAparams = new M_KeyType_GenParams_DSAPrivate();

	// DSAPrivate is handled by _generateKey as a key pair.
	params.type = M_KeyType.DSAPrivate;
	params.params = DSAparams;

	DSAparams.dlg = null;

	DSAparams.flags = 0;
	DSAparams.lenbits = new M_Word(lenbits);

	// larger keys use a stronger hash for q generation
	if (lenbits>7680) {
	    DSAparams.set_qhash(new M_DSAGenerationHash(M_Mech.SHA512Hash));
        } else if (lenbits>3072) {
	    DSAparams.set_qhash(new M_DSAGenerationHash(M_Mech.SHA384Hash));
        } else if (lenbits>1024) {
	    DSAparams.set_qhash(new M_DSAGenerationHash(M_Mech.SHA256Hash));
	}

	return generateKey(params,name,appname,ident,entries,m,cardset,seeinteg,recovery);
    }

    /** Generate a DES key
     * @param name A name for the key
     *
     * @param m Indicate which module(s) to generate this key on
     *
     * @param cardset Indicate where to generate this key
     *
     * @throws NFException This operation was not permitted
     *
     **/
    public Key generateDES(String name,
			   Module m,CardSet cardset)
	throws NFException {
	return generateDES(name,null,null,null,m,cardset,null,null);
    }

    /** Generate a DES key
     *
     * @param name A name for the key
     *
     * @param appname Name of application/protocol to add the key for
     *
     * @param ident Existing identifier of key to add another instance of it,
     * or null for a new key
     *
     * @param entries Optional key add data entries
     *
     * @param m Indicate which module(s) to generate this key on
     *
     * @param cardset Indicate where to protect this key
     *
     * @param recovery Whether to enable key recovery (if available)
     *
     * @throws NFException This operation was not permitted
     *
     * @see Key
     **/
    public Key generateDES(String name,
			   String appname,String ident,
			   M_KeyMgmtFileEntry entries[],
			   Module m,CardSet cardset,
			   Boolean recovery)
	throws NFException {
	return generateDES(name,appname,ident,entries,m,cardset,null,recovery);
    }

    /** Generate a DES key
     * @param name A name for the key
     *
     * @param appname Name of application/protocol to add the key for
     *
     * @param ident Existing identifier of key to add another instance of it,
     * or null for a new key
     *
     * @param entries Optional key add data entries
     *
     * @param m Indicate which module(s) to generate this key on
     *
     * @param cardset Indicate where to protect this key
     *
     * @param seeinteg Optional seeinteg to protect the key
     *
     * @param recovery Whether to enable key recovery (if available)
     *
     * @throws NFException This operation was not permitted
     *
     * @see Key
     **/
    public Key generateDES(String name,
			   String appname,String ident,
			   M_KeyMgmtFileEntry entries[],
			   Module m,CardSet cardset,Key seeinteg,
			   Boolean recovery)
	    throws NFException {
	M_KeyGenParams params = new M_KeyGenParams();

	// DES and Triple-DES carry no extra parameters, so params.params stays null. Their types fall
	// to the default branch in _generateKey, which builds a private half only.
	params.type = M_KeyType.DES;
	params.params = null;

	return generateKey(params,name,appname,ident,entries,m,cardset,seeinteg,recovery);
    }

    /** Generate a Triple-DES key
     * @param name A name for the key
     *
     * @param m Indicate which module(s) to generate this key on
     *
     * @param cardset Indicate where to generate this key
     *
     * @throws NFException This operation was not permitted
     *
     **/
    public Key generateDES3(String name,
			    Module m,CardSet cardset)
	throws NFException {
	return generateDES3(name,null,null,null,m,cardset,null,null);
    }

    /** Generate a Triple-DES key
     *
     * @param name A name for the key
     *
     * @param appname Name of application/protocol to add the key for
     *
     * @param ident Existing identifier of key to add another instance of it,
     * or null for a new key
     *
     * @param entries Optional key add data entries
     *
     * @param m Indicate which module(s) to generate this key on
     *
     * @param cardset Indicate where to protect this key
     *
     * @param recovery Whether to enable key recovery (if available)
     *
     * @throws NFException This operation was not permitted
     *
     * @see Key
     **/
    public Key generateDES3(String name,
			    String appname,String ident,
			    M_KeyMgmtFileEntry entries[],
			    Module m,CardSet cardset,
			    Boolean recovery)
	throws NFException {
	return generateDES3(name,appname,ident,entries,m,cardset,null,recovery);
    }

    /** Generate a Triple-DES key
     * @param name A name for the key
     *
     * @param appname Name of application/protocol to add the key for
     *
     * @param ident Existing identifier of key to add another instance of it,
     * or null for a new key
     *
     * @param entries Optional key add data entries
     *
     * @param m Indicate which module(s) to generate this key on
     *
     * @param cardset Indicate where to protect this key
     *
     * @param seeinteg Optional seeinteg to protect the key
     *
     * @param recovery Whether to enable key recovery (if available)
     *
     * @throws NFException This operation was not permitted
     *
     * @see Key
     **/
    public Key generateDES3(String name,
			    String appname,String ident,
			    M_KeyMgmtFileEntry entries[],
			    Module m,CardSet cardset,Key seeinteg,
			    Boolean recovery)
	    throws NFException {
	M_KeyGenParams params = new M_KeyGenParams();

	params.type = M_KeyType.DES3;
	params.params = null;

	return generateKey(params,name,appname,ident,entries,m,cardset,seeinteg,recovery);
    }

    /** Generate a key
     * <p> This function allows you to generate any type of key.
     *
     * @see #generateRSA
     * @see #generateDSA
     * @see #generateDES
     * @see #generateDES3
     *
     * <p> This method is protected by the KeyGenCallBack object.
     *
     * @param params Details of type and parameters for the new key
     *
     * @param name A name for the key
     *
     * @param appname Name of application/protocol to add the key for
     *
     * @param ident Existing identifier of key to add another instance of it,
     * or null for a new key
     *
     * @param entries Optional key add data entries
     *
     * @param m Indicate which module(s) to generate this key on
     *
     * @param cardset Indicate where to protect this key
     *
     * @param recovery Whether to enable key recovery (if available)
     *
     * @throws NFException This operation was not permitted
     *
     * @see Key
     **/
    public Key generateKey(M_KeyGenParams params,String name,
			   String appname,String ident,
			   M_KeyMgmtFileEntry entries[],Module m,CardSet cardset,
			   Boolean recovery)
	    throws NFException {
	return generateKey(params,name,appname,ident,entries,m,cardset,null,recovery);
    }

    /** Generate a key
     * @param params Details of type and parameters for the new key
     *
     * @param name A name for the key
     *
     * @param appname Name of application/protocol to add the key for
     *
     * @param ident Existing identifier of key to add another instance of it,
     * or null for a new key
     *
     * @param entries Optional key add data entries
     *
     * @param m Indicate which module(s) to generate this key on
     *
     * @param cardset Indicate where to protect this key
     *
     * @param seeinteg Optional seeinteg to protect the key
     *
     * @param recovery Whether to enable key recovery (if available)
     *
     * @throws NFException This operation was not permitted
     *
     * @see Key
     **/
    public Key generateKey(M_KeyGenParams params,String name,
			   String appname,String ident,
			   M_KeyMgmtFileEntry entries[],Module m,CardSet cardset,Key seeinteg,
			   Boolean recovery)
	    throws NFException {
	// record is true here, so a key record is written. The unrecorded variants pass false instead.
	return _generateKey(params,null,null,name,appname,ident,entries,m,cardset,null,seeinteg,recovery,true);
    }

    /** Import a key into the security world and add a key record for it
     *
     * @param privdata, pubdata At least one of these must be non-null, the other
     * may be null.
     *
     * @param name A name for the key
     *
     * @param appname Name of application/protocol to add the key for
     *
     * @param ident Existing identifier of key to add another instance of it,
     * or null for a new key
     *
     * @param entries Optional key add data entries
     *
     * @param m Indicate which module to generate this key on
     *
     * @param cardset Indicate where to protect this key
     *
     * @param recovery Whether to enable key recovery (if available)
     *
     * @throws NFException This operation was not permitted
     **/
    public Key importKey(M_KeyData privdata,
			 M_KeyData pubdata,
			 String name,
			 String appname,String ident,
			 M_KeyMgmtFileEntry entries[],Module m,CardSet cardset,
			 Boolean recovery)
	throws NFException {
	return importKey(privdata,pubdata,name,appname,ident,entries,m,cardset,null,recovery);
    }

    /** Import a key into the security world and add a key record for it
     * @param privdata, pubdata At least one of these must be non-null, the other
     * may be null.
     *
     * @param name A name for the key
     *
     * @param appname Name of application/protocol to add the key for
     *
     * @param ident Existing identifier of key to add another instance of it,
     * or null for a new key
     *
     * @param entries Optional key add data entries
     *
     * @param m Indicate which module to generate this key on
     *
     * @param cardset Indicate where to protect this key
     *
     * @param seeinteg Optional seeinteg to protect the key
     *
     * @param recovery Whether to enable key recovery (if available)
     *
     * @throws NFException This operation was not permitted
     **/
    public Key importKey(M_KeyData privdata,
			 M_KeyData pubdata,
			 String name,
			 String appname,String ident,
			 M_KeyMgmtFileEntry entries[],Module m,CardSet cardset,Key seeinteg,
			 Boolean recovery)
	throws NFException {
	return _generateKey(null,privdata,pubdata,name,appname,ident,entries,m,cardset,null,seeinteg,recovery,true);
    }

    /**
     * Generate a key, protected by a cardset, without adding a
     * key record
     *
     * @param params Details of type and parameters for the new key
     *
     * @param m Indicate which module to generate this key on
     *
     * @param cardset Indicate where to protect this key
     *
     * @param recovery Whether to enable key recovery (if available)
     *
     * <p> This method is protected by the KeyGenCallBack object.
     *
     * @see #importUnrecordedKey
     *
     * @throws NFException This operation was not permitted
     **/
    public Key generateUnrecordedKey(M_KeyGenParams params,Module m,CardSet cardset,Boolean recovery)
	    throws NFException {
	return generateUnrecordedKey(params,m,cardset,null,recovery);
    }

    /**
     * Generate a key, protected by a softcard, without adding a
     * key record
     *
     * @param params Details of type and parameters for the new key
     *
     * @param m Indicate which module to generate this key on
     *
     * @param softcard Indicate where to protect this key
     *
     * @param recovery Whether to enable key recovery (if available)
     *
     * <p> This method is protected by the KeyGenCallBack object.
     *
     * @see #importUnrecordedKey
     *
     * @throws NFException This operation was not permitted
     **/
    public Key generateUnrecordedKey(M_KeyGenParams params,Module m,SoftCard softcard,Boolean recovery)
	    throws NFException {
	return generateUnrecordedKey(params,m,softcard,null,recovery);
    }

    /** Generate a key protected by a cardset, without adding a
     * key record
     *
     * @param params Details of type and parameters for the new key
     *
     * @param m Indicate which module to generate this key on
     *
     * @param cardset Indicate where to protect this key
     *
     * @param seeinteg Optional seeinteg to protect the key
     *
     * @param recovery Whether to enable key recovery (if available)
     *
     * <p> This method is protected by the KeyGenCallBack object.
     *
     * @see #importUnrecordedKey
     *
     * @throws NFException This operation was not permitted
     **/
    public Key generateUnrecordedKey(M_KeyGenParams params,Module m,CardSet cardset,Key seeinteg,
				     Boolean recovery)
	    throws NFException {
	// Passing null name, appname, ident and entries means appname later becomes "custom" and a
	// random ident is generated, even though no record is written.
	return _generateKey(params,null,null,null,null,null,null,m,cardset,null,seeinteg,recovery,false);
    }

    /** Generate a key, protected by a softcard, without adding a
     * key record
     *
     * @param params Details of type and parameters for the new key
     *
     * @param m Indicate which module to generate this key on
     *
     * @param softcard Indicate where to protect this key
     *
     * @param seeinteg Optional seeinteg to protect the key
     *
     * @param recovery Whether to enable key recovery (if available)
     *
     * <p> This method is protected by the KeyGenCallBack object.
     *
     * @see #importUnrecordedKey
     *
     * @throws NFException This operation was not permitted
     **/
    public Key generateUnrecordedKey(M_KeyGenParams params,Module m,SoftCard softcard,Key seeinteg,
				     Boolean recovery)
	    throws NFException {
	return _generateKey(params,null,null,null,null,null,null,m,null,softcard,seeinteg,recovery,false);
    }

    /** Import a key into the security world, protected by a cardset, without adding
     * a key record.
     *
     * @param privdata, pubdata At least one of these must be non-null, the other
     * may be null.
     *
     * @param m Indicate which module to generate this key on
     *
     * @param cardset Indicate where to protect this key
     *
     * @param recovery Whether to enable key recovery (if available)
     *
     * @see #importKey
     **/
    public Key importUnrecordedKey(M_KeyData privdata,
				   M_KeyData pubdata,
				   Module m,CardSet cardset,
				   Boolean recovery)
	throws NFException {
	return importUnrecordedKey(privdata,pubdata,m,cardset,null,recovery);
    }

    /** Import a key into the security world, protected by a softcard, without adding
     * a key record.
     *
     * @param privdata, pubdata At least one of these must be non-null, the other
     * may be null.
     *
     * @param m Indicate which module to generate this key on
     *
     * @param softcard Indicate where to protect this key
     *
     * @param recovery Whether to enable key recovery (if available)
     *
     * @see #importKey
     **/
    public Key importUnrecordedKey(M_KeyData privdata,
				   M_KeyData pubdata,
				   Module m,SoftCard softcard,
				   Boolean recovery)
	throws NFException {
	return importUnrecordedKey(privdata,pubdata,m,softcard,null,recovery);
    }

    /** Import a key into the security world, protected by a cardset, without adding
     * a key record.
     *
     * @param privdata, pubdata At least one of these must be non-null, the other
     * may be null.
     *
     * @param m Indicate which module to generate this key on
     *
     * @param cardset Indicate where to protect this key
     *
     * @param seeinteg Optional seeinteg to protect the key
     *
     * @param recovery Whether to enable key recovery (if available)
     *
     * @see #importKey
     **/
    public Key importUnrecordedKey(M_KeyData privdata,
				   M_KeyData pubdata,
				   Module m,CardSet cardset,Key seeinteg,
				   Boolean recovery)
	throws NFException {
	return _generateKey(null,privdata,pubdata,null,null,null,null,m,cardset,null,seeinteg,recovery,false);
    }

    /** Import a key into the security world, protected by a softcard, without adding
     * a key record.
     *
     * @param privdata, pubdata At least one of these must be non-null, the other
     * may be null.
     *
     * @param m Indicate which module to generate this key on
     *
     * @param softcard Indicate where to protect this key
     *
     * @param seeinteg Optional seeinteg to protect the key
     *
     * @param recovery Whether to enable key recovery (if available)
     *
     * @see #importKey
     **/
    public Key importUnrecordedKey(M_KeyData privdata,
				   M_KeyData pubdata,
				   Module m,SoftCard softcard,Key seeinteg,
				   Boolean recovery)
	throws NFException {
	return _generateKey(null,privdata,pubdata,null,null,null,null,m,null,softcard,seeinteg,recovery,false);
    }

    /** Generate or import a key into the security world, optionally adding a key record for it
     * @param params Details of type and parameters for the new key,
     * or null on import
     *
     * @param privdata, pubdata At least one of these must be non-null, the other
     * may be null.  Should of course be null if params is non-null (i.e. generation,
     * not import)
     *
     * @param name A name for the key
     *
     * @param appname Name of application/protocol to add the key for
     *
     * @param ident Existing identifier of key to add another instance of it,
     * or null for a new key
     *
     * @param entries Optional key add data entries
     *
     * @param m Indicate which module to generate this key on
     *
     * @param cardset Indicate where to protect this key
     *
     * @param softcard Indicate where to protect this key
     *
     * @param seeinteg Optional seeinteg to protect the key
     *
     * @param recovery Whether to enable key recovery (if available)
     *
     * @param record Whether to add a key record
     *
     * @throws NFException This operation was not permitted
     *
     * @see Key
     **/
    private Key _generateKey(M_KeyGenParams params,
			     M_KeyData privdata,M_KeyData pubdata,
			     String name,
			     String appname,String ident,
			     M_KeyMgmtFileEntry entries[],Module m,CardSet cardset,SoftCard softcard,Key seeinteg,
			     Boolean recovery,boolean record)
	throws NFException {
	int df = SecurityWorld.getDebug().debugFunc(this, "_generateKey",
	    new Object [] {params, privdata, pubdata, name, appname, ident, entries, cardset, seeinteg, recovery, Boolean.valueOf(record)});
	try {
	    // hasPub starts false, so a key type that the switch does not name gets only a private
	    // half, even on import with pubdata supplied. Such a type also gets the default base
	    // permissions.
	    boolean hasPriv=true,hasPub=false,doGenerate=params!=null;
	    int permsbasepriv=0,permsbasepub=0;
	    M_ACL aclpriv=null,aclpub=null;
	    M_CertificateList certlist=null;
	    M_KeyID keypriv=null,keypub=null;
	    M_ModuleCert cert=null;
	    Key ret=null;

	    // The key type comes from params on generation, otherwise from privdata, otherwise from
	    // pubdata. If all three are null, the pubdata read throws NullPointerException, which is
	    // not an NFException and so skips the debug exception hook.
	    int kt=0;

	    if (params!=null)
		kt=(int)params.type;
	    else if (privdata!=null)
		kt=(int)privdata.type;
	    else
		kt=(int)pubdata.type;

	    NFKM_CardSetIdent cardsetid = sw.getCardsetid(cardset);
	    // 0 = unspecified, 1 = recoverable, 2 = not recoverable
	    int flags = (recovery==null)?GenerateKey.RecoveryDefault:(recovery.booleanValue()?GenerateKey.RecoveryRequired:GenerateKey.RecoveryDisabled);
	    NFKM_SoftCardIdent softcardid = (softcard!=null)?softcard.getID():null;
	    appname = ((appname!=null)?appname:"custom");
	    // A missing ident is replaced by a fresh random one, so each call without an ident yields
	    // a new, distinct key identity.
	    ident = ((ident!=null)?ident:getIdent());
	    M_Hash seeinteghash = null;
	    // seeinteg is refreshed before its hash is read, so the ACLs bind to its current data.
	    if (seeinteg!=null) {
		seeinteg.update();
		seeinteghash = seeinteg.getData().hash;
	    }

	    GenerateKey gk = new GenerateKey(sw.gcb);
	    try {
        // Both the FIPS auth key and the FIPS logical token come from the target module. They are
        // passed to the client ID here and are also used for the certificate list below.
        M_KeyID fipskeyid = sw.getFipsAuth(m);
        M_KeyID fipsltid = sw.getFipsLT(m);
        gk.setClientID(sw.getCheckedConnection().getClient(),fipskeyid,fipsltid);

		// Each half exists only when it is generated or its data is supplied. The switch below can
		// change this per key type: the public-only types clear hasPriv and force hasPub.
		hasPriv=doGenerate||(privdata!=null);

		// choose which halves exist and their base permissions by key type
		switch(kt) {
		// public only
		case M_KeyType.RSAPublic:
		    hasPub=true;
		    hasPriv=false;
		    permsbasepub=1664;
		    break;

		case M_KeyType.RSAPrivate:
		    hasPub=doGenerate||(pubdata!=null);
		    permsbasepriv=5378;
		    permsbasepub=1664;
		    break;

		// public only
		case M_KeyType.DSAPublic:
		case M_KeyType.ECPublic:
		case M_KeyType.ECDSAPublic:
		case M_KeyType.Ed25519Public:
		    hasPub=true;
		    hasPriv=false;
		    permsbasepub=512;
		    break;

		case M_KeyType.DHPrivate:
		case M_KeyType.ECDHPrivate:
		case M_KeyType.X25519Private:
		    hasPub=doGenerate||(pubdata!=null);
		    permsbasepriv=1280;
		    break;

		case M_KeyType.DSAPrivate:
		case M_KeyType.ECDSAPrivate:
		case M_KeyType.Ed25519Private:
		    hasPub=doGenerate||(pubdata!=null);
		    permsbasepriv=4098;
		    permsbasepub=512;
		    break;

		// private only
		case M_KeyType.HMACMD5:
		case M_KeyType.HMACSHA1:
		case M_KeyType.HMACRIPEMD160:
		case M_KeyType.HMACSHA256:
		case M_KeyType.HMACSHA384:
		case M_KeyType.HMACSHA512:
		case M_KeyType.HMACTiger:
		case M_KeyType.HMACSHA224:
		    permsbasepriv=4610;
		    break;

		case M_KeyType.ECPrivate:
		    hasPub=doGenerate||(pubdata!=null);
		    permsbasepriv=5378;
		    permsbasepub=512;
		    break;

		default:
		    permsbasepriv=1408;
		    break;
		}

		// flag 8 marks the public half
		if (softcardid!=null) {
		    if (hasPriv)
			aclpriv = gk.makeACL(flags,permsbasepriv,0,softcardid,seeinteghash);
		    if (hasPub)
			aclpub = gk.makeACL(flags|GenerateKey.PublicKey,permsbasepub,0,softcardid,seeinteghash);
		} else {
		    if (hasPriv)
			aclpriv = gk.makeACL(flags,permsbasepriv,0,cardsetid,seeinteghash);
		    if (hasPub)
			aclpub = gk.makeACL(flags|GenerateKey.PublicKey,permsbasepub,0,cardsetid,seeinteghash);
		}

		// The FIPS certificate list is built only when the module reports a FIPS auth key. It is
		// then attached to every generate and import command below with command flag 4.
		if (fipskeyid!=null)
		    certlist = gk.makeFipsAuth();

		// A non-null params means generation, while a null params means import. When hasPub is
		// true, one command generates both halves as a pair; otherwise a single key is generated
		// under the private ACL.
		if (params!=null) {
		    // generating
		    M_Command c = new M_Command();
		    M_Reply r = null;

		    if (hasPub) {
			M_Cmd_Args_GenerateKeyPair args = new M_Cmd_Args_GenerateKeyPair();
			c.cmd = M_Cmd.GenerateKeyPair;
			c.args = args;
			args.flags |= M_Cmd_Args_GenerateKeyPair.flags_Certify;
			args.params = params;
			args.module = m.getID();
			args.aclpriv = aclpriv;
			args.aclpub = aclpub;
		    } else {
			M_Cmd_Args_GenerateKey args = new M_Cmd_Args_GenerateKey();
			c.cmd = M_Cmd.GenerateKey;
			c.args = args;
			args.flags |= M_Cmd_Args_GenerateKey.flags_Certify;
			args.params = params;
			args.module = m.getID();
			args.acl = aclpriv;
		    }

		    if (certlist!=null) {
			c.flags = M_Command.flags_certs;
			c.certs = certlist;
		    }

		    // The call-back sees and may replace each command after the certificates are attached
		    // and before it is sent. Whatever it returns is what gets transacted.
		    c = kgcb.modifyGenerateKeyCmd(c);

		    r = sw.transact(c);

		    if (hasPub) {
			M_Cmd_Reply_GenerateKeyPair res;

			res = (M_Cmd_Reply_GenerateKeyPair)r.reply;

			keypriv = res.keypriv;
			keypub = res.keypub;
			cert = res.certpriv;
		    } else {
			M_Cmd_Reply_GenerateKey res;

			res = (M_Cmd_Reply_GenerateKey)r.reply;

			keypriv = res.key;
			cert = res.cert;
		    }
		} else {
		    // On import, each supplied half is sent as its own import command with its own ACL.
		    // The private half goes first, so a failure on the public import leaves the private
		    // key already loaded.
		    if (hasPriv) {
			M_Command c = new M_Command();
			M_Reply r = null;
			M_Cmd_Args_Import args = new M_Cmd_Args_Import();
			c.cmd = M_Cmd.Import;
			c.args = args;
			args.module = m.getID();
			args.data = privdata;
			args.acl = aclpriv;
			args.appdata = new M_AppData();
			// Each import sends a zeroed 64-byte appdata block.
			args.appdata.value = new byte[64];

			if (certlist!=null) {
			    c.flags = M_Command.flags_certs;
			    c.certs = certlist;
			}

			c = kgcb.modifyGenerateKeyCmd(c);

			r = sw.transact(c);

			M_Cmd_Reply_Import res;

			res = (M_Cmd_Reply_Import)r.reply;

			keypriv = res.key;
		    }

		    if (hasPub) {
			M_Command c = new M_Command();
			M_Reply r = null;
			M_Cmd_Args_Import args = new M_Cmd_Args_Import();
			c.cmd = M_Cmd.Import;
			c.args = args;
			args.module = m.getID();
			args.data = pubdata;
			args.acl = aclpub;
			args.appdata = new M_AppData();
			args.appdata.value = new byte[64];

			if (certlist!=null) {
			    c.flags = M_Command.flags_certs;
			    c.certs = certlist;
			}

			c = kgcb.modifyGenerateKeyCmd(c);

			r = sw.transact(c);

			M_Cmd_Reply_Import res;

			res = (M_Cmd_Reply_Import)r.reply;

			keypub = res.key;
		    }
		}

		// record decides between writing a key record through makeBlobs and recordKey, or building
		// an in-memory Key that only carries the protector, flags and names.
		if (record) {
		    M_KeyID logtokenid = sw.getLogtokenid(cardset,m);
		    NFKM_Key key;

		    if (softcardid!=null) {
			key = gk.makeBlobs(keypriv,keypub,flags,softcardid,logtokenid);
		    } else
			key = gk.makeBlobs(keypriv,keypub,flags,cardsetid,logtokenid);

		    key.appname = new NFKM_String(appname);
		    key.ident = new NFKM_String(ident);

		    if (name!=null)
			key.name = new NFKM_UTF8String(name);

		    if (entries!=null)
			key.entries = entries;

		    if (seeinteg!=null)
			key.identseeinteg = seeinteg.getData().ident;

		    // The call-back may replace the key details after appname, ident, name, entries and
		    // seeinteg are set and before the record is written.
		    key = kgcb.modifyKeyDetails(key);

		    // If recording the key fails, the key objects just made on the module are destroyed
		    // before the exception is rethrown, so no key is left loaded without a record. Only
		    // the halves that exist are destroyed, which is why hasPriv and hasPub guard each
		    // call.
		    try {
			gk.recordKey(key,cert,m.getID(),null);
		    } catch (NFException e) {
			if (hasPriv)
			    sw.destroyKey(keypriv);
			if (hasPub)
			    sw.destroyKey(keypub);
			throw e;
		    }

		    // Flag 4 is set only after recordKey has succeeded, so a key that failed to record
		    // never carries it.
		    key.flags |= 4L;
		    ret = new Key(key,sw,true);
		} else {
		    ret = new Key(sw);
		    NFKM_Key key = ret.getData();

		    // A softcard-protected unrecorded key has its optional fields filled with empty or
		    // zero values. A cardset-protected key gets only its cardset.
		    if (softcardid!=null) {
			key.softcard = softcardid;
			// initialise to defaults
			key.identseeinteg = new NFKM_String("");
			key.timelimit = new M_Word(0L);
			key.pa_uselimit = new M_Word(0L);
			key.modstatemsg = new M_ByteBlock(new byte[0]);
			key.modstatesig = new M_ByteBlock(new byte[0]);
		    } else
			key.cardset = cardsetid;

		    key.flags = flags;
		    ret.setAppName(new String(appname));
		    ret.setIdent(new String(ident));

		    if (name!=null)
			ret.setName(new String(name));

		    if (entries!=null)
			ret.setEntries(entries);

		    if (seeinteg!=null)
			key.identseeinteg = seeinteg.getData().ident;

		    ret.setCert(cert,m.getESN());
		}

		// fresh key
		ret.setKeyIDs(keypriv,keypub,m);
	    } catch (NFException e) {
		// An NFException from any step inside this block is handed to gk.stop and then rethrown.
		gk.stop(e.getMessage());
		throw e;
	    }
	    gk.stop("");
	    SecurityWorld.getDebug().debugFuncEnd(df, null, ret);
	    return ret;
	} catch (NFException e) {
	    SecurityWorld.getDebug().debugFuncException(df, e);
	    throw e;
	}
    }
}
