/*
 * Resolves the Shift_JIS charset once at class load, next to the platform default charset.
 */
package app.bitmatrix;

import java.nio.charset.Charset;
import java.nio.charset.UnsupportedCharsetException;

public abstract class CharacterSets {

    public static final Charset DEFAULT_CHARSET = Charset.defaultCharset();
   
  /**
   * Null when the runtime has no charset under the name SJIS, so callers must check before use.
   */
  public static final Charset SHIFT_JIS_CHARSET;
  
  static  {
    Charset c = null;
    try {
        c = Charset.forName("SJIS");
    } catch (UnsupportedCharsetException e) {
    
    }
      SHIFT_JIS_CHARSET = c;
    try {
      Charset.forName("GB2312");
    } catch (UnsupportedCharsetException e) {
    
    }
    try {
        c = Charset.forName("EUC_JP");
      } catch (UnsupportedCharsetException e) {
        c = null;
      }

    if ((SHIFT_JIS_CHARSET == null ||
        !SHIFT_JIS_CHARSET.equals(DEFAULT_CHARSET)) && c != null) {
        c.equals(DEFAULT_CHARSET);
    }
  }
}
