/*
 * Drives card and passphrase prompts for key-management commands through the console: messages go
 * to standard output and answers come from standard input. startCallBack resets the per-operation
 * counters. Each card request reaches reqCardCallBack, which records which share was accepted and
 * then blocks in askForValidCard, polling the slot every 100 ms until a suitable card is present.
 * reqPPCallBack reads passphrases, and errorCallBack turns error codes into messages and decides
 * whether to abort. The passPhrase field links them: reqPPCallBack sets ENTERED, errorCallBack
 * sets RETYPE or NOT_ENTERED, and reqCardCallBack uses it to tell that the previous card's share
 * was loaded.
 */
package com.solrilor.km.nfkm;

import com.solrilor.jutils.Passphrase;
import com.solrilor.km.marshall.NFKM_CardSetIdent;
import com.solrilor.km.marshall.NFKM_SlotState;
import com.solrilor.nfast.NFException;
import com.solrilor.nfast.marshall.M_Status;
import com.solrilor.nfast.marshall.M_Word;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;

/**
 * A console based implementation of the {@link CmdCallBack}.
 */
public class ConsoleCallBack extends DefaultCallBack implements CmdCallBack3 {

	// Passphrase states
	private static final int NOT_ENTERED = 0;
	/**
	 * ENTERED is set when reqPPCallBack returns. RETYPE follows a decrypt failure, so the next
	 * prompt reads "Re-enter" and the card already in the slot may be reused.
	 */
	private static final int ENTERED = 1;
	private static final int RETYPE = 2;

	// Card states
    private static final int LOADED = 0;
    /**
     * Results of checkCardInSlot. LOADED means the share's flag in cardLoaded or adminLoaded is
     * already set. WRONG_OCS is also the fallback for every slot state not matched.
     */
    private static final int LOADABLE = 1;
    private static final int UNIDENTIFIED = 2;
    private static final int WRONG_OCS = 3;

    /**
     * Used only by cont(); passphrases are read through Passphrase.readPassphrase instead.
     */
    BufferedReader in =
            new BufferedReader(new InputStreamReader(System.in));

	/**
	 * Holds one of the passphrase states and starts at NOT_ENTERED, which is the int default 0.
	 */
	private int passPhrase;
	/**
	 * Share number of the card last identified by checkCardInSlot, or taken from the slot for the
	 * first operator card. It is 1-based and used as cardIndex - 1 into the flag arrays.
	 */
	private int cardIndex;
	/**
	 * One flag per share of the operator card set. It is sized by startCallBack when a card set is
	 * given, otherwise when the first operator share is loaded.
	 */
	private boolean[] cardLoaded = null;
	/**
	 * One flag per admin card, sized from the world's acs_n on the first reqCardCallBack.
	 */
	private boolean[] adminLoaded = null;
	private Slot slot = null;
	/**
	 * Identity of the operator card set being loaded. While it is null, any operator card is
	 * loadable, and the first share loaded fixes it.
	 */
	private NFKM_CardSetIdent OCSID = null;
	/**
	 * Shares counted as loaded by this callback. A CardsDone larger than this value shows the
	 * command accepted the last card.
	 */
	private int cardsLoaded;
	/**
	 * IC last seen in the slot. The initial -1 makes the first askForValidCard examine the slot;
	 * askForValidCard treats 0 as an empty slot.
	 */
	private long currentIC = -1;
	/**
	 * Matched against a Partial card's partialtag so a card created earlier in this same operation
	 * can be recognised.
	 */
	private M_Word partialTag; 


	//
	// Utility fns
	//

	private boolean cont() throws NFException
	{
		// Only an empty answer or exactly "y" continues; "Y", "yes" or "n" all cancel.
		boolean cont = false;

		System.out.print("Continue ?[y]:");

		try {
			String ans = this.in.readLine();
			// End of input is turned into an IOException so it ends up as the NFException below.
			if (ans == null)
				throw new IOException("EOF reading stdin");
			if ((ans.length() == 0) || (ans.equals("y")))
				cont = true;
		} catch(IOException e) {
			System.out.println("\nIOException: " + e.getMessage());
			// errorCallBack catches this and aborts the command.
			throw new NFException("IOException");
		}

		if (!cont)
			System.out.println("  cancelled\n");

		return cont;
	}

