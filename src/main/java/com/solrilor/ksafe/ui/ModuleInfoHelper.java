package com.solrilor.ksafe.ui;

import com.solrilor.km.nfkm.Module;
import com.solrilor.nfast.connect.ClientException;
import com.solrilor.nfast.connect.CommandTooBig;
import com.solrilor.nfast.connect.ConnectionClosed;
import com.solrilor.nfast.marshall.M_Cmd;
import com.solrilor.nfast.marshall.M_Cmd_Args_NewEnquiry;
import com.solrilor.nfast.marshall.M_Cmd_Reply_NewEnquiry;
import com.solrilor.nfast.marshall.M_Command;
import com.solrilor.nfast.marshall.M_EnqVer_Data_Five;
import com.solrilor.nfast.marshall.M_EnqVer_Data_Four;
import com.solrilor.nfast.marshall.M_EnqVer_Data_One;
import com.solrilor.nfast.marshall.M_EnqVer_Data_Six;
import com.solrilor.nfast.marshall.M_EnqVer_Data_Three;
import com.solrilor.nfast.marshall.M_EnqVer_Data_Two;
import com.solrilor.nfast.marshall.M_EnquiryDataFive;
import com.solrilor.nfast.marshall.M_EnquiryDataFour;
import com.solrilor.nfast.marshall.M_EnquiryDataOne;
import com.solrilor.nfast.marshall.M_EnquiryDataSix;
import com.solrilor.nfast.marshall.M_EnquiryDataThree;
import com.solrilor.nfast.marshall.M_EnquiryDataTwo;
import com.solrilor.nfast.marshall.M_NetworkAddress;
import com.solrilor.nfast.marshall.M_NetworkAddressFamily;
import com.solrilor.nfast.marshall.M_NetworkAddressFamily_Value_INET;
import com.solrilor.nfast.marshall.M_NetworkAddressFamily_Value_INET6;
import com.solrilor.nfast.marshall.MarshallTypeError;

/**
 * Wrapper class to add lots of extra information to <CODE>Module</CODE>
 * objects. The information is retrieved once, when the object is constructed.
 * Instances are not cached by this class, you need to remember
 * the objects you get back, or you will get more than one (if you use the same
 * module) and you add extra load to the HSMs and slow Keysafe down.
 *
 *		@see Module
 */
public class ModuleInfoHelper
{
	/**
	 * Display categories of module; only the constants below exist because the constructor is
	 * private.
	 */
	public static class ModuleType extends TypeSafeEnumerationBase
	{
		private ModuleType( String s )
		{
			super(s);
		}
	}
	
	public static final ModuleType NSHIELD_TYPE =
		new ModuleType(Keysafe.getString("Keysafe_nShieldModuleTypeDisplayValue"));
	public static final ModuleType NFORCE_TYPE =
		new ModuleType(Keysafe.getString("Keysafe_nForceModuleTypeDisplayValue"));
	public static final ModuleType NFAST_TYPE =
		new ModuleType(Keysafe.getString("Keysafe_nFastModuleTypeDisplayValue"));
	public static final ModuleType NET_HSM_TYPE =
		new ModuleType(Keysafe.getString("Keysafe_NetHSMModuleTypeDisplayValue"));
	

	public static class InterfaceType extends TypeSafeEnumerationBase
	{
		private InterfaceType( String s )
		{
			super(s);
		}
	}
	
	public static final InterfaceType SCSI_INTERFACE =
		new InterfaceType(Keysafe.getString("Keysafe_SCSIInterfaceDisplayValue"));
	public static final InterfaceType PCI_INTERFACE =
		new InterfaceType(Keysafe.getString("Keysafe_PCIIInterfaceDisplayValue"));
	public static final InterfaceType USB_INTERFACE =
		new InterfaceType(Keysafe.getString("Keysafe_USBInterfaceDisplayValue"));
	public static final InterfaceType NETWORK_INTERFACE =
		new InterfaceType(Keysafe.getString("Keysafe_NetworkIInterfaceDisplayValue"));
	public static final InterfaceType SERIAL_INTERFACE =
		new InterfaceType(Keysafe.getString("Keysafe_SerialInterfaceDisplayValue"));
	
