package databinding

import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.floatingactionbutton.FloatingActionButton

/** The views of fragment_list that ListFragment uses. */
class ListFragmentBinding(
    val root: ConstraintLayout,
    val floatingActionButton: FloatingActionButton,
    val recyclerview: RecyclerView,
    val toolbar: Toolbar
)
