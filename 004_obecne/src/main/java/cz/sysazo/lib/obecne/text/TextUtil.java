package cz.sysazo.lib.obecne.text;

import cz.sysazo.lib.obecne.debug.Assert;

import java.io.UnsupportedEncodingException;
import java.text.MessageFormat;
import java.util.ResourceBundle;

/**
 * Provides common utilities for simple string handling.
 * 
 */
public class TextUtil {

    /**
     * Formats the resource string with the given parameters, without parameters returns it unchanged.
     * 
     *  see MessageFormat.format(...) for details
     *  
     */
    public static String formatString(ResourceBundle resources, String sFormatID, Object[] params) {
    	String sFormat;
    	// getString throws MissingResourceException when the ID is absent, so a bad key surfaces
    	// here rather than as a null.
    	sFormat = resources.getString(sFormatID);
        // Only the parameterised path goes through MessageFormat. There, apostrophes and braces in
        // the resource text are format syntax; without params the text is returned exactly as
        // stored.
        if (params != null) {
        	return MessageFormat.format(sFormat,params);
        }
        else
        	return sFormat;
    }

    //*********************************************************************************************

    /**
     * Converts the bytes of the string in the given encoding to an uppercase hex string.
     * 
     * @param sInput
     * @param sEncodingPage
     * @return hex string
     * @throws UnsupportedEncodingException
     */
    public static String toHex(String sInput, String sEncodingPage) throws UnsupportedEncodingException {
    	StringBuffer result = new StringBuffer();
    	byte[] data;
    	int nDummy, nLength;

    	Assert.Assert(sInput != null);
    	
        data = sInput.getBytes(sEncodingPage);
        nLength = data.length;
        for (nDummy = 0; nDummy < nLength; nDummy++) {
            result.append(byte2hex(data[nDummy]));
        }

        return result.toString();
    }

    /**
     * @param b
     * @return hex representation of b
     */
    protected static String byte2hex(byte b) {
        // Masking before dividing keeps the sign bit from spreading. For example, byte -1 gives
        // 0xF0/16 = 15 and 0x0F = 15, producing "FF".
        return "" 
        + nibble2hex((b & 0xf0) / 16)
        + nibble2hex(b & 0x0f);
    }

    /**
     * @param nibble
     * @return hex representation of nibble
     */
    protected static char nibble2hex(int nibble) {
        // The input is expected to be 0..15. Letters come out uppercase, which is the form
        // hex2nibble reads back.
        if (nibble > 9) {
            return (char) ('A' + (nibble - 10));
        } else {
            return (char) ('0' + nibble);
        }
    }

    //*********************************************************************************************

    /**
     * See toHex() and Character classes for more details.
     * 
     * Lenght of the source string must be even.
     * 
     * @param sInput
     * @param sEncodingPage
     * @return toHex converted string
     * @throws UnsupportedEncodingException
     */
    public static String fromHex(String sInput, String sEncodingPage) throws UnsupportedEncodingException {
    	byte[] result;
    	int nDest, nLength, nSource;
    	
    	Assert.Assert(sInput != null);
    	Assert.Assert((sInput.length() & 1) == 0, "Délka vstupního řetězce musí být sudá");
    	
    	// Each byte takes two characters, so "4142" decodes to 2 bytes.
    	nLength = sInput.length() / 2;
    	result = new byte[nLength];
    	
    	nDest = 0;
    	nSource = 0;
    	while(nDest < nLength) {
    		result[nDest] = hex2byte(sInput.charAt(nSource), sInput.charAt(nSource + 1));
    		nDest++;
    		nSource += 2;
    	}
    	
        return new String(result, sEncodingPage);
    }
    
    /**
     * @param sHighNibble
     * @param sLowNibble
     * @return byte as hex value representation.
     */
    protected static byte hex2byte(char sHighNibble, char sLowNibble) {
    	// For example, 'F','F' gives 15*16+15 = 255, and the cast turns it into byte -1.
    	return (byte) (hex2nibble(sHighNibble) * 16 + hex2nibble(sLowNibble));
    }

    /**
     * @param nibble
     * @return hex converted nibble part
     */
    protected static int hex2nibble(char nibble) {
        // Only '0'-'9' and uppercase 'A'-'F' map to 0..15, matching what toHex produces.
        if (nibble <= '9') {
        	return nibble - '0';
        }
        else {
    		return (nibble - 'A') + 10;
        }
    }

    //*********************************************************************************************
    
    /**
     * Serach and replace substrings with not using regs excersises.
     * 
     * @param sInput
     * @param sSearch
     * @param sReplace
     * @return modified string
     */
    public static String replaceString(String sInput, String sSearch, String sReplace) {
        StringBuffer result = new StringBuffer();
        int nFound;
        int nPos = 0;
        
        // An empty search string would match at every position without ever advancing, so the
        // input is returned unchanged.
        if (sSearch.length() == 0) {
            return sInput;
        }
        while(true) {
            nFound = sInput.indexOf(sSearch, nPos);
            if (nFound == -1) {
                result.append(sInput.substring(nPos));
                break;
            }
            if (nFound != nPos) {
                result.append(sInput.substring(nPos, nFound));
            }
            result.append(sReplace);
            // Scanning resumes after the match, so replacement text is never searched again and
            // matches don't overlap. For example, "aaa" with "aa" -> "b" gives "ba".
            nPos = nFound + sSearch.length();
        }
        
        return result.toString();
    }
    
    /**
     * Separe trim left function.
     * @param sInput
     * @return left trimed string, whitespace as given by Character.isWhitespace
     */
    public static String trimLeft(String sInput) {
        int nChar = 0;
        int nLen=sInput.length();
        while (nChar<nLen && Character.isWhitespace(sInput.charAt(nChar))) {
            nChar++;
        }
        // An all-whitespace input yields an empty string.
        return sInput.substring(nChar, nLen);
    }    
}
