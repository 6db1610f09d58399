/*
 * Pairs a key type number with an M_KeyHash and converts the pair to and from its wire form of one
 * word followed by the hash. Reading and writing both hold the type to the range 0 to 55. Printing
 * shows the type both as M_KeyType's name and as the raw number.
 */
package com.solrilor.nfast.marshall;

public class M_ProgrammingKeyListEntry implements Marshallable
{
    public long type;

    public M_KeyHash hash;

    public M_ProgrammingKeyListEntry()
    {
    }

    public M_ProgrammingKeyListEntry(UnmarshallContext cxt)
            throws UnmarshallNoDataLeft, MarshallTypeError
    {
        type = cxt.pullWord();
        // This is checked before the hash is read, so an out-of-range type such as 56 fails
        // without consuming the hash bytes.
        if (type < 0 || type >= 56)
        {
            throw new MarshallTypeError(
                    "Field type of M_ProgrammingKeyListEntry must be >= 0 and < 56");
        }
        hash = new M_KeyHash(cxt);
    }

    public M_ProgrammingKeyListEntry(long type_, M_KeyHash hash_)
    {
        this();
        type = type_;
        hash = hash_;
    }

    public void marshall(MarshallContext cxt) throws MarshallTypeError
    {
        if (type < 0 || type >= 56)
        {
            throw new MarshallTypeError(
                    "Field type of M_ProgrammingKeyListEntry must be >= 0 and < 56");
        }
        // The type word goes out before the hash null check, so a null hash fails after one word
        // has already been written.
        cxt.stuffWord(type);
        if (null == hash)
            throw new MarshallTypeError(
                    "Field hash of M_ProgrammingKeyListEntry must not be null");
        hash.marshall(cxt);
    }

    public void printout(PrintoutContext cxt)
    {
        cxt.println(".type= " + M_KeyType.toString(type) + " " + type);
        cxt.pushIndent(".hash");
        hash.printout(cxt);
        cxt.popIndent();
    }

    public boolean equals(Object obj)
    {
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

    public static void marshallNull(MarshallContext cxt)
            throws MarshallTypeError
    {
        throw new NullPointerException();
    }

    public static void printoutNull(PrintoutContext cxt)
    {
        throw new NullPointerException();
    }
}
