/*
 * Wraps one key management entity type code as a Marshallable int and converts it both ways
 * between its number and its name. A value enters through the long constructor or by reading a
 * word from an UnmarshallContext; both paths go through check, which admits 0 to 418, and then
 * store it in the value field. marshall writes that field back as a word, and printout prints the
 * name that the static toString(long) finds for it. toInt reverses toString for the known names.
 * equals, hashCode and clone pass the instance to static helpers in MarshallContext.
 */
package com.solrilor.km.marshall;

import com.solrilor.nfast.marshall.MarshallContext;
import com.solrilor.nfast.marshall.MarshallTypeError;
import com.solrilor.nfast.marshall.Marshallable;
import com.solrilor.nfast.marshall.PrintoutContext;
import com.solrilor.nfast.marshall.UnmarshallContext;
import com.solrilor.nfast.marshall.UnmarshallNoDataLeft;

/**
 * Key management entity type, with its named values
 */
public class M_KeyMgmtEntType implements Marshallable {
    /**
     * The named codes are sparse: 0, 2–6, 8–9, 100–101, 122–204, 210–214, 220–228, 301–312,
     * 400–415 and 417–418. Each constant here also appears as a case in toString and as a branch
     * in toInt, so adding or renumbering a code means editing all three places. A code at 419 or
     * above also needs LIMIT, the literal in check and check's message changed.
     */
    public static final int Sentinel = 0;

    /**
     * Value 1, between Sentinel and Index, has no name: new M_KeyMgmtEntType(1) succeeds because
     * check only tests the range, marshall then writes 1, and printout prints "???".
     */
    public static final int Index = 2;

    public static final int OldHashKA = 3;

    public static final int ESNModule = 4;

    public static final int DateWorldInit = 5;

    public static final int ParamsLTU = 6;

    public static final int Ident = 8;

    public static final int AppName = 9;

    /**
     * The jump from 9 to 100 leaves 10–99 unnamed; those numbers still pass check and print as
     * "???", as do 102–121.
     */
    public static final int NonKey = 100;

    public static final int Name = 101;

    public static final int ParamsLTNSO = 122;

    public static final int BlobKNSO = 123;

    public static final int ParamsLTM = 124;

    public static final int BlobKM = 125;

    public static final int BlobKMC = 126;

    public static final int ParamsLTP = 127;

    public static final int BlobKP = 128;

    public static final int ParamsLTR = 129;

    public static final int BlobKRE = 130;

    public static final int BlobKRA = 131;

    public static final int BlobPubKNSO = 132;

    public static final int BlobPubKMC = 133;

    public static final int CertKMaKMCbKNSO = 134;

    public static final int CertKPbKNSO = 135;

    public static final int CertKREaKRAbKNSO = 136;

    public static final int HashKM = 137;

    public static final int HashKNSO = 138;

    public static final int CertKMaKMCbKMC = 139;

    public static final int BlobPubKRE = 140;

    public static final int BlobPubKRA = 141;

    public static final int HashKRE = 142;

    public static final int HashKRA = 143;

    public static final int CertKMaKMCaKFIPSbKNSO = 144;

    public static final int CertKMaKMCaKFIPSbKMC = 145;

    public static final int BlobKFIPS = 146;

    public static final int BlobPubKFIPS = 147;

    public static final int CertKMaKMCaKFIPSbKFIPS = 148;

    public static final int KeyPubKNSO = 149;

    public static final int CertDelgFIPSbNSO = 150;

    public static final int MesgDelgFIPSbNSO = 151;

    public static final int ParamsLTFIPS = 152;

    public static final int HashKFIPS = 153;

    public static final int HashKMC = 154;

    public static final int BlobPubKP = 155;

    public static final int HashKP = 156;

    public static final int CertGenKNSO = 157;

    public static final int MesgGenKNSO = 158;

    public static final int ParamsLTRKilled = 159;

    public static final int CertKREaKRAbKNSOKilled = 160;

