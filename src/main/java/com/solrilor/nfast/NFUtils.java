/*
 * Turns nFast marshalled values into readable text for messages and logs. errorString renders a
 * status with its detail, recursing into nested status info and using netaddrString, which relies
 * on NetworkAddressUtils. RemoteModuleToString describes a remote module from its flag-guarded
 * parts through addkey, addhash and addunit, with RF_ bits choosing what to leave out. The enum
 * and flag helpers find names by reflection, and commandToString prints a command into a UTF-8
 * byte buffer.
 */
package com.solrilor.nfast;

import com.solrilor.nfast.marshall.M_Command;
import com.solrilor.nfast.marshall.M_CrossModReason;
import com.solrilor.nfast.marshall.M_CrossModReason_Info_Key;
import com.solrilor.nfast.marshall.M_Hash;
import com.solrilor.nfast.marshall.M_ImpathKXGroup;
import com.solrilor.nfast.marshall.M_Mech;
import com.solrilor.nfast.marshall.M_ModuleAttrib;
import com.solrilor.nfast.marshall.M_ModuleAttribList;
import com.solrilor.nfast.marshall.M_ModuleAttribTag;
import com.solrilor.nfast.marshall.M_ModuleAttribTag_Value;
import com.solrilor.nfast.marshall.M_ModuleAttribTag_Value_ESN;
import com.solrilor.nfast.marshall.M_ModuleAttribTag_Value_KLF;
import com.solrilor.nfast.marshall.M_ModuleAttribTag_Value_KML;
import com.solrilor.nfast.marshall.M_ModuleAttribTag_Value_KMList;
import com.solrilor.nfast.marshall.M_ModuleAttribTag_Value_KNSO;
import com.solrilor.nfast.marshall.M_NetworkAddress;
import com.solrilor.nfast.marshall.M_RemoteModule;
import com.solrilor.nfast.marshall.M_Status;
import com.solrilor.nfast.marshall.M_Status_ErrorInfo;
import com.solrilor.nfast.marshall.M_Status_ErrorInfo_AttemptedDowngrade;
import com.solrilor.nfast.marshall.M_Status_ErrorInfo_CrossModule;
import com.solrilor.nfast.marshall.M_Status_ErrorInfo_RemoteServerFailed;
import com.solrilor.nfast.marshall.M_Status_ErrorInfo_SlotUnconnected;
import com.solrilor.nfast.marshall.M_Status_ErrorInfo_nCErrno;
import com.solrilor.nfast.marshall.M_Word;
import com.solrilor.nfast.marshall.M_nCErrno;
import com.solrilor.nfast.marshall.PrintoutContext;
import com.solrilor.provider.nCRuntimeException;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.PrintStream;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.Vector;

/**
 * A few miscellaneous utility functions.
 */
public class NFUtils {
	private NFUtils() {}
	/**
	 * Each case with detail casts ei to the error-info type for that status, so ei must match stat
	 * or be null; null detail gives "(no detail available)". Statuses without a case fall through
	 * to M_Status.toString.
	 */
	public static String errorString(long stat, M_Status_ErrorInfo ei)
	{
		switch((int)stat) {
		// cross module
		case M_Status.CrossModule:
		{
			M_Status_ErrorInfo_CrossModule crossmodule = (M_Status_ErrorInfo_CrossModule)ei;
			StringBuffer buf = new StringBuffer("CrossModule");
			if (crossmodule == null) { buf.append("(no detail available)"); }
			else { for(int i=0; i<crossmodule.reasons.length; ++i) {
				buf.append(",#").append(i+1).append('-');
				buf.append(M_CrossModReason.toString(crossmodule.reasons[i].type));

				switch((int)crossmodule.reasons[i].type) {

				// reason carries a key
				case M_CrossModReason.Key:
					M_CrossModReason_Info_Key info = (M_CrossModReason_Info_Key)crossmodule.reasons[i].info;
					buf.append("=0x").append(Long.toHexString(info.key.value));
					break;

				default:
					break;
				}
			}}
			return buf.toString();
		}

		// slot not connected
		case M_Status.SlotUnconnected:
		{
			M_Status_ErrorInfo_SlotUnconnected slotunconnected = (M_Status_ErrorInfo_SlotUnconnected)ei;
			StringBuffer buf = new StringBuffer("SlotUnconnected, ");
			if (slotunconnected == null || slotunconnected.stinfo == null) { buf.append("(no detail available)"); }
			else { buf.append(" (").append(errorString(slotunconnected.stinfo.st, slotunconnected.stinfo.einfo)).append(')'); }
			return buf.toString();
		}

		// remote server failed
		case M_Status.RemoteServerFailed:
		{
			M_Status_ErrorInfo_RemoteServerFailed remoteserverfailed = (M_Status_ErrorInfo_RemoteServerFailed)ei;
			StringBuffer buf = new StringBuffer("RemoteServerFailed, ");
			if (remoteserverfailed == null) { buf.append("(no detail available)"); }
			else {
				// flag 1: the failing server is remote
				if ((remoteserverfailed.flags & 1L) == 1L) {
					buf.append(netaddrString(remoteserverfailed.addr));
				} else {
					buf.append("<us>");
				}
				if (remoteserverfailed.stinfo != null) { buf.append(" (").append(errorString(remoteserverfailed.stinfo.st, remoteserverfailed.stinfo.einfo)).append(')'); }
			}
			return buf.toString();
		}

		// attempt to load incompatible key version
		case M_Status.AttemptedDowngrade:
		{
			M_Status_ErrorInfo_AttemptedDowngrade attempteddowngrade = (M_Status_ErrorInfo_AttemptedDowngrade)ei;
			StringBuffer buf = new StringBuffer("AttemptedDowngrade:");
			if (attempteddowngrade == null) { buf.append("(no detail available)"); }
			else { buf.append(attempteddowngrade.oldvsn.value).append("->").append(attempteddowngrade.newvsn.value); }
			return buf.toString();
		}

		// nCErrno
		case M_Status.nCErrno:
		{
			M_Status_ErrorInfo_nCErrno ncerrono = (M_Status_ErrorInfo_nCErrno)ei;
			StringBuffer buf = new StringBuffer("nCErrno(");
			if (ncerrono == null) { buf.append("no detail available)"); }
			else { buf.append(M_nCErrno.toString(ncerrono.err)).append("): ").append(ncerrono.strerr.s); }
			return buf.toString();
		}

		default:
			return M_Status.toString(stat);
		}

	}

