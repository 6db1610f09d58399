/*
 * Holds one message as a tag word, a type word, a flags word and a type-dependent body, and
 * converts it to and from a word stream. The stream constructor pulls the fields in that order and
 * picks the body class from the type. marshall writes them back in the same order and passes the
 * type to the body so the body can confirm it matches. Types 2, 3 and 4 carry no body, and
 * printout repeats the same type-to-variant mapping using named indents.
 */
package com.solrilor.nfast.marshall;

public class M_DSMsg implements Marshallable
{
	/**
	 * Null exactly when type is 2, 3 or 4; for any other type in range, marshall throws if it is
	 * null.
	 */
	public M_DSMsgType_Body body;

	public M_Word tag;

	/**
	 * Selects the body variant; both unmarshalling and marshall reject values outside 0 to 19.
	 */
	public long type;

	/**
	 * Only bit 0 (flags_Reply) and bits 16 to 31 may be set: 0x10001 is accepted, while 0x2 leaves
	 * bit 1 after masking and is rejected.
	 */
	public long flags;

	public static final int flags_Reply = 0x0001; /* This message is a reply */

	public M_DSMsg () { }

	/**
	 * Each field is validated before the next is pulled, so a bad type stops the read before the
	 * flags word is consumed.
	 */
	public M_DSMsg (UnmarshallContext uctx) throws UnmarshallNoDataLeft, MarshallTypeError
	{
        this.tag = new M_Word(uctx);
		this.type = uctx.pullWord();
		if (!(this.type >= 0 && this.type < 20))
			throw new MarshallTypeError ("Field type of M_DSMsg must be >= 0 and < 20");
		this.flags = uctx.pullWord();
		if (!(this.flags >= 0 && (this.flags & ~0xffff0001L) == 0))
			throw new MarshallTypeError ("Field flags of M_DSMsg contains unrecognized flags");
		// Types 2, 3 and 4 leave body null; type 0 passes the range check above but has no case
		// here, so it reaches the default throw.
		switch ((int)this.type)
			{
			case 2:
			case 3:
			case 4:
				break;
			case 5: /* GetModuleListReply */
				this.body = new M_DSMsgType_Body_GetModuleListReply (uctx);
				break;
			case 6: /* CardInserted */
				this.body = new M_DSMsgType_Body_CardInserted (uctx);
				break;
			case 7: /* CardInsertedReply */
				this.body = new M_DSMsgType_Body_CardInsertedReply (uctx);
				break;
			case 8: /* CardRemoved */
				this.body = new M_DSMsgType_Body_CardRemoved (uctx);
				break;
			case 9: /* CardRemovedReply */
				this.body = new M_DSMsgType_Body_CardRemovedReply (uctx);
				break;
			case 10: /* APDUCmd */
				this.body = new M_DSMsgType_Body_APDUCmd (uctx);
				break;
			case 11: /* APDUCmdReply */
				this.body = new M_DSMsgType_Body_APDUCmdReply (uctx);
				break;
			case 12: /* CreateAssociation */
				this.body = new M_DSMsgType_Body_CreateAssociation (uctx);
				break;
			case 13: /* CreateAssociationReply */
				this.body = new M_DSMsgType_Body_CreateAssociationReply (uctx);
				break;
			case 14: /* DestroyAssociation */
				this.body = new M_DSMsgType_Body_DestroyAssociation (uctx);
				break;
			case 15: /* DestroyAssociationReply */
				this.body = new M_DSMsgType_Body_DestroyAssociationReply (uctx);
				break;
			case 16: /* ModuleReset */
				this.body = new M_DSMsgType_Body_ModuleReset (uctx);
				break;
			case 17: /* ModuleResetReply */
				this.body = new M_DSMsgType_Body_ModuleResetReply (uctx);
				break;
			case 18: /* ModuleRestored */
				this.body = new M_DSMsgType_Body_ModuleRestored (uctx);
				break;
			case 19: /* ModuleRestoredReply */
				this.body = new M_DSMsgType_Body_ModuleRestoredReply (uctx);
				break;
			case 1: /* ErrorReturn */
				this.body = new M_DSMsgType_Body_ErrorReturn (uctx);
				break;
			default:
				throw new MarshallTypeError ("Unrecognised tag " + this.type + " while unmarshaling variadic type");
			}
	}

	/**
	 * Performs no validation; the range and flag checks run only when marshall is called.
	 */
	public M_DSMsg (long tag, long type, long flags, M_DSMsgType_Body body)
	{
		this ();
		this.tag = new M_Word(tag);
		this.type = type;
		this.flags = flags;
		this.body = body;
	}

