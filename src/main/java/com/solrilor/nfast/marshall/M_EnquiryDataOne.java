/*
 * Holds a record of nine M_Word fields, a long flags word and two M_ASCIIString fields, and moves
 * it to and from the marshalling stream field by field. The UnmarshallContext constructor and
 * marshall visit the fields in the same fixed order, which is the wire layout, so changing the
 * order in one without the other breaks round-tripping. Only flags is range-checked in this class.
 * Each nested field encodes, decodes and prints itself, and a null nested field is passed to that
 * type's static marshallNull or printoutNull. printout emits one labelled, indented group per
 * field.
 */
package com.solrilor.nfast.marshall;

public class M_EnquiryDataOne implements Marshallable
{
    /* nested constants */
    public static final int flags_Hardware = 1;
    public static final int flags_HasTokens = 2;
    public static final int flags_MaintenanceMode = 4;
    public static final int flags_InitialisationMode = 8;
    public static final int flags_PreMaintInitMode = 16;
    public static final int flags_Uninitialised = 32;
    public static final int flags_TestingFirmware = 64;
    public static final int flags_MonitorLoader = 128;
    public static final int flags_SupportsCommandState = 65536;
    /**
     * The named bits occupy positions 0–7 and 16–17. The range mask also admits bits 18–31, which
     * are accepted but appear only in the raw number when printed.
     */
    public static final int flags_SupportsHotReset = 131072;

    /* the value of each field */

    public M_Word releasemajor;
    public M_Word releaseminor;
    public M_Word releasepatch;
    public M_Word checkintimehigh;
    public M_Word checkintimelow;
    public long flags;
    public M_Word speedindex;
    public M_Word recommendedminq;
    public M_Word recommendedmaxq;
    public M_ASCIIString hardwareserial;
    public M_ASCIIString softwaredetails;

    /* constructors */

    public M_EnquiryDataOne ()
        {
        }

    /**
     * Each nested constructor consumes its own part of the stream, so the order of these
     * statements is the wire order. A short stream throws UnmarshallNoDataLeft partway through,
     * and no object is returned.
     */
    public M_EnquiryDataOne (UnmarshallContext uctx) throws UnmarshallNoDataLeft, MarshallTypeError
        {
            releasemajor = new M_Word(uctx);
            releaseminor = new M_Word(uctx);
            releasepatch = new M_Word(uctx);
            checkintimehigh = new M_Word(uctx);
            checkintimelow = new M_Word(uctx);
            flags = uctx.pullWord();
            // ~0xffff00ffL selects bits 8–15 and 32–63. So 0x10080
            // (SupportsCommandState|MonitorLoader) passes, while 0x100 throws before the remaining
            // words and strings are read.
            if (flags < 0 || (flags & ~0xffff00ffL) !=0 )
                throw new MarshallTypeError("Field flags of M_EnquiryDataOne contains unrecognized flags");
            speedindex = new M_Word(uctx);
            recommendedminq = new M_Word(uctx);
            recommendedmaxq = new M_Word(uctx);
            hardwareserial = new M_ASCIIString(uctx);
            softwaredetails = new M_ASCIIString(uctx);
        }

   /**
    * Wraps each numeric argument in a new M_Word and stores flags unchecked. The two M_ASCIIString
    * arguments are assigned as passed, so this object shares them rather than copying them.
    */
   public M_EnquiryDataOne (
        long releasemajor,
        long releaseminor,
        long releasepatch,
        long checkintimehigh,
        long checkintimelow,
        long flags,
        long speedindex,
        long recommendedminq,
        long recommendedmaxq,
        M_ASCIIString hardwareserial,
        M_ASCIIString softwaredetails
       )
     {
        this ();
        this.releasemajor = new M_Word (releasemajor);
        this.releaseminor = new M_Word (releaseminor);
        this.releasepatch = new M_Word (releasepatch);
        this.checkintimehigh = new M_Word (checkintimehigh);
        this.checkintimelow = new M_Word (checkintimelow);
        this.flags = flags;
        this.speedindex = new M_Word (speedindex);
        this.recommendedminq = new M_Word (recommendedminq);
        this.recommendedmaxq = new M_Word (recommendedmaxq);
        this.hardwareserial = hardwareserial;
        this.softwaredetails = softwaredetails;
     }


    /* marshall */
    public void marshall (MarshallContext mctx) throws MarshallTypeError
        {
            // Fields are written in the same order the decoding constructor reads them. A null
            // field goes to its type's marshallNull, whose behaviour decides whether the write can
            // continue.
            if (releasemajor == null)
                M_Word.marshallNull(mctx);
            else
                releasemajor.marshall(mctx);
            if (releaseminor == null)
                M_Word.marshallNull(mctx);
            else
                releaseminor.marshall(mctx);
            if (releasepatch == null)
                M_Word.marshallNull(mctx);
            else
                releasepatch.marshall(mctx);
            if (checkintimehigh == null)
                M_Word.marshallNull(mctx);
            else
                checkintimehigh.marshall(mctx);
            if (checkintimelow == null)
                M_Word.marshallNull(mctx);
            else
                checkintimelow.marshall(mctx);
            // flags is checked again here because the long constructor and the public field both
            // bypass the decode test. If this throws, the five words before it have already been
            // written to mctx.
            if (flags < 0 || (flags & ~0xffff00ffL) != 0)
                throw new MarshallTypeError("Field flags of M_EnquiryDataOne contains unrecognized flags");
            mctx.stuffWord(flags);
            if (speedindex == null)
                M_Word.marshallNull(mctx);
            else
                speedindex.marshall(mctx);
            if (recommendedminq == null)
                M_Word.marshallNull(mctx);
            else
                recommendedminq.marshall(mctx);
            if (recommendedmaxq == null)
                M_Word.marshallNull(mctx);
            else
                recommendedmaxq.marshall(mctx);
            if (hardwareserial == null)
                M_ASCIIString.marshallNull(mctx);
            else
                hardwareserial.marshall(mctx);
            if (softwaredetails == null)
                M_ASCIIString.marshallNull(mctx);
            else
                softwaredetails.marshall(mctx);
        }


