/*
 * Declares one boolean check, isInRange, on an int number, with no implementation here.
 */
package proto;

public interface EnumVerifier {

  boolean isInRange(int number);
}
