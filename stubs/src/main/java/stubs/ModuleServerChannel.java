/*
 * A stand-in for the module server and the hardware module behind it, written for this project's
 * tests and programs: a channel of the stand-in module (ChannelOpen, ChannelUpdate), which
 * encrypts or decrypts with a block or stream cipher, or hashes, or makes or checks an HMAC, over
 * the data of its updates.
 */
package stubs;

import com.solrilor.nfast.marshall.M_IV;
import com.solrilor.nfast.marshall.M_KeyData;
import com.solrilor.nfast.marshall.M_Status;
import stubs.ModuleServer.Failure;

import javax.crypto.Cipher;
import javax.crypto.Mac;
import java.security.MessageDigest;

final class ModuleServerChannel extends ModuleServer.Obj {

    static final int ENCRYPT = 1, DECRYPT = 2, SIGN = 3, VERIFY = 4;

    /** The IV that the module chose (CBC encryption opened without one), else null. */
    final M_IV newIV;
    private final long mode;
    private Cipher cipher;
    private Mac mac;
    private MessageDigest digest;
    private boolean finished;

    ModuleServerChannel(long mode, long mech, M_KeyData key, M_IV givenIV) throws Failure {
        this.mode = mode;
        M_IV chosen = null;
        ModuleServerCrypto.Sym s = ModuleServerCrypto.sym(mech);
        String hash = ModuleServerCrypto.hashMech(mech), hmac = ModuleServerCrypto.hmacMech(mech);
        if ((mode == ENCRYPT || mode == DECRYPT) && s != null) {
            if (key == null) throw new Failure(M_Status.InvalidParameter);
            byte[] iv = ModuleServerCrypto.ivOf(givenIV, s);
            if (s.cbc() && iv == null) {
                if (mode == DECRYPT) throw new Failure(M_Status.InvalidParameter);
                iv = ModuleServer.random(s.block());
                chosen = new M_IV(mech, ModuleServerCrypto.mechIV(iv));
            }
            cipher = ModuleServerCrypto.cipher(s, mode == ENCRYPT ? Cipher.ENCRYPT_MODE : Cipher.DECRYPT_MODE, key, iv);
        } else if ((mode == SIGN || mode == VERIFY) && key == null && hash != null) {
            digest = ModuleServerCrypto.messageDigest(hash);
        } else if ((mode == SIGN || mode == VERIFY) && key != null && hmac != null) {
            mac = ModuleServerCrypto.hmac(hmac, key);
        } else {
            throw new Failure(M_Status.UnknownMechanism);
        }
        newIV = chosen;
    }

    /** One ChannelUpdate: the output so far, the digest or MAC on the last one; a verify takes the signature last. */
    synchronized byte[] update(boolean last, byte[] in) throws Failure {
        if (finished) throw new Failure(M_Status.InvalidState);
        finished = last;
        if (cipher != null) {
            if (last) return ModuleServerCrypto.doFinal(cipher, in);
            byte[] out = cipher.update(in);
            return out == null ? new byte[0] : out;
        }
        if (mode == VERIFY && last) {
            byte[] expected = digest != null ? digest.digest() : mac.doFinal();
            if (!MessageDigest.isEqual(expected, in)) throw new Failure(M_Status.VerifyFailed);
            return new byte[0];
        }
        if (digest != null) digest.update(in);
        else mac.update(in);
        return !last ? new byte[0] : digest != null ? digest.digest() : mac.doFinal();
    }
}
