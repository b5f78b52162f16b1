/*
 * Marker interface fixing ProtobufList's element type to Integer and adding no methods.
 */
package proto;

public interface IntegerList extends ProtobufList<Integer> {

}
