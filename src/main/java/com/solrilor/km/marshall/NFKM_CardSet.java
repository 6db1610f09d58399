/*
 * Holds a card set record and converts it to and from a length-prefixed wire form through the
 * marshalling contexts. Unmarshalling reads a length word and then each field in a fixed order.
 * The bytes still left inside that length decide whether the trailing gentime field is present,
 * and the answer is recorded in v. Marshalling writes the same order, includes gentime only when v
 * is at least 1, and back-fills the length word once the body size is known. Printout walks the
 * fields in that order under indentation, so v is the state that ties all three paths together.
 */
package com.solrilor.km.marshall;

import com.solrilor.nfast.marshall.M_Hash;
import com.solrilor.nfast.marshall.M_Time;
import com.solrilor.nfast.marshall.M_Word;
import com.solrilor.nfast.marshall.MarshallContext;
import com.solrilor.nfast.marshall.MarshallTypeError;
import com.solrilor.nfast.marshall.Marshallable;
import com.solrilor.nfast.marshall.PrintoutContext;
import com.solrilor.nfast.marshall.UnmarshallContext;
import com.solrilor.nfast.marshall.UnmarshallNoDataLeft;

public class NFKM_CardSet implements Marshallable {
    public NFKM_UTF8String name;
    public M_Word n;
    public M_Word k;
    public NFKM_UTF8String[] names;
    public M_Hash hkltu;
    /**
     * Flag word. The five flags_ constants below name bits 0 to 4, while encode and decode accept
     * any value from 0 to 0xFFFFFFFF.
     */
    public long flags;
    public M_Word timeout;
    public NFKM_CardSetInternalDataPointer intern;
    public M_Time gentime;
    public static final int flags_Persistent = 1<<0;
    public static final int flags_NotPersistent = 1<<1;
    public static final int flags_PINRecoveryRequired = 1<<2;
    public static final int flags_PINRecoveryForbidden = 1<<3;
    public static final int flags_RemoteEnabled = 1<<4;

    public NFKM_CardSet()
    {
        ;

    }



// Unmarshalling constructor
    public NFKM_CardSet(UnmarshallContext uctx) 
        throws UnmarshallNoDataLeft, MarshallTypeError
    {
        int len, startpos, remaining;
        // Length of the body that follows, measured from the position just after this word, in the
        // same units as getPos.
        len = (int)uctx.pullWord();
        startpos = uctx.getPos();

        name = new NFKM_UTF8String(uctx);
        n = new M_Word(uctx);
        k = new M_Word(uctx);
        { int nok_n_names;
            // Count word followed by that many strings; a count of zero yields an empty array
            // rather than null.
            nok_n_names = (int)uctx.pullWord();
            names = new NFKM_UTF8String[nok_n_names];
            for (int i1 = 0; i1 < nok_n_names; i1++)
            {
               names[i1] = new NFKM_UTF8String(uctx);
            }
        }
        hkltu = new M_Hash(uctx);
        flags = uctx.pullWord();
        { long flags_flags;
          // The mask covers all 32 bits, so the check only rejects a value below zero or one with
          // a bit above bit 31, such as 0x100000000.
          flags_flags = 0xFFFFFFFFl;
          if (flags<0 || (flags&~flags_flags) != 0) {    throw new MarshallTypeError("Field flags of NFKM_CardSet contains unrecognized flags");
          }
      }    timeout = new M_Word(uctx);
        intern = new NFKM_CardSetInternalDataPointer(uctx);
        // Part of the body not yet consumed. With len 40 read at startpos 100, a position of 140
        // after intern gives 0, so v is 0; a position of 132 gives 8, so gentime is read and v
        // becomes 1.
        remaining = startpos + len - uctx.getPos();
        if (remaining < 1)
        {
             v = 0;
         }
         else
         {
            v = 1;
            gentime = new M_Time(uctx);
        }


        // Jumps to the declared end of the body whatever was read, so trailing bytes of a longer
        // record are skipped and the next field starts in the right place; skipPad, given the same
        // end, passes the padding that marshall adds after an unaligned body.
        uctx.setPos(startpos + len);
        uctx.skipPad(startpos + len);

    }

