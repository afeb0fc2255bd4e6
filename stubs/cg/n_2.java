package cg;

/** Stand-in for the Fetch2 download library's priority sort order (the library is not served). */
public enum n_2 {
    ASC
}
