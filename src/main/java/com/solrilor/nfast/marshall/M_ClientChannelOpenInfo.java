/*
 * Encodes, decodes and prints a tagged value: a channel-type word followed by optional extra open
 * information whose presence and layout depend on that word. marshall writes the word and then
 * delegates to the info object. The UnmarshallContext constructor reads the same layout back in
 * the same order. equals, hashCode and clone are all delegated to MarshallContext helpers.
 */
package com.solrilor.nfast.marshall;

public class M_ClientChannelOpenInfo implements Marshallable {

    public void marshall(MarshallContext context)
            throws MarshallTypeError {
        // The tag is range-checked before anything is written, so a bad tag leaves the context
        // untouched.
        if (!(type >= 0L && type < 3L))
            throw new MarshallTypeError(
                    "Field type of M_ClientChannelOpenInfo must be >= 0 and < 3");
        context.stuffWord(type);
        // Tag 1 carries no payload, so info must be null. Any other tag requires info and passes
        // the tag along so info can choose its layout.
        switch ((int) type) {
        case 1:
            if (info != null)
                throw new MarshallTypeError(
                        "Field info was expected to be null for the the varadic type tag "
                                + type);
            break;

        default:
            if (info == null)
                throw new MarshallTypeError(
                        "Field info of M_ClientChannelOpenInfo must not be null for the varadic type tag "
                                + type);
            info.marshall(context, (int) type);
            break;
        }
    }

    public void printout(PrintoutContext context) {
        context.println((new StringBuffer(".type= ")).append(
                M_ChannelType.toString(type)).append(" ").append(type)
                .toString());
        context.pushIndent(".info");
        // Tag 0 prints nothing beneath the .info heading.
        switch ((int) type) {
        case 1:
            context.println(" empty");
            break;

        case 2:
            context.pushIndent(".driverdirect");
            info.printout(context);
            context.popIndent();
            break;

        default:
            break;
        }
        context.popIndent();
    }

    public boolean equals(Object obj) {
        return MarshallContext.equals(this, obj);
    }

    public int hashCode() {
        return MarshallContext.hashCode(this);
    }

    public Object clone() {
        return MarshallContext.clone(this);
    }

    /**
     * This type has no null encoding, so marshalling a null always fails.
     */
    public static void marshallNull(MarshallContext context)
            throws MarshallTypeError {
        throw new NullPointerException();
    }

    public static void printoutNull(PrintoutContext context) {
        throw new NullPointerException();
    }

    public M_ClientChannelOpenInfo() {
    }

    public M_ClientChannelOpenInfo(UnmarshallContext context)
            throws UnmarshallNoDataLeft, MarshallTypeError {
        type = context.pullWord();
        if (!(type >= 0L && type < 3L))
            throw new MarshallTypeError(
                    "Field type of M_ClientChannelOpenInfo must be >= 0 and < 3");
        // Only tags 1 and 2 are accepted here. Tag 2 reads a driver-direct payload from the same
        // context, tag 1 reads nothing, and tag 0, though in range, is rejected.
        switch ((int) type) {
        case 2:
            info = new M_ChannelType_ExtraCCOI_DriverDirect(context);
            break;

        case 1:
            break;

        default:
            throw new MarshallTypeError(
                    (new StringBuffer("Unrecognised tag ")).append(type)
                            .append(" while unmarshalling varadic type")
                            .toString());
        }
    }

    /**
     * Nothing is validated here; the tag and info rules are checked only when marshall runs.
     */
    public M_ClientChannelOpenInfo(long type, M_ChannelType_ExtraCCOI info) {
        this();
        this.type = type;
        this.info = info;
    }

    public long type;
    public M_ChannelType_ExtraCCOI info;
}
