/*
 * Pairs a role number with an M_KeyHashEx, writing the role word first and the tagged hash after
 * it. The role must be in 0..5. It is checked when read and again before writing, because the
 * two-argument constructor stores any value. printout shows the role through M_DeriveRole.toString
 * beside its number, then the nested hash.
 */
package com.solrilor.nfast.marshall;

public class M_KeyRoleIDEx
	implements Marshallable
{
	/* ctors */
	
	public M_KeyRoleIDEx() {}
	
	public M_KeyRoleIDEx(UnmarshallContext uctx)
		throws UnmarshallNoDataLeft, MarshallTypeError
	{
		role = uctx.pullWord();
		if (role < 0 || role >= 6) 
		{
			throw new MarshallTypeError ("Field role of M_KeyRoleIDEx must be >= 0 and < 6");
		}
		// M_KeyHashEx reads its own tag and hash, so the role word must come before it in the
		// stream.
		hash= new M_KeyHashEx(uctx);
	}
	
	public M_KeyRoleIDEx(long  role , M_KeyHashEx  hash ) 
	{
		this ();
		this.role =role ;
		this.hash =hash ;
	}
	

	public void marshall(MarshallContext mctx) throws MarshallTypeError 
	{
		if (role < 0 || role >= 6) 
		{
			throw new MarshallTypeError ("Field role of M_KeyRoleIDEx must be >= 0 and < 6");
		}
		mctx.stuffWord(role );
		if (null == hash) 
		{
			throw new MarshallTypeError ("Field hash of M_KeyRoleIDEx must not be null");
		}
		hash .marshall(mctx);
	}

	public void printout(PrintoutContext pctx) 
	{
		pctx.println(".role= " + M_DeriveRole.toString(role) + " " + role);
		pctx.pushIndent(".hash");
		hash .printout(pctx);
		pctx.popIndent();
	}


	public static void marshallNull(MarshallContext mctx)
	throws MarshallTypeError
	{
		throw new NullPointerException();
	}


	public static void printoutNull(PrintoutContext pctx)
	{
		throw new NullPointerException();
	}
	
	public boolean equals(Object o)
	{
		return MarshallContext.equals(this, o);
	}
	
	public int hashCode()
	{
		return MarshallContext.hashCode(this);
	}
	
	public Object clone()
	{
		return MarshallContext.clone(this);
	}
	
	/* fields */
	
	public long 	role;
	public M_KeyHashEx 	hash;
	
}
