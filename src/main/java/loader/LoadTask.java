package loader;

/** The load that a callback reports on. */
public class LoadTask {
}
