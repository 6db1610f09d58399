/*
 * Marshals commands and replies to bytes and reads them back, checking that tag, command, status,
 * body and error information survive. Replies whose body or error information do not fit their
 * command and status are refused when marshalled, and hand-built frames with unknown codes are
 * refused when unmarshalled. The printout of enum and flag values is checked to print the symbolic
 * name.
 */
package com.solrilor.nfast.marshall;

import static org.junit.jupiter.api.Assertions.*;

import com.solrilor.nfast.NFUtils;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.List;
import org.junit.jupiter.api.Test;

class MarshallRoundTripTest {

    /**
     * Marshals one value into a fresh context and returns the bytes written.
     */
    private static byte[] bytes(Marshallable m) throws MarshallTypeError {
        MarshallContext mctx = new MarshallContext();
        m.marshall(mctx);
        return mctx.getBytes();
    }

    @Test
    void commandAndReplySurviveTheWire() throws Exception {
        M_Command cmd = new M_Command(M_Cmd.GenerateRandom, 3, new M_Cmd_Args_GenerateRandom(16));
        cmd.tag = new M_Tag(7);
        // Read back through the command's unmarshalling constructor, which restores the tag,
        // command code and arguments.
        M_Command cmd2 = new M_Command(new UnmarshallContext(bytes(cmd)));
        assertEquals(7, cmd2.tag.value);
        assertEquals(M_Cmd.GenerateRandom, cmd2.cmd);
        assertEquals(16, ((M_Cmd_Args_GenerateRandom) cmd2.args).lenbytes.value);

        // A reply to the decoded command, carrying its tag, as a server would send it.
        M_Reply rep = new M_Reply(cmd2.cmd, M_Status.OK, 0, null,
                new M_Cmd_Reply_GenerateRandom(new M_ByteBlock(new byte[] {1, 2, 3, 4, 5})));
        rep.tag = cmd2.tag;
        M_Reply rep2 = new M_Reply(new UnmarshallContext(bytes(rep)));
        assertEquals(7, rep2.tag.value);
        assertEquals(M_Cmd.GenerateRandom, rep2.cmd);
        assertEquals(M_Status.OK, rep2.status);
        assertNull(rep2.errorinfo);
        assertArrayEquals(new byte[] {1, 2, 3, 4, 5}, ((M_Cmd_Reply_GenerateRandom) rep2.reply).data.value);

        // A command whose reply has no body.
        M_Reply destroyed = new M_Reply(new UnmarshallContext(bytes(new M_Reply(M_Cmd.Destroy, M_Status.OK, 0, null, null))));
        assertEquals(M_Cmd.Destroy, destroyed.cmd);
        assertNull(destroyed.reply);
    }

    @Test
    void errorReplyKeepsItsErrorInfo() throws Exception {
        M_StatusErrorInfo inner = new M_StatusErrorInfo(M_Status.nCErrno,
                new M_Status_ErrorInfo_nCErrno(5, new M_ASCIIString("no route")));
        M_Reply rep = new M_Reply(M_Cmd.ErrorReturn, M_Status.SlotUnconnected, 0,
                new M_Status_ErrorInfo_SlotUnconnected().set_stinfo(inner), null);
        M_Reply rep2 = new M_Reply(new UnmarshallContext(bytes(rep)));
        assertEquals(M_Status.SlotUnconnected, rep2.status);
        assertNull(rep2.reply);
        M_StatusErrorInfo got = ((M_Status_ErrorInfo_SlotUnconnected) rep2.errorinfo).stinfo;
        assertEquals(M_Status.nCErrno, got.st);
        assertEquals("no route", ((M_Status_ErrorInfo_nCErrno) got.einfo).strerr.s);
        assertTrue(NFUtils.errorString(rep2.status, rep2.errorinfo).contains("no route"));

        // A status without error information carries none.
        M_Reply busy = new M_Reply(new UnmarshallContext(bytes(new M_Reply(M_Cmd.ErrorReturn, M_Status.ObjectInUse, 0, null, null))));
        assertEquals(M_Status.ObjectInUse, busy.status);
        assertNull(busy.errorinfo);
    }

    @Test
    void mismatchedRepliesAreRefused() throws Exception {
        // Body and error information must match cmd and status.
        assertThrows(MarshallTypeError.class, () -> bytes(new M_Reply(M_Cmd.GenerateRandom, M_Status.OK, 0, null, null)));
        // A reply to Destroy has no body, so a GenerateRandom body is refused.
        assertThrows(MarshallTypeError.class, () -> bytes(new M_Reply(M_Cmd.Destroy, M_Status.OK, 0, null,
                new M_Cmd_Reply_GenerateRandom(new M_ByteBlock(new byte[1])))));
        // An nCErrno status requires error information. ObjectInUse carries none, so information
        // supplied with it is refused.
        assertThrows(MarshallTypeError.class, () -> bytes(new M_Reply(M_Cmd.ErrorReturn, M_Status.nCErrno, 0, null, null)));
        assertThrows(MarshallTypeError.class, () -> bytes(new M_Reply(M_Cmd.ErrorReturn, M_Status.ObjectInUse, 0,
                new M_Status_ErrorInfo_nCErrno(5, new M_ASCIIString("x")), null)));

        // An unnamed command code, or a status past the last one, does not unmarshall.
        MarshallContext m = new MarshallContext();
        m.stuffWord(1); m.stuffWord(3); m.stuffWord(0); m.stuffWord(0);
        // The refusal comes from the unmarshalling constructor, since these bytes are written by
        // hand and never marshalled as an M_Reply.
        assertThrows(MarshallTypeError.class, () -> new M_Reply(new UnmarshallContext(m.getBytes())));
        MarshallContext s = new MarshallContext();
        s.stuffWord(1); s.stuffWord(0); s.stuffWord(M_Status.LIMIT); s.stuffWord(0);
        assertThrows(MarshallTypeError.class, () -> new M_Reply(new UnmarshallContext(s.getBytes())));
    }

    @Test
    void printoutNamesTheValue() throws Exception {
        StringWriter out = new StringWriter();
        // Each printout writes one line. Auto-flush writes each line out as printed.
        PrintoutContext pctx = new PrintoutContext(new PrintWriter(out, true));
        new M_Mech(M_Mech.RSApPKCS1).printout(pctx);
        new M_Status(M_Status.ObjectInUse).printout(pctx);
        new M_PKCS8PreferredKeyType(M_KeyType.RSAPrivate).printout(pctx);
        new M_NSOPerms_ops(M_NSOPerms_ops.f_ReadFile).printout(pctx);
        new M_BlobFormat(M_BlobFormat.UserKey).printout(pctx);
        // Each value prints as its name, whether it is a mechanism, status, key type, flag or blob
        // format.
        assertEquals(List.of("RSApPKCS1", "ObjectInUse", "RSAPrivate", "ReadFile", "UserKey"), out.toString().lines().toList());
    }
}
