/*
 * Carries the details for a remote server operation with tag 4: a list of host volume descriptions
 * and a flags word. On the wire the volume count comes first, then each volume, then flags.
 * Reading and writing both allow only flag bits inside the 0xffff0000 mask. Printing lists each
 * volume under an indexed label and then gives the flags as a number.
 */
package com.solrilor.nfast.marshall;

public class M_RemoteServerOp_Details_AccessFiles extends M_RemoteServerOp_Details implements Marshallable
{
    public M_HostVolumeDesc[] volumes;

    public long flags;

    public M_RemoteServerOp_Details_AccessFiles()
    {
    }

    public M_RemoteServerOp_Details_AccessFiles(UnmarshallContext cxt)
            throws UnmarshallNoDataLeft, MarshallTypeError
    {
        {
            long n_volumes = cxt.pullWord();
            // The count is a 64-bit word, so values below zero or above Integer.MAX_VALUE are
            // refused before they could be used as a Java array length.
            if (n_volumes < 0 || n_volumes > Integer.MAX_VALUE)
                throw new MarshallTypeError(
                        "Field volumes of M_RemoteServerOp_Details_AccessFiles has invalid length "
                                + n_volumes);
            // The list grows as each volume is read, so no array of the declared count is
            // allocated before that many volumes have actually been read.
            java.util.List<M_HostVolumeDesc> read_volumes =
                    new java.util.ArrayList<M_HostVolumeDesc>();
            for ( long i=0; i < n_volumes; i++ )
                read_volumes.add(new M_HostVolumeDesc(cxt));
            volumes = read_volumes.toArray(new M_HostVolumeDesc [read_volumes.size()]);
        }
        flags = cxt.pullWord();
        // Only bits 16 to 31 may be set. For example, 0x00030000 passes, while 0x00008000 or any
        // negative value is refused.
        if (flags < 0 || 0 != (flags & ~0xffff0000L))
        {
            throw new MarshallTypeError(
                    "Field flags of M_RemoteServerOp_Details_AccessFiles contains unrecognized flags");
        }
    }

    public M_RemoteServerOp_Details_AccessFiles(M_HostVolumeDesc[] volumes_,
            long flags_)
    {
        this();
        volumes = volumes_;
        flags = flags_;
    }

    public void marshall(MarshallContext cxt) throws MarshallTypeError
    {
        marshall(cxt,-1);
    }

    public void marshall(MarshallContext cxt, int variant)
            throws MarshallTypeError
    {
        // -1 accepts any tag; otherwise only the AccessFiles tag (4) is legal
        if (variant != -1 && variant != 4)
            throw new MarshallTypeError(
                    "While marshaling variadic field M_RemoteServerOp_Details_AccessFiles, tag not legal value (got "
                            + variant + ")");
        {
            // A null array is written as a count of zero, so it reads back as an empty array, not
            // as null.
            int n_volumes = volumes == null ? 0 : volumes.length;
            cxt.stuffWord(n_volumes);
            for ( int i=0; i < n_volumes; i++ )
                if ( null == volumes[i] )
                    throw new MarshallTypeError(
                        "Member " + i + " of field volumes of M_RemoteServerOp_Details_AccessFiles must not be null"
                        );
                else volumes[i].marshall( cxt);
        }
        // This check runs after the volumes are written, so a bad flags value fails with the count
        // and the volumes already in the context.
        if (flags < 0 || 0 != (flags & ~0xffff0000L))
        {
            throw new MarshallTypeError(
                    "Field flags of M_RemoteServerOp_Details_AccessFiles contains unrecognized flags");
        }
        cxt.stuffWord(flags);
    }

    public void printout(PrintoutContext cxt)
    {
        {
        int n_volumes = volumes == null ? 0 : volumes.length;
        cxt.println(".n_volumes= "+n_volumes);
            for ( int i=0; i < n_volumes; i++ )
                { cxt.pushIndent(".volumes["+i+"]");
                volumes[i].printout( cxt); cxt.popIndent(); }
        }
        cxt.print(".flags= ");
        cxt.print(flags);
        cxt.println("");
    }

    public boolean equals(Object obj)
    {
        return MarshallContext.equals(this, obj);
    }

    public int hashCode()
    {
        return MarshallContext.hashCode(this);
    }

    public Object clone()
    {
        return MarshallContext.clone(this);
    }

    public static void marshallNull(MarshallContext cxt)
            throws MarshallTypeError
    {
        throw new NullPointerException();
    }

    public static void printoutNull(PrintoutContext cxt)
    {
        throw new NullPointerException();
    }
}
