/*
 * Holds one status code as an int and moves it to and from a marshalling stream, a printout, and
 * its textual name. Both checked constructors, from a long or from a word pulled off an
 * UnmarshallContext, pass the number through check before storing it, so only 0 up to LIMIT minus
 * one gets in; marshall then writes the stored number back as one word. The named constants, the
 * switch in toString and the chain of comparisons in toInt are three separate hand-kept tables
 * that must list the same numbers and names. Equality, hashing and cloning are all handed to
 * static helpers on MarshallContext.
 */
package com.solrilor.nfast.marshall;

/* Marshallable datatype for generic status codes.
*/
public class M_Status implements Marshallable {

    /**
     * OK is 0, which is also what the no-argument constructor leaves in value, because an int
     * field starts at 0. The codes are plain int constants rather than an enum, so code in this
     * package compares them with == against value or against a raw pulled word.
     */
    public static final int OK = 0;
    public static final int UnknownCommand = 1;
    public static final int NotYetImplemented = 2;
    public static final int Malformed = 3;
    public static final int UnknownID = 4;
    public static final int AccessDenied = 5;
    public static final int ObjectInUse = 6;
    public static final int UseLimitExceeded = 7;
    public static final int TimeLimitExceeded = 8;
    public static final int BadCertKeyHash = 9;
    public static final int BadCertSignature = 10;
    public static final int VerifyFailed = 11;
    public static final int TypeMismatch = 12;
    public static final int BadShareState = 13;
    public static final int BadTokenData = 14;
    public static final int NoMemory = 15;
    public static final int Failed = 16;
    public static final int UnknownParameter = 17;
    public static final int UnknownFlag = 18;
    public static final int BlobTypeUnknown = 19;
    public static final int BufferFull = 20;
    public static final int UnitReset = 21;
    public static final int ClientUnknown = 22;
    public static final int CrossModule = 23;
    public static final int InvalidParameter = 24;
    public static final int InvalidState = 25;
    public static final int InvalidModule = 26;
    public static final int TokenAssemblyFailed = 27;
    public static final int UnknownKM = 28;
    public static final int LogTokenNotPresent = 29;
    public static final int InvalidMonitorMultiple = 30;
    public static final int DecryptFailed = 31;
    /**
     * WriteProtected is 33 and no constant is 32. check tests only the range, so 32 is still
     * accepted by both checked constructors, and toString then reports it as "???". A constant
     * added at 32 needs a matching case in toString and a matching test in toInt.
     */
    public static final int WriteProtected = 33;
    public static final int OutOfRange = 34;
    public static final int PrivilegedCommand = 35;
    public static final int UnknownSlot = 36;
    public static final int UnknownKeyHash = 37;
    public static final int TokenAuthFailed = 38;
    public static final int UnknownMechanism = 39;
    public static final int NoSpaceOnToken = 40;
    public static final int TokenNotFormatted = 41;
    public static final int UnknownTokenType = 42;
    public static final int TokenIOError = 43;
    public static final int EncryptFailed = 44;
    public static final int InvalidACL = 45;
    public static final int MetaDataProtection = 46;
    public static final int PhysTokenNotPresent = 47;
    public static final int MechanismNotExpected = 48;
    public static final int UnknownDefault = 49;
    public static final int AttemptedDowngrade = 50;
    public static final int SlotFull = 51;
    public static final int UnknownChallenge = 52;
    public static final int AsynchNotification = 53;
    public static final int InvalidData = 54;
    public static final int HardwareFailed = 55;
    public static final int ServerNotRunning = 56;
    public static final int OSErrorErrno = 57;
    public static final int TransactionNotFound = 58;
    public static final int TransactionNotYetComplete = 59;
    public static final int ServerConnectionLost = 60;
    public static final int ServerFailed = 61;
    public static final int StrictFIPS140 = 62;
    public static final int UnknownStatus = 63;
    public static final int Cancelled = 64;
    public static final int UnsupportedChannelType = 65;
    public static final int ArithmeticError = 66;
    public static final int OpStackOverflow = 67;
    public static final int OpStackUnderflow = 68;
    public static final int NegativeResult = 69;
    public static final int HostDataInvalid = 70;
    public static final int HostDataAccessFailed = 71;
    public static final int NoUpcall = 72;
    public static final int NotAvailable = 73;
    public static final int MalformedCertificate = 74;
    public static final int InvalidCertificate = 75;
    public static final int ObjectNotReady = 76;
    public static final int BadMachineImage = 77;
    public static final int BadWorldImage = 78;
    public static final int SEEWorldFailed = 79;
    public static final int SoftwareFailed = 80;
    public static final int NoHostMemory = 81;
    public static final int NoModuleMemory = 82;
    public static final int IncorrectToken = 83;
    public static final int OperationFailed = 84;
    /**
     * HostDataAccessDenied is 86 and no constant is 85. Like 32, the number passes check but has
     * no name, so toString gives "???" and no string makes toInt return it.
     */
    public static final int HostDataAccessDenied = 86;
    public static final int InvalidMergedKey = 87;
    public static final int AlreadyExists = 88;
    public static final int ReadOnly = 89;
    public static final int RemoteServerFailed = 90;
    public static final int SlotUnconnected = 91;
    public static final int NSTBadMessage = 92;
    public static final int nCErrno = 93;
    public static final int ImpathNotReady = 94;
    public static final int ImpathTimeLimitExceeded = 95;
    public static final int ImpathDataLimitExceeded = 96;
    public static final int ImpathReplay = 97;
    public static final int ImpathMsgTypeMismatch = 98;
    public static final int NoKXGroup = 99;
    public static final int ServerAccessDenied = 100;
    public static final int InProgress = 101;
    public static final int InvalidRM = 102;
    public static final int InvalidSlot = 103;
    public static final int UnknownPermID = 104;
    public static final int ForeignTokenLocked = 105;
    public static final int OperationTimeout = 106;
    /**
     * From here through SSLNoRenogotiation the constants are numbered 107 to 129 without a break.
     * Each keeps the spelling shown, and toInt matches that exact spelling.
     */
    public static final int SSLUnexpectedMessage = 107;
    public static final int SSLBadRecordMac = 108;
    public static final int SSLDecryptionFailed = 109;
    public static final int SSLRecordOverFlow = 110;
    public static final int SSLDecompressionFailure = 111;
    public static final int SSLHandshakeFailure = 112;
    public static final int SSLNoCertificate = 113;
    public static final int SSLBadCertificate = 114;
    public static final int SSLUnsupportedCertificate = 115;
    public static final int SSLCertificateRevoked = 116;
    public static final int SSLCertificateExpired = 117;
    public static final int SSLCertificateUnknown = 118;
    public static final int SSLIllegalParameter = 119;
    public static final int SSLUnknownCA = 120;
    public static final int SSLAccessDenied = 121;
    public static final int SSLDecodeError = 122;
    public static final int SSLDecryptError = 123;
    public static final int SSLExportRestriction = 124;
    public static final int SSLProtocolVersion = 125;
    public static final int SSLInsufficientSecurity = 126;
    public static final int SSLInternalError = 127;
    public static final int SSLUserCanceled = 128;
    public static final int SSLNoRenogotiation = 129;
    public static final int UnknownKey = 130;
    public static final int UserCancelled = 131;
    public static final int KeyNotLoaded = 132;
    public static final int HostUnknownKeyType = 133;
    public static final int IncorrectRepositoryName = 134;
    public static final int NoUsableModules = 135;
    public static final int InvalidHostDataIdentifier = 136;
    public static final int WorldUnusable = 137;
    public static final int MalformedPassphrase = 138;
    public static final int UnknownFileDevice = 139;
    public static final int TooManyLinks = 140;
    public static final int UseLimitsUnavailable = 141;
    public static final int Busy = 142;
    public static final int SecurityWorldFeatureDisabled = 143;
    public static final int ModuleNotUsable = 144;
    public static final int InappropriateObject = 145;
    /**
     * InvalidImage is 147 and no constant is 146. 146 lies inside the accepted range and prints as
     * "???".
     */
    public static final int InvalidImage = 147;
    public static final int InvalidModuleType = 148;
    public static final int RQCardUnwantedSlot = 149;
    public static final int RQCardUnwantedModule = 150;
    public static final int RQCardNeedPassphrase = 151;
    public static final int RQCardNeedConfirm = 152;
    public static final int RQCardUserCancelled = 153;
    public static final int RQCardMustContinue = 154;
    public static final int RQCardAlreadyProcessed = 155;
    public static final int UnknownHostVolume = 156;
    public static final int InvalidPathName = 157;
    public static final int InvalidFileName = 158;
    public static final int DeprecatedMechanism = 159;
    public static final int NetworkHSMUILockoutNotConfigured = 160;
    public static final int DboxEarlyExit = 161;
    public static final int CommandLocked = 162;
    public static final int CannotEncode = 163;
    public static final int DataOutstanding = 164;
    /**
     * The numbers jump from DataOutstanding at 164 to InvalidKeyType at 176. None of 165 to 175
     * has a constant, yet each is below LIMIT, so an M_Status built from, say, 170 is accepted,
     * marshalled as 170, and printed as "???".
     */
    public static final int InvalidKeyType = 176;
    public static final int UnexpectedlyShallowNesting = 177;
    public static final int UnexpectedlyDeepNesting = 178;
    public static final int Accepted = 179;
    public static final int IncorrectKPSName = 180;
    public static final int UserAuthFailed = 181;
    public static final int UnknownKeyHashNEI = 182;
    public static final int TDMNotRegistered = 183;
    public static final int TDMNoSiblings = 184;
    public static final int IncorrectBlobFormat = 185;
    public static final int PythonException = 186;
    public static final int StreamOperationFailed = 187;
    public static final int SQLError = 188;
    public static final int SQLInternalError = 189;
    public static final int SQLInvalidHandle = 190;
    public static final int SQLNoSuchRow = 191;
    public static final int FragmentationError = 192;
    public static final int SEEJobRejected = 193;
    public static final int SeeHostcallProviderLock = 194;
    public static final int SeeHostcallProvisionFailed = 195;
    public static final int SeeStreamUnsupportedOperation = 196;
    public static final int SeeStreamInvalidDescriptor = 197;
    public static final int SeeStreamUnsupportedCreation = 198;
    public static final int SeeStreamUnexpectedResetErrorState = 199;
    public static final int RQCardTokenOperationFailed = 200;
    public static final int SeeHostcallProvisionLost = 201;
    public static final int DBINoRecord = 202;
    public static final int DBIOrphan = 203;
    public static final int DBIExists = 204;
    public static final int DBICorrupt = 205;
    public static final int DoesNotExist = 206;
    public static final int KPServerFailed = 207;
    public static final int KPSAuthorisationFailed = 208;
    public static final int SeeHostcallOperationFailed = 209;
    public static final int ConfigFileError = 210;
    public static final int SoftwareTooOld = 211;
    public static final int SEEWorldNotPresent = 212;
    public static final int UnknownESN = 213;
    public static final int InvalidKPReply = 214;
    public static final int KeyAlreadyExists = 215;
    public static final int IncorrectKeyStored = 216;
    public static final int NotManagementConnection = 217;
    public static final int GuardianNotStarted = 218;
    public static final int GuardianStarted = 219;
    public static final int GuardianNotSuspended = 220;
    public static final int GuardianSuspended = 221;
    public static final int GuardianDisabled = 222;
    public static final int GuardianNotMaster = 223;
    public static final int GuardianIsMaster = 224;
    public static final int GuardianStateTooOld = 225;
    public static final int InvalidCreateRegionParams = 226;
    public static final int UnknownRegion = 227;
    public static final int RegionAlreadyExists = 228;
    public static final int TrieInvalidPath = 229;
    public static final int TrieKeyPathInconsistent = 230;
    public static final int TrieInconsistentParameters = 231;
    public static final int TrieKeyMismatch = 232;
    public static final int DBITransactionLost = 233;
    public static final int UnrecoverableRegion = 234;
    public static final int UnknownEntityType = 235;
    public static final int InvalidEntityType = 236;
    public static final int InvalidObjspec = 237;
    public static final int CommandReplyMismatch = 238;
    public static final int ConflictingParameters = 239;
    public static final int DataMismatch = 240;
    public static final int UnknownGuardian = 241;
    public static final int NoActiveKey = 242;
    public static final int DataChangedDuringOperation = 243;
    public static final int NoGroupPermission = 244;
    public static final int DBIOutOfDate = 245;
    public static final int SQLConnectionLost = 246;
    public static final int SQLDeadlock = 247;
    public static final int UnknownFormat = 248;
    public static final int AppkeysetAlreadyExists = 249;
    public static final int DuplicateGroupEntry = 250;
    public static final int EntityAlreadyExists = 251;
    public static final int GroupAlreadyExists = 252;
    public static final int GroupPermissionAlreadyExists = 253;
    public static final int KeysetAlreadyExists = 254;
    public static final int NoSuchAppKeyset = 255;
    public static final int NoSuchEntityID = 256;
    public static final int NoSuchEntityName = 257;
    public static final int NoSuchGroup = 258;
    public static final int NoSuchGroupEntry = 259;
    public static final int NoSuchGroupPermission = 260;
    public static final int NoSuchKey = 261;
    public static final int NoSuchKeyset = 262;
    public static final int NoSuchKgdc = 263;
    public static final int UnknownEnrolID = 264;
    public static final int VerifyGuardianStateCertFailed = 265;
    public static final int VerifyKgdcCertFailed = 266;
    public static final int VerifyKgdiCertFailed = 267;
    public static final int VerifyKgkdcpCertFailed = 268;
    public static final int IncompatibleFormat = 269;
    /**
     * TrieKeyNotFound is 271 and no constant is 270. toString has no case 270 either, so the two
     * tables stay in step across this hole.
     */
    public static final int TrieKeyNotFound = 271;
    public static final int TrieKeyAlreadyExists = 272;
    public static final int UnknownKPSName = 273;
    public static final int DBIResynchronize = 274;
    public static final int StrictFIPSSecurityLevel = 275;
    public static final int MalformedFlashTable = 276;
    public static final int GuardianIsOnStandby = 277;
    public static final int KPSConnectionLost = 278;
    public static final int KPSNoActiveMaster = 279;
    public static final int DBICorruptRecordHash = 280;
    public static final int DBICorruptOrderMismatch = 281;
    public static final int CertMissing = 282;
    public static final int TimeOutOfRange = 283;
    public static final int KPSServiceError = 284;
    public static final int CardNotLoaded = 285;
    public static final int UnknownDatabaseType = 286;
    public static final int KPSSigningKeyMismatch = 287;
    public static final int NoMastersConfigured = 288;
    public static final int NoModulesConfigured = 289;
    public static final int RTCWentBackwards = 290;
    public static final int NewKPSKeys = 291;
    public static final int StarterSystemLimitsExceeded = 292;
    public static final int InvalidDebugLogLevel = 293;
    public static final int ModuleApplicationNotSupported = 294;
    public static final int ModuleMonitorNotSupported = 295;
    public static final int InvalidWarrant = 296;
    public static final int InvalidWarrantRoot = 297;
    public static final int HostDeviceDriverNotSupported = 298;
    public static final int AlreadyConfigured = 299;
    public static final int NotYetConfigured = 300;
    public static final int ModuleNotWarranted = 301;
    public static final int TokenSecureChannelError = 302;
    public static final int TokenMessageError = 303;
    public static final int TooManyDynamicSlotOperations = 304;
    /**
     * SynchronizationInitFailed is 306 and no constant is 305. A stream word of 305 still passes
     * check in the unmarshalling constructor.
     */
    public static final int SynchronizationInitFailed = 306;
    public static final int TokenCommandTimeout = 307;
    public static final int UnlistedCard = 308;
    /**
     * FrontPanelRemoteLocked is 310 and no constant is 309. Any number in such a hole behaves like
     * the others: accepted, stored and marshalled, but shown as "???".
     */
    public static final int FrontPanelRemoteLocked = 310;
    public static final int RemoteLockoutModeNotConfigured = 311;
    public static final int CommandCannotHaveState = 312;
    public static final int NotPoolModule = 313;
    public static final int CommonCriteriaCMTSRestrictions = 314;
    public static final int TokenTransactionRolledBack = 315;
    public static final int TokenTransactionCorrupted = 316;
    /**
     * ConnectionClosed is 318 and no constant is 317.
     */
    public static final int ConnectionClosed = 318;
    /**
     * TokenSecureChannelVersionError is 321, so both 319 and 320 have no constant. Each is still
     * below LIMIT and passes check.
     */
    public static final int TokenSecureChannelVersionError = 321;
    /**
     * InvalidInterfaceName is the highest named code at 322, and LIMIT is exactly one above it.
     * Adding a code past 322 means raising LIMIT, or check will reject the new number.
     */
    public static final int InvalidInterfaceName = 322;

