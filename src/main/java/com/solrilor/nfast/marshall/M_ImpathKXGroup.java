/*
 * Wraps a small enumerated key-exchange group code whose wire form is a single word. The code is
 * checked against the range 0 to 1 on construction and on unmarshalling, and toString and toInt
 * map between the code and its name.
 */
package com.solrilor.nfast.marshall;

public class M_ImpathKXGroup implements Marshallable {
   public final static int DHPrime1024 = 0x1;
public final static int LIMIT = 0x2;
/**
 * Holds the code; the no-argument constructor leaves it at 0, which passes check but has no name.
 */
int value;
   private static final
   void check(long value) throws MarshallTypeError
   {
      // The upper bound matches LIMIT, so only 0 and DHPrime1024 (1) are accepted and 2 is
      // rejected.
      if (value < 0 || value >= 2)
      {
         throw new MarshallTypeError("M_ImpathKXGroup must be >= 0 and < 2");
      }
   }

   public void marshall( MarshallContext context ) throws MarshallTypeError
   {
      context.stuffWord(value);
   }

   public void printout( PrintoutContext c )
   {
      c.println(toString(value));
   }

   public static
   String toString(long value)
   {
      switch ((int)value)
      {
         case(DHPrime1024):
            return "DHPrime1024";
         // Any code without a name, including 0, prints as "???".
         default: return "???";
      }
   }

   public static
   int toInt(String name)
   {
      if (name.compareTo("DHPrime1024") == 0)
      {
         return DHPrime1024;
      }
      else
      {
         // Unknown names yield -1, which check would reject if it were passed to the long
         // constructor.
         return -1;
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

   public static void marshallNull( MarshallContext context ) throws MarshallTypeError
   {
      throw new NullPointerException();
   }

   public static void printoutNull( PrintoutContext c )
   {
      throw new NullPointerException();
   }

   public M_ImpathKXGroup(long value) throws MarshallTypeError
   {
      check(value);
      this.value = (int)value;
   }

   public M_ImpathKXGroup()
   {
      super();
   }

   public M_ImpathKXGroup( UnmarshallContext context ) throws UnmarshallNoDataLeft, MarshallTypeError
   {
      long temp = context.pullWord();
      check(temp);
      this.value = (int)temp;
   }
}

/* Local Variables: */
/* mode: Java  */
/* c-basic-offset: 3 */
/* indent-tabs-mode: nil */
/* End: */
