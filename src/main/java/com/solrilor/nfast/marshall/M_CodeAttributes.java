/*
 * Wraps one code attribute as a tag word followed by a value whose concrete class depends on the
 * tag. Unmarshalling reads the tag, range-checks it and builds IsSEEMachine for 1 or IsSEEWorld
 * for 2. Marshalling writes the tag first and then lets the value encode itself with that same
 * tag, so the value can reject a tag that does not match it. printout labels the nested value by
 * the tag it holds.
 */
package com.solrilor.nfast.marshall;

// To indicate that this is code for a SEE machine and optionally that this code is only
// intended to be run on a specific world.

public class M_CodeAttributes implements Marshallable { 
    /**
     * code attribute type tag
     */
    public /*M_CodeAttribTag*/ long tag;
    /**
     * value of the code attribute
     */
    public M_CodeAttribTag_CodeAttribValue value; 
    public M_CodeAttributes() {
         
    } 
    public M_CodeAttributes(UnmarshallContext context) throws UnmarshallNoDataLeft, MarshallTypeError {
        super();
         
        tag = context.pullWord();
        // Tag 0 passes this range check but has no case below, so unmarshalling it still ends in
        // the default branch's MarshallTypeError.
        if (!(tag >= 0 && tag < 3)) throw new MarshallTypeError("Field tag of M_CodeAttributes must be >= 0 and < 3");
         
             switch ((int)tag)
             {
                case 1:
                   value = new M_CodeAttribTag_CodeAttribValue_IsSEEMachine(context);
                   break;
                case 2:
                   value = new M_CodeAttribTag_CodeAttribValue_IsSEEWorld(context);
                   break;
                default:
                   throw new MarshallTypeError("Unrecognised tag "+tag+" while unmarshaling variadic type");
            }
         
    } 
    /**
     * Stores the pair without checking it; the tag range and a non-null value are only enforced
     * when marshall runs.
     */
    public M_CodeAttributes(
            /*M_CodeAttribTag*/
            long tag, 
            M_CodeAttribTag_CodeAttribValue value
    ) {
        this();
        this.tag = tag;
        this.value = value;
        
    }
    
    public void marshall(MarshallContext context) throws MarshallTypeError {
        if (!(tag >= 0 && tag < 3)) throw new MarshallTypeError("Field tag of M_CodeAttributes must be >= 0 and < 3");
         
        // The tag word is written before the null check on value, so a null value throws after the
        // tag is already in the context.
        context.stuffWord(tag);
		if (null == value) throw new MarshallTypeError("Field value of M_CodeAttributes must not be null for the variadic type tag "+tag);
         
        // Passing the tag lets the value confirm it; for example tag 1 paired with an IsSEEWorld
        // value throws, since that class accepts only 2 or -1.
        value.marshall(context, (int)tag);
    }
    
    public void printout(PrintoutContext context) {
        context.println(".tag= "+M_CodeAttribTag.toString(tag) + " " + tag );
         
            context.pushIndent(".value");
             
                switch ((int)tag)
                {
                case 1:
                    context.pushIndent(".isseemachine");
                     
                    value.printout(context);
                    context.popIndent();
                    break;
                case 2:
                    context.pushIndent(".isseeworld");
                     
                    value.printout(context);
                    context.popIndent();
                    break;
                default:
                    // Shouldn't get here
                    break;
                }
             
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
    
    public static void marshallNull(MarshallContext context) throws MarshallTypeError {
        throw new NullPointerException();
    }
    
    public static void printoutNull(PrintoutContext context) {
        throw new NullPointerException();
    }
}
