/*
 * Decodes and encodes a blob record as a fixed run of fields: a format word, a length word, a byte
 * block, a format-dependent extra-data variant and a closing mechanism word. The context
 * constructor reads them in that order and picks the extra-data class from the format. Marshall
 * writes them in the same order and passes the format as the tag, so the chosen variant checks
 * that it matches. Printout labels the variant by the same format value.
 */
package com.solrilor.nfast.marshall;

public class M_BlobData implements Marshallable
{

    /**
     * Selects the extra-data variant; the legal range is 0 to 9, checked both on read and on
     * write.
     */
    public long format;
    public M_Word datalen;
    public M_ByteBlock ka_data;
    public M_BlobFormat_BlobExData exdata;
    public M_Word imech;

    public M_BlobData() {}

    public M_BlobData(UnmarshallContext ctx) throws UnmarshallNoDataLeft, MarshallTypeError {
    
        format = ctx.pullWord();
        // The range check comes before any further read, so a bad format leaves the rest of the
        // data unread.
        if (format < 0 || format >= 10) 
            throw new MarshallTypeError("Field format of M_BlobData must be >= 0 and < 10");
        datalen = new M_Word(ctx);
        ka_data = new M_ByteBlock(ctx);
        // Formats 0 to 4 pass the range check but fall into default and throw; format 7, for
        // example, reads a Direct variant, which pulls a key hash.
        switch((int)format) {
            
            default:
                 throw new MarshallTypeError("Unrecognised tag " + format + " while unmarshaling variadic type");
             case 9: 
                 exdata = new M_BlobFormat_BlobExData_UserKey(ctx);
                 break;
             case 7: 
                 exdata = new M_BlobFormat_BlobExData_Direct(ctx);
                 break;
             case 8: 
                 exdata = new M_BlobFormat_BlobExData_Indirect(ctx);
                 break;
             case 5: 
                 exdata = new M_BlobFormat_BlobExData_Module(ctx);
                 break;
             case 6: 
                 exdata = new M_BlobFormat_BlobExData_Token(ctx);
                 break;
            
               }
        // imech is read after exdata, so it sits after the variant's bytes in the stream.
        imech = new M_Word(ctx);
        
    }

    public M_BlobData(long format,long datalen_long,M_ByteBlock ka_data,M_BlobFormat_BlobExData exdata,long imech_long) 
    {
        // The long arguments are wrapped in M_Word, and format is not checked here, only later in
        // marshall.
        this();        
        this.format = format;        
        datalen = new M_Word(datalen_long);
        this.ka_data = ka_data;        
        this.exdata = exdata;        
        imech = new M_Word(imech_long);

    }

    public void marshall(MarshallContext ctx) throws MarshallTypeError
    {
    
        if (format < 0 || format >= 10) 
            throw new MarshallTypeError("Field format of M_BlobData must be >= 0 and < 10");
        ctx.stuffWord(format);
        // Null datalen, ka_data and imech are handed to their types' marshallNull instead of being
        // skipped.
        if (datalen == null) M_Word.marshallNull(ctx); else datalen.marshall(ctx);
        if (ka_data == null) M_ByteBlock.marshallNull(ctx); else ka_data.marshall(ctx);
        if (null == exdata) {
            throw new MarshallTypeError("Field exdata of M_BlobData must not be null for the variadic type tag " + format);
        }
        // Passing the format as the tag lets the variant reject a mismatch; a Direct exdata with
        // format 8 throws, because it accepts only 7 or -1.
        exdata.marshall(ctx, (int)format);
        if (imech == null) M_Word.marshallNull(ctx); else imech.marshall(ctx);

        
    }

    public void printout(PrintoutContext pctx)    
    {
        pctx.println(".format= " + M_BlobFormat.toString(format) + " " + format);
        pctx.pushIndent(".datalen");
        if (datalen == null) M_Word.printoutNull(pctx); else datalen.printout(pctx);
        pctx.popIndent();
        pctx.pushIndent(".ka_data");
        if (ka_data == null) M_ByteBlock.printoutNull(pctx); else ka_data.printout(pctx);
        pctx.popIndent();
        pctx.pushIndent(".exdata");
        // Only formats 5 to 9 print anything inside .exdata; other formats print no exdata
        // content.
        switch((int)format) {
            
            case 7:
                pctx.pushIndent(".direct");
                exdata.printout(pctx);
                pctx.popIndent();
                break;
            case 8:
                pctx.pushIndent(".indirect");
                exdata.printout(pctx);
                pctx.popIndent();
                break;
            case 5:
                pctx.pushIndent(".module");
                exdata.printout(pctx);
                pctx.popIndent();
                break;
            case 6:
                pctx.pushIndent(".token");
                exdata.printout(pctx);
                pctx.popIndent();
                break;
            case 9:
                pctx.pushIndent(".userkey");
                exdata.printout(pctx);
                pctx.popIndent();
                break;
            
        }
        pctx.popIndent();
        pctx.pushIndent(".imech");
        if (imech == null) M_Word.printoutNull(pctx); else imech.printout(pctx);
        pctx.popIndent();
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

    public static void marshallNull(MarshallContext ctx ) 
    throws MarshallTypeError {
        throw new NullPointerException();
    }

    public static void printoutNull(PrintoutContext pctx ) {
        throw new NullPointerException();
    }
}
