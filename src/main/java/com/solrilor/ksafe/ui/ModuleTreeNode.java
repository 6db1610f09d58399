package com.solrilor.ksafe.ui;

import com.solrilor.km.marshall.NFKM_CipherSuite;
import com.solrilor.km.marshall.NFKM_ModuleState;
import com.solrilor.km.marshall.NFKM_SlotState;
import com.solrilor.km.nfkm.Module;
import com.solrilor.km.nfkm.SecurityWorld;
import com.solrilor.km.nfkm.Slot;
import com.solrilor.nfast.NFException;
import com.solrilor.nfast.marshall.M_Cmd;
import com.solrilor.nfast.marshall.M_Cmd_Args_NewEnquiry;
import com.solrilor.nfast.marshall.M_Cmd_Reply_NewEnquiry;
import com.solrilor.nfast.marshall.M_Command;
import com.solrilor.nfast.marshall.M_EnqVer_Data_One;
import com.solrilor.nfast.marshall.M_EnquiryDataFour;
import com.solrilor.nfast.marshall.M_EnquiryDataOne;
import com.solrilor.nfast.marshall.M_SlotID;
import com.solrilor.nfast.marshall.M_SlotType;

import java.text.DateFormat;
import java.util.Vector;

import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.DefaultTreeModel;

/**
 * This class overrides {@link DefaultMutableTreeNode}
 * and provides a method to refresh the state of the node.
 * 
 * @see JTree
 * @see DefaultMutableTreeNode
 * 
 */
 
class ModuleTreeNode extends DefaultMutableTreeNode
{
	/**
	 * These are loaded from the resource bundle once per node, and only the WORLDSUITE attribute
	 * uses them.
	 */
	private final String CipherSuite_DLf1024s160mDES3 = Keysafe.getString("MainPanelInitWorld_CipherSuite_DLf1024s160mDES3");
	private final String CipherSuite_DLf1024s160mRijndael = Keysafe.getString("MainPanelInitWorld_CipherSuite_DLf1024s160mRijndael");
	private final String CipherSuite_DLf3072s256mRijndael = Keysafe.getString("MainPanelInitWorld_CipherSuite_DLf3072s256mRijndael");
	
/** 
 * <code>ROOT</code> node type
 */
	public static final int ROOT = 0;

/**
 * <code>MODULE</code> node type
 */	
	public static final int MODULE = 1;

/**
 * <code>SLOT</code> node type
 */	
	public static final int SLOT = 2;

/** 
 * <code>WORLD</code> node type
 */	
	public static final int WORLD = 3;

/** 
 * <code>MODULEATTRIBUTE</code> node type
 */	
	public static final int MODULEATTRIBUTE = 4;

/** 
 * <code>WORLDATTRIBUTE</code> node type
 */	
	public static final int WORLDATTRIBUTE = 5;
	
/** 
 * <code>WORLDADVANCEDATTRIB</code> node type
 */	
	public static final int WORLDADVANCEDATTRIB = 6;
	
/** 
 * <code>MODULEADVANCEDATTRIB</code> node type
 */	
	public static final int MODULEADVANCEDATTRIB = 7;


/** 
 * <code>SLOTATTRIBUTE</code> node type
 */	
	public static final int SLOTATTRIBUTE = 8;

/** 
 * Tree attribute definitions. <b>NB</b> <code>NOP</code> needs to be defined!
 */
	public static final int NOP = 0;

/** 
 * <code>ESN</code> attribute
 */
	public static final int ESN = 1;

/** 
 * <code>SLOTS</code> attribute
 */
	public static final int SLOTS = 2;

/** 
 * <code>STATE</code> attribute
 */
	public static final int STATE = 3;

/** 
 * <code>FIPSAUTH</code> attribute
 */
	public static final int FIPSAUTH = 4;

/** 
 * <code>ROCOMPATIBLE</code> attribute
 */
	public static final int ROCOMPATIBLE = 5;

/** 
 * <code>ROPERMITTED</code> attribute
 */
	public static final int ROPERMITTED = 6;

/** 
 * <code>FIRMWARE</code> attribute
 */
	public static final int FIRMWARE = 7;
	
/** 
 * <code>HASRTC</code> attribute
 */
	public static final int HASRTC = 8;

/** 
 * <code>HASNVRAM</code> attribute
 */
	public static final int HASNVRAM = 9;

/** 
 * <code>WORLDFIPS</code> attribute
 */
	public static final int WORLDFIPS = 1;
/** 
 * <code>WORLDRECOVERY</code> attribute
 */
	public static final int WORLDRECOVERY = 2;
/** 
 * <code>WORLDINIT</code> attribute
 */
	public static final int WORLDINIT = 3;
/** 
 * <code>WORLDPPRECOVERY</code> attribute
 */
	public static final int WORLDPPRECOVERY = 4;
/** 
 * <code>WORLDRTCKEY</code> attribute
 */
	public static final int WORLDRTCKEY = 5;
/** 
 * <code>WORLDNVRAMKEY</code> attribute
 */
	public static final int WORLDNVRAMKEY = 6;
/** 
 * <code>WORLDSEEDEBUGKEY</code> attribute
 */
	public static final int WORLDSEEDEBUGKEY = 7;
/** 
 * <code>WORLDSEEDEBUGALWAYS</code> attribute
 */
	public static final int WORLDSEEDEBUGALWAYS = 8;
/** 
 * <code>WORLDFTOKEY</code> attribute
 */
	public static final int WORLDFTOKEY = 9;

/** 
 * <code>WORLDSUITE</code> attribute
 */
	public static final int WORLDSUITE = 10;
  
/** 
 * <code>CARDSETNAME</code> attribute
 */
	public static final int CARDSETNAME = 1;
  
/** 
 * <code>CREATIONDATE</code> attribute
 */
	public static final int CREATIONDATE = 2;

/** 
 * <code>SHARENO</code> attribute
 */
	public static final int SHARENO = 3;