	/**
	 * Gives family/address/port when NetworkAddressUtils recognised the address family, otherwise
	 * "Unknown address".
	 */
	private static String netaddrString(M_NetworkAddress addr) {
		StringBuffer buf = new StringBuffer("");

		NetworkAddressUtils netAddr = new NetworkAddressUtils(addr);
		if (netAddr.isInitialized()) {
			buf.append(netAddr.getFamily()).append("/").append(netAddr.getAddress()).append("/").append(netAddr.getPort());
		} else {
			buf.append("Unknown address");
		}

		return buf.toString();
	}

	/**
	 * Calls the class's static toString(long) by reflection; a result of "???" becomes "<Unknown
	 * class value>", and any failure, such as a missing method, becomes "<Invalid NF enumeration
	 * type class>".
	 */
	public static String convertEnumValue(long value, Class<?> vit) {
		// the enumeration class is expected to have a static toString(long)
		try {
			Method m = vit.getMethod("toString", new Class[] {long.class});
			String rr = (String)m.invoke(null, new Object[] {Long.valueOf(value)});
			if (!rr.equals("???"))
				return rr;
			else
				return "<Unknown "+vit.getName()+" "+Long.toString(value)+">";
		} catch (Exception e) {
			return "<Invalid NF enumeration type "+vit.getName()+">";
		}
	}

	public static String vectorEnumToString(M_Word[] values, Class<?> vit) {
		// assume that the class is an enumeration
		StringBuffer sb = new StringBuffer();

		for(int i=0; i<values.length; ++i) {
			if (i != 0) sb.append(" ");
			sb.append(NFUtils.convertEnumValue(values[i].value, vit));
		}

		return sb.toString();
	}

	/**
	 * Zero returns "none". Otherwise each public static int field whose name starts with prefix
	 * claims every set bit it shares with the value, adding its name without the prefix; unclaimed
	 * bits are added last as hex padded to eight digits. With fields P_A = 1 and P_B = 4 and
	 * prefix "P_", 0x13 gives "A 0x00000012".
	 */
	public static String flagsToString(long value, Class<?> vit, String prefix) {
		if (value == 0) { return "none"; }
		long flagsLeft = value;
		Field[] field = vit.getFields();
		Vector<String> rv = new Vector<String>();
		int i;
		// getFields returns fields in no set order, so when two fields overlap, the one met first
		// takes the shared bits; fields that cannot be read are skipped, and the loop stops once
		// every bit is claimed.
		for(i=0;i<field.length && flagsLeft != 0;i++) {
			if (field[i].getType() == Integer.TYPE) {
				int modifiers = field[i].getModifiers();
				if (Modifier.isPublic(modifiers) && Modifier.isStatic(modifiers)) {
					String name = field[i].getName();
					if (name.startsWith(prefix)) {
						try {
							int code = field[i].getInt(null);
							if ((flagsLeft & code) != 0) {
								rv.add(name.substring(prefix.length()));
								flagsLeft &= ~code;
							}
						} catch (Exception e) { }
					}
				}
			}
		}
		if (flagsLeft != 0) {
			// rump
			String str = Long.toHexString(flagsLeft);
			while(str.length() < 8) { str = "0"+str; }
			rv.add("0x"+str);
		}

		String[] strings = rv.toArray(new String[0]);
		// strings is never empty here, because a nonzero value leaves either a named flag or a hex
		// remainder.
		StringBuffer srv = new StringBuffer(strings[0]);
		for(i=1;i<strings.length;++i) { srv.append(' ').append(strings[i]); }
		return srv.toString();
	}

