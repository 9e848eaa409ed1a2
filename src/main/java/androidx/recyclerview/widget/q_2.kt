package androidx.recyclerview.widget

import android.content.Context

/** The line drawn between the rows of a vertical list. */
class q_2(context: Context) : DividerItemDecoration(context, VERTICAL)
