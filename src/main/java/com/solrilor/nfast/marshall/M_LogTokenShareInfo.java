/*
 * Holds a single state value limited to 0 through 3, which it writes to or reads from a
 * marshalling stream as one word and prints by its symbolic state name.
 */
package com.solrilor.nfast.marshall;

public class M_LogTokenShareInfo implements Marshallable {

    public long state;

    public void marshall(MarshallContext context) throws MarshallTypeError {
        // The range check runs before stuffWord, so a state of 4 throws and nothing is written to
        // the context.
        if(state < 0 || state >= 0x4l) {
            throw new MarshallTypeError(
                "Field state of M_LogTokenShareInfo must be >= 0 and < 4"
                );
        }
        context.stuffWord(state);
    }

    public void printout(PrintoutContext context) { 
        // Shows the symbolic name from M_LogTokenShareState followed by the raw number.
        context.println(".state= "+M_LogTokenShareState.toString(state)
                        +" "+state); 
    }

    public boolean equals(Object other) { 
        return MarshallContext.equals(this,other);
    }
    
    public int hashCode() { 
        return MarshallContext.hashCode(this);
    }
    
    public Object clone() { 
        return MarshallContext.clone(this); 
    }

    public static void marshallNull(MarshallContext context)
        throws MarshallTypeError
    {
        // A null value of this type can never be marshalled, so this always throws.
        throw new NullPointerException();
    }

    public static void printoutNull(PrintoutContext context) {
        throw new NullPointerException();
    }

    public M_LogTokenShareInfo() {
    }

    public M_LogTokenShareInfo(UnmarshallContext context)
        throws UnmarshallNoDataLeft, MarshallTypeError
    {
        state = context.pullWord();
        // The decoded word gets the same 0 to 3 check, so a bad stream value fails construction.
        if(state < 0 || state >= 0x4l) {
            throw new MarshallTypeError(
                "Field state of M_LogTokenShareInfo must be >= 0 and < 4"
                );
        }
    }

    public M_LogTokenShareInfo(long state) {
        this();
        // No range check here; an invalid state is caught only later by marshall.
        this.state = state;
    }

}
