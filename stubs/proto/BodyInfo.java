// Stands in for a nested Mobile Vision logging message (play-services-vision-common) held in a
// field of type BodyInfo.
package proto;

public final class BodyInfo {
}
