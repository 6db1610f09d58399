/*
 * Pairs a key-type number with its matching key body and converts the pair to and from the wire.
 * Unmarshalling reads the type word, checks its range, then switches on it to build the body class
 * for that type, and several type numbers share one body class. marshall writes the type word and
 * passes the type to the body as its tag. printout uses the same grouping to label the body.
 * Equality, hashing and cloning go through MarshallContext helpers.
 */
package com.solrilor.nfast.marshall;

public class M_KeyData implements Marshallable
{
  public long type;
  public M_KeyType_Data data;

  public M_KeyData ()
  {
    super ();
  }

  public M_KeyData (UnmarshallContext ctx) throws UnmarshallNoDataLeft, MarshallTypeError
  {
    this ();
    // The type word is read first because it alone decides which body constructor consumes the
    // bytes that follow.
    this.type = ctx.pullWord ();
    // Types from 0 to 74 pass the range check, but values with no case below, such as 0 or 4,
    // still fail in the switch.
    if ((this.type < 0) || !(this.type < 75))
      throw new MarshallTypeError ("Field type of M_KeyData must be >= 0 and < 75");
    // Example: type 45 builds M_KeyType_Data_ECPrivate, which then reads its own fields from ctx,
    // while type 46 builds M_KeyType_Data_ECPublic instead.
    switch ((int) (this.type))
    {
      case 1:
          this.data = new M_KeyType_Data_RSAPublic (ctx);
          break;
      case 2:
          this.data = new M_KeyType_Data_RSAPrivate (ctx);
          break;
      case 3:
          this.data = new M_KeyType_Data_DSAPublic (ctx);
          break;
      case 5:
          this.data = new M_KeyType_Data_DHPublic (ctx);
          break;
      case 6:
          this.data = new M_KeyType_Data_DHPrivate (ctx);
          break;
      // All of these type numbers share the Random body, so only the type field tells them apart.
      case 7:
      case 15:
      case 18:
      case 23:
      case 26:
      case 27:
      case 28:
      case 29:
      case 30:
      case 31:
      case 32:
      case 33:
      case 34:
      case 35:
      case 36:
      case 37:
      case 43:
      case 50:
      case 51:
      case 52:
      case 59:
      case 60:
      case 65:
      case 66:
          this.data = new M_KeyType_Data_Random (ctx);
          break;
      case 11:
          this.data = new M_KeyType_Data_DES (ctx);
          break;
      case 12:
          this.data = new M_KeyType_Data_DES3 (ctx);
          break;
      case 19:
          this.data = new M_KeyType_Data_DSAPrivate (ctx);
          break;
      case 20:
          this.data = new M_KeyType_Data_DSAComm (ctx);
          break;
      case 24:
          this.data = new M_KeyType_Data_DKTemplate (ctx);
          break;
      case 38:
          this.data = new M_KeyType_Data_SSLMasterSecret (ctx);
          break;
      case 39:
          this.data = new M_KeyType_Data_KCDSAPublic (ctx);
          break;
      case 40:
          this.data = new M_KeyType_Data_KCDSAPrivate (ctx);
          break;
      case 41:
          this.data = new M_KeyType_Data_DES2 (ctx);
          break;
      case 42:
          this.data = new M_KeyType_Data_KCDSAComm (ctx);
          break;
      // The EC public and EC private bodies each cover four type numbers, and printout groups them
      // in the same way.
      case 44:
      case 46:
      case 49:
      case 54:
          this.data = new M_KeyType_Data_ECPublic (ctx);
          break;
      case 45:
      case 47:
      case 48:
      case 53:
          this.data = new M_KeyType_Data_ECPrivate (ctx);
          break;
      case 55:
      case 56:
          this.data = new M_KeyType_Data_DSACommVariableSeed (ctx);
          break;
      case 68:
      case 69:
          this.data = new M_KeyType_Data_TUAKTOP (ctx);
          break;
      case 73:
          this.data = new M_KeyType_Data_DHExPublic (ctx);
          break;
      case 74:
          this.data = new M_KeyType_Data_DHExPrivate (ctx);
          break;
          // Every case above assigns data, so this constructor either leaves data non-null or
          // throws.
          default:
            throw new MarshallTypeError ("Unrecognised tag " + this.type + " while unmarshaling variadic type");
    }
  }

  /**
   * Stores both fields unchecked: the range and null checks run only in marshall, and nothing here
   * matches the class of data against type.
   */
  public M_KeyData (long type, M_KeyType_Data data)
  {
    this ();
    this.type = type;
    this.data = data;
  }