	//
	// implementations of cardset operator callback
	//

	@Override
	public void startCallBack(CardSet OCS, M_Word tag) throws NFException
	{
		// With no card set, OCSID and cardLoaded keep their previous values. reqCardCallBack fills
		// them from the first operator share if OCSID is null.
		if (OCS != null) {
			this.OCSID = OCS.getID();
			// n gives one flag per share number 1..n; for example, n = 3 creates flags for shares
			// 1, 2 and 3.
			int n = (int) OCS.getData().n.value;

			this.cardLoaded = new boolean[n];
			int loop;
			for(loop = 0; loop < n; loop++)
				this.cardLoaded[loop] = false;
		}

		// Restarts the count that reqCardCallBack compares with CardsDone.
		this.cardsLoaded = 0;

		// A null tag keeps the previous partialTag.
		if(tag != null) {
			this.partialTag = tag;
		}
   }


	/**
	 * Interpret an error passed to the CmdCallBack using the KM CommandError mechanism.
	 */
	@Override
	public boolean errorCallBack(String Reason, String Code, String Message) {

		// true makes the command fail and false lets it continue; CreateSoftCard.waitReply throws
		// on true and replies CONT on false.
		boolean ret;
		try {
			// PhysTokenNotPresent and TokenIOError are both reported as a card removed at the
			// wrong time.
			if((Code.compareTo("PhysTokenNotPresent") != 0 )&&(Code.compareTo("TokenIOError")!=0)) {
				// BadTokenData continues without a message and resets the passphrase state, so the
				// next prompt is "Enter passphrase".
				if(Code.compareTo("BadTokenData") == 0) {
					this.passPhrase = NOT_ENTERED;
					ret = false;
				} else if(Code.compareTo("DecryptFailed") == 0) {
					System.out.println("\nIncorrect Passphrase." +
                                            " The token share from this card has not been loaded.\n");
					// With RETYPE set, reqCardCallBack returns the same slot at once if its card
					// is still loadable, so the user only retypes the passphrase.
					this.passPhrase = RETYPE;
					ret = false;
				} else if(Code.compareTo("InvalidParameter") == 0) {
					System.out.println("\nThis card requires a passphrase!" +
										" Its token share has not been loaded.");
					// Aborts only if the user declines to continue; on continuing, the next prompt
					// reads "Re-enter".
					ret = !cont();
					if(!ret) this.passPhrase = RETYPE;
				} else if(Code.compareTo("IncorrectToken") == 0) {
					System.out.println("\nError. The card inserted was incorrect!"+
                                           " The operation requested was not completed.");
					ret = !cont();
					if(!ret) this.passPhrase = NOT_ENTERED;
				} else if(Code.compareTo("OperationFailed") == 0) {
					System.out.println("\nOperation failure! You will have to start again!");
					// Aborts without asking.
					ret = true;
				}
				else {
					System.out.println("ERROR: " + (Code.length() > 0 ? Code : "No errorCode")); 
					System.out.println(Message);
					ret = !cont();
					if(!ret) this.passPhrase = NOT_ENTERED;
				}
			} 
			else {
				System.out.println("\nYou have removed a card from the slot at an incorrect time.");
				ret = !cont();
				if(!ret) this.passPhrase = NOT_ENTERED;
			}
		} 
		catch(NFException e) { ret = true; }
		return ret;
		
	}

