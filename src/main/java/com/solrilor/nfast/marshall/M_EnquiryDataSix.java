package com.solrilor.nfast.marshall;

/**
 * Versioned reply data. Later field groups are optional, and v counts how many are present.
 */
public class M_EnquiryDataSix implements Marshallable {
   public int v;

   public M_ImpathKXGroupSelection supportedgroups;
   public M_FeatureInfo features;
   public M_Word vsn;
   public long flags;
   public M_EnquiryRMData rmdata;
   public M_Word impathport;
   public M_Word maxnumclients;
   public M_KeyHash kneti;
   public M_Word reclongqueue;
   public long seemachtype;
   public M_SupportedKMLTypes kmltypes;
   public M_Word usedkxgroup;
   public M_Word supportednsopermsmodes;
   public M_Word supportedinitmodes;
   public long activensopermsmodes;
   public long activeinitmodes;
   public M_Word impathportv6;

   public static final int flags_rmdata = 1;
   public static final int flags_kneti = 65536;
   public static final int flags_SerialConsoleAvailable = 131072;
   public static final int activensopermsmodes_FIPS140Level3 = 1;
   public static final int activensopermsmodes_AlwaysUseStrongPrimes = 2;
   public static final int activensopermsmodes_DisablePKCS1Padding = 4;
   public static final int activensopermsmodes_FIPSLevel3Enforcedv2 = 8;
   public static final int activensopermsmodes_CommonCriteriaCMTSRestrictions = 16;
   public static final int activensopermsmodes_StrictSP80056Ar3 = 32;
   public static final int activeinitmodes_AuditLogging = 1;
   public static final int activeinitmodes_UseFIPSApprovedInternalMechanisms = 2;

   public M_EnquiryDataSix() { }

   public M_EnquiryDataSix(UnmarshallContext uctx) throws UnmarshallNoDataLeft,MarshallTypeError
   {
      // The leading word is the byte length of the body that follows. end marks where the body
      // stops, whatever this class understands of it.
      int len = (int)uctx.pullWord();
      int end = len + uctx.getPos();
      supportedgroups = new M_ImpathKXGroupSelection(uctx);
      // Each nested test reads the next field group only if bytes remain before end. v records how
      // many groups were present, from 0 to 8, so a shorter body from an older peer still parses.
      if(uctx.getPos()<end) {
         v = 1;
         features = new M_FeatureInfo(uctx);
         if(uctx.getPos()<end) {
            v = 2;
            vsn = new M_Word(uctx);
            if(uctx.getPos()<end) {
               v = 3;
               flags = uctx.pullWord();
               // Only bits 0 and 16 through 31 are allowed in flags. A value with bits 1 through
               // 15 set, for example 2, is rejected.
               if(flags<0 || (flags & ~0xffff0001L) != 0) throw new MarshallTypeError("Field flags of M_EnquiryDataSix contains unrecognized flags");
               // rmdata is on the wire only when bit 0 is set, so the flag controls whether the
               // field is read.
               if((flags & 1)!=0) rmdata = new M_EnquiryRMData(uctx);
               if(uctx.getPos()<end) {
                  v = 4;
                  impathport = new M_Word(uctx);
                  maxnumclients = new M_Word(uctx);
                  // kneti follows maxnumclients only when bit 16 of flags is set.
                  if((flags & 65536)!=0) kneti = new M_KeyHash(uctx);
                  if(uctx.getPos()<end) {
                     v = 5;
                     reclongqueue = new M_Word(uctx);
                     seemachtype = uctx.pullWord();
                     // seemachtype must be in the range 0 to 5. 6 or higher is rejected.
                     if(seemachtype<0 || seemachtype>=6) throw new MarshallTypeError("Field seemachtype of M_EnquiryDataSix must be >= 0 and < 6");
                     if(uctx.getPos()<end) {
                        v = 6;
                        kmltypes = new M_SupportedKMLTypes(uctx);
                        usedkxgroup = new M_Word(uctx);
                        if(uctx.getPos()<end) {
                           v = 7;
                           supportednsopermsmodes = new M_Word(uctx);
                           supportedinitmodes = new M_Word(uctx);
                           activensopermsmodes = uctx.pullWord();
                           // Only bits 0 through 5 and 16 through 31 are allowed here. Example:
                           // 0x40 is rejected.
                           if(activensopermsmodes<0 || (activensopermsmodes & ~0xffff003fL) != 0) throw new MarshallTypeError("Field activensopermsmodes of M_EnquiryDataSix contains unrecognized flags");
                           activeinitmodes = uctx.pullWord();
                           // Only bits 0, 1 and 16 through 31 are allowed here.
                           if(activeinitmodes<0 || (activeinitmodes & ~0xffff0003L) != 0) throw new MarshallTypeError("Field activeinitmodes of M_EnquiryDataSix contains unrecognized flags");
                           if(uctx.getPos()<end) {
                              v = 8;
                              impathportv6 = new M_Word(uctx);
                           }
                        }
                     }
                  }
               }
            }
         }
      }
      // Jumps to end even when the body holds fields beyond v 8, so later data is skipped and not
      // misread. Padding to a 4-byte boundary comes after.
      uctx.setPos(end);
      uctx.skipPad(end);
   }

/*DOC
    Enquiry call success return structure for EnquiryCode Six
*/

