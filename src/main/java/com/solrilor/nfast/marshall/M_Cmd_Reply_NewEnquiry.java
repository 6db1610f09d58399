/*
 * Reads and writes the reply to a new enquiry. On the wire it holds a flags word, a module
 * identifier, a version tag and data specific to that version, always in that order. The version
 * selects one of six data subclasses, or none for version 0. Marshall and printout follow the same
 * choice as the constructor's switch, so all three must stay in step. Equality, hashing and
 * cloning go through MarshallContext.
 */
package com.solrilor.nfast.marshall;

public class M_Cmd_Reply_NewEnquiry extends M_Cmd_Reply implements Marshallable
{
    /**
     * Only bits 16 to 31 may be set, as both the constructor and marshall enforce. The four named
     * bits below fall within that range, at bits 16 to 19.
     */
    public long flags;
    public M_ModuleID module;
    public long version;
    public M_EnqVer_Data data;
    public static final int flags_Failed = 65536;
    public static final int flags_NotPresent = 131072;
    public static final int flags_UnprivOnly = 262144;
    public static final int flags_Offline = 524288;

    public M_Cmd_Reply_NewEnquiry()
    {
        super();
    }

    public M_Cmd_Reply_NewEnquiry(UnmarshallContext uctx) throws UnmarshallNoDataLeft, MarshallTypeError 
    {
        flags = uctx.pullWord();
        // Clearing the upper 16 bits must leave zero. For example, 0x30000 (Failed and NotPresent)
        // passes, while 0x30001 throws because bit 0 is set.
        if (!((0<=flags)&&(flags&~0xFFFF0000L)==0)) throw new MarshallTypeError("Field flags of M_Cmd_Reply_NewEnquiry contains unrecognized flags");
        module = new M_ModuleID(uctx);
        version = uctx.pullWord();
    // Versions 0 to 6 are accepted, and 7 or a negative value throws before the switch runs.
    if (!((version>=0)&&(version<7))) throw new MarshallTypeError("Field version of M_Cmd_Reply_NewEnquiry must be >= 0 and < 7");
        // Each version from 1 to 6 builds its own data subclass from the stream, while version 0
        // leaves data null.
        switch ((int)version) {
            case 0: 
                 break; 
            case 1: 
                data = new M_EnqVer_Data_One(uctx);
                 break; 
            case 2: 
                data = new M_EnqVer_Data_Two(uctx);
                 break; 
            case 3: 
                data = new M_EnqVer_Data_Three(uctx);
                 break; 
            case 4: 
                data = new M_EnqVer_Data_Four(uctx);
                 break; 
            case 5: 
                data = new M_EnqVer_Data_Five(uctx);
                 break; 
            case 6: 
                data = new M_EnqVer_Data_Six(uctx);
                 break; 
            default: throw new MarshallTypeError("Unrecognised tag " + version + " while unmarshaling variadic type"); 
        }
    }

    public M_Cmd_Reply_NewEnquiry(long flags, M_ModuleID module, long version, M_EnqVer_Data data)
    {
        this();
        this.flags = flags;
        this.module = module;
        this.version = version;
        this.data = data;
    }

    public void marshall(MarshallContext mctx) throws MarshallTypeError
    {
        marshall(mctx, -1);
    }

    public void marshall(MarshallContext mctx,int __last_tag) throws MarshallTypeError
    {
        // Only outer tag 53, or the -1 from the one-argument overload, is accepted.
        if (
            __last_tag != -1 && __last_tag != 53) {
            throw new MarshallTypeError("While marshaling variadic field M_Cmd_Reply_NewEnquiry, tag not legal value (got " + __last_tag + ")");
        }
        if (!((0<=flags)&&(flags&~0xFFFF0000L)==0)) throw new MarshallTypeError("Field flags of M_Cmd_Reply_NewEnquiry contains unrecognized flags");
        mctx.stuffWord(flags);
        // A null module is handed to M_ModuleID.marshallNull rather than rejected here.
        if (module == null) {
            M_ModuleID.marshallNull(mctx); 
        }
        else {
            module.marshall(mctx); 
        }
        // The version is checked and written before the data, matching the order in which the
        // constructor reads them.
        if (!((version>=0)&&(version<7))) throw new MarshallTypeError("Field version of M_Cmd_Reply_NewEnquiry must be >= 0 and < 7");
        mctx.stuffWord(version);
        // Version 0 must carry no data, and every other version must carry some. The data is
        // marshalled with the version as its outer tag; for example, version 3 passes tag 3 to the
        // data.
        if (
            version==0) {
            if (data != null) {
                throw new MarshallTypeError("Field " + "data" + " was expected to be null for the variadic type tag " + version);
            }
        }
        else {
            if (null == data)
                throw new MarshallTypeError("Field "+"data"+" of M_Cmd_Reply_NewEnquiry must not be null for the variadic type tag " + version);
            data.marshall(mctx, (int)version); 
        }
    }

    public void printout(PrintoutContext pctx)
    {
        pctx.print(".flags= ");
        // The name of each set bit is printed before the numeric value, so flags 0x30000 prints
        // "Failed NotPresent 196608".
        if ((flags&flags_Failed)!=0) pctx.print("Failed ");
        if ((flags&flags_NotPresent)!=0) pctx.print("NotPresent ");
        if ((flags&flags_UnprivOnly)!=0) pctx.print("UnprivOnly ");
        if ((flags&flags_Offline)!=0) pctx.print("Offline ");
        pctx.print(flags);
        pctx.println("");
        pctx.pushIndent(".module");
        if (module == null) {
            M_ModuleID.printoutNull(pctx);
        }
        else {
            module.printout(pctx);
        }
        pctx.popIndent();
        // Prints the name that M_EnqVer gives the version, followed by its number.
        pctx.println(".version= " + M_EnqVer.toString(version) + " " + version);
        pctx.pushIndent(".data");
        // Each version prints its data under a label that names the version, and version 0 prints
        // " empty".
        switch ((int)version) {
            case 0: 
                pctx.println(" empty"); break; 
            case 1: 
                 {
                    pctx.pushIndent(".one");
                    data.printout(pctx);
                    pctx.popIndent();
                }break;
            case 2: 
                 {
                    pctx.pushIndent(".two");
                    data.printout(pctx);
                    pctx.popIndent();
                }break;
            case 3: 
                 {
                    pctx.pushIndent(".three");
                    data.printout(pctx);
                    pctx.popIndent();
                }break;
            case 4: 
                 {
                    pctx.pushIndent(".four");
                    data.printout(pctx);
                    pctx.popIndent();
                }break;
            case 5: 
                 {
                    pctx.pushIndent(".five");
                    data.printout(pctx);
                    pctx.popIndent();
                }break;
            case 6: 
                 {
                    pctx.pushIndent(".six");
                    data.printout(pctx);
                    pctx.popIndent();
                }break;
        }
        pctx.popIndent();
    }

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
     * A null instance of this reply cannot be encoded or printed, because both hooks throw
     * NullPointerException.
     */
    public static void marshallNull(MarshallContext m) throws MarshallTypeError
    {
        throw new NullPointerException();
    }

    public static void printoutNull(PrintoutContext p)
    {
        throw new NullPointerException();
    }

}
