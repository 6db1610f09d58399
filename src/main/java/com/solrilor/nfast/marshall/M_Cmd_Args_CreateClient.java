/*
 * Holds create-client command arguments: a flags word that must be zero, a version of 0 or 1, and
 * version-specific data. The reader and marshall both treat version as a union tag. Version 0
 * carries no data, and version 1 carries an M_CreateClientVer_Data_One that is marshalled with the
 * version passed as its tag. printout labels the version through M_CreateClientVer.toString and
 * shows the data either as empty or under ".one".
 */
package com.solrilor.nfast.marshall;

public class M_Cmd_Args_CreateClient extends M_Cmd_Args implements Marshallable
{
	public M_Cmd_Args_CreateClient() { }

	public M_Cmd_Args_CreateClient(UnmarshallContext __u)
		throws UnmarshallNoDataLeft, MarshallTypeError {
		this.flags = __u.pullWord();
		// ~0 is all ones, so flags & ~0 equals flags and only 0 passes; flags 1, for example,
		// throws.
		if (!((this.flags >= 0) && ((this.flags & ~0l) == 0l))) throw new MarshallTypeError("Field flags of M_Cmd_Args_CreateClient contains unrecognized flags");
		this.version = __u.pullWord();
		if (!(this.version >= 0 && this.version < 2)) throw new MarshallTypeError("Field version of M_Cmd_Args_CreateClient must be >= 0 and < 2");
		// The range check above already limits version to 0 or 1, so the default branch is reached
		// only if that check changes.
		switch ((int) this.version) {
		default: throw new MarshallTypeError("Unrecognised tag " + this.version + " while unmarshaling variadic type");
		case 0: break;
		case 1: this.data = new M_CreateClientVer_Data_One(__u); break;
		}
	}

	public M_Cmd_Args_CreateClient(long flags, long version, M_CreateClientVer_Data data)
	{
		this();
		this.flags = flags;
		this.version = version;
		this.data = data;
	}

	public long flags;
	public long version;
	public M_CreateClientVer_Data data;

	public void marshall(MarshallContext __c) throws MarshallTypeError {
		marshall(__c, -1);
	}

	public void marshall(MarshallContext __c, int __last) throws MarshallTypeError {
		// Apart from -1, only this command's own tag, 195, is accepted as __last.
		if ((!((__last == -1) || (__last == 195)))) throw new MarshallTypeError("While marshaling variadic field M_Cmd_Args_CreateClient, tag not legal value (got " + __last + ")");
		if (!((this.flags >= 0) && ((this.flags & ~0l) == 0l))) throw new MarshallTypeError("Field flags of M_Cmd_Args_CreateClient contains unrecognized flags");
		__c.stuffWord(this.flags);
		if (!(this.version >= 0 && this.version < 2)) throw new MarshallTypeError("Field version of M_Cmd_Args_CreateClient must be >= 0 and < 2");
		__c.stuffWord(this.version);
		// Data presence must match the tag exactly: non-null data with version 0 throws, and so
		// does null data with version 1.
		if (0 == this.version) {
if (data != null) throw new MarshallTypeError("Field data was expected to be null for the variadic type tag " + this.version);
} else {
if (null == this.data) throw new MarshallTypeError("Field data of M_Cmd_Args_CreateClient must not be null for the variadic type tag " + this.version);
// The data object is marshalled with the version as its tag argument, the same two-argument
// pattern this class's own marshall follows.
this.data.marshall(__c, (int) this.version);
}
	}

	public void printout(PrintoutContext __c) {
		
__c.print(".flags= "); __c.print(flags); __c.println("");
__c.println(".version= " + M_CreateClientVer.toString(version) + " " + version);
__c.pushIndent(".data");
// Version 0 prints " empty" under ".data", and version 1 prints the data under ".one".
switch ((int) this.version) {
default: break;
case 0: __c.println(" empty"); break;
case 1: __c.pushIndent(".one"); this.data.printout(__c); __c.popIndent(); break;
}
__c.popIndent();
	
	}

	public boolean equals(Object o) { return MarshallContext.equals(this, o); }
	public int    hashCode()        { return MarshallContext.hashCode(this); }
	public Object clone()           { return MarshallContext.clone  (this); }
		
	/**
	 * A null reference to this type cannot be marshalled or printed; both hooks throw
	 * NullPointerException.
	 */
	public static void marshallNull(MarshallContext m) throws com.solrilor.nfast.marshall.MarshallTypeError { throw new java.lang.NullPointerException(); }
	public static void printoutNull(PrintoutContext p) { throw new java.lang.NullPointerException(); }
}
