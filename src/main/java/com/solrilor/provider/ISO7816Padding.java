/*
 * Removes and generates ISO 7816-4 padding, which is one 0x80 marker followed by zero bytes up to
 * the block boundary.
 */
package com.solrilor.provider;

import java.io.ByteArrayOutputStream;
import java.io.IOException;

import javax.crypto.BadPaddingException;

class ISO7816Padding extends SoftwarePaddingType
{
    ISO7816Padding( int blockSize )
    {
        super(blockSize);
    }

    byte[] unpad(byte[] input) throws IOException, BadPaddingException
    {
        if (input == null || input.length == 0)
            throw new BadPaddingException("Malformed ISO 7816 byte padding: no padding bytes found");

        // A padded block must end in either the marker or a zero filler byte.
        if ((input[ input.length - 1 ] != (byte)0x00) && (input[ input.length - 1] != (byte)0x80))
            throw new BadPaddingException("Malformed ISO 7816 byte padding: no padding bytes found");

        int i;
        // The backward scan finds the last 0x80, which is taken as the marker; everything before
        // it is kept as data.
        for (i = input.length - 1; i >= 0; i--)
            if (input[i] == (byte)0x80)
                break;

        if (i < 0)
            throw new BadPaddingException("Malformed ISO 7816 byte padding: no padding bytes found");

        // Example: 41 42 80 00 00 gives marker index 2 and result 41 42.
        int startOfPadding = i;

        byte[] result = new byte[ startOfPadding ];
        System.arraycopy(input, 0, result, 0, startOfPadding);

        return result;
    }

    byte[] getPadding(int len) throws IOException
    {
        ByteArrayOutputStream result = new ByteArrayOutputStream();

        int padAmount = len;

        // Zero means the data already fills a block, so a full block of padding follows.
        if (padAmount == 0)
            padAmount = fBlockSize;

        result.write((byte)0x80);
        
        // Example: len 3 gives 80 00 00.
        for (int i=0; i < padAmount - 1; i++)
            result.write((byte)0x00);

        return result.toByteArray();
    }
}
