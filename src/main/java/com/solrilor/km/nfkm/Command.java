package com.solrilor.km.nfkm;

import com.solrilor.km.marshall.NFKM_CardSetIdent;
import com.solrilor.km.marshall.NFKM_SoftCardIdent;
import com.solrilor.nfast.NFException;
import com.solrilor.nfast.marshall.M_Word;
import com.solrilor.nfast.marshall.PrintoutContext;

import java.io.BufferedReader;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

//***********************************************************
//
//          Superclass for all Command classes: not public
//    Handles the commands prompt with the nfkm command program
//
//***********************************************************

abstract class Command implements AutoCloseable {

  //******************************************************************************
  //
  //    Variables
  //
  //******************************************************************************

  /**
     * Holds the last message received from the Command program.
     */
  protected String Message;

  // Should we stop the command program after receiving a DONE message?
  protected boolean StopOnDone = true;

  // If the command requires a slot keep it here
  protected Slot slot = null;

  // the ACS or OCS hash
  protected NFKM_CardSetIdent cardsetid ;

  // Identifier of the soft card, for commands that work on a soft card
  protected NFKM_SoftCardIdent softCardIdent ;

  //This is to store all the command response of type "list" (repetead)
  protected List<List<String>> lists = new ArrayList<>();

  // Allow reuse of passphrase
  // could be NULL means all manual prompts
  protected String Passphrase ;

  //****************************** Protocol atoms

  final static String REQCARD = "REQCARD";
  final static String TYPE = "type";
  final static String ACTION = "action";
  final static String L = "l";
  final static String N = "n";
  final static String SLOT = "slot";
  final static String IC = "ic";

  final static String REQCARDSET = "REQCARDSET";
  final static String CARDSET = "CARDSET";

  final static String REQCARDNAME = "REQCARDNAME";
  final static String CARDNAME = "CARDNAME";
  final static String NAME = "name";

  final static String REQPP = "REQPP";
  final static String PASSPHRASEREPLY = "PASSPHRASE";
  final static String PASSPHRASE = "passphrase";

  final static String ERROR = "ERROR";
  final static String REASON = "reason";
  final static String CODE = "code";
  final static String MESS = "mess";

  final static String CONT = "CONT";
  final static String END = "END";
  final static String DONE = "DONE";
  final static String INIT = "INIT";

  final static String LIST = "LIST";
  final static String ENCODED = "encoded";
  final static String ENDLIST = "ENDLIST";

  final static String NUMOBJECTS = "numobjects";
  final static String DATA = "data";
  final static String CARDSETID = "ocsid";
  final static String LOGTOKENID = "logtokenid";
  final static String FIPSKEYID = "fipskeyid";
  final static String FIPSLTID = "fipsltid";
  final static String IDENT = "ident";
  final static String STRING = "string";
  final static String TOKENFILE = "tokenfile";

  // COMMANDS//
  final static String CLIENTID = "CLIENTID";
  final static String LOADFIPS = "LOADFIPS";
  final static String MAKEACL = "MAKEACL";
  final static String MAKEFIPSAUTH = "MAKEFIPSAUTH";
  final static String MAKEBLOBS = "MAKEBLOBS";
  final static String RECORDKEY = "RECORDKEY";
  final static String WORLDINFO = "WORLDINFO";
  final static String MODULEINFO = "MODULEINFO";
  final static String SLOTINFO = "SLOTINFO";
  final static String KEYLIST = "KEYLIST";
  final static String KEYINFO = "KEYINFO";
  final static String KEYSUMMARY = "KEYSUMMARY";
  final static String KEYINFOX = "KEYINFOX";
  final static String KEYAPPDESC = "KEYAPPDESC";
  final static String CARDINFO = "CARDINFO";
  final static String SOFTCARDINFO = "SOFTCARDINFO";
  final static String DELGCERT = "DELGCERT";
  final static String STARTEXISTING = "STARTEXISTING";
  final static String SAVEOBJ = "SAVEOBJ";
  final static String CHECKPP = "CHECKPPFAST";
  final static String CHECK = "CHECK";

  // GENERATE KEY Config
  final static String KEYPROP_OPTION = "option";
  final static String KEYPROP_MENU = "menu";
  final static String KEYPROP_ENTRY = "entry";
  final static String KEYPROP_FILE = "file";

  //****************************** Internal Variables

  //
  // Connector to the user application to call the callbacks
  //
  CmdCallBack gcb = null;

  //
  // Connections to the command program
  //
  protected Process p = null;
  protected BufferedReader inStream = null;
  protected DataOutputStream outStream = null;
  protected StderrListener listener = null;


  //******************************************************************************
  //
  //    Constructors
  //
  //******************************************************************************

