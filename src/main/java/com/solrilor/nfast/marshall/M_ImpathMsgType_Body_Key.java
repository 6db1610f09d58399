/*
 * Holds the body of a Key message, made of a flags word, key bytes, an ACL and application data,
 * and moves it to and from the wire. The message unmarshallers build it when the tag is Key. It is
 * marshalled with that tag so that it can refuse a different one, and its fields go out in the
 * same order they are read back.
 */
package com.solrilor.nfast.marshall;

public class M_ImpathMsgType_Body_Key extends M_ImpathMsgType_Body implements Marshallable {
    public long flags ;
    public M_ByteBlock key ;
    public M_ACL acl ;
    public M_AppData appdata ;
    public M_ImpathMsgType_Body_Key() {
    }
    public M_ImpathMsgType_Body_Key(UnmarshallContext uc) throws UnmarshallNoDataLeft,MarshallTypeError {
        flags= uc.pullWord();
        // Only the upper 16 bits of a 32-bit value may be set, so 0x10000 passes while 0x1 or any
        // negative value throws.
        if (!(flags >= 0 && (flags&~(0xffff0000l))==0)) throw new MarshallTypeError("Field flags of M_ImpathMsgType_Body_Key contains unrecognized flags");
        key = new M_ByteBlock(uc);
        acl = new M_ACL(uc);
        appdata = new M_AppData(uc);
    }

    public M_ImpathMsgType_Body_Key(
            long flags,
            M_ByteBlock key,
            M_ACL acl,
            M_AppData appdata) {
        this();
        this.flags = flags;
        this.key = key;
        this.acl = acl;
        this.appdata = appdata;
    }

    public void marshall(MarshallContext mc) throws MarshallTypeError {
        // -1 means there is no enclosing tag, so the tag check is skipped when the body is
        // marshalled on its own.
        marshall(mc, (int)-1);
    }

    public void marshall(MarshallContext mc, int prev_tag) throws MarshallTypeError {
        if (prev_tag != -1 && prev_tag != M_ImpathMsgType.Key) throw new MarshallTypeError("While marshaling variadic field M_ImpathMsgType_Body_Key, tag not legal value (got " + prev_tag + ")");
        if (!(flags >= 0 && (flags&~(0xffff0000l))==0)) throw new MarshallTypeError("Field flags of M_ImpathMsgType_Body_Key contains unrecognized flags");
        mc.stuffWord(flags);
        // A null key is handed to M_ByteBlock.marshallNull, but acl and appdata must be present,
        // or marshalling stops with MarshallTypeError before they are written.
        if (key == null)
            M_ByteBlock.marshallNull(mc);
        else
            key.marshall(mc);
        if (null==acl) throw new MarshallTypeError("Field acl of M_ImpathMsgType_Body_Key must not be null");
        acl.marshall(mc);
        if (null==appdata) throw new MarshallTypeError("Field appdata of M_ImpathMsgType_Body_Key must not be null");
        appdata.marshall(mc);
    }

    public void printout(PrintoutContext pc) {
        pc.print(".flags= ");
        pc.print(flags);
        pc.println("");
        pc.pushIndent(".key");
        if (key==null)
            M_ByteBlock.printoutNull(pc);
        else
            key.printout(pc);
        pc.popIndent();
        pc.pushIndent(".acl");
        acl.printout(pc);
        pc.popIndent();
        pc.pushIndent(".appdata");
        appdata.printout(pc);
        pc.popIndent();
    }

    public boolean equals(Object o) { return MarshallContext.equals(this,o); }
    public int hashCode() { return MarshallContext.hashCode(this); }
    public Object clone() { return MarshallContext.clone(this); }
    public static void marshallNull(MarshallContext mc) throws MarshallTypeError { throw new NullPointerException(); }
    public static void printoutNull(PrintoutContext pc) { throw new NullPointerException(); }
    }
