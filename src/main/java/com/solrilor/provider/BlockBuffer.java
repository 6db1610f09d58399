/*
 * Collects bytes from successive append calls into fixed-size blocks. Each full block is queued
 * first-in first-out for nextBlock to drain. Any trailing partial block stays in fOut, with
 * fBlockPointer counting its bytes, until later input completes it.
 */
package com.solrilor.provider;

import java.io.ByteArrayOutputStream;
import java.util.LinkedList;

class BlockBuffer
{
  private ByteArrayOutputStream fOut;
  private LinkedList fBufferedData;

  private int fBlockSize;
  /**
   * Number of bytes already in the partial block, from 0 to fBlockSize-1 between calls.
   */
  private int fBlockPointer = 0;

  BlockBuffer( int blockSize )
  {
    fBlockSize = blockSize;
    fBufferedData = new LinkedList();
    fOut = new ByteArrayOutputStream();
  }

  void append( byte[] input )
  {
    int inputPointer = 0;
    int bytesLeft = input.length;

    while ((bytesLeft > 0) && (bytesLeft != 0)) {
      // Input that stops short of the block boundary is only buffered; input that reaches the
      // boundary exactly takes the else branch and queues the block at once.
      if( (fBlockPointer + bytesLeft) < fBlockSize ) {
        fOut.write(input, inputPointer, bytesLeft);
        inputPointer += bytesLeft;
        fBlockPointer += bytesLeft;
      } else {
        // Fills the rest of the current block; with a block size of 16, 4 bytes pending and 20
        // bytes appended, 12 are written here, the block is queued, and the loop buffers the
        // remaining 8.
        int bytesToWrite = fBlockSize - fBlockPointer;
        if( bytesToWrite < 0 ) {
          System.out.println("bytesToWrite NEGATIVE");
        }
        fOut.write(input, inputPointer, bytesToWrite);
        inputPointer += bytesToWrite;
        fBlockPointer += bytesToWrite;
        fBufferedData.add( fOut.toByteArray().clone() );
        fOut = new ByteArrayOutputStream();
        fBlockPointer = 0;
      }

      bytesLeft = input.length - inputPointer;
    }
  }

  boolean moreBlocks()
  {
    return (fBufferedData.size() > 0);
  }
  
  boolean moreThanOneBlock()
  {
    return (fBufferedData.size() > 1);
  }
  
  int blocksAvailable()
  {
    return fBufferedData.size();
  }

  byte[] nextBlock()
  {
    // Blocks come out in the order they were filled; on an empty queue LinkedList.removeFirst
    // throws NoSuchElementException, so callers check moreBlocks first.
    return (byte[]) fBufferedData.removeFirst();
  }

  int bytesLeftInCurrentBlock()
  {
    // Gives fBlockSize when no partial block is pending.
    return (fBlockSize - fBlockPointer);
  }

}
