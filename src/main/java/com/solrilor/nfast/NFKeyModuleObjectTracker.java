package com.solrilor.nfast;

import com.solrilor.nfast.connect.NFConnection;
import com.solrilor.nfast.internal.ClientKeyID;
import com.solrilor.nfast.internal.ClientKeyIDEvent;
import com.solrilor.nfast.internal.ClientKeyIDEventType;
import com.solrilor.nfast.internal.NFKeyModuleObjectTrackerClient;
import com.solrilor.nfast.marshall.M_ClientID;
import com.solrilor.nfast.marshall.M_KeyID;

import java.beans.PropertyChangeListener;
import java.beans.PropertyChangeSupport;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;

/*
* <p> Tracks loaded key objects per client. Intended for internal use only. </p>
*/	
public class NFKeyModuleObjectTracker implements Runnable { 	
	
	/**
	 * Created at class load, which also starts the cleaner thread.
	 */
	final static NFKeyModuleObjectTracker instance = new NFKeyModuleObjectTracker();

	public void subscribeTrackingEventListener(PropertyChangeListener obs){
		observers.addPropertyChangeListener(obs);
	}
	
	public void removeTrackingEventListener(PropertyChangeListener obs){
		observers.removePropertyChangeListener(obs);
	}
	
	// for accounting / statistics only
	long pruneCount = 0;
	
	final HashMap<M_ClientID,NFKeyModuleObjectTrackerClient> clients
		= new HashMap<M_ClientID,NFKeyModuleObjectTrackerClient>();

	PropertyChangeSupport observers = new PropertyChangeSupport(this);

	/**
	 * Runs prune every three seconds for the process lifetime; as a daemon it does not keep the
	 * JVM alive.
	 */
	Thread cleaner = new Thread(this);

	NFKeyModuleObjectTracker() {
		cleaner.setDaemon(true);
		cleaner.start();
	}
	
	
	final static int GC_PRUNE_INTERVAL = 3; // prune cycles between GC hints
	final static int GC_HINT_SIZE = 1500;
	

	public void run() {
		LinkedList<Long> destroyedCounts = new LinkedList<Long>();
		LinkedList<Long> createdCounts = new LinkedList<Long>();
		while(true) {
			try{
				Thread.sleep(3000);
			}
			catch(InterruptedException ex){
			}
			prune();
			destroyedCounts.add(getDestroyedCount());
			createdCounts.add(getCreatedCount());
			// Keeps at most five samples, so "recently" spans about the last fifteen seconds.
			if (destroyedCounts.size()>5) {
				destroyedCounts.removeFirst();
				createdCounts.removeFirst();
			}
			long destroyedCount = destroyedCounts.getLast();
			long recentlyDestroyedCount = destroyedCount-destroyedCounts.getFirst();
			long createdCount = createdCounts.getLast();
			long recentlyCreatedCount = createdCount-createdCounts.getFirst();
			int total = size();
			// report on the level of key instance churn
			if (System.getProperty("com.solrilor.objtracker.trace","no").equals("yes")) {
				System.err.printf(
					"c.n.nfast.NFKMOT tracking %d keys, destroyed %d (%d recently), created %d (%d recently) prunecount %d",
					total, destroyedCount, recentlyDestroyedCount, createdCount, recentlyCreatedCount, pruneCount
				);
				System.err.println();
			}
			// is key instance churn suggesting GC may be needed?
			if ((pruneCount % GC_PRUNE_INTERVAL)==1 ) {
				if (System.getProperty("com.solrilor.objtracker.trace","no").equals("yes"))
					System.err.println("c.n.nfast.NFKMOT hint interval");
				if (total > GC_HINT_SIZE) {
					if (System.getProperty("com.solrilor.objtracker.trace","no").equals("yes"))
						System.err.println("c.n.nfast.NFKMOT hint size");				
					// Asks for GC only when over 1500 keys are tracked and creation outpaced
					// destruction, so unreachable keys can be finalized.
					if (recentlyCreatedCount>recentlyDestroyedCount) {
						if (System.getProperty("com.solrilor.objtracker.trace","no").equals("yes"))
							System.err.println("c.n.nfast.NFKMOT hinting GC");
						/**
						* Hint the garbage collector so that finalizers of
						* keys without strong references can run.
						*/
						System.gc();
					}
				}
			}
		}
	}		
	/**
	* Get the singleton NFKeyModuleObjectTracker.
	* @return the (global) tracker.
	*/
	public static NFKeyModuleObjectTracker getInstance() {
		return instance;
	}
	
