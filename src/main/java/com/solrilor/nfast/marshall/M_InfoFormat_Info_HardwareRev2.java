/*
 * Holds a list of device IDs as one info-format body and converts it to and from the wire. The
 * unmarshalling constructor reads a count word and then that many device IDs, in order, from the
 * context. marshall writes the same layout back and accepts only tag 2 or the untagged -1.
 * Equality, hashing and cloning are delegated to MarshallContext helpers.
 */
package com.solrilor.nfast.marshall;

public class M_InfoFormat_Info_HardwareRev2 extends M_InfoFormat_Info implements Marshallable
{
  public M_DeviceID[] devices;

  public M_InfoFormat_Info_HardwareRev2 ()
  {
    super ();
  }

  public M_InfoFormat_Info_HardwareRev2 (UnmarshallContext ctx) throws UnmarshallNoDataLeft, MarshallTypeError
  {
    this ();
    // The count word is cast to int, and the loop then reads exactly that many device IDs,
    // matching the layout marshall writes.
    int n_devices = (int) ctx.pullWord ();
    this.devices = new M_DeviceID[n_devices];
    for (int i = 0; i < n_devices; i++)
      this.devices[i] = new M_DeviceID (ctx);
  }

  public M_InfoFormat_Info_HardwareRev2 (M_DeviceID[] devices)
  {
    this ();
    this.devices = devices;
  }

  public void marshall (MarshallContext ctx) throws MarshallTypeError
  {
    marshall (ctx, -1);
  }

  public void marshall (MarshallContext ctx, int tag) throws MarshallTypeError
  {
    switch (tag)
    {
      // -1 comes from the one-argument marshall, and both it and 2 produce the same bytes: the
      // count, then each device.
      case -1:
      case 0x00000002:
        // A null array is written as a count of zero, so it comes back from unmarshalling as an
        // empty array rather than null.
        int n_devices = (this.devices == null ? 0 : this.devices.length);
        ctx.stuffWord ((long) n_devices);
        for (int i = 0; i < n_devices; i++)
        {
          // Each element is checked just before it is written, so a null at index i leaves the
          // count and the first i devices already in the context.
          if (null == this.devices[i])
            throw new MarshallTypeError ("Member "+(i)+" of field devices of M_InfoFormat_Info_HardwareRev2 must not be null");
          this.devices[i].marshall (ctx);
        }
        break;

      default:
        throw new MarshallTypeError ("While marshaling variadic field M_InfoFormat_Info_HardwareRev2, tag not legal value (got " + tag + ")");
    }
  }

  public void printout (PrintoutContext ctx)
  {
    // This is the same null-as-zero rule as marshall, so a null array prints .n_devices= 0 and no
    // entries.
    int n_devices = (this.devices == null ? 0 : this.devices.length);
    ctx.println (".n_devices= " + (n_devices));
    for (int i = 0; i < n_devices; i++)
    {
      ctx.pushIndent (".devices[" + (i) + "]");
      this.devices[i].printout (ctx);
      ctx.popIndent ();
    }

  }

  public boolean equals (Object other)
  {
    return MarshallContext.equals (this, other);
  }

  public int hashCode ()
  {
    return MarshallContext.hashCode (this);
  }

  public Object clone ()
  {
    return MarshallContext.clone (this);
  }

  public static void marshallNull (MarshallContext ctx) throws MarshallTypeError
  {
    if (true) throw new java.lang.NullPointerException();
  }

  public static void printoutNull (PrintoutContext ctx)
  {
    if (true) throw new java.lang.NullPointerException();
  }

};
