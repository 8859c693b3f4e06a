/*
 * Loads preset points for a channel on the IO dispatcher and publishes them to observers through
 * read-only LiveData.
 */
package ui.ptz

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.android.business.device.ChannelModuleImpl
import com.android.business.entity.PtzPrePointInfo

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class PTZPresetViewModel : ViewModel() {
    private val mutablePresetPoints = MutableLiveData<List<PtzPrePointInfo>>()
    val presetPoints: LiveData<List<PtzPrePointInfo>> = mutablePresetPoints

    fun getPresetPoints(channelId: String): Job = viewModelScope.launch(Dispatchers.IO) {
        // Any exception from the query is swallowed, so presetPoints keeps its previous value.
        runCatching {
            val list = ChannelModuleImpl.getInstance().queryPtzPrePoints(channelId)
            
            // postValue is used because this runs off the main thread.
            mutablePresetPoints.postValue(list)
        }
    }
}
