/*
 * Fetches the property list for one application's key generation and later checks chosen values
 * against it. go sends genkeyprops for the parent generator and parses the reply into
 * AppKeyGenProperty objects. check must follow go on the same running command. It sends CHECK with
 * every property's value, then updates menu validity and current choices from the first reply list
 * and turns the second list into InvalidPropValue entries. check fills the shared Passphrase field
 * from at most one property and clears it once CHECK is sent.
 */
package com.solrilor.km.nfkm;

import com.solrilor.nfast.NFException;
import com.solrilor.nfast.marshall.PrintoutContext;

import java.util.ArrayList;
import java.util.List;
import java.util.StringTokenizer;

class GenKeyProps extends Command
{
	private AppKeyGenerator parent;
	/**
	 * Zero means genkeyprops gets no module= argument; any other value is sent as module=N.
	 */
	private int modulei;

	public GenKeyProps(AppKeyGenerator p, CmdCallBack gcb)
	{
		super(gcb);
		// check() sends CHECK on this same command after go() and first asserts that the command
		// is still running.
		StopOnDone=false;
		parent = p;
		modulei = 0;
	}
	
	public GenKeyProps(AppKeyGenerator p, CmdCallBack gcb, int module)
	{
		this(p,gcb);
		modulei = module;
	}
	
	void printout(PrintoutContext pctx)
	{
		super.printout(pctx);
	}
	
	AppKeyGenProperty[] go() throws NFException
	{
		String cmd = "genkeyprops appname=" + parent.getAppName() + 
			" import=" + (parent.isImporting() ? "1" : "0") + 
			(modulei == 0 ? "" : 
			 (" module=" + modulei));
		_go(cmd);
		
		String[] lines = getList();
		List<AppKeyGenProperty> ret = new ArrayList<AppKeyGenProperty>();
		String items[] = new String[2];

		for (int n=0; n<lines.length; ) {
			//property=name-desc pair
                        parseKeyGenProps(lines[n++],items);
			String propname = items[0], propdesc = items[1];
			//property type=default pair
                        parseKeyGenProps(lines[n++],items);
			String type = items[0], def = items[1];
			//The type designates what set of parameters we have
			// next
			PropValue pv = null;
			if (type.equals("option")) {
				pv = new PropValueBoolean(def);
			}
			else if (type.equals("entry")) {
				// An entry carries three more lines: maximum length, secret flag and check
				// expression.
				String length = lines[n++].trim();
				String secret = lines[n++].trim();
				String validExp = lines[n++].trim();
				pv = new PropValueString(def,length,secret,validExp);
			}
			else if (type.equals("file")) {
				String op = lines[n++].trim();
				pv = new PropValueFilename(def, op);
			}
			else if (type.equals("menu")) {
				List<MenuOption> options = new ArrayList<MenuOption>();
				// Option lines are those that parseKeyGenProps splits into two items; the first
				// line that does not, or the end of the list, closes the menu and is left for the
				// next property.
				while (n < lines.length && 
				       parseKeyGenProps(lines[n], items) == 2) {
					n++;
					options.add(new MenuOption(items[0], items[1]));
				}
				pv = new PropValueMenu(def,
						         options.toArray(new MenuOption[options.size()]));		
			}
			else
				throw new nfkmCommunicationException(
					"Bad GenKeyProperty type: "+type);
			ret.add(new AppKeyGenProperty(propname,propdesc,pv));
		}
	
		return ret.toArray(new AppKeyGenProperty[ret.size()]);
	}
	
