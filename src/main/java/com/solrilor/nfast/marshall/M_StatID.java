/*
 * Stores one statistic id as a checked integer from 0 to 1000 and converts it between its wire
 * form and its readable name. Ids enter through the unmarshalling constructor, which takes one
 * word from an UnmarshallContext, or through the long constructor; both pass through check before
 * value is set. marshall writes the stored int back as one word, and printout writes its symbolic
 * name. The static toString and toInt translate between the named constants and their spellings,
 * returning "???" and -1 for anything without a name. The static null hooks throw, and equality,
 * hashing and cloning are handed to MarshallContext.
 */
package com.solrilor.nfast.marshall;

/**
 * Each instance holds a single id in the package-private value field. The public int constants are
 * the named ids, but any int from 0 to 1000 can be stored, whether or not it has a name.
 */
public class M_StatID implements Marshallable
{
    
    //Statics
    public static final int Uptime              =  1;
    public static final int CmdCount            =  2;
    public static final int ReplyCount          =  3;
    public static final int CmdBytes            =  4;
    public static final int ReplyBytes          =  5;
    public static final int CmdMarshalErrors    =  6;
    public static final int ReplyMarshalErrors  =  7;
    public static final int HostWriteCount      =  8;
    public static final int HostWriteErrors     =  9;
    public static final int HostWriteOverruns   = 10;
    public static final int HostWriteNoMemory   = 11;
    public static final int HostReadCount       = 12;
    public static final int HostReadErrors      = 13;
    public static final int HostReadEmpty       = 14;
    public static final int HostReadUnderruns   = 15;
    public static final int HostReadDeferred    = 16;
    public static final int HostReadTerminated  = 17;
    /**
     * Numbering jumps from 17 to 19 here. Because 18 has no constant, toString(18) returns "???"
     * and toInt never yields 18, although check still accepts 18.
     */
    public static final int PFNIssued           = 19;
    public static final int PFNRejected         = 20;
    public static final int PFNCompleted        = 21;
    public static final int ANIssued            = 22;
    public static final int ChanJobsIssued      = 23;
    public static final int ChanJobsCompleted   = 24;
    public static final int CPULoadPercent      = 25;
    public static final int HostIRQs            = 26;
    public static final int ChanJobErrors       = 27;
    public static final int HostDebugIRQs       = 28;
    public static final int HostUnhandledIRQs   = 29;
    public static final int HostReadReconnect   = 30;
    public static final int SCSIConnections     = 31;
    public static final int SCSICommands        = 32;
    public static final int SCSIInquiries       = 33;
    public static final int SCSIDisconnects     = 34;
    public static final int SCSIReconnects      = 35;
    public static final int SCSILUN0Use         = 36;
    public static final int SCSILUN1Use         = 37;
    public static final int SCSICmdErrors       = 38;
    public static final int SCSIBusResets       = 39;
    public static final int SCSICtrlErrors      = 40;
    public static final int SCSITagQUse         = 41;
    public static final int SCSIReconFailures   = 42;
    public static final int HostWriteBadData       = 43;
        
    public static final int ClientCount            = 44;
    public static final int MaxClients             = 45;
    public static final int QOutstanding           = 46;
    public static final int DeviceFails	           = 47;
    public static final int DeviceRestarts         = 48;
    public static final int DevOutstanding         = 49;
    
    public static final int ObjectsCreated         = 50;
    public static final int ObjectsDestroyed       = 51;
    public static final int ObjectCount            = 52;
    public static final int SCSIWideNeg            = 53;
    public static final int SCSISyncNeg            = 54;
    
    public static final int CurrentTempC	   = 55;
    public static final int MaxTempC	           = 56;
    public static final int MinTempC	           = 57;
    public static final int MemTotal               = 58;
    public static final int MemAllocKernel         = 59;
    public static final int MemAllocUser           = 60;
    public static final int CurrentTemp2C	   = 61;
    public static final int MaxTemp2C	           = 62;
    public static final int MinTemp2C	           = 63;
    public static final int VoltageOn5VSupply      = 64;
    public static final int VoltageOn12VSupply     = 65;
    public static final int CurrentFanRPM          = 66;
    public static final int CurrentFan2RPM         = 67;
    public static final int CurrentFan3RPM         = 68;
    public static final int CurrentFan4RPM         = 69;
    public static final int CurrentFan5RPM         = 70;
    public static final int CurrentFan6RPM         = 71;
    
    public static final int HostKernReadCount      = 72;
    public static final int HostKernReadDeferred   = 73;
    public static final int HostKernReadReconnect  = 74;
    public static final int HostKernReadErrors     = 75;
    public static final int HostKernWriteCount     = 76;
    public static final int HostKernWriteErrors    = 77;
    
    public static final int HostReadPushedDMA      = 78;
    public static final int HostReadPushedPIO      = 79;
    public static final int HostKernReadPushedDMA  = 80;
    public static final int HostKernReadPushedPIO  = 81;
    
