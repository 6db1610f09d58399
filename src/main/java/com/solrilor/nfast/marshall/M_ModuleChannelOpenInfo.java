/*
 * Encodes, decodes and prints a tagged channel-open record: a word-sized type tag, followed for
 * tag 2 by driver-direct extra data. The tag decides whether a payload is expected. The same range
 * check guards both marshalling and the unmarshalling constructor.
 */
package com.solrilor.nfast.marshall;

/**
 * An M_ModuleChannelOpenInfo is used to specify how a newly-created Channel should operate.
 */
public class M_ModuleChannelOpenInfo implements Marshallable
{
    public long type;
    public M_ChannelType_ExtraMCOI info;
    public void marshall(MarshallContext mc) throws MarshallTypeError
    {
        // The range is checked before anything is written, so an out-of-range tag leaves the
        // context untouched.
        if (type < 0 || type >= 3)
            throw new MarshallTypeError("Field type of M_ModuleChannelOpenInfo must be >= 0 and < 3");
        mc.stuffWord(type);

        // Tag 1 carries no payload. Other tags hand the tag to info so it can write the matching
        // variant.
        switch((int)type) {
        case 1:
            if (info != null)
                throw new MarshallTypeError("Field info was expected to be null for the the varadic type tag "
                                            + type);
            break;
        default:
            if (info == null)
                throw new MarshallTypeError("Field info of M_ModuleChannelOpenInfo must not be null for the varadic type tag "
                                            + type);
            info.marshall(mc, (int)type);
        }
    }
    public void printout(PrintoutContext pc)
    {
        pc.println(".type= " + M_ChannelType.toString(type) + " " + type);
        pc.pushIndent(".info");
        // Tag 2 prints info's fields under a .driverdirect indent nested inside .info.
        switch((int)type) {
        case 1:
            pc.println(" empty");
            break;
        case 2:
            pc.pushIndent(".driverdirect");
            info.printout(pc);
            pc.popIndent();
            break;
        }
        pc.popIndent();
    }
    public boolean equals(Object o) { return MarshallContext.equals(this,o); }
    public int hashCode() { return MarshallContext.hashCode(this); }
    public Object clone() { return MarshallContext.clone(this); }
    public static void marshallNull(MarshallContext mc) throws MarshallTypeError { throw new NullPointerException(); }
    public static void printoutNull(PrintoutContext pc) { throw new NullPointerException(); }
    public M_ModuleChannelOpenInfo() {}
    public M_ModuleChannelOpenInfo(UnmarshallContext uc) throws UnmarshallNoDataLeft,MarshallTypeError
    {
      // The tag is read first because it decides which payload, if any, follows in the stream.
      type = uc.pullWord();
      if (type < 0 || type >= 3)
        throw new MarshallTypeError("Field type of M_ModuleChannelOpenInfo must be >= 0 and < 3");

      switch((int)type) {
      case 1:
        break;
      case 2:
        // For example, tag 2 builds an M_ChannelType_ExtraMCOI_DriverDirect from the data that
        // follows the tag word.
        info = new M_ChannelType_ExtraMCOI_DriverDirect(uc);
        break;
      default:
        throw new MarshallTypeError("Unrecognised tag " + type + " while unmarshalling varadic type");
      }
    }
    /**
     * Fields are stored as given; range and null checks only happen when marshall runs.
     */
    public M_ModuleChannelOpenInfo(long a_type,M_ChannelType_ExtraMCOI a_info)
    {
        M_ModuleChannelOpenInfo x = this;
        x.type = a_type;
        x.info = a_info;
    }

}
