/*
 * Holds a fixed 28-byte hash value and marshals it as raw bytes. Reading pulls exactly 28 bytes
 * and then calls skipPad with the same length. Writing checks the array first, so only a 28-byte
 * value is ever added to the context. Unlike the types above, equality, hashing and cloning are
 * computed here on the array contents.
 */
package com.solrilor.nfast.marshall;

import java.util.Arrays;

public class M_Hash28
    implements Marshallable
{
    public byte[] value;

    public M_Hash28()
    {
        super();
    }

    public M_Hash28(UnmarshallContext uc)
        throws UnmarshallNoDataLeft, MarshallTypeError
    {
        super();
        this.value = uc.pullBytes(28);
        uc.skipPad(28);
    }

    /**
     * Keeps the caller's array by reference, and its length is not checked until marshall.
     */
    public M_Hash28(byte[] value)
    {
        this();
        this.value = value;
    }

    public void marshall(MarshallContext mc)
        throws MarshallTypeError
    {
        if (this.value == null)
        {
            throw new MarshallTypeError("M_Hash28.value must not be null (expected a byte[28])");
        }

        if (this.value.length != 28)
        {
            throw new MarshallTypeError(
                "M_Hash28.value is wrong length (expected 28, got "
                + this.value.length
                + ")");
        }

        mc.addBytes(this.value);
    }

    public void printout(PrintoutContext pc)
    {
        pc.print("= ");
        pc.print(this.value);
    }

    public boolean equals(Object o)
    {
        if (!(o instanceof M_Hash28))
        {
            return false;
        }

        M_Hash28 other = (M_Hash28)o;
        // Arrays.equals compares contents, so two instances whose values are both null count as
        // equal.
        return Arrays.equals(this.value, other.value);
    }

    public int hashCode()
    {
        if (null == this.value)
        {
            return 0;
        }

        int answer = 271828182;
        // Folds the signed bytes into the seed with a multiply-by-31 step, so a byte of 0xFF adds
        // -1. Equal arrays give equal codes, which matches equals.
        for (int i = 0; i < this.value.length; i++)
        {
            answer = 31 * answer + this.value[i];
        }

        return answer;
    }

    public Object clone()
    {
        // A null value clones to an empty instance. Otherwise the array is copied, so the clone
        // never shares it with this object.
        if (null == this.value)
        {
            return new M_Hash28();
        }

        byte[] dstValue;
        // clone value (a byte block)
        {
            int len = this.value.length;
            byte[] copy = new byte[len];
            System.arraycopy(this.value, 0, copy, 0, len);
            dstValue = copy;
        }
        return new M_Hash28(dstValue);
    }

    public static void marshallNull(MarshallContext mc)
        throws MarshallTypeError
    {
        throw new NullPointerException();
    }

    public static void printoutNull(PrintoutContext pc)
    {
        throw new NullPointerException();
    }
}
