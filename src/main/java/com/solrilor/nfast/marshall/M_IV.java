/*
 * Holds an IV as a union keyed by mechanism number: mech picks which M_Mech_IV subtype, if any,
 * fills iv. The unmarshalling constructor reads the mech word, rejects values outside 0 to 232,
 * and then either builds the matching body or leaves iv null for mechanisms that take none.
 * marshall writes mech and then either requires iv to be null or has iv write its own body.
 * printout labels the body with its subtype name. Equality, hashing and cloning go to
 * MarshallContext helpers.
 */
package com.solrilor.nfast.marshall;

public class M_IV implements Marshallable
{
     /**
      * Mechanism tag. The range check in both the unmarshalling constructor and marshall allows 0
      * through 232, but the unmarshalling constructor also rejects any in-range value that has no
      * case label.
      */
     public long mech ;
     /**
      * IV body whose concrete type follows from mech; null for tags in the empty-case group.
      */
     public M_Mech_IV iv ;

    /**
     * Leaves mech at 0 and iv null. Tag 0 is not in marshall's null-only list, so both fields must
     * be set before marshalling.
     */
    public M_IV(
         )


    {
    }
    /**
     * Reads the mech word first, because every later step depends on it: the range check, then the
     * choice of which body type to pull next.
     */
    public M_IV(UnmarshallContext uctx)
    throws UnmarshallNoDataLeft, MarshallTypeError
    {
         mech =  uctx.pullWord() ;
        // 233 is the first value refused. For example, mech 233 fails here, while mech 5 passes
        // this check but matches no case and is rejected by the default branch.
        if  ( mech   < 0  ||  mech   >= 233  )
        {
            throw new MarshallTypeError( "Field mech of M_IV must be >= 0 and < 233" );
        }
        // Each group of case labels reads a different body type from the stream, so the tag alone
        // decides how many bytes are consumed next. Moving a label to another group changes how
        // the rest of the stream decodes.
        switch( (int) mech  )
        {
            // Tags in this group share the Generic64 body. A tag added here also needs a matching
            // label in printout's switch, because printout's default prints nothing under .iv.
            case (int) 1 :
            case (int) 19 :
            case (int) 24 :
            case (int) 32 :
            case (int) 34 :
            case (int) 37 :
            case (int) 41 :
            case (int) 88 :
            case (int) 90 :
            case (int) 113 :
            case (int) 114 :
            {
                 iv = new M_Mech_IV_Generic64(uctx) ;
            }
            break ;
            // Generic64MAC tags; kept apart from the Generic64 group because they read a different
            // body type.
            case (int) 17 :
            case (int) 21 :
            case (int) 35 :
            case (int) 39 :
            case (int) 92 :
            case (int) 116 :
            {
                 iv = new M_Mech_IV_Generic64MAC(uctx) ;
            }
            break ;
            // Case labels need not be sorted: 61 sits after 195 to 198 and still selects the
            // RSApPKCS1OAEP body.
            case (int) 195 :
            case (int) 196 :
            case (int) 197 :
            case (int) 198 :
            case (int) 61 :
            {
                 iv = new M_Mech_IV_RSApPKCS1OAEP(uctx) ;
            }
            break ;
            // Generic128 tags, spread from 62 up to 188. The group is not contiguous, so
            // neighbouring numbers such as 63 and 64 belong to other bodies.
            case (int) 62 :
            case (int) 68 :
            case (int) 70 :
            case (int) 73 :
            case (int) 75 :
            case (int) 78 :
            case (int) 80 :
            case (int) 83 :
            case (int) 85 :
            case (int) 121 :
            case (int) 122 :
            case (int) 175 :
            case (int) 188 :
            {
                 iv = new M_Mech_IV_Generic128(uctx) ;
            }
            break ;
            case (int) 63 :
            case (int) 72 :
            case (int) 77 :
            case (int) 82 :
            case (int) 87 :
            case (int) 123 :
            case (int) 203 :
            {
                 iv = new M_Mech_IV_Generic128MAC(uctx) ;
            }
            break ;
            // 64 is the only tag that reads a Generic192 body, and 66 is the only one that reads a
            // Generic256 body.
            case (int) 64 :
            {
                 iv = new M_Mech_IV_Generic192(uctx) ;
            }
            break ;
            case (int) 66 :
            {
                 iv = new M_Mech_IV_Generic256(uctx) ;
            }
            break ;
            // 178 and 179 are the only tags for the GenericGCM128 body.
            case (int) 178 :
            case (int) 179 :
            {
                 iv = new M_Mech_IV_GenericGCM128(uctx) ;
            }
            break ;
            // Tags in this group carry no IV body, so nothing more is read and iv stays null. For
            // example, mech 2 consumes only the tag word here, and marshall, which lists 2 among
            // its null-only tags, writes only that word back.
            case (int) 2 :
            case (int) 7 :
            case (int) 10 :
            case (int) 11 :
            case (int) 20 :
            case (int) 22 :
            case (int) 26 :
            case (int) 27 :
            case (int) 29 :
            case (int) 38 :
            case (int) 40 :
            case (int) 44 :
            case (int) 45 :
            case (int) 52 :
            case (int) 54 :
            case (int) 55 :
            case (int) 56 :
            case (int) 58 :
            case (int) 59 :
            case (int) 60 :
            case (int) 69 :
            case (int) 71 :
            case (int) 74 :
            case (int) 76 :
            case (int) 79 :
            case (int) 81 :
            case (int) 84 :
            case (int) 86 :
            case (int) 89 :
            case (int) 91 :
            case (int) 93 :
            case (int) 94 :
            case (int) 95 :
            case (int) 96 :
            case (int) 97 :
            case (int) 98 :
            case (int) 99 :
            case (int) 100 :
            case (int) 101 :
            case (int) 102 :
            case (int) 103 :
            case (int) 109 :
            case (int) 110 :
            case (int) 111 :
            case (int) 112 :
            case (int) 115 :
            case (int) 117 :
            case (int) 118 :
            case (int) 119 :
            case (int) 120 :
            case (int) 124 :
            case (int) 125 :
            case (int) 130 :
            case (int) 131 :
            case (int) 132 :
            case (int) 134 :
            case (int) 135 :
            case (int) 136 :
            case (int) 137 :
            case (int) 138 :
            case (int) 139 :
            case (int) 140 :
            case (int) 141 :
            case (int) 142 :
            case (int) 143 :
            case (int) 144 :
            case (int) 145 :
            case (int) 146 :
            case (int) 147 :
            case (int) 148 :
            case (int) 149 :
            case (int) 150 :
            case (int) 151 :
            case (int) 152 :
            case (int) 153 :
            case (int) 154 :
            case (int) 155 :
            case (int) 156 :
            case (int) 157 :
            case (int) 158 :
            case (int) 159 :
            case (int) 160 :
            case (int) 161 :
            case (int) 162 :
            case (int) 163 :
            case (int) 164 :
            case (int) 165 :
            case (int) 166 :
            case (int) 167 :
            case (int) 168 :
            case (int) 169 :
            case (int) 170 :
            case (int) 171 :
            case (int) 172 :
            case (int) 173 :
            case (int) 174 :
            case (int) 176 :
            case (int) 177 :
            case (int) 180 :
            case (int) 181 :
            case (int) 184 :
            case (int) 185 :
            case (int) 186 :
            case (int) 187 :
            case (int) 189 :
            case (int) 190 :
            case (int) 191 :
            case (int) 192 :
            case (int) 193 :
            case (int) 204 :
            case (int) 205 :
            case (int) 206 :
            case (int) 207 :
            case (int) 208 :
            case (int) 217 :
            case (int) 218 :
            case (int) 219 :
            case (int) 222 :
            case (int) 223 :
            case (int) 224 :
            case (int) 225 :
            case (int) 226 :
            case (int) 227 :
            case (int) 228 :
            case (int) 229 :
            {
            }
            break ;
            // 232 is the highest tag accepted and the only one that reads an AESmGCM body.
            case (int) 232 :
            {
                 iv = new M_Mech_IV_AESmGCM(uctx) ;
            }
            break ;
            // Reached for in-range tags with no case, such as 0 or 3; the message includes the tag
            // to help diagnosis.
            default:
                throw new MarshallTypeError( "Unrecognised tag "+mech + " while unmarshaling variadic type" );
        }
    }