    public static final int RemoteIPAddr 	 = 82;
    public static final int LongOutstanding        = 83;
    public static final int CmdFragments		= 84;
    public static final int ReplyFragments		= 85;
    public static final int DriverIRQs			= 86;
    public static final int DriverReadIRQs		= 87;
    public static final int DriverWriteIRQs		= 88;
    public static final int DriverWriteFails	= 89;
    public static final int DriverWriteBlocks	= 90;
    public static final int DriverWriteBytes    = 91;
    public static final int DriverReadFails		= 92;
    public static final int DriverReadBlocks	= 93;
    public static final int DriverReadBytes     = 94;

    public static final int DriverEnsureFail    = 95;
    public static final int DriverEnsure        = 96;
    public static final int JobsOutstanding     = 97;
    public static final int LongJobsOutstanding = 98;
    public static final int VoltageOn3p3VSupply = 99;
    public static final int CurrentOn3p3VSupply = 100;
    public static final int TamperBattery1 = 101;
    public static final int CurrentOn5VSupply = 102;
    public static final int TamperBattery2 = 103;
    public static final int CurrentOn12VSupply = 104;
    public static final int VoltageOn5VSBSupply = 105;
    public static final int CurrentOn5VSBSupply = 106;
    public static final int PSUFailure = 107;
    public static final int ClientProcessID = 108;
    public static final int ClientProcessName = 109;
    public static final int ClientNumber = 110;
    public static final int ObjectCountTotal = 111;
    public static final int TempSP = 112;
    public static final int CurrentCPUTemp1 = 113;
    public static final int CurrentCPUTemp2 = 114;
    public static final int CurrentFanSpeed = 115;
    public static final int CurrentFanDuty = 116;
    public static final int CPUVoltage1 = 117;
    public static final int CPUVoltage2 = 118;
    public static final int CPUVoltage3 = 119;
    public static final int CPUVoltage4 = 120;
    public static final int CPUVoltage5 = 121;
    public static final int CPUVoltage6 = 122;
    public static final int CPUVoltage7 = 123;
    public static final int CPUVoltage8 = 124;
    public static final int CPUVoltage9 = 125;
    //126 unused
    public static final int CPUVoltage10 = 127;
    public static final int CPUVoltage11 = 128;
    public static final int CacheEntryCount = 129;
    public static final int CacheEntriesInserted = 130;
    public static final int CacheEntriesRemoved = 131;
    public static final int AIS31PrelimAlarms = 132;
    
    public static final int MceCount = 133;
    public static final int SpiRetries = 134;
    public static final int SpI2c1 = 135;
    public static final int SpI2c2 = 136;
    public static final int SpTempExcursion = 137;
    public static final int SpVoltageExcursion = 138;
    public static final int HostBusExceptions = 139;
    public static final int CryptoBusExceptions = 140;

    public static final int SerialNumber = 141;
    public static final int CurrentTime = 142;
    public static final int XCSpLogEventID = 143;
    public static final int XCSpLogEventDate = 144;

    public static final int SpSensorCmdFails = 145;

    public static final int JobsStarted = 146;
    public static final int JobsComplete = 147;
    /**
     * RepliesQueued (148) is the highest named id below ReservedMax. Values 149 through 999 pass
     * check but print as "???".
     */
    public static final int RepliesQueued = 148;

    /**
     * ReservedMax is a named id in its own right: toString and toInt both handle it, and at 1000
     * it is the largest value check accepts.
     */
    public static final int ReservedMax          = 1000;
    /**
     * LIMIT is the exclusive upper bound used by check and is not itself a valid id; neither
     * toString nor toInt has a branch for it.
     */
    public static final int LIMIT = 1001;
    
    /**
     * Range guard shared by both value-taking constructors. It tests the long before narrowing, so
     * an out-of-range word is rejected rather than cut down by the int cast. For example, 0 and
     * 1000 pass, while -1 and 1001 throw MarshallTypeError. It checks range only, not whether the
     * id has a name.
     */
    private static void check(long _val) throws MarshallTypeError
    {
        if ((_val < 0) || (_val >= LIMIT))
        {
          // The message spells out 1001 as a literal, so it has to be edited whenever LIMIT
          // changes.
          throw new MarshallTypeError("M_StatID must be >= 0 and < 1001");
        }
    }
    
    /**
     * Leaves value at its default of 0 without calling check; 0 is in range, but toString maps it
     * to "???".
     */
    public M_StatID() { }
    /**
     * Pulls one word from uctx and validates it before storing it. If check throws, value is never
     * assigned and no object reaches the caller. A word of 70000, for instance, raises
     * MarshallTypeError instead of becoming an id.
     */
    public M_StatID(UnmarshallContext uctx) throws UnmarshallNoDataLeft, MarshallTypeError
    {
        long _val = uctx.pullWord();
        check(_val);
        // The narrowing cast is exact here because check has already limited the word to 0..1000.
        value = (int)_val;
    }