	private DefaultTreeModel model;
	private String display;
	private int type;
	/* reference used by the attribute node types */
	private int reference;
	private boolean newNode=true;
	/* The type of reference will depend upon the node type */
	private Slot slot; /* The reference to an nCSS Slot */
	private Module module; /* The reference to an nCSS Module */
	private SecurityWorld world; /* The reference to an nCSS SecurityWorld */
	private Vector slotMemory; /* holds memory of which slots are displayed for this module */
	/**
	 * This is static, so every ModuleTreeNode shares one flag. With several modules, a refresh of
	 * one node sees the value last written by another.
	 */
	private static boolean fips140World = false; /* indicates whether or not we are currently displaying the module fips attribute */

	private ModuleInfoHelper moduleInfoHelper;
	
	/* Constructors */
	private ModuleTreeNode(Module m, int t) {
		// Each typed constructor sets type and reference before refreshModuleTreeNode, because
		// that method dispatches on both.
		super();
		type = t;
		module = m;
		reference = NOP;
		refreshModuleTreeNode();
	}

	private ModuleTreeNode(Module m, int t, int ref) {
		super();
		type = t;
		module = m;
		reference = ref;
		refreshModuleTreeNode();
	}

	private ModuleTreeNode(SecurityWorld w, int t) {
		super();
		type = t;
		world = w;
		reference = NOP;
		refreshModuleTreeNode();
	}

	private ModuleTreeNode(SecurityWorld w, int t, int ref) {
		super();
		type = t;
		world = w;
		reference = ref;
		refreshModuleTreeNode();
	}

	private ModuleTreeNode(Slot s, DefaultTreeModel m) {
		super();
		type = SLOT;
		slot = s;
		model = m;
		reference = NOP;
		refreshModuleTreeNode();
	}

	private ModuleTreeNode(Slot s, DefaultTreeModel m, int ref) {
		super();
		type = SLOTATTRIBUTE;
		slot = s;
		model = m;
		reference = ref;
		refreshModuleTreeNode();
	}
	
