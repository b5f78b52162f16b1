// Stands in for play-services-basement's marker for service connections that ConnectionTracker does
// not keep.
package common;

public interface UntrackedConnection {
}