    /**
     * LIMIT is the exclusive upper bound that check compares against. A code at or above it cannot
     * enter through either checked constructor. The error text in check spells out 323 as a
     * literal instead of reading LIMIT, so changing LIMIT means changing that message by hand too.
     */
    public static final int LIMIT = 323;

    /**
     * The one piece of state: the held code. It is package-private and not final, so other classes
     * in this package can assign it directly. marshall writes it without checking again, so its
     * range rests on callers using the checked constructors or the no-argument one, which leaves
     * 0.
     */
    int value;

    /**
     * Takes a long so that a word pulled from a stream can be range-tested before it is narrowed
     * to int. Once code has passed, the (int) casts in both constructors cannot change the number,
     * since 0 to 322 fits an int exactly. It returns nothing on success and throws
     * MarshallTypeError on failure.
     */
    private static void check(long code) throws MarshallTypeError {
        // Both ends are tested. -1 fails the first test and 323 fails the second, while 0 and 322
        // pass. A gap number such as 146 also passes, because membership in the named set is never
        // checked.
        if (code < 0 || code >= LIMIT)
            throw new MarshallTypeError("M_Status must be >= 0 and < 323");
    }

    /**
     * Builds from a caller-supplied number. check runs before the assignment, so a rejected code
     * such as 400 throws MarshallTypeError and no object reaches the caller. Because toInt returns
     * -1 for an unknown name, passing its result straight in also ends in MarshallTypeError.
     */
    public M_Status(long code) throws MarshallTypeError {
	check(code);
        // The narrowing cast is exact here only because check has already limited code to 0 to
        // 322.
        this.value = (int)code;
    }