	/**
	 * Parts are joined by "; " through sep, which starts empty so the first part has no leading
	 * separator; bits of rm.flags decide which parts exist and the RF_ bits in flags drop hashes,
	 * mechanisms or groups. A null module gives "null".
	 */
	public static String RemoteModuleToString(M_RemoteModule rm, long flags) {
		StringBuffer rv = new StringBuffer();
		String sep = "";

		if (rm == null) { return "null"; }

		// flag 1: module attributes present
		if ((0 != (rm.flags & 1L)) && (rm.ma.attribs != null)) {
			M_ModuleAttribTag_Value_ESN esn = (M_ModuleAttribTag_Value_ESN)NFUtils.FindModuleAttribute(rm.ma, M_ModuleAttribTag.ESN);
			if (esn != null) {
				rv.append(sep).append("esn = ").append(esn.esn.s);
				sep = "; ";
			}
		}

		// flag 2: address present
		if (0 != (rm.flags & 2L)) {
			rv.append(sep).append("addr = ").append(netaddrString(rm.addr));
			sep = "; ";
		}

		if ((0 != (rm.flags & 1L)) && (rm.ma.attribs != null)) {
			M_ModuleAttrib[] attribs = rm.ma.attribs;
			// The ESN was printed first, so its case uses continue and leaves sep as it was; every
			// other attribute resets sep to "; " afterwards, since changes addkey makes to its own
			// sep do not reach this method.
			for(int i=0; i<attribs.length; i++) {
				M_ModuleAttrib ai = attribs[i];
				String attstr;
				switch((int)ai.tag) {
				case M_ModuleAttribTag.ESN:
					// Already handled.
					continue;
				case M_ModuleAttribTag.KML:
					addkey(rv, flags, sep, "kml", ((M_ModuleAttribTag_Value_KML)ai.value).hkml, ((M_ModuleAttribTag_Value_KML)ai.value).mech_i);
					break;
				case M_ModuleAttribTag.KLF:
					addkey(rv, flags, sep, "klf", ((M_ModuleAttribTag_Value_KLF)ai.value).hklf, ((M_ModuleAttribTag_Value_KLF)ai.value).mech_i);
					break;
				case M_ModuleAttribTag.KNSO:
					rv.append(sep).append("knso");
					sep = " ";
					if (0 == (flags & NFUtils.RF_NOHASH)) {
						rv.append(sep).append("hash = ");
						addhash(rv, ((M_ModuleAttribTag_Value_KNSO)ai.value).hknso);
						sep = ", ";
					}
					break;
				case M_ModuleAttribTag.KMList: {
					M_ModuleAttribTag_Value_KMList alist = (M_ModuleAttribTag_Value_KMList)ai.value;
					for(int j=0; j<alist.hkms.length; j++) {
						addkey(rv, flags, sep, "km", alist.hkms[j].hk, alist.hkms[j].mech_i);
						sep = "; ";
					}
				}
				break;
				// Other tags print their name, or the raw tag number when the name lookup returns
				// "???".
				default:
					attstr = M_ModuleAttribTag.toString(ai.tag);
					rv.append(sep).append("(attribute ");
					if (0 == attstr.compareTo("???")) { rv.append(ai.tag); }
					else { rv.append(attstr); }
					rv.append(")");
					break;
				}
				sep = "; ";
			}
		}

		// flag 4: key hashes present
		if (0 != (rm.flags & 4L)) {
			for(int i=0; i<rm.hks.v.length; ++i) {
				addkey(rv, flags, sep, "ku", rm.hks.v[i].hash, rm.hks.v[i].mech);
				sep = "; ";
			}
		}

		// flag 8: groups present
		if ( (0 != (rm.flags & 8L))
		     && (0 == (flags & RF_NOGROUPS)) ) {
			rv.append(sep).append("groups = ");
			if (rm.groups.v.length == 0) {
				rv.append("<none>");
			} else {
				sep = "";
				for(int i=0; i<rm.groups.v.length; ++i) {
					String kxgstr = M_ImpathKXGroup.toString(rm.groups.v[i].value);
					rv.append(sep);
					if (0 == kxgstr.compareTo("???")) { rv.append(rm.groups.v[i].value); }
					else { rv.append(kxgstr); }
					sep = ", ";
				}
			}
			sep = "; ";
		}

		// flag 0x10: age limit present
		if (0 != (rm.flags & 0x10L)) {
			addunit(rv, sep, "time-limit", rm.agelimit.value, timeunits);
			sep = "; ";
		}

		// flag 0x20: data limit present
		if (0 != (rm.flags & 0x20L)) {
			addunit(rv, sep, "data-limit", rm.datalimit.value, dataunits);
			sep = "; ";
		}

		return rv.toString();
	}

