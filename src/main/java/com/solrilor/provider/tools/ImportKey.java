/*
 * Imports one existing key into a keystore under a new alias, driven by command-line options and a
 * passphrase read from standard input. `main` parses and checks the options, reads the passphrase,
 * and optionally reads an X.509 certificate chain. It then loads or creates the keystore, wraps
 * the key named by app name "jceshim" and the given ident as a `KMKey` of the given type, stores
 * it and saves the keystore. Finally it erases the old key and prints the stored key's app name
 * and ident. Every failure goes through `fatal`, which prints one line to stderr and exits with
 * status 1.
 */
package com.solrilor.provider.tools;

import com.solrilor.jnfopt.Option;
import com.solrilor.jnfopt.ParseException;
import com.solrilor.jnfopt.Parser;
import com.solrilor.jnfopt.Reference;
import com.solrilor.provider.jcecspversion;
import com.solrilor.provider.km.KMKey;
import com.solrilor.provider.km.solriLorKM;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.security.KeyStore;
import java.security.cert.Certificate;
import java.security.cert.CertificateFactory;
import java.util.Collection;

public final class ImportKey
{

  public static void main(String argv[])
  {
    // Each holder starts as null and is filled by the parser when its option is given, so null
    // later means the option was absent.
    Reference.String keyStorePath = new Reference.String(null);
    Reference.String certificatePath = new Reference.String(null);
    Reference.String alias = new Reference.String(null);
    Reference.String ident = new Reference.String(null);
    Reference.String keytype = new Reference.String(null);

    Parser parser = new Parser(
        "ImportKey [OPTIONS] < PASSPHRASE-FILE",
        "ImportKey "+jcecspversion.versionString(),
        "Please do not invoke this program directly.",
        new Option[] {
          new Option.Help('h',"help","Displays this help message."),
          new Option.Version('V',"version"),
          new Option.Usage('u',"usage"),
          new Option.StringArg('k', "keystore", "PATH",
              "Path to keystore", keyStorePath),
          new Option.StringArg('a', "alias", "ALIAS",
              "Alias for new key", alias),
          new Option.StringArg('i', "ident", "IDENT",
              "key ident (must be appname jceshim)", ident),
          new Option.StringArg('c', "certificate", "PATH",
              "path to certificate", certificatePath),
          new Option.StringArg('t', "type", "KEY-TYPE",
              "key type", keytype),
          new Option.FlagBoolTrue('d', "debug",
              "debug mode", debug),
        },
        System.out
        );

    try {
      // Parsing starts at index 0 and its result is compared with `argv.length`, so any argument
      // the parser leaves unconsumed is rejected.
      if (parser.parse(argv, 0) != argv.length)
        fatal("extra arguments aren't allowed, sorry");
    } catch (ParseException.HaveDescribed e) {
      // Exits with status 1 and prints nothing further here.
      System.exit(1);
    }

    // Four options are mandatory; `--certificate` is optional and checked separately below.
    if (keyStorePath.toString() == null) fatal("--keystore is mandatory");
    if (alias.toString() == null) fatal("--alias is mandatory");
    if (ident.toString() == null) fatal("--ident is mandatory");
    if (keytype.toString() == null) fatal("--type is mandatory");

    // Must always require a password
    char[] password = readPassword(System.in);

    try {
      Certificate[] certificates = null;
      // With no `--certificate` the chain stays null and is passed to `setKeyEntry` as null.
      if (certificatePath.toString() != null) {
          certificates = readCerts(certificatePath.toString());
          if (debug.get()) {
            debug("read certificate chain:");
            debug("------------------------------------------------------------------------");
            for (int n = 0; n < certificates.length; ++n)
              System.err.println("certificate " + n + ":\n" + certificates[n].toString());
            debug("------------------------------------------------------------------------");
          }
      }
      KeyStore keystore = loadKeyStore(keyStorePath.toString(), password);
      // An alias holding either a key entry or a certificate entry is refused, so nothing in the
      // keystore is overwritten.
      if (isAnyEntry(keystore,alias.toString())) {
        fatal("key alias already exists");
      }
      debug("creating a Key");
      com.solrilor.km.nfkm.Key k = new com.solrilor.km.nfkm.Key("jceshim", ident.toString(), solriLorKM.getSW());
      KMKey km = KMKey.getInstance(keytype.toString(), k);
      debug("storing the key as " + alias.toString());
      try {
        // The passphrase protects the entry only when the key reports card-set protection;
        // otherwise null is passed as the entry password.
        keystore.setKeyEntry(alias.toString(), km, (k.isCardSetProtected() ? password : null), certificates);
      } catch (com.solrilor.nfast.NFException e) {
        fatal("store key", e);
      }
      debug("stored");
      // Saved before the erase, so if saving fails (fatal exits) the old key is left alone.
      saveKeyStore(keystore, keyStorePath.toString(), password);
      try {
        // The old key is erased only after setKeyEntry and the save succeeded.
        debug("erasing the old key");
        k.erase();
      } catch (com.solrilor.nfast.NFException e) {
        fatal("erasing jceshim key " + ident.toString(), e);
      }
      try {
          // The entry is read back with the same protection choice used when storing it.
          KMKey newkey = (KMKey)keystore.getKey(alias.toString(), (k.isCardSetProtected() ? password : null));
          // Printed with no newline as app name, underscore, ident; for app name `app` and ident
          // `42` the output is `app_42`.
          System.out.print(newkey.getKey().getAppName() + "_" + newkey.getKey().getIdent());
      } catch (com.solrilor.nfast.NFException e) {
        fatal("store key", e);
      }
    } catch (java.security.GeneralSecurityException e) {
      fatal(e);
    }
    debug("finished");
    // Closing stdout flushes the printed name before the process exits.
    System.out.close();
    System.exit(0);
  }

