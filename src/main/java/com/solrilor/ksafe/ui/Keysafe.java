/*
 * Starts the KeySafe application and holds its shared state: the message bundle, the
 * SecurityWorld, the world command callback, the icons and the main window. main sets the locale,
 * loads the messages, redirects stdout and stderr to a log file, sets the look and feel, loads the
 * icons, connects to the security world, and then builds and shows the interface. The getters
 * return these static fields, so they give null before main has set them. getString, getInt and
 * getBoolean read the bundle with fallbacks, and log writes timestamped lines to standard output,
 * which is the log file after the redirect.
 */
package com.solrilor.ksafe.ui;

import com.solrilor.km.nfkm.Module;
import com.solrilor.km.nfkm.SecurityWorld;
import com.solrilor.km.nfkm.nfkmUtils;
import com.solrilor.ksafe.Autoversion;
import com.solrilor.nfast.NFException;

import java.io.File;
import java.io.FileOutputStream;
import java.io.PrintStream;
import java.net.URL;
import java.text.DateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.ResourceBundle;

import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.JDialog;
import javax.swing.JOptionPane;
import javax.swing.UIManager;

public class Keysafe {

    private static Locale currentLocale;
    private static ResourceBundle messages;

	public static ResourceBundle getResourceCollection() {
		return messages;
	}


	
	private static KeySafeInterface gui;
	private static SecurityWorld world;
	private static WorldCommandCallback globalWorldCommandCallback;
	private static ImageIcon solriLorIcon, solriLorBrandIcon, solriLorKeySafeIcon;

    public static void main(String[] args) 
	{
            UIManager.put( "Table.focusCellHighlightBorder", UIManager.get( "Table.foreground" ) );

// our internationalisation method

		String language, country;
		language = "en";
		country = "US";
		// The locale comes from exactly two arguments, language then country; any other count
		// keeps en_US.
		if (args.length == 2) {
			language = args[0];
			country = args[1];
		}

		currentLocale = new Locale(language, country);

	    // If the bundle fails to load, messages stays null and getString returns each key
	    // unchanged.
	    try {
			messages = ResourceBundle.getBundle("com/solrilor/ksafe/resources/i18n", currentLocale);
		} catch (RuntimeException uhoh) {
			Keysafe.log(uhoh);
		}

//*********************************************************************
// log redirect

        try {
            // The log is opened in append mode in the nFast log directory; if that fails, output
            // stays on the console.
            PrintStream logfile = new PrintStream(new FileOutputStream(nfkmUtils.nFastLog() +
                                                                       File.separator + "keysafe.log", true));
            System.setOut(logfile);
            System.setErr(logfile);
    	} catch (Exception e) {
            log( Keysafe.getString("Keysafe_Logfile_Error") );
		}

        log("KeySafe (version " + Autoversion.versionString() + ") started");

//*********************************************************************
// The Look and feel code ( make the UI look native)

        try {
	   						UIManager.setLookAndFeel("com.sun.java.swing.plaf.windows.WindowsLookAndFeel");
        } catch (Exception e) { } // keep the default look and feel

//*********************************************************************
// Icons

		// Logo
		URL imageURL = ClassLoader.getSystemResource(getString("Keysafe_MainLogoIcon"));
		// A missing image resource leaves that icon null.
		if (imageURL != null) solriLorIcon = new ImageIcon(imageURL);
		
		// Brand image
		imageURL = ClassLoader.getSystemResource(getString("Keysafe_MainBrandIcon"));
		if (imageURL != null) solriLorBrandIcon = new ImageIcon(imageURL);

		// Title bar icon
		imageURL = ClassLoader.getSystemResource(getString("Keysafe_TitleBarIcon"));
		if (imageURL != null) solriLorKeySafeIcon = new ImageIcon(imageURL);


//*********************************************************************
// Connect to the security world

        // Global Exception handler.
        new ExceptionHandler();

        globalWorldCommandCallback = new WorldCommandCallback();
        try {
            // If the world cannot be opened, an error dialog is shown and dieQuietly is called;
            // gui is not built yet, so the dialog has no owner window.
            world = new SecurityWorld(null,globalWorldCommandCallback,null,true);
        } catch(Exception e) {
            // doesn't look like we'll be continuing after this!
       	        e.printStackTrace();
            	Object[] options = {Keysafe.getString("Keysafe_Dialog_NoSecurityWorldExitButton")};
	        JOptionPane optionPane = new JOptionPane(Keysafe.getString("Keysafe_Dialog_NoSecurityWorldBody"),
                                                 JOptionPane.ERROR_MESSAGE);
    	    optionPane.setOptions(options);
        	JDialog dialog = optionPane.createDialog(Keysafe.getGUI(),Keysafe.getString("Keysafe_Dialog_NoSecurityWorldTitle"));
            dialog.setVisible(true);
            ExceptionHandler.dieQuietly(e);
        }

        try {
            // Loads the world data when none is present; a failure only prints a line and startup
            // continues.
            if(world.getData() == null) {
                world.update();
            }
        } catch (Exception e) {
            System.out.println("Cannot read key type");
        } 


        // Build the interface.
        gui = new KeySafeInterface();

        // Needs to be after gui is declared, so we use the
        // main window as owner for the error dialogs.
        new ExceptionHandler(gui);
           
        // Display UI state parameters.
        gui.activate();
        gui.enableButtons();
           
        gui.setVisible(true);            
    }


	
	/**
	 * Returns the key itself when the bundle is missing or has no entry for it, so a missing
	 * message shows as its key.
	 */
	public static String getString(String s) {
		String retString = s;
		if (messages != null) {
			try {
				retString = messages.getString(s);
			} catch (RuntimeException e) {
				Keysafe.log(e);
			}
		}
		return retString;
	}

