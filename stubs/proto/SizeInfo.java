// Stands in for a nested Mobile Vision logging message (play-services-vision-common) held in a
// field of type SizeInfo.
package proto;

public final class SizeInfo {
}
