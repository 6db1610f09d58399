/*
 * Carries the MakeBlob command arguments, whose shape depends on two values: format selects which
 * blobkey variant follows idka, and the low bits of flags decide whether acl and file are
 * appended. The unmarshalling constructor and marshall walk the same order: flags, format, idka,
 * blobkey, then acl and file when their bits are set. set_acl and set_file keep those bits in step
 * with the optional fields. printout decodes both the bits and the format name.
 */
package com.solrilor.nfast.marshall;

/** Argument for (command) MakeBlob

 */
public class M_Cmd_Args_MakeBlob extends M_Cmd_Args implements Marshallable {

    /**
     * Reads in wire order; the trailing acl and file are read only when bit 0 or bit 1 of the
     * just-validated flags is set, and otherwise stay null.
     */
    public M_Cmd_Args_MakeBlob(UnmarshallContext uctx)
        throws UnmarshallNoDataLeft, MarshallTypeError
    {
        // field flags
        this.flags = uctx.pullWord ();
        // Allowed bits are 0, 1 and 16 through 31: flags 3 or 0x10000 pass, while 4 fails because
        // ~0xffff0003L still covers bit 2; negative values are rejected as well.
        if (this.flags < 0 || (flags & ~0xffff0003L) != 0)
            throw new MarshallTypeError ("Field flags of M_Cmd_Args_MakeBlob contains unrecognized flags");
        // field format
        this.format = uctx.pullWord ();
        // This is only a range check: formats 1 to 4 pass it but then reach the default branch of
        // the switch below and are rejected.
        if (this.format < 0 || this.format >= 10)
            throw new MarshallTypeError ("Field format of M_Cmd_Args_MakeBlob must be >= 0 and < 10");
        // field idka
        this.idka = new M_KeyID (uctx);
        // field blobkey
        // Variadic field, switch on 'format'
        switch ((int)this.format) {
          // Format 0 carries no blobkey, so nothing is read and blobkey stays null.
          case 0 : 
            break;
          case 5 : 
            this.blobkey = new M_BlobFormat_MkBlobParams_Module (uctx);
            break;
          case 6 : 
            this.blobkey = new M_BlobFormat_MkBlobParams_Token (uctx);
            break;
          case 7 : 
            this.blobkey = new M_BlobFormat_MkBlobParams_Direct (uctx);
            break;
          case 8 : 
            this.blobkey = new M_BlobFormat_MkBlobParams_Indirect (uctx);
            break;
          case 9 : 
            this.blobkey = new M_BlobFormat_MkBlobParams_UserKey (uctx);
            break;
          default : 
            throw new MarshallTypeError ("Unrecognised tag "+this.format+" while unmarshaling variadic type");
        }
        // field acl
        if ((this.flags & 1) != 0)
            this.acl = new M_ACL (uctx);
        // field file
        if ((this.flags & 2) != 0)
            this.file = new M_MakeBlobFile (uctx);
    }

    public M_Cmd_Args_MakeBlob ()
    {}

    /**
     * Leaves acl and file null and stores flags unchecked; set_acl or set_file attach those fields
     * afterwards and set the matching bit.
     */
    public M_Cmd_Args_MakeBlob (long flags, long format, M_KeyID idka, M_BlobFormat_MkBlobParams blobkey)
    {
        this();
        this.flags = flags;
        this.format = format;
        this.idka = idka;
        this.blobkey = blobkey;
    }

    /**
     * Bit 0 of flags, marking that acl follows blobkey on the wire.
     */
    public final static int flags_acl = 1;

    /**
     * Assigns acl, then sets bit 0 for a non-null value or clears it for null, so marshall writes
     * acl exactly when one is held; returns this so calls can be chained.
     */
    public M_Cmd_Args_MakeBlob set_acl(M_ACL newValue)
    {
        this.acl = newValue;
        if (null == newValue)
            this.flags &= ~flags_acl;
        else
            this.flags |= flags_acl;
        return this;
    }

    /**
     * Bit 1 of flags, marking that file follows acl on the wire.
     */
    public final static int flags_file = 2;

    /**
     * Follows the set_acl pattern for bit 1: flags 1 with a non-null file becomes 3, and passing
     * null turns 3 back into 1.
     */
    public M_Cmd_Args_MakeBlob set_file(M_MakeBlobFile newValue)
    {
        this.file = newValue;
        if (null == newValue)
            this.flags &= ~flags_file;
        else
            this.flags |= flags_file;
        return this;
    }

    public void marshall (MarshallContext mctx)
        throws MarshallTypeError
    {
        marshall (mctx, -1);
    }