    public static final int HashKRAKilled = 161;

    public static final int HashKREKilled = 162;

    public static final int ParamsLTNV = 163;

    public static final int BlobKNV = 164;

    public static final int BlobPubKNV = 165;

    public static final int HashKNV = 166;

    public static final int ParamsLTRTC = 167;

    public static final int BlobKRTC = 168;

    public static final int BlobPubKRTC = 169;

    public static final int HashKRTC = 170;

    public static final int CertKNVbKNSO = 171;

    public static final int MesgDelgNVbNSO = 172;

    public static final int CertDelgNVbNSO = 173;

    public static final int MesgDelgRTCbNSO = 174;

    public static final int CertDelgRTCbNSO = 175;

    public static final int CertGenKM = 176;

    public static final int MesgGenKM = 177;

    public static final int CertGenKMC = 178;

    public static final int MesgGenKMC = 179;

    public static final int CertGenKRA = 180;

    public static final int MesgGenKRA = 181;

    public static final int CertGenKRE = 182;

    public static final int MesgGenKRE = 183;

    public static final int CertGenKP = 184;

    public static final int MesgGenKP = 185;

    public static final int ESNGen = 186;

    public static final int MesgGenKNV = 187;

    public static final int CertGenKNV = 188;

    public static final int MesgGenKRTC = 189;

    public static final int CertGenKRTC = 190;

    public static final int CertKRTCbKNSO = 191;

    public static final int CertKDSEEbKNSO = 192;

    public static final int CertDSEEALLbKNSO = 193;

    public static final int ParamsLTDSEE = 194;

    public static final int BlobKDSEE = 195;

    public static final int BlobPubKDSEE = 196;

    public static final int HashKDSEE = 197;

    public static final int MesgDelgDSEEbNSO = 198;

    public static final int CertDelgDSEEbNSO = 199;

    public static final int BlobKA = 200;

    public static final int OldAppName = 201;

    public static final int AppInfo = 202;

    public static final int BlobRecoveryKA = 203;

    public static final int HashKA = 204;

    /**
     * Values 205–209 between HashKA and this code are unnamed, and so are 215–219 after
     * CertSendbKMC; all of them still pass check.
     */
    public static final int CertKMLaESN = 210;

    public static final int HashKML = 211;

    public static final int RecoverablePIN = 212;

    public static final int MesgSendbKMC = 213;

    public static final int CertSendbKMC = 214;

    public static final int ParamsLTFTO = 220;

    public static final int BlobKFTO = 221;

    public static final int BlobPubKFTO = 222;

    public static final int HashKFTO = 223;

    public static final int CertKFTObKNSO = 224;

    public static final int MesgDelgFTObNSO = 225;

    public static final int CertDelgFTObNSO = 226;

    public static final int MesgGenKFTO = 227;

    public static final int CertGenKFTO = 228;

    /**
     * The block from 301 follows the unnamed span 229–300, and another unnamed span, 313–399, lies
     * between LTUCSoftToken and MesgGenKDSEE.
     */
    public static final int BlobPubKA = 301;

    public static final int ExtFilename = 302;

    public static final int ExtFilenameHost = 303;

    public static final int BlobPubKML = 304;

    public static final int CertGenKA = 305;

    public static final int MesgGenKA = 306;

    public static final int IdentSEEInteg = 307;

    public static final int TimeLimit = 308;

    public static final int PerAuthUseLimit = 309;

    public static final int CertModuleState = 310;

    public static final int MesgModuleState = 311;

    public static final int LTUCSoftToken = 312;

    public static final int MesgGenKDSEE = 400;

    public static final int CertGenKDSEE = 401;

    public static final int HashNonDES3KM = 402;

    public static final int ModuleKeyType = 403;

    public static final int NSOTimeOut = 404;

    public static final int CipherSuite = 405;

    public static final int HashCipherSuiteKM = 406;

    public static final int AlwaysUseStrongPrimes = 407;