    /**
     * Same validation as the unmarshalling path, for ids built in code: new
     * M_StatID(M_StatID.Uptime) stores 1, and new M_StatID(-1) throws MarshallTypeError.
     */
    public M_StatID(long _val) throws MarshallTypeError
    {
        check(_val);
        value = (int)_val;
    }
    
    
    /**
     * Writes the stored int, widened to long, as a single word, which mirrors the unmarshalling
     * constructor. value is written as it stands, with no new call to check.
     */
    public void marshall(MarshallContext mctx) throws MarshallTypeError
    {
        mctx.stuffWord((long)value);
    }

    /**
     * A null id has no wire form; this hook always throws NullPointerException, so null must not
     * reach it when an optional id field is being marshalled.
     */
    public static void marshallNull(MarshallContext mctx) throws MarshallTypeError
    {
        throw new NullPointerException();
    }
    
    /**
     * Prints the symbolic name rather than the number, so an in-range id with no constant, such as
     * 0 or 500, shows as "???" and its numeric value does not appear.
     */
    public void printout(PrintoutContext pctx)
    {
        pctx.println(toString(value));
    }

    /**
     * As with marshallNull, printing a null id always throws NullPointerException.
     */
    public static void printoutNull(PrintoutContext pctx)
    {
        throw new NullPointerException();
    }

