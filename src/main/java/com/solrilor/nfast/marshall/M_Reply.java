/*
 * Reads and writes one reply in a fixed field order: tag, cmd, status, flags, the error
 * information selected by status, then a body whose class is selected by cmd. The unmarshalling
 * constructor range-checks each word as it is pulled and builds the matching body. marshall
 * repeats the same checks and writes the fields in the same order. printout prints them in that
 * order under named indents. The set of commands with no body appears three times, in the
 * unmarshalling switch, the marshall condition and the printout switch, and the three are
 * identical and must stay so.
 */
package com.solrilor.nfast.marshall;

/**
 * A union used to marshall and unmarshall any type of nCore or remote reply.
 * <p>
 * The "cmd" field specifies which command this is a reply to; an error reply has cmd 0 (ErrorReturn)
 * and a non-zero status. The "status" field selects the error information, if any.</p>
 */
public class M_Reply implements Marshallable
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
     * A marshallable M_Status mpilong instance. The developer must supply values for this field.
     */
    public long status;
    /**
     * A marshallable BITS mpilong instance. The developer must supply values for this field.
     */
    public long flags;
    /**
     * This is null unless status is one of the codes that carry error information. Otherwise it
     * must be the variant that matches status.
     */
    public M_Status_ErrorInfo errorinfo;
    /**
     * This is null for the commands whose reply has no body. Otherwise it must be the variant that
     * matches cmd.
     */
    public M_Cmd_Reply reply;

    /**
     * Creates an empty M_Reply with a zero tag.
     */
    public M_Reply()
    {
    }

    /**
     * Create an instance of M_Reply by unmarshalling from an UnmarshallContext
     * 
     * @param uctx
     *            The UnmarshallContext from which this class is unmarshalled.
     * @throws MarshallTypeError
     *             If the type is not supported.
     * @throws UnmarshallNoDataLeft
     *             UnmarshallNoDataLeft thrown if there is no more data
     */
    public M_Reply(UnmarshallContext uctx) throws UnmarshallNoDataLeft, MarshallTypeError
    {
        // Unmarshall a tag
        this.tag = new M_Tag(uctx);

        // cmd is pulled straight after the tag because marshall writes it there. The choice of
        // body further down depends on it. For example, a reply carrying cmd 15 ends with an
        // M_Cmd_Reply_Encrypt read after the error information.
        this.cmd = uctx.pullWord();

        // Valid codes are 0 to 242, the same bound marshall applies, so the two must change
        // together if commands are added. A code inside the range can still fail later: 3 passes
        // here but has no case in the switch below and reaches the default.
        if(!(this.cmd >=0 && this.cmd < 243))
        {
            throw new MarshallTypeError("Field cmd of M_Reply must be >= 0 and < 243");
        }

        // status is the second word after the tag, and it must be known before the error
        // information is read, because M_StatusErrorInfo.unmarshallEinfo is given it to decide
        // what to read.
        this.status = uctx.pullWord();

        // Valid status codes are 0 to 322, matching the bound used by marshall.
        if(!(this.status >=0 && this.status < 323))
        {
            throw new MarshallTypeError("Field status of M_Reply must be >= 0 and < 323");
        }

        // flags is the third word. Neither the error information nor the body reads it, so it only
        // has to pass the mask check below.
        this.flags = uctx.pullWord();

        // ~0xffff00ffL leaves bits 8 to 15 and 32 to 63 set, so only bits 0 to 7 and 16 to 31 may
        // be set. For example, 0x10005 passes, while 0x200 (bit 9) or any negative value throws.
        if(!(this.flags >=0 && ((this.flags &(~0xffff00ffL))==0)))
        {
            throw new MarshallTypeError("Field flags of M_Reply contains unrecognized flags");
        }

        // The error information keyed by status; a status without any leaves it null.
        this.errorinfo = M_StatusErrorInfo.unmarshallEinfo(uctx, this.status);

        //Unmarshall an appropriate field
        switch((int)this.cmd)
        {
        // These commands have no reply body, so reply stays null.
        case 0:
        // A code listed in this group leaves reply null. The same codes must appear in marshall's
        // null-body condition and in printout's " empty" cases. If they did not, a reply that
        // unmarshalled with no body could not be marshalled again, because marshall would demand
        // one.
        case 14:
        case 17:
        case 20:
        case 27:
        case 35:
        case 36:
        case 37:
        case 39:
        case 40:
        case 42:
        case 44:
        case 45:
        // 46 sits between these labels but is in neither list, so a reply with cmd 46 passes the
        // range check and throws at the default.
        case 47:
        case 48:
        case 50:
        case 51:
        case 52:
        case 54:
        case 61:
        case 65:
        case 66:
        case 67:
        case 70:
        case 74:
        case 76:
        case 87:
        case 88:
        case 91:
        case 93:
        case 97:
        case 98:
        case 102:
        case 108:
        case 120:
        case 132:
        case 135:
        case 137:
        case 140:
        case 142:
        // 141, absent from this group and from the body cases, is another in-range code that ends
        // at the default.
        case 143:
        case 144:
        case 146:
        case 147:
        case 148:
        case 149:
        case 151:
        case 158:
        case 161:
        case 162:
        case 186:
        case 188:
        case 189:
        case 197:
        case 199:
        case 200:
        case 201:
        case 208:
        case 209:
        case 213:
        case 214:
        case 217:
        case 239:
        case 240:
            // Breaking without assigning reply gives exactly the null body that marshall requires
            // for these codes.
            break;
        // Each body constructor below reads its own fields from uctx. Nothing is read after the
        // switch, so the body is always the last part of a reply.
        case 1:
            this.reply = new M_Cmd_Reply_ModExp(uctx);
            break;
        // Codes 1 and 2 build the same class, so only cmd tells them apart. printout labels them
        // .modexp and .modexpcrt.
        case 2:
            this.reply = new M_Cmd_Reply_ModExp(uctx);
            break;
        // 3 and 4 have no case here and are not in the empty group, so a reply with either passes
        // the range check and throws at the default.
        case 5:
            this.reply = new M_Cmd_Reply_GeneratePrime(uctx);
            break;
        // 6 and 7 are skipped in the same way and also end at the default.
        case 8:
            this.reply = new M_Cmd_Reply_GenerateRandom(uctx);
            break;
        case 9:
            this.reply = new M_Cmd_Reply_GenerateKey(uctx);
            break;
        case 10:
            this.reply = new M_Cmd_Reply_GenerateKeyPair(uctx);
            break;
        case 11:
            this.reply = new M_Cmd_Reply_Import(uctx);
            break;
        case 12:
            this.reply = new M_Cmd_Reply_Duplicate(uctx);
            break;
        case 13:
            this.reply = new M_Cmd_Reply_GetKeyInfo(uctx);
            break;
        case 15:
            this.reply = new M_Cmd_Reply_Encrypt(uctx);
            break;
        case 16:
            this.reply = new M_Cmd_Reply_Decrypt(uctx);
            break;
        case 18:
            this.reply = new M_Cmd_Reply_Export(uctx);
            break;
        case 19:
            this.reply = new M_Cmd_Reply_GetAppData(uctx);
            break;
        case 21:
            this.reply = new M_Cmd_Reply_NewClient(uctx);
            break;
        case 22:
            this.reply = new M_Cmd_Reply_ExistingClient(uctx);
            break;
        case 23:
            this.reply = new M_Cmd_Reply_GetWhichModule(uctx);
            break;
        case 24:
            this.reply = new M_Cmd_Reply_MergeKeyIDs(uctx);
            break;
        // 25 is skipped and throws at the default.
        case 26:
            this.reply = new M_Cmd_Reply_GenerateLogicalToken(uctx);
            break;
        case 28:
            this.reply = new M_Cmd_Reply_GetSlotList(uctx);
            break;
        case 29:
            this.reply = new M_Cmd_Reply_GetSlotInfo(uctx);
            break;
        case 30:
            this.reply = new M_Cmd_Reply_ReadShare(uctx);
            break;
        // 31 is skipped and throws at the default.
        case 32:
            this.reply = new M_Cmd_Reply_LoadBlob(uctx);
            break;
        // 33 is skipped and throws at the default.
        case 34:
            this.reply = new M_Cmd_Reply_LoadLogicalToken(uctx);
            break;
        case 38:
            this.reply = new M_Cmd_Reply_ReadFile(uctx);
            break;
        case 41:
            this.reply = new M_Cmd_Reply_ProgrammingBeginChunk(uctx);
            break;
        case 43:
            this.reply = new M_Cmd_Reply_ProgrammingEndChunk(uctx);
            break;
        case 49:
            this.reply = new M_Cmd_Reply_GetKMList(uctx);
            break;
        case 53:
            this.reply = new M_Cmd_Reply_NewEnquiry(uctx);
            break;
        case 55:
            this.reply = new M_Cmd_Reply_Sign(uctx);
            break;
        case 56:
            this.reply = new M_Cmd_Reply_ModuleInfo(uctx);
            break;
        case 57:
            this.reply = new M_Cmd_Reply_ProgrammingGetKeyList(uctx);
            break;
        case 58:
            this.reply = new M_Cmd_Reply_InsertSoftToken(uctx);
            break;
        case 59:
            this.reply = new M_Cmd_Reply_RemoveSoftToken(uctx);
            break;
        case 60:
            this.reply = new M_Cmd_Reply_GetChallenge(uctx);
            break;
        case 62:
            this.reply = new M_Cmd_Reply_MakeBlob(uctx);
            break;
        case 63:
            this.reply = new M_Cmd_Reply_GetLogicalTokenInfo(uctx);
            break;
        case 64:
            this.reply = new M_Cmd_Reply_GetKML(uctx);
            break;
        case 68:
            this.reply = new M_Cmd_Reply_PauseForNotifications(uctx);
            break;
        case 69:
            this.reply = new M_Cmd_Reply_Hash(uctx);
            break;
        case 71:
            this.reply = new M_Cmd_Reply_ChannelOpen(uctx);
            break;
        case 72:
            this.reply = new M_Cmd_Reply_ChannelUpdate(uctx);
            break;
        case 73:
            this.reply = new M_Cmd_Reply_GetACL(uctx);
            break;
        case 75:
            this.reply = new M_Cmd_Reply_DeriveKey(uctx);
            break;
        case 77:
            this.reply = new M_Cmd_Reply_BignumOp(uctx);
            break;
        case 78:
            this.reply = new M_Cmd_Reply_RSAImmedSignDecrypt(uctx);
            break;
        // 79 reuses the class built for 78. printout shows .rsaimmedverifyencrypt for 79 and
        // .rsaimmedsigndecrypt for 78.
        case 79:
            this.reply = new M_Cmd_Reply_RSAImmedSignDecrypt(uctx);
            break;
        case 80:
            this.reply = new M_Cmd_Reply_StatEnumTree(uctx);
            break;
        case 81:
            this.reply = new M_Cmd_Reply_StatGetValues(uctx);
            break;
        // 82 to 86 appear in neither list, so they throw at the default.
        case 89:
            this.reply = new M_Cmd_Reply_NVMemList(uctx);
            break;
        case 90:
            this.reply = new M_Cmd_Reply_NVMemOp(uctx);
            break;
        case 92:
            this.reply = new M_Cmd_Reply_GetRTC(uctx);
            break;
        case 94:
            this.reply = new M_Cmd_Reply_CreateSEEWorld(uctx);
            break;
        case 95:
            this.reply = new M_Cmd_Reply_SEEJob(uctx);
            break;
        case 96:
            this.reply = new M_Cmd_Reply_CreateBuffer(uctx);
            break;
        case 99:
            this.reply = new M_Cmd_Reply_TraceSEEWorld(uctx);
            break;
        case 100:
            this.reply = new M_Cmd_Reply_GetTicket(uctx);
            break;
        case 101:
            this.reply = new M_Cmd_Reply_RedeemTicket(uctx);
            break;
        case 103:
            this.reply = new M_Cmd_Reply_PollModuleState(uctx);
            break;
        case 104:
            this.reply = new M_Cmd_Reply_PollSlotList(uctx);
            break;
        case 105:
            this.reply = new M_Cmd_Reply_ANModuleChangeEvent(uctx);
            break;
        case 106:
            this.reply = new M_Cmd_Reply_ANSlotChangeEvent(uctx);
            break;
        case 107:
            this.reply = new M_Cmd_Reply_ImpathKXBegin(uctx);
            break;
        case 109:
            this.reply = new M_Cmd_Reply_ImpathGetInfo(uctx);
            break;
        case 110:
            this.reply = new M_Cmd_Reply_ImpathSend(uctx);
            break;
        case 111:
            this.reply = new M_Cmd_Reply_ImpathReceive(uctx);
            break;
        case 112:
            this.reply = new M_Cmd_Reply_SendShare(uctx);
            break;
        case 113:
            this.reply = new M_Cmd_Reply_ReceiveShare(uctx);
            break;
        // 114 to 118 have no case and throw at the default.
        case 119:
            this.reply = new M_Cmd_Reply_ImportSlot(uctx);
            break;
        case 121:
            this.reply = new M_Cmd_Reply_ExportSlot(uctx);
            break;
        case 122:
            this.reply = new M_Cmd_Reply_ServerSendShare(uctx);
            break;
        case 123:
            this.reply = new M_Cmd_Reply_GetClientHash(uctx);
            break;
        case 124:
            this.reply = new M_Cmd_Reply_UpdateMergedKey(uctx);
            break;
        case 125:
            this.reply = new M_Cmd_Reply_GetWorldSigners(uctx);
            break;
        case 126:
            this.reply = new M_Cmd_Reply_ForeignTokenOpen(uctx);
            break;
        case 127:
            this.reply = new M_Cmd_Reply_ForeignTokenCmd(uctx);
            break;
        // 128 is skipped and throws at the default.
        case 129:
            this.reply = new M_Cmd_Reply_GetKeyInfoEx(uctx);
            break;
        case 130:
            this.reply = new M_Cmd_Reply_FirmwareAuthenticate(uctx);
            break;
        case 131:
            this.reply = new M_Cmd_Reply_SignModuleState(uctx);
            break;
        case 133:
            this.reply = new M_Cmd_Reply_GetKLF(uctx);
            break;
        case 134:
            this.reply = new M_Cmd_Reply_AddRemoteServerPermission(uctx);
            break;
        case 136:
            this.reply = new M_Cmd_Reply_ListRemoteServerPermission(uctx);
            break;
        case 138:
            this.reply = new M_Cmd_Reply_GetLogicalTokenInfoEx(uctx);
            break;
        case 139:
            this.reply = new M_Cmd_Reply_GetShareACL(uctx);
            break;
        case 145:
            this.reply = new M_Cmd_Reply_FileOp(uctx);
            break;
        case 150:
            this.reply = new M_Cmd_Reply_ExportModule(uctx);
            break;
        case 152:
            this.reply = new M_Cmd_Reply_GetModuleState(uctx);
            break;
        case 153:
            this.reply = new M_Cmd_Reply_ServerNoOp(uctx);
            break;
        case 154:
            this.reply = new M_Cmd_Reply_FTSessionOpen(uctx);
            break;
        case 155:
            this.reply = new M_Cmd_Reply_FTStartRead(uctx);
            break;
        case 156:
            this.reply = new M_Cmd_Reply_FTRead(uctx);
            break;
        case 157:
            this.reply = new M_Cmd_Reply_FTStartWrite(uctx);
            break;
        case 159:
            this.reply = new M_Cmd_Reply_FTStartListDir(uctx);
            break;
        case 160:
            this.reply = new M_Cmd_Reply_FTListDir(uctx);
            break;
        case 163:
            this.reply = new M_Cmd_Reply_GetPublishedObject(uctx);
            break;
        case 164:
            this.reply = new M_Cmd_Reply_ReReadConfig(uctx);
            break;
        case 165:
            this.reply = new M_Cmd_Reply_RemoteSlots(uctx);
            break;
        case 166:
            this.reply = new M_Cmd_Reply_GetKnetiPub(uctx);
            break;
        case 167:
            this.reply = new M_Cmd_Reply_AnonymousKnetiHash(uctx);
            break;
        // 168 throws at the default.
        case 169:
            this.reply = new M_Cmd_Reply_IOBoardReprogram(uctx);
            break;
        // 170 to 172 throw at the default.
        case 173:
            this.reply = new M_Cmd_Reply_FTStat(uctx);
            break;
        // 174 to 180 throw at the default.
        case 181:
            this.reply = new M_Cmd_Reply_GetServerConfig(uctx);
            break;
        case 182:
            this.reply = new M_Cmd_Reply_QueryLongJobs(uctx);
            break;
        case 183:
            this.reply = new M_Cmd_Reply_FastSEEJob(uctx);
            break;
        case 184:
            this.reply = new M_Cmd_Reply_FTDelete(uctx);
            break;
        case 185:
            this.reply = new M_Cmd_Reply_FTChecksum(uctx);
            break;
        case 187:
            this.reply = new M_Cmd_Reply_ProductionSetup(uctx);
            break;
        // 190 to 193 throw at the default.
        case 194:
            this.reply = new M_Cmd_Reply_ReadSoftTokenShare(uctx);
            break;
        case 195:
            this.reply = new M_Cmd_Reply_CreateClient(uctx);
            break;
        // 196 throws at the default.
        case 198:
            this.reply = new M_Cmd_Reply_GetMonitorLoaderState(uctx);
            break;
        case 202:
            this.reply = new M_Cmd_Reply_DynamicSlotExchangeAPDUs(uctx);
            break;
        // 203 throws at the default.
        case 204:
            this.reply = new M_Cmd_Reply_StartUpdateWorld(uctx);
            break;
        case 205:
            this.reply = new M_Cmd_Reply_CheckWorld(uctx);
            break;
        case 206:
            this.reply = new M_Cmd_Reply_ReportWorldState(uctx);
            break;
        // 207 throws at the default.
        case 210:
            this.reply = new M_Cmd_Reply_DynamicSlotCreateAssociation(uctx);
            break;
        case 211:
            this.reply = new M_Cmd_Reply_GetHardwareError(uctx);
            break;
        case 212:
            this.reply = new M_Cmd_Reply_DynamicSlotsConfigureQuery(uctx);
            break;
        case 215:
            this.reply = new M_Cmd_Reply_GetApplianceVersion(uctx);
            break;
        case 216:
            this.reply = new M_Cmd_Reply_RemoteReboot(uctx);
            break;
        case 218:
            this.reply = new M_Cmd_Reply_SetApplianceUpgradeStatus(uctx);
            break;
        case 219:
            this.reply = new M_Cmd_Reply_GetApplianceUpgradeStatus(uctx);
            break;
        // 220 to 222 throw at the default.
        case 223:
            this.reply = new M_Cmd_Reply_FailDriver(uctx);
            break;
        case 224:
            this.reply = new M_Cmd_Reply_ConfigurePoolModule(uctx);
            break;
        // 225 throws at the default.
        case 226:
            this.reply = new M_Cmd_Reply_GetPoolInfo(uctx);
            break;
        // 227 to 230 throw at the default.
        case 231:
            this.reply = new M_Cmd_Reply_ApplyFeatureFile(uctx);
            break;
        case 232:
            this.reply = new M_Cmd_Reply_SendKey(uctx);
            break;
        case 233:
            this.reply = new M_Cmd_Reply_ReceiveKey(uctx);
            break;
        case 234:
            this.reply = new M_Cmd_Reply_ANSendAuditLogEvent(uctx);
            break;
        case 235:
            this.reply = new M_Cmd_Reply_EraseWorld(uctx);
            break;
        case 236:
            this.reply = new M_Cmd_Reply_GetApplianceTime(uctx);
            break;
        case 237:
            this.reply = new M_Cmd_Reply_SetApplianceTime(uctx);
            break;
        case 238:
            this.reply = new M_Cmd_Reply_GetKLF2(uctx);
            break;
        case 241:
            this.reply = new M_Cmd_Reply_DevTest(uctx);
            break;
        case 242:
            this.reply = new M_Cmd_Reply_ListRemoteServerPermissionEx(uctx);
            break;
        default:
            // Reached only by in-range codes with no case, such as 3, 25 or 230, since the range
            // check has already rejected anything outside 0 to 242. By this point the tag, cmd,
            // status, flags and error information have all been pulled from uctx.
            throw new MarshallTypeError("Unrecognised tag " + this.cmd + " while unmarshaling variadic type");
        }
    }

    /**
     * Creates a new instance of M_Reply.
     *
     * @param cmd The M_Cmd tag.
     * @param status The M_Status code.
     * @param flags The mpilong representing the bitfield flags.
     * @param errorinfo The M_Status_ErrorInfo matching status, or null.
     * @param reply The M_Cmd_Reply. You must select one matching the tag, 'cmd'.
     */
    public M_Reply(long cmd, long status, long flags, M_Status_ErrorInfo errorinfo, M_Cmd_Reply reply)
    {
        // this() leaves tag as the zero M_Tag from the field initializer. This constructor never
        // sets tag and checks none of its arguments, so a bad cmd, status, flags or mismatched
        // body only surfaces when marshall runs.
        this();

        // Variadic constructor

        this.cmd = cmd;
        // status is set together with errorinfo, because marshall hands both to
        // M_StatusErrorInfo.marshallEinfo, which writes the error information according to status.
        this.status = status;
        this.flags = flags;
        this.errorinfo = errorinfo;
        // reply must be null for the body-less codes and non-null for every other cmd, or marshall
        // throws. For example, cmd 14 with a body fails, and so does cmd 1 without one.
        this.reply = reply;
    }

    /**
     * Marshall an instance of M_Reply into the provided MarshallContext
     * @param mctx The Marshallcontext in which to Marshall
     * @throws MarshallTypeError Thrown if marshalling fails
     */
    public void marshall(MarshallContext mctx) throws MarshallTypeError
    {
        // Marshall a tag field
        if(null == this.tag)
        {
            // The tag goes out before any check runs. If a later check throws, mctx already holds
            // the tag and every field written up to that point.
            M_Tag.marshallNull(mctx);
        }
        else
        {
            this.tag.marshall(mctx);
        }

        // Check the range of cmd before marshalling
        if(!(this.cmd >=0 && this.cmd < 243))
        {
            // For example, cmd 243 or -1 throws here after only the tag has been written.
            throw new MarshallTypeError("Field cmd of M_Reply must be >= 0 and < 243");
        }

        // Marshall the mpilong
        mctx.stuffWord(this.cmd);

        // Check the range of status before marshalling
        if(!(this.status >=0 && this.status < 323))
        {
            // The bound is 0 to 322, the same as in unmarshalling. If this throws, the tag and cmd
            // are already in mctx.
            throw new MarshallTypeError("Field status of M_Reply must be >= 0 and < 323");
        }

        // Marshall the mpilong
        mctx.stuffWord(this.status);

        // Check reserved flags fields before marshalling
        if(!(this.flags >= 0 && ((this.flags & (~0xffff00ffL)) == 0)))
        {
            // The mask is the same as in unmarshalling, so only bits 0 to 7 and 16 to 31 may be
            // set. For example, 0xff passes and 0x100 throws, after tag, cmd and status have been
            // written.
            throw new MarshallTypeError("Field flags of M_Reply contains unrecognized flags");
        }

        // Marshall the mpilong
        mctx.stuffWord(this.flags);

        // Marshall the error information keyed by status
        M_StatusErrorInfo.marshallEinfo(mctx, this.status, this.errorinfo);


        // The same commands as the empty cases of the unmarshalling switch.
        if((long)cmd == 0 || (long)cmd == 14 || (long)cmd == 17 || (long)cmd == 20 ||
           (long)cmd == 27 || (long)cmd == 35 || (long)cmd == 36 || (long)cmd == 37 ||
           (long)cmd == 39 || (long)cmd == 40 || (long)cmd == 42 || (long)cmd == 44 ||
           (long)cmd == 45 || (long)cmd == 47 || (long)cmd == 48 || (long)cmd == 50 ||
           (long)cmd == 51 || (long)cmd == 52 || (long)cmd == 54 || (long)cmd == 61 ||
           (long)cmd == 65 || (long)cmd == 66 || (long)cmd == 67 || (long)cmd == 70 ||
           (long)cmd == 74 || (long)cmd == 76 || (long)cmd == 87 || (long)cmd == 88 ||
           (long)cmd == 91 || (long)cmd == 93 || (long)cmd == 97 || (long)cmd == 98 ||
           (long)cmd == 102 || (long)cmd == 108 || (long)cmd == 120 || (long)cmd == 132 ||
           (long)cmd == 135 || (long)cmd == 137 || (long)cmd == 140 || (long)cmd == 142 ||
           (long)cmd == 143 || (long)cmd == 144 || (long)cmd == 146 || (long)cmd == 147 ||
           (long)cmd == 148 || (long)cmd == 149 || (long)cmd == 151 || (long)cmd == 158 ||
           (long)cmd == 161 || (long)cmd == 162 || (long)cmd == 186 || (long)cmd == 188 ||
           (long)cmd == 189 || (long)cmd == 197 || (long)cmd == 199 || (long)cmd == 200 ||
           (long)cmd == 201 || (long)cmd == 208 || (long)cmd == 209 || (long)cmd == 213 ||
           (long)cmd == 214 || (long)cmd == 217 || (long)cmd == 239 || (long)cmd == 240)
        {
            // Check reply is null
            if(null != this.reply)
            {
                // For example, cmd 14 with a non-null reply throws. This keeps the body-less codes
                // free of body data on the wire, matching the unmarshalling switch, which reads
                // nothing more for them.
                throw new MarshallTypeError("Field reply was expected to be null for the variadic type tag "+ cmd);
            }
        }
        else
        {
            // Check reply is not null
            if(null == this.reply)
            {
                // Every cmd outside the list above lands in this branch, including in-range codes
                // that have no case in the unmarshalling switch, such as 3. The body's own
                // marshall receives cmd as its tag and decides whether to accept it.
                throw new MarshallTypeError("Field reply of M_Reply must not be null for the variadic type tag "+ cmd);
            }

            // The int cast keeps the value because cmd was checked to be 0 to 242 above.
            this.reply.marshall(mctx,(int)cmd);
        }
    }

    /**
     * Print an instance of this class
     * @param pctx The PrintoutContext to use in which to print.
     */
    public void printout(PrintoutContext pctx)
    {
        // Every pushIndent in printout is paired with a popIndent, so the context's indentation
        // ends where it began.
        pctx.pushIndent(".tag");

        // Print null
        if(null == this.tag)
        {
            M_Tag.printoutNull(pctx);
        }
        else
        {
            this.tag.printout(pctx);
        }

        pctx.popIndent();

        // The name from M_Cmd.toString is followed by the raw code, so the number appears whatever
        // name is returned.
        pctx.println(".cmd= " + M_Cmd.toString(cmd) + " " + this.cmd);
        // Status is printed the same way, via M_Status.toString plus the raw code.
        pctx.println(".status= " + M_Status.toString(status) + " " + this.status);

        // flags prints as the raw long, with no per-bit breakdown.
        pctx.print(".flags=" + " ");
        pctx.print(this.flags);
        pctx.println("");

        pctx.pushIndent(".errorinfo");
        // As in marshall, the error information is interpreted according to status rather than by
        // inspecting errorinfo alone.
        M_StatusErrorInfo.printoutEinfo(pctx, this.status, this.errorinfo);
        pctx.popIndent();

        // Each body prints two levels down, below .reply and below the command label pushed in its
        // case. For cmd 15, for example, the encrypt body appears under .reply then .encrypt.
        pctx.pushIndent(".reply");
        // There is no default and no range check here. A cmd that matches no case, such as 3 set
        // through the fields constructor, prints nothing between this push and the closing
        // popIndent.
        switch((int)this.cmd)
        {
        // This group is identical to the constructor's empty cases and to marshall's condition.
        // Dropping a code from it would make that code print nothing. Adding one here alone would
        // print " empty" for a reply that marshall requires to have a body.
        case 0:
        case 14:
        case 17:
        case 20:
        case 27:
        case 35:
        case 36:
        case 37:
        case 39:
        case 40:
        case 42:
        case 44:
        case 45:
        case 47:
        case 48:
        case 50:
        case 51:
        case 52:
        case 54:
        case 61:
        case 65:
        case 66:
        case 67:
        case 70:
        case 74:
        case 76:
        case 87:
        case 88:
        case 91:
        case 93:
        case 97:
        case 98:
        case 102:
        case 108:
        case 120:
        case 132:
        case 135:
        case 137:
        case 140:
        case 142:
        case 143:
        case 144:
        case 146:
        case 147:
        case 148:
        case 149:
        case 151:
        case 158:
        case 161:
        case 162:
        case 186:
        case 188:
        case 189:
        case 197:
        case 199:
        case 200:
        case 201:
        case 208:
        case 209:
        case 213:
        case 214:
        case 217:
        case 239:
        case 240:
            // The body-less codes print " empty" and never touch reply, so a null reply is fine
            // for them.
            pctx.println(" empty");
            break;
        // The body cases call reply.printout without a null check, so reply must be set for these
        // codes. A null reply throws NullPointerException with .reply and the label still pushed.
        case 1:
            pctx.pushIndent(".modexp");
            this.reply.printout(pctx);
            pctx.popIndent();
            break;
        // The label comes from cmd, not from the body's class. Code 2 holds an M_Cmd_Reply_ModExp
        // like code 1 but prints under .modexpcrt.
        case 2:
            pctx.pushIndent(".modexpcrt");
            this.reply.printout(pctx);
            pctx.popIndent();
            break;
        // Codes 3 and 4 have no case here either, so such a reply prints only the empty .reply
        // indent.
        case 5:
            pctx.pushIndent(".generateprime");
            this.reply.printout(pctx);
            pctx.popIndent();
            break;
        case 8:
            pctx.pushIndent(".generaterandom");
            this.reply.printout(pctx);
            pctx.popIndent();
            break;
        case 9:
            pctx.pushIndent(".generatekey");
            this.reply.printout(pctx);
            pctx.popIndent();
            break;
        case 10:
            pctx.pushIndent(".generatekeypair");
            this.reply.printout(pctx);
            pctx.popIndent();
            break;
        case 11:
            pctx.pushIndent(".import");
            this.reply.printout(pctx);
            pctx.popIndent();
            break;
        case 12:
            pctx.pushIndent(".duplicate");
            this.reply.printout(pctx);
            pctx.popIndent();
            break;
        case 13:
            pctx.pushIndent(".getkeyinfo");
            this.reply.printout(pctx);
            pctx.popIndent();
            break;
        case 15:
            pctx.pushIndent(".encrypt");
            this.reply.printout(pctx);
            pctx.popIndent();
            break;
        case 16:
            pctx.pushIndent(".decrypt");
            this.reply.printout(pctx);
            pctx.popIndent();
            break;
        case 18:
            pctx.pushIndent(".export");
            this.reply.printout(pctx);
            pctx.popIndent();
            break;
        case 19:
            pctx.pushIndent(".getappdata");
            this.reply.printout(pctx);
            pctx.popIndent();
            break;
        case 21:
            pctx.pushIndent(".newclient");
            this.reply.printout(pctx);
            pctx.popIndent();
            break;
        case 22:
            pctx.pushIndent(".existingclient");
            this.reply.printout(pctx);
            pctx.popIndent();
            break;
        case 23:
            pctx.pushIndent(".getwhichmodule");
            this.reply.printout(pctx);
            pctx.popIndent();
            break;
        case 24:
            pctx.pushIndent(".mergekeyids");
            this.reply.printout(pctx);
            pctx.popIndent();
            break;
        case 26:
            pctx.pushIndent(".generatelogicaltoken");
            this.reply.printout(pctx);
            pctx.popIndent();
            break;
        case 28:
            pctx.pushIndent(".getslotlist");
            this.reply.printout(pctx);
            pctx.popIndent();
            break;
        case 29:
            pctx.pushIndent(".getslotinfo");
            this.reply.printout(pctx);
            pctx.popIndent();
            break;
        case 30:
            pctx.pushIndent(".readshare");
            this.reply.printout(pctx);
            pctx.popIndent();
            break;
        case 32:
            pctx.pushIndent(".loadblob");
            this.reply.printout(pctx);
            pctx.popIndent();
            break;
        case 34:
            pctx.pushIndent(".loadlogicaltoken");
            this.reply.printout(pctx);
            pctx.popIndent();
            break;
        case 38:
            pctx.pushIndent(".readfile");
            this.reply.printout(pctx);
            pctx.popIndent();
            break;
        case 41:
            pctx.pushIndent(".programmingbeginchunk");
            this.reply.printout(pctx);
            pctx.popIndent();
            break;
        case 43:
            pctx.pushIndent(".programmingendchunk");
            this.reply.printout(pctx);
            pctx.popIndent();
            break;
        case 49:
            pctx.pushIndent(".getkmlist");
            this.reply.printout(pctx);
            pctx.popIndent();
            break;
        case 53:
            pctx.pushIndent(".newenquiry");
            this.reply.printout(pctx);
            pctx.popIndent();
            break;
        case 55:
            pctx.pushIndent(".sign");
            this.reply.printout(pctx);
            pctx.popIndent();
            break;
        case 56:
            pctx.pushIndent(".moduleinfo");
            this.reply.printout(pctx);
            pctx.popIndent();
            break;
        case 57:
            pctx.pushIndent(".programminggetkeylist");
            this.reply.printout(pctx);
            pctx.popIndent();
            break;
        case 58:
            pctx.pushIndent(".insertsofttoken");
            this.reply.printout(pctx);
            pctx.popIndent();
            break;
        case 59:
            pctx.pushIndent(".removesofttoken");
            this.reply.printout(pctx);
            pctx.popIndent();
            break;
        case 60:
            pctx.pushIndent(".getchallenge");
            this.reply.printout(pctx);
            pctx.popIndent();
            break;
        case 62:
            pctx.pushIndent(".makeblob");
            this.reply.printout(pctx);
            pctx.popIndent();
            break;
        case 63:
            pctx.pushIndent(".getlogicaltokeninfo");
            this.reply.printout(pctx);
            pctx.popIndent();
            break;
        case 64:
            pctx.pushIndent(".getkml");
            this.reply.printout(pctx);
            pctx.popIndent();
            break;
        case 68:
            pctx.pushIndent(".pausefornotifications");
            this.reply.printout(pctx);
            pctx.popIndent();
            break;
        case 69:
            pctx.pushIndent(".hash");
            this.reply.printout(pctx);
            pctx.popIndent();
            break;
        case 71:
            pctx.pushIndent(".channelopen");
            this.reply.printout(pctx);
            pctx.popIndent();
            break;
        case 72:
            pctx.pushIndent(".channelupdate");
            this.reply.printout(pctx);
            pctx.popIndent();
            break;
        case 73:
            pctx.pushIndent(".getacl");
            this.reply.printout(pctx);
            pctx.popIndent();
            break;
        case 75:
            pctx.pushIndent(".derivekey");
            this.reply.printout(pctx);
            pctx.popIndent();
            break;
        case 77:
            pctx.pushIndent(".bignumop");
            this.reply.printout(pctx);
            pctx.popIndent();
            break;
        case 78:
            pctx.pushIndent(".rsaimmedsigndecrypt");
            this.reply.printout(pctx);
            pctx.popIndent();
            break;
        // 78 and 79 share a body class, so this label is what distinguishes 79 in the output.
        case 79:
            pctx.pushIndent(".rsaimmedverifyencrypt");
            this.reply.printout(pctx);
            pctx.popIndent();
            break;
        case 80:
            pctx.pushIndent(".statenumtree");
            this.reply.printout(pctx);
            pctx.popIndent();
            break;
        case 81:
            pctx.pushIndent(".statgetvalues");
            this.reply.printout(pctx);
            pctx.popIndent();
            break;
        case 89:
            pctx.pushIndent(".nvmemlist");
            this.reply.printout(pctx);
            pctx.popIndent();
            break;
        case 90:
            pctx.pushIndent(".nvmemop");
            this.reply.printout(pctx);
            pctx.popIndent();
            break;
        case 92:
            pctx.pushIndent(".getrtc");
            this.reply.printout(pctx);
            pctx.popIndent();
            break;
        case 94:
            pctx.pushIndent(".createseeworld");
            this.reply.printout(pctx);
            pctx.popIndent();
            break;
        case 95:
            pctx.pushIndent(".seejob");
            this.reply.printout(pctx);
            pctx.popIndent();
            break;
        case 96:
            pctx.pushIndent(".createbuffer");
            this.reply.printout(pctx);
            pctx.popIndent();
            break;
        case 99:
            pctx.pushIndent(".traceseeworld");
            this.reply.printout(pctx);
            pctx.popIndent();
            break;
        case 100:
            pctx.pushIndent(".getticket");
            this.reply.printout(pctx);
            pctx.popIndent();
            break;
        case 101:
            pctx.pushIndent(".redeemticket");
            this.reply.printout(pctx);
            pctx.popIndent();
            break;
        case 103:
            pctx.pushIndent(".pollmodulestate");
            this.reply.printout(pctx);
            pctx.popIndent();
            break;
        case 104:
            pctx.pushIndent(".pollslotlist");
            this.reply.printout(pctx);
            pctx.popIndent();
            break;
        case 105:
            pctx.pushIndent(".anmodulechangeevent");
            this.reply.printout(pctx);
            pctx.popIndent();
            break;
        case 106:
            pctx.pushIndent(".anslotchangeevent");
            this.reply.printout(pctx);
            pctx.popIndent();
            break;
        case 107:
            pctx.pushIndent(".impathkxbegin");
            this.reply.printout(pctx);
            pctx.popIndent();
            break;
        case 109:
            pctx.pushIndent(".impathgetinfo");
            this.reply.printout(pctx);
            pctx.popIndent();
            break;
        case 110:
            pctx.pushIndent(".impathsend");
            this.reply.printout(pctx);
            pctx.popIndent();
            break;
        case 111:
            pctx.pushIndent(".impathreceive");
            this.reply.printout(pctx);
            pctx.popIndent();
            break;
        case 112:
            pctx.pushIndent(".sendshare");
            this.reply.printout(pctx);
            pctx.popIndent();
            break;
        case 113:
            pctx.pushIndent(".receiveshare");
            this.reply.printout(pctx);
            pctx.popIndent();
            break;
        case 119:
            pctx.pushIndent(".importslot");
            this.reply.printout(pctx);
            pctx.popIndent();
            break;
        case 121:
            pctx.pushIndent(".exportslot");
            this.reply.printout(pctx);
            pctx.popIndent();
            break;
        case 122:
            pctx.pushIndent(".serversendshare");
            this.reply.printout(pctx);
            pctx.popIndent();
            break;
        case 123:
            pctx.pushIndent(".getclienthash");
            this.reply.printout(pctx);
            pctx.popIndent();
            break;
        case 124:
            pctx.pushIndent(".updatemergedkey");
            this.reply.printout(pctx);
            pctx.popIndent();
            break;
        case 125:
            pctx.pushIndent(".getworldsigners");
            this.reply.printout(pctx);
            pctx.popIndent();
            break;
        case 126:
            pctx.pushIndent(".foreigntokenopen");
            this.reply.printout(pctx);
            pctx.popIndent();
            break;
        case 127:
            pctx.pushIndent(".foreigntokencmd");
            this.reply.printout(pctx);
            pctx.popIndent();
            break;
        case 129:
            pctx.pushIndent(".getkeyinfoex");
            this.reply.printout(pctx);
            pctx.popIndent();
            break;
        case 130:
            pctx.pushIndent(".firmwareauthenticate");
            this.reply.printout(pctx);
            pctx.popIndent();
            break;
        case 131:
            pctx.pushIndent(".signmodulestate");
            this.reply.printout(pctx);
            pctx.popIndent();
            break;
        case 133:
            pctx.pushIndent(".getklf");
            this.reply.printout(pctx);
            pctx.popIndent();
            break;
        case 134:
            pctx.pushIndent(".addremoteserverpermission");
            this.reply.printout(pctx);
            pctx.popIndent();
            break;
        case 136:
            pctx.pushIndent(".listremoteserverpermission");
            this.reply.printout(pctx);
            pctx.popIndent();
            break;
        case 138:
            pctx.pushIndent(".getlogicaltokeninfoex");
            this.reply.printout(pctx);
            pctx.popIndent();
            break;
        case 139:
            pctx.pushIndent(".getshareacl");
            this.reply.printout(pctx);
            pctx.popIndent();
            break;
        case 145:
            pctx.pushIndent(".fileop");
            this.reply.printout(pctx);
            pctx.popIndent();
            break;
        case 150:
            pctx.pushIndent(".exportmodule");
            this.reply.printout(pctx);
            pctx.popIndent();
            break;
        case 152:
            pctx.pushIndent(".getmodulestate");
            this.reply.printout(pctx);
            pctx.popIndent();
            break;
        case 153:
            pctx.pushIndent(".servernoop");
            this.reply.printout(pctx);
            pctx.popIndent();
            break;
        case 154:
            pctx.pushIndent(".ftsessionopen");
            this.reply.printout(pctx);
            pctx.popIndent();
            break;
        case 155:
            pctx.pushIndent(".ftstartread");
            this.reply.printout(pctx);
            pctx.popIndent();
            break;
        case 156:
            pctx.pushIndent(".ftread");
            this.reply.printout(pctx);
            pctx.popIndent();
            break;
        case 157:
            pctx.pushIndent(".ftstartwrite");
            this.reply.printout(pctx);
            pctx.popIndent();
            break;
        case 159:
            pctx.pushIndent(".ftstartlistdir");
            this.reply.printout(pctx);
            pctx.popIndent();
            break;
        case 160:
            pctx.pushIndent(".ftlistdir");
            this.reply.printout(pctx);
            pctx.popIndent();
            break;
        case 163:
            pctx.pushIndent(".getpublishedobject");
            this.reply.printout(pctx);
            pctx.popIndent();
            break;
        case 164:
            pctx.pushIndent(".rereadconfig");
            this.reply.printout(pctx);
            pctx.popIndent();
            break;
        case 165:
            pctx.pushIndent(".remoteslots");
            this.reply.printout(pctx);
            pctx.popIndent();
            break;
        case 166:
            pctx.pushIndent(".getknetipub");
            this.reply.printout(pctx);
            pctx.popIndent();
            break;
        case 167:
            pctx.pushIndent(".anonymousknetihash");
            this.reply.printout(pctx);
            pctx.popIndent();
            break;
        case 169:
            pctx.pushIndent(".ioboardreprogram");
            this.reply.printout(pctx);
            pctx.popIndent();
            break;
        case 173:
            pctx.pushIndent(".ftstat");
            this.reply.printout(pctx);
            pctx.popIndent();
            break;
        case 181:
            pctx.pushIndent(".getserverconfig");
            this.reply.printout(pctx);
            pctx.popIndent();
            break;
        case 182:
            pctx.pushIndent(".querylongjobs");
            this.reply.printout(pctx);
            pctx.popIndent();
            break;
        case 183:
            pctx.pushIndent(".fastseejob");
            this.reply.printout(pctx);
            pctx.popIndent();
            break;
        case 184:
            pctx.pushIndent(".ftdelete");
            this.reply.printout(pctx);
            pctx.popIndent();
            break;
        case 185:
            pctx.pushIndent(".ftchecksum");
            this.reply.printout(pctx);
            pctx.popIndent();
            break;
        case 187:
            pctx.pushIndent(".productionsetup");
            this.reply.printout(pctx);
            pctx.popIndent();
            break;
        case 194:
            pctx.pushIndent(".readsofttokenshare");
            this.reply.printout(pctx);
            pctx.popIndent();
            break;
        case 195:
            pctx.pushIndent(".createclient");
            this.reply.printout(pctx);
            pctx.popIndent();
            break;
        case 198:
            pctx.pushIndent(".getmonitorloaderstate");
            this.reply.printout(pctx);
            pctx.popIndent();
            break;
        case 202:
            pctx.pushIndent(".dynamicslotexchangeapdus");
            this.reply.printout(pctx);
            pctx.popIndent();
            break;
        case 204:
            pctx.pushIndent(".startupdateworld");
            this.reply.printout(pctx);
            pctx.popIndent();
            break;
        case 205:
            pctx.pushIndent(".checkworld");
            this.reply.printout(pctx);
            pctx.popIndent();
            break;
        case 206:
            pctx.pushIndent(".reportworldstate");
            this.reply.printout(pctx);
            pctx.popIndent();
            break;
        case 210:
            pctx.pushIndent(".dynamicslotcreateassociation");
            this.reply.printout(pctx);
            pctx.popIndent();
            break;
        case 211:
            pctx.pushIndent(".gethardwareerror");
            this.reply.printout(pctx);
            pctx.popIndent();
            break;
        case 212:
            pctx.pushIndent(".dynamicslotsconfigurequery");
            this.reply.printout(pctx);
            pctx.popIndent();
            break;
        case 215:
            pctx.pushIndent(".getapplianceversion");
            this.reply.printout(pctx);
            pctx.popIndent();
            break;
        case 216:
            pctx.pushIndent(".remotereboot");
            this.reply.printout(pctx);
            pctx.popIndent();
            break;
        case 218:
            pctx.pushIndent(".setapplianceupgradestatus");
            this.reply.printout(pctx);
            pctx.popIndent();
            break;
        case 219:
            pctx.pushIndent(".getapplianceupgradestatus");
            this.reply.printout(pctx);
            pctx.popIndent();
            break;
        case 223:
            pctx.pushIndent(".faildriver");
            this.reply.printout(pctx);
            pctx.popIndent();
            break;
        case 224:
            pctx.pushIndent(".configurepoolmodule");
            this.reply.printout(pctx);
            pctx.popIndent();
            break;
        // A command added to the unmarshalling switch also needs a label case here. Without one,
        // printout shows nothing for its body.
        case 226:
            pctx.pushIndent(".getpoolinfo");
            this.reply.printout(pctx);
            pctx.popIndent();
            break;
        case 231:
            pctx.pushIndent(".applyfeaturefile");
            this.reply.printout(pctx);
            pctx.popIndent();
            break;
        case 232:
            pctx.pushIndent(".sendkey");
            this.reply.printout(pctx);
            pctx.popIndent();
            break;
        case 233:
            pctx.pushIndent(".receivekey");
            this.reply.printout(pctx);
            pctx.popIndent();
            break;
        case 234:
            pctx.pushIndent(".ansendauditlogevent");
            this.reply.printout(pctx);
            pctx.popIndent();
            break;
        case 235:
            pctx.pushIndent(".eraseworld");
            this.reply.printout(pctx);
            pctx.popIndent();
            break;
        case 236:
            pctx.pushIndent(".getappliancetime");
            this.reply.printout(pctx);
            pctx.popIndent();
            break;
        case 237:
            pctx.pushIndent(".setappliancetime");
            this.reply.printout(pctx);
            pctx.popIndent();
            break;
        case 238:
            pctx.pushIndent(".getklf2");
            this.reply.printout(pctx);
            pctx.popIndent();
            break;
        case 241:
            pctx.pushIndent(".devtest");
            this.reply.printout(pctx);
            pctx.popIndent();
            break;
        // 242 is the highest code cmd can take, one below the bound checked in the constructor and
        // in marshall.
        case 242:
            pctx.pushIndent(".listremoteserverpermissionex");
            this.reply.printout(pctx);
            pctx.popIndent();
            break;
        }
        // This closes the .reply indent opened before the switch. It runs for every cmd, including
        // codes that no case matched.
        pctx.popIndent();
    }


        /**
         * Compare this class to another of the same type.
         * @param obj Object to compare this one to.
         * @return boolean result of the comparison.
         */
        public boolean equals(Object obj)
        {
             // Comparison, hashing and cloning are all delegated to MarshallContext. None of them
             // reads M_Reply's fields directly here.
             return MarshallContext.equals(this,obj);
        }

        /**
         * Return the hash code for this class
         * @return the hash code.
         */
        public int hashCode()
        {
            return MarshallContext.hashCode(this);
        }

        /**
         * Returns a clone of the current instance.
         * @return A clone of this object.
         */
        public Object clone()
        {
            return MarshallContext.clone(this);
        }

    /**
     * Marshall a null instance of M_Reply. Not implemented, and will throw a NullPointerException
     * @param m The MarshallContext
     * @throws MarshallTypeError Throw if type not supported
     */
    public static void marshallNull(MarshallContext m) throws MarshallTypeError
    {
        // A field or list entry of type M_Reply must therefore never be null when its container is
        // marshalled.
        throw new NullPointerException();
    }

    /**
     * Print out a null instance of M_Reply. Not implemented, and will throw a NullPointerException
     * @param p PrintoutContext to use in which to print
     */
    public static void printoutNull(PrintoutContext p)
    {
        // Printing a container whose M_Reply is null therefore stops with this exception rather
        // than printing a placeholder.
        throw new NullPointerException();
    }

}

/*

Local Variables:
mode: java
c-file-style: "java"
End:

*/