   public M_EnquiryDataSix(
      M_ImpathKXGroupSelection supportedgroups /*DOC
         non-zero bitmask with bit k set
          if and only if impath key exchange group k supported
      */
   )
   {
      // Each constructor chains to the one with one fewer group and then raises v. The longest
      // argument list yields v 8 and sets every field up to impathportv6.
      this();
      v = 0;
      this.supportedgroups = supportedgroups;
   }

   public M_EnquiryDataSix(
      M_ImpathKXGroupSelection supportedgroups /*DOC
         non-zero bitmask with bit k set
          if and only if impath key exchange group k supported
      */,
      M_FeatureInfo features /*DOC
         HSM specific feature bitmask
      */
   )
   {
      this(supportedgroups);
      v = 1;
      this.features = features;
   }

   public M_EnquiryDataSix(
      M_ImpathKXGroupSelection supportedgroups /*DOC
         non-zero bitmask with bit k set
          if and only if impath key exchange group k supported
      */,
      M_FeatureInfo features /*DOC
         HSM specific feature bitmask
      */,
      long vsn /*DOC
         Version number: initially magic +1
          ((uint32)'0'<<24)
      */
   )
   {
      this(supportedgroups, features);
      v = 2;
      this.vsn = new M_Word(vsn);
   }

   public M_EnquiryDataSix(
      M_ImpathKXGroupSelection supportedgroups /*DOC
         non-zero bitmask with bit k set
          if and only if impath key exchange group k supported
      */,
      M_FeatureInfo features /*DOC
         HSM specific feature bitmask
      */,
      long vsn /*DOC
         Version number: initially magic +1
          ((uint32)'0'<<24)
      */,
      long flags /*DOC
         Flag bitmask
      */
   )
   {
      this(supportedgroups, features, vsn);
      v = 3;
      // No constructor validates flags or seemachtype. Bad values surface only at marshall, which
      // throws MarshallTypeError.
      this.flags = flags;
   }

   public M_EnquiryDataSix(
      M_ImpathKXGroupSelection supportedgroups /*DOC
         non-zero bitmask with bit k set
          if and only if impath key exchange group k supported
      */,
      M_FeatureInfo features /*DOC
         HSM specific feature bitmask
      */,
      long vsn /*DOC
         Version number: initially magic +1
          ((uint32)'0'<<24)
      */,
      long flags /*DOC
         Flag bitmask
      */,
      long impathport /*DOC
         Port number for server-side of Impath
      */,
      long maxnumclients /*DOC
         Maximum number of clients supported
      */
   )
   {
      this(supportedgroups, features, vsn, flags);
      v = 4;
      this.impathport = new M_Word(impathport);
      this.maxnumclients = new M_Word(maxnumclients);
   }