  /**
     * Used by constructors of subclasses to initialize the variables/objects of the superclass.
     */
  public Command() {
    this(null, null, null, null);
  }

  /**
     * Used by constructors of subclasses to initialize the variables/objects of the superclass.
     * @param  gcb   {@link com.solrilor.km.nfkm.CmdCallBack CmdCallBack} object to be used on the operation.
     */
  public Command(CmdCallBack gcb) {
    this(gcb, null, null, null);
  }

  /**
     * Used by constructors of subclasses to initialize the variables/objects of the superclass.
     * @param  gcb   {@link com.solrilor.km.nfkm.CmdCallBack CmdCallBack} object to be used on the operation.
     * @param  slot  {@link com.solrilor.km.nfkm.Slot Slot} associated with this Command.
     */
  public Command(CmdCallBack gcb, Slot slot) {
    this(gcb, slot, null, null);
  }

  /**
     * Used by constructors of subclasses to initialize the variables/objects of the superclass.
     * @param  gcb   {@link com.solrilor.km.nfkm.CmdCallBack CmdCallBack} object to be used on the operation.
     * @param  slot  {@link com.solrilor.km.nfkm.Slot Slot} associated with this Command.
     * @param  cardsetid {@link com.solrilor.km.marshall.NFKM_CardSetIdent NFKM_CardSetIdent} object to be used on the operation.
     * @param  softCardIdent {@link com.solrilor.km.marshall.NFKM_SoftCardIdent NFKM_SoftCardIdent} object to be used on the operation.
     */
  public Command(CmdCallBack gcb, Slot slot, NFKM_CardSetIdent cardsetid, NFKM_SoftCardIdent softCardIdent){
    //
    // use the default class listener
    //
    this.gcb = (gcb == null) ?  new DefaultCallBack() : gcb;
    int df= SecurityWorld.getDebug().debugFunc(this, "Command",gcb,slot,cardsetid);

    this.slot = slot;
    this.cardsetid = cardsetid;
    this.softCardIdent=softCardIdent;
    SecurityWorld.getDebug().debugFuncEnd(df, null);
  }

  /**
     * Used by constructors of subclasses to initialize the variables/objects of the superclass.
     * @param  gcb   {@link com.solrilor.km.nfkm.CmdCallBack CmdCallBack} object to be used on the operation.
     * @param  slot  {@link com.solrilor.km.nfkm.Slot Slot} associated with this Command.
     * @param  cardsetid {@link com.solrilor.km.marshall.NFKM_CardSetIdent NFKM_CardSetIdent} object to be used on the operation.
     */
  public Command(CmdCallBack gcb, Slot slot, NFKM_CardSetIdent cardsetid) {
    this(gcb, slot, cardsetid, null);
  }

  public Command(CmdCallBack gcb, NFKM_SoftCardIdent softCardIdent) {
    this(gcb, null, null, softCardIdent);
  }


  /**
     * Prints a textual description of the <code>Command</code>.
     * The result may be long.  It includes all information about the
     * <code>Command</code>.
     *
     * @param pctx Context where the description is printed.
     */
  void printout(PrintoutContext pctx) {
    pctx.pushIndent(".Message");
    if (Message == null) {
      pctx.println("= null");
    } else {
      pctx.println("= " + Message);
    }
    pctx.popIndent();

    pctx.pushIndent(".StopOnDone");
    pctx.println("= " + (StopOnDone ? "true" : "false"));
    pctx.popIndent();

    pctx.pushIndent(".slot");
    if (slot == null) {
      pctx.println("= null");
    } else {
      slot.printout(pctx);
    }
    pctx.popIndent();

    pctx.pushIndent(".softCardIdent");
    if (softCardIdent == null) {
      pctx.println("= null");
    } else {
      softCardIdent.printout(pctx);
    }
    pctx.popIndent();

    pctx.pushIndent(".cardsetid");
    if (cardsetid == null) {
      pctx.println("= null");
    } else {
      cardsetid.printout(pctx);
    }
    pctx.popIndent();

    pctx.pushIndent(".gcb");
    if (gcb == null) {
      pctx.println("= null");
    } else {
      pctx.println("= " + Integer.toHexString(gcb.hashCode()));
    }
    pctx.popIndent();

    pctx.pushIndent(".p");
    if (p == null) {
      pctx.println("= null");
    } else {
      pctx.println("= " + Integer.toHexString(p.hashCode()));
    }
    pctx.popIndent();

    pctx.pushIndent(".inStream");
    if (inStream == null) {
      pctx.println("= null");
    } else {
      pctx.println("= " + Integer.toHexString(inStream.hashCode()));
    }
    pctx.popIndent();

    pctx.pushIndent(".outStream");
    if (outStream == null) {
      pctx.println("= null");
    } else {
      pctx.println("= " + Integer.toHexString(outStream.hashCode()));
    }
    pctx.popIndent();

    pctx.pushIndent(".listener");
    if (listener == null) {
      pctx.println("= null");
    } else {
      listener.printout(pctx);
    }
    pctx.popIndent();
  }

