/*
 * Holds a flag word for a binary-data field type, accepting only bits in FLAGS. Values come from a
 * constructor argument or from a word pulled off an UnmarshallContext, are checked, and are
 * written back as one word; the static helpers map the single known flag between its name and its
 * bit.
 */
package com.solrilor.nfast.marshall;

public   class M_FieldType_Binary_Data_flags
    implements Marshallable {

	public static final int f_beta = 0x00000001;
	public static final long FLAGS = 0x00000001L;
	public static final long RESERVED = 0xffff0000L;
	public static final long PRESENT = 1L;
        long value;
        private static void check(long flags)
            throws MarshallTypeError
        {
            // Rejects negative values and any bit outside FLAGS: 0x1 passes, while 0x3 fails
            // because bit 0x2 is left after masking.
            if (flags < 0
                || (flags & ~FLAGS) != 0)
                throw new MarshallTypeError("M_FieldType_Binary_Data_flags contains unrecognized flags");
        }
        public M_FieldType_Binary_Data_flags(long value)
            throws MarshallTypeError
        {
            check(value);
            this.value = value;
        }
        /**
         * Leaves value at 0, which check would also accept.
         */
        public M_FieldType_Binary_Data_flags()
        {
        }
        public M_FieldType_Binary_Data_flags(UnmarshallContext uc)
            throws UnmarshallNoDataLeft,
                MarshallTypeError
        {
            long flags;
            flags = uc.pullWord();
            // Validates before assigning, so a bad word from the stream throws instead of being
            // stored.
            check(flags);
            this.value = flags;
        }
        public void marshall(MarshallContext mc)
            throws MarshallTypeError
        {
            mc.stuffWord(value);
        }
        public void printout(PrintoutContext pc)
        {
            pc.println(toString(value));
        }
        public static String toString(long v)
        {
            // Matches the whole value, so 1 gives "beta" and 0 falls through to "???".
            switch ((int)v)
            {
            case (int)f_beta : return "beta";
            }
            return "???";
        }
        public static int toInt(String name)
        {
            if (name.compareTo("beta")==0) return (int)f_beta;
            // Any name other than "beta" gives -1.
            return -1;
        }
        public boolean equals(Object other) { return MarshallContext.equals(this,other); }
        public int hashCode() { return MarshallContext.hashCode(this); }
        public Object clone() { return MarshallContext.clone(this); }
        public static void marshallNull(MarshallContext mc)
            throws MarshallTypeError
        {
            // There is no null encoding for this type, so marshalling an absent value always
            // throws.
            throw new NullPointerException();
        }
        public static void printoutNull(PrintoutContext pc)
        {
            throw new NullPointerException();
        }
}
