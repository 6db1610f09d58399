/*
 * Encodes, decodes and prints one command as a tagged union: a tag, a command number, a status
 * word and a flag word, followed by fields whose presence depends on those two numbers. The
 * unmarshalling constructor reads the wire order tag, cmd, status, flags, the optional state list,
 * the argument body chosen by cmd, the optional certificate list and the optional extract-state
 * parameters. marshall writes exactly the same order, so the two must always be changed together.
 * The state, certs and extractstate flag bits decide whether those fields exist, and the set_
 * methods keep each bit in step with its field. Printing walks the same order under indented
 * labels, while equality, hashing and cloning are handed to MarshallContext.
 */
package com.solrilor.nfast.marshall;

/**
 * A union used to marshall and unmarshall any type of nCore or remote command.
 * <p>
 * The "cmd" field specifies which command this is. Use the M_Command(long cmd, long flags, M_Cmd_Args args)
 * constructor to create the given command.</p>
 */
public class M_Command implements Marshallable
{

    /**
     * A marshallable M_Tag instance. Defaults to a zero tag.
     */
    public M_Tag tag = new M_Tag(0);

    /**
     * A marshallable mpilong instance. The developer must supply values for this field.
     */
    public long cmd;

    /**
     * A marshallable M_MustBeZeroWord instance. The developer must supply values for this field.
     */
    public M_MustBeZeroWord status;
    /**
     * A marshallable BITS mpilong instance. The developer must supply values for this field.
     */
    public long flags;
    /**
     * Present only when flags has flags_state set. marshall and printout dereference it whenever
     * that bit is set, so it must be non-null then; set_state guarantees this by assigning the
     * field and the bit together.
     */
    public M_StateList state;
    /**
     * Argument body for the command number in cmd, so its concrete class must match cmd. It stays
     * null for cmd 0 and 123. marshall throws if it is non-null for those two numbers, or null for
     * any other number.
     */
    public M_Cmd_Args args;
    /**
     * Certificate list that follows the argument body on the wire. It is present only when
     * flags_certs is set and must be non-null whenever that bit is set.
     */
    public M_CertificateList certs;
    /**
     * Final item of the wire form, present only when flags_extractstate is set; marshall and
     * printout dereference it whenever that bit is set.
     */
    public M_ExtractStateParams extractstate;

    /**
     * Define the bit values for the bitfield "flags"
     */
    public static final int flags_BignumMSBitFirst   = 1;
    /**
     * Value 2 (bit 1). Like bit 0, this bit is carried in the flag word and printed by name, but
     * nothing else in this class acts on it.
     */
    public static final int flags_BignumMSWordFirst  = 2;
    /**
     * Value 4 (bit 2). This is one of three structural bits, together with flags_state and
     * flags_extractstate: each one decides whether its optional field is read and written at all.
     * The remaining bits are only carried in the word and printed.
     */
    public static final int flags_certs              = 4;
    public static final int flags_Unused             = 8;
    /**
     * Value 16 (bit 4). When set, a state list follows the flag word on the wire and is read
     * before the argument body.
     */
    public static final int flags_state              = 16;
    public static final int flags_PoolModule         = 32;
    /**
     * Value 64 (bit 6). When set, extract-state parameters form the last part of the wire form,
     * after any certificate list.
     */
    public static final int flags_extractstate       = 64;
    /**
     * Value 128 is the highest flag in the low byte. The flags check rejects bits 8 to 15, just
     * above it, in both marshalling and unmarshalling.
     */
    public static final int flags_RetainState        = 128;
    /**
     * Bits 16 and 17 (0x10000 and 0x20000) lie in the upper accepted range. The flags check
     * accepts bits 0 to 7 and 16 to 31, so both pass, while a value such as 256 in bits 8 to 15 is
     * rejected.
     */
    public static final int flags_LongJob            = 65536;
    /**
     * Value 131072 (bit 17). Bits 18 to 31 have no named constant here, yet they still pass the
     * flags check.
     */
    public static final int flags_Resubmit           = 131072;

    /**
     * Creates an empty M_Command with a zero tag.
     */
    public M_Command()
    {
    }