    /**
     * Layout level: 0 means gentime is absent from the wire form, and 1 or more means it is
     * present. It is set by the constructors and by decoding, and read by marshall and printout.
     */
    public int v;
// Construct NFKM_CardSet(v=0)
    public NFKM_CardSet(NFKM_UTF8String name, long n, long k, NFKM_UTF8String[] names, M_Hash hkltu, long flags, long timeout, NFKM_CardSetInternalDataPointer intern)
    {

        this();
        // Set explicitly so that marshall leaves gentime out for objects built this way.
        this.v = 0;

        this.name = name;
        this.n = new M_Word(n);
        this.k = new M_Word(k);
        this.names = names;
        this.hkltu = hkltu;
        this.flags = flags;
        this.timeout = new M_Word(timeout);
        this.intern = intern;
    }

// Construct full NFKM_CardSet(v=1)
    public NFKM_CardSet(NFKM_UTF8String name, long n, long k, NFKM_UTF8String[] names, M_Hash hkltu, long flags, long timeout, NFKM_CardSetInternalDataPointer intern, M_Time gentime)
    {
        // Reuses the eight-field constructor, then raises v so that marshall and printout include
        // gentime.
        this(name, n, k, names, hkltu, flags, timeout, intern);
        this.v = 1;

        this.gentime = gentime;
    }


// Marshall
    public void marshall(MarshallContext mctx) 
        throws MarshallTypeError
    {

/* Push down the field in a length-prefixed atom... */
        int placept;
        // Records where the length word goes and writes a zero placeholder, because the body size
        // is only known after every field is written.
        placept = mctx.getPos();
        mctx.stuffWord(0);




            // Optional fields hand a null value to their own type's marshallNull, so the outcome
            // depends on that type.
            if (name == null)
            {
                NFKM_UTF8String.marshallNull(mctx);
            } else {
                name.marshall(mctx);
            }


            if (n == null)
            {
                M_Word.marshallNull(mctx);
            } else {
                n.marshall(mctx);
            }


            if (k == null)
            {
                M_Word.marshallNull(mctx);
            } else {
                k.marshall(mctx);
            }
        { int n_names;
            // A null names array is written as a count of zero, so it decodes back as an empty
            // array, not null.
            n_names = (names==null)? 0: names.length;
            mctx.stuffWord(n_names);
            for (int i2=0; i2<n_names; i2++) {


                      // Unlike the array itself, a null element is rejected with
                      // MarshallTypeError.
                      if (null == names[i2]) {
                       throw new MarshallTypeError("Member "+i2+" of field names of NFKM_CardSet must not be null");
                      }
                      names[i2].marshall(mctx);
            }
        }


            // hkltu has no null fallback and must be set before marshalling.
            if (null == hkltu) {
             throw new MarshallTypeError("Field hkltu of NFKM_CardSet must not be null");
            }
            hkltu.marshall(mctx);
        { long flags_flags;
          flags_flags = 0xFFFFFFFFl;
          // Same check as decoding, so a flag word the decoder would refuse is never written.
          if (flags<0 || (flags&~flags_flags) != 0) {    throw new MarshallTypeError("Field flags of NFKM_CardSet contains unrecognized flags");
          }
      }    mctx.stuffWord(flags);





            if (timeout == null)
            {
                M_Word.marshallNull(mctx);
            } else {
                timeout.marshall(mctx);
            }


            // NFKM_CardSetInternalDataPointer.marshallNull throws NullPointerException, so intern
            // must be non-null at this point.
            if (intern == null)
            {
                NFKM_CardSetInternalDataPointer.marshallNull(mctx);
            } else {
                intern.marshall(mctx);
            }


// Code for field gentime, with existence guard
        if (v >= 1) {

            if (gentime == null)
            {
                M_Time.marshallNull(mctx);
            } else {
                gentime.marshall(mctx);
            }
        }
/* ...fill it in now */
        { int len, pad;
            // len excludes the 4-byte placeholder and is written back at placept. Padding then
            // aligns to 4: for len 37, pad is 1 and 3 bytes are added.
            len = mctx.getPos()-placept-4; mctx.pushWordAtPos(len,placept);
            pad=len&3;if (pad!=0) {mctx.pad((4-pad));};
        }
    }