    /**
     * Maps an id to the spelling of its constant. It is static and takes a long, so it can be
     * applied to raw words as well as to value, as printout does.
     */
    public static String toString(long _val)
    {
        // A switch cannot take a long, so the argument is narrowed first; for ids from validated
        // objects, which lie in 0..1000, the cast is exact.
        switch ((int)_val)
        {
            // Each returned string is the exact constant name and matches the literal toInt
            // compares against, so toString(1) gives "Uptime" and toInt("Uptime") gives 1 again.
            case Uptime:  
                return "Uptime";
            case CmdCount: 
                return "CmdCount";
            case ReplyCount: 
                return "ReplyCount";
            case CmdBytes: 
                return "CmdBytes";
            case ReplyBytes: 
                return "ReplyBytes";
            case CmdMarshalErrors: 
                return "CmdMarshalErrors";
            case ReplyMarshalErrors: 
                return "ReplyMarshalErrors";
            case HostWriteCount: 
                return "HostWriteCount";
            case HostWriteErrors:  
                return "HostWriteErrors";
            case HostWriteOverruns:
                return "HostWriteOverruns";
            case HostWriteNoMemory:
                return "HostWriteNoMemory";
            case HostReadCount:
                return "HostReadCount";
            case HostReadErrors:
                return "HostReadErrors";
            case HostReadEmpty:
                return "HostReadEmpty";
            case HostReadUnderruns:
                return "HostReadUnderruns";
            case HostReadDeferred:
                return "HostReadDeferred";
            case HostReadTerminated:
                return "HostReadTerminated";
            case PFNIssued:
                return "PFNIssued";
            case PFNRejected:
                return "PFNRejected";
            case PFNCompleted:
                return "PFNCompleted";
            case ANIssued:
                return "ANIssued";
            case ChanJobsIssued:
                return "ChanJobsIssued";
            case ChanJobsCompleted:
                return "ChanJobsCompleted";
            case CPULoadPercent:
                return "CPULoadPercent";
            case HostIRQs:
                return "HostIRQs";
            case ChanJobErrors:
                return "ChanJobErrors";
            case HostDebugIRQs:
                return "HostDebugIRQs";
            case HostUnhandledIRQs:
                return "HostUnhandledIRQs";
            case HostReadReconnect:
                return "HostReadReconnect";
            case SCSIConnections:
                return "SCSIConnections";
            case SCSICommands:
                return "SCSICommands";
            case SCSIInquiries:
                return "SCSIInquiries";
            case SCSIDisconnects:
                return "SCSIDisconnects";
            case SCSIReconnects:
                return "SCSIReconnects";
            case SCSILUN0Use:
                return "SCSILUN0Use";
            case SCSILUN1Use:
                return "SCSILUN1Use";
            case SCSICmdErrors:
                return "SCSICmdErrors";
            case SCSIBusResets:
                return "SCSIBusResets";
            case SCSICtrlErrors:
                return "SCSICtrlErrors";
            case SCSITagQUse:
                return "SCSITagQUse";
            case SCSIReconFailures:
                return "SCSIReconFailures";
            case HostWriteBadData:
                return "HostWriteBadData"; 
                
            case ClientCount:
                return "ClientCount";
            case MaxClients:
                return "MaxClients";
            case QOutstanding:
                return "QOutstanding";
            case DeviceFails:
                return "DeviceFails";
            case DeviceRestarts:
                return "DeviceRestarts";
            case DevOutstanding:
                return "DevOutstanding";

            case ObjectsCreated:
                return "ObjectsCreated";
            case ObjectsDestroyed:
                return "ObjectsDestroyed";
            case ObjectCount:
                return "ObjectCount";
            case SCSIWideNeg:
            	return "SCSIWideNeg";
            case SCSISyncNeg:
            	return "SCSISyncNeg";

            // ReservedMax sits out of numeric order among the cases. Labels may appear in any
            // order, but a new label must not repeat an existing value, or the class does not
            // compile.
            case ReservedMax:
                return "ReservedMax";
		
            case CurrentTempC:
            	return "CurrentTempC";
    	    case MaxTempC:
            	return "MaxTempC";
            case MinTempC:
            	return "MinTempC";
	    case MemTotal:
	      	return "MemTotal";
	    case MemAllocKernel:
	    	return "MemAllocKernel";
	    case MemAllocUser:
	    	return "MemAllocUser";
    	    case CurrentTemp2C:
            	return "CurrentTemp2C";
    	    case MaxTemp2C:
            	return "MaxTemp2C";
            case MinTemp2C:
            	return "MinTemp2C";
	    case VoltageOn5VSupply:
	    	return "VoltageOn5VSupply";
	    case VoltageOn12VSupply:
	    	return "VoltageOn12VSupply";
	    case CurrentFanRPM:
	    	return "CurrentFanRPM";
    	    case CurrentFan2RPM:
    		return "CurrentFan2RPM";
    	    case CurrentFan3RPM:
    		return "CurrentFan3RPM";
    	    case CurrentFan4RPM:
    		return "CurrentFan4RPM";
    	    case CurrentFan5RPM:
    		return "CurrentFan5RPM";
    	    case CurrentFan6RPM:
    		return "CurrentFan6RPM";
	    case HostKernReadCount:
	    	return "HostKernReadCount";
	    case HostKernReadDeferred:
	    	return "HostKernReadDeferred";
	    case HostKernReadReconnect:
	    	return "HostKernReadReconnect";
	    case HostKernReadErrors:
	    	return "HostKernReadErrors";
	    case HostKernWriteCount:
	    	return "HostKernWriteCount";
	    case HostKernWriteErrors:
	    	return "HostKernWriteErrors";
	    
	    case HostReadPushedDMA:
	    	return "HostReadPushedDMA";
	    case HostReadPushedPIO:
	    	return "HostReadPushedPIO";
	    case HostKernReadPushedDMA:
	    	return "HostKernReadPushedDMA";
	    case HostKernReadPushedPIO:
	    	return "HostKernReadPushedPIO";
	    case RemoteIPAddr:  
	    	return "RemoteIPAddr";
	    case LongOutstanding:  
	    	return "LongOutstanding";
	    case CmdFragments:
	    	return "CmdFragments";
	    case ReplyFragments:
	    	return "ReplyFragments";
		case DriverIRQs:
			return "DriverIRQs";
		case DriverReadIRQs:
			return "DriverReadIRQs";
		case DriverWriteIRQs:
			return "DriverWriteIRQs";
		case DriverWriteFails:
			return "DriverWriteFails";
		case DriverWriteBlocks:
			return "DriverWriteBlocks";
	    case DriverWriteBytes:
			return "DriverWriteBytes";
		case DriverReadFails:
			return "DriverReadFails";
		case DriverReadBlocks:
			return "DriverReadBlocks";
	    case DriverReadBytes:
			return "DriverReadBytes";
        case DriverEnsureFail:
	        return "DriverEnsureFail";
        case DriverEnsure:
	        return "DriverEnsure";
        case JobsOutstanding:
	        return "JobsOutstanding";
        case LongJobsOutstanding:
            return "LongJobsOutstanding";
        case VoltageOn3p3VSupply:
            return "VoltageOn3p3VSupply";
        case CurrentOn3p3VSupply:
            return "CurrentOn3p3VSupply";
        case TamperBattery1:
            return "TamperBattery1"; 
        case CurrentOn5VSupply:
            return "CurrentOn5VSupply";
        case TamperBattery2:
            return "TamperBattery2";
        case CurrentOn12VSupply:
            return "CurrentOn12VSupply";
        case VoltageOn5VSBSupply:
            return "VoltageOn5VSBSupply"; 
        case CurrentOn5VSBSupply:
            return "CurrentOn5VSBSupply";
        case PSUFailure:
            return "PSUFailure";
        case ClientProcessID:
            return "ClientProcessID";
        case ClientProcessName:
            return "ClientProcessName";
        case ClientNumber:
            return "ClientNumber";
        case ObjectCountTotal:
	    return "ObjectCountTotal";
        case TempSP:
            return "TempSP";
        case CurrentCPUTemp1:
            return "CurrentCPUTemp1";
        case CurrentCPUTemp2:
            return "CurrentCPUTemp2";
        case CurrentFanSpeed:
            return "CurrentFanSpeed";
        case CurrentFanDuty:
            return "CurrentFanDuty";
        case CPUVoltage1:
            return "CPUVoltage1";
        case CPUVoltage2:
            return "CPUVoltage2";
        case CPUVoltage3:
            return "CPUVoltage3";
        case CPUVoltage4:
            return "CPUVoltage4";
        case CPUVoltage5:
            return "CPUVoltage5";
        case CPUVoltage6:
            return "CPUVoltage6";
        case CPUVoltage7:
            return "CPUVoltage7";
        case CPUVoltage8:
            return "CPUVoltage8";
        case CPUVoltage9:
            return "CPUVoltage9";
        case CPUVoltage10:
            return "CPUVoltage10";
        case CPUVoltage11:
            return "CPUVoltage11";
        case CacheEntryCount:
	    return "CacheEntryCount";
        case CacheEntriesInserted:
	    return "CacheEntriesInserted";
	case CacheEntriesRemoved:
	    return "CacheEntriesRemoved";
	case AIS31PrelimAlarms:
	    return "AIS31PrelimAlarms";
	case MceCount:
	    return "MceCount";
	case SpiRetries:
	    return "SpiRetries";
	case SpI2c1:
	    return "SpI2c1";
	case SpI2c2:
	    return "SpI2c2";
	case SpTempExcursion:
	    return "SpTempExcursion";
	case SpVoltageExcursion:
	    return "SpVoltageExcursion";
	case HostBusExceptions:
	    return "HostBusExceptions";
	case CryptoBusExceptions:
	    return "CryptoBusExceptions";
	case SerialNumber:
	    return "SerialNumber";
	case CurrentTime:
	    return "CurrentTime";
	case XCSpLogEventID:
	    return "XCSpLogEventID";
	case XCSpLogEventDate:
	    return "XCSpLogEventDate";
    case SpSensorCmdFails:
        return "SpSensorCmdFails";
    case JobsStarted:
        return "JobsStarted";
    case JobsComplete:
        return "JobsComplete";
    // A new constant needs a case here and a matching branch in toInt; without them it prints as
    // "???" and cannot be looked up by name.
    case RepliesQueued:
        return "RepliesQueued";
                
            // Reached for 0, for the unnamed gaps 18 and 126, for 149..999, for LIMIT, and for any
            // other value without a case.
            default:
                return "???";
        }
    }
    
