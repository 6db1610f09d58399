/*
 * Holds the payload for a PhysToken device: a single M_PhysToken, read and written with no tag of
 * its own. The tag is the dev word of the enclosing M_FileSpec, which passes it into marshall(ctx,
 * tag) for checking.
 */
package com.solrilor.nfast.marshall;

public class M_FileDevice_Details_PhysToken extends M_FileDevice_Details implements Marshallable /* implicit Tag */
{
    public M_PhysToken token;

    public M_FileDevice_Details_PhysToken()
    {
    }

    public M_FileDevice_Details_PhysToken(UnmarshallContext ctx)
    throws UnmarshallNoDataLeft, MarshallTypeError
    {
        this.token = new M_PhysToken(ctx);
    }

    public M_FileDevice_Details_PhysToken(M_PhysToken token)
    {
        this();
        this.token = token;
    }

    public void marshall(MarshallContext ctx)
    throws MarshallTypeError
    {
        // -1 stands for no enclosing tag, so standalone marshalling skips the tag check.
        this.marshall(ctx, -1);
    }

    public void marshall(MarshallContext ctx, int tag)
    throws MarshallTypeError
    {
        // A real tag must be M_FileDevice.PhysToken (1). For example, an M_FileSpec with dev 2
        // holding this object throws here before the token is written.
        if( tag != -1 && tag != M_FileDevice.PhysToken )
        {
            throw new MarshallTypeError(
                "While marshaling variadic field M_FileDevice_Details_PhysToken, tag not legal value (got "
                + tag + ")");
        }

        if( null == this.token )
        {
            throw new MarshallTypeError("Field token of M_FileDevice_Details_PhysToken must not be null");
        }
        this.token.marshall(ctx);
    }

    public void printout(PrintoutContext ctx)
    {
        // token is used without a null check, so it must be set before printing.
        ctx.pushIndent(".token");
        this.token.printout(ctx);
        ctx.popIndent();
    }

    public boolean equals(Object thatObj)
    {
        return (MarshallContext.equals(this, thatObj));
    }

    public int hashCode()
    {
        return (MarshallContext.hashCode(this));
    }

    public Object clone()
    {
        return (MarshallContext.clone(this));
    }

    public static void marshallNull(MarshallContext ctx)
    throws MarshallTypeError
    {
        throw new NullPointerException();
    }

    public static void printoutNull(PrintoutContext ctx)
    {
        throw new NullPointerException();
    }
}
