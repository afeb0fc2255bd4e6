package cg;

/** Stand-in for the Fetch2 download library's priority (the library is not served). */
public enum m_2 {
    NORMAL
}
