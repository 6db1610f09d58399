/*
 * Serialises an image-metadata record to and from a word-based stream. marshall writes the hash,
 * then the version word, then two length-prefixed key-entry arrays. The UnmarshallContext
 * constructor reads them back in exactly that order, so any reordering or new field must change
 * both sides together. printout walks the same fields for an indented text dump, while equality,
 * hashing and cloning are handed to MarshallContext.
 */
package com.solrilor.nfast.marshall;

public class M_ImageMetaData extends Object implements Marshallable {
   public M_Hash imagehash;
   public M_Word vsn;
   public M_KeyEntry[] kfcs;
public M_KeyEntry[] kfis;

   public void marshall( MarshallContext c ) throws MarshallTypeError
   {
      // The hash is mandatory on the wire, so a missing one stops marshalling with a type error
      // before anything is written for this record.
      if (imagehash == null)
      {
         throw new MarshallTypeError("Field imagehash of M_ImageMetaData must not be null");
      }
      imagehash.marshall(c);

      // A missing version is not treated as an error here; what gets written is left to
      // M_Word.marshallNull.
      if (vsn == null)
      {
         M_Word.marshallNull(c);
      }
      else
      {
         vsn.marshall(c);
      }

      int i_kfcs;
      int n_kfcs;
      // A null array is sent as a count of zero, so after a round trip the field comes back as an
      // empty array rather than null.
      if (kfcs == null) { n_kfcs = 0; } else { n_kfcs = kfcs.length; }
      // The element count comes before the elements; for two entries the stream holds the word 2
      // followed by both encoded entries.
      c.stuffWord((long)n_kfcs);
      for (i_kfcs=0;i_kfcs<n_kfcs; i_kfcs++)
      {
         if (kfcs == null) { throw new MarshallTypeError("Member " + i_kfcs + " of field kfcs of M_ImageMetaData must not be null"); }
         else { /* n_kfcs > 0 */ kfcs[i_kfcs].marshall(c); }
      }

      int i_kfis;
      int n_kfis;
      if (kfis == null) { n_kfis = 0; } else { n_kfis = kfis.length; }
      c.stuffWord((long)n_kfis);
      for (i_kfis=0;i_kfis<n_kfis; i_kfis++)
      {
         if (kfis == null) { throw new MarshallTypeError("Member " + i_kfis + " of field kfis of M_ImageMetaData must not be null"); }
         else { /* n_kfis > 0 */ kfis[i_kfis].marshall(c); }
      }
   }

   public void printout( PrintoutContext c )
   {
      c.pushIndent(".imagehash");
      imagehash.printout(c);
      c.popIndent();

      c.pushIndent(".vsn");
      if (vsn == null)
      {
         M_Word.printoutNull(c);
      }
      else
      {
         vsn.printout(c);
      }
      c.popIndent();

      int i_kfcs;
      int n_kfcs;
      if (kfcs == null) { n_kfcs = 0; } else { n_kfcs = kfcs.length; }
      // The count line is printed even for a null array, showing 0 with no element lines after it.
      c.println(".n_kfcs= "+n_kfcs);
      for (i_kfcs=0;i_kfcs<n_kfcs; i_kfcs++)
      {
         c.pushIndent(".kfcs["+i_kfcs+"]");
         kfcs[i_kfcs].printout(c);
         c.popIndent();
      }
      int i_kfis;
      int n_kfis;
      if (kfis == null) { n_kfis = 0; } else { n_kfis = kfis.length; }
      c.println(".n_kfis= "+n_kfis);
      for (i_kfis=0;i_kfis<n_kfis; i_kfis++)
      {
         c.pushIndent(".kfis["+i_kfis+"]");
         kfis[i_kfis].printout(c);
         c.popIndent();
      }
   }

   public boolean equals( Object o )
   {
      return MarshallContext.equals(this,o);
   }

   public int hashCode()
   {
      return MarshallContext.hashCode(this);
   }

   public Object clone()
   {
      return MarshallContext.clone(this);
   }

   public static void marshallNull( MarshallContext c ) throws MarshallTypeError
   {
      throw new NullPointerException();
   }

   public static void printoutNull( PrintoutContext c )
   {
      throw new NullPointerException();
   }


   public M_ImageMetaData(  )
   {
      super();
   }

   /**
    * Reads fields in the same order marshall writes them, so the stream layout is defined by the
    * two methods together.
    */
   public M_ImageMetaData( UnmarshallContext c ) throws UnmarshallNoDataLeft, MarshallTypeError
   {
      imagehash = new M_Hash( c );
      vsn = new M_Word( c );

      int i_kfcs;
      int n_kfcs;
      // The count is validated before the loop, so a corrupt length is rejected instead of driving
      // the loop.
      n_kfcs = pullCount(c, "kfcs");
      java.util.ArrayList l_kfcs = new java.util.ArrayList();
      for (i_kfcs=0;i_kfcs<n_kfcs; i_kfcs++)
      {
         l_kfcs.add(new M_KeyEntry( c ));
      }
      kfcs = (M_KeyEntry[])l_kfcs.toArray(new M_KeyEntry[l_kfcs.size()]);

      int i_kfis;
      int n_kfis;
      n_kfis = pullCount(c, "kfis");
      java.util.ArrayList l_kfis = new java.util.ArrayList();
      for (i_kfis=0;i_kfis<n_kfis; i_kfis++)
      {
         l_kfis.add(new M_KeyEntry( c ));
      }
      kfis = (M_KeyEntry[])l_kfis.toArray(new M_KeyEntry[l_kfis.size()]);
   }

   /**
    * Pulls one word as an element count and accepts 0 through Integer.MAX_VALUE. A word of -1 or
    * 2147483648 raises a type error naming the field, so the cast to int cannot wrap.
    */
   private static int pullCount( UnmarshallContext c, String field ) throws UnmarshallNoDataLeft, MarshallTypeError
   {
      long n = c.pullWord();
      if (n < 0 || n > Integer.MAX_VALUE)
      {
         throw new MarshallTypeError("Length of field " + field + " of M_ImageMetaData out of range: " + n);
      }
      return (int)n;
   }

   /**
    * Wraps the raw version number in an M_Word; the hash and arrays are stored as given, so a null
    * hash passed here still fails later in marshall.
    */
   public M_ImageMetaData(M_Hash imagehash, long vsn, M_KeyEntry [] kfcs, M_KeyEntry [] kfis)
   {
      this();

      this.imagehash = imagehash;
      this.vsn = new M_Word(vsn);
      this.kfcs = kfcs;
      this.kfis = kfis;
   }

}

/* Local Variables: */
/* mode: Java  */
/* c-basic-offset: 3 */
/* indent-tabs-mode: nil */
/* End: */
