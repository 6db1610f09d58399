/*
 * Holds the IsSEEWorld variant of a code attribute value: a single machinekey hash that is read
 * from an UnmarshallContext, written to a MarshallContext and printed. M_CodeAttributes builds it
 * when its tag is 2 and passes that tag back in when marshalling, which is why the two-argument
 * marshall accepts only 2 or -1.
 */
package com.solrilor.nfast.marshall;

public class M_CodeAttribTag_CodeAttribValue_IsSEEWorld extends M_CodeAttribTag_CodeAttribValue implements Marshallable { 
    /**
     * If this codeattribute is of the IsSEEWorld type, this is a hash
     * value which identifies the SEE machine for which this code is suitable
     */
    public M_KeyHash machinekey; 
    public M_CodeAttribTag_CodeAttribValue_IsSEEWorld() {
         
    } 
    /**
     * Reads only the key hash, so the caller must already have consumed the tag word that selected
     * this variant.
     */
    public M_CodeAttribTag_CodeAttribValue_IsSEEWorld(UnmarshallContext context) throws UnmarshallNoDataLeft, MarshallTypeError {
        super();
         
        machinekey = new M_KeyHash(context);
         
    } 
    public M_CodeAttribTag_CodeAttribValue_IsSEEWorld(
            M_KeyHash machinekey
    ) {
        this();
        this.machinekey = machinekey;
        
    }
    
    public void marshall(MarshallContext context) throws MarshallTypeError {
        marshall(context, -1);
    }
    
    /**
     * The tag 2 matches the case in M_CodeAttributes that constructs this class; any other
     * explicit tag, such as 1, throws before anything is written to the context.
     */
    public void marshall(MarshallContext context, int _tag_) throws MarshallTypeError {
        // For an exact tag, check that our tag matches
        // For -1 or plain objects, no tag check
        switch (_tag_) {
          case 2:
             // Good
             break;
          case -1:
             break;
          default:
             throw new MarshallTypeError("While marshaling variadic field M_CodeAttribTag_CodeAttribValue_IsSEEWorld, tag not legal value (got "+_tag_+")");
        }
        
		if (null == machinekey) throw new MarshallTypeError("Field machinekey of M_CodeAttribTag_CodeAttribValue_IsSEEWorld must not be null");
         
        machinekey.marshall(context);
    }
    
    public void printout(PrintoutContext context) {
        context.pushIndent(".machinekey");
        machinekey.printout(context);
        context.popIndent();
         
    } 
    
    public boolean equals(Object obj) {
        return (MarshallContext.equals(this, obj));
    }
    
    public int hashCode() {
        return (MarshallContext.hashCode(this));
    }
    
    public Object clone() {
        return (MarshallContext.clone(this));
    }
    
    /**
     * A missing instance of this variant cannot be encoded, so this always throws
     * NullPointerException instead of writing anything.
     */
    public static void marshallNull(MarshallContext context) throws MarshallTypeError {
        throw new NullPointerException();
    }
    
    public static void printoutNull(PrintoutContext context) {
        throw new NullPointerException();
    }
}