    /**
     * Leaves value at its default 0, the OK code. No check is needed, since 0 lies inside the
     * range. Useful when a caller wants an instance before it knows the code.
     */
    public M_Status() {
    }

    /**
     * Reads one word from the stream and keeps it only if it is in range. The declared
     * UnmarshallNoDataLeft can come only from pullWord, because check declares just
     * MarshallTypeError. This is the inverse of marshall: a value written by marshall and read
     * back here gives the same number, as long as it was in range when written.
     */
    public M_Status(UnmarshallContext uctx) throws UnmarshallNoDataLeft, MarshallTypeError {
        // The word is held as a long so that check sees it whole. For example, a stream word of
        // 400 is rejected rather than stored.
        long code = uctx.pullWord();
	// Rejects out-of-range words from the stream with MarshallTypeError before value is touched,
	// so this constructor cannot produce an instance holding a negative code or one of 323 or
	// more.
	check(code);
	this.value = (int)code;
    }

    /**
     * Writes the held code as a single word, the same form the stream constructor reads. It does
     * not call check again, so whatever is in value goes out unchanged, including a gap number
     * such as 170.
     */
    public void marshall(MarshallContext mctx) throws MarshallTypeError {
        mctx.stuffWord(value);
    }

    /**
     * Prints the name of the held status code on one line.
     */
    public void printout(PrintoutContext pctx) {
        // Passes value through the static lookup, where it widens to long and narrows back to int
        // unchanged. A held gap number such as 32 prints the line "???".
        pctx.println(toString(value));
    }

