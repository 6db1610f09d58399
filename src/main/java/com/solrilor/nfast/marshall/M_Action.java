/*
 * Represents a tagged union in which a word tag in type decides which details object, if any,
 * follows it in the stream. The unmarshalling constructor reads the tag, range-checks it and
 * passes the same context to the details class paired with that tag. marshall writes the tag and
 * then lets details write itself, passing the tag along. Tag 0 carries no details, so details must
 * be null for it and non-null for every other tag. printout follows the same tag switch to label
 * the details under a nested indent.
 */
package com.solrilor.nfast.marshall;

/**
 * Variadic structure marshallable type.
 */
public class M_Action implements Marshallable {
    /**
     * Tag selecting the details variant; both unmarshalling and marshall reject values outside 0
     * to 48.
     */
    public long type;
    /**
     * For a marshallable instance this is null exactly when type is 0; otherwise it holds the
     * class that the unmarshalling switch pairs with the tag.
     */
    public M_Act_Details details;

    public M_Action() {
    }

    public M_Action(UnmarshallContext uctx) throws UnmarshallNoDataLeft, MarshallTypeError {
        // The tag has to be read first, because it decides which constructor consumes the rest of
        // the stream.
        type = uctx.pullWord();
        // The range check alone is not enough: tags such as 13, 14 or 16 to 46 pass it and are
        // then rejected by the default branch.
        if (type <0 || type >= 49) throw new MarshallTypeError("Field type of M_Action must be >= 0 and < 49");
        switch ((int)type) {
            // Tag 0 leaves details null and reads nothing further.
            case 0:
                break;
            case 1:
                details = new M_Act_Details_OpPermissions(uctx);
                break;
            case 2:
                details = new M_Act_Details_MakeBlob(uctx);
                break;
            case 3:
                details = new M_Act_Details_MakeArchiveBlob(uctx);
                break;
            case 4:
                details = new M_Act_Details_NSOPermissions(uctx);
                break;
            case 5:
                details = new M_Act_Details_DeriveKey(uctx);
                break;
            case 6:
                details = new M_Act_Details_NVMemOpPerms(uctx);
                break;
            case 7:
                details = new M_Act_Details_FeatureEnable(uctx);
                break;
            case 8:
                details = new M_Act_Details_NVMemUseLimit(uctx);
                break;
            case 9:
                details = new M_Act_Details_SendShare(uctx);
                break;
            case 10:
                details = new M_Act_Details_ReadShare(uctx);
                break;
            case 11:
                details = new M_Act_Details_StaticFeatureEnable(uctx);
                break;
            case 12:
                details = new M_Act_Details_UserAction(uctx);
                break;
            case 15:
                details = new M_Act_Details_FileCopy(uctx);
                break;
            case 47:
                details = new M_Act_Details_DeriveKeyEx(uctx);
                break;
            case 48:
                details = new M_Act_Details_SendKey(uctx);
                break;
            default:
                throw new MarshallTypeError("Unrecognised tag " + type + " while unmarshaling variadic type");
        }
    }

    /**
     * Stores both values without checking them; the tag range and the null rules for details are
     * enforced only when marshall runs.
     */
    public M_Action(long type, M_Act_Details details) {
        this();
        this.type = type;
        this.details = details;
    }

    public void marshall(MarshallContext mctx) throws MarshallTypeError {
        // The check is repeated here because the public fields can be set directly; an
        // out-of-range tag throws before any bytes are written.
        if (type < 0 || type >= 49) throw new MarshallTypeError("Field type of M_Action must be >= 0 and < 49");

        mctx.stuffWord(type);
        // For example, type 0 with a null details writes just the tag word, while type 9 with a
        // null details throws after the tag word has already been written.
        if (type == 0) {
            if (details != null) throw new MarshallTypeError("Field details was expected to be null for the variadic type tag " + type);
        } else {
            if (null == details) throw new MarshallTypeError("Field details of M_Action must not be null for the variadic type tag " + type);
            // The tag is narrowed to int and passed down, so the details object receives the
            // variant it is being written as.
            details.marshall(mctx, (int)type);
        }
    }

    public void printout(PrintoutContext pctx) {
        pctx.println(".type= " + M_Act.toString(type) + " " + type);
        pctx.pushIndent(".details");
        // Each listed non-zero tag pushes a lowercase label and calls details.printout, so details
        // must be set for those tags; a tag with no case prints nothing between the two indents.
        switch ((int)type) {
            case 0:
                pctx.println(" empty");
                break;
            case 1:
                pctx.pushIndent(".oppermissions");
                details.printout(pctx);
                pctx.popIndent();
                break;
            case 2:
                pctx.pushIndent(".makeblob");
                details.printout(pctx);
                pctx.popIndent();
                break;
            case 3:
                pctx.pushIndent(".makearchiveblob");
                details.printout(pctx);
                pctx.popIndent();
                break;
            case 4:
                pctx.pushIndent(".nsopermissions");
                details.printout(pctx);
                pctx.popIndent();
                break;
            case 5:
                pctx.pushIndent(".derivekey");
                details.printout(pctx);
                pctx.popIndent();
                break;
            case 6:
                pctx.pushIndent(".nvmemopperms");
                details.printout(pctx);
                pctx.popIndent();
                break;
            case 7:
                pctx.pushIndent(".featureenable");
                details.printout(pctx);
                pctx.popIndent();
                break;
            case 8:
                pctx.pushIndent(".nvmemuselimit");
                details.printout(pctx);
                pctx.popIndent();
                break;
            case 9:
                pctx.pushIndent(".sendshare");
                details.printout(pctx);
                pctx.popIndent();
                break;
            case 10:
                pctx.pushIndent(".readshare");
                details.printout(pctx);
                pctx.popIndent();
                break;
            case 11:
                pctx.pushIndent(".staticfeatureenable");
                details.printout(pctx);
                pctx.popIndent();
                break;
            case 12:
                pctx.pushIndent(".useraction");
                details.printout(pctx);
                pctx.popIndent();
                break;
            case 15:
                pctx.pushIndent(".filecopy");
                details.printout(pctx);
                pctx.popIndent();
                break;
            case 47:
                pctx.pushIndent(".derivekeyex");
                details.printout(pctx);
                pctx.popIndent();
                break;
            case 48:
                pctx.pushIndent(".sendkey");
                details.printout(pctx);
                pctx.popIndent();
                break;
        }
        // Closes the .details indent pushed before the switch, so every path leaves the indent
        // depth unchanged.
        pctx.popIndent();
    }

    public boolean equals(Object o) { return MarshallContext.equals(this, o); }
    public int hashCode() { return MarshallContext.hashCode(this); }
    public Object clone() { return MarshallContext.clone(this); }

    /**
     * Throws instead of writing a placeholder, so a null M_Action cannot be marshalled through
     * this route.
     */
    public static void marshallNull(MarshallContext mctx) throws MarshallTypeError {
        throw new NullPointerException();
    }
    public static void printoutNull(PrintoutContext pctx) {
        throw new NullPointerException();
    }
}
