/*
 * Wraps a single M_CipherText as a reply body. After the tag check and the null check, encoding
 * and decoding pass straight through to that type.
 */
package com.solrilor.nfast.marshall;

public class M_Cmd_Reply_Encrypt extends M_Cmd_Reply implements Marshallable {
 public M_CipherText cipher;

 public M_Cmd_Reply_Encrypt () {
 }

 public M_Cmd_Reply_Encrypt (UnmarshallContext uctx) throws UnmarshallNoDataLeft, MarshallTypeError {
  cipher = new M_CipherText(uctx);
 }

 public M_Cmd_Reply_Encrypt (M_CipherText cipher) {
  this();
  this.cipher=cipher;
 }

 public void marshall (MarshallContext mctx) throws MarshallTypeError {
  marshall(mctx,-1);
 }

 public void marshall (MarshallContext mctx, int __last_tag) throws MarshallTypeError {
  // Accepts -1 from the one-argument form or tag 15.
  if (!(__last_tag==-1 || __last_tag==15)) throw new MarshallTypeError("While marshaling variadic field M_Cmd_Reply_Encrypt, tag not legal value (got "+__last_tag+")");
  // A null cipher raises MarshallTypeError before anything is written, so the context is left as
  // it was.
  if(null==cipher) throw new MarshallTypeError("Field cipher of M_Cmd_Reply_Encrypt must not be null");
  cipher.marshall(mctx);
 }

 public void printout (PrintoutContext pctx) {
  // The push and pop pair indents the nested output under the ".cipher" label.
  pctx.pushIndent(".cipher");cipher.printout(pctx);pctx.popIndent();
 }

 public boolean equals(Object obj) {
   return MarshallContext.equals(this, obj);
	}

 public int hashCode() {
   return MarshallContext.hashCode(this);
	}

 public Object clone() {
   return MarshallContext.clone(this);
	}

	public static void marshallNull(MarshallContext m)
		throws MarshallTypeError
	{
		throw new NullPointerException();
	}

	public static void printoutNull(PrintoutContext p)
	{
		throw new NullPointerException();
	}
}
