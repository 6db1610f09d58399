/*
 * Holds a key hash, a key-data block and a mechanism number, and reads or writes them in that
 * fixed order through the marshalling contexts. Reading and writing both require mech_i to lie in
 * 0..232. A value set through the field-wise constructor is therefore checked only when it is
 * written.
 */
package com.solrilor.nfast.marshall;

public class M_ModuleAttribTag_Value_KML extends M_ModuleAttribTag_Value implements Marshallable
{
    public M_KeyHash hkml;
    public M_KeyData kmlpub;
    public long mech_i;

public M_ModuleAttribTag_Value_KML()
{
         	}

public M_ModuleAttribTag_Value_KML(UnmarshallContext uctx) throws UnmarshallNoDataLeft,MarshallTypeError
{
    hkml = new M_KeyHash(uctx) ;
  kmlpub = new M_KeyData(uctx) ;
  mech_i = uctx.pullWord();
// pullWord yields a long, so a word of 233 or more is rejected here, before the object is used.
if (mech_i < 0 || mech_i >= 233 )
        throw new MarshallTypeError
        ("Field mech_i of M_ModuleAttribTag_Value_KML must be >= 0 and < 233");
}

public M_ModuleAttribTag_Value_KML(M_KeyHash a_hkml, M_KeyData a_kmlpub, long a_mech_i)
{
    // The fields are stored as given, with no checks; null and range rules are enforced only by
    // marshall.
    this();
    hkml=a_hkml;
 kmlpub=a_kmlpub;
 mech_i=a_mech_i;
}

public void marshall(MarshallContext mctx) throws MarshallTypeError
{
    marshall(mctx,-1);
}

public void marshall(MarshallContext mctx, int __last_tag) throws MarshallTypeError
{
    // Only -1 (a direct call through the one-argument overload) or tag 3 of the enclosing variadic
    // field may select this variant; any other tag throws before anything is written.
    switch(__last_tag)
       { case -1:   break; case 3: break;
        default: throw new MarshallTypeError
        ("While marshaling variadic field M_ModuleAttribTag_Value_KML, tag not legal value (got "+__last_tag+")"); }

if (null==hkml)
        throw new MarshallTypeError
            ("Field hkml of M_ModuleAttribTag_Value_KML must not be null");
    hkml.marshall(mctx);
if (null==kmlpub)
        throw new MarshallTypeError
            ("Field kmlpub of M_ModuleAttribTag_Value_KML must not be null");
    kmlpub.marshall(mctx);
if (mech_i < 0 || mech_i >= 233 )
        throw new MarshallTypeError
        ("Field mech_i of M_ModuleAttribTag_Value_KML must be >= 0 and < 233");
    mctx.stuffWord(mech_i);
}

public void printout(PrintoutContext pctx)
{
pctx.pushIndent(".hkml");
hkml.printout(pctx);
pctx.popIndent();
pctx.pushIndent(".kmlpub");
kmlpub.printout(pctx);
pctx.popIndent();
// Prints the mechanism name from M_Mech, then its raw number; printout has no null checks, so it
// expects hkml and kmlpub to be set, as marshall requires.
pctx.println(".mech_i= "+M_Mech.toString(mech_i)+" "+mech_i);

}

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
