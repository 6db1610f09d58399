/*
 * Encodes a cross-module reason as a type word optionally followed by an info payload. Types 1, 4,
 * 5, 7, 8, 9, 11 and 12 carry no payload, while types 2 and 6 carry a key payload read through
 * M_CrossModReason_Info_Key. Unmarshalling, marshalling and printout each branch on this same
 * grouping, so a type added to one branch has to be added to all three.
 */
package com.solrilor.nfast.marshall;

public class M_CrossModuleReason implements Marshallable { 
    /**
     * Indicate the type of the reason of the issue
     */
    public /*M_CrossModReason*/ long type;
    /**
     * additional information related to the reason
     */
    public M_CrossModReason_Info info; 
    public M_CrossModuleReason() {
         
    } 
    public M_CrossModuleReason(UnmarshallContext context) throws UnmarshallNoDataLeft, MarshallTypeError {
        super();
         
        type = context.pullWord();
        // Types 0, 3 and 10 pass this range check but match no case below, so unmarshalling them
        // throws in the default branch.
        if (!(type >= 0 && type < 13)) throw new MarshallTypeError("Field type of M_CrossModuleReason must be >= 0 and < 13");
         
             switch ((int)type)
             {
                case 1:
                case 8:
                case 11:
                case 12:
                case 9:
                case 5:
                case 4:
                case 7:
                   break;
                case 2:
                case 6:
                   info = new M_CrossModReason_Info_Key(context);
                   break;
                default:
                   throw new MarshallTypeError("Unrecognised tag "+type+" while unmarshaling variadic type");
            }
         
    } 
    /**
     * No validation happens here; whether info must be null or set for the given type is only
     * checked in marshall.
     */
    public M_CrossModuleReason(
            /*M_CrossModReason*/
            long type, 
            M_CrossModReason_Info info
    ) {
        this();
        this.type = type;
        this.info = info;
        
    }
    
    public void marshall(MarshallContext context) throws MarshallTypeError {
		if (!(type >= 0 && type < 13)) throw new MarshallTypeError("Field type of M_CrossModuleReason must be >= 0 and < 13");
         
        context.stuffWord(type);
        // This list mirrors the empty cases in the unmarshalling switch; an info object set for
        // one of these types is rejected rather than silently dropped.
        if ((type == 1) ||
            (type == 8) ||
            (type == 11) ||
            (type == 12) ||
            (type == 9) ||
            (type == 5) ||
            (type == 4) ||
            (type == 7))
        {
            if (null != info) throw new MarshallTypeError("Field info was expected to be null for the variadic type tag "+type);
        }
        else
        {
            // Every other in-range type lands here, including 0, 3 and 10, so each needs a
            // non-null info; for type 6 the payload is marshalled with tag 6.
            if (null==info) {
          	throw new MarshallTypeError("Field info of M_CrossModuleReason must not be null for the variadic type tag "+type);
             
            }
            info.marshall(context, (int)type);
        }
    }
    
    public void printout(PrintoutContext context) {
        context.println(".type= "+M_CrossModReason.toString(type) + " " + type );
         
            context.pushIndent(".info");
             
                switch ((int)type)
                {
                case 1:
                case 8:
                case 11:
                case 12:
                case 9:
                case 5:
                case 4:
                case 7:
                    // Payload-free types print an empty marker, so the .info block still appears
                    // in the dump.
                    context.println(" empty");
                    break;
                case 2:
                case 6:
                    context.pushIndent(".key");
                     
                    info.printout(context);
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
