/*
 * Wraps a single byte block as one variant of a module attribute value, reading and writing it
 * through the marshalling contexts.
 */
package com.solrilor.nfast.marshall;

public class M_ModuleAttribTag_Value_WarrantKLF2 extends M_ModuleAttribTag_Value implements Marshallable
{
    public M_ByteBlock warrant;

public M_ModuleAttribTag_Value_WarrantKLF2()
{
         	}

public M_ModuleAttribTag_Value_WarrantKLF2(UnmarshallContext uctx) throws UnmarshallNoDataLeft,MarshallTypeError
{
    warrant = new M_ByteBlock(uctx) ;

}

public M_ModuleAttribTag_Value_WarrantKLF2(M_ByteBlock a_warrant)
{
    this();
    warrant=a_warrant;

}

public void marshall(MarshallContext mctx) throws MarshallTypeError
{
    marshall(mctx,-1);
}

public void marshall(MarshallContext mctx, int __last_tag) throws MarshallTypeError
{
    switch(__last_tag)
       { case -1: break; case 16: break; case 17: break;
        default: throw new MarshallTypeError
        ("While marshaling variadic field M_ModuleAttribTag_Value_WarrantKLF2, tag not legal value (got "+__last_tag+")"); }

    // A null warrant is not rejected: its encoding is left to M_ByteBlock.marshallNull, and
    // printout mirrors this with M_ByteBlock.printoutNull.
    if (warrant == null)
      M_ByteBlock.marshallNull(mctx) ;
    else
      warrant.marshall(mctx);

}

public void printout(PrintoutContext pctx)
{
pctx.pushIndent(".warrant");
if (warrant == null)
        M_ByteBlock.printoutNull(pctx);
    else
        warrant.printout(pctx);
pctx.popIndent();

}

public boolean equals(Object obj) { return MarshallContext.equals(this,obj); }
public int hashCode() { return MarshallContext.hashCode(this); }
public Object clone() { return MarshallContext.clone(this); }

public static void marshallNull(MarshallContext m) throws MarshallTypeError
{
    // A null instance of this wrapper has no encoding of its own and raises NullPointerException.
    throw new NullPointerException();
}

public static void printoutNull(PrintoutContext p)
{
    throw new NullPointerException();
}
}
