/*
 * Holds an operation code in the range 0 to 4. The value and unmarshalling constructors check it
 * against LIMIT before storing it as an int, and marshall writes it back as a single word.
 * toString and toInt translate between the four named codes and their names. The same codes are
 * the tags that select union arms in the job argument and result types.
 */
package com.solrilor.nfast.marshall;

public class M_SEEOpType implements Marshallable
{
    public static final int JavaSEECmdInstantiateObject = 1;
    public static final int JavaSEECmdInvokeMethod = 2;
    public static final int JavaSEECmdDeleteObject = 3;
    public static final int JavaSEECmdError = 4;

    public static final int LIMIT = 5;

    int value;

    private static final void check(long v) throws MarshallTypeError
    {
        // For 5 or a negative word this throws; 0 is accepted even though it names no operation.
        if(v < 0 || v >= LIMIT)
         throw new MarshallTypeError("M_SEEOpType must be >= 0 and < 5");
    }

    public void marshall(MarshallContext mc) throws MarshallTypeError
    {
        mc.stuffWord(value);
    }

    public void printout(PrintoutContext pc)
    {
        pc.println(toString(value));
    }

    public static String toString(long v)
    {
        // Any value without a name, including 0, yields "???".
        switch((int)v)
        {
        case JavaSEECmdInstantiateObject:      return "JavaSEECmdInstantiateObject";
        case JavaSEECmdInvokeMethod:      return "JavaSEECmdInvokeMethod";
        case JavaSEECmdDeleteObject:      return "JavaSEECmdDeleteObject";
        case JavaSEECmdError:      return "JavaSEECmdError";
        default:                  return "???";
        }
    }

    public static int toInt(String v)
    {
        // compareTo equal to 0 means an exact, case-sensitive match; any other string, such as
        // "javaseecmderror", returns -1.
        if(v.compareTo("JavaSEECmdInstantiateObject") == 0) return JavaSEECmdInstantiateObject;
        if(v.compareTo("JavaSEECmdInvokeMethod") == 0) return JavaSEECmdInvokeMethod;
        if(v.compareTo("JavaSEECmdDeleteObject") == 0) return JavaSEECmdDeleteObject;
        if(v.compareTo("JavaSEECmdError") == 0) return JavaSEECmdError;
        return -1;
    }

    public boolean equals(Object o)
    {
        return MarshallContext.equals(this,o);
    }

    public int hashCode()
    {
        return MarshallContext.hashCode(this);
    }

    public Object clone()
    {
        return MarshallContext.clone(this);
    }

    public static void marshallNull(MarshallContext mc) throws MarshallTypeError
    {
        throw new NullPointerException();
    }

    public static void printoutNull(PrintoutContext mc)
    {
        throw new NullPointerException();
    }

    public M_SEEOpType (long value) throws MarshallTypeError
    {
        check(value);
        // The cast cannot lose bits because check has limited value to 0..4.
        this.value = (int)value;
    }
    public M_SEEOpType ()
    {
    }

    public M_SEEOpType (UnmarshallContext uc) throws UnmarshallNoDataLeft, MarshallTypeError
    {
        long value = uc.pullWord();
        check(value);
        this.value = (int)value;
    }
}