    /**
     * Inverse of toString: an exact, case-sensitive match against each name in turn, returning the
     * id of the first match or -1. For example, toInt("CurrentTempC") gives 55 and toString(55)
     * gives "CurrentTempC", while "currenttempc" gives -1.
     */
    public static int toInt(String name)
    {
        // compareTo returns 0 only for identical character sequences, so each test behaves like
        // equals. A null name throws NullPointerException on this first test.
        if(name.compareTo("Uptime") == 0)
        {
            return (Uptime);
        }
        
        if(name.compareTo("CmdCount") == 0)
        {
        	return (CmdCount);
        }
        
        if(name.compareTo("ReplyCount") == 0)
        {
        	return (ReplyCount);
        }
        
        if(name.compareTo("CmdBytes") == 0)
        {
        	return (CmdBytes);
        }
        
        if(name.compareTo("ReplyBytes") == 0)
        {
        	return (ReplyBytes);
        }
        
        if(name.compareTo("CmdMarshalErrors") == 0)
        {
        	return (CmdMarshalErrors);
        }
        
        if(name.compareTo("ReplyMarshalErrors") == 0)
        {
        	return (ReplyMarshalErrors);
        }
        
        if(name.compareTo("HostWriteCount") == 0)
        {
        	return (HostWriteCount);
        }
        
        if(name.compareTo("HostWriteErrors") == 0)
        {
        	return (HostWriteErrors);
        }
        
        if(name.compareTo("HostWriteOverruns") == 0)
        {
        	return (HostWriteOverruns);
        }
        
        if(name.compareTo("HostWriteNoMemory") == 0)
        {
        	return (HostWriteNoMemory);
        }
        
        if(name.compareTo("HostReadCount") == 0)
        {
        	return (HostReadCount);
        }
        
        if(name.compareTo("HostReadErrors") == 0)
        {
        	return (HostReadErrors);
        }
        
        if(name.compareTo("HostReadEmpty") == 0)
        {
        	return (HostReadEmpty);
        }
        
        if(name.compareTo("HostReadUnderruns") == 0)
        {
        	return (HostReadUnderruns);
        }
        
        if(name.compareTo("HostReadDeferred") == 0)
        {
        	return (HostReadDeferred);
        }
        
        if(name.compareTo("HostReadTerminated") == 0)
        {
        	return (HostReadTerminated);
        }
        
        if(name.compareTo("PFNIssued") == 0)
        {
        	return (PFNIssued);
        }
        
        if(name.compareTo("PFNRejected") == 0)
        {
        	return (PFNRejected);
        }
        
        if(name.compareTo("PFNCompleted") == 0)
        {
        	return (PFNCompleted);
        }
        
        if(name.compareTo("ANIssued") == 0)
        {
        	return (ANIssued);
        }
        
        if(name.compareTo("ChanJobsIssued") == 0)
        {
        	return (ChanJobsIssued);
        }
        
        if(name.compareTo("ChanJobsCompleted") == 0)
        {
        	return (ChanJobsCompleted);
        }
        
        if(name.compareTo("CPULoadPercent") == 0)
        {
        	return (CPULoadPercent);
        }
        
        
        if(name.compareTo("HostIRQs") == 0)
        {
        	return (HostIRQs);
        }
        
        if(name.compareTo("ChanJobErrors") == 0)
        {
        	return (ChanJobErrors);
        }
        
        if(name.compareTo("HostDebugIRQs") == 0)
        {
        	return (HostDebugIRQs);
        }
        
        if(name.compareTo("HostUnhandledIRQs") == 0)
        {
        	return (HostUnhandledIRQs);
        }
        
        if(name.compareTo("HostReadReconnect") == 0)
        {
        	return (HostReadReconnect);
        }
        
        if(name.compareTo("SCSIConnections") == 0)
        {
        	return (SCSIConnections);
        }
        
        if(name.compareTo("SCSICommands") == 0)
        {
        	return (SCSICommands);
        }
        
        if(name.compareTo("SCSIInquiries") == 0)
        {
        	return (SCSIInquiries);
        }
        
        if(name.compareTo("SCSIDisconnects") == 0)
        {
        	return (SCSIDisconnects);
        }
        
        if(name.compareTo("SCSIReconnects") == 0)
        {
        	return (SCSIReconnects);
        }
        
        if(name.compareTo("SCSILUN0Use") == 0)
        {
        	return (SCSILUN0Use);
        }
        
        if(name.compareTo("SCSILUN1Use") == 0)
        {
        	return (SCSILUN1Use);
        }
        
        if(name.compareTo("SCSICmdErrors") == 0)
        {
        	return (SCSICmdErrors);
        }
        
        if(name.compareTo("SCSIBusResets") == 0)
        {
        	return (SCSIBusResets);
        }
        
        if(name.compareTo("SCSICtrlErrors") == 0)
        {
        	return (SCSICtrlErrors);
        }
        
        if(name.compareTo("SCSITagQUse") == 0)
        {
        	return (SCSITagQUse);
        }

        if(name.compareTo("SCSIReconFailures") == 0)
        {
        	return (SCSIReconFailures);
        }
	
	// The chain is a linear scan in declaration order, so lookup cost grows with a name's
	// position; names near the end, such as RepliesQueued, need well over a hundred comparisons
	// before they match.
	if(name.compareTo("HostWriteBadData") == 0)
	{
		return (HostWriteBadData);
	}
        
        if(name.compareTo("ClientCount") == 0)
        {
        	return (ClientCount);
        }
        
        if(name.compareTo("MaxClients") == 0)
        {
        	return (MaxClients);
        }
        
        if(name.compareTo("QOutstanding") == 0)
        {
        	return (QOutstanding);
        }
	
	if(name.compareTo("DeviceFails") == 0)
        {
        	return (DeviceFails);
        }
	
	if(name.compareTo("DeviceRestarts") == 0)
        {
        	return (DeviceRestarts);
        }
        
        if(name.compareTo("DevOutstanding") == 0)
        {
	  return (DevOutstanding);
     	}
        
	if(name.compareTo("ObjectsCreated") == 0)
        {
	  return (ObjectsCreated);
     	}

	if(name.compareTo("ObjectsDestroyed") == 0)
        {
	  return (ObjectsDestroyed);
     	}

	if(name.compareTo("ObjectCount") == 0)
        {
	  return (ObjectCount);
     	}
		
	if(name.compareTo("SCSIWideNeg") == 0)
	{
		return SCSIWideNeg;
	}
	
	if(name.compareTo("SCSISyncNeg") == 0)
	{
		return SCSISyncNeg;
	}

	if(name.compareTo("CurrentTempC") == 0)
	{
		return CurrentTempC;
	}
	
	if(name.compareTo("MaxTempC") == 0)
	{
		return MaxTempC;
	}
	
    	if(name.compareTo("MinTempC") == 0)
	{
		return MinTempC;
	}
    	if(name.compareTo("MemTotal") == 0)
	{
		return MemTotal;
	}
    	if(name.compareTo("MemAllocKernel") == 0)
	{
		return MemAllocKernel;
	}
    	if(name.compareTo("MemAllocUser") == 0)
	{
		return MemAllocUser;
	}

	
    if (name.compareTo("CurrentTemp2C") == 0)
	{
		return CurrentTemp2C;
	}
        if (name.compareTo("MaxTemp2C") == 0)
	{
		return MaxTemp2C;
	}
    if(name.compareTo("MinTemp2C") == 0)
	{
		return MinTemp2C;
	}
    if(name.compareTo("VoltageOn5VSupply") == 0)
	{
		return VoltageOn5VSupply;
	}
    if(name.compareTo("VoltageOn12VSupply") == 0)
	{
		return VoltageOn12VSupply;
	}
    if(name.compareTo("CurrentFanRPM") == 0)
	{
		return CurrentFanRPM;
	}
    if(name.compareTo("CurrentFan2RPM") == 0)
	{
		return CurrentFan2RPM;
	}
    if(name.compareTo("CurrentFan3RPM") == 0)
	{
		return CurrentFan3RPM;
	}
    if(name.compareTo("CurrentFan4RPM") == 0)
	{
		return CurrentFan4RPM;
	}
    if(name.compareTo("CurrentFan5RPM") == 0)
	{
		return CurrentFan5RPM;
	}
    if(name.compareTo("CurrentFan6RPM") == 0)
	{
		return CurrentFan6RPM;
	}
    // Each test returns as soon as it matches, so reordering blocks changes only speed, not
    // results, as long as each name appears once.
    if(name.compareTo("HostKernReadCount") == 0)
	{
		return HostKernReadCount;
	}
    if(name.compareTo("HostKernReadDeferred") == 0)
	{
		return HostKernReadDeferred;
	}
    if(name.compareTo("HostKernReadReconnect") == 0)
	{
		return HostKernReadReconnect;
	}
    if(name.compareTo("HostKernReadErrors") == 0)
	{
		return HostKernReadErrors;
	}
    if(name.compareTo("HostKernWriteCount") == 0)
	{
		return HostKernWriteCount;
	}
    if(name.compareTo("HostKernWriteErrors") == 0)
	{
		return HostKernWriteErrors;
	}
    
    if(name.compareTo("HostReadPushedDMA") == 0)
	{
		return HostReadPushedDMA;
	}
    if(name.compareTo("HostReadPushedPIO") == 0)
	{
		return HostReadPushedPIO;
	}
    if(name.compareTo("HostKernReadPushedDMA") == 0)
	{
		return HostKernReadPushedDMA;
	}
    if(name.compareTo("HostKernReadPushedPIO") == 0)
	{
		return HostKernReadPushedPIO;
	}
    if(name.compareTo("RemoteIPAddr") == 0)
	{
		return RemoteIPAddr;
	}
    if(name.compareTo("LongOutstanding") == 0)
	{
		return LongOutstanding;
	}
	if(name.compareTo("CmdFragments") == 0)
	{
		return CmdFragments;
	}
    if(name.compareTo("ReplyFragments") == 0)
	{
		return ReplyFragments;
	}
	if(name.compareTo("DriverIRQs") == 0)
	{
		return DriverIRQs;
	}
	if(name.compareTo("DriverReadIRQs") == 0)
	{
		return DriverReadIRQs;
	}
	if(name.compareTo("DriverWriteIRQs") == 0)
	{
		return DriverWriteIRQs;
	}
	if(name.compareTo("DriverWriteFails") == 0)
	{
		return DriverWriteFails;
	}
	if(name.compareTo("DriverWriteBlocks") == 0)
	{
		return DriverWriteBlocks;
	}
	if(name.compareTo("DriverWriteBytes") == 0)
	{
		return DriverWriteBytes;
	}
	if(name.compareTo("DriverReadFails") == 0)
	{
		return DriverReadFails;
	}
	if(name.compareTo("DriverReadBlocks") == 0)
	{
		return DriverReadBlocks;
	}
	if(name.compareTo("DriverReadBytes") == 0)
	{
		return DriverReadBytes;
	}
	if(name.compareTo("DriverEnsureFail") == 0)
	{
		return DriverEnsureFail;
	}
	if(name.compareTo("DriverEnsure") == 0)
	{
		return DriverEnsure;
	}
	if(name.compareTo("JobsOutstanding") == 0)
	{
		return JobsOutstanding;
	}

        if(name.compareTo("LongJobsOutstanding") == 0)
        {
            return LongJobsOutstanding;
        }
        
        if(name.compareTo("VoltageOn3p3VSupply") == 0)
        {
            return VoltageOn3p3VSupply;
        }
        
        if(name.compareTo("CurrentOn3p3VSupply") == 0)
        {
            return CurrentOn3p3VSupply;
        }
        
        if(name.compareTo("TamperBattery1") == 0)
    	{
    		return TamperBattery1; 
    	}
    	if(name.compareTo("CurrentOn5VSupply") == 0)
    	{
    		return CurrentOn5VSupply;
    	}
    	if(name.compareTo("TamperBattery2") == 0)
    	{
    		return TamperBattery2;
    	}
    	if(name.compareTo("CurrentOn12VSupply") == 0)
    	{
    		return CurrentOn12VSupply;
    	}
    	if(name.compareTo("VoltageOn5VSBSupply") == 0)
    	{
    		return VoltageOn5VSBSupply; 
    	}
    	if(name.compareTo("CurrentOn5VSBSupply") == 0)
    	{
    		return CurrentOn5VSBSupply;
    	}
    	if(name.compareTo("PSUFailure") == 0)
    	{
    		return PSUFailure;
    	}
    	if(name.compareTo("ClientProcessID") == 0)
    	{
    		return ClientProcessID;
    	}
    	if(name.compareTo("ClientProcessName") == 0)
    	{
    		return ClientProcessName;
    	}
    	if(name.compareTo("ClientNumber") == 0)
    	{
    		return ClientNumber;
    	}
    	if(name.compareTo("ObjectCountTotal") == 0)
    	{
    		return ObjectCountTotal;
    	}
    	if(name.compareTo("TempSP") == 0)
    	{
    		return TempSP;
    	}
    	if(name.compareTo("CurrentCPUTemp1") == 0)
    	{
    		return CurrentCPUTemp1;
    	}
    	if(name.compareTo("CurrentCPUTemp2") == 0)
    	{
    		return CurrentCPUTemp2;
    	}
    	if(name.compareTo("CurrentFanSpeed") == 0)
    	{
    		return CurrentFanSpeed;
    	}
    	if(name.compareTo("CurrentFanDuty") == 0)
    	{
    		return CurrentFanDuty;
    	}
    	if(name.compareTo("CPUVoltage1") == 0)
    	{
    		return CPUVoltage1;
    	}
    	if(name.compareTo("CPUVoltage2") == 0)
    	{
    		return CPUVoltage2;
    	}
    	if(name.compareTo("CPUVoltage3") == 0)
    	{
    		return CPUVoltage3;
    	}
    	if(name.compareTo("CPUVoltage4") == 0)
    	{
    		return CPUVoltage4;
    	}
    	if(name.compareTo("CPUVoltage5") == 0)
    	{
    		return CPUVoltage5;
    	}
    	if(name.compareTo("CPUVoltage6") == 0)
    	{
    		return CPUVoltage6;
    	}
    	if(name.compareTo("CPUVoltage7") == 0)
    	{
    		return CPUVoltage7;
    	}
    	if(name.compareTo("CPUVoltage8") == 0)
    	{
    		return CPUVoltage8;
    	}
    	if(name.compareTo("CPUVoltage9") == 0)
    	{
    		return CPUVoltage9;
    	}
    	// CPUVoltage10 and CPUVoltage11 return 127 and 128, not 126 and 127, because of the gap in
    	// the numbering.
    	if(name.compareTo("CPUVoltage10") == 0)
    	{
    		return CPUVoltage10;
    	}
    	if(name.compareTo("CPUVoltage11") == 0)
    	{
    		return CPUVoltage11;
    	}
    	if(name.compareTo("CacheEntryCount") == 0)
    	{
    		return CacheEntryCount;
    	}
    	if(name.compareTo("CacheEntriesInserted") == 0)
    	{
    		return CacheEntriesInserted;
    	}
    	if(name.compareTo("CacheEntriesRemoved") == 0)
    	{
    		return CacheEntriesRemoved;
    	}
    	if(name.compareTo("AIS31PrelimAlarms") == 0)
    	{
    		return AIS31PrelimAlarms;
    	}

    	// The branches from here match ids 133 through 148 in ascending order, following the
    	// constant declarations.
    	if(name.compareTo("MceCount") == 0)
    	{
    	    return MceCount;
    	}
    	if(name.compareTo("SpiRetries") == 0)
    	{
    	    return SpiRetries;
    	}
    	if(name.compareTo("SpI2c1") == 0)
    	{
    	    return SpI2c1;
    	}
    	if(name.compareTo("SpI2c2") == 0)
    	{
    	    return SpI2c2;
    	}
    	if(name.compareTo("SpTempExcursion") == 0)
    	{
    	    return SpTempExcursion;
    	}
    	if(name.compareTo("SpVoltageExcursion") == 0)
    	{
    	    return SpVoltageExcursion;
    	}
    	if(name.compareTo("HostBusExceptions") == 0)
    	{
    	    return HostBusExceptions;
    	}
    	if(name.compareTo("CryptoBusExceptions") == 0)
    	{
    	    return CryptoBusExceptions;
    	}
    	if(name.compareTo("SerialNumber") == 0)
    	{
    	    return SerialNumber;
    	}
    	if(name.compareTo("CurrentTime") == 0)
    	{
    	    return CurrentTime;
    	}
    	if(name.compareTo("XCSpLogEventID") == 0)
    	{
    	    return XCSpLogEventID;
    	}
    	if(name.compareTo("XCSpLogEventDate") == 0)
    	{
    	    return XCSpLogEventDate;
    	}
    	if (name.compareTo("SpSensorCmdFails") == 0)
    	{
    	    return SpSensorCmdFails;
    	}
        if (name.compareTo("JobsStarted") == 0)
        {
            return JobsStarted;
        }
        if (name.compareTo("JobsComplete") == 0)
        {
            return JobsComplete;
        }
        if (name.compareTo("RepliesQueued") == 0)
        {
            return RepliesQueued;
        }
            // ReservedMax is tested last and maps to 1000. LIMIT has no branch, so "LIMIT" gives
            // -1.
            if(name.compareTo("ReservedMax") == 0)
            {
                return (ReservedMax);
            }
            // -1 means no name matched. It lies outside check's range, so passing it straight to
            // new M_StatID(long) throws MarshallTypeError rather than creating an id.
            return -1;
     }
         
    /**
     * Equality is not computed from value here; this object and the candidate are handed to
     * MarshallContext.equals.
     */
    public boolean equals(Object obj)
    {
        return MarshallContext.equals(this, obj);
    }
    
    /**
     * Routed through the same MarshallContext helpers as equals; any change to either one must
     * keep equal objects returning equal hash codes.
     */
    public int    hashCode()
    {
        return MarshallContext.hashCode(this);
    }

    /**
     * Copying is delegated to MarshallContext.clone, and the result is typed as Object, so callers
     * cast it back to M_StatID.
     */
    public Object clone()
    {
        return MarshallContext.clone(this);
    }
    
    /**
     * Package-private and mutable, so same-package code can set it without going through check,
     * and marshall then writes whatever it holds.
     */
    int value;
}