  //******************************************************************************
  //
  //    Public Interface Functions
  //
  //******************************************************************************

  /**
     * Starts the command program and executes the involved command preloading the objects in the KM if requested.
     * @param cmd Command to be executed.
     * @param preload If true, the command program is started with the preloaded objects.
     * @throws NFException
     */
  public synchronized void _go(String cmd,boolean preload) throws NFException {
    int df= SecurityWorld.getDebug().debugFunc(this, "_go",cmd,preload);

    try{
      if (!isRunning()) {
        try {
          // The command line is split on whitespace and run through nfkmcmdadp under the nFast
          // home, so no single argument may contain spaces.
          String cmdadp = nfkmUtils.nFastHome() + "/tcl/bin/nfkmcmdadp";
          String[] argList = cmd.split("\\s+");
          String fullcmd[] = new String[argList.length+1];
          fullcmd[0] = cmdadp;
          for(int i=1; i<=argList.length ;i++)
            fullcmd[i] = argList[i-1];
          if(preload)
            p=nfkmUtils.execWithPreloadedObjects(fullcmd);
          else
            p = nfkmUtils.exec(fullcmd);
          inStream = new BufferedReader (new InputStreamReader(p.getInputStream()));
          outStream = new DataOutputStream(p.getOutputStream());
          listener=new StderrListener(new BufferedReader(new InputStreamReader(p.getErrorStream())),this);
          // Daemon so that a child that never closes stderr cannot keep the JVM alive.
          listener.setDaemon(true);
          listener.start();
        }catch (java.io.IOException e) {
          stop(e.getMessage() + ": Whilst executing the command: " + cmd);
        }
        // Consumes the greeting up to INIT or DONE; a call while the program is already running
        // does nothing and ignores cmd.
        waitReply();
      }
      SecurityWorld.getDebug().debugFuncEnd(df , this);
    }catch(NFException e){
      SecurityWorld.getDebug().debugFuncException(df,e);
      throw e;
    }
  }

  /**
     * Starts the command program and executes the involved command.
     * @param  cmd of the involved operation to be execute.
     * @throws NFException
     */
  public synchronized void _go (String cmd) throws NFException {
    _go(cmd,false);
  }

  /**
     * Sends a command to the running command program and handles its replies.
     * @param cmd Command to be executed.
     * @throws NFException
     */
  public synchronized void sendCommand(String cmd) throws NFException {
    int df= SecurityWorld.getDebug().debugFunc(this, "sendCommand",cmd);

    try{
      send(cmd);
      waitReply();
      SecurityWorld.getDebug().debugFuncEnd(df , this);
    }catch(NFException e){
      SecurityWorld.getDebug().debugFuncException(df,e);
      throw e;
    }
  }

  /**
     * This is used when the we dont want to go further on the command because of some error.
     * @param reason reason for stopping; if not empty an exception is thrown
     * @throws NFException
     */
  public void stop (String reason) throws NFException {

    int df= SecurityWorld.getDebug().debugFunc(this, "stop",reason);
    try{
      String stderr= "";
      String exmess = "";
      boolean reportreason = true;
      if (isRunning()) {
        // A null outStream means a read or write on the pipe already failed (readLine and send
        // clear it), so waiting for a normal exit could hang; the process is killed instead.
        if (outStream == null) {
          //
          // The communication with the command program failed
          // We should just kill it now
          //
          destroy();
          reportreason = false;
        } else {
          try {
            // Closing stdin is what tells the command program to finish, so the streams must be
            // closed before waitFor, or waitFor can block forever.
            exmess = exmess + closeStreams();
            p.waitFor();
          }
          catch (InterruptedException e)	{
            exmess = exmess + "waitFor Exception: " + e.getMessage() + "\n";
            destroy();
            Thread.currentThread().interrupt();
          }
        }
        try {
          // Read stderr only after the process has ended, so the listener has had the chance to
          // collect everything written before exit.
          stderr = listener.getErrmess();
        } catch (InterruptedException e) {
          exmess = exmess + "waitFor Exception: " + e.getMessage() + "\n";
          Thread.currentThread().interrupt();
        } catch (IOException e) {
          exmess = exmess + "IOException: " + e.getMessage() + "\n";
        }

        // Clearing p makes isRunning false, so a second stop or close only rechecks the message
        // and does not wait on or kill the process again.
        setStopped();
      }

      // Any non-empty reason, stderr text or shutdown error ends in an exception, so stop("") only
      // returns normally when the program exited with nothing to report.
      if (reason.length()>0 || stderr.length()>0 || exmess.length()>0) {
        // If the pipe had already failed, the reason only repeats the broken-pipe text, so stderr
        // is preferred as the message; otherwise the caller's reason comes first and stderr is the
        // fallback.
        String mess = reportreason ? reason : stderr;
        if (mess.length() == 0)	mess = reportreason ? stderr : reason;
        if (mess.length() == 0)	mess = exmess;
        nfkmCommunicationException e = new nfkmCommunicationException(mess);
        e.setAllErrors("reason: " + reason + "\nstderr: " + stderr + "\n" + exmess);
        throw e;
      } else {
        // A clean stop of these commands drops the cardset identifier registered with the security
        // world during REQCARD, so a later command cannot see a stale entry. This relies on slot
        // being set whenever cardsetid is.
        if (((this instanceof CreateOCS) ||
             (this instanceof InitSW) ||
             (this instanceof ReplaceACS)) && (cardsetid != null)) {
          slot.getModule().getSecurityWorld().removeOCSID(cardsetid);
          cardsetid = null;
        }
      }
      SecurityWorld.getDebug().debugFuncEnd(df , this);
    }catch(NFException e){
      SecurityWorld.getDebug().debugFuncException(df,e);
      throw e;
    }
  }