    /**
     * Create an instance of M_Command by unmarshalling from an UnmarshallContext
     * 
     * @param uctx
     *            The UnmarshallContext from which this class is unmarshalled.
     * @throws MarshallTypeError
     *             If the type is not supported.
     * @throws UnmarshallNoDataLeft
     *             UnmarshallNoDataLeft thrown if there is no more data
     */
    public M_Command(UnmarshallContext uctx) throws UnmarshallNoDataLeft, MarshallTypeError
    {
        // Unmarshall a tag
        this.tag = new M_Tag(uctx);

        // The command number is read as a word and selects the argument type below, so it is
        // range-checked before anything depends on it.
        this.cmd = uctx.pullWord();

        // Accepts 0 through 242 inclusive, which also makes the later (int) cast exact. Passing
        // this check does not mean the command is known: gaps such as 3, 4, 6, 7 and 25 have no
        // case in the switch and fail there with an unrecognised tag error.
        if(!(this.cmd >=0 && this.cmd < 243))
        {
            // When this throws, the tag and the command word have already been pulled from uctx,
            // so the context is left part-way through this command.
            throw new MarshallTypeError("Field cmd of M_Command must be >= 0 and < 243");
        }

            // Pull a MustBeZeroWord
        this.status = new M_MustBeZeroWord(uctx);

        // The flag word is read before any optional field because its bits decide which optional
        // fields follow.
        this.flags = uctx.pullWord();

        // Mask test: ~0xffff00ffL has ones in bits 8 to 15 and in every bit from 32 upward. For
        // example, flags 0x10014 (LongJob, state and certs) ANDs to zero and passes. Flags 0x100
        // leaves 0x100 and throws, and a value of 2^32 also throws.
        if(!(this.flags >=0 && ((this.flags &(~0xffff00ffL))==0)))
        {
            // Bits inside the accepted ranges that have no named constant, such as 0x40000, never
            // reach this throw. They are kept in flags and appear only in the raw number that
            // printout shows.
            throw new MarshallTypeError("Field flags of M_Command contains unrecognized flags");
        }


        // The state list comes before the argument body on the wire, matching marshall, which
        // writes it right after the flag word.
        if((this.flags & flags_state)!=0)
        {
            // Pull a StateList
            this.state = new M_StateList(uctx);
        }

        //Unmarshall an appropriate field
        switch((int)this.cmd)
        {
        // Commands 0 and 123 carry no argument body: nothing is read, and args stays null because
        // nothing in this class assigns it on this path. Every other accepted number builds the
        // one M_Cmd_Args subclass for that number, and that subclass consumes its own fields from
        // uctx.
        case 0:
        case 123:
            break;
        case 1:
            // Every case reads from the same uctx cursor, so the argument body must be consumed
            // completely here. The certificate list and extract-state parameters are read from
            // that cursor afterward.
            this.args = new M_Cmd_Args_ModExp(uctx);
            break;
        case 2:
            this.args = new M_Cmd_Args_ModExpCrt(uctx);
            break;
        case 5:
            this.args = new M_Cmd_Args_GeneratePrime(uctx);
            break;
        case 8:
            this.args = new M_Cmd_Args_GenerateRandom(uctx);
            break;
        case 9:
            this.args = new M_Cmd_Args_GenerateKey(uctx);
            break;
        case 10:
            this.args = new M_Cmd_Args_GenerateKeyPair(uctx);
            break;
        case 11:
            this.args = new M_Cmd_Args_Import(uctx);
            break;
        case 12:
            this.args = new M_Cmd_Args_Duplicate(uctx);
            break;
        case 13:
            this.args = new M_Cmd_Args_GetKeyInfo(uctx);
            break;
        case 14:
            this.args = new M_Cmd_Args_Destroy(uctx);
            break;
        case 15:
            this.args = new M_Cmd_Args_Encrypt(uctx);
            break;
        case 16:
            this.args = new M_Cmd_Args_Decrypt(uctx);
            break;
        case 17:
            this.args = new M_Cmd_Args_Verify(uctx);
            break;
        case 18:
            this.args = new M_Cmd_Args_Export(uctx);
            break;
        case 19:
            this.args = new M_Cmd_Args_GetAppData(uctx);
            break;
        case 20:
            this.args = new M_Cmd_Args_SetAppData(uctx);
            break;
        case 21:
            this.args = new M_Cmd_Args_NewClient(uctx);
            break;
        case 22:
            this.args = new M_Cmd_Args_ExistingClient(uctx);
            break;
        case 23:
            this.args = new M_Cmd_Args_GetWhichModule(uctx);
            break;
        case 24:
            this.args = new M_Cmd_Args_MergeKeyIDs(uctx);
            break;
        case 26:
            this.args = new M_Cmd_Args_GenerateLogicalToken(uctx);
            break;
        case 27:
            this.args = new M_Cmd_Args_WriteShare(uctx);
            break;
        case 28:
            this.args = new M_Cmd_Args_GetSlotList(uctx);
            break;
        case 29:
            this.args = new M_Cmd_Args_GetSlotInfo(uctx);
            break;
        case 30:
            this.args = new M_Cmd_Args_ReadShare(uctx);
            break;
        case 32:
            this.args = new M_Cmd_Args_LoadBlob(uctx);
            break;
        case 34:
            this.args = new M_Cmd_Args_LoadLogicalToken(uctx);
            break;
        case 35:
            this.args = new M_Cmd_Args_EraseShare(uctx);
            break;
        case 36:
            this.args = new M_Cmd_Args_ChangeSharePIN(uctx);
            break;
        case 37:
            this.args = new M_Cmd_Args_WriteFile(uctx);
            break;
        case 38:
            this.args = new M_Cmd_Args_ReadFile(uctx);
            break;
        case 39:
            this.args = new M_Cmd_Args_EraseFile(uctx);
            break;
        case 40:
            this.args = new M_Cmd_Args_ProgrammingBegin(uctx);
            break;
        case 41:
            this.args = new M_Cmd_Args_ProgrammingBeginChunk(uctx);
            break;
        case 42:
            this.args = new M_Cmd_Args_ProgrammingLoadBlock(uctx);
            break;
        case 43:
            this.args = new M_Cmd_Args_ProgrammingEndChunk(uctx);
            break;
        case 44:
            this.args = new M_Cmd_Args_ProgrammingEnd(uctx);
            break;
        case 45:
            this.args = new M_Cmd_Args_FormatToken(uctx);
            break;
        case 47:
            this.args = new M_Cmd_Args_SetKM(uctx);
            break;
        case 48:
            this.args = new M_Cmd_Args_RemoveKM(uctx);
            break;
        case 49:
            this.args = new M_Cmd_Args_GetKMList(uctx);
            break;
        case 50:
            this.args = new M_Cmd_Args_InitialiseUnit(uctx);
            break;
        case 51:
            this.args = new M_Cmd_Args_Maintenance(uctx);
            break;
        case 52:
            this.args = new M_Cmd_Args_Fail(uctx);
            break;
        case 53:
            this.args = new M_Cmd_Args_NewEnquiry(uctx);
            break;
        case 54:
            this.args = new M_Cmd_Args_NoOp(uctx);
            break;
        case 55:
            this.args = new M_Cmd_Args_Sign(uctx);
            break;
        case 56:
            this.args = new M_Cmd_Args_ModuleInfo(uctx);
            break;
        case 57:
            this.args = new M_Cmd_Args_ProgrammingGetKeyList(uctx);
            break;
        case 58:
            this.args = new M_Cmd_Args_InsertSoftToken(uctx);
            break;
        case 59:
            this.args = new M_Cmd_Args_RemoveSoftToken(uctx);
            break;
        case 60:
            this.args = new M_Cmd_Args_GetChallenge(uctx);
            break;
        case 62:
            this.args = new M_Cmd_Args_MakeBlob(uctx);
            break;
        case 63:
            this.args = new M_Cmd_Args_GetLogicalTokenInfo(uctx);
            break;
        case 64:
            this.args = new M_Cmd_Args_GetKML(uctx);
            break;
        case 68:
            this.args = new M_Cmd_Args_PauseForNotifications(uctx);
            break;
        case 69:
            this.args = new M_Cmd_Args_Hash(uctx);
            break;
        case 70:
            this.args = new M_Cmd_Args_ClearUnit(uctx);
            break;
        case 71:
            this.args = new M_Cmd_Args_ChannelOpen(uctx);
            break;
        case 72:
            this.args = new M_Cmd_Args_ChannelUpdate(uctx);
            break;
        case 73:
            this.args = new M_Cmd_Args_GetACL(uctx);
            break;
        case 74:
            this.args = new M_Cmd_Args_SetACL(uctx);
            break;
        case 75:
            this.args = new M_Cmd_Args_DeriveKey(uctx);
            break;
        case 76:
            this.args = new M_Cmd_Args_RetryFailedModule(uctx);
            break;
        case 77:
            this.args = new M_Cmd_Args_BignumOp(uctx);
            break;
        case 78:
            this.args = new M_Cmd_Args_RSAImmedSignDecrypt(uctx);
            break;
        case 79:
            this.args = new M_Cmd_Args_RSAImmedVerifyEncrypt(uctx);
            break;
        case 80:
            this.args = new M_Cmd_Args_StatEnumTree(uctx);
            break;
        case 81:
            this.args = new M_Cmd_Args_StatGetValues(uctx);
            break;
        case 87:
            this.args = new M_Cmd_Args_LoadRaw(uctx);
            break;
        case 88:
            this.args = new M_Cmd_Args_NVMemAlloc(uctx);
            break;
        case 89:
            this.args = new M_Cmd_Args_NVMemList(uctx);
            break;
        case 90:
            this.args = new M_Cmd_Args_NVMemOp(uctx);
            break;
        case 91:
            this.args = new M_Cmd_Args_NVMemFree(uctx);
            break;
        case 92:
            this.args = new M_Cmd_Args_GetRTC(uctx);
            break;
        case 93:
            this.args = new M_Cmd_Args_SetRTC(uctx);
            break;
        case 94:
            this.args = new M_Cmd_Args_CreateSEEWorld(uctx);
            break;
        case 95:
            this.args = new M_Cmd_Args_SEEJob(uctx);
            break;
        case 96:
            this.args = new M_Cmd_Args_CreateBuffer(uctx);
            break;
        case 97:
            this.args = new M_Cmd_Args_LoadBuffer(uctx);
            break;
        case 98:
            this.args = new M_Cmd_Args_SetSEEMachine(uctx);
            break;
        case 99:
            this.args = new M_Cmd_Args_TraceSEEWorld(uctx);
            break;
        case 100:
            this.args = new M_Cmd_Args_GetTicket(uctx);
            break;
        case 101:
            this.args = new M_Cmd_Args_RedeemTicket(uctx);
            break;
        case 102:
            this.args = new M_Cmd_Args_SetNSOPerms(uctx);
            break;
        case 103:
            this.args = new M_Cmd_Args_PollModuleState(uctx);
            break;
        case 104:
            this.args = new M_Cmd_Args_PollSlotList(uctx);
            break;
        case 107:
            this.args = new M_Cmd_Args_ImpathKXBegin(uctx);
            break;
        case 108:
            this.args = new M_Cmd_Args_ImpathKXFinish(uctx);
            break;
        case 109:
            this.args = new M_Cmd_Args_ImpathGetInfo(uctx);
            break;
        case 110:
            this.args = new M_Cmd_Args_ImpathSend(uctx);
            break;
        case 111:
            this.args = new M_Cmd_Args_ImpathReceive(uctx);
            break;
        case 112:
            this.args = new M_Cmd_Args_SendShare(uctx);
            break;
        case 113:
            this.args = new M_Cmd_Args_ReceiveShare(uctx);
            break;
        case 119:
            this.args = new M_Cmd_Args_ImportSlot(uctx);
            break;
        case 120:
            this.args = new M_Cmd_Args_UnimportSlot(uctx);
            break;
        case 121:
            this.args = new M_Cmd_Args_ExportSlot(uctx);
            break;
        case 122:
            this.args = new M_Cmd_Args_ServerSendShare(uctx);
            break;
        case 124:
            this.args = new M_Cmd_Args_UpdateMergedKey(uctx);
            break;
        case 125:
            this.args = new M_Cmd_Args_GetWorldSigners(uctx);
            break;
        case 126:
            this.args = new M_Cmd_Args_ForeignTokenOpen(uctx);
            break;
        case 127:
            this.args = new M_Cmd_Args_ForeignTokenCmd(uctx);
            break;
        case 129:
            this.args = new M_Cmd_Args_GetKeyInfoEx(uctx);
            break;
        case 130:
            this.args = new M_Cmd_Args_FirmwareAuthenticate(uctx);
            break;
        case 131:
            this.args = new M_Cmd_Args_SignModuleState(uctx);
            break;
        case 132:
            this.args = new M_Cmd_Args_GenerateKLF(uctx);
            break;
        case 133:
            this.args = new M_Cmd_Args_GetKLF(uctx);
            break;
        case 134:
            this.args = new M_Cmd_Args_AddRemoteServerPermission(uctx);
            break;
        case 135:
            this.args = new M_Cmd_Args_RemoveRemoteServerPermission(uctx);
            break;
        case 136:
            this.args = new M_Cmd_Args_ListRemoteServerPermission(uctx);
            break;
        case 138:
            this.args = new M_Cmd_Args_GetLogicalTokenInfoEx(uctx);
            break;
        case 139:
            this.args = new M_Cmd_Args_GetShareACL(uctx);
            break;
        case 140:
            this.args = new M_Cmd_Args_StaticFeatureEnable(uctx);
            break;
        case 142:
            this.args = new M_Cmd_Args_CheckUserAction(uctx);
            break;
        case 143:
            this.args = new M_Cmd_Args_FileCreate(uctx);
            break;
        case 144:
            this.args = new M_Cmd_Args_FileErase(uctx);
            break;
        case 145:
            this.args = new M_Cmd_Args_FileOp(uctx);
            break;
        case 146:
            this.args = new M_Cmd_Args_FileCopy(uctx);
            break;
        case 147:
            this.args = new M_Cmd_Args_ImportModule(uctx);
            break;
        case 148:
            this.args = new M_Cmd_Args_UnimportModule(uctx);
            break;
        case 149:
            this.args = new M_Cmd_Args_SetMaxNumClients(uctx);
            break;
        case 150:
            this.args = new M_Cmd_Args_ExportModule(uctx);
            break;
        case 152:
            this.args = new M_Cmd_Args_GetModuleState(uctx);
            break;
        case 153:
            this.args = new M_Cmd_Args_ServerNoOp(uctx);
            break;
        case 154:
            this.args = new M_Cmd_Args_FTSessionOpen(uctx);
            break;
        case 155:
            this.args = new M_Cmd_Args_FTStartRead(uctx);
            break;
        case 156:
            this.args = new M_Cmd_Args_FTRead(uctx);
            break;
        case 157:
            this.args = new M_Cmd_Args_FTStartWrite(uctx);
            break;
        case 158:
            this.args = new M_Cmd_Args_FTWrite(uctx);
            break;
        case 159:
            this.args = new M_Cmd_Args_FTStartListDir(uctx);
            break;
        case 160:
            this.args = new M_Cmd_Args_FTListDir(uctx);
            break;
        case 161:
            this.args = new M_Cmd_Args_SetPublishedObject(uctx);
            break;
        case 162:
            this.args = new M_Cmd_Args_RemovePublishedObject(uctx);
            break;
        case 163:
            this.args = new M_Cmd_Args_GetPublishedObject(uctx);
            break;
        case 164:
            this.args = new M_Cmd_Args_ReReadConfig(uctx);
            break;
        case 165:
            this.args = new M_Cmd_Args_RemoteSlots(uctx);
            break;
        case 166:
            this.args = new M_Cmd_Args_GetKnetiPub(uctx);
            break;
        case 167:
            this.args = new M_Cmd_Args_AnonymousKnetiHash(uctx);
            break;
        case 169:
            this.args = new M_Cmd_Args_IOBoardReprogram(uctx);
            break;
        case 173:
            this.args = new M_Cmd_Args_FTStat(uctx);
            break;
        case 181:
            this.args = new M_Cmd_Args_GetServerConfig(uctx);
            break;
        case 182:
            this.args = new M_Cmd_Args_QueryLongJobs(uctx);
            break;
        case 183:
            this.args = new M_Cmd_Args_FastSEEJob(uctx);
            break;
        case 184:
            this.args = new M_Cmd_Args_FTDelete(uctx);
            break;
        case 185:
            this.args = new M_Cmd_Args_FTChecksum(uctx);
            break;
        case 187:
            this.args = new M_Cmd_Args_ProductionSetup(uctx);
            break;
        case 188:
            this.args = new M_Cmd_Args_MakeSEEWill(uctx);
            break;
        case 189:
            this.args = new M_Cmd_Args_ExecuteSEEWill(uctx);
            break;
        case 194:
            this.args = new M_Cmd_Args_ReadSoftTokenShare(uctx);
            break;
        case 195:
            this.args = new M_Cmd_Args_CreateClient(uctx);
            break;
        case 197:
            this.args = new M_Cmd_Args_InitialiseUnitEx(uctx);
            break;
        case 198:
            this.args = new M_Cmd_Args_GetMonitorLoaderState(uctx);
            break;
        case 199:
            this.args = new M_Cmd_Args_LoadMonitor(uctx);
            break;
        case 200:
            this.args = new M_Cmd_Args_ClearUnitEx(uctx);
            break;
        case 201:
            this.args = new M_Cmd_Args_VerifyCertificate(uctx);
            break;
        case 202:
            this.args = new M_Cmd_Args_DynamicSlotExchangeAPDUs(uctx);
            break;
        case 204:
            this.args = new M_Cmd_Args_StartUpdateWorld(uctx);
            break;
        case 205:
            this.args = new M_Cmd_Args_CheckWorld(uctx);
            break;
        case 206:
            this.args = new M_Cmd_Args_ReportWorldState(uctx);
            break;
        case 208:
            this.args = new M_Cmd_Args_DynamicSlotsConfigure(uctx);
            break;
        case 210:
            this.args = new M_Cmd_Args_DynamicSlotCreateAssociation(uctx);
            break;
        case 211:
            this.args = new M_Cmd_Args_GetHardwareError(uctx);
            break;
        case 212:
            this.args = new M_Cmd_Args_DynamicSlotsConfigureQuery(uctx);
            break;
        case 213:
            this.args = new M_Cmd_Args_SetPrimarySlot(uctx);
            break;
        case 215:
            this.args = new M_Cmd_Args_GetApplianceVersion(uctx);
            break;
        case 216:
            this.args = new M_Cmd_Args_RemoteReboot(uctx);
            break;
        case 217:
            this.args = new M_Cmd_Args_UpgradeApplianceFirmware(uctx);
            break;
        case 218:
            this.args = new M_Cmd_Args_SetApplianceUpgradeStatus(uctx);
            break;
        case 219:
            this.args = new M_Cmd_Args_GetApplianceUpgradeStatus(uctx);
            break;
        case 223:
            this.args = new M_Cmd_Args_FailDriver(uctx);
            break;
        case 224:
            this.args = new M_Cmd_Args_ConfigurePoolModule(uctx);
            break;
        case 226:
            this.args = new M_Cmd_Args_GetPoolInfo(uctx);
            break;
        case 231:
            this.args = new M_Cmd_Args_ApplyFeatureFile(uctx);
            break;
        case 232:
            this.args = new M_Cmd_Args_SendKey(uctx);
            break;
        case 233:
            this.args = new M_Cmd_Args_ReceiveKey(uctx);
            break;
        case 235:
            this.args = new M_Cmd_Args_EraseWorld(uctx);
            break;
        case 236:
            this.args = new M_Cmd_Args_GetApplianceTime(uctx);
            break;
        case 237:
            this.args = new M_Cmd_Args_SetApplianceTime(uctx);
            break;
        case 238:
            this.args = new M_Cmd_Args_GetKLF2(uctx);
            break;
        case 239:
            this.args = new M_Cmd_Args_ChangeShareGroupPIN(uctx);
            break;
        case 240:
            this.args = new M_Cmd_Args_HotReset(uctx);
            break;
        case 241:
            this.args = new M_Cmd_Args_DevTest(uctx);
            break;
        // 242 is the highest number the range check admits. A command above it needs both 243
        // bounds raised (here and in marshall), a new case in this switch and a new case in the
        // printout switch.
        case 242:
            this.args = new M_Cmd_Args_ListRemoteServerPermissionEx(uctx);
            break;
        default:
            // Reached for numbers in 0..242 that have no case, for example 3 or 25. Decoding stops
            // here, so the trailing certificate list and extract-state parameters are never read.
            throw new MarshallTypeError("Unrecognised tag " + this.cmd + " while unmarshaling variadic type");
        }

        // Read after the argument body, in the same position marshall writes it, using the bit
        // taken from the flag word pulled earlier.
        if((this.flags & flags_certs)!=0)
        {
            // Pull a CertificateList
            this.certs = new M_CertificateList(uctx);
        }

        // Always last, after certs, so this presence test must stay below the certs read.
        if((this.flags & flags_extractstate)!=0)
        {
            // Pull a ExtractStateParams
            this.extractstate = new M_ExtractStateParams(uctx);
        }
    }

