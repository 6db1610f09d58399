/*
 * Supplies the shared behaviour of key-wrapping ciphers that never pad, expose no IV or algorithm
 * parameters, and refuse streamed encryption. Both shorter engineInit overloads forward to the
 * four-argument AlgorithmParameterSpec overload, which a subclass must supply, passing a null spec
 * and a null random. Every update and doFinal entry point throws UnsupportedOperationException, so
 * only the wrap and unwrap paths left to subclasses can do any work. The printArray helpers dump
 * bytes as uppercase hex to standard output.
 */
package com.solrilor.provider;

import java.security.AlgorithmParameters;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.Key;
import java.security.SecureRandom;
import java.security.spec.AlgorithmParameterSpec;

import javax.crypto.BadPaddingException;
import javax.crypto.CipherSpi;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.ShortBufferException;

public abstract class WrapCipher extends CipherSpi
{
    // fields
    protected int fBlockSize;
    protected int fOpMode;

    protected void engineSetPadding (String padding) throws NoSuchPaddingException
    {
        // Only "None" or "NoPadding" is accepted, in any letter case, so "NOPADDING" also passes;
        // any other name throws, and a null name fails with NullPointerException.
        if (!padding.equalsIgnoreCase ("None") && !padding.equalsIgnoreCase("NoPadding"))
            throw new NoSuchPaddingException ("solriLor WrapCipher does not support " + padding + " padding");
    }

    protected void engineInit (int opmode, Key key, SecureRandom random) throws InvalidKeyException
    {
        try {
            // The cast picks the AlgorithmParameterSpec overload, because a bare null would match
            // both four-argument overloads; with no spec given, the checked parameter exception is
            // not expected and is dropped.
            engineInit (opmode, key, (AlgorithmParameterSpec) null, null);
        } catch (InvalidAlgorithmParameterException e) {
            // ignored: no parameters are passed
        }
    }

    protected void engineInit (int opmode, Key key, AlgorithmParameters params, SecureRandom random) throws InvalidKeyException, InvalidAlgorithmParameterException
    {
        // A missing parameter object becomes a null spec, and any supplied parameters are
        // rejected.
        if (params == null)
            engineInit (opmode, key, (AlgorithmParameterSpec) null, null);
        else
            throw new InvalidAlgorithmParameterException ("solriLor DESedeWrapCipher does not support algorithm parameters");
    }

    protected int engineGetKeySize(Key key) throws InvalidKeyException {
        return Utils.getKeySize(key);
    }

    protected byte[] engineGetIV()
    {
        return null;
    }

    protected AlgorithmParameters engineGetParameters()
    {
        return null;
    }

    protected int engineGetBlockSize()
    {
        return fBlockSize;
    }

    protected int engineUpdate (byte[] input, int inputOffset, int inputLen, byte[] output, int outputOffset) throws ShortBufferException
    {
        throw new UnsupportedOperationException ("WrapCipher does not support the update operation");
    }

    protected byte[] engineUpdate (byte[] input, int inputOffset, int inputLen)
    {
        throw new UnsupportedOperationException ("WrapCipher does not support the update operation");
    }

    protected int engineDoFinal (byte[] input, int inputOffset, int inputLen,
                                 byte[] output, int outputOffset)
        throws ShortBufferException, IllegalBlockSizeException,
               BadPaddingException {
        throw new UnsupportedOperationException ("WrapCipher does not support the doFinal operation");
    }

    protected byte[] engineDoFinal (byte[] input, int inputOffset,
                                    int inputLen)
        throws IllegalBlockSizeException, BadPaddingException {
        throw new UnsupportedOperationException ("WrapCipher does not support the doFinal operation");
    }

    protected void printArray (String msg, byte[] array)
    {
        System.out.println (msg + ":");
        System.out.print ("\t");

        if (array == null)
            System.out.println ("NULL");
        else 
        {
            for (int i=0; i<array.length; i++)
            {
                // Masking with 0xff gives the unsigned value from 0 to 255, so byte -1 prints as
                // FF instead of a sign-extended string, and 10 becomes "a", then "0A" after
                // uppercasing and zero-filling.
                String hex = Integer.toHexString (0xff & array[i]).toUpperCase();
                if (hex.length() == 1)
                    hex = "0" + hex;
                System.out.print (hex + " ");
            }
 
            System.out.println();
        }
    }

    protected void printArray (String msg, byte[][] array)
    {
        System.out.println (msg + ":");

        if (array == null)
            System.out.println ("NULL");
        else 
        {
            for (int i=0; i < array.length; i++)
            {
                System.out.print ("\t" + i + ": ");

                if (array[i] == null)
                    System.out.print (": NULL");
                else 
                {
                    for (int j=0; j < array [i].length; j++)
                    {
                        String hex = Integer.toHexString (0xff & array[i][j]).toUpperCase();
                        if (hex.length() == 1)
                            hex = "0" + hex;
                        System.out.print (hex + " ");
                    }
                }

                System.out.println();
            }

            System.out.println();
        }
    }
}
