/*
 * Holds a version number and two bitmasks, a 2-bit control set and a 32-bit feature set, and
 * converts them to and from a length-prefixed wire record. The unmarshalling constructor reads a
 * length word, then ctrl and features, rejects values with bits outside their masks, and moves to
 * the recorded end. marshall writes a placeholder length and the two words, then back-fills the
 * length and pads the body to a multiple of 4. The values constructor stores its arguments
 * unchecked, so bad flags only show up when marshall runs. printout lists the names of the set
 * bits, then the raw number.
 */
package com.solrilor.nfast.marshall;

public class M_FeatureInfo
    implements Marshallable
{
    /** version number */
    public int	ver;
    /** control flags (M_FeatureInfo_ctrl) */
    public long	ctrl;
    /** feature flags (M_FeatureInfo_features) */
    public long	features;

    /** flag: Add */
    public static final int ctrl_Add = 1;
    /** flag: LongTerm */
    public static final int ctrl_LongTerm = 2;

    /** feature: ForeignTokenOpen */
    public static final int features_ForeignTokenOpen = 1;
    /** feature: RemoteShare */
    public static final int features_RemoteShare = 2;
    /** feature: GeneralSEE */
    public static final int features_GeneralSEE = 4;
    /** feature: ExportCGEA */
    public static final int features_ExportCGEA = 8;
    /** feature: KISAAlgorithms */
    public static final int features_KISAAlgorithms = 16;
    /** feature: StandardKM */
    public static final int features_StandardKM = 32;
    /** feature: CANActivation */
    public static final int features_CANActivation = 64;
    /** feature: CodeSafeSSL */
    public static final int features_CodeSafeSSL = 128;
    /** feature: NTokenOnly */
    public static final int features_NTokenOnly = 256;
    /** feature: EllipticCurve */
    public static final int features_EllipticCurve = 512;
    /** feature: ModexpSpeedRating */
    public static final int features_ModexpSpeedRating = 1024;
    /** feature: ECCMQV */
    public static final int features_ECCMQV = 2048;
    /** feature: AcceleratedECC */
    public static final int features_AcceleratedECC = 4096;
    /** feature: SCAProtections */
    public static final int features_SCAProtections = 8192;
    /** feature: HSMBaseSpeed */
    public static final int features_HSMBaseSpeed = 16384;
    /** feature: HSMMidSpeed */
    public static final int features_HSMMidSpeed = 32768;
    /** feature: HSMHighSpeed */
    public static final int features_HSMHighSpeed = 65536;
    /** feature: reserved17 */
    public static final int features_reserved17 = 131072;
    /** feature: reserved18 */
    public static final int features_reserved18 = 262144;
    /** feature: reserved19 */
    public static final int features_reserved19 = 524288;
    /** feature: FastRandom */
    public static final int features_FastRandom = 1048576;
    /** feature: reserved21 */
    public static final int features_reserved21 = 2097152;
    /** feature: reserved22 */
    public static final int features_reserved22 = 4194304;
    /** feature: reserved23 */
    public static final int features_reserved23 = 8388608;
    /** feature: reserved24 */
    public static final int features_reserved24 = 16777216;
    /** feature: reserved25 */
    public static final int features_reserved25 = 33554432;
    /** feature: reserved26 */
    public static final int features_reserved26 = 67108864;
    /** feature: reserved27 */
    public static final int features_reserved27 = 134217728;
    /** feature: reserved28 */
    public static final int features_reserved28 = 268435456;
    /** feature: reserved29 */
    public static final int features_reserved29 = 536870912;
    /** feature: reserved30 */
    public static final int features_reserved30 = 1073741824;
    /** feature: reserved31 */
    public static final int features_reserved31 = -2147483648;



    /**
     * Leaves every field at its Java default of 0, which passes both flag checks; ver is never
     * read or written on the wire, only shown by printout.
     */
    public M_FeatureInfo()
    {

    }

    /**
     * Reads a record in the layout marshall writes; ver is not read and stays 0. Throws
     * MarshallTypeError if ctrl or features has bits outside its mask: for example, ctrl = 5 fails
     * because bit 2 lies outside 3L.
     */
    public M_FeatureInfo(UnmarshallContext uctx)
        throws UnmarshallNoDataLeft, MarshallTypeError
    {
	int len = (int)(uctx.pullWord());
	// end is measured from just after the length word, so the position can be restored even if the
	// sender wrote more fields than the two read here.
	int end = uctx.getPos() + len;

	ctrl = uctx.pullWord();
	// Negative values and any bit above bit 1 are rejected, so only 0 to 3 pass.
	if(ctrl < 0
	   || (ctrl & ~3L) != 0)
	    throw new MarshallTypeError("Field ctrl of M_FeatureInfo" +
					" contains unrecognized flags");

	features = uctx.pullWord();
	// ~4294967295L keeps only bits 32 to 63, so any value that does not fit in an unsigned 32-bit
	// word is refused.
	if(features < 0
	   || (features & ~4294967295L) != 0)
	    throw new MarshallTypeError("Field features of M_FeatureInfo" +
					" contains unrecognized flags");

	// Jumping to end skips any bytes the length covers beyond ctrl and features; skipPad(end) then
	// passes the padding that marshall writes after a record.
	uctx.setPos(end);
	uctx.skipPad(end);
    }

    /**
     * Stores the flags without checking them and sets ver to 0; out-of-range values are rejected
     * only later, by marshall.
     */
    public M_FeatureInfo(long x_ctrl,long x_features)
    {
        this();
	ver = 0;
	ctrl = x_ctrl;
	features = x_features;
    }

    public void marshall(MarshallContext mctx)
	throws MarshallTypeError
    {
	// start is remembered so the length word can be overwritten once the size of the body is
	// known.
	int start = mctx.getPos();
	// Placeholder word, overwritten by pushWordAtPos below.
	mctx.stuffWord(0 /*length*/);

	/* unsigned bitfield */
	if(ctrl < 0
	   || (ctrl & ~3L) != 0)
	    throw new MarshallTypeError("Field ctrl of M_FeatureInfo" +
					" contains unrecognized flags");
	mctx.stuffWord(ctrl);

	/* unsigned bitfield */
	if(features < 0
	   || (features & ~4294967295L) != 0)
	    throw new MarshallTypeError("Field features of M_FeatureInfo" +
					" contains unrecognized flags");
	mctx.stuffWord(features);

	// Subtracting 4 leaves out the length word itself, so the length counts only ctrl and
	// features; if each word takes 4, len is 8.
	int len = mctx.getPos() - start - 4;

	mctx.pushWordAtPos(len, start);

	// Pads the body to a multiple of 4: a len of 10 would get 4 - 2 = 2 units of padding, while 8
	// gets none.
	if((len & 3) != 0)
	    mctx.pad(4 - (len & 3));
    }

    /**
     * Prints each field on its own line, naming every set bit before the raw number; for example,
     * ctrl = 3 prints "Add LongTerm 3".
     */
    public void printout(PrintoutContext pctx)
    {
	pctx.print(".ver= ");
	pctx.print(ver);
	pctx.println("");

	pctx.print(".ctrl= ");
	if((ctrl & 0x1) != 0) pctx.print("Add ");
	if((ctrl & 0x2) != 0) pctx.print("LongTerm ");
	pctx.print(ctrl);
	pctx.println("");

	pctx.print(".features= ");
	if((features & 0x1) != 0) pctx.print("ForeignTokenOpen ");
	if((features & 0x2) != 0) pctx.print("RemoteShare ");
	if((features & 0x4) != 0) pctx.print("GeneralSEE ");
	if((features & 0x8) != 0) pctx.print("ExportCGEA ");
	if((features & 0x10) != 0) pctx.print("KISAAlgorithms ");
	if((features & 0x20) != 0) pctx.print("StandardKM ");
	if((features & 0x40) != 0) pctx.print("CANActivation ");
	if((features & 0x80) != 0) pctx.print("CodeSafeSSL ");
	if((features & 0x100) != 0) pctx.print("NTokenOnly ");
	if((features & 0x200) != 0) pctx.print("EllipticCurve ");
	if((features & 0x400) != 0) pctx.print("ModexpSpeedRating ");
	if((features & 0x800) != 0) pctx.print("ECCMQV ");
	if((features & 0x1000) != 0) pctx.print("AcceleratedECC ");
	if((features & 0x2000) != 0) pctx.print("SCAProtections ");
	if((features & 0x4000) != 0) pctx.print("HSMBaseSpeed ");
	if((features & 0x8000) != 0) pctx.print("HSMMidSpeed ");
	if((features & 0x10000) != 0) pctx.print("HSMHighSpeed ");
	if((features & 0x20000) != 0) pctx.print("reserved17 ");
	if((features & 0x40000) != 0) pctx.print("reserved18 ");
	if((features & 0x80000) != 0) pctx.print("reserved19 ");
	if((features & 0x100000) != 0) pctx.print("FastRandom ");
	if((features & 0x200000) != 0) pctx.print("reserved21 ");
	if((features & 0x400000) != 0) pctx.print("reserved22 ");
	if((features & 0x800000) != 0) pctx.print("reserved23 ");
	if((features & 0x1000000) != 0) pctx.print("reserved24 ");
	if((features & 0x2000000) != 0) pctx.print("reserved25 ");
	if((features & 0x4000000) != 0) pctx.print("reserved26 ");
	if((features & 0x8000000) != 0) pctx.print("reserved27 ");
	if((features & 0x10000000) != 0) pctx.print("reserved28 ");
	if((features & 0x20000000) != 0) pctx.print("reserved29 ");
	if((features & 0x40000000) != 0) pctx.print("reserved30 ");
	// 0x80000000 is a negative int, so widening it to long also sets bits 32 to 63; for a features
	// value within 32 bits, the test is still true exactly when bit 31 is set.
	if((features & 0x80000000) != 0) pctx.print("reserved31 ");
	pctx.print(features);
	pctx.println("");
    }

    /* ---------- general Object methods ---------- */

    public boolean equals(Object obj)
    {
	// Equality, hashing and copying are all handed to static helpers in MarshallContext, which
	// receive this object.
	return MarshallContext.equals(this, obj);
    }

    public int hashCode()
    {
	return MarshallContext.hashCode(this);
    }

    public Object clone()
    {
	return MarshallContext.clone(this);
    }
    /**
     * A missing M_FeatureInfo has no wire form: marshalling null always throws
     * NullPointerException.
     */
    static public void marshallNull(MarshallContext m)
	throws MarshallTypeError
    {
	throw new NullPointerException();
    }
    /**
     * Printing a null instance likewise always throws NullPointerException.
     */
    static public void printoutNull(PrintoutContext p)
    {
	throw new NullPointerException();
    }

}