    /**
     * Creates a new instance of M_Command.
     *
     * @param cmd The M_Cmd tag.
     * @param flags The mpilong representing the bitfield flags.
     * @param args The M_Cmd_Args. You must select one matching the tag, 'cmd'.
     */
    public M_Command(long cmd, long flags, M_Cmd_Args args)
    {
        // Delegating to the no-argument constructor still leaves tag as a zero M_Tag. status,
        // state, certs and extractstate stay null until a set_ method fills them.
        this();

        // Variadic constructor

        this.cmd = cmd;

        // Stored without checks: the cmd range and the flag mask are enforced only when marshall
        // runs. A caller that sets flags_state, flags_certs or flags_extractstate here must also
        // supply the matching field, because marshall dereferences it whenever the bit is set; the
        // set_ methods do both at once.
        this.flags = flags;

        // Must be the M_Cmd_Args subclass matching cmd, or null when cmd is 0 or 123. marshall
        // enforces only the null rule and passes cmd along to args.marshall.
        this.args = args;
    }

    /**
    * Set the state field and update the flags. If null is specified, then the flag will be cleared, else set.
    * @param newValue The new value for state
    * @return this for methods chaining.
    */
    public M_Command set_state(M_StateList newValue)
    {
        this.state = newValue;

        // A null argument clears the bit so that marshall will not write a state list, and a
        // non-null argument sets it. For example, with flags 4, set_state(list) gives 20, and
        // set_state(null) returns the word to 4.
        if(null == newValue)
        {
            // ~flags_state is a negative int. It widens to a long with all upper bits set, so only
            // bit 4 is cleared and bits 16 and above survive, for instance the LongJob bit.
            this.flags &= ~flags_state;
        }
        else
        {
            // OR leaves every other bit as it was, so repeating the call with a non-null value
            // changes nothing further.
            this.flags |= flags_state;
        }

        // Returning this allows chains such as new M_Command(cmd, 0,
        // args).set_state(s).set_certs(c).
        return this;
    }

