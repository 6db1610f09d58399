/*
 * Pairs an address-family number with a family-specific value and marshals them as a tagged union.
 * The family word comes first on the wire, and it picks which concrete value class reads or writes
 * the rest. The same number is then passed to that value's marshall as its tag. Printout names the
 * family and then prints the value under a family-specific label.
 */
package com.solrilor.nfast.marshall;

public class M_NetworkAddress implements Marshallable {
    public long af;
    public M_NetworkAddressFamily_Value addr;
    public M_NetworkAddress() {}
    public M_NetworkAddress(UnmarshallContext ctx)
     throws UnmarshallNoDataLeft, MarshallTypeError {
        af = ctx.pullWord();
        // Values outside 0 to 10 are rejected before the switch, so the cast to int below never
        // sees an out-of-range long.
        if (!(af>=0L && af<11L)) throw new MarshallTypeError("Field af of M_NetworkAddress must be >= 0 and < 11");
        // Only 2 and 10 have value classes. A family such as 5 passes the range check but still
        // throws "Unrecognised tag" here.
        switch((int)af) {
            case 2: addr = new M_NetworkAddressFamily_Value_INET(ctx); break;
            case 10: addr = new M_NetworkAddressFamily_Value_INET6(ctx); break;
            default: throw new MarshallTypeError("Unrecognised tag "+af+" while unmarshaling variadic type");
        }
    }

    public M_NetworkAddress(long af, M_NetworkAddressFamily_Value addr) {
        this();
        this.af = af;
        this.addr = addr;
    }
    public void marshall(MarshallContext ctx)
     throws MarshallTypeError {
        // This range check is repeated on write because af is a public field that can be set
        // freely after construction.
        if (!(af>=0L && af<11L)) throw new MarshallTypeError("Field af of M_NetworkAddress must be >= 0 and < 11");
        // The family word is written before addr is checked, so a null addr throws after af is
        // already in the context.
        ctx.stuffWord(af);
        
        if (null==addr) throw new MarshallTypeError("Field addr of M_NetworkAddress must not be null for the variadic type tag "+af);
        // The family doubles as the variant tag. For example, af 10 writes the word 10 and then
        // calls addr.marshall(ctx, 10).
        addr.marshall(ctx, (int)af);
    }
    public void printout(PrintoutContext ctx) {
        ctx.println(".af= " + M_NetworkAddressFamily.toString(af) + " " + af);
        ctx.pushIndent(".addr");
        switch((int)af) {
            case 2:
                ctx.pushIndent(".inet");
                addr.printout(ctx);
                ctx.popIndent();
                break;
            case 10:
                ctx.pushIndent(".inet6");
                addr.printout(ctx);
                ctx.popIndent();
                break;
            // Families other than 2 and 10 print an empty ".addr" section.
            default: break;
        }
        ctx.popIndent();
    }

    public boolean equals(Object that) { return MarshallContext.equals(this,that); }
    public int hashCode() { return MarshallContext.hashCode(this); }
    public Object clone() { return MarshallContext.clone(this); }
    public static void marshallNull(MarshallContext ctx) throws MarshallTypeError { throw new NullPointerException(); }
    public static void printoutNull(PrintoutContext ctx) { throw new NullPointerException(); }
}
