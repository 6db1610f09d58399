/*
 * Decodes, encodes and prints a length-prefixed reply holding validated flags, a state below 8,
 * two hash values, a counted array of share entries and a sharesneeded word, optionally followed
 * by age and timelimit words. The unmarshalling constructor reads the length word first and uses
 * it to tell whether the two trailing words are present, setting ver to match. marshall writes a
 * placeholder length word, then the fields, then patches in the real body length and pads to a
 * 4-byte boundary. Both marshall and printout use ver to decide whether age and timelimit are
 * included.
 */
package com.solrilor.nfast.marshall;

/* marshalling code for M_Cmd_Reply_GetLogicalTokenInfoEx */

public class M_Cmd_Reply_GetLogicalTokenInfoEx extends M_Cmd_Reply implements Marshallable {
	/**
	 * Layout selector: 0 means the body ends after sharesneeded, and 1 means age and timelimit
	 * follow; marshall and printout test ver<1.
	 */
	public int ver;
	public long flags;
	public long state;
	public M_TokenHash hkt;
	public M_KMHash hkm;
	public M_LogTokenShareInfo shares[];
	public M_Word sharesneeded;
	public M_Word age;
	public M_Word timelimit;
	
	/**
	 * Bit 16 lies in the upper 16 bits, the only bits the flags validation accepts; printout names
	 * it when set.
	 */
	public static final int flags_UseLimitsUnavailable = (1<<16);
	
	public M_Cmd_Reply_GetLogicalTokenInfoEx() {}

	public M_Cmd_Reply_GetLogicalTokenInfoEx(UnmarshallContext uctx) throws UnmarshallNoDataLeft, MarshallTypeError {
		int len,end;
		int __i; /* general-purpose loop variable */
		int __l; /* temp variable for number of elements */

		// The length word counts the body bytes after itself, so end is the first position past
		// the body.
		len=(int)uctx.pullWord();
		end=uctx.getPos()+len;
{flags = uctx.pullWord();

/* validate flags */
if (flags < 0 || (flags & ~(0xFFFFL<<16)) != 0) throw new MarshallTypeError("Field flags of M_Cmd_Reply_GetLogicalTokenInfoEx contains unrecognized flags");
}		state = uctx.pullWord();

/* validate state */
if (state < 0 || state >= (8)) throw new MarshallTypeError("Field state of M_Cmd_Reply_GetLogicalTokenInfoEx must be >= 0 and < 8");
		hkt = new M_TokenHash(uctx);
		hkm = new M_KMHash(uctx);
		// The element count is cast to int and used directly as the array size.
		__l = (int)uctx.pullWord();
		shares = new M_LogTokenShareInfo[__l];
		for (__i = 0; __i < __l; __i++) {
			shares[__i] = new M_LogTokenShareInfo(uctx);
		}
		sharesneeded = new M_Word(uctx);
// If the body is used up once sharesneeded is read, the reply is the shorter layout, so ver stays
// 0 and age and timelimit stay null.
if(uctx.getPos()>=end) {
  // Jumping to end discards any unread body bytes, and skipPad then steps over the alignment
  // padding that marshall adds.
  uctx.setPos(end);
  uctx.skipPad(end);
  return; }
// Reached only when body bytes remain, which marks the longer layout.
ver=1;
		age = new M_Word(uctx);
		timelimit = new M_Word(uctx);
  // Repositioning to end also skips any bytes beyond timelimit that this class does not decode.
  uctx.setPos(end);
  uctx.skipPad(end);
	}

	/**
	 * Builds the shorter layout (ver 0), so age and timelimit are neither written nor printed.
	 */
	public M_Cmd_Reply_GetLogicalTokenInfoEx(long flags, long state, M_TokenHash hkt, M_KMHash hkm, M_LogTokenShareInfo shares[], long sharesneeded) {
		this();
		this.ver = 0;
		this.flags = flags;
		this.state = state;
		this.hkt = hkt;
		this.hkm = hkm;
		this.shares = shares;
		this.sharesneeded = new M_Word(sharesneeded);
	}
	/**
	 * Reuses the shorter constructor and then switches to the longer layout by setting ver to 1.
	 */
	public M_Cmd_Reply_GetLogicalTokenInfoEx(long flags, long state, M_TokenHash hkt, M_KMHash hkm, M_LogTokenShareInfo shares[], long sharesneeded, long age, long timelimit) {
		this(flags,state,hkt,hkm,shares,sharesneeded);
		this.ver = 1;
		this.age = new M_Word(age);
		this.timelimit = new M_Word(timelimit);
	}


	public void marshall(MarshallContext mctx) throws MarshallTypeError
    { marshall(mctx, -1); }