  //******************************************************************************
  //
  //    IsRunning: returns true if the CmdAdp is running
  //
  //******************************************************************************

  /**
     * Checks if the command program is running.
     * @return 'true' if the command program is running, 'false' if not.
     */
  public synchronized boolean isRunning() {
    return (p != null);
  }

  //******************************************************************************
  //
  //    WaitReply: get the next message from cmdadp
  //
  //******************************************************************************


  /**
     * Reads and handles the messages from the command program until a DONE or INIT message is received.
     * Requests from the command program are answered through the callbacks.
     *
     */

  protected void waitReply() throws NFException {
    int df= SecurityWorld.getDebug().debugFunc(this, "waitReply");

    try{
      boolean rocsend = false;  // For getting cardset
      lists.clear();
      // Loop until communication with the CmdAdb is exhausted
      do {
        String reply = "";
        try {
          //
          // Get the next message from the command program
          //
          Message = readLine();

          // An empty line from the command program makes charAt(0) throw
          // StringIndexOutOfBoundsException, which is not an NFException, so it escapes the catch
          // below without calling stop and leaves the process running.
          if (Message.charAt(0) == '?') {
            //ignorable message so ignore it
            SecurityWorld.getDebug().reportDebugMessage(2,"Ignorable message: " + Message);
            continue;
          }
          //
          int index = Message.indexOf(' ');
          String mtype;
          if (index < 0) // no white space assume the whole string is a keyword
            mtype = Message.substring( 0 );
          else
            mtype = Message.substring(0, index);
          if (mtype.equalsIgnoreCase(DONE)) {
            SecurityWorld.getDebug().reportDebugMessage(2,"Done message: " + Message);
            if (StopOnDone) {
              stop("");
            }
            break;
          } else if (mtype.equalsIgnoreCase(INIT)) {
            SecurityWorld.getDebug().reportDebugMessage(2,"Init message: " + Message);
            break;
          } else if (mtype.equalsIgnoreCase(ERROR)){
            //
            // Must be an error
            //
            SecurityWorld.getDebug().reportDebugMessage(2 ,"Error message: " + Message);

            // When the callback returns true the error ends the exchange with an exception;
            // otherwise CONT is sent and the loop keeps reading.
            if (gcb.errorCallBack(_getString(REASON, true), _getString(CODE, true), getString(MESS)))
              throwException(_getString(REASON, true), getString(MESS));

            reply = CONT;

          } else if (mtype.equalsIgnoreCase(REQCARD)) {

            SecurityWorld.getDebug().reportDebugMessage(2,"Reqcard message: " + Message);

            if (rocsend)
              reply = END;
            else {

              String OCSidString;

              //
              // Do this first as later ocsid is passed as null
              //

              M_Word partialTag = null;
              // Only the first card request (l=0) carries the cardset id; later requests are
              // answered with the id stored here, which REQCARDSET also sends.
              if (getInt(L) == 0) {
                OCSidString = _getString(CARDSETID, true);
                if (!OCSidString.equals("")) {
                  cardsetid = new NFKM_CardSetIdent();
                  cardsetid.value = hex2Bin(OCSidString);
                  partialTag = slot.getModule().getSecurityWorld().addOCSID(cardsetid);
                }
                if (gcb instanceof CmdCallBack3)
                  ((CmdCallBack3) gcb).startCallBack(null, partialTag);
              }
              Slot s;
              if (gcb instanceof CmdCallBack2) {
                // n is optional in the message; when it is absent or empty it is passed as 0
                // instead of failing the parse.
                int n = ((_getString(N, true)).length() > 0) ? getInt(N) : 0;
                s = ((CmdCallBack2) gcb).reqCardCallBack(getString(TYPE),
                                                         getString(ACTION), getInt(L), n,
                                                         slot);
              }
              else {
                s = gcb.reqCardCallBack(getString(TYPE), getString(ACTION),
                                        getInt(L), slot);
              }
              if (s == null) throw new
                  nfkmNoSlotException("No slot supplied by ReqCardCallBack: " +
                                      Message);
              reply = "DONE " + SLOT + "=" + s.getID().value + " " + IC + "=" + s.getIC().value;
            }
          } else if (mtype.equalsIgnoreCase(REQCARDSET)) {

            SecurityWorld.getDebug().reportDebugMessage(2,"Reqcardset message: " + Message);

            // The cardset is sent once; any further card or cardset request in the same exchange
            // is answered END.
            if (rocsend)
              reply = END;
            else {
              // Assumes cardsetid was set by an earlier REQCARD with l=0 or by the constructor;
              // otherwise this throws NullPointerException.
              reply = CARDSET + " " + CARDSETID + "=" + bin2Hex(cardsetid.value);
              rocsend = true;
            }
          } else if (mtype.equalsIgnoreCase(REQCARDNAME)) {

            SecurityWorld.getDebug().reportDebugMessage(2,"Reqcardname message: " + Message);

            String name = null;
            if (gcb instanceof CmdCallBack2)
              name = ((CmdCallBack2) gcb).reqCardNameCallBack();
            reply = CARDNAME + " " + NAME + "=" + ( (name == null) ? "" : URLEncoder.encode(name));
          } else if (mtype.equalsIgnoreCase(REQPP)){

            SecurityWorld.getDebug().reportDebugMessage(2,"Reqpp message: " + Message);

            String pp;
            // A stored Passphrase answers every prompt without asking; when it is null, each
            // prompt goes to the callback.
            pp = (Passphrase != null) ? Passphrase : gcb.reqPPCallBack(getString(ACTION));
            // URL-encoding keeps spaces inside the passphrase from splitting the key=value fields;
            // a null answer is sent as an empty value.
            reply = PASSPHRASEREPLY + " " + PASSPHRASE + "=" + ( (pp == null) ? "" : URLEncoder.encode(pp));

          } else if (mtype.equalsIgnoreCase(LIST)) {

            SecurityWorld.getDebug().reportDebugMessage(2,"LIST message");

            readList();

          } else {
            //
            // Dont know what reply is so should assume its crap
            //
            SecurityWorld.getDebug().reportDebugMessage(2,"Bad message: " + Message);
            throw new nfkmCommunicationException("Bad message from nfkm command program " + Message);
          }
          // Ignorable lines and LIST blocks leave reply empty, and send skips empty strings, so
          // nothing is written for them.
          send(reply);
        } catch (NFException e) {
          // A communication failure is turned into stop(reason), which always throws because the
          // reason is non-empty; other NFExceptions, including those raised by a callback, first
          // shut the program down quietly and are then rethrown unchanged.
          if (e instanceof nfkmCommunicationException)
            stop(e.getMessage());
          else{
            stop("");
            throw e;
          }
        }
      } while (true); // Exit on a "throw", a DONE or an INIT
      SecurityWorld.getDebug().debugFuncEnd(df , this);
    }catch(NFException e){
      SecurityWorld.getDebug().debugFuncException(df,e);
      throw e;
    }
  }

