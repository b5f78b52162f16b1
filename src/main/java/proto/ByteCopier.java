package proto;

/**
 * Interface for providing an implementation that will copy a portion of a byte array.
 */
public interface ByteCopier {
  /**
   * Copies the specified range of the specified array into a new array
   *
   * @param original    the array from which a range is to be copied
   * @param from        the initial index of the range to be copied, inclusive
   * @param to          the number of bytes to copy
   * @return            a new array containing the specified range from the original array
   */
  byte[] copyBytes(byte[] original, int from, int to);
}
