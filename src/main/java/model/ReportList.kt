package model

/** An unmodifiable list of the elements of a report. */
class ReportList(items: List<Any>) : List<Any> by items