  public void marshall (MarshallContext ctx) throws MarshallTypeError
  {
    // The type is validated before anything is written, so an out-of-range type leaves the context
    // unchanged.
    if ((this.type < 0) || !(this.type < 75))
      throw new MarshallTypeError ("Field type of M_KeyData must be >= 0 and < 75");
    ctx.stuffWord ((long) (this.type));
    // This null check runs after the type word has been stuffed, so a failure here leaves that
    // word in the context.
    if (null == this.data)
      throw new MarshallTypeError ("Field data of M_KeyData must not be null for the variadic type tag " + this.type);
    // The body receives the type as its tag, so it can reject a type it does not encode, and the
    // cast is lossless because the type is below 75.
    this.data.marshall (ctx, (int) this.type); 
  }

  public void printout (PrintoutContext ctx)
  {
    // M_KeyType.toString supplies the name printed beside the raw number.
    ctx.println (".type= " + M_KeyType.toString(this.type) + " " + this.type);

    ctx.pushIndent (".data");
    // There is no default branch, so a type without a case prints nothing under .data and raises
    // no exception.
    switch ((int) (this.type))
    {
      case 1:
          ctx.pushIndent (".rsapublic");
          this.data.printout (ctx);
          ctx.popIndent ();
          break;
      case 2:
          ctx.pushIndent (".rsaprivate");
          this.data.printout (ctx);
          ctx.popIndent ();
          break;
      case 3:
          ctx.pushIndent (".dsapublic");
          this.data.printout (ctx);
          ctx.popIndent ();
          break;
      case 5:
          ctx.pushIndent (".dhpublic");
          this.data.printout (ctx);
          ctx.popIndent ();
          break;
      case 6:
          ctx.pushIndent (".dhprivate");
          this.data.printout (ctx);
          ctx.popIndent ();
          break;
      case 7:
      case 15:
      case 18:
      case 23:
      case 26:
      case 27:
      case 28:
      case 29:
      case 30:
      case 31:
      case 32:
      case 33:
      case 34:
      case 35:
      case 36:
      case 37:
      case 43:
      case 50:
      case 51:
      case 52:
      case 59:
      case 60:
      case 65:
      case 66:
          ctx.pushIndent (".random");
          this.data.printout (ctx);
          ctx.popIndent ();
          break;
      case 11:
          ctx.pushIndent (".des");
          this.data.printout (ctx);
          ctx.popIndent ();
          break;
      case 12:
          ctx.pushIndent (".des3");
          this.data.printout (ctx);
          ctx.popIndent ();
          break;
      case 19:
          ctx.pushIndent (".dsaprivate");
          this.data.printout (ctx);
          ctx.popIndent ();
          break;
      case 20:
          ctx.pushIndent (".dsacomm");
          this.data.printout (ctx);
          ctx.popIndent ();
          break;
      case 24:
          ctx.pushIndent (".dktemplate");
          this.data.printout (ctx);
          ctx.popIndent ();
          break;
      case 38:
          ctx.pushIndent (".sslmastersecret");
          this.data.printout (ctx);
          ctx.popIndent ();
          break;
      case 39:
          ctx.pushIndent (".kcdsapublic");
          this.data.printout (ctx);
          ctx.popIndent ();
          break;
      case 40:
          ctx.pushIndent (".kcdsaprivate");
          this.data.printout (ctx);
          ctx.popIndent ();
          break;
      case 41:
          ctx.pushIndent (".des2");
          this.data.printout (ctx);
          ctx.popIndent ();
          break;
      case 42:
          ctx.pushIndent (".kcdsacomm");
          this.data.printout (ctx);
          ctx.popIndent ();
          break;
      case 44:
      case 46:
      case 49:
      case 54:
          ctx.pushIndent (".ecpublic");
          this.data.printout (ctx);
          ctx.popIndent ();
          break;
      case 45:
      case 47:
      case 48:
      case 53:
          ctx.pushIndent (".ecprivate");
          this.data.printout (ctx);
          ctx.popIndent ();
          break;
      case 55:
      case 56:
          ctx.pushIndent (".dsacommvariableseed");
          this.data.printout (ctx);
          ctx.popIndent ();
          break;
      case 68:
      case 69:
          ctx.pushIndent (".tuaktop");
          this.data.printout (ctx);
          ctx.popIndent ();
          break;
      case 73:
          ctx.pushIndent (".dhexpublic");
          this.data.printout (ctx);
          ctx.popIndent ();
          break;
      case 74:
          ctx.pushIndent (".dhexprivate");
          this.data.printout (ctx);
          ctx.popIndent ();
          break;
    }
    // Closes the .data indent opened before the switch, so push and pop stay balanced for every
    // type.
    ctx.popIndent ();

  }

  public boolean equals (Object other)
  {
    return MarshallContext.equals (this, other);
  }

  public int hashCode ()
  {
    return MarshallContext.hashCode (this);
  }

  public Object clone ()
  {
    return MarshallContext.clone (this);
  }

  public static void marshallNull (MarshallContext ctx) throws MarshallTypeError
  {
    if (true) throw new java.lang.NullPointerException();
  }

  public static void printoutNull (PrintoutContext ctx)
  {
    if (true) throw new java.lang.NullPointerException();
  }

};