    /**
     * A null card set cannot be marshalled; this always throws NullPointerException.
     */
    public static void marshallNull(MarshallContext m)
        throws MarshallTypeError
    {    throw new NullPointerException();
    }

// Print(out) functionality
    public void printout(PrintoutContext pctx) 
    {

        pctx.print(".v= "); pctx.print(v); pctx.println("");
                pctx.pushIndent(".name"); 

                if (this.name == null)
                {
                    NFKM_UTF8String.printoutNull(pctx);

                } else {
                    this.name.printout(pctx);
                }
                pctx.popIndent();
                pctx.pushIndent(".n"); 

                if (this.n == null)
                {
                    M_Word.printoutNull(pctx);

                } else {
                    this.n.printout(pctx);
                }
                pctx.popIndent();
                pctx.pushIndent(".k"); 

                if (this.k == null)
                {
                    M_Word.printoutNull(pctx);

                } else {
                    this.k.printout(pctx);
                }
                pctx.popIndent();
        { int n_names;
            n_names = (names==null)? 0: names.length;
            // Prints the count first, then each element under a label carrying its index.
            pctx.println(".n_names= " + n_names);
            for (int i=0; i<n_names; i++) {
                pctx.pushIndent(".names["+i+"]");
                this.names[i].printout(pctx);
                pctx.popIndent();
            }
        }
                pctx.pushIndent(".hkltu"); 

            this.hkltu.printout(pctx);
                pctx.popIndent();
        {
          // Names each set bit among bits 0 to 4, then prints the raw number. For example, flags 5
          // prints Persistent PINRecoveryRequired 5, and any higher bits appear only in the
          // number.
          pctx.print(".flags= "); 
          if ((flags&1l<<0) != 0) pctx.print("Persistent ");
          if ((flags&1l<<1) != 0) pctx.print("NotPersistent ");
          if ((flags&1l<<2) != 0) pctx.print("PINRecoveryRequired ");
          if ((flags&1l<<3) != 0) pctx.print("PINRecoveryForbidden ");
          if ((flags&1l<<4) != 0) pctx.print("RemoteEnabled ");
          pctx.print(flags);
          pctx.println("");
      }                pctx.pushIndent(".timeout"); 

                if (this.timeout == null)
                {
                    M_Word.printoutNull(pctx);

                } else {
                    this.timeout.printout(pctx);
                }
                pctx.popIndent();
                pctx.pushIndent(".intern"); 

                if (this.intern == null)
                {
                    NFKM_CardSetInternalDataPointer.printoutNull(pctx);

                } else {
                    this.intern.printout(pctx);
                }
                pctx.popIndent();
// Printout code for field gentime, with existence guard
            if (v >= 1) {
                pctx.pushIndent(".gentime"); 

                if (this.gentime == null)
                {
                    M_Time.printoutNull(pctx);

                } else {
                    this.gentime.printout(pctx);
                }
                pctx.popIndent();
            }
    }

    public static void printoutNull(PrintoutContext p)
    {    throw new NullPointerException();
    }

// Generic marshalling support methods
    public boolean equals(Object obj) {
        // Equality, hashing and cloning are delegated to MarshallContext.
        return MarshallContext.equals(this, obj);
    }
    public int hashCode() {
        return MarshallContext.hashCode(this);
    }
    public Object clone() {
        return MarshallContext.clone(this);
}
}