    /**
     * Static reverse of the constants: each named code gives its constant's identifier as a
     * String, spelled exactly as declared. Any number with no case, whether a gap such as 85, a
     * negative number or one at or above LIMIT, falls to the default and gives "???". It needs no
     * instance, so callers can name a raw pulled word before building an M_Status.
     */
    public static String toString(long code) {
	// Java cannot switch on a long, so the code is narrowed to int first and matched on the
	// result. Every in-range code comes through the cast unchanged.
	switch ((int)code) {
	// The cases run in ascending numeric order and skip the same numbers the constants skip.
	// Keeping this order makes it easy to check the switch against the constants above.
	case 0: return "OK";
	case 1: return "UnknownCommand";
	case 2: return "NotYetImplemented";
	case 3: return "Malformed";
	case 4: return "UnknownID";
	case 5: return "AccessDenied";
	case 6: return "ObjectInUse";
	case 7: return "UseLimitExceeded";
	case 8: return "TimeLimitExceeded";
	case 9: return "BadCertKeyHash";
	case 10: return "BadCertSignature";
	case 11: return "VerifyFailed";
	case 12: return "TypeMismatch";
	case 13: return "BadShareState";
	case 14: return "BadTokenData";
	case 15: return "NoMemory";
	case 16: return "Failed";
	case 17: return "UnknownParameter";
	case 18: return "UnknownFlag";
	case 19: return "BlobTypeUnknown";
	case 20: return "BufferFull";
	case 21: return "UnitReset";
	case 22: return "ClientUnknown";
	case 23: return "CrossModule";
	case 24: return "InvalidParameter";
	case 25: return "InvalidState";
	case 26: return "InvalidModule";
	case 27: return "TokenAssemblyFailed";
	case 28: return "UnknownKM";
	case 29: return "LogTokenNotPresent";
	case 30: return "InvalidMonitorMultiple";
	case 31: return "DecryptFailed";
	// No case 32 here, matching the missing constant, so 32 reaches the default.
	case 33: return "WriteProtected";
	case 34: return "OutOfRange";
	case 35: return "PrivilegedCommand";
	case 36: return "UnknownSlot";
	case 37: return "UnknownKeyHash";
	case 38: return "TokenAuthFailed";
	case 39: return "UnknownMechanism";
	case 40: return "NoSpaceOnToken";
	case 41: return "TokenNotFormatted";
	case 42: return "UnknownTokenType";
	case 43: return "TokenIOError";
	case 44: return "EncryptFailed";
	case 45: return "InvalidACL";
	case 46: return "MetaDataProtection";
	case 47: return "PhysTokenNotPresent";
	case 48: return "MechanismNotExpected";
	case 49: return "UnknownDefault";
	case 50: return "AttemptedDowngrade";
	case 51: return "SlotFull";
	case 52: return "UnknownChallenge";
	case 53: return "AsynchNotification";
	case 54: return "InvalidData";
	case 55: return "HardwareFailed";
	case 56: return "ServerNotRunning";
	case 57: return "OSErrorErrno";
	case 58: return "TransactionNotFound";
	case 59: return "TransactionNotYetComplete";
	case 60: return "ServerConnectionLost";
	case 61: return "ServerFailed";
	case 62: return "StrictFIPS140";
	case 63: return "UnknownStatus";
	case 64: return "Cancelled";
	case 65: return "UnsupportedChannelType";
	case 66: return "ArithmeticError";
	case 67: return "OpStackOverflow";
	case 68: return "OpStackUnderflow";
	case 69: return "NegativeResult";
	case 70: return "HostDataInvalid";
	case 71: return "HostDataAccessFailed";
	case 72: return "NoUpcall";
	case 73: return "NotAvailable";
	case 74: return "MalformedCertificate";
	case 75: return "InvalidCertificate";
	case 76: return "ObjectNotReady";
	case 77: return "BadMachineImage";
	case 78: return "BadWorldImage";
	case 79: return "SEEWorldFailed";
	case 80: return "SoftwareFailed";
	case 81: return "NoHostMemory";
	case 82: return "NoModuleMemory";
	case 83: return "IncorrectToken";
	case 84: return "OperationFailed";
	// No case 85, matching the constants, so 85 gives "???".
	case 86: return "HostDataAccessDenied";
	case 87: return "InvalidMergedKey";
	case 88: return "AlreadyExists";
	case 89: return "ReadOnly";
	case 90: return "RemoteServerFailed";
	case 91: return "SlotUnconnected";
	case 92: return "NSTBadMessage";
	case 93: return "nCErrno";
	case 94: return "ImpathNotReady";
	case 95: return "ImpathTimeLimitExceeded";
	case 96: return "ImpathDataLimitExceeded";
	case 97: return "ImpathReplay";
	case 98: return "ImpathMsgTypeMismatch";
	case 99: return "NoKXGroup";
	case 100: return "ServerAccessDenied";
	case 101: return "InProgress";
	case 102: return "InvalidRM";
	case 103: return "InvalidSlot";
	case 104: return "UnknownPermID";
	case 105: return "ForeignTokenLocked";
	case 106: return "OperationTimeout";
	// Cases 107 to 129 are the unbroken run of SSL-prefixed names, mirroring the constants.
	case 107: return "SSLUnexpectedMessage";
	case 108: return "SSLBadRecordMac";
	case 109: return "SSLDecryptionFailed";
	case 110: return "SSLRecordOverFlow";
	case 111: return "SSLDecompressionFailure";
	case 112: return "SSLHandshakeFailure";
	case 113: return "SSLNoCertificate";
	case 114: return "SSLBadCertificate";
	case 115: return "SSLUnsupportedCertificate";
	case 116: return "SSLCertificateRevoked";
	case 117: return "SSLCertificateExpired";
	case 118: return "SSLCertificateUnknown";
	case 119: return "SSLIllegalParameter";
	case 120: return "SSLUnknownCA";
	case 121: return "SSLAccessDenied";
	case 122: return "SSLDecodeError";
	case 123: return "SSLDecryptError";
	case 124: return "SSLExportRestriction";
	case 125: return "SSLProtocolVersion";
	case 126: return "SSLInsufficientSecurity";
	case 127: return "SSLInternalError";
	case 128: return "SSLUserCanceled";
	case 129: return "SSLNoRenogotiation";
	case 130: return "UnknownKey";
	case 131: return "UserCancelled";
	case 132: return "KeyNotLoaded";
	case 133: return "HostUnknownKeyType";
	case 134: return "IncorrectRepositoryName";
	case 135: return "NoUsableModules";
	case 136: return "InvalidHostDataIdentifier";
	case 137: return "WorldUnusable";
	case 138: return "MalformedPassphrase";
	case 139: return "UnknownFileDevice";
	case 140: return "TooManyLinks";
	case 141: return "UseLimitsUnavailable";
	case 142: return "Busy";
	case 143: return "SecurityWorldFeatureDisabled";
	case 144: return "ModuleNotUsable";
	case 145: return "InappropriateObject";
	// No case 146, matching the missing constant.
	case 147: return "InvalidImage";
	case 148: return "InvalidModuleType";
	case 149: return "RQCardUnwantedSlot";
	case 150: return "RQCardUnwantedModule";
	case 151: return "RQCardNeedPassphrase";
	case 152: return "RQCardNeedConfirm";
	case 153: return "RQCardUserCancelled";
	case 154: return "RQCardMustContinue";
	case 155: return "RQCardAlreadyProcessed";
	case 156: return "UnknownHostVolume";
	case 157: return "InvalidPathName";
	case 158: return "InvalidFileName";
	case 159: return "DeprecatedMechanism";
	case 160: return "NetworkHSMUILockoutNotConfigured";
	case 161: return "DboxEarlyExit";
	case 162: return "CommandLocked";
	case 163: return "CannotEncode";
	case 164: return "DataOutstanding";
	// The switch jumps from 164 to 176, so each of 165 to 175 reaches the default and gives "???"
	// even though check accepts it.
	case 176: return "InvalidKeyType";
	case 177: return "UnexpectedlyShallowNesting";
	case 178: return "UnexpectedlyDeepNesting";
	case 179: return "Accepted";
	case 180: return "IncorrectKPSName";
	case 181: return "UserAuthFailed";
	case 182: return "UnknownKeyHashNEI";
	case 183: return "TDMNotRegistered";
	case 184: return "TDMNoSiblings";
	case 185: return "IncorrectBlobFormat";
	case 186: return "PythonException";
	case 187: return "StreamOperationFailed";
	case 188: return "SQLError";
	case 189: return "SQLInternalError";
	case 190: return "SQLInvalidHandle";
	case 191: return "SQLNoSuchRow";
	case 192: return "FragmentationError";
	case 193: return "SEEJobRejected";
	case 194: return "SeeHostcallProviderLock";
	case 195: return "SeeHostcallProvisionFailed";
	case 196: return "SeeStreamUnsupportedOperation";
	case 197: return "SeeStreamInvalidDescriptor";
	case 198: return "SeeStreamUnsupportedCreation";
	case 199: return "SeeStreamUnexpectedResetErrorState";
	case 200: return "RQCardTokenOperationFailed";
	case 201: return "SeeHostcallProvisionLost";
	case 202: return "DBINoRecord";
	case 203: return "DBIOrphan";
	case 204: return "DBIExists";
	case 205: return "DBICorrupt";
	case 206: return "DoesNotExist";
	case 207: return "KPServerFailed";
	case 208: return "KPSAuthorisationFailed";
	case 209: return "SeeHostcallOperationFailed";
	case 210: return "ConfigFileError";
	case 211: return "SoftwareTooOld";
	case 212: return "SEEWorldNotPresent";
	case 213: return "UnknownESN";
	case 214: return "InvalidKPReply";
	case 215: return "KeyAlreadyExists";
	case 216: return "IncorrectKeyStored";
	case 217: return "NotManagementConnection";
	case 218: return "GuardianNotStarted";
	case 219: return "GuardianStarted";
	case 220: return "GuardianNotSuspended";
	case 221: return "GuardianSuspended";
	case 222: return "GuardianDisabled";
	case 223: return "GuardianNotMaster";
	case 224: return "GuardianIsMaster";
	case 225: return "GuardianStateTooOld";
	case 226: return "InvalidCreateRegionParams";
	case 227: return "UnknownRegion";
	case 228: return "RegionAlreadyExists";
	case 229: return "TrieInvalidPath";
	case 230: return "TrieKeyPathInconsistent";
	case 231: return "TrieInconsistentParameters";
	case 232: return "TrieKeyMismatch";
	case 233: return "DBITransactionLost";
	case 234: return "UnrecoverableRegion";
	case 235: return "UnknownEntityType";
	case 236: return "InvalidEntityType";
	case 237: return "InvalidObjspec";
	case 238: return "CommandReplyMismatch";
	case 239: return "ConflictingParameters";
	case 240: return "DataMismatch";
	case 241: return "UnknownGuardian";
	case 242: return "NoActiveKey";
	case 243: return "DataChangedDuringOperation";
	case 244: return "NoGroupPermission";
	case 245: return "DBIOutOfDate";
	case 246: return "SQLConnectionLost";
	case 247: return "SQLDeadlock";
	case 248: return "UnknownFormat";
	case 249: return "AppkeysetAlreadyExists";
	case 250: return "DuplicateGroupEntry";
	case 251: return "EntityAlreadyExists";
	case 252: return "GroupAlreadyExists";
	case 253: return "GroupPermissionAlreadyExists";
	case 254: return "KeysetAlreadyExists";
	case 255: return "NoSuchAppKeyset";
	case 256: return "NoSuchEntityID";
	case 257: return "NoSuchEntityName";
	case 258: return "NoSuchGroup";
	case 259: return "NoSuchGroupEntry";
	case 260: return "NoSuchGroupPermission";
	case 261: return "NoSuchKey";
	case 262: return "NoSuchKeyset";
	case 263: return "NoSuchKgdc";
	case 264: return "UnknownEnrolID";
	case 265: return "VerifyGuardianStateCertFailed";
	case 266: return "VerifyKgdcCertFailed";
	case 267: return "VerifyKgdiCertFailed";
	case 268: return "VerifyKgkdcpCertFailed";
	case 269: return "IncompatibleFormat";
	// No case 270, matching the constants.
	case 271: return "TrieKeyNotFound";
	case 272: return "TrieKeyAlreadyExists";
	case 273: return "UnknownKPSName";
	case 274: return "DBIResynchronize";
	case 275: return "StrictFIPSSecurityLevel";
	case 276: return "MalformedFlashTable";
	case 277: return "GuardianIsOnStandby";
	case 278: return "KPSConnectionLost";
	case 279: return "KPSNoActiveMaster";
	case 280: return "DBICorruptRecordHash";
	case 281: return "DBICorruptOrderMismatch";
	case 282: return "CertMissing";
	case 283: return "TimeOutOfRange";
	case 284: return "KPSServiceError";
	case 285: return "CardNotLoaded";
	case 286: return "UnknownDatabaseType";
	case 287: return "KPSSigningKeyMismatch";
	case 288: return "NoMastersConfigured";
	case 289: return "NoModulesConfigured";
	case 290: return "RTCWentBackwards";
	case 291: return "NewKPSKeys";
	case 292: return "StarterSystemLimitsExceeded";
	case 293: return "InvalidDebugLogLevel";
	case 294: return "ModuleApplicationNotSupported";
	case 295: return "ModuleMonitorNotSupported";
	case 296: return "InvalidWarrant";
	case 297: return "InvalidWarrantRoot";
	case 298: return "HostDeviceDriverNotSupported";
	case 299: return "AlreadyConfigured";
	case 300: return "NotYetConfigured";
	case 301: return "ModuleNotWarranted";
	case 302: return "TokenSecureChannelError";
	case 303: return "TokenMessageError";
	case 304: return "TooManyDynamicSlotOperations";
	// No case 305.
	case 306: return "SynchronizationInitFailed";
	case 307: return "TokenCommandTimeout";
	case 308: return "UnlistedCard";
	// No case 309.
	case 310: return "FrontPanelRemoteLocked";
	case 311: return "RemoteLockoutModeNotConfigured";
	case 312: return "CommandCannotHaveState";
	case 313: return "NotPoolModule";
	case 314: return "CommonCriteriaCMTSRestrictions";
	case 315: return "TokenTransactionRolledBack";
	case 316: return "TokenTransactionCorrupted";
	// No case 317, so 317 gives "???".
	case 318: return "ConnectionClosed";
	// No cases for 319 or 320, matching the two missing constants before 321.
	case 321: return "TokenSecureChannelVersionError";
	case 322: return "InvalidInterfaceName";
	// Catches every number without a case: gaps, negatives, and values of LIMIT or more, for
	// example toString(-5) and toString(500). "???" matches none of the strings in toInt, so
	// toInt("???") returns -1, and toString(-1) gives "???" again.
	default: return "???";
	}
    }

