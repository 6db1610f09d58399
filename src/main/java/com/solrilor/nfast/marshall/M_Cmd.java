/*
 * Wraps one command code, an integer from 0 to 242, so it can be read from and written to a
 * marshalling stream as a single word and printed by name. The public int constants name the known
 * codes, but the numbering has gaps, so not every number in range has a name. A value comes in
 * through the long constructor or the UnmarshallContext constructor. Both pass it through check
 * before storing it in value. It goes out through marshall as a word, or through printout as the
 * name from toString. The static toString and toInt convert between codes and names, returning
 * "???" and -1 when there is no match.
 */
package com.solrilor.nfast.marshall;

/**
 * Each instance holds exactly one code in value. As a Marshallable it is written through
 * marshall(MarshallContext) and shown through printout(PrintoutContext). When a null reference
 * stands where an instance is expected, the static marshallNull and printoutNull at the end handle
 * the call instead.
 */
public class M_Cmd implements Marshallable {
    /**
     * These constants are plain int codes, not M_Cmd instances; wrap one with new M_Cmd(code)
     * before marshalling it. Code 0 is also what the no-argument constructor leaves in value. Each
     * constant has a matching case in toString and a matching branch in toInt. Adding a code
     * therefore means editing all three places, and keeping it below LIMIT.
     */
    public static final int ErrorReturn = 0;
    public static final int ModExp = 1;
    public static final int ModExpCrt = 2;
    /**
     * No constant uses 3 or 4. check still accepts those numbers, toString maps them to "???", and
     * toInt never returns them.
     */
    public static final int GeneratePrime = 5;
    /**
     * Codes 6 and 7 are likewise unnamed, so a word of 6 unmarshalls without error but prints as
     * "???".
     */
    public static final int GenerateRandom = 8;
    public static final int GenerateKey = 9;
    public static final int GenerateKeyPair = 10;
    public static final int Import = 11;
    public static final int Duplicate = 12;
    public static final int GetKeyInfo = 13;
    public static final int Destroy = 14;
    public static final int Encrypt = 15;
    public static final int Decrypt = 16;
    public static final int Verify = 17;
    public static final int Export = 18;
    public static final int GetAppData = 19;
    public static final int SetAppData = 20;
    public static final int NewClient = 21;
    public static final int ExistingClient = 22;
    public static final int GetWhichModule = 23;
    public static final int MergeKeyIDs = 24;
    /**
     * No constant uses 25. Two more single-number gaps follow at 31 and 33, around LoadBlob and
     * LoadLogicalToken.
     */
    public static final int GenerateLogicalToken = 26;
    public static final int WriteShare = 27;
    public static final int GetSlotList = 28;
    public static final int GetSlotInfo = 29;
    public static final int ReadShare = 30;
    public static final int LoadBlob = 32;
    public static final int LoadLogicalToken = 34;
    public static final int EraseShare = 35;
    public static final int ChangeSharePIN = 36;
    public static final int WriteFile = 37;
    public static final int ReadFile = 38;
    public static final int EraseFile = 39;
    public static final int ProgrammingBegin = 40;
    public static final int ProgrammingBeginChunk = 41;
    public static final int ProgrammingLoadBlock = 42;
    public static final int ProgrammingEndChunk = 43;
    public static final int ProgrammingEnd = 44;
    public static final int FormatToken = 45;
    /**
     * 46 is skipped between FormatToken and SetKM.
     */
    public static final int SetKM = 47;
    public static final int RemoveKM = 48;
    public static final int GetKMList = 49;
    public static final int InitialiseUnit = 50;
    public static final int Maintenance = 51;
    public static final int Fail = 52;
    public static final int NewEnquiry = 53;
    public static final int NoOp = 54;
    public static final int Sign = 55;
    public static final int ModuleInfo = 56;
    public static final int ProgrammingGetKeyList = 57;
    public static final int InsertSoftToken = 58;
    public static final int RemoveSoftToken = 59;
    public static final int GetChallenge = 60;
    public static final int ANModuleReset = 61;
    public static final int MakeBlob = 62;
    public static final int GetLogicalTokenInfo = 63;
    public static final int GetKML = 64;
    public static final int ANReadTerminated = 65;
    public static final int ANPleaseClearUnitSoon = 66;
    public static final int ANPleaseClearUnitNow = 67;
    public static final int PauseForNotifications = 68;
    public static final int Hash = 69;
    public static final int ClearUnit = 70;
    public static final int ChannelOpen = 71;
    public static final int ChannelUpdate = 72;
    public static final int GetACL = 73;
    public static final int SetACL = 74;
    public static final int DeriveKey = 75;
    public static final int RetryFailedModule = 76;
    public static final int BignumOp = 77;
    public static final int RSAImmedSignDecrypt = 78;
    public static final int RSAImmedVerifyEncrypt = 79;
    public static final int StatEnumTree = 80;
    public static final int StatGetValues = 81;
    /**
     * Codes 82 to 86 have no constants. A word in that range still passes check during
     * unmarshalling and prints as "???".
     */
    public static final int LoadRaw = 87;
    public static final int NVMemAlloc = 88;
    public static final int NVMemList = 89;
    public static final int NVMemOp = 90;
    public static final int NVMemFree = 91;
    public static final int GetRTC = 92;
    public static final int SetRTC = 93;
    public static final int CreateSEEWorld = 94;
    public static final int SEEJob = 95;
    public static final int CreateBuffer = 96;
    public static final int LoadBuffer = 97;
    public static final int SetSEEMachine = 98;
    public static final int TraceSEEWorld = 99;
    public static final int GetTicket = 100;
    public static final int RedeemTicket = 101;
    public static final int SetNSOPerms = 102;
    public static final int PollModuleState = 103;
    public static final int PollSlotList = 104;
    public static final int ANModuleChangeEvent = 105;
    public static final int ANSlotChangeEvent = 106;
    public static final int ImpathKXBegin = 107;
    public static final int ImpathKXFinish = 108;
    public static final int ImpathGetInfo = 109;
    public static final int ImpathSend = 110;
    public static final int ImpathReceive = 111;
    public static final int SendShare = 112;
    public static final int ReceiveShare = 113;
    /**
     * Codes 114 to 118 are unnamed, so ImportSlot follows ReceiveShare with a jump from 113 to
     * 119.
     */
    public static final int ImportSlot = 119;
    public static final int UnimportSlot = 120;
    public static final int ExportSlot = 121;
    public static final int ServerSendShare = 122;
    public static final int GetClientHash = 123;
    public static final int UpdateMergedKey = 124;
    public static final int GetWorldSigners = 125;
    public static final int ForeignTokenOpen = 126;
    public static final int ForeignTokenCmd = 127;
    /**
     * 128 is skipped between ForeignTokenCmd and GetKeyInfoEx.
     */
    public static final int GetKeyInfoEx = 129;
    public static final int FirmwareAuthenticate = 130;
    public static final int SignModuleState = 131;
    public static final int GenerateKLF = 132;
    public static final int GetKLF = 133;
    public static final int AddRemoteServerPermission = 134;
    public static final int RemoveRemoteServerPermission = 135;
    public static final int ListRemoteServerPermission = 136;
    public static final int ANRemoteSlotDisconnected = 137;
    public static final int GetLogicalTokenInfoEx = 138;
    public static final int GetShareACL = 139;
    public static final int StaticFeatureEnable = 140;
    /**
     * 141 is skipped between StaticFeatureEnable and CheckUserAction.
     */
    public static final int CheckUserAction = 142;
    public static final int FileCreate = 143;
    public static final int FileErase = 144;
    public static final int FileOp = 145;
    public static final int FileCopy = 146;
    public static final int ImportModule = 147;
    public static final int UnimportModule = 148;
    public static final int SetMaxNumClients = 149;
    public static final int ExportModule = 150;
    public static final int ANRemoteModuleDisconnected = 151;
    public static final int GetModuleState = 152;
    public static final int ServerNoOp = 153;
    public static final int FTSessionOpen = 154;
    public static final int FTStartRead = 155;
    public static final int FTRead = 156;
    public static final int FTStartWrite = 157;
    public static final int FTWrite = 158;
    public static final int FTStartListDir = 159;
    public static final int FTListDir = 160;
    public static final int SetPublishedObject = 161;
    public static final int RemovePublishedObject = 162;
    public static final int GetPublishedObject = 163;
    public static final int ReReadConfig = 164;
    public static final int RemoteSlots = 165;
    public static final int GetKnetiPub = 166;
    public static final int AnonymousKnetiHash = 167;
    /**
     * 168 is skipped, and 170 to 172 are unnamed before FTStat.
     */
    public static final int IOBoardReprogram = 169;
    public static final int FTStat = 173;
    /**
     * Codes 174 to 180 are unnamed. At seven numbers this is the widest gap in the table.
     */
    public static final int GetServerConfig = 181;
    public static final int QueryLongJobs = 182;
    public static final int FastSEEJob = 183;
    public static final int FTDelete = 184;
    public static final int FTChecksum = 185;
    public static final int FRAGMENT = 186;
    public static final int ProductionSetup = 187;
    public static final int MakeSEEWill = 188;
    public static final int ExecuteSEEWill = 189;
    /**
     * Codes 190 to 193 are unnamed, and 196 is skipped just below.
     */
    public static final int ReadSoftTokenShare = 194;
    public static final int CreateClient = 195;
    public static final int InitialiseUnitEx = 197;
    public static final int GetMonitorLoaderState = 198;
    public static final int LoadMonitor = 199;
    public static final int ClearUnitEx = 200;
    public static final int VerifyCertificate = 201;
    public static final int DynamicSlotExchangeAPDUs = 202;
    /**
     * 203 is skipped here, and 207 just after ReportWorldState.
     */
    public static final int StartUpdateWorld = 204;
    public static final int CheckWorld = 205;
    public static final int ReportWorldState = 206;
    public static final int DynamicSlotsConfigure = 208;
    public static final int ANSlotsConfigurationChangeEvent = 209;
    public static final int DynamicSlotCreateAssociation = 210;
    public static final int GetHardwareError = 211;
    public static final int DynamicSlotsConfigureQuery = 212;
    public static final int SetPrimarySlot = 213;
    public static final int ANLogEvent = 214;
    public static final int GetApplianceVersion = 215;
    public static final int RemoteReboot = 216;
    public static final int UpgradeApplianceFirmware = 217;
    public static final int SetApplianceUpgradeStatus = 218;
    public static final int GetApplianceUpgradeStatus = 219;
    /**
     * Codes 220 to 222 are unnamed, then 225 is skipped between ConfigurePoolModule and
     * GetPoolInfo.
     */
    public static final int FailDriver = 223;
    public static final int ConfigurePoolModule = 224;
    public static final int GetPoolInfo = 226;
    /**
     * Codes 227 to 230 are unnamed.
     */
    public static final int ApplyFeatureFile = 231;
    public static final int SendKey = 232;
    public static final int ReceiveKey = 233;
    public static final int ANSendAuditLogEvent = 234;
    public static final int EraseWorld = 235;
    public static final int GetApplianceTime = 236;
    public static final int SetApplianceTime = 237;
    public static final int GetKLF2 = 238;
    public static final int ChangeShareGroupPIN = 239;
    public static final int HotReset = 240;
    public static final int DevTest = 241;
    /**
     * 242 is the highest named code. It is the last number that check's upper bound of 243 admits.
     */
    public static final int ListRemoteServerPermissionEx = 242;
    /**
     * LIMIT is one past the highest code and is not itself a valid command. check rejects 243,
     * toString(243) returns "???", and toInt("LIMIT") returns -1. check compares against the
     * literal 243, not this constant, so moving the bound means changing both.
     */
    public static final int LIMIT = 243;

