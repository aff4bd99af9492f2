package cz.sysazo.lib.db;

import cz.sysazo.lib.db.dml.table.value.helper.InterfaceTableValue;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

/** prevod java hodnot na hodnoty (literaly) v SQL prikazu Oracle */
public class SqlTransformer
{
  /** format data v TO_DATE */
  private static final String FORMAT_JAVA = "yyyy-MM-dd HH:mm:ss";
  private static final String FORMAT_SQL = "YYYY-MM-DD HH24:MI:SS";

  /**
   * hodnota jako SQL literal: null jako NULL, cislo bez uvozovek,
   * datum (Date, Calendar) jako TO_DATE( ), ostatni jako retezec v apostrofech
   */
  public static String sSql(Object hodnota)
  {
    if (hodnota == null) {
      return "NULL";
    }
    if (hodnota instanceof InterfaceTableValue) {
      return ((InterfaceTableValue) hodnota).getValuDB();
    }
    if (hodnota instanceof Number) {
      return hodnota.toString();
    }
    if (hodnota instanceof Calendar) {
      return sSqlDatum(((Calendar) hodnota).getTime());
    }
    if (hodnota instanceof Date) {
      return sSqlDatum((Date) hodnota);
    }
    return sSqlText(hodnota.toString());
  }

  /** LIKE na zacatek retezce: 'abc%' */
  public static String sSqlLikeZLeva(String hodnota, boolean naVelke)
  {
    return sSqlText(naVelke(hodnota, naVelke) + "%");
  }

  /** LIKE kdekoliv v retezci: '%abc%' */
  public static String sSqlLikeObsahuje(String hodnota, boolean naVelke)
  {
    return sSqlText("%" + naVelke(hodnota, naVelke) + "%");
  }

  /** seznam hodnot pro IN: (h1, h2, ...) */
  public static String sSqlIN(Object[] hodnoty)
  {
    StringBuffer sb = new StringBuffer("(");
    for (int i = 0; i < hodnoty.length; i++) {
      if (i > 0) {
        sb.append(", ");
      }
      sb.append(sSql(hodnoty[i]));
    }
    sb.append(")");
    return sb.toString();
  }

  private static String naVelke(String hodnota, boolean naVelke)
  {
    return naVelke ? hodnota.toUpperCase() : hodnota;
  }

  /** retezec v apostrofech, apostrofy uvnitr zdvojene */
  private static String sSqlText(String s)
  {
    StringBuffer sb = new StringBuffer("'");
    for (int i = 0; i < s.length(); i++) {
      char c = s.charAt(i);
      if (c == '\'') {
        sb.append('\'');
      }
      sb.append(c);
    }
    sb.append("'");
    return sb.toString();
  }

  private static String sSqlDatum(Date datum)
  {
    return "TO_DATE('" + new SimpleDateFormat(FORMAT_JAVA).format(datum) + "', '" + FORMAT_SQL + "')";
  }
}
