/*
 * Caches the application key generators and importers for the module selected in the tree, or for
 * the whole world when no selected module is usable, and serves them by index. Every public
 * accessor calls instantiate first. instantiate loads the lists only while the cached world is
 * null, so a fresh load happens only after reloadWorld clears the cache.
 */
package com.solrilor.ksafe.ui;

import com.solrilor.km.nfkm.AppKeyGenerator;
import com.solrilor.km.nfkm.Module;
import com.solrilor.km.nfkm.SecurityWorld;
import com.solrilor.nfast.marshall.M_ModuleID;

public final class KeyTypes
{
    private static final String[][] keyTypes = {};
	private static SecurityWorld mWorld = null;
	private static AppKeyGenerator mAKG[] = null;
	private static AppKeyGenerator mAKI[] = null;

	private static void instantiate() {
		if (mWorld == null) {
			try {
				mWorld = Keysafe.getWorld();
				Module modules[] = Keysafe.getNonUpdatedWorld().getModules();
				Module mod = null;
				M_ModuleID selected[] = Keysafe.getGUI().getModuleTree().getSelectedModules();
				// A first selected ID of 0 counts as no selection; otherwise IDs are used as
				// 1-based indexes into the module array, so ID 2 reads modules[1].
				if ((selected != null) && (selected[0].value != 0)) {
					for (int i = 0; i < selected.length; i++) {
						try {
							mod = modules[(int)selected[i].value - 1];
						} catch (Exception e) {
							mod = null;
							continue;
						}
						if (mod.isUsable()) {
							break;
						}
					}
				}
				// If no selected module is usable, the generators and importers of the whole world
				// are used.
				if ((mod != null) && (mod.isUsable())) {
					mAKG = mWorld.getAppKeyGenerators(mod);
					mAKI = mWorld.getAppKeyImporters(mod);
				} else {
					mAKG = mWorld.getAppKeyGenerators();
					mAKI = mWorld.getAppKeyImporters();
				}
			} catch (Exception e) {
				ExceptionHandler.die(e);
			}
		}
	}

	/**
	 * Cancels every cached generator and importer before clearing the cache and loading again.
	 */
	public static void reloadWorld() {
		if (mWorld != null) {
			try {
				for (int i = 0; i < mAKG.length; i++)
					mAKG[i].cancel();
				for (int i = 0; i < mAKI.length; i++)
					mAKI[i].cancel();
			} catch (Exception e) {
				ExceptionHandler.die(e);
			}
		}
		mWorld = null;
		mAKG = null;
		mAKI = null;
		instantiate();
	}

	public static String[] getGenAppList() {
		instantiate();
		return getAppList(mAKG);
	}

	public static String getGenAppName(int idx) {
		instantiate();
		return getAppName(mAKG, idx);
	}

	public static AppKeyGenerator getGenerator(int idx) {
		instantiate();
		return getAKG(mAKG, idx);
	}

	public static String[] getImpAppList() {
		instantiate();
		return getAppList(mAKI);
	}

	public static String getImpAppName(int idx) {
		instantiate();
		return getAppName(mAKI, idx);
	}

	public static AppKeyGenerator getImporter(int idx) {
		instantiate();
		return getAKG(mAKI, idx);
	}

	private static String[] getAppList(AppKeyGenerator akg[]) {
		String as[] = new String[akg.length];
		for (int i = 0; i < akg.length; i++)
			as[i] = akg[i].getAppDescription();
	
		return as;
	}

	/**
	 * Out-of-range indexes, negatives included, give null rather than throwing.
	 */
	private static String getAppName(AppKeyGenerator akg[], int idx) {
		String s = null;
		if ((idx >= 0) && (idx < akg.length))
			s = akg[idx].getAppDescription();
		return s;
	}
	
	private static AppKeyGenerator getAKG(AppKeyGenerator akg[], int idx) {
		AppKeyGenerator akgen = null;
		if ((idx >= 0) && (idx < akg.length))
			akgen = akg[idx];
		return akgen;
	}

}
