// Stands in for a nested Mobile Vision logging message (play-services-vision-common) held in a
// field of type HeaderInfo.
package proto;

public final class HeaderInfo {
}
