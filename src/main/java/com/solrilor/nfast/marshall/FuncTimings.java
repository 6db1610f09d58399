package com.solrilor.nfast.marshall;

import java.util.ArrayDeque;
import java.util.Collections;
import java.util.Deque;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

/**
 * This class is intended to be used as a static object. It provides various methods to
 * start measuring the time a function takes to complete, and to end measuring that
 * time.
 * To start instance a Timing object with the current clock time of the system.
 * To end a timing determine the time it took to run in total (as far as the system is concerned)
 * and added to the total the function has spent being run. Also measure the time the function
 * took to run before sitting around waiting for child functions (running in the same thread) to
 * complete.
 * <p/>
 * Finally this class keeps a list of child functions and parent functions. A child function is
 * a function called while this function is running. A parent function is a function that was
 * running when this function was called.
 */
class FuncTimings {
  /**
   * Hash table of names to FuncTimings instances. Used to remember which code callsites we
   * have seen so that later calls reuse the same instance.
   */
  static Map<String, FuncTimings> fts = new HashMap<String, FuncTimings>();

  /**
   * map from thread objects to Timing LIFOs. Not currently cleared.
   */
  static Map<Thread, Deque<Timing>> lifos = new HashMap<Thread, Deque<Timing>>();

  /**
   * Name Application functions.
   */
  static final String appFunc = "Application";

  /**
   * Next ID to hand out; also used to order printout by timing, as primary key.
   */
  static long nextID = 0;

  /**
   * Name of function for printout
   */
  String name;

  /**
   * ID for function, for ordering printout for timing ties.
   */
  long id;

  /**
   * number of recorded invocations of the function
   */
  long n;

  /**
   * Minimum recorded (total) time in function. 0 indicates none recorded.
   */
  long min;

  /**
   * Maximum recorded (total) time in function
   */
  long max;

  /**
   * Total (total) time in function
   */
  long total;

  /**
   * Minimum recorded (user process) time in function. 0 indicates none recorded.
   */
  long umin;

  /**
   * Maximum recorded (user process) time in function
   */
  long umax;
  /**
   * Total (user process) time in function
   */
  long utotal;

  /**
   * Functions called by this function.
   */
  Set<String> cFuncs;

  /**
   * Functions that called this function.
   */
  Set<String> pFuncs;

  /**
   * The constructor registers itself in fts, so getInstance never creates two instances for one
   * name.
   */
  private FuncTimings(String funcname) {
    this.name = funcname;
    fts.put(this.name, this);
    pFuncs = new HashSet<String>();
    cFuncs = new HashSet<String>();
    this.id = nextID++;
  }

  /**
   * fts is a plain HashMap, so lookup and creation are done under the class lock.
   */
  private static synchronized FuncTimings getInstance(String qualified) {
    FuncTimings ft = fts.get(qualified);
    return ft != null ? ft : new FuncTimings(qualified);
  }

  /**
   * Called to register the start of a function invocation. Add a unique id for the wrapping
   * exit call/
   */
  static void start(Object o, String funcname, int id, int debuglevel) {
    if ((debuglevel & Debug.FUNC_TIMINGS) != Debug.FUNC_TIMINGS) return;

    // Find out the lifo for this thread.
    Deque<Timing> lifo = getLIFO();

    FuncTimings us = FuncTimings.getInstance(QualifiedName(o, funcname));

    // If lifo is empty add an applicaton timing
    if (lifo.isEmpty()) {
      lifo.push(FuncTimings.getInstance(appFunc).start(0, null));
    }

    // Note the one we are calling on the top old parent.
    Timing old = lifo.peek();
    old.calling(us.name);

    // calling() on the parent is done first, so the time until the child returns counts as child
    // time for the parent.
    Timing nt = us.start(id, old);
    lifo.push(nt);
  }

  /**
   * Called when a function exits. First find the corresponding timing
   * by seeing if there is an id match. If not, keep going down until we do find one.
   * Any timings that are unmatched can be ended.
   */
  static void end(int id, int debuglevel) {
    if ((debuglevel & Debug.FUNC_TIMINGS) != Debug.FUNC_TIMINGS) return;

    Deque<Timing> lifo = getLIFO();

    // pop off the topmost
    while (!lifo.isEmpty()) {
      Timing t = lifo.pop();

      // Report the timing
      t.end();

      // Notify new top of lifo that the tos has returned.
      if (!lifo.isEmpty()) {
        lifo.peek().returned();
      }

      // We're done if the id matches.
      if (t.id == id)
        break;
    }
  }

  /**
   * End all the function timings.
   */
  static void endAll(int debuglevel) {
    if ((debuglevel & Debug.FUNC_TIMINGS) != Debug.FUNC_TIMINGS) return;

    Enumeration<Deque<Timing>> e;

    for (e = Collections.enumeration(lifos.values());
         e.hasMoreElements(); ) {
      Deque<Timing> lifo = e.nextElement();

      // pop off the topmost
      boolean top = true;
      while (!lifo.isEmpty()) {
        Timing t = lifo.pop();
        // The popped top was never in a child; the one below it, its parent, gets returned().
        if (top) {
          if (!lifo.isEmpty()) {
            lifo.peek().returned();
          }
          top = false;
        }
        t.end();
      }
    }
  }