   public M_EnquiryDataSix(
      M_ImpathKXGroupSelection supportedgroups /*DOC
         non-zero bitmask with bit k set
          if and only if impath key exchange group k supported
      */,
      M_FeatureInfo features /*DOC
         HSM specific feature bitmask
      */,
      long vsn /*DOC
         Version number: initially magic +1
          ((uint32)'0'<<24)
      */,
      long flags /*DOC
         Flag bitmask
      */,
      long impathport /*DOC
         Port number for server-side of Impath
      */,
      long maxnumclients /*DOC
         Maximum number of clients supported
      */,
      long reclongqueue /*DOC
         Length of receive queue
      */,
      long seemachtype /*DOC
         Type of code required for update
      */
   )
   {
      this(supportedgroups, features, vsn, flags, impathport, maxnumclients);
      v = 5;
      this.reclongqueue = new M_Word(reclongqueue);
      this.seemachtype = seemachtype;
   }

   public M_EnquiryDataSix(
      M_ImpathKXGroupSelection supportedgroups /*DOC
         non-zero bitmask with bit k set
          if and only if impath key exchange group k supported
      */,
      M_FeatureInfo features /*DOC
         HSM specific feature bitmask
      */,
      long vsn /*DOC
         Version number: initially magic +1
          ((uint32)'0'<<24)
      */,
      long flags /*DOC
         Flag bitmask
      */,
      long impathport /*DOC
         Port number for server-side of Impath
      */,
      long maxnumclients /*DOC
         Maximum number of clients supported
      */,
      long reclongqueue /*DOC
         Length of receive queue
      */,
      long seemachtype /*DOC
         Type of code required for update
      */,
      M_SupportedKMLTypes kmltypes /*DOC
         KML types supported by this HSM
      */,
      long usedkxgroup /*DOC
         impath key exchange group being used if flags.kneti is set
          or 0 if kneti is unset.
      */
   )
   {
      this(supportedgroups, features, vsn, flags, impathport, maxnumclients, reclongqueue, seemachtype);
      v = 6;
      this.kmltypes = kmltypes;
      this.usedkxgroup = new M_Word(usedkxgroup);
   }

   public M_EnquiryDataSix(
      M_ImpathKXGroupSelection supportedgroups /*DOC
         non-zero bitmask with bit k set
          if and only if impath key exchange group k supported
      */,
      M_FeatureInfo features /*DOC
         HSM specific feature bitmask
      */,
      long vsn /*DOC
         Version number: initially magic +1
          ((uint32)'0'<<24)
      */,
      long flags /*DOC
         Flag bitmask
      */,
      long impathport /*DOC
         Port number for server-side of Impath
      */,
      long maxnumclients /*DOC
         Maximum number of clients supported
      */,
      long reclongqueue /*DOC
         Length of receive queue
      */,
      long seemachtype /*DOC
         Type of code required for update
      */,
      M_SupportedKMLTypes kmltypes /*DOC
         KML types supported by this HSM
      */,
      long usedkxgroup /*DOC
         impath key exchange group being used if flags.kneti is set
          or 0 if kneti is unset.
      */,
      long supportednsopermsmodes /*DOC
         Supported NSO perms modes.  See initactiveconvar.
      */,
      long supportedinitmodes /*DOC
         Supported INIT modes.  See initactiveconvar.
      */,
      long activensopermsmodes /*DOC
         Active NSO perms modes.  See initactiveconvar.
      */,
      long activeinitmodes /*DOC
         Active INIT modes.  See initactiveconvar.
      */
   )
   {
      this(supportedgroups, features, vsn, flags, impathport, maxnumclients, reclongqueue, seemachtype, kmltypes, usedkxgroup);
      v = 7;
      this.supportednsopermsmodes = new M_Word(supportednsopermsmodes);
      this.supportedinitmodes = new M_Word(supportedinitmodes);
      this.activensopermsmodes = activensopermsmodes;
      this.activeinitmodes = activeinitmodes;
   }