  protected String readLine() throws nfkmCommunicationException {

    String ret;
    //
    // Read a message line from the outstream
    //
    try {
      ret = inStream.readLine();
    }catch (java.io.IOException e) {
       // Clearing outStream marks the pipe as broken, so a later stop kills the process instead of
       // waiting for a normal exit.
       outStream = null;
       throw new nfkmCommunicationException(e.getMessage() + ": Whilst reading the reply from the nfkm command program.");
    }
    // End of stream means the program exited without sending DONE or INIT.
    if (ret == null) {
       outStream = null;
       throw new nfkmCommunicationException("The nfkm command program has terminated unexpectedly.");
    }
    SecurityWorld.getDebug().reportDebugMessage(2,"readLine read: " + ret);
    return ret;
  }

  private void readList() throws NFException {
    List<String> list = new ArrayList<>();
    boolean encoded = getBoolean( ENCODED );
    while (true) {
      String item = readLine();
      // Items are read raw until an ENDLIST line and are URL-decoded only when the LIST header has
      // encoded=1.
      if (item.equalsIgnoreCase(ENDLIST)) break;
      list.add( encoded ? URLDecode(item) : item );
    }
    lists.add(list);
  }

  String [] getList() {
    // Only the first list of the last exchange is returned; null means the exchange sent no LIST
    // at all.
    if (lists.isEmpty()) return null;
    List<String> list = lists.get(0);
    String[] ret = new String[list.size()];
    list.toArray(ret);
    return ret;
  }