    /**
     * Static lookup from a name to its code, scanning the names one by one in ascending code order
     * and returning on the first match. compareTo(...) == 0 is an exact, case-sensitive equality
     * test, so "Busy" gives 142 while "busy" or " Busy" gives -1. A name late in the list, such as
     * InvalidInterfaceName, is found only after every earlier comparison has failed.
     */
    public static int toInt(String name) {
        // The first call is on name itself, so a null argument throws NullPointerException here
        // instead of returning -1.
        if (name.compareTo("OK") == 0) return 0;
        if (name.compareTo("UnknownCommand") == 0) return 1;
        if (name.compareTo("NotYetImplemented") == 0) return 2;
        if (name.compareTo("Malformed") == 0) return 3;
        if (name.compareTo("UnknownID") == 0) return 4;
        if (name.compareTo("AccessDenied") == 0) return 5;
        if (name.compareTo("ObjectInUse") == 0) return 6;
        if (name.compareTo("UseLimitExceeded") == 0) return 7;
        if (name.compareTo("TimeLimitExceeded") == 0) return 8;
        if (name.compareTo("BadCertKeyHash") == 0) return 9;
        if (name.compareTo("BadCertSignature") == 0) return 10;
        if (name.compareTo("VerifyFailed") == 0) return 11;
        if (name.compareTo("TypeMismatch") == 0) return 12;
        if (name.compareTo("BadShareState") == 0) return 13;
        if (name.compareTo("BadTokenData") == 0) return 14;
        if (name.compareTo("NoMemory") == 0) return 15;
        if (name.compareTo("Failed") == 0) return 16;
        if (name.compareTo("UnknownParameter") == 0) return 17;
        if (name.compareTo("UnknownFlag") == 0) return 18;
        if (name.compareTo("BlobTypeUnknown") == 0) return 19;
        if (name.compareTo("BufferFull") == 0) return 20;
        if (name.compareTo("UnitReset") == 0) return 21;
        if (name.compareTo("ClientUnknown") == 0) return 22;
        if (name.compareTo("CrossModule") == 0) return 23;
        if (name.compareTo("InvalidParameter") == 0) return 24;
        if (name.compareTo("InvalidState") == 0) return 25;
        if (name.compareTo("InvalidModule") == 0) return 26;
        if (name.compareTo("TokenAssemblyFailed") == 0) return 27;
        if (name.compareTo("UnknownKM") == 0) return 28;
        if (name.compareTo("LogTokenNotPresent") == 0) return 29;
        if (name.compareTo("InvalidMonitorMultiple") == 0) return 30;
        if (name.compareTo("DecryptFailed") == 0) return 31;
        if (name.compareTo("WriteProtected") == 0) return 33;
        if (name.compareTo("OutOfRange") == 0) return 34;
        if (name.compareTo("PrivilegedCommand") == 0) return 35;
        if (name.compareTo("UnknownSlot") == 0) return 36;
        if (name.compareTo("UnknownKeyHash") == 0) return 37;
        if (name.compareTo("TokenAuthFailed") == 0) return 38;
        if (name.compareTo("UnknownMechanism") == 0) return 39;
        if (name.compareTo("NoSpaceOnToken") == 0) return 40;
        if (name.compareTo("TokenNotFormatted") == 0) return 41;
        if (name.compareTo("UnknownTokenType") == 0) return 42;
        if (name.compareTo("TokenIOError") == 0) return 43;
        if (name.compareTo("EncryptFailed") == 0) return 44;
        if (name.compareTo("InvalidACL") == 0) return 45;
        if (name.compareTo("MetaDataProtection") == 0) return 46;
        if (name.compareTo("PhysTokenNotPresent") == 0) return 47;
        if (name.compareTo("MechanismNotExpected") == 0) return 48;
        if (name.compareTo("UnknownDefault") == 0) return 49;
        if (name.compareTo("AttemptedDowngrade") == 0) return 50;
        if (name.compareTo("SlotFull") == 0) return 51;
        if (name.compareTo("UnknownChallenge") == 0) return 52;
        if (name.compareTo("AsynchNotification") == 0) return 53;
        if (name.compareTo("InvalidData") == 0) return 54;
        if (name.compareTo("HardwareFailed") == 0) return 55;
        if (name.compareTo("ServerNotRunning") == 0) return 56;
        if (name.compareTo("OSErrorErrno") == 0) return 57;
        if (name.compareTo("TransactionNotFound") == 0) return 58;
        if (name.compareTo("TransactionNotYetComplete") == 0) return 59;
        if (name.compareTo("ServerConnectionLost") == 0) return 60;
        if (name.compareTo("ServerFailed") == 0) return 61;
        if (name.compareTo("StrictFIPS140") == 0) return 62;
        if (name.compareTo("UnknownStatus") == 0) return 63;
        if (name.compareTo("Cancelled") == 0) return 64;
        if (name.compareTo("UnsupportedChannelType") == 0) return 65;
        if (name.compareTo("ArithmeticError") == 0) return 66;
        if (name.compareTo("OpStackOverflow") == 0) return 67;
        if (name.compareTo("OpStackUnderflow") == 0) return 68;
        if (name.compareTo("NegativeResult") == 0) return 69;
        if (name.compareTo("HostDataInvalid") == 0) return 70;
        if (name.compareTo("HostDataAccessFailed") == 0) return 71;
        if (name.compareTo("NoUpcall") == 0) return 72;
        if (name.compareTo("NotAvailable") == 0) return 73;
        if (name.compareTo("MalformedCertificate") == 0) return 74;
        if (name.compareTo("InvalidCertificate") == 0) return 75;
        if (name.compareTo("ObjectNotReady") == 0) return 76;
        if (name.compareTo("BadMachineImage") == 0) return 77;
        if (name.compareTo("BadWorldImage") == 0) return 78;
        if (name.compareTo("SEEWorldFailed") == 0) return 79;
        if (name.compareTo("SoftwareFailed") == 0) return 80;
        if (name.compareTo("NoHostMemory") == 0) return 81;
        if (name.compareTo("NoModuleMemory") == 0) return 82;
        if (name.compareTo("IncorrectToken") == 0) return 83;
        if (name.compareTo("OperationFailed") == 0) return 84;
        if (name.compareTo("HostDataAccessDenied") == 0) return 86;
        if (name.compareTo("InvalidMergedKey") == 0) return 87;
        if (name.compareTo("AlreadyExists") == 0) return 88;
        if (name.compareTo("ReadOnly") == 0) return 89;
        if (name.compareTo("RemoteServerFailed") == 0) return 90;
        if (name.compareTo("SlotUnconnected") == 0) return 91;
        if (name.compareTo("NSTBadMessage") == 0) return 92;
        // Matching is case-sensitive, so this name must be passed with its lowercase first letter
        // exactly as written.
        if (name.compareTo("nCErrno") == 0) return 93;
        if (name.compareTo("ImpathNotReady") == 0) return 94;
        if (name.compareTo("ImpathTimeLimitExceeded") == 0) return 95;
        if (name.compareTo("ImpathDataLimitExceeded") == 0) return 96;
        if (name.compareTo("ImpathReplay") == 0) return 97;
        if (name.compareTo("ImpathMsgTypeMismatch") == 0) return 98;
        if (name.compareTo("NoKXGroup") == 0) return 99;
        if (name.compareTo("ServerAccessDenied") == 0) return 100;
        if (name.compareTo("InProgress") == 0) return 101;
        if (name.compareTo("InvalidRM") == 0) return 102;
        if (name.compareTo("InvalidSlot") == 0) return 103;
        if (name.compareTo("UnknownPermID") == 0) return 104;
        if (name.compareTo("ForeignTokenLocked") == 0) return 105;
        if (name.compareTo("OperationTimeout") == 0) return 106;
        if (name.compareTo("SSLUnexpectedMessage") == 0) return 107;
        if (name.compareTo("SSLBadRecordMac") == 0) return 108;
        if (name.compareTo("SSLDecryptionFailed") == 0) return 109;
        if (name.compareTo("SSLRecordOverFlow") == 0) return 110;
        if (name.compareTo("SSLDecompressionFailure") == 0) return 111;
        if (name.compareTo("SSLHandshakeFailure") == 0) return 112;
        if (name.compareTo("SSLNoCertificate") == 0) return 113;
        if (name.compareTo("SSLBadCertificate") == 0) return 114;
        if (name.compareTo("SSLUnsupportedCertificate") == 0) return 115;
        if (name.compareTo("SSLCertificateRevoked") == 0) return 116;
        if (name.compareTo("SSLCertificateExpired") == 0) return 117;
        if (name.compareTo("SSLCertificateUnknown") == 0) return 118;
        if (name.compareTo("SSLIllegalParameter") == 0) return 119;
        if (name.compareTo("SSLUnknownCA") == 0) return 120;
        if (name.compareTo("SSLAccessDenied") == 0) return 121;
        if (name.compareTo("SSLDecodeError") == 0) return 122;
        if (name.compareTo("SSLDecryptError") == 0) return 123;
        if (name.compareTo("SSLExportRestriction") == 0) return 124;
        if (name.compareTo("SSLProtocolVersion") == 0) return 125;
        if (name.compareTo("SSLInsufficientSecurity") == 0) return 126;
        if (name.compareTo("SSLInternalError") == 0) return 127;
        if (name.compareTo("SSLUserCanceled") == 0) return 128;
        if (name.compareTo("SSLNoRenogotiation") == 0) return 129;
        if (name.compareTo("UnknownKey") == 0) return 130;
        if (name.compareTo("UserCancelled") == 0) return 131;
        if (name.compareTo("KeyNotLoaded") == 0) return 132;
        if (name.compareTo("HostUnknownKeyType") == 0) return 133;
        if (name.compareTo("IncorrectRepositoryName") == 0) return 134;
        if (name.compareTo("NoUsableModules") == 0) return 135;
        if (name.compareTo("InvalidHostDataIdentifier") == 0) return 136;
        if (name.compareTo("WorldUnusable") == 0) return 137;
        if (name.compareTo("MalformedPassphrase") == 0) return 138;
        if (name.compareTo("UnknownFileDevice") == 0) return 139;
        if (name.compareTo("TooManyLinks") == 0) return 140;
        if (name.compareTo("UseLimitsUnavailable") == 0) return 141;
        if (name.compareTo("Busy") == 0) return 142;
        if (name.compareTo("SecurityWorldFeatureDisabled") == 0) return 143;
        if (name.compareTo("ModuleNotUsable") == 0) return 144;
        if (name.compareTo("InappropriateObject") == 0) return 145;
        if (name.compareTo("InvalidImage") == 0) return 147;
        if (name.compareTo("InvalidModuleType") == 0) return 148;
        if (name.compareTo("RQCardUnwantedSlot") == 0) return 149;
        if (name.compareTo("RQCardUnwantedModule") == 0) return 150;
        if (name.compareTo("RQCardNeedPassphrase") == 0) return 151;
        if (name.compareTo("RQCardNeedConfirm") == 0) return 152;
        if (name.compareTo("RQCardUserCancelled") == 0) return 153;
        if (name.compareTo("RQCardMustContinue") == 0) return 154;
        if (name.compareTo("RQCardAlreadyProcessed") == 0) return 155;
        if (name.compareTo("UnknownHostVolume") == 0) return 156;
        if (name.compareTo("InvalidPathName") == 0) return 157;
        if (name.compareTo("InvalidFileName") == 0) return 158;
        if (name.compareTo("DeprecatedMechanism") == 0) return 159;
        if (name.compareTo("NetworkHSMUILockoutNotConfigured") == 0) return 160;
        if (name.compareTo("DboxEarlyExit") == 0) return 161;
        if (name.compareTo("CommandLocked") == 0) return 162;
        if (name.compareTo("CannotEncode") == 0) return 163;
        if (name.compareTo("DataOutstanding") == 0) return 164;
        // After DataOutstanding at 164 the returned numbers jump to 176, matching the constants.
        // No name here returns any of 165 to 175.
        if (name.compareTo("InvalidKeyType") == 0) return 176;
        if (name.compareTo("UnexpectedlyShallowNesting") == 0) return 177;
        if (name.compareTo("UnexpectedlyDeepNesting") == 0) return 178;
        if (name.compareTo("Accepted") == 0) return 179;
        if (name.compareTo("IncorrectKPSName") == 0) return 180;
        if (name.compareTo("UserAuthFailed") == 0) return 181;
        if (name.compareTo("UnknownKeyHashNEI") == 0) return 182;
        if (name.compareTo("TDMNotRegistered") == 0) return 183;
        if (name.compareTo("TDMNoSiblings") == 0) return 184;
        if (name.compareTo("IncorrectBlobFormat") == 0) return 185;
        if (name.compareTo("PythonException") == 0) return 186;
        if (name.compareTo("StreamOperationFailed") == 0) return 187;
        if (name.compareTo("SQLError") == 0) return 188;
        if (name.compareTo("SQLInternalError") == 0) return 189;
        if (name.compareTo("SQLInvalidHandle") == 0) return 190;
        if (name.compareTo("SQLNoSuchRow") == 0) return 191;
        if (name.compareTo("FragmentationError") == 0) return 192;
        if (name.compareTo("SEEJobRejected") == 0) return 193;
        if (name.compareTo("SeeHostcallProviderLock") == 0) return 194;
        if (name.compareTo("SeeHostcallProvisionFailed") == 0) return 195;
        if (name.compareTo("SeeStreamUnsupportedOperation") == 0) return 196;
        if (name.compareTo("SeeStreamInvalidDescriptor") == 0) return 197;
        if (name.compareTo("SeeStreamUnsupportedCreation") == 0) return 198;
        if (name.compareTo("SeeStreamUnexpectedResetErrorState") == 0) return 199;
        if (name.compareTo("RQCardTokenOperationFailed") == 0) return 200;
        if (name.compareTo("SeeHostcallProvisionLost") == 0) return 201;
        if (name.compareTo("DBINoRecord") == 0) return 202;
        if (name.compareTo("DBIOrphan") == 0) return 203;
        if (name.compareTo("DBIExists") == 0) return 204;
        if (name.compareTo("DBICorrupt") == 0) return 205;
        if (name.compareTo("DoesNotExist") == 0) return 206;
        if (name.compareTo("KPServerFailed") == 0) return 207;
        if (name.compareTo("KPSAuthorisationFailed") == 0) return 208;
        if (name.compareTo("SeeHostcallOperationFailed") == 0) return 209;
        if (name.compareTo("ConfigFileError") == 0) return 210;
        if (name.compareTo("SoftwareTooOld") == 0) return 211;
        if (name.compareTo("SEEWorldNotPresent") == 0) return 212;
        if (name.compareTo("UnknownESN") == 0) return 213;
        if (name.compareTo("InvalidKPReply") == 0) return 214;
        if (name.compareTo("KeyAlreadyExists") == 0) return 215;
        if (name.compareTo("IncorrectKeyStored") == 0) return 216;
        if (name.compareTo("NotManagementConnection") == 0) return 217;
        if (name.compareTo("GuardianNotStarted") == 0) return 218;
        if (name.compareTo("GuardianStarted") == 0) return 219;
        if (name.compareTo("GuardianNotSuspended") == 0) return 220;
        if (name.compareTo("GuardianSuspended") == 0) return 221;
        if (name.compareTo("GuardianDisabled") == 0) return 222;
        if (name.compareTo("GuardianNotMaster") == 0) return 223;
        if (name.compareTo("GuardianIsMaster") == 0) return 224;
        if (name.compareTo("GuardianStateTooOld") == 0) return 225;
        if (name.compareTo("InvalidCreateRegionParams") == 0) return 226;
        if (name.compareTo("UnknownRegion") == 0) return 227;
        if (name.compareTo("RegionAlreadyExists") == 0) return 228;
        if (name.compareTo("TrieInvalidPath") == 0) return 229;
        if (name.compareTo("TrieKeyPathInconsistent") == 0) return 230;
        if (name.compareTo("TrieInconsistentParameters") == 0) return 231;
        if (name.compareTo("TrieKeyMismatch") == 0) return 232;
        if (name.compareTo("DBITransactionLost") == 0) return 233;
        if (name.compareTo("UnrecoverableRegion") == 0) return 234;
        if (name.compareTo("UnknownEntityType") == 0) return 235;
        if (name.compareTo("InvalidEntityType") == 0) return 236;
        if (name.compareTo("InvalidObjspec") == 0) return 237;
        if (name.compareTo("CommandReplyMismatch") == 0) return 238;
        if (name.compareTo("ConflictingParameters") == 0) return 239;
        if (name.compareTo("DataMismatch") == 0) return 240;
        if (name.compareTo("UnknownGuardian") == 0) return 241;
        if (name.compareTo("NoActiveKey") == 0) return 242;
        if (name.compareTo("DataChangedDuringOperation") == 0) return 243;
        if (name.compareTo("NoGroupPermission") == 0) return 244;
        if (name.compareTo("DBIOutOfDate") == 0) return 245;
        if (name.compareTo("SQLConnectionLost") == 0) return 246;
        if (name.compareTo("SQLDeadlock") == 0) return 247;
        if (name.compareTo("UnknownFormat") == 0) return 248;
        if (name.compareTo("AppkeysetAlreadyExists") == 0) return 249;
        if (name.compareTo("DuplicateGroupEntry") == 0) return 250;
        if (name.compareTo("EntityAlreadyExists") == 0) return 251;
        if (name.compareTo("GroupAlreadyExists") == 0) return 252;
        if (name.compareTo("GroupPermissionAlreadyExists") == 0) return 253;
        if (name.compareTo("KeysetAlreadyExists") == 0) return 254;
        if (name.compareTo("NoSuchAppKeyset") == 0) return 255;
        if (name.compareTo("NoSuchEntityID") == 0) return 256;
        if (name.compareTo("NoSuchEntityName") == 0) return 257;
        if (name.compareTo("NoSuchGroup") == 0) return 258;
        if (name.compareTo("NoSuchGroupEntry") == 0) return 259;
        if (name.compareTo("NoSuchGroupPermission") == 0) return 260;
        if (name.compareTo("NoSuchKey") == 0) return 261;
        if (name.compareTo("NoSuchKeyset") == 0) return 262;
        if (name.compareTo("NoSuchKgdc") == 0) return 263;
        if (name.compareTo("UnknownEnrolID") == 0) return 264;
        if (name.compareTo("VerifyGuardianStateCertFailed") == 0) return 265;
        if (name.compareTo("VerifyKgdcCertFailed") == 0) return 266;
        if (name.compareTo("VerifyKgdiCertFailed") == 0) return 267;
        if (name.compareTo("VerifyKgkdcpCertFailed") == 0) return 268;
        if (name.compareTo("IncompatibleFormat") == 0) return 269;
        if (name.compareTo("TrieKeyNotFound") == 0) return 271;
        if (name.compareTo("TrieKeyAlreadyExists") == 0) return 272;
        if (name.compareTo("UnknownKPSName") == 0) return 273;
        if (name.compareTo("DBIResynchronize") == 0) return 274;
        if (name.compareTo("StrictFIPSSecurityLevel") == 0) return 275;
        if (name.compareTo("MalformedFlashTable") == 0) return 276;
        if (name.compareTo("GuardianIsOnStandby") == 0) return 277;
        if (name.compareTo("KPSConnectionLost") == 0) return 278;
        if (name.compareTo("KPSNoActiveMaster") == 0) return 279;
        if (name.compareTo("DBICorruptRecordHash") == 0) return 280;
        if (name.compareTo("DBICorruptOrderMismatch") == 0) return 281;
        if (name.compareTo("CertMissing") == 0) return 282;
        if (name.compareTo("TimeOutOfRange") == 0) return 283;
        if (name.compareTo("KPSServiceError") == 0) return 284;
        if (name.compareTo("CardNotLoaded") == 0) return 285;
        if (name.compareTo("UnknownDatabaseType") == 0) return 286;
        if (name.compareTo("KPSSigningKeyMismatch") == 0) return 287;
        if (name.compareTo("NoMastersConfigured") == 0) return 288;
        if (name.compareTo("NoModulesConfigured") == 0) return 289;
        if (name.compareTo("RTCWentBackwards") == 0) return 290;
        if (name.compareTo("NewKPSKeys") == 0) return 291;
        if (name.compareTo("StarterSystemLimitsExceeded") == 0) return 292;
        if (name.compareTo("InvalidDebugLogLevel") == 0) return 293;
        if (name.compareTo("ModuleApplicationNotSupported") == 0) return 294;
        if (name.compareTo("ModuleMonitorNotSupported") == 0) return 295;
        if (name.compareTo("InvalidWarrant") == 0) return 296;
        if (name.compareTo("InvalidWarrantRoot") == 0) return 297;
        if (name.compareTo("HostDeviceDriverNotSupported") == 0) return 298;
        if (name.compareTo("AlreadyConfigured") == 0) return 299;
        if (name.compareTo("NotYetConfigured") == 0) return 300;
        if (name.compareTo("ModuleNotWarranted") == 0) return 301;
        if (name.compareTo("TokenSecureChannelError") == 0) return 302;
        if (name.compareTo("TokenMessageError") == 0) return 303;
        if (name.compareTo("TooManyDynamicSlotOperations") == 0) return 304;
        if (name.compareTo("SynchronizationInitFailed") == 0) return 306;
        if (name.compareTo("TokenCommandTimeout") == 0) return 307;
        if (name.compareTo("UnlistedCard") == 0) return 308;
        if (name.compareTo("FrontPanelRemoteLocked") == 0) return 310;
        if (name.compareTo("RemoteLockoutModeNotConfigured") == 0) return 311;
        if (name.compareTo("CommandCannotHaveState") == 0) return 312;
        if (name.compareTo("NotPoolModule") == 0) return 313;
        if (name.compareTo("CommonCriteriaCMTSRestrictions") == 0) return 314;
        if (name.compareTo("TokenTransactionRolledBack") == 0) return 315;
        if (name.compareTo("TokenTransactionCorrupted") == 0) return 316;
        if (name.compareTo("ConnectionClosed") == 0) return 318;
        if (name.compareTo("TokenSecureChannelVersionError") == 0) return 321;
        // The last comparison gives the highest code, 322. A name that fails this one falls
        // through to the -1 below.
        if (name.compareTo("InvalidInterfaceName") == 0) return 322;
	// -1 marks an unknown name. It is not a valid code, because check rejects anything below 0. So
	// new M_Status(toInt(name)) throws MarshallTypeError for an unknown name rather than quietly
	// holding a wrong code.
	return -1;
    }