   public M_EnquiryDataSix(
      M_ImpathKXGroupSelection supportedgroups /*DOC
         non-zero bitmask with bit k set
          if and only if impath key exchange group k supported
      */,
      M_FeatureInfo features /*DOC
         HSM specific feature bitmask
      */,
      long vsn /*DOC
         Version number: initially magic +1
          ((uint32)'0'<<24)
      */,
      long flags /*DOC
         Flag bitmask
      */,
      long impathport /*DOC
         Port number for server-side of Impath
      */,
      long maxnumclients /*DOC
         Maximum number of clients supported
      */,
      long reclongqueue /*DOC
         Length of receive queue
      */,
      long seemachtype /*DOC
         Type of code required for update
      */,
      M_SupportedKMLTypes kmltypes /*DOC
         KML types supported by this HSM
      */,
      long usedkxgroup /*DOC
         impath key exchange group being used if flags.kneti is set
          or 0 if kneti is unset.
      */,
      long supportednsopermsmodes /*DOC
         Supported NSO perms modes.  See initactiveconvar.
      */,
      long supportedinitmodes /*DOC
         Supported INIT modes.  See initactiveconvar.
      */,
      long activensopermsmodes /*DOC
         Active NSO perms modes.  See initactiveconvar.
      */,
      long activeinitmodes /*DOC
         Active INIT modes.  See initactiveconvar.
      */,
      long impathportv6 /*DOC
         Port number for server-side of Impath for the IPv6 address
          family.  If 0, need to trigger creation through a Transact
          afterwards.
      */
   )
   {
      this(supportedgroups, features, vsn, flags, impathport, maxnumclients, reclongqueue, seemachtype, kmltypes, usedkxgroup, supportednsopermsmodes, supportedinitmodes, activensopermsmodes, activeinitmodes);
      v = 8;
      this.impathportv6 = new M_Word(impathportv6);
   }

   public M_EnquiryDataSix set_rmdata(M_EnquiryRMData x)
       /*DOC Flag bitmask (bits 0, 16 and 17 defined; others set to zero)
    bit 0: set if remote management support present
 bit 16: set if impath key exchange support present
 bit 17: set if terminal serial console available
  */
   {
      rmdata = x;
      // Setting rmdata lifts v to at least 3, so flags is marshalled. The bit is set or cleared to
      // match whether x is null, keeping the field and flag consistent.
      if(v<3) v = 3;
      if(x==null)
         flags &= ~1L;
      else
         flags |= 1L;
      return this;
   }

   public M_EnquiryDataSix set_kneti(M_KeyHash x)
       /*DOC Flag bitmask (bits 0, 16 and 17 defined; others set to zero)
    bit 0: set if remote management support present
 bit 16: set if impath key exchange support present
 bit 17: set if terminal serial console available
  */
   {
      kneti = x;
      // kneti lives in group 4, so v is raised to at least 4. Bit 16 tracks whether x is null.
      if(v<4) v = 4;
      if(x==null)
         flags &= ~65536L;
      else
         flags |= 65536L;
      return this;
   }