  List<String> [] getLists() {
    List<String> [] ret = new ArrayList[lists.size()];
    ret = lists.toArray(ret);
    return ret;
  }

  //******************************************************************************
  //
  //    Throw Exception: raise the correct exception based on what the reason is
  //
  //******************************************************************************

  //
  // This is a generic method that can be used by implementors of Command
  //
  protected void throwException(String reason, String message) throws NFException {
    if (reason.equals("card"))
      throw new nfkmCardAccessException(message);
    else {
     throw new nfkmCommunicationException("Error from nfkmcmdadp: " + message);
    }
  }


  //******************************************************************************
  //
  //   send:  Sends a reply to the CmdAdp
  //
  //******************************************************************************

  /**
     *  Sends any reply to the Command.
     * @param cmd Command to be executed.
     * @throws NFException
     */
  protected void send (String cmd) throws NFException {

    // Passphrase replies are masked in debug output and error messages
    String shown = (cmd != null && cmd.startsWith(PASSPHRASEREPLY + " "))
        ? PASSPHRASEREPLY + " " + PASSPHRASE + "=*****" : cmd;
    int df= SecurityWorld.getDebug().debugFunc(this, "send",shown);

    try{

      if (!isRunning())
        throw new RuntimeException("ASSERT: In SendCommand before having called _go");

      try {
        //
        // Send the line to the nfkm command program
        //
        if (cmd.length() > 0) {
          SecurityWorld.getDebug().reportDebugMessage(2,"Sending the command: " + shown);
          // writeBytes keeps only the low byte of each char, so commands must be ASCII or already
          // URL-encoded.
          outStream.writeBytes(cmd + "\n");
          outStream.flush();
        }
      } catch (java.io.IOException e) {
        // Null before stop so stop treats the pipe as broken and kills the process instead of
        // waiting on it.
        outStream = null;
        stop(e.getMessage() + ": Whilst sending the command " + shown);
      }
      SecurityWorld.getDebug().debugFuncEnd(df , this);
    }catch(NFException e){
      SecurityWorld.getDebug().debugFuncException(df,e);
      throw e;
    }
  }

  //******************************************************************************
  //   Helper functions to do with cardset get/put
  //******************************************************************************

  static String bin2Hex(byte[] bytes) {
    StringBuffer out = new StringBuffer(bytes.length * 2);
    for (int n = 0; n < bytes.length; n++) {
      // Split the byte into its high and low hex digits
      out.append(Character.forDigit( (bytes[n] >> 4) & 0x0f, 16));
      out.append(Character.forDigit(bytes[n] & 0x0f, 16));
    }
    return out.toString();
  }

  static byte[] hex2Bin(String hex) {
    int len = hex.length();
    // An odd-length string drops its last digit; non-hex text throws NumberFormatException, which
    // getLong and getInt do not catch here.
    byte[] result = new byte[len / 2];
    for (int n = 0; n < len / 2; n++)
      result[n] = (byte) Integer.parseInt(hex.substring(2 * n, 2 * n + 2), 16);
    return result;
  }

  //******************************************************************************
  //    Handle URL Decoding
  //******************************************************************************

   String URLDecode(String s) throws NFException {
    int df= SecurityWorld.getDebug().debugFunc(this, "URLDecode",s);

    try{
      StringBuffer sb = new StringBuffer();
      char c;
      for (int i = 0; i < s.length(); i++) {
        switch (c = s.charAt(i)) {
            case '+':
	      sb.append(' ');
	      break;
          case '%':
	    try {
	      // Each %XX is read as one char (Latin-1), not as UTF-8, so multibyte sequences come out
	      // as separate chars. A trailing '%' with fewer than two digits throws
	      // StringIndexOutOfBoundsException, not this NFException.
	      sb.append((char)Integer.parseInt(s.substring(i + 1, i + 3), 16));
	      i += 2;
	    } catch (NumberFormatException e) {
	      throw new nfkmCommunicationException("Bad message from nfkm command program " + Message);
	    }
	    break;
          default:
	    sb.append(c);
	    break;
        }
      }
      String ret = sb.toString();
      SecurityWorld.getDebug().debugFuncEnd(df , null, ret);
      return ret;
    }catch(NFException e){
      SecurityWorld.getDebug().debugFuncException(df , e);
      throw e;
    }
  }

