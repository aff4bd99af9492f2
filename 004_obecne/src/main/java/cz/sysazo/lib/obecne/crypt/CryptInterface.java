/*
 * Declares one operation that turns password-encrypted text back into plain text; implementations
 * choose the cipher, and callers must handle the checked JCE exceptions listed on it.
 */
package cz.sysazo.lib.obecne.crypt;

import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.spec.InvalidKeySpecException;

import javax.crypto.BadPaddingException;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;

/**
 * Rozsifrovani textu zasifrovaneho heslem (napr. hodnoty s atributem crypted v konfiguraci).
 */
public interface CryptInterface
{
    /**
     * Argument order is password first, encrypted text second; the result is the decrypted plain
     * text.
     */
    public String rozsifruj(String heslo, String sifrovanyText)
        throws InvalidKeySpecException, NoSuchProviderException, InvalidAlgorithmParameterException,
               IllegalBlockSizeException, InvalidKeyException, NoSuchAlgorithmException,
               BadPaddingException, NoSuchPaddingException;
}