	/**
	 * Contruct one of these by passing a <CODE>Module</CODE> object to
	 * its constructor. Extra information
	 * should then be retrievable by calling getSpeedIndex() and getModuleType() etc.
	 *
	 * @see Module
	 * @see #getSpeedIndex
	 * @see #getModuleType
	 */
	public ModuleInfoHelper( Module m ) throws ConnectionClosed, ClientException, MarshallTypeError, CommandTooBig
	{
		// Issues one NewEnquiry command to the module and fills the fields from whichever reply
		// version comes back. Fields not covered by the reply version keep their defaults
		// (speedIndex -1, others null).
		long version;
		M_EnquiryDataOne ed1 = null;
		M_EnquiryDataTwo ed2 = null;
		M_EnquiryDataThree ed3 = null;
		M_EnquiryDataFour ed4 = null;
		M_EnquiryDataFive ed5 = null;
		M_EnquiryDataSix ed6 = null;
		
		module = m;
		M_Command enquiry_command;
		M_Cmd_Reply_NewEnquiry new_enquiry_reply;

		enquiry_command =
			new M_Command
				(	M_Cmd.NewEnquiry
				,	0L
				,	new M_Cmd_Args_NewEnquiry
						(	0L				// flags
						,	6L				// the maximum version understood - raise this whenever
											// a new EnqVer structure is added
						,	m.getID()		// the module we're enquiring about
						)
				);
		new_enquiry_reply =
			(M_Cmd_Reply_NewEnquiry)
				m.getSecurityWorld().getConnection().
					transact(enquiry_command).reply;
				
		version = new_enquiry_reply.version;

		// Each reply version carries every earlier data block as well, so version N fills ed1 to
		// edN.
		switch ( (int)version )
		{
			case 1:
				ed1 = ((M_EnqVer_Data_One)new_enquiry_reply.data).
						one;
				break;
			case 2:
				ed1 = ((M_EnqVer_Data_Two)new_enquiry_reply.data).
						one;
				ed2 = ((M_EnqVer_Data_Two)new_enquiry_reply.data).
						two;
				break;
			case 3:
				ed1 = ((M_EnqVer_Data_Three)new_enquiry_reply.data).
						one;
				ed2 = ((M_EnqVer_Data_Three)new_enquiry_reply.data).
						two;
				ed3 = ((M_EnqVer_Data_Three)new_enquiry_reply.data).
						three;
				break;
			case 4:
				ed1 = ((M_EnqVer_Data_Four)new_enquiry_reply.data).
						one;
				ed2 = ((M_EnqVer_Data_Four)new_enquiry_reply.data).
						two;
				ed3 = ((M_EnqVer_Data_Four)new_enquiry_reply.data).
						three;
				ed4 = ((M_EnqVer_Data_Four)new_enquiry_reply.data).
						four;
				break;
			case 5:
				M_EnqVer_Data_Five data_five = (M_EnqVer_Data_Five)new_enquiry_reply.data;
				
				ed1 = data_five.one;
				ed2 = data_five.two;
				ed3 = data_five.three;
				ed4 = data_five.four;
				ed5 = data_five.five;
				break;
			case 6:
				M_EnqVer_Data_Six data = (M_EnqVer_Data_Six)new_enquiry_reply.data;
				
				ed1 = data.one;
				ed2 = data.two;
				ed3 = data.three;
				ed4 = data.four;
				ed5 = data.five;
				ed6 = data.six;
				break;
			default:
				// Leave all the extra information as nulls
				break;
		}
		
		// look at version one of the enquiry reply
		if ( version >= 1 )
		{
			// Guarded by version so ed1 is non-null here; an unknown version fills nothing, and
			// for a version above 6 this branch would still read ed1 as null.
			speedIndex = (int)ed1.speedindex.value;
		}
		if ( version >= 5 )
		{
			productName = ed5.productname.s;
			
			// The interface comes from the last letter of the product name; a name ending in any
			// other letter leaves the interface null.
			if ( productName.endsWith("S") || productName.endsWith("W") )
			{
				moduleInterface = SCSI_INTERFACE;
			}
			else if ( productName.endsWith("P") )
			{
				moduleInterface = PCI_INTERFACE;
			}
			else if ( productName.endsWith("U") )
			{
				moduleInterface = USB_INTERFACE;
			}
			else if ( productName.endsWith("N") )
			{
				moduleInterface = NETWORK_INTERFACE;
			}
			else if ( productName.endsWith("Z") )
			{
				moduleInterface = SERIAL_INTERFACE;
			}
		}
		// Module type is only set for version 6 replies with ed6.v at least 3; otherwise
		// getModuleType returns null.
		if ( ( version == 6 ) && ( ed6.v >= 3 ) )
		{
			// Network HSM has flag set
			if ( 0 != (ed6.flags & M_EnquiryDataSix.flags_rmdata) )
			{
				moduleType = NET_HSM_TYPE;

				M_NetworkAddress addr = ed6.rmdata.rm.addr;

				// IPv4 
				if ( addr.af == M_NetworkAddressFamily.INET )
				{
					netHSMIPAddress = ((M_NetworkAddressFamily_Value_INET)
						addr.addr).addr.value;
				}
				else if ( (addr.af & M_NetworkAddressFamily.INET6) == M_NetworkAddressFamily.INET6 )
				{
					netHSMIPAddress = ((M_NetworkAddressFamily_Value_INET6)
						addr.addr).addr.value;
				}

				// The port is read through the cast matching the address family.
				netHSMPortNumber = ( addr.af == M_NetworkAddressFamily.INET6 )
						? ((M_NetworkAddressFamily_Value_INET6)addr.addr).port.value
						: ((M_NetworkAddressFamily_Value_INET)addr.addr).port.value;
			}
			// nShield has flag set
			else if ( 0 != (ed4.flags & M_EnquiryDataFour.flags_HasRTC ) )
			{
				moduleType = NSHIELD_TYPE;
			}
			// nForce has flag set
			else if ( 0 != (ed6.flags & 0x20 ) )
			{
				moduleType = NFORCE_TYPE;
			}
			else
			{
				moduleType = NFAST_TYPE;
			}
		}
	}
	
	public Module getModule()
	{
		return module;
	}
	
	// Network HSM information
	private byte[]	 netHSMIPAddress;
	private long netHSMPortNumber;
	
	public byte[] getNetHSMIPAddress()
	{
		return netHSMIPAddress;
	}
	
	/**
	 * The stored port is a long narrowed to int.
	 */
	public int getNetHSMPortNumber()
	{
		return (int)netHSMPortNumber;
	}
	
	public long getSpeedIndex()
	{
		return speedIndex;
	}
	
	public String getProductName()
	{
		return productName;
	}
	
	public ModuleType getModuleType()
	{
		return moduleType;
	}

	public int getRealSpeedIndex()
	{
		return 0;
	}
	
	public InterfaceType getInterface()
	{
		return moduleInterface;
	}
	
	/**
	 * -1 signals that no version 1 data was received.
	 */
	private long speedIndex = -1;
	private String productName;
	private InterfaceType moduleInterface;
	private ModuleType moduleType;
	private Module module;
}
