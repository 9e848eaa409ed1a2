/*
 * Runs the counter screen for one tasbih at a time, taken from the list held by the shared
 * TasbihViewModel. onCreateView checks each required child view in order, builds TasbihBinding and
 * hands off to setUpViews. setUpViews restores the round target, list position and sound mode from
 * the "Counter" SharedPreferences, then attaches the listeners and a TasbihObserver on tasbihList.
 * updateTasbih copies the entry at listPosition into count, progress and tasbihId and refreshes
 * the texts and seek bar. The listeners and observer receive this fragment and can read its public
 * fields, and onPause and onDestroyView write the shown count to the database and the settings to
 * preferences.
 */
package com.meldero.tasbih.ui

import android.content.Context
import android.content.SharedPreferences
import android.graphics.drawable.Drawable
import android.media.MediaPlayer
import android.os.Build
import android.os.Bundle
import android.os.VibrationEffect
import android.os.Vibrator
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.viewModelScope
import androidx.viewbinding.ViewBindings
import callbacks.ButtonClickListener
import callbacks.ToolbarNavigationListener
import com.google.android.material.appbar.AppBarLayout
import com.meldero.R
import com.meldero.tasbih.database.TasbihViewModel
import com.meldero.tasbih.model.Tasbih
import databinding.TasbihBinding
import kotlinx.coroutines.launch
import app.tasbih.listeners.NextTasbihClickListener
import app.tasbih.listeners.PreviousTasbihClickListener
import app.tasbih.listeners.ResetDialogClickListener
import app.tasbih.listeners.TargetToggleClickListener
import app.tasbih.listeners.TasbihCountClickListener
import app.tasbih.listeners.VolumeToggleClickListener
import me.tankery.lib.circularseekbar.CircularSeekBar
import observers.TasbihObserver
import kotlinx.coroutines.Dispatchers
import jobs.SaveTasbihCoroutine

class TasbihFragment : Fragment() {
    /**
     * Set in setUpViews; savePreferences uses safe calls, so it does nothing while this is still
     * null.
     */
    var preferences: SharedPreferences? = null
    /**
     * Created in setUpViews and released in onDestroyView; null outside that span.
     */
    var mediaPlayer: MediaPlayer? = null
    /**
     * Total stored count of the current tasbih, copied from the list by updateTasbih.
     */
    var count: Long = 0
    /**
     * Position within the current round, computed as count modulo maxProgress; it stays 0 until
     * updateTasbih first runs.
     */
    var progress = 0
    /**
     * Round target read from preferences, default 33; the target button image treats 33 as one
     * case and every other value as the other.
     */
    var maxProgress = 0
    var sound = ""
    /**
     * Compared with listPosition in updateTasbih to disable the next button at the last entry; it
     * is not assigned in this file.
     */
    var listSize = 0
    var tasbihId = 0
    /**
     * Index into tasbihList of the tasbih on screen; it is restored from preferences and saved
     * back by savePreferences.
     */
    var listPosition = 0
    val viewModel: TasbihViewModel by activityViewModels()
    var binding: TasbihBinding? = null
    /**
     * Not assigned in this file; updateTasbih requires it to be non-null and to contain
     * listPosition.
     */
    var tasbihList: List<Tasbih>? = null