    /**
     * Holds the code as an int. Both checked constructors narrow the incoming long only after
     * check has confirmed it lies in 0 to 242, so the cast never alters the number. The
     * no-argument constructor leaves the default 0.
     */
    int value;

    /**
     * Accepts 0 to 242 inclusive; for example, -1 and 243 both throw MarshallTypeError. Only the
     * range matters here, so unnamed gap codes such as 3 or 100 pass. The test runs on the long
     * before any narrowing, so 4294967297L is rejected rather than wrapping to 1 after a cast.
     */
    private static void check(long val) throws MarshallTypeError {
        if (val >= 0 && val < 243)
            return;
        // The message text repeats the bound written in the test above; if the limit changes, both
        // must be updated together.
        throw new MarshallTypeError("M_Cmd must be >= 0 and < 243");
    }

    /**
     * Validates before narrowing, so the cast on the next line only ever sees 0 to 242 and keeps
     * the exact value. An out-of-range argument throws from check, and no instance is produced.
     */
    public M_Cmd(long val) throws MarshallTypeError {
        check(val);
        value = (int) val;
    }

    /**
     * Calls no check and sets nothing, so value keeps Java's default of 0, the ErrorReturn code.
     * Callers that need a particular command should use the long constructor instead.
     */
    public M_Cmd() {
    }