    /**
    * Set the certs field and update the flags. If null is specified, then the flag will be cleared, else set.
    * @param newValue The new value for certs
    * @return this for methods chaining.
    */
    public M_Command set_certs(M_CertificateList newValue)
    {
        this.certs = newValue;

        // Same pattern on bit 2. Starting from flags 0, set_certs(list) yields 4, and marshall
        // then writes the list after args. set_certs(null) yields 0 again, and the list is
        // skipped.
        if(null == newValue)
        {
            // The sign-extended ~4 clears only bit 2 and keeps the high flag bits.
            this.flags &= ~flags_certs;
        }
        else
        {
            this.flags |= flags_certs;
        }

        return this;
    }

    /**
    * Set the extractstate field and update the flags. If null is specified, then the flag will be cleared, else set.
    * @param newValue The new value for extractstate
    * @return this for methods chaining.
    */
    public M_Command set_extractstate(M_ExtractStateParams newValue)
    {
        // Same pattern on bit 6. Flags 4 become 68 after a non-null value and return to 4 after
        // null.
        this.extractstate = newValue;

        if(null == newValue)
        {
            // Only bit 6 is cleared; the widened mask keeps bits 16 and up.
            this.flags &= ~flags_extractstate;
        }
        else
        {
            this.flags |= flags_extractstate;
        }

        // Returns the same instance for chaining, like the other setters.
        return this;
    }

     /**
     * Set the tag field
     * @param newValue The new value for the tag
     * @return the current instance of M_Command for method chaining
     */
    public M_Command set_tag(M_Tag newValue)
    {
        // Unlike the optional fields, tag has no flag bit and may be null. marshall and printout
        // then fall back to M_Tag.marshallNull and M_Tag.printoutNull.
        this.tag = newValue;
        return this;
    }

     /**
     * Set the status field
     * @param newValue The new value for the status
     * @return the current instance of M_Command for method chaining
     */
    public M_Command set_status(M_MustBeZeroWord newValue)
    {
        // status has no flag bit either. A null value makes marshall use
        // M_MustBeZeroWord.marshallNull and makes printout use its printoutNull.
        this.status = newValue;
        return this;
    }

    /**
     * Marshall an instance of M_Command into the provided MarshallContext
     * @param mctx The Marshallcontext in which to Marshall
     * @throws MarshallTypeError Thrown if marshalling fails
     */
    public void marshall(MarshallContext mctx) throws MarshallTypeError
    {
        // Marshall a tag field
        if(null == this.tag)
        {
            // A null tag is still written, through M_Tag.marshallNull, so the tag slot always
            // appears in the output.
            M_Tag.marshallNull(mctx);
        }
        else
        {
            this.tag.marshall(mctx);
        }

        // Check the range of cmd before marshalling
        if(!(this.cmd >=0 && this.cmd < 243))
        {
            // Same 0..242 rule as unmarshalling. When this throws, the tag has already been
            // written to mctx.
            throw new MarshallTypeError("Field cmd of M_Command must be >= 0 and < 243");
        }

        // Marshall the mpilong
        mctx.stuffWord(this.cmd);

        // Marshall a status field
        if(null == this.status)
        {
            // A null status is written through M_MustBeZeroWord.marshallNull, so the status word
            // is never skipped.
            M_MustBeZeroWord.marshallNull(mctx);
        }
        else
        {
            this.status.marshall(mctx);
        }

        // Check reserved flags fields before marshalling
        if(!(this.flags >= 0 && ((this.flags & (~0xffff00ffL)) == 0)))
        {
            // Same mask as unmarshalling: bits 8 to 15 and bits 32 and above are rejected. By this
            // point the tag, cmd and status are already in mctx.
            throw new MarshallTypeError("Field flags of M_Command contains unrecognized flags");
        }

        // Marshall the mpilong
        mctx.stuffWord(this.flags);

        // Marshall a state field
        if((this.flags & flags_state)!=0)
        {
            // Presence follows the bit, not the field: with flags_state set, the state list must
            // be non-null here.
            this.state.marshall(mctx);
        }

        // Commands 0 and 123 must have no argument body, and every other command must have one.
        // The (int) cast further down is exact because cmd has already passed the 0..242 check.
        if((long)cmd == 0 || (long)cmd == 123)
        {
            // Check args is null
            if(null != this.args)
            {
                // Thrown when an args object is attached to command 0 or 123, because the
                // unmarshalling constructor reads no body for those numbers.
                throw new MarshallTypeError("Field args was expected to be null for the variadic type tag "+ cmd);
            }
        }
        else
        {
            // Check args is not null
            if(null == this.args)
            {
                // A missing body for any other number fails before anything is written for args;
                // by then the state list, if there is one, is already in mctx.
                throw new MarshallTypeError("Field args of M_Command must not be null for the variadic type tag "+ cmd);
            }

            // The command number goes to args.marshall together with mctx. No check here ties the
            // class of args to cmd, and numbers in 0..242 with no unmarshalling case still reach
            // this call.
            this.args.marshall(mctx,(int)cmd);
        }
        // Marshall a certs field
        if((this.flags & flags_certs)!=0)
        {
            // Written after args and before extractstate, the order in which the unmarshalling
            // constructor reads them. certs must be non-null whenever flags_certs is set.
            this.certs.marshall(mctx);
        }

        // Marshall a extractstate field
        if((this.flags & flags_extractstate)!=0)
        {
            // Last item on the wire; it must be non-null whenever flags_extractstate is set.
            this.extractstate.marshall(mctx);
        }
    }