  /**
   * Only the first line of the stream is used, with its line terminator removed; an empty line
   * yields an empty array, and end of stream with no line is fatal.
   */
  private static char[] readPassword(InputStream s) {
    debug("readPassword");
    BufferedReader i;
    try {
      i = new BufferedReader(new InputStreamReader(s));
      String p = i.readLine();
      if (p == null) fatal("expected a password on stdin");
      return p.toCharArray();
    } catch (java.io.IOException e) {
      fatal("reading password");
      return null; // not reached
    }
  }

  /**
   * Reads every certificate in the file, in the order the factory returns them, as the chain for
   * the new entry; any I/O or parse error is fatal.
   */
  private static Certificate[] readCerts(String path) {
    debug("readCerts "+path);
    try {
      try (FileInputStream s = new FileInputStream(path)) {
        CertificateFactory cf = CertificateFactory.getInstance("X.509");
        Collection<? extends Certificate> col = cf.generateCertificates(s);
        return col.toArray(new Certificate[0]);
      }
    } catch (java.io.IOException e) {
      fatal("reading "+path, e);
    } catch (java.security.cert.CertificateException e) {
      fatal("reading "+path, e);
    }
    // Reached only if `fatal` returned, which it never does because it calls `System.exit`.
    return null; // not reached
  }

  /**
   * Loads the keystore file with the passphrase, or, if the file does not exist, initialises an
   * empty keystore with the same passphrase.
   */
  private static KeyStore loadKeyStore(String path, char[] password) throws java.security.GeneralSecurityException {
    debug("loadKeyStore "+path);
    KeyStore keystore = null;

    try {
      keystore = KeyStore.getInstance("solriLor.sworld");
      try {
        FileInputStream s = new FileInputStream(path);
        keystore.load(s, password);
      } catch (java.io.FileNotFoundException e) {
        debug("new key store");
        keystore.load(null, password);
      }
    } catch (java.io.IOException e) {
      fatal("loading "+path, e);
    }
    return keystore;
  }

  private static void saveKeyStore(KeyStore keystore, String path, char[] password) throws java.security.GeneralSecurityException {
    debug("saveKeyStore "+path);
    // The store is written to a sibling file with ".tmp" appended, for example "ks" becomes
    // "ks.tmp", and is renamed over the real path only after a complete write.
    File tmpfile = new File(path+".tmp");
    try {
      FileOutputStream s = new FileOutputStream(tmpfile);
      keystore.store(s, password);
      s.close();
    } catch (java.io.IOException e) {
      fatal("writing "+tmpfile.toString(), e);
    }
    // A failed rename is fatal, leaving the temporary file in place.
    if (!tmpfile.renameTo(new File(path))) {
      fatal("error creating "+path);
    }
  }

  private static void fatal(String s) {
    fatal(s, null);
  }
  private static void fatal(Exception e) {
    fatal(null, e);
  }
  /**
   * Output has the form "FATAL: message: ExceptionClass exception-message", where each part is
   * omitted when absent; the process always exits with status 1.
   */
  private static void fatal(String s, Exception e) {
    System.err.print("FATAL: ");
    if (s != null) {
      System.err.print(s);
      if (e != null) {
        System.err.print(": ");
      }
    }
    if (e != null) {
      System.err.print(e.getClass().getName());
      if (e.getMessage() != null) {
        System.err.print(" " + e.getMessage());
      }
    }
    System.err.print("\n");
    System.exit(1);
  }

  private static boolean isAnyEntry(KeyStore keystore, String alias)
    throws java.security.KeyStoreException
  {
    debug("isAnyEntry "+alias);
    // True when the alias is in use as either a key entry or a certificate entry.
    return (keystore.isKeyEntry(alias) || keystore.isCertificateEntry(alias));
  }

  private static void debug(String msg) {
    if (debug.get()) {
      System.err.println("D: "+msg);
    }
  }

  /**
   * Set to true by `-d` during option parsing; it gates `debug` output and the certificate chain
   * dump in `main`.
   */
  static Reference.Bool debug = new Reference.Bool(false);

}
