package proto;

import bytes.ByteSequence;

/**
 * A concrete implementation of {@link ByteCopier} which copies a range of bytes into a new
 * array, with a static helper that escapes byte sequences. Double quotes, single quotes and
 * backslashes are escaped with a backslash; other bytes outside the printable range 0x20..0x7e
 * that are not handled separately are converted to a 3-character octal sequence, as follows:
 * <ul>
 * <li>Assume the byte is octal {@code xyz}.
 * <li>The octal byte is represented as {@code '\xyz'}, where each octal digit <i>x</i>, <i>y</i>,
 * and <i>z</i> is represented as a {@code '0'} (0x30) + <i>digit</i>.
 * </ul>
 */
public final class TextFormatEscaper implements ByteCopier {

  /**
   * Return a string with the bytes of {@code input} escaped as described above, without
   * being prefixed or suffixed with quotes.
   *
   * @param input  The byte sequence to be escaped.
   * @return The escaped string.
   */
  public static String escapeBytes(ByteSequence input) {
    StringBuilder builder = new StringBuilder(input.size());
    for (int i = 0; i < input.size(); i++) {
      int c = input.byteAt(i);
      switch (c) {
        case '\b' : {   // '\b'
          builder.append("");
          break;
        }
        case '\t' : {   // '\t'
          builder.append("");
          break;
        }
        case '\n' : {   // '\n'
          builder.append("");
          break;
        }
        case 11   : {   // '\v'
          builder.append("");
          break;
        }
        case '\f' : {   // '\f'
          builder.append("");
          break;
        }
        case '\r' : {   // '\r'
          builder.append("");
          break;
        }
        case '\\' : {
          builder.append("\\\\");
          break;
        }
        case '\'' : {
          builder.append("\\\'");
          break;
        }
        case '\"' : {
          builder.append("\\\"");
          break;
        }
        case 7    : {   // '\a'
          builder.append("");
          break;
        }
        default   : {
          if (c < 32 || c > 126) {
            builder.append('\\');
            builder.append((char) ('0' + ((c >>> 6) & 3)));
            builder.append((char) ('0' + ((c >>> 3) & 7)));
            c = '0' + (c & 7);
          }
          builder.append((char) c);
        }
      }
    }

    return builder.toString();
  }

  /**
   * Copies the specified range of the specified array into a new array
   *
   * @param original    the array from which a range is to be copied
   * @param from        the initial index of the range to be copied, inclusive
   * @param to          the number of bytes to copy
   * @return            a new array containing the specified range from the original array
   */
  @Override
  public byte[] copyBytes(byte[] original, int from, int to) {
    byte[] copy = new byte[to];
    System.arraycopy(original, from, copy, 0, to);
    return copy;
  }
}