	/**
	 * The "load" path first settles the previous card: if a passphrase was entered and CardsDone
	 * rose above cardsLoaded, share cardIndex is marked loaded. It then waits for the next card.
	 * The "create", "changepp" and "erase" paths only prompt. The returned slot is the one passed
	 * in.
	 */
	@Override
	public Slot reqCardCallBack(String ReqCardType,
								String ReqCardAction,
								int CardsDone,
								int total,
								Slot slot) throws NFException
	{
                String type = ReqCardType.compareTo("oper") == 0?
                               "Operator card" :
                              ReqCardType.compareTo("admin") == 0?
                               "Admin card" :
                              ReqCardType.compareTo("any") == 0?
                               "card" :
                               "Bad ReqCardType ???";

                // Number shown to the user; CardsDone 2 asks for "card 3".
                int lth = CardsDone + 1;

                // checkCardInSlot, askForValidCard and upDateSlot all read this field, so it must
                // be stored before they run.
                this.slot = slot;
		if(this.adminLoaded == null)
		 {
		 	this.adminLoaded = new boolean[(int)slot.getModule().getSecurityWorld().getData().acs_n.value];
		 	int loop;
		 	for(loop = 0; loop < this.adminLoaded.length; loop++)
		 		this.adminLoaded[loop] = false;	
		}

		if (ReqCardAction.compareTo("load") == 0) {
			// Example: cardsLoaded 0, CardsDone 1, passphrase ENTERED gives a new share for card
			// cardIndex; its flag is set and cardsLoaded becomes 1.
			if(this.passPhrase == ENTERED
                           && this.cardsLoaded < CardsDone) {
				System.out.println("\nShare from card " + this.cardIndex + " loaded");
				System.out.println("Total cards loaded: " + CardsDone);
				if(ReqCardType.equals("admin")) {
					this.adminLoaded[this.cardIndex - 1] = true;
				}
				else if((ReqCardType.equals("oper")) && (OCSID == null)) {
						this.OCSID = slot.getCardSet().getID();
						this.cardLoaded = new boolean[(int) slot.getCardSet().getData().n.value];
						this.cardIndex = (int) slot.getData().shareno.value;
						int loop;
						for(loop = 0; loop < this.cardLoaded.length; loop++)
							this.cardLoaded[loop] = false;
									
						this.cardLoaded[cardIndex - 1] = true;
				}
					else {	
						// Relies on cardLoaded having been sized by startCallBack or by the branch
						// above.
						this.cardLoaded[this.cardIndex - 1] = true;
					}
				this.cardsLoaded++;
				// Resetting here makes the next card prompt "Enter passphrase" rather than
				// "Re-enter".
				this.passPhrase = NOT_ENTERED;
			}
			else if (CardsDone == 0 && this.passPhrase == ENTERED)
				{
				 // CardsDone back at 0 after a passphrase means counting restarted, so the counter
				 // and admin flags are cleared.
				 this.cardsLoaded = 0;
				 this.passPhrase = NOT_ENTERED;
				 int loop;
				 for(loop = 0; loop < this.adminLoaded.length; loop++)
				 	this.adminLoaded[loop] = false;
				}

			// After a wrong passphrase, a card that is still loadable is handed back without
			// waiting for a new insertion.
			if(this.passPhrase == RETYPE
                          && checkCardInSlot(ReqCardType) == LOADABLE) {
				return slot;
			}

			System.out.println("\nPlease insert card " + lth +
                                           ", of cards to be loaded from " + type + "set");
			askForValidCard(ReqCardType);
		}
        
		else if (ReqCardAction.compareTo("create") == 0) {
			System.out.println("\nInsert " + type + " " + lth + " to create.");
                        // "create" accepts blank or unformatted cards, and others only after the
                        // user confirms overwriting.
                        askForValidCard("create");
		}

		else if (ReqCardAction.compareTo("changepp") == 0) {
			System.out.println("Insert the " + type + " to recover.");
			askForValidCard(ReqCardType);
		}

		else {
			String message;
			if (ReqCardAction.compareTo("erase") == 0) {
				message = "\nInsert the " + type + " to erase.";
			} else {
				message = "\nBad ReqCardAction ???";
			}
			System.out.println(message);
			// Erase and unknown actions only ask for confirmation; declining throws
			// NFException("Canceled").
			if (!cont()) {
				throw new NFException("Canceled");
			}	
		}
		return slot;
	}