    /**
     * Equality is decided entirely by MarshallContext.equals, so whatever rule that helper applies
     * to this object and obj is the rule here. The class adds no comparison of value itself.
     */
    public boolean equals(Object obj) { 
	return MarshallContext.equals(this, obj); 
    }

    /**
     * Goes through the same MarshallContext helper family as equals. Any change to one of the two
     * should be matched in the other, so that equal objects still give equal hash codes.
     */
    public int hashCode() { 
	return MarshallContext.hashCode(this); 
    }

    /**
     * The copy is produced by MarshallContext.clone. Its type and how the held code is carried
     * over are decided there, not in this class.
     */
    public Object clone() {
	return MarshallContext.clone(this);
    }

    /**
     * Static hook for writing an absent M_Status. It throws NullPointerException on every call and
     * writes nothing to mctx, so no null encoding exists for this type. The declared
     * MarshallTypeError is never raised by this body.
     */
    public static void marshallNull(MarshallContext mctx) 
      throws MarshallTypeError {
	// Thrown unconditionally, before mctx is used at all.
	throw new NullPointerException();
    }

    /**
     * Static hook for printing an absent M_Status. Like marshallNull, it throws
     * NullPointerException on every call and sends nothing to pctx.
     */
    public static void printoutNull(PrintoutContext pctx) { 
	// Unconditional, so code that prints an optional status must test for null itself before
	// reaching this hook.
	throw new NullPointerException(); 
    }

}
