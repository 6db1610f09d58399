/*
 * Carries a tagged message made of a type tag, a sequence word and a body whose class the tag
 * selects. Unmarshalling reads the tag, then seq, then builds the matching body subclass. marshall
 * writes them in the same order and passes the tag to the body, which checks that it matches its
 * own class. printout labels the body by its tag.
 */
package com.solrilor.nfast.marshall;

public class M_ImpathMessage implements Marshallable {
    public long type ;
    public M_Word seq ;
    public M_ImpathMsgType_Body body ;
    public M_ImpathMessage() {
    }
    public M_ImpathMessage(UnmarshallContext uc) throws UnmarshallNoDataLeft,MarshallTypeError {
        type= uc.pullWord();
        // The range test admits 0 to 3, but only 1, 2 and 3 have bodies; a tag of 0 passes here
        // and is then rejected by the switch default.
        if (!(type >= 0 && type < 4)) throw new MarshallTypeError("Field type of M_ImpathMessage must be >= 0 and < 4");
        seq = new M_Word(uc);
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
    }

    /**
     * seq is given as a raw long and wrapped in an M_Word; type and body are not checked until
     * marshall.
     */
    public M_ImpathMessage(
            long type,
            long seq,
            M_ImpathMsgType_Body body) {
        this();
        this.type = type;
        this.seq = new M_Word(seq);
        this.body = body;
    }

    public void marshall(MarshallContext mc) throws MarshallTypeError {
        if (!(type >= 0 && type < 4)) throw new MarshallTypeError("Field type of M_ImpathMessage must be >= 0 and < 4");
        mc.stuffWord(type);
        if (seq == null)
            M_Word.marshallNull(mc);
        else
            seq.marshall(mc);
        if (null==body) throw new MarshallTypeError("Field body of M_ImpathMessage must not be null for the variadic type tag "+type);
        // Passing the tag lets the body reject a mismatch. For example, with type 2 and a Key
        // body, the Key check sees 2, which is neither -1 nor 3, and throws.
        body.marshall(mc, (int)type);
    }

    public void printout(PrintoutContext pc) {
        pc.println(".type= " + M_ImpathMsgType.toString(type) + " " + type);
        pc.pushIndent(".seq");
        if (seq==null)
            M_Word.printoutNull(pc);
        else
            seq.printout(pc);
        pc.popIndent();
        pc.pushIndent(".body");
        // A tag outside 1 to 3 matches no case, so only the .body label is printed.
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
