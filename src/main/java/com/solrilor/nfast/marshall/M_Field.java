/*
 * Represents a tagged union: a type tag from 0 to 24 and a data payload whose presence depends on
 * the tag. Tag 1 carries M_FieldType_Data_Prime and tag 2 carries M_FieldType_Data_Binary, while
 * tags 3 to 15 and 17 to 24 carry no payload. marshall writes the tag and then, for tags that need
 * a payload, calls data.marshall with the tag. The unmarshalling constructor reads the tag and
 * builds the matching payload.
 */
package com.solrilor.nfast.marshall;

public class M_Field
    implements Marshallable
{
    public long type;
    public M_FieldType_Data data;



    public M_Field()
    {

    }

    /**
     * Tags 0 and 16 pass the range check but reach the default case and are rejected; for tags
     * without a payload, data stays null.
     */
    public M_Field(UnmarshallContext uctx)
        throws UnmarshallNoDataLeft, MarshallTypeError
    {
	type = uctx.pullWord();
	if(type < 0 || type >= 25)
	    throw new MarshallTypeError("Field type of M_Field must be >= 0 and < 25");
switch((int)type) {
        	case 1:
        	    data = new M_FieldType_Data_Prime(uctx);
        	    break;
        	case 2:
        	    data = new M_FieldType_Data_Binary(uctx);
        	    break;
        	case 3:
        	case 4:
        	case 5:
        	case 6:
        	case 7:
        	case 8:
        	case 9:
        	case 10:
        	case 11:
        	case 12:
        	case 13:
        	case 14:
        	case 15:
        	case 17:
        	case 18:
        	case 19:
        	case 20:
        	case 21:
        	case 22:
        	case 23:
        	case 24:
        	    break;
        	default:
        	    throw new MarshallTypeError("Unrecognised tag " + type + " while unmarshaling variadic type");
}
    }

    /**
     * Nothing is checked here; a tag outside 0 to 24, or a tag that does not match data, is
     * reported only by marshall.
     */
    public M_Field(long x_type,M_FieldType_Data x_data)
    {
        this();
	type = x_type;
	data = x_data;
    }

    public void marshall(MarshallContext mctx)
	throws MarshallTypeError
    {
	if(type < 0 || type >= 25)
	    throw new MarshallTypeError("Field type of M_Field must be >= 0 and < 25");
	mctx.stuffWord(type);
// Tags listed here must have null data. All other tags in range, namely 0, 1, 2 and 16, must have
// non-null data, which is marshalled with the tag passed along.
if(type==13 || type==14 || type==18 || type==24 || type==19 || type==20 || type==21 || type==22 || type==23 || type==8 || type==9 || type==10 || type==11 || type==12 || type==3 || type==4 || type==5 || type==6 || type==7 || type==17 || type==15) {
    		if (data != null)
        	    throw new MarshallTypeError("Field data was expected to be null for the variadic type tag " + type);
    	}
    	else {
    		if (null == data)
        	    throw new MarshallTypeError("Field data of M_Field must not be null for the variadic type tag " + type);
    		data.marshall(mctx, (int)type);
    	}
    }

    public void printout(PrintoutContext pctx)
    {
	// M_FieldType.toString supplies the name, and the raw number follows it.
	pctx.println(".type= " + M_FieldType.toString(type) + " " + type);
	pctx.pushIndent(".data");
// Tags 1 and 2 call data.printout, so data must be non-null for them; tags 0 and 16 match no case
// and print nothing under .data.
switch((int)type) {
        case 1:
            pctx.pushIndent(".prime");
            data.printout(pctx);
            pctx.popIndent();
            break;
        case 2:
            pctx.pushIndent(".binary");
            data.printout(pctx);
            pctx.popIndent();
            break;
        case 3:
        case 4:
        case 5:
        case 6:
        case 7:
        case 8:
        case 9:
        case 10:
        case 11:
        case 12:
        case 13:
        case 14:
        case 15:
        case 17:
        case 18:
        case 19:
        case 20:
        case 21:
        case 22:
        case 23:
        case 24:
            pctx.println(" empty");
            break;
}
	pctx.popIndent();
    }

    /* ---------- general Object methods ---------- */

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
    /**
     * Marshalling a null M_Field always throws NullPointerException.
     */
    static public void marshallNull(MarshallContext m)
	throws MarshallTypeError
    {
	throw new NullPointerException();
    }
    static public void printoutNull(PrintoutContext p)
    {
	throw new NullPointerException();
    }

}