	/**
	 * This constructor does not call refreshModuleTreeNode. The display is just the given string,
	 * for example for the ROOT node.
	 */
	private ModuleTreeNode(String s, int t, int ref) {
		super();
		display = s;
		type = t;
		reference = ref;
	}

	ModuleTreeNode(String s, int t) {
		this(s, t, 0);
	}

	ModuleTreeNode(Module m, DefaultTreeModel tm) {
		super();
		type = MODULE;
		module = m;
		model = tm;
		reference = NOP;
		// Only this constructor creates slotMemory. A MODULE node built any other way would fail
		// in the slot loop of refreshModuleTreeNode.
		slotMemory = new Vector();
		refreshModuleTreeNode();
	}

	private ModuleTreeNode(Module m, DefaultTreeModel tm, int ref) {
		super();
		type = MODULEATTRIBUTE;
		module = m;
		model = tm;
		reference = ref;
		refreshModuleTreeNode();
	}

	ModuleTreeNode(SecurityWorld w, DefaultTreeModel tm) {
		super();
		type = WORLD;
		world = w;
		model = tm;
		reference = NOP;
		refreshModuleTreeNode();
	}

	public ModuleInfoHelper.InterfaceType getInterfaceType() {
		return moduleInfoHelper == null ? null : moduleInfoHelper.getInterface();
	}

	public ModuleInfoHelper.ModuleType getModuleType() {
		return moduleInfoHelper == null ? null : moduleInfoHelper.getModuleType();
	}

	/**
	 * This builds the state line as label + optional prefix + state text.
	 */
	private String processModuleState(String input) {
		String ModuleAttributeStateLabel = Keysafe.getString("Keysafe_ModuleTree_ModuleAttributeStateLabel"); 
		String ModuleAttributeStatePrefix = Keysafe.getString("Keysafe_ModuleTree_ModuleAttributeStatePrefix");
		
				
		String prefix = "";

		// Non-operational states and states ending in "Mode" get no prefix. All other states get
		// the prefix after the label. Both spellings of the uninitialised text are matched.
		if(input.equals("Uninitialised")) {
			/* do nothing */
		} else if(input.equals("Uninitialized")) {
			/* do nothing */
		} else if(input.equals("Failed")) {
			/* do nothing */
		} else if(input.endsWith("Mode")) {
			/* do nothing */
		} else {
			prefix = ModuleAttributeStatePrefix;
		}

		return ModuleAttributeStateLabel + prefix + input;
	}
	


/**
 * Checks the status of the node object (module, slot, world etc.) and updates 
 * the visual representation of that node accordingly.
 * 
 * @see JTree
 * @see DefaultMutableTreeNode
 */
 
