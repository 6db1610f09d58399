/*
 * Reads, writes and prints one tagged item whose payload kind is chosen by a numeric tag.
 * Unmarshalling first pulls the tag word and range-checks it. It then lets the matching
 * M_NpkgItemTag_NpkgItemValue subclass read its own fields from the same context. Marshalling
 * writes the tag and then asks the payload to write itself, passing the tag so the payload can
 * refuse a mismatch. Tag 65535 carries no payload, and value must be null for it. Equality,
 * hashing and cloning are delegated to MarshallContext.
 */
package com.solrilor.nfast.marshall;

public class M_NpkgItem implements Marshallable
{
    /**
     * Item kind. Valid values lie in [0, 1735094351), the same bound as M_NpkgItemTag.LIMIT, and
     * each one handled here matches a constant in M_NpkgItemTag.
     */
    public long tag;
    /**
     * Payload whose concrete subclass must match tag. It stays null when tag is 65535 (EndRecord),
     * and marshall requires it to be non-null for every other tag.
     */
    public M_NpkgItemTag_NpkgItemValue value;
    public M_NpkgItem () {}
    /**
     * Reads the tag first and the payload second, so the stream must hold them in that order.
     */
    public M_NpkgItem (UnmarshallContext uctx) throws UnmarshallNoDataLeft, MarshallTypeError
    {
        String _errMsg = null;
        tag = uctx.pullWord (); 
        // The range check runs before the switch, and because the bound is below Integer.MAX_VALUE
        // it makes the int cast lossless; a tag of 1735094351 throws here.
        if (tag >= 0L && tag < 1735094351L)
            ;
        else
            throw new MarshallTypeError ("Field tag of M_NpkgItem must be >= 0 and < 1735094351");
        switch ((int) tag)
        {
        // EndRecord: nothing follows the tag, so value stays null.
        case 65535:
            break;
        case 1:
            value = new M_NpkgItemTag_NpkgItemValue_Info (uctx);
            break;
        case 2:
            value = new M_NpkgItemTag_NpkgItemValue_Filename (uctx);
            break;
        case 3:
            value = new M_NpkgItemTag_NpkgItemValue_KeyData (uctx);
            break;
        case 101:
            value = new M_NpkgItemTag_NpkgItemValue_ContentHash (uctx);
            break;
        case 102:
            value = new M_NpkgItemTag_NpkgItemValue_ContentSignature (uctx);
            break;
        case 103:
            value = new M_NpkgItemTag_NpkgItemValue_PrimaryFITImageSignature (uctx);
            break;
        case 104:
            value = new M_NpkgItemTag_NpkgItemValue_RecoveryFITImageSignature (uctx);
            break;
        case 201:
            value = new M_NpkgItemTag_NpkgItemValue_EncryptedContentHeader (uctx);
            break;
        case 202:
            value = new M_NpkgItemTag_NpkgItemValue_PlainContentHeader (uctx);
            break;
        case 1735094350:
            value = new M_NpkgItemTag_NpkgItemValue_StartRecord (uctx);
            break;
        // A tag inside the range but with no case, such as 7, is recorded here and raised as a
        // MarshallTypeError after the switch.
        default:
            _errMsg  = "Unrecognised tag "+tag+" while unmarshaling variadic type";
            break;
        }
        if (null != _errMsg)
            throw new MarshallTypeError (_errMsg);
    }
    /**
     * Stores the pair without checking it, so a bad tag or a mismatched payload surfaces only when
     * marshall runs.
     */
    public M_NpkgItem (long tag, M_NpkgItemTag_NpkgItemValue value)
    {
        this ();
        this.tag = tag;
        this.value = value;
    }
    /**
     * The tag word is written before any payload check, so a failure below can leave the tag
     * already in mctx.
     */
    public void marshall (MarshallContext mctx) throws MarshallTypeError
    {
        if (tag >= 0L && tag < 1735094351L)
        mctx.stuffWord (tag);
        else
            throw new MarshallTypeError ("Field tag of M_NpkgItem must be >= 0 and < 1735094351");
        if (tag == 65535L)
        {
            if (value != null)
                throw new MarshallTypeError ("Field value was expected to be null for the variadic type tag "+tag);
        }
        else
        {
            if (null == value)
                throw new MarshallTypeError ("Field value of M_NpkgItem must not be null for the variadic type tag "+tag);
            // Passing the tag lets the subclass reject a payload of the wrong kind, for example a
            // Filename payload under tag 101.
            value.marshall (mctx, (int) tag);
        };
    }
    public void printout (PrintoutContext pctx)
    {
        // Prints the tag name followed by its number, for example ".tag= ContentHash 101". The
        // .value indent opened next is closed after the switch.
        pctx.println (".tag= "+M_NpkgItemTag.toString (tag)+" "+tag); {
        pctx.pushIndent (".value");
        // Each payload is printed under its own sub-indent; a tag with no case prints nothing
        // under .value.
        switch ((int) tag)
        {
        case 65535: {
            pctx.println (" empty");
        } break;
        case 1:
            pctx.pushIndent (".info");
            value.printout (pctx);
            pctx.popIndent ();
            break;
        case 2:
            pctx.pushIndent (".filename");
            value.printout (pctx);
            pctx.popIndent ();
            break;
        case 3:
            pctx.pushIndent (".keydata");
            value.printout (pctx);
            pctx.popIndent ();
            break;
        case 101:
            pctx.pushIndent (".contenthash");
            value.printout (pctx);
            pctx.popIndent ();
            break;
        case 102:
            pctx.pushIndent (".contentsignature");
            value.printout (pctx);
            pctx.popIndent ();
            break;
        case 103:
            pctx.pushIndent (".primaryfitimagesignature");
            value.printout (pctx);
            pctx.popIndent ();
            break;
        case 104:
            pctx.pushIndent (".recoveryfitimagesignature");
            value.printout (pctx);
            pctx.popIndent ();
            break;
        case 201:
            pctx.pushIndent (".encryptedcontentheader");
            value.printout (pctx);
            pctx.popIndent ();
            break;
        case 202:
            pctx.pushIndent (".plaincontentheader");
            value.printout (pctx);
            pctx.popIndent ();
            break;
        case 1735094350:
            pctx.pushIndent (".startrecord");
            value.printout (pctx);
            pctx.popIndent ();
            break;
        }; };pctx.popIndent ();
    }
    public boolean equals( Object obj )
    {
        return MarshallContext.equals (this, obj);
    }
    public int hashCode()
    {
        return MarshallContext.hashCode (this);
    }
    
    public Object clone ()
    {
        return MarshallContext.clone (this);
    }
    /**
     * A null M_NpkgItem has no encoded or printed form: both hooks throw NullPointerException.
     */
    public static void marshallNull(MarshallContext m) throws MarshallTypeError { throw new NullPointerException (); }
    public static void printoutNull(PrintoutContext p) { throw new NullPointerException (); }
}
