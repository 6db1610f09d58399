/*
 * Holds the version One body of a CreateClient request: a process id word and a UTF-8 name. The
 * unmarshalling constructor reads pid and then name, and marshall and printout keep that same
 * order, so all three match the wire layout. A null field is passed to its type's marshallNull or
 * printoutNull instead of being dereferenced.
 */
package com.solrilor.nfast.marshall;

/**
 * Version One data of CreateClient: the process id and the name the client gives itself.
 */
public class M_CreateClientOne implements Marshallable {

    public M_Word pid;
    public M_StringUTF8 name;

    public M_CreateClientOne()
    {
    }

    public M_CreateClientOne(final UnmarshallContext c)
        throws UnmarshallNoDataLeft, MarshallTypeError
    {
        // The order matters. pid must be read before name, or the two fields would be taken from
        // the wrong words.
        pid = new M_Word(c);
        name = new M_StringUTF8(c);
    }

    public M_CreateClientOne(final M_Word pid, final M_StringUTF8 name)
    {
        this();

        this.pid = pid;
        this.name = name;
    }

    public void marshall(final MarshallContext c)
        throws MarshallTypeError
    {
        if (null == pid)
            M_Word.marshallNull(c);
        else
            pid.marshall(c);

        if (null == name)
            M_StringUTF8.marshallNull(c);
        else
            name.marshall(c);
    }

    public void printout(final PrintoutContext c)
    {
        // Each field prints under its own indent label, pushed before and popped after, so the
        // nesting stays balanced.
        c.pushIndent(".pid");
        if (null == pid)
            M_Word.printoutNull(c);
        else
            pid.printout(c);
        c.popIndent();

        c.pushIndent(".name");
        if (null == name)
            M_StringUTF8.printoutNull(c);
        else
            name.printout(c);
        c.popIndent();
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

    public static void marshallNull(MarshallContext c)
        throws MarshallTypeError
    {
        throw new NullPointerException();
    }

    public static void printoutNull(PrintoutContext c)
    {
        throw new NullPointerException();
    }

}
