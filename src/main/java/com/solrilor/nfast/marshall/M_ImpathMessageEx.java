/*
 * Carries a tagged message like the plain form, but with a 64-bit sequence and a length prefix
 * over everything after it. marshall writes a placeholder word, then the seq, tag and body, then
 * overwrites the placeholder with the byte count and pads to a four-byte boundary. The
 * unmarshalling constructor reads that count first and, after the body, jumps to the position it
 * marks, so bytes past the fields it knows are skipped. version is neither written nor read.
 */
package com.solrilor.nfast.marshall;

public class M_ImpathMessageEx implements Marshallable {
    public int version ;
    public M_Word64 seq ;
    public long type ;
    public M_ImpathMsgType_Body body ;
    public M_ImpathMessageEx() {
    }
    public M_ImpathMessageEx(UnmarshallContext uc) throws UnmarshallNoDataLeft,MarshallTypeError {
        int size = (int)uc.pullWord();
        // size_pos is where the sized region ends, counted from just after the size word.
        int size_pos = uc.getPos() + size;
        seq = new M_Word64(uc);
        type= uc.pullWord();
        if (!(type >= 0 && type < 4)) throw new MarshallTypeError("Field type of M_ImpathMessageEx must be >= 0 and < 4");
        switch((int)type) {
        case M_ImpathMsgType.UserData:
            body = new M_ImpathMsgType_Body_UserData(uc);
            break;
        case M_ImpathMsgType.Share:
            body = new M_ImpathMsgType_Body_Share(uc);
            break;
        case M_ImpathMsgType.Key:
            body = new M_ImpathMsgType_Body_Key(uc);
            break;
        default:
            throw new MarshallTypeError("Unrecognised tag " + type + " while unmarshaling variadic type");
        };
        // Moving to size_pos instead of staying where the body ended skips any trailing bytes
        // inside the region; the padding after it is then skipped as well.
        uc.setPos(size_pos);
        uc.skipPad(size_pos);
    }

    public M_ImpathMessageEx(
            M_Word64 seq,
            long type,
            M_ImpathMsgType_Body body) {
        this();
        this.version = 0;
        this.seq = seq;
        this.type = type;
        this.body = body;
    }

    public void marshall(MarshallContext mc) throws MarshallTypeError {
        int size_pos = mc.getPos();
        // Placeholder for the size, patched at the end once the length is known.
        mc.stuffWord(0);
        if (seq == null)
            M_Word64.marshallNull(mc);
        else
            seq.marshall(mc);
        if (!(type >= 0 && type < 4)) throw new MarshallTypeError("Field type of M_ImpathMessageEx must be >= 0 and < 4");
        mc.stuffWord(type);
        if (null==body) throw new MarshallTypeError("Field body of M_ImpathMessageEx must not be null for the variadic type tag "+type);
        body.marshall(mc, (int)type);
        // Subtracting 4 leaves out the size word itself. For example, if seq, tag and body take 26
        // bytes, size is 26, 26&3 is 2, and 2 pad bytes follow that are not counted in size.
        int size = mc.getPos() - size_pos - 4;
        mc.pushWordAtPos(size, size_pos);
        if ((size & 3) != 0) {
            mc.pad(4 - (size & 3));
        }
    }

    public void printout(PrintoutContext pc) {
        pc.print(".version= ");
        pc.print(version);
        pc.println("");
        pc.pushIndent(".seq");
        if (seq==null)
            M_Word64.printoutNull(pc);
        else
            seq.printout(pc);
        pc.popIndent();
        pc.println(".type= " + M_ImpathMsgType.toString(type) + " " + type);
        pc.pushIndent(".body");
        switch((int)type) {
        case M_ImpathMsgType.UserData:
            pc.pushIndent(".userdata");
            body.printout(pc);
            pc.popIndent();
            break;
        case M_ImpathMsgType.Share:
            pc.pushIndent(".share");
            body.printout(pc);
            pc.popIndent();
            break;
        case M_ImpathMsgType.Key:
            pc.pushIndent(".key");
            body.printout(pc);
            pc.popIndent();
            break;
        };
        pc.popIndent();
    }

    public boolean equals(Object o) { return MarshallContext.equals(this,o); }
    public int hashCode() { return MarshallContext.hashCode(this); }
    public Object clone() { return MarshallContext.clone(this); }
    public static void marshallNull(MarshallContext mc) throws MarshallTypeError { throw new NullPointerException(); }
    public static void printoutNull(PrintoutContext pc) { throw new NullPointerException(); }
    }