    public static final int PpMin = 408;

    public static final int DisablePKCS1Padding = 409;

    public static final int PpStrengthCheck = 410;

    public static final int AuditLogging = 411;

    public static final int CommonCriteriaCMTS = 412;

    public static final int FIPSLevel3Enforcedv2 = 413;

    public static final int UseFIPSApprovedInternalMechanisms = 414;

    public static final int WorldVersion = 415;

    /**
     * No name is defined for 416, so check accepts it but toString returns "???" and no string
     * given to toInt yields it.
     */
    public static final int MesgWorldState = 417;

    public static final int CertWorldState = 418;

    /**
     * Upper bound (exclusive) of valid values
     */
    public static final int LIMIT = 419;

    /**
     * Holds the code as an int. The no-argument constructor leaves it at Java's default 0, which
     * equals Sentinel. The field has package access, so code in this package can assign it
     * directly without going through check.
     */
    int                   value;

    /**
     * Takes a long so that a number is range-tested before it is narrowed to int. Without this, a
     * long such as 4294967298 (2^32 + 2) would wrap to 2 on the cast. The bounds are 0 inclusive
     * to 419 exclusive, matching LIMIT: 418 passes, while 419 and -1 throw. Passing only means in
     * range, not named; 1, 7 and 416 pass as well.
     */
    private static void check(long number) throws MarshallTypeError {
        if (number >= 0 && number < 419) return;
        // The message repeats the 0 and 419 bounds as fixed text and does not include the rejected
        // number, so a change to LIMIT must be copied into both this text and the comparison
        // above.
        throw new MarshallTypeError
            ("M_KeyMgmtEntType must be >= 0 and < 419");
    }

    /**
     * Construct an M_KeyMgmtEntType
     *
     * @param number the value of this instance
     *
     * @exception MarshallTypeError number is invalid
     */
    public M_KeyMgmtEntType(long number) throws MarshallTypeError {
        // Validation runs before assignment, so an out-of-range number throws MarshallTypeError
        // and no instance is produced at all.
        check(number);
        // The narrowing cast cannot change the number here, because check has already limited it
        // to 0–418, well inside int range.
        this.value = (int)number;
    }

    /**
     * Construct an uninitialised M_KeyMgmtEntType
     */
    public M_KeyMgmtEntType() { }

    /**
     * Construct an M_KeyMgmtEntType by unmarshalling from an UnmarshallContext
     *
     * @param uctx the UnmarshallContext to unmarshall from
     *
     * @exception UnmarshallNoDataLeft data missing in UnmarshallContext
     * @exception MarshallTypeError M_KeyMgmtEntType was not valid
     */
    public M_KeyMgmtEntType(UnmarshallContext uctx)
            throws UnmarshallNoDataLeft, MarshallTypeError  {
        // Apart from check, this is the only call in the constructor, so it is the source of
        // UnmarshallNoDataLeft when the context has no word to give.
        long number = uctx.pullWord();
        // A word that is read successfully but lies outside 0–418 is rejected here with
        // MarshallTypeError. A caller that decodes a larger structure therefore sees the failure
        // at this field, and the instance is never built.
        check(number);
        this.value = (int)number;
    }

    /**
     * Marshall this M_KeyMgmtEntType to a MarshallContext
     *
     * @param mctx the MarshallContext to marshall to
     *
     * @exception MarshallTypeError M_KeyMgmtEntType was not valid
     */
    @Override
    public void marshall(MarshallContext mctx) throws MarshallTypeError {
        // Writes the stored int as a word without calling check again, so the output is only as
        // valid as the field. An instance made with the no-argument constructor, and never
        // assigned, writes 0.
        mctx.stuffWord(this.value);
    }

    /**
     * Output a printable representation of this M_KeyMgmtEntType to a
     * PrintoutContext
     *
     * @param pctx the PrintoutContext to output to
     */
    @Override
    public void printout(PrintoutContext pctx) {
        // The static toString(long) is the lookup that gives the entity name printed here.
        pctx.println(toString(this.value));
    }