	/**
	 * Accepts only "create" and "load". "create" reads twice and loops until both entries match,
	 * while "load" reads once. Every successful return sets the passphrase state to ENTERED.
	 */
	@Override
	public String reqPPCallBack(String ReqPPType) throws NFException {
		String pp = "";
		String ppVerify = null;
		String message = null;
		boolean needInput = true;
		if (ReqPPType.compareTo("create") == 0) {
			message = "Enter a new passphrase for the card: ";
		} else if (ReqPPType.compareTo("load") == 0) {
			if (this.passPhrase == NOT_ENTERED) {
				message = "Enter passphrase: ";
			} else if (this.passPhrase == RETYPE || this.passPhrase == ENTERED) {
				// RETYPE and ENTERED both produce the "Re-enter" prompt.
				message = "Re-enter passphrase: ";
			}
		} else {
			// Rejected before anything is read.
			throw new NFException("Bad ReqPPType: " + ReqPPType + " ???");
		}
		do {
			try {
				pp = com.solrilor.jutils.Passphrase.readPassphrase(message);
			} catch (java.io.IOException e) {
				throw new NFException("Exception reading passphrase: " + e.getMessage());
			}

			if (ReqPPType.compareTo("create") == 0) {
				// The first read is stored and the second compared. For example, "abc" then "abd"
				// clears ppVerify, so two more reads follow.
				if (ppVerify == null) {
					System.out.println("Verify passphrase for the card: ");
					ppVerify = pp;
				} 
				else {
					if (ppVerify.equals(pp)) {
						needInput = false;
						System.out.println("Writing to card. Please don't remove...");
					}
					else {
						System.out.println("Error: Passphrases don't match.");
						System.out.println("Enter a new passphrase for the card: ");
				
						ppVerify = null;
				    	} 
				}
				
			} else if (ReqPPType.compareTo("load") == 0) {
					needInput = false;
			}
		} while (needInput);
		// Tells reqCardCallBack that the next increase in CardsDone belongs to the card just read.
		this.passPhrase = ENTERED;
		return pp;
	} // end of reqPPCallBack()

	/**
	 * Check the slot to see what is loaded there.
	 * @return One of :<ul>
	 *                  <li>LOADABLE	If the card in the slot can be used for the requested operation.
	 *                  <li>LOADED	If the card in the slot has already been loaded.
	 *                  <li>UNIDENTIFIED	If the slot contains an unidentified card.
	 *                  <li>WRONG_OCS	If the card in the slot cannot be used.
	 *                  </ul>
	 */
	private int checkCardInSlot(String cardType) throws NFException
	{
		// Refreshes slot data so the state, share number and tag read below match the card now
		// present.
		this.upDateSlot();
		long slotState = slot.getSlotState();
		// "any" accepts operator or admin cards of any set.
		if(cardType.compareTo("any") == 0) {
			// operator card or admin card
			if ((slotState == NFKM_SlotState.Operator)||(slotState == NFKM_SlotState.Admin)) {
				return LOADABLE;
			}
		}
		else if(cardType.compareTo("create") == 0) {
			// partial card
			if(slotState == NFKM_SlotState.Partial
                                && slot.getData().partialtag.equals(this.partialTag)) {
				// The card already holds part of this operation's creation. It is accepted only if
				// the user confirms and the re-read slot still shows the same share number, which
				// catches a swap made while the question was open.
				int share = (int) slot.
                                        getData().shareno.value;
				System.out.println("\nSlot contains newly-created card");
				System.out.println("Are you sure you want to overwrite this card?");
				if(cont()) {
					this.upDateSlot();
					if((int) this.slot.getData().shareno.value == share) {
						return LOADABLE;
					}
					System.out.
                                            println("\nYou have changed the card!" +
                                                    " Please insert the card you wish to use.");
				}
				else {
					System.out.println("\nPlease insert a different card.");
				}
				// Declined or swapped cards return WRONG_OCS, so askForValidCard keeps waiting.
				return WRONG_OCS;
			}
			// operator card
			else if(slotState == NFKM_SlotState.Operator) {
				int share = (int) slot.
                                        getData().shareno.value;
				String cardname = slot.getCardSet().getName();
				System.out.println("\nSlot contains card " + share + " of operator cardset " + cardname);
				System.out.println("Are you sure you want to overwrite this card?");
				if(cont()) {
					this.upDateSlot();
					// Name, state and share number are all rechecked after the prompt, since the
					// card may have been replaced.
					if((this.slot.getSlotState() == NFKM_SlotState.Operator)
                                                                && (this.slot.getCardSet().getName().equals(cardname))
                                                                && ((int) this.slot.getData().shareno.value) == share)
					{
						return LOADABLE;
					}
					System.out.
                                            println("\nYou have changed the card!" +
                                                    " Please insert the card you wish to use.");
				}
				else {
					System.out.println("\nPlease insert a different card.");
				}
				return WRONG_OCS;
			}
			// unidentified card
			else if(slotState == NFKM_SlotState.Unidentified) {
				// askForValidCard asks whether to overwrite an unidentified card.
				return UNIDENTIFIED;
			}
			// blank or unformatted card
			else if(slotState == NFKM_SlotState.Blank
                                || slotState == NFKM_SlotState.Unformatted) {
				// Blank or unformatted cards need no confirmation.
				return LOADABLE;
			}
		}
		else if (cardType.compareTo("oper") == 0) {
			if(slotState == NFKM_SlotState.Operator) {
				if(this.OCSID == null) {
					return LOADABLE;
				}
				if(this.OCSID.equals(this.slot.getCardSet().
					getID())) {
					// Updating cardIndex here is what lets reqCardCallBack later mark the right
					// share; share 2 maps to cardLoaded[1].
					this.cardIndex = (int) this.slot.
						getData().shareno.value;
					if(!this.cardLoaded[this.cardIndex - 1]) {
						return LOADABLE;
					}
					return LOADED;
				}
			}
		}
		else if (cardType.compareTo("admin") == 0) {
			// admin card
			if(this.slot.getSlotState() == NFKM_SlotState.Admin) {
				// Same share bookkeeping for admin cards, using adminLoaded.
				this.cardIndex = (int) this.slot.getData().shareno.value;
				if(!this.adminLoaded[this.cardIndex - 1]) {
                                        return LOADABLE;
				}
				return LOADED;					
			}
		}
        // Reached for an empty slot, an operator card from another set, or any state not listed
        // for the requested type.
        return WRONG_OCS;
    } // end of checkCardInSlot()

