/*
 * Wraps a word of permission bits, checking on both read and write that nothing is set above the
 * low 32 bits, and prints the set bits by name followed by the raw number. Each named constant
 * holds one bit, from 0x1 to 0x40000. Bits from 0x80000 to 0x80000000 pass the check but have no
 * name, so printout shows them only inside the numeric total.
 */
package com.solrilor.nfast.marshall;

public class  M_NSOPerms implements Marshallable
{
    public long ops;

public M_NSOPerms()
{
         	}

public M_NSOPerms(UnmarshallContext uctx) throws UnmarshallNoDataLeft,MarshallTypeError
{
    ops=uctx.pullWord();
    // The mask works out to 0xFFFFFFFF00000000, so for example ops 0x100000000 fails while
    // 0xFFFFFFFF passes; negatives are rejected both by the sign test and by their top bit, which
    // lies in the mask.
    if (ops < 0 || (ops&((long)0x00000000L-1-0x00000000FFFFFFFFL))!=0)
        throw new MarshallTypeError
            ("Field ops of M_NSOPerms contains unrecognized flags");
}

public M_NSOPerms(long a_ops)
{
this();
                        // A value built this way is not checked here; it is validated only when
                        // marshall runs.
                        ops = a_ops;
}

public void marshall(MarshallContext mctx) throws MarshallTypeError 
{
    if (ops < 0 || (ops&((long)0x00000000L-1-0x00000000FFFFFFFFL))!=0)
        throw new MarshallTypeError
            ("Field ops of M_NSOPerms contains unrecognized flags");
    mctx.stuffWord(ops);
}

public void printout(PrintoutContext pctx)
{
// Names appear in ascending bit order, each followed by a space, before the number; for example,
// ops 3 prints .ops= LoadLogicalToken ReadFile 3.
pctx.print(".ops= ");
if ((ops & 0x00000001L)!= 0) pctx.print("LoadLogicalToken ");
if ((ops & 0x00000002L)!= 0) pctx.print("ReadFile ");
if ((ops & 0x00000004L)!= 0) pctx.print("WriteShare ");
if ((ops & 0x00000008L)!= 0) pctx.print("WriteFile ");
if ((ops & 0x00000010L)!= 0) pctx.print("EraseShare ");
if ((ops & 0x00000020L)!= 0) pctx.print("EraseFile ");
if ((ops & 0x00000040L)!= 0) pctx.print("FormatToken ");
if ((ops & 0x00000080L)!= 0) pctx.print("SetKM ");
if ((ops & 0x00000100L)!= 0) pctx.print("RemoveKM ");
if ((ops & 0x00000200L)!= 0) pctx.print("GenerateLogToken ");
if ((ops & 0x00000400L)!= 0) pctx.print("ChangeSharePIN ");
if ((ops & 0x00000800L)!= 0) pctx.print("OriginateKey ");
if ((ops & 0x00001000L)!= 0) pctx.print("NVMemAlloc ");
if ((ops & 0x00002000L)!= 0) pctx.print("NVMemFree ");
if ((ops & 0x00004000L)!= 0) pctx.print("GetRTC ");
if ((ops & 0x00008000L)!= 0) pctx.print("SetRTC ");
if ((ops & 0x00010000L)!= 0) pctx.print("DebugSEEWorld ");
if ((ops & 0x00020000L)!= 0) pctx.print("SendShare ");
if ((ops & 0x00040000L)!= 0) pctx.print("ForeignTokenOpen ");
pctx.print(ops);
pctx.println("");
}

 /**
  * These int constants match the bits tested in printout. Combine them with | to build ops, which
  * takes them widened to long.
  */
 public static final int ops_LoadLogicalToken = 0x00000001;
 public static final int ops_ReadFile = 0x00000002;
 public static final int ops_WriteShare = 0x00000004;
 public static final int ops_WriteFile = 0x00000008;
 public static final int ops_EraseShare = 0x00000010;
 public static final int ops_EraseFile = 0x00000020;
 public static final int ops_FormatToken = 0x00000040;
 public static final int ops_SetKM = 0x00000080;
 public static final int ops_RemoveKM = 0x00000100;
 public static final int ops_GenerateLogToken = 0x00000200;
 public static final int ops_ChangeSharePIN = 0x00000400;
 public static final int ops_OriginateKey = 0x00000800;
 public static final int ops_NVMemAlloc = 0x00001000;
 public static final int ops_NVMemFree = 0x00002000;
 public static final int ops_GetRTC = 0x00004000;
 public static final int ops_SetRTC = 0x00008000;
 public static final int ops_DebugSEEWorld = 0x00010000;
 public static final int ops_SendShare = 0x00020000;
 public static final int ops_ForeignTokenOpen = 0x00040000;

public boolean equals(Object obj) { return MarshallContext.equals(this,obj); }
public int hashCode() { return MarshallContext.hashCode(this); }
public Object clone() { return MarshallContext.clone(this); }

public static void marshallNull(MarshallContext m) throws MarshallTypeError
{
    throw new NullPointerException();
}

public static void printoutNull(PrintoutContext p)
{
    throw new NullPointerException();
}
}