    /**
     * Return the textual representation associated with a particular
     * M_KeyMgmtEntType value
     *
     * @param val the value to look up
     *
     * @return the textual representation associated with the value
     */
    public static String toString(long val) {
        // The long is narrowed before the switch, so only its low 32 bits count. For example,
        // 4294967433 (2^32 + 137) narrows to 137 and yields "HashKM". A negative number, or an
        // unnamed one such as 7 or 416, falls to the default.
        switch ((int)val) {
        case 0:
            return "Sentinel";
        case 2:
            return "Index";
        case 3:
            return "OldHashKA";
        case 4:
            return "ESNModule";
        case 5:
            return "DateWorldInit";
        case 6:
            return "ParamsLTU";
        case 8:
            return "Ident";
        case 9:
            return "AppName";
        case 100:
            return "NonKey";
        case 101:
            return "Name";
        case 122:
            return "ParamsLTNSO";
        case 123:
            return "BlobKNSO";
        case 124:
            return "ParamsLTM";
        case 125:
            return "BlobKM";
        case 126:
            return "BlobKMC";
        case 127:
            return "ParamsLTP";
        case 128:
            return "BlobKP";
        case 129:
            return "ParamsLTR";
        case 130:
            return "BlobKRE";
        case 131:
            return "BlobKRA";
        case 132:
            return "BlobPubKNSO";
        case 133:
            return "BlobPubKMC";
        case 134:
            return "CertKMaKMCbKNSO";
        case 135:
            return "CertKPbKNSO";
        case 136:
            return "CertKREaKRAbKNSO";
        case 137:
            return "HashKM";
        case 138:
            return "HashKNSO";
        case 139:
            return "CertKMaKMCbKMC";
        case 140:
            return "BlobPubKRE";
        case 141:
            return "BlobPubKRA";
        case 142:
            return "HashKRE";
        case 143:
            return "HashKRA";
        case 144:
            return "CertKMaKMCaKFIPSbKNSO";
        case 145:
            return "CertKMaKMCaKFIPSbKMC";
        case 146:
            return "BlobKFIPS";
        case 147:
            return "BlobPubKFIPS";
        case 148:
            return "CertKMaKMCaKFIPSbKFIPS";
        case 149:
            return "KeyPubKNSO";
        case 150:
            return "CertDelgFIPSbNSO";
        case 151:
            return "MesgDelgFIPSbNSO";
        case 152:
            return "ParamsLTFIPS";
        case 153:
            return "HashKFIPS";
        case 154:
            return "HashKMC";
        case 155:
            return "BlobPubKP";
        case 156:
            return "HashKP";
        case 157:
            return "CertGenKNSO";
        case 158:
            return "MesgGenKNSO";
        case 159:
            return "ParamsLTRKilled";
        case 160:
            return "CertKREaKRAbKNSOKilled";
        case 161:
            return "HashKRAKilled";
        case 162:
            return "HashKREKilled";
        case 163:
            return "ParamsLTNV";
        case 164:
            return "BlobKNV";
        case 165:
            return "BlobPubKNV";
        case 166:
            return "HashKNV";
        case 167:
            return "ParamsLTRTC";
        case 168:
            return "BlobKRTC";
        case 169:
            return "BlobPubKRTC";
        case 170:
            return "HashKRTC";
        case 171:
            return "CertKNVbKNSO";
        case 172:
            return "MesgDelgNVbNSO";
        case 173:
            return "CertDelgNVbNSO";
        case 174:
            return "MesgDelgRTCbNSO";
        case 175:
            return "CertDelgRTCbNSO";
        case 176:
            return "CertGenKM";
        case 177:
            return "MesgGenKM";
        case 178:
            return "CertGenKMC";
        case 179:
            return "MesgGenKMC";
        case 180:
            return "CertGenKRA";
        case 181:
            return "MesgGenKRA";
        case 182:
            return "CertGenKRE";
        case 183:
            return "MesgGenKRE";
        case 184:
            return "CertGenKP";
        case 185:
            return "MesgGenKP";
        case 186:
            return "ESNGen";
        case 187:
            return "MesgGenKNV";
        case 188:
            return "CertGenKNV";
        case 189:
            return "MesgGenKRTC";
        case 190:
            return "CertGenKRTC";
        case 191:
            return "CertKRTCbKNSO";
        case 192:
            return "CertKDSEEbKNSO";
        case 193:
            return "CertDSEEALLbKNSO";
        case 194:
            return "ParamsLTDSEE";
        case 195:
            return "BlobKDSEE";
        case 196:
            return "BlobPubKDSEE";
        case 197:
            return "HashKDSEE";
        case 198:
            return "MesgDelgDSEEbNSO";
        case 199:
            return "CertDelgDSEEbNSO";
        case 200:
            return "BlobKA";
        case 201:
            return "OldAppName";
        case 202:
            return "AppInfo";
        case 203:
            return "BlobRecoveryKA";
        case 204:
            return "HashKA";
        case 210:
            return "CertKMLaESN";
        case 211:
            return "HashKML";
        case 212:
            return "RecoverablePIN";
        case 213:
            return "MesgSendbKMC";
        case 214:
            return "CertSendbKMC";
        case 220:
            return "ParamsLTFTO";
        case 221:
            return "BlobKFTO";
        case 222:
            return "BlobPubKFTO";
        case 223:
            return "HashKFTO";
        case 224:
            return "CertKFTObKNSO";
        case 225:
            return "MesgDelgFTObNSO";
        case 226:
            return "CertDelgFTObNSO";
        case 227:
            return "MesgGenKFTO";
        case 228:
            return "CertGenKFTO";
        case 301:
            return "BlobPubKA";
        case 302:
            return "ExtFilename";
        case 303:
            return "ExtFilenameHost";
        case 304:
            return "BlobPubKML";
        case 305:
            return "CertGenKA";
        case 306:
            return "MesgGenKA";
        case 307:
            return "IdentSEEInteg";
        case 308:
            return "TimeLimit";
        case 309:
            return "PerAuthUseLimit";
        case 310:
            return "CertModuleState";
        case 311:
            return "MesgModuleState";
        case 312:
            return "LTUCSoftToken";
        case 400:
            return "MesgGenKDSEE";
        case 401:
            return "CertGenKDSEE";
        case 402:
            return "HashNonDES3KM";
        case 403:
            return "ModuleKeyType";
        case 404:
            return "NSOTimeOut";
        case 405:
            return "CipherSuite";
        case 406:
            return "HashCipherSuiteKM";
        case 407:
            return "AlwaysUseStrongPrimes";
        case 408:
            return "PpMin";
        case 409:
            return "DisablePKCS1Padding";
        case 410:
            return "PpStrengthCheck";
        case 411:
            return "AuditLogging";
        case 412:
            return "CommonCriteriaCMTS";
        case 413:
            return "FIPSLevel3Enforcedv2";
        case 414:
            return "UseFIPSApprovedInternalMechanisms";
        case 415:
            return "WorldVersion";
        case 417:
            return "MesgWorldState";
        case 418:
            return "CertWorldState";
        // Returned for every number without a named case, so the printed text alone does not show
        // which unnamed code was held. toInt("???") returns -1, not the original number.
        default:
            return "???";
        }
    }

