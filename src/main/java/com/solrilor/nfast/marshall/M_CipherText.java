/*
 * Holds one tagged ciphertext record: a mechanism tag, a tag-specific data payload and, for some
 * tags only, an IV payload. It converts the record to and from a marshalled word stream. The
 * reading constructor pulls the tag word first, then picks a data subclass and an IV subclass from
 * two tag tables; each subclass reads its own fields from the same context, in that order.
 * marshall writes the same sequence back (tag, data, then IV only where the tag calls for one), so
 * the tables on both sides must agree. printout walks the same tables to label each part, and
 * equality, hashing and cloning are handed to MarshallContext helpers.
 */
package com.solrilor.nfast.marshall;

public class M_CipherText implements Marshallable {
    /**
     * Tag that selects the subclasses of data and iv. Both reading and marshall reject values
     * below 0 or above 232, and in those two methods it is cast to int only after that range
     * check.
     */
    public long mech;
    /**
     * Tag-specific payload whose concrete subclass must fit the tag, since marshall and printout
     * dispatch on mech alone. The reading constructor always picks it from the tag, but callers of
     * the three-argument constructor must pair the two themselves.
     */
    public M_Mech_Cipher data;
    /**
     * Second payload, null for every tag in the no-IV lists and non-null, of the tag's IV
     * subclass, for all other tags; marshall enforces this by throwing MarshallTypeError on either
     * mismatch.
     */
    public M_Mech_IV iv;

    /**
     * Leaves mech at 0 and data and iv null, so marshall throws for such an object until data, and
     * for tags that need one iv, are set.
     */
    public M_CipherText() {
    }