  void refreshModuleTreeNode() {
		switch(type) {
		case ROOT:
			/* Do Nothing for the moment */
			break;
		
		case MODULE:
			try
			{
				moduleInfoHelper = new ModuleInfoHelper(module);
			}
			catch (Exception ex)
			{
				ExceptionHandler.die(ex);
			}			
			
			// A new helper is built on every refresh. A failure ends the program through
			// ExceptionHandler.die, so the rest of this case always has a helper.
			display = Keysafe.getString("Keysafe_ModuleTree_ModuleLabel") + module.getID().value;
			if(newNode) {
				/* Do this only once when the module is added on the GUI. */
				/* Once added the displayed sub nodes will not change */
	
				/* create new ModuleAttribute nodes */
				/* the second paramater is the reference to which of the different attributes this refers */
				add(new ModuleTreeNode(module, MODULEATTRIBUTE, STATE));
				
				/* FIPS140 Auth node is only created if it is a fips world */
				try {
					fips140World = module.getSecurityWorld().isStrictFips140();
					if(fips140World) {
						// This constructor sets type MODULEATTRIBUTE, and the node keeps the model
						// it needs to remove itself later.
						add(new ModuleTreeNode(module, model, FIPSAUTH));
					}
				} catch (NFException nfe) {
					ExceptionHandler.die(nfe);
				}
			} else {
				/* Add FIPS authorisation to existing nodes when the world has become a strict fips140 world
					 since the node was created. */
				try {
					// After creation, a FIPS node is added only when the shared flag is still
					// false. Once it is set, later module refreshes add no second FIPS node.
					if(! fips140World && module.getSecurityWorld().isStrictFips140()) {
						fips140World = true;
						ModuleTreeNode fipsNode = new ModuleTreeNode(module, model, FIPSAUTH);
						// Inserting at getChildCount()-1 puts the FIPS node just before the last
						// child, which by this point is always the advanced attributes node, so
						// that node stays last.
						model.insertNodeInto(fipsNode, this, getChildCount()-1); /* place it second last */
					}
				} catch (NFException nfe) {
					ExceptionHandler.die(nfe);
				}
			}
		
			Slot [] slots = module.getSlots();
			for(int i=0; i < slots.length; i++) {
				/* Only display smart card slots or unconnected (remote) ones that are not empty */

				/* Note all client-attached solrilor tokens appear with the phystype remote and ID 0 */
				if( (slots[i].getData().phystype == M_SlotType.SmartCard) ||
				    (slots[i].getData().phystype == M_SlotType.Unconnected) ) {
					if(slots[i].getSlotState() != NFKM_SlotState.UnusedTableEntry) {
						// slotMemory holds the IDs of slots already shown for this module. The
						// lookup stops a repeated refresh from adding a second node for the same
						// occupied slot.
						if(slotMemory.indexOf(slots[i].getID()) == -1) {
							/* The slot must not have been a memory slot until now or        */
							/* alternatively,  there's another cardset that was inserted     */
							/* while the keysafe UI program was frozen (eg, moving the window) */
							slotMemory.add(slots[i].getID());
							// On the first pass the advanced node has not been added yet, so slots
							// go at the end. Later refreshes insert before the last child so the
							// advanced node stays at the bottom.
							if(newNode) {
								/* Do this only once when the module is added on the GUI. */
								/* we want the slots to appear below the attributes */
								model.insertNodeInto(new ModuleTreeNode(slots[i], model), this, getChildCount());
							} else {
								/* we want this slot to appear above the last child (the advanced attributes node) */
								model.insertNodeInto(new ModuleTreeNode(slots[i], model), this, getChildCount()-1);
							}
						}
					}
				}
			}
		
			/* the advanced attributes node is the last child */
			if(newNode) {
				/* it exists as a definite tree element and should not be removed */
				add(new ModuleTreeNode(module, MODULEADVANCEDATTRIB));
			}
			// This is cleared only after the advanced node is added. Every later refresh then
			// takes the update branch and never rebuilds the fixed children.
			newNode=false;
			break;

		case SLOT:
			/* Remove the node if the slot has been emptied */
			if(slot.getSlotState() == NFKM_SlotState.UnusedTableEntry) {
				// A SLOT node only exists as a child of a MODULE node, so the parent must be
				// present and must hold this slot's ID in its memory.
				ModuleTreeNode parentNode = (ModuleTreeNode)getParent();
				Assert.assertTrue(parentNode != null);
				/* remove the reference from the parent's slot memory */
				Assert.assertTrue(parentNode.removeSlotFromMemory(slot.getID()));
				/* if there are attributes, these will get removed also */
				model.removeNodeFromParent(this);
			}

			// Card detail children are built once per insertion. Any other slot state removes them
			// and sets newNode, so the next card rebuilds them fresh.
			if(slot.getSlotState() == NFKM_SlotState.Operator) {
				if(newNode) {
					/* Do this only once when the card is seen in the slot. */
					model.insertNodeInto(new ModuleTreeNode(slot, model, CARDSETNAME), this, getChildCount());
					model.insertNodeInto(new ModuleTreeNode(slot, model, SHARENO), this, getChildCount());
					model.insertNodeInto(new ModuleTreeNode(slot, model, CREATIONDATE), this, getChildCount());
					newNode = false;
				}
			} else {
				/* clear all the child nodes */
				while(getChildCount() > 0) {
					// Each pass removes the first child until none remain. Removing through the
					// model keeps the JTree informed of every change.
					ModuleTreeNode child = (ModuleTreeNode) model.getChild(this, 0);
					model.removeNodeFromParent(child);
				}
				newNode=true;
			}
			if(slot.getData().phystype == M_SlotType.Unconnected) {
				display = Keysafe.getString("Keysafe_ModuleTree_ModuleSlotLabel") + slot.getID().value + ": " + M_SlotType.toString(M_SlotType.Unconnected);
			} else {
				display = Keysafe.getString("Keysafe_ModuleTree_ModuleSlotLabel") + slot.getID().value + ": " + NFKM_SlotState.toString(slot.getSlotState());
			}
			break;
	
		case WORLD:
			display = Keysafe.getString("Keysafe_ModuleTree_WorldLabel");
			if(newNode) {
				/* Do this only once when the world is added on the GUI. */
				/* Once added the displayed sub nodes will not change */
				/* create new WorldAttribute nodes with serial numbers equal */
				/* to the static int references defined above */
				add(new ModuleTreeNode(world, WORLDATTRIBUTE, WORLDSUITE)); /* Don't change position of this or order will change */
				add(new ModuleTreeNode(world, WORLDATTRIBUTE, WORLDINIT));
				add(new ModuleTreeNode(world, WORLDATTRIBUTE, WORLDFIPS));
				add(new ModuleTreeNode(world, WORLDATTRIBUTE, WORLDRECOVERY));
				add(new ModuleTreeNode(world, WORLDATTRIBUTE, WORLDPPRECOVERY));
				add(new ModuleTreeNode(world, WORLDADVANCEDATTRIB));
			}
			newNode=false;
			break;

		case MODULEATTRIBUTE:
			switch(reference) {
			case ESN:
				display = Keysafe.getString("Keysafe_ModuleTree_ModuleAttributeESNLabel") + module.getESN();
				break;
			case STATE:
				display = processModuleState(NFKM_ModuleState.toString(module.getData().state));
				break;

			case FIPSAUTH:
				/* The display changes state when the status of the fips authorisation
					changes so we check before setting the display string but remove the 
					node earlier. */
				try {
					// The node removes itself from the tree when the world is no longer strict
					// FIPS140 and clears the shared flag. The break leaves the display string
					// unchanged, because the node is now detached.
					if(fips140World && ! module.getSecurityWorld().isStrictFips140()) {
						fips140World = false;
						model.removeNodeFromParent(this);
						break;
					} 
					if(module.getSecurityWorld().getFipsLT(module) == null) {
						display = Keysafe.getString("Keysafe_ModuleTree_ModuleAttributeFipsLoaded") +" No";
					} else {
						display = Keysafe.getString("Keysafe_ModuleTree_ModuleAttributeFipsLoaded") +" Yes";
					}
				} catch (Exception e) {
					ExceptionHandler.die(e);
				} 
				break;

			case ROCOMPATIBLE:
				display = Keysafe.getString("Keysafe_ModuleTree_ModuleAttributeROCompatibleLabel") + boolean2string(module.hasShareACL());
				break;
			case ROPERMITTED:
				display = Keysafe.getString("Keysafe_ModuleTree_ModuleAttributeROPermittedLabel") + boolean2string(module.hasShareTarget());
				break;
			case FIRMWARE:
				String version = getFirmwareVersion();
				// In maintenance mode the version is shown under the monitor label. In all other
				// states it is shown under the firmware label.
				if(module.getData().state == NFKM_ModuleState.MaintMode) {
					display = Keysafe.getString("Keysafe_ModuleTree_ModuleAttributeMonitorVersionLabel") + version;
				} else {
					display = Keysafe.getString("Keysafe_ModuleTree_ModuleAttributeFirmwareVersionLabel") + version;
				}
				break;
			case HASRTC:
				display = Keysafe.getString("Keysafe_ModuleTree_ModuleAttributeRTCLabel") + boolean2string((M_EnquiryDataFour.flags_HasRTC & module.getData().e4flags.value) == M_EnquiryDataFour.flags_HasRTC);
				break;
			case HASNVRAM:
				display = Keysafe.getString("Keysafe_ModuleTree_ModuleAttributeNVRAMLabel") + boolean2string((M_EnquiryDataFour.flags_HasNVRAM & module.getData().e4flags.value) == M_EnquiryDataFour.flags_HasNVRAM);
				break;
			default:
				display = "Invalid Tree Module Attribute";
				System.out.println(display);
				break;
			}
			break;
		case WORLDATTRIBUTE:
			switch(reference) {
			case WORLDFIPS:
				try {
					display = Keysafe.getString("Keysafe_ModuleTree_WorldAttributeFIPSLabel") + fipsboolean2string(world.isStrictFips140());
				} catch (Exception e) {
					ExceptionHandler.die(e);
				}
				break;
			case WORLDRECOVERY:
				try {		
					display = Keysafe.getString("Keysafe_ModuleTree_WorldAttributeKeyRecoveryLabel") + boolean2string(world.isRecoveryEnabled());
				} catch (Exception e) {
					ExceptionHandler.die(e);
				}
				break;
			case WORLDINIT:
				try {
					display = Keysafe.getString("Keysafe_ModuleTree_WorldAttributeInitialisedLabel") + boolean2string(world.isInitialised());
				} catch (Exception e) {
					ExceptionHandler.die(e);
				}
				break;
			case WORLDPPRECOVERY:
				try {
					display = Keysafe.getString("Keysafe_ModuleTree_WorldAttributePINRecoveryLabel") + boolean2string(world.isPPRecoveryEnabled());
				} catch (Exception e) {
					ExceptionHandler.die(e);
				}
				break;
			case WORLDRTCKEY:
				try {
					display = Keysafe.getString("Keysafe_ModuleTree_WorldAttributeRTCKeyLabel") + boolean2string(world.hasRTCKey());
				} catch (Exception e) {
					ExceptionHandler.die(e);
				}
				break;
			case WORLDNVRAMKEY:
				try {
					display = Keysafe.getString("Keysafe_ModuleTree_WorldAttributeNVRAMKeyLabel") + boolean2string(world.hasNVRamKey());
				} catch (Exception e) {
					ExceptionHandler.die(e);
				}
				break;
			case WORLDSEEDEBUGKEY:
				try {
					display = Keysafe.getString("Keysafe_ModuleTree_WorldAttributeSEEDebugKeyLabel") + boolean2string(world.hasSEEDebugKey());
				} catch (Exception e) {
					ExceptionHandler.die(e);
				}
				break;

			case WORLDSEEDEBUGALWAYS:
				try {
					display = Keysafe.getString("Keysafe_ModuleTree_WorldAttributeSEEDebugSeeAlwaysLabel") + boolean2string(world.allowsSeeDebugAlways());
				} catch (Exception e) {
					ExceptionHandler.die(e);
				}
				break;
			case WORLDFTOKEY:
				try {
				display = Keysafe.getString("Keysafe_ModuleTree_WorldAttributeFTOKeyLabel") + boolean2string(world.hasFTOKey());
				} catch (Exception e) {
					ExceptionHandler.die(e);
				}
				break;
			case WORLDSUITE:
				try {
					// The three suites map to the suite strings loaded at construction. Any other
					// value shows "Unknown".
					long suite = world.getCipherSuite();
					display = Keysafe.getString("Keysafe_ModuleTree_WorldAttributeCiphersuiteLabel");
					if(suite == NFKM_CipherSuite.DLf1024s160mDES3)
						display = display + CipherSuite_DLf1024s160mDES3;
					else if(suite == NFKM_CipherSuite.DLf1024s160mRijndael)
						display = display + CipherSuite_DLf1024s160mRijndael;
					else if(suite == NFKM_CipherSuite.DLf3072s256mRijndael)
						display = display + CipherSuite_DLf3072s256mRijndael;
					else
						display = display + "Unknown";
				} catch (Exception e) {
					ExceptionHandler.die(e);
				}
				break;
			default:
				display = "Invalid Tree World Attribute";
				System.out.println(display);
				break;
			}
			break;

		case WORLDADVANCEDATTRIB:
			display = Keysafe.getString("Keysafe_ModuleTree_WorldAdvancedLabel");
			if(newNode) {
				/* create new WorldAttribute nodes with serial numbers equal */
				/* to the static int references defined above */
				add(new ModuleTreeNode(world, WORLDATTRIBUTE, WORLDINIT));
				add(new ModuleTreeNode(world, WORLDATTRIBUTE, WORLDFIPS));
				add(new ModuleTreeNode(world, WORLDATTRIBUTE, WORLDRECOVERY));
				add(new ModuleTreeNode(world, WORLDATTRIBUTE, WORLDPPRECOVERY));
				add(new ModuleTreeNode(world, WORLDATTRIBUTE, WORLDRTCKEY));
				add(new ModuleTreeNode(world, WORLDATTRIBUTE, WORLDNVRAMKEY));
				add(new ModuleTreeNode(world, WORLDATTRIBUTE, WORLDSEEDEBUGKEY));
				add(new ModuleTreeNode(world, WORLDATTRIBUTE, WORLDSEEDEBUGALWAYS));
				add(new ModuleTreeNode(world, WORLDATTRIBUTE, WORLDFTOKEY));
			}
			newNode=false;	
			break;

		case MODULEADVANCEDATTRIB:
			display = Keysafe.getString("Keysafe_ModuleTree_ModuleAdvancedLabel");
			
			if (newNode)
			{
				try
				{
					moduleInfoHelper = new ModuleInfoHelper(module);
				
					/* Adding the ESN */
					add(new ModuleTreeNode(module, MODULEATTRIBUTE, ESN));
		
					/* Adding the product name, speed, interface */

					if (moduleInfoHelper.getProductName() != null && moduleInfoHelper.getModuleType() != null)
					{
						String productDescription = moduleInfoHelper.getModuleType().toString();
						if (moduleInfoHelper.getSpeedIndex() > 0)
							productDescription += " " + moduleInfoHelper.getSpeedIndex();
						// Network modules show no interface in their description. For other
						// modules the interface is shown only when the helper knows it.
						if (moduleInfoHelper.getModuleType() != ModuleInfoHelper.NET_HSM_TYPE && moduleInfoHelper.getInterface() != null)
							productDescription += " " + moduleInfoHelper.getInterface();
						add(new DefaultMutableTreeNode(productDescription));
					}
								
					/* Adding the IP address */
					if (moduleInfoHelper.getNetHSMIPAddress() != null)
					{
						StringBuffer sb = new StringBuffer(Keysafe.getString("Keysafe_ModuleTree_ModuleAttributeIPAddressLabel"));
				
						for (int i = 0; i < moduleInfoHelper.getNetHSMIPAddress().length; i++)
						{
							if (i != 0)
							{
								sb.append('.');
							}
							// Masking with 0xFF turns each signed byte into 0 to 255. For example,
							// byte -64 becomes 192, so the address reads like 192.168.0.1.
							sb.append(moduleInfoHelper.getNetHSMIPAddress()[i] & 0xFF);
						}
						add(new DefaultMutableTreeNode(sb.toString()));
				
						/* Adding the port number */
						add(new DefaultMutableTreeNode(Keysafe.getString("Keysafe_ModuleTree_ModuleAttributePortLabel") + moduleInfoHelper.getNetHSMPortNumber()));
					}
				}
				catch (Exception e)
				{
					// A failure here only skips the product and network lines. The firmware, RTC,
					// NVRAM and RO nodes below are still added.
					e.printStackTrace();
				}
				
				/* Adding firmware version */
				add(new ModuleTreeNode(module, MODULEATTRIBUTE, FIRMWARE));

				/* Adding RTC presence */
				add(new ModuleTreeNode(module, MODULEATTRIBUTE, HASRTC));

				/* Adding NVRAM presence */
				add(new ModuleTreeNode(module, MODULEATTRIBUTE, HASNVRAM));

				/* Adding RO Compatible */
				add(new ModuleTreeNode(module, MODULEATTRIBUTE, ROCOMPATIBLE));

				/* Adding RO Permitted */
				add(new ModuleTreeNode(module, MODULEATTRIBUTE, ROPERMITTED));
			}
			newNode=false;	
			break;

		case SLOTATTRIBUTE:
			switch(reference) {
			case CARDSETNAME:
				display = Keysafe.getString("Keysafe_ModuleTree_SlotAttributeCardNameLabel") + this.slot.getCardSet().getName();
				break;
			case CREATIONDATE:
				display = Keysafe.getString("Keysafe_ModuleTree_SlotAttributeCreationDateLabel") + (DateFormat.getDateTimeInstance()).format(this.slot.getCardSet().getCreationDate());
				break;
			case SHARENO:
				display = Keysafe.getString("Keysafe_ModuleTree_SlotAttributeShareNoLabel") + this.slot.getData().shareno.value;
				break;
			default:
				display = "Invalid Tree Slot Attribute";
				System.out.println(display);
				break;
			}
			break;
		
		default:
			display = "Invalid Tree Node";
			System.out.println(display);
			break;
		}
	}