    /**
     * Return the value associated with a particular textual representation
     *
     * @param str the textual representation to look up
     *
     * @return the value associated with that representation, or -1 if not
     * found
     */
    public static int toInt(String str) {
        // Matches are exact and case-sensitive, because compareTo returns 0 only for identical
        // character sequences: "hashkm" and " HashKM" both return -1. A null argument throws
        // NullPointerException from this first compareTo. Names are tried in ascending value order
        // and the first match returns, so a late name such as "CertWorldState" runs through every
        // comparison before it.
        if (str.compareTo("Sentinel") == 0) return 0;
        if (str.compareTo("Index") == 0) return 2;
        if (str.compareTo("OldHashKA") == 0) return 3;
        if (str.compareTo("ESNModule") == 0) return 4;
        if (str.compareTo("DateWorldInit") == 0) return 5;
        if (str.compareTo("ParamsLTU") == 0) return 6;
        if (str.compareTo("Ident") == 0) return 8;
        if (str.compareTo("AppName") == 0) return 9;
        if (str.compareTo("NonKey") == 0) return 100;
        if (str.compareTo("Name") == 0) return 101;
        if (str.compareTo("ParamsLTNSO") == 0) return 122;
        if (str.compareTo("BlobKNSO") == 0) return 123;
        if (str.compareTo("ParamsLTM") == 0) return 124;
        if (str.compareTo("BlobKM") == 0) return 125;
        if (str.compareTo("BlobKMC") == 0) return 126;
        if (str.compareTo("ParamsLTP") == 0) return 127;
        if (str.compareTo("BlobKP") == 0) return 128;
        if (str.compareTo("ParamsLTR") == 0) return 129;
        if (str.compareTo("BlobKRE") == 0) return 130;
        if (str.compareTo("BlobKRA") == 0) return 131;
        if (str.compareTo("BlobPubKNSO") == 0) return 132;
        if (str.compareTo("BlobPubKMC") == 0) return 133;
        if (str.compareTo("CertKMaKMCbKNSO") == 0) return 134;
        if (str.compareTo("CertKPbKNSO") == 0) return 135;
        if (str.compareTo("CertKREaKRAbKNSO") == 0) return 136;
        if (str.compareTo("HashKM") == 0) return 137;
        if (str.compareTo("HashKNSO") == 0) return 138;
        if (str.compareTo("CertKMaKMCbKMC") == 0) return 139;
        if (str.compareTo("BlobPubKRE") == 0) return 140;
        if (str.compareTo("BlobPubKRA") == 0) return 141;
        if (str.compareTo("HashKRE") == 0) return 142;
        if (str.compareTo("HashKRA") == 0) return 143;
        if (str.compareTo("CertKMaKMCaKFIPSbKNSO") == 0) return 144;
        if (str.compareTo("CertKMaKMCaKFIPSbKMC") == 0) return 145;
        if (str.compareTo("BlobKFIPS") == 0) return 146;
        if (str.compareTo("BlobPubKFIPS") == 0) return 147;
        if (str.compareTo("CertKMaKMCaKFIPSbKFIPS") == 0) return 148;
        if (str.compareTo("KeyPubKNSO") == 0) return 149;
        if (str.compareTo("CertDelgFIPSbNSO") == 0) return 150;
        if (str.compareTo("MesgDelgFIPSbNSO") == 0) return 151;
        if (str.compareTo("ParamsLTFIPS") == 0) return 152;
        if (str.compareTo("HashKFIPS") == 0) return 153;
        if (str.compareTo("HashKMC") == 0) return 154;
        if (str.compareTo("BlobPubKP") == 0) return 155;
        if (str.compareTo("HashKP") == 0) return 156;
        if (str.compareTo("CertGenKNSO") == 0) return 157;
        if (str.compareTo("MesgGenKNSO") == 0) return 158;
        if (str.compareTo("ParamsLTRKilled") == 0) return 159;
        if (str.compareTo("CertKREaKRAbKNSOKilled") == 0) return 160;
        if (str.compareTo("HashKRAKilled") == 0) return 161;
        if (str.compareTo("HashKREKilled") == 0) return 162;
        if (str.compareTo("ParamsLTNV") == 0) return 163;
        if (str.compareTo("BlobKNV") == 0) return 164;
        if (str.compareTo("BlobPubKNV") == 0) return 165;
        if (str.compareTo("HashKNV") == 0) return 166;
        if (str.compareTo("ParamsLTRTC") == 0) return 167;
        if (str.compareTo("BlobKRTC") == 0) return 168;
        if (str.compareTo("BlobPubKRTC") == 0) return 169;
        if (str.compareTo("HashKRTC") == 0) return 170;
        if (str.compareTo("CertKNVbKNSO") == 0) return 171;
        if (str.compareTo("MesgDelgNVbNSO") == 0) return 172;
        if (str.compareTo("CertDelgNVbNSO") == 0) return 173;
        if (str.compareTo("MesgDelgRTCbNSO") == 0) return 174;
        if (str.compareTo("CertDelgRTCbNSO") == 0) return 175;
        if (str.compareTo("CertGenKM") == 0) return 176;
        if (str.compareTo("MesgGenKM") == 0) return 177;
        if (str.compareTo("CertGenKMC") == 0) return 178;
        if (str.compareTo("MesgGenKMC") == 0) return 179;
        if (str.compareTo("CertGenKRA") == 0) return 180;
        if (str.compareTo("MesgGenKRA") == 0) return 181;
        if (str.compareTo("CertGenKRE") == 0) return 182;
        if (str.compareTo("MesgGenKRE") == 0) return 183;
        if (str.compareTo("CertGenKP") == 0) return 184;
        if (str.compareTo("MesgGenKP") == 0) return 185;
        if (str.compareTo("ESNGen") == 0) return 186;
        if (str.compareTo("MesgGenKNV") == 0) return 187;
        if (str.compareTo("CertGenKNV") == 0) return 188;
        if (str.compareTo("MesgGenKRTC") == 0) return 189;
        if (str.compareTo("CertGenKRTC") == 0) return 190;
        if (str.compareTo("CertKRTCbKNSO") == 0) return 191;
        if (str.compareTo("CertKDSEEbKNSO") == 0) return 192;
        if (str.compareTo("CertDSEEALLbKNSO") == 0) return 193;
        if (str.compareTo("ParamsLTDSEE") == 0) return 194;
        if (str.compareTo("BlobKDSEE") == 0) return 195;
        if (str.compareTo("BlobPubKDSEE") == 0) return 196;
        if (str.compareTo("HashKDSEE") == 0) return 197;
        if (str.compareTo("MesgDelgDSEEbNSO") == 0) return 198;
        if (str.compareTo("CertDelgDSEEbNSO") == 0) return 199;
        if (str.compareTo("BlobKA") == 0) return 200;
        if (str.compareTo("OldAppName") == 0) return 201;
        if (str.compareTo("AppInfo") == 0) return 202;
        if (str.compareTo("BlobRecoveryKA") == 0) return 203;
        if (str.compareTo("HashKA") == 0) return 204;
        if (str.compareTo("CertKMLaESN") == 0) return 210;
        if (str.compareTo("HashKML") == 0) return 211;
        if (str.compareTo("RecoverablePIN") == 0) return 212;
        if (str.compareTo("MesgSendbKMC") == 0) return 213;
        if (str.compareTo("CertSendbKMC") == 0) return 214;
        if (str.compareTo("ParamsLTFTO") == 0) return 220;
        if (str.compareTo("BlobKFTO") == 0) return 221;
        if (str.compareTo("BlobPubKFTO") == 0) return 222;
        if (str.compareTo("HashKFTO") == 0) return 223;
        if (str.compareTo("CertKFTObKNSO") == 0) return 224;
        if (str.compareTo("MesgDelgFTObNSO") == 0) return 225;
        if (str.compareTo("CertDelgFTObNSO") == 0) return 226;
        if (str.compareTo("MesgGenKFTO") == 0) return 227;
        if (str.compareTo("CertGenKFTO") == 0) return 228;
        if (str.compareTo("BlobPubKA") == 0) return 301;
        if (str.compareTo("ExtFilename") == 0) return 302;
        if (str.compareTo("ExtFilenameHost") == 0) return 303;
        if (str.compareTo("BlobPubKML") == 0) return 304;
        if (str.compareTo("CertGenKA") == 0) return 305;
        if (str.compareTo("MesgGenKA") == 0) return 306;
        if (str.compareTo("IdentSEEInteg") == 0) return 307;
        if (str.compareTo("TimeLimit") == 0) return 308;
        if (str.compareTo("PerAuthUseLimit") == 0) return 309;
        if (str.compareTo("CertModuleState") == 0) return 310;
        if (str.compareTo("MesgModuleState") == 0) return 311;
        if (str.compareTo("LTUCSoftToken") == 0) return 312;
        if (str.compareTo("MesgGenKDSEE") == 0) return 400;
        if (str.compareTo("CertGenKDSEE") == 0) return 401;
        if (str.compareTo("HashNonDES3KM") == 0) return 402;
        if (str.compareTo("ModuleKeyType") == 0) return 403;
        if (str.compareTo("NSOTimeOut") == 0) return 404;
        if (str.compareTo("CipherSuite") == 0) return 405;
        if (str.compareTo("HashCipherSuiteKM") == 0) return 406;
        if (str.compareTo("AlwaysUseStrongPrimes") == 0) return 407;
        if (str.compareTo("PpMin") == 0) return 408;
        if (str.compareTo("DisablePKCS1Padding") == 0) return 409;
        if (str.compareTo("PpStrengthCheck") == 0) return 410;
        if (str.compareTo("AuditLogging") == 0) return 411;
        if (str.compareTo("CommonCriteriaCMTS") == 0) return 412;
        if (str.compareTo("FIPSLevel3Enforcedv2") == 0) return 413;
        if (str.compareTo("UseFIPSApprovedInternalMechanisms") == 0) return 414;
        if (str.compareTo("WorldVersion") == 0) return 415;
        if (str.compareTo("MesgWorldState") == 0) return 417;
        if (str.compareTo("CertWorldState") == 0) return 418;
        // -1 lies outside check's range, so passing an unknown name's result to the long
        // constructor throws MarshallTypeError instead of storing a code. For a known name the
        // round trip holds: toInt("WorldVersion") gives 415 and toString(415) gives
        // "WorldVersion".
        return -1;
    }

