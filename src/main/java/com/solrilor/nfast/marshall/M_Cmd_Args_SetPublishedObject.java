/*
 * Carries a flag word, a host service name and a module ID, plus an optional key ID and an
 * optional byte block. Bits 0 and 1 of the flag word mark whether each optional field is present.
 * Reading and writing walk the fields in the same order and touch an optional field only when its
 * bit is set, so the bit, not whether the field is null, decides what goes on the wire. The
 * set_object and set_data builders keep each bit in step with its field, and printout lists the
 * names of the set bits before the dump.
 */
package com.solrilor.nfast.marshall;

public class M_Cmd_Args_SetPublishedObject extends M_Cmd_Args 
    implements Marshallable
{
    public M_Cmd_Args_SetPublishedObject() {}

    public M_Cmd_Args_SetPublishedObject(UnmarshallContext __uctx)
      throws UnmarshallNoDataLeft, MarshallTypeError
    {
        flags = (__uctx.pullWord());
        // Bits 0 and 1 are the two optional-field markers, and bits 16–31 are also allowed. 0x3
        // and 0x00010001 pass, while 0x4 throws.
        if (flags < 0 || (flags & ~0xffff0003L) != 0) {
            throw new MarshallTypeError("Field flags of M_Cmd_Args_SetPublishedObject contains unrecognized flags");
        }
        name = (new M_HostServiceName(__uctx));
        module = (new M_ModuleID(__uctx));
        // The optional fields come after the required ones, so a reader has already seen the flag
        // word and knows from it which fields follow.
        if ((flags & flags_object) != 0) 
        {
            object = (new M_KeyID(__uctx));
        }
        if ((flags & flags_data) != 0) 
        {
            data = (new M_ByteBlock(__uctx));
        }
    }

    public M_Cmd_Args_SetPublishedObject(long __flags, M_HostServiceName __name, M_ModuleID __module)
    {
        this();
        flags = __flags;
        name = __name;
        module = __module;
    }

    /**
     * Assigning null clears bit 0 and any other value sets it, so with flags 0, set_object(k)
     * leaves flags 1. Returns this for chaining.
     */
    public M_Cmd_Args_SetPublishedObject set_object(M_KeyID __object)
    {
        object = __object;
        if (__object == null) 
        {
            flags &= ~flags_object;
        }
        else 
        {
            flags |= flags_object;
        }
        return this;
    }

    /**
     * Same pattern for bit 1: from flags 1, set_data(b) gives 3 and set_data(null) returns it to
     * 1.
     */
    public M_Cmd_Args_SetPublishedObject set_data(M_ByteBlock __data)
    {
        data = __data;
        if (__data == null) 
        {
            flags &= ~flags_data;
        }
        else 
        {
            flags |= flags_data;
        }
        return this;
    }

    public void marshall(MarshallContext __mctx)
      throws MarshallTypeError
    {
        this.marshall(__mctx, -1);
    }

    public void marshall(MarshallContext __mctx, int __last_tag)
      throws MarshallTypeError
    {
        // -1 from the one-argument form skips the check; otherwise the tag must be exactly 0xa1.
        if (__last_tag != -1 && __last_tag != 0xa1)
            throw new MarshallTypeError("While marshaling variadic field M_Cmd_Args_SetPublishedObject, tag not legal value (got "+__last_tag+")");
        if (flags < 0 || (flags & ~0xffff0003L) != 0) {
            throw new MarshallTypeError("Field flags of M_Cmd_Args_SetPublishedObject contains unrecognized flags");
        }
        __mctx.stuffWord(flags);
        if (null == name) {M_HostServiceName.marshallNull(__mctx);} else {name.marshall(__mctx);}
        if (null == module) {M_ModuleID.marshallNull(__mctx);} else {module.marshall(__mctx);}
        if ((flags & flags_object) != 0) 
        {
            object.marshall(__mctx);
        }
        if ((flags & flags_data) != 0) 
        {
            data.marshall(__mctx);
        }
    }

    public void printout(PrintoutContext __pctx)
    {
        __pctx.print(".flags= "); 
        // With flags 3 this prints ".flags= object data 3".
        if ((flags & flags_object) != 0) {__pctx.print("object ");}
        if ((flags & flags_data) != 0) {__pctx.print("data ");}
        __pctx.print(flags);
        __pctx.println("");
        __pctx.pushIndent(".name");
        if (null == name) {
            M_HostServiceName.printoutNull(__pctx);
        } else {
            name.printout(__pctx);
        }
        __pctx.popIndent();
        __pctx.pushIndent(".module");
        if (null == module) {
            M_ModuleID.printoutNull(__pctx);
        } else {
            module.printout(__pctx);
        }
        __pctx.popIndent();
        if ((flags & flags_object) != 0) 
        {
            __pctx.pushIndent(".object=");
            object.printout(__pctx);
            __pctx.popIndent();
        }
        if ((flags & flags_data) != 0) 
        {
            __pctx.pushIndent(".data=");
            data.printout(__pctx);
            __pctx.popIndent();
        }
    }

    public boolean equals(Object rhs)
    {
        return MarshallContext.equals(this, rhs);
    }

    public int hashCode()
    {
        return MarshallContext.hashCode(this);
    }

    public Object clone()
    {
        return MarshallContext.clone(this);
    }

    public long flags;
    public M_HostServiceName name;
    public M_ModuleID module;
    public M_KeyID object;
    public M_ByteBlock data;
    public static final int flags_object = 0x0001;
    public static final int flags_data = 0x0002;

    public static void marshallNull(MarshallContext m) throws MarshallTypeError {throw new NullPointerException();}
    public static void printoutNull(PrintoutContext p) {throw new NullPointerException();}
}
