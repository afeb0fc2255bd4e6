package cg;

/** Stand-in for the Fetch2 download library's status (the library is not served). */
public enum q_2 {
    NONE
}