	/**
	 * One step of a unit ladder: key is the suffix and value the factor to the next unit, with 0
	 * marking the last unit.
	 */
	static class Unit {
		final String key;
		final int value;
		Unit(String k, int v) {
			key = k;
			value = v;
		}
	}

	static final Unit[] timeunits = {
		new Unit("s", 60),
		new Unit("m", 60),
		new Unit("h", 0)
	};

	static final Unit[] dataunits = {
		new Unit("B", 1024),
		new Unit("KB", 1024),
		new Unit("MB", 1024),
		new Unit("GB", 0)
	};

	/**
	 * Bits for the flags argument of RemoteModuleToString, leaving out hashes, mechanisms or
	 * groups.
	 */
	public static final int RF_NOHASH = 0x1;
	public static final int RF_NOMECH = 0x2;
	public static final int RF_NOGROUPS = 0x4;

	/**
	 * Divides n down the ladder with integer division while it exceeds twice the current factor.
	 * For time, 150 exceeds 120 so it becomes 2 and prints "2m", while 120 stays "120s"; the last
	 * unit's zero factor ends the loop so idx stays inside the array.
	 */
	static void addunit(StringBuffer buf, String sep, String tag, long n, Unit[] ua) {
		int idx = 0;
		Unit u = ua[0];
		while (u.value != 0 && n > 2*u.value) {
			n /= u.value;
			u = ua[++idx];
		}
		buf.append(sep).append(tag).append(" = ").append(n).append(u.key);
	}

	/**
	 * Two lowercase hex digits per byte, high nibble first; the masks drop the sign extension of
	 * negative bytes, so byte 0xA5 gives "a5".
	 */
	static void addhash(StringBuffer buf, M_Hash h) {
		for(int i=0; i<h.value.length; i++) {
			buf.append(Character.forDigit(0xf&(h.value[i]>>4), 16));
			buf.append(Character.forDigit(0xf&h.value[i], 16));
		}
	}

	/**
	 * Writes tag, then "hash = ..." unless RF_NOHASH and "mech = ..." unless RF_NOMECH, separated
	 * by a space and then commas; a mechanism whose name lookup returns "???" is printed as its
	 * number.
	 */
	static void addkey(StringBuffer buf, long flags, String sep, String tag, M_Hash h, long m) {
		buf.append(sep).append(tag);
		sep = " ";
		if (0 == (flags & NFUtils.RF_NOHASH)) {
			buf.append(sep).append("hash = ");
			addhash(buf, h);
			sep = ", ";
		}
		if (0 == (flags & NFUtils.RF_NOMECH)) {
			buf.append(sep).append("mech = ");
			String mechstr = M_Mech.toString(m);
			if (0 == mechstr.compareTo("???")) { buf.append(m); }
			else { buf.append(mechstr); }
			sep = ", ";
		}
	}

	/**
	 * Returns the value of the first attribute with the given tag, or null when the list, its
	 * array or a match is missing.
	 */
	static M_ModuleAttribTag_Value FindModuleAttribute(M_ModuleAttribList ma, long tag) {
		if (ma == null || ma.attribs == null) { return null; }
		for(int i=0; i<ma.attribs.length; i++) {
			if (ma.attribs[i].tag == tag) { return ma.attribs[i].value; }
		}
		return null;
	}

	/**
	 * Prints the command through a PrintoutContext into a UTF-8 PrintStream over a byte buffer and
	 * decodes the bytes with the same charset; an IOException from opening or closing the streams
	 * is rethrown unchecked as nCRuntimeException.
	 */
	public static String commandToString(M_Command c) {

		try {
			Charset charset = StandardCharsets.UTF_8;

			try (	ByteArrayOutputStream baos = new ByteArrayOutputStream();
				PrintStream ps = new PrintStream(baos, true, charset.name()) ) {

				PrintoutContext pctx = new PrintoutContext(ps);

				c.printout(pctx);

				// return a new String decoded in UTF-8
				return new String(baos.toByteArray(), charset);
			}
		}
		catch(IOException e) {
			throw new nCRuntimeException(e);
		}
	}


}
