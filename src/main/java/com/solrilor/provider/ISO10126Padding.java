/*
 * Removes and generates ISO 10126 padding, which is random filler bytes followed by one count byte
 * giving the total padding length, count byte included.
 */
package com.solrilor.provider;

import java.io.ByteArrayOutputStream;
import java.io.IOException;

import javax.crypto.BadPaddingException;

class ISO10126Padding extends SoftwarePaddingType
{
    ISO10126Padding(int blockSize)
    {
        super(blockSize);
    }

    byte[] unpad(byte[] input) throws IOException, BadPaddingException
    {
        if (input == null || input.length == 0)
            throw new BadPaddingException("Malformed ISO 10126 padding: no padding bytes found");

        // The count byte is signed, so values above 127 read as negative and fail the range check
        // below.
        byte paddingBytes = input[ input.length - 1 ];

        if (paddingBytes < 1 || paddingBytes > input.length)
            throw new BadPaddingException("Malformed ISO 10126 padding: invalid padding length");

        // Example: 16 input bytes ending in 0x04 keep their first 12 bytes.
        int startOfPadding = input.length - paddingBytes;

        byte[] result = new byte[ startOfPadding ];
        System.arraycopy(input, 0, result, 0, startOfPadding);

        return result;
    }

    byte[] getPadding(int len) throws IOException
    {
        ByteArrayOutputStream result = new ByteArrayOutputStream();

        int padAmount = len;

        // A zero request means the data already fills a block, so a whole block of padding is
        // added.
        if (padAmount == 0)
            padAmount = fBlockSize;

        nCHardwareRandom rg = new nCHardwareRandom();
        byte[] randomBytes = new byte[ padAmount - 1 ];
        rg.engineNextBytes( randomBytes );
        
        for (int i=0; i < padAmount - 1; i++)
            result.write(randomBytes[i]);

        // Example: len 5 gives four random bytes and then 0x05.
        result.write( (byte) padAmount );

        return result.toByteArray();
    }
}