	boolean isWorld() {
		if(type == WORLD) {
			return true;
		} else {
			return false;
		}
	}
	
	boolean isModule() {
		if(type == MODULE) {
			return true;
		} else {
			return false;
		}
	}

	boolean isSlot() {
		if(type == SLOT) {
			return true;
		} else {
			return false;
		}
	}

	SecurityWorld getWorld() {
		return world;
	}

	Module getModule() {
		return module;
	}

	Slot getSlot() {
		return slot;
	}

	String boolean2string(boolean b) {
		if(b) {
			return Keysafe.getString("Keysafe_ModuleTree_TrueMap");
		} else {
			return Keysafe.getString("Keysafe_ModuleTree_FalseMap");
		}
	}

	String fipsboolean2string(boolean b) {
		if(b) {
			return Keysafe.getString("Keysafe_ModuleTree_FIPSTrueMap");
		} else {
			return Keysafe.getString("Keysafe_ModuleTree_FIPSFalseMap");
		}
	}

	/* Public methods (usually implicitly) called by JTree */
	public String toString() {
		return display;
	}

	/**
	 * This returns true only if the ID was present, and the SLOT case asserts that it was. The
	 * match uses the ID's equals method, as indexOf does when the ID is added.
	 */
	boolean removeSlotFromMemory(M_SlotID id) {
		return slotMemory.removeElement(id);
	}
	
