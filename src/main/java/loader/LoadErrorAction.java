package loader;

/** What to do after a failed load. */
public class LoadErrorAction {
}
