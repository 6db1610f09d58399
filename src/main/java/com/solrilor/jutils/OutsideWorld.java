package com.solrilor.jutils;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;

public class OutsideWorld
{
    /**
     * Reads an environment variable by asking the system shell for it.
     * Returns "" if it is not set.
     */
    public static String getenv(String name)
        throws IOException
    {
        String ret_value="";

        // only plain variable names are handed to the shell
        if (name==null || !name.matches("[A-Za-z_][A-Za-z0-9_]*"))
        {
            return ret_value;
        }

        String[] cmd=null;
        if (isNT)
        {
            // cmd prints "NAME=value" lines for every variable starting with the name; only the
            // first line is read and kept when its prefix matches exactly.
            cmd=new String[]{"cmd","/C","\"set "+name+"\""};
        }
        else
        {
	    // printf %s prints the value without a trailing newline or format interpretation, and exec
	    // avoids an extra shell process.
	    cmd=new String[]{"sh","-c","exec printf %s \"$"+name+"\""};
        }
        Process pr=null;
        BufferedReader br=null;
        try
        {
            pr=Runtime.getRuntime().exec(cmd);
 	    br=new BufferedReader(new InputStreamReader(pr.getInputStream()));
	    String v=br.readLine();
	    if (v==null)
	    {
	        v="";
	    }
	    
	    if (isNT)
	    {
	        int p=v.indexOf('=');
		// An empty value after '=' also gives "".
		if (p>=0 && p+1 < v.length() && name.equals(v.substring(0,p)))
		{
		    v=v.substring(p+1);
		}
		else
		{
		    v="";
		}
	    }
	    
	    try
	    {
	        pr.waitFor();
		// Clearing pr after a normal exit keeps the finally block from destroying a finished
		// process.
		pr=null;
	    }
	    catch (InterruptedException e)
	    {
	        // ignored; the process is destroyed in the finally block
	    }
	    return v;
        }
        finally
        {
            if (br!=null)
	    {
	        br.close();
	    }
	    if (pr!=null)
	    {
	        pr.destroy();
	    }
        }
    }
    
    /**
     * Is it a windows system?
     */
    public static final boolean isNT=isNT();
       
    /**
     * Should give true iff on windows.
     */
    public static boolean isNT()
    {
        // Matches any os.name containing "windows" in any case.
        return System.getProperty("os.name").toLowerCase().indexOf("windows") >= 0; // "Windows NT"
    }
    
    /**
     * System properties take priority over the environment; failures to read the environment give
     * "", never null.
     */
    public static String getVariableValue (String name)
    {
        String value=System.getProperty(name);
        if (value!=null)
        {
            return value;
        }
        
        try
        {
            value=getenv(name);
        }
        catch (IOException e)
        {
            value="";
        }
        catch (SecurityException e)
        {
            value=""; // not allowed to read the environment, fall back on ""
        }
        
        return value;

    }

    /**
     * The result, including a platform default when unset or empty, is cached for the life of the
     * class.
     */
    public static synchronized String nFastHome()
    {
        if (nFastHome_cache!=null)
        {
            return nFastHome_cache;
        }
        
        String value=getVariableValue("NFAST_HOME");
        if (value==null || value.length()==0)
        {
            if (isNT)
            {
                value="C:\\nfast";
	    }
	    else
	    {
	        value="/opt/nfast";
	    }
	}
	nFastHome_cache=value;
	return value;
    }
    private static String nFastHome_cache=null;

    public static void loadJNI(String name)
        throws UnsatisfiedLinkError
    {
        String p=System.mapLibraryName(name);
        String sep=System.getProperty("file.separator");
        String libfile32=nFastHome() + sep + "java" + sep + "lib" + sep + p;
        String libfile64=nFastHome() + sep + "java" + sep + "lib64" + sep + p;
        // The 32-bit lib directory is tried first; any failure there, not just a wrong word size,
        // falls back to lib64, whose error propagates.
        try
        {
            System.load(libfile32);
        }
        catch (Throwable t)
        {
            System.load(libfile64);
        }

    }
    
    /**
     * This class should not to be instantiated.
     */
    private OutsideWorld()
    {
    }
}
