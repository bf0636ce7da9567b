package state;

/** The state that a holder returns. */
public class StateHolder {
}
