package pool;

/** The pool of idle connections. */
public class IdleConnectionPool {
}
