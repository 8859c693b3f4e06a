/*
 * Shows header rows and media rows (files and active downloads) in a RecyclerView, and offers a
 * selection mode in which rows can be toggled and then exported or deleted together. dataList and
 * selectedStates are parallel lists of the same length: setData rebuilds both, and the delete
 * branch of actOnSelected removes the same index from both. getItemViewType returns a layout id,
 * and onCreateViewHolder uses that id both to inflate the row and to pick the holder class. Taps
 * and long presses go through onItemClick and onItemLongClick to the PlaybackCallback, which also
 * hears whether every media row is selected.
 */
package app.localfile.ui

import android.annotation.SuppressLint
import android.content.Context
import android.media.MediaScannerConnection
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.android.business.entity.FileDataInfo
import com.android.dalvotra.localfilemodule.R
import com.android.dalvotra.localfilemodule.ability.LocalFileComponentAbilityIndex
import com.bumptech.glide.Glide
import util.FileUtils2 as FileUtils
import java.io.File
import java.util.Collections

/**
 * listener receives plain taps with an adjusted position, long presses, and select-all changes.
 */
class MediaAdapter(private val listener: PlaybackCallback) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private val dataList = mutableListOf<FileDataInfo>()
    /**
     * selectedStates[i] is the selection flag for dataList[i], and header rows have flags too.
     */
    private val selectedStates = mutableListOf<Boolean>()
    /**
     * Set only in onCreateViewHolder, so actOnSelected(16) needs at least one holder to have been
     * created, or reading it throws UninitializedPropertyAccessException.
     */
    private lateinit var context: Context
    private var selectionMode = false
    /**
     * Matched bitwise against itemType; while it is 0, no row shows a choice box and no tap
     * toggles a selection.
     */
    private var filterMask = 0

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        context = parent.context
        val inflater = LayoutInflater.from(parent.context)
        val view = inflater.inflate(viewType, parent, false)
        // viewType is already a layout resource id, so the same value both inflates the row and
        // picks the holder class.
        return if (R.layout.item_media_title_layout == viewType) {
            TitleViewHolder(view)
        } else {
            MediaViewHolder(view)
        }
    }

    override fun getItemCount(): Int {
        return dataList.size
    }

    override fun getItemViewType(position: Int): Int {
        val dataInfo = dataList[position]
        // viewType 2 marks a header row, and every other value is drawn as a media row.
        return if (dataInfo.viewType == 2) {
            R.layout.item_media_title_layout
        } else {
            R.layout.item_media_layout
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {

        val holderData = dataList[position]
        val itemType = holderData.itemType
        if (holder is MediaViewHolder) {
            // For example, itemType 16 with mask 17 gives 16 > 0, so the box is visible; with mask
            // 1 it gives 0, so the box is gone.
            holder.choiceLayout.visibility =
                if (selectionMode && (itemType and filterMask) > 0) View.VISIBLE else View.GONE
            // Outside selection mode the icon state is not reset, but its layout is hidden by the
            // line above.
            if (selectionMode) {
                holder.choiceIcon.isSelected = selectedStates[position]
            }
            // A paused download, or one that needs a restart, shows the resume icon; a running one
            // shows pause, and its thumbnail is the default image.
            if (holderData.isDownloadFile) {
                holder.videoIcon.visibility = View.VISIBLE
                holder.videoIcon.setImageResource(
                    if (holderData.isDownloadPause || holderData.needRestartDownload()) {
                        R.mipmap.icon_record_download_resume
                    } else {
                        R.mipmap.icon_record_download_pause
                    }
                )
                holder.thumbnail.setImageResource(R.mipmap.icon_record_default)
            } else {
                // itemType 1 loads the file itself as the thumbnail and hides the overlay; any
                // other type loads the preview image and shows a play overlay.
                when (holderData.itemType) {
                    1 -> {
                        holder.videoIcon.visibility = View.GONE
                        Glide.with(context)
                            .load(holderData.strFilePath)
                            .into(holder.thumbnail)
                    }

                    else -> {
                        // The preview image sits beside the recording, with "jpg" in place of "dav"
                        Glide.with(context).load(
                            Regex("dav$").replace(
                                holderData.strFilePath,
                                "jpg"
                            )
                        ).into(holder.thumbnail)
                        holder.videoIcon.visibility = View.VISIBLE
                        holder.videoIcon.setImageResource(R.mipmap.icon_files_window_play)
                    }
                }
            }

            val progress = holderData.progress
            // Only downloads show the speed text: while paused it reads continue_download with no
            // ring, otherwise the ring shows progress and the text shows the formatted speed.
            if (holderData.isDownloadFile) {
                holder.speedText.visibility = View.VISIBLE
                if (holderData.isDownloadPause || holderData.needRestartDownload()) {
                    holder.progressView.visibility = View.GONE
                    holder.speedText.setText(R.string.continue_download)
                } else {
                    holder.progressView.visibility = View.VISIBLE
                    holder.progressView.setProgress(progress)
                    holder.speedText.text = FileUtils.formatSpeed(holderData.speed)
                }
            } else {
                holder.progressView.visibility = View.GONE
                holder.speedText.visibility = View.GONE
            }

            // Listeners are rebound on every bind and capture the position from that bind, so a
            // tap reports the index the row had when it was last bound.
            holder.thumbnail.setOnClickListener {
                onItemClick(holderData, position, it)
            }
            holder.thumbnail.setOnLongClickListener {
                onItemLongClick(position, it)
            }

        } else if (holder is TitleViewHolder) {
            (holder.itemView as TextView).text = holderData.tag
        }
    }

    /**
     * Sets or clears every flag, headers included, and then redraws all rows.
     */
    @SuppressLint("NotifyDataSetChanged")
    fun setAllSelected(selected: Boolean) {
        if (selected) {
            selectAll()
        } else {
            deselectAll()
        }
        notifyDataSetChanged()
    }

    // 16 copies the selected files into the export folders and has them scanned; any other flag deletes them
    fun actOnSelected(flag: Int) {
        when (flag) {
            16 -> {
                val fileList = mutableListOf<String>()
                // Walks from the end, so fileList holds the copied paths in reverse list order.
                for (i in selectedStates.indices.reversed()) {
                    if (selectedStates[i]) {
                        val fileData = dataList[i]
                        // Selected header rows and entries with no path are skipped.
                        if (fileData.viewType != 2) {
                            if (fileData.strFilePath != null) {
                                val file = File(fileData.strFilePath)
                                // Type 16 goes to VIDEO_EXPORT_DIR and all other types go to
                                // EXPORT_DIR; the target path is basePath joined directly to the
                                // file name, with no separator added.
                                var basePath = FileUtils.EXPORT_DIR
                                if (fileData.itemType == 16) {
                                    basePath = FileUtils.VIDEO_EXPORT_DIR
                                }
                                // neverCancelled is the cancel check, so the copy is never stopped
                                // early, and a path is queued for scanning only when copyFile
                                // returns true.
                                if (FileUtils.copyFile(file, File(basePath + file.name)) { neverCancelled() }) {
                                    fileList.add(basePath + file.name)
                                }
                            }
                        }
                    }
                }
                // Asks the media scanner to index the copies, passing no MIME types and no
                // callback; the selection flags stay as they were.
                context.applicationContext.let {
                    MediaScannerConnection.scanFile(
                        it,
                        fileList.toTypedArray(),
                        null,
                        null
                    )
                }
            }

            else -> {
                // Walks backwards so that removeAt(i) shifts only entries that have already been
                // visited.
                for (i in selectedStates.indices.reversed()) {
                    if (selectedStates[i]) {

                        val fileData = dataList[i]
                        if (fileData.isDownloadFile) {
                            // runCatching keeps an exception from deleteDownload from stopping the
                            // loop; the row is still handled below.
                            runCatching {
                                LocalFileComponentAbilityIndex.deleteDownload(fileData.downloadIndex)
                            }
                        }

                        // Header rows and entries with a null path stay in the list even when
                        // selected.
                        if (fileData.viewType != 2) {
                            if (fileData.strFilePath != null) {
                                val file = File(fileData.strFilePath)
                                if (file.exists()) {
                                    file.delete()
                                }
                                if (fileData.itemType == 16) {
                                    // Cuts at the extension's dot: "/a/rec.dav" becomes
                                    // "/a/rec.jpg". Index 0 or -1 skips this.
                                    val index = fileData.strFilePath.lastIndexOf(".")
                                    if (index > 0 && index < fileData.strFilePath.length) {
                                        val thumbPath =
                                            fileData.strFilePath.substring(
                                                0,
                                                index
                                            ) + ".jpg"
                                        val thumbFile = File(thumbPath)
                                        if (thumbFile.exists()) {
                                            thumbFile.delete()
                                        }
                                    }
                                }
                                // Removing the same index from both lists keeps them parallel; no
                                // notify call follows, so the screen changes only when a later
                                // notify or setData runs.
                                dataList.removeAt(i)
                                selectedStates.removeAt(i)
                            }
                        }
                    }
                }
            }

        }
    }

    fun getDataList(): List<FileDataInfo> {
        // A read-only view backed by dataList, so later changes to the adapter show through it.
        return Collections.unmodifiableList(dataList)
    }

    /**
     * Returns selected rows from the last index to the first, and includes header rows if their
     * flags are set, as they are after select-all.
     */
    fun getSelectedItems(): List<FileDataInfo> {
        val list = mutableListOf<FileDataInfo>()
        for (i in selectedStates.indices.reversed()) {
            if (selectedStates[i]) {
                list.add(dataList[i])
            }
        }
        return list
    }

    fun isSelectionMode() = selectionMode

    /**
     * Cancel check passed to FileUtils.copyFile.
     */
    private fun neverCancelled() = false


    private fun onItemClick(dataInfo: FileDataInfo, position: Int, view: View) {
        if (selectionMode) {
            val itemType = dataInfo.itemType
            // The infix and binds tighter than >, so this is (itemType and filterMask) > 0, the
            // same test as in onBindViewHolder.
            if (itemType and filterMask > 0) {
                selectedStates[position] = !selectedStates[position]
                notifyDataSetChanged()
                var selectedAll = true
                // Only non-header rows count, and the loop stops at the first unselected one; a
                // list with no media rows reports true.
                for (index in selectedStates.indices) {
                    if (index < dataList.size) {
                        val fileData = dataList[index]
                        if (fileData.viewType != 2) {
                            selectedAll = selectedStates[index]
                            if (!selectedAll) {
                                selectedAll = false
                                break
                            }
                        }
                    }
                }
                listener.onSelectAllChanged(selectedAll)

            }
        } else {
            // For example, position 5 with headerOffset 2 is reported as 3.
            listener.onItemClick(position - dataInfo.headerOffset, dataInfo)
        }
    }

    /**
     * The long press is always consumed, but it is forwarded only outside selection mode.
     */
    private fun onItemLongClick(position: Int, view: View): Boolean {
        if (!selectionMode) {
            listener.onItemLongClick(position)
        }
        return true
    }

    private fun selectAll() {
        for (index in selectedStates.indices) {
            selectedStates[index] = true
        }
    }

    private fun deselectAll() {
        for (index in selectedStates.indices) {
            selectedStates[index] = false
        }
    }

    /**
     * Copies the entries into the adapter's own list and resets every flag to false; selectionMode
     * is left as it is.
     */
    @SuppressLint("NotifyDataSetChanged")
    fun setData(data: List<FileDataInfo>) {
        dataList.clear()
        dataList.addAll(data)
        selectedStates.clear()
        for (i in dataList.indices) {
            selectedStates.add(false)
        }
        notifyDataSetChanged()
    }

    /**
     * Leaving selection mode clears all flags, while entering it keeps the existing flags.
     */
    @SuppressLint("NotifyDataSetChanged")
    fun setSelectionMode(enabled: Boolean) {
        selectionMode = enabled
        if (!selectionMode) {
            deselectAll()
        }
        notifyDataSetChanged()
    }

    /**
     * No notify call is made here, so choice boxes follow the new mask only when rows are next
     * bound.
     */
    @Suppress("unused")
    fun setItemTypeMask(mask: Int) {
        filterMask = mask
    }
}