    /**
     * Compare this M_KeyMgmtEntType to another
     *
     * @param obj the object to compare with
     *
     * @return <tt>true</tt> if the objects are equal
     */
    @Override
    public boolean equals(Object obj) {
        // The comparison is not done on value here. This instance and obj go to
        // MarshallContext.equals, the same helper class that supplies hashCode below.
        return MarshallContext.equals(this, obj);
    }

    /**
     * Calculate a hashcode value for this M_KeyMgmtEntType
     *
     * @return a hashcode for this M_KeyMgmtEntType
     */
    @Override
    public int hashCode() {
        // Comes from MarshallContext.hashCode, the same helper class that decides equals.
        // Overriding only one of the two here would break Java's rule that equal objects have
        // equal hash codes, which hash-based collections holding these objects depend on.
        return MarshallContext.hashCode(this);
    }

    /**
     * Create a copy of this M_KeyMgmtEntType object
     *
     * @return a copy of this M_KeyMgmtEntType
     */
    @Override
    public Object clone() {
        // MarshallContext.clone produces the copy and it is returned as Object, so callers must
        // cast it back to M_KeyMgmtEntType before use.
        return MarshallContext.clone(this);
    }

    /**
     * Throws NullPointerException every time and never touches ctx, so a call here fails at once
     * instead of writing a placeholder word to the context.
     */
    public static void marshallNull(MarshallContext ctx) throws MarshallTypeError {
        throw new NullPointerException();
    }

    /**
     * Likewise throws NullPointerException without printing anything, so this method produces no
     * printed output to ctx.
     */
    public static void printoutNull(PrintoutContext ctx) {
        throw new NullPointerException();
    }
}