	public void marshall(MarshallContext mctx, int __last_tag) throws MarshallTypeError {
		int __i; /* general-purpose loop variable */
		int __l; /* temp variable for number of elements */
		// start marks where the zero placeholder goes, so the real length can be written there
		// once the body size is known.
		int start = mctx.getPos();
		mctx.stuffWord(0);
    // Only -1, meaning no enclosing tag, or tag 138 is accepted; any other value aborts before
    // fields are written.
    switch(__last_tag){case -1: case (138):break;default:
		throw new MarshallTypeError("While marshaling variadic field M_Cmd_Reply_GetLogicalTokenInfoEx, tag not legal value (got "+__last_tag+")");}
{

/* validate flags */
if (flags < 0 || (flags & ~(0xFFFFL<<16)) != 0) throw new MarshallTypeError("Field flags of M_Cmd_Reply_GetLogicalTokenInfoEx contains unrecognized flags");
}		mctx.stuffWord(flags);

/* validate state */
if (state < 0 || state >= (8)) throw new MarshallTypeError("Field state of M_Cmd_Reply_GetLogicalTokenInfoEx must be >= 0 and < 8");
		mctx.stuffWord(state);
if (null == hkt) throw new MarshallTypeError("Field hkt of M_Cmd_Reply_GetLogicalTokenInfoEx must not be null");
		hkt.marshall(mctx);
if (null == hkm) throw new MarshallTypeError("Field hkm of M_Cmd_Reply_GetLogicalTokenInfoEx must not be null");
		hkm.marshall(mctx);
// A null shares array is written as a zero count with no elements.
__l = (shares==null ? 0 : shares.length);
		mctx.stuffWord(__l);
		for (__i = 0; __i < __l; __i++) {
if (null == shares[__i]) throw new MarshallTypeError("Member "+__i+" of field shares of M_Cmd_Reply_GetLogicalTokenInfoEx must not be null");
			shares[__i].marshall(mctx);
		}
		if (sharesneeded==null) M_Word.marshallNull(mctx);
		else sharesneeded.marshall(mctx);
// The length excludes the 4-byte length word itself; for example, a 42-byte body gives len 42,
// len&3 is 2, so 2 pad bytes follow, and the stored length does not include them.
if(ver<1) {
  int len=mctx.getPos()-start-4;
  mctx.pushWordAtPos(len,start);
  if((len & 3)!=0) mctx.pad(4-(len&3));
  return; }
		if (age==null) M_Word.marshallNull(mctx);
		else age.marshall(mctx);
		if (timelimit==null) M_Word.marshallNull(mctx);
		else timelimit.marshall(mctx);
  // Same back-patch and padding as the shorter layout, now covering age and timelimit.
  int len=mctx.getPos()-start-4;
  mctx.pushWordAtPos(len,start);
  if((len & 3)!=0) mctx.pad(4-(len&3));
	}

	public void printout(PrintoutContext pctx) {
		int __i; /* general-purpose loop variable */
		int __l; /* temp variable for number of elements */
{pctx.print(".ver= ");pctx.print(ver);pctx.println("");}{
pctx.print(".flags= ");
// Prints the name of each known set bit before the raw numeric value.
if((flags & (1<<16))!=0) pctx.print("UseLimitsUnavailable ");
pctx.print(flags);pctx.println("");
}
{pctx.println(".state= " + M_LogTokenState.toString(state) + " " + state);}
{pctx.pushIndent(".hkt");  hkt.printout(pctx);  pctx.popIndent();}{pctx.pushIndent(".hkm");  hkm.printout(pctx);  pctx.popIndent();}
__l = (shares==null ? 0 : shares.length);
{pctx.println(".n_shares= "+__l);}
		for (__i = 0; __i < __l; __i++) {
{pctx.pushIndent(".shares["+__i+"]");  shares[__i].printout(pctx);  pctx.popIndent();}
		}
{pctx.pushIndent(".sharesneeded"); if (sharesneeded==null) M_Word.printoutNull(pctx);
		else sharesneeded.printout(pctx); pctx.popIndent();}
// The shorter layout stops here, matching what marshall wrote.
if(ver<1) return;
{pctx.pushIndent(".age"); if (age==null) M_Word.printoutNull(pctx);
		else age.printout(pctx); pctx.popIndent();}
{pctx.pushIndent(".timelimit"); if (timelimit==null) M_Word.printoutNull(pctx);
		else timelimit.printout(pctx); pctx.popIndent();}
	}

	/* equals, hashCode and clone are defined using general algorithm. */

	public boolean equals(Object obj) { return MarshallContext.equals(this,obj); }

	public int hashCode() { return MarshallContext.hashCode(this); }

	public Object clone() { return MarshallContext.clone(this); }

	/**
	 * A null value of this reply type cannot be marshalled or printed in place and always raises
	 * NullPointerException.
	 */
	public static void marshallNull(MarshallContext m) throws MarshallTypeError { throw new NullPointerException(); }

	public static void printoutNull(PrintoutContext p) { throw new NullPointerException(); }
}
