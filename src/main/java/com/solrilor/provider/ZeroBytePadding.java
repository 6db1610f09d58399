/*
 * Removes and produces trailing zero-byte padding for the software padding framework, with the
 * block size passed to the superclass.
 */
package com.solrilor.provider;

import java.io.ByteArrayOutputStream;
import java.io.IOException;

import javax.crypto.BadPaddingException;

class ZeroBytePadding extends SoftwarePaddingType
{
    ZeroBytePadding (int blocksize)
    {
        super (blocksize);
    }

    byte[] unpad(byte[] in) throws IOException, BadPaddingException {
        // The input must end in a zero byte; the backward scan then keeps everything up to and
        // including the last nonzero byte, e.g. {5,7,0,0} gives i = 1, paddingStart = 2 and {5,7},
        // while an all-zero array yields an empty result.
        if(in[in.length-1] != 0)
            throw new BadPaddingException("Malformed zero byte padding: no padding bytes found");
        int i;
        for(i = in.length-1; i >= 0; i--)
            if(in[i] != 0)
                    break;
        int paddingStart = i + 1;
        byte[] itemp = new byte[paddingStart];
        System.arraycopy(in, 0, itemp, 0, paddingStart);
        return itemp;
    }
    
    static void printArray(byte[] b)
    {
        for(int i = 0; i < b.length; i++)
            System.out.print(b[i] + " ");

        System.out.println();
    }

    byte[] getPadding(int datalen) throws IOException
    {
        ByteArrayOutputStream result = new ByteArrayOutputStream();
        // A zero length yields a full block of fBlockSize zeros; any other value yields that many
        // zeros, e.g. 3 gives {0,0,0}.
        int byteToWrite = datalen == 0 ? fBlockSize : datalen;
        for(int i = 0; i < byteToWrite; i++)
            result.write(0);

        return result.toByteArray();
    }
}
