/*
 * Holds the two arguments of a FastSEEJob command, a world key identifier and an opaque byte
 * block, and converts them to and from the marshalled wire form. The unmarshalling constructor
 * reads worldid and then seeargs from an UnmarshallContext, and marshall writes them in the same
 * order, so the two must change together. printout renders the same fields as an indented tree.
 */
package com.solrilor.nfast.marshall;

/*
** Arguments to cmd_FastSEEJob.
*/

public class M_Cmd_Args_FastSEEJob extends M_Cmd_Args implements Marshallable
{
    public M_KeyID worldid;
    public M_ByteBlock seeargs;


    /* Implementation of class */

    public M_Cmd_Args_FastSEEJob()
    {
    }

    /**
     * Reads the fields in wire order. A shortage of input surfaces as UnmarshallNoDataLeft from
     * the field constructors.
     */
    public M_Cmd_Args_FastSEEJob (UnmarshallContext uctx)
        throws UnmarshallNoDataLeft, MarshallTypeError
    {

        worldid = new M_KeyID (uctx);
        seeargs = new M_ByteBlock (uctx);
    }

    public M_Cmd_Args_FastSEEJob (M_KeyID worldid, M_ByteBlock seeargs)
    {
        this ();

        this.worldid = worldid;
        this.seeargs = seeargs;

    }

    /* All fully-filled-out classes should provide marshall */
    public void marshall (MarshallContext mctx)
        throws MarshallTypeError
    { this.marshall (mctx,-1); }

    /* Specialising classes must override at least one of these */
    public void marshall (MarshallContext mctx, int __last_tag)
        throws MarshallTypeError
    {
        // A value of -1 means marshall was called directly. Any other value means this object is
        // the payload of a variadic field, and then it must carry tag 0xb7.
        if ((__last_tag != -1) &&
            (__last_tag != 0xb7))
            throw new MarshallTypeError
                ("While marshaling variadic field "
                 + "M_Cmd_Args_FastSEEJob, tag not legal"
                 + " value (got " + (__last_tag) + ")");

        { if (this.worldid == null) M_KeyID.marshallNull (mctx);
          else { this.worldid.marshall (mctx); } }

        { if (this.seeargs == null) M_ByteBlock.marshallNull (mctx);
          else { this.seeargs.marshall (mctx); } }

    }

    /* This class must provide printout, but then any specialising
       classes only need to override a single one */
    public void printout (PrintoutContext pctx)
    {
        // Null fields are printed through the field type's printoutNull rather than skipped.
        pctx.pushIndent (".worldid");
        if (this.worldid == null) M_KeyID.printoutNull (pctx);
            else this.worldid.printout (pctx);
        pctx.popIndent ();


        pctx.pushIndent (".seeargs");
        if (this.seeargs == null) M_ByteBlock.printoutNull (pctx);
            else this.seeargs.printout (pctx);
        pctx.popIndent ();


    }

    public boolean equals (Object obj)
    {
        return (MarshallContext.equals (this, obj));
    }
    public int hashCode ()
    {
        return (MarshallContext.hashCode (this));
    }
    public Object clone ()
    {
        return (MarshallContext.clone (this));
    }

    /**
     * Marshalling a null of this class is not supported and fails with NullPointerException.
     */
    public static void marshallNull (MarshallContext m) throws MarshallTypeError
    {
        throw new NullPointerException ();
    }

    public static void printoutNull (PrintoutContext p)
    {
        throw new NullPointerException ();
    }
}