  /**
     * Gets a string of the parameter describe for the argument.
     * @param arg given argument to search in the message.
     * @return String of the parameter described for the argument.
     * @throws NFException
     */
  String getString(String arg) throws NFException {
    return _getString(arg,false);
  }

  /**
 * getString
 *
 * @param arg String
 * @param optional if true, a missing argument gives an empty string instead of an exception
 * @return String
 * @throws NFException
 */
  String _getString(String arg,boolean optional) throws NFException {
    int df= SecurityWorld.getDebug().debugFunc(this, "_getString",arg,optional);
    try{
    //
    // Scans well formatted strings for arguments
    //
        arg = " " + arg + "=";
        int start = Message.indexOf(arg);
        String ret="";
        if (start < 0) {
          if (!optional) throw new nfkmCommunicationException("Bad message from nfkm command program " + Message);
        }else {
          start += arg.length();
          int end = Message.indexOf(' ', start);
          ret = URLDecode( end < 0 ? Message.substring(start) : Message.substring(start, end));
        }
        SecurityWorld.getDebug().debugFuncEnd(df , null, ret);
        return ret;
      }catch(NFException e){
        SecurityWorld.getDebug().debugFuncException(df , e);
        throw e;
      }
  }

  /**
     * Gets the long value for a certain parameter.
     * @param arg parameter to search in the message.
     * @return long value for the given parameter.
     * @throws NFException
     */
  long getLong(String arg) throws NFException {
    try {
      Long l = Long.valueOf(getString(arg));
      return l.longValue();
    } catch (NumberFormatException e) {
      throw new nfkmCommunicationException("Bad message from nfkm command program " + Message);
    }
  }

  /**
     * Gets the int value for a certain parameters.
     * @param arg parameter to search in the message.
     * @return int value for the given parameter.
     * @throws NFException
     */
  int getInt(String arg) throws NFException {
    try {
      Integer i = Integer.valueOf(getString(arg));
      return i.intValue();
    } catch (NumberFormatException e) {
      throw new nfkmCommunicationException("Bad message from nfkm command program " + Message);
    }
  }

  /**
     * Gets boolean value for a certain parameters.
     * @param arg parameter to search in the message.
     * @return boolean value for the given parameter.
     * @throws NFException
     */
  boolean getBoolean(String arg) throws NFException {
    return (getInt(arg) != 0);
  }

  /**
     * Gets byte array in binary representation for the give parameter.
     * @param arg parameter to search in the message.
     * @return byte array in binary representation for the given parameter.
     * @throws NFException
     */
  byte[] getBinary(String arg) throws NFException {
     String hex = getString(arg);
     return hex2Bin(hex);
  }

  /**
     * All key generation properties have the following form:
     *    option arguments
     *    menu    arguments
     *    entry   arguments
     *    file    arguments
     *    option  arguments
     *  etc.
     *    This function makes sure we handle them all in the same way
     * @param mess: key generation properties to analyze
     * @param ret[0]: as output this parameter stores the option key generation property
     * @param ret[1]: as output this parameter stores the arguments related to the key generation property
     * @return indent point in the mess where the key generation property starts
     */
   int parseKeyGenProps(String mess,String ret[]) {
     if (ret.length != 2)
       throw new RuntimeException("ASSERT: bad length string array in parseKeyGenProps");
     // For example "  menu Pick one" gives ret[0]="menu", ret[1]="Pick one" and returns 2, the
     // number of leading whitespace characters.
     char chars[] = mess.toCharArray();
     int i = 0;
     while ((i < chars.length) && Character.isWhitespace(chars[i]) )
       i++;
     int indent = i;
     while ((i < chars.length) && !Character.isWhitespace(chars[i]) )
       i++;
     ret[0] = new String(chars, indent, i - indent);

     while ((i < chars.length) && Character.isWhitespace(chars[i]) )
       i++;

     // Trailing whitespace is kept in the arguments; only the whitespace between keyword and
     // arguments is skipped.
     ret[1] = new String(chars, i, chars.length - i);
     return indent;
   }

  /*
   * Closes the Streams of the command
   *
   * @return  the error messages from closing the I/O streams,
   *          or an empty string if all were closed successfully.
   */
  private String closeStreams(){
    int df = SecurityWorld.getDebug().debugFunc(this, "closeStreams");

    String message= "";

    if (outStream != null)
      try {
        outStream.close();
      }
      catch (java.io.IOException e)	{
        // If stdin cannot be closed, the program may never see end of input, so it is killed to
        // keep waitFor from blocking.
        message=message+e.getMessage() +": Whilst closing outStream.\n";
        destroy();
      }
    if (inStream != null)
      try {
        inStream.close();
      }
      catch (java.io.IOException e)	{
        message=message+e.getMessage() +": Whilst closing inStream.\n";
      }
      SecurityWorld.getDebug().debugFuncEnd(df,  this,message);
      return message;
  }   /* closeStreams */

