/*
 * Writes a word tag followed by the variant body it selects, and reads them back the same way.
 * Unmarshalling pulls the word first, range-checks it, then switches on it to build the matching
 * M_BlobGutsType_Info subtype. Marshalling writes the word and passes it as the tag to
 * info.marshall, so the variant's own tag check catches a mismatch between type and info.
 */
package com.solrilor.nfast.marshall;

public class M_BlobGuts implements Marshallable
{
    public M_BlobGuts()
    {
    }

    public M_BlobGuts(UnmarshallContext context)
        throws UnmarshallNoDataLeft, MarshallTypeError
    {
        type=context.pullWord();
        // The range check admits 0 and 1, but only 1 has a case in the switch. A word of 0
        // therefore passes this check and then fails at the default branch.
        if(type<0 || type>=2)
            throw new MarshallTypeError("Field type of M_BlobGuts must be >= 0 and < 2");

        switch((int)type)
        {
        case 1:
            info=new M_BlobGutsType_Info_Pointer(context);
            break;

        default:
            throw new MarshallTypeError("Unrecognised tag "+type+" while unmarshaling variadic type");
        }
    }

    public M_BlobGuts(long type,M_BlobGutsType_Info info)
    {
        this();
        this.type=type;
        this.info=info;
    }

    public long type;
    public M_BlobGutsType_Info info;

    public void marshall(MarshallContext context)
        throws MarshallTypeError
    {
        // With type 1 and a Pointer info, the word 1 is written and then Pointer checks that tag 1
        // is legal. With type 0, the word is written before the Pointer body rejects tag 0.
        if(type>=0 && type<2) {context.stuffWord(type);} else throw new MarshallTypeError("Field type of M_BlobGuts must be >= 0 and < 2");
        if(null==info)
            throw new MarshallTypeError("Field info of M_BlobGuts must not be null for the variadic type tag "+type+"");
        info.marshall(context,(int)type);
    }

    public void printout(PrintoutContext context)
    {
        context.println(".type= "+M_BlobGutsType.toString(type)+" "+type);
        context.pushIndent(".info");
        // Only type 1 prints a body. Any other type prints just the .type line and an empty .info
        // section.
        switch((int)type)
        {
        case 1:
            context.pushIndent(".pointer");info.printout(context);context.popIndent();
            break;
        default:
            break;
        }
        context.popIndent();
    }

    public boolean equals(Object object)
    {
        return MarshallContext.equals(this,object);
    }
    public int hashCode()
    {
        return MarshallContext.hashCode(this);
    }
    public Object clone()
    {
        return MarshallContext.clone(this);
    }
    public static void marshallNull(MarshallContext context)
        throws MarshallTypeError
    {
        throw new NullPointerException();
    }
    public static void printoutNull(PrintoutContext context)
    {
        throw new NullPointerException();
    }
}
