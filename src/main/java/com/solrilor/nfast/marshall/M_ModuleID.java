/*
 * Adds no state or behaviour of its own: every constructor and static null helper passes straight
 * through to M_Word.
 */
package com.solrilor.nfast.marshall;

public class  M_ModuleID extends M_Word implements Marshallable
{
            // Module identifier, marshalled as a word
    public M_ModuleID()
{
super();
}

public M_ModuleID(UnmarshallContext uctx) throws UnmarshallNoDataLeft,MarshallTypeError
{
    super(uctx);

}

public M_ModuleID(long a)
{
    super(a);
}

public static void marshallNull(MarshallContext m) throws MarshallTypeError
{
    M_Word.marshallNull(m);
}

public static void printoutNull(PrintoutContext p)
{
    M_Word.printoutNull(p);
}

}
