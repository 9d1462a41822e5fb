package com.dravodor.serverbase.domain.textoutput;

/**
 * Text field. Built with a length it is fixed-length: longer text is cut, shorter text is filled
 * with the fill character (on the right when left aligned, on the left otherwise). Built with the
 * text only, it is as long as the text.
 */
public class TextField
  implements OutputField
{
  /** Cut mode: text longer than the field loses its end. */
  public static final int CUT_RIGHT = 0;
  /** Cut mode: text longer than the field loses its beginning. */
  public static final int CUT_LEFT = 1;

  private final int mLength;
  private final char mFillChar;
  private final boolean mLeftAligned;
  private final int mCutMode;
  private final String mText;

  public TextField(String text)
  {
    // Length -1 marks a field that is as long as its text: no cutting and no fill.
    this(-1, ' ', true, CUT_RIGHT, text);
  }

  public TextField(int length, char fillChar, boolean leftAligned, int cutMode, String text)
  {
    mLength = length;
    mFillChar = fillChar;
    mLeftAligned = leftAligned;
    mCutMode = cutMode;
    // Null text becomes "", so a fixed-length field is then all fill characters.
    mText = text == null ? "" : text;
  }

  public int getLength()
  {
    // A fixed-length field always reports its declared length, even when the text is shorter.
    return mLength < 0 ? mText.length() : mLength;
  }

  /**
   * The text cut to the field length, without fill characters.
   */
  public String getText()
  {
    if (mLength < 0 || mText.length() <= mLength)
    {
      return mText;
    }
    // Any cut mode other than CUT_LEFT cuts on the right. With length 3, "12345" gives "345" under
    // CUT_LEFT and "123" otherwise.
    return mCutMode == CUT_LEFT ? mText.substring(mText.length() - mLength) : mText.substring(0, mLength);
  }

  public String getAsString()
  {
    String text = getText();
    // Text that already fills the field needs no padding.
    if (mLength < 0 || text.length() == mLength)
    {
      return text;
    }
    return OutputLineUtils.pad(text, mLength, mFillChar, mLeftAligned);
  }
}
