/*
 * Checks runtime conditions: a false condition passed to Assert goes to fail, which logs a warning
 * with the current call stack and then throws IllegalArgumentException with the message.
 */
package cz.sysazo.lib.obecne.debug;

import java.io.PrintWriter;
import java.io.StringWriter;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Trida, ktera kontroluje podmínky v zájmu programátora. Je blízká Junit assert metodám, ale je bez závislosti na Junit,
 * takže se hodí i do runtime.
 * 
 */
public class Assert {
  static Class assertClass;

  /**
   * Turns a missing class into a NoClassDefFoundError, so callers need not handle a checked
   * exception.
   */
  static Class classForName(String className)
  {
    try {
      return Class.forName(className);
    } catch(ClassNotFoundException e) {
      throw new NoClassDefFoundError(e.getMessage());
    }
  }

  /**
   * The logger is keyed on this class, which is looked up by name once and kept in assertClass.
   */
  private static Log logger = LogFactory.getLog(assertClass == null ?
    (assertClass = classForName("cz.sysazo.lib.obecne.debug.Assert"))
    : assertClass);
    
  public static void Assert(boolean bCondition, String sMessage)
  {
    if (!bCondition) {
      fail(sMessage);
    }
  }

  public static void Assert(boolean bCondition)
  {
    Assert(bCondition, null);
  }
  
  protected static void fail(String sMessage)
  {
    // A null message becomes empty, so the log line never reads "null".
    if (sMessage == null) {
      sMessage="";
    }
    logger.warn("ASSERTION FAILED: "+sMessage+" "+getStack());
    throw new IllegalArgumentException(sMessage);
  }
  
  protected static String getStack()
  {
    StringWriter sw=new StringWriter();
    // This exception is only created to capture the stack; the trace also lists the getStack and
    // fail frames.
    Exception eStack=new Exception(); // stack
    eStack.printStackTrace(new PrintWriter(sw));
    return sw.toString();
  }
  
}