    /**
     * Reads a record in wire order: the tag word, then the data payload, then the IV payload if
     * the tag has one, each subclass constructor consuming its own part of uctx. Running out of
     * input surfaces as UnmarshallNoDataLeft and a bad tag as MarshallTypeError, with uctx already
     * advanced past whatever was read.
     */
    public M_CipherText(UnmarshallContext uctx)
        throws UnmarshallNoDataLeft,MarshallTypeError {
        // The tag word leads every record, and nothing else is read until it has passed the range
        // check.
        mech = uctx.pullWord();
        // This bound check runs before the int casts in the switches. For example, a tag of 233 or
        // -1 is rejected here, while 3 passes this check but matches no case below and fails at
        // the default branch.
        if(mech < 0 || mech >= 233)
            throw new MarshallTypeError("Field mech of M_CipherText must be >= 0 and < 233");
        // Picks the data subclass, with several tags sharing one subclass; for example tags 1, 7
        // and 19 all read an M_Mech_Cipher_Generic64 directly from uctx.
        switch((int)mech){
            case 1:
            case 7:
            case 19:
            case 20:
            case 22:
            case 24:
            case 29:
            case 32:
            case 34:
            case 37:
            case 38:
            case 40:
            case 41:
            case 88:
            case 89:
            case 90:
            case 91:
            case 113:
            case 114:
            case 115:
            case 117:
                data = new M_Mech_Cipher_Generic64(uctx);
                break;
            case 2:
            case 58:
            case 59:
            case 60:
            case 61:
            case 160:
            case 161:
            case 162:
            case 163:
            case 164:
            case 165:
            case 166:
            case 173:
            case 174:
            case 191:
            case 195:
            case 196:
            case 197:
            case 198:
                // Every tag in this list reads M_Mech_Cipher_RSApPKCS1 data, but whether an IV
                // follows differs within the list, as the second table shows.
                data = new M_Mech_Cipher_RSApPKCS1(uctx);
                break;
            case 10:
            case 169:
            case 170:
            case 171:
            case 172:
            case 193:
                data = new M_Mech_Cipher_DSA(uctx);
                break;
            case 11:
                data = new M_Mech_Cipher_ArcFourpNONE(uctx);
                break;
            case 17:
            case 21:
            case 35:
            case 39:
            case 92:
            case 116:
            case 130:
            case 131:
            case 132:
            case 134:
            case 135:
            case 156:
            case 157:
            case 158:
                // Of the tags reading M_Mech_Cipher_Generic64MAC data, only 17, 21, 35, 39, 92 and
                // 116 also read an M_Mech_IV_Generic64MAC later, while 130 to 158 here read no IV.
                data = new M_Mech_Cipher_Generic64MAC(uctx);
                break;
            case 26:
                data = new M_Mech_Cipher_DHKeyExchange(uctx);
                break;
            case 27:
                data = new M_Mech_Cipher_ElGamal(uctx);
                break;
            case 44:
            case 55:
                data = new M_Mech_Cipher_SHA1Hash(uctx);
                break;
            case 45:
            case 54:
                data = new M_Mech_Cipher_MD5Hash(uctx);
                break;
            case 52:
            case 56:
                data = new M_Mech_Cipher_RIPEMD160Hash(uctx);
                break;
            case 62:
            case 68:
            case 69:
            case 70:
            case 71:
            case 73:
            case 74:
            case 75:
            case 76:
            case 78:
            case 79:
            case 80:
            case 81:
            case 83:
            case 84:
            case 85:
            case 86:
            case 119:
            case 120:
            case 121:
            case 122:
            case 175:
            case 176:
            case 188:
            case 189:
            case 228:
            case 232:
                // Generic128 data splits three ways in the IV table: some tags read an
                // M_Mech_IV_Generic128, tag 232 reads an M_Mech_IV_AESmGCM, and the rest, such as
                // 69 or 228, read no IV.
                data = new M_Mech_Cipher_Generic128(uctx);
                break;
            case 63:
            case 72:
            case 77:
            case 82:
            case 87:
            case 123:
            case 136:
            case 137:
            case 138:
            case 139:
            case 140:
            case 159:
            case 177:
            case 203:
                data = new M_Mech_Cipher_Generic128MAC(uctx);
                break;
            case 64:
                data = new M_Mech_Cipher_Generic192(uctx);
                break;
            case 66:
            case 218:
                data = new M_Mech_Cipher_Generic256(uctx);
                break;
            case 93:
            case 97:
            case 206:
                data = new M_Mech_Cipher_SHA256Hash(uctx);
                break;
            case 94:
            case 98:
            case 207:
                data = new M_Mech_Cipher_SHA384Hash(uctx);
                break;
            case 95:
            case 99:
            case 208:
                data = new M_Mech_Cipher_SHA512Hash(uctx);
                break;
            case 96:
            case 100:
                data = new M_Mech_Cipher_TigerHash(uctx);
                break;
            case 101:
            case 102:
            case 103:
                data = new M_Mech_Cipher_Imech(uctx);
                break;
            case 109:
                data = new M_Mech_Cipher_HAS160Hash(uctx);
                break;
            case 110:
            case 111:
            case 112:
            case 180:
            case 181:
                data = new M_Mech_Cipher_KCDSAHAS160(uctx);
                break;
            case 118:
                data = new M_Mech_Cipher_RSApPKCS1pPKCS11(uctx);
                break;
            case 124:
            case 125:
            case 227:
                data = new M_Mech_Cipher_DLIESe3DEShSHA1(uctx);
                break;
            case 141:
            case 142:
            case 143:
            case 144:
            case 145:
            case 146:
            case 147:
            case 148:
            case 149:
            case 150:
            case 151:
            case 152:
            case 153:
            case 222:
            case 223:
            case 224:
            case 225:
                data = new M_Mech_Cipher_BlobCrypt(uctx);
                break;
            case 154:
            case 184:
            case 185:
            case 186:
            case 187:
            case 192:
            case 204:
                data = new M_Mech_Cipher_ECDSA(uctx);
                break;
            case 155:
            case 190:
            case 229:
                data = new M_Mech_Cipher_ECDHKeyExchange(uctx);
                break;
            case 167:
            case 168:
            case 205:
                data = new M_Mech_Cipher_SHA224Hash(uctx);
                break;
            case 178:
            case 179:
                // Tags 178 and 179 pair this M_Mech_Cipher_GenericGCM128 data with an
                // M_Mech_IV_GenericGCM128 read by the second table.
                data = new M_Mech_Cipher_GenericGCM128(uctx);
                break;
            case 217:
            case 219:
                data = new M_Mech_Cipher_Ed25519ph(uctx);
                break;
            case 226:
                data = new M_Mech_Cipher_DHExKeyExchange(uctx);
                break;
            // Any in-range tag with no listed case, such as 0 or 3, ends the read here, after the
            // tag word has already been consumed from uctx.
            default:
                throw new MarshallTypeError("Unrecognised tag " + mech + " while " +
                                            "unmarshaling variadic type");
        }
        // Second table, for the IV, run after the data so the read order matches marshall. A tag
        // must appear either in the no-IV list that falls to break or in one of the IV subclass
        // lists; otherwise the default branch throws after the data has already been read.
        switch((int)mech){
            case 2:
            case 7:
            case 10:
            case 11:
            case 20:
            case 22:
            case 26:
            case 27:
            case 29:
            case 38:
            case 40:
            case 44:
            case 45:
            case 52:
            case 54:
            case 55:
            case 56:
            case 58:
            case 59:
            case 60:
            case 69:
            case 71:
            case 74:
            case 76:
            case 79:
            case 81:
            case 84:
            case 86:
            case 89:
            case 91:
            case 93:
            case 94:
            case 95:
            case 96:
            case 97:
            case 98:
            case 99:
            case 100:
            case 101:
            case 102:
            case 103:
            case 109:
            case 110:
            case 111:
            case 112:
            case 115:
            case 117:
            case 118:
            case 119:
            case 120:
            case 124:
            case 125:
            case 130:
            case 131:
            case 132:
            case 134:
            case 135:
            case 136:
            case 137:
            case 138:
            case 139:
            case 140:
            case 141:
            case 142:
            case 143:
            case 144:
            case 145:
            case 146:
            case 147:
            case 148:
            case 149:
            case 150:
            case 151:
            case 152:
            case 153:
            case 154:
            case 155:
            case 156:
            case 157:
            case 158:
            case 159:
            case 160:
            case 161:
            case 162:
            case 163:
            case 164:
            case 165:
            case 166:
            case 167:
            case 168:
            case 169:
            case 170:
            case 171:
            case 172:
            case 173:
            case 174:
            case 176:
            case 177:
            case 180:
            case 181:
            case 184:
            case 185:
            case 186:
            case 187:
            case 189:
            case 190:
            case 191:
            case 192:
            case 193:
            case 204:
            case 205:
            case 206:
            case 207:
            case 208:
            case 217:
            case 218:
            case 219:
            case 222:
            case 223:
            case 224:
            case 225:
            case 226:
            case 227:
            case 228:
            case 229:
                // The listed tags carry no IV, so iv stays null. This list is the same set as the
                // no-IV tests in marshall and printout, and changing one without the others breaks
                // a write-then-read round trip.
                break;
            case 1:
            case 19:
            case 24:
            case 32:
            case 34:
            case 37:
            case 41:
            case 88:
            case 90:
            case 113:
            case 114:
                // Example: tag 1 reads an M_Mech_Cipher_Generic64 as data above and then an
                // M_Mech_IV_Generic64 here.
                iv = new M_Mech_IV_Generic64(uctx);
                break;
            case 17:
            case 21:
            case 35:
            case 39:
            case 92:
            case 116:
                iv = new M_Mech_IV_Generic64MAC(uctx);
                break;
            case 61:
            case 195:
            case 196:
            case 197:
            case 198:
                // Tags 61 and 195 to 198 share M_Mech_Cipher_RSApPKCS1 data with tag 2, but unlike
                // tag 2, which is in the no-IV list, these also read an M_Mech_IV_RSApPKCS1OAEP.
                iv = new M_Mech_IV_RSApPKCS1OAEP(uctx);
                break;
            case 62:
            case 68:
            case 70:
            case 73:
            case 75:
            case 78:
            case 80:
            case 83:
            case 85:
            case 121:
            case 122:
            case 175:
            case 188:
                iv = new M_Mech_IV_Generic128(uctx);
                break;
            case 63:
            case 72:
            case 77:
            case 82:
            case 87:
            case 123:
            case 203:
                iv = new M_Mech_IV_Generic128MAC(uctx);
                break;
            case 64:
                iv = new M_Mech_IV_Generic192(uctx);
                break;
            case 66:
                iv = new M_Mech_IV_Generic256(uctx);
                break;
            case 178:
            case 179:
                iv = new M_Mech_IV_GenericGCM128(uctx);
                break;
            case 232:
                // Tag 232 alone reads an M_Mech_IV_AESmGCM. Its data is M_Mech_Cipher_Generic128,
                // like tags 175 and 188, which take an M_Mech_IV_Generic128 instead.
                iv = new M_Mech_IV_AESmGCM(uctx);
                break;
            // Reaching this branch means the tag matched a case in the data table but none in this
            // one.
            default:
                throw new MarshallTypeError("Unrecognised tag " + mech + " while " +
                                            "unmarshaling variadic type");
        }
    }