  /**
   * Print out the function timings.
   */
  static void printOut(Debug dbg) {
    if ((dbg.getDebugLevel() & Debug.FUNC_TIMINGS) != Debug.FUNC_TIMINGS) return;

    PrintoutContext pc = dbg.getDebugPrintoutContext();

    pc.println("Printing Function Timings");
    pc.println("=========================");
    pc.println("");

    // First generate a list of distinct (Total, ID) pairs that specify the order
    // in which we should print the list out. Sort first on total first to get bigger
    // times printed first, then the most recently seen should appear first.
    // negative to get the bigger numbers printed first
    Map<Long, FuncTimings> map = new TreeMap<Long, FuncTimings>();
    Enumeration<FuncTimings> e;
    for (e = Collections.enumeration(fts.values());
         e.hasMoreElements();
    ) {
      FuncTimings ft = e.nextElement();
      ft.printOut(pc, false, map);
    }

    // Can now print out in order from map
    pc.println("");
    Iterator<FuncTimings> i = map.values().iterator();
    while (i.hasNext()) {
      FuncTimings ft = i.next();
      ft.printOut(pc, true, null);
    }
  }

  private static String QualifiedName(Object o, String funcname) {
    // Static callers pass the Class itself, so the name is the class, not java.lang.Class.
    Class<?> c = o instanceof Class ? (Class<?>) o : o.getClass();
    return c.getName() + "." + funcname;
  }

  private static synchronized Deque<Timing> getLIFO() {
    Thread t = Thread.currentThread();
    Deque<Timing> lifo = lifos.get(t);
    if (lifo == null) {
      lifo = new ArrayDeque<Timing>();
      lifos.put(t, lifo);
    }
    return lifo;
  }

  /**
   * Put in a timing, recording the caller as a parent function.
   */
  private Timing start(int id, Timing caller) {
    if (caller != null) {
      pFuncs.add(caller.func.name);
    }
    return new Timing(id, this);
  }

  private void printOut(PrintoutContext pc, boolean brief, Map<Long, FuncTimings> map) {
    double secs = ((double) total) / 1000.0;

    pc.println(secs + "\t" + name + ": " + n + " calls.");

    if (brief) {
      return;
    }

    pc.println("Total, Average, Minimum, Maximum");
    // n is at least 1 for any name that was started and then ended; one only started would divide
    // by zero.
    pc.println(total + ", " + total / n + ", " + min + ", " + max);
    pc.println(utotal + ", " + utotal / n + ", " + umin + ", " + umax);
    StringBuilder mess;
    mess = new StringBuilder("");
    Iterator<String> i;
    for (i = cFuncs.iterator();
         i.hasNext();
    ) {
      String cf = i.next();
      mess.append(cf);
      mess.append(", ");
    }
    pc.println("Child functions: " + mess);

    mess = new StringBuilder("");
    for (i = pFuncs.iterator();
         i.hasNext();
    ) {
      String pf = i.next();
      mess.append(pf);
      mess.append(", ");
    }
    pc.println("Parent functions: " + mess);

    pc.println("");
    // nextID * total + id gives each timing a distinct key, with total as the main order; e.g.
    // nextID 5, total 30, id 2 gives key -152.
    map.put(-(FuncTimings.nextID * this.total + this.id), this);
  }

  class Timing {
    FuncTimings func;
    long started;
    long inchild;
    long childstarted;
    int id;

    Timing(int id, FuncTimings parent) {
      func = parent;
      this.id = id;
      started = System.currentTimeMillis();
      inchild = 0;
    }

    private void end() {
      long elapsed = System.currentTimeMillis() - started;
      // 0 means unset, so a real 0 ms call is overwritten by the next nonzero time and min never
      // stays 0.
      func.min = ((func.min == 0 || (func.min > elapsed)) ? elapsed : func.min);
      func.max = Math.max(func.max, elapsed);
      func.total += elapsed;

      // User time leaves out time spent in child calls, as summed by returned().
      long uelapsed = System.currentTimeMillis() - started - inchild;
      func.umin = ((func.umin == 0 || (func.umin > uelapsed)) ? uelapsed : func.umin);
      func.umax = Math.max(func.umax, uelapsed);
      func.utotal += uelapsed;

      func.n += 1;
    }

    /**
     * Starts the child clock; only the latest child start is kept, so nested calls must return in
     * order.
     */
    private void calling(String funcname) {
      func.cFuncs.add(funcname);
      this.childstarted = System.currentTimeMillis();
    }

    private void returned() {
      inchild += System.currentTimeMillis() - childstarted;
    }
  }
}
