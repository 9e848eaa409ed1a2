package div

/** Resolves the expressions of a div while it is mapped. */
interface ExpressionResolver