	/**
	 * Writes tag, type, flags and then the body; a failed check throws after earlier words are
	 * already in mctx, so an out-of-range type is rejected after the tag has been written.
	 */
	public void marshall (MarshallContext mctx) throws MarshallTypeError
	{
        if(tag == null) {
            M_Word.marshallNull(mctx);
        } else {
            this.tag.marshall(mctx);
        }
        if (!(this.type >= 0 && this.type < 20))
			throw new MarshallTypeError ("Field type of M_DSMsg must be >= 0 and < 20");
		mctx.stuffWord(this.type);
		if (!(this.flags >= 0 && (this.flags & ~0xffff0001L) == 0))
			throw new MarshallTypeError ("Field flags of M_DSMsg contains unrecognized flags");
		mctx.stuffWord(this.flags);
		// Types 2, 3 and 4 must have no body, matching the bodiless cases in the stream
		// constructor.
		if (this.type == 4 || this.type == 2 || this.type == 3)
		{
			if (this.body != null)
				throw new MarshallTypeError ("Field body was expected to be null for the variadic type tag " + this.type);
        } else {
            if (null==this.body)
				throw new MarshallTypeError ("Field body of M_DSMsg must not be null for the variadic type tag " + this.type);
			// Passes the type on so the body class can reject a mismatch; an APDUCmd body, for
			// example, accepts only 10 or -1.
			this.body.marshall(mctx, (int)this.type);
		}
	}

	/**
	 * Prints the tag under .tag, the type as its M_DSMsg name followed by its number, then the
	 * flags, then the body under .body inside a nested indent named for the variant.
	 */
	public void printout (PrintoutContext pctx)
	{
		pctx.pushIndent(".tag");
        if(tag == null) {
            M_Word.printoutNull(pctx);
        } else {
            tag.printout(pctx);
        }
		pctx.popIndent();
		pctx.println(".type= " + M_DSMsgType.toString(this.type) + " " + this.type);
		pctx.print(".flags= ");
		// Bit 0 is shown by name before the raw number, so flags 0x10001 prints as Reply 65537.
		if ((this.flags & 1) != 0)
			pctx.print("Reply ");
		pctx.print(this.flags);
		pctx.println("");
		pctx.pushIndent(".body");
		// Type 0 has no case, so nothing is printed between the .body push and pop.
		switch ((int)this.type)
			{
			case 2:
				pctx.println(" empty");
				break;
			case 3:
				pctx.println(" empty");
				break;
			case 4:
				pctx.println(" empty");
				break;
			case 5: /* GetModuleListReply */
				pctx.pushIndent(".getmodulelistreply");
				this.body.printout(pctx);
				pctx.popIndent();
				break;
			case 6: /* CardInserted */
				pctx.pushIndent(".cardinserted");
				this.body.printout(pctx);
				pctx.popIndent();
				break;
			case 7: /* CardInsertedReply */
				pctx.pushIndent(".cardinsertedreply");
				this.body.printout(pctx);
				pctx.popIndent();
				break;
			case 8: /* CardRemoved */
				pctx.pushIndent(".cardremoved");
				this.body.printout(pctx);
				pctx.popIndent();
				break;
			case 9: /* CardRemovedReply */
				pctx.pushIndent(".cardremovedreply");
				this.body.printout(pctx);
				pctx.popIndent();
				break;
			case 10: /* APDUCmd */
				pctx.pushIndent(".apducmd");
				this.body.printout(pctx);
				pctx.popIndent();
				break;
			case 11: /* APDUCmdReply */
				pctx.pushIndent(".apducmdreply");
				this.body.printout(pctx);
				pctx.popIndent();
				break;
			case 12: /* CreateAssociation */
				pctx.pushIndent(".createassociation");
				this.body.printout(pctx);
				pctx.popIndent();
				break;
			case 13: /* CreateAssociationReply */
				pctx.pushIndent(".createassociationreply");
				this.body.printout(pctx);
				pctx.popIndent();
				break;
			case 14: /* DestroyAssociation */
				pctx.pushIndent(".destroyassociation");
				this.body.printout(pctx);
				pctx.popIndent();
				break;
			case 15: /* DestroyAssociationReply */
				pctx.pushIndent(".destroyassociationreply");
				this.body.printout(pctx);
				pctx.popIndent();
				break;
			case 16: /* ModuleReset */
				pctx.pushIndent(".modulereset");
				this.body.printout(pctx);
				pctx.popIndent();
				break;
			case 17: /* ModuleResetReply */
				pctx.pushIndent(".moduleresetreply");
				this.body.printout(pctx);
				pctx.popIndent();
				break;
			case 18: /* ModuleRestored */
				pctx.pushIndent(".modulerestored");
				this.body.printout(pctx);
				pctx.popIndent();
				break;
			case 19: /* ModuleRestoredReply */
				pctx.pushIndent(".modulerestoredreply");
				this.body.printout(pctx);
				pctx.popIndent();
				break;
			case 1: /* ErrorReturn */
				pctx.pushIndent(".errorreturn");
				this.body.printout(pctx);
				pctx.popIndent();
				break;
			}
		pctx.popIndent();
	}

	/**
	 * Equality, hashing and copying all hand the whole object to MarshallContext.
	 */
	public boolean equals (Object obj)
	{
		return MarshallContext.equals (this, obj);
	}

	public int hashCode ()
	{
		return MarshallContext.hashCode (this);
	}

	public Object clone ()
	{
		return MarshallContext.clone (this);
	}

    /**
     * Both static helpers throw NullPointerException, so a caller that routes a null M_DSMsg here
     * gets an exception instead of output.
     */
    public static void marshallNull(MarshallContext mctx) throws MarshallTypeError {
        throw new NullPointerException();
    }

    public static void printoutNull(PrintoutContext pctx) {
        throw new NullPointerException();
    }
}