	/// We need to bypass some of the Command Class Interface to 
	/// process the return values of genkeyprops CHECK
	InvalidPropValue[] check(AppKeyGenProperty props[]) throws NFException
	{
		//We expect that the command has already sent "GO"
		if (!isRunning()) throw new RuntimeException(
			"ASSERT: in GenKeyProps.check() but the nfkmcmdadp has stopped.");
		
		String cmd = "CHECK";
		// At most one property may carry a passphrase: the first non-null getPP() is kept in
		// Passphrase, and a second one throws before anything is sent.
		for (int i=0; i<props.length; i++) {
		        String  newpp = props[i].getValue().getPP();
			if( Passphrase != null && newpp != null ) {
			throw new nfkmCommunicationException(
				"Passphrase already set when parsing property "+props[i].getName());
			}
			Passphrase = ( Passphrase != null ) ? Passphrase : newpp;
			cmd = cmd + " " + props[i].getName() + "=" +
				URLEncoder.encode(props[i].getValue().internalValue());
		}
		sendCommand(cmd);
		Passphrase = null;
		
		//Process the reply to CHECK
		List<String> lists[] = getLists();
		if (lists.length != 2) {
			throw new nfkmCommunicationException(
				"Expecting 2 lists from genkeyprops CHECK not "+lists.length);
		}

		//Process lists[0], the valid parameters in menus
		String[] menus = new String[lists[0].size()];
	        lists[0].toArray(menus);

		for (int n=0; n<menus.length; n++) {
			// Each menu line is a property name followed by the option names now valid for it,
			// split on whitespace; names are matched case-insensitively.
			StringTokenizer tokens = new StringTokenizer(menus[n]);
			if (tokens.countTokens() == 0) {
				throw new nfkmCommunicationException(
					"Empty menu list from genkeyprops CHECK");
			}
			
			//Get the property
			String prop = (String)tokens.nextElement();
			//find the property
			int i;
			for (i=0; i<props.length; i++) {
				if (props[i].getName().equalsIgnoreCase(prop)) {
					break;
				}
			}
			if (i==props.length) {
				throw new nfkmCommunicationException(
					"Unknown property name "+prop+" from genkeyprops CHECK");
			}
			//cannot change types
			if (!(props[i].getValue() instanceof PropValueMenu)) {
				throw new nfkmCommunicationException(
					"property name " + prop + 
					" not of type menu, returned from genkeyprops CHECK");
			}
			PropValueMenu menuprop = (PropValueMenu)(props[i].getValue());

			//Reset the options to be invalid
			menuprop.disable();
			MenuOption[] options = menuprop.getOptions();
			
			// firstValid is the first option listed in the reply, not the lowest index. Example:
			// options a,b,c with value 0 and the reply line "protect c b" mark c and b valid and
			// set firstValid to 2; because a is now invalid, value moves to 2.
			int firstValid = -1;
			while(tokens.hasMoreElements()) {
				String option = tokens.nextToken();
				//find the option
				for (i=0; i<options.length; i++) {
					if (options[i].getName().equalsIgnoreCase(option)) {
						break;
					}
				}
				if (i==options.length) {
					throw new nfkmCommunicationException(
						"Unknown menu option name "+option+" from genkeyprops CHECK");
				}
				
				options[i].valid = true;
				if (firstValid < 0) {
					firstValid = i;
				}
			}
			//If the current choice is not valid, set it
			if ( firstValid < 0 ) {
				throw new nfkmCommunicationException(
					"genkeyprops CHECK return no valid options for "+prop);
			}
			if (!options[menuprop.value].isValid()) {
				menuprop.value = firstValid;
			}
		}
		
		//Process lists[1], the invalid value
		String[] badprops = new String[lists[1].size()];
	        lists[1].toArray(badprops);

		InvalidPropValue badValues[] = new InvalidPropValue[badprops.length];
		String items[] = new String[2];
		for (int n=0; n<badprops.length; n++) {
			AppKeyGenProperty prop = null;
			parseKeyGenProps(badprops[n],items);
			// The name "*" is tied to no property, so its entry gets a null property; any other
			// name is looked up through the parent generator and must exist.
			if( !items[0].equals("*") ) {
				prop = parent.getProperty(items[0]);
				if (prop == null) {
					throw new nfkmCommunicationException(
						"Bad property name "+items[0]+" returned from genkeyprops CHECK.");
				}
			}
			badValues[n] = new InvalidPropValue(prop,items[1]);
		}
		
		return badValues;
	} 

}
