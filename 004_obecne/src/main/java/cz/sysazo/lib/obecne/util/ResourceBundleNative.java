/*
 * Loads a properties file from the class path into a ResourceBundle, reading it in a given
 * character encoding so texts with national characters need no escape sequences.
 */
package cz.sysazo.lib.obecne.util;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.Enumeration;
import java.util.MissingResourceException;
import java.util.Properties;
import java.util.ResourceBundle;

/**
 * ResourceBundle z baseName.properties na class path, ctenych v danem kodovani
 * (texty s narodnimi znaky bez escape sekvenci).
 */
public class ResourceBundleNative extends ResourceBundle
{
    private Properties texty = new Properties();

    public ResourceBundleNative(String baseName, String kodovani)
    {
        // Dots become slashes, so base name a.b.texty maps to a/b/texty.properties.
        String soubor = baseName.replace('.', '/') + ".properties";
        InputStream is = ResourceBundleNative.class.getClassLoader().getResourceAsStream(soubor);
        if (is == null)
        {
            throw new MissingResourceException("Chybi " + soubor, baseName, "");
        }
        try
        {
            try
            {
                // Reads with the given encoding instead of the ISO-8859-1 byte default of
                // Properties; an unknown encoding name is an IOException caught below.
                texty.load(new InputStreamReader(is, kodovani));
            } finally
            {
                is.close();
            }
        } catch (IOException e)
        {
            throw new MissingResourceException("Chyba cteni " + soubor + ": " + e, baseName, "");
        }
    }

    protected Object handleGetObject(String klic)
    {
        // Null for an unknown key lets ResourceBundle report the key as missing.
        return texty.getProperty(klic);
    }

    public Enumeration getKeys()
    {
        return texty.propertyNames();
    }
}