    /* printout */
    public void printout (PrintoutContext pctx)
        {
            // Each nested field sits between pushIndent with its label and a matching popIndent.
            // This pairing returns the indentation to where it started before the next field is
            // printed.
            pctx.pushIndent(".releasemajor");
            if (releasemajor == null)
                M_Word.printoutNull(pctx);
            else
                releasemajor.printout(pctx);
            pctx.popIndent();
            pctx.pushIndent(".releaseminor");
            if (releaseminor == null)
                M_Word.printoutNull(pctx);
            else
                releaseminor.printout(pctx);
            pctx.popIndent();
            pctx.pushIndent(".releasepatch");
            if (releasepatch == null)
                M_Word.printoutNull(pctx);
            else
                releasepatch.printout(pctx);
            pctx.popIndent();
            pctx.pushIndent(".checkintimehigh");
            if (checkintimehigh == null)
                M_Word.printoutNull(pctx);
            else
                checkintimehigh.printout(pctx);
            pctx.popIndent();
            pctx.pushIndent(".checkintimelow");
            if (checkintimelow == null)
                M_Word.printoutNull(pctx);
            else
                checkintimelow.printout(pctx);
            pctx.popIndent();
            // flags is printed inline rather than through a nested printout: the names of set
            // known bits in ascending order, then the raw number. For example, 0x10001 gives
            // Hardware SupportsCommandState followed by 65537.
            pctx.print(".flags= ");
            if ( (flags & flags_Hardware ) != 0)
                pctx.print("Hardware ");
            if ( (flags & flags_HasTokens ) != 0)
                pctx.print("HasTokens ");
            if ( (flags & flags_MaintenanceMode ) != 0)
                pctx.print("MaintenanceMode ");
            if ( (flags & flags_InitialisationMode ) != 0)
                pctx.print("InitialisationMode ");
            if ( (flags & flags_PreMaintInitMode ) != 0)
                pctx.print("PreMaintInitMode ");
            if ( (flags & flags_Uninitialised ) != 0)
                pctx.print("Uninitialised ");
            if ( (flags & flags_TestingFirmware ) != 0)
                pctx.print("TestingFirmware ");
            if ( (flags & flags_MonitorLoader ) != 0)
                pctx.print("MonitorLoader ");
            if ( (flags & flags_SupportsCommandState ) != 0)
                pctx.print("SupportsCommandState ");
            if ( (flags & flags_SupportsHotReset ) != 0)
                pctx.print("SupportsHotReset ");
            pctx.print(flags);
            pctx.println("");
            pctx.pushIndent(".speedindex");
            if (speedindex == null)
                M_Word.printoutNull(pctx);
            else
                speedindex.printout(pctx);
            pctx.popIndent();
            pctx.pushIndent(".recommendedminq");
            if (recommendedminq == null)
                M_Word.printoutNull(pctx);
            else
                recommendedminq.printout(pctx);
            pctx.popIndent();
            pctx.pushIndent(".recommendedmaxq");
            if (recommendedmaxq == null)
                M_Word.printoutNull(pctx);
            else
                recommendedmaxq.printout(pctx);
            pctx.popIndent();
            pctx.pushIndent(".hardwareserial");
            if (hardwareserial == null)
                M_ASCIIString.printoutNull(pctx);
            else
                hardwareserial.printout(pctx);
            pctx.popIndent();
            pctx.pushIndent(".softwaredetails");
            if (softwaredetails == null)
                M_ASCIIString.printoutNull(pctx);
            else
                softwaredetails.printout(pctx);
            pctx.popIndent();
        }


    /* standard methods */
    public boolean equals (Object obj)
        {
            // Equality, hashing and cloning are handed to shared MarshallContext helpers rather
            // than comparing the eleven fields here.
            return MarshallContext.equals (this, obj);
        }

    public int hashCode ()
        {
            return MarshallContext.hashCode (this);
        }

    public Object clone ()
        {
            return MarshallContext.clone (this);
        }


    /* static methods for nulls */
    public static void marshallNull (MarshallContext m) throws MarshallTypeError
        {
            // This record has no null encoding. Writing or printing an absent one throws
            // NullPointerException.
            throw new NullPointerException();
        }

    public static void printoutNull (PrintoutContext p)
        {
            throw new NullPointerException();
        }

}
