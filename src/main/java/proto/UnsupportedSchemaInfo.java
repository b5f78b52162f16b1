/*
 * SchemaInfo whose three methods all throw NoSuchMethodError when called.
 */
package proto;

public final class UnsupportedSchemaInfo implements SchemaInfo {
  @Override
  public final MessageInfo messageInfo() {
    throw new NoSuchMethodError();
  }

  @Override
  public final boolean isSupported() {
    throw new NoSuchMethodError();
  }

  @Override
  public final int syntax() {
    throw new NoSuchMethodError();
  }
}
