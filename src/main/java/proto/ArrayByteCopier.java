package proto;

import java.util.Arrays;

/**
 * A concrete implementation of {@link ByteCopier} which simply copies the passed in
 * array.
 */
public final class ArrayByteCopier implements ByteCopier {
  /**
   * Copies the specified range of the specified array into a new array
   *
   * @param original    the array from which a range is to be copied
   * @param from        the initial index of the range to be copied, inclusive
   * @param to          the number of bytes to copy
   * @return            a new array containing the specified range from the original array,
   *                    padded with {@code 0}s if the range extends past its end
   * @see Arrays#copyOfRange(byte[], int, int)
   */
  @Override
  public final byte[] copyBytes(byte[] original, int from, int to) {
    return Arrays.copyOfRange(original, from, from + to);
  }
}
