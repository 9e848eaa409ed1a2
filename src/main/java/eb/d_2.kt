package eb

/** Resolves the expressions of a div while it is mapped. */
interface d_2