    /**
     * Print an instance of this class
     * @param pctx The PrintoutContext to use in which to print.
     */
    public void printout(PrintoutContext pctx)
    {
        // Each nested value is printed between pushIndent and popIndent under its field label.
        // Every push must be paired with a pop so that later lines keep the right indentation.
        pctx.pushIndent(".tag");

        // Print null
        if(null == this.tag)
        {
            // A null tag prints through M_Tag.printoutNull instead of being dereferenced.
            M_Tag.printoutNull(pctx);
        }
        else
        {
            this.tag.printout(pctx);
        }

        // Closes the .tag indent before the flat .cmd line.
        pctx.popIndent();

        // Prints the command name from M_Cmd.toString, followed by the raw number.
        pctx.println(".cmd= " + M_Cmd.toString(cmd) + " " + this.cmd);

        pctx.pushIndent(".status");

        // Print null
        if(null == this.status)
        {
            // A null status prints through M_MustBeZeroWord.printoutNull.
            M_MustBeZeroWord.printoutNull(pctx);
        }
        else
        {
            this.status.printout(pctx);
        }

        // Closes the .status indent before the flags line.
        pctx.popIndent();

        // Prints the label, then the name of each named bit that is set in ascending bit order,
        // then the raw value. For example, flags 20 prints ".flags= certs state 20", and flags 0
        // prints ".flags= 0".
        pctx.print(".flags=" + " ");
        if((this.flags & flags_BignumMSBitFirst)!=0)
        {
            pctx.print("BignumMSBitFirst" + " ");
        }
        if((this.flags & flags_BignumMSWordFirst)!=0)
        {
            pctx.print("BignumMSWordFirst" + " ");
        }
        if((this.flags & flags_certs)!=0)
        {
            pctx.print("certs" + " ");
        }
        if((this.flags & flags_Unused)!=0)
        {
            // The Unused name is printed like any other name when value 8 is set; that bit passes
            // the mask like the rest of bits 0 to 7.
            pctx.print("Unused" + " ");
        }
        if((this.flags & flags_state)!=0)
        {
            pctx.print("state" + " ");
        }
        if((this.flags & flags_PoolModule)!=0)
        {
            pctx.print("PoolModule" + " ");
        }
        if((this.flags & flags_extractstate)!=0)
        {
            pctx.print("extractstate" + " ");
        }
        if((this.flags & flags_RetainState)!=0)
        {
            pctx.print("RetainState" + " ");
        }
        // Bits 16 and 17. Set bits without a constant, such as 0x40000, get no name and appear
        // only inside the raw number printed below.
        if((this.flags & flags_LongJob)!=0)
        {
            pctx.print("LongJob" + " ");
        }
        if((this.flags & flags_Resubmit)!=0)
        {
            pctx.print("Resubmit" + " ");
        }
        // The raw number is always printed, even when no named bit is set.
        pctx.print(this.flags);
        // Ends the flags line; the names and the number above were printed without a newline.
        pctx.println("");
        // Optional fields print in wire order: state before args, and certs and extractstate
        // after.
        if((this.flags & flags_state)!=0)
        {
            pctx.pushIndent(".state");
            // Dereferenced whenever the state bit is set, so printing has the same non-null rule
            // as marshall.
            this.state.printout(pctx);
            pctx.popIndent();
        }
        // Every branch below runs inside this .args indent, and the single popIndent after the
        // switch closes it.
        pctx.pushIndent(".args");

        // Each case pushes the lower-cased command name as a sub-label and then delegates to
        // args.printout. There is no default, so for a number with no case nothing is printed
        // between the .args push and pop.
        switch((int)this.cmd)
        {
        // Commands 0 and 123 print " empty" instead of calling args.printout, because args is null
        // for them.
        case 0:
        case 123:
            pctx.println(" empty");
            break;
        case 1:
            // From here on, args must be non-null for the case taken. Each label corresponds to
            // the M_Cmd_Args subclass built for the same number in the unmarshalling constructor.
            pctx.pushIndent(".modexp");
            this.args.printout(pctx);
            pctx.popIndent();
            break;
        case 2:
            pctx.pushIndent(".modexpcrt");
            this.args.printout(pctx);
            pctx.popIndent();
            break;
        case 5:
            pctx.pushIndent(".generateprime");
            this.args.printout(pctx);
            pctx.popIndent();
            break;
        case 8:
            pctx.pushIndent(".generaterandom");
            this.args.printout(pctx);
            pctx.popIndent();
            break;
        case 9:
            pctx.pushIndent(".generatekey");
            this.args.printout(pctx);
            pctx.popIndent();
            break;
        case 10:
            pctx.pushIndent(".generatekeypair");
            this.args.printout(pctx);
            pctx.popIndent();
            break;
        case 11:
            pctx.pushIndent(".import");
            this.args.printout(pctx);
            pctx.popIndent();
            break;
        case 12:
            pctx.pushIndent(".duplicate");
            this.args.printout(pctx);
            pctx.popIndent();
            break;
        case 13:
            pctx.pushIndent(".getkeyinfo");
            this.args.printout(pctx);
            pctx.popIndent();
            break;
        case 14:
            pctx.pushIndent(".destroy");
            this.args.printout(pctx);
            pctx.popIndent();
            break;
        case 15:
            pctx.pushIndent(".encrypt");
            this.args.printout(pctx);
            pctx.popIndent();
            break;
        case 16:
            pctx.pushIndent(".decrypt");
            this.args.printout(pctx);
            pctx.popIndent();
            break;
        case 17:
            pctx.pushIndent(".verify");
            this.args.printout(pctx);
            pctx.popIndent();
            break;
        case 18:
            pctx.pushIndent(".export");
            this.args.printout(pctx);
            pctx.popIndent();
            break;
        case 19:
            pctx.pushIndent(".getappdata");
            this.args.printout(pctx);
            pctx.popIndent();
            break;
        case 20:
            pctx.pushIndent(".setappdata");
            this.args.printout(pctx);
            pctx.popIndent();
            break;
        case 21:
            pctx.pushIndent(".newclient");
            this.args.printout(pctx);
            pctx.popIndent();
            break;
        case 22:
            pctx.pushIndent(".existingclient");
            this.args.printout(pctx);
            pctx.popIndent();
            break;
        case 23:
            pctx.pushIndent(".getwhichmodule");
            this.args.printout(pctx);
            pctx.popIndent();
            break;
        case 24:
            pctx.pushIndent(".mergekeyids");
            this.args.printout(pctx);
            pctx.popIndent();
            break;
        case 26:
            pctx.pushIndent(".generatelogicaltoken");
            this.args.printout(pctx);
            pctx.popIndent();
            break;
        case 27:
            pctx.pushIndent(".writeshare");
            this.args.printout(pctx);
            pctx.popIndent();
            break;
        case 28:
            pctx.pushIndent(".getslotlist");
            this.args.printout(pctx);
            pctx.popIndent();
            break;
        case 29:
            pctx.pushIndent(".getslotinfo");
            this.args.printout(pctx);
            pctx.popIndent();
            break;
        case 30:
            pctx.pushIndent(".readshare");
            this.args.printout(pctx);
            pctx.popIndent();
            break;
        case 32:
            pctx.pushIndent(".loadblob");
            this.args.printout(pctx);
            pctx.popIndent();
            break;
        case 34:
            pctx.pushIndent(".loadlogicaltoken");
            this.args.printout(pctx);
            pctx.popIndent();
            break;
        case 35:
            pctx.pushIndent(".eraseshare");
            this.args.printout(pctx);
            pctx.popIndent();
            break;
        case 36:
            pctx.pushIndent(".changesharepin");
            this.args.printout(pctx);
            pctx.popIndent();
            break;
        case 37:
            pctx.pushIndent(".writefile");
            this.args.printout(pctx);
            pctx.popIndent();
            break;
        case 38:
            pctx.pushIndent(".readfile");
            this.args.printout(pctx);
            pctx.popIndent();
            break;
        case 39:
            pctx.pushIndent(".erasefile");
            this.args.printout(pctx);
            pctx.popIndent();
            break;
        case 40:
            pctx.pushIndent(".programmingbegin");
            this.args.printout(pctx);
            pctx.popIndent();
            break;
        case 41:
            pctx.pushIndent(".programmingbeginchunk");
            this.args.printout(pctx);
            pctx.popIndent();
            break;
        case 42:
            pctx.pushIndent(".programmingloadblock");
            this.args.printout(pctx);
            pctx.popIndent();
            break;
        case 43:
            pctx.pushIndent(".programmingendchunk");
            this.args.printout(pctx);
            pctx.popIndent();
            break;
        case 44:
            pctx.pushIndent(".programmingend");
            this.args.printout(pctx);
            pctx.popIndent();
            break;
        case 45:
            pctx.pushIndent(".formattoken");
            this.args.printout(pctx);
            pctx.popIndent();
            break;
        case 47:
            pctx.pushIndent(".setkm");
            this.args.printout(pctx);
            pctx.popIndent();
            break;
        case 48:
            pctx.pushIndent(".removekm");
            this.args.printout(pctx);
            pctx.popIndent();
            break;
        case 49:
            pctx.pushIndent(".getkmlist");
            this.args.printout(pctx);
            pctx.popIndent();
            break;
        case 50:
            pctx.pushIndent(".initialiseunit");
            this.args.printout(pctx);
            pctx.popIndent();
            break;
        case 51:
            pctx.pushIndent(".maintenance");
            this.args.printout(pctx);
            pctx.popIndent();
            break;
        case 52:
            pctx.pushIndent(".fail");
            this.args.printout(pctx);
            pctx.popIndent();
            break;
        case 53:
            pctx.pushIndent(".newenquiry");
            this.args.printout(pctx);
            pctx.popIndent();
            break;
        case 54:
            pctx.pushIndent(".noop");
            this.args.printout(pctx);
            pctx.popIndent();
            break;
        case 55:
            pctx.pushIndent(".sign");
            this.args.printout(pctx);
            pctx.popIndent();
            break;
        case 56:
            pctx.pushIndent(".moduleinfo");
            this.args.printout(pctx);
            pctx.popIndent();
            break;
        case 57:
            pctx.pushIndent(".programminggetkeylist");
            this.args.printout(pctx);
            pctx.popIndent();
            break;
        case 58:
            pctx.pushIndent(".insertsofttoken");
            this.args.printout(pctx);
            pctx.popIndent();
            break;
        case 59:
            pctx.pushIndent(".removesofttoken");
            this.args.printout(pctx);
            pctx.popIndent();
            break;
        case 60:
            pctx.pushIndent(".getchallenge");
            this.args.printout(pctx);
            pctx.popIndent();
            break;
        case 62:
            pctx.pushIndent(".makeblob");
            this.args.printout(pctx);
            pctx.popIndent();
            break;
        case 63:
            pctx.pushIndent(".getlogicaltokeninfo");
            this.args.printout(pctx);
            pctx.popIndent();
            break;
        case 64:
            pctx.pushIndent(".getkml");
            this.args.printout(pctx);
            pctx.popIndent();
            break;
        case 68:
            pctx.pushIndent(".pausefornotifications");
            this.args.printout(pctx);
            pctx.popIndent();
            break;
        case 69:
            pctx.pushIndent(".hash");
            this.args.printout(pctx);
            pctx.popIndent();
            break;
        case 70:
            pctx.pushIndent(".clearunit");
            this.args.printout(pctx);
            pctx.popIndent();
            break;
        case 71:
            pctx.pushIndent(".channelopen");
            this.args.printout(pctx);
            pctx.popIndent();
            break;
        case 72:
            pctx.pushIndent(".channelupdate");
            this.args.printout(pctx);
            pctx.popIndent();
            break;
        case 73:
            pctx.pushIndent(".getacl");
            this.args.printout(pctx);
            pctx.popIndent();
            break;
        case 74:
            pctx.pushIndent(".setacl");
            this.args.printout(pctx);
            pctx.popIndent();
            break;
        case 75:
            pctx.pushIndent(".derivekey");
            this.args.printout(pctx);
            pctx.popIndent();
            break;
        case 76:
            pctx.pushIndent(".retryfailedmodule");
            this.args.printout(pctx);
            pctx.popIndent();
            break;
        case 77:
            pctx.pushIndent(".bignumop");
            this.args.printout(pctx);
            pctx.popIndent();
            break;
        case 78:
            pctx.pushIndent(".rsaimmedsigndecrypt");
            this.args.printout(pctx);
            pctx.popIndent();
            break;
        case 79:
            pctx.pushIndent(".rsaimmedverifyencrypt");
            this.args.printout(pctx);
            pctx.popIndent();
            break;
        case 80:
            pctx.pushIndent(".statenumtree");
            this.args.printout(pctx);
            pctx.popIndent();
            break;
        case 81:
            pctx.pushIndent(".statgetvalues");
            this.args.printout(pctx);
            pctx.popIndent();
            break;
        case 87:
            pctx.pushIndent(".loadraw");
            this.args.printout(pctx);
            pctx.popIndent();
            break;
        case 88:
            pctx.pushIndent(".nvmemalloc");
            this.args.printout(pctx);
            pctx.popIndent();
            break;
        case 89:
            pctx.pushIndent(".nvmemlist");
            this.args.printout(pctx);
            pctx.popIndent();
            break;
        case 90:
            pctx.pushIndent(".nvmemop");
            this.args.printout(pctx);
            pctx.popIndent();
            break;
        case 91:
            pctx.pushIndent(".nvmemfree");
            this.args.printout(pctx);
            pctx.popIndent();
            break;
        case 92:
            pctx.pushIndent(".getrtc");
            this.args.printout(pctx);
            pctx.popIndent();
            break;
        case 93:
            pctx.pushIndent(".setrtc");
            this.args.printout(pctx);
            pctx.popIndent();
            break;
        case 94:
            pctx.pushIndent(".createseeworld");
            this.args.printout(pctx);
            pctx.popIndent();
            break;
        case 95:
            pctx.pushIndent(".seejob");
            this.args.printout(pctx);
            pctx.popIndent();
            break;
        case 96:
            pctx.pushIndent(".createbuffer");
            this.args.printout(pctx);
            pctx.popIndent();
            break;
        case 97:
            pctx.pushIndent(".loadbuffer");
            this.args.printout(pctx);
            pctx.popIndent();
            break;
        case 98:
            pctx.pushIndent(".setseemachine");
            this.args.printout(pctx);
            pctx.popIndent();
            break;
        case 99:
            pctx.pushIndent(".traceseeworld");
            this.args.printout(pctx);
            pctx.popIndent();
            break;
        case 100:
            pctx.pushIndent(".getticket");
            this.args.printout(pctx);
            pctx.popIndent();
            break;
        case 101:
            pctx.pushIndent(".redeemticket");
            this.args.printout(pctx);
            pctx.popIndent();
            break;
        case 102:
            pctx.pushIndent(".setnsoperms");
            this.args.printout(pctx);
            pctx.popIndent();
            break;
        case 103:
            pctx.pushIndent(".pollmodulestate");
            this.args.printout(pctx);
            pctx.popIndent();
            break;
        case 104:
            pctx.pushIndent(".pollslotlist");
            this.args.printout(pctx);
            pctx.popIndent();
            break;
        case 107:
            pctx.pushIndent(".impathkxbegin");
            this.args.printout(pctx);
            pctx.popIndent();
            break;
        case 108:
            pctx.pushIndent(".impathkxfinish");
            this.args.printout(pctx);
            pctx.popIndent();
            break;
        case 109:
            pctx.pushIndent(".impathgetinfo");
            this.args.printout(pctx);
            pctx.popIndent();
            break;
        case 110:
            pctx.pushIndent(".impathsend");
            this.args.printout(pctx);
            pctx.popIndent();
            break;
        case 111:
            pctx.pushIndent(".impathreceive");
            this.args.printout(pctx);
            pctx.popIndent();
            break;
        case 112:
            pctx.pushIndent(".sendshare");
            this.args.printout(pctx);
            pctx.popIndent();
            break;
        case 113:
            pctx.pushIndent(".receiveshare");
            this.args.printout(pctx);
            pctx.popIndent();
            break;
        case 119:
            pctx.pushIndent(".importslot");
            this.args.printout(pctx);
            pctx.popIndent();
            break;
        case 120:
            pctx.pushIndent(".unimportslot");
            this.args.printout(pctx);
            pctx.popIndent();
            break;
        case 121:
            pctx.pushIndent(".exportslot");
            this.args.printout(pctx);
            pctx.popIndent();
            break;
        case 122:
            pctx.pushIndent(".serversendshare");
            this.args.printout(pctx);
            pctx.popIndent();
            break;
        case 124:
            pctx.pushIndent(".updatemergedkey");
            this.args.printout(pctx);
            pctx.popIndent();
            break;
        case 125:
            pctx.pushIndent(".getworldsigners");
            this.args.printout(pctx);
            pctx.popIndent();
            break;
        case 126:
            pctx.pushIndent(".foreigntokenopen");
            this.args.printout(pctx);
            pctx.popIndent();
            break;
        case 127:
            pctx.pushIndent(".foreigntokencmd");
            this.args.printout(pctx);
            pctx.popIndent();
            break;
        case 129:
            pctx.pushIndent(".getkeyinfoex");
            this.args.printout(pctx);
            pctx.popIndent();
            break;
        case 130:
            pctx.pushIndent(".firmwareauthenticate");
            this.args.printout(pctx);
            pctx.popIndent();
            break;
        case 131:
            pctx.pushIndent(".signmodulestate");
            this.args.printout(pctx);
            pctx.popIndent();
            break;
        case 132:
            pctx.pushIndent(".generateklf");
            this.args.printout(pctx);
            pctx.popIndent();
            break;
        case 133:
            pctx.pushIndent(".getklf");
            this.args.printout(pctx);
            pctx.popIndent();
            break;
        case 134:
            pctx.pushIndent(".addremoteserverpermission");
            this.args.printout(pctx);
            pctx.popIndent();
            break;
        case 135:
            pctx.pushIndent(".removeremoteserverpermission");
            this.args.printout(pctx);
            pctx.popIndent();
            break;
        case 136:
            pctx.pushIndent(".listremoteserverpermission");
            this.args.printout(pctx);
            pctx.popIndent();
            break;
        case 138:
            pctx.pushIndent(".getlogicaltokeninfoex");
            this.args.printout(pctx);
            pctx.popIndent();
            break;
        case 139:
            pctx.pushIndent(".getshareacl");
            this.args.printout(pctx);
            pctx.popIndent();
            break;
        case 140:
            pctx.pushIndent(".staticfeatureenable");
            this.args.printout(pctx);
            pctx.popIndent();
            break;
        case 142:
            pctx.pushIndent(".checkuseraction");
            this.args.printout(pctx);
            pctx.popIndent();
            break;
        case 143:
            pctx.pushIndent(".filecreate");
            this.args.printout(pctx);
            pctx.popIndent();
            break;
        case 144:
            pctx.pushIndent(".fileerase");
            this.args.printout(pctx);
            pctx.popIndent();
            break;
        case 145:
            pctx.pushIndent(".fileop");
            this.args.printout(pctx);
            pctx.popIndent();
            break;
        case 146:
            pctx.pushIndent(".filecopy");
            this.args.printout(pctx);
            pctx.popIndent();
            break;
        case 147:
            pctx.pushIndent(".importmodule");
            this.args.printout(pctx);
            pctx.popIndent();
            break;
        case 148:
            pctx.pushIndent(".unimportmodule");
            this.args.printout(pctx);
            pctx.popIndent();
            break;
        case 149:
            pctx.pushIndent(".setmaxnumclients");
            this.args.printout(pctx);
            pctx.popIndent();
            break;
        case 150:
            pctx.pushIndent(".exportmodule");
            this.args.printout(pctx);
            pctx.popIndent();
            break;
        case 152:
            pctx.pushIndent(".getmodulestate");
            this.args.printout(pctx);
            pctx.popIndent();
            break;
        case 153:
            pctx.pushIndent(".servernoop");
            this.args.printout(pctx);
            pctx.popIndent();
            break;
        case 154:
            pctx.pushIndent(".ftsessionopen");
            this.args.printout(pctx);
            pctx.popIndent();
            break;
        case 155:
            pctx.pushIndent(".ftstartread");
            this.args.printout(pctx);
            pctx.popIndent();
            break;
        case 156:
            pctx.pushIndent(".ftread");
            this.args.printout(pctx);
            pctx.popIndent();
            break;
        case 157:
            pctx.pushIndent(".ftstartwrite");
            this.args.printout(pctx);
            pctx.popIndent();
            break;
        case 158:
            pctx.pushIndent(".ftwrite");
            this.args.printout(pctx);
            pctx.popIndent();
            break;
        case 159:
            pctx.pushIndent(".ftstartlistdir");
            this.args.printout(pctx);
            pctx.popIndent();
            break;
        case 160:
            pctx.pushIndent(".ftlistdir");
            this.args.printout(pctx);
            pctx.popIndent();
            break;
        case 161:
            pctx.pushIndent(".setpublishedobject");
            this.args.printout(pctx);
            pctx.popIndent();
            break;
        case 162:
            pctx.pushIndent(".removepublishedobject");
            this.args.printout(pctx);
            pctx.popIndent();
            break;
        case 163:
            pctx.pushIndent(".getpublishedobject");
            this.args.printout(pctx);
            pctx.popIndent();
            break;
        case 164:
            pctx.pushIndent(".rereadconfig");
            this.args.printout(pctx);
            pctx.popIndent();
            break;
        case 165:
            pctx.pushIndent(".remoteslots");
            this.args.printout(pctx);
            pctx.popIndent();
            break;
        case 166:
            pctx.pushIndent(".getknetipub");
            this.args.printout(pctx);
            pctx.popIndent();
            break;
        case 167:
            pctx.pushIndent(".anonymousknetihash");
            this.args.printout(pctx);
            pctx.popIndent();
            break;
        case 169:
            pctx.pushIndent(".ioboardreprogram");
            this.args.printout(pctx);
            pctx.popIndent();
            break;
        case 173:
            pctx.pushIndent(".ftstat");
            this.args.printout(pctx);
            pctx.popIndent();
            break;
        case 181:
            pctx.pushIndent(".getserverconfig");
            this.args.printout(pctx);
            pctx.popIndent();
            break;
        case 182:
            pctx.pushIndent(".querylongjobs");
            this.args.printout(pctx);
            pctx.popIndent();
            break;
        case 183:
            pctx.pushIndent(".fastseejob");
            this.args.printout(pctx);
            pctx.popIndent();
            break;
        case 184:
            pctx.pushIndent(".ftdelete");
            this.args.printout(pctx);
            pctx.popIndent();
            break;
        case 185:
            pctx.pushIndent(".ftchecksum");
            this.args.printout(pctx);
            pctx.popIndent();
            break;
        case 187:
            pctx.pushIndent(".productionsetup");
            this.args.printout(pctx);
            pctx.popIndent();
            break;
        case 188:
            pctx.pushIndent(".makeseewill");
            this.args.printout(pctx);
            pctx.popIndent();
            break;
        case 189:
            pctx.pushIndent(".executeseewill");
            this.args.printout(pctx);
            pctx.popIndent();
            break;
        case 194:
            pctx.pushIndent(".readsofttokenshare");
            this.args.printout(pctx);
            pctx.popIndent();
            break;
        case 195:
            pctx.pushIndent(".createclient");
            this.args.printout(pctx);
            pctx.popIndent();
            break;
        case 197:
            pctx.pushIndent(".initialiseunitex");
            this.args.printout(pctx);
            pctx.popIndent();
            break;
        case 198:
            pctx.pushIndent(".getmonitorloaderstate");
            this.args.printout(pctx);
            pctx.popIndent();
            break;
        case 199:
            pctx.pushIndent(".loadmonitor");
            this.args.printout(pctx);
            pctx.popIndent();
            break;
        case 200:
            pctx.pushIndent(".clearunitex");
            this.args.printout(pctx);
            pctx.popIndent();
            break;
        case 201:
            pctx.pushIndent(".verifycertificate");
            this.args.printout(pctx);
            pctx.popIndent();
            break;
        case 202:
            pctx.pushIndent(".dynamicslotexchangeapdus");
            this.args.printout(pctx);
            pctx.popIndent();
            break;
        case 204:
            pctx.pushIndent(".startupdateworld");
            this.args.printout(pctx);
            pctx.popIndent();
            break;
        case 205:
            pctx.pushIndent(".checkworld");
            this.args.printout(pctx);
            pctx.popIndent();
            break;
        case 206:
            pctx.pushIndent(".reportworldstate");
            this.args.printout(pctx);
            pctx.popIndent();
            break;
        case 208:
            pctx.pushIndent(".dynamicslotsconfigure");
            this.args.printout(pctx);
            pctx.popIndent();
            break;
        case 210:
            pctx.pushIndent(".dynamicslotcreateassociation");
            this.args.printout(pctx);
            pctx.popIndent();
            break;
        case 211:
            pctx.pushIndent(".gethardwareerror");
            this.args.printout(pctx);
            pctx.popIndent();
            break;
        case 212:
            pctx.pushIndent(".dynamicslotsconfigurequery");
            this.args.printout(pctx);
            pctx.popIndent();
            break;
        case 213:
            pctx.pushIndent(".setprimaryslot");
            this.args.printout(pctx);
            pctx.popIndent();
            break;
        case 215:
            pctx.pushIndent(".getapplianceversion");
            this.args.printout(pctx);
            pctx.popIndent();
            break;
        case 216:
            pctx.pushIndent(".remotereboot");
            this.args.printout(pctx);
            pctx.popIndent();
            break;
        case 217:
            pctx.pushIndent(".upgradeappliancefirmware");
            this.args.printout(pctx);
            pctx.popIndent();
            break;
        case 218:
            pctx.pushIndent(".setapplianceupgradestatus");
            this.args.printout(pctx);
            pctx.popIndent();
            break;
        case 219:
            pctx.pushIndent(".getapplianceupgradestatus");
            this.args.printout(pctx);
            pctx.popIndent();
            break;
        case 223:
            pctx.pushIndent(".faildriver");
            this.args.printout(pctx);
            pctx.popIndent();
            break;
        case 224:
            pctx.pushIndent(".configurepoolmodule");
            this.args.printout(pctx);
            pctx.popIndent();
            break;
        case 226:
            pctx.pushIndent(".getpoolinfo");
            this.args.printout(pctx);
            pctx.popIndent();
            break;
        case 231:
            pctx.pushIndent(".applyfeaturefile");
            this.args.printout(pctx);
            pctx.popIndent();
            break;
        case 232:
            pctx.pushIndent(".sendkey");
            this.args.printout(pctx);
            pctx.popIndent();
            break;
        case 233:
            pctx.pushIndent(".receivekey");
            this.args.printout(pctx);
            pctx.popIndent();
            break;
        case 235:
            pctx.pushIndent(".eraseworld");
            this.args.printout(pctx);
            pctx.popIndent();
            break;
        case 236:
            pctx.pushIndent(".getappliancetime");
            this.args.printout(pctx);
            pctx.popIndent();
            break;
        case 237:
            pctx.pushIndent(".setappliancetime");
            this.args.printout(pctx);
            pctx.popIndent();
            break;
        case 238:
            pctx.pushIndent(".getklf2");
            this.args.printout(pctx);
            pctx.popIndent();
            break;
        case 239:
            pctx.pushIndent(".changesharegrouppin");
            this.args.printout(pctx);
            pctx.popIndent();
            break;
        case 240:
            pctx.pushIndent(".hotreset");
            this.args.printout(pctx);
            pctx.popIndent();
            break;
        case 241:
            pctx.pushIndent(".devtest");
            this.args.printout(pctx);
            pctx.popIndent();
            break;
        // The last case, matching the upper bound of 242; a new command needs its label added here
        // as well.
        case 242:
            pctx.pushIndent(".listremoteserverpermissionex");
            this.args.printout(pctx);
            pctx.popIndent();
            break;
        }
        // Closes the .args indent opened before the switch, whichever case ran.
        pctx.popIndent();
        // certs and extractstate print only when their bits are set, after args, in the same order
        // marshall uses.
        if((this.flags & flags_certs)!=0)
        {
            pctx.pushIndent(".certs");
            // Must be non-null when flags_certs is set, as in marshall.
            this.certs.printout(pctx);
            pctx.popIndent();
        }
        if((this.flags & flags_extractstate)!=0)
        {
            pctx.pushIndent(".extractstate");
            // Must be non-null when flags_extractstate is set; this is the last thing printed.
            this.extractstate.printout(pctx);
            pctx.popIndent();
        }
    }


