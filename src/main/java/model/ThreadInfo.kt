package model

/** One thread of a report: its name, its importance and its stack frames. */
class ThreadInfo(val name: String, val importance: Int, val frames: ReportList)