	public static int getInt(String s) throws NumberFormatException {
		// Uses 100 as the fallback value.
		return getInt(s, 100);
	}
	
	// note - the second param is the fallback value
	
	public static int getInt(String s, int fallBack) {
		// Any failure, such as a missing bundle, a missing key or a non-numeric value like "abc",
		// logs the key and returns fallBack.
		int i = fallBack; // fallback
		try {
			i = Integer.parseInt(messages.getString(s));
		} catch (Exception e) {
			log("Problem accessing integer property [" + s +
				"], using default value of " + fallBack);
		}
		return i;
	}

	public static boolean  getBoolean(String s, boolean fallBack) {
		boolean b = fallBack;
		String val;
		try {
			val = messages.getString(s);
		} catch (RuntimeException e) {
			return b;
		}
		if (val == null) {
			return b;
		}
		// Only "true" or "yes", in any letter case, give true; any other value gives false, while
		// a missing bundle or key gives fallBack.
		b = val.equalsIgnoreCase("true") || val.equalsIgnoreCase("yes");
		return b;
	}

	public static boolean  getBoolean(String s) {
		return getBoolean(s, false);
	}

		


    public static KeySafeInterface getGUI() {
    	return gui;
    }

    public static ImageIcon getnCipherBrandIcon() {
    	return solriLorBrandIcon;
    }

    public static Icon getnCipherIcon() {
    	return solriLorIcon;
    }

    public static ImageIcon getKeySafeIcon() {
    	return solriLorKeySafeIcon;
    }

    public static WorldCommandCallback getWorldCommandCallback() {
        return globalWorldCommandCallback;
    }

    public static SecurityWorld getWorld() throws NFException {
        // Every call updates the world before returning it, whereas getNonUpdatedWorld returns it
        // as it is.
        world.update();
        return world;
    }

    public static SecurityWorld getNonUpdatedWorld() throws NFException {
        return world;
    }

    public static void log(String message) {
        System.out.println(
            DateFormat.getDateTimeInstance().format( new Date() )+
            ": "+ message 
        );
    }

    public static void log(Throwable th) {
        System.out.println(
            DateFormat.getDateTimeInstance().format( new Date() )+
            ": "+ th.toString()
        );
        log("Non-fatal Exception - Stack trace follows");
        th.printStackTrace();
    }

    public static void exit(int retCode) {
        log("KeySafe exit");
        System.exit(retCode);
    }
    
    /**
     * Finds m by identity in the updated module list; when it is absent the result equals the list
     * length, and it is -1 when reading the world fails.
     */
    static int getModuleIndex(Module m) {
		int i = 0;
		try {
			Module modules[] = getWorld().getModules();
			for (i = 0; i < modules.length; i++) {
			   if (modules[i]  == m) {
			   	  break;
			   }
			}
		} catch (Exception e) {
			i = -1;
		}
    	return i;
    }

}
