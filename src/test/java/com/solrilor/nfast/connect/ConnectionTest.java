/*
 * Exercises the client connection library against the in-process module server, which is started
 * once for the class. The tests cover raw NFConnection transactions and EasyConnection helpers for
 * random data, symmetric keys, signing and verify channels. They also check how error statuses
 * propagate and how the key tracker behaves once its client has gone. Each test opens its own
 * connection and closes it before ending.
 */
package com.solrilor.nfast.connect;

import com.solrilor.nfast.NFKeyModuleObjectTracker;
import com.solrilor.nfast.NFModuleObject;
import com.solrilor.nfast.connect.utils.Channel;
import com.solrilor.nfast.connect.utils.EasyConnection;
import com.solrilor.nfast.internal.NFKeyModuleObjectTrackerClient;
import com.solrilor.nfast.marshall.*;
import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import stubs.ModuleServer;
import stubs.ModuleServerFixture;

import static org.junit.jupiter.api.Assertions.*;

/** The client library against the module server stand-in. */
class ConnectionTest {

    static ModuleServerFixture server;

    @BeforeAll
    static void start() throws Exception {
        server = ModuleServerFixture.start();
    }

    @AfterAll
    static void stop() throws Exception {
        server.close();
    }

    @Test
    void connectsIdentifiesTransactsAndCloses() throws Exception {
        NFConnection conn = NFConnection.newConnection(NFConnection.flags_ForceClientID);
        assertNotNull(conn.getClient());
        // Enquiry version 1 for module 1. The reply holds the version-one data that carries the
        // hardware serial.
        M_Reply rep = conn.transact(new M_Command(M_Cmd.NewEnquiry, 0, new M_Cmd_Args_NewEnquiry(0, 1, new M_ModuleID(1))));
        assertEquals(M_Status.OK, rep.status);
        M_Cmd_Reply_NewEnquiry enq = (M_Cmd_Reply_NewEnquiry) rep.reply;
        assertEquals(ModuleServer.ESN, ((M_EnqVer_Data_One) enq.data).one.hardwareserial.s);
        // After close(false) the connection reports no client and no connection.
        conn.close(false);
        assertNull(conn.getClient());
        assertFalse(conn.isConnected());
    }

    @Test
    void easyConnectionGivesRandomAndUsesAKey() throws Exception {
        EasyConnection ec = EasyConnection.connect();
        byte[] random = ec.getRandomData(10000);
        assertEquals(10000, random.length);
        // A signum of zero would mean all 10000 bytes were zero.
        assertNotEquals(new java.math.BigInteger(1, random).signum(), 0);

        long perms = M_Act_Details_OpPermissions.perms_Encrypt | M_Act_Details_OpPermissions.perms_Decrypt;
        M_KeyID key = ec.makeSymmetricKey(1, M_KeyType.Rijndael, 16, perms);
        // 17 bytes. CBC with PKCS5 padding over 16-byte blocks gives 32 bytes of ciphertext, as
        // asserted below.
        byte[] plain = "seventeen bytes!!".getBytes();
        M_IV iv = new M_IV();
        byte[] cipher = ec.SymmetricCrypt(1, key, M_Mech.RijndaelmCBCi128pPKCS5, plain, null, iv, true, false);
        assertEquals(32, cipher.length);
        assertArrayEquals(plain, ec.SymmetricCrypt(2, key, M_Mech.RijndaelmCBCi128pPKCS5, cipher, null, iv, false, false));
        ec.destroy(key);
        ec.getConnection().close(false);
    }

    @Test
    void largeDataIsSignedWithoutAnIVAndAVerifyChannelTakesTheSignature() throws Exception {
        EasyConnection ec = EasyConnection.connect();
        long perms = M_Act_Details_OpPermissions.perms_Sign | M_Act_Details_OpPermissions.perms_Verify;
        M_KeyID key = ec.makeSymmetricKey(1, M_KeyType.HMACSHA256, 32, perms);
        byte[] data = new byte[20000];
        // HMAC-SHA256 over 20000 zero bytes, with no IV. The signature is 32 bytes.
        byte[] sig = ec.SymmetricCrypt(3, key, M_Mech.HMACSHA256, data, null, null, false, false);
        assertEquals(32, sig.length);

        Channel.Verify good = ec.VerifyChannel(key, M_Mech.HMACSHA256, null, false);
        good.update(data);
        assertTrue(good.finish(sig));
        // Flipping one bit must make verification fail.
        sig[0] ^= 1;
        Channel.Verify bad = ec.VerifyChannel(key, M_Mech.HMACSHA256, null, false);
        bad.update(data);
        assertFalse(bad.finish(sig));
        bad.close();
        ec.destroy(key);
        ec.getConnection().close(false);
    }

    @Test
    void errorStatusReachesTheCaller() throws Exception {
        EasyConnection ec = EasyConnection.connect();
        // An id that was never issued, so the server answers UnknownID and the status surfaces as
        // StatusNotOK.
        StatusNotOK e = assertThrows(StatusNotOK.class, () -> ec.destroy(new M_KeyID(0x7fffffff)));
        assertTrue(e.getMessage().contains("UnknownID"), e.getMessage());
        ec.getConnection().close(false);
    }

    @Test
    void aKeyDestroyedWhileItsClientIsGoneIsNoLongerTracked() throws Exception {
        EasyConnection ec = EasyConnection.connect();
        M_KeyID key = ec.makeSymmetricKey(1, M_KeyType.Rijndael, 16, M_Act_Details_OpPermissions.perms_Encrypt);
        // A tracker client bound to this connection's client id, which claims the key before the
        // connection goes.
        NFKeyModuleObjectTrackerClient tc =
            new NFKeyModuleObjectTrackerClient(NFKeyModuleObjectTracker.getInstance(), ec.getConnection().getClient());
        tc.claim(new NFModuleObject(ec.getConnection(), key));
        ec.getConnection().close(false); // the server forgets the client, so the tracker cannot connect as it
        // destroyKey still succeeds, and the key is then no longer tracked.
        assertTrue(tc.destroyKey(key));
        assertNull(tc.claimExisting(key));
    }
}
