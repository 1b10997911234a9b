// Stand-in for the tracking library, which cannot be had here: the app only constructs it.
package tracking;

public class Tracker {
}
