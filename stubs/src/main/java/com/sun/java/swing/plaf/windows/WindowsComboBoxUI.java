/**
 * Stand-in for the Windows look-and-feel class WindowsComboBoxUI, which exists
 * only in Windows builds of the JDK (absent from Linux JDKs). OKComboOKbaseOneUI
 * extends it and uses only BasicComboBoxUI members, so a plain subclass suffices.
 */
package com.sun.java.swing.plaf.windows;

import javax.swing.plaf.basic.BasicComboBoxUI;

public class WindowsComboBoxUI extends BasicComboBoxUI {
}