	/**
	 * Loop, waiting for a valid card of the requested type to be inserted.
	 */
	private void askForValidCard(String cardType) throws NFException
	{
		String strSlotContents = "";
		boolean overwrite = false;

		// IC of the card in the slot; the polling loop treats 0 as empty.
		long ic;
		try {
			ic = slot.getIC().value;
		} 
		catch(NFException e) {
			throw e;
		}
		// A card whose IC was already examined is not rechecked, so after one card is accepted the
		// next request waits until a different card is inserted.
		if(this.currentIC != ic) {
            		this.currentIC = ic;
			strSlotContents = this.setCardLabel();
                        int cardState = checkCardInSlot(cardType);
			if(cardState == LOADED) {
				System.out.println("CARD ALREADY LOADED");
			}

			if(cardState == LOADABLE) {
        	    		// Storing the IC of the accepted card keeps the next call from
        	    		// re-examining it.
        	    		ic = slot.getIC().value;
				this.currentIC = ic;
				return; 
			}
			else if (cardState == UNIDENTIFIED) {
				System.out.
                                    println("\nSlot contains an unidentified card" +
                                            " possibly an Admin Card from another world.");

				System.out.println("Are you sure you want to overwrite this card?");
				overwrite = cont();
	        	    	ic = slot.getIC().value;	
				this.currentIC = ic;
				if(overwrite) {
					return;
				}
				else {
					System.out.println("Please insert a different card");
				}
			}
        	    	ic = slot.getIC().value;	
			this.currentIC = ic;
		}
		// Polls every 100 ms until a loadable card is found or the user agrees to overwrite an
		// unidentified one.
		while (true) {
			try {
				Thread.sleep(100);
			} catch(InterruptedException e) {
				// Restores the interrupt flag before reporting the interruption.
				Thread.currentThread().interrupt();
				throw new NFException("Callback was interrupted");
			}
	
			try {
				this.currentIC = (slot.getIC().value);
			} catch(NFException e) {	
				throw e;
			}
			if(this.currentIC == 0L)
			{
				// Comparing with the label stops "Empty" from printing on every poll.
				if(!strSlotContents.equals("Empty"))
				{
					System.out.println("Slot contents: Empty");
					strSlotContents = "Empty";
				}
			}
			else if(this.currentIC == ic) {
				continue;
			}
			else {
				// A new IC means a card change, so its label is printed and the card is checked.
				ic = this.currentIC;
				System.out.println("Reading Card...");
				strSlotContents = this.setCardLabel();	
				int cardState = checkCardInSlot(cardType);
				if(cardState == UNIDENTIFIED) {
					System.out.
                                            println("\nSlot contains an unidentified card" +
                                                    " possibly an Admin Card from another world.");
					System.out.println("Are you sure you want to overwrite this card?");
					overwrite = cont();
	        	    		ic = slot.getIC().value;	
					this.currentIC = ic;
					if(overwrite) {
						return;
					}
					else {
						System.out.println("Please insert a different card");
					}
				}
				// When overwriting an unidentified card is declined, cardState stays UNIDENTIFIED
				// and falls to the IC update below.
				if(cardState == LOADABLE) {
		            ic = slot.getIC().value;	
					this.currentIC = ic;
					return; 
				}
				else if(cardState == LOADED) {
					System.out.println("CARD ALREADY LOADED");
				}
	            		ic = slot.getIC().value;	
				this.currentIC = ic;
			}
		}
	} // end of askForValidCard()

