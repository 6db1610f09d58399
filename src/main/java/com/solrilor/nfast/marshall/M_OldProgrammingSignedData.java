/*
 * Holds an array of M_ProgrammingChunkMetaData, encoded as a count word followed by each element
 * in order. Marshalling treats a null array as empty and writes zero. Unmarshalling reads the
 * count, bounds it, then reads that many elements. Printout shows the count, then each element
 * under an indexed indent.
 */
package com.solrilor.nfast.marshall;

import java.util.ArrayList;

public class M_OldProgrammingSignedData implements Marshallable
{
    // M_ProgrammingChunkMetaData[<size>]
    public M_ProgrammingChunkMetaData chunks[];
    public void marshall(MarshallContext cxt)  throws MarshallTypeError 
    {
        int n_chunks;
        // A null array and an empty array encode the same way, so a round trip turns null into a
        // zero-length array.
        if(chunks==null) n_chunks=0; else n_chunks=chunks.length;
        cxt.stuffWord(n_chunks);
        for(int i=0;i<n_chunks;i++){
            // A null element fails the whole marshall, although the count and earlier elements
            // have already been written to the context.
            if(chunks[i]==null)
                throw new MarshallTypeError(new StringBuffer()
                .append("Member ").append(i).append(" of field chunks of M_OldProgrammingSignedData must not be null")
                .toString());
            chunks[i].marshall(cxt); } 
    }

    public void printout(PrintoutContext cxt) 
    {
        int n_chunks;
        if(chunks==null) n_chunks=0; else n_chunks=chunks.length;
        cxt.println(new StringBuffer(".n_chunks= ").append(n_chunks).toString());
        for(int i=0;i<n_chunks;i++){          
                cxt.pushIndent(new StringBuffer()
                             .append(".chunks[").append(i).append("]")
                             .toString());
            chunks[i].printout(cxt);
            cxt.popIndent();}                                       
    }

    public boolean equals(Object other) { return MarshallContext.equals(this,other); }
    public int hashCode() { return MarshallContext.hashCode(this); }
    public Object clone() { return MarshallContext.clone(this); }
    public static void marshallNull(MarshallContext cxt) throws MarshallTypeError { throw new NullPointerException(); }
    public static void printoutNull(PrintoutContext ctx) { throw new NullPointerException(); }
    public M_OldProgrammingSignedData() {}

    public M_OldProgrammingSignedData(UnmarshallContext cxt)  throws UnmarshallNoDataLeft, MarshallTypeError 
    {
        this();
        long w_chunks=cxt.pullWord();
        // The count is read as a long. Rejecting negatives and values above Integer.MAX_VALUE
        // keeps the int cast below exact.
        if(w_chunks<0 || w_chunks>Integer.MAX_VALUE)
            throw new MarshallTypeError("Field chunks of M_OldProgrammingSignedData has invalid length");
        int n_chunks=(int)w_chunks;
        ArrayList l_chunks=new ArrayList();
        // Elements are read in sequence; if the stream runs short, UnmarshallNoDataLeft from an
        // element constructor aborts construction.
        for(int i=0;i<n_chunks;i++) {l_chunks.add(new M_ProgrammingChunkMetaData(cxt));}
        chunks=(M_ProgrammingChunkMetaData[])l_chunks.toArray(new M_ProgrammingChunkMetaData[l_chunks.size()]);
    }
    public M_OldProgrammingSignedData(M_ProgrammingChunkMetaData[] chunks) 
    {
        this();
        this.chunks=chunks;
    }
};
