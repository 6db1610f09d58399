/*
 * Lists the body kinds used by the messages above, UserData 1, Share 2 and Key 3, and wraps one
 * such value for marshalling with a range check. toString and toInt convert between these numbers
 * and their names, giving "???" or -1 for anything else.
 */
package com.solrilor.nfast.marshall;

public class M_ImpathMsgType implements Marshallable {
        int value;
    private static void check(long v) throws MarshallTypeError {
                // Admits 0 to 3, one below LIMIT, so 0 is accepted even though no constant names
                // it and toString prints it as "???".
                if (!(v >= 0 && v < 4)) throw new MarshallTypeError("M_ImpathMsgType must be >= 0 and < 4");
    }
            public static final int UserData = 1;

        public static final int Share = 2;

        public static final int Key = 3;
    public static final int LIMIT=4;
    /* NB: ensure that new "enum" constants don't have the same value as flags! */
            public M_ImpathMsgType(long v) throws MarshallTypeError { check(v); this.value = (int)v; }
            public M_ImpathMsgType() { }
    public M_ImpathMsgType(UnmarshallContext uc) throws UnmarshallNoDataLeft,MarshallTypeError {
                long v = uc.pullWord();
                check(v);
                this.value = (int)v;
            }
    public void marshall(MarshallContext mc) throws MarshallTypeError {
                mc.stuffWord(value);
            }
    public void printout(PrintoutContext pc) { pc.println(toString(value)); }
            public static String toString(long v) {
                switch((int)v) {
                case UserData: return "UserData";
                case Share: return "Share";
                case Key: return "Key";
                default: return "???";
                }
            }
            /**
             * The match is exact and case-sensitive, so "key" gives -1; a null string throws
             * NullPointerException from compareTo.
             */
            public static int toInt(String s) {
                if(s.compareTo("UserData")==0) return UserData;
                else if(s.compareTo("Share")==0) return Share;
                else if(s.compareTo("Key")==0) return Key;
                else return -1;
            }
    public boolean equals(Object o) { return MarshallContext.equals(this,o); }
    public int hashCode() { return MarshallContext.hashCode(this); }
    public Object clone() { return MarshallContext.clone(this); }
    public static void marshallNull(MarshallContext mc) throws MarshallTypeError { throw new NullPointerException(); }
    public static void printoutNull(PrintoutContext pc) { throw new NullPointerException(); }
}
