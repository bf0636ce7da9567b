package net;

/** A route that a connection took. */
public class ConnectionRoute {
}