	// get FW version
	String getFirmwareVersion()
	{
		// The args pass 0 as flags, 1 as the enquiry version and this module's ID. The reply is
		// then read as version-one data.
		int version = 1;
		M_Command cmd = new M_Command();

		M_Cmd_Args_NewEnquiry args = new M_Cmd_Args_NewEnquiry(0L, version, module.getID());
		cmd.args = args;
		cmd.cmd = M_Cmd.NewEnquiry;
		M_Cmd_Reply_NewEnquiry enquiry;
		try {
			// The connection comes from Keysafe.getWorld(), not from this node's fields. Any
			// NFException becomes "Unknown" instead of stopping the program.
			enquiry = (M_Cmd_Reply_NewEnquiry) Utilities.transactChecked(cmd, Keysafe.getWorld().getConnection()).reply;

			/* NotPresent: no firmware version is available */
			if((enquiry.flags & M_Cmd_Reply_NewEnquiry.flags_NotPresent) != 0)
				return "None";
				
			if(enquiry.data == null) 
				return "Unknown";
			
			// With version 1 requested, the data is cast to the version-one variant. The result
			// reads major.minor.patch, for example 12.60.3.
			M_EnquiryDataOne md = ((M_EnqVer_Data_One)enquiry.data).one;
			return Long.toString(md.releasemajor.value)+ "." 
								  +Long.toString(md.releaseminor.value)+ "."
								  +Long.toString(md.releasepatch.value);
		} catch (NFException e) {
			return "Unknown";
		}
	}
}