    /**
     * Takes the tag and body as given, with no checks. A mismatch, such as a non-null iv for a
     * null-only tag, only shows up in marshall.
     */
    public M_IV(
        long mech, M_Mech_IV iv)


    {
        this() ;
        this.mech = mech ;
        this.iv = iv ;
    }
    /**
     * Writes the tag word and then either nothing or the body, in the same order the unmarshalling
     * constructor reads them back.
     */
    public void marshall(MarshallContext mctx)
    throws MarshallTypeError
    {
        // Checked before anything is written, so an out-of-range tag adds nothing to the context.
        if  ( mech <0 || mech >= 233  )
        {
            throw new MarshallTypeError( "Field mech of M_IV must be >= 0 and < 233" );
        }
        mctx.stuffWord( mech ) ;
        // Tags in this list take no IV body, so iv must be null and only the tag word is written;
        // every other tag from 0 to 232 needs a non-null iv. A tag that is in the constructor's
        // empty case but missing from this list would demand an iv that the constructor never
        // builds, so the two lists have to be edited together.
        if   ( mech == 228  ||  mech == 176  ||  mech == 11  ||  mech == 144  ||  mech == 147  ||
         mech == 143  || 
        mech == 150  ||  mech == 153  ||  mech == 145  ||  mech == 141  ||  mech == 148  ||  mech == 151  ||
         mech == 146  || 
        mech == 142  ||  mech == 149  ||  mech == 152  ||  mech == 222  ||  mech == 224  ||  mech == 223  ||
         mech == 225  || 
         mech == 134  ||  mech == 91  ||  mech == 89  ||  mech == 139  ||  mech == 86  ||  mech == 84  ||
         mech == 131  || 
         mech == 29  ||  mech == 20  ||  mech == 189  ||  mech == 157  ||  mech == 135  ||  mech == 117  ||
         mech == 115  || 
         mech == 158  ||  mech == 132  ||  mech == 40  ||  mech == 38  ||  mech == 103  ||  mech == 102  ||
         mech == 156  || 
         mech == 130  ||  mech == 22  ||  mech == 7  ||  mech == 226  ||  mech == 26  ||  mech == 124  ||
         mech == 125  || 
         mech == 227  ||  mech == 10  ||  mech == 193  ||  mech == 169  ||  mech == 170  ||  mech == 171  ||
         mech == 172  || 
         mech == 229  ||  mech == 155  ||  mech == 190  ||  mech == 154  ||  mech == 192  ||  mech == 184  ||
         mech == 185  || 
         mech == 204  ||  mech == 186  ||  mech == 187  ||  mech == 219  ||  mech == 217  ||  mech == 27  ||
         mech == 109  || 
         mech == 54  ||  mech == 56  ||  mech == 55  ||  mech == 168  ||  mech == 97  ||  mech == 98  ||  mech == 99  ||
         mech == 100  || 
         mech == 101  ||  mech == 110  ||  mech == 112  ||  mech == 111  ||  mech == 180  ||  mech == 181  ||
         mech == 45  || 
         mech == 52  ||  mech == 58  ||  mech == 60  ||  mech == 191  ||  mech == 59  ||  mech == 160  ||
         mech == 174  || 
         mech == 173  ||  mech == 164  ||  mech == 161  ||  mech == 165  ||  mech == 162  ||  mech == 166  ||
         mech == 163  || 
         mech == 2  ||  mech == 118  ||  mech == 159  ||  mech == 137  ||  mech == 177  ||  mech == 76  ||
         mech == 74  || 
         mech == 140  ||  mech == 119  ||  mech == 120  ||  mech == 44  ||  mech == 167  ||  mech == 93  ||
         mech == 94  || 
         mech == 205  ||  mech == 206  ||  mech == 207  ||  mech == 208  ||  mech == 95  ||  mech == 136  ||
         mech == 71  || 
         mech == 69  ||  mech == 96  ||  mech == 138  ||  mech == 81  ||  mech == 79  ||  mech == 218  )
        {
            // A stray body on a null-only tag is refused rather than dropped, so the written
            // stream never holds bytes that the reader would not consume.
            if  ( iv != null )
            {
                throw new MarshallTypeError( "Field iv was expected to be null for the variadic type tag "+mech );
            }
        }
        else
        {
            if  ( null == iv )
            {
                throw new MarshallTypeError( "Field iv of M_IV must not be null for the variadic type tag "+mech );
            }
            // The tag is handed to the body so it can write the form that matches this mechanism.
            iv.marshall(mctx, (int) mech ) ;
        }
    }
    /**
     * M_IV has no null wire form: marshalling a null M_IV throws NullPointerException.
     */
    public static void marshallNull(MarshallContext m)
    throws MarshallTypeError {
        throw new NullPointerException() ;
    }
    /**
     * Prints the mech name from M_Mech.toString and its number, then the body under .iv, inside a
     * sub-indent named for the body type. For example, mech 64 prints its body under .generic192.
     */
    public void printout(PrintoutContext pctx)
    {
        pctx.println(".mech= "+M_Mech.toString( mech )+" "+mech ) ;
        // The .iv indent is pushed before the switch and popped after it, so every case, the
        // default included, leaves the indent depth as it found it.
        pctx.pushIndent(".iv" ) ;
        switch( (int) mech  )
        {

            case (int) 1 :
            case (int) 19 :
            case (int) 24 :
            case (int) 32 :
            case (int) 34 :
            case (int) 37 :
            case (int) 41 :
            case (int) 88 :
            case (int) 90 :
            case (int) 113 :
            case (int) 114 :
            {
                // Each body type prints under its own lowercase label, so a dump shows both the
                // mech number and which body layout was decoded.
                pctx.pushIndent(".generic64" ) ;
                iv.printout( pctx ) ;
                pctx.popIndent() ;
            }
            break ;
            case (int) 17 :
            case (int) 21 :
            case (int) 35 :
            case (int) 39 :
            case (int) 92 :
            case (int) 116 :
            {
                pctx.pushIndent(".generic64mac" ) ;
                iv.printout( pctx ) ;
                pctx.popIndent() ;
            }
            break ;
            case (int) 195 :
            case (int) 196 :
            case (int) 197 :
            case (int) 198 :
            case (int) 61 :
            {
                pctx.pushIndent(".rsappkcs1oaep" ) ;
                iv.printout( pctx ) ;
                pctx.popIndent() ;
            }
            break ;
            case (int) 62 :
            case (int) 68 :
            case (int) 70 :
            case (int) 73 :
            case (int) 75 :
            case (int) 78 :
            case (int) 80 :
            case (int) 83 :
            case (int) 85 :
            case (int) 121 :
            case (int) 122 :
            case (int) 175 :
            case (int) 188 :
            {
                pctx.pushIndent(".generic128" ) ;
                iv.printout( pctx ) ;
                pctx.popIndent() ;
            }
            break ;
            case (int) 63 :
            case (int) 72 :
            case (int) 77 :
            case (int) 82 :
            case (int) 87 :
            case (int) 123 :
            case (int) 203 :
            {
                pctx.pushIndent(".generic128mac" ) ;
                iv.printout( pctx ) ;
                pctx.popIndent() ;
            }
            break ;
            case (int) 64 :
            {
                pctx.pushIndent(".generic192" ) ;
                iv.printout( pctx ) ;
                pctx.popIndent() ;
            }
            break ;
            case (int) 66 :
            {
                pctx.pushIndent(".generic256" ) ;
                iv.printout( pctx ) ;
                pctx.popIndent() ;
            }
            break ;
            case (int) 178 :
            case (int) 179 :
            {
                pctx.pushIndent(".genericgcm128" ) ;
                iv.printout( pctx ) ;
                pctx.popIndent() ;
            }
            break ;
            // Null-only tags print " empty" instead of calling into iv, which is null for them.
            case (int) 2 :
            case (int) 7 :
            case (int) 10 :
            case (int) 11 :
            case (int) 20 :
            case (int) 22 :
            case (int) 26 :
            case (int) 27 :
            case (int) 29 :
            case (int) 38 :
            case (int) 40 :
            case (int) 44 :
            case (int) 45 :
            case (int) 52 :
            case (int) 54 :
            case (int) 55 :
            case (int) 56 :
            case (int) 58 :
            case (int) 59 :
            case (int) 60 :
            case (int) 69 :
            case (int) 71 :
            case (int) 74 :
            case (int) 76 :
            case (int) 79 :
            case (int) 81 :
            case (int) 84 :
            case (int) 86 :
            case (int) 89 :
            case (int) 91 :
            case (int) 93 :
            case (int) 94 :
            case (int) 95 :
            case (int) 96 :
            case (int) 97 :
            case (int) 98 :
            case (int) 99 :
            case (int) 100 :
            case (int) 101 :
            case (int) 102 :
            case (int) 103 :
            case (int) 109 :
            case (int) 110 :
            case (int) 111 :
            case (int) 112 :
            case (int) 115 :
            case (int) 117 :
            case (int) 118 :
            case (int) 119 :
            case (int) 120 :
            case (int) 124 :
            case (int) 125 :
            case (int) 130 :
            case (int) 131 :
            case (int) 132 :
            case (int) 134 :
            case (int) 135 :
            case (int) 136 :
            case (int) 137 :
            case (int) 138 :
            case (int) 139 :
            case (int) 140 :
            case (int) 141 :
            case (int) 142 :
            case (int) 143 :
            case (int) 144 :
            case (int) 145 :
            case (int) 146 :
            case (int) 147 :
            case (int) 148 :
            case (int) 149 :
            case (int) 150 :
            case (int) 151 :
            case (int) 152 :
            case (int) 153 :
            case (int) 154 :
            case (int) 155 :
            case (int) 156 :
            case (int) 157 :
            case (int) 158 :
            case (int) 159 :
            case (int) 160 :
            case (int) 161 :
            case (int) 162 :
            case (int) 163 :
            case (int) 164 :
            case (int) 165 :
            case (int) 166 :
            case (int) 167 :
            case (int) 168 :
            case (int) 169 :
            case (int) 170 :
            case (int) 171 :
            case (int) 172 :
            case (int) 173 :
            case (int) 174 :
            case (int) 176 :
            case (int) 177 :
            case (int) 180 :
            case (int) 181 :
            case (int) 184 :
            case (int) 185 :
            case (int) 186 :
            case (int) 187 :
            case (int) 189 :
            case (int) 190 :
            case (int) 191 :
            case (int) 192 :
            case (int) 193 :
            case (int) 204 :
            case (int) 205 :
            case (int) 206 :
            case (int) 207 :
            case (int) 208 :
            case (int) 217 :
            case (int) 218 :
            case (int) 219 :
            case (int) 222 :
            case (int) 223 :
            case (int) 224 :
            case (int) 225 :
            case (int) 226 :
            case (int) 227 :
            case (int) 228 :
            case (int) 229 :
            {
                pctx.println(" empty" ) ;
            }
            break ;
            case (int) 232 :
            {
                pctx.pushIndent(".aesmgcm" ) ;
                iv.printout( pctx ) ;
                pctx.popIndent() ;
            }
            break ;
            // Tags with no case print nothing under .iv.
            default:
        }
        pctx.popIndent() ;
    }
    /**
     * As with marshallNull, there is no printable null form.
     */
    public static void printoutNull(PrintoutContext p)
    {
        throw new NullPointerException() ;
    }
    /**
     * Equality, hashing and cloning go through MarshallContext's static helpers rather than
     * per-field code in this class.
     */
    public boolean equals(Object obj)
    {
        return MarshallContext.equals( this, obj ) ;
    }
    public int hashCode()
    {
        return MarshallContext.hashCode( this ) ;
    }
    public Object clone()
    {
        return MarshallContext.clone( this ) ;
    }
}