    /**
     * Builds a command from the next word of the stream, with the same range rule as the long
     * constructor, so a successfully unmarshalled instance always holds 0 to 242.
     */
    public M_Cmd(UnmarshallContext uctx)
            throws UnmarshallNoDataLeft, MarshallTypeError {
        // The constructor's UnmarshallNoDataLeft can only come from this call, since check throws
        // only MarshallTypeError. When it is thrown, nothing is stored and no instance results.
        long val = uctx.pullWord();
        // A word of 243 or more makes unmarshalling fail here with MarshallTypeError. A gap code
        // such as 3 is accepted and later prints as "???".
        check(val);
        value = (int) val;
    }

    /**
     * Writes value as one word, the same unit the UnmarshallContext constructor pulls. Marshalling
     * and then unmarshalling therefore yields the same code. value is written as it stands,
     * without another call to check.
     */
    public void marshall(MarshallContext mctx) throws MarshallTypeError {
        mctx.stuffWord(value);
    }

    /**
     * Prints the command name from toString(long), one line per value.
     */
    public void printout(PrintoutContext pctx) {
        // A value with no name, such as 3, prints as "???" rather than as its number. The actual
        // code cannot be recovered from that printout.
        pctx.println(toString(value));
    }

    /**
     * Static, so callers can name a raw code without building an instance. The argument is cast to
     * int before the switch, which keeps only its low 32 bits: 4294967297L becomes 1 and returns
     * "ModExp", and a negative long of -1 stays -1 and returns "???".
     */
    public static String toString(long val) {
        switch ((int) val) {
        // The case labels match the constants above one to one, so each named code maps back to
        // the exact string of its constant's name.
        case 0:
            return "ErrorReturn";
        case 1:
            return "ModExp";
        case 2:
            return "ModExpCrt";
        case 5:
            return "GeneratePrime";
        case 8:
            return "GenerateRandom";
        case 9:
            return "GenerateKey";
        case 10:
            return "GenerateKeyPair";
        case 11:
            return "Import";
        case 12:
            return "Duplicate";
        case 13:
            return "GetKeyInfo";
        case 14:
            return "Destroy";
        case 15:
            return "Encrypt";
        case 16:
            return "Decrypt";
        case 17:
            return "Verify";
        case 18:
            return "Export";
        case 19:
            return "GetAppData";
        case 20:
            return "SetAppData";
        case 21:
            return "NewClient";
        case 22:
            return "ExistingClient";
        case 23:
            return "GetWhichModule";
        case 24:
            return "MergeKeyIDs";
        case 26:
            return "GenerateLogicalToken";
        case 27:
            return "WriteShare";
        case 28:
            return "GetSlotList";
        case 29:
            return "GetSlotInfo";
        case 30:
            return "ReadShare";
        case 32:
            return "LoadBlob";
        case 34:
            return "LoadLogicalToken";
        case 35:
            return "EraseShare";
        case 36:
            return "ChangeSharePIN";
        case 37:
            return "WriteFile";
        case 38:
            return "ReadFile";
        case 39:
            return "EraseFile";
        case 40:
            return "ProgrammingBegin";
        case 41:
            return "ProgrammingBeginChunk";
        case 42:
            return "ProgrammingLoadBlock";
        case 43:
            return "ProgrammingEndChunk";
        case 44:
            return "ProgrammingEnd";
        case 45:
            return "FormatToken";
        case 47:
            return "SetKM";
        case 48:
            return "RemoveKM";
        case 49:
            return "GetKMList";
        case 50:
            return "InitialiseUnit";
        case 51:
            return "Maintenance";
        case 52:
            return "Fail";
        case 53:
            return "NewEnquiry";
        case 54:
            return "NoOp";
        case 55:
            return "Sign";
        case 56:
            return "ModuleInfo";
        case 57:
            return "ProgrammingGetKeyList";
        case 58:
            return "InsertSoftToken";
        case 59:
            return "RemoveSoftToken";
        case 60:
            return "GetChallenge";
        case 61:
            return "ANModuleReset";
        case 62:
            return "MakeBlob";
        case 63:
            return "GetLogicalTokenInfo";
        case 64:
            return "GetKML";
        case 65:
            return "ANReadTerminated";
        case 66:
            return "ANPleaseClearUnitSoon";
        case 67:
            return "ANPleaseClearUnitNow";
        case 68:
            return "PauseForNotifications";
        case 69:
            return "Hash";
        case 70:
            return "ClearUnit";
        case 71:
            return "ChannelOpen";
        case 72:
            return "ChannelUpdate";
        case 73:
            return "GetACL";
        case 74:
            return "SetACL";
        case 75:
            return "DeriveKey";
        case 76:
            return "RetryFailedModule";
        case 77:
            return "BignumOp";
        case 78:
            return "RSAImmedSignDecrypt";
        case 79:
            return "RSAImmedVerifyEncrypt";
        case 80:
            return "StatEnumTree";
        case 81:
            return "StatGetValues";
        case 87:
            return "LoadRaw";
        case 88:
            return "NVMemAlloc";
        case 89:
            return "NVMemList";
        case 90:
            return "NVMemOp";
        case 91:
            return "NVMemFree";
        case 92:
            return "GetRTC";
        case 93:
            return "SetRTC";
        case 94:
            return "CreateSEEWorld";
        case 95:
            return "SEEJob";
        case 96:
            return "CreateBuffer";
        case 97:
            return "LoadBuffer";
        case 98:
            return "SetSEEMachine";
        case 99:
            return "TraceSEEWorld";
        case 100:
            return "GetTicket";
        case 101:
            return "RedeemTicket";
        case 102:
            return "SetNSOPerms";
        case 103:
            return "PollModuleState";
        case 104:
            return "PollSlotList";
        case 105:
            return "ANModuleChangeEvent";
        case 106:
            return "ANSlotChangeEvent";
        case 107:
            return "ImpathKXBegin";
        case 108:
            return "ImpathKXFinish";
        case 109:
            return "ImpathGetInfo";
        case 110:
            return "ImpathSend";
        case 111:
            return "ImpathReceive";
        case 112:
            return "SendShare";
        case 113:
            return "ReceiveShare";
        case 119:
            return "ImportSlot";
        case 120:
            return "UnimportSlot";
        case 121:
            return "ExportSlot";
        case 122:
            return "ServerSendShare";
        case 123:
            return "GetClientHash";
        case 124:
            return "UpdateMergedKey";
        case 125:
            return "GetWorldSigners";
        case 126:
            return "ForeignTokenOpen";
        case 127:
            return "ForeignTokenCmd";
        case 129:
            return "GetKeyInfoEx";
        case 130:
            return "FirmwareAuthenticate";
        case 131:
            return "SignModuleState";
        case 132:
            return "GenerateKLF";
        case 133:
            return "GetKLF";
        case 134:
            return "AddRemoteServerPermission";
        case 135:
            return "RemoveRemoteServerPermission";
        case 136:
            return "ListRemoteServerPermission";
        case 137:
            return "ANRemoteSlotDisconnected";
        case 138:
            return "GetLogicalTokenInfoEx";
        case 139:
            return "GetShareACL";
        case 140:
            return "StaticFeatureEnable";
        case 142:
            return "CheckUserAction";
        case 143:
            return "FileCreate";
        case 144:
            return "FileErase";
        case 145:
            return "FileOp";
        case 146:
            return "FileCopy";
        case 147:
            return "ImportModule";
        case 148:
            return "UnimportModule";
        case 149:
            return "SetMaxNumClients";
        case 150:
            return "ExportModule";
        case 151:
            return "ANRemoteModuleDisconnected";
        case 152:
            return "GetModuleState";
        case 153:
            return "ServerNoOp";
        case 154:
            return "FTSessionOpen";
        case 155:
            return "FTStartRead";
        case 156:
            return "FTRead";
        case 157:
            return "FTStartWrite";
        case 158:
            return "FTWrite";
        case 159:
            return "FTStartListDir";
        case 160:
            return "FTListDir";
        case 161:
            return "SetPublishedObject";
        case 162:
            return "RemovePublishedObject";
        case 163:
            return "GetPublishedObject";
        case 164:
            return "ReReadConfig";
        case 165:
            return "RemoteSlots";
        case 166:
            return "GetKnetiPub";
        case 167:
            return "AnonymousKnetiHash";
        case 169:
            return "IOBoardReprogram";
        case 173:
            return "FTStat";
        case 181:
            return "GetServerConfig";
        case 182:
            return "QueryLongJobs";
        case 183:
            return "FastSEEJob";
        case 184:
            return "FTDelete";
        case 185:
            return "FTChecksum";
        case 186:
            return "FRAGMENT";
        case 187:
            return "ProductionSetup";
        case 188:
            return "MakeSEEWill";
        case 189:
            return "ExecuteSEEWill";
        case 194:
            return "ReadSoftTokenShare";
        case 195:
            return "CreateClient";
        case 197:
            return "InitialiseUnitEx";
        case 198:
            return "GetMonitorLoaderState";
        case 199:
            return "LoadMonitor";
        case 200:
            return "ClearUnitEx";
        case 201:
            return "VerifyCertificate";
        case 202:
            return "DynamicSlotExchangeAPDUs";
        case 204:
            return "StartUpdateWorld";
        case 205:
            return "CheckWorld";
        case 206:
            return "ReportWorldState";
        case 208:
            return "DynamicSlotsConfigure";
        case 209:
            return "ANSlotsConfigurationChangeEvent";
        case 210:
            return "DynamicSlotCreateAssociation";
        case 211:
            return "GetHardwareError";
        case 212:
            return "DynamicSlotsConfigureQuery";
        case 213:
            return "SetPrimarySlot";
        case 214:
            return "ANLogEvent";
        case 215:
            return "GetApplianceVersion";
        case 216:
            return "RemoteReboot";
        case 217:
            return "UpgradeApplianceFirmware";
        case 218:
            return "SetApplianceUpgradeStatus";
        case 219:
            return "GetApplianceUpgradeStatus";
        case 223:
            return "FailDriver";
        case 224:
            return "ConfigurePoolModule";
        case 226:
            return "GetPoolInfo";
        case 231:
            return "ApplyFeatureFile";
        case 232:
            return "SendKey";
        case 233:
            return "ReceiveKey";
        case 234:
            return "ANSendAuditLogEvent";
        case 235:
            return "EraseWorld";
        case 236:
            return "GetApplianceTime";
        case 237:
            return "SetApplianceTime";
        case 238:
            return "GetKLF2";
        case 239:
            return "ChangeShareGroupPIN";
        case 240:
            return "HotReset";
        case 241:
            return "DevTest";
        case 242:
            return "ListRemoteServerPermissionEx";
        // Reached for every gap code, for every negative value and for 243 and above. The caller
        // cannot tell these cases apart from the result.
        default:
            return "???";
        }
    }