        /**
         * Compare this class to another of the same type.
         * @param obj Object to compare this one to.
         * @return boolean result of the comparison.
         */
        public boolean equals(Object obj)
        {
             // Delegates to MarshallContext.equals with this and obj, so equality is whatever that
             // helper decides rather than a field comparison written here.
             return MarshallContext.equals(this,obj);
        }

        /**
         * Return the hash code for this class
         * @return the hash code.
         */
        public int hashCode()
        {
            // Hashing is delegated to the same helper class as equals, so any change to what
            // counts as equal belongs there.
            return MarshallContext.hashCode(this);
        }

        /**
         * Returns a clone of the current instance.
         * @return A clone of this object.
         */
        public Object clone()
        {
            // Returns Object, so callers cast the result back to M_Command. The copy comes
            // entirely from MarshallContext.clone, and super.clone is not called.
            return MarshallContext.clone(this);
        }

    /**
     * Marshall a null instance of M_Command. Not implemented, and will throw a NullPointerException
     * @param m The MarshallContext
     * @throws MarshallTypeError Throw if type not supported
     */
    public static void marshallNull(MarshallContext m) throws MarshallTypeError
    {
        // Always throws NullPointerException, not the declared MarshallTypeError. An M_Command
        // cannot be written as a null value, so any structure that contains one must hold a
        // non-null command.
        throw new NullPointerException();
    }

    /**
     * Print out a null instance of M_Command. Not implemented, and will throw a NullPointerException
     * @param p PrintoutContext to use in which to print
     */
    public static void printoutNull(PrintoutContext p)
    {
        // Like marshallNull, printing a null command always throws NullPointerException.
        throw new NullPointerException();
    }

}

/*

Local Variables:
mode: java
c-file-style: "java"
End:

*/