	// Update the slot state and deal with the Fail code returned.
	private boolean upDateSlot() throws NFException {

		// Returns false only for ecode CrossModule, after printing the module message; every other
		// ecode returns true.
		slot.update();
        	if(((int)slot.getData().ecode) == M_Status.CrossModule) {
			System.out.println("Error with module. The module maybe in the wrong state or you may be using the wrong module.");
			return false;
		}
		return true;
	}
        
	/**
	 * Print a nice message describing what state the card in the slot is in and return a string representing that state;
	 */
    private String setCardLabel() throws NFException {
	// Error codes take precedence over slot state. The returned label is compared with "Empty" in
	// askForValidCard. For CrossModule only "Error" is returned, after upDateSlot's message.
	String strSlotContents;
	if(this.upDateSlot()) {
    	    if((int)this.slot.getData().ecode == M_Status.TokenAuthFailed) {
		System.out.println("Slot contents: Operator Card from another world or protected card");
		strSlotContents =  "Card from another world";
	    }        
    	    else if((int)this.slot.getData().ecode == M_Status.TokenIOError) {
		System.out.println("Slot contents: Error reading card");
		strSlotContents =  "Error reading card";
	    }        
	    else {
		switch((int)slot.getSlotState()) {
		case NFKM_SlotState.Empty:
			System.out.println("Slot contents: Empty");
			strSlotContents = "Empty";
			break;
		case NFKM_SlotState.Blank:
				System.out.println("Slot contents: Blank Card");
				strSlotContents = "BlankCard";
				break;
		case NFKM_SlotState.Admin:
				System.out.println("Slot contents: Admin Card");
				strSlotContents = "Admin Card";
				break;	
		case NFKM_SlotState.Operator:
				// Operator cards are labelled with their card set name.
				String name = slot.getCardSet().getName();
				System.out.println("Slot contents: " + name);
				strSlotContents = name;
				break;
		case NFKM_SlotState.Unidentified:
				System.out.println("Slot Contents: Unidentified Card");
				strSlotContents = "Unidentified Card";
				break;
		case NFKM_SlotState.Error:
				System.out.println("Slot contents: Error!");
				strSlotContents = "Error";
				break;
		case NFKM_SlotState.Partial:
				System.out.println("Slot contents: Partial Card");
				strSlotContents = "Partial Card";
				break;
			case NFKM_SlotState.Unformatted:
				System.out.println("Slot Contents: Unformatted Card");
				strSlotContents = "Unformatted Card";
				break;
			default:
				System.out.println("Slot contents: Unknown Card");
				strSlotContents = "Unknown Card";
				break;
			}
		}
	}
	else {
		strSlotContents = "Error";
	}
	return strSlotContents;	
    }

}