   /* Kills the command program process
   */
  private void destroy(){
    int df = SecurityWorld.getDebug().debugFunc(this, "destroy");
    p.destroy();
    SecurityWorld.getDebug().debugFuncEnd(df, null);
  }

  @Override
  @Deprecated
  protected void finalize() throws Throwable {
    int df = SecurityWorld.getDebug().debugFunc(this, "finalize");
    try {
      // Stops a process left running when the command was not closed.
      close();
    } finally {
      super.finalize();
    }
    SecurityWorld.getDebug().debugFuncEnd( df, null);
  }

  @Override
  public void close() throws NFException {
    int df = SecurityWorld.getDebug().debugFunc(this, "close");
    try{
    stop("");
    }catch(NFException problem){
      SecurityWorld.getDebug().debugFuncException(df,problem);
      throw problem;
    }

    SecurityWorld.getDebug().debugFuncEnd( df, null);
  }

  private void setStopped() {
    int df = SecurityWorld.getDebug().debugFunc(this, "setStopped");
    outStream = null;
    inStream = null;
    if (listener != null) {
      listener.parent = null;
      listener = null;
    }
    p = null;
    SecurityWorld.getDebug().debugFuncEnd(df, null);
  }

  class StderrListener extends Thread {

    private BufferedReader errStream = null;
    private String errmess = "";
    Command parent;

    StderrListener(BufferedReader errStream,Command parent) {
      this.errStream = errStream;
      this.parent = parent;
      int df = SecurityWorld.getDebug().debugFunc(this, "StderrListener");
      SecurityWorld.getDebug().debugFuncEnd(df, null);
    }

    /**
       * Prints all the attributes of the listener.
       * @param pctx Context where we want to print de data.
      */
    void printout(PrintoutContext pctx){

       pctx.pushIndent(".errStream");
       if(errStream == null){
         pctx.println("= null");
       }else{
         pctx.println("= " + Integer.toHexString( errStream.hashCode() ));
       }
       pctx.popIndent();

      pctx.pushIndent(".errmess");
      if(errmess == null){
        pctx.println("= null");
      }else{
        pctx.println("= " + errmess);
      }
      pctx.popIndent();

      pctx.pushIndent(".parent");
      if(parent == null){
        pctx.println("= null");
      }else{
        pctx.println("= " + Integer.toHexString( parent.hashCode() ));
      }
      pctx.popIndent();

    }   /* printout */

    @Override
    public void run() {
      int df = SecurityWorld.getDebug().debugFunc(this, "run");
      String line;
      try {
        while ( (line = errStream.readLine()) != null)
          errmess+=line+"\n";
      }
      catch (java.io.IOException e) {
        // stop collecting stderr output when the stream fails
      }
      SecurityWorld.getDebug().debugFuncEnd(df, this);
    }

    public String getErrmess() throws InterruptedException, IOException {
      int df = SecurityWorld.getDebug().debugFunc(this, "getErrmess");
      try{
        // Waits at most one second for the reader to reach end of stream, so a child that keeps
        // stderr open cannot hang stop.
        join(1000);
        close();
        int len = errmess.length();
        // Removes the newline added after the last line, e.g. "a\nb\n" becomes "a\nb".
        String ret = len == 0 ? "" : errmess.substring(0, len - 1);
        SecurityWorld.getDebug().debugFuncEnd( df , this, ret);
        return ret;
      }catch(InterruptedException e){
        SecurityWorld.getDebug().debugFuncException(df,e);
        throw e;
      }catch(IOException e){
        SecurityWorld.getDebug().debugFuncException(df,e);
        throw e;
      }
    }

    @Override
    @Deprecated
    protected void finalize() throws Throwable {
      try {
        int df = SecurityWorld.getDebug().debugFunc(this, "finalize");
        // A listener being finalized while still linked means its command was never stopped;
        // setStopped clears parent so this runs only then.
        if(parent != null)
          parent.stop("");

        SecurityWorld.getDebug().debugFuncEnd( df, null);
      } finally {
        super.finalize();
      }
    }

    public void close() throws IOException {
      int df = SecurityWorld.getDebug().debugFunc(this, "close");
      try{
        if (errStream != null) {
          // Closes the process's own stream, not the reader: while a child keeps stderr open, run's
          // readLine blocks holding the reader's lock, and the reader's close would wait for it.
          // errStream stays set, so a line that arrives later ends run with an IOException rather
          // than a NullPointerException.
          parent.p.getErrorStream().close();
        }
        SecurityWorld.getDebug().debugFuncEnd( df , this);
      }catch(IOException e){
        SecurityWorld.getDebug().debugFuncException(df,e);
        throw e;
      }
    }
  }
}