    /**
     * Builds a record from parts without any checks. The tag range, a non-null data and the
     * presence or absence of iv are enforced only later, by marshall.
     */
    public M_CipherText(long mech, M_Mech_Cipher data, M_Mech_IV iv) {
        this();
        this.mech = mech;
        this.data = data;
        this.iv = iv;
    }

    /**
     * Writes the record in the order the reading constructor reads it: tag word, data, then iv
     * only for tags that carry one. Throws MarshallTypeError for an out-of-range tag, a null data,
     * an iv present where the tag has none, or an iv missing where the tag needs one.
     */
    public void marshall(MarshallContext mctx)
        throws MarshallTypeError {
        if(mech < 0 || mech >= 233)
            throw new MarshallTypeError("Field mech of M_CipherText must be >= 0 and < 233");
        // The tag is written before data is checked, so if data is null the context already holds
        // the tag word when the exception is thrown.
        mctx.stuffWord(mech);
        if(null == data)
            throw new MarshallTypeError(
                "Field data of M_CipherText must not be null for the variadic type tag " + mech);
        // The tag is handed to data.marshall as an int, and the check above limits mech to 0
        // through 232, so the cast cannot truncate.
        data.marshall(mctx, (int)mech);
        // These tags are the same set that the reading constructor and printout treat as having no
        // IV, only listed in another order. For example, tag 2 takes this first branch and tag 1
        // the second.
        if(mech == 228 || mech == 176 || mech == 11 || mech == 144 || mech == 147 || mech == 143 || mech == 150 || mech == 153 || mech == 145 || mech == 141 || mech == 148 || mech == 151 || mech == 146 || mech == 142 || mech == 149 || mech == 152 || mech == 222 || mech == 224 || mech == 223 || mech == 225 || mech == 134 || mech == 91 || mech == 89 || mech == 139 || mech == 86 || mech == 84 || mech == 131 || mech == 29 || mech == 20 || mech == 189 || mech == 157 || mech == 135 || mech == 117 || mech == 115 || mech == 158 || mech == 132 || mech == 40 || mech == 38 || mech == 103 || mech == 102 || mech == 156 || mech == 130 || mech == 22 || mech == 7 || mech == 226 || mech == 26 || mech == 124 || mech == 125 || mech == 227 || mech == 10 || mech == 193 || mech == 169 || mech == 170 || mech == 171 || mech == 172 || mech == 229 || mech == 155 || mech == 190 || mech == 154 || mech == 192 || mech == 184 || mech == 185 || mech == 204 || mech == 186 || mech == 187 || mech == 219 || mech == 217 || mech == 27 || mech == 109 || mech == 54 || mech == 56 || mech == 55 || mech == 168 || mech == 97 || mech == 98 || mech == 99 || mech == 100 || mech == 101 || mech == 110 || mech == 112 || mech == 111 || mech == 180 || mech == 181 || mech == 45 || mech == 52 || mech == 58 || mech == 60 || mech == 191 || mech == 59 || mech == 160 || mech == 174 || mech == 173 || mech == 164 || mech == 161 || mech == 165 || mech == 162 || mech == 166 || mech == 163 || mech == 2 || mech == 118 || mech == 159 || mech == 137 || mech == 177 || mech == 76 || mech == 74 || mech == 140 || mech == 119 || mech == 120 || mech == 44 || mech == 167 || mech == 93 || mech == 94 || mech == 205 || mech == 206 || mech == 207 || mech == 208 || mech == 95 || mech == 136 || mech == 71 || mech == 69 || mech == 96 || mech == 138 || mech == 81 || mech == 79 || mech == 218){
            // An iv set for a no-IV tag is an error rather than being silently dropped, which it
            // would be, since this branch writes nothing for it.
            if(iv != null)
                throw new MarshallTypeError(
                    "Field iv was expected to be null for the variadic type tag " + mech);
        }else{
            if(null == iv)
                throw new MarshallTypeError(
                    "Field iv of M_CipherText must not be null for the variadic type tag " + mech);
            // Written last, after data, matching the order in which the reading constructor pulls
            // it.
            iv.marshall(mctx, (int)mech);
        }
    }