	/**
	* Add an NFKeyModuleObject to the tracker.
	* @param key The key to register.
	*/
	public void add(NFKeyModuleObject key) {
		M_ClientID client = null;
		M_KeyID keyID = null;
		NFConnection keyconn = null;
		if (key!=null) {
			keyconn = key.getConnection();
			if (keyconn!=null) {
				client = keyconn.getClient();
				keyID = key.getKeyID();
			}
		}
		// key may have no keyid or no connection / client.
		if (keyID==null||client==null||keyconn==null) return;

		NFKeyModuleObjectTrackerClient trackclient;
		// The client lookup and creation must be atomic, or two threads could create separate
		// trackers for one client.
		synchronized (this) {
			trackclient = clients.get(client);
			if (trackclient==null) {
				trackclient=new NFKeyModuleObjectTrackerClient(this,client);
				clients.put(client,trackclient);
			}
			trackclient.claim(key);
		}
	}
	
	/**
	* Notify observers that a key has been added.
	* @param clientID The client the key is loaded on.
	* @param keyID The keyID of the key.
	*/
	public void notifyAdd(M_ClientID clientID, M_KeyID keyID) {
		observers.firePropertyChange("added key",null,new ClientKeyIDEvent(new ClientKeyID(clientID,keyID), ClientKeyIDEventType.Added));
	}
	
	/**
	* Notify observers that a key has been destroyed.
	* @param clientID The client the key is loaded on.
	* @param keyID The keyID of the key.
	*/
	public void notifyRemove(M_ClientID clientID, M_KeyID keyID) {
		observers.firePropertyChange("destroyed key",null,new ClientKeyIDEvent(new ClientKeyID(clientID,keyID), ClientKeyIDEventType.Destroyed));
	}

	/**
	* Get the tracker for a particular client.
	* @param clientID The client to retrieve.
	* @return A tracker client object.
	*/
	public NFKeyModuleObjectTrackerClient getTrackerClient(M_ClientID clientID) {
		// Reads the map without the lock; callers needing consistency must hold the tracker's
		// monitor.
		return clients.get(clientID);
	}
	
	/**
	* Returns the tracker client for a particular key object.
	* @param object The Key Object to use.
	* @return The tracker client.
	*/
	public NFKeyModuleObjectTrackerClient getTrackerClient(NFModuleObject object) {
		NFConnection connection = object.getConnection();
		if (connection!=null) {
			M_ClientID client = connection.getClient();
			if (client!=null)
				return getTrackerClient(client);
		}
		return null;
	}

	public boolean isTracked(NFKeyModuleObject key) {
		if (key!=null) {
			M_KeyID keyID = key.getKeyID();
			if (keyID!=null) {
				boolean contains;
				synchronized (this) {
					NFKeyModuleObjectTrackerClient trackclient
						= getTrackerClient(key);
					contains = trackclient!=null && trackclient.contains(keyID);
				}
				return contains;
			}
		}
		return false;
	}
	
	
	public void release(NFKeyModuleObject key) {
		M_KeyID keyID = key.getKeyID();
		NFKeyModuleObjectTrackerClient trackClient;
		synchronized (this) {
			trackClient = getTrackerClient(key);
		}
		// Prunes only on about one in sixteen successful releases, based on the low bits of the
		// key ID.
		if (trackClient!=null && trackClient.release(key))
			if ((keyID.value%16)==0)
				prune();
	}

	private void prune() {
		// concurrent modification - gather discarded clients here
		ArrayList<M_ClientID> discardClients = new ArrayList<M_ClientID>();
		synchronized (this) {
			pruneCount++;
			for (NFKeyModuleObjectTrackerClient client: clients.values())
				if (client.size()==0) {
					// removes an empty client only if its connection is no longer active
					if (!client.hasActiveConnection())
						discardClients.add(client.getClientID());
				}
				else
					client.prune();
			for (M_ClientID clientID: discardClients)
				clients.remove(clientID);
		}
	}
	
	public int size() {
		int total = 0;
		synchronized (this) {
			for (NFKeyModuleObjectTrackerClient client: clients.values())
				total+=client.size();
		}
		return total;
	}
	
	public boolean contains(NFKeyModuleObject key) {
		return isTracked(key);
	}
	
	/**
	 * Sums across clients under the lock to give a consistent snapshot.
	 */
	public long getCreatedCount() {
		long count = 0;
		synchronized (this) {
			for (NFKeyModuleObjectTrackerClient client: clients.values())
				count+=client.getCreatedCount();
		}
		return count;
	}
	
	
	public long getDestroyedCount() {
		long count = 0;
		synchronized (this) {
			for (NFKeyModuleObjectTrackerClient client: clients.values())
				count+=client.getDestroyCount();
		}
		return count;
	}
}