    /**
     * Inverse of toString. It compares str with each name in turn using compareTo, which is exact
     * and case-sensitive: "Sign" returns 55, while "sign" or "Sign " returns -1. The names are
     * checked in code order, so "ListRemoteServerPermissionEx" is compared only after every other
     * name has failed.
     */
    public static int toInt(String str) {
        // A null str makes this first compareTo call throw NullPointerException, so no -1 is
        // returned for null.
        if (str.compareTo("ErrorReturn") == 0)
            return 0;
        if (str.compareTo("ModExp") == 0)
            return 1;
        if (str.compareTo("ModExpCrt") == 0)
            return 2;
        if (str.compareTo("GeneratePrime") == 0)
            return 5;
        if (str.compareTo("GenerateRandom") == 0)
            return 8;
        if (str.compareTo("GenerateKey") == 0)
            return 9;
        if (str.compareTo("GenerateKeyPair") == 0)
            return 10;
        if (str.compareTo("Import") == 0)
            return 11;
        if (str.compareTo("Duplicate") == 0)
            return 12;
        if (str.compareTo("GetKeyInfo") == 0)
            return 13;
        if (str.compareTo("Destroy") == 0)
            return 14;
        if (str.compareTo("Encrypt") == 0)
            return 15;
        if (str.compareTo("Decrypt") == 0)
            return 16;
        if (str.compareTo("Verify") == 0)
            return 17;
        if (str.compareTo("Export") == 0)
            return 18;
        if (str.compareTo("GetAppData") == 0)
            return 19;
        if (str.compareTo("SetAppData") == 0)
            return 20;
        if (str.compareTo("NewClient") == 0)
            return 21;
        if (str.compareTo("ExistingClient") == 0)
            return 22;
        if (str.compareTo("GetWhichModule") == 0)
            return 23;
        if (str.compareTo("MergeKeyIDs") == 0)
            return 24;
        if (str.compareTo("GenerateLogicalToken") == 0)
            return 26;
        if (str.compareTo("WriteShare") == 0)
            return 27;
        if (str.compareTo("GetSlotList") == 0)
            return 28;
        if (str.compareTo("GetSlotInfo") == 0)
            return 29;
        if (str.compareTo("ReadShare") == 0)
            return 30;
        if (str.compareTo("LoadBlob") == 0)
            return 32;
        if (str.compareTo("LoadLogicalToken") == 0)
            return 34;
        if (str.compareTo("EraseShare") == 0)
            return 35;
        if (str.compareTo("ChangeSharePIN") == 0)
            return 36;
        if (str.compareTo("WriteFile") == 0)
            return 37;
        if (str.compareTo("ReadFile") == 0)
            return 38;
        if (str.compareTo("EraseFile") == 0)
            return 39;
        if (str.compareTo("ProgrammingBegin") == 0)
            return 40;
        if (str.compareTo("ProgrammingBeginChunk") == 0)
            return 41;
        if (str.compareTo("ProgrammingLoadBlock") == 0)
            return 42;
        if (str.compareTo("ProgrammingEndChunk") == 0)
            return 43;
        if (str.compareTo("ProgrammingEnd") == 0)
            return 44;
        if (str.compareTo("FormatToken") == 0)
            return 45;
        if (str.compareTo("SetKM") == 0)
            return 47;
        if (str.compareTo("RemoveKM") == 0)
            return 48;
        if (str.compareTo("GetKMList") == 0)
            return 49;
        if (str.compareTo("InitialiseUnit") == 0)
            return 50;
        if (str.compareTo("Maintenance") == 0)
            return 51;
        if (str.compareTo("Fail") == 0)
            return 52;
        if (str.compareTo("NewEnquiry") == 0)
            return 53;
        if (str.compareTo("NoOp") == 0)
            return 54;
        if (str.compareTo("Sign") == 0)
            return 55;
        if (str.compareTo("ModuleInfo") == 0)
            return 56;
        if (str.compareTo("ProgrammingGetKeyList") == 0)
            return 57;
        if (str.compareTo("InsertSoftToken") == 0)
            return 58;
        if (str.compareTo("RemoveSoftToken") == 0)
            return 59;
        if (str.compareTo("GetChallenge") == 0)
            return 60;
        if (str.compareTo("ANModuleReset") == 0)
            return 61;
        if (str.compareTo("MakeBlob") == 0)
            return 62;
        if (str.compareTo("GetLogicalTokenInfo") == 0)
            return 63;
        if (str.compareTo("GetKML") == 0)
            return 64;
        if (str.compareTo("ANReadTerminated") == 0)
            return 65;
        if (str.compareTo("ANPleaseClearUnitSoon") == 0)
            return 66;
        if (str.compareTo("ANPleaseClearUnitNow") == 0)
            return 67;
        if (str.compareTo("PauseForNotifications") == 0)
            return 68;
        if (str.compareTo("Hash") == 0)
            return 69;
        if (str.compareTo("ClearUnit") == 0)
            return 70;
        if (str.compareTo("ChannelOpen") == 0)
            return 71;
        if (str.compareTo("ChannelUpdate") == 0)
            return 72;
        if (str.compareTo("GetACL") == 0)
            return 73;
        if (str.compareTo("SetACL") == 0)
            return 74;
        if (str.compareTo("DeriveKey") == 0)
            return 75;
        if (str.compareTo("RetryFailedModule") == 0)
            return 76;
        if (str.compareTo("BignumOp") == 0)
            return 77;
        if (str.compareTo("RSAImmedSignDecrypt") == 0)
            return 78;
        if (str.compareTo("RSAImmedVerifyEncrypt") == 0)
            return 79;
        if (str.compareTo("StatEnumTree") == 0)
            return 80;
        if (str.compareTo("StatGetValues") == 0)
            return 81;
        if (str.compareTo("LoadRaw") == 0)
            return 87;
        if (str.compareTo("NVMemAlloc") == 0)
            return 88;
        if (str.compareTo("NVMemList") == 0)
            return 89;
        if (str.compareTo("NVMemOp") == 0)
            return 90;
        if (str.compareTo("NVMemFree") == 0)
            return 91;
        if (str.compareTo("GetRTC") == 0)
            return 92;
        if (str.compareTo("SetRTC") == 0)
            return 93;
        if (str.compareTo("CreateSEEWorld") == 0)
            return 94;
        if (str.compareTo("SEEJob") == 0)
            return 95;
        if (str.compareTo("CreateBuffer") == 0)
            return 96;
        if (str.compareTo("LoadBuffer") == 0)
            return 97;
        if (str.compareTo("SetSEEMachine") == 0)
            return 98;
        if (str.compareTo("TraceSEEWorld") == 0)
            return 99;
        if (str.compareTo("GetTicket") == 0)
            return 100;
        if (str.compareTo("RedeemTicket") == 0)
            return 101;
        if (str.compareTo("SetNSOPerms") == 0)
            return 102;
        if (str.compareTo("PollModuleState") == 0)
            return 103;
        if (str.compareTo("PollSlotList") == 0)
            return 104;
        if (str.compareTo("ANModuleChangeEvent") == 0)
            return 105;
        if (str.compareTo("ANSlotChangeEvent") == 0)
            return 106;
        if (str.compareTo("ImpathKXBegin") == 0)
            return 107;
        if (str.compareTo("ImpathKXFinish") == 0)
            return 108;
        if (str.compareTo("ImpathGetInfo") == 0)
            return 109;
        if (str.compareTo("ImpathSend") == 0)
            return 110;
        if (str.compareTo("ImpathReceive") == 0)
            return 111;
        if (str.compareTo("SendShare") == 0)
            return 112;
        if (str.compareTo("ReceiveShare") == 0)
            return 113;
        if (str.compareTo("ImportSlot") == 0)
            return 119;
        if (str.compareTo("UnimportSlot") == 0)
            return 120;
        if (str.compareTo("ExportSlot") == 0)
            return 121;
        if (str.compareTo("ServerSendShare") == 0)
            return 122;
        if (str.compareTo("GetClientHash") == 0)
            return 123;
        if (str.compareTo("UpdateMergedKey") == 0)
            return 124;
        if (str.compareTo("GetWorldSigners") == 0)
            return 125;
        if (str.compareTo("ForeignTokenOpen") == 0)
            return 126;
        if (str.compareTo("ForeignTokenCmd") == 0)
            return 127;
        if (str.compareTo("GetKeyInfoEx") == 0)
            return 129;
        if (str.compareTo("FirmwareAuthenticate") == 0)
            return 130;
        if (str.compareTo("SignModuleState") == 0)
            return 131;
        if (str.compareTo("GenerateKLF") == 0)
            return 132;
        if (str.compareTo("GetKLF") == 0)
            return 133;
        if (str.compareTo("AddRemoteServerPermission") == 0)
            return 134;
        if (str.compareTo("RemoveRemoteServerPermission") == 0)
            return 135;
        if (str.compareTo("ListRemoteServerPermission") == 0)
            return 136;
        if (str.compareTo("ANRemoteSlotDisconnected") == 0)
            return 137;
        if (str.compareTo("GetLogicalTokenInfoEx") == 0)
            return 138;
        if (str.compareTo("GetShareACL") == 0)
            return 139;
        if (str.compareTo("StaticFeatureEnable") == 0)
            return 140;
        if (str.compareTo("CheckUserAction") == 0)
            return 142;
        if (str.compareTo("FileCreate") == 0)
            return 143;
        if (str.compareTo("FileErase") == 0)
            return 144;
        if (str.compareTo("FileOp") == 0)
            return 145;
        if (str.compareTo("FileCopy") == 0)
            return 146;
        if (str.compareTo("ImportModule") == 0)
            return 147;
        if (str.compareTo("UnimportModule") == 0)
            return 148;
        if (str.compareTo("SetMaxNumClients") == 0)
            return 149;
        if (str.compareTo("ExportModule") == 0)
            return 150;
        if (str.compareTo("ANRemoteModuleDisconnected") == 0)
            return 151;
        if (str.compareTo("GetModuleState") == 0)
            return 152;
        if (str.compareTo("ServerNoOp") == 0)
            return 153;
        if (str.compareTo("FTSessionOpen") == 0)
            return 154;
        if (str.compareTo("FTStartRead") == 0)
            return 155;
        if (str.compareTo("FTRead") == 0)
            return 156;
        if (str.compareTo("FTStartWrite") == 0)
            return 157;
        if (str.compareTo("FTWrite") == 0)
            return 158;
        if (str.compareTo("FTStartListDir") == 0)
            return 159;
        if (str.compareTo("FTListDir") == 0)
            return 160;
        if (str.compareTo("SetPublishedObject") == 0)
            return 161;
        if (str.compareTo("RemovePublishedObject") == 0)
            return 162;
        if (str.compareTo("GetPublishedObject") == 0)
            return 163;
        if (str.compareTo("ReReadConfig") == 0)
            return 164;
        if (str.compareTo("RemoteSlots") == 0)
            return 165;
        if (str.compareTo("GetKnetiPub") == 0)
            return 166;
        if (str.compareTo("AnonymousKnetiHash") == 0)
            return 167;
        if (str.compareTo("IOBoardReprogram") == 0)
            return 169;
        if (str.compareTo("FTStat") == 0)
            return 173;
        if (str.compareTo("GetServerConfig") == 0)
            return 181;
        if (str.compareTo("QueryLongJobs") == 0)
            return 182;
        if (str.compareTo("FastSEEJob") == 0)
            return 183;
        if (str.compareTo("FTDelete") == 0)
            return 184;
        if (str.compareTo("FTChecksum") == 0)
            return 185;
        if (str.compareTo("FRAGMENT") == 0)
            return 186;
        if (str.compareTo("ProductionSetup") == 0)
            return 187;
        if (str.compareTo("MakeSEEWill") == 0)
            return 188;
        if (str.compareTo("ExecuteSEEWill") == 0)
            return 189;
        if (str.compareTo("ReadSoftTokenShare") == 0)
            return 194;
        if (str.compareTo("CreateClient") == 0)
            return 195;
        if (str.compareTo("InitialiseUnitEx") == 0)
            return 197;
        if (str.compareTo("GetMonitorLoaderState") == 0)
            return 198;
        if (str.compareTo("LoadMonitor") == 0)
            return 199;
        if (str.compareTo("ClearUnitEx") == 0)
            return 200;
        if (str.compareTo("VerifyCertificate") == 0)
            return 201;
        if (str.compareTo("DynamicSlotExchangeAPDUs") == 0)
            return 202;
        if (str.compareTo("StartUpdateWorld") == 0)
            return 204;
        if (str.compareTo("CheckWorld") == 0)
            return 205;
        if (str.compareTo("ReportWorldState") == 0)
            return 206;
        if (str.compareTo("DynamicSlotsConfigure") == 0)
            return 208;
        if (str.compareTo("ANSlotsConfigurationChangeEvent") == 0)
            return 209;
        if (str.compareTo("DynamicSlotCreateAssociation") == 0)
            return 210;
        if (str.compareTo("GetHardwareError") == 0)
            return 211;
        if (str.compareTo("DynamicSlotsConfigureQuery") == 0)
            return 212;
        if (str.compareTo("SetPrimarySlot") == 0)
            return 213;
        if (str.compareTo("ANLogEvent") == 0)
            return 214;
        if (str.compareTo("GetApplianceVersion") == 0)
            return 215;
        if (str.compareTo("RemoteReboot") == 0)
            return 216;
        if (str.compareTo("UpgradeApplianceFirmware") == 0)
            return 217;
        if (str.compareTo("SetApplianceUpgradeStatus") == 0)
            return 218;
        if (str.compareTo("GetApplianceUpgradeStatus") == 0)
            return 219;
        if (str.compareTo("FailDriver") == 0)
            return 223;
        if (str.compareTo("ConfigurePoolModule") == 0)
            return 224;
        if (str.compareTo("GetPoolInfo") == 0)
            return 226;
        if (str.compareTo("ApplyFeatureFile") == 0)
            return 231;
        if (str.compareTo("SendKey") == 0)
            return 232;
        if (str.compareTo("ReceiveKey") == 0)
            return 233;
        if (str.compareTo("ANSendAuditLogEvent") == 0)
            return 234;
        if (str.compareTo("EraseWorld") == 0)
            return 235;
        if (str.compareTo("GetApplianceTime") == 0)
            return 236;
        if (str.compareTo("SetApplianceTime") == 0)
            return 237;
        if (str.compareTo("GetKLF2") == 0)
            return 238;
        if (str.compareTo("ChangeShareGroupPIN") == 0)
            return 239;
        if (str.compareTo("HotReset") == 0)
            return 240;
        if (str.compareTo("DevTest") == 0)
            return 241;
        if (str.compareTo("ListRemoteServerPermissionEx") == 0)
            return 242;
        // -1 means no match. It lies outside check's range, so new M_Cmd(toInt(name)) throws
        // MarshallTypeError for an unknown name instead of building a command. "???" and "LIMIT"
        // both end up here, so toString's fallback string does not map back to any code.
        return -1;
    }

    /**
     * Equality is delegated to a shared MarshallContext helper. hashCode below uses the matching
     * helper, and the two must stay paired: if one stops delegating, change the other too, or
     * equal commands could hash differently in hash-based collections.
     */
    public boolean equals(Object obj) {
        return MarshallContext.equals(this, obj);
    }

    public int hashCode() {
        return MarshallContext.hashCode(this);
    }

    /**
     * Returns Object, as Object.clone is declared, so callers must cast the result back to M_Cmd.
     * The copy itself is made by MarshallContext.clone.
     */
    public Object clone() {
        return MarshallContext.clone(this);
    }

    /**
     * Always throws NullPointerException: a null command cannot be marshalled, so nothing is
     * written to the stream. The declared MarshallTypeError is never thrown by this body.
     */
    public static void marshallNull(MarshallContext mctx)
            throws MarshallTypeError {
        throw new NullPointerException();
    }

    /**
     * Printing follows the same rule: a null command is not printed as a placeholder such as
     * "???", and the call fails with NullPointerException instead.
     */
    public static void printoutNull(PrintoutContext pctx) {
        throw new NullPointerException();
    }

}
