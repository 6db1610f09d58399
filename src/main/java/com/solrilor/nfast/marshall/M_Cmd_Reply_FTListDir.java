/*
 * Holds a counted list of M_HostFileDesc entries followed by a flags word whose bit 0 is named
 * Final. On the wire the count comes first, then each entry, then the flags, and the decoding
 * constructor reads them in exactly that order. Encoding treats a null array as an empty list but
 * refuses a null entry inside the array. Flags may use bit 0 and bits 16 to 31.
 */
package com.solrilor.nfast.marshall;

public class M_Cmd_Reply_FTListDir extends M_Cmd_Reply implements Marshallable {
 /**
  * Bit value that printout tests to print "Final".
  */
 public static final int flags_Final=1;

 public M_HostFileDesc[] files;
 public long flags;

 public M_Cmd_Reply_FTListDir () {
 }

 public M_Cmd_Reply_FTListDir (UnmarshallContext uctx) throws UnmarshallNoDataLeft, MarshallTypeError {
  long __n = uctx.pullWord();
  // The count arrives as a long and must fit an int index, so -1 or anything above
  // Integer.MAX_VALUE is refused before any entry is read.
  if (__n < 0 || __n > Integer.MAX_VALUE) throw new MarshallTypeError("Field files of M_Cmd_Reply_FTListDir has invalid length");
  int __l = (int)__n;
  // Capacity is capped at 16, so a large claimed count reserves no memory up front, and the list
  // grows only as entries actually decode.
  java.util.ArrayList<M_HostFileDesc> __v = new java.util.ArrayList<M_HostFileDesc>(Math.min(__l, 16));
  for(int __i=0;__i<__l;__i++){
   __v.add(new M_HostFileDesc(uctx));
  }
  // Produces an array sized to the entries read, which equals the count once the loop completes.
  files = __v.toArray(new M_HostFileDesc[__v.size()]);
  flags = uctx.pullWord();
  // For 0x10001 the masked value is 0 and the word is kept; for 0x2 it stays 2 and the constructor
  // throws.
  if (!(flags>=0 && (flags&~0xffff0001L)==0)) throw new MarshallTypeError("Field flags of M_Cmd_Reply_FTListDir contains unrecognized flags");
 }

 public M_Cmd_Reply_FTListDir (M_HostFileDesc[] files, long flags) {
  this();
  this.files=files;
  this.flags=flags;
 }

 public void marshall (MarshallContext mctx) throws MarshallTypeError {
  marshall(mctx,-1);
 }

 public void marshall (MarshallContext mctx, int __last_tag) throws MarshallTypeError {
  // Only -1 from the one-argument form or tag 160 passes.
  if (!(__last_tag==-1 || __last_tag==160)) throw new MarshallTypeError("While marshaling variadic field M_Cmd_Reply_FTListDir, tag not legal value (got "+__last_tag+")");
  // A null array is written as count 0, so it decodes back as an empty array, not as null.
  int __l = files==null ? 0 : files.length;
  mctx.stuffWord(__l);
  for(int __i=0;__i<__l;__i++){
   // When a null member throws, the count and every entry before index __i have already been
   // written.
   if(null==files[__i]) throw new MarshallTypeError("Member " + __i + " of field files of M_Cmd_Reply_FTListDir must not be null");
   files[__i].marshall(mctx);
  }
  // Checked only after all entries are written, so a bad flags value fails late.
  if(!(flags>=0 && (flags&~0xffff0001L)==0)) throw new MarshallTypeError("Field flags of M_Cmd_Reply_FTListDir contains unrecognized flags");
  mctx.stuffWord(flags);
 }

 public void printout (PrintoutContext pctx) {
  // Printing applies the same null-as-empty rule to the count line.
  int __l = files==null ? 0 : files.length;pctx.println(".n_files= " + __l);
  for(int __i=0;__i<__l;__i++){
   pctx.pushIndent(".files[" + __i + "]"); files[__i].printout(pctx); pctx.popIndent();
  }
  pctx.print(".flags= ");
  // Names the set bit before the raw number, so flags 0x10001 prints as "Final 65537".
  if((flags & 0x1)!=0)pctx.print("Final ");
  pctx.print(flags);pctx.println("");
 }

 public boolean equals(Object obj) {
   return MarshallContext.equals(this, obj);
	}

 public int hashCode() {
   return MarshallContext.hashCode(this);
	}

 public Object clone() {
   return MarshallContext.clone(this);
	}

	public static void marshallNull(MarshallContext m)
		throws MarshallTypeError
	{
		throw new NullPointerException();
	}

	public static void printoutNull(PrintoutContext p)
	{
		throw new NullPointerException();
	}
}
