/*
 * Represents a module type as a checked integer code, with named constants and two lookups that
 * convert between codes and names. Both constructors that take a value run check, so a stored
 * value lies in 0..1001. The no-argument constructor leaves the value at 0, which toString names
 * None. Gaps between the constants, such as 1, 3 or 15, still pass the check and print as ???.
 */
package com.solrilor.nfast.marshall;

public class  M_ModuleType implements Marshallable
{
    /* types of module */
    public static final int None = 0;
    public static final int Clyde = 2;
    public static final int Chili = 4;
    public static final int Ariel = 5;
    public static final int Persil = 6;
    public static final int Dorris = 7;
    public static final int Morris = 8;
    public static final int SeaBird = 9;
    public static final int Cosmo = 10;
    public static final int Zowie = 11;
    public static final int Sawshark = 12;
    public static final int Emulator = 13;
    public static final int Ultra = 14;
    public static final int Unknown = 999;
    public static final int PoolModule = 1001;
    public static final int LIMIT = PoolModule + 1;

    int value;
    private static void check(long e) throws MarshallTypeError
    {
        // The bound 1002 equals LIMIT. Checking the long before the (int) cast stops a large word
        // from truncating into an in-range code.
        if (!(e >= 0 && e < 1002))
            throw new MarshallTypeError
             ("M_ModuleType must be >= 0 and < 1002");
    }
    public M_ModuleType(long e) throws MarshallTypeError
    { check(e) ; value = (int)e; }
    public M_ModuleType()
{
         	}

public M_ModuleType(UnmarshallContext uctx) throws UnmarshallNoDataLeft,MarshallTypeError
{
        long e = uctx.pullWord();
        check(e);
        value = (int)e;
}


public void marshall(MarshallContext mctx) throws MarshallTypeError
{
        // Writes value without re-checking, relying on the constructors to have kept it in range.
        mctx.stuffWord(value);
}


public void printout(PrintoutContext pctx)
{
        pctx.println(toString(value));
}

   public static String toString(long val)
    {
        // The long is cast to int before the switch, so a number outside int range may truncate to
        // a listed code.
        switch((int)val)
        {
/* types of module */
case  None: return "None";
case  Clyde: return "Clyde";
case  Chili: return "Chili";
case  Ariel: return "Ariel";
case  Persil: return "Persil";
case  Dorris: return "Dorris";
case  Morris: return "Morris";
case  SeaBird: return "SeaBird";
case  Cosmo: return "Cosmo";
case  Zowie: return "Zowie";
case  Sawshark: return "Sawshark";
case  Emulator: return "Emulator";
case  Ultra: return "Ultra";
case  Unknown: return "Unknown";
case  PoolModule: return "PoolModule";
        }
        return "???";
    }

    /**
     * Matching is exact and case-sensitive. An unrecognised name returns -1, which is not a legal
     * code, so passing it to the constructor throws MarshallTypeError.
     */
    public static int toInt(String str)
    {
/* types of module */
if(str.compareTo("None")==0) return None;
if(str.compareTo("Clyde")==0) return Clyde;
if(str.compareTo("Chili")==0) return Chili;
if(str.compareTo("Ariel")==0) return Ariel;
if(str.compareTo("Persil")==0) return Persil;
if(str.compareTo("Dorris")==0) return Dorris;
if(str.compareTo("Morris")==0) return Morris;
if(str.compareTo("SeaBird")==0) return SeaBird;
if(str.compareTo("Cosmo")==0) return Cosmo;
if(str.compareTo("Zowie")==0) return Zowie;
if(str.compareTo("Sawshark")==0) return Sawshark;
if(str.compareTo("Emulator")==0) return Emulator;
if(str.compareTo("Ultra")==0) return Ultra;
if(str.compareTo("Unknown")==0) return Unknown;
if(str.compareTo("PoolModule")==0) return PoolModule;
        return -1;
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