   public void marshall(MarshallContext mctx) throws MarshallTypeError
   {
      int start = mctx.getPos();
      {
         // A placeholder for the length word, overwritten once the body's size is known.
         mctx.stuffWord(0);
         if(null==supportedgroups) throw new MarshallTypeError("Field supportedgroups of M_EnquiryDataSix must not be null");
         supportedgroups.marshall(mctx);
      }
      if(v<1) {
         // len excludes the 4-byte length word itself. The body is padded up to a multiple of 4.
         // Example: a 10-byte body is followed by 2 pad bytes.
         int len = mctx.getPos() - start - 4; mctx.pushWordAtPos(len, start); if(0!=(len&3)) mctx.pad(4-(len&3)); return;
      }
      {
         if(null==features) throw new MarshallTypeError("Field features of M_EnquiryDataSix must not be null");
         features.marshall(mctx);
      }
      if(v<2) {
         int len = mctx.getPos() - start - 4; mctx.pushWordAtPos(len, start); if(0!=(len&3)) mctx.pad(4-(len&3)); return;
      }
      {
         // A null M_Word is handed to M_Word.marshallNull rather than rejected here. Only
         // supportedgroups, features and kmltypes throw MarshallTypeError when null.
         if(vsn==null) M_Word.marshallNull(mctx)
         ; else vsn.marshall(mctx);
      }
      if(v<3) {
         int len = mctx.getPos() - start - 4; mctx.pushWordAtPos(len, start); if(0!=(len&3)) mctx.pad(4-(len&3)); return;
      }
      {
         if(flags<0 || (flags & ~0xffff0001L) != 0) throw new MarshallTypeError("Field flags of M_EnquiryDataSix contains unrecognized flags");
         mctx.stuffWord(flags);
         // This call fails if bit 0 is set while rmdata is null. set_rmdata keeps the two in step,
         // but a direct field write may not.
         if((flags & 1)!=0) rmdata.marshall(mctx);
      }
      if(v<4) {
         int len = mctx.getPos() - start - 4; mctx.pushWordAtPos(len, start); if(0!=(len&3)) mctx.pad(4-(len&3)); return;
      }
      {
         if(impathport==null) M_Word.marshallNull(mctx)
         ; else impathport.marshall(mctx);
         if(maxnumclients==null) M_Word.marshallNull(mctx)
         ; else maxnumclients.marshall(mctx);
         // This call fails if bit 16 is set while kneti is null.
         if((flags & 65536)!=0) kneti.marshall(mctx);
      }
      if(v<5) {
         int len = mctx.getPos() - start - 4; mctx.pushWordAtPos(len, start); if(0!=(len&3)) mctx.pad(4-(len&3)); return;
      }
      {
         if(reclongqueue==null) M_Word.marshallNull(mctx)
         ; else reclongqueue.marshall(mctx);
         if(seemachtype<0 || seemachtype>=6) throw new MarshallTypeError("Field seemachtype of M_EnquiryDataSix must be >= 0 and < 6");
         mctx.stuffWord(seemachtype);
      }
      if(v<6) {
         int len = mctx.getPos() - start - 4; mctx.pushWordAtPos(len, start); if(0!=(len&3)) mctx.pad(4-(len&3)); return;
      }
      {
         if(null==kmltypes) throw new MarshallTypeError("Field kmltypes of M_EnquiryDataSix must not be null");
         kmltypes.marshall(mctx);
         if(usedkxgroup==null) M_Word.marshallNull(mctx)
         ; else usedkxgroup.marshall(mctx);
      }
      if(v<7) {
         int len = mctx.getPos() - start - 4; mctx.pushWordAtPos(len, start); if(0!=(len&3)) mctx.pad(4-(len&3)); return;
      }
      {
         if(supportednsopermsmodes==null) M_Word.marshallNull(mctx)
         ; else supportednsopermsmodes.marshall(mctx);
         if(supportedinitmodes==null) M_Word.marshallNull(mctx)
         ; else supportedinitmodes.marshall(mctx);
         if(activensopermsmodes<0 || (activensopermsmodes & ~0xffff003fL) != 0) throw new MarshallTypeError("Field activensopermsmodes of M_EnquiryDataSix contains unrecognized flags");
         mctx.stuffWord(activensopermsmodes);
         if(activeinitmodes<0 || (activeinitmodes & ~0xffff0003L) != 0) throw new MarshallTypeError("Field activeinitmodes of M_EnquiryDataSix contains unrecognized flags");
         mctx.stuffWord(activeinitmodes);
      }
      if(v<8) {
         int len = mctx.getPos() - start - 4; mctx.pushWordAtPos(len, start); if(0!=(len&3)) mctx.pad(4-(len&3)); return;
      }
      {
         if(impathportv6==null) M_Word.marshallNull(mctx)
         ; else impathportv6.marshall(mctx);
      }
      {
         int len = mctx.getPos() - start - 4; mctx.pushWordAtPos(len, start); if(0!=(len&3)) mctx.pad(4-(len&3)); return;
      }
   }