    /**
     * Prints the tag as its M_Mech name followed by the number, then a .data section and an .iv
     * section, each nested under the variant label the tag selects. It uses the same tag tables as
     * the reading constructor but does not check the range of mech.
     */
    public void printout(PrintoutContext pctx)  {
        pctx.println(".mech= " + M_Mech.toString(mech) + " " + mech);
        // Each pushIndent in this method is paired with a popIndent so the indent depth ends where
        // it began. This outer .data level closes after the switch.
        pctx.pushIndent(".data");
        // Example: tag 1 prints data.printout under a .generic64 label. A tag matched by no case
        // leaves the .data section without a body.
        switch((int)mech){
            case 1:
            case 7:
            case 19:
            case 20:
            case 22:
            case 24:
            case 29:
            case 32:
            case 34:
            case 37:
            case 38:
            case 40:
            case 41:
            case 88:
            case 89:
            case 90:
            case 91:
            case 113:
            case 114:
            case 115:
            case 117:
                pctx.pushIndent(".generic64");
                data.printout(pctx);
                pctx.popIndent();
                break;
            case 2:
            case 58:
            case 59:
            case 60:
            case 61:
            case 160:
            case 161:
            case 162:
            case 163:
            case 164:
            case 165:
            case 166:
            case 173:
            case 174:
            case 191:
            case 195:
            case 196:
            case 197:
            case 198:
                pctx.pushIndent(".rsappkcs1");
                data.printout(pctx);
                pctx.popIndent();
                break;
            case 10:
            case 169:
            case 170:
            case 171:
            case 172:
            case 193:
                pctx.pushIndent(".dsa");
                data.printout(pctx);
                pctx.popIndent();
                break;
            case 11:
                pctx.pushIndent(".arcfourpnone");
                data.printout(pctx);
                pctx.popIndent();
                break;
            case 17:
            case 21:
            case 35:
            case 39:
            case 92:
            case 116:
            case 130:
            case 131:
            case 132:
            case 134:
            case 135:
            case 156:
            case 157:
            case 158:
                pctx.pushIndent(".generic64mac");
                data.printout(pctx);
                pctx.popIndent();
                break;
            case 26:
                pctx.pushIndent(".dhkeyexchange");
                data.printout(pctx);
                pctx.popIndent();
                break;
            case 27:
                pctx.pushIndent(".elgamal");
                data.printout(pctx);
                pctx.popIndent();
                break;
            case 44:
            case 55:
                pctx.pushIndent(".sha1hash");
                data.printout(pctx);
                pctx.popIndent();
                break;
            case 45:
            case 54:
                pctx.pushIndent(".md5hash");
                data.printout(pctx);
                pctx.popIndent();
                break;
            case 52:
            case 56:
                pctx.pushIndent(".ripemd160hash");
                data.printout(pctx);
                pctx.popIndent();
                break;
            case 62:
            case 68:
            case 69:
            case 70:
            case 71:
            case 73:
            case 74:
            case 75:
            case 76:
            case 78:
            case 79:
            case 80:
            case 81:
            case 83:
            case 84:
            case 85:
            case 86:
            case 119:
            case 120:
            case 121:
            case 122:
            case 175:
            case 176:
            case 188:
            case 189:
            case 228:
            case 232:
                pctx.pushIndent(".generic128");
                data.printout(pctx);
                pctx.popIndent();
                break;
            case 63:
            case 72:
            case 77:
            case 82:
            case 87:
            case 123:
            case 136:
            case 137:
            case 138:
            case 139:
            case 140:
            case 159:
            case 177:
            case 203:
                pctx.pushIndent(".generic128mac");
                data.printout(pctx);
                pctx.popIndent();
                break;
            case 64:
                pctx.pushIndent(".generic192");
                data.printout(pctx);
                pctx.popIndent();
                break;
            case 66:
            case 218:
                pctx.pushIndent(".generic256");
                data.printout(pctx);
                pctx.popIndent();
                break;
            case 93:
            case 97:
            case 206:
                pctx.pushIndent(".sha256hash");
                data.printout(pctx);
                pctx.popIndent();
                break;
            case 94:
            case 98:
            case 207:
                pctx.pushIndent(".sha384hash");
                data.printout(pctx);
                pctx.popIndent();
                break;
            case 95:
            case 99:
            case 208:
                pctx.pushIndent(".sha512hash");
                data.printout(pctx);
                pctx.popIndent();
                break;
            case 96:
            case 100:
                pctx.pushIndent(".tigerhash");
                data.printout(pctx);
                pctx.popIndent();
                break;
            case 101:
            case 102:
            case 103:
                pctx.pushIndent(".imech");
                data.printout(pctx);
                pctx.popIndent();
                break;
            case 109:
                pctx.pushIndent(".has160hash");
                data.printout(pctx);
                pctx.popIndent();
                break;
            case 110:
            case 111:
            case 112:
            case 180:
            case 181:
                pctx.pushIndent(".kcdsahas160");
                data.printout(pctx);
                pctx.popIndent();
                break;
            case 118:
                pctx.pushIndent(".rsappkcs1ppkcs11");
                data.printout(pctx);
                pctx.popIndent();
                break;
            case 124:
            case 125:
            case 227:
                pctx.pushIndent(".dliese3deshsha1");
                data.printout(pctx);
                pctx.popIndent();
                break;
            case 141:
            case 142:
            case 143:
            case 144:
            case 145:
            case 146:
            case 147:
            case 148:
            case 149:
            case 150:
            case 151:
            case 152:
            case 153:
            case 222:
            case 223:
            case 224:
            case 225:
                pctx.pushIndent(".blobcrypt");
                data.printout(pctx);
                pctx.popIndent();
                break;
            case 154:
            case 184:
            case 185:
            case 186:
            case 187:
            case 192:
            case 204:
                pctx.pushIndent(".ecdsa");
                data.printout(pctx);
                pctx.popIndent();
                break;
            case 155:
            case 190:
            case 229:
                pctx.pushIndent(".ecdhkeyexchange");
                data.printout(pctx);
                pctx.popIndent();
                break;
            case 167:
            case 168:
            case 205:
                pctx.pushIndent(".sha224hash");
                data.printout(pctx);
                pctx.popIndent();
                break;
            case 178:
            case 179:
                pctx.pushIndent(".genericgcm128");
                data.printout(pctx);
                pctx.popIndent();
                break;
            case 217:
            case 219:
                pctx.pushIndent(".ed25519ph");
                data.printout(pctx);
                pctx.popIndent();
                break;
            case 226:
                pctx.pushIndent(".dhexkeyexchange");
                data.printout(pctx);
                pctx.popIndent();
                break;
        }
        // Closes the .data level; this pop runs even when no case matched.
        pctx.popIndent();
        // The .iv section is opened for every tag, whether or not the tag has an IV.
        pctx.pushIndent(".iv");
        switch((int)mech){
            case 2:
            case 7:
            case 10:
            case 11:
            case 20:
            case 22:
            case 26:
            case 27:
            case 29:
            case 38:
            case 40:
            case 44:
            case 45:
            case 52:
            case 54:
            case 55:
            case 56:
            case 58:
            case 59:
            case 60:
            case 69:
            case 71:
            case 74:
            case 76:
            case 79:
            case 81:
            case 84:
            case 86:
            case 89:
            case 91:
            case 93:
            case 94:
            case 95:
            case 96:
            case 97:
            case 98:
            case 99:
            case 100:
            case 101:
            case 102:
            case 103:
            case 109:
            case 110:
            case 111:
            case 112:
            case 115:
            case 117:
            case 118:
            case 119:
            case 120:
            case 124:
            case 125:
            case 130:
            case 131:
            case 132:
            case 134:
            case 135:
            case 136:
            case 137:
            case 138:
            case 139:
            case 140:
            case 141:
            case 142:
            case 143:
            case 144:
            case 145:
            case 146:
            case 147:
            case 148:
            case 149:
            case 150:
            case 151:
            case 152:
            case 153:
            case 154:
            case 155:
            case 156:
            case 157:
            case 158:
            case 159:
            case 160:
            case 161:
            case 162:
            case 163:
            case 164:
            case 165:
            case 166:
            case 167:
            case 168:
            case 169:
            case 170:
            case 171:
            case 172:
            case 173:
            case 174:
            case 176:
            case 177:
            case 180:
            case 181:
            case 184:
            case 185:
            case 186:
            case 187:
            case 189:
            case 190:
            case 191:
            case 192:
            case 193:
            case 204:
            case 205:
            case 206:
            case 207:
            case 208:
            case 217:
            case 218:
            case 219:
            case 222:
            case 223:
            case 224:
            case 225:
            case 226:
            case 227:
            case 228:
            case 229:
                // No-IV tags print the word empty instead of calling iv.printout, since iv is null
                // for them.
                pctx.println(" empty");
                break;
            case 1:
            case 19:
            case 24:
            case 32:
            case 34:
            case 37:
            case 41:
            case 88:
            case 90:
            case 113:
            case 114:
                pctx.pushIndent(".generic64");
                iv.printout(pctx);
                pctx.popIndent();
                break;
            case 17:
            case 21:
            case 35:
            case 39:
            case 92:
            case 116:
                pctx.pushIndent(".generic64mac");
                iv.printout(pctx);
                pctx.popIndent();
                break;
            case 61:
            case 195:
            case 196:
            case 197:
            case 198:
                pctx.pushIndent(".rsappkcs1oaep");
                iv.printout(pctx);
                pctx.popIndent();
                break;
            case 62:
            case 68:
            case 70:
            case 73:
            case 75:
            case 78:
            case 80:
            case 83:
            case 85:
            case 121:
            case 122:
            case 175:
            case 188:
                pctx.pushIndent(".generic128");
                iv.printout(pctx);
                pctx.popIndent();
                break;
            case 63:
            case 72:
            case 77:
            case 82:
            case 87:
            case 123:
            case 203:
                pctx.pushIndent(".generic128mac");
                iv.printout(pctx);
                pctx.popIndent();
                break;
            case 64:
                pctx.pushIndent(".generic192");
                iv.printout(pctx);
                pctx.popIndent();
                break;
            case 66:
                pctx.pushIndent(".generic256");
                iv.printout(pctx);
                pctx.popIndent();
                break;
            case 178:
            case 179:
                pctx.pushIndent(".genericgcm128");
                iv.printout(pctx);
                pctx.popIndent();
                break;
            case 232:
                pctx.pushIndent(".aesmgcm");
                iv.printout(pctx);
                pctx.popIndent();
                break;
        }
        // Closes the .iv level opened above, restoring the indent depth the caller had.
        pctx.popIndent();
    }

    /**
     * Equality is decided by the MarshallContext.equals helper rather than by comparing fields
     * here.
     */
    public boolean equals(Object obj)
    {
        return MarshallContext.equals(this, obj);
    }

    /**
     * Paired with equals through the same MarshallContext helper family; the two must change
     * together to keep the equals and hashCode contract.
     */
    public int hashCode()
    {
        return MarshallContext.hashCode(this);
    }

    /**
     * Copying is done by MarshallContext.clone; the result is typed as Object, so callers cast it
     * back to M_CipherText.
     */
    public Object clone()
    {
        return MarshallContext.clone(this);
    }

    /**
     * Always throws NullPointerException, so a null M_CipherText can never be written through this
     * helper.
     */
    public static void marshallNull(MarshallContext m)
        throws MarshallTypeError
    {
        throw new NullPointerException();
    }

    /**
     * Like marshallNull, always throws NullPointerException, so a null M_CipherText cannot be
     * printed either.
     */
    public static void printoutNull(PrintoutContext p)
    {
        throw new NullPointerException();
    }

}
