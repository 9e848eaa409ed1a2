/*
 * Inflates the list screen, checks that its required child views exist, and wires them up. The
 * toolbar is tinted and its navigation click goes to ListNavigationListener. The RecyclerView is a
 * vertical, divided list backed by TasbihAdapter, and the floating button is handled by
 * AddTasbihClickListener. The adapter is fed by observing the activity-scoped TasbihViewModel's
 * tasbihList while the view lives, and the binding is held only between onCreateView and
 * onDestroyView.
 */
package com.meldero.tasbih.ui

import tasbih.ui.TasbihAdapter
import android.content.Context
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import callbacks.ListNavigationListener
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.meldero.R
import com.meldero.tasbih.database.TasbihViewModel
import databinding.ListFragmentBinding
import app.tasbih.listeners.AddTasbihClickListener
import listobservers.TasbihListObserver

class ListFragment : Fragment() {
    /**
     * Obtained through activityViewModels, so every fragment of the hosting activity that asks
     * this way gets the same TasbihViewModel instance and its list.
     */
    val viewModel: TasbihViewModel by activityViewModels()
    /**
     * Non-null only while the view exists; the !! uses below rely on it being set just before
     * them.
     */
    private var binding: ListFragmentBinding? = null

    companion object {
        const val INITIAL_POSITION = 0
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        val view = inflater.inflate(R.layout.fragment_list, container, false)
        // Required views are looked up in turn; the id of the first missing one ends up in the error
        var missingId = R.id.appbar
        if (ViewBindings.findChildViewById<AppBarLayout>(view, R.id.appbar) != null) {
            missingId = R.id.floatingActionButton
            val floatingActionButton =
                ViewBindings.findChildViewById<FloatingActionButton>(view, R.id.floatingActionButton)
            if (floatingActionButton != null) {
                missingId = R.id.recyclerview
                val recyclerview = ViewBindings.findChildViewById<RecyclerView>(view, R.id.recyclerview)
                if (recyclerview != null) {
                    missingId = R.id.toolbar
                    val toolbarView = ViewBindings.findChildViewById<Toolbar>(view, R.id.toolbar)
                    if (toolbarView != null) {
                        // The layout's root must be a ConstraintLayout; any other root type fails
                        // this cast.
                        val root = view as ConstraintLayout
                        binding = ListFragmentBinding(root, floatingActionButton, recyclerview, toolbarView)

                        val toolbar: Toolbar = binding!!.toolbar
                        val navigationIcon: Drawable? = toolbar.navigationIcon
                        // The icon tint and the title color come from the same color resource, so
                        // the two match.
                        navigationIcon?.setTint(toolbar.resources.getColor(R.color.white2))
                        toolbar.setTitleTextColor(toolbar.resources.getColor(R.color.white2))
                        binding!!.toolbar.setNavigationOnClickListener(ListNavigationListener(this))

                        val context: Context = requireContext()
                        val tasbihAdapter = TasbihAdapter(viewModel, context)
                        binding!!.recyclerview.apply {
                            adapter = tasbihAdapter
                            layoutManager = LinearLayoutManager(context)
                            addItemDecoration(DividerItemDecoration(context, DividerItemDecoration.VERTICAL))
                        }

                        // Observing with viewLifecycleOwner stops the adapter's updates once the
                        // view is destroyed; they start afresh on the next onCreateView.
                        viewModel.tasbihList.observe(viewLifecycleOwner, TasbihListObserver(tasbihAdapter))
                        binding!!.floatingActionButton.setOnClickListener(AddTasbihClickListener(this))
                        return root
                    }
                }
            }
        }
        // Reached only if a lookup returned null; getResourceName turns the id last assigned to
        // missingId into its resource name.
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding lets the old view hierarchy be collected while the fragment
        // instance itself remains.
        binding = null
    }
}
