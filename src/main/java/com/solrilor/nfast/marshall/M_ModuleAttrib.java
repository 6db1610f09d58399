/*
 * Represents one module attribute as a tagged union: a tag word followed by a value whose concrete
 * subtype the tag selects. The reading constructor switches on the tag to build the matching
 * M_ModuleAttribTag_Value subclass. marshall writes the tag and then hands it on to the value. Tag
 * 8 carries no body and requires a null value, and tags 16 and 17 both decode to the WarrantKLF2
 * form. printout repeats the tag switch to label each value with its own indent.
 */
package com.solrilor.nfast.marshall;

public class M_ModuleAttrib implements Marshallable {
    

    public M_ModuleAttrib() {
    }

    /**
     * Neither tag nor value is checked here; a null value for a tag other than 8, or a non-null
     * one for 8, is rejected only by marshall.
     */
    public M_ModuleAttrib(final long tag, final M_ModuleAttribTag_Value value) {
        this();
        this.tag = tag;
        this.value = value;
    }

    public M_ModuleAttrib(final UnmarshallContext uctx)
            throws UnmarshallNoDataLeft, MarshallTypeError {
        tag = uctx.pullWord();
        // The tag is narrowed to int, so only its low 32 bits choose the case; any value without a
        // case, including 0, throws MarshallTypeError after the tag word has been consumed.
        switch((int)tag) {
        case 0x00000001:
            value = new M_ModuleAttribTag_Value_Challenge(uctx);
            break;
        case 0x00000002:
            value = new M_ModuleAttribTag_Value_ESN(uctx);
            break;
        case 0x00000003:
            value = new M_ModuleAttribTag_Value_KML(uctx);
            break;
        case 0x00000004:
            value = new M_ModuleAttribTag_Value_KLF(uctx);
            break;
        case 0x00000005:
            value = new M_ModuleAttribTag_Value_KNSO(uctx);
            break;
        case 0x00000006:
            value = new M_ModuleAttribTag_Value_KMList(uctx);
            break;
        case 0x00000007:
            value = new M_ModuleAttribTag_Value_PhysSerial(uctx);
            break;
        case 0x00000008:
            // Tag 8 has no body, so nothing more is read and value stays null.
            break;
        case 0x00000009:
            value = new M_ModuleAttribTag_Value_FeatureGoldCert(uctx);
            break;
        case 0x0000000a:
            value = new M_ModuleAttribTag_Value_Enquiry(uctx);
            break;
        case 0x0000000b:
            value = new M_ModuleAttribTag_Value_AdditionalInfo(uctx);
            break;
        case 0x0000000c:
            value = new M_ModuleAttribTag_Value_ModKeyInfo(uctx);
            break;
        case 0x0000000d:
            value = new M_ModuleAttribTag_Value_KLF2(uctx);
            break;
        case 0x0000000e:
            value = new M_ModuleAttribTag_Value_KAL(uctx);
            break;
        case 0x0000000f:
            value = new M_ModuleAttribTag_Value_KLF3(uctx);
            break;
        case 0x00000010:
            value = new M_ModuleAttribTag_Value_WarrantKLF2(uctx);
            break;
        // Shares the WarrantKLF2 reader with tag 16; the tag field keeps which of the two was
        // seen.
        case 0x00000011:
            value = new M_ModuleAttribTag_Value_WarrantKLF2(uctx);
            break;
        default:
            throw new MarshallTypeError("Unrecognised tag " + tag + " while unmarshaling variadic type");
        }    
}

    public void marshall(final MarshallContext mctx)
            throws MarshallTypeError {
        // The tag precedes the value on the wire, matching the order the reading constructor
        // expects.
        mctx.stuffWord(tag);
        if(tag == 0x00000008) {
            if(value != null)
                throw new MarshallTypeError("Field value was expected to be null for the variadic type tag " + tag);
        }
        else {
            if(null == value)
                throw new MarshallTypeError("Field value of M_ModuleAttrib must not be null for the variadic type tag " + tag);
            // The tag goes along as the second argument to the value's marshall, the same
            // two-argument form the certificate-data variants use to check the enclosing tag.
            value.marshall(mctx, (int) tag);
        }
        
    }

    public void printout(final PrintoutContext pctx) {
        pctx.println(".tag= " + M_ModuleAttribTag.toString(tag) + " " + tag);
        pctx.pushIndent(".value");
        // Unlike the reading constructor, this switch does not throw on an unlisted tag; such a
        // tag falls through with nothing printed under .value.
        switch((int)tag) {
        case 0x00000001:
            pctx.pushIndent(".challenge");
            value.printout(pctx);
            pctx.popIndent();
            break;
        case 0x00000002:
            pctx.pushIndent(".esn");
            value.printout(pctx);
            pctx.popIndent();
            break;
        case 0x00000003:
            pctx.pushIndent(".kml");
            value.printout(pctx);
            pctx.popIndent();
            break;
        case 0x00000004:
            pctx.pushIndent(".klf");
            value.printout(pctx);
            pctx.popIndent();
            break;
        case 0x00000005:
            pctx.pushIndent(".knso");
            value.printout(pctx);
            pctx.popIndent();
            break;
        case 0x00000006:
            pctx.pushIndent(".kmlist");
            value.printout(pctx);
            pctx.popIndent();
            break;
        case 0x00000007:
            pctx.pushIndent(".physserial");
            value.printout(pctx);
            pctx.popIndent();
            break;
        // Tag 8 prints a marker instead of calling value, which is null for this tag.
        case 0x00000008:
            pctx.println(" empty");
            break;
        case 0x00000009:
            pctx.pushIndent(".featuregoldcert");
            value.printout(pctx);
            pctx.popIndent();
            break;
        case 0x0000000a:
            pctx.pushIndent(".enquiry");
            value.printout(pctx);
            pctx.popIndent();
            break;
        case 0x0000000b:
            pctx.pushIndent(".additionalinfo");
            value.printout(pctx);
            pctx.popIndent();
            break;
        case 0x0000000c:
            pctx.pushIndent(".modkeyinfo");
            value.printout(pctx);
            pctx.popIndent();
            break;
        case 0x0000000d:
            pctx.pushIndent(".klf2");
            value.printout(pctx);
            pctx.popIndent();
            break;
        case 0x0000000e:
            pctx.pushIndent(".kal");
            value.printout(pctx);
            pctx.popIndent();
            break;
        case 0x0000000f:
            pctx.pushIndent(".klf3");
            value.printout(pctx);
            pctx.popIndent();
            break;
        case 0x00000010:
        // Tags 16 and 17 share one label, mirroring the shared reader in the constructor.
        case 0x00000011:
            pctx.pushIndent(".warrantklf2");
            value.printout(pctx);
            pctx.popIndent();
            break;
        }
        // Closes the .value indent opened before the switch, on every path including unlisted
        // tags.
        pctx.popIndent();
    }

    public boolean equals(final Object o) {
        return MarshallContext.equals(this, o);
    }

    public int hashCode() {
        return MarshallContext.hashCode(this);
    }

    public Object clone() {
        return MarshallContext.clone(this);
    }

    public static void marshallNull(final MarshallContext m)
            throws MarshallTypeError {
        throw(new NullPointerException());
    }

    public static void printoutNull(final PrintoutContext p) {
        throw(new NullPointerException());
    }

        /**
         * Kept as a long, although only the low 32 bits decide the variant in the constructor and
         * in printout.
         */
        public long tag;
    public M_ModuleAttribTag_Value value;
}