    public void marshall (MarshallContext mctx, int __last_tag)
        throws MarshallTypeError
    {
        // Only -1 for standalone use, or the tag 0x3e from an enclosing variadic field, is
        // accepted.
        if (__last_tag != -1 && __last_tag != 0x3e)
            throw new MarshallTypeError ("While marshaling variadic field M_Cmd_Args_MakeBlob, tag not legal value (got "+__last_tag+")");
        // Repeats the unmarshalling checks because the public fields can be set directly; a bad
        // flags value stops marshalling before anything is written.
        if (this.flags < 0 || (this.flags & ~0xffff0003L) != 0)
            throw new MarshallTypeError ("Field flags of M_Cmd_Args_MakeBlob contains unrecognized flags");
        mctx.stuffWord (this.flags);
        if (this.format < 0 || this.format >= 10)
            throw new MarshallTypeError ("Field format of M_Cmd_Args_MakeBlob must be >= 0 and < 10");
        mctx.stuffWord (this.format);
        if (this.idka == null)
            M_KeyID.marshallNull (mctx);
        else
            this.idka.marshall (mctx);
        // Format 0 needs a null blobkey, and every other format needs a non-null one; the format
        // is passed on as the tag so the blobkey variant can check that it matches.
        if (this.format == 0) {
            if (null != this.blobkey)
                throw new MarshallTypeError ("Field blobkey was expected to be null for the variadic type tag "+this.format);
            // do nothing
        } else {
            if (null == this.blobkey)
                throw new MarshallTypeError ("Field blobkey of M_Cmd_Args_MakeBlob must not be null for the variadic type tag "+this.format);
            this.blobkey.marshall (mctx, (int)this.format);
        }
        // field acl
        if ((this.flags & 1) != 0)
            this.acl.marshall (mctx);
        // field file
        if ((this.flags & 2) != 0)
            this.file.marshall (mctx);
    }

    public static void marshallNull (MarshallContext m) throws MarshallTypeError
    { throw new NullPointerException(); };

    public void printout (PrintoutContext pctx)
    {
        // Flag names come before the raw number, so flags 3 prints ".flags= acl file 3".
        pctx.print (".flags= ");
        if ((this.flags & flags_acl) != 0)
            pctx.print ("acl ");
        if ((this.flags & flags_file) != 0)
            pctx.print ("file ");
        pctx.print (this.flags);
        pctx.println ("");
        // M_BlobFormat.toString supplies the name printed before the numeric format.
        pctx.println (".format= " + M_BlobFormat.toString(this.format) + " " +this.format+"");
        pctx.pushIndent (".idka");
        if (this.idka == null)
            M_KeyID.printoutNull (pctx);
        else
            this.idka.printout (pctx);
        pctx.popIndent ();
        pctx.pushIndent (".blobkey");
        // switch 'print' for the Variadic field 'blobkey'
        // switch on 'format'
        switch ((int)this.format) {
          // Each label follows the variant; a format with no case here prints nothing inside the
          // .blobkey indent.
          case 0 : 
            pctx.println (" empty");
            break;
          case 5 : 
            pctx.pushIndent (".module");
            this.blobkey.printout (pctx);
            pctx.popIndent ();
            break;
          case 6 : 
            pctx.pushIndent (".token");
            this.blobkey.printout (pctx);
            pctx.popIndent ();
            break;
          case 7 : 
            pctx.pushIndent (".direct");
            this.blobkey.printout (pctx);
            pctx.popIndent ();
            break;
          case 8 : 
            pctx.pushIndent (".indirect");
            this.blobkey.printout (pctx);
            pctx.popIndent ();
            break;
          case 9 : 
            pctx.pushIndent (".userkey");
            this.blobkey.printout (pctx);
            pctx.popIndent ();
            break;
          default : 
            break;
        }
        // Closes the .blobkey indent; acl and file are printed afterwards only when their bits are
        // set.
        pctx.popIndent ();
        // field acl
        if ((this.flags & 1) != 0) {
            pctx.pushIndent (".acl");
            this.acl.printout (pctx);
            pctx.popIndent ();
        }
        // field file
        if ((this.flags & 2) != 0) {
            pctx.pushIndent (".file");
            this.file.printout (pctx);
            pctx.popIndent ();
        }
    }

    public static void printoutNull (PrintoutContext p)
    { throw new NullPointerException(); };

    /**
     * Bit 0 marks acl as present and bit 1 marks file; bits 16 to 31 are also accepted but are not
     * interpreted here.
     */
    public long flags;

    /**
     * Selects the blobkey variant: 0 means none, and 5 to 9 each map to one MkBlobParams class.
     */
    public long format;

    public M_KeyID idka;

    public M_BlobFormat_MkBlobParams blobkey;

    public M_ACL acl;

    public M_MakeBlobFile file;

    public boolean equals (Object obj)
    { return MarshallContext.equals (this, obj);}
    public int hashCode ()
    { return MarshallContext.hashCode (this);}
    public Object clone ()
    { return MarshallContext.clone (this); }
}