   public void printout(PrintoutContext pctx)
   {
      // The printout stops at the same v thresholds as marshall, so only the groups present are
      // shown.
      pctx.print(".v= "); pctx.print(v); pctx.println("");
      pctx.pushIndent(".supportedgroups");
      supportedgroups.printout(pctx);
      pctx.popIndent();
      if(v<1) return;
      pctx.pushIndent(".features");
      features.printout(pctx);
      pctx.popIndent();
      if(v<2) return;
      pctx.pushIndent(".vsn");
      if(vsn==null) M_Word.printoutNull(pctx)
      ; else vsn.printout(pctx);
      pctx.popIndent();
      if(v<3) return;
      pctx.print(".flags= ");
      // Known flag names are printed before the raw numeric value, and the value is printed in
      // full even if it has unknown bits.
      if((flags & 1)!=0) pctx.print("rmdata ");
      if((flags & 65536)!=0) pctx.print("kneti ");
      if((flags & 131072)!=0) pctx.print("SerialConsoleAvailable ");
      pctx.print(flags);
      pctx.println("");
      if((flags & 1)!=0) {
         pctx.pushIndent(".rmdata");
         rmdata.printout(pctx);
         pctx.popIndent();
      }
      if(v<4) return;
      pctx.pushIndent(".impathport");
      if(impathport==null) M_Word.printoutNull(pctx)
      ; else impathport.printout(pctx);
      pctx.popIndent();
      pctx.pushIndent(".maxnumclients");
      if(maxnumclients==null) M_Word.printoutNull(pctx)
      ; else maxnumclients.printout(pctx);
      pctx.popIndent();
      if((flags & 65536)!=0) {
         pctx.pushIndent(".kneti");
         kneti.printout(pctx);
         pctx.popIndent();
      }
      if(v<5) return;
      pctx.pushIndent(".reclongqueue");
      if(reclongqueue==null) M_Word.printoutNull(pctx)
      ; else reclongqueue.printout(pctx);
      pctx.popIndent();
      // The name comes from M_SEEMachineType, followed by the raw number.
      pctx.println(".seemachtype= "+M_SEEMachineType.toString(seemachtype)+" "+seemachtype);
      if(v<6) return;
      pctx.pushIndent(".kmltypes");
      kmltypes.printout(pctx);
      pctx.popIndent();
      pctx.pushIndent(".usedkxgroup");
      if(usedkxgroup==null) M_Word.printoutNull(pctx)
      ; else usedkxgroup.printout(pctx);
      pctx.popIndent();
      if(v<7) return;
      pctx.pushIndent(".supportednsopermsmodes");
      if(supportednsopermsmodes==null) M_Word.printoutNull(pctx)
      ; else supportednsopermsmodes.printout(pctx);
      pctx.popIndent();
      pctx.pushIndent(".supportedinitmodes");
      if(supportedinitmodes==null) M_Word.printoutNull(pctx)
      ; else supportedinitmodes.printout(pctx);
      pctx.popIndent();
      pctx.print(".activensopermsmodes= ");
      if((activensopermsmodes & 1)!=0) pctx.print("FIPS140Level3 ");
      if((activensopermsmodes & 2)!=0) pctx.print("AlwaysUseStrongPrimes ");
      if((activensopermsmodes & 4)!=0) pctx.print("DisablePKCS1Padding ");
      if((activensopermsmodes & 8)!=0) pctx.print("FIPSLevel3Enforcedv2 ");
      if((activensopermsmodes & 16)!=0) pctx.print("CommonCriteriaCMTSRestrictions ");
      if((activensopermsmodes & 32)!=0) pctx.print("StrictSP80056Ar3 ");
      pctx.print(activensopermsmodes);
      pctx.println("");
      pctx.print(".activeinitmodes= ");
      if((activeinitmodes & 1)!=0) pctx.print("AuditLogging ");
      if((activeinitmodes & 2)!=0) pctx.print("UseFIPSApprovedInternalMechanisms ");
      pctx.print(activeinitmodes);
      pctx.println("");
      if(v<8) return;
      pctx.pushIndent(".impathportv6");
      if(impathportv6==null) M_Word.printoutNull(pctx)
      ; else impathportv6.printout(pctx);
      pctx.popIndent();
   }

   public boolean equals(Object obj) { return MarshallContext.equals(this, obj); }
   public int hashCode() { return MarshallContext.hashCode(this); }
   public Object clone() { return MarshallContext.clone(this); }
   public static void marshallNull(MarshallContext m) throws MarshallTypeError { throw new NullPointerException(); }
   public static void printoutNull(PrintoutContext p) { throw new NullPointerException(); }
}


/*
   Local Variables:
   mode: java
   End:
*/