    companion object {
        const val INITIAL_POSITION = 0
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.fragment_tasbih, container, false)
        // Required views are looked up in turn; the id of the first missing one ends up in the error
        var missingId = R.id.RR
        // RR and appbar are only checked for presence; they are not passed to TasbihBinding.
        if (ViewBindings.findChildViewById<RelativeLayout>(view, R.id.RR) != null) {
            missingId = R.id.appbar
            if (ViewBindings.findChildViewById<AppBarLayout>(view, R.id.appbar) != null) {
                missingId = R.id.before
                val before = ViewBindings.findChildViewById<ImageView>(view, R.id.before)
                if (before != null) {
                    missingId = R.id.btnCounter
                    val btnCounter = ViewBindings.findChildViewById<ImageView>(view, R.id.btnCounter)
                    if (btnCounter != null) {
                        missingId = R.id.btnRefresh
                        val btnRefresh = ViewBindings.findChildViewById<ImageView>(view, R.id.btnRefresh)
                        if (btnRefresh != null) {
                            missingId = R.id.btnSetMaxSeekBar
                            val btnSetMaxSeekBar =
                                ViewBindings.findChildViewById<ImageView>(view, R.id.btnSetMaxSeekBar)
                            if (btnSetMaxSeekBar != null) {
                                missingId = R.id.btnSound
                                val btnSound = ViewBindings.findChildViewById<ImageView>(view, R.id.btnSound)
                                if (btnSound != null) {
                                    missingId = R.id.imgMenu
                                    val imgMenu = ViewBindings.findChildViewById<ImageView>(view, R.id.imgMenu)
                                    if (imgMenu != null) {
                                        missingId = R.id.next
                                        val next = ViewBindings.findChildViewById<ImageView>(view, R.id.next)
                                        if (next != null) {
                                            missingId = R.id.seekBar
                                            val seekBar =
                                                ViewBindings.findChildViewById<CircularSeekBar>(view, R.id.seekBar)
                                            if (seekBar != null) {
                                                missingId = R.id.toolbar
                                                val toolbarView =
                                                    ViewBindings.findChildViewById<Toolbar>(view, R.id.toolbar)
                                                if (toolbarView != null) {
                                                    missingId = R.id.tvCountPosition
                                                    val tvCountPosition = ViewBindings.findChildViewById<TextView>(
                                                        view, R.id.tvCountPosition)
                                                    if (tvCountPosition != null) {
                                                        missingId = R.id.tvCounter
                                                        val tvCounter = ViewBindings.findChildViewById<TextView>(
                                                            view, R.id.tvCounter)
                                                        if (tvCounter != null) {
                                                            missingId = R.id.tvCounterBtn
                                                            val tvCounterBtn = ViewBindings.findChildViewById<TextView>(
                                                                view, R.id.tvCounterBtn)
                                                            if (tvCounterBtn != null) {
                                                                missingId = R.id.tvNameTasbihArabi
                                                                val tvNameTasbihArabi =
                                                                    ViewBindings.findChildViewById<TextView>(
                                                                        view, R.id.tvNameTasbihArabi)
                                                                if (tvNameTasbihArabi != null) {
                                                                    missingId = R.id.tvNameTasbihKirilli
                                                                    val tvNameTasbihKirilli =
                                                                        ViewBindings.findChildViewById<TextView>(
                                                                            view, R.id.tvNameTasbihKirilli)
                                                                    if (tvNameTasbihKirilli != null) {
                                                                        // The layout's root must be a RelativeLayout; any
                                                                        // other root type fails this cast.
                                                                        val root = view as RelativeLayout
                                                                        binding = TasbihBinding(
                                                                            root, before, btnCounter, btnRefresh,
                                                                            btnSetMaxSeekBar, btnSound, imgMenu,
                                                                            next, seekBar, toolbarView,
                                                                            tvCountPosition, tvCounter, tvCounterBtn,
                                                                            tvNameTasbihArabi, tvNameTasbihKirilli
                                                                        )
                                                                        // All setup that touches the views happens in
                                                                        // setUpViews, so it runs only once every required
                                                                        // view has been found.
                                                                        return setUpViews(root)
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only if a lookup returned null; the message names the id last assigned to
        // missingId.
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }

    private fun setUpViews(root: RelativeLayout): View {
        val toolbar: Toolbar = binding!!.toolbar
        val navigationIcon: Drawable? = toolbar.navigationIcon
        navigationIcon?.setTint(toolbar.resources.getColor(R.color.white2))
        binding!!.toolbar.setNavigationOnClickListener(ToolbarNavigationListener(this))
        binding!!.imgMenu.setOnClickListener(ButtonClickListener(this))
        // The "Counter" file is private to this app, and the keys read below are the same ones
        // savePreferences writes.
        preferences = requireActivity().getSharedPreferences("Counter", Context.MODE_PRIVATE)
        mediaPlayer = MediaPlayer.create(requireActivity(), R.raw.test3)
        maxProgress = preferences!!.getInt("maxProgress", 33)
        listPosition = preferences!!.getInt("listPosition",INITIAL_POSITION)
        // The default "volumeUp" means a first launch shows the sound-on icon.
        sound = preferences!!.getString("sound", "volumeUp")!!
        // A stored target of 33 shows ic_33; any other value, e.g. 99, shows ic_99.
        val image = if (maxProgress == 33) R.drawable.ic_33 else R.drawable.ic_99
        binding!!.btnSetMaxSeekBar.setImageResource(image)
        binding!!.seekBar.isEnabled = false // Disable manual seeking
        // Only "volumeUp" and "vibrate" get their own icons; any other stored value shows the
        // sound-off icon.
        val soundImage = when(sound){
            "volumeUp" -> R.drawable.ic_volume_up
            "vibrate" -> R.drawable.ic_vibration
            else -> R.drawable.ic_volume_off
        }
        binding!!.btnSound.setImageResource(soundImage)
        binding!!.btnSound.setOnClickListener(VolumeToggleClickListener(this, binding!!))
        // progress is still 0 here, so the screen starts at "0/33" for the default target until
        // updateTasbih sets it from the list.
        binding!!.tvCounter.text = "$progress/$maxProgress"
        binding!!.tvCounterBtn.text = progress.toString()
        // The seek bar's max equals the target, so a full round fills the circle.
        binding!!.seekBar.max = maxProgress.toFloat()
        binding!!.seekBar.progress = progress.toFloat()
        binding!!.btnCounter.setOnClickListener(TasbihCountClickListener(this,binding!!))
        binding!!.btnRefresh.setOnClickListener(ResetDialogClickListener(this, binding!!))
        binding!!.btnSetMaxSeekBar.setOnClickListener(TargetToggleClickListener(this,binding!!))
        // Observed with viewLifecycleOwner, so TasbihObserver receives list changes only while
        // this view exists.
        viewModel.tasbihList.observe(viewLifecycleOwner, TasbihObserver(this))
        binding!!.next.setOnClickListener(NextTasbihClickListener(this))
        binding!!.before.setOnClickListener(PreviousTasbihClickListener(this))
        return root
    }

    override fun onPause() {
        super.onPause()
        // Saving on every pause keeps the database and settings current even if the process is
        // ended while the app is in the background.
        saveCurrentTasbih()
        savePreferences()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Saving runs before binding is set to null, because saveCurrentTasbih reads the count and
        // the name from the views.
        saveCurrentTasbih()
        savePreferences()
        // Frees the player's native resources; the field is nulled so that no later code uses the
        // released instance.
        mediaPlayer?.release()
        mediaPlayer = null
        binding = null
    }

    fun updateTasbih() {
        // Worked example: a stored count of 70 with a target of 33 gives progress 70 % 33 = 4. The
        // screen shows "4/33" and the round button reads 4, while tvCountPosition shows the full
        // 70.
        count = tasbihList!![listPosition].count
        progress = (count % maxProgress).toInt()
        tasbihId = tasbihList!![listPosition].id
        binding!!.tvCountPosition.text = tasbihList!![listPosition].count.toString()
        binding!!.tvNameTasbihKirilli.text = tasbihList!![listPosition].name
        // Only list positions 0, 1 and 2 have fixed text for tvNameTasbihArabi; for any later
        // position that view is hidden.
        when (listPosition) {
            0 -> {
                binding!!.tvNameTasbihArabi.visibility = View.VISIBLE
                binding!!.tvNameTasbihArabi.text = "سبحان الله"
            }

            1 -> {
                binding!!.tvNameTasbihArabi.visibility = View.VISIBLE
                binding!!.tvNameTasbihArabi.text = "الحمد لله"
            }

            2 -> {
                binding!!.tvNameTasbihArabi.visibility = View.VISIBLE
                binding!!.tvNameTasbihArabi.text = "الله أكبر"
            }

            else -> binding!!.tvNameTasbihArabi.visibility = View.GONE
        }
        binding!!.tvCounter.text = "$progress/$maxProgress"
        binding!!.seekBar.progress = progress.toFloat()
        binding!!.tvCounterBtn.text = progress.toString()
        // At position 0 the before arrow is disabled; with listSize 5 the next arrow is disabled
        // at position 4.
        if (listPosition == INITIAL_POSITION) {
            binding!!.before.isEnabled = false
        }
        if (listPosition == listSize -1) {
            binding!!.next.isEnabled = false
        }
    }

    fun saveCurrentTasbih() {
        // The saved count is parsed from tvCountPosition rather than taken from the count field,
        // so whatever was last written into that view reaches the database, and tasbihId picks the
        // row.
        val updatedTasbih = Tasbih(
            id = tasbihId,
            count = binding!!.tvCountPosition.text.toString().toLong(),
            name = binding!!.tvNameTasbihKirilli.text.toString()
        )
        // Launched in the activity-scoped ViewModel's scope on Dispatchers.IO, so the write runs
        // off the main thread and is not cancelled when this fragment's view goes away.
        viewModel.viewModelScope.launch(Dispatchers.IO, block = SaveTasbihCoroutine(viewModel, updatedTasbih))
    }

    fun savePreferences() {
        // The safe calls make this a no-op before setUpViews has set preferences; apply writes the
        // changes asynchronously.
        val editor = preferences?.edit()
        editor?.putInt("listPosition", listPosition)
        editor?.putInt("maxProgress", maxProgress)
        editor?.putString("sound", sound)
        editor?.apply()
    }

    fun vibrate() {
        val vibrator = requireActivity().getSystemService(Context.VIBRATOR_SERVICE) as Vibrator
        // VibrationEffect exists only from API 26 (O); older versions use the plain duration
        // overload with the same 100 ms.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            //begin parameter is milliseconds, second is amplitude
            vibrator.vibrate(VibrationEffect.createOneShot(100, VibrationEffect.DEFAULT_AMPLITUDE))
        } else {
            vibrator.vibrate(100)
        }
    }
}
